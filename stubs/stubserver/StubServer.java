package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Local stand-in for the app's remote services (account, course, homework, teacher, mall, media,
 * writing and AI hosts named in the code), which can't be reached from here. It runs on a free
 * loopback port and sets the system property qianfeng.server, through which ServiceHost.of sends
 * every service URL here with the original host as the first path segment. It answers from the
 * sample content it holds (Catalog) and from what the app has sent (Store). Sign-in is a plain
 * stand-in; billing (WeChat pay, VIP purchase, vouchers) answers unpaid and activation codes are
 * always refused.
 */
public final class StubServer {
    public static final String PROPERTY = "qianfeng.server";
    /** The setting for the websocket addresses: the speech socket's server. */
    public static final String SOCKETS = "qianfeng.sockets";

    /** One endpoint: returns a JsonElement (sent as JSON), a String (sent as is) or a Reply. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A reply with its own HTTP status or content type. */
    public static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, String body) {
            this(status, type, body.getBytes(StandardCharsets.UTF_8));
        }

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    static final Gson GSON = new Gson();
    /** Operations of the services/{id}?{operation} calls, by operation name. */
    static final Map<String, Handler> OPS = new ConcurrentHashMap<>();
    /** Other calls, by the path below the host (and below "api/" or "services/" where given so). */
    static final Map<String, Handler> PATHS = new ConcurrentHashMap<>();
    private static HttpServer server;
    /** The speech socket (the JDK's server takes no websocket): okhttp's mock server with Media.SPEECH. */
    static MockWebServer sockets;
    /** The port of the first start, taken again on later starts: the app's service singletons keep their URL. */
    private static int port;

    private StubServer() {
    }

    /** Starts the server on a free loopback port (once) and points the app's services at it. */
    public static synchronized HttpServer start() {
        if (server == null) {
            try {
                Accounts.register();
                Courses.register();
                Teaching.register();
                Mall.register();
                Media.register();
                SmartChat.register();
                HttpServer s;
                try {
                    s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
                } catch (IOException taken) {
                    s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                }
                s.createContext("/", StubServer::serve);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stub-server");
                    t.setDaemon(true);
                    return t;
                }));
                s.start();
                server = s;
                port = s.getAddress().getPort();
                sockets = new MockWebServer();
                sockets.setDispatcher(Media.SPEECH);
                sockets.start(InetAddress.getLoopbackAddress(), 0);
            } catch (IOException e) {
                throw new IllegalStateException("stub server could not start", e);
            }
        }
        System.setProperty(PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        System.setProperty(SOCKETS, "http://127.0.0.1:" + sockets.getPort());
        return server;
    }

    /** Stops the server and forgets what the app has sent. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            try {
                sockets.shutdown();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.clearProperty(PROPERTY);
        System.clearProperty(SOCKETS);
        Store.clear();
        Accounts.SMS_CODES.clear();
    }

    /** The six-digit code last issued by the SMS stand-in for this phone, or null. */
    public static String lastSmsCode(String phone) {
        return Accounts.SMS_CODES.get(phone);
    }

    private static final Object CALLS = new Object();

    private static void serve(HttpExchange ex) throws IOException {
        Object out;
        Req r = null;
        try {
            r = new Req(ex);
            // one call at a time: the handlers share the store's objects (two answers sent at once
            // would otherwise write the same progress together)
            synchronized (CALLS) {
                out = dispatch(r);
            }
        } catch (Exception e) {
            out = new Reply(500, "application/json", err(500, String.valueOf(e)).toString());
        }
        Reply reply = out instanceof Reply ? (Reply) out
                : out instanceof JsonElement ? new Reply(200, "application/json; charset=utf-8", out.toString())
                : new Reply(200, "text/plain; charset=utf-8", String.valueOf(out));
        ex.getResponseHeaders().set("Content-Type", reply.type);
        // one call per connection: clients built before a restart keep no stale pooled connection
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(reply.body);
        }
    }

    private static Object dispatch(Req r) throws Exception {
        if (r.path.matches("(?i).*\\b[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}$")) {
            for (String key : r.query.keySet()) {
                Handler h = OPS.get(key);
                if (h != null) {
                    r.op = key;
                    return h.handle(r);
                }
            }
            return new Reply(404, "application/json", err(404, "unknown operation " + r.query.keySet()).toString());
        }
        // The longest known tail of the path wins, so base paths such as "api/" or "services/"
        // in front of a call's own path are skipped.
        Object found = route(r, r.path);
        int last = r.path.lastIndexOf('/');
        if (found == null && last > 0) {
            // a trailing id segment, as in vipinfo/{id}
            r.tail = r.path.substring(last + 1);
            found = route(r, r.path.substring(0, last));
        }
        return found != null ? found
                : new Reply(404, "application/json", err(404, "not found: " + r.method + " " + r.path).toString());
    }

    private static Object route(Req r, String p) throws Exception {
        while (true) {
            Handler h = PATHS.get(r.method + " " + p.toLowerCase());
            if (h == null) {
                h = PATHS.get("* " + p.toLowerCase());
            }
            if (h != null) {
                return h.handle(r);
            }
            int slash = p.indexOf('/');
            if (slash < 0) {
                break;
            }
            p = p.substring(slash + 1);
        }
        return null;
    }

    static void op(Handler h, String... names) {
        for (String n : names) {
            OPS.put(n, h);
        }
    }

    /** Registers a path ("GET api/user/order/list"; "*" for any method). */
    static void path(String methodAndPath, Handler h) {
        int sp = methodAndPath.indexOf(' ');
        PATHS.put(methodAndPath.substring(0, sp + 1) + methodAndPath.substring(sp + 1).toLowerCase(), h);
    }

    // ---- reply helpers ----

    /** The services envelope: {"errcode":0,"errmsg":"","data":...}. */
    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", 0);
        o.addProperty("errmsg", "");
        o.add("data", json(data));
        return o;
    }

    static JsonObject err(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", msg);
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof String) {
            return new JsonPrimitive((String) v);
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) {
                a.add(json(x));
            }
            return a;
        }
        return GSON.toJsonTree(v);
    }

    /** An object from alternating keys and values. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], json(kv[i + 1]));
        }
        return o;
    }

    static JsonArray a(Object... items) {
        JsonArray a = new JsonArray();
        for (Object x : items) {
            a.add(json(x));
        }
        return a;
    }

    static String str(JsonObject o, String key, String def) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? def : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The first object of the array whose key holds the value, or null. */
    static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement e : items) {
            if (value.equals(str(e.getAsJsonObject(), key, null))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static int num(JsonObject o, String key, int def) {
        try {
            return Integer.parseInt(str(o, key, String.valueOf(def)).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** One call as received. */
    public static final class Req {
        final String method;
        /** The original host of the call (the first path segment). */
        final String host;
        /** The path below the host, without leading slash. */
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        final String body;
        /** The body as received (an uploaded file's bytes). */
        final byte[] bytes;
        /** The JSON body, or an empty object. */
        final JsonObject json;
        String op;
        /** The trailing id segment of the path, where the route takes one. */
        String tail;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase();
            String raw = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            int slash = raw.indexOf('/');
            host = slash < 0 ? raw : raw.substring(0, slash);
            path = decode(slash < 0 ? "" : raw.substring(slash + 1)).replaceAll("/+$", "");
            parseForm(ex.getRequestURI().getRawQuery(), query);
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            bytes = readAll(ex.getRequestBody());
            body = new String(bytes, StandardCharsets.UTF_8);
            String type = headers.getOrDefault("content-type", "");
            JsonObject j = new JsonObject();
            if (type.contains("form-urlencoded")) {
                parseForm(body, form);
            } else if (!body.isEmpty()) {
                try {
                    JsonElement e = JsonParser.parseString(body);
                    if (e.isJsonObject()) {
                        j = e.getAsJsonObject();
                    }
                } catch (RuntimeException notJson) {
                    // multipart uploads and plain text stay in body
                }
            }
            json = j;
        }

        /** The request's payload: its "data" object when it comes in the {v, ts, data} wrapper. */
        JsonObject data() {
            JsonElement d = json.get("data");
            if (d != null && d.isJsonObject()) {
                return d.getAsJsonObject();
            }
            if (d != null && d.isJsonPrimitive() && d.getAsString().trim().startsWith("{")) {
                return JsonParser.parseString(d.getAsString()).getAsJsonObject();
            }
            return json;
        }

        String arg(String key, String def) {
            String v = str(data(), key, null);
            if (v == null) {
                v = form.get(key);
            }
            if (v == null) {
                v = query.get(key);
            }
            return v == null ? def : v;
        }

        /** The signed-in user: by the token the call carries (in its header or as a query value), else null. */
        JsonObject user() {
            String auth = headers.getOrDefault("authorization", headers.get("token"));
            if (auth != null) {
                JsonObject u = Store.byToken(auth.replaceFirst("(?i)^bearer\\s+", "").trim());
                if (u != null) {
                    return u;
                }
            }
            for (String v : query.values()) {
                JsonObject u = Store.byToken(v);
                if (u != null) {
                    return u;
                }
            }
            return null;
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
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
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A file that the app uploaded (an avatar, a recording, a refund picture), read back by the name its path ends with. */
    static Object uploaded(Req r) {
        JsonObject f = Store.first("files", x -> str(x, "path", "").endsWith("/" + r.tail));
        return f == null ? new Reply(404, "text/plain", "no such file")
                : new Reply(200, str(f, "type", ""), java.util.Base64.getMimeDecoder().decode(str(f, "data", "")));
    }

    static final AtomicInteger SEQ = new AtomicInteger(1000);

    static String nextId(String prefix) {
        return prefix + SEQ.incrementAndGet();
    }
}
