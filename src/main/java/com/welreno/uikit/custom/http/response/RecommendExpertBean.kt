/*
 * One entry of the list that ServiceApi.getRecommendExpertList returns inside BaseAPIResponse.
 */
package com.welreno.uikit.custom.http.response

/**
 * Every parameter has a default (0, 0.0, an empty string or an empty DoctorSearchShare), so Kotlin
 * also generates a no-argument constructor and any field missing from the data keeps that value;
 * doctorId, id and uid are separate fields, and as a plain class with read-only properties it has
 * no generated equals or copy.
 */
class RecommendExpertBean(val answerNum: Int = 0,
                          val avaAnsTime: Int = 0,
                          val countTime: String = "",
                          val doctorId: Int = 0,
                          val doctorSearchShare: DoctorSearchShare = DoctorSearchShare(),
                          val feedbackRate: Double = 0.0,
                          val head: String = "",
                          val helpCount: Int = 0,
                          val helpEndorse: Int = 0,
                          val helpLong: Int = 0,
                          val hurl: String = "",
                          val id: Int = 0,
                          val month: String = "",
                          val name: String = "",
                          val note: String = "",
                          val pushStatus: Int = 0,
                          val rebuyEndorse: Int = 0,
                          val rebuyRate: Double = 0.0,
                          val startEnd: String = "",
                          val tag1: String = "",
                          val tags: String = "",
                          val uid: Int = 0,
                          val zan: Int = 0,
                          val zanEndorse: Int = 0)
