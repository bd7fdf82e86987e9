/*
 * Inflates a "more" menu layout into this RelativeLayout and makes the view the click listener for
 * its background and four entries. Each click first closes the PopupWindow handed in through
 * setPopupWindow, then routes by view id. Message, home page and service entries go through
 * YdlCommonRouterManager. The hotline entry opens a CommonDialog whose confirm button starts the
 * phone dialer. The hotline number and service hours are read from YdlDataManager global info
 * once, when the view is built.
 */
package com.welreno.ydlcommon.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.PopupWindow
import android.widget.RelativeLayout

import com.welreno.ydlcommon.R
import com.welreno.ydlcommon.data.YdlDataManager
import com.welreno.ydlcommon.dialog.CommonDialog
import com.welreno.ydlcommon.router.YdlCommonRouterManager
import kotlinx.android.synthetic.main.ui_new_more.view.*

class MoreClickView @JvmOverloads constructor(private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(mContext, attrs, defStyleAttr), View.OnClickListener {
    private var mPopupWindow: PopupWindow? = null
    // The fallback text is used only when globalInfo is null. A non-null globalInfo whose info is
    // null yields null here.
    private val work_time: String? = if (YdlDataManager.ram.globalInfo==null){
        "早8:30-凌晨2:00"
    }else YdlDataManager.ram.globalInfo?.info?.work_time

    // Same fallback rule as work_time. This value is what callPhoneClick dials.
    private val tel: String? = if (YdlDataManager.ram.globalInfo==null){
        "400-000-0000"
    }else YdlDataManager.ram.globalInfo?.info?.tel

    private var callBack: CallPhoneCallBack? = null
    fun setCallPhoneCallBack(callBack: CallPhoneCallBack) {
        this.callBack = callBack
    }

    init {
        // Inflating with this as the root attaches the layout's children, so the synthetic ids
        // used in init() resolve. Calling init() earlier would fail.
        View.inflate(mContext, R.layout.ui_new_more, this)
        init()
    }
    interface CallPhoneCallBack {
        fun call(tel: String, action:String)
    }

    fun setPopupWindow(popupWindow: PopupWindow) {
        mPopupWindow = popupWindow
    }

    internal fun init() {
        fl_main.setOnClickListener(this)
        more_msg.setOnClickListener (this)
        more_homepage.setOnClickListener (this)
        more_service.setOnClickListener (this)
        more_ray.setOnClickListener (this)
    }

    override fun onClick(v: View) {
        // Dismissal runs before the id switch, so every click, including one on the background,
        // closes the popup.
        if (mPopupWindow != null && mPopupWindow!!.isShowing) {
            mPopupWindow!!.dismiss()
        }
        when (v.id) {
            // clicking the background only dismisses the popup
            R.id.fl_main -> {
            }
            R.id.more_msg -> {
                setMoreMsg()
            }
            R.id.more_homepage -> {
                setMoreHomePage()
            }
            R.id.more_service -> {
                setMoreService()
            }
            R.id.more_ray -> {
                setMoreRay()
            }
            else -> {
            }
        }
    }

    private fun setMoreMsg() {
        // Channels whose name starts with ATK_3 open the main screen at index 2, and all others at
        // index 3.
        if (YdlDataManager.ram.channelName.startsWith("ATK_3")) {
            YdlCommonRouterManager.getYdlCommonRoute().startMain(context,2,null)
        } else {
            YdlCommonRouterManager.getYdlCommonRoute().startMain(context,3,null)
        }
    }

    private fun setMoreHomePage() {
        YdlCommonRouterManager.getYdlCommonRoute().startMain(context,0,null)
    }

    private fun setMoreService() {
        YdlCommonRouterManager.getYdlCommonRoute().setMoreService(context)
    }

    private fun setMoreRay() {
        val dialog = CommonDialog(context)
        dialog
                .setMessage("欢迎致电示例平台客服热线" + "\n"
                        + YdlDataManager.ram.globalInfo?.info?.tel+"\n服务时间:"+work_time)
                .setLeftOnclick("取消", null).setRightClick("拨打", callPhoneClick)
                .show()

    }

    private val callPhoneClick = View.OnClickListener { v ->
        if (tel != null && !TextUtils.isEmpty(tel)) {
            // ACTION_DIAL only opens the dialer with the number filled in. It never places the
            // call.
            val phoneIntent = Intent("android.intent.action.DIAL",
                    Uri.parse("tel:" + tel))

            context.startActivity(phoneIntent)
        }
    }

}
