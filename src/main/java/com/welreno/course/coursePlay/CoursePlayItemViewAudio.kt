/*
 * Builds the audio page of the course player by placing an HPlayView, 280dp high, inside a
 * RelativeLayout. setData takes a CoursePlayBean and picks either its demo or its full attachment
 * list. It fills playList (used by the list dialog) and the player's data from that same list, so
 * their indices match. It then either refreshes a player that is already playing or starts the
 * track at attachmentIndex. The status listener only allows playback for test-play tracks or
 * bought courses. The like button sends a request and keeps a local change on top of zan_count.
 */
package com.welreno.course.coursePlay

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.welreno.common.tools.ToastUtil
import com.welreno.course.R
import com.welreno.course.coursePlay.common.net.Command
import com.welreno.course.coursePlay.common.net.RetrofitUtils
import com.welreno.course.coursePlay.dialog.CoursePlayListBean
import com.welreno.course.coursePlay.dialog.CoursePlayListDialog
import com.welreno.course.coursePlay.moudle.CoursePlayBean
import com.welreno.ydlcommon.dialog.CommonDialog
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.player.MusicInfoBean
import com.welreno.ydlcommon.player.YDLMusicHelper
import com.welreno.ydlcommon.player.player.HPlayStatusListener
import com.welreno.ydlcommon.player.util.UtilH
import com.welreno.ydlcommon.player.view.HPlayView
import com.welreno.ydlcommon.utils.DisplayUtils
import com.welreno.ydlcommon.utils.UMEventUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * 语音播放View
 */

class CoursePlayItemViewAudio @SuppressLint("InvalidWakeLockTag")

/**
 * The constructor is private, so instances come only from the companion's create.
 */
