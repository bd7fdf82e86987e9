// Stand-in for the app's servers (see StubServer): the endpoints of the course part (com.welreno.course).
package com.welreno.stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.welreno.stubserver.StubServer.COUPON;
import static com.welreno.stubserver.StubServer.DELIVERY;
import static com.welreno.stubserver.StubServer.JAVA;
import static com.welreno.stubserver.StubServer.PHP;

/**
 * Tables: course_courses (id, title, hostName, hostHead, pic, applyFee, readNums, isInvite, isPromotion,
 * promotionApplyFee, types = the list types it is listed under, quality = 1 for the quality section),
 * course_cats (name, pinyin, parent_id, type, image), course_banners (image, linkUrl), course_home (one
 * record a home section, in order: type, head, footer, listType), course_specials (id, name, pic, explain,
 * courses = course ids), course_coupons (id, title, amount, ..., residue, use_time_end), course_coupon_receipts (uid,
 * couponId; the claimed coupon also goes into the user's coupons), course_buys and course_favorites (uid, courseId), course_media (courseId, title, url, demo = 1 for
 * the part a visitor may try), course_comments (courseId, uid, name, content, time), course_zans (courseId, uid).
 */
public final class CourseEndpoints implements StubServer.Part {
    private static final int PAGE_SIZE = 20;

    @Override
    public void register(StubServer s) {
        Store db = s.store;

        // course/home (BASE_JAVA_URL): the home sections, their bodies built from the tables
        s.on(DELIVERY, "course/home", r -> {
            List<Object> sections = new ArrayList<>();
            for (Map<String, Object> sec : db.table("course_home")) {
                int type = (int) Store.num(sec, "type");
                Map<String, Object> out = Store.map("type", type, "diviLine", true,
                        "head", sec.get("head"), "footer", sec.get("footer"));
                List<Object> body = new ArrayList<>();
                if (type == 1) {
                    for (Map<String, Object> b : db.table("course_banners")) {
                        body.add(Store.map("image", Store.str(b, "image"), "linkUrl", Store.str(b, "linkUrl")));
                    }
                } else if (type == 2) {
                    for (Map<String, Object> c : db.table("course_cats")) {
                        body.add(Store.map("title", Store.str(c, "name"), "image", Store.str(c, "image"),
                                "linkUrl", "app://course/category?x=" + Store.str(c, "type")));
                    }
                } else if (type == 3) {
                    List<Object> free = new ArrayList<>();
                    List<Object> paid = new ArrayList<>();
                    for (Map<String, Object> c : db.where("course_courses", "quality", 1)) {
                        (isFree(c) ? free : paid).add(homeCourse(c));
                    }
                    body.add(free);
                    body.add(paid);
                } else if (type == 4) {
                    for (Map<String, Object> c : listed(db, (int) Store.num(sec, "listType"))) body.add(homeCourse(c));
                } else if (type == 5) {
                    for (Map<String, Object> sp : db.table("course_specials")) {
                        body.add(Store.map("id", Store.str(sp, "id"), "title", Store.str(sp, "name"),
                                "image", Store.str(sp, "pic"), "linkUrl", "app://course/special?x=" + Store.str(sp, "id")));
                    }
                }
                out.put("body", body);
                sections.add(out);
            }
            return Reply.ok(sections);
        });

        // course/cats: the categories the course list filters by
        s.on(PHP, "course/cats", r -> {
            List<Object> cats = new ArrayList<>();
            for (Map<String, Object> c : db.table("course_cats")) {
                cats.add(Store.map("name", Store.str(c, "name"), "pinyin", Store.str(c, "pinyin"),
                        "parent_id", (int) Store.num(c, "parent_id"), "type", (int) Store.num(c, "type")));
            }
            return Reply.ok(cats);
        });

        // auth/course/getList: a course list (listType, isFree, isInvite, isPromotion, reorder) or a
        // search (keyWord), 20 a page
        s.on(JAVA, "auth/course/getList", r -> {
            List<Map<String, Object>> all;
            if (r.params.containsKey("keyWord")) {
                String kw = r.param("keyWord").trim();
                all = db.select("course_courses", c -> !kw.isEmpty() && Store.str(c, "title").contains(kw));
            } else {
                int listType = r.intParam("listType", 10);
                if (listType == 2 || listType == 3) {
                    Map<String, Object> user = r.user();
                    if (user == null) return Reply.javaFail("401", "请先登录");
                    String table = listType == 2 ? "course_buys" : "course_favorites";
                    all = new ArrayList<>();
                    for (Map<String, Object> mark : db.where(table, "uid", Store.str(user, "id"))) {
                        Map<String, Object> c = db.find("course_courses", "id", Store.str(mark, "courseId"));
                        if (c != null) all.add(c);
                    }
                } else {
                    all = listed(db, listType);
                }
                int isFree = r.intParam("isFree", 0);
                if (isFree == 1) all.removeIf(c -> !isFree(c));
                if (isFree == 2) all.removeIf(CourseEndpoints::isFree);
                if (r.intParam("isInvite", 0) == 1) all.removeIf(c -> Store.num(c, "isInvite") != 1);
                if (r.intParam("isPromotion", 0) == 1) {
                    all.removeIf(c -> !"1".equals(Store.str(c, "isPromotion")) && !"3".equals(Store.str(c, "isPromotion")));
                }
                String reorder = r.param("reorder", "synthesize");
                if ("read".equals(reorder)) {
                    all.sort(Comparator.comparingDouble((Map<String, Object> c) -> Store.num(c, "readNums")).reversed());
                } else if ("price".equals(reorder)) {
                    all.sort(Comparator.comparingDouble(CourseEndpoints::price));
                } else if ("new".equals(reorder)) {
                    all.sort(Comparator.comparingDouble((Map<String, Object> c) -> Store.num(c, "id")).reversed());
                }
            }
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : Store.page(all, r.intParam("page", 1), PAGE_SIZE)) list.add(listCourse(r, c));
            return Reply.javaOk(Store.map("list", list));
        });

