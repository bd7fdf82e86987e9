/* Stand-in for JPush's Xiaomi plugin receiver (cn.jpush, not served): it would hand Xiaomi push
 * messages on to JPush, which is not reached here, so the messages end with it. */
package cn.jpush.android.service;

import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class PluginXiaomiPlatformsReceiver extends PushMessageReceiver {
}
