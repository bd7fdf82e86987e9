/* Stand-in for the NetEase NIM SDK (com.netease.nimlib, not served): messages, sessions, users and teams live in
 * memory in this process (see com.netease.nimlib.standin.NimCloud). Only the members the app calls. */
package com.netease.nimlib.sdk;

public enum StatusCode {
    INVALID, UNLOGIN, NET_BROKEN, CONNECTING, LOGINING, LOGINED, KICKOUT, KICK_BY_OTHER_CLIENT, FORBIDDEN, PWD_ERROR;

    public boolean wontAutoLogin() {
        return this == KICKOUT || this == KICK_BY_OTHER_CLIENT || this == FORBIDDEN || this == PWD_ERROR;
    }
}
