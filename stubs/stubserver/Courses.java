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
        // the catalogue: textbook edition and school stage (a handpicked one, paperDesc "1"), then its books
        node("ST-PEP-P", "WeldaRix", "小学", 0);
        NODES.get("ST-PEP-P").addProperty("parentBookType", "人教版");
        NODES.get("ST-PEP-P").addProperty("parentBookSort", "1");
        NODES.get("ST-PEP-P").addProperty("paperDesc", "1");
        for (int g = 1; g <= 3; g++) {
            // a scenario book: its id ends in "-s-q", as the teacher's unit menus and analyses expect, in
            // the series "L1", one of those whose modules the teacher's course looks for an audio and video area for
            String book = "L1-G" + g;
            node(book + "-s-q", "ST-PEP-P", g + "年级英语", 0);
            // a book's module holds its parts, and each part the book's units
            node(book + "-M1", book + "-s-q", "同步练习", 1);
            String[] parts = {"单词练习", "听说练习", "单词预习", "课文预习"};
            for (int p = 1; p <= parts.length; p++) {
                String part = book + "-M1-S" + p;
                node(part, book + "-M1", parts[p - 1], 1);
                for (int u = 1; u <= 4; u++) {
                    // scenario units: ids end in "-s-q" (book-read ones would end in "-q")
                    node(part + "-U" + u + "-s-q", part, "Unit " + u, 4);
                }
            }
            // its audio and video area, outside the catalogue under the book's id with "-v-q", as the
            // course tab asks for it: 音频专区 and 视频专区, each with lessons that speak the book's units
            node(book + "-v-q", null, g + "年级英语", 0);
            String[] areas = {"音频专区", "视频专区"};
            for (int v = 1; v <= areas.length; v++) {
                node(book + "-V" + v, book + "-v-q", areas[v - 1], 1);
                for (int u = 1; u <= 2; u++) {
                    node(book + "-V" + v + "-U" + u, book + "-V" + v, "Unit " + u, 4);
                }
            }
        }
        hmResources();
        // a book-read (speaking) book, outside the catalogue: its id ends in "-q" but not "-s-q";
        // module > units > read-after-me parts, which the teacher's menus name by rootBookName
        node("BR-G1-q", null, "1年级跟读", 0);
        node("BR-G1-M1", "BR-G1-q", "Module 1", 0);
        for (int u = 1; u <= 2; u++) {
            String unit = "BR-G1-M1-U" + u;
            node(unit, "BR-G1-M1", "Unit " + u, 0);
            node(unit + "-T-q", unit, "课文跟读", 6);
            node(unit + "-W-q", unit, "单词跟读", 6);
        }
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
        for (String stage : CHILDREN.get("WeldaRix")) {
            for (String id : CHILDREN.get(stage)) {
                out.add(NODES.get(id));
            }
        }
        return out;
    }

    /** The quizzes of a unit: word choices and a sentence to read aloud; answer = index. */
    static JsonArray quizzes(String unitId) {
        if (unitId.matches("L1-G\\d-V\\d-U\\d")) {
            // an audio or video lesson: the texts of the book's unit of the same number in 单词练习
            return quizzes(unitId.replaceFirst("-V\\d-", "-M1-S1-") + "-s-q");
        }
        int seed = Math.abs(unitId.hashCode());
        if (unitId.contains("-S2-U3-") || unitId.startsWith("HM-") && unitId.contains("-T2-Q2-")) {
            return situational(seed, unitId.startsWith("HM-") ? 100 : 0, unitId.startsWith("L1-G2-") || unitId.contains("-8-1-s-q-"));
        }
        if (unitId.contains("-U3-") || unitId.contains("-Q2-")) {
            return otherTypes(seed, unitId.startsWith("HM-") ? 100 : 0);
        }
        if (isDialogue(unitId)) {
            return new JsonArray(); // a role-play: its turns are its quizzes
        }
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

    /**
     * A unit of the other quiz types, exam style when hm is 100: listening (3), ordering the
     * words of a sentence (50; answers = the options in the right order), building a word from
     * its letters (49; options[0] = the word, vignettes[0] = its letters shuffled) and linking
     * words to their meanings (48; tag "link-left-right", answer i = (i + 1) * 10 + right + 1), and two
     * questions on one spoken passage (7), grouped on its learning item, and a passage to read aloud (12).
     */
    private static JsonArray otherTypes(int seed, int hm) {
        JsonArray qs = new JsonArray();
        String[][] w = {WORDS[seed % WORDS.length], WORDS[(seed + 4) % WORDS.length], WORDS[(seed + 8) % WORDS.length]};
        int answer = seed % 3;
        JsonArray options = new JsonArray();
        for (int k = 0; k < 3; k++) {
            options.add(o("text", w[(k + 3 - answer) % 3][0], "displaytext", ""));
        }
        qs.add(quiz(3 + hm, "Listen: " + w[0][0], "听录音，选出你听到的单词", options, answer, a(answer)));

        String[] sentence = {"I", "like", "the", w[1][0]};
        JsonArray words = new JsonArray();
        JsonArray order = new JsonArray();
        for (int k = 0; k < sentence.length; k++) {
            words.add(o("text", sentence[(k + 1) % sentence.length], "displaytext", ""));
        }
        for (int k = 0; k < sentence.length; k++) {
            order.add((k + sentence.length - 1) % sentence.length);
        }
        qs.add(quiz(50 + hm, String.join(" ", sentence) + ".", "连词成句", words, 0, order));

        String word = w[2][0];
        StringBuilder letters = new StringBuilder();
        for (int k = word.length() - 1; k >= 0; k--) {
            letters.append(word.charAt(k)).append(k > 0 ? "," : "");
        }
        JsonObject combine = quiz(49 + hm, "Spell: " + w[2][1], "看中文拼单词：" + w[2][1], a(o("text", word, "displaytext", "")), 0, a());
        combine.add("vignettes", a(o("text", letters.toString(), "displaytext", "")));
        qs.add(combine);

        JsonArray pairs = new JsonArray();
        JsonArray links = new JsonArray();
        for (String[] x : w) {
            pairs.add(o("text", x[0], "displaytext", ""));
        }
        for (int k = 0; k < 3; k++) {
            pairs.add(o("text", w[(k + 1) % 3][1], "displaytext", ""));
            links.add((k + 1) * 10 + (k + 2) % 3 + 1);
        }
        JsonObject link = quiz(48 + hm, "Link: " + w[0][0] + " " + w[1][0] + " " + w[2][0], "连线", pairs, 0, links);
        link.add("tags", a("link-3-3"));
        qs.add(link);

        // a longer listening: questions on one passage, its learning item
        String passage = "I like the " + w[0][0] + ". I do not like the " + w[1][0] + ".";
        for (int k = 0; k < 2; k++) {
            JsonArray said = new JsonArray();
            for (int m = 0; m < 3; m++) {
                said.add(o("text", w[(k + m) % 3][0], "displaytext", ""));
            }
            JsonObject q = quiz(7 + hm, k == 0 ? "What does the speaker like?" : "What does the speaker not like?",
                    "听短文，回答问题", said, 0, a(0));
            q.getAsJsonObject("body").addProperty("audioText", passage);
            qs.add(q);
        }

        // a passage to read aloud (12), on a learning item of its own
        JsonObject read = quiz(12 + hm, "The " + w[2][0] + " is on the table.", "朗读短文", a(), 0, a());
        read.getAsJsonObject("body").addProperty("displaytext", str(read.getAsJsonObject("body"), "text", ""));
        read.addProperty("learningItemIndex", 1);
        read.getAsJsonObject("body").addProperty("prompt", "Comment on how the passage was read aloud.");
        qs.add(read);
        return qs;
    }

    /**
     * A situational question-and-answer unit (14, exam style 114 when hm is 100): the situation is read out (audioTitleUrl), then
     * questions to answer by speaking (two in the exam), the start prompt named by the first one's first token. With a passage
     * (15 / 115, one question), the instruction is read out, then the passage (audioText: its learning item's audio).
     */
    private static JsonArray situational(int seed, int hm, boolean passage) {
        String[] w = WORDS[seed % WORDS.length];
        String[] asked = hm > 0 && !passage ? new String[] {"What do you like?", "What do you not like?"} : new String[] {"What do you like?"};
        JsonArray qs = new JsonArray();
        for (String question : asked) {
            JsonObject q = quiz((passage ? 15 : 14) + hm, question, "情景问答", a(), 0, a());
            q.getAsJsonObject("body").addProperty("audioTitleUrl", Media.ttsUrl(passage ? "Listen and answer." : "Your friend asks you what you like."));
            if (passage) {
                q.getAsJsonObject("body").addProperty("audioText", "Your friend likes the " + WORDS[(seed + 1) % WORDS.length][0] + ".");
            }
            q.getAsJsonObject("body").add("tokens", a(o("text", "ksly.mp3")));
            q.getAsJsonObject("body").addProperty("questionText", question);
            q.addProperty("answerExpl", "I like the " + w[0] + ".");
            q.addProperty("remainTime", "15");
            qs.add(q);
        }
        return qs;
    }

    /** The role-play units: the fourth unit of each listening and speaking part. */
    private static boolean isDialogue(String unitId) {
        return unitId.contains("-S2-U4-");
    }

    /**
     * The turns of a role-play unit: a question on each of its words, to be answered by speaking
     * the sentence with that word; a turn's last score is the one its answer last got, and its
     * recording the path where the last one sent is kept.
     */
    private static JsonArray chatTurns(String unitId, JsonObject answers, JsonObject progress) {
        JsonArray turns = new JsonArray();
        if (!isDialogue(unitId)) {
            return turns;
        }
        int seed = Math.abs(unitId.hashCode());
        for (int i = 0; i < 2; i++) {
            String[] w = WORDS[(seed + i * 5) % WORDS.length];
            String question = "Do you like the " + w[0] + "?";
            String answer = "Yes, I like the " + w[0] + ".";
            JsonObject turn = o("type", 0, "question", question, "displayquestion", question, "nativeQuestion", "你喜欢" + w[1] + "吗？",
                    "audiourl", "", "knowledgePoint", "", "maxTime", "30", "lastTime", "0001-01-01T00:00:00",
                    "answers", a(o("text", answer, "nativeText", "是的，我喜欢" + w[1] + "。", "hintText", "Yes, I like the ...",
                            "imageUrl", "", "hintDetail", a(o("text", w[0], "nativeText", w[1])))));
            JsonElement last = answers == null ? null : answers.get(question);
            if (last != null) {
                turn.add("lastScore", last);
                turn.add("highScore", last);
                turn.add("lastTime", progress.getAsJsonObject("times").get(question));
                turn.addProperty("userAudioUrl", str(progress.getAsJsonObject("recordings"), question, ""));
            }
            turns.add(turn);
        }
        return turns;
    }

    /** The sentences a unit speaks, for its turns and texts: none carry recorded audio here. */
    static JsonObject sentenceDict(String lid, JsonObject lesson) {
        JsonObject dict = new JsonObject();
        for (JsonElement t : lesson.getAsJsonArray("chatTurn")) {
            dict.add(str(t.getAsJsonObject(), "question", ""), o("audioUrl", "", "start", 0, "end", 0));
        }
        return o("lessonId", lid, "name", str(lesson, "name", ""), "textDict", dict);
    }

    private static JsonObject quiz(int type, String text, String title, JsonArray options, int answer, JsonArray answers) {
        return o("type", type, "body", o("text", text, "displaytext", "", "questionText", "", "questionTitle", title,
                "audioText", text, "audioUrl", "", "figureUrl", "", "knowledgePoint", ""), "options", options,
                "answer", answer, "answers", answers, "learningItemIndex", 0, "tags", a(), "vignettes", a(),
                "answerExpl", "", "remainTime", "60", "maxTime", "60");
    }

    /**
     * A unit with its quizzes and the user's last scores; learning items are the texts that groups
     * of quizzes (listening, dialogue) share, or every text when everyItem.
     */
    static JsonObject lesson(JsonObject user, String lid, boolean everyItem) {
        JsonObject lesson = info(user, lid);
        JsonArray qs = quizzes(lid);
        JsonObject p = progress(user, lid);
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
                q.addProperty("userAudioUrl", recording(user, lid, text));
                q.addProperty("userOption", str(p.getAsJsonObject("options"), text, null));
                sum += last.getAsInt();
                done++;
            }
            // learning items are the texts that groups of quizzes (listening, dialogue) share;
            // an audio lesson ("get-lesson") lists every text as an item
            // units of a word preview part list every word, those of a text preview part their texts
            String part = str(NODES.get(str(lesson, "pid", "")), "name", "");
            boolean passage = num(q, "type", 1) % 100 == 0;
            if ("课文预习".equals(part) ? !passage : !GROUPED.contains(num(q, "type", 1)) && !everyItem && !"单词预习".equals(part)) {
                continue;
            }
            if (GROUPED.contains(num(q, "type", 1)) && num(q, "learningItemIndex", 0) < items.size()) {
                continue; // the group's item is listed already
            }
            String said = str(q.getAsJsonObject("body"), "audioText", text);
            items.add(o("text", said, "nativeText", passage ? text : str(q.getAsJsonArray("options").size() > 0
                    ? q.getAsJsonArray("options").get(num(q, "answer", 0)).getAsJsonObject() : null, "text", ""),
                    "audioUrl", Media.ttsUrl(said), "type", num(q, "type", 1) == 4 ? "sentence" : "word",
                    "desc", "I like the " + text + ".", "ipa", "", "difficultyLevel", 1, "image", "",
                    "isFinished", p.has("heard") && p.getAsJsonObject("heard").has(said),
                    // no video can be made here: a video lesson shows its text's speech
                    "videoUrl", "视频专区".equals(part) ? Media.ttsUrl(said) : ""));
        }
        for (JsonElement t : chatTurns(lid, null, null)) {
            // a role-play's learning items are the sentences of its turns
            JsonObject answer = t.getAsJsonObject().getAsJsonArray("answers").get(0).getAsJsonObject();
            items.add(o("text", str(answer, "text", ""), "nativeText", str(answer, "nativeText", ""), "audioUrl", "",
                    "type", "sentence", "desc", "", "ipa", "", "difficultyLevel", 1, "image", ""));
        }
        lesson.addProperty("type", 4); // a practice lesson
        lesson.add("quizzes", qs);
        lesson.add("learningItem", items);
        lesson.add("chatTurn", chatTurns(lid, answers, p));
        // over all quizzes (an open one counts 0), and over the answered ones
        lesson.addProperty("averageScore", qs.size() == 0 ? 0 : sum / qs.size());
        lesson.addProperty("practicedAverageScore", done == 0 ? 0 : sum / done);
        lesson.addProperty("completionDegree", qs.size() == 0 ? 0 : 100 * done / qs.size());
        return lesson;
    }

    /**
     * The AI explanation of a word of the sample content: its meaning, an example sentence and a
     * question on its meaning with the other words' meanings as wrong options; code 404 for a
     * word the content does not hold.
     */
    private static JsonObject explanation(String content) {
        for (int i = 0; i < WORDS.length; i++) {
            if (WORDS[i][0].equalsIgnoreCase(content.trim())) {
                String[] w = WORDS[i];
                String example = "I like the " + w[0] + ".";
                JsonObject options = o("A", WORDS[(i + 1) % WORDS.length][1], "B", w[1], "C", WORDS[(i + 2) % WORDS.length][1]);
                return o("code", 200, "data", o("type", "word", "audioUrl", "/tts/" + w[0], "pronunciations", a(),
                        "wordExplanation", o("partOfSpeechAndDefinitions", a(o("partOfSpeech", "n", "definition", w[1])),
                                "exampleSentences", a(o("sentence", example, "translation", "我喜欢" + w[1] + "。"))),
                        "exampleSentences", a(o("sentence", example, "translation", "我喜欢" + w[1] + "。")),
                        "assessmentQuestion", o("multipleChoiceQuestions", a(o("question", w[0] + " 的意思是", "options", options,
                                "correctAnswer", "B", "analysis", w[0] + "：" + w[1])))));
            }
        }
        return o("code", 404, "data", null);
    }

    /** A sentence put into Chinese: each word of the sample content becomes the meaning of the word `shift` places after it. */
    private static String translate(String sentence, int shift) {
        String out = sentence.replaceFirst("^I like the ", "我喜欢").replaceAll("[.]$", "。");
        for (int i = 0; i < WORDS.length; i++) {
            out = out.replaceAll("(?<![A-Za-z])" + WORDS[i][0] + "(?![A-Za-z])", WORDS[(i + shift) % WORDS.length][1]);
        }
        return out;
    }

    /** The AI explanation of a text: each sentence with its meaning and a question on it. */
    private static JsonObject textExplanation(String content) {
        JsonArray sentences = new JsonArray();
        for (String s : content.trim().split("(?<=[.!?])\\s+")) {
            JsonObject options = o("A", translate(s, 1), "B", translate(s, 0), "C", translate(s, 2));
            sentences.add(o("spelling", s, "definition", translate(s, 0), "audioUrl", "/tts/" + s, "phraseExplanations", a(),
                    "syntaxExplanations", a(), "tenseExplanations", a(), "assessmentQuestion", o("multipleChoiceQuestions",
                            a(o("question", "“" + s + "” 的意思是", "options", options, "correctAnswer", "B", "analysis", translate(s, 0))))));
        }
        return o("code", content.trim().isEmpty() ? 404 : 200, "data", sentences);
    }

    static void register() {
        StubServer.path("POST services/get-explanation", r -> explanation(str(r.json, "content", "")));
        StubServer.path("POST services/get-content-explanations", r -> textExplanation(str(r.json, "content", "")));
        op(r -> ok(tree(r, r.arg("lid", "WeldaRix"), num(o("d", r.query.get("depth")), "d", 3))),
                "list-scenario-lessons", "list-pearson-scenario-lessons");
        op(r -> {
            // the teacher's course title: the edition of the catalogue's books in the series asked for ("L1")
            for (JsonObject book : books()) {
                if (str(book, "id", "").startsWith(r.arg("bookId", "") + "-")) {
                    return ok(o("entries", a(o("name", str(NODES.get(str(book, "pid", "")), "parentBookType", "")))));
                }
            }
            return err(404, "no such series");
        }, "get-textbooks");
        op(r -> {
            // the light-weight list: a lesson and its children's abstracts, one level
            String lid = r.arg("lid", "WeldaRix");
            JsonArray subs = new JsonArray();
            for (String c : CHILDREN.getOrDefault(lid, new ArrayList<>())) {
                subs.add(info(r.user(), c));
            }
            return ok(o("lessonInfo", info(r.user(), lid), "subLessons", subs));
        }, "list-scenario-info");
        // the speaking lessons under a lesson, as user lessons with the caller's progress
        op(r -> ok(o("lessonInfo", info(r.user(), r.arg("lid", "")), "subLessons",
                userLesson(r, r.arg("lid", ""), num(o("d", r.query.get("depth")), "d", 3)).get("subLesson"), "subChalScores", a())),
                "list-lessons");
        // the book-read (Pearson) lesson service: the sample content's Pearson lessons are the books'
        // audio and video areas ("-v-q"); other lessons have no book-read parts here
        op(r -> {
            String lid = r.arg("lid", "WeldaRix");
            return ok(o("lessonInfo", info(r.user(), lid), "subLessons", lid.endsWith("-v-q")
                    ? userLesson(r, lid, num(o("d", r.query.get("depth")), "d", 3)).get("subLesson") : a(), "subChalScores", a()));
        }, "list-pearson-lessons");
        op(r -> {
            String lid = r.arg("lid", "");
            if (!NODES.containsKey(lid)) {
                return err(404, "no lesson " + lid);
            }
            JsonObject lesson = lesson(r.user(), lid, "get-lesson".equals(r.op));
            return ok(o("lesson", lesson, "sentenceDict", sentenceDict(lid, lesson)));
        }, "get-scenario-lesson", "get-lesson", "get-scenario-lesson-date");
        op(r -> {
            // a choice answer: "passed" tells whether it was right; the score is stored per question
            String lid = r.arg("lid", "");
            String question = r.arg("question", "");
            boolean passed = "true".equalsIgnoreCase(r.arg("passed", "false"));
            int score = passed ? 100 : 0;
            // a homework answer is kept with the homework until it is handed in
            String homework = r.arg("homeworkId", "");
            JsonObject p = homework.isEmpty() ? progress(r.user(), lid) : Store.mine("homeworkAnswers", r.user(), "homeworkId", homework);
            record(p, question, score);
            // the answer as it was sent: an option's index, the options in their order (an array,
            // kept as "13,21,32") or the word put together
            JsonObject options = p.has("options") ? p.getAsJsonObject("options") : new JsonObject();
            String order = r.arg("answers", null);
            options.addProperty(question, order != null ? order.replaceAll("[\\[\\]\\s]", "") : r.arg("stringAnswer", r.arg("answer", "")));
            p.add("options", options);
            return ok(o("score", score));
        }, "rate-choice-quiz", "rate-choice-quiz-date");
        op(r -> {
            if ("app-pearson-audio".equals(r.arg("type", ""))) {
                return Media.heard(r);
            }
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
        StubServer.path("GET recordings", StubServer::uploaded);
        op(Courses::submitSpeech, "rate-speech.submit", "rate-chat.submit", "rate-chat-date.submit");
        // the comment on a reading and its spoken form, as submitSpeech kept them; none before a reading
        op(r -> ok(o("text", str(comment(r), "text", "no record"))), "get-gpt-record");
        op(r -> ok(o("content", o("outputs", o("result", str(comment(r), "avatar", ""))))), "get-avatar-record");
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
                // a topic's study record counts its answers kept, its wrong book the wrong ones
                JsonObject topic = info(r.user(), c);
                JsonObject p = progress(r.user(), c);
                topic.addProperty("summaryCount", p.has("answers") ? p.getAsJsonObject("answers").size() : 0);
                topic.addProperty("errorCount", num(p, "wrong", 0));
                subs.add(topic);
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

    /** The comment kept on the student's reading of the text keyed by KeyString; null if none. */
    private static JsonObject comment(StubServer.Req r) {
        String uid = str(r.user(), "id", "");
        return Store.first("gptRecords", x -> uid.equals(str(x, "userId", "")) && str(x, "key", "").equals(r.arg("KeyString", "")));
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
        // a role-play turn is answered freely: its score is kept under its question
        String said = text.isEmpty() ? r.arg("question", "") : text;
        JsonObject p = progress(r.user(), r.arg("lid", ""));
        record(p, said, score);
        // the recording is kept, and read back at its path where the summaries play it
        JsonObject heard = p.has("recordings") ? p.getAsJsonObject("recordings") : new JsonObject();
        heard.addProperty(said, str(Store.add("files", o("path", "recordings/" + str(job, "id", ""),
                "type", "application/octet-stream", "data", audio)), "path", ""));
        p.add("recordings", heard);
        // a text of the unit with a prompt gets a comment on this reading, and the comment read
        // aloud, under the key the quiz screen gives its quiz: the unit's id and the quiz's index
        String lesson = NODES.containsKey(r.arg("lid", "")) ? r.arg("lid", "") : null;
        JsonArray qs = lesson == null ? new JsonArray() : quizzes(lesson);
        for (int i = 0; i < qs.size(); i++) {
            JsonObject body = qs.get(i).getAsJsonObject().getAsJsonObject("body");
            if (body.has("prompt") && text.equals(str(body, "text", ""))) {
                String key = lesson + "-" + i;
                String comment = "You read “" + text + "” and scored " + score + ". "
                        + (score >= 60 ? "Well read." : "Read it again, word by word.");
                JsonObject c = Store.mine("gptRecords", r.user(), "key", key);
                c.addProperty("text", comment);
                c.addProperty("avatar", Media.ttsUrl(comment));
            }
        }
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

    /** The path of the student's last recording for a question, "" when none was sent. */
    static String recording(JsonObject user, String lid, String question) {
        return str(progress(user, lid).getAsJsonObject("recordings"), question, "");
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

    /** A lesson as a user lesson: its abstract, the user's progress and its sub lessons to the given depth. */
    private static JsonObject userLesson(StubServer.Req r, String id, int depth) {
        JsonArray subs = new JsonArray();
        if (depth > 0) {
            for (String c : children(id)) {
                subs.add(userLesson(r, c, depth - 1));
            }
        }
        JsonObject info = info(r.user(), id);
        return o("info", info, "subLesson", subs, "progress", info.get("progress"), "score", info.get("score"),
                "isFinished", info.get("isFinished"));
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
