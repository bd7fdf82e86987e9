/*
 * Recharge data: an id, an amount kept as text, and an aliSign string.
 */
package com.obtenia.ydl_pay.bean;

public class CommonPayRecharge {

    public String rechargeId;

    public String money;

    public String aliSign;

}
