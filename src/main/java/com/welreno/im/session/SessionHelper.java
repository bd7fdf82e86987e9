/*
 * Sets up the NIM instant-messaging UI for the app and opens one-to-one and group chat screens
 * with per-session settings. init registers the custom attachment parser, maps attachment classes
 * to the view holders that draw them, and installs filters deciding which messages are left out of
 * forwarding and revoking. startP2PSession logs in first when the client reports UNLOGIN, then
 * picks a customization: one keyed on the peer's user type for chats with others, and a separate
 * one when the account is the current user's own. The three customizations are static fields built
 * lazily and shared by every chat opened afterwards. Each non-empty method first calls
 * PatchProxy.proxy and returns at once when the result reports isSupported.
 */
package com.welreno.im.session;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.ToastUtil;
import com.netease.nim.uikit.common.ui.popupmenu.NIMPopupMenu;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.actions.HelpAction;
import com.netease.nim.uikit.session.actions.ImageAction;
import com.netease.nim.uikit.session.module.MsgForwardFilter;
import com.netease.nim.uikit.session.module.MsgRevokeFilter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderUnknown;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.umeng.socialize.utils.ContextUtil;
import com.welreno.common.tools.LogUtil;
import com.welreno.im.DemoCache;
import com.welreno.im.R;
import com.welreno.im.router.ImIn;
import com.welreno.im.session.action.AVChatAction;
import com.welreno.im.session.action.H5VideoActiom;
import com.welreno.im.session.action.OrderAction;
import com.welreno.im.session.action.RedPacketAction;
import com.welreno.im.session.extension.CustomAttachChatTipMsg;
import com.welreno.im.session.extension.CustomAttachConsult;
import com.welreno.im.session.extension.CustomAttachModifyTime;
import com.welreno.im.session.extension.CustomAttachParser;
import com.welreno.im.session.extension.CustomAttachReceivedMoney;
import com.welreno.im.session.extension.CustomAttachRedPacket;
import com.welreno.im.session.extension.CustomAttachSubScriptTime;
import com.welreno.im.session.extension.CustomAttachTipMsg;
import com.welreno.im.session.extension.CustomAttachment;
import com.welreno.im.session.extension.CustomAttachmentEvaluate;
import com.welreno.im.session.extension.CustomAttachmentOrderStatus;
import com.welreno.im.session.extension.CustomAttachmentPhoneCallRedPacket;
import com.welreno.im.session.extension.CustomAttachmentPhoneCallSystemNotice;
import com.welreno.im.session.extension.CustomAttachmentReceivedSuccess;
import com.welreno.im.session.extension.CustomAttachmentReceivedTimeout;
import com.welreno.im.session.extension.CustomAttachmentRecommendAssistant;
import com.welreno.im.session.extension.CustomAttachmentRedStatus;
import com.welreno.im.session.extension.CustomAttachmentTest;
import com.welreno.im.session.extension.DefaultCustomAttachment;
import com.welreno.im.session.extension.StickerAttachment;
import com.welreno.im.session.viewholder.MsgViewHolderAVChat;
import com.welreno.im.session.viewholder.MsgViewHolderChatTip;
import com.welreno.im.session.viewholder.MsgViewHolderConsult;
import com.welreno.im.session.viewholder.MsgViewHolderCustomTip;
import com.welreno.im.session.viewholder.MsgViewHolderDefCustom;
import com.welreno.im.session.viewholder.MsgViewHolderEvaluate;
import com.welreno.im.session.viewholder.MsgViewHolderModifyTime;
import com.welreno.im.session.viewholder.MsgViewHolderOrderStatus;
import com.welreno.im.session.viewholder.MsgViewHolderPhoneCallRedPacket;
import com.welreno.im.session.viewholder.MsgViewHolderPhoneCallSystemNotice;
import com.welreno.im.session.viewholder.MsgViewHolderReceivedMoney;
import com.welreno.im.session.viewholder.MsgViewHolderReceivedStatus;
import com.welreno.im.session.viewholder.MsgViewHolderRecommendAssistant;
import com.welreno.im.session.viewholder.MsgViewHolderRedPacket;
import com.welreno.im.session.viewholder.MsgViewHolderRedStatus;
import com.welreno.im.session.viewholder.MsgViewHolderSendTest;
import com.welreno.im.session.viewholder.MsgViewHolderSticker;
import com.welreno.im.session.viewholder.MsgViewHolderSubscriptTime;
import com.welreno.im.session.viewholder.MsgViewHolderTip;
import com.welreno.router.user.UserResponse;
import com.welreno.ydlcommon.UserInfoCache;
import com.welreno.ydlcommon.dialog.CommonDialog;
import com.welreno.ydlcommon.http.UpLoadLogUtils;
import com.welreno.ydlcommon.log.LogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话窗口界面帮助类
 */

