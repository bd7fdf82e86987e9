/*
 * Fetches one page of the call list for a tag over HTTP, sending the page and tag id as strings,
 * and composes the response with RxUtils.resultData.
 */
package com.welreno.phonecall

import com.welreno.phonecall.param.CallListParam
import com.welreno.phonecall.response.CallDoctor
import com.welreno.ydlcommon.http.RxUtils
import io.reactivex.Observable

class PhoneCallItemModel :PhoneCallItemContract.Model{

    override fun getData(tagId: Int, page: Int): Observable<CallDoctor> {
        return PhoneCallDataManager.getHttp().callList(CallListParam(page.toString(),tagId.toString()))
                .compose(RxUtils.resultData())
    }
}
