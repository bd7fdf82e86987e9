/*
 * Holds coupons split into available and unavailable lists, each with its own count field.
 */
package com.obtenia.ydl_pay.bean;

import java.util.List;

public class AllCouponListBean {

    public int availableCount;

    public int unAvailableCount;



    public List<CommonCouponBean> available;



    public List<CommonCouponBean> unAvailable;
}
