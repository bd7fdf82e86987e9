/*
 * Holds one question and its list of answer items, filled from JSON through SerializedName keys
 * and passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must agree on field order. Each override first offers the call to Robust's PatchProxy through
 * changeQuickRedirect, and runs its own body only when no patch handles it.
 */
package com.welreno.dynamic.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

data class TestQuestionItem(
    @SerializedName("test_answer") val testAnswerList: List<TestAnswerItem>? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("question_no") val questionNo: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("content") val content: String? = null
) : android.os.Parcelable{
    companion object {
        // Robust 热修复补丁入口，未打补丁时为 null
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField val CREATOR: Parcelable.Creator<TestQuestionItem> = object : Parcelable.Creator<TestQuestionItem> {
            override fun createFromParcel(source: Parcel): TestQuestionItem {
                // A supported patch supplies the whole TestQuestionItem; otherwise the Parcel
                // constructor reads it.
                val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(source), this, changeQuickRedirect, false, 6533, arrayOf<Class<*>>(Parcel::class.java), TestQuestionItem::class.java)
                return if (result.isSupported) result.result as TestQuestionItem else TestQuestionItem(source)
            }
            override fun newArray(size: Int) = arrayOfNulls<TestQuestionItem>(size)
        }
    }
    /**
     * The answer list comes first and is rebuilt with TestAnswerItem.CREATOR, followed by four
     * strings in the order writeToParcel writes them. A list written as null is read back as null,
     * not as an empty list.
     */
    constructor(source: Parcel) : this(
        source.createTypedArrayList(TestAnswerItem.CREATOR),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    /**
         * 简单描述该{@link Parcelable}的内容。
         * 即，当前{@link Parcelable}中是否存在文件描述
         * (
         * {@link android.os.Parcelable#describeContents() }
         * )。
         *
         * @return 若含有文件描述，则返回1;
         * 否则，返回0。
         */
    override fun describeContents(): Int = 0

    /**
     * 将当前类的属性写入到外部提供的{@link Parcel}中。
     * 当需要重建类(
     * {@link android.os.Parcelable.Creator }
     * )时，外部类需要提供一个静态变量，名为“CREATOR”的{@link Parcelable.Creator }对象。
     *
     * @param dest  外部提供的{@link Parcel}, 当前类的属性将写入该类中。
     * @param flags 写入时的标志位。
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (!PatchProxy.proxy(arrayOf<Any>(dest, flags), this, changeQuickRedirect, false, 6528, arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE), Void.TYPE).isSupported) {
            // writeTypedList records the list size and then writes each TestAnswerItem through its
            // own writeToParcel. The constructor must therefore use createTypedArrayList with the
            // matching CREATOR, and must read the list before the strings.
            dest.writeTypedList(testAnswerList)
            dest.writeString(image)
            dest.writeString(questionNo)
            dest.writeString(id)
            dest.writeString(content)
        }
    }

    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 6532, arrayOf<Class<*>>(Any::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The answer lists are compared with List equality, which checks size and each element in
        // order. Two questions whose answers are the same but in a different order are not equal.
        if (this !== other) {
            if (other !is TestQuestionItem) return false
            if (testAnswerList != other.testAnswerList) return false
            if (image != other.image) return false
            if (questionNo != other.questionNo) return false
            if (id != other.id) return false
            if (content != other.content) return false
        }
        return true
    }

    override fun hashCode(): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6531, arrayOfNulls<Class<*>>(0), Integer.TYPE)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // Each later field multiplies the running value by 31 once. For example, if image is the
        // only non-null field and has hash h, the result is 31*31*31*h; the same h in content
        // gives just h.
        var result = testAnswerList?.hashCode() ?: 0
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (questionNo?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6530, arrayOfNulls<Class<*>>(0), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        // The answer list is printed through its own toString, and null fields print as null.
        return "TestQuestionItem(testAnswerList=$testAnswerList, image=$image, questionNo=$questionNo, id=$id, content=$content)"
    }
}
