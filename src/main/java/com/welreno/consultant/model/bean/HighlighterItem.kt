/*
 * One highlighter entry; value, type and id stay null when missing from the JSON.
 */
package com.welreno.consultant.model.bean

import com.google.gson.annotations.SerializedName

data class HighlighterItem(
	@SerializedName("value")
	var value: String? = null,
	@SerializedName("type")
	var type: String? = null,
	@SerializedName("id")
	var id: String? = null
)
