package com.welreno.im.chatroom.model;

/**
 * A live course's status as the server gives it (3: the live has ended).
 */
public class CourseStatusBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
