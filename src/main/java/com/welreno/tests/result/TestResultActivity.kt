/*
 * Shows the outcome of a finished test and offers follow-up actions. A caller opens it through one
 * of the two companion start functions, which wrap either a serialized TestResult or a message
 * string in a nested Bundle under "bundle". initDataAndEvent unpacks that Bundle through getParam,
 * which hands a result to showResult, and then wires the buttons and title bar. showResult stores
 * the result in testResult, and every click handler reads that field when it is clicked, not when
 * it is registered. popupWindow is shared between the "more" title-bar action and onBackPressed.
 */
package com.welreno.tests.result

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import com.welreno.common.tools.ToastUtil
import com.welreno.tests.R
import com.welreno.tests.SelectConversationActivity
import com.welreno.tests.answer.TestAnswerActivity
import com.welreno.tests.base.BaseMvpActivity
import com.welreno.tests.detail.model.FetchTestDetailCommand
import com.welreno.tests.detail.model.bean.TestDetail
import com.welreno.tests.result.model.TestResult
import com.welreno.tests.result.model.TestResultItem
import com.welreno.tests.router.TestsIn
import com.welreno.tests.TestRetrofitApi
import com.welreno.ydlcommon.app.YdlCommonApp
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.log.LogHelper
import com.welreno.ydlcommon.share.ShareMoreAction
import com.welreno.ydlcommon.share.ShareMoreBean
import com.welreno.ydlcommon.share.ShareUtils
import com.welreno.ydlcommon.tool.PopUtils
import com.welreno.ydlcommon.utils.UMEventUtils
import com.welreno.ydlcommon.view.TitleBar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_test_result.*

class TestResultActivity : BaseMvpActivity<TestResultView, TestResultPresenter>(), TestResultView {
    // Passes any throwable to the shared Retrofit error handler, using the activity's mContext.
    override fun onError(t: Throwable) {
        YdlRetrofitUtils.handleError(mContext, t)
    }

    override fun hideLoading() {
        flLoading.visibility = View.GONE
    }

    override fun showLoading() {
        flLoading.visibility = View.VISIBLE
    }

    override fun showError(msg: String) {
        ToastUtil.toastShort(this, msg)
    }

    // Stays null until getParam or showResult sets it, so the click handlers read it through safe
    // calls.
    var testResult: TestResult? = null
    override fun layoutResId(): Int {
        return R.layout.activity_test_result
    }

    // getParam may call finish(), but it does not stop the rest of this method, so the listeners
    // below are still attached.
    override fun initDataAndEvent() {
        getParam()
        // When logged in, logs analytics and opens SelectConversationActivity with the share data
        // and a result page URL; otherwise opens the login intent and sends nothing.
        btnSendToExpert.setOnClickListener {
            if (TestsIn.isLogin()) {
                UMEventUtils.umEvent("测评结果页底部点击", "按钮名称", "发送给专家")
                UMEventUtils.umEvent("测评结果页底部点击", "测评标题", testResult?.share?.title)
                LogHelper.getInstance().writeLogSync("专家解读")
                val intentSelectConversation = Intent(this@TestResultActivity, SelectConversationActivity::class.java)
                intentSelectConversation.putExtra("flag", SelectConversationActivity.FLAG_SEND_TESTRESULT)
                intentSelectConversation.putExtra("title", testResult?.share?.title)
                intentSelectConversation.putExtra("head", testResult?.share?.cover)
                // testItemsId is a string here; a null or non-numeric value sends 0, so "15"
                // becomes 15 but "15a" becomes 0.
                intentSelectConversation.putExtra("id", testResult?.testItemsId?.toIntOrNull() ?: 0)
                intentSelectConversation.putExtra("share_url", testResult?.share?.share_url)
                // Builds the H5 address as H5_URL + "ceshi/result/" + the result id. The trends
                // share action below uses the same form.
                intentSelectConversation.putExtra("url", "${YdlRetrofitUtils.H5_URL}ceshi/result/${testResult?.testResultId}")
                startActivity(intentSelectConversation)
            } else {
                this@TestResultActivity.startActivity(TestsIn.loginWayIntent(this@TestResultActivity))
            }

        }
        btnTestAgain.setOnClickListener {
            // A null hasJumpDetail counts as false and takes the branch that only closes the
            // screen.
            if (testResult?.hasJumpDetail == true) {
                // Fetches the test detail on the io scheduler, unwraps it through
                // RxUtils.resultData, and observes on the main thread so the success branch can
                // start an activity.
                TestRetrofitApi.getTestRetrofitApi()
                    .fetchTestDetail(YdlRetrofitUtils.getMaps(FetchTestDetailCommand(testResult?.testItemsId ?: "0")))
                    .subscribeOn(Schedulers.io())
                    .compose(RxUtils.resultData())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<TestDetail> {
                        LogHelper.getInstance().writeLogSync("重新测试请求成功")
                        UMEventUtils.click_retest(this::class.java.simpleName)
                        // This activity finishes only after the answer screen has been started
                        // with the fetched detail.
                        TestAnswerActivity.start(this@TestResultActivity, it)
                        this@TestResultActivity.finish()
                    }, Consumer<Throwable> {
                        // On failure the error is reported and logged, and the result screen stays
                        // open.
                        YdlRetrofitUtils.handleError(YdlCommonApp.app, it)
                        LogHelper.getInstance().writeLogSync("重新测试请求失败" + it.message)
                    })
            } else {
                UMEventUtils.umEvent("测评结果页底部点击", "按钮名称", "重新测试")
                UMEventUtils.umEvent("测评结果页底部点击", "测评标题", testResult?.share?.title)
                LogHelper.getInstance().writeLogSync("重新测试")
                this@TestResultActivity.finish()
            }
        }

