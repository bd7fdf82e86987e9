/*
 * Robolectric tests of the test home screen. They check that the rows from ceshi/new-home are
 * shown, that a failed refresh stops its spinner and keeps the rows, and that a cached paid top
 * pick with a coupon turns into a free pick without coupon text. Going offline means pointing
 * YdlRetrofitUtils.POST at an address nothing answers and clearing the RetrofitProvider and
 * TestHomeHttpImpl caches so the next request uses it. Each finally block restores POST and clears
 * the caches again, so later requests reach LocalServer once more.
 */
package com.welreno.tests.home

import android.support.v4.widget.SwipeRefreshLayout
import android.view.View
import android.view.ViewGroup
import com.welreno.testsupport.LocalServer
import com.welreno.tests.R
import com.welreno.tests.TestsUi
import com.welreno.tests.home.http.TestHomeHttpImpl
import com.welreno.tests.home.utils.TestHomeUtils
import com.welreno.tests.home.widget.TestHomeRecommendedFirstView
import com.welreno.ydlcommon.http.RetrofitProvider
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.utils.SharedPreferencesEditor
import com.welreno.ydlcommon.utils.YDLCacheUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class TestHomeActivityTest {
    @Before
    fun setUp() {
        TestsUi.setUp()
    }

    @Test
    fun showsTheRowsTheServerSends() {
        val home = TestsUi.launch<TestHomeActivity>(TestsUi.route("/ceshi/home"))
        TestsUi.waitUntil("the home rows") { TestsUi.texts(home).contains("热门推荐") }

        val shown = TestsUi.texts(home)
        // The list of shown texts is the failure message, so a miss prints everything that was on
        // screen.
        assertTrue(shown.toString(), shown.containsAll(listOf("情绪", "性格", "职场", "每日精选", "职场倦怠深度测评", "情绪压力自评")))
        assertTrue(LocalServer.received("ceshi/new-home").isNotEmpty())
    }

    /** A pull to refresh while offline ends its spinner. */
    @Test
    fun aRefreshThatFailsStopsTheSpinner() {
        val home = TestsUi.launch<TestHomeActivity>(TestsUi.route("/ceshi/home"))
        TestsUi.waitUntil("the home rows") { TestsUi.texts(home).contains("热门推荐") }
        val swipe = home.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)

        val online = YdlRetrofitUtils.POST
        try {
            // offline: nothing answers on the API's address
            YdlRetrofitUtils.POST = "http://127.0.0.1:9/v3/"
            // Clients built earlier keep their old base URL; without both clears, the refresh
            // would still reach the working server and never fail.
            RetrofitProvider.clearRetrofit()
            TestHomeHttpImpl.clearTestHomeApi()
            swipe.isRefreshing = true // as the pull gesture does, then it calls the listener
            home.onRefresh()
            TestsUi.waitUntil("the spinner to stop") { !swipe.isRefreshing }
        } finally {
            YdlRetrofitUtils.POST = online
            RetrofitProvider.clearRetrofit()
            TestHomeHttpImpl.clearTestHomeApi()
        }
        // The rows from the first load stay on screen after the failed refresh.
        assertTrue(TestsUi.texts(home).contains("热门推荐"))
    }

    /** The last visit's top pick was paid and the user's coupon came off it; refreshed to a free pick, the coupon text goes. */
    @Test
    fun aTopPickRefreshedToAFreeOneShowsNoCoupon() {
        val uid = TestsUi.signIn("有券")
        // A coupon worth 5, unused, with no minimum price, belonging to the signed-in uid.
        LocalServer.add("""{"table":"coupons","uid":"$uid","title":"测评券","explain":"测评可用","coupon_money":5,"use_type":2,"min_price":0,"use_time_end":"2099-12-31","status":"unused"}""")
        SharedPreferencesEditor.putString(TestHomeUtils.TEST_MAX_COUPON_MONEY_SP_KEY, "5") // kept at the last visit
        // The cached home holds one row of type 11 with a single paid pick: id 9, price 9.9.
        YDLCacheUtils.saveTestHomeData("""[{"type":11,"head":{"title":"热门推荐"},"diviLine":1,"body":[{"recommendedId":"9",
            "recommendedTitle":"旧的付费测评","recommendedContent":"","recommendedUrl":"","recommendedPrice":"9.9","recommendedNum":"1",
            "recommendedLinkUrl":"app://ceshi?id=9","recommendedHits":"1"}]}]""")
        // Looks only at texts inside the first TestHomeRecommendedFirstView, so coupon text
        // elsewhere on the page does not count.
        val coupon = { a: TestHomeActivity -> TestsUi.texts(topPick(a.window.decorView)).any { it.startsWith("券已抵扣") } }
        val online = YdlRetrofitUtils.POST
        val home: TestHomeActivity
        try {
            YdlRetrofitUtils.POST = "http://127.0.0.1:9/v3/" // offline: the cached home shows
            RetrofitProvider.clearRetrofit()
            TestHomeHttpImpl.clearTestHomeApi()
            // Launched while requests fail, so only the cached data and the saved coupon amount
            // can fill the top pick.
            home = TestsUi.launch(TestsUi.route("/ceshi/home"))
            TestsUi.waitUntil("the cached pick with the coupon off") { "旧的付费测评" in TestsUi.texts(home) && coupon(home) }
        } finally {
            YdlRetrofitUtils.POST = online
            RetrofitProvider.clearRetrofit()
            TestHomeHttpImpl.clearTestHomeApi()
        }
        // Now back online, the refresh asks the server, whose top pick is free; the old title
        // disappearing shows that the new data has arrived.
        home.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = true
        home.onRefresh()
        TestsUi.waitUntil("the free pick") { "旧的付费测评" !in TestsUi.texts(home) }
        assertFalse(TestsUi.texts(topPick(home.window.decorView)).toString(), coupon(home))
    }

    /**
     * Depth-first search that returns the view itself or the first match among its descendants, or
     * null when there is none.
     */
    private fun topPick(v: View): TestHomeRecommendedFirstView? = v as? TestHomeRecommendedFirstView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { topPick(g.getChildAt(it)) }.firstOrNull() }
}
