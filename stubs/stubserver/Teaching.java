/*
 * Answers class and homework calls from Store collections once register() has installed the
 * handlers, always with local data. A student's class is the classId field on that student's user
 * record, so joining, quitting, removing a student or deleting a class only sets or clears that
 * field. Homework reaches classes through its cid or classId value, submissions are found by
 * homework id plus user id, and per-student deadline extensions are stored on the homework as
 * "delay:" plus the user id. Each stored quiz answer holds one score, so highScore and lastScore
 * carry the same number, and "active" is always true.
 */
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

import java.util.Date;
import java.util.List;

/**
 * Local stand-in for the app's remote services: classes and homework. Teachers create, rename,
 * hand over and delete classes; students join and quit them; homework is assigned, listed,
 * submitted and summed up from the answers that were sent.
 */
final class Teaching {
    private Teaching() {
    }

    static List<JsonObject> classesOf(JsonObject teacher) {
        String tid = str(teacher, "id", "");
        return Store.where("classes", c -> tid.equals(str(c, "teacherId", null)));
    }

    static JsonObject classOf(JsonObject student) {
        String cid = student == null ? null : str(student, "classId", null);
        return cid == null ? null : Store.get("classes", cid);
    }

    private static JsonObject classDto(JsonObject c) {
        JsonObject t = Store.findUser(str(c, "teacherId", ""));
        return o("id", str(c, "id", ""), "cid", str(c, "id", ""), "name", str(c, "name", ""),
                "teacherId", str(c, "teacherId", ""), "teacherName", str(t, "name", ""),
                "course", Courses.currentCourse(c), "studentNum", students(c).size());
    }

    /** A class as the teacher's list reads it: the class, its student count and its book. */
    private static JsonObject classItem(JsonObject c) {
        return o("class", o("cid", str(c, "id", ""), "name", str(c, "name", ""), "active", true),
                "studentNum", students(c).size(), "course", Courses.currentCourse(c));
    }

    /** The class id of a call: cid, or pk as the teacher side sends it. */
    private static String cid(StubServer.Req r) {
        return r.arg("cid", r.arg("pk", r.arg("classId", r.arg("id", ""))));
    }

    private static List<JsonObject> students(JsonObject c) {
        String cid = str(c, "id", "");
        return Store.where("users", u -> cid.equals(str(u, "classId", null)));
    }

