/*
 * Holds one age option parsed by Gson: an integer key paired with a string value, where absent
 * fields stay null.
 */
package com.welreno.consultant.model.bean

import com.google.gson.annotations.SerializedName

data class AgeItem(
        @SerializedName("value")
        val value: String? = null,
        @SerializedName("key")
        val key: Int? = null
)
