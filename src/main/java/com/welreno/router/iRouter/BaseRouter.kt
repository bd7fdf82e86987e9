package com.welreno.router.iRouter

/**
 * What every module router is, so RouterManager can hold them in one map.
 */
interface BaseRouter
