/*
 * Parcelable pairing of a PayParams object with a list of RedPacketBean items. writeToParcel
 * writes the parcelable and then the typed list, and the Parcel constructor reads them in that
 * order.
 */
package com.welreno.ydlcommon.pay.redpacket

import android.os.Parcel
import android.os.Parcelable
import com.welreno.ydlcommon.pay.PayParams

data class RedPacketPayBean(
        val payParams: PayParams,
        val data: ArrayList<RedPacketBean>
) : Parcelable {
    /**
     * Rebuilds the list through RedPacketBean.CREATOR, so each element is read by that class's
     * Parcel constructor.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(PayParams::class.java.classLoader),
        parcel.createTypedArrayList(RedPacketBean.CREATOR)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(payParams, flags)
        parcel.writeTypedList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RedPacketPayBean> {
        override fun createFromParcel(parcel: Parcel): RedPacketPayBean {
            return RedPacketPayBean(parcel)
        }

        override fun newArray(size: Int): Array<RedPacketPayBean?> {
            return arrayOfNulls(size)
        }
    }

}
