/*
 * Robolectric tests of the trend publish screen, covering the length check, topic choice, the
 * question tab, picture picking, compression and upload, anonymity, and the trend's detail
 * afterwards. open() builds the screen as a topic publish for topic 44. write() types into the
 * shown content field and taps send. pick() answers the image picker's request with a chosen file.
 * detail() finds the stored trend and opens its detail. Every test signs in first, and the
 * assertions read LocalServer's received publish bodies and its trends table.
 */
package com.welreno.dynamic.publishTrend

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.welreno.dynamic.DynamicTestSupport.start
import com.welreno.dynamic.DynamicTestSupport.next
import com.welreno.dynamic.DynamicTestSupport.shows
import com.welreno.dynamic.DynamicTestSupport.texts
import com.welreno.dynamic.DynamicTestSupport.id
import com.welreno.dynamic.topic.topicDetail.TopicDetailActivity
import com.welreno.router.RouterManager
import com.welreno.dynamic.DynamicTestSupport.views
import com.welreno.dynamic.DynamicTestSupport.waitUntil
import com.welreno.dynamic.R
import com.welreno.testsupport.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import com.google.gson.JsonParser
import com.welreno.dynamic.common.browsePictures.BrowsePicturesActivity2
import com.welreno.dynamic.trendsDetail.TrendsDetailActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.graphics.Bitmap
import android.os.Environment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import com.flyco.tablayout.CommonTabLayout
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PublishTrendActivityTest {

    /** The publish screen as the home page opens it: the topic 今日打卡 chosen. */
    private fun open(): PublishTrendActivity {
        // publish_type, topic_id and topic_title travel in a bundle under the bundle extra.
        // topic_id 44 is the value later expected in the publish request.
        val b = Bundle().apply { putString("publish_type", "topic_publish"); putString("topic_id", "44"); putString("topic_title", "今日打卡") }
        val intent = Intent(RuntimeEnvironment.getApplication(), PublishTrendActivity::class.java).putExtra("bundle", b)
        return Robolectric.buildActivity(PublishTrendActivity::class.java, intent).setup().get()
    }

    private fun write(a: PublishTrendActivity, text: String) {
        (views(a.window.decorView, R.id.publish_trend_content_editext).first { it.isShown } as EditText).setText(text)
        a.findViewById<View>(R.id.publish_trend_sure_tv).performClick()
    }

    /** Picks a picture as the picker hands it back. */
    private fun pick(a: PublishTrendActivity, file: File) {
        // Tapping the shown picture button is what makes the picker start its grid for a result.
        views(a.window.decorView, R.id.publish_trend_bottom_img_iv).first { it.isShown }.performClick()
        var pick: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitUntil { shadowOf(a).nextStartedActivityForResult?.also { pick = it } != null }   // the picker's fragment starts the grid
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs()   // the phone's Pictures folder
        // receiveResult needs the same intent that was started. The result code and the ImageItem
        // list copy what the picker returns, with only path and name filled in.
        shadowOf(a).receiveResult(pick!!.intent, ImagePicker.RESULT_CODE_ITEMS,
                Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, arrayListOf(ImageItem().apply { path = file.path; name = file.name })))
    }

    /** The published trend's detail, opened as the list opens it. */
    private fun detail(content: String): TrendsDetailActivity {
        waitUntil { LocalServer.table("trends").contains(content) }
        // The trend's id is read from the stored table by matching its content. single() fails if
        // the content is missing or stored twice.
        val tid = JsonParser().parse(LocalServer.table("trends")).asJsonArray.map { it.asJsonObject }.single { it["content"].asString == content }["id"].asInt
        val intent = Intent(RuntimeEnvironment.getApplication(), TrendsDetailActivity::class.java).putExtra("bundle", Bundle().apply { putInt("trend_id", tid) })
        // The detail is returned only after it shows the content, so callers get a loaded page.
        return Robolectric.buildActivity(TrendsDetailActivity::class.java, intent).setup().get().also { d -> waitUntil { shows(d, content) } }
    }

    @Test
    fun aNewTrendIsStoredByTheServer() {
        start("阿林")
        val a = open()
        write(a, "今天打卡第一天，加油")
        waitUntil { LocalServer.table("trends").contains("今天打卡第一天，加油") }
        // topic_id is sent as the string "44", taken from open()'s bundle.
        assertEquals(true, LocalServer.received("sq-active/publish").last().contains("\"topic_id\":\"44\""))
    }

    @Test
    fun aTooShortTrendIsRefused() {
        start("阿森")
        val a = open()
        val before = LocalServer.received("sq-active/publish").size
        // Two spaces stand for text that is too short. The app's own toast view must show the
        // 5-character minimum message, and no publish request may be added.
        write(a, "  ")
        assertEquals("输入内容不能少于5个字哦", a.findViewById<TextView>(R.id.tv_coustom_toast_view).text.toString())
        assertEquals(before, LocalServer.received("sq-active/publish").size)
    }

    /** Published from a topic's page, the new trend shows in that topic's list when the page comes back. */
    @Test
    fun aTrendPublishedFromATopicShowsInItsList() {
        start("阿宁")
        val topic = id(LocalServer.add("""{"table":"topics","title":"搬家","cover":"","describe":"换个地方生活"}"""))
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // The page is kept as a controller so that its pause and resume can be driven around the
        // publish.
        val page = Robolectric.buildActivity(TopicDetailActivity::class.java, RouterManager.getDynamicRouter()!!.topicDetailIntent(host, false, topic)).setup()
        waitUntil { shows(page.get(), "换个地方生活") }
        page.get().findViewById<View>(R.id.publish_trend_btn).performClick()
        val a = next(PublishTrendActivity::class.java)
        // The topic page is paused while publishing and resumed once the publish screen finishes;
        // that return is when its list must show the new trend.
        page.pause()
        write(a, "今天搬进了新家")
        // The publish screen finishing is taken as the end of a successful publish.
        waitUntil { a.isFinishing }
        page.resume()
        waitUntil { shows(page.get(), "今天搬进了新家") }
    }

    /** 选择话题: the topic picked in SelecTopicActivity goes to the server with the trend. */
    @Test
    fun theTopicPickedInTheListGoesWithTheTrend() {
        start("阿岩")
        val a = open()
        views(a.window.decorView, R.id.publish_trend_bottom_topic_tv).first { it.isShown }.performClick()
        val pick = shadowOf(a).nextStartedActivityForResult
        val s = Robolectric.buildActivity(SelecTopicActivity::class.java, pick.intent).setup().get()
        // A row is a direct child of a RecyclerView whose texts include 职场. It is looked up fresh
        // on each call because the list fills only after the screen opens.
        val row = { views(s.window.decorView) { it.parent is android.support.v7.widget.RecyclerView && texts(it).any { t -> t.contains("职场") } } }
        waitUntil { row().isNotEmpty() }
        row().first().performClick()
        // The picker's result code and intent are handed back to the publish screen as if Android
        // had delivered them.
        shadowOf(a).receiveResult(pick!!.intent, shadowOf(s).resultCode, shadowOf(s).resultIntent)
        write(a, "换个话题说说看")
        waitUntil { LocalServer.received("sq-active/publish").any { it.contains("换个话题说说看") } }
        // The picked 职场 topic is expected to be sent as id 46, in place of the 44 the screen
        // opened with.
        assertEquals(true, LocalServer.received("sq-active/publish").single { it.contains("换个话题说说看") }.contains("\"topic_id\":\"46\""))
    }

    /** 提问, the second tab: the post reaches the server as a question (type 6) with its title. */
    @Test
    fun aQuestionFromTheSecondTabReachesTheServerAsAQuestion() {
        start("阿川")
        val a = open()
        // Index 1 is the second tab, 提问, and the pager must follow it.
        a.findViewById<CommonTabLayout>(R.id.tab_layout).getTitleView(1).performClick()
        val vp = a.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(1, vp.currentItem)
        // The fields are found inside this fragment's own view, because the other page holds
        // fields with the same ids.
        val page = (vp.adapter as FragmentPagerAdapter).getItem(1).view!!
        page.findViewById<EditText>(R.id.publish_trend_title_editext).setText("怎样才能睡个好觉")
        page.findViewById<EditText>(R.id.publish_trend_content_editext).setText("最近总是半夜醒来，睡不踏实")
        a.findViewById<View>(R.id.publish_trend_sure_tv).performClick()
        waitUntil { LocalServer.received("sq-active/publish").any { it.contains("最近总是半夜醒来") } }
        val sent = LocalServer.received("sq-active/publish").single { it.contains("最近总是半夜醒来") }
        assertTrue(sent, sent.contains("\"type\":\"6\"") && sent.contains("\"title\":\"怎样才能睡个好觉\""))
    }

    /** A picked picture goes through the compress step and is uploaded with the trend: the server gets a smaller file. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPickedImageIsCompressedAndUploadedWithTheTrend() {
        start("阿雪")
        val a = open()
        val file = File(a.cacheDir, "sky.png")
        val rnd = java.util.Random(7)
        // 900×900 random opaque pixels compress poorly as PNG, which pushes the file past the size
        // checked next. The fixed seed 7 makes the file identical on every run.
        val bmp = Bitmap.createBitmap(IntArray(900 * 900) { 0xFF000000.toInt() or rnd.nextInt(0xFFFFFF) }, 900, 900, Bitmap.Config.ARGB_8888)
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(file.length() > 1500 * 1024)   // over the code's 1500 KB budget for one picture
        pick(a, file)
        write(a, "拍了一张窗外的晚霞")
        waitUntil { LocalServer.received("sq-active/publish").any { it.contains("拍了一张窗外的晚霞") } }
        val sent = LocalServer.received("sq-active/publish").single { it.contains("拍了一张窗外的晚霞") }
        // The body's files object maps a name to a byte size, and the first size found is taken as
        // the uploaded picture's length.
        val size = Regex("\"files\":\\{\"[^\"]+\":(\\d+)").find(sent)!!.groupValues[1].toLong()
        // A size from 1 up to just below the original length means the picture was re-encoded
        // smaller and was not sent empty.
        assertTrue(sent, size in 1 until file.length())
    }

    /** A picked picture deleted from the phone before publishing: the app says so and sends nothing. */
    @Test
    fun aPickedPictureDeletedBeforePublishingIsReported() {
        start("阿露")
        val a = open()
        val file = File(a.cacheDir, "leaf.png")
        file.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        pick(a, file)
        // Deleting the file after picking leaves the chosen path pointing at nothing when publish
        // runs.
        assertTrue(file.delete())
        write(a, "今天捡到一片落叶")
        // The toast is awaited rather than checked at once, because it may come after send is
        // tapped.
        waitUntil { ShadowToast.getTextOfLatestToast() == "有图片已被删除" }
        assertFalse(LocalServer.received("sq-active/publish").any { it.contains("今天捡到一片落叶") })
    }

    /** The published picture is kept: the trend's detail shows it, and a tap opens the viewer on the uploaded file. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPublishedPictureShowsInTheDetailAndOpensTheViewer() {
        start("阿霞")
        val a = open()
        val file = File(a.cacheDir, "flower.png")
        file.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        pick(a, file)
        write(a, "窗台上的多肉开花了")
        val d = detail("窗台上的多肉开花了")
        waitUntil { views(d.window.decorView, R.id.img_img).isNotEmpty() }
        views(d.window.decorView, R.id.img_img).first().performClick()
        val viewer = next(BrowsePicturesActivity2::class.java)
        // The viewer must receive exactly one picture URL, which is then downloaded.
        val url = viewer.intent.getStringArrayListExtra("allTrendImages")!!.single()
        val sent = LocalServer.received("sq-active/publish").single { it.contains("窗台上的多肉开花了") }
        val size = Regex("\"files\":\\{\"[^\"]+\":(\\d+)").find(sent)!!.groupValues[1].toInt()
        // The bytes served at that URL must match the size the publish request reported, which
        // ties the detail's picture to the uploaded file.
        assertEquals(size, java.net.URL(url).readBytes().size)
    }

    /** 匿名 (is_niming 2): the trend shows no name; the author's own name stays hidden. */
    @Test
    fun aTrendPublishedAnonymouslyShowsNoName() {
        start("阿蓝")
        val a = open()
        // The anonymity option opens a dialog, and its 确定匿名 text view is found by its text and
        // tapped to confirm.
        views(a.window.decorView, R.id.publish_anonymity_rel).first { it.isShown }.performClick()
        views(ShadowDialog.getLatestDialog().window!!.decorView) { it is TextView && it.text.toString() == "确定匿名" }.single().performClick()
        write(a, "匿名说说心里话")
        val d = detail("匿名说说心里话")
        // The detail must show the placeholder 匿名用户 and must not show the author's name 阿蓝.
        assertTrue(shows(d, "匿名用户"))
        assertFalse(shows(d, "阿蓝"))
    }
}
