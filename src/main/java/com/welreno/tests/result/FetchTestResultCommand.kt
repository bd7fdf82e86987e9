/*
 * Request command that carries a test id as text for the result fetch.
 */
package com.welreno.tests.result

import com.welreno.ydlcommon.http.BaseCommand

data class FetchTestResultCommand(@JvmField val id: String) : BaseCommand()
