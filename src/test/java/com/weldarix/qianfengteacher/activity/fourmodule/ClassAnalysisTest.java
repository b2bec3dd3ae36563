package com.weldarix.qianfengteacher.activity.fourmodule;

import static com.weldarix.qianfengteacher.TeacherSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.serviceapi.ScenarioService;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.TeacherSignIn;
import com.weldarix.qianfengteacher.activity.classmodel.ClassClickInfoActivity;
import com.weldarix.qianfengteacher.activity.homework.HomeworkQuizAnswersTest;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.model.UnitDataModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Base64;

import stubserver.StubServer;

/**
 * The class overview's analyses: the student 李雷 answers Unit 1 (two of three word choices right,
 * the unit finished) through the student's service calls; the teacher's accuracy, completion and
 * wrong-topic screens, opened from the class detail and with the first unit picked, show it. A
 * class on a book-read book: the 课文跟读 level of a unit is scored from the texts its students read.
 * The analyses' unit menus are told when a book's units cannot be had.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassAnalysisTest {
    private static final String UNIT = "L1-G1-M1-S1-U1-s-q";

    @Before
    public void start() {
        StubServer.start();
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    /** Opens the given analysis from the class detail of a class whose student answered Unit 1. */
    private static <T extends FragmentActivity> T open(int entry, Class<T> screen) throws Exception {
        String cid = TeacherSignIn.classWithAStudent();
        String student = TeacherSignIn.signIn("13900000002", "李雷", false);
        int n = 0;
        for (JsonElement q : TeacherSignIn.json(TeacherSignIn.call("get-scenario-lesson", "{\"lid\":\"" + UNIT + "\"}", student))
                .getAsJsonObject("data").getAsJsonObject("lesson").getAsJsonArray("quizzes")) {
            if (n < 3) { // the word choices; the second is answered wrong, with the option after the right one
                TeacherSignIn.call("rate-choice-quiz", "{\"lid\":\"" + UNIT + "\",\"question\":\"" + q.getAsJsonObject()
                        .getAsJsonObject("body").get("text").getAsString() + "\",\"passed\":" + (n != 1) + ",\"answer\":\""
                        + (q.getAsJsonObject().get("answer").getAsInt() + (n == 1 ? 1 : 0)) % 3 + "\"}", student);
            }
            n++;
        }
        TeacherSignIn.call("update-scenario-lesson-progress", "{\"lid\":\"" + UNIT + "\",\"delta\":100}", student);
        TeacherSignIn.signIn("13800000002", "张老师", true);
        return analysis(TeacherSignIn.classDetail(cid), entry, screen);
    }

    /** Opens the analysis from the class detail and picks the first module, with its first part and unit. */
    private static <T extends FragmentActivity> T analysis(Intent classDetail, int entry, Class<T> screen) throws Exception {
        Activity detail = Robolectric.buildActivity(ClassClickInfoActivity.class, classDetail).setup().get();
        detail.findViewById(entry).performClick();
        T analysis = Robolectric.buildActivity(screen, shadowOf(detail).getNextStartedActivity()).setup().get();
        View levelOne = analysis.findViewById(R.id.filter_level_one);
        assertTrue(await(levelOne::isEnabled));
        levelOne.performClick();
        pick(analysis, "tag_wheelpicker_level_one_fragment");
        return analysis;
    }

    /** OK on the picker that is open, at the position it opened on. */
    private static void pick(FragmentActivity screen, String tag) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(R.id.tv_ok).performClick();
    }

    /** The name and score of the first student on the completed students' tab. */
    private static String firstCompleted(NewAccuracyAnalysisActivity accuracy) throws Exception {
        assertTrue(await(() -> accuracy.findViewById(R.id.students_recyclerview) != null));
        RecyclerView students = accuracy.findViewById(R.id.students_recyclerview);
        assertTrue(await(() -> students.getAdapter() != null && students.getAdapter().getItemCount() == 1));
        students.measure(0, 0);
        students.layout(0, 0, 1000, 2000);
        return ((TextView) students.getChildAt(0).findViewById(R.id.student_name_tv)).getText() + " "
                + ((TextView) students.getChildAt(0).findViewById(R.id.student_score_tv)).getText();
    }

    @Test
    public void accuracyAnalysisScoresTheStudentsWhoFinishedTheUnit() throws Exception {
        NewAccuracyAnalysisActivity accuracy = open(R.id.correct_analyze, NewAccuracyAnalysisActivity.class);
        TextView state = accuracy.findViewById(R.id.completed_state_tv);
        assertTrue(await(() -> "1/1人".contentEquals(state.getText())));
        // the completed students' tab, built once the unit's quizzes are known; (100 + 0 + 100) / 3
        // over the answered quizzes
        assertEquals("李雷 66", firstCompleted(accuracy));
    }

    @Test
    public void readAfterMeLevelOfABookReadUnitScoresTheStudentsWhoReadItsText() throws Exception {
        String cid = TeacherSignIn.classWithAStudent();
        TeacherSignIn.call("set-course", "{\"pk\":\"" + cid + "\",\"entry\":{\"id\":\"BR-G1-q\"}}", LoginManager.getCurrentToken());
        String student = TeacherSignIn.signIn("13900000002", "李雷", false);
        String part = "BR-G1-M1-U1-T-q"; // Unit 1's 课文跟读
        JsonArray quizzes = TeacherSignIn.json(TeacherSignIn.call("get-lesson", "{\"lid\":\"" + part + "\"}", student))
                .getAsJsonObject("data").getAsJsonObject("lesson").getAsJsonArray("quizzes");
        String text = quizzes.get(quizzes.size() - 1).getAsJsonObject().getAsJsonObject("body").get("text").getAsString();
        // a recording half as long as reading the four words takes: rated 70
        TeacherSignIn.call("rate-speech.submit", "{\"lid\":\"" + part + "\",\"text\":\"" + text + "\",\"speech\":\""
                + Base64.getEncoder().encodeToString(new byte[2400]) + "\"}", student);
        TeacherSignIn.call("update-lesson-progress", "{\"lid\":\"" + part + "\",\"delta\":100}", student);
        TeacherSignIn.signIn("13800000002", "张老师", true);

        NewAccuracyAnalysisActivity accuracy = analysis(TeacherSignIn.classDetail(cid),
                R.id.correct_analyze, NewAccuracyAnalysisActivity.class);
        // the 课文跟读 level, chosen again from its own picker, is read from its unit's summary
        accuracy.findViewById(R.id.filter_level_three).performClick();
        pick(accuracy, "tag_wheelpicker_level_three_fragment");
        TextView state = accuracy.findViewById(R.id.completed_state_tv);
        assertTrue(await(() -> "1/1人".contentEquals(state.getText())));
        assertEquals("李雷 70", firstCompleted(accuracy));
    }

    @Test
    public void completionTableMarksTheUnitsEachStudentFinished() throws Exception {
        NewBookCompletionActivity completion = open(R.id.complete_situation, NewBookCompletionActivity.class);
        ViewGroup table = completion.findViewById(R.id.completion_table);
        assertTrue(await(() -> table.getChildCount() == 6));
        assertEquals("李雷", cell(table, 0, 1));
        assertEquals("1/4", cell(table, 1, 1));
        assertEquals("Unit 1", cell(table, 2, 0));
        assertEquals("true", cell(table, 2, 1));
        assertEquals("false", cell(table, 3, 1));
    }

    @Test
    public void wrongTopicsCountTheStudentsWhoAnsweredEachQuizWrong() throws Exception {
        WrongTopicSummaryActivity wrong = open(R.id.wrong_topic_summary, WrongTopicSummaryActivity.class);
        RecyclerView quizzes = wrongTopics(wrong);
        assertEquals("错误 0 人 · 未做 0 人 · 共 1 人", count(quizzes, 0));
        assertEquals("错误 1 人 · 未做 0 人 · 共 1 人", count(quizzes, 1));
        // the sentence to read aloud was not answered
        assertEquals("错误 0 人 · 未做 1 人 · 共 1 人", count(quizzes, 3));
    }

    @Test
    public void aWrongTopicOpensWithTheAnswersOfTheStudentsWhoAnsweredIt() throws Exception {
        WrongTopicSummaryActivity wrong = open(R.id.wrong_topic_summary, WrongTopicSummaryActivity.class);
        RecyclerView quizzes = wrongTopics(wrong);
        quizzes.getChildAt(1).performClick();
        WrongTopicWrongDetailActivity detail = Robolectric.buildActivity(WrongTopicWrongDetailActivity.class,
                shadowOf(wrong).getNextStartedActivity()).setup().get();
        assertEquals("2/4", ((TextView) detail.findViewById(R.id.tv_quiz_position)).getText().toString());
        String chosen = HomeworkQuizAnswersTest.firstAnswer(detail);
        // the right answer, as the unit's content holds it for any user
        int right = TeacherSignIn.json(TeacherSignIn.call("get-scenario-lesson", "{\"lid\":\"" + UNIT + "\"}", LoginManager.getCurrentToken()))
                .getAsJsonObject("data").getAsJsonObject("lesson").getAsJsonArray("quizzes").get(1).getAsJsonObject().get("answer").getAsInt();
        assertEquals("李雷 " + (char) ('A' + (right + 1) % 3), chosen);
    }

    @Test
    public void theUnitMenusAreToldWhenTheBooksUnitsCannotBeHad() throws Exception {
        // the lesson service made (at the stand-in's address), then the stand-in gone
        ScenarioService.getInstance();
        StubServer.stop();
        String[] books = {"L1-G1-s-q", "L1-G1-q"};
        boolean[] told = new boolean[books.length];
        for (int i = 0; i < books.length; i++) {
            int book = i;
            UnitDataModel.getInstance().loadLesson(books[book], new Callback<Object>() {
                @Override
                public void onSuccess(Object data) {
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    told[book] = true;
                }
            });
            assertTrue(await(() -> told[book]));
        }
    }

    /** The wrong-topic list of the unit's four quizzes, laid out. */
    private static RecyclerView wrongTopics(WrongTopicSummaryActivity wrong) throws Exception {
        RecyclerView quizzes = wrong.findViewById(R.id.wrong_topic_recycler);
        assertTrue(await(() -> quizzes.getAdapter() != null && quizzes.getAdapter().getItemCount() == 4));
        quizzes.measure(0, 0);
        quizzes.layout(0, 0, 1000, 4000);
        return quizzes;
    }

    private static String cell(ViewGroup table, int column, int row) {
        return ((TextView) ((ViewGroup) table.getChildAt(column)).getChildAt(row)).getText().toString();
    }

    private static String count(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.wrong_topic_count_tv)).getText().toString();
    }
}
