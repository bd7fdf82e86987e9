// Stand-in for the app's servers (see StubServer): the endpoints of the psychological tests
// (com.welreno.tests: TestRetrofitApi, TestHomeApi).
package com.welreno.stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.welreno.stubserver.Store.map;
import static com.welreno.stubserver.Store.num;
import static com.welreno.stubserver.Store.str;
import static com.welreno.stubserver.StubServer.JAVA;
import static com.welreno.stubserver.StubServer.PHP;

/**
 * Tables:
 * - tests (title, desc, cover, price, is_free 1 paid / 2 free, tags [tag ids], hits, test_num, create_time, sort,
 *   test_pattern "1" score ranges / "2" dimensions, is_jump, is_diggme, test_url, daily, share_desc);
 * - test_questions (test_items_id, question_no, content, dimension, answers [{id, answer_no, content, score,
 *   jump_ans_id}]);
 * - test_rules (test_items_id; min, max, title, desc, analyse for a total score; or dimension, average_score);
 * - test_tags (tab, name, sort, icon), test_banners (name, image, link), test_keywords (keyword);
 * - test_results (test_items_id, uid, answer_id, score, dims, title, desc, analyse), written by handle-result.
 * A paid test counts as bought when the user has a paid order of kind "test" for it (BaseEndpoints makes the
 * orders, unpaid). Answers are scored here: the scores of the chosen answers are added up (per dimension for
 * pattern "2") and the test's rule whose range holds the total gives the result.
 */
public final class TestsEndpoints implements StubServer.Part {
    private static final int PAGE = 10;
    private int dailyOffset;

