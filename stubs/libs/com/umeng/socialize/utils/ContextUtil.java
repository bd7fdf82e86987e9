/* Stand-in for Umeng share's ContextUtil (com.umeng.socialize, not served): the application
 * context the share SDK keeps (set by UMShareAPI.get, else the running application). */
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    private static Context context;

    public static void setContext(Context appContext) {
        context = appContext;
    }

    public static Context getContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return context;
    }

    public static String getPackageName() {
        Context c = getContext();
        return c == null ? null : c.getPackageName();
    }
}
