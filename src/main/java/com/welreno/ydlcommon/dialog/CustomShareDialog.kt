/*
 * Share sheet with four fixed targets (WeChat, Moments, QQ, QZone) and an optional grid of extra
 * actions. Callers must call setShareBody and addActions before the first show, because onCreate
 * reads the action list once in initView and onClick unwraps the share fields with !!. Tapping a
 * fixed target calls ShareUtils.shareTo with the matching SHARE_MEDIA and dismisses the sheet.
 * Tapping a grid item runs its shareMoreAction, if any, then dismisses.
 */
package com.welreno.ydlcommon.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import com.umeng.socialize.bean.SHARE_MEDIA
import com.welreno.ydlcommon.R
import com.welreno.ydlcommon.adapter.CommonAdapter
import com.welreno.ydlcommon.share.ShareMoreBean
import com.welreno.ydlcommon.share.ShareUtils
import com.welreno.ydlcommon.view.BaseGridView
import com.welreno.ydlcommon.view.BaseViewHolder

/**
 * Description:自定义分享页面
 */
class CustomShareDialog(private val context: Activity) : Dialog(context, R.style.transparentFrameWindowStyle), View.OnClickListener {

    private var share_title: String? = null
    private var share_url: String? = null
    private var share_context: String? = null
    private var share_head: String? = null
    /**
     * Read only in initView during onCreate, so a list set after the first show never reaches the
     * grid.
     */
    private var list: List<ShareMoreBean>? = null
    private var adapter: CommonAdapter<ShareMoreBean>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.share_custom_ui)
        initView()
        window!!.setWindowAnimations(R.style.main_menu_animstyle)//设置窗口弹出动画
        val wl = window!!.attributes
        //根据x，y坐标设置窗口需要显示的位置
        wl.x = 0//x小于0左移，大于0右移
        // A y offset of the full display height pushes the window toward the bottom edge.
        wl.y = context.windowManager.defaultDisplay.height//y小于0上移，大于0下移
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Pushes the edited attributes to the window so the position and size take effect.
        onWindowAttributesChanged(wl)
        //设置点击外围是否取消
        setCanceledOnTouchOutside(true)
    }

    private fun initView() {
        findViewById<LinearLayout>(R.id.share_weichat).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.share_pyq).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.share_qqzone).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.share_qq).setOnClickListener(this)
        // A null or empty list hides the grid and returns early, leaving adapter null and no item
        // listener attached.
        if (list == null || list!!.isEmpty()) {
            findViewById<BaseGridView>(R.id.grid_view)!!.visibility = View.GONE
            return
        } else {
            findViewById<BaseGridView>(R.id.grid_view)!!.visibility = View.VISIBLE
        }
        adapter = object : CommonAdapter<ShareMoreBean>() {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                var view = convertView
                val holder: BaseViewHolder
                // Recycled rows reuse the BaseViewHolder stored in the view tag, so each row is
                // inflated only once.
                if (view == null) {
                    view = layoutInflater.inflate(R.layout.item_custom_share_ui, null)
                    holder = BaseViewHolder(view)
                    view.tag = holder
                } else {
                    holder = view.tag as BaseViewHolder
                }
                val imageView: ImageView = holder.getView(R.id.share_img) as ImageView
                imageView.setImageResource(mDataList.get(position).imageResId)
                holder.setText(R.id.text_title, mDataList.get(position).actionName)
                return view!!
            }
        }
        findViewById<BaseGridView>(R.id.grid_view)!!.setAdapter(adapter)
        findViewById<BaseGridView>(R.id.grid_view)!!.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Items without an action only close the sheet.
                if (adapter!!.getDataList().get(position).shareMoreAction != null) {
                    adapter!!.getDataList().get(position).shareMoreAction!!.onClick()
                }
                dismiss()
            }
        })
        // Data is handed over after the adapter and listener are attached; list is non-null here
        // because the empty case returned above.
        adapter!!.update(list)
    }

    /**
     * Title, url and text must be set before any fixed target is tapped, or the !! in onClick
     * throws; share_head is passed to ShareUtils unchecked.
     */
    fun setShareBody(share_title: String, share_url: String, share_context: String, share_head: String) {
        this.share_title = share_title
        this.share_url = share_url
        this.share_context = share_context
        this.share_head = share_head
    }

    fun addActions(list1: List<ShareMoreBean>) {
        this.list = list1
    }

    /**
     * Ids other than the four fixed targets fall through without sharing or dismissing.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.share_weichat) {
            ShareUtils.shareTo(SHARE_MEDIA.WEIXIN,
                    context,
                    this.share_title!!,
                    this.share_url!!,
                    this.share_context!!,
                    share_head)
            dismiss()
        } else if (id == R.id.share_pyq) {
            ShareUtils.shareTo(SHARE_MEDIA.WEIXIN_CIRCLE,
                    context,
                    this.share_title!!,
                    this.share_url!!,
                    this.share_context!!,
                    share_head)
            dismiss()
        } else if (id == R.id.share_qq) {
            ShareUtils.shareTo(SHARE_MEDIA.QQ,
                    context,
                    this.share_title!!,
                    this.share_url!!,
                    this.share_context!!,
                    share_head)
            dismiss()
        } else if (id == R.id.share_qqzone) {
            ShareUtils.shareTo(SHARE_MEDIA.QZONE,
                    context,
                    this.share_title!!,
                    this.share_url!!,
                    this.share_context!!,
                    share_head)
            dismiss()
        }
    }

    /**
     * Shows only while the owning Activity is not finishing; otherwise the call does nothing.
     */
    override fun show() {
        if (context != null && context is Activity) {
            if (!context.isFinishing) {//if not finishing ,to show
                super.show()
            }
        } else {//if context is not activity ,just show
            super.show()
        }
    }
}
