/*
 * Confirmation handler for the AxbConfirmDialog in ConnectResponseConsumer. When the user
 * confirms, it builds a tel: URI from the response's dialDetail.phoneNu and starts ACTION_DIAL
 * from the consumer's activity. It keeps the whole response, so the number is read only at click
 * time.
 */
package com.jalvitra.welreno.router

import android.content.Intent
import android.net.Uri
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.av.widget.AxbConfirmDialog
import com.welreno.phonecall.response.ConfideConnectResponse
import com.welreno.ydlcommon.http.BaseAPIResponse

internal class DialEnsureListener(private val consumer: ConnectResponseConsumer<*>, private val response: BaseAPIResponse<ConfideConnectResponse>) : AxbConfirmDialog.OnClickEnsureListener {

    override fun onClickEnsure() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 970, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any>(), this, changeQuickRedirect, false, 970, arrayOf(), Void.TYPE)
            return
        }
        // A missing phoneNu becomes 0, which gives the URI "tel:0". A number N gives "tel:N".
        val uri = Uri.parse("tel:" + (response.data?.dialDetail?.phoneNu ?: 0))//跳转到拨号界面，同时传递电话号码
        val phoneIntent = Intent(Intent.ACTION_DIAL, uri)
        consumer.activity!!.startActivity(phoneIntent)
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
