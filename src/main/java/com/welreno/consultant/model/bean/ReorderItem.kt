/*
 * Gson-mapped pair of nullable strings read from JSON "key" and "value".
 */
package com.welreno.consultant.model.bean

import com.google.gson.annotations.SerializedName

data class ReorderItem(
	@SerializedName("value")
	var value: String? = null,
	@SerializedName("key")
	var key: String? = null
)
