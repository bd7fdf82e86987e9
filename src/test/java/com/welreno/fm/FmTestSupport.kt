package com.welreno.fm

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the condition holds (the app's requests answer on other threads). */
fun waitFor(what: String, cond: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!cond()) {
        if (System.currentTimeMillis() > deadline) throw AssertionError("timed out: $what")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
