/*
 * Carries two coupon amounts and two link URLs as nullable strings that start out null, and
 * implements Serializable so an instance can be written out whole.
 */
package com.jalvitra.welreno.bean

import com.meituan.robust.ChangeQuickRedirect

import java.io.Serializable

class RedPackDataForRegister : Serializable{
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    var courseCouponMoney:String? = null
    var listenCouponMoney:String? = null
    var listenLinkUrl:String? = null
    var courseLinkUrl:String? = null
}