        // course/course-special: one topic with its courses
        s.on(PHP, "course/course-special", r -> {
            Map<String, Object> sp = db.find("course_specials", "id", r.param("special_id"));
            if (sp == null) return Reply.fail(1, "专题不存在");
            List<Object> courses = new ArrayList<>();
            Object ids = sp.get("courses");
            if (ids instanceof List) {
                for (Object id : (List<?>) ids) {
                    Map<String, Object> c = db.find("course_courses", "id", id);
                    if (c == null) continue;
                    courses.add(Store.map("id", Store.str(c, "id"), "title", Store.str(c, "title"),
                            "pic", Store.str(c, "pic"), "apply_fee", Store.str(c, "applyFee"),
                            "read_nums", Store.str(c, "readNums"), "is_promotion", Store.str(c, "isPromotion"),
                            "promotion_apply_fee", Store.str(c, "promotionApplyFee"), "isInvite", (int) Store.num(c, "isInvite")));
                }
            }
            return Reply.ok(Store.map("id", Store.str(sp, "id"), "name", Store.str(sp, "name"),
                    "pic", Store.str(sp, "pic"), "explain", Store.str(sp, "explain"), "course_list", courses,
                    "share", Store.map("share_url", r.root + "web/course/special/" + Store.str(sp, "id"),
                            "title", Store.str(sp, "name"), "cover", Store.str(sp, "pic"), "desc", Store.str(sp, "explain"))));
        });

        // auth/course/listCoursesBySpecialId: the topics, perPageRows a page
        s.on(JAVA, "auth/course/listCoursesBySpecialId", r -> {
            List<Object> list = new ArrayList<>();
            List<Map<String, Object>> page = Store.page(db.table("course_specials"), r.intParam("page", 1), r.intParam("perPageRows", PAGE_SIZE));
            for (Map<String, Object> sp : page) {
                int n = sp.get("courses") instanceof List ? ((List<?>) sp.get("courses")).size() : 0;
                list.add(Store.map("id", Store.str(sp, "id"), "name", Store.str(sp, "name"),
                        "pic", Store.str(sp, "pic"), "courseNumContent", "共" + n + "门课程"));
            }
            return Reply.javaOk(Store.map("list", list));
        });

