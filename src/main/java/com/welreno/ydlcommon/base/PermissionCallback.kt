package com.welreno.ydlcommon.base

/**
 * The answer to a permission request.
 */
interface PermissionCallback {
    fun onGranted()

    fun onDenied()
}
