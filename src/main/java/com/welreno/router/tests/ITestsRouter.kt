package com.welreno.router.tests

import android.app.Activity
import android.content.Intent

import com.welreno.router.iRouter.BaseRouter

/**
 * testDetailH5 and testH5Result take String ids and return nothing; their docs say they pick
 * detail or H5. The Intent methods take Int ids.
 */
interface ITestsRouter : BaseRouter{
    /**
     * @param activity
     * @param testResultId  历史或者答题结果id
     */
    fun testResultIntent(activity: Activity,testResultId: Int):Intent

    /**
     * @param activity
     * @param testId  测试id
     */
    fun testDetailIntent(activity: Activity,testId: Int):Intent

    /**
     * 初始化答题页
     *
     * @param activity
     */
    fun testAnswerIntent(activity: Activity):Intent

    /**
     * 判断是否有免费测试  如果有跳详情  没有跳转h5
     * @param testId
     */
    fun testDetailH5(testId: String)

    /***
     * 判断是否有免费测试  如果有跳详情  没有跳转h5 结果
     * @param testResultId
     */
    fun testH5Result(testResultId: String)
}
