// Stand-in for the app's servers (see StubServer): the IM message centre (com.welreno.im's ImApi): the
// conversation list, mark all read, pin and delete a conversation, the expert a chat is opened with.
package com.welreno.stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.welreno.stubserver.Store.map;
import static com.welreno.stubserver.Store.num;
import static com.welreno.stubserver.Store.str;
import static com.welreno.stubserver.StubServer.PHP;

/**
 * Table: conversations (uid: the owner, toUid, title, head, content, time, type, chat_type, num: unread,
 * is_top, is_read, doctor_id). The list returns the signed-in user's rows, pinned ones first.
 */
public final class ImEndpoints implements StubServer.Part {

    @Override
    public void register(StubServer s) {
        Store db = s.store;

        s.on(PHP, "message/home", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            List<Map<String, Object>> top = new ArrayList<>();
            List<Map<String, Object>> rest = new ArrayList<>();
            for (Map<String, Object> c : db.where("conversations", "uid", str(u, "id"))) {
                (num(c, "is_top") == 1 ? top : rest).add(row(c));
            }
            top.addAll(rest);
            return Reply.ok(top);
        });

        // message/read-all (type 0: every conversation): unread counts go to 0
        s.on(PHP, "message/read-all", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            int changed = 0;
            for (Map<String, Object> c : db.where("conversations", "uid", str(u, "id"))) {
                if (num(c, "num") > 0 || num(c, "is_read") == 0) changed++;
                c.put("num", "0");
                c.put("is_read", 1);
            }
            return Reply.ok(map("update_status", changed > 0 ? 1 : 0));
        });

        s.on(PHP, "message/top", r -> {
            Map<String, Object> c = own(db, r);
            if (c == null) return Reply.fail(1, "会话不存在");
            c.put("is_top", "1".equals(r.param("isTop")) ? 1 : 0);
            return Reply.ok(map());
        });

        s.on(PHP, "message/rm-talk", r -> {
            Map<String, Object> c = own(db, r);
            if (c == null) return Reply.fail(1, "会话不存在");
            db.delete("conversations", c);
            return Reply.ok(map());
        });
    }

    private static Map<String, Object> own(Store db, Request r) {
        Map<String, Object> u = r.user();
        if (u == null || r.param("toUid").isEmpty()) return null;
        for (Map<String, Object> c : db.where("conversations", "uid", str(u, "id"))) {
            if (r.param("toUid").equals(str(c, "toUid"))) return c;
        }
        return null;
    }

    private static Map<String, Object> row(Map<String, Object> c) {
        Map<String, Object> out = Store.copy(c);
        out.remove("uid");
        out.remove("table");
        out.put("is_top", (long) num(c, "is_top"));
        out.put("is_read", (long) num(c, "is_read"));
        return out;
    }
}
