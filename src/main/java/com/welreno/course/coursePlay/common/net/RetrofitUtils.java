/*
 * Static helpers that turn request command objects into RxJava Observable calls on the NetApiStore
 * Retrofit interface, each emitting a BaseResponse around the parsed result. Most request methods
 * first flatten the command with YdlRetrofitUtils.getPostList into a FormatText list, then convert
 * that with getMaps into the parameter map the API method takes. The home-page and coupon methods
 * instead derive a new Retrofit from the shared one with newBuilder and a different base URL. The
 * Retrofit instance and error handling come from YdlRetrofitUtils, and this class keeps no state
 * of its own.
 */
package com.welreno.course.coursePlay.common.net;

import android.content.Context;

import com.welreno.course.bean.CourseCouponBean;
import com.welreno.course.courseNew.home.ResultBean;
import com.welreno.course.coursePlay.moudle.Course;
import com.welreno.course.coursePlay.moudle.CourseAddOrderBean;
import com.welreno.course.coursePlay.moudle.CoursePlayBean;
import com.welreno.course.model.CourseCategoryBean;
import com.welreno.course.model.TopicCourseBean;
import com.welreno.ydlcommon.http.BaseCommand;
import com.welreno.ydlcommon.http.BaseResponse;
import com.welreno.ydlcommon.http.FormatText;
import com.welreno.ydlcommon.http.YdlRetrofitUtils;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

public class RetrofitUtils {
    public static void handleError(Context context, Throwable e) {
        YdlRetrofitUtils.handleError(context,e);
    }

    /**
     * The request methods that keep the default base URL create their NetApiStore proxy from this
     * instance, so they share its base URL and configuration.
     */
    public static Retrofit getRxRetrofit() {
        return YdlRetrofitUtils.getRxRetrofit();
    }

    public static Observable<BaseResponse<CoursePlayBean>> getCoursePlayData(Command.GetCoursePlayData getCoursePlayData) {
        // The same two-step conversion (command to FormatText list, then to map) recurs in each
        // map-based method below; only the command type and the NetApiStore method change.
        List<FormatText> list = YdlRetrofitUtils.getPostList(getCoursePlayData);
        return getRxRetrofit().create(NetApiStore.class).getCoursePlayData(
                YdlRetrofitUtils.getMaps(list)
        );
    }

    public static Observable<BaseResponse<CourseAddOrderBean>> addCourseOrder(Command.CourseAddOrder courseAddOrder) {
        List<FormatText> list = YdlRetrofitUtils.getPostList(courseAddOrder);
        return getRxRetrofit().create(NetApiStore.class).addCourseOrder(
                YdlRetrofitUtils.getMaps(list)
        );

    }

    public static Observable<BaseResponse<Object>> commitCourseReply(Command.CourseCommitReply courseAddOrder) {
        List<FormatText> list = YdlRetrofitUtils.getPostList(courseAddOrder);
        return getRxRetrofit().create(NetApiStore.class).commitCourseReply(
                YdlRetrofitUtils.getMaps(list)
        );
    }

    public static Observable<BaseResponse<Object>> coursePlayZan(Command.CoursePlayZan courseAddOrder) {
        List<FormatText> list = YdlRetrofitUtils.getPostList(courseAddOrder);
        return getRxRetrofit().create(NetApiStore.class).coursePlayZan(
                YdlRetrofitUtils.getMaps(list)
        );
    }

    public static Observable<BaseResponse<List<CoursePlayBean.Comments>>> courseReplyList(Command.CourseReplyList courseAddOrder) {
        List<FormatText> list = YdlRetrofitUtils.getPostList(courseAddOrder);
        return getRxRetrofit().create(NetApiStore.class).courseReplyList(
                YdlRetrofitUtils.getMaps(list)
        );
    }

    public static Observable<BaseResponse<List<ResultBean>>> getCoursesHomePage(){
        // Sends no parameters. The copy made by newBuilder differs only in using BASE_JAVA_URL,
        // and a new Retrofit and proxy are built on each call.
        return getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.BASE_JAVA_URL)
                .build()
                .create(NetApiStore.class)
                .getCourseHomePageDatas();
    }

    public static Observable<BaseResponse<List<Course>>> getCourseList(Command.GetCourse courseAddOrder) {
        List<FormatText> list = YdlRetrofitUtils.getPostList(courseAddOrder);
        return getRxRetrofit().create(NetApiStore.class).getPhpCourseList(
                YdlRetrofitUtils.getMaps(list)
        );
    }

    /**
     * Unlike its neighbours this takes a plain BaseCommand, so any command type can be flattened
     * and sent.
     */
    public static Observable<BaseResponse<List<CourseCategoryBean>>> getCourseListCategory(BaseCommand courseAddOrder) {
        List<FormatText> list = YdlRetrofitUtils.getPostList(courseAddOrder);
        return getRxRetrofit().create(NetApiStore.class).getCourseCats(
                YdlRetrofitUtils.getMaps(list)
        );
    }

    public static Observable<BaseResponse<TopicCourseBean>> getCourseTopic(Command.CourseSpecial courseAddOrder) {
        List<FormatText> list = YdlRetrofitUtils.getPostList(courseAddOrder);
        return getRxRetrofit().create(NetApiStore.class).getCourseTopic(
                YdlRetrofitUtils.getMaps(list)
        );
    }

    /**
     * 优惠券数据获取
     */
    public static Observable<BaseResponse<List<CourseCouponBean>>> getCourseCoupons(String uid, String token, String platform, String timestamp){
        // Coupon parameters go as four separate strings rather than a flattened command map,
        // against SERVER_COUPON_URL.
        return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_COUPON_URL)
                .build()
                .create(NetApiStore.class)
                .getCourseCoupons(uid, token, platform, timestamp);
    }

    public static Observable<BaseResponse<List<String>>> receiveCoupon(String body){
        // The string is sent as-is with a JSON UTF-8 content type, so the caller must pass already
        // serialized JSON; nothing here checks it.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_COUPON_URL)
                .build()
                .create(NetApiStore.class)
                .receiveCoupon(requestBody);
    }

}
