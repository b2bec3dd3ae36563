package com.weldarix.qianfengteacher.activity.homework;

import static com.weldarix.qianfengteacher.TeacherSignIn.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.TeacherSignIn;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Test helper: the steps the homework tests share, through the stand-in and the teacher's screens. */
public final class HomeworkSteps {
    private HomeworkSteps() {
    }

    /** A time as the homework service writes it, in UTC. */
    public static String utc(long millis) {
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.ROOT);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utc.format(new Date(millis));
    }

    /**
     * The teacher assigns the class a homework of Unit 1 with the first quizzes of each lesson given
     * (as many as given, their texts as the stand-in's lessons hold them); returns its id.
     */
    public static String assign(String cid, String teacher, String name, String begin, String end, int quizzesOfEach,
            String... lids) throws Exception {
        com.google.gson.JsonArray quizzes = new com.google.gson.JsonArray();
        for (String lid : lids) {
            com.google.gson.JsonArray held = TeacherSignIn.json(TeacherSignIn.call("get-scenario-lesson", "{\"lid\":\"" + lid + "\"}", teacher))
                    .getAsJsonObject("data").getAsJsonObject("lesson").getAsJsonArray("quizzes");
            for (int i = 0; i < quizzesOfEach; i++) {
                com.google.gson.JsonObject quiz = new com.google.gson.JsonObject();
                quiz.addProperty("lid", lid);
                quiz.addProperty("quizText", held.get(i).getAsJsonObject().getAsJsonObject("body").get("text").getAsString());
                quizzes.add(quiz);
            }
        }
        return TeacherSignIn.json(TeacherSignIn.call("insert-update-homework", "{\"cid\":[\"" + cid + "\"],\"text\":[\"\"],"
                + "\"homeworkName\":\"" + name + "\",\"unit\":\"Unit 1\",\"beginTime\":\"" + begin + "\",\"endTime\":\"" + end
                + "\",\"quizzesContent\":" + quizzes + "}", teacher))
                .getAsJsonObject("data").get("homeworkId").getAsString();
    }

    /** The homework list of the class 一班 on book L1-G1-s-q, as the class detail hands it on. */
    static ActivityController<InnerHomeworkActivity> list(String cid) {
        return Robolectric.buildActivity(InnerHomeworkActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                InnerHomeworkActivity.class).putExtra("cid", cid).putExtra("class_name", "一班").putExtra("lid", "L1-G1-s-q")).setup();
    }

    /** Opens the detail of the one homework the list shows. */
    static HomeworkDetailContainerActivity openTheHomework(InnerHomeworkActivity list) throws Exception {
        RecyclerView homework = list.findViewById(R.id.recyclerview_homework);
        assertTrue(await(() -> homework.getAdapter() != null && homework.getAdapter().getItemCount() == 1));
        homework.measure(0, 0);
        homework.layout(0, 0, 1000, 2000);
        homework.getChildAt(0).performClick();
        return Robolectric.buildActivity(HomeworkDetailContainerActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /** In the quiz choice the add screen opens, ticks all four quizzes of the book's first lesson and confirms. */
    static void chooseTheFirstLessonsQuizzes(AddHomeworkActivity add) throws Exception {
        add.findViewById(R.id.select_topic_card_view).performClick();
        SelectQuizContentActivity select = Robolectric.buildActivity(SelectQuizContentActivity.class,
                shadowOf(add).getNextStartedActivity()).setup().get();
        RecyclerView lessons = select.findViewById(R.id.recyclerview);
        assertTrue(await(() -> lessons.getAdapter() != null && lessons.getAdapter().getItemCount() > 0));
        lessons.measure(0, 0);
        lessons.layout(0, 0, 1000, 2000);
        lessons.getChildAt(0).findViewById(R.id.quiz_header).performClick();
        assertTrue(await(() -> {
            lessons.measure(0, 0);
            lessons.layout(0, 0, 1000, 2000);
            return ((ViewGroup) lessons.getChildAt(0).findViewById(R.id.quiz_container)).getChildCount() == 4;
        }));
        ((CheckBox) lessons.getChildAt(0).findViewById(R.id.cb_quiz_all)).setChecked(true);
        select.findViewById(R.id.btn_ok).performClick();
    }
}
