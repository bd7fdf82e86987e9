/*
 * Builds a Retrofit client from the shared Rx client with its base URL set to the Java API server,
 * then issues the course search request and returns its Observable.
 */
package com.welreno.course.courseSearch.http

import com.welreno.course.courseSearch.CourseSearchBean
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.YdlRetrofitUtils

import io.reactivex.Observable

class CourseSearchApiUtils {

    companion object {
        fun courseSearchList(page: Int, keyWord: String): Observable<BaseAPIResponse<CourseSearchBean>> {

            // newBuilder copies the shared client's settings into a new builder, so overriding the
            // base URL here leaves the shared instance unchanged.
            return YdlRetrofitUtils.getRxRetrofit()
                    .newBuilder()
                    .baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL)
                    .build()
                    .create(CourseSearchListApi::class.java)
                    .courseSearchList(page, keyWord)
        }
    }
}
