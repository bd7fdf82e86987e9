package com.welreno.ydlcommon.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * The resources to measure with, also when no context is at hand.
 */
public class ResUtil {

    public static Resources getResources(Context context) {
        return context == null ? Resources.getSystem() : context.getResources();
    }
}
