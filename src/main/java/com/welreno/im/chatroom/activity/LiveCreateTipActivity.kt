/*
 * Shows a live-room tip screen built from the ChatRoomExtra that start puts into the intent under
 * "room_extra". The screen shows the host avatar, uses the room name as the title, and shows
 * either a start-live button or a live-over label depending on liveStatus. Tapping the title bar's
 * right text shares the room. initDataAndEvent hands over to init, which reads the extra back
 * before any other code uses chatRoomExtra. Every method first offers the call to PatchProxy
 * through the companion's changeQuickRedirect, and runs its own body only when the proxy does not
 * report isSupported.
 */
package com.welreno.im.chatroom.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v4.app.FragmentActivity
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.obtenia.ydl_image.module.GlideApp
import com.welreno.im.R
import com.welreno.im.chatroom.model.ChatRoomExtra
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.share.ShareUtils
import com.welreno.ydlcommon.view.TitleBar
import kotlinx.android.synthetic.main.activity_live_create_tip.*

class LiveCreateTipActivity : BaseActivity() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun start(context: Context, chatRoomExtra: ChatRoomExtra) {
            if (!PatchProxy.proxy(
                    arrayOf<Any>(context, chatRoomExtra),
                    this,
                    changeQuickRedirect,
                    false,
                    7745,
                    arrayOf<Class<*>>(
                        Context::class.java,
                        ChatRoomExtra::class.java
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                // With FLAG_ACTIVITY_SINGLE_TOP, starting this screen while it is already on top
                // of the task reuses that instance instead of stacking a second one.
                val intent = Intent(context, LiveCreateTipActivity::class.java)
                // This key must match the one init reads with getParcelableExtra.
                intent.putExtra("room_extra", chatRoomExtra)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                context.startActivity(intent)
            }
        }
    }

    // This is null until init runs, and stays null if the intent carried no extra. Every later use
    // checks it for null first.
    var chatRoomExtra: ChatRoomExtra? = null

    override fun layoutResId(): Int {
        return R.layout.activity_live_create_tip
    }

    override fun initDataAndEvent() {
        if (!PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                LiveCreateTipActivity.changeQuickRedirect,
                false,
                7740,
                arrayOf<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) {
            this.init()
        }
    }

    private fun init() {
        if (!PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                LiveCreateTipActivity.changeQuickRedirect,
                false,
                7741,
                arrayOf<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) {
            this.chatRoomExtra = this.intent.getParcelableExtra("room_extra")
            // The share action is wired only to the title bar's right text, so that tap is the
            // only path into share.
            titleBar.setOnRightTextClick(object :
                TitleBar.OnTitleBarTextClick {
                override fun onClick(view: View, isFont: Boolean) {
                    if (!PatchProxy.proxy(
                            arrayOf<Any>(view, if (isFont) 1.toByte() else 0.toByte()),
                            this,
                            LiveCreateTipActivity.changeQuickRedirect,
                            false,
                            7746,
                            arrayOf<Class<*>>(
                                View::class.java,
                                java.lang.Boolean.TYPE
                            ),
                            Void.TYPE
                        ).isSupported
                    ) {
                        // The qualified this is required here, because a plain this inside the
                        // object expression refers to the listener, not the activity.
                        this@LiveCreateTipActivity.share()
                    }
                }
            })
            val requests = GlideApp.with(this as FragmentActivity)
            // When there is no extra, Glide receives a null model for ivHeader instead of a URL.
            requests.load(
                if (this.chatRoomExtra != null) this.chatRoomExtra!!.hostHead else null
            ).into(ivHeader)
            titleBar.setTitle(
                if (this.chatRoomExtra != null) this.chatRoomExtra!!.roomName else null
            )
            // For example, a liveStatus of 2 makes btnStartLive visible and hides tvLiveOver,
            // while 3 does the reverse. A null or any other value touches neither view, so both
            // keep whatever visibility the layout gives them.
            val liveStatus: Int? =
                if (this.chatRoomExtra != null) this.chatRoomExtra!!.liveStatus else null
            if (liveStatus != null && liveStatus.toInt() == 2) {
                btnStartLive.visibility =
                    View.VISIBLE
                tvLiveOver.visibility = View.GONE
            } else if (liveStatus != null && liveStatus.toInt() == 3) {
                btnStartLive.visibility =
                    View.GONE
                tvLiveOver.visibility = View.VISIBLE
            }
        }
    }

    private fun share() {
        if (!PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                LiveCreateTipActivity.changeQuickRedirect,
                false,
                7742,
                arrayOf<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) {
            // Each of the four arguments (title, share URL, description, cover) falls back to null
            // when chatRoomExtra or its share is null. This means ShareUtils can receive all four
            // as null.
            ShareUtils.share(
                this as Activity,
                if (this.chatRoomExtra != null) if (this.chatRoomExtra!!.share != null) this.chatRoomExtra!!.share!!.title else null else null,
                if (this.chatRoomExtra != null) if (this.chatRoomExtra!!.share != null) this.chatRoomExtra!!.share!!.shareUrl else null else null,
                if (this.chatRoomExtra != null) if (this.chatRoomExtra!!.share != null) this.chatRoomExtra!!.share!!.desc else null else null,
                if (this.chatRoomExtra != null) if (this.chatRoomExtra!!.share != null) this.chatRoomExtra!!.share!!.cover else null else null
            )
        }
    }
}
