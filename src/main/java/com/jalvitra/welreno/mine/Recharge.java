package com.jalvitra.welreno.mine;

/**
 * Answer of pay/recharge: the recharge is paid under rechargeId.
 */
public class Recharge {
    public String rechargeId;
    public String money;
}
