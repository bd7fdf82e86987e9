// Stand-in for the app's servers (see StubServer): the FM stations (com.welreno.fm's FMApi) and the voice call's
// reports (com.welreno.av's AudioNetAPi: the push to the expert and the call status).
package com.welreno.stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.welreno.stubserver.Store.map;
import static com.welreno.stubserver.Store.num;
import static com.welreno.stubserver.Store.str;
import static com.welreno.stubserver.StubServer.COUPON;
import static com.welreno.stubserver.StubServer.JAVA;
import static com.welreno.stubserver.StubServer.PHP;

/**
 * Tables: fms (title, author, image_url, fm_url, share_url, hits, time; list order is the play order),
 * listeners (read: the AXB number), fm_likes (uid, fm_id), doctor_pushes (the JSON the app sent), listen_status (the call status reports).
 */
public final class FmEndpoints implements StubServer.Part {

    @Override
    public void register(StubServer s) {
        Store db = s.store;

        s.on(JAVA, "fm/list/all", r -> Reply.javaOk(map("list", rows(db, db.table("fms"), r))));

        // fm/list/my: the signed-in user's liked stations, latest like first
        s.on(JAVA, "fm/list/my", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.javaFail("401", "请先登录");
            List<Map<String, Object>> likes = db.where("fm_likes", "uid", str(u, "id"));
            List<Map<String, Object>> fms = new ArrayList<>();
            for (int i = likes.size() - 1; i >= 0; i--) {
                Map<String, Object> fm = db.find("fms", "id", str(likes.get(i), "fm_id"));
                if (fm != null) fms.add(fm);
            }
            return Reply.javaOk(map("list", rows(db, fms, r)));
        });

        // fm/detail: one station; each request counts as one listen; next_id is the next station, the first after the last
        s.on(PHP, "fm/detail", r -> {
            List<Map<String, Object>> all = db.table("fms");
            Map<String, Object> fm = db.find("fms", "id", whole(r, "id"));
            if (fm == null) return Reply.fail(1, "电台不存在");
            fm.put("hits", (long) num(fm, "hits") + 1);
            Map<String, Object> next = all.get((all.indexOf(fm) + 1) % all.size());
            Map<String, Object> u = r.user();
            return Reply.ok(map("id", (long) num(fm, "id"), "next_id", (long) num(next, "id"), "title", str(fm, "title"),
                    "author", str(fm, "author"), "image_url", str(fm, "image_url"), "fm_url", str(fm, "fm_url"),
                    "share_url", str(fm, "share_url"), "hits", (long) num(fm, "hits"), "time", (long) num(fm, "time"),
                    "count_favorite", String.valueOf(db.where("fm_likes", "fm_id", str(fm, "id")).size()),
                    "is_favorite", u != null && like(db, u, str(fm, "id")) != null ? 1 : 0));
        });

        // favorite/like (type 1 = FM): toggles the like; status is the state after the toggle
        s.on(PHP, "favorite/like", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            if (!"1".equals(whole(r, "type").isEmpty() ? "1" : whole(r, "type"))) return Reply.fail(1, "不支持的类型");
            Map<String, Object> fm = db.find("fms", "id", whole(r, "id"));
            if (fm == null) return Reply.fail(1, "电台不存在");
            Map<String, Object> like = like(db, u, str(fm, "id"));
            if (like != null) db.delete("fm_likes", like);
            else db.insert("fm_likes", map("uid", str(u, "id"), "fm_id", str(fm, "id")));
            return Reply.ok(map("id", (long) num(fm, "id"), "status", like == null ? 1 : 0));
        });

        // api/push/notify/doctor: the push to the expert that a call comes (CALL) or is called off (CALL_OFF)
        s.on(COUPON, "api/push/notify/doctor", r -> {
            if (!(r.json instanceof Map)) return Reply.json(map("code", 400, "msg", "参数错误"));
            @SuppressWarnings("unchecked") Map<String, Object> body = (Map<String, Object>) r.json;
            if (str(body, "pushId").isEmpty()) return Reply.json(map("code", 400, "msg", "缺少推送对象"));
            db.insert("doctor_pushes", Store.copy(body));
            return Reply.json(map("code", 200, "msg", "", "data", map()));
        });

        // auth/listen/dial (type 1 = AXB): the private number that rings the listener the call names
        s.on(JAVA, "auth/listen/dial", r -> {
            if (r.user() == null) return Reply.javaFail("401", "请先登录");
            Map<String, Object> l = db.find("listeners", "id", r.param("id"));
            if (l == null) return Reply.javaOk(map("dialDetail", map("dialStatus", 1, "dialReason", "倾听者不存在")));
            return Reply.javaOk(map("dialDetail", map("dialStatus", 0, "callConnectType", 1, "phoneNu", str(l, "relay_phone"))));
        });

        // listen/status-push: the call started (finishStatus 0) or ended (1)
        s.on(PHP, "listen/status-push", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            db.insert("listen_status", map("uid", str(u, "id"), "associateUid", r.param("associateUid"),
                    "relationId", r.param("relationId"), "finishStatus", r.param("finishStatus"),
                    "currentCallLongTime", r.param("currentCallLongTime"), "callId", r.param("callId")));
            return Reply.ok(map());
        });
    }

    private static List<Map<String, Object>> rows(Store db, List<Map<String, Object>> fms, Request r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> fm : Store.page(fms, r.intParam("page", 1), r.intParam("perPageRows", r.intParam("size", 20)))) {
            out.add(map("id", (long) num(fm, "id"), "name", str(fm, "title"), "author", str(fm, "author"),
                    "imageUrl", str(fm, "image_url"), "hits", str(fm, "hits"), "fmUrl", str(fm, "fm_url")));
        }
        return out;
    }

    private static Map<String, Object> like(Store db, Map<String, Object> u, String fmId) {
        for (Map<String, Object> l : db.where("fm_likes", "uid", str(u, "id"))) {
            if (fmId.equals(str(l, "fm_id"))) return l;
        }
        return null;
    }

    /** A number the app sends from a bean map ("3.0" for 3), read as the whole number the server keys on. */
    private static String whole(Request r, String name) {
        String v = r.param(name).trim();
        try {
            return String.valueOf((long) Double.parseDouble(v));
        } catch (NumberFormatException e) {
            return v;
        }
    }
}
