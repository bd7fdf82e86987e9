package com.welreno.dynamic.thank.data;

/**
 * Answer of ask/zan-act: the order to pay for a paid thank-you.
 */
public class SendThxWithMoney {
    public String payId;
    public float money;
}
