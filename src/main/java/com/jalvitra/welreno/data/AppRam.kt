package com.jalvitra.welreno.data

/**
 * 描述： 内存缓存
 */
interface AppRam
