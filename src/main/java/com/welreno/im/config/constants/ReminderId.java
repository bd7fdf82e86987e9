/*
 * Int tags for tip types; INVALID is -1, the others are non-negative.
 */
package com.welreno.im.config.constants;

/**
 * 最近联系人列表tip类型
 */
public class ReminderId {
    public static final int INVALID = -1;
    public static final int SESSION = 0;
    public static final int CONTACT = 1;

}
