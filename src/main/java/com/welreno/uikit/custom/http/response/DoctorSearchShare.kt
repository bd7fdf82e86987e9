/*
 * Share data nested in RecommendExpertBean; each field defaults to an empty string.
 */
package com.welreno.uikit.custom.http.response

class DoctorSearchShare(val cover: String = "",
                        val desc: String = "",
                        val shareUrl: String = "",
                        val share_url: String = "",
                        val title: String = "")
