/*
 * Carries one user's id, token, password and name; only headUrl can change.
 */
package com.welreno.ydlcommon.router

data class YdlUserInfo(val userId:String,val token:String,val password:String,val userName:String,var headUrl: String)
