package com.welreno.user

import android.os.Looper
import com.welreno.router.RouterManager
import com.welreno.user.route.UserRouterImp
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The user's "yes" to what the login screens ask for, the router the app registered, and a wait. */
object AppStart {
    fun start(): UserRouterImp {
        shadowOf(RuntimeEnvironment.application).grantPermissions(android.Manifest.permission.READ_PHONE_STATE)
        return RouterManager.getUserRouter() as UserRouterImp
    }

    fun <T> waitFor(get: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }
}
