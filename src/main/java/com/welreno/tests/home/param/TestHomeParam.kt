/*
 * Single-field request parameter that RxUtils.mapObservable turns into the form field map.
 */
package com.welreno.tests.home.param

data class TestHomeParam(
    val type: Int

)
