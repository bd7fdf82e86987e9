/*
 * Holds the inputs of one payment (inlet, type, title, button text, amount in yuan, order id and
 * discount) and flattens them into a Parcel so they can be passed between Android components; the
 * secondary constructor rebuilds them in the same field order that writeToParcel writes.
 */
package com.welreno.ydlcommon.pay

import android.os.Parcel
import android.os.Parcelable

data class PayParams(
        var inlet: Int = INLET_NORMAL,

        var type: Int = PAY,

        var title: String = "",

        var visibleIndemnity: Boolean = false,

        var btnPayText: String = "确认",
        // 需要的钱，以元为单位 0.1为一角，0.01为一分
        var needPay: Float = 0f,

        // 支付 order_ID
        var payId: String = "",

        // 优惠金额
        var coupon_money: Float = 0f
) : Parcelable {

    /**
     * Reads must mirror writeToParcel field for field, and the Boolean comes back as a byte where
     * any nonzero value means true.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readFloat(),
            parcel.readString(),
            parcel.readFloat())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(inlet)
        parcel.writeInt(type)
        parcel.writeString(title)
        parcel.writeByte(if (visibleIndemnity) 1 else 0)
        parcel.writeString(btnPayText)
        parcel.writeFloat(needPay)
        parcel.writeString(payId)
        parcel.writeFloat(coupon_money)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field Android looks up to rebuild
     * PayParams. inlet takes INLET_* and type takes RECHARGE or PAY, so the value 1 means
     * something different in each field.
     */
    companion object CREATOR : Parcelable.Creator<PayParams> {


        const val INLET_NORMAL =1

        const val INLET_TEST =2
        const val RECHARGE = 1

        const val PAY = 2

        override fun createFromParcel(parcel: Parcel): PayParams {
            return PayParams(parcel)
        }

        override fun newArray(size: Int): Array<PayParams?> {
            return arrayOfNulls(size)
        }
    }
}
