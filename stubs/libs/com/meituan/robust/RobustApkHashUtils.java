/* Stand-in for Meituan Robust (not served): reads the apk hash the Robust build step writes into the
 * assets; this build writes none, so the answer is empty. */
package com.meituan.robust;

import android.content.Context;

import java.io.InputStream;
import java.util.Scanner;

public class RobustApkHashUtils {
    public static String readRobustApkHash(Context context) {
        try (InputStream in = context.getAssets().open("robust.apkhash"); Scanner s = new Scanner(in)) {
            return s.hasNext() ? s.next() : "";
        } catch (Exception e) {
            return "";
        }
    }
}
