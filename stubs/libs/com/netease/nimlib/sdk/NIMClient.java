/* Stand-in for the NetEase NIM SDK (com.netease.nimlib, not served): messages, sessions, users and teams live in
 * memory in this process (see com.netease.nimlib.standin.NimCloud). Only the members the app calls. */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.standin.NimCloud;

public class NIMClient {

    /** Keeps the options; a login info given here logs in at once (the SDK's auto-login). */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NimCloud.get().init(context, info, options);
    }

    public static <T> T getService(Class<T> clazz) {
        return NimCloud.get().service(clazz);
    }

    public static StatusCode getStatus() {
        return NimCloud.get().status();
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        NimCloud.get().options().statusBarNotificationConfig = config;
    }
}
