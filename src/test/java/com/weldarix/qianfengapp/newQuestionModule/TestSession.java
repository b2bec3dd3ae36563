package com.weldarix.qianfengapp.newQuestionModule;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.microsoft.baseframework.account.LoginManager;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.SignedIn;
import com.weldarix.qianfengapp.activity.HomePageActivity;
import com.weldarix.qianfengapp.activity.SelectSetsTopicActivity;
import com.weldarix.qianfengapp.activity.choosebookmodule.NewBooksSelectionActivity;
import com.weldarix.qianfengapp.entity.personalcentermodule.BookVipInfo;
import com.weldarix.qianfengapp.newQuestionModule.activity.ChapterActivity;
import com.weldarix.qianfengapp.newQuestionModule.activity.SecondLevelSelectorActivity;

import com.microsoft.baseframework.serviceapi.ServiceHost;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test helper: a student signed in on the welcome page (SignedIn), and the stand-in's records of their lessons and homework. */
public final class TestSession {
    public static final String PHONE = "13800000001";
    /** A first-level module of the stand-in's first book, its first part, and that part's first unit. */
    public static final String MODULE = "L1-G1-M1";
    public static final String PART = MODULE + "-S1";
    public static final String UNIT = PART + "-U1-s-q";
    private static final String LESSONS = "8A369EFE-F68B-4615-825C-7D2B07B44934?";

    private TestSession() {
    }

    public static void signIn() throws Exception {
        StubServer.start();
        com.weldarix.qianfengapp.SignedIn.student(PHONE);
    }

    /** The last score the stand-in holds for a quiz of a unit, as the unit's content reports it; -1 if none. */
    public static int score(String lid, int quiz) {
        try {
            return lastScore(lid, quiz);
        } catch (Exception e) {
            return -1;
        }
    }

    /** The last score the stand-in holds for a role-play turn of a unit, waiting for it; -1 if none. */
    public static int awaitTurnScore(String lid, int turn) throws InterruptedException {
        BooleanSupplier scored = () -> {
            try {
                return unit(lid).getAsJsonArray("chatTurn").get(turn).getAsJsonObject().has("lastScore");
            } catch (Exception e) {
                return false;
            }
        };
        await(scored);
        try {
            return scored.getAsBoolean() ? unit(lid).getAsJsonArray("chatTurn").get(turn).getAsJsonObject().get("lastScore").getAsInt() : -1;
        } catch (Exception e) {
            return -1;
        }
    }

    /** The address at which the summaries play the recording the stand-in keeps for a role-play turn. */
    public static String turnRecording(String lid, int turn) throws Exception {
        return ServiceHost.of("https://media-host.example/"
                + unit(lid).getAsJsonArray("chatTurn").get(turn).getAsJsonObject().get("userAudioUrl").getAsString());
    }

    private static int lastScore(String lid, int quiz) throws Exception {
        com.google.gson.JsonObject q = unit(lid).getAsJsonArray("quizzes").get(quiz).getAsJsonObject();
        return q.has("lastScore") ? q.get("lastScore").getAsInt() : -1;
    }

    private static com.google.gson.JsonObject unit(String lid) throws Exception {
        return call(LESSONS + "get-scenario-lesson", "{\"data\":{\"lid\":\"" + lid + "\"}}").getAsJsonObject("data").getAsJsonObject("lesson");
    }

