/*
 * Represents one answer option of a test question. Gson fills it from snake_case JSON keys, and it
 * travels between Android components as a Parcelable. Every field is nullable and defaults to
 * null, so a missing JSON key leaves null, and writeString and readString carry that null through
 * the parcel unchanged.
 */
package com.welreno.dynamic.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

data class TestAnswerItem(
    @SerializedName("answer_no")
    val answerNo: String? = null,
    @SerializedName("jump_ans_id")
    val jumpAnsId: String? = null,
    @SerializedName("id")
    val id: String? = null, //答案id
    @SerializedName("question_id")
    val questionId: String? = null, //答案所属题的主键id
    @SerializedName("content")
    val content: String? = null //答案内容
) : Parcelable {
    /**
     * Reads the five strings in exactly the order writeToParcel writes them; reordering either
     * side alone would silently swap fields, for example id into jumpAnsId.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    /**
     * Returns 0 because the contents hold only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(answerNo)
        writeString(jumpAnsId)
        writeString(id)
        writeString(questionId)
        writeString(content)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TestAnswerItem> =
            object : Parcelable.Creator<TestAnswerItem> {
                override fun createFromParcel(source: Parcel): TestAnswerItem =
                    TestAnswerItem(source)

                // Returns an array of the requested size filled with nulls, for example size 3
                // gives [null, null, null].
                override fun newArray(size: Int): Array<TestAnswerItem?> =
                    arrayOfNulls(size)
            }
    }
}
