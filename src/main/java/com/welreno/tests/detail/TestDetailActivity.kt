/*
 * Shows one test's detail screen. It reads a test id and optional payment parameters from the
 * launching intent, then asks the presenter for the detail on every resume and fills the title,
 * counts, cover and start button from the result. The shared-element enter transition is postponed
 * in init and started again once the cover is drawn, the cover fails to load, there is no cover or
 * item, or the request errors. The start button sends the user to the answer screen, login,
 * payment or an H5 page, depending on the item's isFree, isBuy and isDiggme values. The title bar
 * offers sharing and a "more" popup whose phone action asks for permission before dialing.
 */
package com.welreno.tests.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.PopupWindow

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.obtenia.ydl_image.module.GlideApp
import com.welreno.common.tools.ToastUtil
import com.welreno.tests.R
import com.welreno.tests.answer.TestAnswerActivity
import com.welreno.tests.base.BaseMvpActivity
import com.welreno.tests.detail.model.bean.TestAddOrder
import com.welreno.tests.detail.model.bean.TestDetail
import com.welreno.tests.detail.model.bean.TestItem
import com.welreno.tests.router.TestsIn
import com.welreno.ydlcommon.base.PermissionCallback
import com.welreno.ydlcommon.dialog.YDLShareDialog
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.log.LogHelper
import com.welreno.ydlcommon.pay.PayParams
import com.welreno.ydlcommon.router.YdlCommonOut
import com.welreno.ydlcommon.tool.PopUtils
import com.welreno.ydlcommon.utils.UMEventUtils
import com.welreno.ydlcommon.utils.Utils
import com.welreno.ydlcommon.view.MoreClickView
import com.welreno.ydlcommon.view.TitleBar
import kotlinx.android.synthetic.main.activity_test_detail.*

@Route(path = "/ceshi/detail")
class TestDetailActivity : BaseMvpActivity<TestDetailView, TestDetailPresenter>(), TestDetailView, PermissionCallback {

