/* Stand-in for Umeng share's DeviceConfig (com.umeng.socialize, not served): holds the
 * application context the share SDK uses. */
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {
    public static Context context = ContextUtil.getContext();
}
