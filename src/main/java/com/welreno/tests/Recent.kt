package com.welreno.tests

/**
 * One recent contact of sms/recent.
 */
data class Recent(
        val uid: Any?,
        val head: String?,
        val name: String?
)
