/* Stand-in for Xiaomi push's MiPushMessage (com.xiaomi.mipush.sdk, not served): a push message. */
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
}
