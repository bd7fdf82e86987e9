package com.welreno.im;

import android.content.Context;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * IM 的全局缓存：上下文、当前帐号、通知配置
 */
public class DemoCache {
    private static StatusBarNotificationConfig notificationConfig;

    public static Context getContext() {
        return NimUIKit.getContext();
    }

    public static String getAccount() {
        return NimUIKit.getAccount();
    }

    public static void setNotificationConfig(StatusBarNotificationConfig config) {
        notificationConfig = config;
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public static void clear() {
        NimUIKit.setAccount(null);
    }
}
