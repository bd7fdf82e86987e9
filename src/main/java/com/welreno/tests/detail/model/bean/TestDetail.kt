/*
 * Holds a test's header, question list and share data, which Gson fills from JSON keys. It writes
 * them into a Parcel in one fixed order so the detail can pass between Android components.
 */
package com.welreno.tests.detail.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welreno.ydlcommon.data.ShareData
import java.io.Serializable

data class TestDetail(
        @SerializedName("test_item") val testItem: TestItem? = null,
        @SerializedName("test_question") val testQuestionList: List<TestQuestionItem>? = null,//问题数据
        @SerializedName("share") val share: ShareData? = null //分享数据
) : Parcelable {
    /**
     * Reads back in the order writeToParcel writes: the item, then the question list, then the
     * serialized share data.
     */
    constructor(source: Parcel) : this(
            source.readParcelable<TestItem>(TestItem::class.java.classLoader),
            source.createTypedArrayList(TestQuestionItem.CREATOR),
            source.readSerializable() as ShareData?
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(testItem, 0)
        writeTypedList(testQuestionList)
        // Share data goes through Java serialization. A null share passes the cast and is read
        // back as null.
        writeSerializable(share as Serializable?)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TestDetail> = object : Parcelable.Creator<TestDetail> {
            override fun createFromParcel(source: Parcel): TestDetail = TestDetail(source)
            override fun newArray(size: Int): Array<TestDetail?> = arrayOfNulls(size)
        }
    }
}
