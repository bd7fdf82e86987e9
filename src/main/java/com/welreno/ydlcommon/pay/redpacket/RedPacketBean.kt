/*
 * Data class for one entry with nullable fields and defaults, made Parcelable so it can travel in
 * an Android Parcel. writeToParcel writes the eight fields in declaration order, and the Parcel
 * constructor reads them back in that same order, so adding or moving a field means changing both
 * together. CREATOR is the entry point the framework uses to rebuild instances and arrays.
 */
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
     * Strings come back through readString and boxed values through readValue. The safe casts turn
     * a missing or mismatched value into null, and the constructor defaults never apply here, so a
     * null stays null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readValue(Float::class.java.classLoader) as? Float,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readString()) {
    }

    /**
     * coupon_money, use_type and selected are written as nullable values, so null is kept.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeValue(coupon_money)
        parcel.writeString(uid)
        parcel.writeString(title)
        parcel.writeString(explain)
        parcel.writeValue(use_type)
        // Stored as a nullable value; the reader gets back true, false or null.
        parcel.writeValue(selected)
        parcel.writeString(use_time_end)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RedPacketBean> {
        override fun createFromParcel(parcel: Parcel): RedPacketBean {
            return RedPacketBean(parcel)
        }

        override fun newArray(size: Int): Array<RedPacketBean?> {
            return arrayOfNulls(size)
        }
    }

}
