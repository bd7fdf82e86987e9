/*
 * Shows a full-screen launch ad, then hands off to MainActivity. When the intent carries a
 * GlobalInfo under "info", showAd loads the ad image and runs a short countdown whose completion
 * opens the main screen. Tapping the image or the skip area cancels the countdown first. Without
 * that extra, the activity goes straight to the main screen. The exit paths log an event with the
 * current user id where there is one, start MainActivity with a fade transition and finish this
 * activity. Stopping the activity disposes the countdown, and restarting it jumps to the main
 * screen.
 */
package com.jalvitra.welreno.ad;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvitra.welreno.MainActivity;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.router.AppIn;
import com.obtenia.ydl_image.manager.YDLImageCacheManager;
import com.welreno.router.user.UserResponse;
import com.welreno.ydlcommon.GlobalInfo;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.data.ShareData;
import com.welreno.ydlcommon.router.YdlCommonOut;
import com.welreno.ydlcommon.tool.BuryPointUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AdvertActivity extends BaseActivity {

  private ImageView ivSplash;
  private LinearLayout llAdv;
  private TextView tvAdNum;
  private Disposable adDisposable;

  @Override
  public int layoutResId() {
    return R.layout.activity_ad;
  }

  @Override
  public void initDataAndEvent() {
    MainActivity.isSplashActivity = true;
    ivSplash = (ImageView) findViewById(R.id.iv_splash);
    llAdv = (LinearLayout) findViewById(R.id.ll_adv);
    tvAdNum = (TextView) findViewById(R.id.tv_adver_num);
    initView();
    initData();
    /**
     * 如果当前不是任务栈顶activity，则关闭当前Activity
     */
    if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
      finish();
    }
  }

  private void initView() {
    //设置全屏
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    YdlCommonOut.Companion.getChannelName();
  }

  private void initData() {
    // Only an intent with the "info" extra shows the ad. Otherwise the user is forwarded
    // immediately.
    if(getIntent()!=null && getIntent().hasExtra("info")) {
      GlobalInfo info = (GlobalInfo) getIntent().getSerializableExtra("info");
      showAd(info);
    }else {
      jumpMain();
    }
  }

  public void showAd(GlobalInfo info) {
    llAdv.setVisibility(View.VISIBLE);

    // The image loads only while the activity is not finishing and a non-empty image_url is
    // present.
    if (!isFinishing()) {
      if (info != null && info.info!=null && info.info.startingPage!=null && !
          TextUtils.isEmpty(info.info.startingPage.image_url)) {
            YDLImageCacheManager.showImage(this, info.info.startingPage.image_url, ivSplash);
        }
    }

    // interval(0, 1s) with take(2) emits 0 and then 1, which map turns into "2" and "1". The
    // stream completes right after the second tick, about one second in, and that completion opens
    // the main screen.
    adDisposable = Observable.interval(0, 1, TimeUnit.SECONDS) //立即开始，间隔一秒
        .subscribeOn(Schedulers.computation())
        .take(2) //设置循环次数
        .map(new Function() {
          @Override
          public Object apply(Object aLong) throws Exception {
            return String.valueOf(2 - (long) aLong);
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer() {
          @Override
          public void accept(Object val) throws Exception {
            tvAdNum.setText((String) val);
          }
        }, new Consumer() {

          @Override
          public void accept(Object throwable) throws Exception {

          }
        }, new Action() {
          // This is the path where the countdown runs out with no tap, logged as a silent startup.
          @Override
          public void run() throws Exception {
            String uid = "";
            UserResponse.UserInfo userInfo = AppIn.INSTANCE.getUserInfo();
            if(userInfo != null){
              uid = userInfo.getUid();
            }
            BuryPointUtils.getInstance().createMap().put("startup_page_silent",uid).burryPoint("startup_page_silent");
            MainActivity.isSplashActivity = true;
            MainActivity.start(AdvertActivity.this);
            overridePendingTransition(R.anim.activity_enter_alpha_anim, R.anim.activity_exit_alpha_anim);
            finish();
          }
        });

    ivSplash.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Disposing first stops the countdown's completion action from also starting MainActivity.
        adDisposable.dispose();
        String uid = "";
        UserResponse.UserInfo userInfo = AppIn.INSTANCE.getUserInfo();
        if(userInfo != null){
          uid = userInfo.getUid();
        }
        BuryPointUtils.getInstance().createMap().put("startup_page_click",uid).burryPoint("startup_page_click");
        // When the page data is missing, null is passed, which adJump treats as a plain jump to
        // the main screen.
        if (info != null && info.info != null && info.info.startingPage != null) {
          adJump(info.info.startingPage.link_type, info.info.startingPage);
        } else {
          adJump(null, null);
        }
      }
    });

    llAdv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Skipping cancels the countdown for the same reason as the image tap, then opens the main
        // screen directly.
        adDisposable.dispose();
        String uid = "";
        UserResponse.UserInfo userInfo = AppIn.INSTANCE.getUserInfo();
        if(userInfo != null){
          uid = userInfo.getUid();
        }
        BuryPointUtils.getInstance().createMap().put("startup_page_skip",uid).burryPoint("startup_page_skip");
        MainActivity.isSplashActivity = true;
        MainActivity.start(AdvertActivity.this);
        overridePendingTransition(R.anim.activity_enter_alpha_anim, R.anim.activity_exit_alpha_anim);
        finish();
      }
    });
  }

  private void jumpMain() {
    MainActivity.isSplashActivity = true;
    MainActivity.start(AdvertActivity.this);
    overridePendingTransition(R.anim.activity_enter_alpha_anim, R.anim.activity_exit_alpha_anim);
    finish();
  }

  /**
   * The countdown was disposed in onStop, so nothing would move on by itself. Coming back
   * therefore forwards straight to the main screen.
   */
  @Override
  public void onRestart() {
    super.onRestart();
    MainActivity.start(this);
    overridePendingTransition(R.anim.activity_enter_alpha_anim, R.anim.activity_exit_alpha_anim);
    finish();
  }

  /**
   * An empty or null link type opens the main screen. A non-empty type reads the share fields from
   * info, which the image tap supplies together with the type.
   */
  private void adJump(String type, GlobalInfo.GlobalData.StartingPage info) {
    MainActivity.isSplashActivity = true;
    if (TextUtils.isEmpty(type)) {
      MainActivity.start(AdvertActivity.this);
      overridePendingTransition(R.anim.activity_enter_alpha_anim, R.anim.activity_exit_alpha_anim);
      finish();
    } else {
      new ShareData(info.share_url, info.title, info.image_url, info.desc);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // The countdown exists only if showAd ran, so it may still be null here when the activity
    // jumped straight to the main screen.
    if(adDisposable != null && !adDisposable.isDisposed()) {
      adDisposable.dispose();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }
}
