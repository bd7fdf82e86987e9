/*
 * Balance payment request: BaseCommand's session fields plus a payId.
 */
package com.obtenia.ydl_pay.bean.params;

public class BalancePayParam extends BaseCommand {
    public String payId;
}
