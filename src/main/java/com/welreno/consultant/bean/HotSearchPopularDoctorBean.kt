/*
 * Immutable holder of a popular doctor's id and name, both nullable.
 */
package com.welreno.consultant.bean

data class HotSearchPopularDoctorBean(
        val id: String?,
        val name: String?
)
