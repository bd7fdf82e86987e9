/* Stand-in for JPush's Huawei plugin receiver (cn.jpush, not served): it would hand Huawei push
 * messages on to JPush, which is not reached here, so the messages end with it. */
package cn.jpush.android.service;

import com.huawei.hms.support.api.push.PushReceiver;

public class PluginHuaweiPlatformsReceiver extends PushReceiver {
}
