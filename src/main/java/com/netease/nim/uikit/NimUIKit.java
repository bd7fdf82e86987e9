/*
 * Static holder of the chat kit's shared state. It keeps the application context and the providers
 * set by init, the account set after a NIM login, one avatar cache, the message filters, and the
 * customization of the last opened chat. The getters return whatever was stored, null until it is
 * set, so init must run before they are used. Each startChatting overload picks the team or
 * one-to-one chat screen from the session type and stores its customization in a static field read
 * back through getCustomization. The first overload also stores the more-actions listener in
 * DeliveryListener.
 */
package com.netease.nim.uikit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.contact.ContactProvider;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.activity.ChatUI;
import com.netease.nim.uikit.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.session.module.MsgForwardFilter;
import com.netease.nim.uikit.session.module.MsgRevokeFilter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderFactory;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

/**
 * 聊天组件入口：初始化、登录、打开聊天界面、注册消息项
 */
public class NimUIKit {
    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_ANCHOR = "anchor";
    public static final String EXTRA_BACK_TO_CLASS = "backToClass";

    private static Context context;
    private static String account;
    private static UserInfoProvider userInfoProvider;
    private static ContactProvider contactProvider;
    private static final ImageLoaderKit imageLoaderKit = new ImageLoaderKit();
    private static SessionCustomization customization;
    private static MsgForwardFilter msgForwardFilter;
    private static MsgRevokeFilter msgRevokeFilter;

    public static void init(Context appContext, UserInfoProvider userInfoProvider, ContactProvider contactProvider) {
        // Only the application context is kept, so this static field never holds on to an
        // activity.
        NimUIKit.context = appContext.getApplicationContext();
        NimUIKit.userInfoProvider = userInfoProvider;
        NimUIKit.contactProvider = contactProvider;
    }

    public static Context getContext() {
        return context;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        NimUIKit.account = account;
    }

    public static UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public static ContactProvider getContactProvider() {
        return contactProvider;
    }

    /** Logs in to NIM; on success the account becomes the UIKit's account. */
    public static void doLogin(LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        // On success the account is stored before the caller's callback runs, so getAccount
        // already returns the new account inside onSuccess. Failures and exceptions are passed
        // through unchanged and leave the previous account in place.
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                setAccount(param.getAccount());
                callback.onSuccess(param);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
            }
        });
    }

    public static ImageLoaderKit getImageLoaderKit() {
        return imageLoaderKit;
    }

    /**
     * Empties the avatar cache and resets the account, so getAccount returns null until the next
     * successful doLogin or setAccount.
     */
    public static void clearCache() {
        imageLoaderKit.clear();
        account = null;
    }

    /** 打开单聊/群聊界面 */
    public static void startChatting(Context context, String id, SessionTypeEnum sessionType, SessionCustomization customization,
                                     IMMessage anchor, String name, ChatUI.P2PMoreListener listener) {
        // The listener and the customization are static and overwritten by each call, so only the
        // chat opened last keeps its own. A null listener clears the previous one.
        DeliveryListener.setL(listener);
        NimUIKit.customization = customization;
        // Team sessions open TeamMessageActivity; every other session type, one-to-one included,
        // opens P2PMessageActivity.
        Class<? extends Activity> target = sessionType == SessionTypeEnum.Team ? TeamMessageActivity.class : P2PMessageActivity.class;
        Intent intent = new Intent(context, target);
        intent.putExtra(EXTRA_ACCOUNT, id);
        intent.putExtra(EXTRA_TYPE, sessionType);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_ANCHOR, anchor);
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** 打开群聊界面，返回时回到 backToClass */
    public static void startChatting(Context context, String id, SessionTypeEnum sessionType, SessionCustomization customization,
                                     Class<? extends Activity> backToClass, IMMessage anchor) {
        // This overload sends no name and leaves the DeliveryListener listener as the previous
        // call set it. Instead it adds the class to return to.
        NimUIKit.customization = customization;
        Intent intent = new Intent(context, sessionType == SessionTypeEnum.Team ? TeamMessageActivity.class : P2PMessageActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, id);
        intent.putExtra(EXTRA_TYPE, sessionType);
        intent.putExtra(EXTRA_ANCHOR, anchor);
        intent.putExtra(EXTRA_BACK_TO_CLASS, backToClass);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The customization of the chat opened last. */
    public static SessionCustomization getCustomization() {
        return customization;
    }

    /**
     * Only registers the pair with MsgViewHolderFactory; none of this class's own fields change.
     */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        MsgViewHolderFactory.register(attach, viewHolder);
    }

    public static void registerTipMsgViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
        MsgViewHolderFactory.registerTipMsgViewHolder(viewHolder);
    }

    /**
     * The filters are only stored here, and null means no filter is set. Readers get them back
     * through the getters.
     */
    public static void setMsgForwardFilter(MsgForwardFilter filter) {
        msgForwardFilter = filter;
    }

    public static MsgForwardFilter getMsgForwardFilter() {
        return msgForwardFilter;
    }

    public static void setMsgRevokeFilter(MsgRevokeFilter filter) {
        msgRevokeFilter = filter;
    }

    public static MsgRevokeFilter getMsgRevokeFilter() {
        return msgRevokeFilter;
    }
}
