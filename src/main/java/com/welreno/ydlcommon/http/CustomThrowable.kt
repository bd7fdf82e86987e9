package com.welreno.ydlcommon.http

/**
 * An error whose message is shown to the user as it is.
 */
class CustomThrowable(message: String?) : Throwable(message)
