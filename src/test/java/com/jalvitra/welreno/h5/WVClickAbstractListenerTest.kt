/*
 * Exercises the H5 screen's JavaScript bridge by opening pages served by the local server. Each
 * sendDataToOC('...') argument found in the page's HTML is fed, in page order, to the handler
 * registered on the WebView. The main looper is then run, and each test reads back what the
 * commands started, put on the clipboard or toasted. The view tree is searched recursively for
 * both the WebView and its javascriptHandler object, and one test checks that the WebView's file
 * access settings are off.
 */
package com.jalvitra.welreno.h5

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.jalvitra.welreno.MainActivity
import com.jalvitra.welreno.home.ArticleActivity
import com.jalvitra.welreno.mine.FeedBackActivity
import com.welreno.fm.FMActivity
import com.welreno.fm.FMDetailActivity
import com.welreno.router.RouterManager
import com.welreno.testsupport.LocalServer
import com.welreno.tests.home.TestHomeActivity
import com.welreno.user.ui.login.RegisterAndLoginActivity
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.JavascriptHandler
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.pay.PayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL

/**
 * The H5 bridge: a page of the local server sends its commands through the page's
 * javascriptHandler.sendDataToOC (no JS engine runs under Robolectric, so the test hands the page's
 * commands to the handler the WebView holds), and each command opens its screen or does its action.
 */
@RunWith(RobolectricTestRunner::class)
class WVClickAbstractListenerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The base URL the local server's start returns, set before each test; page paths and the
     * expected pay success page are built on it.
     */
    private lateinit var root: String

    @Before
    fun start() {
        root = LocalServer.start()
        RouterManager.getUserRouter()!!.clearUserInfo()
        // Drops started intents left over from earlier work, so the H5 screen's own start is the
        // one runPage reads.
        shadowOf(app).clearNextStartedActivities()
    }

    /** Opens the page h5/PATH in the H5 screen, as the app opens a link, and runs its commands. */
    private fun runPage(path: String): Activity {
        NewH5Activity.start(app, H5Params(root + "h5/" + path, null))
        val activity = Robolectric.buildActivity(NewH5Activity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val handler = findJsHandler(activity.window.decorView)
        // Confirms the WebView was asked to load this page before its commands are replayed;
        // startsWith lets a query string follow the path.
        assertTrue(webView(activity.window.decorView)!!.let { shadowOf(it).lastLoadedUrl }.startsWith(root + "h5/" + path))
        val html = URL(root + "h5/" + path).readText()
        // Only single-quoted arguments with no quote inside are matched; for example
        // sendDataToOC('abc') hands abc to the handler.
        Regex("sendDataToOC\\('([^']*)'\\)").findAll(html).forEach { handler.sendDataToOC(it.groupValues[1]) }
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Depth-first search: a child's failure is caught and the next child tried, so the exception
     * escapes only when no WebView in the subtree holds a JavascriptHandler under that name.
     */
    private fun findJsHandler(v: View): JavascriptHandler {
        if (v is android.webkit.WebView) {
            (shadowOf(v).getJavascriptInterface("javascriptHandler") as? JavascriptHandler)?.let { return it }
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) {
            try { return findJsHandler(v.getChildAt(i)) } catch (e: NoSuchElementException) { }
        }
        throw NoSuchElementException("javascriptHandler")
    }

    /**
     * Returns the first WebView found depth-first, or null when the tree has none.
     */
    private fun webView(v: View): android.webkit.WebView? = v as? android.webkit.WebView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { webView(g.getChildAt(it)) }.firstOrNull() }

    /** The intents the page's commands started, in the order they were started (Robolectric hands back the latest first). */
    private fun intentsAfter(activity: Activity): List<Intent> =
            generateSequence { shadowOf(activity).nextStartedActivity }.toList().reversed()

    /**
     * Each started intent must name a component; an implicit intent would fail on the non-null
     * assertion.
     */
    private fun startedAfter(activity: Activity): List<String> = intentsAfter(activity).map { it.component!!.className }

    @Test
    fun navigationCommandsOpenTheirScreens() {
        val activity = runPage("h5push-nav")
        assertEquals(listOf(MainActivity::class.java.name, FeedBackActivity::class.java.name,
                ArticleActivity::class.java.name), startedAfter(activity))
    }

    @Test
    fun contentCommandsOpenTheFmAndTestScreens() {
        val started = intentsAfter(runPage("h5push-content"))
        assertEquals(listOf(FMActivity::class.java.name, FMDetailActivity::class.java.name, TestHomeActivity::class.java.name),
                started.map { it.component!!.className })
        assertEquals(7, started[1].getBundleExtra("bundle")!!.getInt("id"))
    }

    @Test
    fun accountCommandsAskAGuestToLogIn() {
        val activity = runPage("h5push-account")
        assertEquals(listOf(RegisterAndLoginActivity::class.java.name, RegisterAndLoginActivity::class.java.name), startedAfter(activity))
    }

    @Test
    fun payCommandOpensThePayScreenForThePagesOrder() {
        val activity = runPage("h5push-pay")
        // The pay command starts its screen for a result, so it is read from the for-result queue,
        // which also carries the request code.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PayActivity::class.java.name, started.intent.component!!.className)
        assertEquals(33, started.requestCode)
        assertEquals(root + "ydlh5/paySuccess", (activity as NewH5Activity).successPage)
    }

    @Test
    fun copyWechatPutsTheIdOnTheClipboard() {
        runPage("h5push-wechat")
        val cm = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("ydl_helper", cm.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun thePageCannotReadLocalFiles() {
        val settings = webView(runPage("h5push-nav").window.decorView)!!.settings
        assertEquals(listOf(false, false), listOf(settings.allowFileAccess, settings.allowFileAccessFromFileURLs))
    }

    @Test
    fun chatCommandsWithoutAUserOrTeamOnlyExplain() {
        val activity = runPage("h5push-badchat")
        assertEquals(emptyList<String>(), startedAfter(activity))
        assertEquals("群信息有误，请联系客服", ShadowToast.getTextOfLatestToast())
    }
}
