/*
 * Declares how the jump-to-pay screen and its presenter talk: the presenter fetches coupons, and
 * the view gets back a list, an error or a failure message.
 */
package com.welreno.ydlcommon.pay.redpacket.jump

import com.welreno.ydlcommon.mvp.MVPModel
import com.welreno.ydlcommon.mvp.MVPPresenter
import com.welreno.ydlcommon.mvp.MVPView
import com.welreno.ydlcommon.pay.redpacket.RedPacketBean

interface IJumpPayContract {
    interface Model:MVPModel

    interface View:MVPView{
        fun couponResult(data:ArrayList<RedPacketBean>)
        fun onError(t: Throwable?)
        fun onFailed(msg:String?)
    }

    interface Presenter:MVPPresenter<View, Model>{
        fun requestCoupon()
    }

}
