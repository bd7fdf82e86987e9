/*
 * Creates the WeChat API in onCreate and passes each incoming intent, first or new, to
 * handleIntent, which calls back onReq or onResp. The activity shows nothing of its own and
 * finishes after any response.
 */
package com.jalvitra.welreno.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.obtenia.ydl_pay.bean.WeiXinPayStatusEvent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.welreno.ydlcommon.pay.PayStatus
import com.welreno.ydlcommon.pay.WXPayEvent
import com.welreno.ydlcommon.pay.YdlWXAPIFactory
import de.greenrobot.event.EventBus

/**
 * WeChat returns a payment's outcome to this activity (`<package>.wxapi.WXPayEntryActivity`); it hands the
 * outcome on to the waiting payers: [WXPayEvent] for RxPay, [WeiXinPayStatusEvent] for the common pay sheet.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = YdlWXAPIFactory.createWXAPI()
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent current with the latest delivery before that intent is
        // handled.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    /**
     * Only pay responses are forwarded. Success means errCode ERR_OK and any other code counts as
     * failure; only the pay-sheet event gets the error text. Every response type, pay or not,
     * finishes the activity.
     */
    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val success = resp.errCode == BaseResp.ErrCode.ERR_OK
            EventBus.getDefault().post(WXPayEvent(PayStatus(success)))
            EventBus.getDefault().post(WeiXinPayStatusEvent(success, if (success) null else resp.errStr))
        }
        finish()
    }
}
