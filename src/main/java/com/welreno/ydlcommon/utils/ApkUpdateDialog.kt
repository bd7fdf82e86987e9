/*
 * Shows a dialog that offers an app update from a VersionData, then runs an ApkInstallTool
 * download and shows its progress in the dialog. Callers set the data and whether the dialog may
 * be cancelled through the chained setters before show(), because onCreate reads both when the
 * dialog is first built. The confirm button passes the activity, the data and a progress listener
 * to ApkInstallTool.start, and the listener moves its view changes onto the main thread. Most
 * methods first ask PatchProxy whether the call is taken over through changeQuickRedirect, and
 * skip their own body if it is.
 */
package com.welreno.ydlcommon.utils

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.common.tools.RxDeviceTool
import com.welreno.ydlcommon.R
import com.welreno.ydlcommon.data.VersionData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class ApkUpdateDialog(activity: Activity?) : Dialog(activity) {
    private var apkIns: ApkInstallTool? = null
    private var listener: ApkInstallTool.UpdateProgressListener? = null
    private var updateData: VersionData? = null
    /**
     * Defaults to true; when false, onCreate hides the cancel button and onStart blocks the back
     * key and outside touches, so the dialog offers no way to close it.
     */
    private var isCancleAble:Boolean = true
    private var activity: Activity? = null

    init {
        this.activity = activity
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        // Runs only on the first show(), so setData must come before that or the title and text
        // stay empty.
        if (!PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 13266, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.dialog_update_layout)
            findViewById<TextView>(R.id.tv_title).text = updateData?.title
            findViewById<TextView>(R.id.tv_update_content).text = updateData?.content
            // Built once here and reused by every download start from the confirm button.
            listener = object : ApkInstallTool.UpdateProgressListener {
                override fun startLoad() {
                    // The emitted 1 is only a trigger and is ignored; the accept bodies work on
                    // the dialog's views and the captured arguments.
                    if (!PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13269, arrayOf<Class<*>>(),
                                    Void.TYPE).isSupported) {
                        // UI changes must run on the main thread
                        Observable.just(Integer.valueOf(1)).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<Int> {
                            override fun accept(integer: Int) {
                                if (!PatchProxy.proxy(arrayOf<Any>(integer), this, changeQuickRedirect, false, 13272, arrayOf<Class<*>>(Int::class.javaObjectType), Void.TYPE).isSupported) {
                                    (findViewById<View>(R.id.tv_update_content) as TextView).text = "正在下载中..."
                                    // Swaps the confirm button for the progress row, so another
                                    // download cannot be started by clicking while one runs.
                                    findViewById<LinearLayout>(R.id.lin_progress).setVisibility(View.VISIBLE)
                                    findViewById<TextView>(R.id.tv_confirm).setVisibility(View.GONE)
                                    (findViewById<View>(R.id.text_progress) as TextView).setText("0%")
                                }
                            }
                        }, ApkUpdateDialogOnCreateStartLoad2)
                    }
                }

                override fun progress(i: Int) {
                    if (!PatchProxy.proxy(arrayOf<Any>(i), this, changeQuickRedirect, false, 13270, arrayOf<Class<*>>(Int::class.java), Void.TYPE).isSupported) {
                        Observable.just(Integer.valueOf(1)).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<Int> {
                            override fun accept(integer: Int) {
                                if (!PatchProxy.proxy(arrayOf<Any>(integer), this, changeQuickRedirect, false, 13271, arrayOf<Class<*>>(Int::class.javaObjectType), Void.TYPE).isSupported) {
                                    // The same i sets the bar and the label: 42 gives bar progress
                                    // 42 and the text 42%. The bar's maximum comes from the
                                    // layout.
                                    findViewById<ProgressBar>(R.id.progress_bar).progress = i
                                    (findViewById<View>(R.id.text_progress) as TextView).setText("$i%")
                                }
                            }
                        }, ApkUpdateDialogOnCreateProgress2)
                    }
                }

                // A failed download shows the update again with its confirm button, so it can be tried again.
                override fun loadFail() {
                    Observable.just(Integer.valueOf(1)).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<Int> {
                        override fun accept(integer: Int) {
                            findViewById<TextView>(R.id.tv_update_content).text = updateData?.content
                            findViewById<LinearLayout>(R.id.lin_progress).setVisibility(View.GONE)
                            findViewById<TextView>(R.id.tv_confirm).setVisibility(View.VISIBLE)
                        }
                    }, ApkUpdateDialogOnCreateProgress2)
                }
            }
            // Created before either button handler is attached, so their non-null checks pass once
            // onCreate has run.
            this.apkIns = ApkInstallTool()
            findViewById<View>(R.id.tv_confirm).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (!PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 13273, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
                        // Without an install link the click does nothing and the dialog stays as
                        // it is.
                        if (updateData?.installLink != null && apkIns != null) {
                            apkIns!!.start(activity, updateData, listener)
                        }
                    }
                }
            })
            // Only the button is handled here; the back key follows setCancelable in onStart.
            if (!isCancleAble) {
                findViewById<View>(R.id.tv_cancel).visibility = View.GONE
            } else {
                findViewById<View>(R.id.tv_cancel).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (!PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 13274, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
                            if (apkIns != null) {
                                // Asks the tool to stop its download before the dialog closes.
                                apkIns!!.cancleDown()
                            }
                            dismiss()
                        }
                    }
                })
            }
        }
    }

    public override fun onStart() {
        if (!PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 13267, emptyArray<Class<*>>(), Void.TYPE).isSupported) {
            super.onStart()
            // The width is the screen width less one dimension resource, so 1080 px minus 60 px
            // gives 1020 px; -2 is WRAP_CONTENT, so the layout sets the height.
            window!!.setLayout(RxDeviceTool.getScreenWidth(getContext()) - getContext().resources.getDimensionPixelSize(R.dimen.default_dis_size_big), -2)
            window!!.setBackgroundDrawableResource(R.color.transparent)
            // Applied on every start, so a setCancle call after the first show still changes the
            // back key, but not the cancel button built in onCreate.
            setCancelable(this.isCancleAble)
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Returns this so setData and setCancle can be chained before show().
     */
    fun setData(data: VersionData?): ApkUpdateDialog {
        this.updateData = data
        return this
    }

    fun setCancle(cancleable:Boolean): ApkUpdateDialog {
        this.isCancleAble = cancleable
        return this
    }

    override fun show() {
        if (!PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 13268, emptyArray<Class<*>>(), Void.TYPE).isSupported) {
            // Shows nothing when no activity was given or the activity is finishing, so no window
            // is attached to an activity that is going away.
            if (this.activity != null && !this.activity!!.isFinishing) {
                super.show()
            }
        }
    }

    companion object {
        /**
         * Passed to the PatchProxy checks in this class and in its listeners.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}

// Errors while switching to the main thread are ignored
private object ApkUpdateDialogOnCreateStartLoad2: Consumer<Throwable> {
    override fun accept(t: Throwable?) {
    }
}

/**
 * A no-op error handler shared by the progress and load-fail subscriptions.
 */
private object ApkUpdateDialogOnCreateProgress2: Consumer<Throwable?> {
    override fun accept(t: Throwable?) {
    }
}
