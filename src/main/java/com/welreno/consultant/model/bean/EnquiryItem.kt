/*
 * Pairs a nullable integer key with its text, which Gson maps to the JSON fields "key" and
 * "value".
 */
package com.welreno.consultant.model.bean

import com.google.gson.annotations.SerializedName

data class EnquiryItem(@field:SerializedName("value") val value: String? = null, // 咨询诉求内容
                       @field:SerializedName("key") val key: Int? = null)
