/*
 * Mutable holder nesting expert info with dial fields, all starting null.
 */
package com.welreno.av.bean

class DialDetail {
    var agoraExpertInfo: ExpertInfoBean? = null
    var callConnectType: Int? = null
    var dialReason: String? = null
    var dialStatus: Int? = null
    var phoneNu: String? = null
}
