// Stand-in for the app's servers (see StubServer): the endpoints of phone counselling (com.welreno.phonecall:
// PhoneCallApi, ConfideHomeApi) and of finding consultants (com.welreno.consultant: SearchApi).
package com.welreno.stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.welreno.stubserver.Store.map;
import static com.welreno.stubserver.Store.money;
import static com.welreno.stubserver.Store.num;
import static com.welreno.stubserver.Store.str;
import static com.welreno.stubserver.StubServer.JAVA;
import static com.welreno.stubserver.StubServer.PHP;

/**
 * Tables: listen_types (type_name, type_val), listeners (the list row as the app reads it, plus types "1,2",
 * sex 1/2, age id, goods "1,3" for the filters), calls (uid, listener_id, status calling/cancelled),
 * confide_sections (the fixed home sections: banner, category, filter, in their order), doctors (consultants:
 * uid, name, head, doctorMark, as the order endpoints read them, plus the search fields), consult_head (the
 * search head: categories, sorts, filters, regions), banners (planId, title, image, linkUrl), hot_search
 * (keywords and focus banners).
 */
public final class CallsEndpoints implements StubServer.Part {
    static final int LISTEN_PAGE = 10;
    static final int DOCTOR_PAGE = 20;

    @Override
    public void register(StubServer s) {
        Store db = s.store;

        // ---- phone listening list ----
        s.on(PHP, "listen/list3", r -> {
            String type = r.param("type", "0");
            List<Map<String, Object>> all = db.select("listeners",
                    l -> "0".equals(type) || ids(str(l, "types")).contains(type));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> l : Store.page(all, r.intParam("page", 1), LISTEN_PAGE)) rows.add(row(l));
            return Reply.ok(map("listeners", rows, "types", db.table("listen_types")));
        });

