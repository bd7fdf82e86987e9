/*
 * Asks the signed-in user to re-enter their password, showing the account phone number masked. The
 * next button sends the MD5 hash of the typed password to the server on an IO thread and handles
 * the reply on the main thread. On a match, the screen finishes and opens either the splash screen
 * or SetHandUnLockActivity, depending on the type extra read at startup. The progress hooks
 * inherited from BaseActivity are redirected to an inline ProgressBar.
 */
package com.welreno.user.safePrivate

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import com.welreno.common.tools.ToastUtil
import com.welreno.user.R
import com.welreno.user.UserHelper
import com.welreno.user.http.UserHttpImpl
import com.welreno.user.route.UserIn
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.http.api.Command
import com.welreno.ydlcommon.tool.StringUtils
import com.welreno.ydlcommon.view.TitleBar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CheckPasswordActivity : BaseActivity() {
    override fun layoutResId(): Int {
        return R.layout.activity_check_password
    }

    var titBar: TitleBar? = null
    var textPhone: TextView? = null
    var editPass: EditText? = null
    var btn_next: TextView? = null
    /**
     * Read from the "type" extra. It stays null when the screen is opened through the overload
     * that puts no extra.
     */
    var type: String? = null

    companion object {
        fun startActivity(activity: Activity, type: String) {
            activity.startActivity(Intent(activity, CheckPasswordActivity::class.java)
                    .apply {
                        putExtra("type", type)
                    })
        }

        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, CheckPasswordActivity::class.java))
        }
    }

    override fun initDataAndEvent() {
        type = intent.getStringExtra("type")
        initView()
        init()
    }

    fun initView() {
        titBar = findViewById(R.id.title_bar)
        textPhone = findViewById(R.id.text_phoneNumber)
        editPass = findViewById(R.id.edit_pass)
        btn_next = findViewById(R.id.btn_next)
    }

    fun init() {
        var phone = UserHelper.getUserInfo()?.userInfo?.phone
        // An 11-character number such as 13812345678 becomes 138****5678; a number of any other
        // length, or a null one, is passed to the view as is.
        if (phone?.length == 11) {
            phone = phone.substring(0, 3) + "****" + phone.substring(7, 11)
        }
        textPhone?.text = phone
        btn_next?.setOnClickListener {
            val pass = editPass?.text.toString()
            // An empty entry is rejected locally with a toast, and no request is sent.
            if (TextUtils.isEmpty(pass)) {
                ToastUtil.toastShort(mContext, "密码不能为空")
            } else {
                showProgressDialog(null)
                val cmd = Command.CheckPhonePass(StringUtils.md5(pass))
                UserHttpImpl.getInstance()
                        .checkPhonePass(cmd)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            dismissProgressDialog()
                            // A code of 0 means the request succeeded. A result of 1 then means
                            // the password matched and any other result shows a wrong-password
                            // toast, while a nonzero code shows the server's message.
                            if (it.code == 0) {
                                if (it.data.result == 1) {
                                    // Only an empty-string type goes to the splash screen. A null
                                    // type, from the no-extra overload, fails this check and opens
                                    // SetHandUnLockActivity.
                                    if (type == "") {
                                        startActivity(UserIn.splashIntent(this))
                                        finish()
                                    } else {
                                        startActivity(
                                                Intent(mContext,
                                                        SetHandUnLockActivity::class.java))
                                        finish()
                                    }

                                } else {
                                    ToastUtil.toastShort(mContext, "密码错误")
                                }
                            } else {
                                ToastUtil.toastShort(mContext, it.msg)
                            }
                        }, {
                            // The progress bar is also hidden on failure, before the shared error
                            // handler reports the error.
                            dismissProgressDialog()
                            YdlRetrofitUtils.handleError(mContext, it)
                        })
            }
        }
        editPass?.requestFocus()
    }

    /**
     * The message argument is ignored; instead of a dialog, the layout's pb_load bar is made
     * visible.
     */
    override fun showProgressDialog(str: String?) {
        findViewById<ProgressBar>(R.id.pb_load).visibility = View.VISIBLE
    }

    override fun dismissProgressDialog() {
        findViewById<ProgressBar>(R.id.pb_load).visibility = View.GONE
    }


}