        // marketing/coupon/new/available: the course coupons this user can still claim
        s.on(COUPON, "marketing/coupon/new/available", r -> {
            String uid = r.param("uid");
            if (uid.isEmpty()) return coupon(400, "缺少用户", null);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : db.table("course_coupons")) {
                if (Store.num(c, "residue") <= 0 || claimed(db, uid, Store.str(c, "id"))) continue;
                Map<String, Object> bean = Store.copy(c);
                bean.remove("residue");
                bean.replaceAll((k, v) -> Store.text(v));
                bean.put("residueCont", Store.str(c, "residue"));
                bean.put("receiveStatus", "1");
                out.add(bean);
            }
            return coupon(200, "", out);
        });

        // marketing/coupon/new/receives: claims the given coupons; answers the ids claimed now
        s.on(COUPON, "marketing/coupon/new/receives", r -> {
            String uid = r.param("uid");
            if (uid.isEmpty()) return coupon(400, "缺少用户", null);
            List<Object> got = new ArrayList<>();
            Object ids = r.json instanceof Map ? ((Map<?, ?>) r.json).get("couponIds") : null;
            if (ids instanceof List) {
                for (Object o : (List<?>) ids) {
                    String id = Store.text(o);
                    Map<String, Object> c = db.find("course_coupons", "id", id);
                    if (c == null || Store.num(c, "residue") <= 0 || claimed(db, uid, id)) continue;
                    c.put("residue", Store.num(c, "residue") - 1);
                    db.insert("course_coupon_receipts", Store.map("uid", uid, "couponId", id));
                    // the claimed coupon is one of the user's coupons (use_type 2: courses)
                    String cont = Store.str(c, "discountCont");
                    db.insert("coupons", Store.map("uid", uid, "title", Store.str(c, "title"),
                            "explain", cont.isEmpty() ? Store.str(c, "rangeCont") : cont, "coupon_money", Store.num(c, "amount"),
                            "discount", Store.num(c, "discount"), "use_type", 2, "min_price", Store.num(c, "useConditionValue"),
                            "use_time_end", Store.str(c, "use_time_end"), "status", "unused"));
                    got.add(id);
                }
            }
            return coupon(200, "", got);
        });
        // the player page (PHP): the course, its media (the demo part when type is 2), likes and newest comments
        s.on(PHP, "course/play", r -> {
            Map<String, Object> c = db.find("course_courses", "id", r.param("course_id"));
            if (c == null) return Reply.fail(1, "课程不存在");
            Map<String, Object> u = r.user();
            String id = Store.str(c, "id");
            String uid = u == null ? "" : Store.str(u, "id");
            List<Object> media = new ArrayList<>(), titles = new ArrayList<>(), demo = new ArrayList<>();
            for (Map<String, Object> m : db.where("course_media", "courseId", id)) {
                media.add(Store.str(m, "url"));
                titles.add(Store.str(m, "title"));
                if (Store.num(m, "demo") == 1) demo.add(Store.str(m, "url"));
            }
            boolean bought = isFree(c) || db.select("course_buys",
                    x -> uid.equals(Store.str(x, "uid")) && id.equals(Store.str(x, "courseId"))).size() > 0;
            List<Map<String, Object>> zans = db.where("course_zans", "courseId", id);
            return Reply.ok(Store.map("id", (int) Store.num(c, "id"), "title", Store.str(c, "title"), "pic", Store.str(c, "pic"),
                    "is_zan", zans.stream().anyMatch(z -> uid.equals(Store.str(z, "uid"))) ? 1 : 0, "zan_count", zans.size(),
                    "is_buy", bought ? 1 : 0, "apply_fee", price(c), "button_status", 1,
                    "doctor", Store.map("name", Store.str(c, "hostName"), "head", Store.str(c, "hostHead")),
                    "attachmentMedia", media, "attachmentTitle", titles, "attachmentDemo", demo, "attachmentIndex", 0,
                    "share", Store.map("share_url", r.root + "web/fe-app-mindcare/course/Detail/" + id,
                            "title", Store.str(c, "title"), "cover", Store.str(c, "pic"), "desc", Store.str(c, "title")),
                    "comments", comments(db, id)));
        });

        s.on(PHP, "course/comments", r -> Reply.ok(Store.page(comments(db, r.param("course_id")), r.intParam("page", 1), PAGE_SIZE)));

        s.on(PHP, "course/create-comment", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            if (r.param("content").trim().isEmpty()) return Reply.fail(1, "请输入评论内容");
            db.insert("course_comments", Store.map("courseId", r.param("course_id"), "uid", Store.str(u, "id"),
                    "name", Store.str(u, "name"), "content", r.param("content"), "time", "刚刚"));
            return Reply.ok("");
        });

        // a like, or taking it back when the user liked already; status 1: liked now
        s.on(PHP, "course/zan", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            String id = r.param("course_id");
            List<Map<String, Object>> mine = db.select("course_zans",
                    z -> id.equals(Store.str(z, "courseId")) && Store.str(u, "id").equals(Store.str(z, "uid")));
            if (mine.isEmpty()) db.insert("course_zans", Store.map("courseId", id, "uid", Store.str(u, "id")));
            else db.delete("course_zans", mine.get(0));
            return Reply.json(Store.map("code", 0, "msg", "", "data", "", "status", mine.isEmpty() ? 1 : 0));
        });
    }

    /** A course's comments, newest first, as CoursePlayBean.Comments. */
    private static List<Object> comments(Store db, String courseId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : db.where("course_comments", "courseId", courseId)) {
            out.add(0, Store.map("uid", Store.str(m, "uid"), "name", Store.str(m, "name"), "head", "",
                    "content", Store.str(m, "content"), "create_time", Store.str(m, "time")));
        }
        return out;
    }

    /** The coupon service answers with code 200 on success. */
    private static Reply coupon(int code, String msg, Object data) {
        return Reply.json(Store.map("code", code, "msg", msg, "data", data));
    }

    private static boolean claimed(Store db, String uid, String couponId) {
        return !db.select("course_coupon_receipts",
                x -> uid.equals(Store.str(x, "uid")) && couponId.equals(Store.str(x, "couponId"))).isEmpty();
    }

    /** The courses under a list type: 10 is all courses, 18 the quality ones, others by their types. */
    private static List<Map<String, Object>> listed(Store db, int listType) {
        return db.select("course_courses", c -> {
            if (listType == 10) return true;
            if (listType == 18) return Store.num(c, "quality") == 1;
            Object types = c.get("types");
            if (!(types instanceof List)) return false;
            for (Object t : (List<?>) types) if (Store.text(t).equals(String.valueOf(listType))) return true;
            return false;
        });
    }

    private static double price(Map<String, Object> c) {
        return "1".equals(Store.str(c, "isPromotion")) ? Store.num(c, "promotionApplyFee") : Store.num(c, "applyFee");
    }

    private static boolean isFree(Map<String, Object> c) {
        return price(c) == 0;
    }

    /** A course of the home sections: every value is text (the home copies them onto String fields). */
    private static Map<String, Object> homeCourse(Map<String, Object> c) {
        return Store.map("id", Store.str(c, "id"), "title", Store.str(c, "title"),
                "leftBottom", Store.str(c, "applyFee"), "rightBottom", Store.str(c, "readNums"),
                "image", Store.str(c, "pic"), "linkUrl", "{root}web/fe-app-mindcare/course/Detail/" + Store.str(c, "id"),
                "isPromotion", Store.str(c, "isPromotion"), "promotionApplyFee", Store.str(c, "promotionApplyFee"));
    }

    /** A course of the lists and the search (Course / CourseSearchBean.ListBean). */
    private static Map<String, Object> listCourse(Request r, Map<String, Object> c) {
        Map<String, Object> out = Store.copy(c);
        out.remove("types");
        out.remove("quality");
        out.put("share", Store.map("share_url", r.root + "web/fe-app-mindcare/course/Detail/" + Store.str(c, "id"),
                "title", Store.str(c, "title"), "cover", Store.str(c, "pic"), "desc", Store.str(c, "title")));
        return out;
    }
}
