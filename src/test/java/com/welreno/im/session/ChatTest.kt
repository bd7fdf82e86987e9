/*
 * Runs the one-to-one and team chat screens end to end. Chats are opened through IMUtil.startChat
 * or the routers, incoming messages are pushed through NimCloud, and results are checked in the
 * screens' shown texts, in the NIM message history and in LocalServer's tables and requests.
 * Robolectric only records started intents, so each step builds the next activity from the intent
 * the previous one started. Each test signs in, or clears the user, before anything else.
 */
package com.welreno.im.session

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import com.alibaba.fastjson.JSONObject
import com.jalvitra.welreno.MainActivity
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.netease.nim.uikit.session.activity.P2PMessageActivity
import com.netease.nim.uikit.session.activity.TeamMessageActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.standin.NimCloud
import com.welreno.dynamic.activity.TrendsReplyInfoActivity
import com.welreno.im.IMUtil
import com.jalvitra.welreno.mine.FeedBackActivity
import com.jalvitra.welreno.mine.MineUser
import com.jalvitra.welreno.redpacket.ReceiveRedPacketActivity
import com.jalvitra.welreno.redpacket.SendRedPacketActivity
import com.welreno.ydlcommon.pay.PayActivity
import android.widget.TextView
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.user.ui.login.RegisterAndLoginActivity
import com.welreno.im.ImTestUser
import com.welreno.im.ImTestUser.clickable
import com.welreno.im.ImTestUser.shown
import com.welreno.im.R
import com.welreno.im.session.extension.CustomAttachParser
import com.welreno.im.session.extension.CustomAttachmentTest
import com.welreno.im.session.extension.CustomAttachmentType
import com.welreno.router.RouterManager
import com.welreno.testsupport.LocalServer
import com.welreno.router.im.IMRequestCallback
import com.welreno.user.AppStart.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Chats with the expert 301 (李青, a "doctors" row of the local server), over the NIM stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    /**
     * Builds and fully sets up a fresh main screen on every call.
     */
    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Reads up to 100 messages of a session from the NIM message service in a blocking call; the
     * tests take its last element as the latest message.
     */
    private fun history(id: String, type: SessionTypeEnum = SessionTypeEnum.P2P) =
            NIMClient.getService(MsgService::class.java).queryMessageListBlock(id, type, 100)

    /** Opens the chat with 301 as the app does it (IMUtil.startChat) and returns the chat screen. */
    private fun openChat(): P2PMessageActivity {
        val main = main()
        // startChat may end without starting a chat (a guest gets the login, an unknown uid a
        // toast), so the started intent is waited for, and its class is asserted before it is
        // built.
        IMUtil.startChat(main, "301", 3, 0, null)
        val intent = waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(P2PMessageActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(P2PMessageActivity::class.java, intent).setup().get()
    }

    @Test
    fun textIsSentAndTheExpertsReplyAndCardShow() {
        ImTestUser.signIn()
        val chat = openChat()
        assertTrue("李青" in shown(chat))

        chat.findViewById<EditText>(R.id.editTextMessage).setText("你好，我想咨询")
        chat.findViewById<View>(R.id.buttonSendMessage).performClick()
        waitFor { if ("你好，我想咨询" in shown(chat)) true else null }
        // The sent message is the last one in the history with 301 and must have reached success;
        // the input box must be cleared after sending.
        val sent = history("301").last()
        assertEquals(MsgStatusEnum.success, sent.status)
        assertEquals("", chat.findViewById<EditText>(R.id.editTextMessage).text.toString())

        NimCloud.get().receiveText("301", "您好，请讲")
        waitFor { if ("您好，请讲" in shown(chat)) true else null }
        // A test-result card packed by CustomAttachParser under the TEST type and pushed as if 301
        // sent it; both its title and the message text 测试题 must show.
        val card = JSONObject().apply { put("flag", 1); put("title", "焦虑自评"); put("img", ""); put("url", ""); put("id", 7); put("share_url", "") }
        NimCloud.get().receiveCustom("301", "301", SessionTypeEnum.P2P, "测试题", CustomAttachParser.packData(CustomAttachmentType.TEST, card))
        waitFor { if ("焦虑自评" in shown(chat) && "测试题" in shown(chat)) true else null }
    }

    @Test
    fun theEvaluateCardAsksForAnEvaluationAndOpensTheOrdersPage() {
        ImTestUser.signIn()
        val chat = openChat()
        // The evaluate card carries a user url and an order id; tapping 去评价 must open an H5 page
        // at the user url with ?orderid=55 appended, so 55 comes from the card.
        val card = JSONObject().apply { put("user_url", "http://127.0.0.1:9/h5/evaluate"); put("doc_url", ""); put("orderid", "55") }
        NimCloud.get().receiveCustom("301", "301", SessionTypeEnum.P2P, "评价", CustomAttachParser.packData(CustomAttachmentType.EVALUATE, card))
        // clickable gives null until the 去评价 button exists, so the tap waits for the card to be on
        // screen.
        waitFor { clickable(chat.window.decorView.also { shown(chat) }, "去评价") }.performClick()
        assertTrue(shown(chat).containsAll(listOf("本次咨询已结束", "请为咨询师做个评价")))
        assertEquals("http://127.0.0.1:9/h5/evaluate?orderid=55", page(waitFor { shadowOf(chat).nextStartedActivity }))
    }

    @Test
    fun thePhotoActionSendsThePickedImage() {
        ImTestUser.signIn()
        val chat = openChat()
        chat.findViewById<View>(R.id.buttonMoreFuntionInText).performClick()
        clickable(chat.window.decorView, chat.getString(R.string.input_panel_photo))!!.performClick()
        // The photo entry starts an image picker for a result; the test writes an 8×8 PNG to the
        // cache dir and hands it back as the picker's result items.
        val pick = shadowOf(chat).nextStartedActivityForResult
        val file = File(chat.cacheDir, "photo.png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val item = ImageItem().apply { path = file.path; name = file.name }
        shadowOf(chat).receiveResult(pick.intent, ImagePicker.RESULT_CODE_ITEMS,
                Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, arrayListOf(item)))
        // The picked file must become an image message in the history with 301 that was sent
        // successfully, and a thumbnail view must appear in the chat.
        val image = waitFor { history("301").lastOrNull { it.msgType == MsgTypeEnum.image } }
        assertEquals(MsgStatusEnum.success, image.status)
        waitFor { chat.findViewById<View>(R.id.message_item_thumb_thumbnail) }
    }

    /** Taps [label] in the chat's "more" panel and returns what it started. */
    private fun action(chat: P2PMessageActivity, label: String): Intent {
        chat.findViewById<View>(R.id.buttonMoreFuntionInText).performClick()
        clickable(chat.window.decorView, label)!!.performClick()
        return waitFor { shadowOf(chat).nextStartedActivity }
    }

    /**
     * The H5 screen's url travels inside a serialized H5Params extra; the cast throws for an
     * intent without it.
     */
    private fun page(intent: Intent) = (intent.getSerializableExtra(NewH5Activity.PARAMS) as H5Params).url

    @Test
    fun helpOpensTheFeedbackScreen() {
        ImTestUser.signIn()
        assertEquals(FeedBackActivity::class.java.name, action(openChat(), "帮助").component!!.className)
    }

    @Test
    fun orderShowsTheExpertsOrdersPage() {
        ImTestUser.signIn()
        // The orders page url must end with the expert's uid, 301.
        assertTrue(page(action(openChat(), "订单")).endsWith("h5/orders?uid=301"))
    }

    @Test
    fun theAudioCallIsHandedToTheCallPage() {
        ImTestUser.signIn()
        val intent = action(openChat(), "语音通话")
        assertEquals(NewH5Activity::class.java.name, intent.component!!.className)
        assertTrue(page(intent).endsWith("h5/call?uid=301"))
    }

    /** "红包" opens the red packet screen for the expert; its order is paid from the balance, the screen closes, and the
     * packet the servers send then shows in the chat and opens. */
    @Test
    fun aRedPacketIsSentToTheExpertFromTheBalanceAndShowsInTheChat() {
        // Seeds a user with balance 100 and signs in by that phone; add returns the stored row as
        // JSON, and its id is the uid used to read the order and balance back.
        val uid = JSONObject.parseObject(LocalServer.add("""{"table":"users","phone":"13900000311","countryCode":"0086","password":"abc123","name":"小红","balance":100,"userType":1}""")).getString("id")
        ImTestUser.signIn("13900000311")
        val chat = openChat()
        val send = Robolectric.buildActivity(SendRedPacketActivity::class.java, action(chat, "红包")).setup().get()
        send.findViewById<View>(com.jalvitra.welreno.R.id.rcb_next).performClick() // 2元, the first amount
        // the chat started this screen for a result too: taken off first, then the pay screen comes
        val started = waitFor { shadowOf(send).nextStartedActivityForResult?.takeIf { it.intent.component!!.className == PayActivity::class.java.name } }
        val pay = Robolectric.buildActivity(PayActivity::class.java, started.intent).setup().get()
        // The pay screen is ready once the rest to pay reads 0.00, the 2元 being paid from the
        // balance.
        waitFor { if (pay.findViewById<TextView>(com.welreno.ydlcommon.R.id.tvRestPay).text == "0.00") true else null }
        pay.findViewById<View>(com.welreno.ydlcommon.R.id.rcb_pay).performClick()
        waitFor { if (pay.isFinishing) true else null }
        // The pay screen's result code and intent are delivered to the red packet screen by hand,
        // since the two activities were built separately; the send screen must then be finishing.
        shadowOf(send).receiveResult(started.intent, shadowOf(pay).resultCode, shadowOf(pay).resultIntent)

        assertTrue(send.isFinishing)
        // Exactly one order must exist for the new user, a paid bonus for 301, and the balance
        // must go from 100 to 98.0.
        val order = MineUser.rows("orders", uid).single()
        assertEquals(listOf("bonus", "301", "paid"), listOf("kind", "item_id", "status").map { order[it].asString })
        assertEquals(98.0, MineUser.user(uid)["balance"].asDouble, 0.001)

        // The packet then shows in the chat with its greeting; tapping it must open
        // ReceiveRedPacketActivity with the sender's name and the 2元 amount.
        waitFor { clickable(chat.window.decorView.also { shown(chat) }, "一点心意，请笑纳!") }.performClick()
        val intent = waitFor { shadowOf(chat).nextStartedActivity?.takeIf { it.component!!.className == ReceiveRedPacketActivity::class.java.name } }
        assertTrue(shown(Robolectric.buildActivity(ReceiveRedPacketActivity::class.java, intent).setup().get()).containsAll(listOf("小红 的红包", "红包金额2元，等待对方领取")))
    }

    @Test
    fun anotherPartSendsATestResultIntoTheChat() {
        ImTestUser.signIn()
        var sent = false
        // Sends through the IM router as any other part of the app would; only onSuccess sets the
        // flag, so a failure never ends the wait.
        RouterManager.getImRouter().sendTestResultMessage("301", "我的测试结果", "抑郁测试结果", "", "", 9, "", object : IMRequestCallback<Void> {
            override fun onSuccess(data: Void?) { sent = true }
            override fun onFailed(code: Int) {}
            override fun onException(throwable: Throwable?) {}
        })
        waitFor { if (sent) true else null }
        // The stored message must be the last one with 301 and carry a CustomAttachmentTest; the
        // chat opened afterwards must show its title.
        assertTrue(history("301").last().attachment is CustomAttachmentTest)
        val chat = openChat()
        waitFor { if ("抑郁测试结果" in shown(chat)) true else null }
    }

    @Test
    fun chatOnAReplyToATrendOpensTheChatWithTheReplier() {
        ImTestUser.signIn()
        // Seeds a comment by 301 on trend 3 and opens its reply screen through the dynamic router;
        // its chat button must open a chat with 李青, from which a text is sent to 301.
        val cid = JSONObject.parseObject(LocalServer.add("""{"table":"comments","trend_id":3,"uid":301,"content":"可以聊聊","reply_to":"","to_name":"","praise":0}""")).getString("id")
        val intent = RouterManager.getDynamicRouter()!!.replyInfoIntent(main(), cid, "3")
        val reply = Robolectric.buildActivity(TrendsReplyInfoActivity::class.java, intent).setup().get()
        waitFor { if ("可以聊聊" in shown(reply)) true else null }
        reply.findViewById<View>(com.welreno.dynamic.R.id.text_chat).performClick()
        val start = waitFor { shadowOf(reply).nextStartedActivity }
        val chat = Robolectric.buildActivity(P2PMessageActivity::class.java, start).setup().get()
        assertTrue("李青" in shown(chat))
        chat.findViewById<EditText>(R.id.editTextMessage).setText("看到你的回复")
        chat.findViewById<View>(R.id.buttonSendMessage).performClick()
        waitFor { history("301").lastOrNull { it.content == "看到你的回复" } }
    }

    @Test
    fun aTeamSessionOpensWithTheTeamsName() {
        ImTestUser.signIn()
        NimCloud.get().addTeam("t900", "情绪互助小组", "")
        val main = main()
        // Starts the team session with a more-listener for 301; the team screen built from the
        // started intent must show the team's name and then a TEST card pushed into the team
        // session.
        SessionHelper.startTeamSession(main, "t900", null, MyP2PMoreListener("301"))
        val intent = waitFor { shadowOf(main).nextStartedActivity }
        val team = Robolectric.buildActivity(TeamMessageActivity::class.java, intent).setup().get()
        assertTrue("情绪互助小组" in shown(team))
        val card = JSONObject().apply { put("flag", 1); put("title", "小组测验"); put("id", 8) }
        NimCloud.get().receiveCustom("301", "t900", SessionTypeEnum.Team, "测试题", CustomAttachParser.packData(CustomAttachmentType.TEST, card))
        waitFor { if ("小组测验" in shown(team)) true else null }
    }

    @Test
    fun aGuestIsSentToTheLoginAndGetsNoChat() {
        // With no user response set, startChat must start the login screen and make no
        // user/userType request, compared against the count before.
        RouterManager.getUserRouter()?.setUserResponse(null)
        val main = main()
        val asked = LocalServer.received("user/userType").size
        IMUtil.startChat(main, "301", 3, 0, null)
        // Idles the main looper so work posted by startChat runs before the started intent is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(RegisterAndLoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals(asked, LocalServer.received("user/userType").size)
    }

    @Test
    fun noChatOpensWithSomeoneTheServerDoesNotKnow() {
        ImTestUser.signIn()
        val main = main()
        // A uid the server has no user for must end in the toast 用户不存在 and no started activity.
        IMUtil.startChat(main, "999999", 3, 0, null)
        waitFor { if (ShadowToast.getTextOfLatestToast() == "用户不存在") true else null }
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun aRevokedTextLeavesTheChatWhileTheRevokeFilterKeepsARedPacket() {
        ImTestUser.signIn()
        val chat = openChat()
        val packet = JSONObject().apply { put("title", "新年红包"); put("pocket_id", "88") }
        // Both receives return the messages, which are kept so they can be revoked later.
        val red = NimCloud.get().receiveCustom("301", "301", SessionTypeEnum.P2P, "红包", CustomAttachParser.packData(CustomAttachmentType.REDPACKET, packet))
        val text = NimCloud.get().receiveText("301", "发错了")
        waitFor { if ("新年红包" in shown(chat) && "发错了" in shown(chat)) true else null }
        // Revoking the text must remove it from the chat, while revoking the red packet must leave
        // its title shown after the looper is idled.
        NimCloud.get().revoke(text)
        waitFor { if ("发错了" !in shown(chat)) true else null }
        NimCloud.get().revoke(red)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue("新年红包" in shown(chat))
    }

    @Test
    fun theChatWithAnOnlineExpertSaysOnline() {
        ImTestUser.signIn()
        val chat = openChat()
        // 在线 must be shown right after setup, with no waiting.
        assertTrue("在线" in shown(chat))
    }

    @Test
    fun aRedPacketInTheChatOpensItsDetail() {
        ImTestUser.signIn()
        // Seeds a paid bonus order for user 1001 and uses its id as the packet's pocket_id; the
        // detail screen must show the order's 6.6 money, the sender 李青 and its get_time.
        val id = JSONObject.parseObject(LocalServer.add("""{"table":"orders","uid":"1001","kind":"bonus","item_id":"301","title":"谢谢老师","money":"6.6","status":"paid","get_time":"01-02 10:00"}""")).getString("id")
        val chat = openChat()
        val packet = JSONObject().apply { put("title", "谢谢老师"); put("pocket_id", id) }
        NimCloud.get().receiveCustom("301", "301", SessionTypeEnum.P2P, "红包", CustomAttachParser.packData(CustomAttachmentType.REDPACKET, packet))
        waitFor { clickable(chat.window.decorView.also { shown(chat) }, "谢谢老师") }.performClick()
        val intent = waitFor { shadowOf(chat).nextStartedActivity }
        val detail = Robolectric.buildActivity(com.jalvitra.welreno.redpacket.ReceiveRedPacketActivity::class.java, intent).setup().get()
        assertTrue(shown(detail).containsAll(listOf("一个红包金额6.6元", "李青", "01-02 10:00")))
    }

    @Test
    fun theExpertsCardOfTheirAssistantOpensTheAssistantsChat() {
        ImTestUser.signIn()
        // Seeds an assistant user and puts its id in an ASSISTANT card. Tapping the name must open
        // a chat that shows that user, and the chat with 301 must be finishing.
        val aid = JSONObject.parseObject(LocalServer.add("""{"table":"users","phone":"","name":"助理小周","head":"","userType":3}""")).getString("id")
        val chat = openChat()
        val card = JSONObject().apply { put("to_uid", aid); put("img", ""); put("name", "助理小周"); put("user_type", "1"); put("title", "名片") }
        NimCloud.get().receiveCustom("301", "301", SessionTypeEnum.P2P, "名片", CustomAttachParser.packData(CustomAttachmentType.ASSISTANT, card))
        waitFor { clickable(chat.window.decorView.also { shown(chat) }, "助理小周") }.performClick()
        val intent = waitFor { shadowOf(chat).nextStartedActivity }
        val next = Robolectric.buildActivity(P2PMessageActivity::class.java, intent).setup().get()
        assertTrue("助理小周" in shown(next))
        assertTrue(chat.isFinishing)
    }
}
