/*
 * Keeps one TCP socket to the push server alive. initConnection connects and starts a thread that
 * polls for incoming packets once a second. run, started on its own thread by DataCenterAgent,
 * counts down a timeout every five seconds, reconnects when needed and sends a heartbeat. Both
 * threads share mSocket, deadTime and isKeeplive. A heartbeat acknowledgement from the server
 * resets the countdown, and every reconnect re-sends the registration bean held by YdlPushAgent.
 */
package com.obtenia.pushserver.pushagent.manager;

import com.obtenia.pushserver.pushagent.LogUtil;
import com.obtenia.pushserver.pushagent.YdlPushAgent;
import com.obtenia.pushserver.pushagent.common.enums.EnumCategory;
import com.obtenia.pushserver.pushagent.common.enums.EnumProtocol;
import com.obtenia.pushserver.pushagent.common.result.BasicResult;
import com.obtenia.pushserver.pushagent.network.NetInterface;
import com.obtenia.pushserver.pushagent.network.PackageBase;
import com.obtenia.pushserver.pushagent.network.pack.RecordRegister;
import com.obtenia.pushserver.pushagent.network.pack.RegisterEventBean;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;

public class ConnectionMgr implements Runnable {

    private String mhost;
    private int mport;
    private Socket mSocket;
    /**
     * Milliseconds left before the link is treated as dead. With no acks it goes 10000, 5000, 0,
     * then -5000 on the third beat, which is the first value below zero.
     */
    private long deadTime = 10000;//10秒
    private final long timeout = 10000;//10秒
    private final long beatTime = 5000;//5秒
    /**
     * Cleared by checkConnection on timeout and set again by reconnect; updateConnectMgr
     * reconnects while it is false.
     */
    private boolean isKeeplive;

    /**
     * A null host falls back to the loopback address. Exceptions are swallowed, so a failed
     * connect leaves mSocket null without telling the caller.
     */
    public void initConnection(String host, int port) {
        try {
            if (host == null) {
                host = "127.0.0.1";
            }
            if (mSocket != null && !mSocket.isClosed()) {
                mSocket.close();
            }
            this.mhost = host;
            this.mport = port;
            reconnect();
            Thread recvDataTask = new Thread(new Runnable() {
                @SuppressWarnings("InfiniteLoopStatement")
                @Override
                public void run() {
                    // Reads from whatever mSocket holds at each pass, so after reconnect swaps the
                    // socket, reads move to the new one. Read errors are ignored and the loop
                    // keeps going.
                    while (true) {
                        try {
                            Thread.sleep(1000);
                            PackageBase packBase = NetInterface.recvObject(mSocket);
                            processMsg(packBase);
                        } catch (Exception e) {
                        }
                    }
                }
            });
            recvDataTask.start();
        } catch (Exception e) {
        }
    }


    public void updateConnectMgr() {
        // Reconnects when there is no socket, when it is closed, or when the heartbeat countdown
        // has run out.
        if ((mSocket == null || mSocket.isClosed()) || !isKeeplive) {
            reconnect();
        }
    }

    /**
     * Creates the socket lazily. If the connect fails, it returns the current value, which may be
     * null.
     */
    public Socket getSocket() {
        try {
            if (mSocket == null) {
                mSocket = new Socket(mhost, mport);
            }
            return mSocket;
        } catch (IOException e) {
            return mSocket;
        }
    }

    /**
     * Probes a live-looking socket by sending one urgent byte. A null or closed socket, or a
     * failed send, counts as closed.
     */
    public Boolean isConnectionClosed() {
        try {
            if (mSocket != null && !mSocket.isClosed()) {
                mSocket.sendUrgentData(0xFF);
                return false;
            }
        } catch (Exception e) {
            return true;
        }
        return true;
    }

    @Override
    public void run() {
        // The order matters: count down, flag a timeout, reconnect if needed, then send the
        // heartbeat, so the beat goes out on the fresh socket. Exceptions are printed and the loop
        // goes on.
        while (true) {
            try {
                Thread.sleep(beatTime);
                deadTime -= beatTime;
                checkConnection();
                updateConnectMgr();
                heartbeat();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 请求注册
     *
     */
    public BasicResult register(RegisterEventBean registerEventBean) {
        // Only a SocketException from sending is reported as a failure, and its message is also
        // logged.
        BasicResult basicresult = new BasicResult();
        try {
            RecordRegister registerPack = new RecordRegister();
            registerPack.setRegisterEventBean(registerEventBean);
            this.sendPack(registerPack);
        } catch (SocketException ex) {
            basicresult.setSuccess(false);
            basicresult.setMessage(ex.getMessage());
            LogUtil.log(ex.getMessage());
            return basicresult;
        }
        basicresult.setSuccess(true);
        return basicresult;
    }

    public void processMsg(PackageBase packBase) throws SocketException {
        if (packBase == null) {
            return;
        }
        // Only heartbeat acknowledgements are acted on; any other packet is dropped here.
        if (EnumProtocol.S2C_HEARTBEAT_ACK.getIndex() == packBase.getByProtocol()) {
            deadTime = timeout;
        }
    }

    public void sendPack(PackageBase ackPack) throws SocketException {
        NetInterface.sendObject(mSocket, ackPack);
    }

    /**
     * The old socket is shut down and closed with errors ignored, then a new one is opened and the
     * stored bean is registered. If the connect fails, the exception message is printed and
     * mSocket stays null.
     */
    private void reconnect() {
        try {
            if (mSocket != null) {
                try {
                    //先关闭输入输出，再close
                    mSocket.shutdownInput();
                    mSocket.shutdownOutput();
                    mSocket.close();
                    mSocket = null;
                } catch (Exception e) {
                }
            }
            mSocket = new Socket(mhost, mport);
            LogUtil.log("链接完成");
            isKeeplive = true;
            register(YdlPushAgent.getRegisterEventBean());
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
    }

    private void heartbeat() throws SocketException {
        PackageBase ackPack = new PackageBase();
        // Heartbeats use the app and server category with the client heartbeat protocol code.
        ackPack.setByCategory(EnumCategory.emc_CS_CATEGORY.getIndex());
        ackPack.setByProtocol(EnumProtocol.C2S_HEARTBEAT_SYN.getIndex());
        NetInterface.sendObject(mSocket, ackPack);
    }

    /**
     * Only clears the flag. Nothing here resets deadTime; only a heartbeat ack in processMsg
     * restores it.
     */
    private void checkConnection() {
        if (deadTime < 0) {
            this.isKeeplive = false;
        }
    }
}
