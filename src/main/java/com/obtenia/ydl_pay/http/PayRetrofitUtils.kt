package com.obtenia.ydl_pay.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obtenia.ydl_pay.bean.params.BaseCommand
import com.obtenia.ydl_pay.http.utils.HttpUrlUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The pay sheet's Retrofit: the Java API base, the HttpConfig values sent as headers on every call.
 */
object PayRetrofitUtils {
    private var config: HttpConfig = HttpConfig
    private var retrofit: Retrofit? = null

    @JvmStatic
    fun setConfig(config: HttpConfig) {
        this.config = config
        retrofit = null
    }

    @JvmStatic
    fun getRetrofit(): Retrofit {
        var r = retrofit
        if (r == null) {
            val client = OkHttpClient.Builder()
                    .connectTimeout(15L, TimeUnit.SECONDS)
                    .readTimeout(15L, TimeUnit.SECONDS)
                    .addInterceptor { chain ->
                        chain.proceed(chain.request().newBuilder()
                                .header("uid", config.uid)
                                .header("accessToken", config.accessToken)
                                .header("version", config.version)
                                .header("osBuild", config.osBuild)
                                .header("isFromApp", config.isFromApp)
                                .header("ffrom", config.ffrom)
                                .build())
                    }
                    .build()
            r = Retrofit.Builder()
                    .baseUrl(HttpUrlUtils.getBaseUrl(config.isTestEnvironment, true))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .build()
            retrofit = r
        }
        return r!!
    }

    /** The command's fields, by name; null fields are left out. */
    @JvmStatic
    fun getPostList(cmd: BaseCommand): List<Pair<String, String>> {
        val tree = Gson().toJsonTree(cmd)
        return tree.asJsonObject.entrySet()
                .filter { !it.value.isJsonNull }
                .map { it.key to text(it.value) }
    }

    @JvmStatic
    fun getMaps(list: List<Pair<String, String>>): Map<String, String> = list.toMap()

    private fun text(value: JsonElement): String = if (value.isJsonPrimitive) value.asString else value.toString()
}
