/*
 * Implements the tests module's side of ITestsRouter, turning test and test-result ids into
 * navigation. Two methods open web pages: they hand a page address as the url extra to the h5
 * route of YDLRouterManager. The other three build Intents for this module's detail, result-jump
 * and answer activities and leave starting them to the caller. Each method asks the Robust hook
 * first, and a patch that handles the call replaces the whole body.
 */
package com.welreno.tests.router

import android.app.Activity
import android.content.Intent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.obtenia.ydl_router.manager.YDLRouterManager
import com.obtenia.ydl_router.manager.YDLRouterParams
import com.welreno.router.tests.ITestsRouter
import com.welreno.tests.answer.TestAnswerActivity
import com.welreno.tests.detail.TestDetailActivity
import com.welreno.tests.result.jump.JumpTestResultActivity

class TestsRouterImp : ITestsRouter {

    companion object {
        // Robust hot-patch hook
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun testH5Result(testResultId: String) {
        if (!PatchProxy.proxy(arrayOf<Any?>(testResultId), this, changeQuickRedirect, false, 10711, arrayOf<Class<*>?>(String::class.java), Void.TYPE).isSupported) {
            // The id is appended directly as the last path segment, so id 123 gives an address
            // ending in /result/123. The third router argument is passed empty.
            YDLRouterManager.router("ydl-user://h5/h5", YDLRouterParams().putExtra("url", "https://m.app.example/ceshi/result/${testResultId}"), "")
        }
    }

    override fun testDetailH5(testId: String) {
        if (!PatchProxy.proxy(arrayOf<Any?>(testId), this, changeQuickRedirect, false, 10712, arrayOf<Class<*>?>(String::class.java), Void.TYPE).isSupported) {
            // Uses the same h5 route as testH5Result but without the result segment, so id 7 loads
            // a page whose address ends in /7.
            YDLRouterManager.router("ydl-user://h5/h5", YDLRouterParams().putExtra("url", "https://m.app.example/ceshi/${testId}"), "")
        }
    }

    override fun testDetailIntent(activity: Activity, testId: Int): Intent {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(activity, testId), this, changeQuickRedirect, false, 10713,
                arrayOf<Class<*>?>(Activity::class.java, Int::class.javaPrimitiveType), Intent::class.java)
        return if (result.isSupported) result.result as Intent else {
            // The Int id is turned into its decimal string because the activity's builder takes a
            // String, so 42 becomes "42".
            TestDetailActivity.newIntent(activity, testId.toString())
        }
    }

    /**
     * 测试结果
     */
    override fun testResultIntent(activity: Activity, testResultId: Int): Intent {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(activity, testResultId), this, changeQuickRedirect, false, 10714,
                arrayOf<Class<*>?>(Activity::class.java, Int::class.javaPrimitiveType), Intent::class.java)
        return if (result.isSupported) {
            result.result as Intent
        } else {
            // Leads to the jump activity rather than a result screen, with the id passed on as
            // text in the same way.
            JumpTestResultActivity.newIntent(activity, testResultId.toString())
        }
    }

    override fun testAnswerIntent(activity: Activity): Intent {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 10715,
                arrayOf<Class<*>?>(Activity::class.java), Intent::class.java)
        return if (result.isSupported) {
            // Takes no id, since the answer activity's builder needs only the launching activity.
            result.result as Intent
        } else TestAnswerActivity.newIntent(activity)
    }
}