    @Override
    public void register(StubServer s) {
        Store db = s.store;

        // ---- home ----
        s.on(PHP, "ceshi/new-home", r -> {
            List<Object> blocks = new ArrayList<>();
            List<Object> banners = new ArrayList<>();
            for (Map<String, Object> b : db.select("test_banners", x -> true)) {
                banners.add(map("bannerId", str(b, "id"), "bannerImageUrl", str(b, "image"),
                        "bannerName", str(b, "name"), "bannerLinkUrl", str(b, "link")));
            }
            blocks.add(block(8, banners, new ArrayList<>(), null));
            List<Object> cats = new ArrayList<>();
            for (Map<String, Object> t : tags(db)) {
                if ("my".equals(str(t, "tab"))) continue;
                cats.add(map("categoryId", str(t, "id"), "categoryName", str(t, "name"),
                        "categoryUrl", str(t, "icon"), "categoryTab", str(t, "tab")));
            }
            blocks.add(block(9, realTests(db), cats, null));
            blocks.add(block(10, daily(db, 0), null, "每日精选"));
            List<Object> recommended = new ArrayList<>();
            List<Map<String, Object>> byHits = db.select("tests", x -> true);
            byHits.sort(Comparator.comparingDouble((Map<String, Object> x) -> num(x, "hits")).reversed());
            for (Map<String, Object> t : byHits) {
                recommended.add(map("recommendedId", str(t, "id"), "recommendedTitle", str(t, "title"),
                        "recommendedContent", str(t, "desc"), "recommendedUrl", str(t, "cover"),
                        "recommendedPrice", free(t) ? "免费" : str(t, "price"), "recommendedNum", str(t, "test_num"),
                        "recommendedLinkUrl", "app://ceshi?id=" + str(t, "id"), "recommendedHits", str(t, "hits")));
            }
            blocks.add(block(11, recommended, null, "热门推荐"));
            return Reply.ok(blocks);
        });

        // the next three of the daily picks, each call moving on
        s.on(PHP, "ceshi/flush-daily-selection", r -> {
            synchronized (this) {
                dailyOffset += 3;
                return Reply.ok(block(10, daily(db, dailyOffset), null, "每日精选"));
            }
        });

        // ---- lists ----
        s.on(JAVA, "test-tag/cat_all", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : tags(db)) {
                out.add(map("id", str(t, "id"), "tab", str(t, "tab"), "name", str(t, "name"), "icon", str(t, "icon"),
                        "sort", (long) num(t, "sort"), "catName", str(t, "name")));
            }
            return Reply.javaOk(out);
        });

        // testPrice "3" paid / "2" free, testVisitNum "4" by hits, testCreateTime "5" newest first
        s.on(JAVA, "test-item/list-by-newTag", r -> {
            String tagId = r.param("testTagId");
            Map<String, Object> tag = db.find("test_tags", "id", tagId);
            int page = r.intParam("page", 1);
            if (tag != null && "my".equals(str(tag, "tab"))) {
                Map<String, Object> u = userOf(db, r);
                List<Object> mine = new ArrayList<>();
                if (u != null) {
                    List<Map<String, Object>> results = db.where("test_results", "uid", str(u, "id"));
                    for (int i = results.size() - 1; i >= 0; i--) {
                        Map<String, Object> t = db.find("tests", "id", str(results.get(i), "test_items_id"));
                        if (t == null) continue;
                        Map<String, Object> row = testRow(t);
                        row.put("test_result_id", str(results.get(i), "id"));
                        mine.add(row);
                    }
                }
                return Reply.javaOk(listData(Store.page(mine, page, PAGE), 2));
            }
            String price = r.param("testPrice");
            List<Map<String, Object>> found = db.select("tests", t ->
                    (tag == null || hasTag(t, tagId))
                            && (!"3".equals(price) || !free(t))
                            && (!"2".equals(price) || free(t)));
            if ("4".equals(r.param("testVisitNum"))) {
                found.sort(Comparator.comparingDouble((Map<String, Object> t) -> num(t, "hits")).reversed());
            } else if ("5".equals(r.param("testCreateTime"))) {
                found.sort(Comparator.comparing((Map<String, Object> t) -> str(t, "create_time")).reversed());
            } else {
                found.sort(Comparator.comparingDouble(t -> num(t, "sort")));
            }
            return Reply.javaOk(listData(rows(Store.page(found, page, PAGE)), 1));
        });

        // ceshi/list: tab "search" (keyword in title or desc) or "hot_test" (by hits)
        s.on(PHP, "ceshi/list", r -> {
            String tab = r.param("tab");
            String keyword = r.param("keyword").trim();
            if ("search".equals(tab) && keyword.isEmpty()) return Reply.fail(1, "请输入搜索内容");
            List<Map<String, Object>> found = db.select("tests", t -> !"search".equals(tab)
                    || str(t, "title").contains(keyword) || str(t, "desc").contains(keyword));
            if ("hot_test".equals(tab)) {
                found.sort(Comparator.comparingDouble((Map<String, Object> t) -> num(t, "hits")).reversed());
            }
            return Reply.ok(listData(rows(Store.page(found, r.intParam("page", 1), PAGE)), 1));
        });

        s.on(JAVA, "test-item/top-search", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> k : db.select("test_keywords", x -> true)) {
                out.add(map("id", str(k, "id"), "keyWord", str(k, "keyword")));
            }
            return Reply.javaOk(out);
        });

        // the largest usable coupon of the user (uid), "0" when none or nobody is signed in
        s.on(JAVA, "auth/test-coupon/max-coupon-money", r -> {
            Map<String, Object> u = userOf(db, r);
            double max = 0;
            if (u != null) {
                for (Map<String, Object> c : BaseEndpoints.usableCoupons(db, u, null, -1)) {
                    max = Math.max(max, num(c, "coupon_money"));
                }
            }
            return Reply.javaOk(Store.money(max));
        });

        // ---- detail, answers, result ----
        s.on(PHP, "ceshi/detail", r -> {
            Map<String, Object> t = db.find("tests", "id", r.param("id"));
            if (t == null) return Reply.fail(1, "测评不存在");
            Map<String, Object> u = r.user();
            List<Object> questions = new ArrayList<>();
            for (Map<String, Object> q : questions(db, str(t, "id"))) {
                List<Object> answers = new ArrayList<>();
                for (Map<String, Object> a : answers(q)) {
                    answers.add(map("id", str(a, "id"), "answer_no", str(a, "answer_no"), "content", str(a, "content"),
                            "question_id", str(q, "id"), "jump_ans_id", str(a, "jump_ans_id")));
                }
                questions.add(map("id", str(q, "id"), "question_no", str(q, "question_no"),
                        "content", str(q, "content"), "image", str(q, "image"), "test_answer", answers));
            }
            Map<String, Object> item = map("id", str(t, "id"), "name", str(t, "title"), "desc", str(t, "desc"),
                    "cover", str(t, "cover"), "test_num", (long) num(t, "test_num"),
                    "question_number", (long) questions.size(), "test_pattern", str(t, "test_pattern"),
                    "create_time", str(t, "create_time"), "is_jump", str(t, "is_jump"),
                    "isFree", free(t) ? 2L : 1L, "isBuy", bought(db, u, t) ? 1L : 2L, "price", str(t, "price"),
                    "testUrl", str(t, "test_url"), "isDiggme", (long) num(t, "is_diggme"));
            return Reply.ok(map("test_item", item, "test_question", questions, "share", share(t)));
        });

        s.on(PHP, "ceshi/is-answer-h5", r -> {
            Map<String, Object> t = db.find("tests", "id", r.param("id"));
            if (t == null) return Reply.fail(1, "测评不存在");
            return Reply.ok(num(t, "is_diggme") == 1 ? "1" : "2");
        });

        s.on(PHP, "ceshi/handle-result", r -> {
            Map<String, Object> t = db.find("tests", "id", r.param("test_items_id"));
            if (t == null) return Reply.fail(1, "测评不存在");
            Map<String, Object> u = r.user();
            if (!free(t) && !bought(db, u, t)) return Reply.fail(1, "请先购买该测评");
            String answerIds = r.param("answer_id").trim();
            if (answerIds.isEmpty()) return Reply.fail(1, "请完成答题");
            double total = 0;
            Map<String, Double> dims = new LinkedHashMap<>();
            for (String id : answerIds.split(",")) {
                Map<String, Object> q = null, a = null;
                for (Map<String, Object> each : questions(db, str(t, "id"))) {
                    for (Map<String, Object> ans : answers(each)) {
                        if (str(ans, "id").equals(id.trim())) {
                            q = each;
                            a = ans;
                        }
                    }
                }
                if (a == null) return Reply.fail(1, "答案不属于该测评");
                total += num(a, "score");
                String dim = str(q, "dimension");
                if (!dim.isEmpty()) dims.merge(dim, num(a, "score"), Double::sum);
            }
            Map<String, Object> rule = null;
            for (Map<String, Object> rr : db.where("test_rules", "test_items_id", str(t, "id"))) {
                if (rr.containsKey("min") && total >= num(rr, "min") && total <= num(rr, "max")) rule = rr;
            }
            Map<String, Object> res = db.insert("test_results", map("test_items_id", str(t, "id"),
                    "uid", u == null ? "" : str(u, "id"), "answer_id", answerIds, "score", Store.money(total),
                    "dims", dims, "title", rule == null ? str(t, "title") : str(rule, "title"),
                    "desc", str(rule, "desc"), "analyse", str(rule, "analyse")));
            t.put("test_num", (long) num(t, "test_num") + 1);
            return Reply.ok(map("test_result_id", str(res, "id")));
        });

        s.on(PHP, "ceshi/result", r -> {
            Map<String, Object> res = db.find("test_results", "id", r.param("id"));
            if (res == null) return Reply.fail(1, "测评结果不存在");
            Map<String, Object> t = db.find("tests", "id", str(res, "test_items_id"));
            Map<String, Object> u = r.user();
            boolean self = u != null && str(u, "id").equals(str(res, "uid"));
            List<Object> dims = new ArrayList<>();
            Object d = res.get("dims");
            if (d instanceof Map) {
                for (Map.Entry<?, ?> en : ((Map<?, ?>) d).entrySet()) {
                    Map<String, Object> avg = null;
                    for (Map<String, Object> rr : db.where("test_rules", "test_items_id", str(t, "id"))) {
                        if (en.getKey().toString().equals(str(rr, "dimension"))) avg = rr;
                    }
                    dims.add(map("name", en.getKey().toString(), "score", Math.round((Double) en.getValue()),
                            "average_score", str(avg, "average_score")));
                }
            }
            return Reply.ok(map("test_result_id", str(res, "id"), "test_items_id", str(res, "test_items_id"),
                    "title", str(res, "title"), "desc", str(res, "desc"), "result_analyse", str(res, "analyse"),
                    "test_pattern", str(t, "test_pattern"), "test_result", dims, "cover", str(t, "cover"),
                    "test_num", str(t, "test_num"), "is_tester_self", self ? 1L : 0L, "share", share(t),
                    "isResultUrl", 0L, "result_url", ""));
        });

        // ---- recent contacts (sending a result to a chat) ----
        s.on(PHP, "sms/recent", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : db.where("recent_contacts", "owner", str(u, "id"))) {
                out.add(map("uid", str(c, "uid"), "name", str(c, "name"), "head", str(c, "head")));
            }
            return Reply.ok(out);
        });
    }

    private static Map<String, Object> block(int type, List<Object> body, List<Object> category, String head) {
        return map("type", (long) type, "body", body, "category", category,
                "head", head == null ? null : map("title", head), "diviLine", 1L);
    }

    private static List<Map<String, Object>> tags(Store db) {
        List<Map<String, Object>> tags = db.select("test_tags", x -> true);
        tags.sort(Comparator.comparingDouble(t -> num(t, "sort")));
        return tags;
    }

    /** The latest results, as "X just took test Y". */
    private static List<Object> realTests(Store db) {
        List<Object> out = new ArrayList<>();
        List<Map<String, Object>> results = db.select("test_results", x -> true);
        for (int i = results.size() - 1; i >= 0 && out.size() < 5; i--) {
            Map<String, Object> t = db.find("tests", "id", str(results.get(i), "test_items_id"));
            Map<String, Object> u = db.find("users", "id", str(results.get(i), "uid"));
            if (t == null) continue;
            out.add(map("realTestId", str(results.get(i), "id"), "realTestTitle", str(t, "title"),
                    "realTestName", u == null ? "匿名用户" : str(u, "name"), "realTestIcon", str(t, "cover"),
                    "realTestLinkUrl", "app://ceshi?id=" + str(t, "id")));
        }
        return out;
    }

    /** Three daily picks from the offset on, going round. */
    private static List<Object> daily(Store db, int offset) {
        List<Map<String, Object>> all = db.select("tests", t -> Boolean.TRUE.equals(t.get("daily")));
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < Math.min(3, all.size()); i++) {
            Map<String, Object> t = all.get((offset + i) % all.size());
            out.add(map("dailyId", str(t, "id"), "dailyTitle", str(t, "title"), "dailyImageUrl", str(t, "cover"),
                    "dailyContent", str(t, "test_num"), "dailyLinkUrl", "app://ceshi?id=" + str(t, "id"),
                    "price", free(t) ? "免费" : str(t, "price")));
        }
        return out;
    }

    private static boolean free(Map<String, Object> t) {
        return num(t, "is_free") == 2;
    }

    private static boolean hasTag(Map<String, Object> t, String tagId) {
        Object tags = t.get("tags");
        if (!(tags instanceof List)) return false;
        for (Object x : (List<?>) tags) if (Store.text(x).equals(tagId)) return true;
        return false;
    }

    private static boolean bought(Store db, Map<String, Object> u, Map<String, Object> t) {
        if (u == null) return false;
        return !db.select("orders", o -> "test".equals(str(o, "kind")) && str(o, "item_id").equals(str(t, "id"))
                && str(o, "uid").equals(str(u, "id")) && "paid".equals(str(o, "status"))).isEmpty();
    }

    /** The signed-in user, or the user the uid field names (the Java list calls send only a uid). */
    private static Map<String, Object> userOf(Store db, Request r) {
        Map<String, Object> u = r.user();
        if (u != null) return u;
        String uid = r.param("uid");
        return uid.isEmpty() ? null : db.find("users", "id", uid);
    }

    private static List<Map<String, Object>> questions(Store db, String testId) {
        List<Map<String, Object>> qs = db.where("test_questions", "test_items_id", testId);
        qs.sort(Comparator.comparingDouble(q -> num(q, "question_no")));
        return qs;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> answers(Map<String, Object> q) {
        Object a = q.get("answers");
        return a instanceof List ? (List<Map<String, Object>>) a : new ArrayList<>();
    }

    private static Map<String, Object> testRow(Map<String, Object> t) {
        return map("id", str(t, "id"), "cover", str(t, "cover"), "name", str(t, "title"),
                "test_num", str(t, "test_num"), "price", free(t) ? "0" : str(t, "price"), "hits", str(t, "hits"),
                "isFree", free(t) ? 2L : 1L, "desc", str(t, "desc"), "test_result_id", "0");
    }

    private static List<Object> rows(List<Map<String, Object>> tests) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : tests) out.add(testRow(t));
        return out;
    }

    private static Map<String, Object> listData(List<Object> items, int listType) {
        return map("test_items", items, "testItemListList", map("list", new ArrayList<>()),
                "list_type", (long) listType, "share", map(), "couponMoney", "");
    }

    private static Map<String, Object> share(Map<String, Object> t) {
        return map("title", str(t, "title"), "desc", str(t, "share_desc"), "cover", str(t, "cover"),
                "share_url", "{root}" + StubServer.H5 + "ceshi/" + str(t, "id"));
    }
}
