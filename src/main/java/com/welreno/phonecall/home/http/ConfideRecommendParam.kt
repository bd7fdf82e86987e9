/*
 * Holds the filters for a recommend-list request, which IConfideHomeHttp.recommendList accepts.
 * Callers chain Builder methods and then call build(). The private constructor copies page and the
 * four type strings in init, and after that those strings are read-only from outside. notInUid is
 * taken by reference from the builder's list. Most setters and builder methods first ask Robust's
 * PatchProxy whether a ChangeQuickRedirect handles the call, and they run their own body only when
 * it does not.
 */
package com.welreno.phonecall.home.http

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 *  推荐列表用参
 */
class ConfideRecommendParam private constructor(builder: Builder) {
    /**
     * Defaults to 1, but init always overwrites it with the builder's page, which also defaults to
     * 1.
     */
    internal var page = 1

    var sortType = ""
        private set
    var sexType = ""
        private set
    var ageType = ""
        private set
    var goodType = ""
        private set
    /**
     * Kotlin runs property initializers and init blocks in the order they appear, so this block
     * runs before the notInUid initializer below. These assignments use the default private
     * setters, which have no patch check.
     */
    init {
        this.page = builder.page
        this.sortType = builder.sortType
        this.sexType = builder.sexType
        this.ageType = builder.ageType
        this.goodType = builder.goodType
    }

    /**
     * The initializer writes builder.notInUid straight into the backing field, so the custom
     * setter's patch check applies only to later assignments. The built object and the builder
     * share one list, and changing it through either one changes both.
     */
    var notInUid: ArrayList<Int> = builder.notInUid
        set(value) {
            if (!PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 9688, arrayOf(ArrayList::class.java), Void.TYPE).isSupported) {
                field = value
            }
        }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     *  @param page       页数
     */
    class Builder {
        internal var page = 1

        internal var sortType = ""
            set(value) {
                if (!PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 9689, arrayOf(String::class.java), Void.TYPE).isSupported) {
                    field = value
                }
            }
        internal var sexType = ""
            set(value) {
                if (!PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 9690, arrayOf(String::class.java), Void.TYPE).isSupported) {
                    field = value
                }
            }
        internal var ageType = ""
            set(value) {
                if (!PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 9691, arrayOf(String::class.java), Void.TYPE).isSupported) {
                    field = value
                }
            }
        internal var goodType = ""
            set(value) {
                if (!PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 9692, arrayOf(String::class.java), Void.TYPE).isSupported) {
                    field = value
                }
            }
        /**
         * Each builder starts with a fresh empty list. No chaining method sets it, so only the
         * internal property gives access to it.
         */
        internal var notInUid = arrayListOf<Int>()
            set(value) {
                if (!PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 9693, arrayOf(ArrayList::class.java), Void.TYPE).isSupported) {
                    field = value
                }
            }

        fun page(page: Int): Builder {
            this.page = page
            return this
        }

        fun sortType(sortType: String): Builder {
            // If a redirect handles the call, its result is cast to Builder and returned, and
            // sortType is left untouched. Otherwise the assignment below also goes through the
            // patch-guarded setter. The other type methods follow the same pattern.
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(sortType), this, changeQuickRedirect, false, 9694, arrayOf(String::class.java), Builder::class.java)
            if (result.isSupported) {
                return result.result as Builder
            }

            this.sortType = sortType
            return this
        }

        fun sexType(sexType: String): Builder {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(sexType), this, changeQuickRedirect, false, 9695, arrayOf(String::class.java), Builder::class.java)
            if (result.isSupported) {
                return result.result as Builder
            }

            this.sexType = sexType
            return this
        }

        fun ageType(ageType: String): Builder {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(ageType), this, changeQuickRedirect, false, 9696, arrayOf(String::class.java), Builder::class.java)
            if (result.isSupported) {
                return result.result as Builder
            }

            this.ageType = ageType
            return this
        }

        fun goodType(goodType: String): Builder {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(goodType), this, changeQuickRedirect, false, 9697, arrayOf(String::class.java), Builder::class.java)
            if (result.isSupported) {
                return result.result as Builder
            }

            this.goodType = goodType
            return this
        }

        /**
         * A redirect may supply the instance. Otherwise the constructor fixes the current page and
         * strings, so later builder calls do not change the built object, but notInUid stays
         * shared.
         */
        fun build(): ConfideRecommendParam {
            val result: PatchProxyResult = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 9698, emptyArray<Class<*>>(), ConfideRecommendParam::class.java)
            if (result.isSupported) {
                return result.result as ConfideRecommendParam
            }

            return ConfideRecommendParam(this)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
