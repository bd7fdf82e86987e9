/*
 * Describes one test entry that Gson fills from differently named JSON keys, so one class can read
 * responses that use either naming scheme.
 */
package com.welreno.tests.list.model.bean

import com.google.gson.annotations.SerializedName

data class Test(
        @SerializedName(value = "id", alternate = ["recommendedId"])
        val id: Int,
        @SerializedName(value = "cover", alternate = ["recommendedUrl", "shareImage"])
        val cover: String?,
        @SerializedName(value = "name", alternate = ["recommendedTitle"])
        val name: String?,
        @SerializedName(value = "test_num", alternate = ["recommendedNum", "visitNum"])
        val count: String,
        @SerializedName("test_result_id")
        val testResultId: Int,
        @SerializedName(value = "price", alternate = ["recommendedPrice"])
        val price: String,
        @SerializedName(value = "hits", alternate = ["recommendedHits"])
        val hits: String,
        val isFree: Int,
        @SerializedName(value = "desc", alternate = ["recommendedContent"])
        val desc: String,
        val pay_id: String?,
        @SerializedName(value = "coupon_money", alternate = ["couponMoney"])
        val coupon_money: Float?
)
