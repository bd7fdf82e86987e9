/*
 * Holds one test question as Gson reads it from JSON, with its answer list, image, question
 * number, id and text, and lets it be passed between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel must use the same field order: the answer list first, then
 * image, questionNo, id and content.
 */
package com.welreno.tests.detail.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TestQuestionItem(
        // 答案列表
        @SerializedName("test_answer")
        val testAnswerList: List<TestAnswerItem>? = null,

        // 图片
        @SerializedName("image")
        val image: String? = null,

        // 当前是第几题
        @SerializedName("question_no")
        val questionNo: String? = null,

        // ID
        @SerializedName("id")
        val id: String? = null,

        // 题目
        @SerializedName("content")
        val content: String? = null
) : Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them. If either side were
     * reordered, the strings would land in the wrong fields without any error.
     */
    constructor(source: Parcel) : this(
            source.createTypedArrayList(TestAnswerItem.CREATOR),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A null list is written as a null marker, so createTypedArrayList gives null back.
        writeTypedList(testAnswerList)
        writeString(image)
        writeString(questionNo)
        writeString(id)
        writeString(content)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TestQuestionItem> = object : Parcelable.Creator<TestQuestionItem> {
            override fun createFromParcel(source: Parcel): TestQuestionItem = TestQuestionItem(source)
            // The array starts out filled with nulls, and the Parcel machinery fills it in.
            override fun newArray(size: Int): Array<TestQuestionItem?> = arrayOfNulls(size)
        }
    }
}
