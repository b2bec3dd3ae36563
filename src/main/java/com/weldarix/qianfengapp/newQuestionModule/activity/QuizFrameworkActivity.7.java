package com.weldarix.qianfengapp.newQuestionModule.activity;

import DradaTix.Service.Client.ChatTurn;
import DradaTix.Service.Client.Lesson;
import DradaTix.Service.Client.PracticeScenarioLesson;
import DradaTix.Service.Client.ScenarioLessonLearningItem;
import DradaTix.Service.Client.SpeakQuizBase;
import DradaTix.Service.Client.UserQuiz;
import DradaTix.Service.Client.VideoSentenceDictionary;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.example.base.annotationPackage.IdReflect;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.adapter.DrawerRecyclerViewAdapter;
import com.weldarix.qianfengapp.entity.studyAdvice.GetHomeworkResult;
import com.weldarix.qianfengapp.presenter.StudyAdvicePresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.activity.homework.HomeworkUnitQuiz;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs a homework quiz sequence for a student, or a teacher preview of it. It flattens the
 * homework result into one ordered list of mixed item types, which drives the position text, the
 * progress bar and the drawer adapter.
 */
public class QuizFrameworkActivity extends BaseActivity implements IBaseView{

    //作业闯关的数据
    private List<Object> studyAdviceObjList; //笔试题与对话题共同写出
    private List<HomeworkUnitQuiz> studyAdviceFilter;    //存储过滤后的作业地图数据
    private List<Lesson> studyAdviceSpeakingLesson;
    private List<VideoSentenceDictionary> studyAdviceSentenceDict;
    private List<PracticeScenarioLesson> studyAdvicePracticeLesson;
    /**
     * Every add to studyAdviceObjList is paired with one add here, so index k in both lists refers
     * to the same item.
     */
    private ArrayList<String> studyAdviceQuizIdList;    //题目所属课程的ID集合
    /**
     * Grouped quiz types are reached through their learning item. This map holds the quizzes of
     * each item in the order they were matched.
     */
    private HashMap<ScenarioLessonLearningItem, ArrayList<UserQuiz>> study_advice_map_data = new HashMap<>();
    /**
     * Each chat turn's sentence dictionary, taken from the index of the scenario lesson it came
     * from.
     */
    private HashMap<ChatTurn, VideoSentenceDictionary> study_advice_video_sentence_map_data = new HashMap<>();

    @IdReflect("quiz_learning_start")
    TextView quiz_learning_start;
    @IdReflect("quiz_learning_end")
    TextView quiz_learning_end;
    @IdReflect("quiz_framework_progress_bar")
    ProgressBar quiz_framework_progress_bar;

    private DrawerRecyclerViewAdapter drawerRecyclerViewAdapter;

    private int curScore = 0;
    /**
     * Divisor of the submitted average. At 0 the average becomes NaN, cast to 0, or Infinity, cast
     * to Integer.MAX_VALUE.
     */
    private int quizNumber = 0;

    private boolean isShowSelectQuiz = false;
    String studentId;
    String classId;
    String homeworkId;
    int position;

