/*
 * Builds and caches one Retrofit client whose OkHttp stack rewrites and signs every request. The
 * client is created on the first getRetrofit call and reused until clearRetrofit drops it, so the
 * next call rebuilds it. Requests pass through the interceptors in the order they are added: the
 * cache interceptor, then commonParams, then requestHead. commonParams adds channel, device,
 * timestamp, version and login fields to a form body. requestHead then signs the resulting
 * parameters into an Authorization header, so the signature covers the added fields.
 */
package com.welreno.ydlcommon.http

import android.text.TextUtils
import com.welreno.common.tools.RxAppTool
import com.welreno.common.tools.RxDeviceTool
import com.welreno.ydlcommon.app.YdlCommonApp
import com.welreno.ydlcommon.data.YdlDataManager
import com.welreno.ydlcommon.router.YdlCommonRouterManager
import com.welreno.ydlcommon.router.YdlUserInfo
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Comparator
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * retrofit单例提供
 * 1、项目中所有请求均为post，自定义PostCacheInterceptor拦截器
 * 2、请求添加公共参数commonParams拦截器
 */
class RetrofitProvider private constructor() {

    /**
     * Null until the first getRetrofit call, and again after clearRetrofit.
     */
    private var retrofit: Retrofit? = null

    /**
     * Builds the client with the fixed base URL, Gson conversion and RxJava2 call adapters, then
     * returns that same instance on later calls.
     */
    private fun getRetrofit(): Retrofit {
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                    .baseUrl(YdlRetrofitUtils.POST)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpClick())
                    .build()
        }

        return retrofit!!
    }

    /**
     * Only resets the reference; the next getRetrofit call builds a new client and a new OkHttp
     * stack.
     */
    private fun clearRetrofit() {
        retrofit = null
    }
    private fun okHttpClick(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        //失败后不重新请求
        builder.retryOnConnectionFailure(false)

        //缓存拦截器
        try {
            // If the disk cache helper or interceptor throws while being created, the exception is
            // swallowed and the client is built without this interceptor.
            builder.addInterceptor(PostCacheInterceptor(DiskLruCacheHelper(YdlCommonApp.app)));
        } catch (e: Exception) {
        }

        //添加公共参数
        builder.addInterceptor(commonParams());
        //添加请求头
        builder.addInterceptor(requestHead());
        //超时
        builder.connectTimeout(15L, TimeUnit.SECONDS)
        builder.readTimeout(15L, TimeUnit.SECONDS)
        builder.writeTimeout(15L, TimeUnit.SECONDS)
        //https证书校验
        val trustManager = trustManager();
        // On a null factory the builder keeps OkHttp's default SSL setup; otherwise the factory is
        // paired with the same trust manager it was built from.
        val sslSocketFactory = createSSLSocketFactory(trustManager);
        if (null != sslSocketFactory) {
            builder.sslSocketFactory(sslSocketFactory, trustManager)
        }
        return builder.build()
    }

    /**
     * 添加公共参数
     */
    private fun commonParams() = Interceptor {
        // A form body is rebuilt with its original fields plus common fields; any other body type
        // is passed on unchanged.
        val originalRequest = it.request()
        //处理POST方式的公共参数
        var requestBody = originalRequest!!.body()
        if (requestBody is FormBody) {
            val bodyBuilder = FormBody.Builder()
            //复制原有参数
            for (i in 0 until requestBody.size()) {
                val key = requestBody.name(i)
                val value = requestBody.value(i)
                // Fields named holder_param and fields with empty values are dropped, so a form
                // whose only field is holder_param is sent with just the common fields.
                if ("holder_param" != key && !TextUtils.isEmpty(value)) {
                    //对已经编码的内容不再进行编码
                    bodyBuilder.addEncoded(requestBody.encodedName(i), requestBody.encodedValue(i))
                }
            }
            // The ts field is Unix time in seconds, e.g. 1700000000123 ms becomes "1700000000".
            // osBuild joins brand model, SDK version name and app version with commas.
            var loginBean: YdlUserInfo?
            //添加公共参数
            bodyBuilder.addEncoded(FFROM, YdlDataManager.getRam().channelName)
                    .addEncoded(IS_FROM_APP, "1")
                    .addEncoded(OS_BUILD, RxDeviceTool.getBuildBrandModel() + "," + RxDeviceTool.getSDKVersionName() + ","
                            + RxAppTool.getAppVersionName(YdlCommonApp.app))
                    .addEncoded(TS, (System.currentTimeMillis() / 1000).toString())
                    .addEncoded(VERSION, RxAppTool.getAppVersionName(YdlCommonApp.app))
            loginBean = YdlCommonRouterManager.getYdlCommonRoute().getUserInfo()
            //登录后添加公共参数
            if (loginBean != null) {
                // uid and accessToken are added only when the router returns user info.
                bodyBuilder.addEncoded(UID, loginBean!!.userId)
                bodyBuilder.addEncoded(TOKEN, loginBean!!.token)
            }
            requestBody = bodyBuilder.build()
        } else if (requestBody is MultipartBody) {

        }
        //添加公共参数
        val addParamsRequest = originalRequest.newBuilder()
                .post(requestBody!!)
                .build()
        // The request is rebuilt as a POST carrying the new or original body; a request with no
        // body stops at the !! assertion.
        it.proceed(addParamsRequest)
    }

    /**
     * 添加请求头
     */
    private fun requestHead() = Interceptor {
        // Collects decoded name/value pairs from a form body, or from the text parts of a
        // multipart body, then sorts them and hashes them into the Authorization header.
        val originalRequest = it.request()
        val oldBody = originalRequest!!.body()
        val headerBuilder = StringBuilder()
        val paramsList = ArrayList<Param>()

        if (oldBody is FormBody) {
            val buffer = oldBody as FormBody?
            for (i in 0 until buffer!!.size()) {
                val name = buffer!!.name(i)
                val value = buffer!!.value(i)
                paramsList.add(Param(name, value))
            }
        } else if (oldBody is MultipartBody) {
            val patternStr = "\"\\n"
            val pattern = Pattern.compile(patternStr)

            val patternStr2 = "=\""
            val pattern2 = Pattern.compile(patternStr2)

            val parts = (oldBody as MultipartBody).parts()
            for (part in parts) {
                val contentType = part.body()!!.contentType()
                // Only parts whose content type string equals this exactly are signed; file parts
                // and other types are skipped.
                if ("text/plain; charset=utf-8" == contentType!!.toString()) {
                    val header = part.headers()
                    val headerStr = header!!.toString()
                    var headerStr2 = ""
                    // The field name comes from the header text. For Content-Disposition:
                    // form-data; name="phone" followed by a newline, splitting on quote-newline
                    // keeps the text up to phone. Splitting that on =" then gives phone at index
                    // 1.
                    headerStr2 = pattern.split(headerStr)[0];

                    var key = ""
                    key = pattern2.split(headerStr2)[1];
                    val buff = Buffer()
                    part.body()!!.writeTo(buff)
                    // The whole part body is copied into a buffer and read as UTF-8 to get the
                    // value.
                    val value = buff.readUtf8()
                    paramsList.add(Param(key, value))
                }
            }
        }
        // Sorting by name in descending order gives the signed string a fixed order, whatever
        // order the fields were added in.
        paramsList.sortWith(Comparator { param1, param2 ->
            //降序
            val result = param1.name.compareTo(param2.name)
            // For uid versus ts, compareTo is positive and gives -1, so uid is placed before ts.
            0.takeIf { result == 0 } ?: (if (result > 0) -1 else 1)
        })
        for ((index, value) in paramsList.withIndex()) {
            if (index != 0) {
                headerBuilder.append("&")
            }
            // Pairs are joined as name=value with & between them and no URL encoding, e.g.
            // uid=7&ts=100.
            headerBuilder.append(value.name + "=" + value.value)
        }
        // The session key is appended right after the last pair, with no separator, before MD5
        // hashing.
        headerBuilder.append(SESSION_KEY)
        val headerStr = headerBuilder.toString()
        // The header value is Ydl, a space, then the MD5 string of the joined text; header()
        // replaces any existing Authorization header.
        val authorization = YDL + " " + EncryptUtils.encryptMD5ToString(headerStr)
        val addHeaderRequest = originalRequest.newBuilder()
                .header(AUTHORIZATION_NAME, authorization)
                .build()
        it.proceed(addHeaderRequest)
    }

    /**
     * 日志输出
     */
    private fun log(): Interceptor {
        //日志显示级别
        val level = HttpLoggingInterceptor.Level.BODY
        //新建log拦截器
        val httpLoggingInterceptor = HttpLoggingInterceptor(RetrofitLogger)
        // At BODY level, full request and response headers and bodies go to RetrofitLogger.
        httpLoggingInterceptor.setLevel(level)
        return httpLoggingInterceptor
    }

    /**
     * https创建SSLSocketFactory
     */
    private fun createSSLSocketFactory(x509TrustManager: X509TrustManager): SSLSocketFactory? {
        var ssfFactory: SSLSocketFactory? = null
        try {
            // The context gets no key managers and only the given trust manager; after either
            // caught exception the method returns null.
            val sc = SSLContext.getInstance("SSL")
            sc.init(null, arrayOf<TrustManager>(x509TrustManager), SecureRandom())
            ssfFactory = sc.socketFactory
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: KeyManagementException) {
            e.printStackTrace()
        }

        return ssfFactory
    }

    /**
     * 证书管理，使用系统默认的证书校验
     */
    private fun trustManager(): X509TrustManager {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the platform's default trusted certificates.
        trustManagerFactory.init(null as KeyStore?)
        return trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager
    }

    /**
     * Name/value pair gathered for signing; equality compares both fields.
     */
    private data class Param(val name: String, val value: String) {

        override fun equals(obj: Any?): Boolean {
            if (this === obj) {
                return true
            }
            if (obj == null || javaClass != obj.javaClass) {
                return false
            }

            val param = obj as Param?
            if (if (name == null) param!!.name != null else name != param!!.name) {
                return false
            }
            return if (value != null) value == param!!.value else param!!.value == null
        }
    }

    companion object {
        private val SESSION_KEY = "YOUR_SESSION_KEY"
        private val YDL = "Ydl"
        private val FFROM = "ffrom"
        private val IS_FROM_APP = "isFromApp"
        private val OS_BUILD = "osBuild"
        private val TS = "ts"
        private val VERSION = "version"
        private val UID = "uid"
        private val TOKEN = "accessToken"
        private val AUTHORIZATION_NAME = "Authorization"

        /**
         * Resolved through Holder, whose instance is created the first time Holder is accessed.
         */
        private val instance: RetrofitProvider
            get() {
                return Holder.instance
            }

        /**
         * Public entry points that delegate to the single shared instance.
         */
        fun getRetrofit(): Retrofit {
            return instance.getRetrofit()
        }

        /**
         * 清除retrofit实例，下次获取时重新创建
         */
        fun clearRetrofit() {
            instance.clearRetrofit()
        }
    }

    private object Holder {
        val instance = RetrofitProvider()
    }

}
