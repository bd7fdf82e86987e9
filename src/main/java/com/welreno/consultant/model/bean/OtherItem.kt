/*
 * Pairs a nullable string value with a nullable integer key read from JSON.
 */
package com.welreno.consultant.model.bean

import com.google.gson.annotations.SerializedName

data class OtherItem(
	@SerializedName("value")
	val value: String? = null,
	@SerializedName("key")
	val key: Int? = null
)
