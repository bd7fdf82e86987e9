/*
 * Signs the user out of IM by clearing the UI kit, then the local IM cache, then the SDK auth
 * session. Creating the lazy singleton also initializes the HTTP client with the cached context.
 */
package com.welreno.im.helper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.welreno.im.preference.IMCache;
import com.welreno.nimbase.common.http.NimHttpClient;
import com.welreno.uikit.api.NimUIKit;

public class LogoutHelper {

    public static void logout() {
        // 清理缓存&清除状态
        NimUIKit.logout();
        IMCache.clear();
        NIMClient.getService(AuthService.class).logout();
    }

    private static LogoutHelper instance;
    /**
     * Synchronized so that concurrent first calls create only one instance, and the HTTP client is
     * initialized once per process.
     */
    public static synchronized LogoutHelper getInstance(){
        if (instance==null) instance = new LogoutHelper();
        return instance;
    }

    private LogoutHelper(){
        NimHttpClient.getInstance().init(IMCache.getContext());
    }
}
