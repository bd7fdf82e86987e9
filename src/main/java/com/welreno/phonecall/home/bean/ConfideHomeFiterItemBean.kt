/*
 * A filter option with mutable, nullable string id and name.
 */
package com.welreno.phonecall.home.bean

data class ConfideHomeFiterItemBean(
        var  id: String?,
        var name : String?
        )
