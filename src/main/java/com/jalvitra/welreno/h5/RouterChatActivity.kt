/*
 * Opened by the /chat/private route, this activity reads the JSON routerParam extra and starts a
 * chat from it. It opens a private chat with toUid, or a service session when userType is 100. It
 * hides the action bar and finishes at once if the parameter is missing, empty or unparseable.
 * Otherwise it schedules its own close after starting the chat.
 */
package com.jalvitra.welreno.h5

import android.support.v7.app.ActionBar
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalvitra.welreno.R
import com.welreno.common.tools.LogUtil
import com.welreno.im.IMUtil
import com.welreno.im.session.MyP2PMoreListener
import com.welreno.im.session.SessionHelper
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.utils.YDLAsyncUtils
import org.json.JSONException
import org.json.JSONObject

@Route(path = "/chat/private")
class RouterChatActivity : BaseActivity() {
    private val TAG = RouterChatActivity::class.java.simpleName
    override fun layoutResId(): Int {
      return 0
    }
    override fun initDataAndEvent() {
        val actionBar: ActionBar? = supportActionBar
        if (actionBar != null) {  // 隐藏顶部标题栏
            actionBar.hide()
        }
        if (intent != null && intent.hasExtra("routerParam")) {  //routerParam不为空串，则解析参数
            if (TextUtils.isEmpty(this.intent.getStringExtra("routerParam"))) {
                finish()
            } else {
                try { // 解析路由参数，并根据userType跳转
                    val jsonObject: JSONObject = JSONObject(getIntent().getStringExtra("routerParam"))
                    // Only 100 leads to the service session, so 1, 2, 3 and any other number open
                    // a private chat; for example, {"userType":7,"toUid":"5"} chats with uid "5".
                    when (jsonObject.getInt("userType")) {
                        1,2,3 -> this.toUser(jsonObject)
                        100 -> this.toYi()
                        else -> this.toUser(jsonObject)
                    }
                } catch ( e: JSONException) {
                    // A missing userType or toUid also ends up here, because getInt and getString
                    // throw JSONException for absent keys.
                    LogUtil.e(TAG+"--json解析错误"+e.message)
                    this.finish()
                } //延迟关闭
                // This is also scheduled when parsing failed, so close() can follow an earlier
                // finish(); the delay is 4 in YDLAsyncUtils' units.
                YDLAsyncUtils.delayAsync(object : YDLAsyncUtils.AsyncObjecyer {
                    override fun doAsyncAction() {
                        this@RouterChatActivity.close()
                    }
                }, 4L)
            }
        } else {
            finish()
        }
    }

    /**
     * 私信发起聊天
     * @param jsonObject json参数
     */
    private fun toUser(jsonObject: JSONObject) {
        IMUtil.startChat(mContext as AppCompatActivity,jsonObject.getString("toUid"),1,1,null)
    }

    //客服聊天
    private fun toYi() {
        SessionHelper.startP2PSession(this.mContext as android.content.Context?,-1, "14",null,
            MyP2PMoreListener("14", this.mContext.getString(R.string.service), "14"))
    }

    fun close() {
        this.finish()
    }
}