        /**顶部按钮**/
        titleBar.setOnRightTextClick(object : TitleBar.OnTitleBarTextClick {
            // Builds the share sheet with one extra "trends" item, then passes the share fields of
            // the current result to ShareUtils.
            override fun onClick(textView: View?, isOnlyText: Boolean) {
                UMEventUtils.umEvent("测评结果页顶部分享点击", "测评名称", testResult?.share?.title)
                val shareItems = ArrayList<ShareMoreBean>()
                shareItems.add(ShareMoreBean(R.drawable.pop_dongtai, getString(R.string.trends), object : ShareMoreAction {
                    override fun onClick() {
                        // When not logged in, tapping the trends item does nothing at all.
                        if (TestsIn.isLogin()) {
                            val cover = testResult?.share?.cover
                            val title = testResult?.share?.title
                            // Publishing needs both cover and title; if either is null, a toast is
                            // shown instead.
                            if (cover == null || title == null) {
                                ToastUtil.toastShort(this@TestResultActivity, getString(R.string.wrong_args))
                            } else {
                                this@TestResultActivity.startActivity(TestsIn.publishTrendIntent(
                                    this@TestResultActivity,
                                    "${YdlRetrofitUtils.H5_URL}ceshi/result/${testResult?.testResultId}",
                                    cover,
                                    title
                                ))
                            }
                        }
                    }
                }))
                ShareUtils.share(
                    mContext,
                    testResult?.share?.title,
                    testResult?.share?.share_url,
                    testResult?.share?.desc,
                    testResult?.share?.cover,
                    shareItems
                )
            }

        })
        titleBar.setRightImageListener(View.OnClickListener {
            UMEventUtils.umEvent("测评结果页更多点击", "", "")
            // The returned popup is kept so that the back key can dismiss it.
            popupWindow =
                PopUtils.showMoreItem(mContext, titleBar.rootView, 0, 0)
        })
    }

    /**
     * 处理上页传过来的数据
     */
    private fun getParam() {
        // Finishes and returns when no "bundle" extra is present.
        if (intent == null || intent.getBundleExtra("bundle") == null) {
            finish()
            return
        }
        val bundle = intent.getBundleExtra("bundle")
        // A serialized result takes priority over a message; if the bundle holds neither, nothing
        // is displayed.
        if (bundle.getSerializable(TEST_RESULT) != null) {
            testResult = bundle.getSerializable(TEST_RESULT) as TestResult
            showResult(testResult!!)
        } else if (bundle.getString(TEST_MSG) != null) {
            showError(bundle.getString(TEST_MSG))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showResult(testResult: TestResult) {
        // Hides the loading overlay before filling the views.
        hideLoading()
        this.testResult = testResult
        //如果是位读结果需要特殊处理
        tvTitle.text = testResult.title
        // testPattern "2" shows a table of rows in llDesc in place of the HTML description.
        if (testResult.testPattern == "2") {
            //位读的测评结果展示
            tvDesc.visibility = View.GONE
            llDesc.visibility = View.VISIBLE

            //位读结果标题
            val viewWeidu = LayoutInflater.from(this).inflate(R.layout.item_weidu, llDesc, false)
            viewWeidu.setBackgroundColor(ContextCompat.getColor(this, R.color.google_green))
            viewWeidu.findViewById<TextView>(R.id.tvName).setTextColor(ContextCompat.getColor(this, R.color.white))
            viewWeidu.findViewById<TextView>(R.id.tvAverage).setTextColor(ContextCompat.getColor(this, R.color.white))
            viewWeidu.findViewById<TextView>(R.id.tvTotal).setTextColor(ContextCompat.getColor(this, R.color.white))
            viewWeidu.findViewById<TextView>(R.id.tvName).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            viewWeidu.findViewById<TextView>(R.id.tvAverage).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            viewWeidu.findViewById<TextView>(R.id.tvTotal).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            llDesc.addView(viewWeidu)


            testResult.testResult?.let { results->
                results.forEachIndexed {i: Int, item: TestResultItem ->
                    val viewWeidu = LayoutInflater.from(this).inflate(R.layout.item_weidu, llDesc, false)
                    // Rows alternate backgrounds by index: 0 is white, 1 is #f3f3f3, 2 is white
                    // again.
                    if (i % 2 == 1) {
                        viewWeidu.setBackgroundColor(Color.parseColor("#f3f3f3"))
                    } else {
                        viewWeidu.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                    }
                    viewWeidu.findViewById<TextView>(R.id.tvName).text = item?.name
                    viewWeidu.findViewById<TextView>(R.id.tvAverage).text = item?.averageScore
                    viewWeidu.findViewById<TextView>(R.id.tvTotal).text = item?.score.toString() + ""
                    llDesc.addView(viewWeidu)
                }
            }
        } else {
            // On API 24 and above, fromHtml is given the compact flag; older versions use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvDesc?.text = Html.fromHtml(testResult.desc, Html.FROM_HTML_MODE_COMPACT)
            } else {
                @Suppress("DEPRECATION")
                tvDesc?.text = Html.fromHtml(testResult.desc)
            }
            // LinkMovementMethod lets links inside the HTML description respond to taps.
            tvDesc?.movementMethod = LinkMovementMethod.getInstance()
            tvDesc?.linksClickable = true
        }
        // The analysis label and text are made visible only when resultAnalyse is non-empty.
        if (!TextUtils.isEmpty(testResult.resultAnalyse)) {
            tvAnalyseLabel.visibility = View.VISIBLE
            tvAnalyse.visibility = View.VISIBLE
            tvAnalyse.text =testResult.resultAnalyse
        }

        // A value of 1 shows the send-to-expert button with the test_again label. Any other value,
        // or null, hides the button and uses the test_either label.
        if (testResult.isTesterSelf?.toInt() == 1) {
            btnSendToExpert.visibility = View.VISIBLE
            btnTestAgain.text = getString(R.string.test_again)
        } else {
            btnTestAgain.text = getString(R.string.test_either)
            btnSendToExpert.visibility = View.GONE
        }
    }

    // Holds the popup from the "more" action; it is null until that action is first used.
    private var popupWindow: PopupWindow? = null

    companion object {
        /**
         * Keys inside the nested bundle that start() writes and getParam reads.
         */
        private val TEST_RESULT = "test_result"
        private val TEST_MSG = "test_msg"
        /**
         * Opens the screen with a result to display.
         */
        fun start(context: Context, testResult: TestResult) {
            with(Intent(context, TestResultActivity::class.java)) {
                val bundle = Bundle()
                bundle.putSerializable(TEST_RESULT, testResult)
                putExtra("bundle", bundle)
                context.startActivity(this)
            }
        }

        /**
         * Opens the screen with only a message, which getParam shows as a short toast.
         */
        fun start(context: Context, msg: String) {
            with(Intent(context, TestResultActivity::class.java)) {
                val bundle = Bundle()
                bundle.putString(TEST_MSG, msg)
                putExtra("bundle", bundle)
                context.startActivity(this)
            }
        }
    }

    override fun createPresenter(): TestResultPresenter {
        return TestResultPresenter()
    }

    // If the popup is showing, the first back press only dismisses it; otherwise back behaves
    // normally.
    override fun onBackPressed() {
        if (popupWindow?.isShowing ?: false) {
            popupWindow?.dismiss()
        } else {
            super.onBackPressed()
        }
    }
}
