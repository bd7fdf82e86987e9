/*
 * Shows a privacy dialog with a description, an optional update note, and agree and disagree
 * buttons; tapping outside does not close it. If the description contains the policy title, that
 * title becomes a link to H5Activity. Disagree closes the dialog, clears the stored user and sends
 * the user to RegisterAndLoginActivity. Agree sends privacyAgree for the current uid on an IO
 * thread and shows the host activity's progress dialog while it runs. Every path relies on the
 * constructor's activity, which must be a BaseActivity for agree to work.
 */
package com.welreno.user.widget

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import com.welreno.user.LoginUtils
import com.welreno.user.R
import com.welreno.user.UserHelper
import com.welreno.user.http.UserHttpImpl
import com.welreno.user.ui.login.H5Activity
import com.welreno.user.ui.login.RegisterAndLoginActivity
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.event.RefreshRecentContactListEvent
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.router.YdlCommonRouterManager
import com.welreno.common.tools.LogUtil

import de.greenrobot.event.EventBus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.dialog_privacy.*

class PrivacyDialog(private var activity: Activity?, private var des: String?, private var updateDes: String?) : Dialog(activity){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_privacy)
        setCanceledOnTouchOutside(false)
        // A ColorDrawable built with no color is transparent, so it replaces the theme's window
        // background.
        window.setBackgroundDrawable(ColorDrawable())
        // A null or empty description skips span handling and is set as plain text.
        if (!TextUtils.isEmpty(des)) {
            if (des!!.contains("《壹点灵隐私政策》")) {
                // Only the first occurrence is linked. For example, if the title starts at index
                // 5, the span covers 5 to 14.
                var index = des!!.indexOf("《壹点灵隐私政策》")
                val ss = SpannableString(des)
                // the clickable range covers the 9 characters of the policy title
                ss.setSpan(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        // The super call applies the default link style first, so the color and
                        // underline settings below override it.
                        super.updateDrawState(ds)
                        ds.color = Color.parseColor("#1C98E6")
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        H5Activity.start(activity, true)
                        activity!!.overridePendingTransition(R.anim.slide_in_from_bottom,
                                R.anim.slide_null)
                    }
                }, index, index + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv_des.text = ss
                // ClickableSpan only receives taps when a LinkMovementMethod is installed.
                tv_des.movementMethod = LinkMovementMethod.getInstance()
            } else {
                tv_des.text = des
            }
        } else {
            tv_des.text = des
        }

        // An empty note hides the view; setting the text afterwards has no visible effect.
        if (TextUtils.isEmpty(updateDes)) {
            tv_update_des.visibility = View.GONE
        }
        tv_update_des.text = updateDes

        tv_disagree.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The dialog closes before the logout path starts the login screen.
                dismiss()
                LogOut()
            }
        })
        tv_agree.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                agree()
            }
        })

    }

    private fun LogOut() {
        UserHelper.setUserinfo(null)
        LoginUtils.logout()

        // Listeners refresh the recent contact list after the user is cleared.
        EventBus.getDefault().post(RefreshRecentContactListEvent())
        activity!!.startActivity(Intent(activity, RegisterAndLoginActivity::class.java))
    }


    private fun agree() {
        // If neither source has an id, the request is still sent with uid left empty.
        var uid = ""
        if (UserHelper.getUserInfo() != null && !TextUtils.isEmpty(UserHelper.getUserInfo()!!.uid)) {
            uid = UserHelper.getUserInfo()!!.uid!!
        } else {
            // This is the fallback when UserHelper has no user or that user's uid is empty.
            var bean = YdlCommonRouterManager.getYdlCommonRoute().getUserInfo()
            if (bean != null) {
                uid = bean.userId
            }
        }
        // Work runs on the IO scheduler; callbacks come back on the main thread so they can touch
        // the UI.
        UserHttpImpl.getInstance().privacyAgree(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(object : Consumer<Disposable> {
                    override fun accept(disposable: Disposable?) {
                        (activity as BaseActivity).showProgressDialog()
                    }
                })
                .doAfterTerminate(object : Action {
                    // This runs after both success and error, so the progress dialog and this
                    // dialog always close.
                    override fun run() {
                        (activity as BaseActivity).dismissProgressDialog()
                        this@PrivacyDialog.dismiss()
                    }
                })
                .subscribe(object : Consumer<BaseResponse<Any>> {
                    override fun accept(resp: BaseResponse<Any>?) {
                        // A non-200 code records nothing, but the dialog still closes.
                        if (resp!!.code != 200) {
                            return
                        }
                        // Agreement is recorded as status 1 in the cached user info.
                        UserHelper.getUserInfo()!!.userInfo!!.privacyAgreementStatus = 1
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable?) {
                        // Errors are only logged; the user stays logged in.
                        LogUtil.e(e!!.message)
                    }
                })
    }


    override fun show() {
        // The dialog is only shown when an activity exists and is not finishing, so it never
        // attaches to a closing window.
        if (activity != null && !activity!!.isFinishing) {
            super.show()
        }
    }

}
