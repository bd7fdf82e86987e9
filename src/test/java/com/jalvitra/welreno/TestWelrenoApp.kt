package com.jalvitra.welreno

import com.welreno.testsupport.LocalServer

/**
 * The host's part for the tests and the start command: Robolectric creates this class in place of the
 * manifest's WelrenoApp (its "Test" + application name rule). Before the app's own onCreate runs, the
 * stand-in servers are started and the app is pointed at them, so its first request and its push agent's
 * connection already go to 127.0.0.1.
 */
class TestWelrenoApp : WelrenoApp() {

    override fun onCreate() {
        LocalServer.start()
        super.onCreate()
    }
}
