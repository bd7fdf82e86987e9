/*
 * Implements the user network calls as a single shared instance on top of Retrofit. Most methods
 * pass a request object through RxUtils.mapObservable and flatMap its emission into the matching
 * call on one lazily created UserApi cached in userApi. The third-party login, unbind and privacy
 * calls instead derive a new Retrofit with the Java server base URL on each call, so they never
 * touch that cache. uploadHead builds a multipart map of text fields plus the image file on the IO
 * scheduler. clearUserApi drops the cached UserApi so the next call creates it again from whatever
 * RetrofitProvider.getRetrofit() then returns.
 */
package com.welreno.user.http

import android.app.Activity

import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.umeng.socialize.bean.SHARE_MEDIA
import com.welreno.router.user.UserResponse
import com.welreno.user.http.request.BindPhoneParam
import com.welreno.user.http.request.BindQQ
import com.welreno.user.http.request.BindWX
import com.welreno.user.http.request.ChangePhone
import com.welreno.user.http.request.ChannelIdParam
import com.welreno.user.http.request.CheckPwd
import com.welreno.user.http.request.CodeParam
import com.welreno.user.http.request.ExistParam
import com.welreno.user.http.request.ForgetParam
import com.welreno.user.http.request.HeadParam
import com.welreno.user.http.request.LoginParam
import com.welreno.user.http.request.Logout
import com.welreno.user.http.request.RegisterParam
import com.welreno.user.http.request.ThirdLoginParam
import com.welreno.user.http.request.UnBindThirdLoginParam
import com.welreno.user.http.request.UserInfoParam
import com.welreno.user.http.response.CheckPassword
import com.welreno.user.http.response.CountryResponse
import com.welreno.user.http.response.ExistResponse
import com.welreno.user.rxlogin.LoginObservable
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.http.RetrofitProvider
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.http.api.Command

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import okhttp3.MediaType
import okhttp3.RequestBody

import com.welreno.common.tools.RxAppTool
import com.welreno.common.tools.RxDeviceTool
import com.welreno.user.UserHelper
import com.welreno.ydlcommon.app.YdlCommonApp
import com.welreno.ydlcommon.router.YdlCommonOut

/**
 * The private constructor means the only instance is the one held by Holder and reached through
 * getInstance().
 */
class UserHttpImpl private constructor() : UserHttp {
    /**
     * Nullable so that clearUserApi() can discard it and force getUserApi() to create a new one.
     */
    private var userApi: UserApi? = null

    // Created lazily; reset through clearUserApi()
    private fun getUserApi(): UserApi {
        if (userApi == null) {
            userApi = RetrofitProvider.getRetrofit().create(UserApi::class.java)
        }
        return userApi!!
    }

    override fun login(param: LoginParam): Observable<BaseResponse<UserResponse>> {
        // The value emitted by mapObservable becomes the argument of UserApi.login; the request
        // runs only when the returned Observable is subscribed, because flatMap's lambda runs per
        // emission.
        return RxUtils.mapObservable(param).flatMap { getUserApi().login(it) }
    }

    override fun countryList(): Observable<BaseResponse<CountryResponse>> {
        // This call has no request object, so netCheck is composed directly onto the API
        // Observable rather than coming through mapObservable.
        return getUserApi().countryList("").compose(RxUtils.netCheck())
    }

    override fun phoneExist(param: ExistParam): Observable<BaseResponse<ExistResponse>> {
        return RxUtils.mapObservable(param).flatMap { getUserApi().phoneExists(it) }
    }

    override fun code(param: CodeParam): Observable<BaseResponse<Any>> {
        return RxUtils.mapObservable(param).flatMap { getUserApi().getCode(it) }
    }

    override fun bindPhone(param: BindPhoneParam): Observable<BaseResponse<UserResponse>> {
        return RxUtils.mapObservable(param).flatMap { getUserApi().bindPhone(it) }
    }

    override fun forget(param: ForgetParam): Observable<BaseResponse<Any>> {
        return RxUtils.mapObservable(param).flatMap { getUserApi().forget(it) }
    }

    override fun register(param: RegisterParam): Observable<BaseResponse<Any>> {
        return RxUtils.mapObservable(param).flatMap { getUserApi().register(it) }
    }

    /**
     * The response body is typed as Gson's LinkedTreeMap, so callers read string keys instead of a
     * dedicated response class.
     */
    override fun channelId(param: ChannelIdParam): Observable<BaseResponse<LinkedTreeMap<String, String>>> {
        return RxUtils.mapObservable(param).flatMap { getUserApi().setChannelId(it) }
    }

