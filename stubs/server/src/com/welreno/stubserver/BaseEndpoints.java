// Stand-in for the app's servers (see StubServer): the endpoints of the base layer (ydlcommon's YdlCommonApi,
// NetApiStore/ApiRequestUtil, the coupon hint and the confide red packet).
package com.welreno.stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.welreno.stubserver.Store.map;
import static com.welreno.stubserver.Store.money;
import static com.welreno.stubserver.Store.num;
import static com.welreno.stubserver.Store.str;
import static com.welreno.stubserver.StubServer.JAVA;
import static com.welreno.stubserver.StubServer.PHP;
import static com.welreno.stubserver.StubServer.TEMP_JAVA;

/**
 * Tables: users (balance), coupons (uid, title, explain, coupon_money, use_type, min_price, use_time_end,
 * status unused/used), orders (uid, kind, item_id, title, money, coupon_id, status unpaid/paid), recharges
 * (uid, money, status), funds (uid, money, title), payconfig (wx and alipay settings), versions (ostype, ver,
 * updateFlag, title, content, installLink), channels, logs, slowlogs; tests and products/doctors are read
 * when an order is made for them (their parts seed them).
 * Orders and recharges are created unpaid; WeChat and Alipay stand-ins only hand out payment parameters, so
 * they stay unpaid. Paying from the balance pays the order when the balance covers it.
 */
public final class BaseEndpoints implements StubServer.Part {

    @Override
    public void register(StubServer s) {
        Store db = s.store;

        // uc/log: the error log (multipart, YdlCommonApi.uploadLog) or the login status (form, NetApiStore)
        s.on(PHP, "uc/log", r -> {
            Map<String, Object> u = r.user();
            db.insert("logs", map("uid", u == null ? "" : str(u, "id"), "apiurl", r.param("apiurl"),
                    "errorCode", r.param("errorCode"), "errorMsg", r.param("errorMsg"),
                    "file", r.param("uploadlog"), "size", r.files.getOrDefault("uploadlog", 0)));
            return Reply.ok(map());
        });

        s.on(PHP, "user/set-channel-id", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            db.insert("channels", map("uid", str(u, "id"), "channelId", r.param("channelId"), "type", r.param("type")));
            return Reply.ok(map());
        });

