/*
 * Sets up push messages. init turns off debug mode, starts the SDK, adds a device-brand tag and
 * installs the notification builder. setTag maps Build.BRAND to a vendor tag, and updateConfig
 * picks the notification defaults from the AppIn shake and voice settings. Each call to
 * updateConfig replaces the default builder.
 */
package com.jalvitra.welreno

import android.app.Notification
import android.content.Context
import android.os.Build
import android.util.Log

import cn.jpush.android.api.BasicPushNotificationBuilder
import cn.jpush.android.api.JPushInterface

import com.jalvitra.welreno.router.AppIn

object JPushManager {
    fun init(context :Context){
        // 初始化 jpush
        JPushInterface.setDebugMode(false);
        JPushInterface.init(context);
        setTag(context,true)
        updateConfig(context)
    }

    //设置或删除标签
    //不同厂商推送通道添加对应标签，
    fun setTag(context: Context, status: Boolean) {
        // Trimming and upper-casing make case and spacing irrelevant, so " Xiaomi" becomes
        // "XIAOMI" and gives the tag "xiaomi". Every other brand gets the shared tag "unknow".
        var tag = when(Build.BRAND.trim().toUpperCase()){
            "XIAOMI" -> "xiaomi"
            "OPPO" -> "oppo"
            "VIVO" -> "vivo"
            "MEIZU" -> "meizu"
            "HUAWEI" -> "huawei"
            else -> "unknow"
        }
        Log.i("jpush-tags-set",tag)
        var tags = setOf(tag)
        // True adds the tag and false removes it. Both calls pass 0 as the sequence number.
        if(status) {
            JPushInterface.setTags(context, 0, tags)
        } else {
            JPushInterface.deleteTags(context, 0, tags)
        }
    }

    fun updateConfig(context: Context) {
        val builder = BasicPushNotificationBuilder(context)
        builder.statusBarDrawable = R.mipmap.ic_launcher

        // Auto-cancel removes the notification when it is tapped.
        builder.notificationFlags =
               Notification.FLAG_AUTO_CANCEL or Notification.FLAG_SHOW_LIGHTS

        // Lights are always on, and sound and vibration are added per setting. With shake only,
        // the defaults are vibrate and lights.
        if(AppIn.isShake() && AppIn.isVoice()) {
            builder.notificationDefaults = Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS
        }else if(AppIn.isShake()){
            builder.notificationDefaults = Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS
        }else if(AppIn.isVoice()){
            builder.notificationDefaults =  Notification.DEFAULT_SOUND or Notification.DEFAULT_LIGHTS
        }else{
            builder.notificationDefaults = Notification.DEFAULT_LIGHTS
        }

        JPushInterface.setDefaultPushNotificationBuilder(builder)
    }
}
