/*
 * Carries a single read-only money value as a String.
 */
package com.welreno.tests.home.event

class UpdateCouponMoneyEvent(val money: String)
