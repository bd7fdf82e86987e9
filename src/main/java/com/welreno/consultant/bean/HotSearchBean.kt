/*
 * Groups the hot-search payload's keyword data, popular doctors and focus list, extending
 * YDLBaseDataBean, with value equality and hashing over the three nullable lists.
 */
package com.welreno.consultant.bean

import com.welreno.ydlcommon.bean.YDLBaseDataBean

data class HotSearchBean(
        val keywordData: MutableList<HotSearchKeyWordDataBean>?,
        val popularDoctors: MutableList<HotSearchPopularDoctorBean>?,
        val focusList: MutableList<HotSearchFocusItemBean>?
):YDLBaseDataBean(){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HotSearchBean) return false
        // List == delegates to the lists' own equals, so equality is element by element in order,
        // and two null lists count as equal.
        if (keywordData != other.keywordData) return false
        if (popularDoctors != other.popularDoctors) return false
        if (focusList != other.focusList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = keywordData?.hashCode() ?: 0
        result = 31 * result + (popularDoctors?.hashCode() ?: 0)
        result = 31 * result + (focusList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HotSearchBean(keywordData=$keywordData, popularDoctors=$popularDoctors, focusList=$focusList)"
    }


}
