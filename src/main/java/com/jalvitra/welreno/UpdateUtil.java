/*
 * Checks whether the app needs an update. setUpdateListener stores a listener and at once requests
 * the upgrade info, which arrives on the main thread either as version data or as a failure that
 * also shows a toast. needUpdate compares a server version string with the installed version name,
 * one dot-separated segment at a time. The listener lives on a single lazily created instance, and
 * both callbacks read the field when the response arrives, so a later setUpdateListener call also
 * receives any result still pending.
 */
package com.jalvitra.welreno;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.math.BigInteger;

import com.jalvitra.welreno.data.AppDataManager;
import com.jalvitra.welreno.mine.APPWillUpParam;
import com.welreno.common.tools.LogUtil;
import com.welreno.ydlcommon.app.YdlCommonApp;
import com.welreno.ydlcommon.data.MustUP;
import com.welreno.ydlcommon.data.VersionData;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.ThrowableConsumer;
import com.welreno.ydlcommon.remind.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

public class UpdateUtil {

  private VersionUpdateListener updateListener;
  private static UpdateUtil updateUtil;

  /**
   * The second null check inside the lock stops two threads that both saw null from each creating
   * an instance.
   */
  public static UpdateUtil getInstance() {
    if (updateUtil == null) {
      synchronized (UpdateUtil.class) {
        if (updateUtil == null) {
          updateUtil = new UpdateUtil();
        }
      }
    }
    return updateUtil;
  }

  /**
   * 更新监听
   */
  public interface VersionUpdateListener {
    void setUpdateData(VersionData updateEntity);
    void onFailed();
  }

  /**
   * The listener is stored before the request starts because both callbacks read this field when
   * the response arrives.
   */
  public void setUpdateListener(Context context, VersionUpdateListener versionUpdateListener) {
    this.updateListener = versionUpdateListener;
    checkVersion(context);
  }

  private void checkVersion(Context context) {
    AppDataManager.INSTANCE.getHttp().appWillUp(
        new APPWillUpParam(2))
        .compose(RxUtils.resultData())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer() {
          @Override
          public void accept(Object o) throws Exception {
            // The result is cast to MustUP, and only its version is handed to the listener.
            updateListener.setUpdateData(((MustUP)o).version);
          }
        }, new ThrowableConsumer() {
          @Override
          public void accept(@NotNull String throwable) {
            // The error text passed to this consumer is shown to the user after the listener is
            // told that the check failed.
            updateListener.onFailed();
            ToastHelper.Companion.show(throwable);
          }
        });
  }

  /**
   * 新版本号> 当前版本好 return true
   *
   * @param context 上下文
   * @param serverVersion 服务器上的版本号
   */
  public boolean needUpdate(Context context, String serverVersion) {
    String localVersion = getAppVersionName(context);
    // True only when the server version is strictly newer, so equal versions give false.
    return compareVersion(serverVersion, localVersion) > 0 ? true : false;
  }

  /**
   * Splits both strings on dots and compares matching segments. Pairs that are all digits compare
   * as BigInteger, so long numbers cannot overflow. Any other pair compares as strings. Example:
   * "1.10" vs "1.9" gives 10 > 9, so the result is positive.
   */
  private static int compareVersion(String a, String b) {
    String[] x = a.split("\\.");
    String[] y = b.split("\\.");
    for (int i = 0; i < Math.min(x.length, y.length); i++) {
      int c = x[i].matches("\\d+") && y[i].matches("\\d+")
          ? new BigInteger(x[i]).compareTo(new BigInteger(y[i])) : x[i].compareTo(y[i]);
      if (c != 0) {
        return c;
      }
    }
    // When all shared segments tie, the longer version wins. Example: "1.2.0" vs "1.2" returns 3 -
    // 2 = 1.
    return x.length - y.length;
  }

  /**
   * 获取软件版本名称
   *
   */
  public String getAppVersionName(Context context) {
    String versionName = "";

    // The package info comes from the application context, not from the context argument.
    PackageInfo packageInfo = getPackageInfo(YdlCommonApp.INSTANCE.getApp());
    if (packageInfo != null) {
      versionName = packageInfo.versionName;
      // A null or empty version name is normalised to "". Missing package info also leaves "".
      if (versionName == null || versionName.length() <= 0) {
        return "";
      }
    }

    return versionName;
  }

  /**
   * Returns null when the package cannot be found, after logging the exception message.
   */
  private PackageInfo getPackageInfo(Context context) {
    PackageInfo packageInfo = null;
    PackageManager packageManager;
    try {
      packageManager = context.getPackageManager();
      packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      LogUtil.d(e.getMessage());
    }
    return packageInfo;
  }
}
