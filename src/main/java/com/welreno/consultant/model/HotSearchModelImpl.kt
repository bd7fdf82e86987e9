/*
 * Gives the contract's Model layer hot-search data by taking the shared HTTP client's response and
 * unwrapping it with RxUtils.resultJavaData into a HotSearchBean stream.
 */
package com.welreno.consultant.model

import com.welreno.consultant.bean.HotSearchBean
import com.welreno.consultant.contract.IHotSearchContract
import com.welreno.consultant.http.hotsearch.HotSearchDataManager
import com.welreno.ydlcommon.http.RxUtils
import io.reactivex.Observable

class HotSearchModelImpl : IHotSearchContract.Model {
  override fun searchData(): Observable<HotSearchBean> {
    return HotSearchDataManager.http.searchData()
        .compose(RxUtils.resultJavaData())
  }
}
