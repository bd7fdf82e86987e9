/*
 * Runs the account settings screen. It shows a masked phone number, a password row labelled for
 * setting or changing, WeChat and QQ binding rows, an earpiece-mode toggle, links to notification
 * settings and the blacklist page, and logout. initDataAndEvent looks up the views, wires click
 * handlers, calls init for the toggle and labels, registers with EventBus, and asks the server
 * whether a password exists. onResume and onEvent read the shared user info in AppIn again and
 * refresh the rows. Binding runs a UMeng OAuth flow and then sends openid and unionid through
 * UserHttp, while unbinding passes a confirm dialog, sometimes a second warning, and a server
 * call. Each successful change updates both the AppIn flags and the row text, and most methods
 * first ask PatchProxy whether a redirect handles the call.
 */
package com.jalvitra.welreno.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.jalvitra.welreno.AppConstants;
import com.jalvitra.welreno.NotificationsSettingActivity;
import com.jalvitra.welreno.PwdCheckActivity;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.router.AppIn;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.welreno.common.tools.ToastUtil;
import com.welreno.im.router.ImIn;
import com.welreno.user.LoginUtils;
import com.welreno.user.http.LoginApiRequestUtil;
import com.welreno.user.http.UserHttp;
import com.welreno.user.http.UserHttpImpl;
import com.welreno.user.http.request.BindQQ;
import com.welreno.user.http.request.BindWX;
import com.welreno.user.http.request.UnBindThirdLoginParam;
import com.welreno.user.http.response.ChcekPhoneResponeBean;
import com.welreno.user.ui.login.RegisterAndLoginActivity;
import com.welreno.user.ui.login.VerificationCodeActivity;
import com.welreno.ydlcommon.YdlBuryPointUtil;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.dialog.CommonDialog;
import com.welreno.ydlcommon.event.RefreshRecentContactListEvent;
import com.welreno.ydlcommon.event.UpdateBindStatusEvent;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;
import com.welreno.ydlcommon.http.BaseResponse;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.ThrowableConsumer;
import com.welreno.ydlcommon.remind.ToastHelper;
import com.welreno.ydlcommon.router.YdlCommonOut;
import com.welreno.ydlcommon.utils.SharedPreferencesEditor;
import com.welreno.ydlcommon.view.JumpTextView;
import com.welreno.ydlcommon.view.RoundCornerButton;
import com.welreno.ydlcommon.view.TitleBar;

import de.greenrobot.event.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 账户设置
 */
