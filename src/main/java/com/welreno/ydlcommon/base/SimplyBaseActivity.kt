/*
 * Lets subclasses opt into a layout that puts a colored, status-bar-height placeholder above their
 * own content, and pins resources to a default configuration. setContentView either wraps the
 * given layout in the root layout or passes it straight through, and the wrapping path sizes the
 * placeholder through initStatus.
 */
package com.welreno.ydlcommon.base

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.support.annotation.LayoutRes
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.welreno.ydlcommon.R
import com.welreno.ydlcommon.tool.AndroidBug5497Workaround
import com.welreno.ydlcommon.tool.StatusBarUtils

abstract class SimplyBaseActivity : AppCompatActivity() {
    override fun setContentView(@LayoutRes layoutResID: Int) {
        if (this.isAddStatusView()) {
            // Wrap the content in a root layout that holds a status bar placeholder
            val containerView = View.inflate(this, R.layout.layout_root, null) as ViewGroup
            val rootView = containerView.findViewById(R.id.ll_root) as LinearLayout
            this.initStatus(rootView)
            // Both -1 values mean MATCH_PARENT, so the child layout fills the root width and
            // height.
            val params = android.view.ViewGroup.LayoutParams(-1, -1)
            val childView = View.inflate(this, layoutResID, null)
            rootView.addView(childView, params)
            super.setContentView(containerView)
            // Runs only after super.setContentView has attached the wrapped layout.
            AndroidBug5497Workaround.assistActivity(this)
        } else {
            super.setContentView(layoutResID)
        }
    }

    private fun initStatus(rootView: View) {
        // On API 19 and above, the placeholder is colored and sized to the status bar height;
        // below that, it keeps the layout's own size.
        if (Build.VERSION.SDK_INT >= 19) {
            val statusView: View = rootView.findViewById(R.id.view_status_place_holder)
            statusView.setBackgroundColor(Color.parseColor(this.getStatusColor()))
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
            val layoutParams = statusView.layoutParams as LinearLayout.LayoutParams
            layoutParams.height = statusBarHeight
            statusView.layoutParams = layoutParams
            StatusBarUtils.setTransparentForImageView(this, null)
        }

        // Runs at every API level, including below 19.
        if (this.statusBarDarkMode()) {
            StatusBarUtils.statusBarLightMode(this)
        }
    }

    // Resets the configuration to defaults on every access
    override fun getResources(): Resources {
        val res = super.getResources()
        // A fresh Configuration set to defaults ignores user settings, so fontScale, for example,
        // stays 1.0 on every read.
        val config = Configuration()
        config.setToDefaults()
        res.updateConfiguration(config, res.getDisplayMetrics())

        return res
    }

    open fun isAddStatusView(): Boolean {
        return false
    }

    open fun statusBarDarkMode(): Boolean {
        return false
    }

    /**
     * Must be parseable by Color.parseColor, such as "#RRGGBB"; otherwise initStatus throws.
     */
    open fun getStatusColor(): String {
        return "#FFFFFF"
    }
}
