// Stand-in for the app's servers (see StubServer): the community (trends) endpoints of com.welreno.dynamic
// (its NetApiStore: trend lists, detail, comments and replies, likes, topics, publishing, thanks).
package com.welreno.stubserver;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.welreno.stubserver.Store.map;
import static com.welreno.stubserver.Store.num;
import static com.welreno.stubserver.Store.str;
import static com.welreno.stubserver.StubServer.JAVA;
import static com.welreno.stubserver.StubServer.PHP;

/**
 * Tables: trends (uid, title, content, topic_id, type 5 trend / 6 question, is_niming 1 public / 2 anonymous, images:
 * the pictures' URLs, is_top 1 pinned, time), uploads (data: a published picture's bytes, base64), comments
 * (trend_id, uid, content, reply_to: the comment replied to, to_name), likes (uid, kind trend/comment/warmth, target),
 * topics (title, cover, describe), follows (uid, kind user/topic, target), thanks (answer_id, uid, content, num:
 * stars, order_id), thankprices (star_num, money), reportreasons (reason), reports, trend_banners (title, image, link:
 * the banners over the trends tab, sent with every trend list).
 * A paid thank-you makes an unpaid order (kind "thank"); it counts once the order is paid.
 */
public final class DynamicEndpoints implements StubServer.Part {
    static final int PAGE_SIZE = 10;

