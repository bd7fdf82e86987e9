/*
 * Reports user actions to the server. count fills an ActionDataBean with the caller's page data,
 * the app version and the device brand, model, OS, network type and screen size. It hands the bean
 * to request, which sends it on the io scheduler and logs the reply or error on the main thread.
 * Any failure is only logged, so a report can be lost without the caller seeing it. getIpAddress
 * is a separate helper: it reads the Wi-Fi address, or else walks the network interfaces for the
 * first routable address.
 */
package com.welreno.ydlcommon.utils.actionutil

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.common.tools.LogUtil
import com.welreno.common.tools.RxDeviceTool
import com.welreno.common.tools.RxTool
import com.welreno.ydlcommon.app.YdlCommonApp
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.api.ApiRequestUtil
import com.welreno.ydlcommon.http.params.ActionDataBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException

class ActionCountUtils {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        const val TAG = "ActionCountUtils"

        /**
         * 用户行为访问接口：
         *api @API 接口
         *uid 用户id
         */
        fun count(uid: String?, partId: String, position: String, url: String, api: String, sign1: String) {
            // When a Robust patch handles this method, proxy reports isSupported and the original
            // body is skipped.
            if (PatchProxy.proxy(arrayOf<Any?>(uid, partId, position, url, api, sign1), this, changeQuickRedirect, false, 8860, arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java), Void.TYPE).isSupported) {
                return
            }
            // Any exception while building the bean, such as RxTool.getContext() returning null at
            // the !! calls, is caught and logged, and no report is sent.
            try {
                val actionDataBeanBuilder = ActionDataBean.Builder()
                actionDataBeanBuilder.partId(partId)
                actionDataBeanBuilder.position(position)
                actionDataBeanBuilder.url(url)
                // uid is optional; without it the builder keeps whatever default it has for that
                // field.
                if (null != uid) {
                    actionDataBeanBuilder.uid(uid)
                }
                // Wall-clock time in milliseconds at the moment count is called, not when the
                // request is sent.
                actionDataBeanBuilder.time(System.currentTimeMillis())
                actionDataBeanBuilder.appVersion(RxDeviceTool.getAppVersionName(YdlCommonApp.getApp()))
                actionDataBeanBuilder.appId("ydl-app-android-user")
                actionDataBeanBuilder.api(api)
                // For example, a brand of " samsung " is sent as "SAMSUNG".
                actionDataBeanBuilder.manufacturer(Build.BRAND.trim().toUpperCase())
                actionDataBeanBuilder.model(Build.MODEL)
                actionDataBeanBuilder.os("Android")
                actionDataBeanBuilder.osVersion(Build.VERSION.RELEASE)
                // The flag is 0 when the active network is Wi-Fi and 1 for any other network or
                // when none is found.
                actionDataBeanBuilder.wifi(if (isWifi()) 0 else 1)
                actionDataBeanBuilder.sign1(sign1)
                actionDataBeanBuilder.screenWidth(RxDeviceTool.getScreenWidth(RxTool.getContext()!!))
                actionDataBeanBuilder.screenHeight(RxDeviceTool.getScreenHeight(RxTool.getContext()!!))
                request(actionDataBeanBuilder.build())
            } catch (e: Exception) {
                LogUtil.i(TAG, e.toString())
            }

        }

        fun request(actionDataBean: ActionDataBean) {
            if (PatchProxy.proxy(arrayOf<Any?>(actionDataBean), this, changeQuickRedirect, false, 8861, arrayOf<Class<*>>(ActionDataBean::class.java), Void.TYPE).isSupported) {
                return
            }
            try {
                // Network work runs on the io scheduler and both callbacks run on the main thread.
                // The returned Disposable is not kept, so nothing cancels the request once it
                // starts.
                ApiRequestUtil.actionDataCount(actionDataBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ httpDataResponse ->
                    if (PatchProxy.proxy(arrayOf<Any?>(httpDataResponse), this, changeQuickRedirect, false, 8866, arrayOf<Class<*>>(BaseAPIResponse::class.java), Void.TYPE).isSupported) {
                        return@subscribe
                    }
                    LogUtil.i(TAG, httpDataResponse.data)
                }) { throwable ->
                    if (PatchProxy.proxy(arrayOf<Any?>(throwable), this, changeQuickRedirect, false, 8867, arrayOf<Class<*>>(Throwable::class.java), Void.TYPE).isSupported) {
                        return@subscribe
                    }
                    LogUtil.i(TAG, throwable.toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * 获取ip地址
         *
         * @param context
         * @return
         */
        fun getIpAddress(context: Context): String {
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 8862, arrayOf<Class<*>>(Context::class.java), String::class.java)
            if (proxyResult.isSupported) {
                return proxyResult.result as String
            } else {
                val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                // With Wi-Fi enabled, the address comes from the Wi-Fi connection info, even when
                // that info holds no address. Otherwise the interface scan below is used.
                if (wifiManager.isWifiEnabled) {
                    val info = wifiManager.connectionInfo
                    return intToIp(info.ipAddress)
                }
                return getIpAddress()
            }
        }

        private fun intToIp(i: Int): String {
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(Integer.valueOf(i)), this, changeQuickRedirect, false, 8863, arrayOf<Class<*>>(Integer.TYPE), String::class.java)
            if (proxyResult.isSupported) {
                return proxyResult.result as String
            } else {
                return (i and 0xFF).toString() + "." + (i shr 8 and 0xFF) + "." + (i shr 16 and 0xFF) + "." + (i shr 24 and 0xFF)
            }
        }

        /**
         * 取第一个既非回环也非链路本地的地址
         */
        private fun getIpAddress(): String {
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8864, arrayOf<Class<*>>(), String::class.java)
            if (proxyResult.isSupported) {
                return proxyResult.result as String
            } else {
                var hostIp = ""
                try {
                    val nis = NetworkInterface.getNetworkInterfaces()
                    var ia: InetAddress? = null
                    // Interfaces and their addresses are checked in enumeration order. The first
                    // address that is neither loopback nor link-local is returned, and it may be
                    // IPv4 or IPv6.
                    while (nis.hasMoreElements()) {
                        val ni = nis.nextElement() as NetworkInterface
                        val ias = ni.inetAddresses
                        while (ias.hasMoreElements()) {
                            ia = ias.nextElement() as InetAddress
                            if (!ia.isLoopbackAddress && !ia.isLinkLocalAddress) {
                                return ia.hostAddress
                            }
                        }
                    }
                } catch (e: SocketException) {
                    e.printStackTrace()
                }

                // The result is empty when no such address exists or when listing the interfaces
                // throws a SocketException.
                return hostIp
            }
        }

        /**
         * 判断wifi 是否连接

         * @return true 已连接
         */
        private fun isWifi(): Boolean {
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8865, arrayOf<Class<*>>(), java.lang.Boolean.TYPE)
            if (proxyResult.isSupported) {
                return proxyResult.result as Boolean
            } else {
                try {
                    val connectivityManager = RxTool.getContext()!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetInfo = connectivityManager.activeNetworkInfo
                    // True only when an active network exists and its type is TYPE_WIFI; mobile
                    // data, no connection or any exception above all give false.
                    return activeNetInfo != null && activeNetInfo.type == ConnectivityManager.TYPE_WIFI
                } catch (e: Exception) {
                }

                return false
            }
        }
    }

}
