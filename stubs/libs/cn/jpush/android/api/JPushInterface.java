/* Stand-in for JPush's JPushInterface (cn.jpush, not served). No JPush server is reached here: the
 * SDK keeps its settings and tags in memory, and the device never gets a registration id ("",
 * as before a registration succeeds). */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    private static boolean debugMode;
    private static boolean initialized;
    private static final Set<String> tags = Collections.synchronizedSet(new LinkedHashSet<>());
    private static BasicPushNotificationBuilder defaultBuilder;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void setTags(Context context, int sequence, Set<String> newTags) {
        tags.addAll(newTags);
    }

    public static void deleteTags(Context context, int sequence, Set<String> oldTags) {
        tags.removeAll(oldTags);
    }

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
        defaultBuilder = builder;
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
