package com.welreno.testsupport

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonParser
import com.netease.nimlib.standin.NimCloud
import com.obtenia.pushserver.pushagent.YdlPushAgent
import com.obtenia.ydl_pay.http.utils.HttpUrlUtils
import com.jalvitra.welreno.http.AppHttpImpl
import com.welreno.ydlcommon.http.RetrofitProvider
import com.welreno.ydlcommon.http.YdlCommonHttpImpl
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.jalvitra.welreno_atk8.ui.homepager.http.HomeHttp
import com.welreno.consultant.http.ExpertSearchHttpImpl
import com.welreno.course.course_special_list.http.CourseSpecialListHttpImpl
import com.welreno.fm.http.FMHttpImpl
import com.welreno.im.http.ImHttpImpl
import com.welreno.phonecall.http.PhoneCallHttpImpl
import com.welreno.tests.TestRetrofitApi
import com.welreno.tests.home.http.TestHomeHttpImpl
import com.welreno.user.http.UserHttpImpl
import com.welreno.stubserver.StubServer
import java.util.function.Consumer

/**
 * The tests' one way to the stand-in servers (stubs/server): starts the HTTP server and the push agent's TCP
 * stand-in on free ports once a JVM, and points the app at them the way the app's own environment switch
 * (mine.ChangeEnvironmentActivity) does. Call LocalServer.start() before the first request (in a @Before).
 *
 * Robolectric loads the app once a sandbox, so the app is pointed once a sandbox, while the server runs once:
 * its class is used as the system class loader holds it, and only JDK types (Strings, ints, a Consumer) cross.
 */
object LocalServer {
    private var root: String? = null

    /** Starts the stand-ins (once a JVM), points the app at them (once a sandbox) and returns http://127.0.0.1:PORT/. */
    @JvmStatic
    @Synchronized
    fun start(): String {
        connectIm()
        root?.let { return it }
        val port = call("startShared") as Int
        val pushPort = call("sharedPushPort") as Int
        val r = "http://127.0.0.1:$port/"
        pointApp(r, pushPort)
        root = r
        return r
    }

    /**
     * Sets the YdlRetrofitUtils URL fields to the stand-in, clears the cached APIs exactly as
     * ChangeEnvironmentActivity.clearApi() does, and points YdlPushAgent at the TCP stand-in.
     */
    @JvmStatic
    fun pointApp(root: String, pushPort: Int) {
        YdlRetrofitUtils.POST = root + StubServer.PHP
        YdlRetrofitUtils.SERVER_API_JAVA_URL = root + StubServer.JAVA
        YdlRetrofitUtils.SERVER_TEMP_JAVA_URL = root + StubServer.TEMP_JAVA
        YdlRetrofitUtils.BASE_JAVA_URL = root + StubServer.DELIVERY
        YdlRetrofitUtils.SERVER_COUPON_URL = root + StubServer.COUPON
        YdlRetrofitUtils.H5_URL = root + StubServer.H5
        YdlRetrofitUtils.WEB_URL = root + StubServer.WEB
        YdlRetrofitUtils.YDL_H5 = root + StubServer.YDL_H5
        YdlRetrofitUtils.MH5_URL = root + StubServer.MH5
        AppHttpImpl.clearAppApi()
        CourseSpecialListHttpImpl.clearCourseSpecialListApi()
        PhoneCallHttpImpl.clearPhoneCallApi()
        FMHttpImpl.clearFMApi()
        YdlCommonHttpImpl.clearYdlCommonApi()
        UserHttpImpl.clearUserApi()
        TestRetrofitApi.clearTestRetrofitApi()
        TestHomeHttpImpl.clearTestHomeApi()
        ExpertSearchHttpImpl.clearSearchApi()
        ImHttpImpl.clearImApi()
        RetrofitProvider.clearRetrofit()
        YdlRetrofitUtils.clearRxRetrofit()
        HomeHttp.clearHomPagerApi()
        HttpUrlUtils.JAVA_BASE_URL = root + StubServer.JAVA
        HttpUrlUtils.PHP_BASE_URL = root + StubServer.PHP
        YdlPushAgent.setDebugAdree("127.0.0.1", pushPort)
    }

    /** Adds a record to the server's data, as a data.jsonl line ({"table":"users",...}); returns it with its id, as JSON. */
    @JvmStatic
    fun add(jsonRecord: String): String {
        start()
        return call("addRecord", jsonRecord) as String
    }

    /** The records of a table, as a JSON array (to see what an endpoint stored). */
    @JvmStatic
    fun table(name: String): String {
        start()
        return call("tableJson", name) as String
    }

    /** The requests the server received whose path ends with pathEnd, each as JSON: method, path, params, files, body. */
    @JvmStatic
    fun received(pathEnd: String): List<String> {
        start()
        @Suppress("UNCHECKED_CAST")
        return call("receivedJson", pathEnd) as List<String>
    }

    /** The packs the push stand-in received (register, page views, events), each as {"protocol":N,"body":"..."}. */
    @JvmStatic
    fun receivedPush(): List<String> {
        start()
        @Suppress("UNCHECKED_CAST")
        return call("receivedPushJson") as List<String>
    }

    /**
     * The messages the servers send through the IM cloud (StubServer.sendIm) go to this sandbox's NIM stand-in, on
     * the main thread as the SDK hands them on (connected at each start, so the running sandbox's takes them).
     */
    private fun connectIm() {
        server().getMethod("connectIm", Consumer::class.java).invoke(null, Consumer<String> { json ->
            val m = JsonParser().parse(json).asJsonObject
            Handler(Looper.getMainLooper()).post {
                NimCloud.get().deliverCustom(m["from"].asString, m["to"].asString, m["content"].asString, m["attach"].asString)
            }
        })
    }

    /** StubServer as the system class loader holds it (else as ours does). */
    private fun server(): Class<*> = try {
        Class.forName(StubServer::class.java.name, true, ClassLoader.getSystemClassLoader())
    } catch (e: ClassNotFoundException) {
        StubServer::class.java
    }

    /** Calls a static method of StubServer as the system class loader holds it (else as ours does). */
    private fun call(method: String, vararg args: String): Any? {
        val types = Array<Class<*>>(args.size) { String::class.java }
        return try {
            server().getMethod(method, *types).invoke(null, *args)
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw e.targetException
        }
    }
}
