/* Stand-in for the NetEase NIM SDK's Huawei push receiver (com.netease.nimlib.mixpush.hw, not served). No HMS push
 * service delivers here; it keeps the plain receiver's callbacks. */
package com.netease.nimlib.mixpush.hw;

import com.huawei.hms.support.api.push.PushReceiver;

public class HWPushReceiver extends PushReceiver {
}
