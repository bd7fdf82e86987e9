package com.welreno.tests.result.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 测评结果(内容)
 */
data class TestResultItem(
    @SerializedName("score") val score: Int? = null,
    @SerializedName("average_score") val averageScore: String? = null,
    @SerializedName("number") val number: Int? = null,
    @SerializedName("name") val name: String? = null
):Serializable
