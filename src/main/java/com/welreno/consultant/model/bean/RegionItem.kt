package com.welreno.consultant.model.bean

import com.google.gson.annotations.SerializedName

/**
 * A province, with its cities in sub.
 */
data class RegionItem(
	@SerializedName("key")
	var key: String? = null,
	@SerializedName("value")
	var value: String? = null,
	@SerializedName("sub")
	var sub: ArrayList<SubItem>? = null
)
