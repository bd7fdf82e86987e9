/*
 * Value type passed as ConfideHomeParam(0) to seed the home request Observable.
 */
package com.welreno.phonecall.home.http

data class ConfideHomeParam(val type: Int)
