package com.welreno.dynamic.thank;

/**
 * One paid thank-you package: stars and their price.
 */
public class ThxStarMoney {
    public int star_num;
    public float money;
}
