/* Stand-in for Alibaba Cloud one-click phone auth's AlicomAuthHelper (com.alicom.phonenumberauthsdk,
 * not served). No carrier gateway can be reached here: the device reports that it cannot sign in
 * through the gateway and no SIM number, and a token request fails (on the main looper), so the
 * app takes its ordinary phone-and-code sign-in. */
package com.alicom.phonenumberauthsdk.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alicom.phonenumberauthsdk.gatewayauth.model.InitResult;
import com.alicom.phonenumberauthsdk.gatewayauth.model.VendorConfig;

import java.util.List;

public class AlicomAuthHelper {
    private static AlicomAuthHelper instance;

    private TokenResultListener listener;

    private AlicomAuthHelper() {
    }

    public static synchronized AlicomAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new AlicomAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setDebugMode(boolean debug) {
    }

    public InitResult init() {
        return new InitResult(false, "");
    }

    public String getVersion() {
        return "1.0";
    }

    public void getAuthToken(List<VendorConfig> configs) {
        final TokenResultListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> target.onTokenFailed("{\"msg\":\"无法连接运营商网关\"}"));
        }
    }

    public void onDestroy() {
        listener = null;
    }
}
