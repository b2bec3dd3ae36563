package stubserver;

import static stubserver.StubServer.a;
import static stubserver.StubServer.err;
import static stubserver.StubServer.num;
import static stubserver.StubServer.o;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.op;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Local stand-in for the app's remote services: courses. Holds the sample content (grades, books,
 * units, lessons with their quizzes) and answers the lesson lists, unit content, progress updates,
 * choice and speech rating (scored from what was sent), text to speech and homework of students.
 */
final class Courses {
    /** Every lesson node by id: root "WeldaRix" → grade books → units. */
    private static final Map<String, JsonObject> NODES = new LinkedHashMap<>();
    private static final Map<String, List<String>> CHILDREN = new LinkedHashMap<>();
    private static final String[][] WORDS = {
            {"apple", "苹果"}, {"book", "书"}, {"cat", "猫"}, {"dog", "狗"}, {"egg", "鸡蛋"}, {"fish", "鱼"},
            {"green", "绿色"}, {"happy", "快乐的"}, {"ice", "冰"}, {"jump", "跳"}, {"kite", "风筝"}, {"lion", "狮子"}};

    /** Quiz types that come in groups on one learning item. */
    private static final List<Integer> GROUPED = java.util.Arrays.asList(7, 12, 14, 15, 32, 107, 112, 114, 115, 132);

    private Courses() {
    }

    static {
        node("WeldaRix", null, "教材", 0);
        for (int g = 1; g <= 3; g++) {
            // a scenario book: its id ends in "-s-q", as the teacher's unit menus and analyses expect
            String book = "BK-G" + g;
            node(book + "-s-q", "WeldaRix", g + "年级英语", 0);
            // a book's module holds its parts, and each part the book's units
            node(book + "-M1", book + "-s-q", "同步练习", 1);
            String[] parts = {"单词练习", "听说练习"};
            for (int p = 1; p <= parts.length; p++) {
                String part = book + "-M1-S" + p;
                node(part, book + "-M1", parts[p - 1], 1);
                for (int u = 1; u <= 4; u++) {
                    // scenario units: ids end in "-s-q" (book-read ones would end in "-q")
                    node(part + "-U" + u + "-s-q", part, "Unit " + u, 4);
                }
            }
        }
        hmResources();
    }

    /** type: the ScenarioLessonType (0 book, 1 part, 4 practice unit). */
    /**
     * Human-machine dialogue resources: province > city > grade and term (an id ending in
     * "-{grade}-{term}-s-q") > test sets > topics, which are units with exam-style quizzes.
     */
    private static void hmResources() {
        node("HM", null, "人机对话", 0);
        String[][] places = {{"广东", "广州", "深圳"}, {"江苏", "南京"}};
        for (int p = 0; p < places.length; p++) {
            String prov = "HM-P" + (p + 1);
            node(prov, "HM", places[p][0] + "省", 1);
            NODES.get(prov).addProperty("parentBookType", places[p][0]);
            for (int c = 1; c < places[p].length; c++) {
                String city = prov + "-C" + c;
                node(city, prov, places[p][c], 1);
                for (int g = 7; g <= 9; g++) {
                    String grade = city + "-" + g + "-1-s-q";
                    node(grade, city, g + "年级上学期", 1);
                    NODES.get(grade).addProperty("province", places[p][0]);
                    NODES.get(grade).addProperty("city", places[p][c]);
                    NODES.get(grade).addProperty("grade", g + "年级");
                    for (int t = 1; t <= 2; t++) {
                        String set = grade + "-T" + t;
                        node(set, grade, "模拟试卷" + t, 1);
                        for (int q = 1; q <= 2; q++) {
                            node(set + "-Q" + q + "-s-q", set, "第" + q + "题组", 3);
                        }
                    }
                }
            }
        }
    }

