package com.welreno.im.chatroom

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.EditText
import com.welreno.im.R
import com.welreno.im.chatroom.LiveRoom.enter
import com.welreno.im.chatroom.LiveRoom.room
import com.welreno.im.chatroom.LiveRoom.shown
import com.welreno.user.AppStart.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The room's live widgets: the sound animation while the live runs, and the input that shrinks long text to fit. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveWidgetsTest {

    @Test
    fun theSoundAnimatesWhileLiveAndLongInputShrinksToFit() {
        LiveRoom.signIn()
        val room = enter(room("room-w", host = true))
        waitFor { if (room.findViewById<View>(R.id.ll_status_connected).visibility == View.VISIBLE) true else null }
        shown(room)
        room.window.decorView.viewTreeObserver.dispatchOnPreDraw()
        val bars = room.findViewById<View>(R.id.chatroom_audio_animate).background as AnimationDrawable
        waitFor { if (bars.isRunning) true else null }

        val input = room.findViewById<EditText>(R.id.editTextMessage)
        input.setText("好")
        assertEquals(16f, input.textSize, 0.01f)
        input.setText("老师您好".repeat(40))
        assertTrue(input.textSize.toString(), input.textSize < 16f)
    }
}
