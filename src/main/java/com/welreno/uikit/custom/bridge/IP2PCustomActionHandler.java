/*
 * Declares the callbacks a P2P chat session's host provides so that chat widgets can reach it
 * without knowing the host. Implementations are registered per session in ActionHandlerStorage.
 * Widgets such as ConfideOrderInfoView fetch them from there, read the counterpart's state through
 * getInfo, and call back through methods such as confide and uploadSendMessageError.
 */
package com.welreno.uikit.custom.bridge;

import android.app.Activity;
import android.content.Context;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.welreno.uikit.custom.http.response.RecommendExpertBean;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * P2P模块对外提供接口类
 */
public interface IP2PCustomActionHandler {

    void sendCustomMsg();

    boolean HintMessageSend(Activity activity, ReturnCallBack callBack);

    boolean isBindPhone(Activity activity, String richContent);

    void judgeSendRemindMsg(String sessionId);

    void setDoctorStatus(int status);

    void setDoctorBusyNum(int uid);

    void sendMsgToChatTip();

    void setUserType(int userType);

    void isNeedSendMsg(boolean b);

    void buryPoint(String content, JSONObject jsonObject);

    void sendRecommendExpertListMessage(String sessionId, ArrayList<RecommendExpertBean> dataBean, int num);

    boolean deleteMessage(IMMessage messages);

    void toExpertHome(String sessionId, String msg, String msg1);

    /**
     * ConfideOrderInfoView passes in every NIM send-failure code except 7101, which it handles
     * with a toast, and 404, which it ignores.
     */
    void uploadSendMessageError(int code);

    int getUserType();

    int getSelfUserType();

    void chatTeamHistoryTip(Activity activity);

    public void popCallDialog(Context context);

    public void startFeedback(Context context);

    public void showUserHome();

    public void clickMoreIcon();

    public void startHelp(Context context);

    public void h5Video();

    public void jump();

    public void h5ActivityStart(Context context, String url, boolean isShowTitle);

    public void help();

    public void pauseUm(Activity activity);

    public void put(Activity activity);

    /**
     * ConfideOrderInfoView reads toUid from this result on each reminder path, so it must not
     * return null while that view can be tapped.
     */
    public DocInfo getInfo();

    public void showHelp(String s);

    /**
     * Called when the call icon or the action label is tapped while is_online is 1, 3 or 4, and
     * the order is not awaiting a comment.
     */
    public void confide();

    public void showDingdan(String s);

    public void showZhuanjPage();

    public void sendRedPacket(Activity activity);

    public void showJubao(Activity activity);

    public void resumeUm(Activity activity);

    void setmActivity(Activity activity);

    Activity getmActivity();

    String getImTempData(String sessionId);

    void saveImTempData(String sessionId,String text);

    void clear(String sessionId);

    /**
     * Public, mutable holder of the counterpart's profile and listen-order state. Strings without
     * an initialiser start as null, so readers guard URLs with TextUtils.isEmpty before use.
     */
    class DocInfo {
        public String doctorId;
        public String orderid;
        public String title;
        public String name = "";
        public String desc;
        /**
         * Account that ConfideOrderInfoView's go-online reminder is addressed to, and the second
         * part of its last-send cache key.
         */
        public String toUid;
        public String cover;
        public String price;
        public String unitTxt;
        public String url;
        public String url_share;
        public int is_first = 1;
        public String urlTitle;
        public int busyTotal = 0;
        public String tag1 = "";
        public double doctorBriefInfoFeedbackRate = 0;
        public int doctorBriefInfoOrderNum = 0;
        public int doctorBriefInfoHelpLong = 0;
        public String doctorBriefInfoSmallImage = "";
        public String listenOrderUrl;
        public String listenOrderDesc;
        public int listenerIsOpen;
        public int isChatOnline;
        /**
         * A value of 2 makes ConfideOrderInfoView show the remaining time and the online-state
         * controls; any other value falls through to the comment-status branch.
         */
        public int hasAvailableListenOrder;
        /**
         * Whole seconds stored as a decimal string; it is parsed with Integer.valueOf, so a null
         * or non-numeric value throws when hasAvailableListenOrder is 2.
         */
        public String listenOrderRemainTime;
        public int listenOrderCommentStatus;
        public String listenOrderCommentUrl;
        public String blackStatus;
        public String listenerId;
        /**
         * ConfideOrderInfoView maps 1 and 4 to a call icon, 2 to a reminder prompt, and 3 to an
         * in-call label.
         */
        public int is_online;

        public DocInfo() {
        }
    }


    interface ReturnCallBack {
        boolean RetCallback();
    }
}
