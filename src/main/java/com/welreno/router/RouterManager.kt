/*
 * Keeps one process-wide table from module enum to router, so modules can reach each other's
 * routers by key alone. Modules call registerRouter to fill the table, and each typed getter reads
 * the entry for its fixed key and casts it to that module's interface, so registration must come
 * before any getter is used.
 */
package com.welreno.router

import com.welreno.router.app.IAppRouter
import com.welreno.router.consultant.IConsultantRouter
import com.welreno.router.course.ICourseRouter
import com.welreno.router.dynamic.IDynamicRouter
import com.welreno.router.fm.IFMRouter
import com.welreno.router.iRouter.BaseRouter
import com.welreno.router.im.IIMRouter
import com.welreno.router.phoneCall.IPhoneCallRouter
import com.welreno.router.tests.ITestsRouter
import com.welreno.router.user.IUserRouter

object RouterManager {

    private val routerMap: HashMap<RouterEnum, BaseRouter> = HashMap()

    /**
     * 注册路由关系
     * @param router 路由具体
     * @param moudleEnum 路由moudle
     */
    fun registerRouter(router: BaseRouter, moudleEnum: RouterEnum){
        // Registering again under the same key replaces the earlier router, so the last call wins.
        routerMap[moudleEnum] = router
    }

    /**
     * The cast is to a non-null type, so reading a key that was never registered throws instead of
     * returning null, and this holds for every getter below.
     */
    fun getUserRouter() : IUserRouter? = routerMap[RouterEnum.USER] as IUserRouter

    fun getImRouter() : IIMRouter = routerMap[RouterEnum.IM] as IIMRouter

    fun getCourseRouter() : ICourseRouter? = routerMap[RouterEnum.COURSE] as ICourseRouter

    fun getConsultantRouter() : IConsultantRouter? = routerMap[RouterEnum.CONSULTANT] as IConsultantRouter

    fun getDynamicRouter() : IDynamicRouter? = routerMap[RouterEnum.DYNAMIC] as IDynamicRouter

    fun getFMRouter() : IFMRouter? = routerMap[RouterEnum.FM] as IFMRouter

    fun getPhoneCallRouter() : IPhoneCallRouter? = routerMap[RouterEnum.PHONECALL] as IPhoneCallRouter

    fun getTestsRouter() : ITestsRouter? = routerMap[RouterEnum.TESTS] as ITestsRouter

    fun getAppRouter() : IAppRouter? = routerMap[RouterEnum.APP] as IAppRouter

}
