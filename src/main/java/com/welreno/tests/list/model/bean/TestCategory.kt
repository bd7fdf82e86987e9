/*
 * One test category parsed by Gson; tab and name accept alternate keys, and every field is
 * nullable.
 */
package com.welreno.tests.list.model.bean

import com.google.gson.annotations.SerializedName

data class TestCategory(
        @SerializedName(value = "tab", alternate = ["pinyin"])
        val tab: String?,
        @SerializedName(value = "name", alternate = ["alias"])
        val name: String?,
        val icon: String?,
        val sort: Int?,
        val catName: String?,
        val id: String?
)