    private static void node(String id, String parent, String name, int type) {
        int sort = parent == null ? 0 : CHILDREN.get(parent).size() + 1;
        NODES.put(id, o("id", id, "pid", parent, "name", name, "nativeName", name, "rootBookName", name, "difficultyLevel", 1, "type", type,
                "rootBookSort", String.valueOf(sort),
                "backgroundImage", "", "tags", a(), "lessonIcons", a(), "version", "1", "maxTime", "600"));
        CHILDREN.put(id, new ArrayList<>());
        if (parent != null) {
            CHILDREN.get(parent).add(id);
        }
    }

    static List<String> children(String id) {
        return CHILDREN.getOrDefault(id, new ArrayList<>());
    }

    static List<JsonObject> books() {
        List<JsonObject> out = new ArrayList<>();
        for (String id : CHILDREN.get("WeldaRix")) {
            out.add(NODES.get(id));
        }
        return out;
    }

    /** The quizzes of a unit: word choices and a sentence to read aloud; answer = index. */
    static JsonArray quizzes(String unitId) {
        int seed = Math.abs(unitId.hashCode());
        JsonArray qs = new JsonArray();
        for (int i = 0; i < 3; i++) {
            String[] w = WORDS[(seed + i * 5) % WORDS.length];
            int answer = (seed + i) % 3;
            JsonArray options = new JsonArray();
            for (int k = 0; k < 3; k++) {
                String[] opt = k == answer ? w : WORDS[(seed + i * 5 + k + 1) % WORDS.length];
                options.add(o("text", opt[1], "displaytext", opt[1]));
            }
            qs.add(o("type", unitId.startsWith("HM-") ? 101 : 1, "body", o("text", w[0], "displaytext", "", "questionText", w[0], "ipa", "", "audioText", w[0], "audioUrl", "",
                    "questionTitle", "选出 " + w[0] + " 的意思", "knowledgePoint", ""), "options", options,
                    "answer", answer, "answers", a(answer), "learningItemIndex", i, "tags", a("word"), "answerExpl", ""));
        }
        String sentence = "I like the " + WORDS[seed % WORDS.length][0] + ".";
        qs.add(o("type", unitId.startsWith("HM-") ? 100 : 0, "body", o("text", sentence, "displaytext", sentence, "audioText", sentence,
                "audioUrl", "", "figureUrl", "", "questionTitle", "朗读句子", "questionText", "", "knowledgePoint", ""),
                "options", a(), "answer", 0, "answers", a(), "learningItemIndex", 3, "tags", a("speech"), "answerExpl", ""));
        if (unitId.contains("-S2-")) {
            // listening and speaking parts start with the sentence to read aloud
            JsonElement read = qs.remove(qs.size() - 1);
            JsonArray first = a(read);
            first.addAll(qs);
            qs = first;
        }
        return qs;
    }

