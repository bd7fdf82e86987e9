package com.obtenia.pushserver.pushagent

import com.obtenia.pushserver.pushagent.network.pack.RegisterEventBean
import com.welreno.testsupport.LocalServer
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Page-view tracking: the agent registers with the data centre, then reports a page view, both
 * over its TCP link (here to the push stand-in, where LocalServer points it).
 */
@RunWith(RobolectricTestRunner::class)
class YdlPushAgentTest {

    @Before
    fun pointAtStandIn() {
        LocalServer.start()
    }

    @Test
    fun registersThenSendsThePageView() {
        val bean = RegisterEventBean()
        bean.appId = "com.jalvitra.welreno"
        bean.uid = "7"
        YdlPushAgent.init(bean, false)

        YdlPushAgent.sendPvEvent("TestPage")

        // register (0x1f = 31) carries the bean; the page view (0x79 = 121) names the page. The
        // agent sends each pack from its own thread, so they may come in either order.
        val registered = { p: String -> p.contains("\"protocol\":31") && p.contains("com.jalvitra.welreno") }
        val viewed = { p: String -> p.contains("\"protocol\":121") && p.contains("TestPage") && p.contains("pv") }
        val deadline = System.currentTimeMillis() + 10_000
        var packs = LocalServer.receivedPush()
        while (!(packs.any(registered) && packs.any(viewed)) && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            packs = LocalServer.receivedPush()
        }
        assertTrue(packs.toString(), packs.any(registered))
        assertTrue(packs.toString(), packs.any(viewed))
    }
}
