/*
 * Static entry point for the push agent. init stores the registration bean, sets the logging
 * switch and starts a DataCenterAgent against the configured host and port. Later calls forward
 * re-registration, page-view and click events to that agent. Before a successful init they only
 * log a warning. ConnectionMgr also reads the stored bean back to register again after each
 * reconnect.
 */
package com.obtenia.pushserver.pushagent;

import com.obtenia.pushserver.pushagent.manager.DataCenterAgent;
import com.obtenia.pushserver.pushagent.network.pack.RegisterEventBean;

/**
 * 推送的入口Agent
 *
 */

public class YdlPushAgent {
    /**
     * init reads ip and port once, so setDebugAdree only takes effect if it is called before init.
     */
    private static String ip="203.0.113.10";
    private static int port=3690;
    private static DataCenterAgent dataCenterAgent;
    private static RegisterEventBean registerEventBean;

    public static void setDebugAdree(String inputip,int inputport){
        ip=inputip;
        port=inputport;
    }

    public static void  init(RegisterEventBean registerEventBean,Boolean isLogin){
        // Makes init run at most once per process. If a null bean was passed earlier, both fields
        // are still null, so a later call can retry.
        if(YdlPushAgent.registerEventBean!=null||dataCenterAgent!=null){
            return ;
        }
        YdlPushAgent.registerEventBean=registerEventBean;
        // The switch is set before the null check, so the failure message below is printed only
        // when logging is on.
        LogUtil.isLog=isLogin;
        if (registerEventBean==null){
            LogUtil.log("初始化参数为空");
            return;
        }
        dataCenterAgent=new DataCenterAgent();
        dataCenterAgent.initAgent(ip,port);
    }

    public static void reLogin(RegisterEventBean registerEventBean) {
        statusCheck();
        // statusCheck only logs, so this guard is what keeps an uninitialised agent from being
        // called.
        if (dataCenterAgent == null) return;
        dataCenterAgent.register(registerEventBean);
    }

    public static void sendPvEvent(String eventId) {
        statusCheck();
        if (dataCenterAgent == null) return;
        dataCenterAgent.recordPvEvent(eventId);
    }

    public static void sendClickEvent(String eventId) {
        statusCheck();
        if (dataCenterAgent == null) return;
        dataCenterAgent.recordClickEvent(eventId);
    }

    /**
     * ConnectionMgr.reconnect uses this to register on every new socket, so it returns null until
     * init has run.
     */
    public static RegisterEventBean getRegisterEventBean(){
        return YdlPushAgent.registerEventBean;
    }

    private static void statusCheck(){
        // This only logs. It does not throw or return early, so callers check
        // dataCenterAgent themselves before using it.
        if(YdlPushAgent.registerEventBean==null||dataCenterAgent==null){
            LogUtil.log("please init（）");
        }
    }
}
