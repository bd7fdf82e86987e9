package com.welreno.common.tools;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for the other tools.
 */
public class RxTool {

    private static Context context;

    public static void init(Application app) {
        context = app.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