        s.on(PHP, "uc/mybalance", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            return Reply.ok(map("balance", num(u, "balance")));
        });

        s.on(PHP, "site/cmd", r -> {
            String os = r.param("ostype", "2");
            Map<String, Object> latest = null;
            for (Map<String, Object> v : db.where("versions", "ostype", os)) {
                if (latest == null || compareVersions(str(v, "ver"), str(latest, "ver")) > 0) latest = v;
            }
            if (latest == null) return Reply.fail(1, "暂无版本信息");
            Map<String, Object> version = Store.copy(latest);
            version.remove("ostype");
            version.remove("id");
            return Reply.ok(map("version", version));
        });

        // ---- recharge: a recharge is created unpaid; the payment parameters do not pay it ----
        s.on(PHP, "pay/recharge", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            double m = parseMoney(r.param("money"));
            if (m <= 0) return Reply.fail(1, "请输入充值金额");
            Map<String, Object> rc = db.insert("recharges", map("uid", str(u, "id"), "money", money(m), "status", "unpaid"));
            return Reply.ok(recharge(db, str(rc, "id"), money(m)));
        });

        s.on(PHP, "pay/recharge-wx-option", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            Map<String, Object> rc = db.find("recharges", "id", r.param("rechargeId"));
            if (rc == null || !str(rc, "uid").equals(str(u, "id"))) return Reply.fail(1, "充值单不存在");
            return Reply.ok(map("option", wxOption(db, "r" + str(rc, "id"))));
        });

        // ---- paying an order ----
        s.on(PHP, "pay/to-pay", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            Map<String, Object> o = unpaidOrder(db, u, r.param("payId"));
            if (o == null) return Reply.fail(1, "订单不存在或已支付");
            return Reply.ok(map("option", wxOption(db, "o" + str(o, "id"))));
        });

        s.on(PHP, "pay/get-recharge", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            Map<String, Object> o = unpaidOrder(db, u, r.param("payId"));
            if (o == null) return Reply.fail(1, "订单不存在或已支付");
            return Reply.ok(recharge(db, str(o, "id"), str(o, "money")));
        });

        s.on(PHP, "pay/vcount-pay", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            Map<String, Object> o = unpaidOrder(db, u, r.param("payId"));
            if (o == null) return Reply.fail(1, "订单不存在或已支付");
            return payFromBalance(db, u, o) ? Reply.ok(map()) : Reply.fail(1, "余额不足");
        });

        // ---- coupons (red packets) ----
        s.on(PHP, "ceshi/coupon", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            return Reply.ok(usableCoupons(db, u, null, -1));
        });

        s.on(PHP, "ceshi/redlist", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            return Reply.ok(usableCoupons(db, u, r.param("serviceType", null), -1));
        });

        s.on(JAVA, "auth/coupon/max", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.javaFail(String.valueOf(Reply.NOT_LOGGED_IN), "请先登录");
            double max = 0;
            for (Map<String, Object> c : usableCoupons(db, u, r.param("serviceType", null), -1)) {
                max = Math.max(max, num(c, "coupon_money"));
            }
            return Reply.javaOk(money(max));
        });

        s.on(JAVA, "auth/coupon/courseCoupon/warn", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.javaFail(String.valueOf(Reply.NOT_LOGGED_IN), "请先登录");
            Map<String, Object> warn = db.find("payconfig", "key", "courseCouponWarn");
            int n = usableCoupons(db, u, str(warn, "use_type"), -1).size();
            String msg = n == 0 ? "" : "您有" + n + "张课程优惠券可用";
            return Reply.javaOk(map("msg", msg, "url", str(warn, "url")));
        });

        // ---- orders: always created unpaid ----
        s.on(PHP, "ceshi/add-order", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            Map<String, Object> test = db.find("tests", "id", r.param("test_items_id"));
            if (test == null) return Reply.fail(1, "测评不存在");
            Map<String, Object> o = newOrder(db, u, "test", str(test, "id"), str(test, "title"),
                    num(test, "price"), r.param("red_packet_id"));
            if (o == null) return Reply.fail(1, "红包不可用");
            return Reply.ok(map("payId", str(o, "id"), "orderId", str(o, "id"), "money", str(o, "money"),
                    "title", str(o, "title"), "uid", str(u, "id"), "succ", r.root + StubServer.YDL_H5 + "paySuccess?orderId=" + str(o, "id")));
        });

        s.on(PHP, "order/before-order", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            Map<String, Object> p = db.find("products", "id", r.param("product_id"));
            if (p == null) return Reply.fail(1, "服务不存在");
            Map<String, Object> doctor = db.find("doctors", "uid", str(p, "uid"));
            Map<String, Object> product = Store.copy(p);
            Object services = product.remove("services");
            double price = parseMoney(str(p, "product_price"));
            return Reply.ok(map("uid", str(u, "id"), "oName", str(u, "name"), "oPhone", str(u, "phone"),
                    "age", str(u, "age"), "oContent", "", "product", product, "services", services, "doctorInfo", doctor, "coupon_money", "0",
                    "coupons", couponLists(db, u, str(p, "use_type"), price),
                    "time_plan_url", r.root + StubServer.YDL_H5 + "timePlan?product_id=" + str(p, "id")));
        });

        s.on(PHP, "order/get-coupons", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            return Reply.ok(map("coupons", couponLists(db, u, null, parseMoney(r.param("price")))));
        });

        s.on(PHP, "order/commit-order", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            Map<String, Object> p = db.find("products", "id", r.param("product_id"));
            if (p == null) return Reply.fail(1, "服务不存在");
            double unit = parseMoney(str(p, "product_price"));
            Object services = p.get("services");
            if (services instanceof Map && ((Map<?, ?>) services).get("specs") instanceof Map) {
                for (Object spec : ((Map<?, ?>) ((Map<?, ?>) services).get("specs")).values()) {
                    if (spec instanceof Map && r.param("spec_id").equals(str(castMap(spec), "spec_id"))) {
                        unit = parseMoney(str(castMap(spec), "price"));
                    }
                }
            }
            int count = Math.max(1, r.intParam("total_service_num", 1));
            Map<String, Object> o = newOrder(db, u, "product", str(p, "id"), str(p, "name"), unit * count, r.param("coupon_id"));
            if (o == null) return Reply.fail(1, "优惠券不可用");
            o.put("name", r.param("name"));
            o.put("phone", r.param("phone"));
            o.put("age", r.param("age"));
            o.put("remark_user", r.param("remark_user"));
            o.put("schedule_id", r.param("schedule_id"));
            return Reply.ok(map("payId", str(o, "id"), "order_id", str(o, "id"), "money", str(o, "money"),
                    "succ", r.root + StubServer.YDL_H5 + "paySuccess?orderId=" + str(o, "id")));
        });

        // slowlog/h5: the WebView load times, a JSON body
        s.on(TEMP_JAVA, "slowlog/h5", r -> {
            db.insert("slowlogs", map("body", r.body));
            return Reply.ok(map());
        });
    }

    // ---- helpers ----

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object o) {
        return (Map<String, Object>) o;
    }

    static double parseMoney(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? (int) parseMoney(x[i]) : 0, q = i < y.length ? (int) parseMoney(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static Map<String, Object> unpaidOrder(Store db, Map<String, Object> u, String payId) {
        Map<String, Object> o = db.find("orders", "id", payId);
        if (o == null || !str(o, "uid").equals(str(u, "id")) || !"unpaid".equals(str(o, "status"))) return null;
        return o;
    }

    /**
     * Creates an unpaid order of the user; a coupon, when given, must be the user's, unused and usable
     * for the price, and its money comes off. Null when the coupon can't be used.
     */
    public static Map<String, Object> newOrder(Store db, Map<String, Object> u, String kind, String itemId,
                                               String title, double price, String couponId) {
        double pay = price;
        String coupon = "";
        if (couponId != null && !couponId.isEmpty() && !"0".equals(couponId)) {
            Map<String, Object> c = db.find("coupons", "id", couponId);
            if (c == null || !usable(c, u, null, price)) return null;
            pay = Math.max(0, price - off(c, price));
            coupon = couponId;
        }
        return db.insert("orders", map("uid", str(u, "id"), "kind", kind, "item_id", itemId, "title", title,
                "price", money(price), "money", money(pay), "coupon_id", coupon, "status", "unpaid"));
    }

    /**
     * Pays an unpaid order from the user's balance when it covers the order: the balance goes down,
     * the order is paid, its coupon used, a fund line written (and a course bought). False when too small.
     */
    public static boolean payFromBalance(Store db, Map<String, Object> u, Map<String, Object> o) {
        synchronized (u) {
            double price = num(o, "money");
            double balance = num(u, "balance");
            if (balance < price) return false;
            u.put("balance", Math.round((balance - price) * 100) / 100.0);
            markPaid(db, o);
            db.insert("funds", map("uid", str(u, "id"), "money", money(-price), "title", str(o, "title")));
        }
        return true;
    }

    /**
     * Marks an order paid: its coupon is used, a course order puts the course among the user's bought ones, and a red
     * packet (kind "bonus") goes into the chat of its sender and receiver (the app's CustomAttachRedPacket, type 10).
     */
    public static void markPaid(Store db, Map<String, Object> o) {
        o.put("status", "paid");
        Map<String, Object> c = db.find("coupons", "id", str(o, "coupon_id"));
        if (c != null) c.put("status", "used");
        if ("course".equals(str(o, "kind"))) db.insert("course_buys", map("uid", str(o, "uid"), "courseId", str(o, "item_id")));
        if ("bonus".equals(str(o, "kind"))) StubServer.sendIm(db, str(o, "uid"), str(o, "item_id"), "[红包]" + str(o, "title"),
                Store.toJson(map("type", 10, "data", map("pocket_id", str(o, "id"), "title", str(o, "title")))));
    }

    static boolean usable(Map<String, Object> c, Map<String, Object> u, String useType, double price) {
        if (!str(c, "uid").equals(str(u, "id")) || "used".equals(str(c, "status"))) return false;
        if (useType != null && !useType.isEmpty() && !useType.equals(str(c, "use_type"))) return false;
        String end = str(c, "use_time_end");
        if (end.length() >= 10 && end.substring(0, 10).compareTo(LocalDate.now().toString()) < 0) return false;
        return price < 0 || price >= num(c, "min_price");
    }

    /** What a coupon takes off a price: a discount coupon (discount 0.8) the rest of the rate, else its money. */
    static double off(Map<String, Object> c, double price) {
        return num(c, "discount") > 0 ? price * (1 - num(c, "discount")) : num(c, "coupon_money");
    }

    /** The user's coupons that can be used now (for a service type and a price, when given), largest first. */
    static List<Map<String, Object>> usableCoupons(Store db, Map<String, Object> u, String useType, double price) {
        List<Map<String, Object>> out = db.select("coupons", c -> usable(c, u, useType, price));
        out.sort((a, b) -> Double.compare(num(b, "coupon_money"), num(a, "coupon_money")));
        return out;
    }

    /** {"true": coupons usable for the price, "false": the user's other unused ones}, as OrderDataBean.CouponsList
     * (each coupon as CouponBean: type 1 takes off amount, type 2 pays the discount rate). */
    static Map<String, Object> couponLists(Store db, Map<String, Object> u, String useType, double price) {
        List<Map<String, Object>> yes = new ArrayList<>(), no = new ArrayList<>();
        for (Map<String, Object> c : db.where("coupons", "uid", str(u, "id"))) {
            if ("used".equals(str(c, "status"))) continue;
            boolean rate = num(c, "discount") > 0;
            Map<String, Object> bean = map("id", str(c, "id"), "title", str(c, "title"), "validity", "有效期至" + str(c, "use_time_end"),
                    "type", rate ? "2" : "1", "amount", money(num(c, "coupon_money")), "discount", rate ? str(c, "discount") : "0",
                    "condition", str(c, "explain"));
            Map<String, Object> item = map("id", str(c, "id"), "receiveId", str(c, "id"), "available", bean);
            (usable(c, u, useType, price) ? yes : no).add(item);
        }
        return map("true", yes, "false", no);
    }

    private static Map<String, Object> recharge(Store db, String id, String amount) {
        Map<String, Object> ali = db.find("payconfig", "key", "alipay");
        Map<String, Object> info = Store.copy(ali);
        info.remove("key");
        info.remove("id");
        return map("rechargeId", id, "money", amount, "aliInfo", info, "aliSign", "");
    }

    private static Map<String, Object> wxOption(Store db, String prepay) {
        Map<String, Object> wx = db.find("payconfig", "key", "wechat");
        String nonce = Long.toHexString(Double.doubleToLongBits(Math.random()));
        return map("appid", str(wx, "appid"), "partnerid", str(wx, "partnerid"),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "noncestr", nonce,
                "prepayid", "wx" + prepay + nonce.substring(0, 6), "sign", "");
    }
}