private constructor(context: CoursePlayActivity) : RelativeLayout(context), PlayViewInterface {
    var bean: CoursePlayBean? = null
    var activity: CoursePlayActivity? = null
    var isTestPlay = false
    var playView: HPlayView? = null
    internal var listDialog: CoursePlayListDialog? = null
    /**
     * Net count of like toggles since this view was created: a status of 1 adds one and any other
     * status subtracts one. It is added to bean.zan_count when the count is shown.
     */
    internal var zanClickNum = 0
    /**
     * Same order as the player's data and rebuilt by demo, so a list position is also a player
     * index.
     */
    var playList = ArrayList<CoursePlayListBean>()

    init {
        // The player is 280dp high and the full width of this layout.
        playView = HPlayView(context)
        val layoutP = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                DisplayUtils.dp2px(context, 280)
        )
        playView?.layoutParams = layoutP
        this.addView(playView!!)
        activity = context

        initView()
    }

    fun initView() {
        setListener()
    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onNewIntent() {

    }

    fun setListener() {
        playView?.listener = (object : HPlayStatusListener {
            // Returns true for a test-play track or a course with is_buy 1. Otherwise it shows a
            // purchase dialog that cannot be cancelled and returns false. When activity is null it
            // returns false with no dialog. Only the right button acts, by calling addCourseOrder.
            override fun isCanPlay(data: MusicInfoBean?): Boolean {
                if (data?.isTestPlay == true) {
                    return true
                }
                if ( bean!=null&&bean?.is_buy == 1) {
                    return true
                }
                if (activity == null) {
                    return false
                }
                CommonDialog(activity).setMessage("\n购买课程，立即获取完整语音和课后讲师答疑机会\n").setLeftOnclick("放弃", View.OnClickListener {
                }).setRightClick("购买", View.OnClickListener {
                    activity?.addCourseOrder()
                }).setCancelAble(false).show()


                return false
            }


            // Keeps the page title and the open list dialog's highlighted row in step with the
            // track the player has prepared.
            override fun onPrepared(data: MusicInfoBean?, index: Int) {
                activity?.upDateTitle(data?.title)
                listDialog?.updateIndex(index)
            }
        })

        // Does nothing until setData has set bean. The dialog is created once and then reused,
        // with updateAdapter on later opens. Its list, scroll position and item listener are set
        // again on every open.
        playView?.getPlayListView()?.setOnClickListener {
            UMEventUtils.umEvent("播放列表点击", "播放列表点击", "播放列表点击")
            if (bean == null) {
                return@setOnClickListener
            }

            /**
             * 弹窗
             */
            if (listDialog == null) {
                listDialog = CoursePlayListDialog(activity)
            } else {
                listDialog?.updateAdapter()
            }
            listDialog?.show()
            listDialog?.setList(playView?.getCurrentIndex() ?: 0, playList)
            listDialog?.scrollToPosition(playView?.getCurrentIndex() ?: 0)
            listDialog?.setItemClickListener(object : CoursePlayListDialog.ItemClickListener {
                // Returns false when nothing new is started: a negative index, or the current
                // index, which resumes playback if it was paused. For another index inside
                // playList, it saves progress 0 for the current track's URL, then plays and
                // retitles the chosen one. Example: current 2, tap 5 of 6, item 2's progress
                // becomes 0 and play(5) runs.
                override fun itemClick(indec: Int): Boolean {
                    if (indec < 0) {
                        return false
                    }
                    // The elvis binds before ==, so with no player the current index counts as 0.
                    if (indec == playView?.getCurrentIndex() ?: 0) {
                        if (!YDLMusicHelper.isCoursePlaying()) {
                            YDLMusicHelper.start()
                        }
                        return false
                    }

                    if (indec < playList.size) {
                        val currentIndex = playView?.getCurrentIndex() ?: 0
                        UtilH.saveProgress(context, playList.getOrNull(currentIndex)?.playUrl, 0)
                        playView?.play(indec)

                        if (playList.size > indec) {
                            activity?.upDateTitle(playList.get(indec).title)
                        }
                    }
                    return true
                }
            })
        }

        // Sends a like request; the icon and count change only in the callback, after the server
        // answers.
        playView?.getZanView()?.setOnClickListener {
            UMEventUtils.umEvent("点赞", "点赞", "点赞")
            zan(object : Zancallback {
                override fun result(code: Int) {
                    // Example: zan_count 10 and one like gives 11; liking again with status 0
                    // brings zanClickNum back to 0 and the count back to 10.
                    if (code == 1) {
                        zanClickNum++
                        if (playView?.getZanView() != null) {
                            playView?.getZanView()?.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.mipmap.course_ico_zan_green), null, null, null)
                        }
                    } else {
                        zanClickNum--
                        if (playView?.getZanView() != null) {
                            playView?.getZanView()?.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.mipmap.reply_zan), null, null, null)
                        }
                    }
                    // apply only skips the update when bean is null; the sum uses zan_count plus
                    // the local change.
                    bean?.apply {
                        val num = (bean?.zan_count ?: 0) + zanClickNum
                        playView?.getZanView()?.setText(" " + num)
                    }

                }

            })
        }

    }


    /**
     * playList and the player's data come from the same list, so list indices match player
     * indices. Test play replaces playList with the demo list, full play with attachmentMedia.
     */
    private fun demo(control: HPlayView?, bea: CoursePlayBean, isTestPlay: Boolean) {
        if (isTestPlay) {
            val demo = bea.attachmentDemo
            if (demo != null) {
                playList.clear()
                playList.addAll(stringToCoursePlayListBean(true, demo))
                control?.setData(stringToMusicPlayerList(demo))
            }

        } else {
            val attachmentMedia = bea.attachmentMedia
            if (attachmentMedia != null) {
                playList.clear()
                playList.addAll(stringToCoursePlayListBean(false, attachmentMedia))
                control?.setData(stringToMusicPlayerList(attachmentMedia))
            }
        }
    }


    /**
     * from values 1 and 2 keep audio that is already playing, whatever URL the bean points at.
     */
    override fun setData(bean: CoursePlayBean, isTePlay: Boolean, from: Int) {

        this.bean = bean
            isTestPlay = isTePlay
            // Sets YDLMusicHelper's course_id and playType globally; playType is 0 when activity
            // is null.
            YDLMusicHelper.course_id = this.bean?.id ?: 0
             YDLMusicHelper.playType  =  activity?.course_isTestPlay ?: 0
            // Only bought courses move on to the next track by themselves.
            if (this.bean!!.is_buy == 1) {
                playView?.setAutoNext(true)
            } else {
                playView?.setAutoNext(false)
            }
            if (isTePlay) {
                demo(playView, this.bean!!, true)
            } else {
                demo(playView, this.bean!!, false)
            }

            // Runs after demo, so the count shows the new list. If the chosen attachment list was
            // null, playList keeps its earlier contents.
            playView?.getPlayListView()?.setText("" + playList.size)
            playView?.setImageBackground(this.bean?.pic)


            // This local shadows the isTestPlay field and comes from activity.course_isTestPlay
            // being 2, not from isTePlay. The URL lookup below can therefore use a different list
            // from the one demo loaded.
            val isTestPlay = activity?.course_isTestPlay==2

            var currentUrl = ""
            if (isTestPlay) {
                // An attachmentIndex outside the chosen list, as in an empty one, gives no URL.
                currentUrl = this.bean!!.attachmentDemo?.getOrNull(this.bean!!.attachmentIndex) ?: ""
            } else {
                currentUrl = this.bean!!.attachmentMedia?.getOrNull(this.bean!!.attachmentIndex) ?: ""
            }

            // Playing with a URL that matches the bean's current one only refreshes the view and
            // does not restart. Example: playing URL A, bean points at A, from 0, so only
            // updateView runs.
            val isPlaying = playView?.control?.isPlaying ?: false;

            if (isPlaying && (from == 1 || from == 2 || currentUrl == playView?.getCurrentUrl())) {
                //切换到该页面
                playView?.updateView()
            } else {
                if (playList.size > 0) {
                    // attachmentIndex is passed to the player without a check against
                    // playList.size.
                    playView?.play(this.bean?.attachmentIndex!!)
                }
            }

            // Shows the server's zan_count and picks the icon from is_zan; (is_zan ?: 0) == 1
            // means liked.
            playView?.getZanView()?.setText("" + this.bean?.zan_count)
            if (this.bean?.is_zan ?: 0 == 1) {
                if (playView?.getZanView() != null) {
                    playView?.getZanView()?.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.mipmap.course_ico_zan_green), null, null, null)
                }
            } else {
                if (playView?.getZanView() != null) {
                    playView?.getZanView()?.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.mipmap.reply_zan), null, null, null)
                }
            }


    }


    /**
     * Receives the response's status, and only when the response code is 0.
     */
    interface Zancallback {
        fun result(code: Int)
    }

    /**
     * Does nothing without a bean. The like view stays disabled until the success or error
     * consumer enables it again, which blocks repeat taps. A non-zero code shows the message as a
     * toast and skips the callback, so zanClickNum stays the same.
     */
    internal fun zan(call: Zancallback) {
        if (bean == null) {
            return
        }
        val cmd = Command.CoursePlayZan(bean?.id ?: 0)
        playView?.getZanView()?.isEnabled = false
        // The request runs on the io scheduler and the result comes back on the main thread, where
        // the view is touched.
        RetrofitUtils.coursePlayZan(cmd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<BaseResponse<Any>> {
                    override fun accept(response: BaseResponse<Any>) {
                        playView?.getZanView()?.isEnabled = true
                        if (response.code == 0) {
                            call.result(response.status)
                        } else {
                            ToastUtil.toastShort(context, response.msg)
                        }
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        playView?.getZanView()?.isEnabled = true
                        RetrofitUtils.handleError(context, e)
                    }
                })
    }


    /**
     * Makes one MusicInfoBean per URL with the doctor's head image and the isTestPlay field, which
     * setData sets before demo runs. The title comes from attachmentTitle at the same index when
     * one exists. Any exception is printed and the list built so far is returned.
     */
    private fun stringToMusicPlayerList(list: List<String>?): ArrayList<MusicInfoBean> {
        val nlist = ArrayList<MusicInfoBean>()
        try {
            if (list != null) {
                val listSize = list.size
                for (i in 0 until listSize) {
                    val be = MusicInfoBean()
                    be.url = list[i]
                    be.pic = bean?.doctor?.head
                    be.isTestPlay = isTestPlay
                    if ((bean?.attachmentTitle?.size
                                    ?: 0) > i) {
                        be.title = bean?.attachmentTitle?.get(i)
                    }
                    nlist.add(be)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return nlist
    }

    /**
     * Marks as playing only the entry at the player's current index, and only while course audio
     * plays. An exception is dropped silently and the partial list is returned.
     */
    private fun stringToCoursePlayListBean(istestPlay: Boolean, list: List<String>?): List<CoursePlayListBean> {
        val newList = ArrayList<CoursePlayListBean>()
        try {
            if (list != null) {
                val listSize = list.size
                for (i in 0 until listSize) {
                    val bea = CoursePlayListBean()
                    // playTime always starts empty here.
                    bea.playTime = ""
                    bea.isTestPlay = istestPlay
                    bea.playUrl = list[i]
                    if (YDLMusicHelper.isCoursePlaying()) {
                        bea.isPlay = (i == playView?.getCurrentIndex() ?: 0)
                    } else {
                        bea.isPlay = false
                    }
                    if ((bean?.attachmentTitle?.size
                                    ?: 0) > i) {
                        bea.title = bean?.attachmentTitle?.get(i) ?: ""
                    }
                    newList.add(bea)
                }
            }
        } catch (e: Exception) {
        }

        return newList
    }

    /**
     * Both branches release and drop the player view; YDLMusicHelper.stop is called only when the
     * control was not playing.
     */
    override fun onDestroy() {
        val needStop = (playView?.control?.isPlaying) ?: false

        if (!needStop){
            //没有在播放则停止
            playView?.onDestroy()
            playView = null
            YDLMusicHelper.stop()
        }else{
            //在播放继续播放
            playView?.onDestroy()
            playView = null
        }
    }

    companion object {
        /**
         * playType is not used; every call gives an audio view.
         */
        fun create(activity: CoursePlayActivity,playType:Int): PlayViewInterface {
            return CoursePlayItemViewAudio(activity)
        }
    }
}
