/*
 * Shows a list of accounts passed in through TransferCacheUtils, lets the user pick from it, and
 * edits, deletes or adds accounts in it. The caller starts it with startForResult, which puts the
 * list in the cache. initDataAndEvent takes the list out of the cache and binds it to the adapter.
 * Choosing an item or pressing back puts a list in the cache under "intent_account_data" and sets
 * RESULT_OK. Edit and add screens report back through onActivityResult, which reads their results
 * from the same cache. Deletes go to the server first and are removed from the adapter only after
 * the server succeeds.
 */
package com.jalvitra.welreno.mine

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import com.jalvitra.welreno.R
import com.jalvitra.welreno.bean.DefaultAccountCmd
import com.jalvitra.welreno.data.AppDataManager
import com.jalvitra.welreno.mine.adapter.AccountListAdapter
import com.jalvitra.welreno.mine.bean.AccountBean
import com.welreno.common.tools.ToastUtil
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.tool.TransferCacheUtils
import com.welreno.ydlcommon.view.ListNoCancelDialog
import com.welreno.ydlcommon.view.RoundCornerButton
import com.welreno.ydlcommon.view.TitleBar
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_choose_account.*

/**
 * Lets the user choose an account from a list, edit or delete one on long click, or add a new one.
 */
class ChooseAccountActivity : BaseActivity() {


    override fun layoutResId(): Int = R.layout.activity_choose_account

    companion object {
        val INTENT_LIST = "intent_list"
        val INTENT_DATA = "intent_data"

        /**
         * The two request codes, 1024 for edit and 1025 for add, are how onActivityResult tells
         * apart which screen returned.
         */
        val INTENT_DATA_REQUEST_CODE = 1024
        val ADD_ACCOUNT_REQUEST_CODE = 1024 + 1

        /**
         * The list goes through the shared cache, not the intent, so the intent carries no extras.
         * The caller must read the result from the cache under "intent_account_data".
         */
        fun startForResult(activity: Activity, list: List<AccountBean>, code: Int) {
            val intent = Intent(activity, ChooseAccountActivity::class.java)
            TransferCacheUtils.putTransferData(INTENT_LIST, list)
            activity.startActivityForResult(intent, code)
        }
    }


    private var adapter: AccountListAdapter? = null
    var dataLists: MutableList<AccountBean>? = null
    public override fun initDataAndEvent() {
        findViewById<TitleBar>(R.id.title_bar).setOnLeftTextClick(object : TitleBar.OnTitleBarTextClick {
            override fun onClick(view: View, action: Boolean) {
                onBackPressed()
            }
        })

        // The entry must be in the cache, because the non-null cast fails on a missing value. It
        // is removed right after reading, so the cache does not keep the list.
        dataLists = TransferCacheUtils.getTransferData(INTENT_LIST) as MutableList<AccountBean>
        TransferCacheUtils.removeTransferData(INTENT_LIST)


        // The intent is empty; the chosen list reaches the caller only through the cache key.
        adapter = AccountListAdapter(this, object : AccountListAdapter.OnChooseItemListener {
            override fun onChooseItemClick(list: List<AccountBean>) {
                val intent = Intent()
                TransferCacheUtils.putTransferData("intent_account_data", list)
                setResult(RESULT_OK, intent)
                finish()
            }
        })

        findViewById<RoundCornerButton>(R.id.btn_add).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                AddAccountActivity.startForResult(this@ChooseAccountActivity, ADD_ACCOUNT_REQUEST_CODE)
            }
        })

        adapter!!.setList(dataLists)
        lv_content.adapter = adapter
        lv_content.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                adapter!!.checkChoose(position)
            }
        }
        lv_content.onItemLongClickListener = object : AdapterView.OnItemLongClickListener {
            override fun onItemLongClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long): Boolean {
                // onItemClick matches these labels as strings, so any change here must also change
                // the when branches below.
                val item = arrayListOf("编辑", "删除")
                val builder = ListNoCancelDialog.Builder(this@ChooseAccountActivity, item, 0)
                builder.SetOnItemClickLister(object : ListNoCancelDialog.Builder.OnItemClickLister {
                    override fun onItemLongClick(dialog: Dialog?, view: View?, index: Int) {

                    }

                    override fun onItemClick(dialog: Dialog?, view: View?, index: Int) {
                        val name = item[index]
                        when (name) {
                            "编辑" -> {
                                // position comes from the long click and indexes dataLists, the
                                // same list given to the adapter.
                                EditAccountActivity.startForResult(this@ChooseAccountActivity, dataLists!![position], INTENT_DATA_REQUEST_CODE)
                                dialog!!.dismiss()
                            }
                            "删除" -> {
                                deleteAccount(dataLists!![position])
                                dialog!!.dismiss()
                            }
                        }
                    }
                })
                // The dialog is shown only while the activity is not finishing.
                if (!this@ChooseAccountActivity.isFinishing) {
                    builder.create().show()
                }
                // Returning true consumes the long press.
                return true
        }
    }

}

// Shows a progress dialog and sends the account id to the server. On success it hides the
// progress, shows a toast and removes the bean from the adapter. On failure it shows the message
// that ThrowableConsumer passes in.
fun deleteAccount(bean:AccountBean){
    showProgressDialog()
    val parms = DefaultAccountCmd(bean.id)
    AppDataManager.http.deleteAccount(parms)
            .compose(RxUtils.resultData())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                dismissProgressDialog()
                ToastUtil.toastShort("帐号删除成功")
                adapter!!.deleteAccount(bean)
            }, object : ThrowableConsumer(){
                override fun accept(msg: String) {
                    dismissProgressDialog()
                    ToastUtil.toastShort(msg)
                }
            })
}

// Back also returns the adapter's current data, so edits and deletes reach the caller even when
// nothing was chosen.
override fun onBackPressed() {
    val intent = Intent()
    TransferCacheUtils.putTransferData("intent_account_data", adapter!!.data)
    setResult(RESULT_OK, intent)
    super.onBackPressed()
}

override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode == Activity.RESULT_OK) {
        if (requestCode == INTENT_DATA_REQUEST_CODE) {
            // The edit result uses the INTENT_DATA key. Each entry whose id equals the result's id
            // gets its account and cashName updated in place.
            val bean = TransferCacheUtils.getTransferData(INTENT_DATA) as AccountBean
            if (bean != null) {
                dataLists!!.forEach {
                    if (TextUtils.equals(it.id, bean.id)) {
                        it.account = bean.account
                        it.cashName = bean.cashName
                    }
                }
                // dataLists was changed directly, so the adapter has to be told to redraw.
                adapter!!.notifyDataSetChanged()
            }
            TransferCacheUtils.removeTransferData(INTENT_DATA)
        }

        if (requestCode == ADD_ACCOUNT_REQUEST_CODE) {
            // The add result is looked up under the Int key ADD_ACCOUNT_REQUEST_CODE, not a string
            // key as for the edit result.
            val bean = TransferCacheUtils.getTransferData(ADD_ACCOUNT_REQUEST_CODE) as AccountBean
            if (bean != null) {
                // Inserts the new account at index 1 and leaves the entry at index 0 in place; into
                // an empty list it goes first.
                dataLists!!.add(minOf(1, dataLists!!.size), bean)
                adapter!!.notifyDataSetChanged()
            }
        }
    }
}


}
