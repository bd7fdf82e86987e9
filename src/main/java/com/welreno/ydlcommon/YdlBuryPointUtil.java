/*
 * Registers the device and user with YdlPushAgent and forwards page-view and click event ids to
 * it. init and reLogin fill a RegisterEventBean with package name, version name, push registration
 * ID as device id, channel name, IP, OS version and uid. init passes the bean with this module's
 * DEBUG flag, and reLogin sends a fresh bean to the agent's reLogin. Both catch and print any
 * exception, while sendPv and sendClick let exceptions from the agent reach their caller.
 */
package com.welreno.ydlcommon;

import android.content.Context;

import com.obtenia.pushserver.pushagent.YdlPushAgent;
import com.obtenia.pushserver.pushagent.network.pack.RegisterEventBean;
import com.welreno.common.tools.LogUtil;
import com.welreno.common.tools.RxAppTool;
import com.welreno.common.tools.RxDeviceTool;
import com.welreno.ydlcommon.app.YdlCommonApp;
import com.welreno.ydlcommon.router.YdlCommonOut;
import com.welreno.ydlcommon.router.YdlCommonRouterManager;
import com.welreno.ydlcommon.tool.JPushUtils;

public class YdlBuryPointUtil {
    /**
     * Reads package name, version and IP from the caller's Context, whereas reLogin takes them
     * from the application object in YdlCommonApp.
     */
    public static void init(Context mContext) {
        try {
            RegisterEventBean registerEventBean = new RegisterEventBean();
            registerEventBean.setAppId(mContext.getPackageName());//应用包名。
            registerEventBean.setAppVersion(RxAppTool.getAppVersionName(mContext)); //应用版本号
            String channelId = JPushUtils.INSTANCE.getRegistrationID();//设备标识，使用极光推送的注册ID
            registerEventBean.setDeviceId(channelId);
            registerEventBean.setFfrom(YdlCommonOut.Companion.getChannelName());//渠道名称
            registerEventBean.setIp(RxDeviceTool.getIP(mContext));//用户手机ip
            registerEventBean.setPlatform("android");
            registerEventBean.setSystem("android");
            registerEventBean.setSysVersion(RxDeviceTool.getOsBuileVersion());//系统版本号
            // Appending "" turns the uid into a String whatever type getUid returns.
            registerEventBean.setUid(YdlCommonRouterManager.INSTANCE.getYdlCommonRoute().getUid()+"");//用户登录后的用户id
            LogUtil.d( registerEventBean.toString());
            // BuildConfig here is this module's own class, whose DEBUG is false in the release
            // build shown.
            YdlPushAgent.init(registerEventBean,BuildConfig.DEBUG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds the bean the same way init does, so a field added to one has to be added to the other
     * as well.
     */
    public static void reLogin() {
        try {
            RegisterEventBean registerEventBean = new RegisterEventBean();
            registerEventBean.setAppId(YdlCommonApp.INSTANCE.getApp().getPackageName());//应用包名。
            registerEventBean.setAppVersion(RxAppTool.getAppVersionName(YdlCommonApp.INSTANCE.getApp())); //应用版本号
            String channelId = JPushUtils.INSTANCE.getRegistrationID();//设备标识，使用极光推送的注册ID
            registerEventBean.setDeviceId(channelId);
            registerEventBean.setFfrom(YdlCommonOut.Companion.getChannelName());//渠道名称
            registerEventBean.setIp(RxDeviceTool.getIP(YdlCommonApp.INSTANCE.getApp()));//用户手机ip
            registerEventBean.setPlatform("android");
            registerEventBean.setSystem("android");
            registerEventBean.setSysVersion(RxDeviceTool.getOsBuileVersion());//系统版本号
            registerEventBean.setUid(YdlCommonRouterManager.INSTANCE.getYdlCommonRoute().getUid()+"");//用户登录后的用户id
            // The bean is logged after the call here, the reverse of init; the order does not
            // change what is sent.
            YdlPushAgent.reLogin(registerEventBean);
            LogUtil.d(registerEventBean.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendPv(String pageGuid) {
            // There is no try/catch here, so an exception from the agent skips the log line and
            // goes to the caller.
            YdlPushAgent.sendPvEvent(pageGuid);
            LogUtil.d(pageGuid);

    }
    public static void sendClick(String clickGuid) {
        // Logging comes before the send here, so the click id reaches the log even if sending
        // throws.
        LogUtil.d(clickGuid);
        YdlPushAgent.sendClickEvent(clickGuid);
    }
}
