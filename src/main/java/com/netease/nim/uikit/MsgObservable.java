/*
 * Keeps a list of MsgObserver instances and calls each one in registration order when a message's
 * content changes or a message is sent. All four methods lock on the instance, so registration and
 * dispatch cannot interleave.
 */
package com.netease.nim.uikit;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息发送观察者
 */
public class MsgObservable {
    /**
     * Duplicates are allowed: an observer registered twice gets each event twice, and one
     * unregister removes only its first entry.
     */
    private List<MsgObserver> list = new ArrayList<>();

    public synchronized void registerObserver(MsgObserver msgObserver){
        list.add(msgObserver);
    }

    public synchronized void unregisterObserver(MsgObserver msgObserver){
        list.remove(msgObserver);
    }

    public synchronized void notifiObservers(IMMessage message){
        for (MsgObserver msgObserver : list){
            msgObserver.notifiChenge(message);
        }
    }

    public synchronized void onMsgSendObservers(IMMessage message){
        for (MsgObserver msgObserver : list){
            msgObserver.onMsgSend(message);
        }
    }


    public interface MsgObserver{
        /**
         * content改变的时候调用
         */
        public void notifiChenge(IMMessage message);

        /**
         * 消息发送时执行
         */
        public void onMsgSend(IMMessage message);

    }

}