    override fun thirdPartLogin(param: ThirdLoginParam): Observable<BaseAPIResponse<UserResponse>> {
        // Serialized with fastjson, while thirdPartJavaLogin and unBindThirdLogin serialize their
        // parameters with Gson.
        val jsonStr = JSONObject.toJSONString(param)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr)
        // A new Retrofit is built from the provider's instance on every call, keeping its settings
        // but switching the base URL; the result is typed BaseAPIResponse, not BaseResponse.
        return RetrofitProvider.getRetrofit()
                .newBuilder()
                .baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL)
                .build()
                .create(UserApi::class.java)
                .thirdPartyLogin(body)
    }

    override fun setUserInfo(param: UserInfoParam): Observable<BaseResponse<Any>> {
        return RxUtils.mapObservable(param).flatMap { getUserApi().setUserInfo(it) }
    }

    override fun checkPhonePass(cmd: Command.CheckPhonePass): Observable<BaseResponse<CheckPassword>> {
        return RxUtils.mapObservable(cmd).flatMap { getUserApi().checkPhonePass(it) }
    }

    override fun uploadHead(param: HeadParam): Observable<BaseResponse<Any>> {
        // netCheck runs before any work, and subscribeOn(io) moves building the map and the upload
        // off the subscribing thread.
        return Observable.just(param)
                .compose(RxUtils.netCheck<HeadParam>())
                .subscribeOn(Schedulers.io())
                .map {
                    var requestMap = HashMap<String, RequestBody>()
                    // The cast only fails if parse returns null, which a valid literal type such
                    // as text/plain does not produce.
                    var textType : MediaType = MediaType.parse("text/plain") as MediaType
                    requestMap.put("type", RequestBody.create(textType, it.type))
                    requestMap.put("value", RequestBody.create(textType, it.value))
                    requestMap.put("ffrom", RequestBody.create(textType, YdlCommonOut.getChannelName()))
                    requestMap.put("isFromApp", RequestBody.create(textType, "1"))
                    // Comma-joined brand and model, SDK version name, then app version name.
                    requestMap.put("osBuild", RequestBody.create(textType,"${RxDeviceTool.getBuildBrandModel()},${RxDeviceTool.getSDKVersionName()},${RxAppTool.getAppVersionName(YdlCommonApp.app)}"))
                    // Unix time in whole seconds, e.g. 1234567890123 ms becomes "1234567890".
                    requestMap.put("ts", RequestBody.create(textType,(System.currentTimeMillis()/1000).toString()))
                    requestMap.put("version", RequestBody.create(textType,RxAppTool.getAppVersionName(YdlCommonApp.app)))
                    val userInfo = UserHelper.getUserInfo()
                    // With no stored user, uid and accessToken are left out and the request goes
                    // without them.
                    if (userInfo != null) {
                        requestMap.put("uid", RequestBody.create(textType, userInfo.uid))
                        requestMap.put("accessToken", RequestBody.create(textType, userInfo.accessToken))
                    }
                    val fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), it.file)
                    // Retrofit's part map writes each key into form-data; name="<key>", so for a
                    // file a.jpg this key yields name="head"; filename="a.jpg" and the server sees
                    // a file part named head.
                    requestMap.put("head\"; filename=\"" + it.file.name, fileBody)
                    requestMap
                }
                .flatMap { getUserApi().uploadHeadImg(it) }
    }

    override fun bindQQ(param: BindQQ): Observable<BaseResponse<Any>> {
        return RxUtils.mapObservable(param).flatMap { getUserApi().bindQQ(it) }
    }

    override fun bindWX(param: BindWX): Observable<BaseResponse<Any>> {
        return RxUtils.mapObservable(param).flatMap { getUserApi().bindWx(it) }
    }

    override fun logout(param: Logout): Observable<BaseResponse<Any>> {
        return RxUtils.mapObservable(param).flatMap { getUserApi().logout(it) }
    }

    override fun checkPwd(param: CheckPwd): Observable<BaseResponse<Any>> {
      return  RxUtils.mapObservable(param).flatMap { getUserApi().checkPwd(it) }
    }

    override fun changePhone(param: ChangePhone): Observable<BaseResponse<Any>> {
        return  RxUtils.mapObservable(param).flatMap { getUserApi().changePhone(it) }
    }

    override fun privacyAgree(uid: String): Observable<BaseResponse<Any>> {
        // Unlike thirdPartLogin, this starts from YdlRetrofitUtils.getRxRetrofit() and sends uid
        // directly, without mapObservable or netCheck.
        return  YdlRetrofitUtils
                .getRxRetrofit()
                .newBuilder()
                .baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL)
                .build()
                .create(UserApi::class.java).privacyAgree(uid)
    }

    override fun umLogin(activity: Activity, media: SHARE_MEDIA): Observable<ThirdLoginParam> {
        // Nothing is sent to the app's own server here; the emitted ThirdLoginParam has the type
        // that thirdPartLogin and thirdPartJavaLogin accept.
        return LoginObservable(activity, media)
    }

    override fun thirdPartJavaLogin(param: ThirdLoginParam): Observable<BaseResponse<UserResponse>> {
        // Gson serializes the object's fields into the JSON body, which is posted to the Java base
        // URL through a Retrofit built on each call.
        val json = Gson().toJson(param);
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        return YdlRetrofitUtils.getRxRetrofit()
                .newBuilder()
                .baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL)
                .build()
                .create(UserApi::class.java).thirdPartJavaLogin(body)
    }

    override fun unBindThirdLogin(param: UnBindThirdLoginParam): Observable<BaseResponse<Any>> {
        // Same request construction as thirdPartJavaLogin, with the unbind parameters as the body.
        val json = Gson().toJson(param);
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        return YdlRetrofitUtils.getRxRetrofit()
                .newBuilder()
                .baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL)
                .build()
                .create(UserApi::class.java).unBindThirdLogin(body)
    }

    /**
     * Kotlin creates the object on first access under the JVM's class-initialization lock, so
     * INSTANCE is built once.
     */
    private object Holder {
        val INSTANCE = UserHttpImpl()
    }

    companion object {
        fun getInstance(): UserHttpImpl = Holder.INSTANCE

        /**
         * Only the cached UserApi is cleared; methods that build their own Retrofit per call are
         * unaffected.
         */
        fun clearUserApi() {
            Holder.INSTANCE.userApi = null
        }
    }
}
