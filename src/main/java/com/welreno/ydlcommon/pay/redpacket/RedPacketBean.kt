package com.welreno.ydlcommon.pay.redpacket

import android.os.Parcel
import android.os.Parcelable

data class RedPacketBean(
        val id: String? = "",
        val coupon_money: Float? = 0f,
        val uid: String? = "",
        val title: String? = "",
        val explain: String? = "",
        val use_type: Int? = 2,
        val selected: Boolean? = false,
        val use_time_end: String? = ""
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; any reordering misaligns every
     * later field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readFloat(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readByte() != 0.toByte(),
            parcel.readString()) {
    }

    /**
     * coupon_money, use_type and selected must be non-null here, or the forced unwrap throws.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeFloat(coupon_money!!)
        parcel.writeString(uid)
        parcel.writeString(title)
        parcel.writeString(explain)
        parcel.writeInt(use_type!!)
        // Stored as 1 or 0; the reader maps any nonzero byte to true.
        parcel.writeByte(if (selected!!) 1 else 0)
        parcel.writeString(use_time_end)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must be named CREATOR so Android can find it when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<RedPacketBean> {
        override fun createFromParcel(parcel: Parcel): RedPacketBean {
            return RedPacketBean(parcel)
        }

        override fun newArray(size: Int): Array<RedPacketBean?> {
            return arrayOfNulls(size)
        }
    }

}
