/*
 * Represents a test detail response made of a header item, a question list and share info. When
 * parcelled, each field uses a different mechanism: a nested Parcelable, a typed list built
 * through TestQuestionItem.CREATOR, and a Serializable. The fields are read back in the same order
 * they were written.
 */
package com.welreno.dynamic.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welreno.ydlcommon.data.ShareData
import kotlin.jvm.JvmField

/**
 * 测试详情响应数据
 */
data class TestDetail(
    @SerializedName("test_item")
    val testItem: TestItem? = null,
    @SerializedName("test_question")
    val testQuestionList: List<TestQuestionItem>? = null, //题目
    @SerializedName("share")
    val share: ShareData? = null //分享信息
) : Parcelable {
    /**
     * readParcelable is given TestItem's class loader so it can locate that type's CREATOR. A null
     * list written by writeTypedList comes back as null, and the nullable cast lets a missing
     * share stay null.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<TestItem>(TestItem::class.java.classLoader),
        source.createTypedArrayList(TestQuestionItem.CREATOR),
        source.readSerializable() as ShareData?
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(testItem, 0)
        writeTypedList(testQuestionList)
        writeSerializable(share)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TestDetail> = object : Parcelable.Creator<TestDetail> {
            override fun createFromParcel(source: Parcel): TestDetail = TestDetail(source)
            override fun newArray(size: Int): Array<TestDetail?> = arrayOfNulls(size)
        }
    }
}