    // Every builder here nests the test id, and optionally a Parcelable PayParams, in a Bundle
    // under the "bundle" extra, which getParam reads back. newIntent only builds the intent and
    // leaves starting it to the caller.
    companion object {
        private val TEST_ID = "test_id"
        private val TEST_PAY_PARAM = "payParam"
        fun newIntent(activity: Activity, testId: String): Intent {
            val intent = Intent(activity, TestDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putString(TEST_ID, testId)
            intent.putExtra("bundle", bundle)
            return intent
        }

        fun start(context: Context, testId: String) {
            val intent = Intent(context, TestDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putString(TEST_ID, testId)
            intent.putExtra("bundle", bundle)
            context.startActivity(intent)
        }

        fun start(context: Context, testId: String, payParams: PayParams) {
            val intent = Intent(context, TestDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putString(TEST_ID, testId)
            bundle.putParcelable(TEST_PAY_PARAM, payParams)
            intent.putExtra("bundle", bundle)
            context.startActivity(intent)
        }
    }

    // When this is set, testNow passes it straight to the pay screen instead of building one from
    // price.
    private var payParams: PayParams? = null
    //json格式的PayParams
    var jsonPayParams: String? = null
    private var popupWindow: PopupWindow? = null
    // Holds the number from requestCall until the permission result arrives in onGranted.
    private var tel: String? = null
    private var testDetail: TestDetail? = null
    // Filled by getParam from the bundle, then overridden by a plain "testId" extra if one exists.
    // If it is still empty at onResume, the activity finishes.
    var testId: String = ""
        set(value) {
            field = value
        }

    // Dials directly with ACTION_CALL rather than opening the dialer. It does nothing when no
    // number was stored.
    override fun onGranted() {
        if (!TextUtils.isEmpty(tel)) {
            val phoneIntent = Intent("android.intent.action.CALL", Uri.parse("tel:" + tel!!))
            startActivity(phoneIntent)
        }
    }

    override fun onDenied() {
        ToastUtil.showShortToast(this, "请打开电话权限")
    }

    override fun layoutResId(): Int {
        return R.layout.activity_test_detail
    }

    override fun initDataAndEvent() {
        ARouter.getInstance().inject(this)
        init()

    }

    override fun onError(t: Throwable) {
        // Starting the postponed transition here keeps a failed request from leaving the screen
        // waiting for an enter animation that never runs.
        supportStartPostponedEnterTransition()
        YdlRetrofitUtils.handleError(context = mContext, t = t)
    }

    override fun showLoading() {
        flLoading.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        flLoading.visibility = View.GONE
    }

    override fun onFailed(msg: String?) {
        ToastUtil.toastShort(msg ?: "")
    }

    // Runs after every fetch from onResume, so the text and button price are rebuilt each time the
    // user returns, for example after paying.
    override fun showTestDetail(testDetail: TestDetail?) {
        this.testDetail = testDetail
        // Without an item there is no cover to wait for, so the transition starts at once.
        if (testDetail?.testItem == null) {
            supportStartPostponedEnterTransition()
        }
        testDetail?.let {
            val testItem = testDetail.testItem
            testItem?.let {
                tvTitle.text = it.name
                tvDesc.text = it.desc
                tvQuestionNum.text = String.format(resources.getString(R.string.questions), it.question_number)
                tvTestCount.text = String.format(resources.getString(R.string.test_count, it.testNum))
                initBottomBuy(it)
                if (TextUtils.isEmpty(it.cover)) {
                    supportStartPostponedEnterTransition()
                } else {
                    // The listener returns false in both callbacks, so Glide still sets the image
                    // or handles the error itself; the callbacks only decide when the transition
                    // may start.
                    GlideApp.with(this)
                            .load(it.cover)
                            .dontTransform()
                            .dontAnimate()
                            .listener(object : RequestListener<Drawable> {
                                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                    // Waiting for the next pre-draw ensures ivCover has laid out
                                    // with the new drawable before the transition starts. The
                                    // listener removes itself, so it fires once.
                                    ivCover.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                                        override fun onPreDraw(): Boolean {
                                            ivCover.viewTreeObserver.removeOnPreDrawListener(this)
                                            supportStartPostponedEnterTransition()
                                            return true
                                        }
                                    })
                                    return false
                                }

                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                    supportStartPostponedEnterTransition()
                                    return false
                                }

                            })
                            .into(ivCover)
                }
            }
        }
    }

    // Set only when initBottomBuy sees a paid item that is unbought or a logged-out user;
    // otherwise it stays "". testNow parses it as a Float when it builds its own PayParams.
    private var price = ""
    /**
     * 初始化价格显示
     */
    private fun initBottomBuy(testItem: TestItem) {
        val sb = StringBuffer()
        // Example: isFree=1, isBuy=2, price "9.9" gives "9.9 " plus the start text. A paid item
        // that is bought, with the user logged in, gets only a leading space. Any isFree other
        // than 1 shows just the start text.
        if (testItem.isFree != 2) { //不是免费测试显示价格
            if (testItem.isFree == 1) {
                if (testItem.isBuy == 2 || !TestsIn.isLogin()) { //使用价格和支付信息
                    price = testItem.price
                    sb.append(testItem.price)
                }

                sb.append(" ")
            }
        }
        sb.append(resources.getString(R.string.start_test))
        btnStartTest.text = sb.toString()
    }

    override fun createPresenter(): TestDetailPresenter {
        return TestDetailPresenter()
    }


    /**
     * 立即测试
     */
    private fun testNow() {
        UMEventUtils.click_start(javaClass.simpleName) //立即开始点击
        UMEventUtils.umEvent("测评详情页立即测试点击", "", "")
        // Guards the !! dereferences below; before the first fetch returns, testDetail is still
        // null.
        if (testDetail?.testItem == null) {
            ToastUtil.showShortToast(this, "参数错误")
            return
        }
        //防止快速点击
        if (Utils.isFastClick()) {
            return
        }
        LogHelper.getInstance().writeLogSync("点击立即测试")
        testDetail!!.testItem!!.let {
            // isFree 2 goes straight to the native answer screen. isFree 1 first requires login.
            // Other values do nothing.
            if (it.isFree == 2) {
                TestAnswerActivity.start(context = this, testDetail = testDetail!!)
            } else if (it.isFree == 1) {    //收费测评
                if (!TestsIn.isLogin()) { //账号登陆
                    startActivity(TestsIn.loginWayIntent(this))
                } else {

                    // isBuy 2 takes the payment path, and both branches launch it with request
                    // code 33.
                    if (2 == it.isBuy) {
                        if (payParams != null) {
                            YdlCommonOut.startPayActivity(activity = mContext, payParams = payParams!!, requestCode = 33)
                        } else {
                            val payParam = PayParams()
                            // Because isBuy is 2 here, initBottomBuy has already copied the item
                            // price into price. Example: price "9.9" gives needPay 9.9 and the
                            // button text "(￥9.9) 确认付款".
                            payParam.payId = testId!!.toString()
                            payParam.needPay = java.lang.Float.valueOf(price)
                            payParam.title = "心理测试"
                            payParam.btnPayText = "(￥" + payParam.needPay + ") 确认付款"
                            payParam.inlet = 2
                            YdlCommonOut.startJumpPayActivity(mContext, payParam, 33)
                        }
                    } else if (it.isDiggme == 1 && !TextUtils.isEmpty(it.testUrl)) { //利用h5加载
                        val h5Params = H5Params(it.testUrl, "测试详情", testDetail!!.share)
                        h5Params.isControlBack = true
                        h5Params.showUrlTitle=false
                        NewH5Activity.start(this, h5Params)
                    } else {
                        TestAnswerActivity.start(context = this, testDetail = testDetail!!)
                    }
                }

            }
        }
    }

    /**
     * 创建订单回调
     */
    override fun addOrderResponse(testAddOrder: TestAddOrder) {

    }

    /**
     * 接收参数,用于跳转或者从其他页面接收参数进行初始化
     */
    private fun getParam() {
        // The order matters. Bundle values come first, then plain "testId" and "params" extras
        // override them. The JSON params are parsed last and replace any Parcelable payParams.
        // Malformed JSON is swallowed, leaving the earlier payParams in place.
        val bundle: Bundle
        if (intent != null && intent.getBundleExtra("bundle") != null) {
            bundle = intent.getBundleExtra("bundle")
            testId = bundle.getString(TEST_ID, "")
            payParams = bundle.getParcelable(TEST_PAY_PARAM)

        }
        if (intent != null) {
            if (intent.hasExtra("params")) {
                jsonPayParams = intent.getStringExtra("params")
            }
            if (intent.hasExtra("testId")) {
                testId = intent.getStringExtra("testId")
            }
        }
        if (!TextUtils.isEmpty(jsonPayParams)) {
            val gson = Gson()
            jsonPayParams?.let {
                try {
                    val type = object : TypeToken<PayParams>() {}.type
                    payParams = gson.fromJson<PayParams>(jsonPayParams, type)
                } catch (e: JsonSyntaxException) {
                }

            }
        }
    }

    private fun init() {
        UMEventUtils.click_subject(javaClass.simpleName) //统计科目点击
        // Postponed before anything loads, so the enter transition waits for one of the start
        // calls in showTestDetail or onError.
        supportPostponeEnterTransition()
        getParam()
        btnStartTest.setOnClickListener {
            testNow()
        }
        title_bar.setOnRightTextClick(object : TitleBar.OnTitleBarTextClick {
            override fun onClick(v: View, tag: Boolean) {
                UMEventUtils.umEvent("测评详情页顶部分享点击", "分享标题", testDetail?.share?.title)
                //分享项目
                val dialog = YDLShareDialog.style1(this@TestDetailActivity,
                        testDetail?.share?.title,
                        testDetail?.share?.share_url,
                        testDetail?.share?.desc,
                        testDetail?.share?.cover)

                dialog.setCallBack(object : YDLShareDialog.ICallBack {
                    override fun callBack(type: Int) {
                        // Only callback type 1 is handled. It publishes a trend for logged-in
                        // users and otherwise sends them to login.
                        if (1 == type) {
                            if (TestsIn.isLogin()) {
                                val cover = testDetail?.share?.cover
                                val title = testDetail?.share?.title
                                // Share data may still be missing if the detail has not loaded
                                // yet, so both values are checked before publishing.
                                if (cover == null || title == null) {
                                    ToastUtil.showShortToast(this@TestDetailActivity, "参数错误")
                                } else {
                                    // The shared link is YdlRetrofitUtils.H5_URL + "ceshi/detail/"
                                    // + the item id.
                                    startActivity(TestsIn.publishTrendIntent(this@TestDetailActivity,
                                            YdlRetrofitUtils.H5_URL + "ceshi/detail/" + testDetail?.testItem?.id,
                                            cover,
                                            title))
                                }
                            } else {
                                goLogin()
                            }
                        }
                    }

                })
                dialog.show(fragmentManager, "lose")
            }
        })
        title_bar.setmRightImageClick(object : TitleBar.OnTitleBarTextClick {
            override fun onClick(v: View, tag: Boolean) { //右边按钮的点击
                UMEventUtils.umEvent("测评详情页更多点击", "", "")
                // The popup is kept so that onBackPressed can dismiss it before closing the
                // screen.
                popupWindow = PopUtils.showMoreItem(mContext, title_bar.rootView, 0, 0, object : MoreClickView.CallPhoneCallBack {
                    override fun call(tel: String, action: String) {
                        requestCall(tel, action)
                    }
                })
            }
        })
        title_bar.setLeftListener(View.OnClickListener {
            supportFinishAfterTransition()
        })
    }

    /**
     * 前往登陆界面,统一接口
     */
    internal fun goLogin() {
        startActivity(TestsIn.loginWayIntent(this))
    }

    override fun onResume() {
        super.onResume()
        if (TextUtils.isEmpty(testId)) {
            finish()
        } else {
            // Fetching on every resume, not only on create, refreshes purchase state after
            // returning from payment or login.
            presenter.fetchTestDetail(testId)
        }
    }

    /**
     * 申请电话权限后拨打电话
     */
    internal fun requestCall(tel: String, action: String) {
        // The number is stored first because the permission result arrives later in onGranted or
        // onDenied, not here.
        this.tel = tel
        requestPermissions(this, action)
    }

    // A back press first closes an open "more" popup. Otherwise it reverses the shared-element
    // transition instead of finishing abruptly.
    override fun onBackPressed() {
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow?.dismiss()
        } else {
            supportFinishAfterTransition()
        }
    }
}
