package com.welreno.tests.result.model

import com.google.gson.annotations.SerializedName
import com.welreno.ydlcommon.data.ShareData
import java.io.Serializable

/**
 * 测评结果
 */
data class TestResult(
    @SerializedName("result_analyse") val resultAnalyse: String? = null,
    @SerializedName("test_pattern") val testPattern: String? = null,
    @SerializedName("create_time") val createTime: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("tips") val tips: String? = null,
    @SerializedName("cover") val cover: String? = null,
    @SerializedName("user_answer") val userAnswer: List<UserAnswerItem>? = null,
    @SerializedName("test_num") val testNum: String? = null,
    @SerializedName("test_result") val testResult: List<TestResultItem>? = null,
    @SerializedName("is_tester_self") val isTesterSelf: Int? = null,
    @SerializedName("share") val share: ShareData? = null,
    @SerializedName("test_result_id") val testResultId: String? = null,
    @SerializedName("test_items_id") val testItemsId: String? = null,
    @SerializedName("desc") val desc: String? = null,
    @SerializedName("isResultUrl") val isResultUrl: Int,
    @SerializedName("result_url") val result_url: String,
    var hasJumpDetail: Boolean
):Serializable
