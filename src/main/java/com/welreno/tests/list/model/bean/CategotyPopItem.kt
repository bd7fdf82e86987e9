/*
 * Key and value pair mapped by Gson; either may be null or absent.
 */
package com.welreno.tests.list.model.bean

import com.google.gson.annotations.SerializedName

data class CategotyPopItem(
        @SerializedName("value")
        val value: String?=null,
        @SerializedName("key")
        val key: String?=null
)
