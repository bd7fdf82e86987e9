/*
 * Tests LiveCreateTipActivity and ChatRoomActivity for a live course. Rooms are built by
 * LiveRoom.room and entered through LiveRoom.enter, which waits until the host's name shows. setUp
 * signs the listener in, IM included, before each test, and the two tests that need entering to
 * fail log out first. The chat-room service is cast to NimChatRooms so tests can read a room's
 * messages and members and push a kick-out. Screen checks go through shown, and asynchronous
 * outcomes are polled with waitFor, whose lambda returns null to keep waiting.
 */
package com.welreno.im.chatroom

import android.view.View
import android.widget.EditText
import android.widget.VideoView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent
import com.netease.nimlib.standin.NimChatRooms
import com.welreno.im.R
import com.welreno.im.chatroom.LiveRoom.enter
import com.welreno.im.chatroom.LiveRoom.room
import com.welreno.im.chatroom.LiveRoom.shown
import com.welreno.im.chatroom.activity.ChatRoomActivity
import com.welreno.im.chatroom.activity.LiveCreateTipActivity
import com.welreno.testsupport.LocalServer
import com.welreno.user.AppStart.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The live course room: the tip before it starts, entering, the header, sending, the host's stream, leaving. */
@RunWith(RobolectricTestRunner::class)
class ChatRoomTest {
    /**
     * A getter, so the service is looked up on each use rather than once per test instance.
     */
    private val rooms get() = NIMClient.getService(ChatRoomService::class.java) as NimChatRooms

    @Before
    fun setUp() {
        LiveRoom.signIn()
    }

    @Test
    fun theTipBeforeTheLiveShowsTheRoomAndTheStartButton() {
        val page = Robolectric.buildActivity(android.app.Activity::class.java).setup().get() // the course's H5 page
        // room() sets liveStatus 1; this tip gets 2 and must show the start button, not the ended
        // text.
        LiveCreateTipActivity.start(page, room("tip-1").apply { liveStatus = 2 })
        // start only records the intent on the host page, and the tip is then built from that
        // intent.
        val intent = shadowOf(page).nextStartedActivity
        val tip = Robolectric.buildActivity(LiveCreateTipActivity::class.java, intent).setup().get()
        val texts = shown(tip)
        assertTrue(texts.toString(), texts.contains("情绪管理直播课"))
        assertTrue(texts.contains("开始直播"))
        assertFalse(texts.contains("直播已结束"))
    }