    StudyAdvicePresenter studyAdvicePresenter;

//    教师预览的相关数据
    ArrayList<HomeworkUnitQuiz> teacherPreviewArrayList;
    ArrayList<PracticeScenarioLesson> teacherPreviewPracticeLesson;
    ArrayList<Lesson> teacherPreviewSpeakingLesson;
    ArrayList<VideoSentenceDictionary> teacherPreviewVideoDict;
    ArrayList<String> teacherPreviewQuizIdList;
    ArrayList<Object> teacherPreviewObjList;
    private HashMap<ScenarioLessonLearningItem, ArrayList<UserQuiz>> teacher_preview_map_data = new HashMap<>();
    private HashMap<ChatTurn, VideoSentenceDictionary> teacher_preview_video_sentence_map_data = new HashMap<>();
    private void submitTeacherAssignedTestModelHomework() {

        JSONObject jsonObject = new JSONObject();
        try {
            // Rounds the average up, e.g. curScore 250 over quizNumber 3 gives 83.33, which
            // becomes 84.
            int frontScore = (int) Math.ceil((double) curScore / quizNumber);
            jsonObject.put("request_type", "SUBMIT_HOMEWORK");
            jsonObject.put("studentId", studentId);
            jsonObject.put("cid", classId);
            jsonObject.put("homeworkId", homeworkId);
            jsonObject.put("frontScore", frontScore);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A new presenter is built for every submit. attachView must come before transferData so
        // the result has a view to report to.
        studyAdvicePresenter = new StudyAdvicePresenter(this.getDisposables(), jsonObject);
        studyAdvicePresenter.attachView(this);
        studyAdvicePresenter.transferData();
    }

    /**
     * Rebuilds the student homework list from a fresh result and then starts the first quiz.
     */
    private void initHomeworkQuizList(GetHomeworkResult getHomeworkBackResult) {
        // Clears every list and map first, so a reload replaces the previous homework instead of
        // appending to it.
        studyAdviceObjList.clear();
        studyAdviceFilter.clear();
        studyAdviceSpeakingLesson.clear();
        studyAdviceSentenceDict.clear();
        studyAdvicePracticeLesson.clear();
        studyAdviceQuizIdList.clear();
        study_advice_map_data.clear();
        study_advice_video_sentence_map_data.clear();

        // Arrays.asList throws if any of these getters returns a null array.
        studyAdviceFilter.addAll(Arrays.asList(getHomeworkBackResult.getQuizzes().getQuizzesContent()));
        studyAdvicePracticeLesson.addAll(Arrays.asList(getHomeworkBackResult.getQuizzes().getScenarioQuizzes()));
        studyAdviceSpeakingLesson.addAll(Arrays.asList(getHomeworkBackResult.getQuizzes().getSpeakingQuizzes()));
        studyAdviceSentenceDict.addAll(Arrays.asList(getHomeworkBackResult.getQuizzes().getScenarioSentenceDicts()));

        // Items are ordered by filter entry. Within each entry, matching chat turns come first,
        // then written quizzes, then speaking quizzes.
        for (int i = 0; i < studyAdviceFilter.size(); i++) {
            //对话
            for (int j = 0; j < studyAdvicePracticeLesson.size(); j++) {
                // A filter entry is matched by lesson id and then by exact text. Every item with
                // equal text is added, so repeated texts produce several entries.
                if (studyAdviceFilter.get(i).getLessonId().equals(studyAdvicePracticeLesson.get(j).getId())) {
                    PracticeScenarioLesson practiceScenarioLesson = studyAdvicePracticeLesson.get(j);
                    if (practiceScenarioLesson.getChatTurn().size() != 0) {
                        for (ChatTurn chatTurn : practiceScenarioLesson.getChatTurn()) {
                            if (studyAdviceFilter.get(i).getText().equals(chatTurn.getQuestion())) {
                                studyAdviceObjList.add(chatTurn);
                                studyAdviceQuizIdList.add(studyAdviceFilter.get(i).getLessonId());

                                // Assumes the sentence dictionaries are index-aligned with the
                                // scenario lessons. A shorter dictionary list throws
                                // IndexOutOfBoundsException here.
                                study_advice_video_sentence_map_data.put(chatTurn, studyAdviceSentenceDict.get(j));
                            }
                        }
                    }
                    //笔试题
                    for (UserQuiz quiz : practiceScenarioLesson.getQuizzes()) {
                        if (studyAdviceFilter.get(i).getText().equals(quiz.getBody().getText())) {
                            // these quiz types are grouped under their learning item
                            if (quiz.getQuizType() == 7
                                    || quiz.getQuizType() == 12
                                    || quiz.getQuizType() == 32
                                    || quiz.getQuizType() == 14
                                    || quiz.getQuizType() == 15
                                    || quiz.getQuizType() == 107
                                    || quiz.getQuizType() == 112
                                    || quiz.getQuizType() == 132
                                    || quiz.getQuizType() == 114
                                    || quiz.getQuizType() == 115) {
                                // The quiz's learning item index must be within that lesson's
                                // learning items. The element must also be a
                                // ScenarioLessonLearningItem, or the cast below throws.
                                int indexLearning = quiz.getLearningItemIndex();
                                ScenarioLessonLearningItem learningItem = (ScenarioLessonLearningItem) practiceScenarioLesson.getLearningItems().get(indexLearning);
                                // A learning item enters the play list once, tagged with the
                                // lesson id of the first filter entry that reached it. Later
                                // quizzes of that item only extend its map entry.
                                if (!studyAdviceObjList.contains(learningItem)) {
                                    studyAdviceObjList.add(learningItem);
                                    studyAdviceQuizIdList.add(studyAdviceFilter.get(i).getLessonId());
                                }
                                ArrayList<UserQuiz> userQuizList;
                                if (study_advice_map_data.containsKey(learningItem)) {
                                    userQuizList = study_advice_map_data.get(learningItem);
                                    userQuizList.add(quiz);
                                } else {
                                    userQuizList = new ArrayList<>();
                                    userQuizList.add(quiz);
                                }
                                study_advice_map_data.put(learningItem, userQuizList);
                            } else {
                                // Quiz types outside the grouped set are played one by one.
                                studyAdviceObjList.add(quiz);
                                studyAdviceQuizIdList.add(studyAdviceFilter.get(i).getLessonId());
                            }
                        }
                    }
                }
            }

            //口语
            for (int j = 0; j < studyAdviceSpeakingLesson.size(); j++) {
                // Speaking lessons are matched the same way, by lesson id and then by quiz text.
                if (studyAdviceFilter.get(i).getLessonId().equals(studyAdviceSpeakingLesson.get(j).getId())) {
                    for (SpeakQuizBase quizBase : studyAdviceSpeakingLesson.get(j).getQuizzesList()) {
                        if (studyAdviceFilter.get(i).getText().equals(quizBase.getQuiz().getText())) {
                            studyAdviceObjList.add(quizBase);
                            studyAdviceQuizIdList.add(studyAdviceFilter.get(i).getLessonId());
                        }
                    }
                }
            }
        }

        // Total shown and progress maximum both equal the flattened item count, which is 0 when
        // nothing matched.
        quiz_learning_end.setText(String.valueOf(studyAdviceObjList.size()));
        // The flag is only ever set true here and never reset to false, so a value from an earlier
        // load persists.
        if (studyAdviceObjList.size() > 1) {
            isShowSelectQuiz = true;
        }
        quiz_framework_progress_bar.setMax(studyAdviceObjList.size());

        try {
            // -1 means no item is shown yet, so position + 1 is 0 for the adapter and for the
            // progress increment.
            position = -1;
            quiz_learning_start.setText(Integer.valueOf(position + 1) + "1");
        } catch (Exception e) {
            e.printStackTrace();
            position = -1;
            quiz_learning_start.setText("1");
        }

        drawerRecyclerViewAdapter.setCurrentPosition(position + 1);
        drawerRecyclerViewAdapter.setQuizListLength(studyAdviceObjList.size());
        drawerRecyclerViewAdapter.notifyDataSetChanged();
        quiz_framework_progress_bar.incrementProgressBy(position + 1);

        // The loading dialog is hidden only after the list, counters and adapter are ready. The
        // first quiz is then opened last.
        getLoadingDialog().hide();
        doForNextHomeworkQuiz();
    }

    /**
     * Same build as the student path, but from the teacher preview lists and maps. It ends by
     * opening the first preview quiz.
     */
    private void initTeacherPreviewQuizList(GetHomeworkResult getHomeworkBackResult) {
        // Clears every preview list and map, so a new result replaces the previous preview.
        teacherPreviewObjList.clear();
        teacherPreviewQuizIdList.clear();
        teacherPreviewArrayList.clear();
        teacherPreviewPracticeLesson.clear();
        teacherPreviewSpeakingLesson.clear();
        teacherPreviewVideoDict.clear();
        teacher_preview_map_data.clear();
        teacher_preview_video_sentence_map_data.clear();

        teacherPreviewArrayList.addAll(Arrays.asList(getHomeworkBackResult.getQuizzes().getQuizzesContent()));
        teacherPreviewPracticeLesson.addAll(Arrays.asList(getHomeworkBackResult.getQuizzes().getScenarioQuizzes()));
        teacherPreviewSpeakingLesson.addAll(Arrays.asList(getHomeworkBackResult.getQuizzes().getSpeakingQuizzes()));
        teacherPreviewVideoDict.addAll(Arrays.asList(getHomeworkBackResult.getQuizzes().getScenarioSentenceDicts()));


        for (int i = 0; i < teacherPreviewArrayList.size(); i++) {
            //对话
            for (int j = 0; j < teacherPreviewPracticeLesson.size(); j++) {
                // Matching is by lesson id, then by exact text, and each equal text adds an entry.
                if (teacherPreviewArrayList.get(i).getLessonId().equals(teacherPreviewPracticeLesson.get(j).getId())) {
                    PracticeScenarioLesson practiceScenarioLesson = teacherPreviewPracticeLesson.get(j);
                    if (practiceScenarioLesson.getChatTurn().size() != 0) {
                        for (ChatTurn chatTurn : practiceScenarioLesson.getChatTurn()) {
                            if (teacherPreviewArrayList.get(i).getText().equals(chatTurn.getQuestion())) {
                                teacherPreviewObjList.add(chatTurn);
                                // Kept index-aligned with teacherPreviewObjList: every add there
                                // is paired with one add here.
                                teacherPreviewQuizIdList.add(teacherPreviewArrayList.get(i).getLessonId());
                                // Relies on teacherPreviewVideoDict sharing indexes with
                                // teacherPreviewPracticeLesson.
                                teacher_preview_video_sentence_map_data.put(chatTurn, teacherPreviewVideoDict.get(j));
                            }
                        }
                    }
                    //笔试题
                    for (UserQuiz quiz : practiceScenarioLesson.getQuizzes()) {
                        if (teacherPreviewArrayList.get(i).getText().equals(quiz.getBody().getText())) {
                            // these quiz types are grouped under their learning item
                            if (quiz.getQuizType() == 7
                                    || quiz.getQuizType() == 12
                                    || quiz.getQuizType() == 32
                                    || quiz.getQuizType() == 14
                                    || quiz.getQuizType() == 15
                                    || quiz.getQuizType() == 107
                                    || quiz.getQuizType() == 112
                                    || quiz.getQuizType() == 132
                                    || quiz.getQuizType() == 114
                                    || quiz.getQuizType() == 115) {
                                int indexLearning = quiz.getLearningItemIndex();
                                ScenarioLessonLearningItem learningItem = (ScenarioLessonLearningItem) practiceScenarioLesson.getLearningItems().get(indexLearning);
                                // A grouped learning item is added once. Its quizzes collect in
                                // teacher_preview_map_data.
                                if (!teacherPreviewObjList.contains(learningItem)) {
                                    teacherPreviewObjList.add(learningItem);
                                    teacherPreviewQuizIdList.add(teacherPreviewArrayList.get(i).getLessonId());
                                }
                                ArrayList<UserQuiz> userQuizList;
                                if (teacher_preview_map_data.containsKey(learningItem)) {
                                    userQuizList = teacher_preview_map_data.get(learningItem);
                                    userQuizList.add(quiz);
                                } else {
                                    userQuizList = new ArrayList<>();
                                    userQuizList.add(quiz);
                                }
                                teacher_preview_map_data.put(learningItem, userQuizList);
                            } else {
                                teacherPreviewObjList.add(quiz);
                                teacherPreviewQuizIdList.add(teacherPreviewArrayList.get(i).getLessonId());
                            }
                        }
                    }
                }
            }

            //口语
            for (int j = 0; j < teacherPreviewSpeakingLesson.size(); j++) {
                if (teacherPreviewArrayList.get(i).getLessonId().equals(teacherPreviewSpeakingLesson.get(j).getId())) {
                    for (SpeakQuizBase quizBase : teacherPreviewSpeakingLesson.get(j).getQuizzesList()) {
                        if (teacherPreviewArrayList.get(i).getText().equals(quizBase.getQuiz().getText())) {
                            teacherPreviewObjList.add(quizBase);
                            teacherPreviewQuizIdList.add(teacherPreviewArrayList.get(i).getLessonId());
                        }
                    }
                }
            }
        }


        // Total, progress maximum and adapter length all use the flattened preview count.
        quiz_learning_end.setText(String.valueOf(teacherPreviewObjList.size()));
        if (teacherPreviewObjList.size() > 1) {
            isShowSelectQuiz = true;
        }
        quiz_framework_progress_bar.setMax(teacherPreviewObjList.size());

        try {
            position = -1;
            quiz_learning_start.setText(Integer.valueOf(position + 1) + "1");
        } catch (Exception e) {
            e.printStackTrace();
            position = -1;
            quiz_learning_start.setText("1");
        }

        drawerRecyclerViewAdapter.setCurrentPosition(position + 1);
        drawerRecyclerViewAdapter.setQuizListLength(teacherPreviewObjList.size());
        drawerRecyclerViewAdapter.notifyDataSetChanged();
        quiz_framework_progress_bar.incrementProgressBy(position + 1);

        getLoadingDialog().hide();
        doNextTeacherPreviewQuiz();
    }

    /**
     * Builds the preview from whatever the preview lists already hold, without clearing them or
     * reading a result. Calling it twice appends every item and id again.
     */
    private void initTeacherPreviewQuizList() {

        for (int i = 0; i < teacherPreviewArrayList.size(); i++) {
            //对话
            for (int j = 0; j < teacherPreviewPracticeLesson.size(); j++) {
                if (teacherPreviewArrayList.get(i).getLessonId().equals(teacherPreviewPracticeLesson.get(j).getId())) {
                    PracticeScenarioLesson practiceScenarioLesson = teacherPreviewPracticeLesson.get(j);
                    if (practiceScenarioLesson.getChatTurn().size() != 0) {
                        for (ChatTurn chatTurn : practiceScenarioLesson.getChatTurn()) {
                            if (teacherPreviewArrayList.get(i).getText().equals(chatTurn.getQuestion())) {
                                teacherPreviewObjList.add(chatTurn);
                                teacherPreviewQuizIdList.add(teacherPreviewArrayList.get(i).getLessonId());
                                // Same index alignment between preview sentence dictionaries and
                                // scenario lessons as in the overload above.
                                teacher_preview_video_sentence_map_data.put(chatTurn, teacherPreviewVideoDict.get(j));
                            }
                        }
                    }
                    //笔试题
                    for (UserQuiz quiz : practiceScenarioLesson.getQuizzes()) {
                        if (teacherPreviewArrayList.get(i).getText().equals(quiz.getBody().getText())) {
                            // these quiz types are grouped under their learning item
                            if (quiz.getQuizType() == 7
                                    || quiz.getQuizType() == 12
                                    || quiz.getQuizType() == 32
                                    || quiz.getQuizType() == 14
                                    || quiz.getQuizType() == 15
                                    || quiz.getQuizType() == 107
                                    || quiz.getQuizType() == 112
                                    || quiz.getQuizType() == 132
                                    || quiz.getQuizType() == 114
                                    || quiz.getQuizType() == 115) {
                                int indexLearning = quiz.getLearningItemIndex();
                                ScenarioLessonLearningItem learningItem = (ScenarioLessonLearningItem) practiceScenarioLesson.getLearningItems().get(indexLearning);
                                // contains relies on the learning item's equals to keep each item
                                // in the play list once.
                                if (!teacherPreviewObjList.contains(learningItem)) {
                                    teacherPreviewObjList.add(learningItem);
                                    teacherPreviewQuizIdList.add(teacherPreviewArrayList.get(i).getLessonId());
                                }
                                ArrayList<UserQuiz> userQuizList;
                                if (teacher_preview_map_data.containsKey(learningItem)) {
                                    userQuizList = teacher_preview_map_data.get(learningItem);
                                    userQuizList.add(quiz);
                                } else {
                                    userQuizList = new ArrayList<>();
                                    userQuizList.add(quiz);
                                }
                                teacher_preview_map_data.put(learningItem, userQuizList);
                            } else {
                                teacherPreviewObjList.add(quiz);
                                teacherPreviewQuizIdList.add(teacherPreviewArrayList.get(i).getLessonId());
                            }
                        }
                    }
                }
            }

            //口语
            for (int j = 0; j < teacherPreviewSpeakingLesson.size(); j++) {
                if (teacherPreviewArrayList.get(i).getLessonId().equals(teacherPreviewSpeakingLesson.get(j).getId())) {
                    for (SpeakQuizBase quizBase : teacherPreviewSpeakingLesson.get(j).getQuizzesList()) {
                        if (teacherPreviewArrayList.get(i).getText().equals(quizBase.getQuiz().getText())) {
                            teacherPreviewObjList.add(quizBase);
                            teacherPreviewQuizIdList.add(teacherPreviewArrayList.get(i).getLessonId());
                        }
                    }
                }
            }
        }


        // The count includes items left from any earlier build, since nothing is cleared in this
        // method.
        quiz_learning_end.setText(String.valueOf(teacherPreviewObjList.size()));
        if (teacherPreviewObjList.size() > 1) {
            isShowSelectQuiz = true;
        }
        quiz_framework_progress_bar.setMax(teacherPreviewObjList.size());

        try {
            position = -1;
            quiz_learning_start.setText(Integer.valueOf(position + 1) + "1");
        } catch (Exception e) {
            e.printStackTrace();
            position = -1;
            quiz_learning_start.setText("1");
        }

        drawerRecyclerViewAdapter.setCurrentPosition(position + 1);
        drawerRecyclerViewAdapter.setQuizListLength(teacherPreviewObjList.size());
        drawerRecyclerViewAdapter.notifyDataSetChanged();
        quiz_framework_progress_bar.incrementProgressBy(position + 1);

        // Hidden only after the adapter is updated, then the first preview quiz opens.
        getLoadingDialog().hide();
        doNextTeacherPreviewQuiz();
    }
}
