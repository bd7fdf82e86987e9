/*
 * Shows a course play list in a bottom dialog whose vertical list marks one row, chosen by index,
 * as playing with an animated icon and a green title. Callers pass the beans and the playing
 * position through setList, and updateIndex or a row tap moves the mark. A tap first asks the
 * ItemClickListener, and the mark moves only if it returns true. The list and adapter are built in
 * onCreate, which runs on the first show, so setList before that updates no adapter.
 */
package com.welreno.course.coursePlay.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import com.welreno.course.R
import com.welreno.ydlcommon.adapter.CommonRecyclerAdapter
import com.welreno.ydlcommon.view.BaseViewHolder
import com.obtenia.ydl_image.module.GlideApp

/**
 * Description  课程表
 */

class CoursePlayListDialog(context: Context?) : Dialog(context, R.style.commonDialog) {
    /**
     * Kept so show can check whether the owning Activity is finishing.
     */
    var mContext: Context? = null
    var recyList: RecyclerView? = null
    var textClose: TextView? = null
    var adapter: CommonRecyclerAdapter<CoursePlayListBean>? = null
    var itemListener: ItemClickListener? = null
    /**
     * Position of the row drawn as playing, shared by setList, updateIndex, the tap handler and
     * the bind callback.
     */
    var index = 0

    init {
        mContext = context
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_course_playlist)
        val d = window.windowManager.defaultDisplay // 获取屏幕宽、高用
        val p = this.window.attributes // 获取对话框当前的参数值
        p.width = d.width // 宽度设置为屏幕
        // Integer math: a 1920-pixel-tall display gives a 960-pixel dialog.
        p.height = d.height * 5 / 10 // 高度设置为屏幕的0.5
        this.window.attributes = p
        this.window.setGravity(Gravity.BOTTOM)
        // Must follow setContentView, because initView looks up views in the inflated layout.
        initView()

    }
    /**
     * Moves the mark and rebinds all rows, but leaves the beans' isPlay flags unchanged.
     */
    fun updateIndex(inde :Int){
        index = inde
        adapter?.notifyDataSetChanged()

    }

    fun initView() {
        recyList = findViewById(R.id.recy_list)
        textClose = findViewById(R.id.text_close)
        textClose?.setOnClickListener {
            this.dismiss()
        }
        recyList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = CommonRecyclerAdapter<CoursePlayListBean>(recyList, R.layout.dialog_course_playlist_item)
                .setBindDataCallback(object : CommonRecyclerAdapter.BindDataCallback<CoursePlayListBean> { override fun bindDatabindData(holder: BaseViewHolder, t: CoursePlayListBean, position: Int) {
                    val gifView = holder.getView<ImageView>(R.id.gifView)
                    // Rebinding every row after index changes clears the old row's icon and color.
                    if (index == position) {
                        GlideApp.with(context).load(com.welreno.course.R.drawable.music).into(gifView)
                        gifView.visibility = View.VISIBLE
                        holder.setTextColor(R.id.text_title, context.resources.getColor(R.color.google_green))

                    } else {
                        gifView.visibility = View.GONE
                        holder.setTextColor(R.id.text_title, context.resources.getColor(R.color.black_deep))

                    }
                    val text_test = holder.getView<TextView>(R.id.text_test)
                    if (t.isTestPlay) {
                        text_test.visibility = View.VISIBLE
                    } else {
                        text_test.visibility = View.GONE
                    }

                    holder.setText(R.id.text_title, t.title)
                    holder.setText(R.id.text_time, t.playTime.toString() + "")
                    // Uses the position from this bind, so a tap reports the row's position as of
                    // its last bind.
                    holder.setOnClickListener(R.id.lin_body,View.OnClickListener {
                        itemListener?.let {
                            // A false return leaves the mark in place, letting the listener refuse
                            // the switch.
                            if(it.itemClick(position)) {
                                index = position
                                adapter?.notifyDataSetChanged()
                            }
                        }
                    })

                }})
        recyList?.adapter = adapter


    }

    fun scrollToPosition(i:Int){
        recyList?.scrollToPosition(i)
    }

    fun setItemClickListener(itemListener: ItemClickListener):CoursePlayListDialog{
        this.itemListener = itemListener
        return this
    }

    /**
     * Sets isPlay on the bean at playIndex and clears it on the others, changing the caller's
     * beans in place. A playIndex outside the list, such as -1, flags no bean and highlights no
     * row. A null list changes only index.
     */
    fun setList(playIndex: Int,list: List<CoursePlayListBean>?){
        index = playIndex
        list?.let {
            for(i in 0 until it.size){
                        it[i].isPlay = i == playIndex
            }
            adapter?.update(it)
        }
    }
    fun updateAdapter(){
        adapter?.notifyDataSetChanged()

    }

    /**
     * 外部接口调用
     */
    interface ItemClickListener {
        fun itemClick(index: Int):Boolean
    }

    /**
     * With a null context nothing is shown, and an Activity that is finishing is skipped.
     */
    override fun show() {
        mContext?.let {
            if (it is Activity) {
                if (it.isFinishing) {
                    return
                }
            }
            super.show()
        }
    }


}
