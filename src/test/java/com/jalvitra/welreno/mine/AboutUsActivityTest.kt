package com.jalvitra.welreno.mine

import android.content.Intent
import android.view.View
import com.jalvitra.welreno.R
import com.welreno.testsupport.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AboutUsActivityTest {

    /** The server's newest version (seed: 1.0.0) is newer than the app's 1.0: the update dot shows. */
    @Test
    fun aNewerVersionOnTheServerShowsTheUpdateDot() {
        MineUser.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), AboutUsActivity::class.java)
        val a = Robolectric.buildActivity(AboutUsActivity::class.java, intent).setup().visible().get()

        MineUser.waitUntil { a.findViewById<View>(R.id.tv_update_point).visibility == View.VISIBLE }
        assertEquals("2", com.google.gson.JsonParser().parse(LocalServer.received("site/cmd").last())
                .asJsonObject["params"].asJsonObject["ostype"].asString)
    }
}
