// Stand-in for the app's servers (see StubServer): the IM message centre (com.welreno.im's ImApi): the
// conversation list, mark all read, pin and delete a conversation, the notices and system messages of a type,
// the expert a chat is opened with, a chat's red packet.
package com.welreno.stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.welreno.stubserver.Store.map;
import static com.welreno.stubserver.Store.num;
import static com.welreno.stubserver.Store.str;
import static com.welreno.stubserver.StubServer.JAVA;
import static com.welreno.stubserver.StubServer.PHP;

/**
 * Table: conversations (uid: the owner, toUid, title, head, content, time, type, chat_type, num: unread,
 * is_top, is_read, doctor_id). The list returns the signed-in user's rows, pinned ones first.
 * Table notices (uid, type, title, content, url, create_time, is_read): the notices of a conversation row's type.
 * Table sys_notices (uid, type, post_time, items: [{content, image_url, link}]): the system messages.
 * The expert a chat opens with is a row of "doctors" (uid, name, head, isOnline), else a row of "users".
 * A red packet is an order (uid: the sender, kind "bonus", item_id: the receiver, money, status, get_time once taken).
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
            c.put("is_top", "1".equals(whole(r.param("isTop"))) ? 1 : 0);
            return Reply.ok(map());
        });

        s.on(PHP, "message/rm-talk", r -> {
            Map<String, Object> c = own(db, r);
            if (c == null) return Reply.fail(1, "会话不存在");
            db.delete("conversations", c);
            return Reply.ok(map());
        });

        // consult/rm-history: the chat history with toUid is cleared (the row's last message and unread count)
        s.on(PHP, "consult/rm-history", r -> {
            Map<String, Object> c = own(db, r);
            if (c == null) return Reply.fail(1, "会话不存在");
            c.put("content", "");
            c.put("num", "0");
            return Reply.ok(map());
        });

        // message/list (page, type): the user's notices of a type, newest first, 20 a page
        s.on(PHP, "message/list", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            List<Map<String, Object>> all = notices(db, "notices", u, whole(r.param("type")));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : Store.page(all, r.intParam("page", 1), 20)) {
                Map<String, Object> m = Store.copy(n);
                m.remove("uid");
                m.remove("table");
                out.add(m);
            }
            return Reply.ok(out);
        });

        s.on(PHP, "message/sys-list", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : Store.page(notices(db, "sys_notices", u, whole(r.param("type"))), r.intParam("page", 1), 20)) {
                out.add(map("post_time", str(n, "post_time"), "items", n.get("items")));
            }
            return Reply.ok(out);
        });

        // message/update-read (type): the notices of the type are read, and the type's row has no unread
        s.on(PHP, "message/update-read", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            int changed = 0;
            for (Map<String, Object> n : notices(db, "notices", u, whole(r.param("type")))) {
                if (num(n, "is_read") == 0) changed++;
                n.put("is_read", 1);
            }
            for (Map<String, Object> c : db.where("conversations", "uid", str(u, "id"))) {
                if (whole(r.param("type")).equals(str(c, "type"))) c.put("num", "0");
            }
            return Reply.ok(map("update_status", changed > 0 ? 1 : 0));
        });

        s.on(PHP, "message/detail", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            Map<String, Object> n = db.find("notices", "id", r.param("id"));
            if (n == null || !str(n, "uid").equals(str(u, "id"))) return Reply.fail(1, "消息不存在");
            n.put("is_read", 1);
            return Reply.ok(map("id", str(n, "id"), "title", str(n, "title"), "content", str(n, "content"),
                    "url", str(n, "url"), "create_time", str(n, "create_time")));
        });

        // uc/bonus-info (pocket_id): a red packet of the chat, the paid order of kind "bonus" (uc/ready-bonus) that
        // the sender (uid) gave to item_id; status 3 once the receiver took it (get_time), else 2
        s.on(PHP, "uc/bonus-info", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            Map<String, Object> o = db.find("orders", "id", r.param("pocket_id"));
            if (o == null || !"bonus".equals(str(o, "kind")) || !"paid".equals(str(o, "status"))
                    || !str(u, "id").equals(str(o, "uid")) && !str(u, "id").equals(str(o, "item_id"))) return Reply.fail(1, "红包不存在");
            return Reply.ok(map("uid", str(o, "uid"), "to_uid", str(o, "item_id"), "money", str(o, "money"),
                    "status", str(o, "get_time").isEmpty() ? 2 : 3, "get_time", str(o, "get_time")));
        });

        // the expert a chat opens with: user/userType says whether the other side is an expert ("2")
        s.on(JAVA, "user/userType", r -> {
            String uid = r.param("targetUid");
            if (db.find("doctors", "uid", uid) != null) return Reply.javaOk("2");
            Map<String, Object> u = db.find("users", "id", uid);
            if (u == null) return Reply.javaFail("400", "用户不存在");
            return Reply.javaOk(u.containsKey("userType") ? str(u, "userType") : "1");
        });
        // the expert's chat card is public: the Java API's requests carry no token
        s.on(JAVA, "doctor/personalChat", r -> {
            Map<String, Object> share = shareData(db, r.param("doctorUid"));
            return share == null ? Reply.javaFail("400", "专家不存在") : Reply.javaOk(map("shareData", share));
        });
        s.on(PHP, "consult/get-expert", r -> {
            if (r.user() == null) return Reply.fail(100005, "请先登录");
            Map<String, Object> share = shareData(db, r.param("expert_id"));
            return share == null ? Reply.fail(1, "专家不存在") : Reply.ok(map("shareData", share));
        });
    }

    /** A whole number as the app sends it (its params go through Gson into a map, so 1 arrives as "1.0"). */
    private static String whole(String v) {
        return v.replaceAll("\\.0+$", "");
    }

    private static List<Map<String, Object>> notices(Store db, String table, Map<String, Object> u, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : db.where(table, "uid", str(u, "id"))) {
            if (type.equals(str(n, "type"))) out.add(0, n);
        }
        return out;
    }

    private static Map<String, Object> shareData(Store db, String uid) {
        Map<String, Object> d = db.find("doctors", "uid", uid);
        if (d != null) {
            return map("toUid", uid, "doctorName", str(d, "name"), "cover", str(d, "head"), "is_online", (long) num(d, "isOnline"),
                    "isChatOnline", (long) num(d, "isOnline"),
                    "user_type", 2L, "doctorId", str(d, "doctorId"), "url_share", str(d, "linkUrl"),
                    "url", "{root}h5/call?uid=" + uid, "listenOrderUrl", "{root}h5/orders?uid=" + uid);
        }
        Map<String, Object> u = db.find("users", "id", uid);
        if (u == null) return null;
        return map("toUid", uid, "doctorName", str(u, "name"), "cover", str(u, "head"), "user_type", (long) num(u, "userType"));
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
        if (str(c, "toUid").isEmpty()) out.remove("toUid"); // a notice row has none (MsgHomeAdapter reads null)
        out.put("is_top", (long) num(c, "is_top"));
        out.put("is_read", (long) num(c, "is_read"));
        return out;
    }
}
