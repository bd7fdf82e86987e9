package com.welreno.im.chatroom

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.welreno.im.chatroom.activity.ChatRoomActivity
import com.welreno.im.chatroom.model.ChatRoomExtra
import com.welreno.im.chatroom.model.ShareExtra
import com.welreno.testsupport.LocalServer
import com.welreno.user.AppStart.waitFor
import com.welreno.user.LoginUtils
import com.welreno.user.http.LoginApiRequestUtil
import com.welreno.user.http.request.PhoneLoginPwdParam
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** A listener of the live courses: signed in (IM too), the room the course page hands over, what a screen shows. */
object LiveRoom {
    private const val PHONE = "13900005501"

    fun signIn() {
        if (!LocalServer.table("users").contains(PHONE)) {
            LocalServer.add("""{"table":"users","phone":"$PHONE","countryCode":"0086","password":"abc123","name":"听众","userType":1}""")
        }
        val user = LoginApiRequestUtil.userLoginByPassword(PhoneLoginPwdParam("abc123", "0086", PHONE)).blockingFirst().data!!
        LoginUtils.saveData(user)
        LoginUtils.onLogin(user)
        waitFor { if (NIMClient.getStatus() == StatusCode.LOGINED) true else null }
    }

    /** The room as the course page's voiceBroadcast call builds it (course 301 is live on the server). */
    fun room(id: String, host: Boolean = false, courseId: Int = 301) = ChatRoomExtra().apply {
        roomId = id
        roomName = "情绪管理直播课"
        hostName = "王老师"
        hostHead = ""
        httpPullUrl = "http://127.0.0.1:9/live/$id.m3u8"
        hlsPushUrl = "rtmp://127.0.0.1:9/live/$id"
        this.courseId = courseId
        liveStatus = 1
        isHost = host
        live_online_counter = 50
        liveType = "audio"
        share = ShareExtra("http://127.0.0.1:9/s/$id", "", "情绪管理直播课", "直播")
    }

    /** Enters the room from the intent ChatRoomActivity.start builds, and waits until the header shows the host. */
    fun enter(extra: ChatRoomExtra): ChatRoomActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatRoomActivity::class.java)
                .putExtra(ChatRoomActivity.EXTRA_CHAT_ROOM, extra)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val room = Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup().get()
        waitFor { if (shown(room).contains(extra.hostName)) true else null }
        return room
    }

    /** What an activity's window shows, laid out on a phone-sized screen. */
    fun shown(activity: Activity): List<String> {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        return texts(root)
    }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
