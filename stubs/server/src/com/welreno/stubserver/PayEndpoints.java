// Stand-in for the app's servers (see StubServer): the endpoints of the common pay sheet
// (com.obtenia.ydl_pay PayServices, Java API, JSON bodies; its pay/get-recharge and pay/to-pay are BaseEndpoints').
package com.welreno.stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.welreno.stubserver.Store.map;
import static com.welreno.stubserver.Store.money;
import static com.welreno.stubserver.Store.num;
import static com.welreno.stubserver.Store.str;
import static com.welreno.stubserver.StubServer.JAVA;

/**
 * Goods by orderType: 1 course (course_courses), 3 test (tests), 2 confide and 4 consultant (products).
 * Coupons are the user's "coupons" (a course takes use_type 2 only); a coupon code (coupon_codes) is
 * turned into one of the user's coupons when checked. createOrder makes an unpaid order (BaseEndpoints
 * orders); payType 1 pays it from the balance at once, refused when the balance is too small; an order a
 * coupon covers whole is paid at once; anything else waits for WeChat or Alipay, so it stays unpaid.
 */
public final class PayEndpoints implements StubServer.Part {
    private static final String[] KINDS = {"", "course", "confide", "test", "consultant"};

    @Override
    public void register(StubServer s) {
        Store db = s.store;

        s.on(JAVA, "auth/Order/getOrderInfo", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.javaFail(String.valueOf(Reply.NOT_LOGGED_IN), "请先登录");
            int type = r.intParam("orderType", 0);
            Map<String, Object> goods = goods(db, type, r.param("goodsId"));
            if (goods == null) return Reply.javaFail("400", "商品不存在");
            double price = num(goods, "price");
            List<Map<String, Object>> coupons = BaseEndpoints.usableCoupons(db, u, useType(type), price);
            return Reply.javaOk(map("title", str(goods, "title"), "goodsId", r.param("goodsId"), "isVirtual", "1",
                    "applyFee", price, "ybBalance", money(num(u, "balance")), "availableMoney", num(u, "balance"),
                    "orderType", String.valueOf(type), "isShowCoupon", true,
                    "maxCoupon", coupons.isEmpty() ? null : bean(coupons.get(0), true, price)));
        });

