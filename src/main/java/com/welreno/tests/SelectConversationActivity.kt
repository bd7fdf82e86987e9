/*
 * Lets the user pick a recent expert and send them a test result as an IM message. On start it
 * copies the share details out of the launching intent, then requests the recent expert list on an
 * IO thread and receives it on the main thread, with a progress dialog shown while the request
 * runs. Only a successful response fills myData and then builds the list adapter. Tapping a row
 * opens a confirmation dialog, and confirming sends the stored share details to the chosen uid;
 * any outcome of that send shows a toast and closes the activity.
 */
package com.welreno.tests

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Route
import com.welreno.router.im.IMRequestCallback
import com.welreno.tests.router.TestsIn
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.dialog.NormalDialog
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.http.api.Command
import com.welreno.ydlcommon.router.YdlCommonOut
import com.obtenia.ydl_image.module.GlideApp
import com.obtenia.ydl_image.transform.GlideCircleTransform

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Route(path = "/test/select_conversation")
class SelectConversationActivity:BaseActivity(){

    /**
     * Filled only on getData's success path and read by position in the adapter, so list row i
     * always corresponds to myData[i].
     */
    internal var myData: MutableList<RecentExpert> = ArrayList()

    override fun layoutResId(): Int {
        return R.layout.activity_select_conversation
    }

    /**
     * These values come from the intent extras and are passed unchanged into the message that is
     * sent; missing string extras stay null and missing int extras fall back to 0.
     */
    internal var url: String? = null
    internal var head: String? = null
    internal var title: String? = null
    internal var share_url: String? = null
    internal var id: Int=0
    internal var flag: Int=0
    override fun initDataAndEvent() {
        url = intent.getStringExtra("url")
        head  = intent.getStringExtra("head")
        title = intent.getStringExtra("title")
        share_url = intent.getStringExtra("share_url")
        id  = intent.getIntExtra("id",0)
        flag  = intent.getIntExtra("flag",0)
        // The extras are read before the request starts, so the fields are already set by the time
        // any row can be tapped.
        init()
    }

    internal fun init() {
        getData()
    }

    @SuppressLint("WrongConstant")
    private fun handleData() {
        // The empty hint is hidden and the list shown only here, and this runs only after a code-0
        // response, so after a failure the layout keeps its initial visibility.
        var textView= findViewById<TextView>(R.id.text_empty)
        textView.visibility= View.INVISIBLE
        var listView= findViewById<ListView>(R.id.select_lv)
        listView.visibility= View.VISIBLE
        val conversationAdapter= object : BaseAdapter() {
            override fun getCount(): Int {
                return myData.size
            }

            override fun getItem(i: Int): Any {
                return myData[i]
            }

            override fun getItemId(i: Int): Long {
                return i.toLong()
            }

            override fun getView(i: Int, convertView: View?, viewGroup: ViewGroup?): View {
                // A new row is inflated on every call and convertView is never reused, so no state
                // carries over from one row to another.
                var bind_listItem = LayoutInflater.from(mContext).inflate(R.layout.ui_select_conversation_item,null,false)
                var head: ImageView = bind_listItem.findViewById<ImageView>(R.id.sdv_head)
                var name: TextView = bind_listItem.findViewById<TextView>(R.id.name)
                GlideApp.with(mContext).load(myData[i].head).transform(GlideCircleTransform(mContext)).centerCrop().into(head)
                name.text= myData[i].name

                // The listener captures i, so both the dialog text and the send use this row's own
                // entry.
                bind_listItem.setOnClickListener {
                    var builder = NormalDialog.Builder(mContext)
                    builder.setTitle("")
                    builder.setMessage("确定将测试结果发送给："+myData[i].name+"？")
                    builder.setPositiveButton("确定", object : DialogInterface.OnClickListener {
                        override fun onClick(p0: DialogInterface, p1: Int) {
                            var uid= myData[i].uid
                            // The activity qualifier is needed because the local ImageView named
                            // head shadows the head field inside getView.
                            TestsIn.sendTestResultMessage(uid,"测试结果",title,this@SelectConversationActivity.head,url,id,share_url, object: IMRequestCallback<Void>{
                                override fun onSuccess(result: Void?) {
                                    YdlCommonOut.showToast("发送成功")
                                    finish()
                                }
                                override fun onFailed(errorCode: Int) {
                                    YdlCommonOut.showToast("发送失败")
                                    finish()
                                }
                                override fun onException(exception: Throwable?) {
                                    YdlCommonOut.showToast("发送失败")
                                    finish()
                                }
                            })
                            // The dialog closes right away, without waiting for the send; the
                            // callbacks above finish the activity later, whether the send succeeds
                            // or fails.
                            p0.dismiss()
                        }
                    })
                    builder.setNegativeButton("取消",object : DialogInterface.OnClickListener {
                        override fun onClick(p0: DialogInterface, p1: Int) {
                            p0.dismiss()
                        }
                    })
                    builder.create().show()
                }
                return bind_listItem
            }
        }

        findViewById<ListView>(R.id.select_lv).adapter = conversationAdapter

    }

    private fun getData(){

        val recentCmd=Command.RecentCmd()
        // Subscribing on IO and observing on the main thread lets the callbacks below touch views
        // and show toasts.
        TestRetrofitApi.getTestRetrofitApi().getRecentExpertList(YdlRetrofitUtils.getMaps(recentCmd)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe{
                    showProgressDialog("")
                }
                .doAfterTerminate {
                    // Runs after both success and error, so the progress dialog is closed on
                    // either path.
                    dismissProgressDialog()
                }
                .subscribe({ response: BaseResponse<List<Recent>>? ->
                    if (response!!.code==0){
                        response.data.forEach {
                            // The numeric uid is stored as a String, the form later passed to
                            // sendTestResultMessage.
                            var myData_item=RecentExpert(it.uid.toString(),it.head,it.name)
                            myData.add(myData_item)
                        }
                        handleData()
                    }else{
                        Toast.makeText(this,response.msg, Toast.LENGTH_SHORT).show()
                    }
                },{ e: Throwable ->
                    YdlRetrofitUtils.handleError(mContext, e)
                }
                )
    }

    companion object{
        /**
         * The value 1 can be read from outside, but only this class can reassign it.
         */
        var FLAG_SEND_TESTRESULT=1
            private set
    }
}
