/*
 * Shows a course's comments as a paged list, fetched page by page for the course id passed in the
 * intent. initDataAndEvent reads the id, builds the list and loads page 1. When the list reaches
 * its end, the adapter's load-more listener calls getListData(true). getListData moves the shared
 * page counter before each request and steps it back when that request fails. updateView then
 * replaces or appends the rows. First-page loads use a progress dialog, and load-more requests
 * report through the footer view.
 */
package com.welreno.course.coursePlay

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.jalvitra.welreno.common.view.FootViewLoadMore
import com.obtenia.ydl_image.module.GlideApp
import com.welreno.common.tools.LogUtil
import com.welreno.common.tools.ToastUtil
import com.welreno.course.R
import com.welreno.course.coursePlay.common.net.Command
import com.welreno.course.coursePlay.common.net.RetrofitUtils
import com.welreno.course.coursePlay.moudle.CoursePlayBean
import com.welreno.ydlcommon.adapter.CommonRecyclerAdapter
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.view.BaseViewHolder
import com.welreno.ydlcommon.view.CircleImageView
import com.welreno.ydlcommon.view.TitleBar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * desc : 课程留言列表
 */
class CourseReplyListActivity : BaseActivity() {
   var title_bar: TitleBar?=null

   var recycler_list: RecyclerView? = null
   //课程ID
   var course_id: Int = 0
   //页数
   var page: Int = 1
   var adapter: CommonRecyclerAdapter<CoursePlayBean.Comments>?=null
   var footView : FootViewLoadMore? = null

   override fun layoutResId(): Int {
      return R.layout.activity_course_reply_list
   }

   override fun initDataAndEvent() {
      // If the extra is absent, getIntExtra yields 0, and that value is sent unchanged in every
      // request.
      course_id = intent.getIntExtra("course_id",0)
      initView()
      getListData(false)
   }

   fun initView() {
      title_bar = findViewById(R.id.title_bar)

      recycler_list = findViewById(R.id.recycler_list)

      recycler_list?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
      // Each row shows a comment's avatar (loaded through Glide), name, creation time and content.
      // Reaching the end of the list triggers the next page.
      adapter = CommonRecyclerAdapter<CoursePlayBean.Comments>(recycler_list, R.layout.item_course_play_recylist)
              .setBindDataCallback(object : CommonRecyclerAdapter.BindDataCallback<CoursePlayBean.Comments> {
                 override fun bindDatabindData(holder: BaseViewHolder, t: CoursePlayBean.Comments, position: Int) {
                    val img_head: CircleImageView = holder.getView(R.id.img_head)
                    GlideApp.with(applicationContext).load(t.head).into(img_head)
                    holder.setText(R.id.text_name,t.name)
                    holder.setText(R.id.text_time,t.create_time)
                    holder.setText(R.id.text_des,t.content)
                 }
              }).setOnLoadMoreListener(object : CommonRecyclerAdapter.OnLoadMoreLIstener {
                 override fun onLoadMore() {
                    getListData(true)
                    LogUtil.e("---------------------------------------")
                 }
              })
      // The footer shows the loading, error and finished states set by getListData and updateView.
      footView = FootViewLoadMore(mContext)
      adapter?.addFootView(footView)

      recycler_list?.adapter = adapter

   }

   /**
    * The page counter changes before the request is built. For example, at page 3 a load-more asks
    * for page 4, and if that fails it falls back to 3, so the next try asks for page 4 again. A
    * refresh always asks for page 1.
    */
   fun getListData(isLoadMore: Boolean) {
       if (isLoadMore) {
           page++
       } else {
           page = 1
       }

       if (isLoadMore) {
           footView?.onLoading()

       } else {
           showProgressDialog(null)
       }

       val cmd = Command.CourseReplyList(course_id, page)
       RetrofitUtils.courseReplyList(cmd)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(object : Consumer<BaseResponse<List<CoursePlayBean.Comments>>> {
                   override fun accept(response: BaseResponse<List<CoursePlayBean.Comments>>) {
                       if (!isLoadMore) {
                           dismissProgressDialog()
                       }
                       // Only code 0 counts as success. Any other code shows the server's msg as a
                       // toast.
                       if (response.code == 0) {
                           updateView(isLoadMore,response.data as List<CoursePlayBean.Comments>)
                       } else {
                           footView?.onError()
                           // A failed first-page load leaves page at 1, so it needs no rollback.
                           if (isLoadMore) page--
                           ToastUtil.toastShort(mContext, response.msg)
                       }
                   }
               }, object : Consumer<Throwable> {
                   override fun accept(e: Throwable) {
                       footView?.onError()
                       if (isLoadMore) page--

                       if (!isLoadMore){
                           dismissProgressDialog()
                       }
                       RetrofitUtils.handleError(mContext, e)
                   }
               })
   }

   /**
    * An empty page marks the footer finished and leaves the adapter untouched. This holds on a
    * refresh too, so the existing rows stay visible. A non-empty refresh replaces all rows.
    */
   fun updateView(isLoadMore: Boolean, list: List<CoursePlayBean.Comments>) {

      if (list.size == 0) {
         footView?.onFinish()
      } else {
         if (isLoadMore) {
            adapter?.addDatas(list)
         } else {
            adapter?.update(list)
         }
      }
   }


}
