// Stand-in for the app's servers (see StubServer): one HTTP answer.
package com.welreno.stubserver;

import java.util.Map;

/**
 * What a handler answers. The two envelopes the app reads:
 * - PHP API (BaseResponse): {"code":0,"msg":"","data":...}, code 0 is success, -100 means "log in first";
 * - Java API (BaseAPIResponse): {"code":"200","msg":"","data":...}, code "200" is success.
 */
public final class Reply {
    public static final int NOT_LOGGED_IN = -100;

    final int status;
    final String contentType;
    final String body;
    /** A file's bytes, sent as they are (null: the body is sent). */
    final byte[] bytes;

    Reply(int status, String contentType, String body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
        this.bytes = null;
    }

    private Reply(String contentType, byte[] bytes) {
        this.status = 200;
        this.contentType = contentType;
        this.body = "";
        this.bytes = bytes;
    }

    /** A file, e.g. a picture a user uploaded. */
    public static Reply file(String contentType, byte[] bytes) {
        return new Reply(contentType, bytes);
    }

    /** PHP success. data may be a map, list, string or number. */
    public static Reply ok(Object data) {
        return json(Store.map("code", 0, "msg", "", "data", data));
    }

    /** PHP failure: a non-zero code and the message the app shows. */
    public static Reply fail(int code, String msg) {
        return json(Store.map("code", code, "msg", msg));
    }

    public static Reply notLoggedIn() {
        return fail(NOT_LOGGED_IN, "请先登录");
    }

    /** Java API success. */
    public static Reply javaOk(Object data) {
        return json(Store.map("code", "200", "msg", "", "data", data));
    }

    /** Java API failure. */
    public static Reply javaFail(String code, String msg) {
        return json(Store.map("code", code, "msg", msg));
    }

    public static Reply json(Map<String, Object> envelope) {
        return new Reply(200, "application/json; charset=utf-8", Store.toJson(envelope));
    }

    public static Reply html(String title, String bodyHtml) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title)
                + "</title></head><body><h1>" + escape(title) + "</h1>" + bodyHtml + "</body></html>";
        return new Reply(200, "text/html; charset=utf-8", page);
    }

    public static Reply notFound(String path) {
        return new Reply(404, "application/json; charset=utf-8",
                Store.toJson(Store.map("code", 404, "msg", "no such endpoint: " + path)));
    }

    public static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
