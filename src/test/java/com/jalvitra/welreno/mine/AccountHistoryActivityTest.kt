/*
 * Drives the wallet history screen against the local server. A user with a balance of 42 and 21
 * fund records is signed in, and the list is read through whichever adapter it holds. A load-more
 * call must then append the one record the first page left out.
 */
package com.jalvitra.welreno.mine

import android.content.Intent
import android.widget.HeaderViewListAdapter
import android.widget.ListView
import android.widget.TextView
import com.jalvitra.welreno.R
import com.welreno.testsupport.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AccountHistoryActivityTest {

    /** The fund records newest first, twenty a page; loading more brings the next page. */
    @Test
    fun balanceAndFundHistoryArePaged() {
        val uid = MineUser.signIn(balance = 42)
        // The titles run 收入1 to 收入21 in insert order. Row 0 holds the balance, so a page of twenty
        // funds makes 21 rows, and the single leftover fund makes 22.
        for (i in 1..21) LocalServer.add("""{"table":"funds","uid":"$uid","money":"$i","title":"收入$i","create_time":"2026-12-01 10:00"}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), AccountHistoryActivity::class.java)
        val a = Robolectric.buildActivity(AccountHistoryActivity::class.java, intent).setup().visible().get()
        val list = a.findViewById<ListView>(R.id.lv_content)
        // This is a lambda, so each check re-reads the adapter the list holds at that moment.
        val rows = { (list.adapter as? HeaderViewListAdapter)?.wrappedAdapter ?: list.adapter }   // the load-more footer wraps it

        MineUser.waitUntil { rows().count == 21 }
        // The integer balance of 42 is expected with two decimals, as "42.00".
        MineUser.waitUntil { rows().getView(0, null, list).findViewById<TextView>(R.id.tv_balance).text.toString() == "42.00" }
        assertEquals("收入21", rows().getView(1, null, list).findViewById<TextView>(R.id.tv_type).text.toString())
        // The load-more call takes a null argument here; only the row count afterwards is checked.
        a.onLoadMore(null)
        MineUser.waitUntil { rows().count == 22 }
        assertEquals("收入1", rows().getView(21, null, list).findViewById<TextView>(R.id.tv_type).text.toString())
    }
}
