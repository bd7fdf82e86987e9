/*
 * Signs in as host, enters a room and waits until its connected status shows. It then fires a
 * pre-draw pass by hand and waits until the audio bars' AnimationDrawable is running.
 */
package com.welreno.im.chatroom

import android.graphics.drawable.AnimationDrawable
import android.view.View
import com.welreno.im.R
import com.welreno.im.chatroom.LiveRoom.enter
import com.welreno.im.chatroom.LiveRoom.room
import com.welreno.im.chatroom.LiveRoom.shown
import com.welreno.user.AppStart.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The room's live widgets: the sound animation while the live runs. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveWidgetsTest {

    @Test
    fun theSoundAnimatesWhileLive() {
        LiveRoom.signIn()
        val room = enter(room("room-w", host = true))
        // The block gives null until the connected status view is visible, so the bars are only
        // checked once the room is live.
        waitFor { if (room.findViewById<View>(R.id.ll_status_connected).visibility == View.VISIBLE) true else null }
        shown(room)
        // Fires the decor view's pre-draw listeners directly, so anything the room starts on
        // pre-draw has run before the bars are read.
        room.window.decorView.viewTreeObserver.dispatchOnPreDraw()
        // The cast throws if the view's background is not an AnimationDrawable.
        val bars = room.findViewById<View>(R.id.chatroom_audio_animate).background as AnimationDrawable
        waitFor { if (bars.isRunning) true else null }
    }
}
