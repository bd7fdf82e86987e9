/*
 * Gson-mapped result of handleResult, carrying test_result_id as testResultId.
 */
package com.welreno.tests.answer

import com.google.gson.annotations.SerializedName

data class HandleResultData(
        @SerializedName("test_result_id")
        val testResultId : Int
)
