/*
 * Covers the withdrawal-account chooser reached from the withdraw screen. open signs in a user
 * with two Alipay accounts, 甲 as default and 乙 not, then starts WithDrawActivity through its start
 * method. It waits for the default account to show and opens the chooser for a result, returning
 * the chooser and that request intent so a test can hand a result back. menu drives the long-press
 * dialog, and account reads one server row by name.
 */
package com.jalvitra.welreno.mine

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.jalvitra.welreno.R
import com.welreno.testsupport.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The withdrawal accounts, chosen from the withdraw screen: make another the default, edit, delete. */
@RunWith(RobolectricTestRunner::class)
class ChooseAccountActivityTest {
    /**
     * Set by open; account() filters the server rows by this uid.
     */
    private lateinit var uid: String
    /**
     * Kept so tests can deliver the chooser's result to it and read the account it shows.
     */
    private lateinit var withdraw: WithDrawActivity

    private fun open(): Pair<ChooseAccountActivity, Intent> {
        uid = MineUser.signIn()
        LocalServer.add("""{"table":"withdraw_accounts","uid":"$uid","type":1,"account":"a$uid@alipay.example","cashName":"甲","isDefault":1}""")
        LocalServer.add("""{"table":"withdraw_accounts","uid":"$uid","type":1,"account":"b$uid@alipay.example","cashName":"乙","isDefault":0}""")
        // A bare Activity, used only to capture the intent that WithDrawActivity.start builds.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WithDrawActivity.start(host, "100.00")
        withdraw = Robolectric.buildActivity(WithDrawActivity::class.java, shadowOf(host).nextStartedActivity).setup().visible().get()
        // The chooser is opened only once 甲's account shows on the withdraw screen.
        MineUser.waitUntil { withdraw.findViewById<TextView>(R.id.tv_account_num).text.startsWith("a$uid") }
        withdraw.findViewById<View>(R.id.ll_choose).performClick()
        val intent = shadowOf(withdraw).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(ChooseAccountActivity::class.java, intent).setup().visible().get() to intent
    }

    /**
     * single fails unless exactly one row of this user has that cashName.
     */
    private fun account(who: String) = MineUser.rows("withdraw_accounts", uid).single { it["cashName"].asString == who }

    /** Long press, then the menu's entry (编辑 0, 删除 1). */
    private fun menu(choose: ChooseAccountActivity, position: Int, entry: Int) {
        val list = choose.findViewById<ListView>(R.id.lv_content)
        // Calls the long-click listener directly, passing a null view and the list position; this
        // shows the menu dialog read next.
        list.onItemLongClickListener.onItemLongClick(list, null, position, 0)
        val rv = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.dialog_list_rcv)
        // The dialog's RecyclerView has no view holders until it is measured and laid out. Without
        // this step, findViewHolderForAdapterPosition would return null and the !! would throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        rv.findViewHolderForAdapterPosition(entry)!!.itemView.performClick()
    }

    @Test
    fun anotherChosenAccountBecomesTheDefault() {
        val (choose, intent) = open()
        val list = choose.findViewById<ListView>(R.id.lv_content)
        // Position 1 is 乙, the second account added.
        list.performItemClick(null, 1, 0)
        choose.onBackPressed()
        // Hands RESULT_OK back to the withdraw screen. The server is then expected to make 乙 the
        // default, and the withdraw screen to show 乙's account.
        shadowOf(withdraw).receiveResult(intent, Activity.RESULT_OK, Intent())

        MineUser.waitUntil { account("乙")["isDefault"].asInt == 1 }
        assertEquals(0, account("甲")["isDefault"].asInt)
        assertTrue(withdraw.findViewById<TextView>(R.id.tv_account_num).text.startsWith("b$uid"))
    }

    @Test
    fun anAccountIsEditedAndAnotherDeleted() {
        val (choose, _) = open()
        menu(choose, 0, 0)
        val edit = Robolectric.buildActivity(EditAccountActivity::class.java, shadowOf(choose).nextStartedActivityForResult.intent).setup().get()
        // The account stays the same while the name changes to 甲改, so account("甲改") finds the
        // edited row.
        edit.findViewById<EditText>(R.id.et_account).setText("a$uid@alipay.example")
        edit.findViewById<EditText>(R.id.et_name).setText("甲改")
        edit.findViewById<View>(R.id.btn_ensure).performClick()
        MineUser.waitUntil { edit.isFinishing }
        assertEquals("编辑帐号成功", ShadowToast.getTextOfLatestToast())
        assertEquals("a$uid@alipay.example", account("甲改")["account"].asString)

        // Entry 1 deletes the account at position 1, which is 乙, leaving one of the two rows.
        menu(choose, 1, 1)
        MineUser.waitUntil { ShadowToast.getTextOfLatestToast() == "帐号删除成功" }   // the app's answer, once the server's came back
        assertEquals(1, MineUser.rows("withdraw_accounts", uid).size)
    }

    /** Every account deleted, one added from here ("添加提现帐号") is listed. */
    @Test
    fun anAccountAddedAfterDeletingAllIsListed() {
        val (choose, _) = open()
        val list = choose.findViewById<ListView>(R.id.lv_content)
        // Deletes the last row on each pass: position 1 leaves one row, then position 0 leaves
        // none. Each pass waits for the adapter count before going on.
        for (left in 1 downTo 0) {
            menu(choose, left, 1)
            MineUser.waitUntil { list.adapter.count == left }
        }
        choose.findViewById<View>(R.id.btn_add).performClick()
        val request = shadowOf(choose).nextStartedActivityForResult.intent
        val add = Robolectric.buildActivity(AddAccountActivity::class.java, request).setup().visible().get()
        add.findViewById<EditText>(R.id.et_account).setText("c$uid@alipay.example")
        add.findViewById<EditText>(R.id.et_name).setText("丙")
        add.findViewById<View>(R.id.btn_ensure).performClick()
        MineUser.waitUntil { add.isFinishing }
        // The chooser gets RESULT_OK for its add request; its list is then expected to show the
        // added account.
        shadowOf(choose).receiveResult(request, Activity.RESULT_OK, Intent())

        // Laying out the list makes it create its child views, so childCount can be checked.
        list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.childCount)
        assertTrue(list.getChildAt(0).findViewById<TextView>(R.id.tv_info).text.startsWith("c$uid"))
    }
}
