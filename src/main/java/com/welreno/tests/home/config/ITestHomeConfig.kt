/*
 * Integer status codes and home-list item type codes for the test home screen, shared as
 * compile-time constants on the interface's companion object.
 */
package com.welreno.tests.home.config

interface  ITestHomeConfig {
    companion object {
        const val STATUS_LOADING = 2
        const val STATUS_UP_LOAD = 1
        const val STATUS_SELECT_ALL = 3
        const val TYPE_RECOMMENDED_FIRST = 999
        const val  TYPE_BANNER = 8
        const val TYPE_CATEGORY = 9
        const val TYPE_DAILY = 10
        const val TYPE_RECOMMENDED = 11
    }
}
