/*
 * In-memory singleton holding the last GlobalInfo set, a per-key map of NewYearKeyword values, and
 * a channel name computed once on first request. Nothing here is persisted, so every value is lost
 * when the process ends.
 */
package com.welreno.ydlcommon.data

import com.meituan.android.walle.WalleChannelReader
import com.welreno.ydlcommon.GlobalInfo
import com.welreno.ydlcommon.router.YdlCommonOut

/**
 * Description:YdlRam 实现
 */
class YdlRamImpl private constructor() : YdlRam {

    private var globalInfo: GlobalInfo? = null

    /**
     * 保存 NewYear 的 keyword
     */
    private val sessionNewYearKeywordMap: MutableMap<String, GlobalInfo.GlobalData.NewYearKeyword?> by lazy {
     HashMap<String, GlobalInfo.GlobalData.NewYearKeyword?>()
    }

    /**
     * The holder object is initialized only when instance is first read, so the single YdlRamImpl
     * is created lazily.
     */
    private object Holder {
        val INSTANCE = YdlRamImpl()
    }
    companion object {
        val instance : YdlRamImpl
            get() = Holder.INSTANCE
    }

    override fun getGlobalInfo(): GlobalInfo? {
        return globalInfo
    }

    override fun setGlobalInfo(globalInfo: GlobalInfo) {
        this.globalInfo = globalInfo
    }

    override fun putNewYearKeyword(key: String, value: GlobalInfo.GlobalData.NewYearKeyword?) {
        sessionNewYearKeywordMap[key] = value
    }

    /**
     * Returns null both for a key never stored and for a key stored with a null value.
     */
    override fun getNewYearKeyword(key: String): GlobalInfo.GlobalData.NewYearKeyword? {
        return sessionNewYearKeywordMap[key]
    }

    /**
     * Evaluated once. Example: Walle returns null or empty, so channel becomes "zhuzhan"; a
     * package ending in "qinggan" then yields "ATK_10_android_zhuzhan".
     */
    private val ydlChannel: String by lazy {
        val packageName = YdlCommonOut.getApp().packageName
        var channel: String? = WalleChannelReader.getChannel(YdlCommonOut.getApp())
        if (channel.isNullOrEmpty()) {
            channel = "zhuzhan"
        }
        if (packageName.endsWith("qinggan")) {
            channel = "ATK_10_android_$channel"
        }
        channel ?: "ATK_10_android"
    }

    override fun getChannelName(): String {
        return ydlChannel
    }

}
