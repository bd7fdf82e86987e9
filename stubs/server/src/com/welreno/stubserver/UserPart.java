// Stand-in for the app's servers (see StubServer): the user part's endpoints (com.welreno.user.http.UserApi):
// SMS codes issued and checked, log in by code or password or WeChat / QQ, register, reset the password, bind a
// phone, log out, the country list, the account password check and the privacy agreement.
package com.welreno.stubserver;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Table "users": id, phone, countryCode, password (the password, or its md5 hex), name, head, gender, userType
 * (1 a user, 2 a consultant), privacyAgreementStatus. Table "sms_codes": phone, countryCode, code, kind; the code
 * is random, as an SMS would bring it. Table "countries": code, name, en_name.
 */
public final class UserPart implements StubServer.Part {
    private static final Random RANDOM = new Random();

    @Override
    public void register(StubServer s) {
        String J = StubServer.JAVA, P = StubServer.PHP;
        // the new login flow (Java API, BaseResponse with code 200)
        s.on(J, "user/phone_detection", r -> {
            Map<String, Object> u = byPhone(r, r.param("phone"));
            boolean doctor = u != null && Store.num(u, "userType") == 2;
            return Reply.javaOk(Store.map("hasPwd", u != null && !Store.str(u, "password").isEmpty() ? 1 : 0,
                    "isDoctor", doctor ? 1 : 0, "isRegistered", u != null ? 1 : 0));
        });
        s.on(J, "user/send_login_sms", r -> sendCode(r, r.param("phone"), r.param("countryCode"), "login", true));
        s.on(J, "user/send_reset_sms", r -> {
            if (byPhone(r, r.param("phone")) == null) return Reply.javaFail("400", "该手机号未注册");
            return sendCode(r, r.param("phone"), r.param("countryCode"), "reset", true);
        });
        s.on(J, "user/precheck_reset_sms", r -> codeOk(r, r.param("phone"), r.param("code"))
                ? Reply.javaOk(null) : Reply.javaFail("400", "验证码错误"));
        s.on(J, "user/login_sms", r -> {
            String phone = r.param("phoneNumber");
            if (!codeOk(r, phone, r.param("code"))) return Reply.javaFail("400", "验证码错误");
            Map<String, Object> u = byPhone(r, phone);
            boolean first = u == null;
            if (first) u = r.store.insert("users", Store.map("phone", phone, "countryCode", r.param("countryCode", "0086"),
                    "password", "", "name", "用户" + phone.substring(Math.max(0, phone.length() - 4)), "userType", 1));
            useCodes(r, phone);
            return Reply.javaOk(login(r, u, first));
        });
        s.on(J, "user/login_pwd", r -> {
            Map<String, Object> u = byPhone(r, r.param("phoneNumber"));
            if (u == null) return Reply.javaFail("400", "该手机号未注册");
            if (!samePassword(u, r.param("password"))) return Reply.javaFail("400", "密码错误");
            return Reply.javaOk(login(r, u, false));
        });
        s.on(J, "user/reset_pwd", r -> {
            String phone = r.param("phoneNumber");
            Map<String, Object> u = byPhone(r, phone);
            if (u == null) return Reply.javaFail("400", "该手机号未注册");
            if (!codeOk(r, phone, r.param("code"))) return Reply.javaFail("400", "验证码错误");
            u.put("password", md5Hex(r.param("newPassword")));
            useCodes(r, phone);
            return Reply.javaOk(login(r, u, false));
        });
        s.on(J, "user/bind_phone", r -> {
            String phone = r.param("phoneNumber");
            Map<String, Object> u = r.store.find("users", "id", r.param("uid"));
            if (u == null) return Reply.javaFail("400", "请先登录");
            if (byPhone(r, phone) != null) return Reply.javaFail("400", "该手机号已被注册");
            if (!codeOk(r, phone, r.param("verifyCode"))) return Reply.javaFail("400", "验证码错误");
            u.put("phone", phone);
            u.put("countryCode", r.param("countryCode", "0086"));
            useCodes(r, phone);
            return Reply.javaOk(null);
        });
        // WeChat / QQ sign-in (ThirdLoginParam): the user whose openid it is (as bind-wx / bind-qq keep it), else a
        // new user without a phone, whom the app then asks to bind one
        s.on(J, "user/user_q_w", r -> {
            String openid = r.param("openid");
            if (openid.isEmpty()) return Reply.javaFail("400", "授权失败");
            boolean qq = "QQ".equalsIgnoreCase(r.param("login_type"));
            String field = qq ? "qqOpenid" : "wxOpenid";
            Map<String, Object> u = r.store.find("users", field, openid);
            boolean first = u == null;
            if (first) u = r.store.insert("users", Store.map("phone", "", "countryCode", "0086", "password", "",
                    "name", r.param("nickname", qq ? "QQ用户" : "微信用户"), "head", r.param("headimgurl"),
                    "gender", "1".equals(r.param("sex")) ? 1 : 2, "userType", 1, field, openid, qq ? "bindQq" : "bindWeixin", 1));
            return Reply.javaOk(login(r, u, first));
        });
        s.on(J, "user/agreePrivacyAgreement", r -> {
            Map<String, Object> u = r.store.find("users", "id", r.param("uid"));
            if (u == null) return Reply.javaFail("400", "用户不存在");
            u.put("privacyAgreementStatus", 1);
            return Reply.javaOk(null);
        });

        // the older screens (PHP API, BaseResponse with code 0)
        s.on(P, "user/phone-exist", r -> Reply.ok(Store.map("isExist", byPhone(r, r.param("userName")) != null ? 1 : 0)));
        s.on(P, "user/chk-code", r -> sendCode(r, r.param("userName"), r.param("country_code"), r.param("smsAction"), false));
        s.on(P, "user/reg", r -> {
            String phone = r.param("userName");
            if (byPhone(r, phone) != null) return Reply.fail(1, "该手机号已注册");
            if (!codeOk(r, phone, r.param("vcode"))) return Reply.fail(1, "验证码错误");
            r.store.insert("users", Store.map("phone", phone, "countryCode", r.param("country_code", "0086"),
                    "password", md5Hex(r.param("passwd")), "name", "用户" + phone.substring(Math.max(0, phone.length() - 4)),
                    "userType", 1));
            useCodes(r, phone);
            return Reply.ok(Store.map());
        });
        s.on(P, "user/forget", r -> {
            String phone = r.param("userName");
            Map<String, Object> u = byPhone(r, phone);
            if (u == null) return Reply.fail(1, "该手机号未注册");
            if (!codeOk(r, phone, r.param("vcode"))) return Reply.fail(1, "验证码错误");
            u.put("password", md5Hex(r.param("passwd")));
            useCodes(r, phone);
            return Reply.ok(Store.map());
        });
        s.on(P, "user/user", r -> {
            String phone = r.param("userName");
            Map<String, Object> u = byPhone(r, phone);
            if (r.param("login_type").matches("2(\\.0*)?")) { // the app's form map sends it as "2.0"
                if (!codeOk(r, phone, r.param("vcode"))) return Reply.fail(1, "验证码错误");
                useCodes(r, phone);
                boolean first = u == null;
                if (first) u = r.store.insert("users", Store.map("phone", phone, "countryCode", r.param("country_code", "0086"),
                        "password", "", "name", "用户" + phone.substring(Math.max(0, phone.length() - 4)), "userType", 1));
                return Reply.ok(login(r, u, first));
            }
            if (u == null || !samePassword(u, r.param("passwd"))) return Reply.fail(1, "手机号或密码错误");
            return Reply.ok(login(r, u, false));
        });
        s.on(P, "user/bind-phone", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            String phone = r.param("userName");
            if (byPhone(r, phone) != null) return Reply.fail(1, "该手机号已被注册");
            if (!codeOk(r, phone, r.param("vcode"))) return Reply.fail(1, "验证码错误");
            u.put("phone", phone);
            u.put("countryCode", r.param("country_code", "0086"));
            if (!r.param("passwd").isEmpty()) u.put("password", md5Hex(r.param("passwd")));
            useCodes(r, phone);
            return Reply.ok(login(r, u, false));
        });
        s.on(P, "user/chkin-pass", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return Reply.notLoggedIn();
            return Reply.ok(Store.map("result", samePassword(u, r.param("passwd")) ? 1 : -1));
        });
        s.on(P, "user/logout", r -> {
            Map<String, Object> u = r.user();
            if (u != null) {
                for (Map<String, Object> t : r.store.where("tokens", "uid", Store.str(u, "id"))) r.store.delete("tokens", t);
            }
            return Reply.ok(Store.map());
        });
        s.on(P, "user/country-list", r -> Reply.ok(Store.map("countryList", r.store.select("countries", c -> true))));
    }

    private static Map<String, Object> byPhone(Request r, String phone) {
        return phone == null || phone.isEmpty() ? null : r.store.find("users", "phone", phone);
    }

    /** Issues a new 4-digit code for the phone (an SMS the user then reads). */
    private static Reply sendCode(Request r, String phone, String countryCode, String kind, boolean java) {
        if (phone == null || phone.isEmpty()) return java ? Reply.javaFail("400", "手机号不能为空") : Reply.fail(1, "手机号不能为空");
        String code = String.format("%04d", RANDOM.nextInt(10000));
        r.store.insert("sms_codes", Store.map("phone", phone, "countryCode", countryCode, "code", code, "kind", kind));
        return java ? Reply.javaOk(null) : Reply.ok(Store.map()); // PHP: data is passed on by the app's resultData
    }

    /** True when the code is the last one issued for the phone and not used yet. */
    private static boolean codeOk(Request r, String phone, String code) {
        List<Map<String, Object>> codes = r.store.where("sms_codes", "phone", phone);
        return !codes.isEmpty() && code != null && !code.isEmpty() && code.equals(Store.str(codes.get(codes.size() - 1), "code"));
    }

    private static void useCodes(Request r, String phone) {
        for (Map<String, Object> c : r.store.where("sms_codes", "phone", phone)) r.store.delete("sms_codes", c);
    }

    /** The password as sent (md5 hex, either case; the old register screen sends it plain) against the stored one. */
    private static boolean samePassword(Map<String, Object> u, String sent) {
        String stored = md5Hex(Store.str(u, "password"));
        return !Store.str(u, "password").isEmpty() && sent != null && (stored.equalsIgnoreCase(sent) || stored.equals(md5Hex(sent)));
    }

    private static String md5Hex(String s) {
        if (s == null) return "";
        if (s.matches("[0-9a-fA-F]{32}")) return s.toLowerCase();
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A login: a new token, and the user as the app's UserResponse reads it. */
    private static Map<String, Object> login(Request r, Map<String, Object> u, boolean first) {
        String token = r.issueToken(u);
        String uid = Store.str(u, "id");
        Map<String, Object> info = Store.map("uid", uid, "userName", Store.str(u, "phone"), "accessToken", token,
                "bindPhone", Store.str(u, "phone").isEmpty() ? 0 : 1, "phone", Store.str(u, "phone"),
                "nickName", Store.str(u, "name"), "head", Store.str(u, "head"), "gender", (long) Store.num(u, "gender"),
                "homeBg", Store.str(u, "homeBg"), "bindWeixin", (long) Store.num(u, "bindWeixin"), "bindQq", (long) Store.num(u, "bindQq"),
                "userType", u.containsKey("userType") ? (long) Store.num(u, "userType") : 1L,
                "countryCode", Store.str(u, "countryCode"), "firstLogin", first ? 1 : 2,
                "privacyAgreementStatus", u.containsKey("privacyAgreementStatus") ? (long) Store.num(u, "privacyAgreementStatus") : 1L);
        return Store.map("uid", uid, "accessToken", token, "firstLogin", first ? 1 : 2, "hxpwd", "im" + uid, "userInfo", info);
    }
}
