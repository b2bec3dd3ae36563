/*
 * Answers the app's media, writing and update requests through routes registered with
 * StubServer.path, drawing on fixed tables (topics, items, textbooks, plain words) and on records
 * kept in Store (favorites, essays, images, releases, progress). Media replies are wrapped as
 * {errcode: 200, message, data}, and writing replies as {errorCode, entry|entries}, with 400 on
 * refusal. Favourite counts and flags are worked out afresh on each request by scanning Store. An
 * essay is stored by essay() and scored by mark() from counts of words, distinct words and
 * sentences, and byId returns an essay only after mark() has kept a result on it. SPEECH handles
 * the WebSocket speech requests separately: recognition always answers with empty text, and
 * synthesis answers with a ttsUrl address rather than audio, while the tts route gives a 440 Hz
 * tone of 200 ms per word instead of speech.
 */
package stubserver;

import static stubserver.StubServer.a;
import static stubserver.StubServer.err;
import static stubserver.StubServer.o;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.path;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Local stand-in for the app's remote services: media library (lists, topics, search, favourites,
 * most played), writing (essays saved, marked and read back), and the
 * app's update check (the newest release held; a download is offered only when one newer than the
 * installed version is held, and its package is served by version).
 */
final class Media {
    /** The library: topics (the "download" topic holds the PDFs) and their resources. */
    static final JsonArray TOPICS = a(
            o("id", "T1", "topicEnglish", "Songs", "topicChinese", "儿歌", "topicImageUrl", ""),
            o("id", "T2", "topicEnglish", "Stories", "topicChinese", "绘本故事", "topicImageUrl", ""),
            o("id", "T3", "topicEnglish", "download", "topicChinese", "资料下载", "topicImageUrl", ""));
    static final JsonArray ITEMS = a(
            item("M1", "T1", "Alphabet Song", "audio", "media/M1.mp3", "[00:00.00]A B C D E F G\n[00:05.00]H I J K L M N"),
            item("M2", "T1", "Colours", "video", "media/M2.mp4", "[00:00.00]Red and yellow and pink and green"),
            item("M3", "T2", "Animals", "audio", "media/M3.mp3", "[00:00.00]The cat sat on the mat"),
            item("M4", "T3", "Reading Guide", "pdf", "media/M4.pdf", ""));

    /** The unit-writing textbooks, grades 3 to 6. */
    private static final JsonArray TEXTBOOKS = new JsonArray();

    static {
        for (int g = 3; g <= 6; g++) {
            TEXTBOOKS.add(o("textbookId", "W-G" + g, "volume", g + "年级上册"));
        }
    }

    /** Plain English words and richer ones to suggest. */
    private static final Map<String, String[]> PLAIN = new java.util.LinkedHashMap<>();

    static {
        PLAIN.put("good", new String[] {"great", "excellent"});
        PLAIN.put("very", new String[] {"really", "extremely"});
        PLAIN.put("big", new String[] {"huge", "large"});
        PLAIN.put("nice", new String[] {"pleasant", "lovely"});
        PLAIN.put("happy", new String[] {"delighted", "cheerful"});
    }

    private Media() {
    }

    private static JsonObject item(String id, String topic, String name, String type, String url, String lyrics) {
        return o("id", id, "topicId", topic, "resourceName", name, "resourceType", type, "resourceUrl", url,
                "resourceImageUrl", "", "previewUrl", "", "lyrics", lyrics.isEmpty() ? "" : "lyrics/" + id + ".lrc", "lyricsText", lyrics, "bookName", "", "unit", "", "version", "",
                "shareCount", 0, "vip", false);
    }

    /** The media service's reply: {errcode: 200, message, data}. */
    private static JsonObject media(Object data) {
        return o("errcode", 200, "message", "ok", "data", data);
    }

