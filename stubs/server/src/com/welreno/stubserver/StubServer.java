// Stand-in for the app's servers, which can't be had here: the PHP API (YdlRetrofitUtils.POST, ".../v3/"), the Java
// APIs (SERVER_API_JAVA_URL, SERVER_TEMP_JAVA_URL, BASE_JAVA_URL, SERVER_COUPON_URL) and the H5 pages (H5_URL,
// WEB_URL, YDL_H5, MH5_URL). One small HTTP server on 127.0.0.1 that keeps its data in memory (Store), seeded from
// stubs/server/data.jsonl, and answers each endpoint by doing the work from the request. Parts add their endpoints
// in their own class, registered with one line in Parts. A picture the data names is answered with placeholder.png.
package com.welreno.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public final class StubServer {
    /** Where each of the app's base URLs is mounted (the URL field is http://127.0.0.1:PORT/ + this). */
    public static final String PHP = "v3/";             // YdlRetrofitUtils.POST
    public static final String JAVA = "api/";           // SERVER_API_JAVA_URL
    public static final String TEMP_JAVA = "temp/api/"; // SERVER_TEMP_JAVA_URL
    public static final String DELIVERY = "delivery/";  // BASE_JAVA_URL
    public static final String COUPON = "coupon/";      // SERVER_COUPON_URL
    public static final String H5 = "h5/";              // H5_URL
    public static final String WEB = "web/";            // WEB_URL
    public static final String YDL_H5 = "ydlh5/";       // YDL_H5
    public static final String MH5 = "m/";              // MH5_URL
    private static final String[] PAGE_BASES = {H5, WEB, YDL_H5, MH5};

    /** An endpoint: does the work the request asks for and answers. */
    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    /** A part's endpoints: one class a part, listed in Parts. */
    public interface Part {
        void register(StubServer server);
    }

    public final Store store;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private HttpServer http;

    public StubServer(Store store) {
        this.store = store;
        Parts.registerAll(this);
    }

    /** Serves base + path (e.g. PHP, "site/global-info"); a later registration of the same path replaces the earlier. */
    public void on(String base, String path, Handler handler) {
        routes.put(base + path, handler);
    }

    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return http.getAddress().getPort();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        String root = "";
        try {
            Request req = new Request(ex, store);
            root = req.root;
            store.logRequest(req.logEntry());
            Handler h = routes.get(req.path);
            if (h != null) {
                reply = h.handle(req);
            } else if (req.path.matches("(?i).*\\.(png|jpe?g|gif|webp)")) {
                // a picture the data names (banner, cover, head): one placeholder image for all
                reply = Reply.file("image/png", Files.readAllBytes(dataFile().resolveSibling("placeholder.png")));
            } else if (isPage(req.path)) {
                reply = page(req);
            } else {
                reply = Reply.notFound(req.path);
            }
        } catch (Exception e) {
            reply = new Reply(500, "text/plain; charset=utf-8", "stub server: " + e);
        }
        // data may name this server's own pages as {root}h5/..., since its port is known only now
        byte[] out = reply.bytes != null ? reply.bytes : reply.body.replace("{root}", root).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static boolean isPage(String path) {
        for (String b : PAGE_BASES) if (path.startsWith(b) || path.equals(b.substring(0, b.length() - 1))) return true;
        return false;
    }

    /**
     * The H5 pages: a record of table "pages" (fields base, path, title, html) when one matches, else a
     * plain page that names the page and the fields it was opened with.
     */
    private Reply page(Request req) {
        for (String b : PAGE_BASES) {
            if (!req.path.startsWith(b)) continue;
            String sub = req.path.substring(b.length());
            for (Map<String, Object> p : store.where("pages", "path", sub)) {
                String base = Store.str(p, "base");
                if (base.isEmpty() || base.equals(b)) return Reply.html(Store.str(p, "title"), Store.str(p, "html"));
            }
            StringBuilder sb = new StringBuilder("<p>").append(Reply.escape(sub)).append("</p><ul>");
            for (Map.Entry<String, String> en : req.params.entrySet()) {
                sb.append("<li>").append(Reply.escape(en.getKey())).append(": ").append(Reply.escape(en.getValue())).append("</li>");
            }
            return Reply.html(sub.isEmpty() ? b : sub, sb.append("</ul>").toString());
        }
        return Reply.notFound(req.path);
    }

    // ---- one server a JVM ----
    // Robolectric loads test classes once per sandbox, so LocalServer calls these through the class as
    // the system class loader holds it; only JDK types (Strings, ints, a Consumer) cross.

    private static StubServer shared;
    private static PushStandIn sharedPush;

    /** Starts the server (and the push stand-in) once; returns the HTTP port. */
    public static synchronized int startShared() throws IOException {
        if (shared == null) {
            Store store = new Store();
            store.load(dataFile());
            StubServer s = new StubServer(store);
            s.start(0);
            PushStandIn push = new PushStandIn();
            push.start(0);
            shared = s;
            sharedPush = push;
        }
        return shared.port();
    }

    public static synchronized int sharedPushPort() throws IOException {
        startShared();
        return sharedPush.port();
    }

    /** Adds a record (a JSON object with "table") to the running server's data; returns it with its id, as JSON. */
    public static String addRecord(String json) throws IOException {
        startShared();
        return Store.toJson(shared.store.addLine(json));
    }

    /** The records of a table as a JSON array. */
    public static String tableJson(String table) throws IOException {
        startShared();
        return Store.toJson(shared.store.select(table, r -> true));
    }

    /** Requests received whose path ends with the given text (e.g. "site/global-info"), each as JSON. */
    public static List<String> receivedJson(String pathEnd) throws IOException {
        startShared();
        List<String> out = new ArrayList<>();
        synchronized (shared.store.received()) {
            for (Map<String, Object> r : shared.store.received()) {
                if (Store.str(r, "path").endsWith(pathEnd)) out.add(Store.toJson(r));
            }
        }
        return out;
    }

    /** What the push stand-in received: one JSON a pack ({"protocol":..,"body":..}). */
    public static List<String> receivedPushJson() throws IOException {
        startShared();
        return sharedPush.received();
    }

    // ---- the IM cloud: the servers send some chat messages themselves (a paid red packet); in a test run the cloud is
    // the NIM stand-in in the app's process, which LocalServer connects; run by itself, the server only keeps them

    private static volatile Consumer<String> imCloud;

    /** Connects the IM cloud the servers' messages go to, each as JSON (from, to, content, attach). */
    public static void connectIm(Consumer<String> cloud) {
        imCloud = cloud;
    }

    /** Sends a P2P message through the IM cloud: kept in table im_messages, and handed to the cloud when one is connected. */
    static void sendIm(Store db, String from, String to, String content, String attach) {
        Map<String, Object> m = db.insert("im_messages", Store.map("from", from, "to", to, "content", content, "attach", attach));
        Consumer<String> cloud = imCloud;
        if (cloud != null) cloud.accept(Store.toJson(m));
    }

    /** stubs/server/data.jsonl, or the file named by -Dstubserver.data. */
    static Path dataFile() {
        String p = System.getProperty("stubserver.data");
        if (p != null) return Paths.get(p);
        Path dir = Paths.get("").toAbsolutePath();
        while (dir != null) {
            Path f = dir.resolve("stubs/server/data.jsonl");
            if (Files.exists(f)) return f;
            dir = dir.getParent();
        }
        throw new IllegalStateException("stubs/server/data.jsonl not found from " + Paths.get("").toAbsolutePath());
    }

    /** Runs the server by itself: java ... com.welreno.stubserver.StubServer [httpPort [pushPort]]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int pushPort = args.length > 1 ? Integer.parseInt(args[1]) : 3690;
        Store store = new Store();
        store.load(dataFile());
        StubServer s = new StubServer(store);
        s.start(port);
        PushStandIn push = new PushStandIn();
        push.start(pushPort);
        String root = "http://127.0.0.1:" + s.port() + "/";
        System.out.println("stub server on " + root + " (data " + dataFile() + ")");
        System.out.println("  POST                 = " + root + PHP);
        System.out.println("  SERVER_API_JAVA_URL  = " + root + JAVA);
        System.out.println("  SERVER_TEMP_JAVA_URL = " + root + TEMP_JAVA);
        System.out.println("  BASE_JAVA_URL        = " + root + DELIVERY);
        System.out.println("  SERVER_COUPON_URL    = " + root + COUPON);
        System.out.println("  H5_URL " + root + H5 + "  WEB_URL " + root + WEB + "  YDL_H5 " + root + YDL_H5 + "  MH5_URL " + root + MH5);
        System.out.println("push stand-in on 127.0.0.1:" + push.port() + " (YdlPushAgent.setDebugAdree)");
        Thread.currentThread().join();
    }
}
