/*
 * Mutable holder for basic user and balance data; every field starts null until set.
 */
package com.welreno.phonecall.response

class UserBaseInfoRespDto {

    var doctorId: Long? = null

    var phone: Long? = null

    var userType: String? = null

    var availableMoney: Double? = null

    var companyMoney: Double? = null
}
