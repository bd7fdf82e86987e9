/*
 * Shows a full-screen launch screen, asks for storage access and, once it is granted, sends the
 * user on to the main screen, login or an advert screen. requestPermission drives the flow: a
 * granted storage permission leads, sometimes after a one-time phone-state request, to init. init
 * starts a background fetch of global info, then either forwards an incoming ydl-user link to the
 * main screen at once or starts a two-second timer that opens it. The fetch result can send a
 * first-start user to login, cancelling that timer through unBindMain, while onStop and onRestart
 * cancel and reschedule it.
 */
package com.jalvitra.welreno.splash;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.WindowManager;

import com.jalvitra.welreno.MainActivity;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.ad.AdvertActivity;
import com.jalvitra.welreno.data.AppDataManager;
import com.jalvitra.welreno.router.AppIn;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welreno.common.tools.ToastUtil;
import com.welreno.router.RouterManager;
import com.welreno.user.ui.login.RegisterAndLoginActivity;
import com.welreno.ydlcommon.GlobalInfo;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.ThrowableConsumer;
import com.welreno.ydlcommon.router.YdlCommonOut;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class SplashActivity extends BaseActivity {
    /**
     * Static hook read by the PatchProxy checks at the top of the methods here; when a check
     * reports support, the call is dispatched through PatchProxy and the method's own body below
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onDestroy and read by jumpToGuide, so a fetch result that arrives after destruction
     * does not start the login screen.
     */
    private boolean isDestroy = false;
    /**
     * Handle of the two-second timer that opens the main screen; it stays null when init forwards
     * a link instead, and unBindMain disposes it without clearing the reference.
     */
    private Disposable jumpMainDisposable;
    /**
     * Filled by the global-info result only when this is not a first start; jumpAd opens the
     * advert screen only while it is non-null.
     */
    private GlobalInfo globalInfo = null;
    /**
     * Set by the fetch's error consumer; once true, jumpAd goes straight to the main screen
     * instead of the advert screen.
     */
    private boolean isNetWorkException = false;
    /**
     * Builds a plain explicit intent for this screen with no flags or extras added.
     */
    public static Intent newIntent(@NotNull Activity mContext){
        // When a replacement is registered for this static method, its result is returned in place
        // of the intent built below.
        if (PatchProxy.isSupport(new Object[]{mContext}, null, changeQuickRedirect, true, 984, new Class[]{Activity.class}, Intent.class)) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{mContext}, null, changeQuickRedirect, true, 984, new Class[]{Activity.class}, Intent.class);
            if (patchProxyResult.isSupported) {
                return (Intent) patchProxyResult.result;
            }
        }
        return new Intent(mContext,SplashActivity.class);
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initDataAndEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 985, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 985, new Class[0], Void.TYPE);

        } else {
        // Flags the launch as coming through this screen; jumpMain and jumpMain(Uri) set the same
        // flag again right before starting the main screen.
        MainActivity.isSplashActivity = true;
        initView();
        // The request is asynchronous, so init runs later from the permission callback rather than
        // from this method.
        requestPermission();
        // When the system only brought an existing task to the front, this extra instance closes
        // at once, although the permission request above has already been issued.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
            return;
        }
    }

    void init(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 986, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 986, new Class[0], Void.TYPE);

        } else {
        // The global-info fetch runs in the background alongside both the link branch and the
        // timer branch below.
        getGlobalInfo();
        Intent intent = getIntent();
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri url = intent.getData();
            if (url != null) {
                String u = url.toString();
                if (u.contains("ydl-user://")) {
                    if (u.contains("ydl-user://confide/home")) {
                        jumpMain(Uri.parse("ydl-user://confide/home"));
                    } else {
                        jumpMain(url);
                    }
                    // Returning here means no timer is scheduled, so jumpMainDisposable stays null
                    // on this path.
                    return;
                }
            }
        }
        // Two seconds after init, the main screen opens unless unBindMain disposes this timer
        // first. Both the first-start guide and onStop dispose it; onRestart starts it again.
        jumpMainDisposable = Observable.timer(2, TimeUnit.SECONDS).subscribe( (aLong) -> {
        if (PatchProxy.isSupport(new Object[]{aLong}, this, changeQuickRedirect, false, 998, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{aLong}, this, changeQuickRedirect, false, 998, new Class[]{Object.class}, Void.TYPE);

        } else {
            jumpMain();
        }
    });
            return;
        }
    }

    /**
     * requestEach emits one result per requested permission, and only storage is requested here,
     * so the callback runs once per call.
     */
    private void requestPermission() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 987, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 987, new Class[0], Void.TYPE);

        } else {
        RxPermissions rxPermissions= new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe( (permission) -> {
            if (PatchProxy.isSupport(new Object[]{permission}, this, changeQuickRedirect, false, 999, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{permission}, this, changeQuickRedirect, false, 999, new Class[]{Object.class}, Void.TYPE);

            } else {
            if (permission.granted) {
                // `permission.name` is granted.
                try {
                    // The stored setting records that the phone-state prompt was already shown, so
                    // the prompt appears at most once. When it is false, the phone-state answer is
                    // requested, the setting is marked true whether or not that permission was
                    // granted, and init follows.
                    if (RouterManager.INSTANCE.getUserRouter().getUserSetting().getPhoneStatusPermissionIsShow()) {
                        init();
                    } else {
                        rxPermissions.requestEach(Manifest.permission.READ_PHONE_STATE).subscribe( (per)-> {
                            if (PatchProxy.isSupport(new Object[]{per}, this, changeQuickRedirect, false, 1003, new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{per}, this, changeQuickRedirect, false, 1003, new Class[]{Object.class}, Void.TYPE);

                            } else {
                            RouterManager.INSTANCE.getUserRouter().getUserSetting().setPhoneStatusPermissionIsShow(true);
                            init();
                        }
        });
                    }
                } catch (Exception e) {
                    init();
                }

            } else if (permission.shouldShowRequestPermissionRationale) {
                requestPermission();
            } else {
                ToastUtil.toastLong(this, getString(R.string.need_storage_permission_hint));
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                finish();
            }
        }
    });
        }
    }

    /**
     * Fetches global info on the io scheduler and hands the result back on the main thread; errors
     * do not stop the timer, they only set isNetWorkException.
     */
    private void getGlobalInfo(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 988, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 988, new Class[0], Void.TYPE);

        } else {

            Observable observable = AppDataManager.INSTANCE.getHttp()
                    .getGlobalInfo()
                    .subscribeOn(Schedulers.io())
                    .compose(RxUtils.resultData());

            YdlCommonOut.Companion companion = YdlCommonOut.Companion;
            companion.getClass();
            // The shared store in YdlCommonOut is filled on the io thread, before observeOn moves
            // the rest of the chain to the main thread.
            observable.doOnNext((info) -> {
                    if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, 1001, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, 1001, new Class[]{Object.class}, Void.TYPE);

                    } else {
                        companion.setGlobalInfo((GlobalInfo) info);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((globalInfo) -> {
                    if (PatchProxy.isSupport(new Object[]{globalInfo}, this, changeQuickRedirect, false, 1002, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{globalInfo}, this, changeQuickRedirect, false, 1002, new Class[]{Object.class}, Void.TYPE);

                    } else {

                        //是否初次启动
                        if (AppIn.INSTANCE.isFirstStart()) {
                            jumpToGuide();
                        }else {
                            this.globalInfo = (GlobalInfo) globalInfo;
                        }
                        return;
                    }
            }, new ThrowableConsumer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void accept(@NotNull String s) {
                    if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 1004, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 1004, new Class[]{String.class}, Void.TYPE);

                    } else {
                        isNetWorkException = true;
                    }
                }
            });
        }
    }

    /**
     * Chooses among three outcomes: after a fetch error it opens the main screen; with info
     * present it cancels the timer and opens the advert screen with the info as the extra "info";
     * with neither it does nothing and the timer keeps running.
     */
    private void jumpAd(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 989, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 989, new Class[0], Void.TYPE);

        } else {
            if (this.isNetWorkException) {
                jumpMain();
            } else {
                if (this.globalInfo != null) {
                    unBindMain();
                    GlobalInfo info = this.globalInfo;
                    startActivity(new Intent(this, AdvertActivity.class).putExtra("info", info));
                    finish();
                }
            }
        }
    }

    /**
     * Shared end point of the timer path and jumpAd's error path: it starts the main screen with a
     * fade transition and closes this screen.
     */
    private void jumpMain(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 990, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 990, new Class[0], Void.TYPE);

        } else {
            MainActivity.isSplashActivity = true;
            MainActivity.start(this);
            overridePendingTransition(R.anim.activity_enter_alpha_anim, R.anim.activity_exit_alpha_anim);
            finish();
        }
    }

    /**
     * Same as jumpMain, but passes the deep-link uri to the main screen.
     */
    private void jumpMain(Uri uri){
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, 991, new Class[]{Uri.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, 991, new Class[]{Uri.class}, Void.TYPE);

        } else {
            MainActivity.isSplashActivity = true;
            MainActivity.start(this, uri);
            overridePendingTransition(R.anim.activity_enter_alpha_anim, R.anim.activity_exit_alpha_anim);
            finish();
        }
    }

    private void initView(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 992, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 992, new Class[0], Void.TYPE);

        } else {
            // Hides the status bar for this window only; initDataAndEvent calls this before the
            // permission request.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * The isDestroy check keeps a late fetch result from opening login, and unBindMain runs first
     * so the timer cannot also open the main screen.
     */
    public void jumpToGuide() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 993, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 993, new Class[0], Void.TYPE);

        } else if (!this.isDestroy) {
            this.unBindMain();
            this.jumpToLogin();
        }
    }

    private void jumpToLogin(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 994, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 994, new Class[0], Void.TYPE);

        } else {
            RegisterAndLoginActivity.Companion.startFromGuide(this, false, true);
            overridePendingTransition(R.anim.activity_enter_alpha_anim, R.anim.activity_exit_alpha_anim);
            finish();
        }
    }

    /**
     * The null check covers the link path and any call made before init has scheduled the timer.
     * dispose runs only on a live timer, and the reference is kept so onRestart can see that it
     * was disposed.
     */
    private void unBindMain(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 995, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 995, new Class[0], Void.TYPE);

        } else if (jumpMainDisposable != null) {
            Disposable px = jumpMainDisposable;
            if (!px.isDisposed()) {
                jumpMainDisposable.dispose();
            }
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 996, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 996, new Class[0], Void.TYPE);

        } else {
            super.onStop();
            // Leaving the splash cancels the pending jump to main; onRestart schedules it again.
            unBindMain();
        }
    }

    /**
     * A null timer is left alone, so returning to a screen that took the link path, or never
     * reached init, schedules nothing. The new timer calls jumpMain directly when it fires.
     */
    @Override
    public void onRestart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1005, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1005, new Class[0], Void.TYPE);

        } else {
            super.onRestart();
            // Coming back after onStop cancelled the two-second wait starts it again.
            if (jumpMainDisposable != null && jumpMainDisposable.isDisposed()) {
                jumpMainDisposable = Observable.timer(2, TimeUnit.SECONDS).subscribe((aLong) -> jumpMain());
            }
        }
    }

    /**
     * The flag is set after the parent's teardown and is read only by jumpToGuide.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 997, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 997, new Class[0], Void.TYPE);

        } else {
            super.onDestroy();
            isDestroy = true;
        }
    }
}
