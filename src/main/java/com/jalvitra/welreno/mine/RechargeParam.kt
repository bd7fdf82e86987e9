/*
 * Carries a recharge amount as a string, with data-class value equality.
 */
package com.jalvitra.welreno.mine

data class RechargeParam(
        val money: String
) {
}