    static void register() {
        op(r -> ok(tree(r, r.arg("lid", "WeldaRix"), num(o("d", r.query.get("depth")), "d", 3))),
                "list-scenario-lessons", "list-pearson-scenario-lessons", "list-scenario-info");
        // the book-read (Pearson) lesson service: the sample content holds scenario lessons only,
        // so a lesson has no book-read parts here
        op(r -> ok(o("lessonInfo", info(r.user(), r.arg("lid", "WeldaRix")), "subLessons", a(), "subChalScores", a())),
                "list-pearson-lessons");
        op(r -> {
            String lid = r.arg("lid", "");
            if (!NODES.containsKey(lid)) {
                return err(404, "no lesson " + lid);
            }
            JsonObject lesson = info(r.user(), lid);
            JsonArray qs = quizzes(lid);
            JsonObject p = progress(r.user(), lid);
            JsonObject answers = p.getAsJsonObject("answers");
            JsonArray items = new JsonArray();
            int sum = 0;
            int done = 0;
            for (int i = 0; i < qs.size(); i++) {
                JsonObject q = qs.get(i).getAsJsonObject();
                String text = str(q.getAsJsonObject("body"), "text", "");
                JsonElement last = answers == null ? null : answers.get(text);
                q.addProperty("lastTime", "0001-01-01T00:00:00"); // never answered
                if (last != null) {
                    q.add("lastScore", last);
                    q.add("highScore", last);
                    q.addProperty("isPracticed", true);
                    q.add("lastTime", p.getAsJsonObject("times").get(text));
                    sum += last.getAsInt();
                    done++;
                }
                // learning items are the texts that groups of quizzes (listening, dialogue) share;
                // an audio lesson ("get-lesson") lists every text as an item
                if (!GROUPED.contains(num(q, "type", 1)) && !"get-lesson".equals(r.op)) {
                    continue;
                }
                items.add(o("text", text, "nativeText", str(q.getAsJsonArray("options").size() > 0
                        ? q.getAsJsonArray("options").get(num(q, "answer", 0)).getAsJsonObject() : null, "text", ""),
                        "audioUrl", "/tts/" + text, "type", num(q, "type", 1) == 4 ? "sentence" : "word"));
            }
            lesson.addProperty("type", 4); // a practice lesson
            lesson.add("quizzes", qs);
            lesson.add("learningItem", items);
            lesson.add("chatTurn", a());
            // over all quizzes (an open one counts 0), and over the answered ones
            lesson.addProperty("averageScore", qs.size() == 0 ? 0 : sum / qs.size());
            lesson.addProperty("practicedAverageScore", done == 0 ? 0 : sum / done);
            lesson.addProperty("completionDegree", qs.size() == 0 ? 0 : 100 * done / qs.size());
            return ok(o("lesson", lesson, "sentenceDict", o("lessonId", lid, "name", str(lesson, "name", ""), "textDict", o())));
        }, "get-scenario-lesson", "get-lesson", "get-scenario-lesson-date");
        op(r -> {
            // a choice answer: "passed" tells whether it was right; the score is stored per question
            String lid = r.arg("lid", "");
            String question = r.arg("question", "");
            boolean passed = "true".equalsIgnoreCase(r.arg("passed", "false"));
            int score = passed ? 100 : 0;
            JsonObject p = progress(r.user(), lid);
            record(p, question, score);
            return ok(o("score", score));
        }, "rate-choice-quiz", "rate-choice-quiz-date");
        op(r -> {
            JsonObject p = progress(r.user(), r.arg("lid", ""));
            int delta = num(o("d", r.arg("delta", "0")), "d", 0);
            p.addProperty("progress", Math.max(0, Math.min(100, num(p, "progress", 0) + delta)));
            return ok(o("progress", num(p, "progress", 0), "lid", r.arg("lid", "")));
        }, "update-scenario-lesson-progress", "update-lesson-progress", "update-progress");
        op(r -> {
            JsonObject p = Store.mine("progress", r.user(), "lid", "audio:" + r.arg("type", ""));
            return ok(o("itemId", str(p, "itemId", null), "lessonId", str(p, "lessonId", null)));
        }, "get-progress");
        op(r -> ok(o("accent", "en-US", "url", "/tts/" + r.arg("text", ""))), "tts");
        op(Courses::submitSpeech, "rate-speech.submit", "rate-chat.submit", "rate-chat-date.submit");
        op(r -> {
            JsonObject job = Store.get("speech", r.arg("id", ""));
            if (job == null) {
                return err(404, "no such job");
            }
            int s = num(job, "score", 0);
            return ok(o("id", str(job, "id", ""), "result", o("speechScore", s, "textScore", s, "pronScore", s,
                    "score", s, "srResult", str(job, "text", ""), "speechDetails", o("score", s, "wordDetails", a()))));
        }, "rate-speech.receive", "rate-chat.receive", "rate-chat-date.receive");
        op(r -> {
            // no lid: the provinces; else the parts of the given resource
            String lid = r.arg("lid", "");
            JsonArray subs = new JsonArray();
            for (String c : CHILDREN.getOrDefault(lid.isEmpty() ? "HM" : lid, new ArrayList<>())) {
                subs.add(info(r.user(), c));
            }
            return ok(o("subLessons", subs));
        }, "get-human-machine-dialogue-resources");
        op(r -> {
            String lid = r.arg("lessonid", r.arg("lid", r.arg("rk", "")));
            if (!NODES.containsKey(lid)) {
                return err(404, "no lesson " + lid);
            }
            JsonObject u = r.user();
            if (u != null) {
                // a human-machine dialogue resource is kept apart from the textbook course
                u.addProperty(lid.startsWith("HM-") ? "hCourse" : "course", lid);
            }
            return ok(o("course", currentCourse(u)));
        }, "student-change-lesson", "add-student-course-history");
    }

