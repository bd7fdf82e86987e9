package com.welreno.ydlcommon.http

import android.content.Context
import com.google.gson.JsonElement
import com.welreno.common.tools.RxAppTool
import com.welreno.common.tools.RxDeviceTool
import com.welreno.common.tools.ToastUtil
import com.welreno.ydlcommon.BuildConfig
import com.welreno.ydlcommon.app.YdlCommonApp
import com.welreno.ydlcommon.data.YdlDataManager
import com.welreno.ydlcommon.router.YdlCommonRouterManager
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/**
 * The servers the app talks to, and the shared Retrofit of the PHP API. The URLs may be changed
 * (ChangeEnvironmentActivity does); clearRxRetrofit makes the next getRxRetrofit use them.
 */
object YdlRetrofitUtils {

    @JvmField
    var POST: String = BuildConfig.SERVER_URL
    @JvmField
    var H5_URL: String? = BuildConfig.H5_URL
    @JvmField
    var WEB_URL: String = BuildConfig.WEB_URL
    @JvmField
    var YDL_H5: String = BuildConfig.YDL_H5_URL
    @JvmField
    var MH5_URL: String = BuildConfig.MH5_URL
    @JvmField
    var BASE_JAVA_URL: String = BuildConfig.SERVER_JAVA_URL
    @JvmField
    var SERVER_COUPON_URL: String = BuildConfig.SERVER_COUPON_JAVA_URL
    @JvmField
    var SERVER_TEMP_JAVA_URL: String = BuildConfig.SERVER_TEMP_JAVA_URL
    @JvmField
    var SERVER_API_JAVA_URL: String = BuildConfig.SERVER_JAVA_API_URL

    private var retrofit: Retrofit? = null

    @JvmStatic
    fun getRxRetrofit(): Retrofit {
        var retrofit = this.retrofit
        if (retrofit == null) {
            val client = OkHttpClient.Builder()
                    .retryOnConnectionFailure(false)
                    .connectTimeout(15L, TimeUnit.SECONDS)
                    .readTimeout(15L, TimeUnit.SECONDS)
                    .writeTimeout(15L, TimeUnit.SECONDS)
                    .addInterceptor { chain ->
                        // the signed-in user's session goes with every call, so the calls without
                        // parameters (e.g. auth/uc/myBalance) are answered for that user
                        val user = YdlCommonRouterManager.getYdlCommonRoute().getUserInfo()
                        chain.proceed(if (user == null) chain.request() else chain.request().newBuilder()
                                .header("uid", user.userId).header("accessToken", user.token).build())
                    }
                    .build()
            retrofit = Retrofit.Builder()
                    .baseUrl(POST)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .build()
            this.retrofit = retrofit
        }
        return retrofit!!
    }

    @JvmStatic
    fun clearRxRetrofit() {
        retrofit = null
    }

    /**
     * The fields of a command, by their JSON names; null fields are left out.
     */
    @JvmStatic
    fun getPostList(cmd: Any): List<FormatText> {
        val list = ArrayList<FormatText>()
        val tree = GsonProvider.gson.toJsonTree(cmd)
        if (tree.isJsonObject) {
            for ((key, value) in tree.asJsonObject.entrySet()) {
                if (!value.isJsonNull) {
                    list.add(FormatText(key, asText(value)))
                }
            }
        }
        return list
    }

    @JvmStatic
    fun getMaps(list: List<FormatText>): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        for (text in list) {
            map[text.key] = text.value
        }
        return map
    }

    @JvmStatic
    fun getMaps(cmd: Any): Map<String, String> = getMaps(getPostList(cmd))

    /**
     * The command's fields as text parts and the files as parts named key.
     */
    @JvmStatic
    fun getFileMaps(cmd: BaseCommand, key: String, files: Array<File>): Map<String, RequestBody> {
        val map = LinkedHashMap<String, RequestBody>()
        val text = MediaType.parse("text/plain")
        for (field in getPostList(cmd)) {
            map[field.key] = RequestBody.create(text, field.value)
        }
        val image = MediaType.parse("image/*")
        for ((index, file) in files.withIndex()) {
            val name = if (files.size == 1) key else "$key[$index]"
            map["$name\"; filename=\"${file.name}"] = RequestBody.create(image, file)
        }
        return map
    }

    /**
     * The common parameters as a query string (without a leading "&"), for the GET calls.
     */
    @JvmStatic
    fun getCommonParam(): String {
        val app = YdlCommonApp.app
        val params = LinkedHashMap<String, String?>()
        params["ffrom"] = YdlDataManager.getRam().channelName
        params["isFromApp"] = "1"
        params["osBuild"] = RxDeviceTool.getBuildBrandModel() + "," + RxDeviceTool.getSDKVersionName() + "," + RxAppTool.getAppVersionName(app)
        params["ts"] = (System.currentTimeMillis() / 1000).toString()
        params["version"] = RxAppTool.getAppVersionName(app)
        val userInfo = YdlCommonRouterManager.getYdlCommonRoute().getUserInfo()
        if (userInfo != null) {
            params["uid"] = userInfo.userId
            params["accessToken"] = userInfo.token
        }
        return params.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value ?: "", "UTF-8") }
    }

    /**
     * Tells the user what went wrong with a request.
     */
    @JvmStatic
    fun handleError(context: Context, t: Throwable) {
        ToastUtil.toastShort(context, ThrowableUtil.getMessage(t))
    }

    private fun asText(value: JsonElement): String =
            if (value.isJsonPrimitive) value.asString else value.toString()
}
