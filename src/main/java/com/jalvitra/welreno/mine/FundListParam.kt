/*
 * Pairs an Int fund with a page that is carried as a String.
 */
package com.jalvitra.welreno.mine

data class FundListParam(val fund: Int,
                         val page: String
)