public class SessionHelper {
    /**
     * Passed to PatchProxy.proxy in every guarded method; when the proxy result reports
     * isSupported, the guarded method returns there, or returns the proxy's result, and its own
     * body never runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Peer user type that the cached p2pCustomization was last built for. The start value of -2
     * forces a build on the first getP2pCustomization call unless that call also passes -2.
     */
    private static int last_user_type = -2;
    /**
     * The parser, view holders and filters are registered once here, so custom attachments in any
     * chat opened later can be decoded and displayed.
     */
    public static void init() {
        if(PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9258, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 注册自定义消息附件解析器
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        // 注册各种扩展消息类型的显示ViewHolder
        registerViewHolders();
        // 设置会话中点击事件响应处理
        setSessionListener();
        // 注册消息转发过滤器
        registerMsgForwardFilter();
        // 注册消息撤回过滤器
        registerMsgRevokeFilter();
    }

    /**
     * 启动聊天界面，未登录时先登录IM
     *
     * @param context 上下文
     * @param account 聊天对象的帐号
     * @param anchor  锚点消息
     */
    public static void startP2PSession(final Context context, final int user_type, final String account, final IMMessage anchor, final MyP2PMoreListener myP2PMoreListener) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(user_type), account, anchor, myP2PMoreListener}, null, changeQuickRedirect, true, 9259, new Class[]{Context.class, Integer.TYPE, String.class, IMMessage.class, MyP2PMoreListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Records the peer type and account before any login or navigation happens, so the log has
        // an entry even when login then fails.
        LogHelper.Companion.getInstance().writeLogSync("开启聊天：user_type = " + user_type + ", account = " + account);
        StatusCode s = NIMClient.getStatus();
        // Only UNLOGIN triggers a login. Every other status goes straight to opening the chat,
        // with no wait for a connection.
        if(s == StatusCode.UNLOGIN) {
            LogUtil.d("IM UNLOGIN");
            // Runs the same chat-opening branches as the logged-in path below, but only once login
            // succeeds. On failure or exception no chat screen opens.
            RequestCallback<LoginInfo> callback =
                    new RequestCallback<LoginInfo>() {
                        @Override
                        public void onSuccess(LoginInfo param) {
                            // The callback's own methods use the same PatchProxy guard, with this
                            // as the target instead of null.
                            if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 9271, new Class[]{LoginInfo.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            LogUtil.d("login success");
                            // The uid has "" appended so it can be compared as a string with the
                            // account. A match means the chat is with the user's own account,
                            // which gets the self customization, an empty title and no listener.
                            if(!(ImIn.INSTANCE.getUserInfo().getUid() + "").equals(account)) {
                                if(myP2PMoreListener != null) {
                                    // The listener gets the peer type before the chat opens, and
                                    // the name from its info becomes the screen title.
                                    myP2PMoreListener.setUserType(user_type);
                                    NimUIKit.startChatting(context, account, SessionTypeEnum.P2P, getP2pCustomization(user_type), anchor, myP2PMoreListener.getInfo().name, myP2PMoreListener);
                                } else {
                                    // With no listener, the title is the nickname that
                                    // UserInfoCache holds for the account.
                                    NimUIKit.startChatting(context, account, SessionTypeEnum.P2P, getP2pCustomization(user_type), anchor, UserInfoCache.getInstance().getUser(account).getNickName(), myP2PMoreListener);
                                }
                            }else {
                                NimUIKit.startChatting(context, account, SessionTypeEnum.P2P, getMyP2pCustomization(), anchor, "", null);
                            }
                        }

                        @Override
                        public void onFailed(int code) {
                            if (PatchProxy.proxy(new Object[]{new Integer(code)}, this, changeQuickRedirect, false, 9272, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Every failure code is uploaded under the WYYXLogin tag before the
                            // user is shown anything.
                            UpLoadLogUtils.INSTANCE.upLoadLog("WYYXLogin",code,"login IM failed");
                            // Codes 408 and 415 show a dialog that can't be cancelled and has one
                            // button. Any other code is toasted as the bare number, so code 302
                            // shows the text 302.
                            if(code == 408 || code == 415){
                                new CommonDialog(context)
                                        .setMessage("连接超时，请切换网络(4G/wifi)尝试")
                                        .setRightClick("知道了", null)
                                        .setCancelAble(false)
                                        .show();
                            }else {
                                ToastUtil.toastLong(context, "" + code);
                            }
                        }

                        @Override
                        public void onException(Throwable exception) {
                            if (PatchProxy.proxy(new Object[]{exception}, this, changeQuickRedirect, false, 9273, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // The upload is wrapped so that an error thrown while reporting is
                            // dropped and never leaves the callback.
                            try {
                                UpLoadLogUtils.INSTANCE.upLoadLog("IMLogin", -1,exception.toString());
                            } catch (Exception e) {

                            }
                        }
                    };
            // The stored user response supplies the uid as the account and getHxpwd as the token.
            // With no response, both stay empty strings and the login is still attempted with
            // them.
            UserResponse userInfo = ImIn.INSTANCE.getUserResponse();
            String imAccount = "";
            String imToken = "";
            if(userInfo != null) {
                imAccount = userInfo.getUid();
                imToken = userInfo.getHxpwd();
            }
            NimUIKit.doLogin(new LoginInfo(imAccount, imToken),
                    callback);
        } else {
            // Same three-way choice as in onSuccess: the self chat, a peer chat titled from the
            // listener, or a peer chat titled from UserInfoCache.
            if(!(ImIn.INSTANCE.getUserInfo().getUid() + "").equals(account)) {
                if(myP2PMoreListener != null) {
                    myP2PMoreListener.setUserType(user_type);
                    NimUIKit.startChatting(context, account, SessionTypeEnum.P2P, getP2pCustomization(user_type), anchor, myP2PMoreListener.getInfo().name, myP2PMoreListener);
                } else {
                    NimUIKit.startChatting(context, account, SessionTypeEnum.P2P, getP2pCustomization(user_type), anchor, UserInfoCache.getInstance().getUser(account).getNickName(), myP2PMoreListener);
                }
            }else {
                NimUIKit.startChatting(context, account, SessionTypeEnum.P2P, getMyP2pCustomization(), anchor, "", null);
            }
        }
    }

    /**
     * 启动群聊界面
     *
     * @param context 上下文
     * @param teamId  群id
     */
    public static void startTeamSession(Context context, String teamId) {
        if (PatchProxy.proxy(new Object[]{context, teamId}, null, changeQuickRedirect, true, 9260, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Delegates with no anchor message and no listener.
        startTeamSession(context, teamId, null,null);
    }

    /**
     * 启动群聊界面
     *
     * @param context 上下文
     * @param teamId  群id
     * @param anchor  锚点消息
     */
    public static void startTeamSession(final Context context, final String teamId, final IMMessage anchor, final MyP2PMoreListener myP2PMoreListener) {
        if (PatchProxy.proxy(new Object[]{context, teamId, anchor, myP2PMoreListener}, null, changeQuickRedirect, true, 9261, new Class[]{Context.class, String.class, IMMessage.class, MyP2PMoreListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Team chats always use the shared team customization and an empty title.
        NimUIKit.startChatting(context, teamId, SessionTypeEnum.Team, getTeamCustomization(), anchor, "", myP2PMoreListener);
    }

    public static void startTeamSession(final Context context, final String teamId, final Class<? extends Activity> backToClass, final IMMessage anchor, final MyP2PMoreListener myP2PMoreListener) {
        if (PatchProxy.proxy(new Object[]{context, teamId, backToClass, anchor, myP2PMoreListener}, null, changeQuickRedirect, true, 9262, new Class[]{Context.class, String.class, Class.class, IMMessage.class, MyP2PMoreListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike the four-argument overload, this one hands backToClass and the anchor to
        // NimUIKit.startChatting, with no title and no listener.
        NimUIKit.startChatting(context, teamId, SessionTypeEnum.Team, getTeamCustomization(), backToClass, anchor);
    }

    // 此方法用于定义聊天界面"更多"区域的Action，聊天对象类型变化时重新创建
    private static SessionCustomization p2pCustomization;
    /**
     * Built on the first self chat and reused for the rest of the process. Unlike
     * p2pCustomization, it doesn't depend on the peer type.
     */
    private static SessionCustomization myP2pCustomization;
    /**
     * The parameter shadows the static field of the same name, so the field is reached as
     * SessionHelper.last_user_type. The cache is keyed only on the peer type. Calls with 2 and
     * then 2 return the same object, a following call with 3 rebuilds it, and a change in the
     * current user's own type alone doesn't rebuild it.
     */
    private static SessionCustomization getP2pCustomization(int last_user_type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(last_user_type)}, null, changeQuickRedirect, true, 9263, new Class[]{Integer.TYPE}, SessionCustomization.class);
        if (proxyResult.isSupported) {
            return (SessionCustomization) proxyResult.result;
        }
        if(SessionHelper.last_user_type != last_user_type) {
            SessionHelper.last_user_type = last_user_type;
            p2pCustomization = null;
            // This onActivityResult only defers to the base class. Unlike the self and team
            // customizations, it reacts to no request code.
            p2pCustomization = new SessionCustomization() {
                @Override
                public void onActivityResult(final Activity activity, int requestCode, int resultCode, Intent data) {
                    if (PatchProxy.proxy(new Object[]{activity, new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 9274, new Class[]{Activity.class, Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onActivityResult(activity, requestCode, resultCode, data);
                }

                @Override
                public MsgAttachment createStickerAttachment(String category, String item) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{category, item}, this, changeQuickRedirect, false, 9275, new Class[]{String.class, String.class}, MsgAttachment.class);
                    if (proxyResult.isSupported) {
                        return (MsgAttachment) proxyResult.result;
                    }
                    // Stickers picked in the chat become StickerAttachment messages, which
                    // registerViewHolders maps to MsgViewHolderSticker.
                    return new StickerAttachment(category, item);
                }
            };

            // A new list is built on each rebuild, with the image action always first.
            ArrayList<BaseAction> actions = new ArrayList<>();
            actions.add(new ImageAction());
            // Audio is added unless the peer type is -1, or the current user is type 1 and the
            // peer is type 1 or 3. For example: own type 1 with peer 2 adds it, own 1 with peer 3
            // doesn't, own 2 with peer 3 does, and any own type with peer -1 doesn't.
            if ((ImIn.INSTANCE.getUserInfo().getUser_type() != 1 || (last_user_type != 1 && last_user_type != 3)) && last_user_type != -1) {
                actions.add(new H5VideoActiom(AVChatType.AUDIO));
            }
            ImIn.INSTANCE.getGlobalInfo();

            // The order and red packet actions are offered only to peer type 2. The actions stay in
            // this order: image, then optional audio, then optional order and red packet, then help.
            if (last_user_type == 2) {
                actions.add(new OrderAction());
                actions.add(new RedPacketAction());
            }
            actions.add(new HelpAction());
            // Actions and withSticker are set only inside the rebuild branch. A cached
            // customization keeps the values it was built with until the peer type changes.
            p2pCustomization.actions = actions;
            p2pCustomization.withSticker = true;
        }
        return p2pCustomization;
    }

    /**
     * Built once on the first call. Later calls return the same object without rebuilding its
     * actions.
     */
    private static SessionCustomization getMyP2pCustomization() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9264, new Class[0], SessionCustomization.class);
        if (proxyResult.isSupported) {
            return (SessionCustomization) proxyResult.result;
        }
        if(myP2pCustomization == null) {
            myP2pCustomization = new SessionCustomization() {
                @Override
                public void onActivityResult(final Activity activity, int requestCode, int resultCode, Intent data) {
                    if (PatchProxy.proxy(new Object[]{activity, new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 9276, new Class[]{Activity.class, Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Only request code 4 with RESULT_OK is handled. A creation result carrying a
                    // non-empty team id opens that team chat from this activity and then finishes
                    // it, so the team screen takes the self chat's place. Any other reason, a null
                    // reason or an empty id leaves the activity open.
                    if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
                        String reason = data.getStringExtra("RESULT_EXTRA_REASON");
                        if (reason != null && reason.equals("RESULT_EXTRA_REASON_CREATE")) {
                            String  tid = data.getStringExtra("RESULET_EXTRA_DATA");
                            if(!TextUtils.isEmpty(tid)){
                                SessionHelper.startTeamSession(activity,tid);
                                activity.finish();
                            }
                        }
                    }
                }

                @Override
                public MsgAttachment createStickerAttachment(String category, String item) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{category, item}, this, changeQuickRedirect, false, 9277, new Class[]{String.class, String.class}, MsgAttachment.class);
                    if (proxyResult.isSupported) {
                        return (MsgAttachment) proxyResult.result;
                    }
                    return new StickerAttachment(category, item);
                }
            };

            ArrayList<BaseAction> actions = new ArrayList<>();
            // Audio and video call actions are added only on API level 14 and above. Below that,
            // the action list stays empty.
            if (Build.VERSION.SDK_INT >= 14) {
                actions.add(new AVChatAction(AVChatType.AUDIO));
                actions.add(new AVChatAction(AVChatType.VIDEO));
            }
            myP2pCustomization.actions = actions;
            myP2pCustomization.withSticker = true;
        }
        return myP2pCustomization;
    }

    private static SessionCustomization teamCustomization;
    /**
     * Built once, like the self customization. It never sets withSticker, so that keeps the
     * SessionCustomization default.
     */
    private static SessionCustomization getTeamCustomization() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9265, new Class[0], SessionCustomization.class);
        if (proxyResult.isSupported) {
            return (SessionCustomization) proxyResult.result;
        }
        if(teamCustomization == null) {
            teamCustomization = new SessionCustomization() {
                @Override
                public void onActivityResult(final Activity activity, int requestCode, int resultCode, Intent data) {
                    if (PatchProxy.proxy(new Object[]{activity, new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 9278, new Class[]{Activity.class, Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Request code 4 with RESULT_OK finishes the chat when the reason is dismiss
                    // or quit. A null reason or any other reason leaves it open.
                    if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
                        String reason = data.getStringExtra("RESULT_EXTRA_REASON");
                        if (reason != null && (reason.equals("RESULT_EXTRA_REASON_DISMISS") || reason.equals("RESULT_EXTRA_REASON_QUIT"))) {
                            activity.finish();
                        }
                    }
                }

                @Override
                public MsgAttachment createStickerAttachment(String category, String item) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{category, item}, this, changeQuickRedirect, false, 9279, new Class[]{String.class, String.class}, MsgAttachment.class);
                    if (proxyResult.isSupported) {
                        return (MsgAttachment) proxyResult.result;
                    }
                    return new StickerAttachment(category, item);
                }
            };

            ArrayList<BaseAction> actions = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= 14) {
                actions.add(new AVChatAction(AVChatType.AUDIO));
                actions.add(new AVChatAction(AVChatType.VIDEO));
            }
            teamCustomization.actions = actions;
        }
        return teamCustomization;
    }

    /**
     * 注册消息项布局
     */
    private static void registerViewHolders() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9266, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each call maps an attachment class to the view holder that renders messages carrying it.
        // CustomAttachmentReceivedSuccess and CustomAttachmentReceivedTimeout share
        // MsgViewHolderReceivedStatus, and DefaultCustomAttachment maps to the kit's
        // MsgViewHolderUnknown.
        NimUIKit.registerMsgItemViewHolder(AVChatAttachment.class, MsgViewHolderAVChat.class);
        NimUIKit.registerMsgItemViewHolder(CustomAttachment.class, MsgViewHolderDefCustom.class);
        NimUIKit.registerMsgItemViewHolder(StickerAttachment.class, MsgViewHolderSticker.class);
        NimUIKit.registerMsgItemViewHolder(CustomAttachmentTest.class, MsgViewHolderSendTest.class);
        NimUIKit.registerMsgItemViewHolder(CustomAttachmentEvaluate.class, MsgViewHolderEvaluate.class);
        NimUIKit.registerMsgItemViewHolder(CustomAttachConsult.class, MsgViewHolderConsult.class);
        NimUIKit.registerMsgItemViewHolder(CustomAttachmentRecommendAssistant.class, MsgViewHolderRecommendAssistant.class);

        NimUIKit.registerMsgItemViewHolder(CustomAttachRedPacket.class, MsgViewHolderRedPacket.class);
        NimUIKit.registerMsgItemViewHolder(CustomAttachmentRedStatus.class, MsgViewHolderRedStatus.class);
        NimUIKit.registerMsgItemViewHolder(CustomAttachReceivedMoney.class, MsgViewHolderReceivedMoney.class);
        NimUIKit.registerMsgItemViewHolder(CustomAttachmentReceivedSuccess.class, MsgViewHolderReceivedStatus.class);
        NimUIKit.registerMsgItemViewHolder(CustomAttachmentReceivedTimeout.class, MsgViewHolderReceivedStatus.class);
        NimUIKit.registerMsgItemViewHolder(DefaultCustomAttachment.class, MsgViewHolderUnknown.class);

        // Tip messages get their view holder through a separate registration that takes no
        // attachment class.
        NimUIKit.registerTipMsgViewHolder(MsgViewHolderTip.class);

        NimUIKit.registerMsgItemViewHolder(CustomAttachSubScriptTime.class, MsgViewHolderSubscriptTime.class);

        NimUIKit.registerMsgItemViewHolder(CustomAttachTipMsg.class,MsgViewHolderCustomTip.class);
        NimUIKit.registerMsgItemViewHolder(CustomAttachmentOrderStatus.class,MsgViewHolderOrderStatus.class);
        NimUIKit.registerMsgItemViewHolder(CustomAttachChatTipMsg.class,MsgViewHolderChatTip.class);

        //时间调整
        NimUIKit.registerMsgItemViewHolder(CustomAttachModifyTime.class, MsgViewHolderModifyTime.class);

        //红包
        NimUIKit.registerMsgItemViewHolder(CustomAttachmentPhoneCallRedPacket.class, MsgViewHolderPhoneCallRedPacket.class);

        //系统通知
        NimUIKit.registerMsgItemViewHolder(CustomAttachmentPhoneCallSystemNotice.class, MsgViewHolderPhoneCallSystemNotice.class);

    }

    /**
     * 会话界面点击事件响应处理，目前不做设置
     */
    private static void setSessionListener() {
    }

    /**
     * 注册消息转发过滤器
     */
    private static void registerMsgForwardFilter() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9267, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A true result from shouldIgnore marks the message as ignored for forwarding. The two
        // tests below run in order, and the first one that matches decides.
        NimUIKit.setMsgForwardFilter(new MsgForwardFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 9280, new Class[]{IMMessage.class}, Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return ((Boolean) proxyResult.result).booleanValue();
                }
                // Incoming messages whose attachment is still transferring or has failed are
                // ignored. Outgoing messages are never judged by attachment status.
                if (message.getDirect() == MsgDirectionEnum.In && (message.getAttachStatus() == AttachStatusEnum.transferring
                        || message.getAttachStatus() == AttachStatusEnum.fail)) {
                    return true;
                } else if (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() != null) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * 注册消息撤回过滤器
     */
    private static void registerMsgRevokeFilter() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9268, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // As with forwarding, true from shouldIgnore marks the message as ignored for revoking.
        NimUIKit.setMsgRevokeFilter(new MsgRevokeFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 9281, new Class[]{IMMessage.class}, Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return ((Boolean) proxyResult.result).booleanValue();
                }
                // AV chat records and red packet attachments are ignored by type first. Otherwise,
                // a message whose session id equals the DemoCache account is ignored, and a null
                // account skips that second test.
                if(message.getAttachment() != null && (message.getAttachment() instanceof AVChatAttachment || message.getAttachment() instanceof CustomAttachRedPacket)){
                    return true;
                } else if(DemoCache.getAccount() != null && DemoCache.getAccount().equals(message.getSessionId())) {
                    return true;
                }
                return false;
            }
        });
    }


    /*
     * ****************************** 更多功能 ******************************
     */

    // 标识码
    private static final int ACTION_HISTORY_QUERY = 0;
    private static final int ACTION_SEARCH_MESSAGE = 1;
    private static final int ACTION_CLEAR_MESSAGE = 2;

    private static NIMPopupMenu popupMenu;
    private static List<PopupMenuItem> menuItemList;

    /**
     * Builds a new list on each call with the history, search and clear items in that order, each
     * carrying its id, the account and the session type. The labels are read through DemoCache's
     * context rather than the context argument.
     */
    private static List<PopupMenuItem> getMoreMenuItems(Context context, String account, SessionTypeEnum sessionType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, account, sessionType}, null, changeQuickRedirect, true, 9269, new Class[]{Context.class, String.class, SessionTypeEnum.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<PopupMenuItem> menuItemList = new ArrayList<PopupMenuItem>();
        menuItemList.add(new PopupMenuItem(context, ACTION_HISTORY_QUERY, account, sessionType,
                DemoCache.getContext().getString(R.string.message_history_query)));
        menuItemList.add(new PopupMenuItem(context, ACTION_SEARCH_MESSAGE, account, sessionType,
                DemoCache.getContext().getString(R.string.message_search_title)));
        menuItemList.add(new PopupMenuItem(context, ACTION_CLEAR_MESSAGE, account, sessionType,
                DemoCache.getContext().getString(R.string.message_clear)));

        return menuItemList;
    }
    /**
     * Schedules the app's launch activity through AlarmManager and then ends the process. The
     * alarm has to be set before System.exit, because nothing after exit runs. A null context or a
     * missing launch intent only logs and leaves the process running.
     */
    private static void restartApp(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 9270, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            if (context != null) {
                // 获取启动的intent
                Intent intent = context.getPackageManager()
                        .getLaunchIntentForPackage(
                                ContextUtil.getPackageName());
                if (intent != null) {
                    // Used as the PendingIntent request code. FLAG_CANCEL_CURRENT cancels any
                    // matching PendingIntent that already exists before this one is created.
                    int mPendingIntentId = 223344;
                    // 获取PendingIntent
                    PendingIntent restartIntent = PendingIntent.getActivity(
                            context, mPendingIntentId,
                            intent, PendingIntent.FLAG_CANCEL_CURRENT);
                    // The alarm uses RTC at the current wall-clock time plus 100 ms. RTC doesn't
                    // wake a sleeping device, so the launch fires once the device is awake.
                    AlarmManager mgr = (AlarmManager) context
                            .getSystemService(Context.ALARM_SERVICE);
                    // 100毫秒后重启应用，然后退出程序
                    mgr.set(AlarmManager.RTC,
                            System.currentTimeMillis() + 100, restartIntent);
                    System.exit(0);
                } else {
                    LogUtil.d("not able to restart app,can not get restart intent");
                }
            } else {
                LogUtil.d("not able to restart app,context is null");
            }
        }catch(Exception e){
            // Any exception is logged with a fixed message only, without its details, and the
            // process keeps running.
            LogUtil.e("catch exception: ");
        }
    }
}
