/*
 * Static entry point that lazily creates a single MsgObservable on first registration and forwards
 * observer registration and the two message events, content change and send, to it. Events raised
 * before any observer has registered are dropped, because the observable is still null then.
 */
package com.netease.nim.uikit;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 消息辅助类
 * 向已注册的观察者分发消息发送和消息content改变的通知
 */
public class MsgHelper {

    /**
     * Stays null until the first registration; each method checks it before use.
     */
    private static MsgObservable msgObservable;

    /**
     * 添加观察者，注意一定要对应着remove，否则会引起内存泄漏
     */
    public static void registerMsgObserver(MsgObservable.MsgObserver msgObserver){
        if (msgObservable == null){
            msgObservable = new MsgObservable();
        }
        msgObservable.registerObserver(msgObserver);
    }

    /**
     * 移除观察者
     */
    public static void unRegisterMsgObserver(MsgObservable.MsgObserver msgObserver){
       if (msgObservable != null){
           msgObservable.unregisterObserver(msgObserver);
       }
    }

    /**
     * 当content改变的时候调用
     */
    public static void notifiyChenge(IMMessage message){
       if (msgObservable != null){
           msgObservable.notifiObservers(message);
       }
    }

    /**
     * 消息发送时调用
     */
    public static void onMsgSend(IMMessage message){
        if (msgObservable != null){
            msgObservable.onMsgSendObservers(message);
        }
    }

}
