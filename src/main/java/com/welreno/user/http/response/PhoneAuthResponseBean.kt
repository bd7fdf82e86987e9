/*
 * Carries requestId, code, message and a VendorConfig list, all declared as reassignable vars.
 */
package com.welreno.user.http.response

import com.alicom.phonenumberauthsdk.gatewayauth.model.VendorConfig

data class PhoneAuthResponseBean(var requestId: String,var code: String,var message: String,
                                 var vendorConfigDTOs: List<VendorConfig> )
