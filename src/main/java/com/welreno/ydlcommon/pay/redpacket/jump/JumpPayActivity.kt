/*
 * Shows a progress dialog and asks the presenter for red packets. It then opens PayActivity with
 * the incoming PayParams and the returned list, and closes itself. A failed or errored request
 * still opens payment, with an empty list. PayActivity's result is forwarded to whoever started
 * this screen.
 */
package com.welreno.ydlcommon.pay.redpacket.jump

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.welreno.ydlcommon.mvp.MVPActivity
import com.welreno.ydlcommon.pay.PayActivity
import com.welreno.ydlcommon.pay.PayParams
import com.welreno.ydlcommon.pay.redpacket.RedPacketBean
import com.welreno.ydlcommon.pay.redpacket.RedPacketPayBean

class JumpPayActivity:MVPActivity<IJumpPayContract.Presenter>(), IJumpPayContract.View {

    override fun layoutResId(): Int {
        return 0
    }

    override fun createPresenter(): IJumpPayContract.Presenter {
        return JumpPayPresenterImpl(this)
    }

    /**
     * Set by getParam from the launch intent. It stays null when the extra is absent, and the
     * callbacks then use a fresh PayParams.
     */
    private var payParams:PayParams?= null

    companion object {
        private const val PARAM = "param"

        fun start(context: Context, payParams: PayParams) {
            val intent = Intent(context, JumpPayActivity::class.java)
            intent.putExtra(PARAM, payParams)
            context.startActivity(intent)
        }

        /**
         * The returned intent can be passed to startActivityForResult, so the caller receives the
         * result forwarded from PayActivity.
         */
        fun newIntent(context: Context, payParams: PayParams): Intent = Intent(context, JumpPayActivity::class.java).putExtra(PARAM,payParams)

    }

    private fun getParam() {
        if(intent ==null){
            this.finish()
        }

        if (intent.hasExtra(PARAM)) {
            payParams = intent.getParcelableExtra(PARAM)
        }
    }

    /**
     * getParam runs before the request so payParams is ready when a callback arrives.
     */
    override fun initDataAndEvent() {
        showProgressDialog()
        getParam()
        supportActionBar?.hide()
        presenter.requestCoupon()

    }

    override fun couponResult(data: ArrayList<RedPacketBean>) {
        dismissProgressDialog()
        if(payParams==null){
            val params = PayParams()
            jumpPay(RedPacketPayBean(params,data))
        }else {
            jumpPay(RedPacketPayBean(payParams!!,data))
        }
    }

    /**
     * Reports RESULT_OK to the caller whatever resultCode came back.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        setResult(Activity.RESULT_OK)
    }

    /**
     * A failed coupon request does not block payment; it goes on with no red packets.
     */
    override fun onFailed(msg: String?) {
        dismissProgressDialog()
        if(payParams==null){
            val params = PayParams()
            jumpPay(RedPacketPayBean(params, arrayListOf()))
        }else {
            jumpPay(RedPacketPayBean(payParams!!, arrayListOf()))
        }
        finish()
    }

    override fun onError(t: Throwable?) {
        dismissProgressDialog()
        if(payParams==null){
            val params = PayParams()
            jumpPay(RedPacketPayBean(params, arrayListOf()))
        }else {
            jumpPay(RedPacketPayBean(payParams!!, arrayListOf()))
        }
        finish()
    }

    /**
     * Finishes right after starting payment, so going back from PayActivity skips this screen; the
     * payment's result goes on to this screen's caller.
     */
    private fun jumpPay(data:RedPacketPayBean) {
        // The forward flag lets PayActivity's setResult reach this screen's caller.
        startActivity(PayActivity.newIntent(this,data).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT))

        finish()
    }
}
