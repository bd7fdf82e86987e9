/*
 * Wraps one integer flag, isExist, with no other fields or logic.
 */
package com.welreno.user.http.response

data class ExistResponse(val isExist: Int)
