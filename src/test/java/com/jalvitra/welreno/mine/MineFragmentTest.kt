/*
 * Opens MainActivity on its mine tab and clicks each row in turn, comparing the started activity
 * with the one listed for that row. A signed-in user gets every listed screen. A guest gets the
 * login screen for every row except help and environment. Each click consumes the next started
 * intent, so the rows are checked in list order.
 */
package com.jalvitra.welreno.mine

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.jalvitra.welreno.AppConstants
import com.jalvitra.welreno.MainActivity
import com.jalvitra.welreno.R
import com.jalvitra.welreno.redpacket.MyRedPacketActivity
import com.welreno.course.courseNew.mine.MyCourseActivity
import com.welreno.dynamic.activity.MyTrendsActivity
import com.welreno.router.RouterManager
import com.welreno.testsupport.LocalServer
import com.welreno.user.ui.login.RegisterAndLoginActivity
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.NewH5Activity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The mine tab of the main screen: its header and rows open the user's screens, or the login for a guest. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {

    @Before
    fun setUp() {
        // Starts the local server before each test, so signIn and the screens' requests have
        // somewhere to go.
        LocalServer.start()
    }

    /**
     * Pairs each row id with the activity a signed-in user's click should start; the guest test
     * reuses the same list.
     */
    private val rows = listOf(R.id.ll_mine_head to PersonalInfoActivity::class.java, R.id.jtv_wallet to AccountHistoryActivity::class.java,
            R.id.jtv_redpacket to MyRedPacketActivity::class.java, R.id.jtv_order to NewH5Activity::class.java,
            R.id.jtv_course to MyCourseActivity::class.java, R.id.jtv_trends to MyTrendsActivity::class.java,
            R.id.jtv_setting to AccountSettingActivity::class.java, R.id.jtv_help to HelpActivity::class.java,
            R.id.jtv_environment to ChangeEnvironmentActivity::class.java)

    private fun mineTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        // Clicking the tab button shows the mine fragment whose rows are clicked below.
        main.findViewById<View>(R.id.main_tab_mine).performClick()
        return main
    }

    /** The screen each row started. */
    private fun opened(main: MainActivity, row: Int): Intent {
        main.findViewById<View>(row).performClick()
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun eachRowOpensItsScreen() {
        MineUser.signIn()
        val main = mineTab()
        // The header shows the nickname set by signIn.
        assertEquals("钱包用户", main.findViewById<TextView>(R.id.tv_mine_name).text.toString())
        for ((row, screen) in rows) {
            val intent = opened(main, row)
            assertEquals(screen.name, intent.component!!.className)
            // The order row opens the generic H5 screen, so its target is also checked through the
            // H5Params url.
            if (row == R.id.jtv_order) assertEquals(AppConstants.MY_ORDER, (intent.getSerializableExtra(NewH5Activity.PARAMS) as H5Params).url)
        }
    }

    @Test
    fun aGuestIsSentToTheLoginSaveForHelpAndEnvironment() {
        // Clearing the user info leaves no signed-in user, so the header shows the login prompt.
        RouterManager.getUserRouter()!!.clearUserInfo()
        val main = mineTab()
        assertEquals("登录/注册", main.findViewById<TextView>(R.id.tv_mine_name).text.toString())
        for ((row, screen) in rows) {
            // Only help and environment open without a login.
            val expected = if (row == R.id.jtv_help || row == R.id.jtv_environment) screen else RegisterAndLoginActivity::class.java
            assertEquals(expected.name, opened(main, row).component!!.className)
        }
    }
}
