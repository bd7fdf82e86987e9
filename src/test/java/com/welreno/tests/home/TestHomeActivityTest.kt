package com.welreno.tests.home

import android.support.v4.widget.SwipeRefreshLayout
import com.welreno.testsupport.LocalServer
import com.welreno.tests.R
import com.welreno.tests.TestsUi
import com.welreno.tests.home.http.TestHomeHttpImpl
import com.welreno.ydlcommon.http.RetrofitProvider
import com.welreno.ydlcommon.http.YdlRetrofitUtils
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
        assertTrue(TestsUi.texts(home).contains("热门推荐"))
    }
}
