package com.welreno.consultant.model.bean

import com.google.gson.annotations.SerializedName

/**
 * A city of a RegionItem; key null means "any".
 */
data class SubItem(
	@SerializedName("value")
	var value: String? = null,
	@SerializedName("key")
	var key: String? = null
)
