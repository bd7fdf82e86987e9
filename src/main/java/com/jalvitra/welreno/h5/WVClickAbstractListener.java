/*
 * Turns the commands a web page sends to the app into native actions: each handler takes an
 * H5JsBean.H5JsCmd.Params object or plain arguments and then starts an Activity, shows a dialog,
 * sends an instant message, writes to the clipboard or forwards the call to the hosting
 * NewH5Activity. The only state shared between handlers is the host Activity given to the
 * constructor and the time of the last accepted commonPay call. Many page-opening commands funnel
 * into openH5, which wraps a URL and share data in H5Params and opens a new NewH5Activity. The
 * payment handlers build PayParams and, when the host is a NewH5Activity, store the success URL on
 * it before opening the pay screen. Nearly every method and callback first lets PatchProxy
 * redirect the call through changeQuickRedirect and returns early when it does.
 */
package com.jalvitra.welreno.h5;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.home.ArticleActivity;
import com.jalvitra.welreno.mine.AccountHistoryActivity;
import com.jalvitra.welreno.mine.FeedBackActivity;
import com.jalvitra.welreno.mine.RechargeActivity;
import com.jalvitra.welreno.router.AppIn;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obtenia.ydl_pay.CommonPayDialog;
import com.welreno.av.widget.AxbConfirmDialog;
import com.welreno.common.tools.LogUtil;
import com.welreno.common.tools.RxNetTool;
import com.welreno.common.tools.ToastUtil;
import com.welreno.consultant.ExpertSearchActivity;
import com.welreno.course.coursePlay.CoursePlayActivity;
import com.welreno.course.coursePlay.CourseReplyListActivity;
import com.welreno.dynamic.members.MembersActivity;
import com.welreno.dynamic.publishTrend.PublishTrendActivity;
import com.welreno.dynamic.topic.topicDetail.TopicDetailActivity;
import com.welreno.dynamic.trendsDetail.TrendsDetailActivity;
import com.welreno.fm.FMActivity;
import com.welreno.fm.FMDetailActivity;
import com.welreno.im.IMUtil;
import com.welreno.im.chatroom.activity.ChatRoomActivity;
import com.welreno.im.chatroom.activity.LiveCreateTipActivity;
import com.welreno.im.chatroom.model.ChatRoomExtra;
import com.welreno.im.chatroom.model.ShareExtra;
import com.welreno.im.session.MyP2PMoreListener;
import com.welreno.im.session.SessionHelper;
import com.welreno.im.session.extension.CustomAttachModifyTime;
import com.welreno.phonecall.home.ConfideHomeActivity;
import com.welreno.phonecall.order.DownOrderActivity;
import com.welreno.router.RouterManager;
import com.welreno.router.im.IMRequestCallback;
import com.welreno.tests.SelectConversationActivity;
import com.welreno.tests.home.utils.TestHomeUtils;
import com.welreno.user.ui.InputPhoneActivity;
import com.welreno.user.ui.login.RegisterAndLoginActivity;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.data.YdlDataManager;
import com.welreno.ydlcommon.dialog.CommonDialog;
import com.welreno.ydlcommon.dialog.YDLShareDialog;
import com.welreno.ydlcommon.h5.H5JsBean;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;
import com.welreno.ydlcommon.h5.WebViewClientClickListener;
import com.welreno.ydlcommon.http.YdlRetrofitUtils;
import com.welreno.ydlcommon.pay.PayParams;
import com.welreno.ydlcommon.picker.util.ImageUtil;
import com.welreno.ydlcommon.remind.ToastHelper;
import com.welreno.ydlcommon.router.YdlCommonOut;
import com.welreno.ydlcommon.router.YdlCommonRouterManager;
import com.welreno.ydlcommon.router.YdlUserInfo;
import com.welreno.ydlcommon.utils.UMEventUtils;

import java.text.DecimalFormat;

import org.jetbrains.annotations.Nullable;

/**
 * Several handlers cast the stored Activity without checking its type: the chat handlers and
 * chatSchedule need an AppCompatActivity, and the callbacks of sendSubscriptionTimeMessage need a
 * BaseActivity. NewH5Activity features are used only after an instanceof check, so with any other
 * host those calls do nothing.
 */
public class WVClickAbstractListener implements WebViewClientClickListener {
    /**
     * Static and shared by all instances and by the anonymous callbacks below; each PatchProxy
     * guard in this class reads it to decide whether the call is redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and used by most handlers as the Context for intents and
     * dialogs, and as the Activity whose result, intent and finish are used in orderSetTime.
     */
    public Activity mContext;

    /**
     * Length of the window, in milliseconds, within which commonPay ignores a repeated call; no
     * other handler reads it.
     */
    private static final int FAST_CLICK_DELAY_TIME = 500;  // 快速点击间隔

    /**
     * Updated only when commonPay accepts a call. Starting at 0 means the first call always
     * passes, because the current time in milliseconds is far larger than 500.
     */
    private long lastClickTime = 0;

    /**
     * Stores the host without a null check; only invite tests mContext for null, so every other
     * handler needs a non-null Activity here.
     */
    public WVClickAbstractListener(Activity context) {
        mContext = context;
    }

