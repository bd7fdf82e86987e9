/*
 * Mutable order details: numbers default to zero and text to empty strings, with money kept as
 * text rather than a number.
 */
package com.welreno.course.coursePlay.moudle

class CourseAddOrderBean {
    /**
     * 商品类型
     */
    var type = 0

    /**
     * 用户id
     */
    var uid = 0

    /**
     * 支付渠道编号
     */
    var payId = ""

    /**
     * 商品title
     */
    var title = ""

    /**
     * 订单号
     */
    var orderId: String = ""

    /**
     * 商品金额
     */
    var money: String = ""

    var succ = ""

}
