/*
 * Carries a received red packet's fields and its expert details between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle fields in the same order, one
 * int and then six nullable strings, and CREATOR rebuilds instances from a Parcel.
 */
package com.welreno.router.app

import android.os.Parcel
import android.os.Parcelable

data class ReceiveRedPacketParam(
        var status: Int = 0,
        var money: String? = null,
        var name: String? = null,
        var headUrl: String? = null,
        var expertUrl: String? = null,
        var expertName: String? = null,
        var expertTime: String? = null) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes, so changing one without the other shifts
     * every later value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeString(money)
        parcel.writeString(name)
        parcel.writeString(headUrl)
        parcel.writeString(expertUrl)
        parcel.writeString(expertName)
        parcel.writeString(expertTime)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReceiveRedPacketParam> {
        override fun createFromParcel(parcel: Parcel): ReceiveRedPacketParam {
            return ReceiveRedPacketParam(parcel)
        }

        override fun newArray(size: Int): Array<ReceiveRedPacketParam?> {
            return arrayOfNulls(size)
        }
    }
}
