/*
 * Checks the router helpers and managers under Robolectric. It covers which schemes count as
 * routes and how an h5 route hands its page address to NewH5Activity. It also checks that an "app"
 * route with URL-encoded params starts an ACTION_VIEW intent for the decoded address. Each started
 * activity is read back from the shadow application, not launched.
 */
package com.obtenia.ydl_router.util

import android.content.Intent
import com.obtenia.ydl_router.haoshi.YDLHaoShiRouterManager
import com.obtenia.ydl_router.manager.YDLRouterManager
import com.obtenia.ydl_router.manager.YDLRouterParams
import com.welreno.ydlcommon.h5.NewH5Activity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
class YDLRouterUtilsTest {

    @Test
    fun recognisesTheAppSchemesOnly() {
        // Case does not matter: "YDL-USER" counts, as does "ydl-test". A haoshi address counts
        // only for isHaoShiRouterUrl, and an empty string for neither.
        assertTrue(YDLRouterUtils.isRouterUrl("YDL-USER://main/tab?tab=1"))
        assertTrue(YDLRouterUtils.isRouterUrl("ydl-test://ceshi/detail"))
        assertFalse(YDLRouterUtils.isRouterUrl("haoshi://home"))
        assertFalse(YDLRouterUtils.isRouterUrl(""))
        assertTrue(YDLRouterUtils.isHaoShiRouterUrl("haoshi://home"))
    }

    @Test
    fun anH5PageWhoseAddressHasAQueryOpensWithTheWholeAddress() {
        // The page carries its own three-part query, which must survive whole rather than be split
        // into router params.
        val page = "https://m.psyapp.example/ceshi/7?payId=9&couponMoney=5&orderId=7"
        YDLRouterManager.router("ydl-user://h5/h5", YDLRouterParams().putExtra("url", page), "")
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(NewH5Activity::class.java.name, next.component!!.className)
        assertEquals(page, JSONObject(next.getStringExtra(NewH5Activity.ROUTER_PARAMS)).getString("url"))
    }

    @Test
    fun anOtherAppRouteOpensItsAddress() {
        val target = "other-app://pay?orderId=7"
        for (route in listOf("haoshi://app?params=", "ydl-user://app?params=")) {
            // Each manager may refuse a scheme; with ||, the second is tried only when the first
            // answers false. Either way the target, encoded once, must come back decoded once.
            assertTrue(YDLHaoShiRouterManager.router(route + URLEncoder.encode(target, "UTF-8")) || YDLRouterManager.router(route + URLEncoder.encode(target, "UTF-8")))
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, next.action)
            assertEquals(target, next.dataString)
        }
    }

    /** What the other app's address encodes itself (a plus, a percent) reaches it as it was. */
    @Test
    fun anOtherAppAddressKeepsItsOwnEncoding() {
        // URLEncoder turns "%2B" into "%252B" inside params; a single decode gives back "%2B", not
        // "+", so the other app sees its own encoding.
        val target = "other-app://pay?note=a%2Bb%25c"
        assertTrue(YDLHaoShiRouterManager.router("haoshi://app?params=" + URLEncoder.encode(target, "UTF-8")))
        assertEquals(target, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
        assertTrue(YDLRouterManager.router("ydl-user://app?params=" + URLEncoder.encode(target, "UTF-8")))
        assertEquals(target, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
    }
}
