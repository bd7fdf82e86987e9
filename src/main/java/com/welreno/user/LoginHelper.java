/*
 * Finishes a login and reports the device's push channel ID. login stores the returned user info,
 * sends the JPush registration ID through setChannelId, posts a LoginStateEvent carrying the uid
 * on the default EventBus, and binds the uid for tracking. setChannelId sends the ID only when
 * UserHelper reports a logged-in user and the ID is non-null, and handles the reply on the main
 * thread.
 */
package com.welreno.user;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.router.user.UserResponse;
import com.welreno.user.http.UserHttp;
import com.welreno.user.http.UserHttpImpl;
import com.welreno.user.http.request.ChannelIdParam;
import com.welreno.ydlcommon.YdlBuryPointUtil;
import com.welreno.ydlcommon.event.LoginStateEvent;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.ThrowableConsumer;
import com.welreno.ydlcommon.log.LogHelper;
import com.welreno.ydlcommon.tool.BuryPointUtils;
import com.welreno.ydlcommon.tool.JPushUtils;

import de.greenrobot.event.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;

/**
 * 用户登录辅助类
 */

public class LoginHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static boolean isRegister = false;

    public static void setChannelId() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10764, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String channelId = JPushUtils.INSTANCE.getRegistrationID();
        // Without a logged-in user or a registration ID nothing is sent, so the call does nothing.
        if (UserHelper.INSTANCE.isLogin() && channelId != null) {
            UserHttp userHttp = UserHttpImpl.Companion.getInstance();
            userHttp.channelId(new ChannelIdParam(channelId)).compose(RxUtils.resultData())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(stringUserResponseMap -> {
                                // The server reply decides whether the local log is uploaded: only
                                // an upload_log value of "1" triggers it.
                                if (((String) stringUserResponseMap.get("upload_log")).equals("1")) {
                                    LogHelper.Companion.getInstance().uploadLog(false);
                                }
                                Log.d("TAG", "setChannelId: ");
                            },
                            new ThrowableConsumer() {
                                @Override
                                public void accept(@NotNull String msg) {
                                }
                            });
        }
    }

    public static void login(UserResponse userResponse) {
        if (PatchProxy.proxy(new Object[]{userResponse}, null, changeQuickRedirect, true, 10765, new Class[]{UserResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // Steps run in order: user info is stored before setChannelId checks the login state and
        // before subscribers receive the login event.
        YdlBuryPointUtil.reLogin();
        //更改全局的Uid信息
        UserHelper.INSTANCE.setUserinfo(userResponse);
        //设置channelID
        setChannelId();
        //发送登录成功的通知
        EventBus.getDefault().post(new LoginStateEvent("login", userResponse.getUid()));
        BuryPointUtils.bindUid(String.valueOf(userResponse.getUid()));
    }

}
