/*
 * Opens the article list through its ARouter route and builds the screen from the intent that
 * navigation started. Each test seeds a new tag with a set number of articles, taps that tag's tab
 * and waits for the shown page's adapter count. The requests the server received are filtered by
 * tagId and page in their JSON bodies. The controller field keeps the last built screen so one
 * test can recreate it as the system would.
 */
package com.jalvitra.welreno.home

import android.content.Intent
import android.os.Looper
import android.support.v4.view.ViewPager
import android.widget.ListView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.jalvitra.welreno.R
import com.welreno.testsupport.LocalServer
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.view.SlidingTabLayout
import `in`.srain.cube.views.loadmore.LoadMoreListViewContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The article list with its tabs, opened by its route as the home's articles row and ydl-user://article/list open it. */
@RunWith(RobolectricTestRunner::class)
class ArticleActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<ArticleActivity>

    /**
     * Polls for up to 8 seconds, running the main looper between checks and once more at the end.
     * It returns without failing on timeout, so callers assert afterwards.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Starts the screen the route /article/list names. */
    private fun open(): ArticleActivity {
        ARouter.getInstance().build("/article/list").navigation(app)
        // The route's start is waited for, not assumed, until an intent is queued on the
        // application.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val intent: Intent = shadowOf(app).nextStartedActivity
        controller = Robolectric.buildActivity(ArticleActivity::class.java, intent).setup()
        val screen = controller.get()
        // The tab titles arrive after setup, so the screen is handed back only once titleList is
        // filled.
        waitFor { screen.titleList.isNotEmpty() }
        return screen
    }

    /** A new tag with [count] articles in it, as the server's data holds them; returns the tag's name. */
    private fun tagWithArticles(count: Int): Pair<String, String> {
        // The nano clock's last five digits make the tag name differ between runs; the returned
        // pair is the name, then the id.
        val name = "标签" + System.nanoTime() % 100000
        val tag = LocalServer.add("""{"table":"article_tags","name":"$name"}""")
        // The id is read from the server's reply whether it comes as a number or as a quoted
        // string.
        val id = Regex("\"id\":\"?(\\d+)").find(tag)!!.groupValues[1]
        for (i in 1..count) {
            LocalServer.add("""{"table":"articles","tagId":$id,"title":"$name 第${i}篇","desc":"d","name":"李青","doctorId":301,"readNum":1,"countOfFavorite":1}""")
        }
        return name to id
    }

    /**
     * The page on screen is the fragmentList entry at the pager's current index.
     */
    private fun shownPage(screen: ArticleActivity) =
            screen.fragmentList[screen.findViewById<ViewPager>(R.id.vp_content).currentItem] as ArticleListViewFragment

    private fun rows(screen: ArticleActivity): ListView = shownPage(screen).requireView().findViewById(R.id.lv_content)

    /** How many articles the shown tab lists (-1 while its page has no view yet). */
    private fun count(screen: ArticleActivity) = if (shownPage(screen).view == null) -1 else shownPage(screen).adapter.count

    /**
     * Five rounds of a looper idle plus a 50 ms sleep, about a quarter second, for work that has
     * no condition to wait on.
     */
    private fun settle() = repeat(5) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }

    private fun loadMore(screen: ArticleActivity) =
            shownPage(screen).onLoadMore(shownPage(screen).requireView().findViewById<LoadMoreListViewContainer>(R.id.load_more_list_view_container))

    /** Taps the tab titled [title] in the tab strip. */
    private fun tapTab(screen: ArticleActivity, title: String) {
        val strip = screen.findViewById<SlidingTabLayout>(R.id.stl_tab)
        // Searches the strip depth-first for the TextView whose text equals the title; the !!
        // below fails the test when no tab has that title.
        fun find(v: android.view.View): TextView? = when (v) {
            is TextView -> v.takeIf { it.text.toString() == title }
            is android.view.ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        find(strip)!!.performClick()
        settle()
    }

    /** The article requests of one tag. */
    private fun asked(tagId: String) = LocalServer.received("article/list/all").filter { it.contains(Regex("\"tagId\":\"?$tagId\"?[,}]")) }

    @Test
    fun theListHasATabPerCategoryAndPagesByTwenty() {
        val (name, id) = tagWithArticles(21)
        val screen = open()
        assertEquals("全部", screen.titleList[0])
        assertTrue(screen.titleList.contains(name))
        tapTab(screen, name)
        assertEquals(screen.titleList.indexOf(name), screen.findViewById<ViewPager>(R.id.vp_content).currentItem)
        waitFor { count(screen) == 20 }
        assertEquals(20, count(screen))
        // 21 articles fill a first page of 20, so load more is expected to ask for page 2 and add
        // the one that is left.
        loadMore(screen)
        waitFor { count(screen) == 21 }
        assertEquals(21, count(screen))
        assertTrue(asked(id).any { it.contains(Regex("\"page\":\"?2\"?[,}]")) })
    }

    @Test
    fun aLoadMoreThatFailsCanBeTappedAgainForTheSamePage() {
        val (name, id) = tagWithArticles(21)
        val screen = open()
        tapTab(screen, name)
        waitFor { count(screen) == 20 }
        val javaApi = YdlRetrofitUtils.SERVER_API_JAVA_URL
        // The API base is swapped only for the failing tap and put back in finally, so the retry
        // and later tests reach the local server.
        YdlRetrofitUtils.SERVER_API_JAVA_URL = "http://127.0.0.1:1/" // nothing listens there: the request fails as offline
        try {
            val toasts = ShadowToast.shownToastCount()
            shownPage(screen).loadMoreFooterView.performClick()
            waitFor { ShadowToast.shownToastCount() > toasts }
        } finally {
            YdlRetrofitUtils.SERVER_API_JAVA_URL = javaApi
        }
        shownPage(screen).loadMoreFooterView.performClick()
        waitFor { count(screen) == 21 }
        assertEquals(21, count(screen))
        // The retry must ask for page 2 again: no request for page 3 means the failed page was not
        // skipped.
        assertTrue(asked(id).none { it.contains(Regex("\"page\":\"?3\"?[,}]")) })
    }

    @Test
    fun aTabRecreatedByTheSystemStillListsItsTag() {
        val (name, _) = tagWithArticles(3)
        tapTab(open(), name)
        controller.recreate()
        val screen = controller.get()
        waitFor { screen.titleList.isNotEmpty() }
        tapTab(screen, name)
        // After recreate, the page is looked up by the tag FragmentPagerAdapter gives it,
        // android:switcher:<pager id>:<position>, rather than through fragmentList.
        val page = screen.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.vp_content}:${screen.titleList.indexOf(name)}") as ArticleListViewFragment
        waitFor { page.view != null && page.adapter.count == 3 }
        // The titles are sorted, so the order the server returns them in is not checked.
        assertEquals(listOf("$name 第1篇", "$name 第2篇", "$name 第3篇"), page.adapter.mDataList.map { it.title }.sorted())
    }

    @Test
    fun anArticleOpensInTheH5Screen() {
        val screen = open()
        waitFor { count(screen) > 0 }
        val row = rows(screen).getChildAt(0)
        // The article is read from the adapter at the row's list position, then compared with the
        // intent the tap starts.
        val first = shownPage(screen).adapter.getItem(rows(screen).getPositionForView(row)) as com.jalvitra.welreno.bean.ArticlesData.Article
        row.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(NewH5Activity::class.java.name, next.component!!.className)
        assertEquals(first.hUrl, (next.getSerializableExtra("h5Params") as H5Params).url)
        assertEquals("${first.author},${first.id},${first.doctorId}", next.getStringExtra("articalParams"))
    }

    @Test
    fun aShortPageIsTheLastAndLoadMoreAsksNothing() {
        val (name, id) = tagWithArticles(3)
        val screen = open()
        tapTab(screen, name)
        waitFor { count(screen) == 3 }
        loadMore(screen)
        settle()
        assertTrue(asked(id).none { it.contains(Regex("\"page\":\"?2\"?[,}]")) })
        assertEquals(3, count(screen))
    }
}
