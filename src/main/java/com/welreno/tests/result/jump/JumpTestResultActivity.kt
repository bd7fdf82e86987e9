/*
 * A pass-through screen that looks up a test result by id, forwards to the page that shows it,
 * then closes itself. initDataAndEvent reads the id and the hasJumpDetail flag from the launching
 * intent and asks the presenter for the result. The presenter answers through the View callbacks.
 * A result with isResultUrl 1 opens a web page, any other result opens TestResultActivity, and an
 * error message opens TestResultActivity with that text. Each of showResult, showError and onError
 * ends by calling finish.
 */
package com.welreno.tests.result.jump

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.welreno.tests.result.TestResultActivity
import com.welreno.tests.result.model.TestResult
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.mvp.MVPActivity

/**
 * 测试结果页： 中转界面
 *
 */
@Route(path = "/ceshi/result")
class JumpTestResultActivity : MVPActivity<IJumpTestResultContract.Presenter>(), IJumpTestResultContract.View {

    override fun layoutResId()=0

    override fun createPresenter(): IJumpTestResultContract.Presenter = JumpTestResultPresenterImpl(this)

    /**
     * Filled from the intent. If it is still empty after reading, the screen closes without making
     * a request.
     */
    private var testId = ""
    /**
     * Copied onto a non-URL result before that result is handed to TestResultActivity.
     */
    private var hasJumpDetail: Boolean = false

    override fun initDataAndEvent() {
        supportActionBar?.hide()
        if (intent == null){
           finish()
        }else{
            if (intent.getBundleExtra("bundle")!=null){
                var  testIdd = intent.getBundleExtra("bundle").getString(TEST_RESULT_ID)
                testId = testIdd
            }
            // Read after the bundle, so a plain testId extra wins. For example, a bundle holding
            // 12 plus a testId extra of 34 requests 34.
            if (intent.hasExtra("testId")){
                testId = intent.getStringExtra("testId")
            }
            if (intent.hasExtra("hasJumpDetail")){
                hasJumpDetail = intent.getBooleanExtra("hasJumpDetail",false)
            }
            if (TextUtils.isEmpty(testId)){
                finish()
                return
            }
            //请求结果
            presenter.requestResult(testId)
        }
    }

    /**
     * 展示结果
     * */
    override fun showResult(testResult: TestResult?) {
        dismissProgressDialog()
        if (testResult == null) {
            finish()
            return
        }
        // isResultUrl 1 means the result is a web page at result_url, shown in NewH5Activity with
        // isControlBack set. Any other value uses the native result screen, with hasJumpDetail
        // carried over.
        if (testResult.isResultUrl ==1) {
            var h5Params = H5Params(testResult.result_url!!, "测试结果", testResult.share, false,false)
            h5Params.isControlBack = true
            NewH5Activity.start(this, h5Params)
            finish()
        }else {
            testResult.hasJumpDetail = hasJumpDetail
            TestResultActivity.start(this@JumpTestResultActivity, testResult)
            finish()
        }
    }

    /**
     * 错误跳转结果文本。
     * */
    private fun jumpResultForMsg(msg:String?) {
        TestResultActivity.start(this@JumpTestResultActivity, msg!!)
        finish()
    }

    /**
     * 出现错误时，跳转到结果页显示错误文本
     * */
    override fun showError(msg: String?) {
        dismissProgressDialog()
        // An empty message leaves nothing to show, so the screen just closes.
        if (TextUtils.isEmpty(msg)) {
            finish()
            return
        }
        jumpResultForMsg(msg)
    }

    override fun hideLoading() {
        dismissProgressDialog()
    }

    override fun showLoading() {
        showProgressDialog()
    }

    /**
     * 出现错误时，跳转到结果页显示错误文本
     * */
    override fun onError(t: Throwable?) {
        dismissProgressDialog()
        // A throwable without a message is handled like an empty error message.
        if (t == null || TextUtils.isEmpty(t.message)) {
            finish()
            return
        }
        jumpResultForMsg(t.message)
    }

    companion object {
        private val TEST_RESULT_ID = "test_result_id"


        /**
         * Both builders put the id inside a nested Bundle under the key bundle, the shape that
         * initDataAndEvent reads. newIntent returns the Intent for the caller to launch, while
         * start launches it at once.
         */
        fun newIntent(activity: Activity, testResultId: String): Intent {
            val intent = Intent(activity, JumpTestResultActivity::class.java)
            val bundle = Bundle()
            bundle.putString(TEST_RESULT_ID, testResultId)
            intent.putExtra("bundle", bundle)
            return intent
        }

        fun start(context: Context, testResultId: String) {
            val intent = Intent(context, JumpTestResultActivity::class.java)
            val bundle = Bundle()
            bundle.putString(TEST_RESULT_ID, testResultId)
            intent.putExtra("bundle", bundle)
            context.startActivity(intent)
        }
    }
}
