/*
 * Describes one test-list response, which Gson fills from the JSON keys given by SerializedName
 * or, for share and couponMoney, from the property names.
 */
package com.welreno.tests.list.model.bean

import com.google.gson.annotations.SerializedName
import com.welreno.ydlcommon.data.ShareData

data class TestListData(@SerializedName("test_items") val testList: List<Test>?,
                        @SerializedName("testItemListList") val testListContainer: TestListContainer,

                        @SerializedName("list_type") val listType: Int,
                        val share: ShareData,
                        val couponMoney: String)
