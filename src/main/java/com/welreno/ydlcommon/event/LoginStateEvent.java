package com.welreno.ydlcommon.event;

/**
 * Posted when the user logs in ("login") or out.
 */
public class LoginStateEvent {
    private String login_state;
    private String uid;

    public LoginStateEvent(String login_state, String uid) {
        this.login_state = login_state;
        this.uid = uid;
    }

    public String getLogin_state() {
        return login_state;
    }

    public String getUid() {
        return uid;
    }
}
