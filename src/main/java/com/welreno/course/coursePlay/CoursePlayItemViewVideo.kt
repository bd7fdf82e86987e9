/*
 * Plays the videos of one course in the host activity's player. It lets the user move through a
 * playlist, holds back non-trial items until the course is bought, and toggles a like. setData
 * fills playList from either the demo URLs or the full media URLs of CoursePlayBean, then starts
 * at bean.attachmentIndex. play, playNext, the previous button and the list dialog all change that
 * index and replace activity.videoView. A one-second Timer stores the playback position per URL
 * through UtilH, and play and onResume read it back to resume. The host must forward onResume,
 * onPause and onDestroy so the wake lock stays paired and the timer stops.
 */
package com.welreno.course.coursePlay

import android.annotation.SuppressLint
import android.content.Context
import android.os.PowerManager
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dou361.ijkplayer.listener.OnShowThumbnailListener
import com.dou361.ijkplayer.widget.PlayerView
import com.obtenia.ydl_image.module.GlideApp
import com.welreno.common.tools.LogUtil
import com.welreno.common.tools.ToastUtil
import com.welreno.course.R
import com.welreno.course.coursePlay.common.net.Command
import com.welreno.course.coursePlay.common.net.RetrofitUtils
import com.welreno.course.coursePlay.dialog.CoursePlayListBean
import com.welreno.course.coursePlay.dialog.CoursePlayListDialog
import com.welreno.course.coursePlay.moudle.CoursePlayBean
import com.welreno.ydlcommon.dialog.CommonDialog
import com.welreno.ydlcommon.player.util.UtilH
import com.welreno.ydlcommon.utils.UMEventUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

@SuppressLint("InvalidWakeLockTag")
class CoursePlayItemViewVideo private constructor(context: CoursePlayActivity, playMoudle: Int) : RelativeLayout(context),PlayViewInterface {

    companion object {
        /**
         * The constructor is private, so instances are built only through this factory. playType
         * becomes playMoudle.
         */
        fun create(activity: CoursePlayActivity, playType: Int): CoursePlayItemViewVideo {
            return CoursePlayItemViewVideo(activity, playType)
        }
    }



    /**
     * Created with the view and scheduled from initView. It is cancelled only in onDestroy, after
     * which it cannot be scheduled again.
     */
    var timer: Timer = Timer()

    var text_title: TextView? = null

    var text_list: TextView? = null

    var img_previous: ImageView? = null

    var img_next: ImageView? = null

    var text_zan: TextView? = null

    var bean: CoursePlayBean? = null

    /**
     * URL of the item now playing. The timer saves progress under this key, and onResume reads it
     * back.
     */
    var videoUrl: String? = null

    var playMoudle: Int = 0

    var isTestPlay: Boolean = false

    private val formatter = SimpleDateFormat("mm:ss", Locale.getDefault())

    var activity: CoursePlayActivity? = null

    private var listDialog: CoursePlayListDialog? = null

    /**
     * Net likes toggled in this session. It is added to bean.zan_count to show the count, so it
     * can go negative after unliking a course that was already liked.
     */
    var zanClickNum = 0

    /**
     * Acquired in onResume and released in onPause, so the two calls must stay paired.
     */
    private var wakeLock: PowerManager.WakeLock? = null

    init {
        this.playMoudle = playMoudle
        View.inflate(context, R.layout.view_course_play_item, this)
        activity = context
        initView()

        val powerManager = activity!!.getSystemService(Context.POWER_SERVICE) as PowerManager
        // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness while the video plays.
        // ON_AFTER_RELEASE lets it stay lit briefly after release.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ON_AFTER_RELEASE, "CoursePlayItemViewVideo")
    }


    fun initView() {
        text_title = findViewById(R.id.text_title)
        text_list = findViewById(R.id.text_list)
        img_previous = findViewById<ImageView>(R.id.img_previous)
        img_next = findViewById<ImageView>(R.id.img_next)
        text_zan = findViewById<TextView>(R.id.text_zan)
        // Hides the player layout's settings container and center box, so those controls never
        // show in this view.
        val MENU_GRAVITY = findViewById<View>(R.id.simple_player_settings_container)
        MENU_GRAVITY.visibility = View.GONE
        val app_video_center_box = findViewById<View>(R.id.app_video_center_box)
        app_video_center_box.visibility = View.GONE
        setListener()
        // The timer starts here, so progress saving begins as soon as the view is constructed,
        // before any item plays.
        startTimer()
    }


