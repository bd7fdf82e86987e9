/* Stand-in for the NetEase NIM SDK (com.netease.nimlib, not served): messages, sessions, users and teams live in
 * memory in this process (see com.netease.nimlib.standin.NimCloud). Only the members the app calls. */
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import java.util.ArrayList;
import java.util.List;

/** No peer calls from the network here: a call comes in only through ring (the caller's side; no app code calls
 * it), which hands it to the incoming-call observers on the main thread. */
public class AVChatManager {
    private static final AVChatManager INSTANCE = new AVChatManager();
    private final List<Observer<AVChatData>> incoming = new ArrayList<>();

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        if (register) {
            incoming.add(observer);
        } else {
            incoming.remove(observer);
        }
    }

    public void ring(AVChatData call) {
        for (Observer<AVChatData> o : new ArrayList<>(incoming)) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> o.onEvent(call));
        }
    }
}
