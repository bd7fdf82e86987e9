package com.welreno.phonecall.response

import com.welreno.phonecall.bean.ExpertInfoBean

/**
 * 拨号详细信息
 */
class DialDetail {

    /**
     * Every field starts null, so callers must handle any value left unset.
     */
    var phoneNu: String? = null

    /**
     * 拨号原因
     */
    var dialReason: String? = null

    /**
     * 拨号状态 0回拨失败 ，1回拨中，2回拨成功，3回拨结束 , 4已过期 , 5未认证 , 6未连接
     */
    var dialStatus: Int? = null

    /**
     * 专家信息
     */
    var agoraExpertInfo: ExpertInfoBean? = null

    /**
     * 回拨类型 0表示免费 ，1表示付费
     */
    var callConnectType: Int? = null

}
