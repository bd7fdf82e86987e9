package com.welreno.ydlcommon.event;

/**
 * Posted when the user leaves or is removed from a chat team.
 */
public class TeamRemoveEvent {
    public int type;
    public String teamId;

    public TeamRemoveEvent(int type, String teamId) {
        this.type = type;
        this.teamId = teamId;
    }
}
