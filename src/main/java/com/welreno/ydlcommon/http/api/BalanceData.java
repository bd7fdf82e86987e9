package com.welreno.ydlcommon.http.api;

/**
 * Answer of uc/mybalance.
 */
public class BalanceData {
}
