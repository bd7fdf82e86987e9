/* Stand-in for Umeng share's UMShareAPI (com.umeng.socialize, not served): third-party sign-in.
 * No WeChat/QQ app or Umeng server is reached here, so every sign-in answers "cancelled" (on the
 * main looper, as the SDK answers), unless a test has first given the user info a platform hands
 * back (answerSignInForTest). Removing an authorization completes with no data. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;
import com.umeng.socialize.utils.DeviceConfig;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    static final int ACTION_AUTHORIZE = 0;
    static final int ACTION_DELETE = 1;
    static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;
    private static final Map<SHARE_MEDIA, Map<String, String>> testAnswers = new EnumMap<>(SHARE_MEDIA.class);

    private final Handler main = new Handler(Looper.getMainLooper());
    private UMShareConfig config = new UMShareConfig();

    public static synchronized UMShareAPI get(Context context) {
        if (context != null) {
            ContextUtil.setContext(context.getApplicationContext());
            DeviceConfig.context = context.getApplicationContext();
        }
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** For tests only: the user info the platform hands back on the next sign-ins (null: cancel). */
    public static void answerSignInForTest(SHARE_MEDIA platform, Map<String, String> userInfo) {
        if (userInfo == null) {
            testAnswers.remove(platform);
        } else {
            testAnswers.put(platform, new HashMap<>(userInfo));
        }
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_GET_PROFILE, listener);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        main.post(() -> listener.onComplete(platform, ACTION_DELETE, null));
    }

    /** The platform apps never open here, so there is no result to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void answer(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        final Map<String, String> info = testAnswers.get(platform);
        main.post(() -> {
            listener.onStart(platform);
            if (info != null) {
                listener.onComplete(platform, action, new HashMap<>(info));
            } else {
                listener.onCancel(platform, action);
            }
        });
    }
}
