/*
 * Holds a category name and id that Gson maps from the JSON keys, and writes itself to a Parcel
 * that the secondary constructor reads back field by field.
 */
package com.welreno.consultant.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

data class CateItem(
        @SerializedName("cate_name")
        var cateName: String? = null,
        @SerializedName("cate_id")
        var cateId: Int? = null
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes, name then id; writeValue and readValue keep a
     * null id as null.
     */
    constructor(source: Parcel) : this(
    source.readString(),
    source.readValue(Int::class.java.classLoader) as Int?
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(cateName)
        writeValue(cateId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CateItem> = object : Parcelable.Creator<CateItem> {
            override fun createFromParcel(source: Parcel): CateItem = CateItem(source)

            override fun newArray(size: Int): Array<CateItem?> = arrayOfNulls(size)
        }
    }
}
