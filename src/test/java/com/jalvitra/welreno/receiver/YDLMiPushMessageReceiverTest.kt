package com.jalvitra.welreno.receiver

import android.os.Bundle
import org.robolectric.RuntimeEnvironment
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Xiaomi and Huawei receivers hand each message on to NIM's receiver and then JPush's plugin
 * (the two delegates are made on the first message they get); command results stay with Xiaomi's.
 */
@RunWith(RobolectricTestRunner::class)
class YDLMiPushMessageReceiverTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun xiaomiNotificationsGoToBothDelegatesAndCommandsToNeither() {
        val receiver = YDLMiPushMessageReceiver()
        receiver.onCommandResult(context, MiPushCommandMessage())
        assertNull(receiver.neteastReceiver)
        assertNull(receiver.jiguangReceiver)

        receiver.onNotificationMessageArrived(context, MiPushMessage())
        assertNotNull(receiver.neteastReceiver)
        assertNotNull(receiver.jiguangReceiver)
    }

    @Test
    fun huaweiPassThroughIsLeftUnhandledWhenNeitherDelegateTakesIt() {
        val receiver = YDLHWPushReceiver()
        assertFalse(receiver.onPushMsg(context, "{}".toByteArray(), Bundle()))
        assertNotNull(receiver.hwPushReceiver)
        assertNotNull(receiver.pluginHuaweiPlatformsReceiver)
    }
}
