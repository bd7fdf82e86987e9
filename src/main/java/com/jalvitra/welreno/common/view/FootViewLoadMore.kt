/*
 * Builds a list footer that shows one of three states: loading with a spinner, finished, or load
 * error. The constructor inflates the layout into itself and looks up the spinner and the text
 * view. After that, onLoading, onFinish and onError switch the spinner's visibility and put the
 * matching stored string into the text. setLoadingText and setLoadFinished replace the stored
 * strings and show the new text at once, without changing any visibility.
 */
package com.jalvitra.welreno.common.view

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.ydlcommon.R

class FootViewLoadMore(context: Context) : RelativeLayout(context) {
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    private var tv_content: TextView? = null
    private var circle_progress: ProgressBar? = null
    /**
     * The defaults read "Loading...", "No more" and "Load error, please retry". No method here
     * changes the error text.
     */
    private var loadingStr = "加载中..."
    private var loadFinishStr = "没有更多了"
    private var loadErrorStr = "加载错误，请重试"
    /**
     * This init block must stay below the field declarations. Kotlin runs initializers in order,
     * so placing it above them would let the null initializers wipe out the views initView has
     * just found.
     */
    init {
        inflate(context, R.layout.view_footview_loadmore, this)
        initView()
    }

    private fun initView() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 167, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // These non-null casts throw if the layout lacks either id, so a missing view fails at
        // construction rather than later.
        circle_progress = findViewById(R.id.circle_progress) as ProgressBar
        tv_content = findViewById(R.id.tv_content) as TextView
    }

    fun setLoadingText(str: String) {
        if (PatchProxy.proxy(arrayOf<Any>(str), this, changeQuickRedirect, false, 168, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
            return
        }
        this.loadingStr = str
        tv_content?.setText(str)
    }

    fun setLoadFinished(str: String) {
        if (PatchProxy.proxy(arrayOf<Any>(str), this, changeQuickRedirect, false, 169, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
            return
        }
        this.loadFinishStr = str
        tv_content?.setText(str)
    }

    fun onError() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 170, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        circle_progress?.setVisibility(View.GONE)//隐藏加载图标
        tv_content?.setVisibility(View.VISIBLE)//显示文字
        tv_content?.setText(loadErrorStr)
    }

    fun onLoading() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 171, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        circle_progress?.setVisibility(View.VISIBLE)//显示加载图标
        tv_content?.setVisibility(View.VISIBLE)//显示文字
        tv_content?.setText(loadingStr)
    }

    fun onFinish() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 172, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        circle_progress?.setVisibility(View.GONE)//隐藏加载图标
        tv_content?.setVisibility(View.VISIBLE)//显示文字
        tv_content?.setText(loadFinishStr)
    }
}
