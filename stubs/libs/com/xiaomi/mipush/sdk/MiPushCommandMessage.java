/* Stand-in for Xiaomi push's MiPushCommandMessage (com.xiaomi.mipush.sdk, not served): the answer
 * to a push command such as register. */
package com.xiaomi.mipush.sdk;

public class MiPushCommandMessage {
}
