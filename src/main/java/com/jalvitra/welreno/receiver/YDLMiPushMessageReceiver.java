/*
 * Relays Xiaomi push callbacks to the NIM MiPushReceiver and the JPush
 * PluginXiaomiPlatformsReceiver, each created on first use and kept in a field of this instance.
 * Click and arrival callbacks go to both delegates, NIM first; command and register results are
 * only logged.
 */
package com.jalvitra.welreno.receiver;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.service.PluginXiaomiPlatformsReceiver;

import com.netease.nimlib.mixpush.mi.MiPushReceiver;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class YDLMiPushMessageReceiver extends PushMessageReceiver {

    private static final String TAG = "MiMessageReceiver";

    /**
     * Null until the first click or arrival callback creates it; the command and register
     * callbacks never touch either delegate.
     */
    MiPushReceiver neteastReceiver = null;
    PluginXiaomiPlatformsReceiver jiguangReceiver = null;

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        Log.v(TAG, "onNotificationMessageClicked is called. " + miPushMessage.toString());
        if (neteastReceiver == null) {
            neteastReceiver = new MiPushReceiver();
        }
        neteastReceiver.onNotificationMessageClicked(context, miPushMessage);
        if (jiguangReceiver == null) {
            jiguangReceiver = new PluginXiaomiPlatformsReceiver();
        }
        jiguangReceiver.onNotificationMessageClicked(context, miPushMessage);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        Log.v(TAG, "onNotificationMessageArrived is called. " + miPushMessage.toString());
        if (neteastReceiver == null) {
            neteastReceiver = new MiPushReceiver();
        }
        // An arrived notification is handed to both delegates through their pass-through message
        // entry point, not a notification-arrived one.
        neteastReceiver.onReceivePassThroughMessage(context, miPushMessage);
        if (jiguangReceiver == null) {
            jiguangReceiver = new PluginXiaomiPlatformsReceiver();
        }
        jiguangReceiver.onReceivePassThroughMessage(context, miPushMessage);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        // Logged only; neither delegate is told about command results.
        Log.v(TAG, "onCommandResult is called. " + miPushCommandMessage.toString());
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        Log.v(TAG, "onReceiveRegisterResult is called. " + miPushCommandMessage.toString());
    }
}
