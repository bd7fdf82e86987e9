/*
 * Shows one course for playback, with a video or audio player view, a short comment list and
 * buttons to buy, reply and share. Launch extras give the course id, the trial flag, the play type
 * and the source; initDataAndEvent checks them, builds the views and asks CoursePlayPresenter to
 * load the course. Results come back through updateView, which stores the bean that share and
 * addLocalReply later read. A successful purchase reloads the course as non-trial. A posted reply
 * is added to the local list without a refetch. A scroll listener switches the title bar between a
 * transparent style and an opaque style, and lifecycle callbacks are passed on to the player
 * views.
 */
package com.welreno.course.coursePlay

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.support.v4.content.ContextCompat
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.jalvitra.welreno.common.view.FootViewMore
import com.dou361.ijkplayer.widget.PlayerView
import com.obtenia.ydl_image.module.GlideApp
import com.obtenia.ydl_pay.CommonPayDialog
import com.welreno.common.tools.ToastUtil
import com.welreno.course.R
import com.welreno.course.coursePlay.common.net.Command
import com.welreno.course.coursePlay.common.net.RetrofitUtils
import com.welreno.course.coursePlay.moudle.CoursePlayBean
import com.welreno.course.coursePlay.presenter.CoursePlayPresenter
import com.welreno.course.router.CourseIn
import com.welreno.router.RouterManager
import com.welreno.ydlcommon.adapter.CommonRecyclerAdapter
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.data.ShareData
import com.welreno.ydlcommon.data.YdlDataManager
import com.welreno.ydlcommon.dialog.InputTextDialog
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.log.LogHelper
import com.welreno.ydlcommon.player.YDLMusicHelper
import com.welreno.ydlcommon.router.YdlCommonRouterManager
import com.welreno.ydlcommon.share.ShareUtils
import com.welreno.ydlcommon.tool.StatusBarUtils
import com.welreno.ydlcommon.utils.DisplayUtils
import com.welreno.ydlcommon.utils.ScreenUtil
import com.welreno.ydlcommon.utils.UMEventUtils
import com.welreno.ydlcommon.view.BaseViewHolder
import com.welreno.ydlcommon.view.CircleImageView
import com.welreno.ydlcommon.view.TitleBar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_course_play.*

@Route(path = "/course/play")
class CoursePlayActivity : BaseActivity() {
    override fun layoutResId(): Int {
        return R.layout.activity_course_play
    }

    var titlebar: TitleBar? = null
    var rela_write_bottom: RelativeLayout? = null
    var text_price: TextView? = null
    var frame_play: FrameLayout? = null
    // Holds either the video or the audio item view, chosen once in initView from play_type;
    // onDestroy sets it to null, so later calls through ?. do nothing.
    var play_view: PlayViewInterface? = null
    // The value 1 means video everywhere in this class; every other value, 0 included, gets the
    // audio view.
    var play_type: Int = 0
    var course_id : Int = 0
    // Read from the "course_type" extra. A value of 0 is rejected as invalid, a value of 2 is
    // passed to the player as trial mode, and a successful purchase sets it to 1.
    var course_isTestPlay : Int = 0
    // Stays null until updateView first runs; until then, share shows its missing-parameter toast
    // and addLocalReply has no list to add to.
    var courPlayBean:CoursePlayBean? = null
    var recyviewList:RecyclerView? = null
    var headview:CourseHeadView? = null
    // The list shows at most the first five comments; the footer links to the full reply list.
    var adapter: CommonRecyclerAdapter<CoursePlayBean.Comments>? = null
    var presenter:CoursePlayPresenter? = null
    // onActivityResult reloads the course only when a result with this code comes back as
    // RESULT_OK.
    var payRequestCode = 11
    var footview: FootViewMore? = null
    // Passed unchanged to play_view.setData and not read anywhere else here.
    var from = 0
    var nestedScrollView: NestedScrollView? = null