    private static Object submitSpeech(StubServer.Req r) {
        // the score grows with the recording sent, against what reading the text takes
        String text = r.arg("text", "");
        String audio = r.arg("speech", r.arg("data", r.arg("audio", "")));
        int bytes;
        try {
            bytes = Base64.getDecoder().decode(audio.replaceAll("\\s", "")).length;
        } catch (IllegalArgumentException notBase64) {
            bytes = audio.length();
        }
        int words = Math.max(1, text.trim().split("\\s+").length);
        int score = bytes == 0 ? 0 : Math.min(100, 40 + 60 * bytes / (words * 1200));
        JsonObject job = Store.add("speech", o("userId", str(r.user(), "id", ""), "lid", r.arg("lid", ""),
                "text", text, "score", score));
        record(progress(r.user(), r.arg("lid", "")), text, score);
        return ok(o("id", str(job, "id", ""), "state", 2));
    }

    private static void record(JsonObject p, String question, int score) {
        JsonObject answers = p.has("answers") ? p.getAsJsonObject("answers") : new JsonObject();
        answers.addProperty(question, score);
        p.add("answers", answers);
        JsonObject times = p.has("times") ? p.getAsJsonObject("times") : new JsonObject();
        times.addProperty(question, Accounts.iso(new java.util.Date()));
        p.add("times", times);
        int right = 0;
        for (Map.Entry<String, JsonElement> e : answers.entrySet()) {
            right += e.getValue().getAsInt() >= 60 ? 1 : 0;
        }
        p.addProperty("correct", right);
        p.addProperty("wrong", answers.size() - right);
        int sum = 0;
        for (Map.Entry<String, JsonElement> e : answers.entrySet()) {
            sum += e.getValue().getAsInt();
        }
        p.addProperty("score", sum / answers.size());
    }

    static JsonObject progress(JsonObject user, String lid) {
        return Store.mine("progress", user, "lid", lid);
    }

    /** A lesson's abstract with the user's progress in it. */
    static JsonObject info(JsonObject user, String id) {
        JsonObject n = NODES.get(id);
        if (n == null) {
            return o("id", id, "name", "");
        }
        JsonObject i = n.deepCopy();
        JsonObject p = user == null ? null : progress(user, id);
        int pr = num(p, "progress", 0);
        i.addProperty("learnRate", pr / 100f);
        i.addProperty("isFinished", pr >= 100);
        i.addProperty("score", num(p, "score", 0));
        i.addProperty("progress", pr);
        i.addProperty("count", quizzes(id).size());
        return i;
    }

    private static JsonObject tree(StubServer.Req r, String id, int depth) {
        JsonArray subs = new JsonArray();
        if (depth > 0) {
            for (String c : CHILDREN.getOrDefault(id, new ArrayList<>())) {
                subs.add(tree(r, c, depth - 1));
            }
        }
        JsonObject info = info(r.user(), id);
        return o("lessonInfo", info, "subLessons", subs, "rootLesson", o("lessonInfo", info, "subLessons", subs));
    }

    static JsonObject currentCourse(JsonObject u) {
        return course(u, "course");
    }

    /** The human-machine dialogue resource the student chose, or null. */
    static JsonObject currentHmCourse(JsonObject u) {
        return course(u, "hCourse");
    }

    private static JsonObject course(JsonObject u, String key) {
        String lid = u == null ? null : str(u, key, null);
        return lid == null ? null : o("lid", lid, "id", lid, "name", str(NODES.get(lid), "name", ""),
                "nativename", str(NODES.get(lid), "nativeName", ""), "avatar", str(NODES.get(lid), "backgroundImage", ""));
    }
}
