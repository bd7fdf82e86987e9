// Stand-in for the app's servers (see StubServer): one HTTP request, its fields read from query, form, multipart or JSON.
package com.welreno.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Request {
    public final String method;
    /** The path below the server root, without the leading "/", e.g. "v3/site/global-info". */
    public final String path;
    /** Query, form, multipart text and top-level JSON fields, merged (later ones win). */
    public final Map<String, String> params = new LinkedHashMap<>();
    /** Multipart file parts: field name to size in bytes. */
    public final Map<String, Integer> files = new LinkedHashMap<>();
    /** Multipart file parts: field name to their bytes. */
    public final Map<String, byte[]> fileData = new LinkedHashMap<>();
    /** The JSON body as plain Java values (a Map or List), or null. */
    public final Object json;
    public final String body;
    public final Store store;
    /** "http://127.0.0.1:PORT/", as the client reached us. */
    public final String root;
    private final Map<String, List<String>> headers;

    Request(HttpExchange ex, Store store) throws IOException {
        this.store = store;
        this.method = ex.getRequestMethod();
        String p = ex.getRequestURI().getRawPath();
        this.path = decode(p.startsWith("/") ? p.substring(1) : p);
        this.headers = ex.getRequestHeaders();
        String host = ex.getRequestHeaders().getFirst("Host");
        this.root = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
        parseQuery(ex.getRequestURI().getRawQuery());
        byte[] raw = readAll(ex.getRequestBody());
        String ct = header("Content-Type").toLowerCase();
        Object parsedJson = null;
        if (ct.startsWith("multipart/")) {
            parseMultipart(raw, ct);
            this.body = "";
        } else {
            this.body = new String(raw, StandardCharsets.UTF_8);
            String trimmed = body.trim();
            if (ct.contains("json") || trimmed.startsWith("{") || trimmed.startsWith("[")) {
                try {
                    JsonElement e = new JsonParser().parse(trimmed);
                    parsedJson = Store.toJava(e);
                    if (parsedJson instanceof Map) {
                        for (Map.Entry<?, ?> en : ((Map<?, ?>) parsedJson).entrySet()) {
                            Object v = en.getValue();
                            if (v == null || v instanceof Map || v instanceof List) continue;
                            params.put(en.getKey().toString(), Store.text(v));
                        }
                    }
                } catch (RuntimeException notJson) {
                    parsedJson = null;
                }
            } else if (!trimmed.isEmpty()) {
                parseQuery(body);
            }
        }
        this.json = parsedJson;
    }

    public String param(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    public String param(String name, String fallback) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public String header(String name) {
        for (Map.Entry<String, List<String>> en : headers.entrySet()) {
            if (en.getKey() != null && en.getKey().equalsIgnoreCase(name) && !en.getValue().isEmpty()) {
                return en.getValue().get(0);
            }
        }
        return "";
    }

    /**
     * The signed-in user: the record of "users" whose id the token (table "tokens": token, uid) was
     * issued to. The token comes as field accessToken (or token), or as a header of either name; a
     * uid sent beside it must match. Null when nobody is signed in.
     */
    public Map<String, Object> user() {
        String token = param("accessToken", param("token", header("accessToken")));
        if (token.isEmpty()) token = header("token");
        if (token.isEmpty()) return null;
        Map<String, Object> t = store.find("tokens", "token", token);
        if (t == null) return null;
        String uid = param("uid", header("uid"));
        if (!uid.isEmpty() && !uid.equals(Store.str(t, "uid"))) return null;
        return store.find("users", "id", Store.str(t, "uid"));
    }

    /** Issues a new token for a user (a login) and returns it. */
    public String issueToken(Map<String, Object> user) {
        String token = "tk" + Long.toHexString(Double.doubleToLongBits(Math.random())) + Store.str(user, "id");
        store.insert("tokens", Store.map("token", token, "uid", Store.str(user, "id")));
        return token;
    }

    Map<String, Object> logEntry() {
        return Store.map("method", method, "path", path, "params", new LinkedHashMap<>(params),
                "files", new LinkedHashMap<>(files), "body", body);
    }

    private void parseQuery(String q) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            params.put(decode(k), decode(v));
        }
    }

    private void parseMultipart(byte[] raw, String ct) {
        int b = ct.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + ct.substring(b + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 keeps one char a byte, so offsets found in the text are byte offsets.
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        int pos = all.indexOf(boundary);
        while (pos >= 0) {
            int start = pos + boundary.length();
            if (all.startsWith("--", start)) break;
            int next = all.indexOf(boundary, start);
            if (next < 0) break;
            String part = all.substring(start, next);
            int split = part.indexOf("\r\n\r\n");
            if (split >= 0) {
                String head = part.substring(0, split);
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                String name = attr(head, "name");
                if (name != null) {
                    if (head.contains("filename=")) {
                        files.put(name, content.length());
                        fileData.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                        params.put(name, attr(head, "filename"));
                    } else {
                        params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        int e = head.indexOf('"', s);
        return e < 0 ? null : head.substring(s, e);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
