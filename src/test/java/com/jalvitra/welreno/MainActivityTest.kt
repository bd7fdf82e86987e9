package com.jalvitra.welreno

import android.content.Intent
import android.os.Bundle
import com.welreno.testsupport.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun setUp() {
        LocalServer.start()
    }

    private fun shownPage(main: MainActivity) =
        main.supportFragmentManager.fragments.filter { it.isAdded && !it.isHidden }.map { it.tag }

    @Test
    fun switchingTabsShowsEachTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        for ((tab, id) in listOf(1 to R.id.main_tab_trends, 2 to R.id.main_tab_course, 4 to R.id.main_tab_mine, 0 to R.id.main_tab_home)) {
            main.findViewById<android.view.View>(id).performClick()
            assertEquals(listOf("main_tab_$tab"), shownPage(main))
            assertTrue(main.findViewById<android.view.View>(id).isSelected)
        }
    }

    @Test
    fun aPushOpensItsTab() {
        val app = RuntimeEnvironment.getApplication()
        val push = Intent(app, MainActivity::class.java).putExtra("bundle", Bundle().apply { putInt("tab", 2) })
        val main = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        assertEquals(listOf("main_tab_2"), shownPage(main))
    }
}