    // The order of steps matters: initWindows sets the margin on the title bar that initView looks
    // up, and initData comes last because its result fills the views that initView built.
    override fun initDataAndEvent() {
        course_id = intent.getIntExtra("course_id",0)
        course_isTestPlay = intent.getIntExtra("course_type",0)
        play_type = intent.getIntExtra("play_type",0)
        from = intent.getIntExtra("from",0)
        // If either extra is missing, getIntExtra returns its default of 0, which counts as an
        // invalid launch.
        if (course_id == 0 || course_isTestPlay == 0) {
            ToastUtil.toastShort(applicationContext,"参数错误")
            finish()
        }
        presenter = CoursePlayPresenter(this)
        initView()
        initWindows()
        initData()
        // Opens the page scrolled to the top, so the player is in view and the title bar starts in
        // its transparent state.
        nestedScrollView?.scrollTo(0, 0)
    }
    fun initView(){
        titlebar = findViewById(R.id.title_bar)
        titlebar?.setOnLeftTextClick(object :TitleBar.OnTitleBarTextClick{
            override fun onClick(view: View, isDoubleClick: Boolean) {
                UMEventUtils.umEvent("返回点击","返回","返回")
                this@CoursePlayActivity.onBackPressed()
            }
        })

        // The bar starts transparent to match the initial true value of scrollFlag.
        setTitleBarTransparent(true)
        text_price = findViewById(R.id.text_price)
        frame_play = findViewById(R.id.frame_play)
        // The cast is needed because addView takes a View, while play_view is declared as the
        // interface type.
        if (play_type == 1) {
            play_view = CoursePlayItemViewVideo.create(this,play_type)
            frame_play?.addView(play_view as CoursePlayItemViewVideo)
        }else{
            play_view = CoursePlayItemViewAudio.create(this,play_type)
            frame_play?.addView(play_view as CoursePlayItemViewAudio)
        }
        rela_write_bottom = findViewById(R.id.rela_write_bottom)
        rela_write_bottom?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                // cancel only dismisses the dialog. commit hands the dialog to commitReply, so the
                // dialog stays open when the text is blank or the request fails.
                InputTextDialog(mContext).setCallBackListener(object :InputTextDialog.CallBack{
                    override fun cancel(dia: Dialog) {
                        dia.dismiss()
                    }

                    override fun commit(dia: Dialog, content: String) {
                       commitReply(dia,content)
                    }

                }).setHintText("总结是你的第二个老师，写下心得和体会吧").show()
            }
        })
        text_price?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                // 调起支付
                addCourseOrder()
            }
        })
        titlebar?.setOnRightTextClick(object :TitleBar.OnTitleBarTextClick{
            override fun onClick(view: View, isDoubleClick: Boolean) {
                // 分享点击
                UMEventUtils.umEvent("分享点击","分享","分享")
                // The value can be null before the first load; share then reports the missing data
                // rather than sharing.
                share(courPlayBean?.share)
            }
        })
        recyviewList = findViewById(R.id.recy_list)
        // With nested scrolling off, the list scrolls together with the NestedScrollView and not
        // on its own.
        recyviewList?.isNestedScrollingEnabled = false
        recyviewList?.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        adapter = CommonRecyclerAdapter<CoursePlayBean.Comments>(recyviewList,R.layout.item_course_play_recylist)
                .setBindDataCallback(object :CommonRecyclerAdapter.BindDataCallback<CoursePlayBean.Comments>{
            // Each row loads the avatar with Glide and fills in the name, time and text from one
            // comment.
            override fun bindDatabindData(holder: BaseViewHolder, t: CoursePlayBean.Comments, position: Int) {
                var img_head = holder.getView<CircleImageView>(R.id.img_head)
                GlideApp.with(applicationContext).load(t.head).into(img_head)
                holder.setText(R.id.text_name,t.name)
                holder.setText(R.id.text_time,t.create_time)
                holder.setText(R.id.text_des,t.content)
            }
        })
        // MATCH_PARENT width lets the header span the full list as its first row.
        headview = CourseHeadView(this).apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
        footview = FootViewMore(mContext)
        // Opens the full reply list for the same course_id.
        footview?.setMoreClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                UMEventUtils.umEvent("查看更多点击","查看更多","查看更多")
                var intent = Intent(mContext,CourseReplyListActivity::class.java)
                intent.putExtra("course_id",course_id)
                startActivity(intent)
            }
        })
        adapter?.addHeadView(headview)
        adapter?.addFootView(footview)
        recyviewList?.adapter = adapter
        nestedScrollView = findViewById(R.id.nestedScrollView)
        // This is the scroll distance in pixels before the title bar turns opaque. For example, at
        // density 3 with a 72 px status bar it is 600 - 72 = 528 px.
        val height = DisplayUtils.dp2px(applicationContext, 200) - ScreenUtil.getStatusBarHeight(mContext)

        nestedScrollView?.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // scrollFlag records the current style, so setTitleBarTransparent runs only when
                // the threshold is crossed, not on every scroll event.
                if (scrollY >= height) {
                    if (scrollFlag) {
                        setTitleBarTransparent(false)
                    }
                    scrollFlag = false
                } else {
                    if (!scrollFlag) {
                        setTitleBarTransparent(true)
                    }
                    scrollFlag = true
                }
            }
        })
    }
    // true while the title bar is in its transparent style.
    var scrollFlag = true
    // On a reused instance, only the course id and the course type are read again, and the course
    // reloads only when one of them differs from the current value. play_type and from keep their
    // first values, so the player view built in initView stays in place.
    override fun onNewIntent(intent: Intent?) {
        var course_id = 0
        var course_isTestPlay = 0
        if (intent != null) {
            course_id = intent.getIntExtra("course_id",0)
            course_isTestPlay = intent.getIntExtra("course_type",0)
        }
        if (course_id == 0 || course_isTestPlay == 0) {
            ToastUtil.toastShort(applicationContext,"参数错误")
            finish()
        }
        if (course_id != this.course_id || course_isTestPlay != this.course_isTestPlay) {
            this.course_id = course_id
            this.course_isTestPlay = course_isTestPlay
            initData()
        }
    }
    // On KitKat and later, content is laid out under the status bar, and the title bar is pushed
    // down by the status bar height. Lollipop and later use a transparent status bar colour with
    // fullscreen layout flags, while KitKat uses the translucent-status flag instead.
    private fun initWindows() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val window = window
            val statusBarheight = ScreenUtil.getStatusBarHeight(mContext)
            setMargins(titlebar, 0,statusBarheight,0,0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.statusBarColor = Color.TRANSPARENT
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                val decorView = window.decorView
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
        }
    }

    // Only views whose layout params support margins are changed; any other view, or null, is left
    // as it is.
    private fun setMargins(v: View?, l: Int, t: Int, r: Int, b: Int) {
        if (v != null && v.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = v.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(l, t, r, b)
            v.requestLayout()
        }
    }

    // The transparent style uses white title text, a transparent background and status bar, the
    // alternate icons and no divider. The opaque style uses the theme bar colour, a black status
    // bar, the course text colour and a visible divider.
    private fun setTitleBarTransparent(transparent: Boolean) {
        titlebar?.setTitleColor(ContextCompat.getColor(mContext as Context, if (transparent) R.color.white else R.color.course_text))
        if (transparent) {
            StatusBarUtils.setWindowStatusBarColor(mContext,R.color.transparent)
            titlebar?.setBackgroundColor(resources.getColor(R.color.transparent))
            titlebar?.setLeftIcon(resources.getDrawable(R.drawable.titlebar_back1))
            titlebar?.setDivideHidden(true)
            titlebar?.setRightIcon(resources.getDrawable(R.drawable.more_green2))
        } else {
            StatusBarUtils.setWindowStatusBarColor(mContext,R.color.black)
            titlebar?.setDivideHidden(false)
            titlebar?.setBackgroundColor(resources.getColor(R.color.theme_title_bar_color))
            titlebar?.setLeftIcon(resources.getDrawable(R.drawable.toolbar_back_btn))
            titlebar?.setRightIcon(resources.getDrawable(R.drawable.more_green))
        }
    }

    // The load is asynchronous; its result arrives through updateView.
    private fun initData(){
        presenter?.getInitData(course_id,course_isTestPlay)
    }
    // Called with each loaded course. It stores the bean and refreshes the title, the player, the
    // header, the comment list and the bottom buttons.
    fun updateView(bean: CoursePlayBean){
        courPlayBean = bean
        // For a video course, the shared music player is stopped; the FM player is closed for
        // every course. Exceptions here are caught, so a failure does not stop the view update.
        try {
            if (play_type == 1) {
                YDLMusicHelper.stop()
            }
            RouterManager.getFMRouter()?.closePlayer()
        }catch (e:Exception){
            e.printStackTrace()
        }
        // If the music helper is still playing course audio, the title shows that track's title
        // instead of bean.title.
        if (YDLMusicHelper.isCoursePlaying()) {
            titlebar?.setTitle(YDLMusicHelper.getCurrentData()?.title)
        }else{
            titlebar?.setTitle(bean.title)

        }
        play_view?.setData(bean,course_isTestPlay ==2,from)
        headview?.setData(bean.id,bean)
        // For example, 8 comments show the first five with the footer in its more layout, 0
        // comments give the empty layout, and 1 to 5 comments hide the footer. A null list has a
        // null size, so it is not equal to 0; with ?:0 it is also not above 5, so the footer is
        // hidden.
        if ((bean.comments?.size?:0)>5) {
            adapter?.update(bean.comments?.subList(0,5))
        }else {
            adapter?.update(bean.comments)
        }
        if (bean.comments?.size == 0) {
            footview?.setnullLayout(true)
        }else if ((bean.comments?.size?:0)>5){
            footview?.setnullLayout(false)
        }else{
            footview?.hideLayout()
        }
        if (bean.button_status == 1) {
            text_price?.visibility = View.VISIBLE

        }else{
            text_price?.visibility = View.GONE

        }
        text_price?.text = "参加课程"
        // is_buy decides the final visibility: a bought course shows the reply bar and hides the
        // join button, and any other value does the reverse.
        if (bean.is_buy == 1) {
            rela_write_bottom?.visibility = View.VISIBLE
            text_price?.visibility = View.GONE

        }else{
            rela_write_bottom?.visibility = View.GONE
            text_price?.visibility = View.VISIBLE

        }

    }
    // Thin wrappers around the base class progress dialog, so that code outside this class can
    // show and hide it.
    fun showLoadingDialog(){
        showProgressDialog(null)
    }
    fun dissmissLoadingDialog(){
        dismissProgressDialog()
    }
    // Puts the new comment at index 0 of the stored bean's list and applies the same five-item and
    // footer rules as updateView. For example, with 5 comments already shown, the new count of 6
    // shows the new comment plus four older ones and switches the footer to more. It then scrolls
    // by the list's top offset to bring the list into view.
    private fun addLocalReply(comments:CoursePlayBean.Comments){
        courPlayBean?.comments?.add(0,comments)
        if ((courPlayBean?.comments?.size?:0)>5) {
            adapter?.update(courPlayBean?.comments?.subList(0,5))
        }else {
            adapter?.update(courPlayBean?.comments)
        }
        if (courPlayBean?.comments?.size == 0) {
            footview?.setnullLayout(true)
        }else if ((courPlayBean?.comments?.size?:0)>5){
            footview?.setnullLayout(false)
        }else{
            footview?.hideLayout()
        }
        if (recyviewList != null) nestedScrollView?.smoothScrollBy(0, recyviewList?.top?:0)
    }
    // Needs a non-zero course id and a logged-in user. It opens the payment dialog with the course
    // id as a string, the user's token and id, and the channel name. A failed payment is ignored.
    fun addCourseOrder() {
        if (course_id == 0) {
            ToastUtil.toastShort(applicationContext,"请退出页面重试")
            return
        }
        Command.CourseAddOrder(course_id)
        val userInfo = YdlCommonRouterManager.getYdlCommonRoute().getUserInfo()
        if (userInfo == null) {
            ToastUtil.toastShort(applicationContext,"请退出页面重试")
            return
        }
        val userId = userInfo.userId
        val token = userInfo.token
        CommonPayDialog
                .Build(mContext).setCourseId(course_id.toString())
                .setToken(token)
                .setUid(userId)
                .setFfrom(YdlDataManager.getRam().channelName)
                .setListener(object :CommonPayDialog.OnPayResultListener{
                    override fun onFailed() {
                    }

                    // A refetch after payment updates is_buy(), which swaps the join button for
                    // the reply bar; the bought course loads in full, no longer its trial part.
                    override fun onSuccesed() {
                        course_isTestPlay = 1
                        initData()
                    }
                })
                .setIsTestEnvironment(false)
               .build().show()
    }
    // Blank or whitespace-only text shows a toast and leaves the dialog open. Otherwise the
    // request runs on the io scheduler and its result is handled on the main thread.
    fun commitReply(dia:Dialog,content:String){
        if (content.trim() == "") {
            ToastUtil.toastShort(applicationContext,"请输入评论内容")
        }else{
            showProgressDialog(null)
            var cmd = Command.CourseCommitReply(course_id, content)
            RetrofitUtils.commitCourseReply(cmd).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :Consumer<BaseResponse<Any>>{
                override fun accept(t: BaseResponse<Any>?) {
                    dismissProgressDialog()
                    // Code 0 means success: the input dialog closes, and a local comment is built
                    // from the current user's info, with empty strings for missing fields and a
                    // fixed time label. Any other code shows the server message and keeps the
                    // dialog open so the user can try again.
                    if (t!!.code == 0) {
                        dia?.dismiss()
                        // 在本地列表中加入刚提交的评论
                        var commo  = CoursePlayBean.Comments()
                        var useInfo = CourseIn.getUserInfo()
                        commo.head = useInfo?.head?:""
                        commo.uid = useInfo?.uid?:""
                        commo.content = content
                        commo.create_time = "刚刚"
                        commo.name = useInfo?.nick_name?:""
                        addLocalReply(commo)
                        ToastUtil.toastShort(applicationContext,"提交成功")
                        LogHelper.getInstance().writeLogSync("提交回复成功")
                    }else{
                        ToastUtil.toastShort(applicationContext,t.msg)
                        LogHelper.getInstance().writeLogSync("提交回复失败："+t.msg)
                    }
                }
            },object :Consumer<Throwable>{
                // On a transport error, the progress dialog is hidden, the error is passed to
                // RetrofitUtils.handleError and the message is logged.
                override fun accept(t: Throwable?) {
                    dissmissLoadingDialog()
                    RetrofitUtils.handleError(this@CoursePlayActivity,t!!)
                    LogHelper.getInstance().writeLogSync("提交回复失败："+t.message)

                }
            })
        }
    }
    // Passes the title, URL, description and cover of the share data to ShareUtils; null share
    // data only shows a toast.
    fun share(share : ShareData?) {
        if (share == null) {
            ToastUtil.toastShort(this,"缺少参数")
            return
        }
        ShareUtils.share(this,share.title,share.share_url,share.desc,share.cover)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == payRequestCode && resultCode == Activity.RESULT_OK) {
            initData()
        }
    }
    // A pause is passed to both videoView and play_view, while a resume is passed to play_view
    // only.
    override fun onPause() {
        super.onPause()
        videoView?.onPause()
        play_view?.onPause()
    }

    override fun onResume() {
        super.onResume()
        play_view?.onResume()
    }

    var videoView : PlayerView? = null

    // Runs only for video courses. screenWidth takes screenHeightDp and screenHeight takes
    // screenWidthDp. For example, a 360x640 dp portrait screen gives 640 > 360, so the first
    // branch shows the title bar, the list, the controls and the reply bar. A landscape screen
    // hides them all.
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (play_type == 1) {
            val screenWidth: Int
            val screenHeight: Int
            screenWidth = newConfig.screenHeightDp
            screenHeight = newConfig.screenWidthDp
            if (screenWidth > screenHeight) {
                rela_write_bottom?.visibility = View.VISIBLE
                nestedScrollView?.isVerticalFadingEdgeEnabled = true
                nestedScrollView?.isVerticalScrollBarEnabled = true
                recy_list.visibility = View.VISIBLE
                lin_play_control.visibility = View.VISIBLE
                titlebar?.visibility = View.VISIBLE
                videoView?.hideBack(true)
            } else {
                rela_write_bottom?.visibility = View.GONE
                nestedScrollView?.isVerticalFadingEdgeEnabled = false
                nestedScrollView?.isVerticalScrollBarEnabled = false
                recy_list.visibility = View.GONE
                lin_play_control.visibility = View.GONE
                titlebar?.visibility = View.GONE
                videoView?.hideBack(false)
            }
            videoView?.onConfigurationChanged(newConfig)
        }
    }
    // If videoView exists and its onBackPressed returns true, the back press is consumed and the
    // activity stays open.
    override fun onBackPressed() {
        if (videoView == null || !videoView!!.onBackPressed()) {
            super.onBackPressed()
        }
    }

    // The players are released before super.onDestroy, and play_view is cleared so later ?. calls
    // skip it.
    override fun onDestroy() {
        videoView?.onDestroy()
        play_view?.onDestroy()
        play_view = null
        super.onDestroy()
    }

    // Sets the title directly, replacing whichever title updateView chose.
    fun upDateTitle(title:String?){
        titlebar?.setTitle(title)
    }
}
