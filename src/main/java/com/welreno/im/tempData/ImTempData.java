/*
 * Keeps two per-session stores in one process-wide instance: draft text keyed by session id, and
 * one IMMessage per session id for the "Ait" message. Callers get the instance through getInstance
 * and then add, read or remove entries. Each store holds at most one value per session, so a later
 * add replaces the earlier one.
 */
package com.welreno.im.tempData;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

public class ImTempData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keyed by IMMessage.getSessionId() in addAitMsg, so it holds only the most recently added
     * message for each session.
     */
    private Map<String, IMMessage> cacheMessages = new HashMap<>();
    /**
     * Text keyed by session id. addTempMsg never stores a null or empty value here, so a null from
     * getTempMsg means there is no text for that session.
     */
    private Map<String, String> tempMap = new HashMap<>();
    private static ImTempData imTempData;

    private ImTempData() {
    }

    /**
     * Creates the single instance on the first call. The synchronized modifier stops two threads
     * from each creating one. When PatchProxy reports support, the instance comes from
     * accessDispatch instead.
     */
    public static synchronized ImTempData getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 9391, new Class[0], ImTempData.class)) {
            return (ImTempData) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 9391, new Class[0], ImTempData.class);
        }
        if (imTempData == null) {
            imTempData = new ImTempData();
        }
        return imTempData;
    }

    public void addTempMsg(String sessionId, String msg) {
        if (PatchProxy.isSupport(new Object[]{sessionId, msg}, this, changeQuickRedirect, false, 9392, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sessionId, msg}, this, changeQuickRedirect, false, 9392, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // A null or empty message clears the entry instead of storing it. For example, saving ""
        // has the same effect as removeTempMsg.
        if (msg == null || msg.equals("")) {
            tempMap.remove(sessionId);
        } else {
            tempMap.put(sessionId, msg);
        }
    }

    public String getTempMsg(String sessionId) {
        if (PatchProxy.isSupport(new Object[]{sessionId}, this, changeQuickRedirect, false, 9393, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{sessionId}, this, changeQuickRedirect, false, 9393, new Class[]{String.class}, String.class);
        }
        // Returns null both for unknown sessions and after an empty draft was saved.
        return tempMap.get(sessionId);
    }

    public void removeTempMsg(String sessionId) {
        if (PatchProxy.isSupport(new Object[]{sessionId}, this, changeQuickRedirect, false, 9394, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sessionId}, this, changeQuickRedirect, false, 9394, new Class[]{String.class}, Void.TYPE);
        } else {
            tempMap.remove(sessionId);
        }
    }

    public void addAitMsg(IMMessage msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 9395, new Class[]{IMMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, 9395, new Class[]{IMMessage.class}, Void.TYPE);
            return;
        }
        // The key comes from the message itself, so msg must not be null. A second message for the
        // same session overwrites the first.
        cacheMessages.put(msg.getSessionId(), msg);
    }

    public IMMessage getAitMsg(String sessionId) {
        if (PatchProxy.isSupport(new Object[]{sessionId}, this, changeQuickRedirect, false, 9396, new Class[]{String.class}, IMMessage.class)) {
            return (IMMessage) PatchProxy.accessDispatch(new Object[]{sessionId}, this, changeQuickRedirect, false, 9396, new Class[]{String.class}, IMMessage.class);
        }
        // Returns null when nothing was added for this session or the entry was removed.
        return cacheMessages.get(sessionId);
    }

    public void removeAitMsg(String sessionId) {
        if (PatchProxy.isSupport(new Object[]{sessionId}, this, changeQuickRedirect, false, 9397, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sessionId}, this, changeQuickRedirect, false, 9397, new Class[]{String.class}, Void.TYPE);
        } else {
            cacheMessages.remove(sessionId);
        }
    }
}
