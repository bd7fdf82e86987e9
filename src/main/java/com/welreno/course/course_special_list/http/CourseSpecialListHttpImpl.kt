/*
 * Flattens a page request into query parameters and sends the topic-course GET through Retrofit,
 * returning an RxJava Observable. One shared instance comes from the nested Holder and also caches
 * an API proxy, which clearCourseSpecialListApi drops so that getCourseSpecialListApi rebuilds it
 * on the next call. courseSpecialList does not read that cache; on every call it builds a new
 * Retrofit pointed at the Java server base URL.
 */
package com.welreno.course.course_special_list.http

import com.welreno.course.course_special_list.bean.CourseSpecialListBean
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.BaseCommand
import com.welreno.ydlcommon.http.FormatText
import com.welreno.ydlcommon.http.RetrofitProvider
import com.welreno.ydlcommon.http.YdlRetrofitUtils

import io.reactivex.Observable

class CourseSpecialListHttpImpl private constructor() : ICourseSpecialListHttp {

    /**
     * Kotlin initialises this object on first access, so INSTANCE is created once, when
     * getInstance is first called.
     */
    object Holder {
        val INSTANCE = CourseSpecialListHttpImpl()
    }

    private var courseSpecialListApi: CourseSpecialListApi? = null

    companion object {
        fun getInstance(): CourseSpecialListHttpImpl {
            return Holder.INSTANCE
        }

        fun clearCourseSpecialListApi() {
            Holder.INSTANCE.courseSpecialListApi = null
        }
    }

    /**
     * 前置方法
     * @param crq BaseCommand
     */
    fun getPostList(crq: BaseCommand): List<FormatText> {
        return YdlRetrofitUtils.getPostList(crq)
    }

    /**
     * 前置方法
     * @param list List<FormatText>
     * @return Map<String, String>
     */
    fun getMaps(list: List<FormatText>): Map<String, String> {
        return YdlRetrofitUtils.getMaps(list)
    }

    /**
     * Creates the proxy from the shared Retrofit only while the field is null, then reuses it
     * until clearCourseSpecialListApi resets it.
     */
    private fun getCourseSpecialListApi(): CourseSpecialListApi {
        if (courseSpecialListApi == null) {
            courseSpecialListApi = RetrofitProvider.getRetrofit().create(CourseSpecialListApi::class.java)
        }
        return courseSpecialListApi!!
    }

    override fun courseSpecialList(param: CourseSpecialListParam): Observable<BaseAPIResponse<CourseSpecialListBean>> {
        // The parameter object becomes a FormatText list, then getMaps turns that list into the
        // string map sent as @QueryMap.
        val list = getPostList(param)
        // newBuilder copies the shared Retrofit's settings, and only the base URL is replaced for
        // this request.
        return YdlRetrofitUtils.getRxRetrofit()
                .newBuilder()
                .baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL)
                .build()
                .create(CourseSpecialListApi::class.java)
                .courseSpecialList(getMaps(list))
    }

}
