/*
 * Gson-mapped pair: a nullable Int "key" and a nullable String "value".
 */
package com.welreno.consultant.model.bean

import com.google.gson.annotations.SerializedName

data class ShowTypeItem(
	@SerializedName("value")
	var value: String? = null,
	@SerializedName("key")
	var key: Int? = null
)