        s.on(PHP, "pay/max-coupon", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            List<Map<String, Object>> cs = BaseEndpoints.usableCoupons(db, u, null, -1);
            return Reply.ok(map("couponMoney", cs.isEmpty() ? "0" : money(num(cs.get(0), "coupon_money"))));
        });

        s.on(PHP, "listen/connect", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            // The app maps its ConnectParam through Gson into a Map, so the whole-number id arrives as "1.0".
            Map<String, Object> l = db.find("listeners", "id", r.param("id").replaceAll("\\.0+$", ""));
            if (l == null) return Reply.fail(1, "聆听者不存在");
            if (num(l, "online") != 1) return Reply.fail(1, "聆听者不在线哦");
            if ("2".equals(str(l, "status"))) return Reply.fail(1, "TA正在通话哦");
            if (str(u, "phone").isEmpty()) return Reply.fail(100008, "请先绑定手机");
            double fee = num(l, "listen_fee") * listenMinutes(db);
            List<Map<String, Object>> cs = BaseEndpoints.usableCoupons(db, u, null, -1);
            double coupon = cs.isEmpty() ? 0 : Math.min(fee, num(cs.get(0), "coupon_money"));
            double need = fee - coupon - num(u, "balance");
            if (need > 0) {
                return Reply.json(map("code", 100007, "msg", "余额不足", "data", map("coupon_money", money(coupon),
                        "needRecharge", money(need), "available", money(num(u, "balance")), "call_id", "",
                        "relation_id", "", "onePhone", "", "type", 0)));
            }
            Map<String, Object> call = db.insert("calls", map("uid", str(u, "id"), "listener_id", str(l, "id"),
                    "callType", str(l, "callType"), "status", "calling"));
            String id = str(call, "id");
            Map<String, Object> expert = map("listenerStatus", 1, "channelId", "listen" + id, "listenerUid", str(l, "uid"),
                    "expertName", str(l, "real_name"), "expertHeadUrl", str(l, "head"), "totalDuration",
                    String.valueOf(listenMinutes(db) * 60), "token", "", "signalToken", "", "expertTips", str(l, "desc"));
            return Reply.ok(map("available", money(num(u, "balance")), "coupon_money", money(coupon), "call_id", id,
                    "relation_id", id, "needRecharge", "0", "onePhone", str(l, "relay_phone"), "expertInfo", expert,
                    "type", (int) num(l, "callType")));
        });

        s.on(PHP, "listen/cancel", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            Map<String, Object> call = db.find("calls", "id", r.param("call_id"));
            if (call == null || !str(call, "uid").equals(str(u, "id"))) return Reply.fail(1, "通话不存在");
            call.put("status", "cancelled");
            return Reply.ok(map());
        });

        // ---- confide home ----
        s.on(JAVA, "auth/listen/home", r -> {
            Map<String, Object> u = r.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> sec : db.table("confide_sections")) {
                Map<String, Object> m = Store.copy(sec);
                m.remove("id");
                out.add(m);
                if ((int) num(sec, "type") == 1 && u != null) {
                    Map<String, Object> recent = recent(db, u);
                    if (recent != null) out.add(recent);
                }
            }
            out.add(recommend(db, new java.util.HashMap<>(), 1));
            List<Map<String, Object>> voices = new ArrayList<>();
            for (Map<String, Object> l : db.select("listeners", l -> !str(l, "voice_url").isEmpty())) voices.add(body(l));
            if (!voices.isEmpty()) out.add(map("type", 6, "body", voices, "head", map("title", "听声寻人"), "diviLine", 1));
            return Reply.javaOk(out);
        });

        // the home tab's listener rows (isDefaultType) go through YDLRouterManager, which follows ydl-user:// links only
        s.on(JAVA, "auth/listen/search", r -> {
            Map<String, Object> rec = recommend(db, r.params, r.intParam("page", 1));
            if (r.params.containsKey("isDefaultType")) {
                for (Object b : (List<?>) rec.get("body")) castMap(b).put("linkUrl", "ydl-user://confide/home");
            }
            return Reply.javaOk(rec);
        });

        // ---- consultants ----
        s.on(PHP, "product/list-head", r -> {
            Map<String, Object> head = Store.copy(db.find("consult_head", "key", "head"));
            head.remove("id");
            head.remove("key");
            return Reply.ok(head);
        });

        s.on(JAVA, "doctor/list", r -> {
            List<Map<String, Object>> all = doctors(db, r);
            int page = r.intParam("page", 1);
            int pages = (all.size() + DOCTOR_PAGE - 1) / DOCTOR_PAGE;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> d : Store.page(all, page, DOCTOR_PAGE)) {
                Map<String, Object> m = Store.copy(d);
                m.put("linkUrl", h5Route(str(d, "linkUrl")));
                rows.add(m);
            }
            return Reply.javaOk(map("list", rows, "pageNum", page, "pageSize", DOCTOR_PAGE,
                    "pages", pages, "total", all.size(), "hasNextPage", page < pages, "isLastPage", page >= pages));
        });

        s.on(JAVA, "doctor/count", r -> Reply.javaOk(doctors(db, r).size()));

        s.on(JAVA, "delivery/banner", r -> Reply.javaOk(db.where("banners", "planId", r.param("planId", "32"))));

        s.on(JAVA, "home/search-page", r -> {
            Map<String, Object> hot = db.find("hot_search", "key", "hot");
            List<Map<String, Object>> popular = new ArrayList<>();
            List<Map<String, Object>> ds = new ArrayList<>(db.table("doctors"));
            ds.sort(Comparator.comparingDouble(d -> -num(d, "zixunOrderNum")));
            for (Map<String, Object> d : ds.subList(0, Math.min(6, ds.size()))) {
                popular.add(map("id", str(d, "uid"), "name", str(d, "name")));
            }
            return Reply.javaOk(map("keywordData", hot == null ? new ArrayList<>() : hot.get("keywordData"),
                    "popularDoctors", popular, "focusList", hot == null ? new ArrayList<>() : hot.get("focusList")));
        });
    }

    /** A page's link as YDLRouterManager follows it: the app's H5 route carrying the url. */
    static String h5Route(String url) {
        return url.startsWith("http") || url.startsWith("{root}") ? "ydl-user://h5/h5?params={'url':'" + url + "'}" : url;
    }

    // ---- phone listening helpers ----

    private static int listenMinutes(Store db) {
        Map<String, Object> g = db.find("global", "version", "1.0");
        Object info = g == null ? null : g.get("info");
        int m = info instanceof Map ? (int) num(castMap(info), "listen_time") : 0;
        return m > 0 ? m : 15;
    }

    /** A listener as the list row (TellData) reads it. */
    private static Map<String, Object> row(Map<String, Object> l) {
        Map<String, Object> m = Store.copy(l);
        for (String k : new String[]{"types", "sex", "age", "goods", "relay_phone"}) m.remove(k);
        return m;
    }

    /** A listener as a confide home row (ConfideHomeBodyBean) reads it. */
    private static Map<String, Object> body(Map<String, Object> l) {
        int line = num(l, "online") != 1 ? 2 : "2".equals(str(l, "status")) ? 3 : 1;
        return map("confidedId", str(l, "id"), "doctorId", str(l, "doctor_id"), "uid", (int) num(l, "uid"),
                "confidedName", str(l, "real_name"), "confideSex", (int) num(l, "sex"), "confideContent", str(l, "desc"),
                "confidedIcon", str(l, "head"), "confideLine", line, "confideHearNum", "已聆听" + str(l, "listen_nums") + "次",
                "confideVoice", str(l, "voice_url"), "confideFee", str(l, "listen_fee"),
                "confidedTag", Arrays.asList(str(l, "tags").split(",")), "confideNum", str(l, "listen_nums"),
                "confideConnection", str(l, "connect_rate"), "linkUrl", "app://listen?type=0");
    }

    /** The user's latest call, as the "recent confide" section. */
    private static Map<String, Object> recent(Store db, Map<String, Object> u) {
        List<Map<String, Object>> calls = db.where("calls", "uid", str(u, "id"));
        if (calls.isEmpty()) return null;
        Map<String, Object> l = db.find("listeners", "id", str(calls.get(calls.size() - 1), "listener_id"));
        if (l == null) return null;
        Map<String, Object> b = body(l);
        b.put("confideHistory", "你向TA倾诉过");
        return map("type", 2, "body", Arrays.asList(b), "head", map("title", "最近倾诉"), "diviLine", 1);
    }

    /**
     * One page of recommended listeners: sortType 2 by listens, 3 newest first, else as listed; sexType 1/2;
     * ageType and goodType are ids joined by "-"; notInUid leaves those uids out.
     */
    private static Map<String, Object> recommend(Store db, Map<String, String> p, int page) {
        String sex = p.getOrDefault("sexType", "");
        Set<String> ages = ids(p.getOrDefault("ageType", "").replace('-', ','));
        Set<String> goods = ids(p.getOrDefault("goodType", "").replace('-', ','));
        goods.remove("0"); // the home tab's first tab (推荐): all
        Set<String> notIn = ids(p.getOrDefault("notInUid", ""));
        List<Map<String, Object>> all = db.select("listeners", l -> (sex.isEmpty() || sex.equals(str(l, "sex")))
                && (ages.isEmpty() || ages.contains(str(l, "age")))
                && (goods.isEmpty() || intersects(goods, ids(str(l, "goods"))))
                && !notIn.contains(str(l, "uid")));
        String sort = p.getOrDefault("sortType", "");
        if ("2".equals(sort)) all.sort(Comparator.comparingDouble(l -> -num(l, "listen_nums")));
        if ("3".equals(sort)) all.sort(Comparator.comparingDouble(l -> -num(l, "id")));
        List<Map<String, Object>> body = new ArrayList<>();
        for (Map<String, Object> l : Store.page(all, page, LISTEN_PAGE)) body.add(body(l));
        return map("type", 5, "body", body, "head", map("title", "为你推荐"), "recommendId", page, "diviLine", 1);
    }

    // ---- consultant helpers ----

    /**
     * The consultants matching the search: a word in the name or tags; categories, enquirys, ages, others and
     * title are ids joined by ","; city and province; showType 0 (consultants) or another (services: those
     * with products); reorder 2 by orders, 3 by rate.
     */
    private static List<Map<String, Object>> doctors(Store db, Request r) {
        String word = r.param("searchWord").trim();
        Set<String> cates = ids(r.param("categories"));
        cates.remove("0");
        String city = r.param("city"), province = r.param("province"), showType = r.param("showType", "0");
        List<Map<String, Object>> all = db.select("doctors", d -> (word.isEmpty() || str(d, "name").contains(word)
                || str(d, "tags").contains(word))
                && (cates.isEmpty() || intersects(cates, ids(str(d, "cates"))))
                && (city.isEmpty() || city.equals(str(d, "cityKey")))
                && (province.isEmpty() || province.equals(str(d, "provinceKey")))
                && has(d, "enquirys", r.param("enquirys")) && has(d, "ages", r.param("ages"))
                && has(d, "others", r.param("others")) && has(d, "titles", r.param("title"))
                && ("0".equals(showType) || d.get("products") instanceof List && !((List<?>) d.get("products")).isEmpty()));
        String reorder = r.param("reorder");
        if ("2".equals(reorder)) all.sort(Comparator.comparingDouble(d -> -num(d, "zixunOrderNum")));
        if ("3".equals(reorder)) all.sort(Comparator.comparingDouble(d -> -num(d, "feedbackRate")));
        return all;
    }

    /** Whether the doctor's list field holds every id asked for (none asked: yes). */
    private static boolean has(Map<String, Object> d, String field, String asked) {
        return ids(str(d, field)).containsAll(ids(asked));
    }

    static Set<String> ids(String csv) {
        Set<String> out = new HashSet<>();
        for (String s : csv.split(",")) if (!s.trim().isEmpty() && !"null".equals(s.trim())) out.add(s.trim());
        return out;
    }

    private static boolean intersects(Set<String> a, Set<String> b) {
        for (String s : a) if (b.contains(s)) return true;
        return false;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> castMap(Object o) {
        return (Map<String, Object>) o;
    }
}