    /** The tip's title bar has no back of its own: its 返回 shows and closes the tip, as TitleBar's left side does. */
    @Test
    fun theTipsBackClosesIt() {
        val page = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        LiveCreateTipActivity.start(page, room("tip-2").apply { liveStatus = 2 })
        val tip = Robolectric.buildActivity(LiveCreateTipActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        // Called for its layout pass, so back has a nonzero width when it is checked.
        shown(tip)
        val back = tip.findViewById<View>(com.welreno.ydlcommon.R.id.tv_left_text)
        assertTrue(back.isShown && back.width > 0)
        back.performClick()
        assertTrue(tip.isFinishing)
    }

    @Test
    fun enteringShowsTheHostAndWhoIsOnlineAndASentMessageShowsInTheRoom() {
        val room = enter(room("room-1"))
        assertTrue(shown(room).contains("51人")) // 50 counted by the course + this listener

        room.findViewById<EditText>(R.id.editTextMessage).setText("老师好")
        room.findViewById<View>(R.id.buttonSendMessage).performClick()
        // Ends the wait once the sent text is on screen.
        waitFor { if (shown(room).contains("老师好")) true else null }
        assertTrue(shown(room).contains("听众")) // the row names the sender by the nickname
        // After a send the input is cleared, and the room holds exactly one message with the sent
        // text.
        assertEquals("", room.findViewById<EditText>(R.id.editTextMessage).text.toString())
        assertEquals(listOf("老师好"), rooms.messages("room-1").map { it.content })
    }

    @Test
    @Config(qualifiers = "xxhdpi") @GraphicsMode(GraphicsMode.Mode.NATIVE) // a phone's density, text really measured
    fun theMessageListKeepsItsHeightAfterTwoSends() {
        val room = enter(room("room-8"))
        // enter has already laid the window out through shown, and each shown in the loop lays it
        // out again, so the list must come back to this height.
        val height = room.findViewById<View>(R.id.messageListView).height
        for (text in listOf("第一句", "第二句")) {
            room.findViewById<EditText>(R.id.editTextMessage).setText(text)
            room.findViewById<View>(R.id.buttonSendMessage).performClick()
            waitFor { if (shown(room).contains(text)) true else null }
        }
        // A zero height would make the equality below pass trivially.
        assertTrue(height > 0)
        assertEquals(height, room.findViewById<View>(R.id.messageListView).height)
    }

    @Test
    fun theHostsStreamStartsAndTheCourseIsSetLiveOnTheServer() {
        // host = true makes this user the host, so entering starts the stream and reports the
        // course live.
        val room = enter(room("room-2", host = true))
        waitFor { if (LocalServer.received("course/set-live-status").isNotEmpty()) true else null }
        val sent = LocalServer.received("course/set-live-status").last()
        // The latest body must name course 301, the default in room(), and status 1 as a string;
        // the body doubles as the failure message.
        assertTrue(sent, sent.contains("301") && sent.contains("\"status\":\"1\""))
        waitFor { if (room.findViewById<View>(R.id.ll_status_connected).visibility == View.VISIBLE) true else null }
        assertEquals("直播开始", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun leavingAsksFirstThenLeavesTheRoom() {
        val room = enter(room("room-3"))
        // Back opens a confirm dialog instead of leaving; only confirm_btn finishes the activity
        // and empties room-3's members.
        room.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("确定退出该课程语音直播吗？", dialog.findViewById<android.widget.TextView>(com.welreno.ydlcommon.R.id.message).text.toString())
        dialog.findViewById<View>(com.welreno.ydlcommon.R.id.confirm_btn).performClick()
        assertTrue(room.isFinishing)
        assertTrue(rooms.members("room-3").isEmpty())
    }

    @Test
    fun beingKickedOutClosesTheRoomWithTheReason() {
        val room = enter(room("room-4"))
        // The resulting toast names the reason by its enum name.
        rooms.kickOut("room-4", ChatRoomKickOutEvent.ChatRoomKickOutReason.KICK_OUT_BY_MANAGER)
        waitFor { if (room.isFinishing) true else null }
        assertEquals("被踢出聊天室，原因:KICK_OUT_BY_MANAGER", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun whenTheStreamFailsAndTheCourseHasEndedTheRoomSaysSo() {
        // The test's name relies on course 302 being ended on the server, unlike the default 301.
        val room = enter(room("room-5", courseId = 302))
        val player = room.findViewById<VideoView>(R.id.video_view)
        // Calls the VideoView's error listener directly, as a failed stream would.
        shadowOf(player).onErrorListener.onError(null, 1, 0)
        waitFor { if (shown(room).contains("主讲人暂时离线，请稍后")) true else null }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val buttons = listOf(com.welreno.ydlcommon.R.id.cancel_btn, com.welreno.ydlcommon.R.id.confirm_btn)
                .map { dialog.findViewById<android.widget.TextView>(it) }.filter { it.isShown }.map { it.text.toString() }
        assertEquals(listOf("确定"), buttons) // it sets only its left button: one button shows
    }

    @Test
    fun aBlankMessageIsNotSent() {
        val room = enter(room("room-6"))
        room.findViewById<EditText>(R.id.editTextMessage).setText("   ")
        room.findViewById<View>(R.id.buttonSendMessage).performClick()
        // Idles once so any send would have run before the room is checked for messages.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(rooms.messages("room-6").isEmpty())
    }

    @Test
    fun withoutTheImLoginTheRoomCannotBeEntered() {
        // With IM logged out, entering fails: the activity finishes and the toast carries code
        // 1000.
        NIMClient.getService(AuthService::class.java).logout()
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), ChatRoomActivity::class.java)
                .putExtra(ChatRoomActivity.EXTRA_CHAT_ROOM, room("room-7"))
        val room = Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup().get()
        waitFor { if (room.isFinishing) true else null }
        assertEquals("enter chat room failed, code=1000", ShadowToast.getTextOfLatestToast())
    }

    /** A stream status that comes while the room is not entered waits for the header; a room that closes ends the wait. */
    @Test
    fun aRoomThatCouldNotBeEnteredStopsWaitingOnceDestroyed() {
        NIMClient.getService(AuthService::class.java).logout()
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), ChatRoomActivity::class.java)
                .putExtra(ChatRoomActivity.EXTRA_CHAT_ROOM, room("room-9", courseId = 302))
        val controller = Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup()
        val room = controller.get()
        // A stream error while the room is not entered makes the status wait for the header by
        // posting what 0 on the activity's handler.
        shadowOf(room.findViewById<VideoView>(R.id.video_view)).onErrorListener.onError(null, 1, 0)
        // getHandler is not public on UI, so reflection reaches it to inspect its queue.
        val handler = com.netease.nim.uikit.common.activity.UI::class.java.getDeclaredMethod("getHandler")
                .apply { isAccessible = true }.invoke(room) as android.os.Handler
        waitFor { if (room.isFinishing && handler.hasMessages(0)) true else null } // the status waits, 50 ms a try
        // After teardown, 500 ms of looper time spans several 50 ms tries, so a wait that kept
        // posting would leave a message.
        controller.pause().stop().destroy()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        assertFalse(handler.hasMessages(0))
    }
}
