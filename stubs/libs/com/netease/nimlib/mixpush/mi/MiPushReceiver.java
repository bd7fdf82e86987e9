/* Stand-in for the NetEase NIM SDK's Xiaomi push receiver (com.netease.nimlib.mixpush.mi, not served). No Xiaomi push
 * service delivers here; it keeps the plain receiver's callbacks. */
package com.netease.nimlib.mixpush.mi;

import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class MiPushReceiver extends PushMessageReceiver {
}