    private fun startTimer() {
        timer.schedule(object : TimerTask() {
            override fun run() {
                // Runs on the Timer's own thread, not the main thread. A missing activity or
                // player counts as position 0.
                val currentPosition = activity?.videoView?.currentPosition ?: 0
                // Positions under three seconds are not saved. At 2500 ms nothing is written; at
                // 3200 ms the value 3200 is stored for videoUrl.
                if (currentPosition >= 3000) {
                    UtilH.saveProgress(context, videoUrl, currentPosition + 0)
                }
            }

        }, 1000, 1000)


    }


    private fun setListener() {
        text_list?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                UMEventUtils.umEvent("播放列表点击", "播放列表点击", "播放列表点击")
                // Does nothing until setData has supplied a bean.
                if (bean != null) {
                    // The dialog is built once and reused. Later opens only refresh its adapter.
                    if (listDialog == null) {
                        listDialog = CoursePlayListDialog(activity)
                    } else {
                        listDialog?.updateAdapter()
                    }
                    listDialog?.show()

                    // The list and current index are pushed again on every open, so the
                    // highlighted item follows the latest attachmentIndex.
                    listDialog?.setList(bean!!.attachmentIndex, playList)
                    listDialog?.scrollToPosition(bean?.attachmentIndex ?: 0)

                    listDialog?.setItemClickListener(object : CoursePlayListDialog.ItemClickListener {
                        // Returns true only when playback switched to another item. It returns
                        // false for a negative index, for the current item (which restarts play)
                        // and for a blocked unbought item.
                        override fun itemClick(indec: Int): Boolean {
                            if (indec >= 0) {
                                if (indec == bean!!.attachmentIndex) {
                                    activity?.videoView?.startPlay()
                                    return false
                                }
                                // Non-trial items need is_buy == 1; otherwise a purchase prompt
                                // appears and nothing changes.
                                if (!playList[indec].isTestPlay) {
                                    if (bean == null ||
                                            bean?.is_buy != 1) {
                                        CommonDialog(activity)
                                                .setMessage("\n购买课程，立即获取完整语音和课后讲师答疑机会\n")
                                                .setLeftOnclick("放弃", View.OnClickListener { })
                                                .setRightClick("购买", object : View.OnClickListener {//点击购买，跳到购买的页面
                                                    override fun onClick(view: View?) {
                                                        activity?.addCourseOrder()
                                                    }
                                                }).setCancelAble(false)
                                                .show()
                                        return false
                                    }

                                }
                                if (playList.size - 1 >= indec) {
                                    // Runs before play changes attachmentIndex, so this resets the
                                    // saved position of the item being left, not the new one.
                                    UtilH.saveProgress(activity, playList[(bean?.attachmentIndex
                                            ?: 0)].playUrl,
                                            0)
                                    play(indec, true)
                                    activity?.upDateTitle(bean?.attachmentTitle!!.get(indec))
                                }

                                updateButton()
                                return true
                            }
                            return false
                        }
                    })
                }
            }

        })

        img_previous?.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {
                // At index 0 the tap only refreshes the buttons. At index 2 it plays item 1, then
                // resets the stored progress of item 2 through the captured index.
                if ((bean?.attachmentIndex ?: 0) > 0) {
                    val index = (bean?.attachmentIndex ?: 0)
                    activity?.upDateTitle(bean?.attachmentTitle!!.get(index - 1))
                    play(index - 1, true)
                    UtilH.saveProgress(activity, playList[index].playUrl, 0)
                }
                updateButton()
            }

        })

        img_next?.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View?) {
                playNext()
            }

        })

        text_zan?.setOnClickListener(object : View.OnClickListener {


            override fun onClick(view: View?) {
                UMEventUtils.umEvent("点赞", "点赞", "点赞")
                zan(object : Zancallback {
                    override fun result(code: Int) {
                        // code is the server's status. 1 means the course is now liked; any other
                        // value means unliked.
                        if (code == 1) {
                            zanClickNum++
                            text_zan?.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.course_ico_zan_green), null, null, null)
                        } else {
                            zanClickNum--
                            text_zan?.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.reply_zan), null, null, null)
                        }
                        if (bean != null) {
                            // With zan_count 10, one like shows 11 and a later unlike shows 10
                            // again.
                            val zandNum = (bean?.zan_count ?: 0) + zanClickNum
                            text_zan?.text = " " + zandNum

                        }
                    }


                })
            }


        })
    }

    private fun playNext() {
        // With three items, index 1 plays item 2; index 2 plays nothing, and only the buttons
        // refresh.
        if (playList.size - 1 > (bean?.attachmentIndex ?: 0)) {
            val index = (bean?.attachmentIndex ?: 0)
            LogUtil.d("index: " + index)
            activity?.upDateTitle(bean?.attachmentTitle!!.get(index + 1))
            play(index + 1, true)
            // index still holds the previous position, so the progress reset applies to the item
            // just left.
            UtilH.saveProgress(activity, playList[index].playUrl, 0)
        }
        updateButton()
    }


    override fun onResume() {
        wakeLock?.acquire()
        activity?.videoView?.onResume()

        // Resumes from the position last saved for the current URL.
        val hisTime = UtilH.getProgress(context, videoUrl)
        activity?.videoView?.seekTo(hisTime)

    }

    override fun onPause() {
        wakeLock?.release()

    }

    override fun onDestroy() {
        timer.cancel()

    }

    override fun onNewIntent() {

    }


    var playList: ArrayList<CoursePlayListBean> = ArrayList()

    fun play(i: Int, replay: Boolean) {
        var canPlay = false
        // Trial items always play. Other items play only when the course is bought; otherwise the
        // purchase dialog appears and attachmentIndex is left unchanged.
        if (playList[i].isTestPlay) {
            canPlay = true
            //播放
        } else if (bean != null && bean?.is_buy == 1) {
            canPlay = true
        } else {
            CommonDialog(activity)
                    .setMessage("\n购买课程，立即获取完整语音和课后讲师答疑机会\n")
                    .setLeftOnclick("放弃", View.OnClickListener { })
                    .setRightClick("购买", object : View.OnClickListener {//点击购买，跳到购买的页面
                        override fun onClick(view: View?) {
                            activity?.addCourseOrder()

                        }
                    }).setCancelAble(false)
                    .show()
            //展示购买dialog
        }
        if (canPlay) {
            // The index is committed only after the access check passes, so a refused choice keeps
            // the current item.
            bean?.attachmentIndex = i
            val url = playList[i].playUrl
            videoUrl = url
            // Saved position for this URL, applied after startPlay.
            val hisTime = UtilH.getProgress(context, url)
            try {
                // Every switch builds a new PlayerView and stores it on the activity. The timer,
                // onResume and the list dialog then act on this new instance.
                activity?.videoView = PlayerView(activity)
                        .setScaleType(0)
                        .hideMenu(true)
                        .hideRotation(true)
                        .hideBack(true)
                        .hideSteam(true)
                        .setAutoReConnect(true, 3)
                        .forbidTouch(false)
                        .showThumbnail(object : OnShowThumbnailListener {
                            override fun onShowThumbnail(ivThumbnail: ImageView) {
                                ivThumbnail.alpha = 0.5f

                                GlideApp.with(context)
                                        .load(bean?.pic)
                                        .into(ivThumbnail)
                            }

                        })
                        .setPlaySource(url)
                        .startPlay().seekTo(hisTime)
                val params = activity?.window?.attributes
                // A brightness of -1 removes any window override, so the system brightness setting
                // applies.
                params?.screenBrightness = -1f
                activity?.window?.attributes = params

            } catch (e: Exception) {
                // A failure while building the player is only printed. videoUrl and
                // attachmentIndex already point at the new item.
                e.printStackTrace()
            }
        }
    }


    override fun setData(bean1: CoursePlayBean, isTestPlay: Boolean, from: Int) {
        // Clearing first means repeated calls replace the playlist instead of appending to it.
        playList.clear()
        this.bean = bean1
        this.isTestPlay = isTestPlay
        // Trial mode lists only attachmentDemo URLs, and every item is marked as a trial item.
        if (isTestPlay) {
            demo()
        } else {
            val attachmentMedia = bean?.attachmentMedia

            if (attachmentMedia != null) {
                playList.addAll(stringToCoursePlayListBean(false,
                        attachmentMedia))
            }

        }
        text_list?.text = "" + playList.size
        text_zan?.text = "" + bean?.zan_count
        if (bean?.is_zan == 1) {
            text_zan?.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.course_ico_zan_green), null, null, null)
        } else {
            text_zan?.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.reply_zan), null, null, null)

        }
        // When playList is not empty, attachmentIndex must be set before setData, because the !!
        // throws on null. It must also be a valid index into playList, which is filled just above.
        if (playList.isNotEmpty()) {
            // The start is passed as replay false. The item still goes through the same purchase
            // check in play.
            play(bean?.attachmentIndex!!, false)
        }
        updateButton()
    }

    private fun demo() {
        val attachmentDemo = bean?.attachmentDemo
        if (attachmentDemo != null) {
            playList.addAll(stringToCoursePlayListBean(true, attachmentDemo))
        }
    }


    fun updateButton() {
        if (playList.size > 0) {
            // With three items, index 0 disables previous, index 1 enables both buttons, and index
            // 2 disables next.
            if ((bean?.attachmentIndex ?: 0) > 0) {//内容大于0，并且是属于中间播放位置
                img_previous?.setImageResource(R.mipmap.course_ico_previous)
            } else {
                img_previous?.setImageResource(R.drawable.course_ico_previous_dis)
            }
            if ((bean?.attachmentIndex ?: 0) < playList.size - 1) {
                img_next?.setImageResource(R.drawable.course_ico_next)
            } else {
                img_next?.setImageResource(R.drawable.course_ico_next_dis)
            }
        } else {
            img_previous?.setImageResource(R.drawable.course_ico_previous_dis)
            img_next?.setImageResource(R.drawable.course_ico_next_dis)
        }

    }


    fun zan(callback: Zancallback) {
        if (bean != null) {
            // A null bean id is sent as 0.
            val cmd = Command.CoursePlayZan(bean?.id ?: 0)
            // The button stays disabled until the request finishes or fails, so repeated taps
            // cannot send overlapping toggles.
            text_zan?.isEnabled = false
            RetrofitUtils.coursePlayZan(cmd)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        text_zan?.isEnabled = true
                        // A code of 0 means success, and the server's status goes to the callback.
                        // Otherwise the server message is shown and the like display stays as it
                        // was.
                        if (it.code == 0) {
                            callback.result(it.status)
                        } else {
                            ToastUtil.toastShort(context, it.msg)
                        }
                    }, {
                        text_zan?.isEnabled = true
                        RetrofitUtils.handleError(context, it)
                    })
        }
    }


    /**
     * result receives the server status after a successful toggle.
     */
    open interface Zancallback {
        fun result(code: Int)
    }

    /**
     * Builds one list item per URL, marking the item at bean.attachmentIndex as playing. Any
     * exception is swallowed and the items built so far are returned; for example, a title list
     * shorter than the URL list stops the loop at the first missing title.
     */
    private fun stringToCoursePlayListBean(istestPlay: Boolean, list: List<String>?): MutableList<CoursePlayListBean> {
        val newList = mutableListOf<CoursePlayListBean>()
        try {

            if (list != null) {
                for (i in 0 until list.size) {
                    // Formats a fixed 1000 ms value, so every item gets the same playTime string
                    // whatever its media length.
                    val strtime = formatter.format(1000)
                    val bea = CoursePlayListBean()
                    bea.playTime = strtime
                    bea.isTestPlay = istestPlay
                    bea.playUrl = list[i]
                    bea.isPlay = bean != null && i == bean?.attachmentIndex
                    if (bean?.attachmentTitle != null) {
                        // Titles are matched to URLs by position.
                        bea.title = bean?.attachmentTitle!!.get(i)
                    }
                    newList.add(bea)
                }
            }
        } catch (e: Exception) {

        }

        return newList
    }
}
