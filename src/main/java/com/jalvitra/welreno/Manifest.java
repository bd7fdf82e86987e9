/*
 * Defines the app's custom permission name strings as constants grouped in a nested permission
 * class, so other code can refer to them by field name.
 */
package com.jalvitra.welreno;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.jalvitra.qinggan.permission.C2D_MESSAGE";

    public static final String JPUSH_MESSAGE = "com.jalvitra.qinggan.permission.JPUSH_MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.jalvitra.qinggan.permission.MIPUSH_RECEIVE";

    public static final String RECEIVE_MSG = "com.jalvitra.qinggan.permission.RECEIVE_MSG";
  }
}
