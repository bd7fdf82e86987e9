/* Stand-in for Alibaba Cloud one-click phone auth's TokenResultListener
 * (com.alicom.phonenumberauthsdk, not served). */
package com.alicom.phonenumberauthsdk.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
