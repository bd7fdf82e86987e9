package com.obtenia.ydl_pay.bean.params;

public class AliPayParam extends CommonPayParam {
    /**
     *  uid accessToken  version osBuild  isFromApp ffrom ts
     *         payId type isThreePay
     */
    public AliPayParam(String payId, int isThreePay) {
        // Fixes type to aliapp; payId and isThreePay pass through unchanged.
        super(payId, "aliapp", isThreePay);
    }
}
