// Stand-in for the app's servers (see StubServer): the home tab's and the article list's endpoints
// (welreno_atk8 HomePagerApi, the app's AppApi.getArticleList).
package com.welreno.stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.welreno.stubserver.StubServer.JAVA;
import static com.welreno.stubserver.Store.map;
import static com.welreno.stubserver.Store.num;
import static com.welreno.stubserver.Store.str;

/**
 * Tables: home_index (one record: HomeHeaderBean's fields), articles (id, tagId, title, desc, name,
 * imgUrl, readNum, countOfFavorite, createTimeFormat), article_tags (id, name); doctor/search reads
 * the consultants' table doctors (uid, name, head, feedbackRate, zixunOrderNum, minBookingPrice, tags,
 * province, city, isOnline, linkUrl, cates).
 */
public final class HomeEndpoints implements StubServer.Part {

    @Override
    public void register(StubServer s) {
        Store db = s.store;

        // home/index: banner, category rows, the "booked" ticker and the hot search words
        s.on(JAVA, "home/index", r -> {
            List<Map<String, Object>> all = db.table("home_index");
            if (all.isEmpty()) return Reply.javaFail("500", "暂无数据");
            Map<String, Object> data = Store.copy(all.get(all.size() - 1));
            data.remove("id");
            Map<String, Object> hot = db.find("hot_search", "key", "hot");
            if (hot != null && hot.get("keywordData") != null) data.put("keywordData", hot.get("keywordData"));
            // the ticker's rows go to YDLRouterManager as they are
            List<Map<String, Object>> sales = new ArrayList<>();
            for (Object o : (List<?>) data.getOrDefault("homeSaleData", new ArrayList<>())) {
                Map<String, Object> sale = Store.copy(CallsEndpoints.castMap(o));
                sale.put("url", CallsEndpoints.h5Route(str(sale, "url")));
                sales.add(sale);
            }
            data.put("homeSaleData", sales);
            return Reply.javaOk(data);
        });

        // doctor/search: consultants of one category (categorys, empty or 0 = all), paged by limit/page
        s.on(JAVA, "doctor/search", r -> {
            String cate = r.param("categorys", "0");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> d : db.table("doctors")) {
                if (!"0".equals(cate) && !Arrays.asList(str(d, "cates").split(",")).contains(cate)) continue;
                String tags = str(d, "tags");
                rows.add(map("doctorId", (int) num(d, "uid"), "doctorUid", (int) num(d, "uid"),
                        "doctorName", str(d, "name"), "doctorHead", str(d, "head"),
                        "serviceFee", (int) num(d, "minBookingPrice"), "zixunOrderNum", (int) num(d, "zixunOrderNum"),
                        "feedbackRate", num(d, "feedbackRate"), "province", str(d, "province"), "city", str(d, "city"),
                        "isOnline", (int) num(d, "isOnline"), "hUrl", str(d, "linkUrl"),
                        "tags", tags.isEmpty() ? new ArrayList<>() : Arrays.asList(tags.split(","))));
            }
            return Reply.javaOk(paged(rows, r.intParam("page", 1), r.intParam("limit", 3)));
        });

        // article/list/all: the articles of one tag (tagId, 0 = all), newest first, paged by
        // perPageRows/page, with the tag list the article screen turns into tabs
        s.on(JAVA, "article/list/all", r -> {
            int tag = r.intParam("tagId", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : db.table("articles")) {
                if (tag != 0 && (int) num(a, "tagId") != tag) continue;
                Map<String, Object> row = Store.copy(a);
                row.put("author", str(a, "name"));
                row.put("favorite", (int) num(a, "countOfFavorite"));
                row.put("hUrl", r.root + "h5/article?id=" + str(a, "id"));
                row.put("mUrl", r.root + "h5/article?id=" + str(a, "id"));
                rows.add(0, row);
            }
            Map<String, Object> out = paged(rows, r.intParam("page", 1), r.intParam("perPageRows", 20));
            List<Map<String, Object>> tags = new ArrayList<>();
            for (Map<String, Object> t : db.table("article_tags")) tags.add(map("id", (int) num(t, "id"), "name", str(t, "name")));
            out.put("category", tags);
            return Reply.javaOk(out);
        });
    }

    private static Map<String, Object> paged(List<Map<String, Object>> all, int page, int size) {
        int pages = size <= 0 ? 1 : (all.size() + size - 1) / size;
        return map("list", Store.page(all, page, size), "pageNum", page, "pageSize", size, "pages", pages,
                "total", all.size(), "hasNextPage", page < pages, "isLastPage", page >= pages);
    }
}
