/*
 * Holds one titled group of filter options; both fields nullable.
 */
package com.welreno.phonecall.home.bean

data class ConfideHomeBodyGroupItemBean(
        val title : String?,
        val data : ArrayList<ConfideHomeFiterItemBean>?
        )
