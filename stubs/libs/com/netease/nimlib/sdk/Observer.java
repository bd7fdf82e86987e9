/* Stand-in for the NetEase NIM SDK (com.netease.nimlib, not served): messages, sessions, users and teams live in
 * memory in this process (see com.netease.nimlib.standin.NimCloud). Only the members the app calls. */
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
