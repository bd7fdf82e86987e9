/*
 * Holds the filter option lists that Gson reads from JSON keys such as show_type and age.
 */
package com.welreno.consultant.model.bean

import com.google.gson.annotations.SerializedName

/**
 * A key missing from the JSON leaves its list as the empty default, and title reuses ReorderItem.
 */
data class Filters(
	@SerializedName("show_type")
	val showType: List<ShowTypeItem> = ArrayList(),
	@SerializedName("other")
	val other: List<OtherItem> = ArrayList(),
	@SerializedName("enquiry")
	val enquiry: List<EnquiryItem> = ArrayList(),
	@SerializedName("age")
	val age: List<AgeItem> = ArrayList(),
	@SerializedName("title")
	val title: List<ReorderItem> = ArrayList()
)
