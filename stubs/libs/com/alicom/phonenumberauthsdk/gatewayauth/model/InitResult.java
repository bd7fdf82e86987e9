/* Stand-in for Alibaba Cloud one-click phone auth's InitResult (com.alicom.phonenumberauthsdk, not
 * served): whether the device can sign in through the carrier's gateway, and the SIM's number. */
package com.alicom.phonenumberauthsdk.gatewayauth.model;

public class InitResult {
    private final boolean can4GAuth;
    private final String simPhoneNumber;

    public InitResult(boolean can4GAuth, String simPhoneNumber) {
        this.can4GAuth = can4GAuth;
        this.simPhoneNumber = simPhoneNumber;
    }

    public boolean isCan4GAuth() {
        return can4GAuth;
    }

    public String getSimPhoneNumber() {
        return simPhoneNumber;
    }
}
