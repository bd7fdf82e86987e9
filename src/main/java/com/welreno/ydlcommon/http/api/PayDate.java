package com.welreno.ydlcommon.http.api;

/**
 * Answer of pay/to-pay.
 */
public class PayDate {
}