    static void register() {
        op(r -> {
            JsonObject t = r.user();
            String cid = cid(r);
            String name = r.arg("name", r.arg("className", "")).trim();
            JsonObject c = cid.isEmpty() ? null : Store.get("classes", cid);
            if (t == null || name.isEmpty() && c == null) {
                return err(400, "class name required");
            }
            if (c == null) {
                c = Store.add("classes", o("teacherId", str(t, "id", ""), "name", name));
            } else if (!name.isEmpty()) {
                c.addProperty("name", name);
            }
            return ok(o("entry", o("cid", str(c, "id", ""), "name", str(c, "name", ""))));
        }, "set-class");
        op(r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : classesOf(r.user())) {
                list.add(classItem(c));
            }
            return ok(o("entries", list));
        }, "list-teacher-classes");
        op(r -> { // the student's search by the teacher's 32-character ID (the user id without dashes)
            String tid = r.arg("tid", "");
            JsonObject t = Store.first("users", u -> str(u, "id", "").replace("-", "").equalsIgnoreCase(tid));
            if (t == null) {
                return err(404, "no such teacher");
            }
            JsonArray list = new JsonArray();
            for (JsonObject c : classesOf(t)) {
                JsonObject item = classItem(c);
                item.getAsJsonObject("class").addProperty("t", "class");
                if (item.get("course").isJsonNull()) {
                    item.remove("course");
                }
                list.add(item);
            }
            return ok(o("classes", list, "teacher", o("tid", str(t, "id", ""), "name", str(t, "name", ""),
                    "createdTime", str(t, "createdTime", ""), "t", "teacher")));
        }, "list-teacher-classes-by-tid");
        op(r -> {
            JsonObject c = Store.get("classes", cid(r));
            JsonObject t = c == null ? null : Store.findUser(str(c, "teacherId", ""));
            return c == null ? err(404, "no such class") : ok(o("class", o("cid", str(c, "id", ""), "name", str(c, "name", ""),
                    "active", true), "teacher", o("tid", str(t, "id", ""), "name", str(t, "name", ""))));
        }, "get-class");
        op(r -> {
            String cid = cid(r);
            JsonObject c = Store.get("classes", cid);
            if (c == null || !str(c, "teacherId", "").equals(str(r.user(), "id", ""))) {
                return err(403, "not your class");
            }
            for (JsonObject s : students(c)) {
                s.remove("classId");
            }
            Store.remove("classes", cid);
            return ok(o());
        }, "remove-class");
        op(r -> {
            JsonObject c = Store.get("classes", cid(r));
            JsonObject entry = r.data().getAsJsonObject("entry");
            String lid = entry != null ? str(entry, "id", "") : r.arg("lid", r.arg("lessonid", ""));
            if (c == null || lid.isEmpty()) {
                return err(400, "class and course required");
            }
            c.addProperty("course", lid);
            return ok(classDto(c));
        }, "set-course");
        op(r -> {
            // the book of a class, else the caller's own
            JsonObject c = Store.get("classes", cid(r));
            JsonObject u = r.user();
            return ok(o("entry", Courses.currentCourse(c != null ? c : u), "course", Courses.currentCourse(u),
                    "hCourse", Courses.currentHmCourse(u), "isDefaultCourse", Courses.currentCourse(u) == null,
                    "isDefaultHCourse", Courses.currentHmCourse(u) == null));
        }, "get-course");
        op(r -> {
            JsonObject c = Store.get("classes", cid(r));
            JsonObject to = Store.findUser(r.arg("tid", r.arg("toTeacherId", "")));
            if (c == null || to == null) {
                return err(404, "class or teacher not found");
            }
            c.addProperty("teacherId", str(to, "id", ""));
            return ok(classDto(c));
        }, "transfer-class");
        op(r -> {
            JsonObject c = Store.get("classes", cid(r));
            if (c == null) {
                return err(404, "no such class");
            }
            JsonArray list = new JsonArray();
            for (JsonObject s : students(c)) {
                list.add(Accounts.student(s));
            }
            return ok(o("entries", list));
        }, "list-students");
        op(r -> {
            JsonObject c = klass(r);
            if (c == null) {
                return err(404, "no such class");
            }
            JsonArray list = new JsonArray();
            String today = java.time.LocalDate.now().toString();
            for (JsonObject s : students(c)) {
                JsonObject rec = Store.mine("signins", s, "kind", "daily");
                JsonArray days = rec.has("days") ? rec.getAsJsonArray("days") : new JsonArray();
                list.add(o("student", Accounts.student(s), "signInSummary", o("signedCount", days.size(),
                        "signedToday", days.contains(new com.google.gson.JsonPrimitive(today)))));
            }
            return ok(o("entries", list));
        }, "get-teacher-sign-in-summary");
        op(r -> {
            // each student's result in a lesson and its parts: progress and the last score of each
            // quiz, from what the student sent
            JsonObject c = klass(r);
            if (c == null) {
                return err(404, "no such class");
            }
            String lid = r.arg("lid", "");
            boolean bookRead = "get-teacher-summary".equals(r.op);
            JsonArray list = new JsonArray();
            for (JsonObject s : students(c)) {
                JsonObject info = Courses.info(s, lid);
                JsonObject answers = Courses.progress(s, lid).getAsJsonObject("answers");
                info.add("lastScoresDict", answers == null ? o() : answers);
                JsonArray subs = new JsonArray();
                for (String part : Courses.children(lid)) {
                    JsonObject p = Courses.info(s, part);
                    // a book-read part's leaf scores: the last score of each text the student read in it
                    JsonObject read = Courses.progress(s, part).getAsJsonObject("answers");
                    JsonArray scores = new JsonArray();
                    (read == null ? o() : read).entrySet().forEach(e -> scores.add(e.getValue()));
                    subs.add(bookRead ? o("info", p, "isFinished", p.get("isFinished"), "progress", p.get("progress"), "score", p.get("score"),
                            "leafScores", scores.size() == 0 ? a() : a(o("id", part, "type", p.get("type"), "count", p.get("count"), "scores", scores)))
                            : o("lessonInfo", p, "subLessons", a()));
                }
                list.add(o("student", Accounts.student(s), "lessonResult", o("lessonInfo", info, "subLessons", subs,
                        "rootLesson", o("lessonInfo", info, "subLessons", a()))));
            }
            return ok(o("entries", list));
        }, "get-teacher-summary", "get-teacher-scenario-summary");
        op(r -> {
            // per quiz of a lesson: who of the class answered it, with the last score, and who not
            JsonObject c = klass(r);
            String lid = r.arg("lid", "");
            if (c == null) {
                return err(404, "no such class");
            }
            JsonArray dictionary = new JsonArray();
            for (JsonElement e : Courses.quizzes(lid)) {
                JsonObject q = e.getAsJsonObject();
                String text = str(q.getAsJsonObject("body"), "text", "");
                JsonArray done = new JsonArray();
                JsonArray undone = new JsonArray();
                int sum = 0;
                for (JsonObject s : students(c)) {
                    JsonObject answers = Courses.progress(s, lid).getAsJsonObject("answers");
                    if (answers == null || !answers.has(text)) {
                        undone.add(o("studentName", str(s, "name", ""), "avatar", str(s, "avatar", "")));
                        continue;
                    }
                    int score = answers.get(text).getAsInt();
                    sum += score;
                    done.add(o("studentId", str(s, "id", ""), "studentName", str(s, "name", ""),
                            "highScore", score, "lastScore", score, "userAudioUrl", Courses.recording(s, lid, text)));
                }
                q.add("finishedstudent", done);
                q.add("unPracticedstudent", undone);
                q.addProperty("totalfinishedNumber", done.size());
                q.addProperty("unPracticednumber", undone.size());
                q.addProperty("totalScore", sum);
                q.addProperty("averageturnScore", done.size() == 0 ? 0 : (double) sum / done.size());
                q.addProperty("averagehighScore", done.size() == 0 ? 0 : (double) sum / done.size());
                dictionary.add(q);
            }
            return ok(o("entries", a(o("lessonId", lid, "lessonName", str(Courses.info(null, lid), "name", ""),
                    "summaryDictionary", dictionary, "learningItem", a()))));
        }, "get-teacher-summary-data");
        StubServer.path("POST userBookVip/GetClassUserBookVip", r -> {
            JsonObject c = Store.get("classes", cid(r));
            JsonArray list = new JsonArray();
            for (JsonObject s : c == null ? java.util.Collections.<JsonObject>emptyList() : students(c)) {
                list.add(o("userId", str(s, "id", ""), "userBookVips", Accounts.bookVip(s).get("userBookVips")));
            }
            return o("errcode", c == null ? 404 : 0, "classUserBookVip", list);
        });
        op(r -> {
            JsonObject s = Store.findUser(r.arg("sid", r.arg("studentId", "")));
            if (s == null || !cid(r).equals(str(s, "classId", null))) {
                return err(404, "student not in class");
            }
            s.remove("classId");
            return ok(o());
        }, "remove-student");
        op(r -> {
            JsonObject u = r.user();
            // the class comes as its keys (pk, rk) from the student's join
            JsonObject c = Store.get("classes", r.arg("cid", r.arg("classId", r.arg("pk", ""))));
            if (u == null || c == null) {
                return err(404, "no such class");
            }
            u.addProperty("classId", str(c, "id", ""));
            return ok(classDto(c));
        }, "add-member");
        op(r -> {
            JsonObject u = r.user();
            if (u == null || classOf(u) == null) {
                return err(404, "not in a class");
            }
            u.remove("classId");
            return ok(o());
        }, "quit-student-class");
        op(r -> {
            JsonObject c = classOf(r.user());
            return ok(o("entries", c == null ? a() : a(o("class", classDto(c), "teacherName", str(classDto(c), "teacherName", "")))));
        }, "list-student-classes");
        op(r -> {
            JsonObject u = r.user();
            JsonObject c = classOf(u);
            return ok(o("name", str(u, "name", ""), "avatar", str(u, "avatar", ""), "class", c == null ? null : classDto(c),
                    "teacherName", c == null ? null : str(classDto(c), "teacherName", ""), "course", Courses.currentCourse(u), "hCourse", Courses.currentHmCourse(u),
                    "isDefaultCourse", Courses.currentCourse(u) == null, "isDefaultHCourse", Courses.currentHmCourse(u) == null, "studentNum", c == null ? 0 : students(c).size()));
        }, "list-student-current-info", "list-student-class-info", "list-student-current-course");

        // ---- homework ----
        op(r -> {
            JsonObject d = r.data().deepCopy();
            String id = str(d, "homeworkId", "");
            JsonObject h = id.isEmpty() ? null : Store.get("homework", id);
            for (String k : new String[] {"beginTime", "endTime"}) {
                // times are kept as the service gives them out: to the second, in UTC
                if (d.has(k)) {
                    d.addProperty(k, str(d, k, "").replaceFirst("T(\\d\\d:\\d\\d)Z$", "T$1:00Z"));
                }
            }
            if (h == null) {
                d.addProperty("teacherId", str(r.user(), "id", ""));
                h = Store.add("homework", d);
                h.addProperty("homeworkId", str(h, "id", ""));
            } else {
                for (String k : d.keySet()) {
                    h.add(k, d.get(k));
                }
            }
            return ok(o("homeworkId", str(h, "id", ""), "success", true));
        }, "insert-update-homework");
        op(r -> {
            JsonObject u = r.user();
            String cid = r.arg("cid", r.arg("classId", str(u, "classId", "")));
            JsonArray list = new JsonArray();
            for (JsonObject h : Store.where("homework", h -> classesOfHomework(h).contains(cid))) {
                boolean done = submission(h, u) != null;
                list.add(o("homeworkId", str(h, "id", ""), "homeworkName", str(h, "homeworkName", str(h, "name", "")),
                        "beginTime", str(h, "beginTime", ""), "endTime", str(h, "endTime", ""), "unit", str(h, "unit", ""),
                        "text", h.get("text"), "delayTime", str(h, "delay:" + str(u, "id", ""), "0001-01-01T00:00:00"),
                        "fscore", done ? StubServer.num(submission(h, u), "score", 0) : 0,
                        "isSubmited", done, "submitted", done, "submitCount", Store.where("submissions",
                                s -> str(h, "id", "").equals(str(s, "homeworkId", null))).size()));
            }
            return ok(o("entries", list));
        }, "list-homework-abstract");
        op(r -> {
            JsonObject h = Store.get("homework", r.arg("homeworkId", ""));
            if (h == null) {
                return err(404, "no such homework");
            }
            JsonObject out = h.deepCopy();
            JsonObject s = submission(h, r.user());
            out.add("answers", s == null ? answersSoFar(h, r.user()) : s.get("answers"));
            // the quizzes chosen, with the units they come from as the quiz screen reads them
            JsonArray chosen = h.get("quizzesContent") != null && h.get("quizzesContent").isJsonArray() ? h.getAsJsonArray("quizzesContent") : a();
            JsonArray lessons = new JsonArray();
            JsonArray dicts = new JsonArray();
            java.util.Set<String> lids = new java.util.LinkedHashSet<>();
            for (JsonElement q : chosen) {
                lids.add(str(q.getAsJsonObject(), "lid", ""));
            }
            for (String lid : lids) {
                JsonObject lesson = Courses.lesson(r.user(), lid, false);
                lessons.add(lesson);
                dicts.add(Courses.sentenceDict(lid, lesson));
            }
            out.add("quizDic", o("quizzesContent", chosen, "scenarioLessons", lessons, "speakingLessons", a(), "scenarioSentenceDicts", dicts));
            return ok(out);
        }, "get-homework-student");
        op(r -> {
            // the quizzes the teacher chose, as the teacher's detail screens read them
            JsonObject h = Store.get("homework", r.arg("homeworkId", ""));
            if (h == null) {
                return err(404, "no such homework");
            }
            JsonArray quizzes = new JsonArray();
            if (h.get("quizzesContent") != null && h.get("quizzesContent").isJsonArray()) {
                int n = 0;
                for (JsonElement q : h.getAsJsonArray("quizzesContent")) {
                    quizzes.add(o("lid", str(q.getAsJsonObject(), "lid", ""), "quizText", str(q.getAsJsonObject(), "quizText", ""),
                            "quizNumber", n++));
                }
            }
            return ok(o("quizDic", o("quizzesContent", quizzes, "scenarioLessons", a(), "speakingLessons", a())));
        }, "get-homework-teacher");
        op(r -> {
            JsonObject h = Store.get("homework", r.arg("homeworkId", ""));
            JsonObject u = r.user();
            if (h == null || u == null) {
                return err(404, "no such homework");
            }
            JsonObject s = submission(h, u);
            if (s == null) {
                s = Store.add("submissions", o("homeworkId", str(h, "id", ""), "userId", str(u, "id", "")));
            }
            JsonElement answers = r.data().get("answers");
            JsonElement rated = answersSoFar(h, u);
            s.add("answers", answers != null ? answers : rated.isJsonObject() ? rated : r.data());
            s.addProperty("time", Accounts.iso(new Date()));
            s.addProperty("score", StubServer.num(r.data(), "frontScore", 0));
            return ok(o("success", true));
        }, "submit-homework");
        op(r -> {
            JsonObject h = Store.get("homework", r.arg("homeworkId", ""));
            return ok(o("submitted", h != null && submission(h, r.user()) != null));
        }, "check-submitted");
        op(r -> {
            JsonObject h = Store.get("homework", r.arg("homeworkId", ""));
            String delay = h == null ? null : str(h, "delay:" + str(r.user(), "id", ""), null);
            return ok(o("endTime", delay != null ? delay : str(h, "endTime", "")));
        }, "get-student-delay");
        op(r -> {
            JsonObject h = Store.get("homework", r.arg("homeworkId", ""));
            if (h == null) {
                return err(404, "no such homework");
            }
            h.addProperty("delay:" + r.arg("sid", r.arg("studentId", "")), r.arg("newEndTime", r.arg("endTime", "")));
            return ok(o());
        }, "delay-student-homework");
        op(r -> ok(o("deleted", Store.remove("homework", r.arg("homeworkId", "")))), "delete-homework");
        op(r -> {
            // the class's join link, drawn as a QR image that this server hands out
            JsonObject c = Store.get("classes", cid(r));
            if (c == null) {
                return err(404, "no such class");
            }
            String link = r.arg("appSite", "") + "#join-class?classId=" + str(c, "id", "");
            return ok(o("url", System.getProperty(StubServer.PROPERTY) + "/stub/class-qrcode?text="
                    + java.net.URLEncoder.encode(link, "UTF-8")));
        }, "get-class-qrcode");
        StubServer.path("GET class-qrcode", r -> {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(
                    r.arg("text", ""), com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(300, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 300; y++) {
                    img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", png);
            return new StubServer.Reply(200, "image/png", png.toByteArray());
        });
        op(r -> {
            // a notice (title, content) to every student of the class
            String cid = cid(r);
            for (JsonObject s : Store.where("users", u -> cid.equals(str(u, "classId", null)))) {
                Store.add("mail", o("from", str(r.user(), "id", ""), "to", str(s, "id", ""), "type", "homework",
                        "title", r.arg("title", ""), "content", r.arg("content", ""), "time", Accounts.iso(new Date())));
            }
            return ok(o());
        }, "notify-students-in-class");
        StubServer.path("POST SendClassMessage", r -> {
            JsonObject m = Store.add("classmessages", o("classId", r.arg("ClassId", ""), "studentId", r.arg("StudentId", null),
                    "homeworkId", r.arg("HomeworkId", null), "chatType", r.arg("ChatType", ""), "role", r.arg("Role", ""),
                    "spokesmanId", r.arg("SpokesmanId", ""), "spokesmanName", r.arg("SpokesmanName", ""),
                    "content", r.arg("MessageBody", ""), "time", utc(new Date())));
            m.addProperty("messageId", str(m, "id", ""));
            return o("sentMessage", m);
        });
        StubServer.path("POST GetClassMessage", r -> {
            // the messages of a class of the given chat types ("班级&作业"), or of one student's chat:
            // before BeforeTime newest first (20 at most), or from AfterTime on oldest first
            List<String> types = java.util.Arrays.asList(r.arg("ChatType", "").split("&"));
            String cid = r.arg("ClassId", ""), sid = r.arg("StudentId", null);
            String before = r.arg("BeforeTime", null), after = r.arg("AfterTime", "");
            List<JsonObject> found = Store.where("classmessages", m -> cid.equals(str(m, "classId", null))
                    && types.contains(str(m, "chatType", "")) && (sid == null || sid.equals(str(m, "studentId", null)))
                    && (before != null ? (before.isEmpty() || str(m, "time", "").compareTo(before) < 0)
                    : str(m, "time", "").compareTo(after) >= 0));
            if (before != null) {
                java.util.Collections.reverse(found);
                found = found.subList(0, Math.min(20, found.size()));
            }
            JsonArray list = new JsonArray();
            for (JsonObject m : found) {
                JsonObject copy = m.deepCopy();
                JsonObject who = Store.get("users", str(m, "spokesmanId", ""));
                copy.addProperty("avatar", who == null ? "" : str(who, "avatar", ""));
                list.add(copy);
            }
            return o("messageList", list);
        });
        StubServer.path("POST GetChatReceiver", r -> {
            // a student's chat partner: the teacher of the student's class, their chat kept under the class's id
            JsonObject c = classOf(Store.findUser(r.arg("UserId", str(r.user(), "id", ""))));
            JsonArray list = new JsonArray();
            if (c != null) {
                list.add(o("receiverId", str(c, "id", ""), "receiverName", str(Store.findUser(str(c, "teacherId", "")), "name", "")));
            }
            return o("receiverList", list);
        });
        op(r -> {
            JsonObject h = Store.get("homework", r.arg("homeworkId", ""));
            if (h == null) {
                return err(404, "no such homework");
            }
            // one quiz of a homework (by its text): who handed it in, with the score sent for it, and who not
            String text = r.arg("text", "");
            List<String> cids = classesOfHomework(h);
            JsonArray done = new JsonArray();
            JsonArray undone = new JsonArray();
            for (JsonObject u : Store.where("users", u -> cids.contains(str(u, "classId", null)))) {
                JsonObject sub = submission(h, u);
                JsonObject who = o("studentId", str(u, "id", ""), "studentName", str(u, "name", ""), "studentAvatar", str(u, "avatar", ""));
                if (sub == null) {
                    undone.add(who);
                    continue;
                }
                JsonElement sent = sub.get("answers");
                who.addProperty("score", sent != null && sent.isJsonObject() ? num(sent.getAsJsonObject(), text, 0) : 0);
                JsonObject options = Store.mine("homeworkAnswers", u, "homeworkId", str(h, "id", "")).getAsJsonObject("options");
                who.addProperty("studentOption", options == null ? "" : str(options, text, ""));
                done.add(who);
            }
            return ok(o("committedStudent", done, "unCommittedStudent", undone));
        }, "get-single-homework-quiz-data");
        op(r -> {
            // one quiz of a lesson (by its text) and the class's answers to it, from what the students sent
            JsonObject c = klass(r);
            String lid = r.arg("lid", "");
            String text = r.arg("text", "");
            JsonObject quiz = null;
            for (JsonElement e : Courses.quizzes(lid)) {
                if (text.equals(str(e.getAsJsonObject().getAsJsonObject("body"), "text", ""))) {
                    quiz = e.getAsJsonObject();
                }
            }
            if (c == null || quiz == null) {
                return err(404, c == null ? "no such class" : "no such quiz");
            }
            JsonArray results = new JsonArray();
            for (JsonObject s : students(c)) {
                JsonObject progress = Courses.progress(s, lid);
                JsonObject answers = progress.getAsJsonObject("answers");
                if (answers != null && answers.has(text)) {
                    int score = answers.get(text).getAsInt();
                    results.add(o("student", Accounts.student(s), "studentAnswerInfo", o("highScore", score, "lastScore", score,
                            "userAudioUrl", Courses.recording(s, lid, text), "studentOption", str(progress.getAsJsonObject("options"), text, ""))));
                }
            }
            return ok(o("quizInfo", quiz, "studentResult", results));
        }, "get-teacher-single-quiz-summary-scenario", "get-teacher-single-quiz-summary-speaking");
        op(r -> {
            // who of the homework's classes handed it in, with the score each sent, and who not
            JsonObject h = Store.get("homework", r.arg("homeworkId", ""));
            if (h == null) {
                return err(404, "no such homework");
            }
            List<String> cids = classesOfHomework(h);
            JsonArray done = new JsonArray();
            JsonArray undone = new JsonArray();
            int max = 0;
            int min = 0;
            int sum = 0;
            for (JsonObject u : Store.where("users", u -> cids.contains(str(u, "classId", null)))) {
                JsonObject sub = submission(h, u);
                if (sub == null) {
                    undone.add(o("studentId", str(u, "id", ""), "studentName", str(u, "name", ""), "committed", 0));
                    continue;
                }
                int score = num(sub, "score", 0);
                max = done.size() == 0 ? score : Math.max(max, score);
                min = done.size() == 0 ? score : Math.min(min, score);
                sum += score;
                done.add(o("studentId", str(u, "id", ""), "studentName", str(u, "name", ""), "committed", 1,
                        "score", String.valueOf(score), "fscore", String.valueOf(score),
                        "scoredKnowledgePoint", a(), "notScoredKnowledgePoint", a(),
                        "delayTime", str(h, "delay:" + str(u, "id", ""), null)));
            }
            return ok(o("committedStudent", o("count", done.size(), "student", done),
                    "unCommittedStudent", o("count", undone.size(), "student", undone),
                    "maxScore", String.valueOf(max), "minScore", String.valueOf(min),
                    "averageScore", String.valueOf(done.size() == 0 ? 0 : sum / done.size()), "knowledegePoints", a()));
        }, "get-single-homework-summary-data");
    }

    /** The class of a teacher's summary call: klass.cid, else the class id of the call. */
    private static JsonObject klass(StubServer.Req r) {
        JsonObject k = r.data().getAsJsonObject("klass");
        return Store.get("classes", k == null ? cid(r) : str(k, "cid", ""));
    }

    /** The classes a homework was given to: its cid list (or single cid). */
    private static List<String> classesOfHomework(JsonObject h) {
        JsonElement c = h.get("cid") != null ? h.get("cid") : h.get("classId");
        List<String> out = new java.util.ArrayList<>();
        if (c != null && c.isJsonArray()) {
            c.getAsJsonArray().forEach(e -> out.add(e.getAsString()));
        } else if (c != null && !c.isJsonNull()) {
            out.add(c.getAsString());
        }
        return out;
    }

    /** The scores of the answers rated so far in a homework, by question, as the quiz screen sent them. */
    private static JsonElement answersSoFar(JsonObject h, JsonObject u) {
        JsonElement rated = Store.mine("homeworkAnswers", u, "homeworkId", str(h, "id", "")).get("answers");
        return rated == null ? a() : rated;
    }

    private static JsonObject submission(JsonObject h, JsonObject u) {
        String hid = str(h, "id", "");
        String uid = str(u, "id", "");
        return Store.first("submissions", s -> hid.equals(str(s, "homeworkId", null)) && uid.equals(str(s, "userId", null)));
    }

    /** A time as the chat reads the server's times: UTC, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'". */
    static String utc(Date d) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.ROOT);
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }
}
