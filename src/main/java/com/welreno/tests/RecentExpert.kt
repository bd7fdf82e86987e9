package com.welreno.tests

data class RecentExpert(
        val uid: String,
        val head: String?,
        val name: String?
)
