package com.welreno.consultant.model.bean

import com.google.gson.annotations.SerializedName

/**
 * A province, with its cities in sub.
 */
data class RegionItem(
	@SerializedName("sub")
	var sub: ArrayList<SubItem> = ArrayList(),
	@SerializedName("value")
	var value: String? = null,
	@SerializedName("key")
	var key: String? = null
)
