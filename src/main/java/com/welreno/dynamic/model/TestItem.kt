/*
 * Holds one test entry, read from JSON through Gson's SerializedName keys and passed between
 * Android components as a Parcelable. writeToParcel writes the twelve fields in declaration order,
 * and the Parcel constructor reads them back in that same order; CREATOR calls that constructor.
 * Every overridden method first asks Robust's PatchProxy, through changeQuickRedirect, whether a
 * patch handles the call, and runs its own body only when isSupported is false. equals, hashCode
 * and toString are written out by hand so that they too pass through this check.
 */
package com.welreno.dynamic.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * Every field is a nullable string except testNum, and all have defaults, so TestItem() builds an
 * item with all strings null and testNum 0.
 */
data class TestItem(
         @SerializedName("cover") val cover: String? = null,
         @SerializedName("comment_num") val commentNum: String? = null,
         @SerializedName("test_pattern") val testPattern: String? = null,
         @SerializedName("test_num") val testNum: Int = 0,
         @SerializedName("create_time") val createTime: String? = null,
         @SerializedName("name") val name: String? = null,
         @SerializedName("tips_title") val tipsTitle: String? = null,
         @SerializedName("is_job_number") val isJobNumber: String? = null,
         @SerializedName("id") val id: String? = null,
         @SerializedName("is_jump") val isJump: String? = null,
         @SerializedName("is_need_user_info") val isNeedUserInfo: String? = null,
         @SerializedName("desc") val desc: String? = null
 ):Parcelable{
 companion object {
  // Robust 热修复补丁入口，未打补丁时为 null
  @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null

  /**
   * JvmField exposes CREATOR as the static field that Android looks up by that name when it
   * rebuilds a TestItem from a Parcel.
   */
  @JvmField val CREATOR: Parcelable.Creator<TestItem> = object : Parcelable.Creator<TestItem> {
   override fun createFromParcel(source: Parcel): TestItem {
    // A supported patch must return a whole TestItem; otherwise the Parcel constructor below reads
    // the fields.
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(source), this, changeQuickRedirect, false, 6527, arrayOf<Class<*>>(Parcel::class.java), TestItem::class.java)
    return if (result.isSupported) result.result as TestItem else TestItem(source)
   }
   override fun newArray(size: Int) = arrayOfNulls<TestItem>(size)
  }
 }

/**
 * Reads the exact sequence that writeToParcel writes: three strings, the int testNum, then eight
 * strings. A change to field order or type must be made in both places, or later reads pick up the
 * wrong values.
 */
constructor(source: Parcel) : this(source.readString(), source.readString(), source.readString(), source.readInt(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString()

)

  /**
     * 简单描述该{@link Parcelable}的内容。
     * 即，当前{@link Parcelable}中是否存在文件描述
     * (
     * {@link android.os.Parcelable#describeContents()}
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
        // When a patch reports isSupported, nothing is written here, and the patch must write what
        // the constructor will read.
        if (!PatchProxy.proxy(arrayOf<Any>(dest, flags), this, changeQuickRedirect, false, 6522, arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE), Void.TYPE).isSupported) {
            dest.writeString(cover)
            dest.writeString(commentNum)
            dest.writeString(testPattern)
            dest.writeInt(testNum)
            dest.writeString(createTime)
            dest.writeString(name)
            dest.writeString(tipsTitle)
            dest.writeString(isJobNumber)
            dest.writeString(id)
            dest.writeString(isJump)
            dest.writeString(isNeedUserInfo)
            dest.writeString(desc)
        }
    }

    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 6526, arrayOf<Class<*>>(Any::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The same reference returns true at once, and a null or non-TestItem argument returns
        // false; otherwise all twelve fields must match, and two nulls count as equal.
        if (this !== other) {
            if (other !is TestItem) return false
            if (cover != other.cover) return false
            if (commentNum != other.commentNum) return false
            if (testPattern != other.testPattern) return false
            if (testNum != other.testNum) return false
            if (createTime != other.createTime) return false
            if (name != other.name) return false
            if (tipsTitle != other.tipsTitle) return false
            if (isJobNumber != other.isJobNumber) return false
            if (id != other.id) return false
            if (isJump != other.isJump) return false
            if (isNeedUserInfo != other.isNeedUserInfo) return false
            if (desc != other.desc) return false
        }
        return true
    }

    override fun hashCode(): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6525, arrayOfNulls<Class<*>>(0), Integer.TYPE)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // A null field adds 0, and each step multiplies the running value by 31 before it adds the
        // next field. For example, if desc is the only non-null value and has hash h, the result
        // is h; the same h in isNeedUserInfo gives 31*h. Int overflow wraps.
        var result = cover?.hashCode() ?: 0
        result = 31 * result + (commentNum?.hashCode() ?: 0)
        result = 31 * result + (testPattern?.hashCode() ?: 0)
        // testNum is added as its own value, because an Int needs no hashCode call and cannot be
        // null.
        result = 31 * result + testNum
        result = 31 * result + (createTime?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (tipsTitle?.hashCode() ?: 0)
        result = 31 * result + (isJobNumber?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (isJump?.hashCode() ?: 0)
        result = 31 * result + (isNeedUserInfo?.hashCode() ?: 0)
        result = 31 * result + (desc?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6524, arrayOfNulls<Class<*>>(0), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        return "TestItem(cover=$cover, commentNum=$commentNum, testPattern=$testPattern, testNum=$testNum, createTime=$createTime, name=$name, tipsTitle=$tipsTitle, isJobNumber=$isJobNumber, id=$id, isJump=$isJump, isNeedUserInfo=$isNeedUserInfo, desc=$desc)"
    }
}
