/*
 * Lets the user change an account's number and holder name and returns the edited account to the
 * caller. startForResult puts the bean in TransferCacheUtils under
 * ChooseAccountActivity.INTENT_DATA, and initDataAndEvent reads it, removes it and fills both
 * fields from it. On confirm, eidtAccount checks that both trimmed fields are non-empty, then
 * sends an EditAccountCmd through AppDataManager.http. On success, the returned values are copied
 * into the same bean, which goes back into the cache under the same key. RESULT_OK is then set and
 * the screen closes. On failure, the progress dialog is dismissed and the message is shown.
 */
package com.jalvitra.welreno.mine

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.EditText
import com.jalvitra.welreno.R
import com.jalvitra.welreno.bean.EditAccountCmd
import com.jalvitra.welreno.data.AppDataManager
import com.jalvitra.welreno.mine.bean.AccountBean
import com.welreno.common.tools.ToastUtil
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.tool.TransferCacheUtils
import com.welreno.ydlcommon.view.RoundCornerButton
import io.reactivex.android.schedulers.AndroidSchedulers

class EditAccountActivity : BaseActivity() {

  private var accountBean: AccountBean? = null

  override fun layoutResId(): Int = R.layout.activity_edit_account


  override fun initDataAndEvent() {
    // The cache entry is removed right after it is read, so a stale bean cannot leak into a later
    // screen. If nothing was stored, the bean is null and both fields start empty.
    accountBean = TransferCacheUtils.getTransferData(ChooseAccountActivity.INTENT_DATA) as AccountBean?
    TransferCacheUtils.removeTransferData(ChooseAccountActivity.INTENT_DATA)
    val et_account = findViewById<EditText>(R.id.et_account)
    val et_name = findViewById<EditText>(R.id.et_name)
    et_account.setText(accountBean?.account ?: "")
    et_name.setText(accountBean?.cashName ?: "")
    findViewById<RoundCornerButton>(R.id.btn_ensure).setOnClickListener {
      eidtAccount()
    }
  }

  private fun eidtAccount() {
    val et_account = findViewById<EditText>(R.id.et_account)
    // Trimming first means a value of only whitespace counts as empty and is rejected.
    val accout = et_account.text.trim().toString()
    if (TextUtils.isEmpty(accout)) {
      ToastUtil.toastShort("支付宝帐号不能为空")
    } else {
      val et_name = findViewById<EditText>(R.id.et_name)
      val name = et_name.text.trim().toString()
      if (TextUtils.isEmpty(name)) {
        ToastUtil.toastShort("姓名不能为空")
      } else {
        // Built only after both checks pass. The id comes from the bean that was read at start.
        val param = EditAccountCmd(accountBean!!.id, name, "1", accout)
        showProgressDialog("")
        AppDataManager.http.run {
          this.editAccount(param)
              .compose(RxUtils.resultData())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe({
                ToastUtil.toastShort("编辑帐号成功")
                accountBean!!.account = it.account
                accountBean!!.cashName = it.cashName
                val back = Intent()
                // The updated account goes back through the transfer cache, not the Intent, so the
                // caller must read it from the same key. The Intent carries no extras.
                TransferCacheUtils.putTransferData(ChooseAccountActivity.INTENT_DATA, accountBean)
                setResult(RESULT_OK, back)
                finish()
              }, object : ThrowableConsumer() {
                override fun accept(msg: String) {
                  dismissProgressDialog()
                  ToastUtil.toastShort(msg)
                }
              })
        }
      }
    }
  }
  companion object {

    fun startForResult(activity: Activity, bean: AccountBean, code: Int) {
      val intent = Intent(activity, EditAccountActivity::class.java)
      // The bean is stored before launch so that initDataAndEvent can pick it up. The result comes
      // back under the given code.
      TransferCacheUtils.putTransferData(ChooseAccountActivity.INTENT_DATA, bean)
      activity.startActivityForResult(intent, code)
    }
  }
}
