// Stand-in for the app's servers (see StubServer): the endpoints of the live course rooms (com.welreno.im.chatroom).
package com.welreno.stubserver;

import java.util.Map;

import static com.welreno.stubserver.StubServer.PHP;

/**
 * Table: live_courses (course_id, status: 1 live, 2 not started, 3 ended). The host's app sets a course live when
 * its stream starts; a listener's app asks for the status when the stream fails.
 */
public final class ChatRoomEndpoints implements StubServer.Part {
    @Override
    public void register(StubServer s) {
        Store db = s.store;

        s.on(PHP, "course/get-live-status", r -> {
            Map<String, Object> c = db.find("live_courses", "course_id", r.param("course_id"));
            if (c == null) return Reply.fail(1, "课程不存在");
            return Reply.ok(Store.map("status", (int) Store.num(c, "status")));
        });

        s.on(PHP, "course/set-live-status", r -> {
            Map<String, Object> c = db.find("live_courses", "course_id", r.param("course_id"));
            if (c == null) return Reply.fail(1, "课程不存在");
            c.put("status", r.intParam("status", 0));
            return Reply.ok(Store.map());
        });
    }
}
