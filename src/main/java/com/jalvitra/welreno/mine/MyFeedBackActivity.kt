/*
 * Shows one feedback entry whose id arrives as an intent extra: it fetches the detail over the
 * network and fills the text and image views. Two dot images are added to the root RelativeLayout
 * and placed from the measured positions of the content box and its line. Placement therefore runs
 * in posted callbacks after layout, once at setup and again after the data fills the views. The
 * title bar's right text opens the feedback submission screen.
 */
package com.jalvitra.welreno.mine

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.jalvitra.welreno.R
import com.jalvitra.welreno.bean.FeedBackDetailBean
import com.jalvitra.welreno.data.AppDataManager
import com.jalvitra.welreno.view.FeedBackPointDrawable
import com.obtenia.ydl_image.config.SimpleImageOpConfiger
import com.obtenia.ydl_image.manager.YDLImageCacheManager
import com.welreno.common.tools.RxImageTool
import com.welreno.common.tools.ToastUtil
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.view.TitleBar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_my_feed_back.*

/**
 * Description: 我的反馈
 */
@Route(path = "/mine/MyFeedBackActivity")
public class MyFeedBackActivity : BaseActivity() {
    override fun layoutResId(): Int {
        return R.layout.activity_my_feed_back;
    }

    private var leftView: ImageView? = null
    private var rightView: ImageView? = null

    private var feedBackId: String? = null

    // A missing or empty id returns early, before the title bar, dots or request are set up, so
    // getData never runs without an id.
    override fun initDataAndEvent() {
        feedBackId = intent.getStringExtra(INTENT_ID)
        if (TextUtils.isEmpty(feedBackId)) {
            ToastUtil.toastShort("参数错误，请重试")
            return
        }

        tb_title.setOnRightTextClick(object : TitleBar.OnTitleBarTextClick {
            override fun onClick(v: View?, isFastDoubleClick: Boolean) {
                startActivity(FeedBackActivity.newIntent(this@MyFeedBackActivity))
            }
        })

        leftView = ImageView(this)
        leftView?.setImageDrawable(FeedBackPointDrawable(true))
        rl_root_view.addView(leftView)

        rightView = ImageView(this)
        rightView?.setImageDrawable(FeedBackPointDrawable(false))
        rl_root_view.addView(rightView)
        // View coordinates are zero until the first layout pass, so positioning is posted to run
        // after it.
        rl_root_view.post(object : Runnable {
            override fun run() {
                setImageView(leftView!!, rightView!!)
            }

        })
        getData()
    }

    /**
     * 虚线
     */
    private fun setImageView(leftView: ImageView, rightView: ImageView) {
        // Each dot is a 12dp square pulled back 6dp, which centres it on the content box's side
        // edge and the line's top. iv_line.top is relative to rl_content, so rl_content.top is
        // added to reach root coordinates: with rl_content.top 100px, iv_line.top 40px and 6dp as
        // 18px, topMargin is 122px.
        val left_bound = rl_content.left
        val top_bound = iv_line.top
        val leftParams = RelativeLayout.LayoutParams(RxImageTool.dp2px(12f), RxImageTool.dp2px(12f))
        leftParams.topMargin = top_bound + rl_content.top - RxImageTool.dp2px(6f)
        leftParams.leftMargin = left_bound - RxImageTool.dp2px(6f)
        leftView.layoutParams = leftParams

        val rightParams = RelativeLayout.LayoutParams(RxImageTool.dp2px(12f), RxImageTool.dp2px(12f))
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        rightParams.topMargin = top_bound + rl_content.top - RxImageTool.dp2px(6f)
        rightParams.rightMargin = left_bound - RxImageTool.dp2px(6f)
        rightView.layoutParams = rightParams


    }

    // The request runs on the io scheduler and reports on the main thread so views can be touched.
    // Both outcomes close the dialog, a response with null data leaves the views unchanged, and a
    // failure toasts its message.
    private fun getData() {
        showProgressDialog()
        AppDataManager.http
                .getFeedBackDetail(feedBackId!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dismissProgressDialog()
                    if (it.data != null)
                        updateUi(it.data!!)
                }, {
                    dismissProgressDialog()
                    ToastUtil.toastShort(it.message)
                })

    }

    // Fills the text views from the bean and loads a fixed avatar with a placeholder. The attached
    // image, with radius 5dp, is shown only for a non-empty url. Placement is repeated because new
    // text can move the line.
    private fun updateUi(data: FeedBackDetailBean) {
        tv_creat_time.setText(data.createTime)
        tv_content.setText(data.content)
        tv_name.setText(data.operator)
        tv_finish_time.setText(data.finishTime)
        tv_result.setText(data.processResult)
        val simpleImageOpConfiger = SimpleImageOpConfiger()
        simpleImageOpConfiger.errorPic = R.drawable.head_place_hold_pic
        simpleImageOpConfiger.loadingPic = R.drawable.head_place_hold_pic
        simpleImageOpConfiger.transform = 0
        YDLImageCacheManager.showImage(this, "http://static.example/mobile/images/avatar_girl_app.png", iv_head, simpleImageOpConfiger)
        if(!TextUtils.isEmpty(data.image)) {
            iv_image.visibility = View.VISIBLE
            val simpleImageCacheStrategy = SimpleImageOpConfiger()
            simpleImageCacheStrategy.radius = RxImageTool.dp2px(5f)
            YDLImageCacheManager.showImage(this, data.image, iv_image, simpleImageCacheStrategy)
        }
        rl_root_view.post(object: Runnable{
            override fun run() {
                setImageView(leftView!!, rightView!!)
            }
        })
    }

    companion object {
        /**
         * Key shared by start() and initDataAndEvent() for the feedback id.
         */
        private val INTENT_ID = "intent_id";

        fun start(activity: Context, id: String) {
            val intent = Intent(activity, MyFeedBackActivity::class.java);
            intent.putExtra(INTENT_ID, id);
            activity.startActivity(intent);
        }
    }
}
