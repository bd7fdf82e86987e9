package com.welreno.course.bean;

/**
 * All fields are strings, so ids, amounts and status flags must be parsed or compared as text.
 */
public class CourseCouponBean {

    public String id;//	优惠劵ID
    public String title;//	优惠劵名称
    public String amount;//	优惠劵金额
    public String discount;//	折扣券折扣（折）
    public String discountCont;//	折扣内容：0.01~9.99折
    public String rangeCont;//	使用范围：如:音频课程抵用
    public String type;//	"1":满减券，"2":立减券，"3":折扣券
    public String effective;//		是否生效：1：是，0：否
    public String specifiedGoodsList;//	指定商品ID列表
    public String useCondition;//	使用条件0：不限，1：满
    public String useConditionValue;//	使用条件值
    public String residueCont;//	剩余张数，可能为空
    public String toLink;//	去使用链接（可能为空）
    public String receiveStatus;//	是否可领取：1：可领取，2：已领取，3：不可领取
}
