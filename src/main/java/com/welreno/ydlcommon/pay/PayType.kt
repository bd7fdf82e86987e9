/*
 * Names each payment purpose and pairs it with a Chinese label string.
 */
package com.welreno.ydlcommon.pay

/**
 * 支付类型枚举类   value 值别删
 */
enum class  PayType(val value:String) {
    SEND_THANKS("送感谢"),
    REDPACKET("红包"),
    TALK("电话倾诉"),

    RECHARGE("充值"),
    CONSULTATION("预约咨询"),
    COURSE("课程")
}
