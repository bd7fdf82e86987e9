package com.welreno.ydlcommon.base

/**
 * What a module's server access is.
 */
interface BaseHttp
