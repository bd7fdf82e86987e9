/*
 * Groups the header payload parsed by Gson: categories, reorder options, a nested Filters object,
 * highlighter entries and regions.
 */
package com.welreno.consultant.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Keys missing from the JSON keep their empty defaults, including a default Filters().
 */
data class HeadData(
	@SerializedName("cates")
	val cates: ArrayList<CateItem> = ArrayList(),
	@SerializedName("reorder")
	val reorder: ArrayList<ReorderItem> = ArrayList(),
	@SerializedName("filters")
	val filters: Filters = Filters(),
	@SerializedName("highlighter")
	val highlighter: ArrayList<HighlighterItem> = ArrayList(),
	@SerializedName("region")
	val region: ArrayList<RegionItem> = ArrayList()
)
