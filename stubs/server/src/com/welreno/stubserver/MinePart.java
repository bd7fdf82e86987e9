// Stand-in for the app's servers (see StubServer): the endpoints of the app's "mine" and red-packet pages
// (com.jalvitra.welreno.http.AppApi: balance and fund list, withdrawal accounts, withdraw, red packet to an
// expert, coupon codes, the red packet set for registration, feedback, version) and the user-module calls
// those pages make (UserApi: set-info, confirm-pwd, replace-mob, bind-wx, bind-qq, unbind_third).
package com.welreno.stubserver;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.welreno.stubserver.Store.map;
import static com.welreno.stubserver.Store.money;
import static com.welreno.stubserver.Store.num;
import static com.welreno.stubserver.Store.str;
import static com.welreno.stubserver.StubServer.JAVA;
import static com.welreno.stubserver.StubServer.PHP;

/**
 * Tables: users (balance, phone, password, name, head, ...), funds (uid, money, title, remark, status,
 * type_int, status_int, orderid, create_time), withdraw_accounts (uid, type 1 Alipay, account, cashName,
 * isDefault), withdrawals (uid, accountId, money, status), orders (a red packet is an unpaid order of kind
 * "bonus"), coupon_codes (code, title, coupon_money, use_type, min_price, use_time_end, uid once taken),
 * coupons, feedbacks (uid, content, phone, image, createTime, processResult, operator, finishTime),
 * sms_codes (phone, code, kind: issued by the user part's user/chk-code), register_redpacks (the red packet set
 * for a new registration: listenCouponMoney, courseCouponMoney, listenLinkUrl, courseLinkUrl).
 */
public final class MinePart implements StubServer.Part {
    private static final int FUND_PAGE = 20;

    @Override
    public void register(StubServer s) {
        Store db = s.store;

        // the balance (the base's answer) and, when a fund page is asked for, that page of fund records
        s.on(PHP, "uc/mybalance", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            Map<String, Object> out = map("balance", num(u, "balance"));
            if (!r.param("fund").isEmpty() || !r.param("page").isEmpty()) {
                List<Map<String, Object>> all = new ArrayList<>(db.where("funds", "uid", str(u, "id")));
                Collections.reverse(all);
                List<Map<String, Object>> page = new ArrayList<>();
                for (Map<String, Object> f : Store.page(all, (int) number(r.param("page", "1")), FUND_PAGE)) page.add(fund(f));
                out.put("fund", page);
            }
            return Reply.ok(out);
        });