    /** A call to a service of the stand-in ("{service id}?{operation}"), as the signed-in student. */
    private static com.google.gson.JsonObject call(String op, String json) throws Exception {
        String reply = post(new OkHttpClient(), System.getProperty(StubServer.PROPERTY) + "/app/services/" + op,
                okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json), LoginManager.getCurrentToken());
        return new Gson().fromJson(reply, com.google.gson.JsonObject.class);
    }

    private static String post(OkHttpClient http, String url, okhttp3.RequestBody body, String token) throws Exception {
        Request.Builder b = new Request.Builder().url(url).post(body);
        if (token != null) {
            b.header("Authorization", "Bearer " + token);
        }
        try (Response r = http.newCall(b.build()).execute()) {
            return r.body().string();
        }
    }

    /** The text of quiz i of a unit. */
    public static String quizText(String lid, int quiz) throws Exception {
        return unit(lid).getAsJsonArray("quizzes").get(quiz).getAsJsonObject().getAsJsonObject("body").get("text").getAsString();
    }

    /** Sends a choice answer to quiz i of a unit, right or wrong, as the quiz screen sends it. */
    public static void answer(String lid, int quiz, boolean right) throws Exception {
        String text = quizText(lid, quiz);
        call(LESSONS + "rate-choice-quiz", "{\"data\":{\"lid\":\"" + lid + "\",\"question\":\"" + text + "\",\"passed\":\"" + right + "\"}}");
    }

    /** The scores the stand-in holds for the answers of a homework, by question, waiting until there are n. */
    public static com.google.gson.JsonObject awaitHomeworkAnswers(String homeworkId, int n) throws InterruptedException {
        com.google.gson.JsonObject[] got = {new com.google.gson.JsonObject()};
        await(() -> {
            try {
                com.google.gson.JsonElement a = call("43057B60-CFF5-4378-A808-6761D4B40E2B?get-homework-student",
                        "{\"data\":{\"homeworkId\":\"" + homeworkId + "\"}}").getAsJsonObject("data").get("answers");
                got[0] = a.isJsonObject() ? a.getAsJsonObject() : got[0];
            } catch (Exception e) {
                return false;
            }
            return got[0].size() >= n;
        });
        return got[0];
    }

    /** Chooses a human-machine dialogue resource for the student on the dialogue tab of the home page, as {@link #hmSets} does. */
    public static void chooseHmResource(String id) throws Exception {
        hmSets(Robolectric.buildActivity(HomePageActivity.class).setup().get(), id);
    }

    /**
     * The dialogue tab's list of the test sets of the resource that holds an id ("HM-P1-C1-7-1-s-q…"), once shown; the
     * resource is chosen on the tab first (province, city, grade, then the choice button) unless it is the student's.
     */
    public static RecyclerView hmSets(HomePageActivity home, String lid) throws Exception {
        String resource = lid.substring(0, lid.indexOf("-s-q") + 4);
        hmTab(home);
        if (!resource.equals(home.getHumanMachineLid())) {
            home.findViewById(R.id.choose_province_tv).performClick();
            choosePlace(nextStarted(), index(lid, "-P"));
            choosePlace(nextStarted(), index(lid, "-C"));
            // the stand-in's grades run from 7
            choosePlace(nextStarted(), Integer.parseInt(resource.split("-")[3]) - 7).findViewById(R.id.select_button).performClick();
        }
        RecyclerView sets = home.findViewById(R.id.topic_recyclerview);
        await(() -> sets.getAdapter().getItemCount() == 2);
        return sets;
    }

    /** Opens the dialogue tab of the home page once the page knows the student's resource ("" for none). */
    public static void hmTab(HomePageActivity home) throws Exception {
        await(() -> home.getHumanMachineLid() != null);
        home.findViewById(R.id.interactive_area_rl).performClick();
        await(() -> home.findViewById(R.id.choose_province_tv) != null);
    }

    /** Chooses row n of the place list (province, city or grade) that an intent starts, once it lists its places; returns the list's screen. */
    public static android.app.Activity choosePlace(android.content.Intent start, int n) throws Exception {
        android.app.Activity a = Robolectric.buildActivity(Class.forName(start.getComponent().getClassName())
                .asSubclass(android.app.Activity.class), start).setup().get();
        RecyclerView list = a.findViewById(R.id.parent_parent_recycler_list_view);
        await(() -> list.getAdapter().getItemCount() > n);
        row(list, n).performClick();
        return a;
    }

    /** The topic list of a test set, opened from its row on the dialogue tab (the first set opens without VIP); once it lists its topics. */
    public static ActivityController<SelectSetsTopicActivity> topics(String lid) throws Exception {
        row(hmSets(Robolectric.buildActivity(HomePageActivity.class).setup().get(), lid), index(lid, "-T")).performClick();
        ActivityController<SelectSetsTopicActivity> c = Robolectric.buildActivity(SelectSetsTopicActivity.class, nextStarted()).setup();
        RecyclerView list = c.get().findViewById(R.id.topic_resources_rv);
        await(() -> list.getAdapter().getItemCount() == 2);
        return c;
    }

    /** The id of the student's human-machine dialogue resource, as the stand-in holds it. */
    public static String hmCourse() throws Exception {
        com.google.gson.JsonElement c = call("00000000-0000-0000-0000-000000000000?list-student-current-info", "{}").getAsJsonObject("data").get("hCourse");
        return c == null || c.isJsonNull() ? null : c.getAsJsonObject().get("id").getAsString();
    }

    /** Waits until the stand-in holds a score for the quiz, and returns it. */
    public static int awaitScore(String lid, int quiz) throws InterruptedException {
        await(() -> score(lid, quiz) >= 0);
        return score(lid, quiz);
    }

    /**
     * The quiz screen's start on a unit, as the unit list of its part starts it ({@link #units}), or on a
     * human-machine topic, as its set's topic list starts it ({@link #topics}); the module name is the
     * program's own, whatever {@code module} says.
     */
    public static android.content.Intent quiz(String lid, String module) throws Exception {
        if (lid.startsWith("HM-")) {
            row(topics(lid).get().findViewById(R.id.topic_resources_rv), index(lid, "-Q")).performClick();
            return nextStarted();
        }
        row(units(lid).findViewById(R.id.course_list_recycler_view), index(lid, "-U"))
                .findViewById(R.id.chapter_enter_answer_question_btn).performClick();
        return nextStarted();
    }

    /** The summary of a unit, as its row in the unit list opens it. */
    public static android.content.Intent summary(String lid) throws Exception {
        row(units(lid).findViewById(R.id.course_list_recycler_view), index(lid, "-U"))
                .findViewById(R.id.chapter_wrong_topic_summary_btn).performClick();
        return nextStarted();
    }

    /** The unit list of the part that holds a unit, opened from the part's row in its module menu; once it lists its units. */
    public static ChapterActivity units(String lid) throws Exception {
        row(modules(lid).findViewById(R.id.second_level_selector_recycler_view), index(lid, "-S")).performClick();
        ChapterActivity a = Robolectric.buildActivity(ChapterActivity.class, nextStarted()).setup().get();
        RecyclerView list = a.findViewById(R.id.course_list_recycler_view);
        await(() -> list.getAdapter().getItemCount() == 4);
        return a;
    }

    /**
     * The menu of the module that holds a part or unit, opened from its row on the home's course tab (the book's
     * first module, open without VIP), the book chosen in the catalogue first unless it is the student's course;
     * once it lists the module's parts and their wrong books.
     */
    public static SecondLevelSelectorActivity modules(String lid) throws Exception {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        String book = lid.substring(0, lid.indexOf("-M"));
        await(() -> home.getStudentClassResponse() != null);
        if (home.getStudentClassResponse().getCourse() == null || !(book + "-s-q").equals(home.getStudentClassResponse().getCourse().getId())) {
            chooseBook(home, book.substring(book.indexOf("-G") + 2) + "年级英语");
        }
        RecyclerView course = home.findViewById(R.id.my_course_fragment_recycler_view);
        await(() -> BookVipInfo.getInstance().getUserBookVips() != null && row(course, "同步练习") != null);
        row(course, "同步练习").performClick();
        SecondLevelSelectorActivity a = Robolectric.buildActivity(SecondLevelSelectorActivity.class, nextStarted()).setup().get();
        RecyclerView list = a.findViewById(R.id.second_level_selector_recycler_view);
        await(() -> list.getAdapter().getItemCount() == 8 && !list.hasPendingAdapterUpdates());
        return a;
    }

    /** Chooses a book in the catalogue that the bear on the home's course tab opens, and confirms it in its preview. */
    public static void chooseBook(HomePageActivity home, String name) throws Exception {
        assertTrue(SignedIn.await(() -> home.findViewById(R.id.bear_area) != null));
        home.findViewById(R.id.bear_area).performClick();
        chooseBook(nextStarted(), name);
    }

    /** On the catalogue that an intent opens, chooses the book of the name among its three and confirms it in its preview, which shows it; the catalogue closes. */
    public static void chooseBook(android.content.Intent open, String name) throws InterruptedException {
        NewBooksSelectionActivity page = Robolectric.buildActivity(NewBooksSelectionActivity.class, open).setup().get();
        RecyclerView books = page.findViewById(R.id.rv_right_books);
        assertTrue(SignedIn.await(() -> books.getAdapter().getItemCount() == 3 && row(books, name) != null));
        row(books, name).performClick();
        DialogFragment[] preview = new DialogFragment[1];
        assertTrue(SignedIn.await(() -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                preview[0] = f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null ? (DialogFragment) f : preview[0];
            }
            return preview[0] != null;
        }));
        assertTrue(SignedIn.shows(preview[0].getDialog().getWindow().getDecorView(), name));
        preview[0].getDialog().findViewById(R.id.button_dialog_confirm).performClick();
        assertTrue(SignedIn.await(page::isFinishing));
    }

    /** The 0-based index that an id gives after a key, e.g. 2 for "-U" in "…-U3-s-q". */
    private static int index(String lid, String key) {
        return Integer.parseInt(lid.substring(lid.lastIndexOf(key) + key.length()).replaceAll("\\D.*", "")) - 1;
    }

    /** Opens the quiz screen and waits until it shows its first quiz. */
    public static com.weldarix.qianfengapp.newQuestionModule.activity.QuizFrameworkActivity open(android.content.Intent start)
            throws InterruptedException {
        com.weldarix.qianfengapp.newQuestionModule.activity.QuizFrameworkActivity a = org.robolectric.Robolectric.buildActivity(
                com.weldarix.qianfengapp.newQuestionModule.activity.QuizFrameworkActivity.class, start).setup().get();
        await(() -> shown(a) != null && shown(a).getView() != null);
        return a;
    }

    /** The quiz fragment the quiz screen shows. */
    public static androidx.fragment.app.Fragment shown(androidx.fragment.app.FragmentActivity a) {
        return a.getSupportFragmentManager().findFragmentById(com.weldarix.qianfengapp.R.id.quiz_fragment_layout);
    }

    /** The next screen started (ARouter starts it from the application, after its interceptors run on a pool). */
    public static android.content.Intent nextStarted() throws InterruptedException {
        org.robolectric.shadows.ShadowApplication app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        assertTrue(SignedIn.await(() -> app.peekNextStartedActivity() != null));
        return app.getNextStartedActivity();
    }

    /** The row of a list at an adapter position, laid out as the user sees it after scrolling to it. */
    public static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of a list that shows the text, laid out as on a screen; null if none. */
    public static android.view.View row(RecyclerView list, String text) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (SignedIn.shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (background calls go to the stand-in), at most 15 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