    /**
     * Shared entry for commands that just open another web page. The URL and share data come from
     * jsData, dot_flag decides whether the page shows its menu, and NewH5Activity.start opens the
     * page on top of the current host. jsData must not be null, because it is logged with toString
     * before anything else.
     */
    public void openH5(H5JsBean.H5JsCmd.Params jsData) {
        // When PatchProxy.isSupport reports that changeQuickRedirect handles this call,
        // accessDispatchVoid runs that handler with the same arguments and the body below is
        // skipped. The Object and Class arrays mirror this method's parameters, and the same guard
        // opens most methods in this class.
        if (PatchProxy.isSupport(new Object[]{jsData}, this, changeQuickRedirect, false, 197, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{jsData}, this, changeQuickRedirect, false, 197, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        LogUtil.d("openH5 params: " + jsData.toString());
        // Only the URL is passed to the constructor; share data and the menu flag are set
        // separately on the next two lines.
        H5Params h5Params = new H5Params(jsData.getUrl(), null);
        h5Params.setShareData(jsData.getShare());
        h5Params.setShowMenu(jsData.getDot_flag());
        NewH5Activity.start(mContext, h5Params);
    }

    //跳到课程列表首页
    public void courseList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 198, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 198, new Class[0], Void.TYPE);
            return;
        }
        LogUtil.d("course_list");
        // The host starts the Intent built by the app router's mainIntent with the arguments 2 and
        // false.
        mContext.startActivity(RouterManager.INSTANCE.getAppRouter().mainIntent(mContext, 2, false));

    }

    //跳到动态详情
    public void activeDetail(String data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 199, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 199, new Class[]{String.class}, Void.TYPE);
            return;
        }
        LogUtil.d("active_detail");
        // data is parsed with Integer.valueOf, so "123" opens item 123 while a non-numeric string
        // such as "abc" throws NumberFormatException before anything starts. The four false flags
        // and the trailing 0 are fixed for every call from a page.
        TrendsDetailActivity.start(mContext, Integer.valueOf(data), false, false, false, false, 0);
    }

    //跳至与小易私信页面
    public void contactYi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 200, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 200, new Class[0], Void.TYPE);
            return;
        }
        LogUtil.d("contactYi");
        // The peer id "14" is fixed and also used as the third argument of MyP2PMoreListener, with
        // the string resource R.string.service as its display name. chat below routes uid 14 here
        // too, so both paths open the same session.
        SessionHelper.startP2PSession(mContext, -1, "14", null, new MyP2PMoreListener("14", mContext.getString(R.string.service), "14"));
    }

    //跳至话题详情页面
    public void openTopicDetail(String data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 201, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 201, new Class[]{String.class}, Void.TYPE);
            return;
        }
        LogUtil.d("OpenTopicDetail");
        Intent intents = new Intent();
        intents.setClass(mContext, TopicDetailActivity.class);
        // The id goes in as a String extra under "topic_id", exactly as the page sent it, without
        // parsing.
        intents.putExtra("topic_id", data);
        mContext.startActivity(intents);
    }

    //跳至成员页面
    public void openMember(String data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 202, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 202, new Class[]{String.class}, Void.TYPE);
            return;
        }
        LogUtil.d("OpenMember");
        Intent intentm = new Intent();
        intentm.setClass(mContext, MembersActivity.class);
        // The user id is not a top-level extra. It sits inside a Bundle stored under the key
        // "bundle", so the receiving screen must read getBundleExtra("bundle") to find "user_id".
        Bundle bundle = new Bundle();
        bundle.putString("user_id", data);
        intentm.putExtra("bundle", bundle);
        mContext.startActivity(intentm);
    }

    //跳转到发送心情页面
    public void sendTrend() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 203, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 203, new Class[0], Void.TYPE);
            return;
        }
        LogUtil.d("SendTrend");
        Intent intenta = new Intent();
        intenta.setClass(mContext, PublishTrendActivity.class);
        // An empty Bundle is still attached under "bundle", the same key sendResultTrend fills
        // with its Test_ values, so PublishTrendActivity receives that key from both entry points.
        Bundle bundle = new Bundle();
        intenta.putExtra("bundle", bundle);
        mContext.startActivity(intenta);
    }

    //弹出分享对话框
    public void sendResultTrend(final String cover, final String title, final String purl, final String shareUrl) {
        if (PatchProxy.isSupport(new Object[]{cover, title, purl, shareUrl}, this, changeQuickRedirect, false, 204, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{cover, title, purl, shareUrl}, this, changeQuickRedirect, false, 204, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        LogUtil.d("SendResultTrend");

        // Building and showing the dialog is posted to the host's UI thread, so this method can be
        // called from any thread.
        mContext.runOnUiThread(() -> {
            YDLShareDialog shareDialog = YDLShareDialog.Companion.style1(mContext, title, shareUrl, title, cover);
            shareDialog.setCallBack((type) -> {
                // Only callback type 1 leads anywhere; any other type the dialog reports is
                // ignored here.
                if (1 == type) {
                    // A logged-out user only gets the login screen, and the publish screen is not
                    // opened after login by this code.
                    if (!AppIn.INSTANCE.isLogin()) {
                        RegisterAndLoginActivity.Companion.start(mContext);
                    } else {

                        Intent intentp = new Intent();
                        intentp.setClass(mContext, PublishTrendActivity.class);
                        Bundle bundle = new Bundle();
                        // The URL placed in the bundle is purl, not the shareUrl given to the
                        // dialog; the two can differ.
                        bundle.putString("Test_url", purl);
                        bundle.putString("Test_cover", cover);
                        bundle.putString("Test_title", title);
                        intentp.putExtra("bundle", bundle);
                        mContext.startActivity(intentp);
                    }
                }
            });
            // The dialog is attached with the platform FragmentManager under the tag "lose", which
            // invite uses as well.
            shareDialog.show(mContext.getFragmentManager(), "lose");
        });
    }

    /**
     * 给好友或群发送消息
     */
    public void sendInfo(H5JsBean.H5JsCmd.Params jsData) {
        if (PatchProxy.isSupport(new Object[]{jsData}, this, changeQuickRedirect, false, 205, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{jsData}, this, changeQuickRedirect, false, 205, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        LogUtil.d("SendInfo");
        Intent intent = new Intent(mContext, SelectConversationActivity.class);
        intent.putExtra("flag", 1);
        intent.putExtra("title", jsData.getShare().getTitle());
        intent.putExtra("head", jsData.getShare().getCover());
        intent.putExtra("id", jsData.getId());
        // url is the page address and share_url is the share link from the share block, so the
        // picker receives both.
        intent.putExtra("url", jsData.getUrl());
        intent.putExtra("share_url", jsData.getShare().getShare_url());
        mContext.startActivity(intent);
    }


    //跳转搜索
    public void searchList(H5JsBean.H5JsCmd.Params params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 206, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{params}, this, changeQuickRedirect, false, 206, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        // The params are not read; the search screen always opens with the fixed arguments 0, ""
        // and 0.
        ExpertSearchActivity.Companion.start(mContext, 0, "", 0);
    }

    //打开专家首页
    public void openExpertsHome(H5JsBean.H5JsCmd.Params params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 207, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{params}, this, changeQuickRedirect, false, 207, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        LogUtil.d("OpenExpertsHome");
        // Opening the experts home is just openH5 with the same params, so it follows openH5's
        // rules.
        openH5(params);
    }

    //跳到经典测试首页
    public void openTest(H5JsBean.H5JsCmd.Params params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 208, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{params}, this, changeQuickRedirect, false, 208, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        LogUtil.d("OpenTest");
        // Also delegated to openH5; the page URL in params decides which test home opens.
        openH5(params);
    }

    //跳至聊吧私信页面
    public void chat(int type, int uid, int flag, String problemW, int inlet) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), new Integer(uid), new Integer(flag), problemW, new Integer(inlet)}, this, changeQuickRedirect, false, 209, new Class[]{Integer.TYPE,
                Integer.TYPE, Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), new Integer(uid), new Integer(flag), problemW, new Integer(inlet)}, this, changeQuickRedirect, false, 209, new Class[]{Integer.TYPE,
                    Integer.TYPE, Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        LogUtil.d("chat");
        // Building a string from uid and comparing it with "14" matches exactly when uid is 14, so
        // the service account opens through contactYi and never through IMUtil.
        if (("" + uid).equals("14"))
            contactYi();
        else
            IMUtil.startChat((AppCompatActivity) mContext, String.valueOf(uid), 1, flag, null, inlet);
    }

    //发送倾诉消息并跳至私聊页面
    public void chatSendMessage(int type, final int uid, int flag, String problemW, int inlet) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), new Integer(uid), new Integer(flag), problemW, new Integer(inlet)}, this, changeQuickRedirect, false, 210, new Class[]{Integer.TYPE,
                Integer.TYPE, Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), new Integer(uid), new Integer(flag), problemW, new Integer(inlet)}, this, changeQuickRedirect, false, 210, new Class[]{Integer.TYPE,
                    Integer.TYPE, Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (uid == 0) {
            ToastUtil.toastShort("参数错误，请刷新页面后重试");
            return;
        }
        // The message is created through the IM router with fixed text. Its callbacks only show
        // toasts, and they can arrive after the chat screen below has already opened.
        RouterManager.INSTANCE.getImRouter().createTextMessage(String.valueOf(uid), "你好，我想找你倾诉，请尽快上线私聊我，我在等你。", new IMRequestCallback<Void>() {
            @Override
            public void onSuccess(@Nullable Void data) {
                // Inside the anonymous callback, this refers to the callback object, so the guard
                // is keyed to it rather than to the listener.
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 266, new Class[]{Void.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 266, new Class[]{Void.class}, Void.TYPE);
                    return;
                }
                ToastUtil.toastShort("发送成功");
            }

            @Override
            public void onFailed(int code) {
                if (PatchProxy.isSupport(new Object[]{new Integer(code)}, this, changeQuickRedirect, false, 267, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(code)}, this, changeQuickRedirect, false, 267, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                String msg = "发送失败";
                // The failure code 7101 is shown as "you have been blocked by the other party";
                // every other code gets the plain "send failed" text.
                if (code == 7101) {
                    msg = "您已被对方拉黑！";
                }
                ToastUtil.toastShort(msg);
            }

            @Override
            public void onException(@Nullable Throwable exception) {
                if (PatchProxy.isSupport(new Object[]{exception}, this, changeQuickRedirect, false, 268, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{exception}, this, changeQuickRedirect, false, 268, new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                ToastUtil.toastShort("发送异常");
            }
        });
        // The chat opens right after the send request is issued, without waiting for its result,
        // and with inlet fixed at 0 rather than the inlet argument.
        IMUtil.startChat((AppCompatActivity) mContext, String.valueOf(uid), 1, flag, null, 0);

    }

    //跳至群聊直播函数
    public void chatTeam(int type, int uid) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), new Integer(uid)}, this, changeQuickRedirect, false, 211, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), new Integer(uid)}, this, changeQuickRedirect, false, 211, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        LogUtil.d("chatTeam");
        Log.e("js", "群聊直播---------");
        // type 0 means no team id, so the user sees "group info is wrong, please contact support"
        // and no session opens. Any other value, including a negative one, is turned into a string
        // and used as the id.
        if (type == 0) {
            ToastUtil.toastShort(mContext, "群信息有误，请联系客服");
        } else {
            SessionHelper.startTeamSession(mContext, type + "", null,
                    new MyP2PMoreListener(uid + ""));
        }
    }

    //考虑到有的h5 跳到注册登录界面之后想直接跳回到原界面
    public void jumpLogin(H5JsBean.H5JsCmd.Params data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 212, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 212, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        // successPage is recorded only when the host is a NewH5Activity; with any other host login
        // still starts, but no page is stored.
        if (mContext instanceof NewH5Activity) {
            ((NewH5Activity) mContext).successPage = data.getSourceUrl();
        }
        RegisterAndLoginActivity.Companion.start(mContext);
    }

    /**
     * Opens the detail for the given id, passed as an int inside a Bundle under "bundle", the same
     * nesting openMember uses.
     */
    public void openFmDetail(int id) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 213, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 213, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        LogUtil.d("OpenFmDetail");
        Intent intent = new Intent(mContext, FMDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        intent.putExtra("bundle", bundle);


        mContext.startActivity(intent);
    }

    public void openArticle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 214, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 214, new Class[0], Void.TYPE);
            return;
        }
        LogUtil.d("OpenArticle");
        // Opens the article screen with no extras, so it shows the same content whatever page
        // called it.
        mContext.startActivity(new Intent(mContext, ArticleActivity.class));
    }

    public void openFmList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 215, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 215, new Class[0], Void.TYPE);
            return;
        }
        LogUtil.d("OpenFmList");
        // Opens the list screen with no extras, in the same way as openArticle.
        mContext.startActivity(new Intent(mContext, FMActivity.class));
    }

    @Override
    public void sendSubscriptionTimeMessage(final String uid) {
        if (PatchProxy.isSupport(new Object[]{uid}, this, changeQuickRedirect, false, 216, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{uid}, this, changeQuickRedirect, false, 216, new Class[]{String.class}, Void.TYPE);
            return;
        }
        LogUtil.d("sendSubSriptTimeMessage");
        // The text asks the other side to add bookable times as soon as possible.
        RouterManager.INSTANCE.getImRouter().sendSubscriptionTimeMessage(uid, "请尽快添加可预约时间", new IMRequestCallback<Void>() {
            @Override
            public void onSuccess(@Nullable Void data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 269, new Class[]{Void.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 269, new Class[]{Void.class}, Void.TYPE);
                    return;
                }
                ((BaseActivity) mContext).dismissProgressDialog();
                ToastUtil.toastShort("发送成功");
            }

            @Override
            public void onFailed(int code) {
                if (PatchProxy.isSupport(new Object[]{new Integer(code)}, this, changeQuickRedirect, false, 270, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(code)}, this, changeQuickRedirect, false, 270, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                ((BaseActivity) mContext).dismissProgressDialog();
                String msg = "发送失败";
                // As in chatSendMessage, code 7101 is reported as being blocked and any other code
                // as a failed send. These callbacks use ToastHelper instead of ToastUtil.
                if (code == 7101) {
                    msg = "您已被对方拉黑！";
                }
                ToastHelper.Companion.show(msg);
            }

            @Override
            public void onException(@Nullable Throwable exception) {
                if (PatchProxy.isSupport(new Object[]{exception}, this, changeQuickRedirect, false, 271, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{exception}, this, changeQuickRedirect, false, 271, new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                ((BaseActivity) mContext).dismissProgressDialog();
                ToastHelper.Companion.show("发送异常");
            }
        });
        // Like chatSendMessage, the chat opens without waiting for the send result, here with a
        // fixed flag of 0 and inlet 0.
        IMUtil.startChat((AppCompatActivity) mContext, uid, 1, 0, null, 0);
    }


    /**
     * Starts payment for a booked consultation. The amount comes from Float.valueOf(getMoney()),
     * so "99.5" becomes 99.5f while an empty or non-numeric string throws NumberFormatException
     * before the pay screen opens. The third argument of startPayActivity is 33.
     */
    public void pay(H5JsBean.H5JsCmd.Params params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 217, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{params}, this, changeQuickRedirect, false, 217, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        LogUtil.d("pay");
        // The analytics event is sent before the parameters are built, so it is recorded even if
        // parsing the amount then throws.
        UMEventUtils.um_pay(mContext); //友盟统计事件
        PayParams payParams = new PayParams();
        payParams.setPayId(params.getPayId());
        payParams.setNeedPay(Float.valueOf(params.getMoney()));
        payParams.setTitle("预约咨询");
        payParams.setVisibleIndemnity(true);
        // succ is saved on a NewH5Activity host before the pay screen starts; other hosts start
        // payment without it.
        if (mContext instanceof NewH5Activity)
            ((NewH5Activity) mContext).successPage = params.getSucc();
        YdlCommonOut.Companion.startPayActivity(mContext, payParams, 33);
    }

    /**
     * Builds the same PayParams as pay, with the same title, indemnity flag, success page and the
     * code 33.
     */
    public void payReceipt(H5JsBean.H5JsCmd.Params data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 218, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 218, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        LogUtil.d("pay_receipt");
        UMEventUtils.um_pay(mContext); //友盟统计事件
        PayParams params = new PayParams();
        params.setPayId(data.getPayId());
        params.setNeedPay(Float.valueOf(data.getMoney()));
        params.setTitle("预约咨询");
        params.setVisibleIndemnity(true);
        if (mContext instanceof NewH5Activity)
            ((NewH5Activity) mContext).successPage = data.getSucc();
        YdlCommonOut.Companion.startPayActivity(mContext, params, 33);
    }

    /**
     * Differs from pay in its title and in leaving the indemnity flag unset; the amount parsing
     * and the code 33 are the same.
     */
    public void payCourse(H5JsBean.H5JsCmd.Params data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 219, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 219, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        LogUtil.d("pay_course");
        UMEventUtils.um_pay(mContext); //友盟统计事件
        PayParams params = new PayParams();
        params.setPayId(data.getPayId());
        params.setNeedPay(Float.valueOf(data.getMoney()));
        params.setTitle("课程");
        if (mContext instanceof NewH5Activity)
            ((NewH5Activity) mContext).successPage = data.getSucc();
        YdlCommonOut.Companion.startPayActivity(mContext, params, 33);

    }

    @Override
    public void payTest(H5JsBean.H5JsCmd.Params data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 220, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 220, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        LogUtil.d("pay_course");
        UMEventUtils.um_pay(mContext); //友盟统计事件
        // Neither a payId nor a test item id means nothing to pay, so the method returns here,
        // after the analytics event has already been sent.
        if (TextUtils.isEmpty(data.getPayId()) && data.getTest_items_id() == 0) return;
        if (mContext instanceof NewH5Activity) {
            ((NewH5Activity) mContext).successPage = data.getSucc();
        }
        PayParams params = new PayParams();
        // Test item path: the item id is used as payId, the price field is used as the amount and
        // inlet is 2; with price 9.9 the button reads "(￥9.9) 确认付款".
        if (TextUtils.isEmpty(data.getPayId()) && data.getTest_items_id() != 0) {
            params.setNeedPay(data.getPrice());
            params.setPayId(String.valueOf(data.getTest_items_id()));
            params.setTitle("心理测试");
            params.setBtnPayText("(￥" + data.getPrice() + ") 确认付款");
            params.setInlet(2);
            YdlCommonOut.Companion.startJumpPayActivity(mContext, params, 44);
        } else if (!TextUtils.isEmpty(data.getPayId()) && !TextUtils.isEmpty(data.getOrderId())) { // 优惠券支付
            params.setInlet(1);
            params.setPayId(data.getPayId());  // 订单id
            params.setNeedPay(data.getPrice());
            params.setTitle("心理测试");
            params.setType(2);
            // An empty coupon string counts as 0; any other value is parsed with Float.valueOf and
            // throws on non-numeric text.
            Float couponMoney = TextUtils.isEmpty(data.getCouponMoney()) ? 0 : Float.valueOf(data.getCouponMoney());
            DecimalFormat format = new DecimalFormat("0.00");
            // The button shows the price minus the coupon, always with two decimals: price 30.0
            // and coupon "5" give "25.00", and an empty coupon with price 19.9 gives "19.90".
            String money = format.format(data.getPrice() - couponMoney);
            params.setBtnPayText("（￥" + money + "）确认付款");
            params.setCoupon_money(couponMoney);
            YdlCommonOut.Companion.startPayActivity(mContext, params, 44);
        } else {
            params.setPayId(data.getPayId());
            params.setNeedPay(Float.valueOf(data.getMoney()));
            params.setTitle("测评");
            YdlCommonOut.Companion.startPayActivity(mContext, params, 44);
        }
    }


    @Override
    public void viewTestResult(H5JsBean.H5JsCmd.Params data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 221, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 221, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        // A result id of 0 means there is no result, so nothing opens; otherwise the id is turned
        // into a string for the tests router.
        if (data.getTestResultId() == 0) return;
        RouterManager.INSTANCE.getTestsRouter().testH5Result(data.getTestResultId().toString());
    }

    @Override
    public void ydlNative(H5JsBean.H5JsCmd cmd) {
        if (PatchProxy.isSupport(new Object[]{cmd}, this, changeQuickRedirect, false, 222, new Class[]{H5JsBean.H5JsCmd.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{cmd}, this, changeQuickRedirect, false, 222, new Class[]{H5JsBean.H5JsCmd.class}, Void.TYPE);
            return;
        }
        // The command is only logged; no action follows from it in this class.
        LogUtil.d("ydlNative");
    }

    @Override
    public void openOrderDetail(H5JsBean.H5JsCmd.Params jsData) {
        if (PatchProxy.isSupport(new Object[]{jsData}, this, changeQuickRedirect, false, 223, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{jsData}, this, changeQuickRedirect, false, 223, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        // This command, expertProduct, order and toOrderCt below all just open the URL they carry
        // through openH5.
        openH5(jsData);
    }

    @Override
    public void expertProduct(H5JsBean.H5JsCmd.Params jsData) {
        if (PatchProxy.isSupport(new Object[]{jsData}, this, changeQuickRedirect, false, 224, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{jsData}, this, changeQuickRedirect, false, 224, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        openH5(jsData);
    }

    @Override
    public void order(H5JsBean.H5JsCmd.Params jsData) {
        if (PatchProxy.isSupport(new Object[]{jsData}, this, changeQuickRedirect, false, 225, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{jsData}, this, changeQuickRedirect, false, 225, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        openH5(jsData);
    }

    @Override
    public void toOrderCt(H5JsBean.H5JsCmd.Params jsData) {
        if (PatchProxy.isSupport(new Object[]{jsData}, this, changeQuickRedirect, false, 226, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{jsData}, this, changeQuickRedirect, false, 226, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        openH5(jsData);
    }

    @Override
    public void showDocList(H5JsBean.H5JsCmd.Params jsData) {
    }

    @Override
    public void goodExpert() {

    }

    /**
     * h5里复制微信号
     */
    @Override
    public void copyWechat(H5JsBean.H5JsCmd.Params jsData) {
        if (PatchProxy.isSupport(new Object[]{jsData}, this, changeQuickRedirect, false, 227, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{jsData}, this, changeQuickRedirect, false, 227, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        // The value is copied as plain text under the label "Label", and the user sees no
        // confirmation toast.
        String weixin_id = jsData.getWeixin();
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", weixin_id);
        cm.setPrimaryClip(mClipData);
    }

    @Override
    public void goWechat() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 228, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 228, new Class[0], Void.TYPE);
            return;
        }
        LogUtil.d("GoweChat");
        try {
            // getLaunchIntentForPackage asks the package manager for the app's launcher entry by
            // package name.
            Intent intent = mContext.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            // 未安装微信时没有启动入口
            if (intent == null) {
                ToastUtil.toastLong(mContext, "您的手机尚未安装微信或者微信版本太低!");
                return;
            }
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.toastLong(mContext, "您的手机尚未安装微信或者微信版本太低!");
        }
    }

    @Override
    public void listenOrderDetail(H5JsBean.H5JsCmd.Params params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 229, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{params}, this, changeQuickRedirect, false, 229, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        // The remaining order, agreement and evaluation commands below all open their URL through
        // openH5.
        openH5(params);
    }

    @Override
    public void detailSub(H5JsBean.H5JsCmd.Params params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 230, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{params}, this, changeQuickRedirect, false, 230, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        openH5(params);
    }

    @Override
    public void openAgreement(H5JsBean.H5JsCmd.Params params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 231, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{params}, this, changeQuickRedirect, false, 231, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        openH5(params);
    }

    @Override
    public void modifyEval(H5JsBean.H5JsCmd.Params params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 232, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{params}, this, changeQuickRedirect, false, 232, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        openH5(params);
    }

    @Override
    public void visitEval(H5JsBean.H5JsCmd.Params params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 233, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{params}, this, changeQuickRedirect, false, 233, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        LogUtil.d("VistEval");
        openH5(params);
    }

    //老的课程
    @Override
    public void playCourse(H5JsBean.H5JsCmd.Params params, int type) {
        if (PatchProxy.isSupport(new Object[]{params, new Integer(type)}, this, changeQuickRedirect, false, 234, new Class[]{H5JsBean.H5JsCmd.Params.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{params, new Integer(type)}, this, changeQuickRedirect, false, 234, new Class[]{H5JsBean.H5JsCmd.Params.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        LogUtil.d("playCourse");
        Intent intent = new Intent(mContext, CoursePlayActivity.class);
        intent.putExtra("course_id", params.getCourse_id());
        intent.putExtra("course_type", 1);
        intent.putExtra("play_type", type);
        mContext.startActivity(intent);
    }

    //老的课程
    @Override
    public void tryCourse(H5JsBean.H5JsCmd.Params params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 235, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{params}, this, changeQuickRedirect, false, 235, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        // Same player as playCourse, but with course_type 2 and the play type read from the params
        // instead of an argument.
        LogUtil.d("tryCourse");
        Intent intent = new Intent(mContext, CoursePlayActivity.class);
        intent.putExtra("course_id", params.getCourse_id());
        intent.putExtra("course_type", 2);
        intent.putExtra("play_type", params.getCourseType());
        mContext.startActivity(intent);
    }

    @Override
    public void courseComment(H5JsBean.H5JsCmd.Params params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 236, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{params}, this, changeQuickRedirect, false, 236, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        LogUtil.d("courseComment");
        // Only the course id is passed, so the reply list is chosen by course alone.
        Intent intent = new Intent(mContext, CourseReplyListActivity.class);
        intent.putExtra("course_id", params.getCourse_id());
        mContext.startActivity(intent);
    }

    @Override
    public void listenTel(H5JsBean.H5JsCmd.Params jsData) {

    }


    @Override
    public void voiceBroadcast(H5JsBean.H5JsCmd.Params params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 237, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{params}, this, changeQuickRedirect, false, 237, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        // A missing params object gives a "missing parameter" toast; the nested share block read
        // below is not checked and must be present.
        if (params == null) {
            ToastUtil.toastShort(mContext, "缺少参数");
            return;
        }
        ChatRoomExtra extra = new ChatRoomExtra();
        extra.roomId = params.getRoomid();
        extra.roomName = params.getRoomname();
        extra.httpPullUrl = params.getHttpPullUrl();
        extra.hlsPushUrl = params.getHlsPushUrl();
        extra.liveCid = params.getLive_cid();
        extra.hostUid = params.getHost_uid();
        extra.hostName = params.getHost_name();
        extra.hostHead = params.getHost_head();
        extra.liveStatus = params.getLive_status();
        extra.replayUrl = params.getReplay_url();
        extra.courseId = params.getCourse_id();
        extra.startTime = params.getStart_time();
        extra.openLong = params.getOpen_long();
        extra.share = new ShareExtra(params.getShare().getShare_url(), params.getShare().getCover(), params.getShare().getTitle(), params.getShare().getDesc());
        // isHost compares the host uid with the logged-in user's uid, which is stored as a string
        // and parsed with Integer.valueOf, so a non-numeric uid throws here.
        extra.isHost = params.getHost_uid() == Integer.valueOf(AppIn.INSTANCE.getUserInfo().getUid()) ? true : false;
        extra.live_online_counter = params.getLive_online_counter();
        extra.liveType = params.getLiveType();
        switch (extra.liveStatus) {
            case 1:
            case 5:
                // On WiFi the room opens at once. On any other network a confirm dialog asks
                // first: "取消" closes it with no action and "确定" enters the same room.
                if (RxNetTool.isWifi(mContext)) {
                    ChatRoomActivity.start(mContext, extra, new MyP2PMoreListener());
                } else {
                    CommonDialog.create(mContext).setMessage("您正在使用手机流量，确定要进入课程吗？").setLeftOnclick("取消", null).setRightClick("确定", v -> ChatRoomActivity.start(mContext, extra, new MyP2PMoreListener())).show();
                }
                break;
            case 3:
                LiveCreateTipActivity.Companion.start(mContext, extra);
                break;
            case 2:
                // Status 2 only tells the user the start time copied from the page, for example
                // "课程在20:00准时开始".
                ToastUtil.toastShort(mContext, "课程在" + extra.startTime + "准时开始");
                break;
            case 4:
                //老的课程
                Intent intent = new Intent(mContext, CoursePlayActivity.class);
                // The course id comes from the page's course_id field, copied into extra above.
                intent.putExtra("course_id", extra.courseId);
                intent.putExtra("course_type", 1);
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * 确认后跳转拨号界面
     */
    @Override
    public void tel(H5JsBean.H5JsCmd.Params params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 238, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{params}, this, changeQuickRedirect, false, 238, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        // The phone number is read when the user confirms, not when the dialog is built.
        // ACTION_DIAL only opens the dialer with "tel:" plus the number filled in, so the user
        // still places the call.
        AxbConfirmDialog axbConfirmDialog = new AxbConfirmDialog(mContext, () -> {
            final String tel = params.getPhoneNumber();
            Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + tel));
            mContext.startActivity(phoneIntent);
        });
        axbConfirmDialog.show();
    }

    @Override
    public void listenAgora(H5JsBean.H5JsCmd.Params jsData) {

    }

    @Override
    public void setTitle(H5JsBean.H5JsCmd.Params jsData) {

    }

    @Override
    public void confideConnect(H5JsBean.H5JsCmd.Params jsData) {

    }

    @Override
    public void confidePay(H5JsBean.H5JsCmd.Params jsData) {

    }

    @Override
    public void back() {

    }

    @Override
    public void saveImage(H5JsBean.H5JsCmd.Params params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 239, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{params}, this, changeQuickRedirect, false, 239, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        // The image arrives from the page as a base64 string and is handed unchanged to
        // ImageUtil.savePicture.
        ImageUtil.savePicture(mContext, params.getImageBase64());
    }

    //跳至发送至我的专家
    @Override
    public void sendToExpert(H5JsBean.H5JsCmd.Params params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 240, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{params}, this, changeQuickRedirect, false, 240, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        // Opens the conversation picker by ARouter path instead of by class, so the host Activity
        // is not used. The result link is H5_URL + "ceshi/result/" + the result id, so id 42 gives
        // H5_URL + "ceshi/result/42". The share block must not be null.
        ARouter.getInstance().build("/test/select_conversation")
                .withInt("flag", 1)
                .withString("title", params.getShare().getTitle())
                .withString("head", params.getShare().getCover())
                .withInt("id", params.getTest_items_id())
                .withString("share_url", params.getShare().getShare_url())
                .withString("url", YdlRetrofitUtils.H5_URL + "ceshi/result/" + params.getTestResultId())
                .navigation();
    }

    @Override
    public void commonPay(H5JsBean.H5JsCmd.Params params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 241, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{params}, this, changeQuickRedirect, false, 241, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        // Drops calls that arrive less than 500 ms after the last accepted one. With calls at
        // 1000, 1300 and 1600 ms, the second is dropped (300 < 500) and the third passes (600 from
        // 1000). Only accepted calls move the timestamp.
        if ((System.currentTimeMillis() - lastClickTime) < FAST_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // lastClickTime is already updated at this point, so a call with no user info is not
        // retried within the window and shows nothing.
        YdlUserInfo userInfo = YdlCommonRouterManager.INSTANCE.getYdlCommonRoute().getUserInfo();
        if (userInfo != null) {
            // The dialog is built with the goods id, the user's token and id, a fixed false
            // test-environment flag and the channel name from YdlDataManager, and shown on the UI
            // thread.
            mContext.runOnUiThread(() -> {
                CommonPayDialog.Build buildr = new CommonPayDialog.Build(mContext)
                        .setCourseId(params.getGoodsId())
                        .setToken(userInfo.getToken())
                        .setUid(userInfo.getUserId())
                        .setIsTestEnvironment(false)
                        .setFfrom(YdlDataManager.INSTANCE.getRam().getChannelName())
                        .setListener(new CommonPayDialog.OnPayResultListener() {

                    @Override
                    public void onSuccesed() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 272, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 272, new Class[0], Void.TYPE);
                            return;
                        }
                        // After a successful payment a NewH5Activity host reloads its page; a
                        // failed payment does nothing here.
                        if (mContext instanceof NewH5Activity) {
                            ((NewH5Activity) mContext).refresh();
                        }
                    }

                    @Override
                    public void onFailed() {

                    }
                });
                buildr.build().show();
            });
        }
    }

    @Override
    public void onOrderByApp(H5JsBean.H5JsCmd.Params data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 242, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 242, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        LogUtil.d("onorder_by_app");
        // The order screen receives only the product id from the page.
        DownOrderActivity.Companion.start(mContext, data.getProduct_id());
    }

    @Override
    public void orderSetTime(H5JsBean.H5JsCmd.Params data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 243, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 243, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        LogUtil.d("order_set_time");
        // The host's own launch intent is reused as the result data, with schedule_id and
        // schedule_time added, so whoever started this page reads the chosen slot in
        // onActivityResult. overridePendingTransition must follow finish to set the closing
        // animation: no enter animation and R.anim.activity_open_down for the exit.
        Intent in = mContext.getIntent();
        in.putExtra("schedule_id", data.getSchedule_id());
        in.putExtra("schedule_time", data.getSchedule_time());
        mContext.setResult(Activity.RESULT_OK, in);
        mContext.finish();
        mContext.overridePendingTransition(0, R.anim.activity_open_down);
    }

    @Override
    public void searchServiceDoc(int serviceId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(serviceId)}, this, changeQuickRedirect, false, 244, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(serviceId)}, this, changeQuickRedirect, false, 244, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Unlike searchList, this opens the search with the page's service id.
        ExpertSearchActivity.Companion.start(mContext, serviceId);
    }

    @Override
    public void openTestDetail(H5JsBean.H5JsCmd.Params data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 245, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 245, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        // The test item id is turned into a string for the tests router, which opens the test's
        // detail page; the host Activity is not used.
        RouterManager.INSTANCE.getTestsRouter().testDetailH5(String.valueOf(data.getTest_items_id()));
    }

    @Override
    public void shareAction(H5JsBean.H5JsCmd.Params data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 246, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 246, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        // shareAction and openShareMenu both forward the params to the NewH5Activity host; any
        // other host ignores the command.
        if (mContext instanceof NewH5Activity) {
            ((NewH5Activity) mContext).showShareMenu(data);
        }
    }

    @Override
    public void openTestList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 247, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 247, new Class[0], Void.TYPE);
            return;
        }
        // Opens the test home through TestHomeUtils with the host Activity as context.
        TestHomeUtils.Companion.jumpTestHomeActivity(mContext);
    }

    @Override
    public void feedBack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 248, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 248, new Class[0], Void.TYPE);
            return;
        }
        // Opens the feedback screen with no extras and without a login check, unlike balance and
        // recharge.
        mContext.startActivity(new Intent(mContext, FeedBackActivity.class));
    }

    @Override
    public void phoneCall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 249, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 249, new Class[0], Void.TYPE);
            return;
        }
        // ConfideHomeActivity is started with FLAG_ACTIVITY_NEW_TASK, unlike the other screens
        // this class opens.
        Intent intent = new Intent(mContext, ConfideHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void chatSchedule(H5JsBean.H5JsCmd.Params params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 250, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{params}, this, changeQuickRedirect, false, 250, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        // The whole params object goes into the custom attachment, which is sent as a P2P message
        // to toUid through the NIM MsgService.
        CustomAttachModifyTime customAttachModifyTime = new CustomAttachModifyTime(params);
        final IMMessage message = MessageBuilder.createCustomMessage(String.valueOf(params.getToUid()), SessionTypeEnum.P2P, customAttachModifyTime);
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                if (PatchProxy.isSupport(new Object[]{param}, this, changeQuickRedirect, false, 273, new Class[]{Void.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{param}, this, changeQuickRedirect, false, 273, new Class[]{Void.class}, Void.TYPE);
                    return;
                }
                // The chat opens only after the send succeeds, unlike chatSendMessage, and uses
                // the five-argument startChat overload.
                IMUtil.startChat((AppCompatActivity) mContext, String.valueOf(params.getToUid()), 1, 0, null);
            }

            @Override
            public void onFailed(int code) {
                if (PatchProxy.isSupport(new Object[]{new Integer(code)}, this, changeQuickRedirect, false, 274, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(code)}, this, changeQuickRedirect, false, 274, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Both failure paths show the same "load failed" toast through the NIM UI kit's
                // ToastUtil, and no chat opens.
                com.netease.nim.uikit.ToastUtil.toastShort(mContext, "加载失败");
            }

            @Override
            public void onException(Throwable exception) {
                if (PatchProxy.isSupport(new Object[]{exception}, this, changeQuickRedirect, false, 275, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{exception}, this, changeQuickRedirect, false, 275, new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                com.netease.nim.uikit.ToastUtil.toastShort(mContext, "加载失败");
            }
        });
    }

    @Override
    public void invite(H5JsBean.H5JsCmd.Params data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 251, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 251, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        // Missing host, params or share block stops the command silently; this is the only handler
        // that checks mContext.
        if (mContext == null || data == null || data.getShare() == null) {
            return;
        }
        // style4 is given title, share URL, description and cover, and no callback is set, so
        // sharing ends in the dialog.
        YDLShareDialog shareDialog = YDLShareDialog.Companion.style4(mContext, data.getShare().getTitle(), data.getShare().getShare_url(), data.getShare().getDesc(), data.getShare().getCover());
        shareDialog.show(mContext.getFragmentManager(), "lose");
    }

    @Override
    public void balance(H5JsBean.H5JsCmd.Params data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 252, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 252, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        // Logged-out users go to login and logged-in users to the account history; recharge below
        // follows the same gate.
        if (!AppIn.INSTANCE.isLogin()) {
            RegisterAndLoginActivity.Companion.start(mContext);
        } else {
            mContext.startActivity(new Intent(mContext, AccountHistoryActivity.class));
        }
    }

    @Override
    public void switchDownRefresh(H5JsBean.H5JsCmd.Params data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 253, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 253, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        // Only a NewH5Activity host gets the page's switch value, which it uses to turn
        // pull-to-refresh on or off.
        if (mContext instanceof NewH5Activity) {
            ((NewH5Activity) mContext).hasShowDownRefresh(data.getSwitch());
        }
    }

    @Override
    public void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 254, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 254, new Class[0], Void.TYPE);
            return;
        }
        // Reloads the page only when the host is a NewH5Activity, the same step commonPay takes
        // after a successful payment.
        if (mContext instanceof NewH5Activity) {
            ((NewH5Activity) mContext).refresh();
        }
    }

    @Override
    public void recharge() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 255, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 255, new Class[0], Void.TYPE);
            return;
        }
        if (!AppIn.INSTANCE.isLogin()) {
            RegisterAndLoginActivity.Companion.start(mContext);
        } else {
            mContext.startActivity(RechargeActivity.newIntent(mContext));
        }
    }

    @Override
    public void bindPhone() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 256, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 256, new Class[0], Void.TYPE);
            return;
        }
        // Opens phone input with "wxbind", null and false; mContext is declared as an Activity, so
        // the instanceof check passes whenever it is not null.
        if (mContext instanceof Activity) {
            InputPhoneActivity.start(mContext, "wxbind", null, false);
        }
    }

    @Override
    public void openRightTopMenu() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 257, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 257, new Class[0], Void.TYPE);
            return;
        }
        // These last handlers forward to the NewH5Activity host and do nothing for any other host.
        if (mContext instanceof NewH5Activity) {
            ((NewH5Activity) mContext).openRightTopMenu();
        }
    }

    @Override
    public void openShareMenu(H5JsBean.H5JsCmd.Params data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 258, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 258, new Class[]{H5JsBean.H5JsCmd.Params.class}, Void.TYPE);
            return;
        }
        if (mContext instanceof NewH5Activity) {
            ((NewH5Activity) mContext).openShareMenu(data);
        }
    }

    @Override
    public void hideStatusBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 259, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 259, new Class[0], Void.TYPE);
            return;
        }
        if (mContext instanceof NewH5Activity) {
            ((NewH5Activity) mContext).hideJavaTitleBar();
        }
    }

    @Override
    public void closeWebKit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 260, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 260, new Class[0], Void.TYPE);
            return;
        }
        // Closing is left to the host's closeWebKit, so this class never calls finish on it
        // directly.
        if (mContext instanceof NewH5Activity) {
            ((NewH5Activity) mContext).closeWebKit();
        }
    }
}
