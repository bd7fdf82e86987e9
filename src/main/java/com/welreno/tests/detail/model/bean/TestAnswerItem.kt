/*
 * Holds one answer with five nullable strings, mapped by Gson from snake_case keys, and implements
 * Parcelable so it can travel through Android Parcels.
 */
package com.welreno.tests.detail.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TestAnswerItem(
        @SerializedName("answer_no")
        val answerNo: String? = null,
        @SerializedName("jump_ans_id")
        val jumpAnsId: String? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("question_id")
        val questionId: String? = null,
        @SerializedName("content")
        val content: String? = null
) : Parcelable {
    /**
     * Reads the strings in exactly the order writeToParcel writes them; changing one order alone
     * silently swaps fields.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(answerNo)
        writeString(jumpAnsId)
        writeString(id)
        writeString(questionId)
        writeString(content)
    }

    /**
     * Zero means no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TestAnswerItem> = object : Parcelable.Creator<TestAnswerItem> {
            override fun createFromParcel(source: Parcel): TestAnswerItem = TestAnswerItem(source)
            // Slots start null; the caller fills them.
            override fun newArray(size: Int): Array<TestAnswerItem?> = arrayOfNulls(size)
        }
    }
}
