/*
 * Holds one shared AppRamImpl, built lazily when instance is first read; the class itself keeps no
 * data.
 */
package com.jalvitra.welreno.data

/**
 * 描述： 内存缓存
 *
 */
class AppRamImpl
/**
 * 禁止直接调用无参数的私有构造器
 */
private constructor() : AppRam {
    private object Holder {
        val INSTANCE: AppRamImpl = AppRamImpl()
    }

    companion object {
        val instance: com.jalvitra.welreno.data.AppRamImpl
            get() {
                return AppRamImpl.Holder.INSTANCE
            }
    }
}
