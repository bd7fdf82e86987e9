/*
 * Looks up how a test should be opened, hands off, and then finishes itself on every outcome.
 * initDataAndEvent reads the test id from the intent and asks the presenter for the jump type. The
 * presenter answers through showLoading, hideLoading, showTestDetail, onFailed or onError.
 * showTestDetail opens an H5 page or the tests router target, and failures show a toast when a
 * message exists. PatchProxy is consulted first and can skip a method's body.
 */
package com.welreno.tests.detail.jump

import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.welreno.router.RouterManager
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.mvp.MVPActivity
import com.welreno.ydlcommon.remind.ToastHelper

class JumpTestDetailActivity : MVPActivity<IJumpTestDetailContract.Presenter>(), IJumpTestDetailContract.View {

    /**
     * -1 marks a missing id. It is later reused to build the H5 URL or the router argument.
     */
    var testId: Int = -1

    override fun layoutResId(): Int {
        return 0
    }

    override fun createPresenter(): IJumpTestDetailContract.Presenter {
        // A supported PatchProxy result supplies the presenter; otherwise a
        // JumpTestDetailPresenterImpl bound to this activity is created.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 10259, arrayOfNulls<Class<*>>(0), IJumpTestDetailContract.Presenter::class.java)
        return if (result.isSupported) {
            result.result as IJumpTestDetailContract.Presenter
        } else JumpTestDetailPresenterImpl(this)
    }

    override fun initDataAndEvent() {
        if (!PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 10260, arrayOfNulls(0), Void.TYPE).isSupported) {
            val actionBar = supportActionBar
            actionBar?.hide()
            // The default -1 is also returned when the intent carries no test_id extra, so that
            // case ends with the toast and finish.
            testId = intent.getIntExtra(TEST_ID, -1)
            if (testId == -1) {
                ToastHelper.show("页面数据错误，请重试")
                finish()
            } else {
                presenter.requestDetailData(testId.toString())
            }
        }
    }

    override fun showLoading() {
        if (!PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 10261, arrayOfNulls(0), Void.TYPE).isSupported) {
            showProgressDialog()
        }
    }

    override fun hideLoading() {
        if (!PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 10262, arrayOfNulls(0), Void.TYPE).isSupported) {
            dismissProgressDialog()
        }
    }

    /**
     * Opens the test page for the jump type returned by the server: "1" opens the H5 intro page,
     * anything else goes through the tests router.
     */
    override fun showTestDetail(type: String?) {
        if (!PatchProxy.proxy(arrayOf<Any?>(type), this, changeQuickRedirect, false, 10263, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
            if (type == null) {
                finish()
            } else if (TextUtils.equals("1", type)) {
                // For testId 42 the page opened is H5_URL + "ceshi/42", with the given title.
                NewH5Activity.start(this, H5Params(YdlRetrofitUtils.H5_URL + "ceshi/" + testId, "测试介绍"))
                finish()
            } else {
                val testRouter = RouterManager.getTestsRouter()
                // getTestsRouter may return null, in which case nothing is opened but the activity
                // still finishes.
                testRouter?.testDetailH5(testId.toString())
                finish()
            }
        }
    }

    override fun onError(t: Throwable?) {
        if (!PatchProxy.proxy(arrayOf<Any?>(t), this, changeQuickRedirect, false, 10264, arrayOf<Class<*>>(Throwable::class.java), Void.TYPE).isSupported) {
            // An error without a message closes the screen silently; an error with a message is
            // shown as a toast first.
            if (t == null || TextUtils.isEmpty(t.message)) {
                finish()
                return
            }
            jumpResultForMsg(t.message!!)
        }
    }

    override fun onFailed(msg: String?) {
        if (!PatchProxy.proxy(arrayOf<Any?>(msg), this, changeQuickRedirect, false, 10265, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
            // TextUtils.isEmpty also covers null. The explicit null check narrows msg to String
            // for the call below.
            if (msg == null || TextUtils.isEmpty(msg)) {
                finish()
                return
            }
            jumpResultForMsg(msg)
        }
    }

    private fun jumpResultForMsg(msg: String) {
        if (!PatchProxy.proxy(arrayOf<Any>(msg), this, changeQuickRedirect, false, 10266, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
            ToastHelper.show(msg)
            finish()
        }
    }


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Key of the int extra holding the test id. It is private, so senders must use the literal
         * "test_id".
         */
        private var TEST_ID: String = "test_id"
    }
}