public class AccountSettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static redirect handle passed to each PatchProxy.proxy call in this class's own methods;
     * each anonymous listener below declares a separate one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The two strings changeEarMode writes under the "EarMode" preference key; initEarMode counts
     * only "1" and "2" as a stored choice.
     */
    private static final String OPEN = "1";
    private static final String CLOSE = "2";
    private String EAR_MODE = "0";

    /**
     * Assigned in initDataAndEvent; bindQQ, bindWx and unbindThirdLogin dereference it, so they
     * may only run after that setup.
     */
    private UserHttp userHttp;

    @Override
    public int layoutResId() {
        return R.layout.activity_account_setting;
    }

    @Override
    public void initDataAndEvent() {
        // When PatchProxy reports the call as supported, the whole body is skipped and the method
        // returns; the same guard heads the other methods.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 479, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The title bar id comes from com.welreno.av.R, while every other view here uses this
        // module's R.
        tb_title = (TitleBar) findViewById(com.welreno.av.R.id.tb_title);
        jtv_phone = (JumpTextView) findViewById(R.id.jtv_phone);
        jtv_change_password = (JumpTextView) findViewById(R.id.jtv_change_password);
        ll_change_password = (LinearLayout) findViewById(R.id.ll_change_password);
        person_notify_setting = (JumpTextView) findViewById(R.id.person_notify_setting);
        person_black_setting = (JumpTextView) findViewById(R.id.person_black_setting);
        tb_eare = (ToggleButton) findViewById(R.id.tb_eare);
        jtv_wechat = (JumpTextView) findViewById(R.id.jtv_wechat);
        jtv_qq = (JumpTextView) findViewById(R.id.jtv_qq);
        rcb_exit = (RoundCornerButton) findViewById(R.id.rcb_exit);

        // Every clickable row plus the exit button routes to onClick; the ear toggle gets its own
        // change listener in init instead.
        jtv_phone.setOnClickListener(this);
        jtv_change_password.setOnClickListener(this);
        jtv_wechat.setOnClickListener(this);
        jtv_qq.setOnClickListener(this);
        rcb_exit.setOnClickListener(this);
        person_notify_setting.setOnClickListener(this);
        person_black_setting.setOnClickListener(this);
        // init dereferences the views found above, so it must run after the findViewById calls.
        init();
        // Registration lets onEvent(UpdateBindStatusEvent) refresh the rows; onDestroy unregisters
        // to balance it.
        EventBus.getDefault().register(this);
        // Must be set before any bind or unbind call, all of which go through userHttp.
        userHttp = UserHttpImpl.Companion.getInstance();
        initEarMode();
        // Last step, because it shows a progress dialog and starts a network request that later
        // writes to jtv_change_password.
        getPasswordData();
    }

    /**
     * Asks the server whether the current phone has a password and relabels the password row; a
     * null response, a missing payload or an error all fall back to the set label.
     */
    private void getPasswordData() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 480, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // With no phone or no country code, no request is made, so the row keeps the text it
        // already has.
        if (TextUtils.isEmpty(AppIn.INSTANCE.getUserInfo().getPhone())
                || TextUtils.isEmpty(AppIn.INSTANCE.getUserInfo().getCountry_code())) {
            return;
        }
        showProgressDialog();
        LoginApiRequestUtil.Companion
                .checkPhoneStatus(
                        AppIn.INSTANCE.getUserInfo().getPhone(),
                        AppIn.INSTANCE.getUserInfo().getCountry_code())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The subscriber receives an untyped object, so the response is cast to the
                    // expected bean here.
                    BaseResponse<ChcekPhoneResponeBean> response = (BaseResponse<ChcekPhoneResponeBean>) o;
                    dismissProgressDialog();
                    if (null == response || null == response.data) {
                        hasPassword(false);
                        return;
                    }
                    // Only hasPwd == 1 counts as having a password; for example 0 or 2 both lead
                    // to the set label.
                    if (response.data.getHasPwd() == 1) {
                        hasPassword(true);
                    } else {
                        hasPassword(false);
                    }
                }, new ThrowableConsumer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(@NotNull String s) {
                        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 508, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Errors close the dialog and fall back to the set label, the same as an
                        // empty response.
                        dismissProgressDialog();
                        hasPassword(false);
                    }
                });
    }

    /**
     * Shows "去修改" (change) when a password exists and "去设置" (set) otherwise; onClick does not read
     * this label, so the text alone decides nothing about navigation.
     */
    private void hasPassword(boolean flag) {
        if (PatchProxy.proxy(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 481, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (flag) {
            jtv_change_password.setRightText("去修改");
        } else {
            jtv_change_password.setRightText("去设置");
        }
    }

    /**
     * Applies a default only when no earlier choice is stored: any preference value other than "1"
     * or "2" (including none) turns ear mode off in the IM module. The preference is left
     * unwritten.
     */
    private void initEarMode() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 482, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        String earMode = SharedPreferencesEditor.getString("EarMode");
        if ("1".equals(earMode) || "2".equals(earMode)) {
            return;
        }
        ImIn.INSTANCE.updateEarMode(false);
    }

    /**
     * Persists the toggle state as OPEN ("1") or CLOSE ("2") so that initEarMode treats it as an
     * explicit choice next time.
     */
    private void changeEarMode(boolean isChecked) {
        if (PatchProxy.proxy(new Object[]{new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 483, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        SharedPreferencesEditor.putString("EarMode", isChecked ? OPEN : CLOSE);
    }

    /**
     * Installs the ear-mode listener and fills the phone, password, QQ and WeChat rows from
     * AppIn's cached user info.
     */
    void init() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 484, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Android calls this listener both on user taps and when onResume calls setChecked with a
        // different state. Each call pushes the state to the IM module and stores it in
        // preferences.
        tb_eare.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            ImIn.INSTANCE.updateEarMode(isChecked);
            changeEarMode(isChecked);
        });
        // isNullString masks the middle digits or returns the not-bound text.
        jtv_phone.setRightText(isNullString(AppIn.INSTANCE.getUserInfo().getPhone()));
        // The password row is hidden when no phone is stored, because changing a password needs
        // the phone for verification.
        if (TextUtils.isEmpty(AppIn.INSTANCE.getUserInfo().getPhone())) {
            ll_change_password.setVisibility(View.GONE);
        } else {
            ll_change_password.setVisibility(View.VISIBLE);
        }
        // QQ 绑定入口只在 android 开头的渠道显示
        if (YdlCommonOut.Companion.getChannelName().startsWith("android")) {
            jtv_qq.setVisibility(View.VISIBLE);
            // A bind flag of 0 means not bound; any other value shows "已绑定" (bound). On channels
            // not starting with "android" the QQ row keeps its layout visibility and text.
            if (AppIn.INSTANCE.getUserInfo().getBind_qq() == 0) {
                jtv_qq.setRightText("未绑定");
            } else {
                jtv_qq.setRightText("已绑定");
            }
        }
        // The WeChat row is labelled on every channel.
        if (AppIn.INSTANCE.getUserInfo().getBind_weixin() == 0) {
            jtv_wechat.setRightText("未绑定");
        } else {
            jtv_wechat.setRightText("已绑定");
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 485, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Closes any progress dialog still open from a pending request as the screen goes away.
        dismissProgressDialog();
        // Pairs with the register call in initDataAndEvent; skipping it would keep delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers UpdateBindStatusEvent to this method by its name. It repeats init's row
     * refresh but sets the QQ text on every channel and does not change QQ row visibility.
     */
    public void onEvent(UpdateBindStatusEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 486, new Class[]{UpdateBindStatusEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        jtv_phone.setRightText(isNullString(AppIn.INSTANCE.getUserInfo().getPhone()));
        if (TextUtils.isEmpty(AppIn.INSTANCE.getUserInfo().getPhone())) {
            ll_change_password.setVisibility(View.GONE);
        } else {
            ll_change_password.setVisibility(View.VISIBLE);
        }
        if (AppIn.INSTANCE.getUserInfo().getBind_qq() == 0) {
            jtv_qq.setRightText("未绑定");
        } else {
            jtv_qq.setRightText("已绑定");
        }
        if (AppIn.INSTANCE.getUserInfo().getBind_weixin() == 0) {
            jtv_wechat.setRightText("未绑定");
        } else {
            jtv_wechat.setRightText("已绑定");
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 487, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each branch reads AppIn at click time, so it sees flags updated by earlier binds and
        // unbinds on this screen.
        switch (v.getId()) {
            case R.id.jtv_phone://修改手机号
                // Logged in with no phone, or not logged in at all, opens phone binding; only a
                // logged-in user with a phone goes to PwdCheckActivity.
                if (AppIn.INSTANCE.isLogin()) {
                    if (TextUtils.isEmpty(AppIn.INSTANCE.getUserInfo().getPhone())) {
                        bindPhone();
                    } else {
                        startActivity(new Intent(AccountSettingActivity.this, PwdCheckActivity.class));
                    }
                } else {
                    bindPhone();
                }
                break;
            case R.id.jtv_change_password:
                // Only a logged-in user without a phone is stopped with a toast; every other case,
                // including logged out, goes to changePassword.
                if (AppIn.INSTANCE.isLogin()) {
                    if (TextUtils.isEmpty(AppIn.INSTANCE.getUserInfo().getPhone())) {
                        ToastUtil.toastShort(this, "未绑定手机号，无法修改密码");
                    } else {
                        changePassword();
                    }
                } else {
                    changePassword();
                }
                break;
            case R.id.person_notify_setting://通知设置
                startActivity(new Intent(AccountSettingActivity.this, NotificationsSettingActivity.class));
                break;
            case R.id.person_black_setting://黑名单
                // Opens the blacklist web page at the address AppConstants provides, with null for
                // the second H5Params argument.
                H5Params h5Params = new H5Params(AppConstants.Companion.getMy_BLACK(),null);
                NewH5Activity.start(this, h5Params);
                break;
            case R.id.jtv_wechat:
                // Flag 0 starts OAuth binding; any other value asks to unbind, with type 1
                // standing for WeChat throughout the unbind path.
                if (AppIn.INSTANCE.getUserInfo().getBind_weixin() == 0) {
                    bindWx();
                } else {
                    showEnsureDialog(1);
                }
                break;
            case R.id.jtv_qq:
                // Same as WeChat, but type 2 marks QQ for showEnsureDialog and unbindThirdLogin.
                if (AppIn.INSTANCE.getUserInfo().getBind_qq() == 0) {
                    bindQQ();
                } else {
                    showEnsureDialog(2);
                }
                break;
            case R.id.rcb_exit://退出
                LogOut();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 488, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so it can finish the OAuth flows that bindQQ and bindWx
        // start with doOauthVerify.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Logs out and closes the screen.
     */
    private void LogOut() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 489, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // finish() only schedules the close, so the steps below still run in this call.
        finish();
        // Clears the cached user so later AppIn reads no longer see this account.
        AppIn.INSTANCE.setUserInfo(null);
        LoginUtils.logout();
        YdlBuryPointUtil.reLogin();
        // Tells listeners to refresh the recent contact list after logout.
        EventBus.getDefault().post(new RefreshRecentContactListEvent());

    }

    /**
     * Starts QQ OAuth. On success it sends the returned ids to the server and marks QQ bound. The
     * progress dialog shown first stays up until one of the callbacks below dismisses it.
     */
    private void bindQQ() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 490, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        showProgressDialog("绑定QQ中...");
        UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.QQ, new UMAuthListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // The request is sent only when PatchProxy does not take the call and the auth
                // data map is non-null.
                if (!PatchProxy.proxy(new Object[]{share_media, new Integer(i), map}, this, changeQuickRedirect, false, 509, new Class[]{SHARE_MEDIA.class, Integer.TYPE, Map.class}, Void.TYPE).isSupported && null != map) {
                    // openid and unionid come from the OAuth map; a missing key gives null, which
                    // BindQQ receives unchanged.
                    userHttp.bindQQ(new BindQQ(map.get("openid"), map.get("unionid")))
                            .compose(RxUtils.resultData())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(o -> {
                                dismissProgressDialog();
                                // The cached flag is set before the label so that onClick's next
                                // QQ check takes the unbind path.
                                AppIn.INSTANCE.getUserInfo().setBind_qq(1);
                                jtv_qq.setRightText("已绑定");
                                ToastUtil.toastShort(AccountSettingActivity.this, "绑定成功");
                            }, new ThrowableConsumer() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void accept(@NotNull String s) {
                                    if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 513, new Class[]{String.class}, Void.TYPE).isSupported) {
                                        dismissProgressDialog();
                                        ToastHelper.Companion.show(s);
                                    }
                                }
                            });
                    // The stored authorization is deleted right after the bind request is
                    // subscribed, without waiting for the server reply; this same listener is
                    // passed as the callback.
                    UMShareAPI.get(AccountSettingActivity.this).deleteOauth(AccountSettingActivity.this, SHARE_MEDIA.QQ, this);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (!PatchProxy.proxy(new Object[]{share_media, new Integer(i), throwable}, this, changeQuickRedirect, false, 510, new Class[]{SHARE_MEDIA.class, Integer.TYPE, Throwable.class}, Void.TYPE).isSupported) {
                    dismissProgressDialog();
                    // Shows the error's message text directly as the toast.
                    ToastUtil.toastShort(AccountSettingActivity.this, throwable.getMessage());
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (!PatchProxy.proxy(new Object[]{share_media, new Integer(i)}, this, changeQuickRedirect, false, 511, new Class[]{SHARE_MEDIA.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    // Cancelling only closes the dialog; the row and flags stay unchanged.
                    dismissProgressDialog();
                }
            }
        });
    }

    /**
     * Same flow as bindQQ for WeChat: OAuth, then a BindWX request with the ids, then the bound
     * flag and label on success.
     */
    private void bindWx() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 491, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        showProgressDialog("绑定微信中...");
        UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (!PatchProxy.proxy(new Object[]{share_media, new Integer(i), map}, this, changeQuickRedirect, false, 514, new Class[]{SHARE_MEDIA.class, Integer.TYPE, Map.class}, Void.TYPE).isSupported && null != map) {
                    String openid = map.get("openid");
                    String unionid = map.get("unionid");
                    userHttp.bindWX(new BindWX(openid, unionid))
                            .compose(RxUtils.resultData())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(o -> {
                                dismissProgressDialog();
                                // Updating AppIn here makes onClick and checkUnbind see WeChat as
                                // bound.
                                AppIn.INSTANCE.getUserInfo().setBind_weixin(1);
                                jtv_wechat.setRightText("已绑定");
                                ToastUtil.toastShort(AccountSettingActivity.this, "绑定成功");
                            }, new ThrowableConsumer() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void accept(@NotNull String s) {
                                    if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 518, new Class[]{String.class}, Void.TYPE).isSupported) {
                                        dismissProgressDialog();
                                        ToastHelper.Companion.show(s);
                                    }
                                }
                            });
                    // As in bindQQ, the WeChat authorization is deleted as soon as the bind
                    // request is subscribed.
                    UMShareAPI.get(AccountSettingActivity.this).deleteOauth(AccountSettingActivity.this, SHARE_MEDIA.WEIXIN, this);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (!PatchProxy.proxy(new Object[]{share_media, new Integer(i), throwable}, this, changeQuickRedirect, false, 515, new Class[]{SHARE_MEDIA.class, Integer.TYPE, Throwable.class}, Void.TYPE).isSupported) {
                    dismissProgressDialog();
                    ToastUtil.toastShort(AccountSettingActivity.this, throwable.getMessage());
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (!PatchProxy.proxy(new Object[]{share_media, new Integer(i)}, this, changeQuickRedirect, false, 516, new Class[]{SHARE_MEDIA.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    dismissProgressDialog();
                }
            }
        });
    }

    /**
     * Asks the user to confirm an unbind. type 1 shows the WeChat text and any other value the QQ
     * text; the dialog can be cancelled.
     */
    private void showEnsureDialog(int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 492, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String message;
        if (type == 1) {
            message = "您确认要解绑微信？";
        } else {
            message = "您确认要解绑QQ？";
        }
        // The left button only closes the dialog; the right one passes the same type on to
        // checkUnbind.
        CommonDialog.create(this)
                .setMessage(message)
                .setLeftOnclick("取消", v -> {
                })
                .setRightClick("确认", v -> {
                    checkUnbind(type);
                })
                .setCancelAble(true)
                .show();
    }

    /**
     * Decides whether a warning is needed. With a phone bound it unbinds at once. Without one, it
     * counts flags equal to 1: WeChat 1 and QQ 0 gives 1, so noticeDialog warns; both 1 gives 2,
     * so it unbinds directly.
     */
    private void checkUnbind(int type) {
        if (!PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 493, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            if (TextUtils.isEmpty(AppIn.INSTANCE.getUserInfo().getPhone())) {
                int unBindNumber = 0;
                if (AppIn.INSTANCE.getUserInfo().getBind_weixin() == 1) {
                    unBindNumber++;
                }
                if (AppIn.INSTANCE.getUserInfo().getBind_qq() == 1) {
                    unBindNumber++;
                }
                if (unBindNumber != 2) {
                    noticeDialog(type);
                } else {
                    unbindThirdLogin(type);
                }
            } else {
                unbindThirdLogin(type);
            }
        }
    }

    /**
     * Warns that, with no phone bound, unbinding clears the account information; only the confirm
     * button goes on to unbindThirdLogin.
     */
    private void noticeDialog(int type) {
        if (!PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 494, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            CommonDialog.create(this)
                    .setMessage("由于您账号未绑定手机号，取消绑定后账号信息将被清除，确认要解绑？")
                    .setLeftOnclick("取消", v -> {
                    })
                    .setRightClick("确认", v -> {
                        unbindThirdLogin(type);
                    }).setCancelAble(true)
                    .show();
        }
    }


    /**
     * Sends the unbind request for the given type. On code 200 it clears the matching bind flag
     * and label; any other code shows the server message.
     */
    private void unbindThirdLogin(int type) {
        if (!PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 495, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            UnBindThirdLoginParam unBindThirdLoginParam =
                    new UnBindThirdLoginParam();
            // The type from onClick goes to the server unchanged: 1 for WeChat, 2 for QQ.
            unBindThirdLoginParam.type = type;
            showProgressDialog();
            userHttp.unBindThirdLogin(unBindThirdLoginParam)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        BaseResponse<String> response = (BaseResponse) o;
                        dismissProgressDialog();
                        // Only code 200 counts as success; any other code shows the response
                        // message instead.
                        if (null == response || response.code != 200) {
                            ToastUtil.toastShort(response.msg);
                        } else {
                            ToastUtil.toastShort("解绑成功");
                            // type 1 resets WeChat; every other type resets QQ, matching the bind
                            // flags onClick checks.
                            if (type == 1) {
                                AppIn.INSTANCE.getUserInfo().setBind_weixin(0);
                                jtv_wechat.setRightText("未绑定");
                            } else {
                                AppIn.INSTANCE.getUserInfo().setBind_qq(0);
                                jtv_qq.setRightText("未绑定");
                            }
                        }
                    }, new ThrowableConsumer() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void accept(@NotNull String s) {
                            // Network or parse failures close the dialog and toast the message;
                            // rows and flags stay as they were.
                            if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 519, new Class[]{String.class}, Void.TYPE).isSupported) {
                                dismissProgressDialog();
                                ToastUtil.toastShort(s);
                            }
                        }
                    });
        }
    }



    /**
     * Reuses the verification-code screen in its forget-password mode with the cached phone and
     * country code, for both setting and changing the password.
     */
    private void changePassword() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 496, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        VerificationCodeActivity.Companion.start(
                this,
                AppIn.INSTANCE.getUserInfo().getPhone(),
                AppIn.INSTANCE.getUserInfo().getCountry_code(),
                VerificationCodeActivity.Companion.getSTATUS_FORGET_PWD());
    }

    /**
     * Opens the register/login screen with true as its flag; any resulting binding reaches this
     * screen through onResume or UpdateBindStatusEvent.
     */
    private void bindPhone() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 497, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        RegisterAndLoginActivity.Companion.start(this, true);
    }

    /**
     * Returns the not-bound text for null or empty input; otherwise each character at index 3 to 5
     * becomes "*". For example "12345678901" gives "123***78901", and the shorter "12345" gives
     * "123**".
     */
    private String isNullString(String pphone) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pphone}, this, changeQuickRedirect, false, 498, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String phone = null;
        if (TextUtils.isEmpty(pphone)) {
            phone = "未绑定";
        } else {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < pphone.length(); i++) {
                // Only indexes 3 to 5 are masked, so strings of three characters or fewer come
                // back unchanged.
                if (i >= 3 && i <= 5) {
                    buffer.append("*");
                } else {
                    buffer.append(pphone.charAt(i));
                }
            }
            phone = buffer.toString();
        }

        return phone;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 499, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Refreshes the phone text on each resume so a number bound on another screen shows on
        // return.
        jtv_phone.setRightText(isNullString(AppIn.INSTANCE.getUserInfo().getPhone()));
        // Setting the toggle here fires the listener from init when the state changes, which also
        // writes the EarMode preference.
        if (ImIn.INSTANCE.getEarModeIsOpen()) {
            tb_eare.setChecked(true);
        } else {
            tb_eare.setChecked(false);
        }
        // Here the password row's visibility comes from AppIn.isBindPhone, while init and onEvent
        // test whether the phone string is empty.
        if (AppIn.INSTANCE.isBindPhone()) {
            ll_change_password.setVisibility(View.VISIBLE);
        } else {
            ll_change_password.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        // Only calls through to the superclass after the redirect check.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 500, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
    }

    //region view
    TitleBar tb_title;
    /**
     * These views are assigned in initDataAndEvent and stay null until then, so init, onResume and
     * the click handlers depend on it having run.
     */
    JumpTextView jtv_phone;
    JumpTextView jtv_change_password;
    LinearLayout ll_change_password;
    JumpTextView person_notify_setting;
    JumpTextView person_black_setting;
    ToggleButton tb_eare;
    JumpTextView jtv_wechat;
    JumpTextView jtv_qq;
    RoundCornerButton rcb_exit;
    //endregion
}
