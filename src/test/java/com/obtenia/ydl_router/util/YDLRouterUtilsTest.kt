package com.obtenia.ydl_router.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YDLRouterUtilsTest {

    @Test
    fun recognisesTheAppSchemesOnly() {
        assertTrue(YDLRouterUtils.isRouterUrl("YDL-USER://main/tab?tab=1"))
        assertTrue(YDLRouterUtils.isRouterUrl("ydl-test://ceshi/detail"))
        assertFalse(YDLRouterUtils.isRouterUrl("haoshi://home"))
        assertFalse(YDLRouterUtils.isRouterUrl(""))
        assertTrue(YDLRouterUtils.isHaoShiRouterUrl("haoshi://home"))
    }
}
