/*
 * Wraps one test_items_id string as a BaseCommand, exposed as a public Java field.
 */
package com.welreno.tests.detail.model

import com.welreno.ydlcommon.http.BaseCommand

data class TestAddOrderParam(
    @JvmField var test_items_id: String
) : BaseCommand()
