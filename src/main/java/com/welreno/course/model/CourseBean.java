/*
 * Gson model whose underscored fields are read from the camelCase JSON keys isPromotion and
 * promotionApplyFee.
 */
package com.welreno.course.model;

import com.google.gson.annotations.SerializedName;

public class CourseBean {

    public String id;
    public String title;
    public String leftBottom;
    public String rightBottom;
    public String image;
    public String linkUrl;
    public int isInvite;
    @SerializedName("isPromotion")
    public String is_promotion;
    @SerializedName("promotionApplyFee")
    public String promotion_apply_fee;
}