    @Override
    public void register(StubServer s) {
        Store db = s.store;

        // the trend lists: type 1 newest, 2 recommended (most liked first), 3 followed (log in first)
        s.on(JAVA, "ask/list-old", r -> {
            int type = r.intParam("type", 1);
            Map<String, Object> u = r.user();
            if (type == 3 && u == null) return Reply.javaFail("-100", "请先登录");
            String topic = r.param("topic_id", "0");
            List<Map<String, Object>> all = db.select("trends", t -> "0".equals(topic) || topic.isEmpty() || topic.equals(str(t, "topic_id")));
            if (type == 3) {
                all.removeIf(t -> db.select("follows", f -> str(f, "uid").equals(str(u, "id")) && "user".equals(str(f, "kind"))
                        && str(f, "target").equals(str(t, "uid"))).isEmpty());
            }
            Comparator<Map<String, Object>> newest = Comparator.comparingDouble(t -> -num(t, "id"));
            all.sort(type == 2 ? Comparator.<Map<String, Object>>comparingDouble(t -> -likes(db, "trend", str(t, "id"))).thenComparing(newest) : newest);
            List<Object> data = new ArrayList<>();
            for (Map<String, Object> t : Store.page(all, r.intParam("page", 1), PAGE_SIZE)) data.add(listTrend(db, t, u));
            List<Object> banners = new ArrayList<>();
            for (Map<String, Object> b : db.select("trend_banners", x -> true)) banners.add(map("bannerId", str(b, "id"), "bannerTitle", str(b, "title"),
                    "bannerImageUrl", str(b, "image"), "bannerLinkUrl", str(b, "link")));
            // the pinned trends head the first page (the tab's ticker)
            List<Object> pinned = r.intParam("page", 1) == 1 ? pinned(db, topic) : new ArrayList<>();
            return Reply.javaOk(map("data", data, "ext_data", pinned, "bannerResps", banners));
        });

        s.on(PHP, "sq-active/person-active", r -> {
            String uid = r.param("uid");
            Map<String, Object> u = r.user();
            List<Map<String, Object>> all;
            if ("2".equals(r.param("type"))) {   // the posts the user commented on
                all = db.select("trends", t -> !db.select("comments", c -> str(c, "trend_id").equals(str(t, "id")) && str(c, "uid").equals(uid)).isEmpty());
            } else {
                all = db.where("trends", "uid", uid);
            }
            all.sort(Comparator.comparingDouble(t -> -num(t, "id")));
            List<Object> data = new ArrayList<>();
            for (Map<String, Object> t : Store.page(all, r.intParam("page", 1), PAGE_SIZE)) data.add(listTrend(db, t, u));
            return Reply.ok(data);
        });

        s.on(JAVA, "ask/detail-old", r -> {
            Map<String, Object> t = db.find("trends", "id", r.param("id"));
            if (t == null) return Reply.javaFail("-300011", "动态已删除");   // the app's code for a removed trend
            Map<String, Object> u = r.user();
            List<Object> comments = new ArrayList<>();
            for (Map<String, Object> c : db.where("comments", "trend_id", str(t, "id"))) comments.add(comment(db, c, u));
            List<Object> members = new ArrayList<>();
            for (Map<String, Object> l : db.select("likes", l -> "trend".equals(str(l, "kind")) && str(l, "target").equals(str(t, "id")))) {
                Map<String, Object> liker = db.find("users", "id", str(l, "uid"));
                members.add(map("uid", str(l, "uid"), "head", liker == null ? "" : str(liker, "head")));
            }
            Map<String, Object> topic = db.find("topics", "id", str(t, "topic_id"));
            Map<String, Object> author = db.find("users", "id", str(t, "uid"));
            List<Object> bigAttach = new ArrayList<>();
            for (String url : pictures(t)) bigAttach.add(map("url", url, "width", 0, "height", 0));
            Map<String, Object> body = map("id", str(t, "id"), "uid", str(t, "uid"), "name", name(author, t), "header", author == null ? "" : str(author, "head"),
                    "title", str(t, "title"), "content", str(t, "content"), "zanCount", likes(db, "trend", str(t, "id")),
                    "replyCounter", comments.size(), "timeStr", str(t, "time"), "isZan", liked(db, u, "trend", str(t, "id")) ? 1 : 2,
                    "is_self", u != null && str(u, "id").equals(str(t, "uid")) ? 1 : 0,
                    "is_focused", u != null && !db.select("follows", f -> str(f, "uid").equals(str(u, "id")) && "user".equals(str(f, "kind")) && str(f, "target").equals(str(t, "uid"))).isEmpty() ? 1 : 0,
                    "visitCount", "0", "topicTitle", topic == null ? "" : str(topic, "title"), "topicId", topic == null ? 0 : (int) num(topic, "id"),
                    "multitextType", String.valueOf(pictureType(t)), "bigAttach", bigAttach);
            return Reply.javaOk(map("active", body, "adsData", new ArrayList<>(), "comments", comments, "members", members));
        });

        // type 1 comments on trend id, 2 replies to comment id, 3 gives a comment "warmth"
        s.on(PHP, "sq-active/reply", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            String type = r.param("type", "1");
            String content = r.param("content", "").trim();
            if ("3".equals(type)) {
                Map<String, Object> c = db.find("comments", "id", r.param("id"));
                if (c == null) return Reply.fail(1, "评论不存在");
                if (liked(db, u, "warmth", str(c, "id"))) return Reply.fail(1, "不可重复加温暖");
                db.insert("likes", map("uid", str(u, "id"), "kind", "warmth", "target", str(c, "id")));
                c.put("praise", num(c, "praise") + 1);
                return Reply.ok(map("tips", "", "url", ""));
            }
            if (content.isEmpty()) return Reply.fail(1, "请输入内容");
            Map<String, Object> rec;
            if ("2".equals(type)) {
                Map<String, Object> c = db.find("comments", "id", r.param("id"));
                if (c == null) return Reply.fail(1, "评论不存在");
                Map<String, Object> to = db.find("users", "id", str(c, "uid"));
                rec = map("trend_id", str(c, "trend_id"), "uid", str(u, "id"), "content", content, "reply_to", str(c, "id"), "to_name", to == null ? "" : str(to, "name"));
            } else {
                if (db.find("trends", "id", r.param("id")) == null) return Reply.fail(1, "动态不存在");
                rec = map("trend_id", r.param("id"), "uid", str(u, "id"), "content", content, "reply_to", "", "to_name", "");
            }
            db.insert("comments", rec);
            return Reply.ok(map("tips", "", "url", ""));
        });

