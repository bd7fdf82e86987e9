/*
 * WeChat payment request that fixes the channel type string and passes payId and isThreePay
 * through.
 */
package com.obtenia.ydl_pay.bean.params;

public class WxPayParam extends CommonPayParam {

    public WxPayParam(String payId, int isThreePay) {
        super(payId, "wxapp_hz", isThreePay);
    }
}
