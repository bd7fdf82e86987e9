/*
 * Handles the chat screen's "more" actions for a peer-to-peer chat. The constructors fill a
 * DocInfo about the other side, from bare uid, name and head or from an expert's share data.
 * setmActivity or put stores the host activity. Most actions then route through startH5, which
 * opens a URL taken from that DocInfo in NewH5Activity and skips empty URLs. Help and report go
 * through startFeedback, which needs an Activity context. Draft text is held in an in-memory map
 * that lasts only as long as this listener object.
 */
package com.welreno.im.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.netease.nim.uikit.session.activity.ChatUI;
import com.welreno.im.router.ImIn;
import com.welreno.router.im.IMExpertBuild;
import com.welreno.router.im.IMShareDataBuild;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天界面的“更多”操作：对方资料、网页、红包、帮助、反馈等
 */
public class MyP2PMoreListener implements ChatUI.P2PMoreListener {
    /** 是否从情书进来的咨询 */
    public int isFromQingShu;

    private final DocInfo info = new DocInfo();
    /**
     * Keyed by the fileName given to saveImTempData and clear. Nothing is written to disk.
     */
    private final Map<String, String> tempData = new HashMap<>();
    private String from;
    /**
     * -1 until the expert constructor or setUserType sets it.
     */
    private int userType = -1;
    /**
     * Null until setmActivity or put is called. Actions that pass it to startH5 or startHelp need
     * it set first.
     */
    private Activity mActivity;

    public MyP2PMoreListener() {
    }

    /** 群聊：来源 */
    public MyP2PMoreListener(String from) {
        this.from = from;
    }

    public MyP2PMoreListener(String toUid, String name, String head) {
        info.toUid = toUid;
        // A null name is stored as "" so later readers of info.name get a non-null string.
        info.name = name == null ? "" : name;
        info.cover = head;
    }

    public MyP2PMoreListener(String toUid, IMExpertBuild expert) {
        info.toUid = toUid;
        IMShareDataBuild d = expert == null ? null : expert.shareData;
        // With no expert or no share data, only toUid is filled and userType stays -1.
        if (d == null) {
            return;
        }
        info.name = d.doctorName == null ? "" : d.doctorName;
        info.cover = d.cover;
        info.desc = d.desc;
        info.doctorId = d.doctorId;
        info.price = d.price;
        info.title = d.title;
        info.is_online = d.is_online;
        info.unitTxt = d.unitTxt;
        info.url_share = d.url_share;
        info.is_first = d.is_first;
        info.listenOrderUrl = d.listenOrderUrl;
        info.url = d.url;
        info.urlTitle = d.urlTitle;
        info.listenOrderRemainTime = d.listenOrderRemainTime;
        info.listenOrderCommentUrl = d.listenOrderCommentUrl;
        info.hasAvailableListenOrder = d.hasAvailableListenOrder;
        info.listenOrderDesc = d.listenOrderDesc;
        info.listenOrderCommentStatus = d.listenOrderCommentStatus;
        info.blackStatus = d.blackStatus;
        info.listenerId = d.listenerId;
        info.listenerIsOpen = d.listenerIsOpen;
        info.isChatOnline = d.isChatOnline;
        // The peer's user type comes from the share data, so getUserType returns it without a
        // setUserType call.
        userType = d.user_type;
    }

    @Override
    public void h5ActivityStart(Context context, String url, boolean isRefresh) {
        startH5(context, url);
    }

    @Override
    public void sendRedPacket(Activity activity) {
        // A null intent from ImIn means nothing is started.
        Intent intent = ImIn.INSTANCE.sendRedPacketIntent(activity, info.toUid);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    @Override
    public void startH5(Context c, String url) {
        // Empty or null URLs are ignored, so the actions that open info fields do nothing when
        // that field is unset.
        if (!TextUtils.isEmpty(url)) {
            NewH5Activity.start(c, new H5Params(url, ""));
        }
    }

    @Override
    public void chatTeamHistoryTip(Activity activity) {
        ImIn.INSTANCE.setChatTeamHisShowed();
    }

    @Override
    public void h5Video() {
        startH5(mActivity, info.url);
    }

    @Override
    public void showHelp(String data) {
        startHelp(mActivity);
    }

    @Override
    public void showDingdan(String data) {
        startH5(mActivity, info.listenOrderUrl);
    }

    @Override
    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public void clickMoreIcon() {
        showUserHome();
    }

    @Override
    public void startFeedback(Context c) {
        // A non-Activity context is ignored, because feedBackIntent needs an Activity.
        if (c instanceof Activity) {
            Intent intent = ImIn.INSTANCE.feedBackIntent((Activity) c);
            if (intent != null) {
                c.startActivity(intent);
            }
        }
    }

    @Override
    public void uploadSendMessageError(int messageType) {
    }

    @Override
    public void buryPoint(String eventName, JSONObject json) {
    }

    @Override
    public void setmActivity(Activity a) {
        mActivity = a;
    }

    @Override
    public void put(Activity a) {
        mActivity = a;
    }

    @Override
    public void startHelp(Context c) {
        // Help and feedback open the same screen.
        startFeedback(c);
    }

    @Override
    public void jump() {
        showUserHome();
    }

    @Override
    public String getImTempData(String paramString) {
        // Returns null for a key that was never saved or has been cleared.
        return tempData.get(paramString);
    }

    @Override
    public void sendCustomMsg() {
    }

    @Override
    public void showZhuanjPage() {
        showUserHome();
    }

    @Override
    public DocInfo getInfo() {
        return info;
    }

    @Override
    public Activity getmActivity() {
        return mActivity;
    }

    @Override
    public boolean isBindPhone(Activity a, String toName) {
        // Reports the phone as bound for every activity and name, so no binding check stops a
        // send.
        return true;
    }

    @Override
    public void sendMsgToChatTip() {
    }

    @Override
    public boolean HintMessageSend(Activity a, ChatUI.ReturnCallBack cb) {
        // With no callback the send goes ahead. Otherwise the callback's result decides.
        return cb == null || cb.RetCallback();
    }

    @Override
    public int getSelfUserType() {
        // -1 when ImIn has no user info. That is the same value getUserType returns when the
        // peer's type is unknown.
        return ImIn.INSTANCE.getUserInfo() == null ? -1 : ImIn.INSTANCE.getUserInfo().getUser_type();
    }

    @Override
    public int getUserType() {
        return userType;
    }

    @Override
    public void help() {
        startHelp(mActivity);
    }

    @Override
    public void pauseUm(Activity a) {
    }

    @Override
    public void resumeUm(Activity a) {
    }

    @Override
    public void confide() {
        startH5(mActivity, info.listenOrderUrl);
    }

    @Override
    public void showJubao(Activity activity) {
        startFeedback(activity);
    }

    @Override
    public void isNeedSendMsg(boolean isNeed) {
    }

    @Override
    public void popCallDialog(Context contex) {
        // A call request opens the same order URL as confide.
        confide();
    }

    @Override
    public void saveImTempData(String fileName, String text) {
        tempData.put(fileName, text);
    }

    @Override
    public void clear(String fileName) {
        tempData.remove(fileName);
    }

    /** 对方主页（专家资料页的网址） */
    @Override
    public void showUserHome() {
        // Without a host activity nothing opens. The URL is the peer's share URL, which is set
        // only by the expert constructor.
        if (mActivity != null) {
            startH5(mActivity, info.url_share);
        }
    }
}
