package stubserver;

import static stubserver.StubServer.a;
import static stubserver.StubServer.err;
import static stubserver.StubServer.json;
import static stubserver.StubServer.o;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.path;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Date;
import java.util.List;

/**
 * Local stand-in for the app's remote services: media library (lists, topics, search, favourites,
 * most played), writing (essays saved, marked and read back), AI explanations and chat, and the
 * app's update check (always the installed version, so no download).
 */
final class Media {
    private static final JsonArray ITEMS = a(
            o("id", "M1", "topicId", "T1", "name", "Alphabet Song", "type", "audio", "url", "/media/M1.mp3"),
            o("id", "M2", "topicId", "T1", "name", "Colours", "type", "video", "url", "/media/M2.mp4"),
            o("id", "M3", "topicId", "T2", "name", "Animals", "type", "audio", "url", "/media/M3.mp3"),
            o("id", "M4", "topicId", "T2", "name", "Reading Guide", "type", "pdf", "url", "/media/M4.pdf"));

    private Media() {
    }

    private static JsonArray match(String key, String value) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < ITEMS.size(); i++) {
            JsonObject m = ITEMS.get(i).getAsJsonObject();
            if (value == null || ("name".equals(key) ? str(m, key, "").toLowerCase().contains(value.toLowerCase())
                    : value.equals(str(m, key, "")))) {
                out.add(m);
            }
        }
        return out;
    }

    static void register() {
        path("GET api/media/get-media-resources", r -> ok(o("topics", a(o("id", "T1", "name", "儿歌", "items", match("topicId", "T1")),
                o("id", "T2", "name", "绘本", "items", match("topicId", "T2"))))));
        path("GET api/media/get-ads", r -> ok(a()));
        path("POST api/media/get-resource-list", r -> ok(ITEMS));
        path("POST api/media/get-resources-by-topic-id", r -> ok(match("topicId", r.arg("topicId", r.arg("id", "")))));
        path("POST api/media/get-resource-detail-by-id", r -> ok(match("id", r.arg("id", ""))));
        path("POST api/media/get-resource-detail-by-name", r -> ok(match("name", r.arg("name", ""))));
        path("POST api/media/search-suggestions", r -> ok(match("name", r.arg("name", r.arg("keyword", "")))));
        path("POST api/media/favorites", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : Store.where("favorites", x -> str(r.user(), "id", "").equals(str(x, "userId", null)))) {
                out.addAll(match("id", str(f, "mediaId", "")));
            }
            return ok(out);
        });
        path("POST api/media/favorites/toggle", r -> {
            String uid = str(r.user(), "id", "");
            String mid = r.arg("mediaId", r.arg("id", ""));
            JsonObject f = Store.first("favorites", x -> uid.equals(str(x, "userId", null)) && mid.equals(str(x, "mediaId", null)));
            if (f != null) {
                Store.remove("favorites", str(f, "id", ""));
            } else {
                Store.add("favorites", o("userId", uid, "mediaId", mid));
            }
            return ok(o("collected", f == null));
        });
        path("POST api/media/most-played", r -> ok(ITEMS));

        // ---- writing ----
        path("POST save-draft", r -> essay(r, "draft"));
        path("POST mark-article", r -> essay(r, "zh"));
        path("POST mark-article-en", r -> essay(r, "en"));
        path("POST get-essays-by-type", r -> ok(json(mine(r))));
        path("POST get-essay-by-id", r -> byId(r));
        path("POST get-essay-en-by-id", r -> byId(r));
        path("POST get-rewrite", r -> byId(r));
        path("POST get-rewrite-en", r -> byId(r));
        path("POST delete-essay-by-id", r -> ok(o("deleted", Store.remove("essays", r.arg("id", r.arg("essayId", ""))))));
        path("POST get-report", r -> {
            List<JsonObject> list = mine(r);
            int sum = 0;
            for (JsonObject e : list) {
                sum += StubServer.num(e, "score", 0);
            }
            return ok(o("count", list.size(), "averageScore", list.isEmpty() ? 0 : sum / list.size()));
        });
        path("POST get-textbooks", r -> ok(json(Courses.books())));
        path("POST get-units-by-textbookid", r -> ok(a(o("id", r.arg("textbookId", "") + "-U1", "name", "Unit 1"))));
        path("POST log/add-log", r -> ok(o()));
        path("POST set-error", r -> ok(o()));
        path("POST login", r -> {
            JsonObject u = r.user();
            return u == null ? err(401, "unauthorized") : ok(o("token", str(u, "token", ""), "userId", str(u, "id", "")));
        });

        // ---- AI: explanations and chat answer from what was asked; no model is run here ----
        path("POST get-explanation", r -> ok(o("text", r.arg("text", r.arg("word", "")), "explanation",
                "“" + r.arg("text", r.arg("word", "")) + "”：暂无讲解。")));
        path("POST get-content-explanations", r -> ok(a()));
        path("POST chat/chat", r -> ok(o("content", "收到：" + r.arg("content", r.arg("message", "")))));
        path("POST chat/streamingChat", r -> "data: " + o("content", "收到：" + r.arg("content", r.arg("message", ""))) + "\n\n");
        path("POST translate/en-zh", r -> ok(o("text", r.arg("text", ""))));
        path("POST get-ai-feedback", r -> ok(o("text", "")));
        path("GET master/update_json.json", r -> o("versionCode", 0, "versionName", "", "downloadUrl", ""));
        // no release newer than this build (the manifest's versionName)
        path("GET getapk", r -> o("errcode", 0, "data", o("data", o("configJson", o("latestVersion", "2.2.1.8",
                "downloadUrl", "", "updateDes", "", "forceUpgrade", false).toString()))));
    }

    private static List<JsonObject> mine(StubServer.Req r) {
        String uid = str(r.user(), "id", "");
        return Store.where("essays", e -> uid.equals(str(e, "userId", null)));
    }

    private static Object byId(StubServer.Req r) {
        JsonObject e = Store.get("essays", r.arg("id", r.arg("essayId", "")));
        return e == null ? err(404, "no such essay") : ok(e);
    }

    /** Stores an essay; a marked one gets a score from its length and its sentences. */
    private static Object essay(StubServer.Req r, String kind) {
        String text = r.arg("content", r.arg("text", r.arg("article", "")));
        if (text.trim().isEmpty()) {
            return err(400, "empty essay");
        }
        JsonObject e = Store.add("essays", o("userId", str(r.user(), "id", ""), "kind", kind,
                "title", r.arg("title", ""), "content", text, "time", Accounts.iso(new Date())));
        if (!"draft".equals(kind)) {
            int sentences = text.split("[.!?。！？]+").length;
            e.addProperty("score", Math.min(100, 50 + text.length() / 20 + sentences * 2));
        }
        return ok(e);
    }
}