        s.on(JAVA, "auth/uc/myBalance", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.javaFail(String.valueOf(Reply.NOT_LOGGED_IN), "请先登录");
            return Reply.javaOk(map("uid", str(u, "id"), "availableMoney", String.format("%.2f", num(u, "balance")),
                    "availableRemark", "可提现余额"));
        });

        // ---- withdrawal accounts ----
        s.on(PHP, "withdraw-account/list", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> a : db.where("withdraw_accounts", "uid", str(u, "id"))) list.add(account(a));
            return Reply.ok(list);
        });

        s.on(PHP, "withdraw-account/add", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            if (r.param("name").trim().isEmpty() || r.param("account").trim().isEmpty()) return Reply.fail(1, "帐号和姓名不能为空");
            boolean first = db.where("withdraw_accounts", "uid", str(u, "id")).isEmpty();
            Map<String, Object> a = db.insert("withdraw_accounts", map("uid", str(u, "id"), "type", (int) number(r.param("type", "1")),
                    "account", r.param("account").trim(), "cashName", r.param("name").trim(), "isDefault", first ? 1 : 0));
            return Reply.ok(account(a));
        });

        s.on(PHP, "withdraw-account/edit", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            Map<String, Object> a = ownAccount(db, u, r.param("id"));
            if (a == null) return Reply.fail(1, "帐号不存在");
            if (r.param("name").trim().isEmpty() || r.param("account").trim().isEmpty()) return Reply.fail(1, "帐号和姓名不能为空");
            a.put("account", r.param("account").trim());
            a.put("cashName", r.param("name").trim());
            return Reply.ok(account(a));
        });

        s.on(PHP, "withdraw-account/delete", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            Map<String, Object> a = ownAccount(db, u, r.param("id"));
            if (a == null) return Reply.fail(1, "帐号不存在");
            db.delete("withdraw_accounts", a);
            return Reply.ok(map());
        });

        s.on(PHP, "withdraw-account/set-default", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            Map<String, Object> a = ownAccount(db, u, r.param("id"));
            if (a == null) return Reply.fail(1, "帐号不存在");
            for (Map<String, Object> o : db.where("withdraw_accounts", "uid", str(u, "id"))) o.put("isDefault", o == a ? 1 : 0);
            return Reply.ok(map());
        });

        // ---- withdraw: the SMS code sent for "withdraw", at most the balance ----
        s.on(PHP, "withdraw/apply", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            Map<String, Object> a = ownAccount(db, u, r.param("accountId"));
            if (a == null) return Reply.fail(1, "请选择提现帐号");
            if (!codeOk(db, str(u, "phone"), r.param("code"))) return Reply.fail(1, "验证码错误");
            double m = number(r.param("money"));
            if (m <= 0) return Reply.fail(1, "请输入提现金额");
            synchronized (u) {
                double balance = num(u, "balance");
                if (m > balance) return Reply.fail(1, "可提现余额不足");
                u.put("balance", Math.round((balance - m) * 100) / 100.0);
            }
            for (Map<String, Object> c : db.where("sms_codes", "phone", str(u, "phone"))) db.delete("sms_codes", c);
            Map<String, Object> w = db.insert("withdrawals", map("uid", str(u, "id"), "accountId", str(a, "id"), "money", money(m), "status", "审核中"));
            db.insert("funds", map("uid", str(u, "id"), "money", money(-m), "title", "提现", "remark", accountRemark(a),
                    "status", "审核中", "type_int", "9", "status_int", "2", "orderid", "w" + str(w, "id")));
            return Reply.ok(map());
        });

        // ---- red packet to an expert: an unpaid order the pay screen pays ----
        s.on(PHP, "uc/ready-bonus", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            double m = number(r.param("money"));
            if (m < 0.1) return Reply.fail(1, "红包金额不可低于0.1元");
            Map<String, Object> o = db.insert("orders", map("uid", str(u, "id"), "kind", "bonus", "item_id", r.param("toUid"),
                    "title", r.param("title", "红包"), "money", money(m), "status", "unpaid"));
            return Reply.ok(map("payId", str(o, "id")));
        });

        // ---- the red packet set for a new registration (the gift popup's two coupons) ----
        s.on(JAVA, "listen/activity/component/show", r -> {
            List<Map<String, Object>> set = db.table("register_redpacks");
            return Reply.javaOk(set.isEmpty() ? null : set.get(0));
        });

        // ---- a coupon code: the next free one becomes the user's red packet ----
        s.on(PHP, "course/coupon", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            Map<String, Object> code = null;
            for (Map<String, Object> c : db.table("coupon_codes")) {
                if (str(c, "uid").isEmpty()) {
                    code = c;
                    break;
                }
            }
            if (code == null) return Reply.fail(1, "优惠码已领完");
            code.put("uid", str(u, "id"));
            db.insert("coupons", map("uid", str(u, "id"), "title", str(code, "title"), "explain", "优惠码" + str(code, "code"),
                    "coupon_money", num(code, "coupon_money"), "use_type", (int) num(code, "use_type"), "min_price", num(code, "min_price"),
                    "use_time_end", str(code, "use_time_end"), "status", "unused"));
            return Reply.ok(map("code", str(code, "code"), "title", str(code, "title"), "coupon_money", str(code, "coupon_money")));
        });

        // ---- feedback ----
        s.on(PHP, "uc/feedback", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            if (r.param("content").trim().isEmpty()) return Reply.fail(1, "请输入内容");
            String image = r.files.isEmpty() ? "" : "{root}h5/feedback.png";
            db.insert("feedbacks", map("uid", str(u, "id"), "content", r.param("content"), "phone", r.param("phone"),
                    "image", image, "createTime", now(), "processTitle", "", "processResult", "", "operator", "", "finishTime", ""));
            return Reply.ok(map());
        });

        s.on(JAVA, "feedback/getDetail", r -> {
            Map<String, Object> f = db.find("feedbacks", "id", r.param("id"));
            if (f == null) return Reply.javaFail("404", "反馈不存在");
            Map<String, Object> out = map();
            for (String k : new String[]{"id", "content", "image", "createTime", "finishTime", "processTitle", "processResult", "operator"}) {
                out.put(k, str(f, k));
            }
            return Reply.javaOk(out);
        });

        // ---- the user-module calls of the personal-info and account screens ----
        s.on(PHP, "user/set-info", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            String type = r.param("type");
            if ("head".equals(type)) {
                if (r.files.isEmpty()) return Reply.fail(1, "请选择头像");
                String url = "{root}h5/head_" + str(u, "id") + "_" + System.nanoTime() + ".png";
                u.put("head", url);
                return Reply.ok(map("url", url));
            }
            if (type.isEmpty()) return Reply.fail(1, "参数错误");
            if ("nickName".equals(type) && r.param("value").trim().isEmpty()) return Reply.fail(1, "请输入昵称");
            u.put("nickName".equals(type) ? "name" : type, r.param("value"));
            return Reply.ok(map());
        });

        // binding a WeChat / QQ account: the openid the platform's sign-in gave, once per account
        for (String[] b : new String[][]{{"user/bind-wx", "bindWeixin", "wxOpenid", "微信"}, {"user/bind-qq", "bindQq", "qqOpenid", "QQ"}}) {
            s.on(PHP, b[0], r -> {
                Map<String, Object> u = r.user();
                if (u == null) return Reply.notLoggedIn();
                String openid = r.param("openid");
                if (openid.isEmpty()) return Reply.fail(1, "授权失败");
                Map<String, Object> other = db.find("users", b[2], openid);
                if (other != null && other != u) return Reply.fail(1, "该" + b[3] + "已绑定其他账号");
                u.put(b[2], openid);
                u.put(b[1], 1);
                return Reply.ok(map());
            });
        }

        // unbinding (JSON {type: 1 WeChat, 2 QQ}) for the user the request's headers name
        s.on(JAVA, "user/unbind_third", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.javaFail("401", "请先登录");
            String type = r.param("type");
            if (!"1".equals(type) && !"2".equals(type)) return Reply.javaFail("400", "参数错误");
            u.remove("1".equals(type) ? "wxOpenid" : "qqOpenid");
            u.put("1".equals(type) ? "bindWeixin" : "bindQq", 0);
            return Reply.javaOk("");
        });

        s.on(PHP, "user/confirm-pwd", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            if (!samePassword(u, r.param("passwd"))) return Reply.fail(1, "密码错误");
            return Reply.ok(map());
        });

        s.on(PHP, "user/replace-mob", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            String phone = r.param("userName");
            if (phone.isEmpty()) return Reply.fail(1, "请输入手机号");
            Map<String, Object> other = db.find("users", "phone", phone);
            if (other != null && other != u) return Reply.fail(1, "该手机号已被注册");
            if (!codeOk(db, phone, r.param("vcode"))) return Reply.fail(1, "验证码错误");
            u.put("phone", phone);
            u.put("countryCode", r.param("country_code", "0086"));
            for (Map<String, Object> c : db.where("sms_codes", "phone", phone)) db.delete("sms_codes", c);
            return Reply.ok(map());
        });
    }

    private static Map<String, Object> fund(Map<String, Object> f) {
        double m = num(f, "money");
        return map("id", str(f, "id"), "deal_money", (m > 0 ? "+" : "") + str(f, "money"), "type", str(f, "title"),
                "remark", str(f, "remark"), "status", str(f, "status").isEmpty() ? "已完成" : str(f, "status"),
                "orderid", str(f, "orderid"), "create_time", str(f, "create_time").isEmpty() ? now() : str(f, "create_time"),
                "type_int", str(f, "type_int"), "status_int", str(f, "status_int"), "url", str(f, "url"), "available", "");
    }

    private static Map<String, Object> account(Map<String, Object> a) {
        Map<String, Object> out = Store.copy(a);
        out.remove("uid");
        out.put("id", str(a, "id"));
        out.put("remark", accountRemark(a));
        return out;
    }

    private static String accountRemark(Map<String, Object> a) {
        return "预计1-3个工作日到账";
    }

    private static Map<String, Object> ownAccount(Store db, Map<String, Object> u, String id) {
        Map<String, Object> a = db.find("withdraw_accounts", "id", id);
        return a != null && str(a, "uid").equals(str(u, "id")) ? a : null;
    }

    /** The form fields come as text, numbers sent by the app's Gson maps as "2.0". */
    private static double number(String s) {
        try {
            return s == null || s.trim().isEmpty() ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** True when the code is the last one issued for the phone (table sms_codes). */
    private static boolean codeOk(Store db, String phone, String code) {
        List<Map<String, Object>> codes = db.where("sms_codes", "phone", phone);
        return !codes.isEmpty() && code != null && !code.isEmpty() && code.equals(str(codes.get(codes.size() - 1), "code"));
    }

    private static boolean samePassword(Map<String, Object> u, String sent) {
        String stored = str(u, "password");
        return !stored.isEmpty() && sent != null && (md5Hex(stored).equalsIgnoreCase(sent) || stored.equals(sent));
    }

    private static String md5Hex(String s) {
        if (s.matches("[0-9a-fA-F]{32}")) return s.toLowerCase();
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }
}
