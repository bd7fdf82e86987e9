/*
 * Fans out every Huawei HMS push callback to two receivers, the NIM mix-push HWPushReceiver and
 * the JPush PluginHuaweiPlatformsReceiver, so both libraries see the messages, events, connection
 * state and tokens from the one receiver the HMS SDK calls. Each override logs, creates whichever
 * delegate is still null, and calls the NIM delegate before the JPush one. The two delegate fields
 * are the only state and are reused across calls on the same instance. Only the Bundle variant of
 * onPushMsg can skip a delegate, because its result comes from a short-circuit OR.
 */
package com.jalvitra.welreno.receiver;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.service.PluginHuaweiPlatformsReceiver;

import com.huawei.hms.support.api.push.PushReceiver;
import com.netease.nimlib.mixpush.hw.HWPushReceiver;

public class YDLHWPushReceiver extends PushReceiver {
    private static final String TAG = "YDLHWPushReceiver";
    /**
     * Held per receiver instance; the null checks in each callback create it once, and later
     * callbacks reuse it without any locking.
     */
    HWPushReceiver hwPushReceiver = null;
    PluginHuaweiPlatformsReceiver pluginHuaweiPlatformsReceiver = null;
    /**
     * No result to combine here, so both delegates always receive the message, NIM first.
     */
    @Override
    public void onPushMsg(Context context, byte[] bytes, String s) {
        Log.i(TAG, "onPushMsg" + s);
        if (hwPushReceiver == null) {
            hwPushReceiver = new HWPushReceiver();
        }
        hwPushReceiver.onPushMsg(context, bytes, s);
        if (pluginHuaweiPlatformsReceiver == null) {
            pluginHuaweiPlatformsReceiver = new PluginHuaweiPlatformsReceiver();
        }
        pluginHuaweiPlatformsReceiver.onPushMsg(context, bytes, s);
    }

    /**
     * 接收push透传消息的回调
     *
     * @param context
     * @param bytes
     * @param bundle
     * @return true:push消息在onPushMsg已经处理，false: push消息在onPushMsg里未处理/未完全处理
     */
    @Override
    public boolean onPushMsg(Context context, byte[] bytes, Bundle bundle) {
        Log.i(TAG, "onPushMsg" + bundle.toString());
        Boolean retNetease = false;
        if (hwPushReceiver == null) {
            hwPushReceiver = new HWPushReceiver();
        }
        // Both delegates exist before forwarding, even though the JPush one may not be called
        // below.
        if (pluginHuaweiPlatformsReceiver == null) {
            pluginHuaweiPlatformsReceiver = new PluginHuaweiPlatformsReceiver();
        }

        // If this returns true, the OR on the next statement never calls the JPush delegate; if it
        // returns false, the method returns whatever JPush returns, so false then true gives true.
        retNetease = hwPushReceiver.onPushMsg(context, bytes, bundle);

        // 网易已处理时不再交给极光
        return retNetease || pluginHuaweiPlatformsReceiver.onPushMsg(context, bytes, bundle);
    }

    /**
     * 事件通知的接口
     *
     * @param context
     * @param event
     * @param bundle
     */
    @Override
    public void onEvent(Context context, Event event, Bundle bundle) {
        Log.i(TAG, "onPushMsg" + bundle.toString());
        if (hwPushReceiver == null) {
            hwPushReceiver = new HWPushReceiver();
        }
        hwPushReceiver.onEvent(context, event, bundle);
        if (pluginHuaweiPlatformsReceiver == null) {
            pluginHuaweiPlatformsReceiver = new PluginHuaweiPlatformsReceiver();
        }
        pluginHuaweiPlatformsReceiver.onEvent(context, event, bundle);
    }

    /**
     * 连接PUSH服务器的状态通知的回调
     *
     * @param context
     * @param b
     */
    @Override
    public void onPushState(Context context, boolean b) {
        Log.i(TAG, "onPushMsg" + b);
        if (hwPushReceiver == null) {
            hwPushReceiver = new HWPushReceiver();
        }
        hwPushReceiver.onPushState(context, b);
        if (pluginHuaweiPlatformsReceiver == null) {
            pluginHuaweiPlatformsReceiver = new PluginHuaweiPlatformsReceiver();
        }
        pluginHuaweiPlatformsReceiver.onPushState(context, b);
    }

    /**
     * Both delegates receive the same token string, NIM first.
     */
    @Override
    public void onToken(Context context, String s) {
        Log.i(TAG, "onPushMsg" + s);
        if (hwPushReceiver == null) {
            hwPushReceiver = new HWPushReceiver();
        }
        hwPushReceiver.onToken(context, s);
        if (pluginHuaweiPlatformsReceiver == null) {
            pluginHuaweiPlatformsReceiver = new PluginHuaweiPlatformsReceiver();
        }
        pluginHuaweiPlatformsReceiver.onToken(context, s);
    }

    @Override
    public void onToken(Context context, String s, Bundle bundle) {
        Log.i(TAG, "onPushMsg" + s + "---" + bundle.toString());
        if (hwPushReceiver == null) {
            hwPushReceiver = new HWPushReceiver();
        }
        hwPushReceiver.onToken(context, s, bundle);
        if (pluginHuaweiPlatformsReceiver == null) {
            pluginHuaweiPlatformsReceiver = new PluginHuaweiPlatformsReceiver();
        }
        pluginHuaweiPlatformsReceiver.onToken(context, s, bundle);
    }

    /**
     * Public only to widen access; the result is whatever the superclass clone returns.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
