/*
 * Immutable holder of six strings; even money and succ are kept as text.
 */
package com.welreno.tests.detail.model.bean

data class TestAddOrder(
        val payId: String,
        val orderId: String,
        val money: String,
        val title: String,
        val uid: String,
        val succ: String
)
