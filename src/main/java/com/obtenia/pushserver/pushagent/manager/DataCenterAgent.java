/*
 * Wraps a ConnectionMgr and turns registration, page-view, click and free-form record requests
 * into packets sent over its socket. initAgent must run first to create the manager. Each method
 * then returns a BasicResult. The result is a failure when the manager is missing or the send
 * throws a SocketException, and a success otherwise.
 */
package com.obtenia.pushserver.pushagent.manager;

import com.obtenia.pushserver.pushagent.common.result.BasicResult;
import com.obtenia.pushserver.pushagent.network.pack.PageViewPack;
import com.obtenia.pushserver.pushagent.network.pack.RecordEventPack;
import com.obtenia.pushserver.pushagent.network.pack.RecordRegister;
import com.obtenia.pushserver.pushagent.network.pack.RegisterEventBean;

import java.net.SocketException;

public class DataCenterAgent  {
    /**
     * Null until initAgent runs; every send method checks it before use.
     */
    private ConnectionMgr conMgr;

    /**
     * init DataCenter Agent
     *
     */
    public BasicResult initAgent(String hostIp, int hostPort) {
        // initConnection connects and starts the receive thread, then the manager's heartbeat loop
        // runs on a second thread. initConnection catches its own errors, so success here only
        // means the threads were started.
        BasicResult basicresult = new BasicResult();
        try {
            conMgr=new ConnectionMgr();
            conMgr.initConnection(hostIp,hostPort);
            Thread msgTask = new Thread(this.conMgr);
            msgTask.start();
            basicresult.setSuccess(true);
        } catch (Exception ex) {
            basicresult.setSuccess(false);
            basicresult.setMessage(ex.getMessage());
        }
        return basicresult;
    }


    /**
     * 请求注册
     *
     */
    public BasicResult register(RegisterEventBean registerEventBean) {
        // Sends the registration the same way ConnectionMgr.reconnect does, but it is triggered by
        // the caller through YdlPushAgent.reLogin.
        BasicResult basicresult = new BasicResult();
        if (this.conMgr == null) {
            basicresult.setSuccess(false);
            basicresult.setMessage("[DataCenterAgent:recordPageView]conMgr is null!");
        } else {
            try {
                RecordRegister registerPack = new RecordRegister();
                registerPack.setRegisterEventBean(registerEventBean);
                this.conMgr.sendPack(registerPack);
            } catch (SocketException ex) {
                basicresult.setSuccess(false);
                basicresult.setMessage(ex.getMessage());
                return basicresult;
            }
            basicresult.setSuccess(true);
        }
        return basicresult;
    }

    /**
     * record pv event
     *
     */
    public BasicResult recordPvEvent(String pageId) {
        // Sends a PageViewPack with event type "pv" and the given id. Exceptions other than
        // SocketException are not caught and reach the caller.
        BasicResult basicresult = new BasicResult();
        if (this.conMgr == null) {
            basicresult.setSuccess(false);
            basicresult.setMessage("[DataCenterAgent:recordPageView]conMgr is null!");
        } else {
            try {
                PageViewPack pvPack = new PageViewPack();
                pvPack.setEventId(pageId);
                pvPack.setEventType("pv");
                this.conMgr.sendPack(pvPack);
            } catch (SocketException ex) {
                basicresult.setSuccess(false);
                basicresult.setMessage(ex.getMessage());
                return basicresult;
            }
            basicresult.setSuccess(true);
        }
        return basicresult;
    }
    /**
     * record click event
     *
     */
    public BasicResult recordClickEvent(String pageID) {
        // Uses the same PageViewPack as a page view, so the server tells the two apart only by the
        // "click" type string.
        BasicResult basicresult = new BasicResult();
        if (this.conMgr == null) {
            basicresult.setSuccess(false);
            basicresult.setMessage("[DataCenterAgent:recordPageView]conMgr is null!");
        } else {
            try {
                PageViewPack pvPack = new PageViewPack();
                pvPack.setEventId(pageID);
                pvPack.setEventType("click");
                this.conMgr.sendPack(pvPack);
            } catch (SocketException ex) {
                basicresult.setSuccess(false);
                basicresult.setMessage(ex.getMessage());
                return basicresult;
            }
            basicresult.setSuccess(true);
        }
        return basicresult;
    }

    /**
     * record Event
     *
     */
    public BasicResult recordEvent(String eventID, String recordStr) {
        // Builds a RecordEventPack that carries only recordStr before sending it.
        BasicResult basicresult = new BasicResult();
        if (this.conMgr == null) {
            basicresult.setSuccess(false);
            basicresult.setMessage("[DataCenterAgent:recordEvent]conMgr is null!");
        } else {
            try {
                RecordEventPack pack = new RecordEventPack();
                pack.setRecordStr(recordStr);
                this.conMgr.sendPack(pack);
            } catch (SocketException ex) {
                basicresult.setSuccess(false);
                basicresult.setMessage(ex.getMessage());
                return basicresult;
            }
            basicresult.setSuccess(true);
        }
        return basicresult;
    }


}
