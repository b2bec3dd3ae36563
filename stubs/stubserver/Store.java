package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

/**
 * Local stand-in for the app's remote services: the in-memory store of what the app has sent
 * (users, sign-ins, progress, answers, recordings, classes, homework, orders, addresses, essays),
 * one list of JSON records per kind. It lives as long as the process.
 */
final class Store {
    private static final Map<String, List<JsonObject>> KINDS = new ConcurrentHashMap<>();

    private Store() {
    }

    static List<JsonObject> all(String kind) {
        return KINDS.computeIfAbsent(kind, k -> new CopyOnWriteArrayList<>());
    }

    static JsonObject add(String kind, JsonObject rec) {
        if (!rec.has("id")) {
            rec.addProperty("id", StubServer.nextId(kind.substring(0, 1).toUpperCase()));
        }
        all(kind).add(rec);
        return rec;
    }

    static JsonObject get(String kind, String id) {
        return first(kind, r -> id != null && id.equals(StubServer.str(r, "id", null)));
    }

    static JsonObject first(String kind, Predicate<JsonObject> p) {
        for (JsonObject r : all(kind)) {
            if (p.test(r)) {
                return r;
            }
        }
        return null;
    }

    static List<JsonObject> where(String kind, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : all(kind)) {
            if (p.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    static boolean remove(String kind, String id) {
        return all(kind).removeIf(r -> id != null && id.equals(StubServer.str(r, "id", null)));
    }

    static void clear() {
        KINDS.clear();
    }

    // ---- users ----

    /** A new user: no role chosen yet (-1), unpaid. */
    static JsonObject newUser(String phone, String userName, String password) {
        JsonObject u = new JsonObject();
        u.addProperty("id", UUID.randomUUID().toString().toUpperCase());
        u.addProperty("phone", phone == null ? "" : phone);
        u.addProperty("userName", userName == null ? "" : userName);
        u.addProperty("password", password == null ? "" : password);
        u.addProperty("name", userName != null ? userName : phone != null && phone.length() >= 4
                ? "用户" + phone.substring(phone.length() - 4) : "用户");
        u.addProperty("role", -1);
        u.addProperty("avatar", "");
        u.addProperty("paid", false);
        u.addProperty("created", System.currentTimeMillis());
        return add("users", u);
    }

    static JsonObject findUser(String key) {
        return first("users", u -> key != null && (key.equals(StubServer.str(u, "phone", null))
                || key.equals(StubServer.str(u, "userName", null)) || key.equalsIgnoreCase(StubServer.str(u, "id", null))
                || key.equals(StubServer.str(u, "token", null)) || key.equals(sidPathId(u))));
    }

    static JsonObject byToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        return first("users", u -> token.equals(StubServer.str(u, "token", null)));
    }

    /** Issues a new access token for the user. */
    static String signIn(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        u.addProperty("token", token);
        return token;
    }

    /**
     * The id under which the app asks for VIP data: its sid (the user's id, as the student replies
     * give it) with f turned to _ and e to f, reversed, behind eight zeros, in upper case.
     */
    static String sidPathId(JsonObject u) {
        String sid = StubServer.str(u, "id", null);
        if (sid == null) {
            return null;
        }
        String mod = new StringBuilder(sid.replaceAll("f", "_").replace("e", "f")).reverse().toString();
        return ("00000000" + mod).toUpperCase();
    }

    /** Reads a user's own record of the given kind (such as "progress"), keyed by a field. */
    static JsonObject mine(String kind, JsonObject user, String key, String value) {
        String uid = StubServer.str(user, "id", "");
        JsonObject r = first(kind, x -> uid.equals(StubServer.str(x, "userId", null)) && value.equals(StubServer.str(x, key, null)));
        if (r == null) {
            r = new JsonObject();
            r.addProperty("userId", uid);
            r.addProperty(key, value);
            add(kind, r);
        }
        return r;
    }

    static boolean truthy(JsonElement e) {
        return e != null && !e.isJsonNull() && (e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean()
                ? e.getAsBoolean() : "true".equalsIgnoreCase(e.getAsString()) || "1".equals(e.getAsString())));
    }
}
