/*
 * A withdrawal account as it arrives from the server. Only the account, cash name and default flag
 * have setters, so callers can change them in place. The other fields are read-only.
 */
package com.jalvitra.welreno.mine.bean;

/**
 * 提现帐号. type: 1 支付宝, 2 微信, 3 银行卡; isDefault 1 is the default account.
 */
public class AccountBean {
    private String id;
    private String account;
    private String cashName;
    private String remark;
    private int type;
    private String bankName;
    private String bankIcon;
    private int isDefault;

    public String getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCashName() {
        return cashName;
    }

    public void setCashName(String cashName) {
        this.cashName = cashName;
    }

    public String getRemark() {
        return remark;
    }

    public int getType() {
        return type;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankIcon() {
        return bankIcon;
    }

    /**
     * Despite its "is" name, this returns the raw int flag, so callers compare it with 1 rather
     * than use it as a boolean.
     */
    public int isDefault() {
        return isDefault;
    }

    public void setDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
