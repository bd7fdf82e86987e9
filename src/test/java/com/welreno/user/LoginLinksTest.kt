/*
 * Robolectric tests for where the login screen's links lead. The country test clicks the picker
 * row, reads back the picker's result code and intent, and passes them to the login screen by
 * hand. The two protocol tests find the clickable spans in tv_protocol, order them by position in
 * the text, click them directly, and check what page the started H5Activity loads, both online and
 * offline. The privacy test logs a user in, shows the agreement dialog over PrivacyActivity, and
 * checks the agreed status both in the router and in the server's users table.
 */
package com.welreno.user

import android.net.ConnectivityManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.ListView
import android.widget.TextView
import com.google.gson.JsonParser
import com.welreno.testsupport.LocalServer
import com.welreno.user.AppStart.loggedIn
import com.welreno.user.AppStart.waitFor
import com.welreno.user.route.UserRouterImp
import com.welreno.user.safePrivate.PrivacyActivity
import com.welreno.user.ui.CountryListActivity
import com.welreno.user.ui.login.H5Activity
import com.welreno.user.ui.login.RegisterAndLoginActivity
import com.welreno.user.widget.PrivacyDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the login screen links to: the country-code picker, the protocol pages, and the privacy agreement dialog. */
@RunWith(RobolectricTestRunner::class)
class LoginLinksTest {
    /**
     * Set in setUp before every test.
     */
    private lateinit var router: UserRouterImp

    @Before
    fun setUp() {
        router = AppStart.start()
    }

    @Test
    fun theCountryPickerSetsTheCodeTheLoginSends() {
        val start = Robolectric.buildActivity(RegisterAndLoginActivity::class.java).setup().get()
        start.findViewById<View>(R.id.ll_country).performClick()
        val asked = shadowOf(start).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(CountryListActivity::class.java, asked.intent).setup().get()
        val list = picker.findViewById<ListView>(R.id.country_lv)
        // Polls because the country list may fill in after the screen opens. firstOrNull returns
        // the row index, and index 0 is non-null too, so a match in the first row also ends the
        // wait.
        val usa = waitFor { (0 until list.adapter.count).firstOrNull { (list.adapter.getItem(it) as com.welreno.user.http.response.CountryResponse.Country).name == "美国" } }
        // The click goes to the row view the adapter builds for that position, not through the
        // ListView's item click.
        list.adapter.getView(usa, null, list).performClick()

        // The same code 45 is handed on below, so the login screen's result handling sees exactly
        // what the picker set.
        assertEquals(45, shadowOf(picker).resultCode)
        // Results between activities built this way are not delivered on their own; receiveResult
        // feeds the picker's intent back to the waiting screen.
        shadowOf(start).receiveResult(asked.intent, 45, shadowOf(picker).resultIntent)
        assertEquals("+1", start.findViewById<TextView>(R.id.tv_country_code).text.toString())
    }

    @Test
    fun theProtocolLinkOpensThePrivacyPage() {
        val start = Robolectric.buildActivity(RegisterAndLoginActivity::class.java).setup().get()
        val protocol = start.findViewById<TextView>(R.id.tv_protocol)
        // getSpans does not promise text order, so sorting by span start makes index 0 the first
        // link in the sentence and 1 the second.
        val links = (protocol.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).sortedBy { s -> it.getSpanStart(s) } }
        // Calling onClick directly skips touch dispatch on the span.
        links[1].onClick(protocol) // 隐私保护政策

        val page = Robolectric.buildActivity(H5Activity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        // The shadow WebView records the last URL passed to loadUrl.
        assertEquals("https://m.brand.example/Protol/yinsi", shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun offlineTheProtocolLinksOpenPagesWithTheirTitles() {
        val app = RuntimeEnvironment.getApplication()
        // With a null active network the screen counts as offline, and the pages are expected to
        // come from the app's assets.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val start = Robolectric.buildActivity(RegisterAndLoginActivity::class.java).setup().get()
        val protocol = start.findViewById<TextView>(R.id.tv_protocol)
        val links = (protocol.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).sortedBy { s -> it.getSpanStart(s) } }
        // The index pairs each span, in text order, with the title its page must carry.
        listOf("用户使用协议", "隐私保护政策").forEachIndexed { i, title ->
            links[i].onClick(protocol)
            val page = Robolectric.buildActivity(H5Activity::class.java, shadowOf(start).nextStartedActivity).setup().get()
            val url = shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
            // Stripping the asset prefix leaves the path that AssetManager.open expects. A URL
            // without that prefix passes through unchanged, and open then throws.
            val html = app.assets.open(url.removePrefix("file:///android_asset/")).reader().readText()
            // The page text is the failure message, so a mismatch shows what was loaded.
            assertTrue(html, html.contains("<title>$title</title>"))
        }
    }

    @Test
    fun agreeingToThePrivacyTermsIsSentAndKept() {
        loggedIn("13900001212", "abc123")
        val uid = router.getUserResponse()!!.uid!!
        // The status is changed only in memory, so a 1 later on can come only from the agree
        // click.
        router.getUserResponse()!!.userInfo!!.privacyAgreementStatus = 0 // not agreed yet
        // The plain Activity is never set up; it serves only as the context for the intent the
        // router builds.
        val host = Robolectric.buildActivity(PrivacyActivity::class.java, router.privacyIntent(Robolectric.buildActivity(android.app.Activity::class.java).get())).setup().get()
        // The third argument is empty, and the assertion below expects the update-description view
        // to be hidden in that case.
        val dialog = PrivacyDialog(host, "请阅读《壹点灵隐私政策》后同意", "")
        dialog.show()
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.tv_update_des).visibility)
        dialog.findViewById<View>(R.id.tv_agree).performClick()

        // The dialog is expected to close only after the agreement request has been answered.
        waitFor { if (!dialog.isShowing) true else null }
        assertEquals(1, router.getUserResponse()!!.userInfo!!.privacyAgreementStatus)
        // The router's uid matches the server row's id field; first() throws if no row has it.
        val stored = JsonParser().parse(LocalServer.table("users")).asJsonArray.first { it.asJsonObject["id"].asString == uid }
        assertEquals(1, stored.asJsonObject["privacyAgreementStatus"].asInt)
        // Agreeing closes the dialog but leaves the host screen running.
        assertFalse(host.isFinishing)
    }
}
