/*
 * Keeps one static map from session id to the handler serving that session. setL creates the map
 * on first use, even when the id is empty and nothing is stored. getL returns null before any
 * registration or for an unknown id. recycleL drops the whole map once its last entry is removed.
 */
package com.welreno.uikit.custom.bridge;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * 按会话 id 保存 P2P 自定义行为处理器
 */
public class ActionHandlerStorage {

    private static HashMap<String, IP2PCustomActionHandler> handlerMap;
    public static boolean needLoadNewMsg = false;

    public static IP2PCustomActionHandler getL(String sessionId){
        if(handlerMap==null){
            return null;
        }else{
            return handlerMap.get(sessionId);
        }
    }

    public static void setL(String sessionId,IP2PCustomActionHandler action){
        if(handlerMap==null){
            handlerMap = new HashMap<>();
        }
        if(!TextUtils.isEmpty(sessionId)){
            handlerMap.put(sessionId,action);
        }
    }
    public static void recycleL(String sessionId){
        if(!TextUtils.isEmpty(sessionId)){
            if(handlerMap!=null){
                handlerMap.remove(sessionId);
                if(handlerMap.size()==0){
                    handlerMap = null;
                }
            }
        }
    }
}
