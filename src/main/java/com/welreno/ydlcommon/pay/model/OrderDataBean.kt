/*
 * Holds the data of the order-placement interface as nested Gson-mapped beans: customer details,
 * contract and schedule URLs, service options, product, doctor and coupon data. Gson fills fields
 * by name, so names like time_plan_url and is_delete must match the JSON keys. Nullable fields
 * stay null when their key is absent, while numeric and boolean fields keep 0 or false.
 */
package com.welreno.ydlcommon.pay.model

import com.google.gson.annotations.SerializedName

//region 下单接口
class OrderDataBean{
    var oName: String? = null   //姓名
    var oPhone: String? = null  //电话
    var oCity: String? = null   //城市
    var oContent: String? = null    //案情描述
    var age: String? = null     //年龄
    var uid: String? = null
    var time_plan_url:String? = null    //时程安排地址
    var contract_url:String? = null     //合同地址
    var services:ServicesBean? = null   //服务项目
    var product:ProductBean? = null     //产品信息
    var doctorInfo: DoctorInfoBean? = null  //服务医生信息
    var coupon_money: String? = null    //优惠券金额
    var coupons:CouponsList? = null
    var EmptyTs:Boolean = false
    class ServicesBean{
        var long:List<String>? = null
        var specs: Map<String, SpecBean>? = null
        var types:List<TypesBean>? =null
        class TypesBean{
            var id:String? = null
            var value:String? = null
        }
        class SpecBean{
            var price:String? = null
            var spec_id:Int = 0
        }
    }
    class ProductBean{
        var id: Long = 0
        var name: String? = null
        var uid = 0
        var status = 0
        var product_price: String? = null
        var origin_price: String? = null
        var is_delete = 0
        var is_package:Int = 0      //duration 内容:5,0:不计次 1：计次
        var package_num:Int = 0     //duration 内容:5,0: 次数
    }
    class DoctorInfoBean{
        var doctorMark: String? = null
        var head: String? = null
        var id: Int = 0
        var name: String? = null
        var uid: Int = 0
    }
    class CouponsList{
        /**
         * The JSON keys "true" and "false" are not usable as Kotlin field names, so they are
         * mapped onto useList and unUseList, which both hold the same element type.
         */
        @SerializedName("true")
        var useList:List<OrderCouponBean>? = null
        @SerializedName("false")
        var unUseList:List<OrderCouponBean>? = null
    }
    class OrderCouponBean{
        var available:CouponBean? = null
        var id:String? = null
        var receiveId:String? = null
    }
}
