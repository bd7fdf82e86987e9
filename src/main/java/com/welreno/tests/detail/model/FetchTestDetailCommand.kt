/*
 * Wraps one id string as a BaseCommand; @JvmField exposes it as a public Java field.
 */
package com.welreno.tests.detail.model

import com.welreno.ydlcommon.http.BaseCommand

data class FetchTestDetailCommand(
    @JvmField var id: String
) : BaseCommand()
