package com.welreno.ydlcommon.http;

import com.welreno.ydlcommon.router.YdlCommonRouterManager;
import com.welreno.ydlcommon.router.YdlUserInfo;

/**
 * Base of the request commands: carries the logged-in user's uid and accessToken, taken when
 * the command is made.
 */
public class BaseCommand {

    public String uid;

    public String accessToken;

    public BaseCommand() {
        YdlUserInfo userInfo = YdlCommonRouterManager.INSTANCE.getYdlCommonRoute().getUserInfo();
        if (userInfo != null) {
            uid = userInfo.getUserId();
            accessToken = userInfo.getToken();
        }
    }
}