    /** The resources that pass the test, each with its favourite count and whether this user keeps it. */
    private static JsonObject entities(String uid, java.util.function.Predicate<JsonObject> p) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < ITEMS.size(); i++) {
            JsonObject m = ITEMS.get(i).getAsJsonObject().deepCopy();
            String id = str(m, "id", "");
            m.addProperty("favoriteCount", Store.where("favorites", f -> id.equals(str(f, "resourceId", null))).size());
            m.addProperty("favorited", Store.first("favorites", f -> id.equals(str(f, "resourceId", null))
                    && uid.equals(str(f, "userId", null))) != null);
            if (p.test(m)) {
                out.add(m);
            }
        }
        return o("entities", out);
    }

    private static String uid(StubServer.Req r) {
        return r.arg("userId", str(r.user(), "id", ""));
    }

    static void register() {
        path("GET api/media/get-media-resources", r -> media(o("entities", TOPICS)));
        path("GET lyrics", r -> {
            for (int i = 0; i < ITEMS.size(); i++) {
                JsonObject m = ITEMS.get(i).getAsJsonObject();
                if ((str(m, "id", "") + ".lrc").equals(r.tail)) {
                    return str(m, "lyricsText", "");
                }
            }
            return new StubServer.Reply(404, "text/plain", "");
        });
        path("GET api/media/get-ads", r -> media(o("entities", a())));
        // speech for a lesson's text: no synthesiser can be had here, so a plain tone as long as the text is read
        path("GET tts", r -> new StubServer.Reply(200, "audio/wav", tone(r.arg("text", r.tail).trim().split("\\s+").length * 200)));
        // the prompt sounds of a situational quiz (start and end of the answer), by file name: a short tone
        path("GET system-audio/lesson/en-us/en-us", r -> new StubServer.Reply(200, "audio/wav", tone(300)));
        path("POST api/media/get-resources-by-topic-id", r -> media(entities(uid(r), m -> r.arg("topicId", "").equals(str(m, "topicId", "")))));
        path("POST api/media/get-resource-detail-by-name", r -> media(entities(uid(r),
                m -> str(m, "resourceName", "").toLowerCase().contains(r.arg("resourceName", "").trim().toLowerCase()))));
        path("POST api/media/search-suggestions", r -> {
            JsonArray names = new JsonArray();
            for (com.google.gson.JsonElement m : entities("", x -> str(x, "resourceName", "").toLowerCase()
                    .contains(r.arg("keyword", "").trim().toLowerCase())).getAsJsonArray("entities")) {
                names.add(str(m.getAsJsonObject(), "resourceName", ""));
            }
            return media(o("suggestions", names));
        });
        path("POST api/media/favorites", r -> media(entities(uid(r), m -> m.get("favorited").getAsBoolean())));
        path("POST api/media/favorites/toggle", r -> {
            String uid = uid(r);
            String mid = r.arg("resourceId", "");
            if (entities(uid, m -> mid.equals(str(m, "id", ""))).getAsJsonArray("entities").size() == 0) {
                return o("errcode", 404, "message", "no such resource");
            }
            JsonObject f = Store.first("favorites", x -> uid.equals(str(x, "userId", null)) && mid.equals(str(x, "resourceId", null)));
            if (f != null) {
                Store.remove("favorites", str(f, "id", ""));
            } else {
                Store.add("favorites", o("userId", uid, "resourceId", mid));
            }
            return media(o("favorited", f == null));
        });
        // most played: by how many keep them as favourites, as no plays are reported to the service
        path("POST api/media/most-played", r -> {
            JsonObject all = entities(uid(r), m -> !"pdf".equals(str(m, "resourceType", "")));
            List<com.google.gson.JsonElement> list = new java.util.ArrayList<>();
            all.getAsJsonArray("entities").forEach(list::add);
            list.sort((x, y) -> y.getAsJsonObject().get("favoriteCount").getAsInt() - x.getAsJsonObject().get("favoriteCount").getAsInt());
            return media(o("entities", StubServer.json(list)));
        });

        // ---- writing: replies in the essay service's {errorCode, entry|entries} shape ----
        path("POST save-draft", r -> {
            JsonObject e = essay(r, r.arg("draftId", ""));
            return e == null ? refuse("请输入正文") : o("errorCode", 0, "entry", o("draftId", str(e, "id", ""),
                    "essayId", "", "title", str(e, "title", "")));
        });
        path("POST mark-article", r -> mark(r, false));
        path("POST mark-article-en", r -> mark(r, true));
        path("POST get-essays-by-type", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject e : mine(r)) {
                if ("ALL".equals(r.arg("type", "ALL")) || r.arg("type", "").equals(str(e, "type", ""))) {
                    out.add(o("essayId", e.has("result") ? str(e, "id", "") : "", "draftId", str(e, "id", ""),
                            "draft", !e.has("result"), "type", str(e, "type", ""), "title", str(e, "title", ""),
                            "content", str(e, "content", ""), "scoreStr", str(e, "scoreStr", ""),
                            "lastModifiedTime", str(e, "time", "")));
                }
            }
            return o("errorCode", 0, "entries", out);
        });
        path("POST get-essay-by-id", Media::byId);
        path("POST get-essay-en-by-id", Media::byId);
        path("POST get-rewrite", Media::rewrite);
        path("POST get-rewrite-en", Media::rewrite);
        path("POST delete-essay-by-id", r -> {
            // the records list sends {essays: [{essayId, isDraft, type, position}]}; an essay's draft shares its id
            String uid = str(r.user(), "id", "");
            boolean gone = r.json.has("essays") && r.json.get("essays").isJsonArray() && r.json.getAsJsonArray("essays").size() > 0;
            for (com.google.gson.JsonElement e : gone ? r.json.getAsJsonArray("essays") : new JsonArray()) {
                String id = str(e.getAsJsonObject(), "essayId", "");
                gone &= Store.all("essays").removeIf(x -> id.equals(str(x, "id", null)) && uid.equals(str(x, "userId", null)));
            }
            return o("errorCode", gone ? 0 : 404, "errorMessage", gone ? "" : "no such essay");
        });
        path("POST get-report", r -> {
            JsonObject entry = new JsonObject();
            for (String[] t : new String[][] {{"chinese", "中文"}, {"english", "英文"}, {"unit", "单元"}}) {
                int count = 0;
                int reviewed = 0;
                int words = 0;
                int score = 0;
                for (JsonObject e : mine(r)) {
                    if (t[1].equals(str(e, "type", "")) || "unit".equals(t[0]) && !str(e, "textbookUnitId", "").isEmpty()) {
                        count++;
                        words += str(e, "content", "").trim().length();
                        if (e.has("score")) {
                            reviewed++;
                            score += StubServer.num(e, "score", 0);
                        }
                    }
                }
                entry.add(t[0], o("type", t[1], "totalCount", count, "reviewedCount", reviewed, "daftCount", count - reviewed,
                        "wordCount", words, "averageWordCount", count == 0 ? 0 : words / count,
                        "score", score, "averageScore", reviewed == 0 ? 0 : score / reviewed));
            }
            return o("errorCode", 0, "entry", entry);
        });
        path("POST get-textbooks", r -> o("errorCode", 0, "entries", TEXTBOOKS));
        path("POST get-units-by-textbookid", r -> {
            JsonArray out = new JsonArray();
            JsonObject book = StubServer.find(TEXTBOOKS, "textbookId", r.arg("textbookId", ""));
            for (int u = 1; book != null && u <= 4; u++) {
                // "unit：topic", as the unit list shows it; the topic names the book
                out.add(o("title", "第" + u + "单元：" + str(book, "volume", "") + "习作" + u, "textbookUnitId", str(book, "textbookId", "") + "-U" + u,
                        "images", a(), "writingFocus", "写清楚一件事的经过。", "writingEmphasis", "按顺序写，写出感受。",
                        "template", "开头点题，中间写经过，结尾写感受。", "words", a("兴高采烈", "专心致志"),
                        "sentences", a("我终于明白了坚持的意义。")));
            }
            return o("errorCode", 0, "entries", out);
        });
        path("POST upload-data", r -> {
            String data = r.arg("imgData", "");
            if (data.isEmpty()) {
                return refuse("no image");
            }
            JsonObject img = Store.add("images", o("data", data, "type", r.arg("contentType", "")));
            return o("errorCode", 0, "entry", o("url", "/images/" + str(img, "id", "")));
        });
        path("POST scan-text", r -> {
            // No text recognition runs here (none can be had): a stored picture reads as empty.
            String url = r.arg("urlSource", "");
            JsonObject img = Store.get("images", url.substring(url.lastIndexOf('/') + 1));
            return img == null ? refuse("no such image") : o("errorCode", 0, "entry", o("title", "", "content", ""));
        });
        path("POST log/add-log", r -> ok(o()));
        path("POST set-error", r -> ok(o()));
        path("POST login", r -> {
            // the writing service's sign-in: the user whose unique id the app sends
            JsonObject u = Store.findUser(r.arg("uniqueId", null));
            return u == null ? err(401, "unauthorized") : ok(o("accessToken", str(u, "token", ""), "userId", str(u, "id", "")));
        });

        path("GET master/update_json.json", r -> {
            // the newest release held (its code the version's digits, as the app compares them); none: 0
            JsonObject rel = newestRelease();
            return o("version_code", Integer.parseInt(str(rel, "version", "0").replace(".", "")),
                    "version_str", str(rel, "version", ""), "update_time", "");
        });
        path("GET getapk", r -> {
            // the newest release the server holds; with none, no update is offered
            JsonObject rel = newestRelease();
            JsonObject config = o("latestVersion", str(rel, "version", "0"), "downloadUrl", str(rel, "url", ""),
                    "updateDes", str(rel, "notes", ""), "forceUpgrade", rel != null && Store.truthy(rel.get("force")));
            return o("errcode", 0, "data", o("data", o("configJson", config.toString())));
        });
        path("GET apk", r -> {
            // the package of a release the server holds, by its version
            JsonObject rel = Store.first("releases", x -> str(x, "version", "").equals(r.tail));
            return rel == null ? new StubServer.Reply(404, "text/plain", "no such release")
                    : new StubServer.Reply(200, "application/vnd.android.package-archive", str(rel, "apk", ""));
        });
    }

    /** The newest of the releases held, by their dotted version numbers, or null. */
    private static JsonObject newestRelease() {
        JsonObject newest = null;
        for (JsonObject rel : Store.all("releases")) {
            newest = newest == null || compareVersions(str(rel, "version", ""), str(newest, "version", "")) > 0 ? rel : newest;
        }
        return newest;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    /**
     * The chat's read-aloud socket. No synthesiser can be had here: the texts sent until {"end":true}
     * are answered with the address of their tone (the chat takes an address naming final.mp3).
     * No recognizer can be had either: the recognition sockets (asr/recognize, asr/streaming) take
     * the audio frames and, on {"end":true}, answer that nothing was recognised, then close.
     */
    static final Dispatcher SPEECH = new Dispatcher() {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            if (request.getPath().contains("asr/recognize") || request.getPath().contains("asr/streaming")) {
                return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket socket, String frame) {
                        if (com.google.gson.JsonParser.parseString(frame).getAsJsonObject().has("end")) {
                            socket.send(o("type", "Recognized", "text", "").toString());
                            socket.close(1000, "recognised");
                        }
                    }
                });
            }
            if (!request.getPath().contains("tts/synthesize")) {
                return new MockResponse().setResponseCode(404);
            }
            StringBuilder said = new StringBuilder();
            return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                @Override
                public void onMessage(WebSocket socket, String frame) {
                    JsonObject sent = com.google.gson.JsonParser.parseString(frame).getAsJsonObject();
                    if (sent.has("end")) {
                        socket.send(ttsUrl(said.toString().trim()) + "?name=final.mp3");
                        socket.close(1000, "read");
                    } else {
                        said.append(' ').append(str(sent, "text", ""));
                    }
                }
            });
        }
    };

    /** The address of the speech for a text, on this server. */
    static String ttsUrl(String text) {
        return System.getProperty(StubServer.PROPERTY) + "/speech/tts/" + java.net.URLEncoder.encode(text, java.nio.charset.StandardCharsets.UTF_8);
    }

    /** A 440 Hz tone of the given length: 8 kHz, mono, 16-bit PCM in a WAV file. */
    private static byte[] tone(int millis) {
        int n = millis * 8;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(n * 2);
        for (int i = 0; i < n; i++) {
            b.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / 8000)));
        }
        return b.array();
    }

    /** An audio lesson's item heard to its end ({type: app-pearson-audio, itemId: its text, lessonId}). */
    static JsonObject heard(StubServer.Req r) {
        String lesson = r.arg("lessonId", "");
        String item = r.arg("itemId", "");
        JsonObject p = Courses.progress(r.user(), lesson);
        if (!p.has("heard")) {
            p.add("heard", new JsonObject());
        }
        p.getAsJsonObject("heard").addProperty(item, true);
        JsonObject last = Store.mine("progress", r.user(), "lid", "audio:" + r.arg("type", ""));
        last.addProperty("itemId", item);
        last.addProperty("lessonId", lesson);
        return StubServer.ok(o("itemId", item, "lessonId", lesson));
    }

    private static List<JsonObject> mine(StubServer.Req r) {
        String uid = str(r.user(), "id", "");
        return Store.where("essays", e -> uid.equals(str(e, "userId", null)));
    }

    private static JsonObject refuse(String why) {
        return o("errorCode", 400, "errorMessage", why);
    }

    private static Object byId(StubServer.Req r) {
        JsonObject e = Store.get("essays", r.arg("essayId", ""));
        return e == null || !e.has("result") ? refuse("no such essay") : o("errorCode", 0, "entry", e.get("result"));
    }

    /** Stores or updates the sent essay (by its draft or essay id); null when its text is empty. */
    private static JsonObject essay(StubServer.Req r, String id) {
        String text = r.arg("content", "");
        if (text.trim().isEmpty()) {
            return null;
        }
        JsonObject e = Store.get("essays", id);
        if (e == null) {
            e = Store.add("essays", o("userId", str(r.user(), "id", "")));
        }
        for (String k : new String[] {"title", "type", "textbookUnitId", "reviewer"}) {
            e.addProperty(k, r.arg(k, ""));
        }
        e.addProperty("content", text);
        e.addProperty("time", Accounts.iso(new Date()));
        return e;
    }

    /** Marks an essay by plain rules on its words and sentences; the result is kept with it. */
    private static Object mark(StubServer.Req r, boolean english) {
        String id = r.arg("essayId", "");
        JsonObject e = essay(r, id.isEmpty() ? r.arg("draftId", "") : id);
        if (e == null) {
            return refuse("作文内容为空");
        }
        String text = str(e, "content", "").trim();
        List<String> sentences = new java.util.ArrayList<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[^.!?。！？]+[.!?。！？]*\\s*").matcher(text);
        while (m.find()) {
            sentences.add(m.group());
        }
        String[] words = text.split(english ? "[^A-Za-z']+" : "");
        java.util.Set<String> distinct = new java.util.HashSet<>();
        for (String w : words) {
            distinct.add(w.toLowerCase());
        }
        int paragraphs = text.split("\\n\\s*").length;
        int score = Math.min(100, 40 + Math.min(30, words.length / 5) + Math.min(20, distinct.size() * 20 / Math.max(1, words.length))
                + Math.min(10, sentences.size()));
        JsonObject res = o("essayId", str(e, "id", ""), "title", str(e, "title", ""), "content", text,
                "scoreStr", String.valueOf(score), "passageComments", "全文" + words.length + (english ? "词，" : "字，")
                        + sentences.size() + "句，" + paragraphs + "段。");
        if (english) {
            JsonArray sentenceList = new JsonArray();
            JsonArray suggestionList = new JsonArray();
            for (String s : sentences) {
                JsonArray errors = new JsonArray();
                JsonArray suggestions = new JsonArray();
                java.util.regex.Matcher w = java.util.regex.Pattern.compile("[A-Za-z']+").matcher(s);
                String last = "";
                while (w.find()) {
                    String word = w.group();
                    if ("i".equals(word)) {
                        errors.add(o("text", word, "error", "大小写", "explanation", "代词 I 总是大写。", "replaceText", "I", "position", w.start()));
                    } else if (word.equalsIgnoreCase(last)) {
                        errors.add(o("text", word, "error", "重复", "explanation", "单词重复。", "replaceText", "", "position", w.start()));
                    } else if (PLAIN.containsKey(word.toLowerCase())) {
                        suggestions.add(o("word", word, "position", w.start(), "candidates", a((Object[]) PLAIN.get(word.toLowerCase()))));
                    }
                    last = word;
                }
                if (Character.isLowerCase(s.charAt(0))) {
                    errors.add(o("text", s.substring(0, 1), "error", "大小写", "explanation", "句首字母大写。",
                            "replaceText", s.substring(0, 1).toUpperCase(), "position", 0));
                }
                sentenceList.add(o("rawSentence", s, "errorList", errors));
                suggestionList.add(o("sentence", s, "suggestions", suggestions));
            }
            res.add("scoreInfoEn", o("sentenceList", sentenceList, "suggestionList", suggestionList));
            res.addProperty("vocabFeature", "用词" + distinct.size() + "个，不重复率" + distinct.size() * 100 / Math.max(1, words.length) + "%。");
            res.addProperty("sentenceFeature", "平均句长" + words.length / Math.max(1, sentences.size()) + "词。");
            res.addProperty("paragraphFeature", "共" + paragraphs + "段。");
        } else {
            JsonArray highlights = new JsonArray();
            JsonArray grammar = new JsonArray();
            for (String good : new String[] {"兴高采烈", "专心致志", "五颜六色", "美丽", "温暖"}) {
                for (int i = text.indexOf(good); i >= 0; i = text.indexOf(good, i + 1)) {
                    highlights.add(o("text", good, "type", "好词", "startPos", i, "endPos", i + good.length()));
                }
            }
            java.util.regex.Matcher d = java.util.regex.Pattern.compile("([的了，。])\\1").matcher(text);
            while (d.find()) {
                grammar.add(o("text", d.group(), "type", "重复", "replaceText", d.group(1), "startPos", d.start(), "endPos", d.end()));
            }
            res.add("scoreInfo", o("highlightsWords", highlights, "highlightsSentences", a(), "grammarWords", grammar, "grammarSentences", a()));
            res.addProperty("relevanceComment", str(e, "title", "").isEmpty() ? "没有题目。" : "围绕题目“" + str(e, "title", "") + "”来写。");
            res.addProperty("contentComment", "写了" + sentences.size() + "句话，用了" + highlights.size() + "个好词。");
            res.addProperty("expressionComment", grammar.size() == 0 ? "语句通顺。" : "有" + grammar.size() + "处重复。");
        }
        e.addProperty("score", score);
        e.addProperty("scoreStr", String.valueOf(score));
        e.add("result", res);
        return o("errorCode", 0, "entry", res);
    }

    /** A rewrite: the essay with its marked errors replaced and plain words swapped for richer ones. */
    private static Object rewrite(StubServer.Req r) {
        JsonObject e = Store.get("essays", r.arg("essayId", ""));
        if (e == null) {
            return refuse("no such essay");
        }
        String text = r.arg("content", str(e, "content", "")).replaceAll("\\bi\\b", "I");
        for (Map.Entry<String, String[]> p : PLAIN.entrySet()) {
            text = text.replaceAll("\\b" + p.getKey() + "\\b", p.getValue()[0]);
        }
        return o("errorCode", 0, "entry", o("content", text.replaceAll("([的了，。])\\1", "$1")));
    }
}
