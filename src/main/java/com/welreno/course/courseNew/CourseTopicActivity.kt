/*
 * Shows a course topic as a header image, a list of courses and a footer of explanatory text, all
 * fetched for an id taken from the launching intent. initDataAndEvent wires the views, backs the
 * adapter with an empty list, adds the header and footer, then calls loadData; pull-to-refresh
 * calls loadData again. loadData checks connectivity, requests the topic on an IO thread, unwraps
 * it with RxUtils.resultData and fills the views on the main thread. The last successful response
 * is kept for sharing, and the request subscriptions are held in one CompositeDisposable cleared
 * in onDestroy.
 */
package com.welreno.course.courseNew

import android.content.Context
import android.content.Intent
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.obtenia.ydl_image.module.GlideApp
import com.welreno.common.tools.LogUtil
import com.welreno.common.tools.RxNetTool
import com.welreno.course.R
import com.welreno.course.coursePlay.common.net.Command
import com.welreno.course.model.TopicCourseBean
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.share.ShareUtils
import com.welreno.ydlcommon.utils.UMEventUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * 课程专题
 */
@Route(path = "/course/special")
class CourseTopicActivity : BaseActivity(),View.OnClickListener,SwipeRefreshLayout.OnRefreshListener{
    /**
     * Created in initDataAndEvent; holds the header and footer views and receives course_list on
     * each successful load.
     */
    private var adapter :CourseTopicAdapter?=null
    private var datas:MutableList<TopicCourseBean.CourseListBean>? = null
    /**
     * Stays 0 when the intent carries no special_id or an empty one.
     */
    private var specialId:Int? = 0
    private var headView:ImageView? = null
    private var footerView:View? = null
    /**
     * Last successful response; share reads it, and a failed load leaves the previous value in
     * place.
     */
    private var opicCourseBean:TopicCourseBean?=null
    /**
     * Collects each loadData subscription so onDestroy can dispose any still running.
     */
    private val disposables = CompositeDisposable()
    companion object {
        // The id travels as a String under "special_id" and is parsed to Int in initDataAndEvent.
        fun start(context: Context, id: String) {
            val intent = Intent(context, CourseTopicActivity::class.java)
            intent.putExtra("special_id",id)
            context.startActivity(intent)
        }
    }

    override fun layoutResId(): Int {
        return R.layout.activity_course_topic
    }

    override fun initDataAndEvent() {
        findViewById<TextView>(R.id.tv_title).text= "课程专题"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<RecyclerView>(R.id.course_topic_rcv).layoutManager = LinearLayoutManager(this)
        datas = ArrayList()
        adapter = CourseTopicAdapter(this,datas!!)
        findViewById<RecyclerView>(R.id.course_topic_rcv).adapter = adapter
        // TextUtils.isEmpty covers both a missing extra and an empty string, so either leaves
        // specialId at its default.
        if (!TextUtils.isEmpty(intent.getStringExtra("special_id"))){
            specialId = intent.getStringExtra("special_id").toInt()
        }
        LogUtil.i("special id: " + specialId)
        findViewById<SwipeRefreshLayout>(R.id.swl).setColorSchemeResources(R.color.google_green)
        findViewById<SwipeRefreshLayout>(R.id.swl).setOnRefreshListener(this)
        findViewById<TextView>(R.id.tv_left_menu).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                UMEventUtils.umEvent("专题详情","分享","分享")
                share()
            }
        })
        // Header and footer must exist before loadData, because the success callback writes into
        // headView and footerView.
        initHeadView()
        initFooterView()
        loadData()
    }

    override fun onRefresh() {
        // Keeps the spinner shown while the request started by loadData is pending; loadData turns
        // it off on success, failure or no network.
        findViewById<SwipeRefreshLayout>(R.id.swl).isRefreshing = true
        loadData()
    }

    override fun onDestroy() {
        // Disposing pending requests here stops their callbacks from touching views of a destroyed
        // activity.
        disposables.clear()
        super.onDestroy()
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
        }
    }

    fun initHeadView(){
        headView =
                LayoutInflater.from(this).inflate(R.layout.item_course_topic_image, findViewById(R.id.course_topic_rcv),false) as ImageView
                adapter?.addHeaderView(headView)
    }
    fun initFooterView(){
        footerView =  LayoutInflater.from(this).inflate(R.layout.item_text, findViewById(R.id.course_topic_rcv),false)
        adapter?.addFooterView(footerView)
    }

    /**
     * 分享课程专题
     */
    private fun share() {
        // Sharing does nothing until a load has succeeded and the response includes share data.
        if (opicCourseBean==null){
            return
        }
        opicCourseBean?.share?.let {
            ShareUtils.share(this, opicCourseBean?.share!!.title, opicCourseBean?.share!!.share_url, opicCourseBean?.share!!.desc, opicCourseBean?.share!!.cover)

        }
    }


    fun loadData(){
        // Offline, no request is made: the list is hidden, the no-network view shown and the
        // spinner stopped.
        if (!RxNetTool.isConnected(this)){//没有网络
            findViewById<SwipeRefreshLayout>(R.id.swl).isRefreshing = false
            findViewById<RecyclerView>(R.id.course_topic_rcv).visibility = View.GONE
            findViewById<View>(R.id.v_no_network).visibility = View.VISIBLE
        }else{
            findViewById<RecyclerView>(R.id.course_topic_rcv).visibility = View.VISIBLE
            findViewById<View>(R.id.v_no_network).visibility = View.GONE
            var cmd = Command.CourseSpecial(specialId!!)
            // Runs the request on Schedulers.io and delivers the result or error on the main
            // thread, where views may be changed.
            disposables.add(com.welreno.course.coursePlay.common.net.RetrofitUtils.getCourseTopic(cmd).subscribeOn(Schedulers.io())
                    .compose(RxUtils.resultData<TopicCourseBean>())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object :Consumer<TopicCourseBean>{
                        override fun accept(bean: TopicCourseBean) {
                            LogUtil.i("resp: " + bean.toString())
                            opicCourseBean = bean
                            findViewById<RecyclerView>(R.id.course_topic_rcv).visibility = View.VISIBLE
                            // Replaces the list contents with this response's courses rather than
                            // appending to them.
                            adapter?.setDatas(bean.course_list)
                            GlideApp.with(this@CourseTopicActivity).load(bean.pic).into(headView!!)
                            // The footer's title block is shown only when explain has text, e.g.
                            // null or "" hides it.
                            if (bean.explain.isNullOrEmpty()) {
                                footerView?.findViewById<LinearLayout>(R.id.ll_title)!!.visibility = View.GONE
                            }else{
                                footerView?.findViewById<LinearLayout>(R.id.ll_title)!!.visibility = View.VISIBLE
                                footerView?.findViewById<TextView>(R.id.tv_content)!!.text = bean.explain!!

                            }
                            // Redraws the list after the header image load has started and the
                            // footer has been updated.
                            adapter?.notifyDataSetChanged()
                            findViewById<SwipeRefreshLayout>(R.id.swl).isRefreshing = false
                        }
                    },object :Consumer<Throwable>{
                        // On failure the list is hidden and the spinner stopped, while the
                        // no-network view stays hidden.
                        override fun accept(e: Throwable?) {
                            LogUtil.e(e.toString())
                            findViewById<RecyclerView>(R.id.course_topic_rcv).visibility = View.GONE
                            findViewById<SwipeRefreshLayout>(R.id.swl).isRefreshing = false
                        }
                    }))

        }
    }

}
