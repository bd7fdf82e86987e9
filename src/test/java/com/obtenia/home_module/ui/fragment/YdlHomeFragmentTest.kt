/*
 * Builds MainActivity, takes the home fragment by its tag main_tab_0, and checks its list and
 * sections against the home_index answer from the local server. waitFor polls for up to 8 s of
 * wall time, idling the main looper between checks and once more at the end. It returns even when
 * the condition never holds, leaving the following assertion to report the failure. rows reads the
 * adapter's view types in order. section scrolls to the position of a type and waits until a view
 * of the reified class is attached. withHome adds a changed copy of the latest home_index row and
 * always adds the seeded row back afterwards, so later tests see the seeded home again.
 */
package com.obtenia.home_module.ui.fragment

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.support.v4.view.ViewPager
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.jalvitra.welreno.MainActivity
import com.jalvitra.welreno.home.ArticleActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.obtenia.home_module.R
import com.obtenia.home_module.adapter.YdlHomeAdapter
import com.obtenia.home_module.ui.view.HomeArticleView
import com.obtenia.home_module.ui.view.HomeConfideView
import com.obtenia.home_module.ui.view.HomeConfideExpertInfoView
import com.jalvitra.welreno.h5.RouterChatActivity
import com.obtenia.home_module.ui.view.HomeConsultView
import com.obtenia.home_module.ui.view.HomeIntelligentView
import com.obtenia.home_module.ui.view.HomePagerBannerRealView
import com.netease.nim.uikit.session.activity.P2PMessageActivity
import com.welreno.im.ImTestUser
import com.welreno.phonecall.CallsUser
import com.welreno.phonecall.home.ConfideHomeActivity
import com.welreno.ydlcommon.h5.NewH5Activity
import android.support.design.widget.TabLayout
import android.view.ViewGroup
import com.obtenia.home_module.ui.view.HomeIntelligentTopItemView
import com.welreno.consultant.ExpertSearchActivity
import com.welreno.consultant.HotSearchActivity
import com.welreno.fm.FMDetailActivity
import com.welreno.testsupport.LocalServer
import com.welreno.ydlcommon.view.banner.Banner
import com.welreno.ydlcommon.player.YDLMusicHelper
import com.welreno.ydlcommon.player.YDLMusicPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The home tab, as the main screen shows it at start, against the local server. */
@RunWith(RobolectricTestRunner::class)
class YdlHomeFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun openMain(): Pair<MainActivity, YdlHomeFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        // The cast fails at once if the first tab's fragment is not the home fragment.
        val home = main.supportFragmentManager.findFragmentByTag("main_tab_0") as YdlHomeFragment
        return main to home
    }

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A final idle runs anything posted while the last check was being made.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screen the app starts next (ARouter hands it on through the main looper). */
    private fun nextStarted(): Intent {
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    private fun recycler(home: YdlHomeFragment) = home.requireView().findViewById<RecyclerView>(R.id.home_module_fragment_recycler)

    private fun rows(home: YdlHomeFragment): List<Int> {
        val adapter = recycler(home).adapter as YdlHomeAdapter
        // Each entry is the view type of one row, so the list of 9 seeded sections reads 10001 to
        // 10009.
        return (0 until adapter.itemCount).map { adapter.getItemViewType(it) }
    }

    /** The section of a row type, once the list has laid it out. */
    private inline fun <reified T : View> section(home: YdlHomeFragment, type: Int): T {
        recycler(home).scrollToPosition(rows(home).indexOf(type))
        // RecyclerView only creates views for rows near the visible area, so the list is scrolled
        // first and then given time to lay the row out.
        waitFor { (0 until recycler(home).childCount).any { recycler(home).getChildAt(it) is T } }
        // Only attached children are searched, so the first child of class T is taken as the
        // section.
        return (0 until recycler(home).childCount).map { recycler(home).getChildAt(it) }.first { it is T } as T
    }

    /**
     * Flattens the view tree depth first, the root included, so any view under the fragment can be
     * searched by class or text.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** The server's answer: every section, in the order of its types. */
    private fun waitForServerRows(home: YdlHomeFragment) = waitFor { rows(home).size == 9 }

    @Test
    fun homeTabShowsTheServersSections() {
        val (_, home) = openMain()
        waitForServerRows(home)
        assertEquals((10001..10009).toList(), rows(home))
        assertEquals("李青", home.requireView().findViewById<TextView>(R.id.home_tv).text.toString())
        // The home request must really have reached the local server, not merely have been
        // answered from earlier data.
        assertTrue(LocalServer.received("home/index").isNotEmpty())
    }

    @Test
    fun aListenerCategoryOnlyTheServerHasIsFetchedFromTheFilterBar() {
        val seeded = JsonParser().parse(LocalServer.table("home_index")).asJsonArray.last().asJsonObject
        // The id is removed so the copy is added as a new row; the table key names which table it
        // joins.
        val more = seeded.deepCopy().apply { remove("id"); addProperty("table", "home_index") }
        // A category with id 3 exists only in this added row, not in the seeded one.
        more.getAsJsonArray("listenCategoryDate").add(JsonParser().parse("""{"id":3,"name":"家庭"}"""))
        LocalServer.add(more.toString())
        try {
            val (_, home) = openMain()
            waitForServerRows(home)
            val tabs = home.requireView().findViewById<View>(R.id.ll_layout).findViewById<TabLayout>(R.id.tab_layout)
            // Four tabs mean the added category is shown, at index 3.
            assertEquals(4, tabs.tabCount)
            tabs.getTabAt(3)!!.select()
            // The pattern accepts goodType 3 quoted or unquoted, followed by a comma or a closing
            // brace, so "goodType":3, matches while a value such as 30 does not.
            waitFor { LocalServer.received("listen/search").any { it.contains(Regex("\"goodType\":\"?3\"?[,}]")) } }
            assertTrue(LocalServer.received("listen/search").any { it.contains(Regex("\"goodType\":\"?3\"?[,}]")) })
        } finally {
            // Runs even when an assertion fails, so the seeded home is served again afterwards.
            LocalServer.add(seeded.apply { remove("id"); addProperty("table", "home_index") }.toString())
        }
    }

    @Test
    fun searchBarHandsTheNameToHotSearch() {
        val (main, home) = openMain()
        waitForServerRows(home)
        home.requireView().findViewById<View>(R.id.home_tv).performClick()
        val next = nextStarted()
        assertEquals(HotSearchActivity::class.java.name, next.component!!.className)
        assertEquals("李青", next.getStringExtra("hot_search_doctor_name"))
        assertFalse(main.isFinishing)
    }

    @Test
    fun courseButtonOpensTheCourseTab() {
        val (main, home) = openMain()
        home.requireView().findViewById<View>(R.id.tv_course).performClick()
        val next = nextStarted()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // A second MainActivity built from the started intent must show only the course tab,
        // main_tab_2.
        Robolectric.buildActivity(MainActivity::class.java, next).setup().get().let { again ->
            val shown = again.supportFragmentManager.fragments.filter { it.isAdded && !it.isHidden && it.tag?.startsWith("main_tab_") == true }.map { it.tag }
            assertEquals(listOf("main_tab_2"), shown)
        }
        assertFalse(main.isFinishing)
    }

    @Test
    fun articlesRowTitleOpensTheArticleList() {
        val (_, home) = openMain()
        waitForServerRows(home)
        val row = section<HomeArticleView>(home, 10008)
        row.findViewById<View>(R.id.homeModuleArticleViewHomeCommonTitleView).performClick()
        assertEquals(ArticleActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun pullToRefreshAsksAgainAndStopsTheSpinner() {
        val (_, home) = openMain()
        // Waiting for the first request lets the refresh's own request be counted on its own.
        waitFor { LocalServer.received("home/index").isNotEmpty() }
        val before = LocalServer.received("home/index").size
        val refresh = home.requireView().findViewById<SwipeRefreshLayout>(R.id.home_swipe_refresh_layout)
        // Calls the same method the swipe gesture triggers, without simulating the gesture.
        home.onRefresh()
        // The spinner is set on the call itself, before any answer arrives.
        assertTrue(refresh.isRefreshing)
        waitFor { LocalServer.received("home/index").size > before && !refresh.isRefreshing }
        assertFalse(refresh.isRefreshing)
    }

    @Test
    fun theFirstTabsListAllConsultantsAndListenersAndAListenerOpensConfiding() {
        val (_, home) = openMain()
        waitForServerRows(home)
        val consult = section<HomeConsultView>(home, 10003)
        waitFor { "张远" in CallsUser.texts(consult) }
        val confide = section<HomeConfideView>(home, 10004)
        waitFor { "周明" in CallsUser.texts(confide) }
        confide.findViewById<View>(R.id.tv_confide).performClick()
        assertEquals(ConfideHomeActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun theTickerOpensTheConsultantsPage() {
        val (_, home) = openMain()
        waitForServerRows(home)
        val ticker = all(home.requireView()).first { it is HomePagerBannerRealView }
        // The first child of the left frame is the ticker entry the user taps.
        ticker.findViewById<ViewGroup>(R.id.homeModuleRealViewLeftFrameLayout).getChildAt(0).performClick()
        val next = nextStarted()
        assertEquals(NewH5Activity::class.java.name, next.component!!.className)
        assertTrue(next.getStringExtra("routerParam")!!.contains("ydlh5/doctor?id=301"))
    }

    /** The home as the server answers it once changed, then as seeded again. */
    private fun withHome(change: (JsonObject) -> Unit, body: () -> Unit) {
        val seeded = JsonParser().parse(LocalServer.table("home_index")).asJsonArray.last().asJsonObject
        LocalServer.add(seeded.deepCopy().apply { remove("id"); addProperty("table", "home_index"); change(this) }.toString())
        try {
            body()
        } finally {
            LocalServer.add(seeded.apply { remove("id"); addProperty("table", "home_index") }.toString())
        }
    }

    /** The ticker of three bookings turns while the main screen is shown, and no more once it is closed. */
    @Test
    fun theTickerStopsWithTheMainScreen() = withHome({ home ->
        val sales = home.getAsJsonArray("homeSaleData")
        // Two copies of the first booking with other nicknames are added, making three entries to
        // cycle through.
        listOf("小红", "小刚").forEach { name -> sales.add(sales[0].deepCopy().apply { asJsonObject.addProperty("nickName", name) }) }
    }) {
        val screen = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        val home = screen.get().supportFragmentManager.findFragmentByTag("main_tab_0") as YdlHomeFragment
        waitForServerRows(home)
        val ticker = all(home.requireView()).first { it is HomePagerBannerRealView }
        val shown = { listOf(R.id.tv_in_content_before, R.id.tv_out_content_before).map { ticker.findViewById<TextView>(it).text.toString() } }
        val first = shown()
        // After 2 s of looper time the ticker must show different text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(first == shown())

        screen.pause().stop().destroy()
        val last = shown()
        // Six more seconds after destroy must leave the text unchanged, which shows the ticker's
        // scheduled updates stopped with the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(last, shown())
    }

    /** A refresh whose answer has no banners leaves none shown, so there is none to tap. */
    @Test
    fun aRefreshWithoutBannersShowsNone() {
        val (_, home) = openMain()
        waitForServerRows(home)
        // The Banner's first child is taken as its ViewPager.
        val pager = home.requireView().findViewById<Banner>(R.id.homeModulePagerBannerViewBanner).getChildAt(0) as ViewPager
        assertTrue(pager.adapter!!.count > 0)
        withHome({ it.add("focusList", JsonArray()) }) {
            val before = LocalServer.received("home/index").size
            home.onRefresh()
            // Both the new request and an empty adapter are required, so the assertion cannot run
            // against the earlier answer.
            waitFor { LocalServer.received("home/index").size > before && pager.adapter!!.count == 0 }
            (0 until pager.childCount).forEach { pager.getChildAt(it).performClick() }
            // Clicking any child left in the pager must not throw, and the adapter must still hold
            // no pages.
            assertEquals(0, pager.adapter!!.count)
        }
    }

    @Test
    fun anOfflineListenerIsMessaged() {
        // An IM user must be signed in for the chat screen to go on to the conversation.
        ImTestUser.signIn()
        val (_, home) = openMain()
        waitForServerRows(home)
        section<HomeConfideView>(home, 10004).findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        waitFor { "王安" in CallsUser.texts(section<HomeConfideView>(home, 10004)) }
        // The first expert view containing that name is tapped, not the first view in the section.
        all(section<HomeConfideView>(home, 10004)).first { it is HomeConfideExpertInfoView && "王安" in CallsUser.texts(it) }.findViewById<View>(R.id.tv_confide).performClick()
        // RouterChatActivity only hands the intent on; building it makes it start the conversation
        // screen checked next.
        Robolectric.buildActivity(RouterChatActivity::class.java, nextStarted()).setup()
        assertEquals(P2PMessageActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun theFmSectionShowsTheFourItAsksFor() {
        val (_, home) = openMain()
        waitForServerRows(home)
        val items = section<HomeIntelligentView>(home, 10007).findViewById<ViewGroup>(R.id.homeModuleIntelligentViewAddLayout)
        waitFor { items.childCount > 0 }
        // Once filled, the section holds exactly four items.
        assertEquals(4, items.childCount)
    }

    @Test
    fun anFmItemPlaysAndShowsItsNotification() {
        val (_, home) = openMain()
        waitForServerRows(home)
        val row = section<HomeIntelligentView>(home, 10007)
        val title = row.findViewById<View>(R.id.homeModuleIntelligentTopViewTitle)
        // Walks up the parents from the title to the enclosing item view and taps that view.
        generateSequence(title) { it.parent as? View }.first { it is HomeIntelligentTopItemView }.performClick()
        val fm = Robolectric.buildActivity(FMDetailActivity::class.java, nextStarted()).setup().get()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitFor { YDLMusicHelper.isFMPlaying() && notifications.getNotification(110) != null }
        // The notification's RemoteViews are inflated into a throwaway FrameLayout so its title
        // text can be read.
        val shown = notifications.getNotification(110).contentView.apply(app, FrameLayout(app))
        assertEquals("晚安电台1", shown.findViewById<TextView>(R.id.tv_title).text.toString())
        assertFalse(fm.isFinishing)
    }

    @Test
    fun anFmRowsPlayButtonPlaysItsStation() {
        val (_, home) = openMain()
        waitForServerRows(home)
        val row = section<HomeIntelligentView>(home, 10007)
        waitFor { row.findViewById<TextView>(R.id.homeModuleIntelligentTopViewTitle).text == "晚安电台1" }
        row.findViewById<View>(R.id.iv_play_fm).performClick()
        waitFor { YDLMusicHelper.isFMPlaying() }
        assertTrue(YDLMusicHelper.isFMPlaying())
        // The player's current item must be the first station's audio, matched by the end of its
        // URL.
        assertTrue(YDLMusicPlayer.instance.currentMusicInfoBean!!.url!!.endsWith("h5/fm/1.mp3"))
    }

    @Test
    fun aCategoryOpensTheConsultantsOfTheSameName() {
        val (_, home) = openMain()
        waitForServerRows(home)
        // Only a TextView with that text and a click listener is taken, skipping labels that carry
        // the same text but cannot be tapped.
        all(home.requireView()).first { it is TextView && it.text == "婚恋情感" && it.hasOnClickListeners() }.performClick()
        val list = Robolectric.buildActivity(ExpertSearchActivity::class.java, nextStarted()).setup().get()
        val subject = list.findViewById<TextView>(com.welreno.consultant.R.id.tvSubject)
        // The subject is filled in asynchronously, so this polls before asserting it.
        waitFor { subject.text == "婚恋情感" }
        assertEquals("婚恋情感", subject.text.toString())
    }
}
