package com.welreno.dynamic.thank

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.welreno.dynamic.DynamicTestSupport.start
import com.welreno.dynamic.DynamicTestSupport.waitUntil
import com.welreno.dynamic.R
import com.welreno.testsupport.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ThankActivityTest {

    @Test
    fun aThankYouWithWordsIsStored() {
        start("阿云")
        val intent = Intent(RuntimeEnvironment.getApplication(), ThankActivity::class.java).putExtra("answerId", 1)
        val a = Robolectric.buildActivity(ThankActivity::class.java, intent).setup().get()
        waitUntil { LocalServer.received("ask/zan").isNotEmpty() }
        waitUntil { a.findViewById<View>(R.id.rcb_msg_submit) != null }
        a.findViewById<EditText>(R.id.et_msg).setText("谢谢你的回答")
        a.findViewById<View>(R.id.rcb_msg_submit).performClick()
        waitUntil { LocalServer.table("thanks").contains("谢谢你的回答") }
    }
}
