package com.welreno.tests.list.model

import com.welreno.ydlcommon.http.BaseCommand

/**
 * Form fields of ceshi/list: tab ("search", "hot_test", ...), page and keyword.
 */
class TestListCommand : BaseCommand() {
    @JvmField
    var tab: String? = null
    @JvmField
    var page: Int = 1
    @JvmField
    var keyword: String? = null
}
