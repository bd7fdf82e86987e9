/*
 * Describes one test, both as received from JSON and as passed through a Parcel. Gson maps the
 * annotated properties by their snake_case keys and the last five by their property names. The
 * Parcel constructor reads the eighteen values by position, in exactly the order writeToParcel
 * writes them. A field that is added, removed or retyped must change both lists at the same
 * position.
 */
package com.welreno.tests.detail.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * question_number and the last five properties have no defaults, so callers of this constructor
 * must pass them.
 */
data class TestItem(
        @SerializedName("cover") val cover: String? = null,
        @SerializedName("comment_num") val commentNum: String? = null,
        @SerializedName("test_pattern") val testPattern: String? = null,
        @SerializedName("test_num") val testNum: Int = 0,
        @SerializedName("create_time") val createTime: String? = null,
        @SerializedName("name") val name: String? = null,//标题名字
        @SerializedName("tips_title") val tipsTitle: String? = null,// 副标题
        @SerializedName("is_job_number") val isJobNumber: String? = null,
        @SerializedName("id") val id: String? = null,
        @SerializedName("is_jump") val isJump: String? = null,
        @SerializedName("is_need_user_info") val isNeedUserInfo: String? = null,
        @SerializedName("question_number") val question_number: Int ,
        @SerializedName("desc") val desc: String? = null, //描述
        val isFree: Int,//是否免费
        val isBuy: Int,//是否购买
        val price: String,//价格
        val testUrl: String,//跳转协议
        val isDiggme: Int
) : Parcelable {
    /**
     * Reads must mirror the write order. For example, question_number is the twelfth value and an
     * Int, so readInt at position twelve pairs with writeInt(question_number); a mismatch shifts
     * every later value.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readString(),
            source.readInt(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readInt()
    )

    override fun describeContents() = 0

    /**
     * The flags argument is ignored, and every property is written unconditionally, nulls
     * included.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(cover)
        writeString(commentNum)
        writeString(testPattern)
        writeInt(testNum)
        writeString(createTime)
        writeString(name)
        writeString(tipsTitle)
        writeString(isJobNumber)
        writeString(id)
        writeString(isJump)
        writeString(isNeedUserInfo)
        writeInt(question_number)
        writeString(desc)
        // The tail is Int, Int, String, String, Int, matched by the last five reads in the
        // constructor.
        writeInt(isFree)
        writeInt(isBuy)
        writeString(price)
        writeString(testUrl)
        writeInt(isDiggme)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TestItem> = object : Parcelable.Creator<TestItem> {
            override fun createFromParcel(source: Parcel): TestItem = TestItem(source)
            override fun newArray(size: Int): Array<TestItem?> = arrayOfNulls(size)
        }
    }
}
