package com.welreno.phonecall.response

import com.welreno.phonecall.bean.ExpertInfoBean

//拨号返回信息
data class Connect(
        val available: String,
        val coupon_money: String,
        val call_id: String,
        val relation_id: String,
        val needRecharge : String,
        val onePhone : String,
        var expertInfo : ExpertInfoBean,
        val type : Int
){}
