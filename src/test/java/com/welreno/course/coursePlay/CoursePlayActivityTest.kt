/*
 * Drives the course player, opened through the /course/play route or an explicit intent with
 * course_id and course_type (and play_type for video), and checks what it shows, plays, sends and
 * stores. Audio state is read from the YDLMusicPlayer singleton and its service control, video
 * from Robolectric's media player and power manager shadows. Dialogs such as the playlist, the
 * note input and the pay sheet are found through ShadowDialog, and effects are checked against the
 * requests and tables LocalServer keeps. Each test signs in or out itself after setUp starts the
 * local server.
 */
package com.welreno.course.coursePlay

import android.content.Intent
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonParser
import com.jalvitra.welreno.TestWelrenoApp
import com.obtenia.ydl_pay.CommonPayDialog
import com.welreno.course.CourseUi
import com.welreno.course.R
import com.welreno.im.ImTestUser
import com.welreno.testsupport.LocalServer
import com.welreno.ydlcommon.player.YDLMusicPlayer
import com.welreno.ydlcommon.player.service.HMusicPlayService
import com.welreno.ydlcommon.player.util.UtilH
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPowerManager
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class CoursePlayActivityTest {
    @Before
    fun setUp() {
        CourseUi.start()
    }

    /** A course not bought opens on its trial part: the join button, its lessons and the five newest comments. */
    @Test
    fun thePlayerShowsTheCourseItsLessonsAndComments() {
        // Signed out, the course is not bought, so it opens on its trial part.
        CourseUi.signOut()
        ARouter.getInstance().build("/course/play").withInt("course_id", 102).withInt("course_type", 2).navigation()
        val play = CourseUi.launch<CoursePlayActivity>(CourseUi.nextStarted()!!)
        // Waits for a comment to show, the sign the course has come back.
        CourseUi.waitUntil("the course") { CourseUi.texts(play).contains("老师声音好听") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The play button showing the pause image, compared by its resource id, means the trial is
        // playing.
        CourseUi.waitUntil("the trial playing") { shadowOf(play.findViewById<ImageView>(R.id.img_play).drawable).createdFromResId == R.mipmap.course_ico_pause }
        val texts = CourseUi.texts(play)
        assertTrue(texts.toString(), texts.containsAll(listOf("王老师", "参加课程", "推荐给朋友了")))
        // Only five comments show; this one is the sixth.
        assertFalse(texts.contains("讲得很清楚")) // the sixth comment waits for "more"

        play.findViewById<View>(R.id.text_list).performClick()
        // The playlist opens as a dialog; its lessons are read from the latest one.
        CourseUi.waitUntil("the playlist") { CourseUi.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("第一课 看见关系") }
        ShadowDialog.getLatestDialog().dismiss()

        play.findViewById<View>(R.id.text_more).performClick()
        // More starts the full comment list, launched here from its recorded intent.
        val replies = CourseUi.launch<CourseReplyListActivity>(CourseUi.nextStarted()!!)
        CourseUi.waitUntil("all the comments") { CourseUi.texts(replies).contains("讲得很清楚") }
        // The comments request carries course_id as the string "102".
        assertTrue(LocalServer.received("course/comments").last().contains("\"course_id\":\"102\""))
    }

    /** A lesson heard to 1:00 before starts there again, plays on, and keeps its place when it is paused. */
    @Test
    fun aPausedLessonKeepsItsPlace() {
        CourseUi.signOut()
        // Stores 60,000 ms of progress for the lesson's full URL, built on the root
        // LocalServer.start() returns.
        UtilH.saveProgress(RuntimeEnvironment.getApplication(), LocalServer.start() + "h5/audio/c102-1.mp3", 60_000)
        val play = open(102)
        // Playback starts without a click once the course has come back.
        CourseUi.waitUntil("the trial playing") { YDLMusicPlayer.instance.isPlaying }
        // Ten more seconds of looper time: the place should reach 60,000 + 10,000 = 70,000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // The service is taken from the test application's services map, keyed by its class name.
        val service = (RuntimeEnvironment.getApplication() as TestWelrenoApp).services[HMusicPlayService::class.java.name] as HMusicPlayService
        val place = service.currentProgress
        assertTrue(place >= 70_000)

        play.findViewById<View>(R.id.img_play).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(YDLMusicPlayer.instance.isPlaying)
        // Paused, the progress stays at the place read before the click.
        assertEquals(place, service.currentProgress)
    }

    /** A later lesson that ends after the player's list was replaced by a shorter one stops there, and "previous" plays the list's last lesson. */
    @Test
    fun aLessonEndingPastAShorterListStops() {
        CourseUi.signIn("1") // has bought course 102 and its two lessons
        // An explicit intent with course_type 1, not the route that open() uses.
        val intent = Intent(RuntimeEnvironment.getApplication(), CoursePlayActivity::class.java)
                .putExtra("course_id", 102).putExtra("course_type", 1)
        val play = CourseUi.launch<CoursePlayActivity>(intent)
        CourseUi.waitUntil("the first lesson playing") { YDLMusicPlayer.instance.isPlaying }
        play.findViewById<View>(R.id.text_list).performClick()
        val list = ShadowDialog.getLatestDialog().window!!.decorView
        CourseUi.waitUntil("the playlist") { CourseUi.texts(list).contains("第二课 修复信任") }
        // Picks the second lesson by the row that shows its title.
        ImTestUser.clickable(list, "第二课 修复信任")!!.performClick()
        val control = YDLMusicPlayer.instance.musicServiceControl!!
        CourseUi.waitUntil("the second lesson playing") { control.getCurrentIndex() == 1 && control.isPlaying }

        // The list now holds only the first lesson, so the playing index 1 is past its end.
        control.setData(arrayListOf(control.data[0]))
        // 200 s of looper time; the next line expects the player to have stopped by then rather
        // than move on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(200))
        assertFalse(control.isPlaying)
        // With one lesson left, previous must go to index 0, the list's last.
        play.findViewById<View>(R.id.img_previous).performClick()
        CourseUi.waitUntil("the first lesson playing again") { control.getCurrentIndex() == 0 && control.isPlaying }
    }

    /** A video course, opened as the course page's "play" command opens it, shows its lesson's video in the player. */
    @Test
    fun aVideoCoursePlaysItsLessonInTheVideoView() {
        val root = LocalServer.start()
        val sources = ArrayList<DataSource>()
        // Every data source the media player is given is recorded, and each is reported as 60,000
        // ms long.
        ShadowMediaPlayer.setMediaInfoProvider { sources.add(it); ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val intent = Intent(RuntimeEnvironment.getApplication(), CoursePlayActivity::class.java)
                .putExtra("course_id", 106).putExtra("course_type", 1).putExtra("play_type", 1)
        val play = CourseUi.launch<CoursePlayActivity>(intent)
        // DataSource.toDataSource makes the URL comparable with the recorded sources.
        CourseUi.waitUntil("the video") { DataSource.toDataSource(root + "h5/video/c106-1.mp4") in sources }

        val box = play.findViewById<ViewGroup>(R.id.app_video_box)
        // The box must be shown and hold a SurfaceView child.
        assertTrue(box.isShown && (0 until box.childCount).any { box.getChildAt(it) is SurfaceView })
        assertTrue(CourseUi.texts(play).contains("正念冥想视频课"))
    }

    /** A video course keeps the screen lit while it is shown; left, it lets the screen sleep; back, it keeps it lit again. */
    @Test
    fun aVideoCourseLeftLetsTheScreenSleep() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CoursePlayActivity::class.java)
                .putExtra("course_id", 106).putExtra("course_type", 1).putExtra("play_type", 1)
        // The controller is kept so the test can pause and resume the activity.
        val controller = Robolectric.buildActivity(CoursePlayActivity::class.java, intent).setup()
        CourseUi.waitUntil("the video") { controller.get().videoView != null }
        // The newest wake lock Robolectric saw is taken as the player's.
        val lock = ShadowPowerManager.getLatestWakeLock()
        assertTrue(lock.isHeld)

        controller.pause()
        // Paused, the activity must release the lock; resumed, hold it again.
        assertFalse(lock.isHeld)
        controller.resume()
        assertTrue(lock.isHeld)
    }

    /** A video course with no lesson up yet opens on its page: its teacher, and nothing to play. */
    @Test
    fun aVideoCourseWithoutLessonsShowsItsPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CoursePlayActivity::class.java)
                .putExtra("course_id", 104).putExtra("course_type", 1).putExtra("play_type", 1)
        val play = CourseUi.launch<CoursePlayActivity>(intent)
        CourseUi.waitUntil("the course's teacher") { CourseUi.texts(play).contains("赵老师") }

        // text_list shows the lesson count, here 0.
        assertEquals("0", play.findViewById<android.widget.TextView>(R.id.text_list).text.toString())
    }

    private fun open(courseId: Int): CoursePlayActivity {
        ARouter.getInstance().build("/course/play").withInt("course_id", courseId).withInt("course_type", 2).navigation()
        return CourseUi.launch(CourseUi.nextStarted()!!)
    }

    /** A blank note is refused with a word; a written one is sent and shows among the comments. */
    @Test
    fun aNoteIsSentButNotABlankOne() {
        CourseUi.signIn()
        // Course 101 is free, so the notes bar shows without buying.
        val play = open(101) // a free course: every user has it
        CourseUi.waitUntil("the notes bar") { play.findViewById<View>(R.id.rela_write_bottom).isShown }
        play.findViewById<View>(R.id.rela_write_bottom).performClick()
        val input = ShadowDialog.getLatestDialog()
        val sent = LocalServer.received("course/create-comment").size
        // Spaces only count as blank: a toast and no new create-comment request.
        input.findViewById<EditText>(R.id.edit_content).setText("  ")
        input.findViewById<View>(R.id.text_sure).performClick()
        assertTrue(ShadowToast.showedToast("请输入评论内容"))
        assertEquals(sent, LocalServer.received("course/create-comment").size)

        input.findViewById<EditText>(R.id.edit_content).setText("学到了和焦虑相处")
        input.findViewById<View>(R.id.text_sure).performClick()
        // The note shows among the comments once sent.
        CourseUi.waitUntil("the note") { CourseUi.texts(play).contains("学到了和焦虑相处") }
        assertTrue(LocalServer.received("course/create-comment").last().contains("\"course_id\":\"101\""))
    }

    /** "参加课程" opens the pay sheet for the course; paid from the balance, the player opens the notes bar and lists every lesson. */
    @Test
    fun buyingFromTheBalanceOpensTheNotes() {
        // A new user with a balance of 100.
        val uid = CourseUi.signIn(balance = 100)
        val play = open(102)
        CourseUi.waitUntil("the course") { CourseUi.texts(play).contains("参加课程") }
        play.findViewById<View>(R.id.text_price).performClick()
        // The last CommonPayDialog among the shown dialogs is the pay sheet.
        val sheet = ShadowDialog.getShownDialogs().filterIsInstance<CommonPayDialog>().last()
        CourseUi.waitUntil("the order") { CourseUi.texts(sheet.window!!.decorView).contains("课程服务") }

        sheet.findViewById<View>(com.obtenia.ydl_pay.R.id.tv_ensure_pay).performClick()
        // The notes bar showing marks the course as bought.
        CourseUi.waitUntil("the bought course") { play.findViewById<View>(R.id.rela_write_bottom).isShown }
        assertFalse(CourseUi.texts(play).contains("参加课程"))
        play.findViewById<View>(R.id.text_list).performClick() // opened on its trial part, now the whole course
        // A lambda so each call reads the playlist dialog anew; lesson rows start with 第.
        val lessons = { CourseUi.texts(ShadowDialog.getLatestDialog().window!!.decorView).filter { it.startsWith("第") } }
        CourseUi.waitUntil("the playlist") { lessons().isNotEmpty() }
        assertEquals(listOf("第一课 看见关系", "第二课 修复信任"), lessons())
        // The purchase must be stored as a course_buys row with this uid and courseId 102.
        assertTrue(JsonParser().parse(LocalServer.table("course_buys")).asJsonArray.map { it.asJsonObject }
                .any { it["uid"].asString == uid && it["courseId"].asString == "102" })
    }

    /** A like counts one more. */
    @Test
    fun aLikeCountsOneMore() {
        CourseUi.signIn()
        val zan = open(101).findViewById<android.widget.TextView>(R.id.text_zan)
        // Waits until the trimmed like text parses as a number.
        CourseUi.waitUntil("the course") { zan.text.toString().trim().toIntOrNull() != null }
        val before = zan.text.toString().trim().toInt()
        zan.performClick()
        // The text keeps a leading space: a count of 5 must become " 6".
        CourseUi.waitUntil("the like") { zan.text.toString() == " ${before + 1}" }
    }

    /** Started without its course, the player says so and closes. */
    @Test
    fun withoutACourseThePlayerCloses() {
        // Built with no intent extras, so there is no course_id.
        val play = Robolectric.buildActivity(CoursePlayActivity::class.java).setup().get()

        assertTrue(ShadowToast.showedToast("参数错误"))
        assertTrue(play.isFinishing)
    }
}
