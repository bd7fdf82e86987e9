/*
 * Lets the user enter an account number and holder name, checks both, sends an add-account request
 * and hands the created account back to the screen that opened this one. A click on the ensure
 * button runs saveAccount. The request is unwrapped through RxUtils.resultData and observed on the
 * main thread. On success the result goes into TransferCacheUtils under
 * ChooseAccountActivity.ADD_ACCOUNT_REQUEST_CODE and the activity finishes with RESULT_OK. Each
 * subscription is held in a CompositeDisposable that is cleared when the view is destroyed.
 */
package com.jalvitra.welreno.mine.fragment

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.EditText

import com.jalvitra.welreno.R
import com.jalvitra.welreno.bean.AddAccountCmd
import com.jalvitra.welreno.data.AppDataManager
import com.jalvitra.welreno.mine.ChooseAccountActivity
import com.jalvitra.welreno.mine.bean.AccountBean
import com.welreno.common.tools.ToastUtil
import com.welreno.ydlcommon.base.BaseFragment
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.tool.TransferCacheUtils
import com.welreno.ydlcommon.view.RoundCornerButton

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class AddAliAccountFragment : BaseFragment() {
    /**
     * Holds the in-flight request so onDestroyView can drop it, and a late response then no longer
     * runs its callbacks.
     */
    private val disposables = CompositeDisposable()

    override fun layoutResId(): Int {
        return R.layout.fragment_add_ali_account
    }

    override fun initDataAndEvent() {
        requireView().findViewById<RoundCornerButton>(R.id.btn_ensure).setOnClickListener {
            saveAccount()
        }
    }

    /**
     * Fields are checked in order and the method stops at the first blank one, so when both are
     * empty only the account toast appears.
     */
    private fun saveAccount() {
        // Trimming before the emptiness check makes an all-space entry count as empty, and "  abc
        // " is sent as "abc".
        val account = requireView().findViewById<EditText>(R.id.et_account).text.trim().toString()
        if (TextUtils.isEmpty(account)) {
            ToastUtil.toastShort("支付宝帐号不能为空")
            return
        }
        val name = requireView().findViewById<EditText>(R.id.et_name).text.trim().toString()
        if (TextUtils.isEmpty(name)) {
            ToastUtil.toastShort("姓名不能为空")
            return
        }
        val param = AddAccountCmd(name, account, "1")
        // The dialog is dismissed in both the success and the error callback, so each outcome
        // closes it.
        showProgressDialog("")
        disposables.add(AppDataManager.http.addAccount(param).compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<AccountBean> {
                    dismissProgressDialog()
                    // A null result is reported as bad data, and the screen stays open.
                    if (it == null) {
                        ToastUtil.toastShort("返回数据错误")
                    } else {
                        ToastUtil.toastShort("添加帐号成功")
                        val intent = Intent()
                        // The account travels through the transfer cache keyed by the request
                        // code, not through the Intent, which carries no extras.
                        TransferCacheUtils.putTransferData(ChooseAccountActivity.ADD_ACCOUNT_REQUEST_CODE, it)
                        activity!!.setResult(Activity.RESULT_OK, intent)
                        activity!!.finish()
                    }
                }, object : ThrowableConsumer() {
                    // The error consumer receives a message string, which is shown to the user as
                    // is.
                    override fun accept(msg: String) {
                        dismissProgressDialog()
                        ToastUtil.toastShort(msg)
                    }
                }))
    }

    override fun initDataAndEventLazy() {
    }

    override fun onDestroyView() {
        // clear() disposes current subscriptions but leaves the container usable, so a recreated
        // view can add new requests.
        disposables.clear()
        super.onDestroyView()
    }
}
