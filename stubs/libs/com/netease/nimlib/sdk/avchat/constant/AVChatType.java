/* Stand-in for the NetEase NIM SDK (com.netease.nimlib, not served): messages, sessions, users and teams live in
 * memory in this process (see com.netease.nimlib.standin.NimCloud). Only the members the app calls. */
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    UNKNOWN(-1), AUDIO(1), VIDEO(2);

    private final int value;

    AVChatType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
