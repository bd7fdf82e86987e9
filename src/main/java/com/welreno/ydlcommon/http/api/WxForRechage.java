package com.welreno.ydlcommon.http.api;

/**
 * Answer of pay/recharge-wx-option.
 */
public class WxForRechage {
}
