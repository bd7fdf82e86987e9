/* Stand-in for Walle's WalleChannelReader (com.meituan.android.walle, not served). Walle's packaging
 * step writes a channel into the signed APK; this build has no such step, so no APK carries a
 * channel and the answer is null (the callers then use their default channel). */
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
