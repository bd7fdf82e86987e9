/* Stand-in for Alibaba Cloud one-click phone auth's VendorConfig (com.alicom.phonenumberauthsdk, not
 * served): a carrier's settings as the app's server sends them. */
package com.alicom.phonenumberauthsdk.gatewayauth.model;

public class VendorConfig {
}
