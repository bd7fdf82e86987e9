/*
 * Payment request built on BaseCommand that adds the pay id, the payment channel type and the
 * isThreePay flag.
 */
package com.obtenia.ydl_pay.bean.params;

public class CommonPayParam  extends BaseCommand {


    public String payId;

    //阿里支付：aliapp
    //微信支付：wxappx_new独立小程序，wxapp_hz环迅小程序，wxpub公众号， wxapp微信原生APP
    //新添加支付方式游戏类的apple门票，类型：vip  # 新添加支付方式支持vip充值的battery（电量充值）
    public String type;

    //儿童内购  true  否则是0
    public int isThreePay = 0;

    /**
     * Subclasses pass their fixed channel type here, and the given isThreePay replaces the default
     * 0.
     */
    public CommonPayParam(String payId,String type ,int isThreePay){
        this.payId = payId;
        this.isThreePay = isThreePay;
        this.type = type;
    }
}