        s.on(JAVA, "auth/new_coupon/selectCoupon", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.javaFail(String.valueOf(Reply.NOT_LOGGED_IN), "请先登录");
            // only a course's request names its kind (services 3)
            int type = "3".equals(r.param("services")) ? 1 : 0;
            Map<String, Object> goods = goods(db, type, r.param("goodsId"));
            double price = goods == null ? -1 : num(goods, "price");
            // usable ones in getOrderInfo's order, so the list's first (which the app marks) is its maxCoupon
            List<Map<String, Object>> usable = BaseEndpoints.usableCoupons(db, u, useType(type), price);
            List<Object> yes = new ArrayList<>(), no = new ArrayList<>();
            for (Map<String, Object> c : usable) yes.add(bean(c, true, price));
            for (Map<String, Object> c : db.where("coupons", "uid", str(u, "id"))) {
                if (!"used".equals(str(c, "status")) && !usable.contains(c)) no.add(bean(c, false, price));
            }
            return Reply.javaOk(map("availableCount", yes.size(), "unAvailableCount", no.size(),
                    "available", yes, "unAvailable", no));
        });

        s.on(JAVA, "auth/course/checkCourseCoupon", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.javaFail(String.valueOf(Reply.NOT_LOGGED_IN), "请先登录");
            Map<String, Object> code = db.find("coupon_codes", "code", r.param("couponCode"));
            if (code == null) {
                return Reply.javaOk(map("isAvailable", false, "msgCode", "400009", "msg", "卡密不可用,请确认卡密输入正确且在有效期内"));
            }
            if (!str(code, "uid").isEmpty()) {
                return Reply.javaOk(map("isAvailable", false, "msgCode", "400008", "msg", "亲,该券已被使用"));
            }
            code.put("uid", str(u, "id"));
            Map<String, Object> c = db.insert("coupons", map("uid", str(u, "id"), "title", str(code, "title"),
                    "explain", "优惠码", "coupon_money", num(code, "coupon_money"), "use_type", str(code, "use_type"),
                    "min_price", num(code, "min_price"), "use_time_end", str(code, "use_time_end"), "status", "unused"));
            return Reply.javaOk(map("isAvailable", true, "msgCode", "", "msg", "", "couponInfo", bean(c, true, -1)));
        });

        s.on(JAVA, "auth/Order/createOrder", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.javaFail(String.valueOf(Reply.NOT_LOGGED_IN), "请先登录");
            int type = r.intParam("orderType", 0);
            Map<String, Object> goods = goods(db, type, r.param("goodsId"));
            if (goods == null) return Reply.javaFail("400", "商品不存在");
            Map<String, Object> o = BaseEndpoints.newOrder(db, u, KINDS[type], r.param("goodsId"),
                    str(goods, "title"), num(goods, "price"), r.param("code"));
            if (o == null) return Reply.javaFail("400", "优惠券不可用");
            boolean paid = false;
            if (num(o, "money") == 0) {
                BaseEndpoints.markPaid(db, o);
                paid = true;
            } else if ("1".equals(r.param("payType"))) {
                if (!BaseEndpoints.payFromBalance(db, u, o)) {
                    db.delete("orders", o);
                    return Reply.javaFail("400", "余额不足");
                }
                paid = true;
            }
            // mixed (3): the balance covers what it can, the third party the rest
            double third = paid ? 0 : "3".equals(r.param("payType"))
                    ? Math.max(0, num(o, "money") - num(u, "balance")) : num(o, "money");
            return Reply.javaOk(map("uid", str(u, "id"), "orderId", str(o, "id"), "title", str(o, "title"),
                    "rechargeMoney", third, "payStatus", paid, "payWay", r.param("payType"), "payId", str(o, "id")));
        });
    }

    /** The goods an order is for, as {title, price}; type 0 = whichever table has the id. */
    private static Map<String, Object> goods(Store db, int type, String id) {
        if (type == 1 || type == 0) {
            Map<String, Object> c = db.find("course_courses", "id", id);
            if (c != null) {
                String fee = "1".equals(str(c, "isPromotion")) ? str(c, "promotionApplyFee") : str(c, "applyFee");
                return map("title", str(c, "title"), "price", BaseEndpoints.parseMoney(fee));
            }
        }
        if (type == 3 || type == 0) {
            Map<String, Object> t = db.find("tests", "id", id);
            if (t != null) return map("title", str(t, "title"), "price", num(t, "price"));
        }
        if (type == 2 || type == 4 || type == 0) {
            Map<String, Object> p = db.find("products", "id", id);
            if (p != null) return map("title", str(p, "name"), "price", BaseEndpoints.parseMoney(str(p, "product_price")));
        }
        return null;
    }

    private static String useType(int orderType) {
        return orderType == 1 ? "2" : null;
    }

    /** A coupon as the pay sheet's CommonCouponBean, taking off what it takes off the price (none known: -1); its code is the coupon's id, which createOrder takes. */
    private static Map<String, Object> bean(Map<String, Object> c, boolean available, double price) {
        double amount = price < 0 ? num(c, "coupon_money") : Math.round(BaseEndpoints.off(c, price) * 100) / 100.0;
        double min = num(c, "min_price");
        return map("id", str(c, "id"), "couponId", str(c, "id"), "code", str(c, "id"), "title", str(c, "title"),
                "type", "1", "couponType", "2", "amount", amount, "combinedAmount", amount,
                "discountCont", str(c, "explain"), "rangeCont", str(c, "explain"),
                "effective", "有效期至" + str(c, "use_time_end"), "endDate", str(c, "use_time_end"),
                "useCondition", min > 0 ? "2" : "0", "useConditionValue", min, "isAvailableCoupon", available);
    }
}
