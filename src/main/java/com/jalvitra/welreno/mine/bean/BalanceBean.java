/*
 * User id, available money and its remark, all kept as strings.
 */
package com.jalvitra.welreno.mine.bean;

public class BalanceBean {
    public String uid;
    public String availableMoney;
    public String availableRemark;
}