        s.on(PHP, "sq-active/remove", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            Map<String, Object> c = db.find("comments", "id", r.param("id"));
            if (c == null || !str(c, "uid").equals(str(u, "id"))) return Reply.fail(1, "不能删除");
            db.delete("comments", c);
            return Reply.ok(map());
        });

        s.on(PHP, "sq-active/reply-detail", r -> {
            Map<String, Object> c = db.find("comments", "id", r.param("reply_id"));
            if (c == null) return Reply.fail(1, "评论不存在");
            Map<String, Object> t = db.find("trends", "id", str(c, "trend_id"));
            Map<String, Object> u = r.user();
            Map<String, Object> author = db.find("users", "id", str(t, "uid"));
            Map<String, Object> info = map("uid", str(t, "uid"), "active_id", (int) num(t, "id"), "header", author == null ? "" : str(author, "head"),
                    "name", name(author, t), "time_str", str(t, "time"), "content", str(t, "content"),
                    "zan_count", likes(db, "comment", str(c, "id")), "total_comments", String.valueOf(db.where("comments", "trend_id", str(t, "id")).size()));
            List<Object> members = new ArrayList<>();
            for (Map<String, Object> l : db.select("likes", l -> "comment".equals(str(l, "kind")) && str(l, "target").equals(str(c, "id")))) {
                Map<String, Object> liker = db.find("users", "id", str(l, "uid"));
                members.add(map("uid", str(l, "uid"), "head", liker == null ? "" : str(liker, "head")));
            }
            Map<String, Object> cm = comment(db, c, u);
            cm.put("is_delete", 0);
            return Reply.ok(map("info", info, "comment", cm, "members", members));
        });

        // likes toggle: type 2 a trend, 3 a comment; status 1 liked, 2 not liked
        s.on(PHP, "sq-active/zan", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            String kind = "3".equals(r.param("type")) ? "comment" : "trend";
            String id = r.param("id");
            List<Map<String, Object>> mine = db.select("likes", l -> kind.equals(str(l, "kind")) && id.equals(str(l, "target")) && str(l, "uid").equals(str(u, "id")));
            if (!mine.isEmpty()) {
                db.delete("likes", mine.get(0));
                return Reply.ok(map("status", 2));
            }
            db.insert("likes", map("uid", str(u, "id"), "kind", kind, "target", id));
            return Reply.ok(map("status", 1));
        });

        // follow toggle: type 1 a user, 2 a topic; status 1 followed, 2 not
        s.on(PHP, "sq-active/focus", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            String kind = "2".equals(r.param("type")) ? "topic" : "user";
            String target = r.param("target_id");
            List<Map<String, Object>> mine = db.select("follows", f -> kind.equals(str(f, "kind")) && target.equals(str(f, "target")) && str(f, "uid").equals(str(u, "id")));
            if (!mine.isEmpty()) {
                db.delete("follows", mine.get(0));
                return Reply.ok(map("status", 2));
            }
            db.insert("follows", map("uid", str(u, "id"), "kind", kind, "target", target));
            return Reply.ok(map("status", 1));
        });

        s.on(PHP, "sq-active/topic-list", r -> {
            Map<String, Object> u = r.user();
            List<Object> list = new ArrayList<>();
            List<Object> my = new ArrayList<>();
            for (Map<String, Object> t : db.table("topics")) {
                boolean followed = u != null && !db.select("follows", f -> str(f, "uid").equals(str(u, "id")) && "topic".equals(str(f, "kind")) && str(f, "target").equals(str(t, "id"))).isEmpty();
                Map<String, Object> item = map("topic_id", str(t, "id"), "topic_title", str(t, "title"), "img_bg_url", str(t, "cover"),
                        "trend_num", String.valueOf(db.where("trends", "topic_id", str(t, "id")).size()),
                        "focus_num", String.valueOf(db.select("follows", f -> "topic".equals(str(f, "kind")) && str(f, "target").equals(str(t, "id"))).size()),
                        "focus_state", followed ? "1" : "2");
                (followed ? my : list).add(item);
            }
            return Reply.ok(map("list", list, "my", my));
        });

        // the topic head (GET with the query string appended to the path)
        s.on(JAVA, "ask/topic-old", r -> {
            Map<String, Object> t = db.find("topics", "id", r.param("topicId"));
            if (t == null) return Reply.javaFail("404", "话题不存在");
            Map<String, Object> u = r.user();
            List<Map<String, Object>> fans = db.select("follows", f -> "topic".equals(str(f, "kind")) && str(f, "target").equals(str(t, "id")));
            List<Object> members = new ArrayList<>();
            for (Map<String, Object> f : fans) {
                Map<String, Object> m = db.find("users", "id", str(f, "uid"));
                members.add(map("uid", str(f, "uid"), "head", m == null ? "" : str(m, "head")));
            }
            boolean followed = u != null && fans.stream().anyMatch(f -> str(f, "uid").equals(str(u, "id")));
            Map<String, Object> topic = map("title", str(t, "title"), "description", str(t, "describe"), "cover", str(t, "cover"),
                    "postsCount", db.where("trends", "topic_id", str(t, "id")).size(), "visitCount", 0, "focusCount", fans.size(),
                    "isFocused", followed ? "1" : "0");
            return Reply.javaOk(map("totalMembers", fans.size(), "topic", topic, "members", members, "top_data", pinned(db, str(t, "id")),
                    "share", map("title", str(t, "title"), "desc", str(t, "describe"), "cover", str(t, "cover"), "shareUrl", r.root + "m/topic/" + str(t, "id"))));
        });

        // publishing (multipart): an empty post is refused
        s.on(PHP, "sq-active/publish", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            String content = r.param("content", "").trim();
            if (content.isEmpty()) return Reply.fail(1, "请输入内容");
            List<Object> pictures = new ArrayList<>();
            for (byte[] f : r.fileData.values()) {
                Map<String, Object> up = db.insert("uploads", map("data", Base64.getEncoder().encodeToString(f)));
                pictures.add("{root}" + PHP + "sq-active/picture?id=" + str(up, "id"));
            }
            db.insert("trends", map("uid", str(u, "id"), "title", r.param("title", ""), "content", content,
                    "topic_id", r.param("topic_id", "0"), "type", r.param("type", "5"), "is_niming", r.param("is_niming", "1"),
                    "images", pictures, "time", "刚刚"));
            return Reply.ok(map("tips", "", "url", ""));
        });

        // a published picture, as it was uploaded
        s.on(PHP, "sq-active/picture", r -> {
            Map<String, Object> up = db.find("uploads", "id", r.param("id"));
            if (up == null) return Reply.notFound(r.path);
            byte[] data = Base64.getDecoder().decode(str(up, "data"));
            boolean png = data.length > 3 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G';
            return Reply.file(png ? "image/png" : "image/jpeg", data);
        });

        s.on(PHP, "ask/report-reason", r -> {
            Map<String, Object> reasons = new java.util.LinkedHashMap<>();
            for (Map<String, Object> x : db.table("reportreasons")) reasons.put(str(x, "id"), str(x, "reason"));
            return Reply.ok(reasons);
        });

        s.on(PHP, "ask/report", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            if (db.find("reportreasons", "id", r.param("reason_id")) == null) return Reply.fail(1, "请选择举报原因");
            db.insert("reports", map("uid", str(u, "id"), "ask_id", r.param("ask_id"), "target_id", r.param("target_id"),
                    "target_type", r.param("target_type"), "reason_id", r.param("reason_id"), "remark", r.param("remark", "")));
            return Reply.ok(map());
        });

        s.on(PHP, "site/focus-click-counter", r -> Reply.ok(map()));
        s.on(PHP, "sq-active/visit-counter", r -> Reply.ok(map()));

        // thanks of an answer (a comment): the head, the list, and a paid or free thank-you
        s.on(PHP, "ask/zan", r -> {
            Map<String, Object> c = db.find("comments", "id", r.param("answer_id"));
            if (c == null) return Reply.fail(1, "回答不存在");
            Map<String, Object> author = db.find("users", "id", str(c, "uid"));
            List<Map<String, Object>> all = thanks(db, str(c, "id"));
            List<Object> prices = new ArrayList<>();
            for (Map<String, Object> p : db.table("thankprices")) prices.add(map("star_num", (int) num(p, "star_num"), "money", num(p, "money")));
            return Reply.ok(map("userInfo", map("uid", str(c, "uid"), "head", author == null ? "" : str(author, "head")),
                    "star_money", prices, "countPage", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE, "zanList", thankRows(db, Store.page(all, 1, PAGE_SIZE))));
        });

        s.on(PHP, "ask/zan-list", r -> {
            List<Map<String, Object>> all = thanks(db, r.param("answer_id"));
            return Reply.ok(map("array_name", map("zanList", thankRows(db, Store.page(all, r.intParam("page", 1), PAGE_SIZE)))));
        });

        s.on(PHP, "ask/zan-act", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            Map<String, Object> c = db.find("comments", "id", r.param("answer_id"));
            if (c == null) return Reply.fail(1, "回答不存在");
            if ("1".equals(r.param("type"))) {
                Map<String, Object> price = db.find("thankprices", "star_num", r.param("star_num"));
                if (price == null) return Reply.fail(1, "请选择感谢金额");
                Map<String, Object> o = BaseEndpoints.newOrder(db, u, "thank", str(c, "id"), "感谢", num(price, "money"), null);
                db.insert("thanks", map("answer_id", str(c, "id"), "uid", str(u, "id"), "content", r.param("content", ""),
                        "num", str(price, "star_num"), "order_id", str(o, "id")));
                return Reply.ok(map("payId", str(o, "id"), "money", num(o, "money")));
            }
            String content = r.param("content", "").trim();
            if (content.isEmpty()) return Reply.fail(1, "请输入感谢的话");
            db.insert("thanks", map("answer_id", str(c, "id"), "uid", str(u, "id"), "content", content, "num", "0", "order_id", ""));
            return Reply.ok(map("payId", "", "money", 0));
        });

        s.on(PHP, "doctor/get-service", r -> Reply.ok(map("is_online", "1", "subhead", "")));
    }

    /** The thank-yous of an answer that count: free ones, and paid ones whose order is paid. */
    static List<Map<String, Object>> thanks(Store db, String answerId) {
        return db.select("thanks", t -> str(t, "answer_id").equals(answerId) && (str(t, "order_id").isEmpty()
                || "paid".equals(str(db.find("orders", "id", str(t, "order_id")), "status"))));
    }

    static List<Object> thankRows(Store db, List<Map<String, Object>> rows) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : rows) {
            Map<String, Object> u = db.find("users", "id", str(t, "uid"));
            out.add(map("head", u == null ? "" : str(u, "head"), "name", u == null ? "" : str(u, "name"), "num", str(t, "num"), "time", "刚刚", "content", str(t, "content")));
        }
        return out;
    }

    static int likes(Store db, String kind, String id) {
        return db.select("likes", l -> kind.equals(str(l, "kind")) && id.equals(str(l, "target"))).size();
    }

    static boolean liked(Store db, Map<String, Object> u, String kind, String id) {
        return u != null && !db.select("likes", l -> kind.equals(str(l, "kind")) && id.equals(str(l, "target")) && str(l, "uid").equals(str(u, "id"))).isEmpty();
    }

    static String name(Map<String, Object> author, Map<String, Object> t) {
        if ("2".equals(str(t, "is_niming"))) return "匿名用户";
        return author == null ? "" : str(author, "name");
    }

    static Map<String, Object> listTrend(Store db, Map<String, Object> t, Map<String, Object> u) {
        Map<String, Object> author = db.find("users", "id", str(t, "uid"));
        Map<String, Object> topic = db.find("topics", "id", str(t, "topic_id"));
        List<Map<String, Object>> cs = db.where("comments", "trend_id", str(t, "id"));
        List<Object> comments = new ArrayList<>();
        for (Map<String, Object> c : cs.subList(0, Math.min(3, cs.size()))) {
            Map<String, Object> cu = db.find("users", "id", str(c, "uid"));
            comments.add(map("name", cu == null ? "" : str(cu, "name"), "to_name", str(c, "to_name"), "content", str(c, "content")));
        }
        return map("id", str(t, "id"), "uid", str(t, "uid"), "name", name(author, t), "avatar", author == null ? "" : str(author, "head"),
                "title", str(t, "title"), "content", str(t, "content"), "zan_count", likes(db, "trend", str(t, "id")),
                "comments_count", cs.size(), "time_str", str(t, "time"), "from", "", "is_zan", liked(db, u, "trend", str(t, "id")) ? 1 : 2,
                "comments", comments, "gender", "1", "url", "", "is_ad", 0, "visit_count", "0", "multitext_type", pictureType(t),
                "topic_id", str(t, "topic_id"), "topic_title", topic == null ? "" : str(topic, "title"), "small_attach", pictures(t), "big_attach", pictures(t),
                "is_top", (int) num(t, "is_top"));
    }

    /** The pictures' URLs of a trend. */
    static List<String> pictures(Map<String, Object> t) {
        List<String> out = new ArrayList<>();
        if (t.get("images") instanceof List) for (Object o : (List<?>) t.get("images")) out.add(String.valueOf(o));
        return out;
    }

    /** The type the app shows a trend by: 1 text only, 3 text and pictures. */
    static int pictureType(Map<String, Object> t) {
        return pictures(t).isEmpty() ? 1 : 3;
    }

    /** The pinned trends (is_top 1) of a topic ("0" or "": of all), newest first, as the ticker and a topic's head read them. */
    static List<Object> pinned(Store db, String topic) {
        List<Map<String, Object>> all = db.select("trends", t -> num(t, "is_top") == 1
                && ("0".equals(topic) || topic.isEmpty() || topic.equals(str(t, "topic_id"))));
        all.sort(Comparator.comparingDouble(t -> -num(t, "id")));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : all) {
            out.add(map("id", str(t, "id"), "title", str(t, "title").isEmpty() ? str(t, "content") : str(t, "title"),
                    "is_top", "1", "create_time", str(t, "time")));
        }
        return out;
    }

    static Map<String, Object> comment(Store db, Map<String, Object> c, Map<String, Object> u) {
        Map<String, Object> cu = db.find("users", "id", str(c, "uid"));
        return map("id", (int) num(c, "id"), "uid", str(c, "uid"), "name", cu == null ? "" : str(cu, "name"),
                "avatar", cu == null ? "" : str(cu, "head"), "header", cu == null ? "" : str(cu, "head"), "content", str(c, "content"),
                "to_name", str(c, "to_name"), "time", "刚刚", "time_str", "刚刚", "praise", liked(db, u, "warmth", str(c, "id")) ? 1 : 0,
                "praise_count", (int) num(c, "praise"), "replycount", db.where("comments", "reply_to", str(c, "id")).size(),
                "is_zan", liked(db, u, "comment", str(c, "id")) ? 1 : 2, "gender", 1, "user_type", num(cu, "userType") == 2 ? 2 : 1,
                "zan_name", str(c, "to_name").isEmpty() ? "" : "回复" + str(c, "to_name"));
    }
}
