/*
 * Declares the Retrofit service for course and coupon calls, and every call returns an RxJava
 * Observable. The course list comes in two forms: getCourseList hits a full address given at call
 * time through @Url, with a JSON content-type header, while getPhpCourseList posts form fields.
 * The course play, comment, like, order, category and topic calls each post their parameters as
 * form fields taken from a String map. The home page call is a parameterless GET. Claiming a
 * coupon sends a raw RequestBody that the caller builds, and available coupons are fetched with
 * four query parameters. All the other paths are relative, so they resolve against the Retrofit
 * base URL.
 */
package com.welreno.course.coursePlay.common.net;

import com.welreno.course.bean.CourseCouponBean;
import com.welreno.course.courseNew.home.ResultBean;
import com.welreno.course.coursePlay.moudle.Course;
import com.welreno.course.coursePlay.moudle.CourseAddOrderBean;
import com.welreno.course.coursePlay.moudle.CourseListDataBean;
import com.welreno.course.coursePlay.moudle.CoursePlayBean;
import com.welreno.course.model.CourseCategoryBean;
import com.welreno.course.model.TopicCourseBean;
import com.welreno.ydlcommon.http.BaseAPIResponse;
import com.welreno.ydlcommon.http.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 网络api
 */

public interface NetApiStore {

    //课程列表
    @Headers({"Content-Type:application/json"})
    @GET()
    Observable<BaseAPIResponse<CourseListDataBean>> getCourseList(@Url String url);

    @FormUrlEncoded
    @POST("course/list")
    Observable<BaseResponse<List<Course>>> getPhpCourseList(@FieldMap Map<String, String> params);




    //==========课程播放页==============
    @FormUrlEncoded
    @POST("course/play")
    Observable<BaseResponse<CoursePlayBean>> getCoursePlayData(@FieldMap Map<String,String> params);

    //课程追加评论
    @FormUrlEncoded
    @POST("course/create-comment")
    Observable<BaseResponse<Object>> commitCourseReply(@FieldMap Map<String,String> params);

    //点赞
    @FormUrlEncoded
    @POST("course/zan")
    Observable<BaseResponse<Object>> coursePlayZan(@FieldMap Map<String,String> params);

    //评论列表
    @FormUrlEncoded
    @POST("course/comments")
    Observable<BaseResponse<List<CoursePlayBean.Comments>>> courseReplyList(@FieldMap Map<String,String> params);

    //创建订单
    @FormUrlEncoded
    @POST("course/add-order")
    Observable<BaseResponse<CourseAddOrderBean>> addCourseOrder(@FieldMap Map<String, String> params);

    //获取课程标签列表
    @FormUrlEncoded
    @POST("course/cats")
    Observable<BaseResponse<List<CourseCategoryBean>>> getCourseCats(@FieldMap Map<String, String> params);

    //获取专题课程
    @FormUrlEncoded
    @POST("course/course-special")
    Observable<BaseResponse<TopicCourseBean>> getCourseTopic(@FieldMap Map<String, String> params);

    /**
     * 获取课程首页数据
     */
    @GET("course/home")
    Observable<BaseResponse<List<ResultBean>>> getCourseHomePageDatas();

    //领券
    @POST("marketing/coupon/new/receives")
    Observable<BaseResponse<List<String>>> receiveCoupon(@Body RequestBody body);

    //获取可用券信息
    @GET("marketing/coupon/new/available")
    Observable<BaseResponse<List<CourseCouponBean>>> getCourseCoupons(@Query("uid") String uid,
                                                                      @Query("services") String service,
                                                                      @Query("receiveType") String receiveType,
                                                                      @Query("applyEnds") String applyEnds);



}
