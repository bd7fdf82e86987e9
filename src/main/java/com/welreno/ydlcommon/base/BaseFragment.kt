/*
 * Base fragment that inflates a subclass layout, optionally under a placeholder sized to the
 * status bar, then runs two setup hooks: initDataAndEvent once the view exists, and
 * initDataAndEventLazy only when the view exists, the fragment is marked visible and no lazy load
 * has run yet. Visibility comes from setUserVisibleHint or onHiddenChanged, and each path
 * re-checks that gate through lazyLoad. It also reports page views, requests runtime permissions,
 * shows a loading dialog and passes a replace-fragment callback up to the host.
 */
package com.welreno.ydlcommon.base

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.annotation.LayoutRes
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.tbruyelle.rxpermissions2.RxPermissions
import com.welreno.ydlcommon.R
import com.welreno.ydlcommon.YdlBuryPointUtil
import com.welreno.ydlcommon.tool.StatusBarUtils
import com.welreno.ydlcommon.ui.LoadingDialogFragment

abstract class BaseFragment : Fragment() {
    // 是否使用setUserVisibleHint 控制Fragment状态
    private var isSetUserVisibleHint: Boolean = false
    // 是否用户可见
    private var isUIVisible: Boolean = false
    // 是否第一次加载
    private var isFirstLoad: Boolean = false
    // 是否view创建完毕
    private var isViewCreated: Boolean = false
    private var loadingDialogFragment: LoadingDialogFragment? = null
    lateinit var rootView: View
    // 向上传递的Activity的接口变量
    var callback: Callback? = null

    open fun getStatusColor(): String = "#FFFFFF"

    // 是否需要添加statusBarView
    open fun isAddStatusView(): Boolean = false
    @LayoutRes
    abstract fun layoutResId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set again on each onCreate, so a recreated fragment lazy-loads again; lazyLoad clears it
        // after the first load.
        isFirstLoad = true
        // When a pager has already called setUserVisibleHint, the page view is sent there on
        // becoming visible instead, so it is not counted here as well.
        if (!isSetUserVisibleHint) {
            try {
                YdlBuryPointUtil.sendPv(javaClass.simpleName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutResId = layoutResId()
        // A zero resource id falls back to the default Fragment view, which skips the status
        // wrapper.
        if (layoutResId != 0) {
            var rootLayout: View
            rootLayout = inflater.inflate(layoutResId, container, false)
            // The content is nested inside ll_root from layout_root, below its status placeholder,
            // and that wrapper becomes the returned root.
            if (isAddStatusView()) {
                val view = inflater.inflate(R.layout.layout_root, container, false)
                val rootView = view.findViewById<View>(R.id.ll_root) as LinearLayout
                initStatus(rootView)
                rootView.addView(rootLayout)
                rootLayout = rootView
            }
            return rootLayout
        } else {
            return super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    private fun initStatus(rootView: View) {
        // Below KitKat the placeholder keeps its height from layout_root and gets no color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val statusView = rootView.findViewById<View>(R.id.view_status_place_holder)
            // Color.parseColor throws IllegalArgumentException if getStatusColor returns a
            // malformed string.
            statusView.setBackgroundColor(Color.parseColor(getStatusColor()))
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(activity!!)
            val layoutParams = statusView.layoutParams as LinearLayout.LayoutParams
            layoutParams.height = statusBarHeight
            statusView.layoutParams = layoutParams
        }
    }

    /**
     * fragment 初始化数据
     */
    abstract fun initDataAndEvent()

    /**
     * fragment 初始化懒加载数据
     */
    abstract fun initDataAndEventLazy()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        // rootView is only assigned here, so reading it before onViewCreated throws
        // UninitializedPropertyAccessException.
        rootView = view
        initDataAndEvent()
        // Covers visibility that was set before the view existed.
        lazyLoad()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isUIVisible = isVisibleToUser
        isSetUserVisibleHint = true
        lazyLoad()
        if (isVisibleToUser) {
            try {
                YdlBuryPointUtil.sendPv(javaClass.simpleName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // hide 与 show 的时候 会回调此回调
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // hidden=false counts as visible, so show() on an already created fragment can trigger the
        // first lazy load.
        isUIVisible = !hidden
        lazyLoad()
    }

    // 懒加载数据回调
    private fun lazyLoad() {
        // Example: a pager calls setUserVisibleHint(true) before the view exists, so isViewCreated
        // is false and nothing runs; onViewCreated then calls lazyLoad with all three flags true,
        // runs the hook and clears isFirstLoad, so later visibility changes do nothing until the
        // next onCreate.
        if (!isViewCreated || !isUIVisible || !isFirstLoad)
            return
        initDataAndEventLazy()
        isFirstLoad = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Reset so a later onCreate sends its own page view unless setUserVisibleHint runs first.
        isSetUserVisibleHint = false
    }

    /**
     * 动态权限申请
     */
    fun requestPermissions(callback: PermissionCallback, vararg permissions: String) {
        val rxPermissions = RxPermissions(activity!!)
        // RxPermissions emits true only when every requested permission is granted; a partial
        // grant reaches onDenied.
        rxPermissions.request(*permissions).subscribe { aBoolean ->
            if (aBoolean) {
                callback.onGranted()
            } else {
                callback.onDenied()
            }
        }
    }


    /**
     * 显示进度等
     */
    fun showProgressDialog(msg: String) {
        // msg is only used when a new dialog is created; an existing one keeps its first message.
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance(msg)
        }
        if (loadingDialogFragment != null && !loadingDialogFragment!!.isAdded) {
            loadingDialogFragment!!.show(childFragmentManager, null)
            // Runs the show transaction now, so isAdded is true at once and a second call does not
            // show the dialog again.
            childFragmentManager.executePendingTransactions()
        }
    }

    /**
     * 隐藏进度
     */
    fun dismissProgressDialog() {
        if (loadingDialogFragment != null && loadingDialogFragment!!.isAdded) {
            loadingDialogFragment!!.hide()
            // Dropping the reference makes the next showProgressDialog build a new dialog.
            loadingDialogFragment = null
        }
    }

    /**
     * 注册fragment activity回调接口
     *
     * @param callback 回调接口
     * @return this
     */
    fun setCallback(callback: Callback): Fragment {
        this.callback = callback
        // Returns this so creation and registration can be chained.
        return this
    }

    /**
     * 回调接口 提供调用替换Fragment函数的API
     *
     */
    interface Callback {
        fun replace(fragment: Fragment)
    }

    /** The fragment's view; throws when called before onCreateView or after onDestroyView. */
    fun requireView(): View = view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView() or this was called before onCreateView().")
}
