/*
 * Bundles an optional search word with single and multi-valued filter selections into one holder.
 */
package com.welreno.consultant.model.bean

/**
 * List fields are val, so they are changed in place, never reassigned.
 */
data class AllFilter(
        var searchWord: String? = null,
        val categories: ArrayList<CateItem> = arrayListOf(),
        var reorder: ReorderItem = ReorderItem(),
        var region: RegionItem = RegionItem(),
        var sub: SubItem = SubItem(),
        var showType: ShowTypeItem = ShowTypeItem(),
        val enquiries: ArrayList<EnquiryItem> = arrayListOf(),
        val ages: ArrayList<AgeItem> = arrayListOf(),
        val others: ArrayList<OtherItem> = arrayListOf(),
        val title: ArrayList<ReorderItem> = arrayListOf()
)
