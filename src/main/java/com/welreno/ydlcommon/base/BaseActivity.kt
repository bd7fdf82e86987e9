/*
 * Base for app screens. onCreate adjusts orientation handling, sets the subclass layout, registers
 * the activity with ActivityManager and then calls initDataAndEvent; onDestroy unregisters it and
 * clears references. setContentView can wrap the layout under a status-bar placeholder whose color
 * and text mode come from overridable hooks. Resume and pause report page views and session
 * timing, and helpers cover permission requests and one reusable loading dialog. getResources
 * resets the configuration to defaults so the system font scale does not apply.
 */
package com.welreno.ydlcommon.base

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.annotation.LayoutRes
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout

import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.analytics.MobclickAgent
import com.welreno.ydlcommon.ActivityManager
import com.welreno.ydlcommon.R
import com.welreno.ydlcommon.YdlBuryPointUtil
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.tool.AndroidSystemHelper
import com.welreno.ydlcommon.tool.StatusBarUtils
import com.welreno.ydlcommon.ui.LoadingDialogFragment
import com.welreno.ydlcommon.utils.PlayerFloatHelper

import io.reactivex.functions.Consumer

import kotlin.properties.Delegates

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Set to this in onCreate; the notNull delegate throws IllegalStateException if it is read
     * before then.
     */
    var mContext: Activity by Delegates.notNull()

    /**
     * Kept between show and dismiss so repeated show calls reuse one fragment; it is cleared on
     * dismiss.
     */
    private var loadingDialogFragment: LoadingDialogFragment? = null

    @LayoutRes
    abstract fun layoutResId(): Int

    abstract fun initDataAndEvent()

    /**
     * Subclasses return true to have setContentView insert a placeholder the height of the status
     * bar into the wrapper above their layout.
     */
    open fun isAddStatusView(): Boolean = false

    open fun statusBarDarkMode(): Boolean = false

    /**
     * Passed to Color.parseColor in initStatus, so an override must be a parseable color string
     * such as #RRGGBB.
     */
    open fun getStatusColor(): String = "#FFFFFF"

    //状态栏
    var statusView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSystemHelper.fixAndroidOrientationBug(this)
        super.onCreate(savedInstanceState)
        Log.d("TAG", javaClass.getName())
        mContext = this

        // A subclass that returns 0 gets no content view here and can set its own in
        // initDataAndEvent.
        val layoutResID=layoutResId()
        if (layoutResID != 0) {
            setContentView(layoutResId())
        }
        ActivityManager.instance.addStack(this)
        // Runs after setContentView, so subclasses can look up their views.
        initDataAndEvent()

    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Orientation requests are dropped whenever AndroidSystemHelper disallows them for this
        // activity.
        if (AndroidSystemHelper.isAllowSetOrientation(this)) {
            super.setRequestedOrientation(requestedOrientation)
        }
    }

    //添加状态栏
    override fun setContentView(@LayoutRes layoutResID: Int) {
        if (isAddStatusView()) {
            // The subclass layout is inflated without a parent and added to ll_root at full size.
            // ll_root also holds the status placeholder that initStatus looks up.
            val view = View.inflate(this, R.layout.layout_root, null) as ViewGroup
            val ll_root = view.findViewById<LinearLayout>(R.id.ll_root)
            initStatus(ll_root)
            val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val layout = View.inflate(this, layoutResID, null)
            ll_root.addView(layout, params)
            super.setContentView(view)
        } else {
            super.setContentView(layoutResID)
        }
    }


    private fun initStatus(rootView: View) {
        // On API 19 and above, the placeholder is colored and sized to the status bar height so
        // content starts below the transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusView = rootView.findViewById(R.id.view_status_place_holder)
            statusView?.setBackgroundColor(Color.parseColor(getStatusColor()))
            val statusHeight = StatusBarUtils.getStatusBarHeight(this)
            (statusView?.layoutParams as LinearLayout.LayoutParams).run {
                height = statusHeight//状态栏高度
                // Reassigning layoutParams makes the view apply the new height.
                statusView?.layoutParams = this
            }
            StatusBarUtils.setTransparentForImageView(this, null)
        }
        // Runs on any API level, independently of the placeholder.
        if (statusBarDarkMode()) {
            //设置状态栏字体颜色为黑色
            StatusBarUtils.statusBarLightMode(this)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        ActivityManager.instance.removeStack(this)
        fixInputMethodManagerLeak()
        PlayerFloatHelper.removeView(this)
    }

    override fun onResume() {
        super.onResume()
        try {
            // A page view is sent for every activity except NewH5Activity and any class whose
            // simple name is MainActivity; a failure is only printed.
            if (this is NewH5Activity || this.javaClass.simpleName == "MainActivity") {
                //donothing
            } else {
                YdlBuryPointUtil.sendPv(this.javaClass.simpleName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Paired with MobclickAgent.onPause so that the analytics session timing covers each
        // visible period.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }


    /**
     * 请求权限
     *
     * @param callback    授权结果回调
     * @param permissions 权限组
     */
    fun requestPermissions(callback: PermissionCallback, vararg permissions: String) {
        // RxPermissions emits true only when every requested permission is granted, so onDenied
        // runs if any one is refused.
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(*permissions)
                .subscribe(object : Consumer<Boolean> {
                    override fun accept(b: Boolean) {
                        if (b) {
                            callback.onGranted()
                            return
                        }
                        callback.onDenied()
                    }
                })
    }


    fun showProgressDialog() {
        showProgressDialog("")
    }

    open fun showProgressDialog(str: String?) {
        // The message is used only when the fragment is first created; later calls reuse it with
        // its original text.
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance(str)
        }
        // Skipping show while the fragment is already added prevents the same fragment from being
        // added twice.
        val isAdded = loadingDialogFragment?.isAdded!!
        if (!isAdded) {
            loadingDialogFragment?.show(supportFragmentManager, BaseActivity::class.java.getSimpleName())
        }
    }

    open fun dismissProgressDialog() {
        try {
            // Only a fragment attached to a FragmentManager is hidden and released, so the next
            // show creates a new one; any exception is discarded.
            if (loadingDialogFragment != null && loadingDialogFragment!!.fragmentManager != null) {
                loadingDialogFragment?.hide()
                loadingDialogFragment = null
            }
        } catch (e: Exception) {
        }
    }

    override fun getResources(): Resources {
        //禁止系统字体大小影响alertDialog字体大小
        val res = super.getResources()
        // A fresh default Configuration has a fontScale of 1.0, so applying it on each call keeps
        // text size independent of the system font setting.
        val config = Configuration()
        config.setToDefaults()
        res.updateConfiguration(config, res.displayMetrics)
        return res
    }

    /**
     * 解决InputMethodManager内存泄漏
     */
    fun fixInputMethodManagerLeak() {
        // Only API 23 and below run the reflection below; newer versions return at once.
        if (Build.VERSION.SDK_INT > 23) {
            return
        }

        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager


        // InputMethodManager fields that may still reference a View of this activity.
        val arr = arrayOf("mCurRootView", "mServedView", "mNextServedView")
        for (param in arr) {
            try {
                val f = imm::class.java.getDeclaredField(param)
                if (!f.isAccessible) {
                    f.isAccessible = true
                }
                val obj_get = f.get(imm)
                // Fields that are null or do not hold a View are skipped, and the loop moves on to
                // the next name.
                if (obj_get != null && obj_get is View) {
                    val v_get = obj_get
                    if (v_get.context === this) { // 被InputMethodManager持有引用的context是想要目标销毁的
                        f.set(imm, null) // 置空，破坏掉path to gc节点
                    } else {
                        // 不是想要目标销毁的，即为又进了另一层界面了，不要处理，避免影响原逻辑,也就不用继续for循环了
                        break
                    }
                }
            } catch (t: Throwable) {
                // A missing field or a reflection failure is printed, and the next field is tried.
                t.printStackTrace()
            }

        }
    }
}
