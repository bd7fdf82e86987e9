package com.welreno.ydlcommon.http

/**
 * The server answered with a failure code; the message is the server's.
 */
class ApiThrowable(message: String?) : Throwable(message)
