package com.weldarix.qianfengapp.newQuestionModule.activity;

import DradaTix.Service.Client.ChatTurn;
import DradaTix.Service.Client.Lesson;
import DradaTix.Service.Client.PracticeScenarioLesson;
import DradaTix.Service.Client.ScenarioLessonLearningItem;
import DradaTix.Service.Client.SpeakQuizBase;
import DradaTix.Service.Client.UserQuiz;
import DradaTix.Service.Client.VideoSentenceDictionary;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.example.base.annotationPackage.IdReflect;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.adapter.DrawerRecyclerViewAdapter;
import com.weldarix.qianfengapp.entity.bookread.BookReadWordResult;
import com.weldarix.qianfengapp.entity.hearingtrainedmodule.ScenarioLessonUnitInfo;
import com.weldarix.qianfengapp.entity.studyAdvice.GetHomeworkResult;
import com.weldarix.qianfengapp.entity.studyAdvice.SubmitHomeworkResult;
import com.weldarix.qianfengapp.newQuestionModule.fragment.bookReadModule.SentenceReadFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine.HMSentenceReadFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine.HMSituationalAnswerOrQuestionFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.situationalModule.SituationalAnswerOrQuestionFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.situationalModule.SituationalDialogFragment;
import com.weldarix.qianfengapp.presenter.StudyAdvicePresenter;
import com.weldarix.qianfengapp.presenter.bookstoreadmodule.BookReadPresenter;
import com.weldarix.qianfengapp.presenter.hearingtrainedmodule.HearingTrainPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class QuizFrameworkActivity extends BaseActivity implements IBaseView {
    public static String TAG = "quizFrameworkActivity";
    @IdReflect(value = "quiz_drawerLayout")
    DrawerLayout quiz_drawerLayout;
    @IdReflect(value = "pre_quiz_btn")
    Button pre_quiz_btn;
    @IdReflect(value = "next_quiz_btn")
    Button next_quiz_btn;
    @IdReflect(value = "quiz_framework_cancel_button")
    Button quiz_framework_cancel_button;
    @IdReflect(value = "quiz_framework_ok_button")
    Button quiz_framework_ok_button;
    @IdReflect(value = "quiz_framework_redo_btn")
    Button redo_btn;

    Fragment sentenceReadFragment;
    Fragment hmSentenceReadFragment;
    Fragment situationalAnswerFragment;
    Fragment hmSituationalAnswerFragment;
    public Fragment situationalDialogFragment;

    private DrawerRecyclerViewAdapter drawerRecyclerViewAdapter;
    HearingTrainPresenter hearingTrainPresenter;
    BookReadPresenter bookReadPresenter;
    StudyAdvicePresenter studyAdvicePresenter;

    // 模块区分变量
    String lid;                                // 课程或单元id
    int position;
    Object curObj;
    Bundle bundle;
    String unitName;
    String unitNativeName;
    /**
     * 区分口语模块和听力模块
     */
    String isBookRead;

    ArrayList<Object> bookReadObjectArrayList;
    ArrayList<Object> objectArrayList;
    boolean isChatgpt;
    List<SpeakQuizBase> speakQuizBaseGet;
    List<SpeakQuizBase> bookReadQuizList;
    SpeakQuizBase bookReadQuiz;
    List<UserQuiz> userQuizList;
    UserQuiz userQuiz;
    ChatTurn chatTurn;
    String showWrong;
    ArrayList<ScenarioLessonLearningItem> userLearningItemList;
    private HashMap<ScenarioLessonLearningItem, ArrayList<UserQuiz>> map_data = new HashMap<>();

    /**
     * 区分自己练习
     */
    boolean isSelfExerciseModel;

    /**
     * 区分自测
     */
    boolean isSelfTestModel;

    /**
     * 区分老师布置的考试与作业
     */
    boolean isTeacherTestModel;
    /**
     * 用来标记request 发送时的 id 索引
     */
    private AtomicInteger indexOfRequest = new AtomicInteger(0);

    /**
     * 从首页进入的考试 / 作业 区分标记
     */
    String studentId;
    String classId;
    String homeworkId;
    String isStudyAdvice;
    String isSubmit;
    String isDue;
    String isTeacherPreview;
    private List<Object> studyAdviceObjList;

    public static SpannableString searchStrToSpannableString(String targetStr, String[] strings) {
        SpannableString s = new SpannableString(targetStr);
        int preIndex = 0;
        for (int i = 0; i < strings.length; i++) {
            // Each entry is searched from one past the previous match, so repeated words are
            // highlighted in order: in "a cat and a dog" with {"a", "a"}, the first "a" is found
            // at 0, and the second search starts at 1 and finds the "a" inside "cat" at 4. Every
            // entry must occur at or after that point in targetStr, because a result of -1 would
            // become a span start.
            int index = targetStr.indexOf(strings[i], preIndex);
            LoggerHelper.e(TAG, "index:" + index);
            s.setSpan(new ForegroundColorSpan(Color.parseColor("#0FB371")), index, index + strings[i].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            s.setSpan(new StyleSpan(Typeface.BOLD), index, index + strings[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            preIndex = index + 1;
            LoggerHelper.e(TAG, "preIndex:" + preIndex);
        }
        return s;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 下面变量适用 教师预览相关模块
     */
    ArrayList<String> teacherPreviewLidList;     // 所有呈现的单元id列表
    ArrayList<Lesson> teacherPreviewSpeakingLesson; // 按 LID 顺序保存 口语lesson 对象
    ArrayList<PracticeScenarioLesson> teacherPreviewPracticeLesson; // 按 LID 顺序保存 听力lesson 对象
    ArrayList<VideoSentenceDictionary> teacherPreviewVideoDict; // 按 LID 顺序保存 视频句子字典结构 对象
    ArrayList<Object> teacherPreviewObjList;    // 以 UserQuizs为粒度 数据进行保存

    public void requestUnit(int pos) {
        // 以 -s-q 结尾的是听力单元，其余为口语单元
        String targetLid = teacherPreviewLidList.get(pos);
        // Each call builds a new presenter, so the field always holds the one for the latest unit.
        if (targetLid.endsWith("-s-q")) {
            hearingTrainPresenter = new HearingTrainPresenter(getDisposables(), new String[]{"1", targetLid});
            hearingTrainPresenter.attachView(this);
            hearingTrainPresenter.transferData();
        } else {
            bookReadPresenter = new BookReadPresenter(getDisposables(), new String[]{"GET_SPECIFIC_UNIT_BOOK_READ_INFO", targetLid});
            bookReadPresenter.attachView(this);
            bookReadPresenter.transferData();
        }
    }

    @Override
    public void initOnClickListener() {
        next_quiz_btn.setOnClickListener(this);
        quiz_framework_ok_button.setOnClickListener(this);
        quiz_framework_cancel_button.setOnClickListener(this);
        redo_btn.setOnClickListener(this);
        pre_quiz_btn.setOnClickListener(this);
    }

    /**
     * 当老师给学生的布置的作业，作业类型为 0 的情况，用来记录作业总分数
     */
    private int curScore = 0;
    private int newScore = 0;
    private int quizNumber = 0;
    private boolean isRedoHomeworkType0 = false;

    /**
     * 作业的下一题；最后一题时未截止则提交作业，已截止则退出
     */
    public void homeworkNextQuizButton() {
        // The last score is added before leaving the question, so the submitted average also
        // counts the final quiz.
        if (isRedoHomeworkType0) {
            curScore += newScore;
            quizNumber++;
            newScore = 0;
        }
        // While there are more items, move on. On the last item, submit if the homework is not yet
        // due, or leave if it is past due.
        if (position < studyAdviceObjList.size() - 1) {
            doForNextHomeworkQuiz();
        } else {
            // isDue must be non-null. Any value other than "true" or "false" makes the last
            // question do nothing.
            if (isDue.equals("false")) {
                JSONObject jsonObject = new JSONObject();
                try {
                    int finalScore = 0;
                    if (quizNumber > 0) {
                        // Rounds the average up. For example, 250 points over 3 quizzes gives
                        // 83.33, which becomes 84. With no quizzes counted, the score stays 0 and
                        // nothing is divided by zero.
                        finalScore = (int) Math.ceil((double) curScore / quizNumber);
                    }
                    jsonObject.put("request_type", "SUBMIT_HOMEWORK");
                    jsonObject.put("studentId", studentId);
                    jsonObject.put("cid", classId);
                    jsonObject.put("homeworkId", homeworkId);
                    jsonObject.put("frontScore", finalScore);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                studyAdvicePresenter = new StudyAdvicePresenter(getDisposables(), jsonObject);
                studyAdvicePresenter.attachView(this);
                studyAdvicePresenter.transferData();
            } else if (isDue.equals("true")) {
                doLeftArrow();
            }
        }
    }


    @Override
    public void onClick(View v) {
        int buttonID = v.getId();

        if (buttonID == R.id.next_quiz_btn) {
            if (isStudyAdvice.equals("false")) {
                if (isBookRead.equals("false")) {
                    /**
                     * 非语音模块 数据
                     */
                    if (objectArrayList.size() == 0 && userQuizList.size() != 0) {
                        if (position < userQuizList.size() - 1) { //fragment数量
                            doForNextQuiz();
                        } else {
                            doLeftArrow();
                        }
                    } else if (objectArrayList.size() != 0) {
                        if (position < objectArrayList.size() - 1) { //fragment数量
                            doForNextQuiz();
                        } else {
                            doLeftArrow();
                        }
                    } else {
                        if (position < userLearningItemList.size() - 1) { //fragment数量
                            doForNextQuiz();
                        } else {
                            doLeftArrow();
                        }
                    }
                } else {
                    /**
                     * 语音模块 数据
                     */
                    if (bookReadObjectArrayList.size() != 0) {
                        if (position < bookReadObjectArrayList.size() - 1) { //fragment数量
                            doNextBookReadQuiz();
                        } else {
                            doLeftArrow();
                        }
                    } else {
                        if (userLearningItemList.size() != 0 && speakQuizBaseGet.size() == 0) {
                            if (position < userLearningItemList.size() - 1) { //fragment数量
                                doNextBookReadQuiz();
                            } else {
                                doLeftArrow();
                            }
                        } else {
                            if (position < bookReadQuizList.size() - 1) { //fragment数量
                                doNextBookReadQuiz();
                            } else {
                                doLeftArrow();
                            }
                        }
                    }
                }
            } else if (isStudyAdvice.equals("true")) { // 首页进入作业逻辑
                homeworkNextQuizButton();
            } else if (isTeacherPreview != null && isTeacherPreview.equals("true")) {
                if (position < teacherPreviewObjList.size() - 1) {
                    doNextTeacherPreviewQuiz();
                } else {
                    doLeftArrow();
                }
            }
        } else if (buttonID == R.id.quiz_framework_ok_button) { //目录中的Okbutton
            // The adapter position is reduced by one because the following do…Next… call moves
            // forward one step, which lands on the item picked in the drawer.
            position = drawerRecyclerViewAdapter.getCurrentPosition() - 1;
            if (isStudyAdvice.equals("false")) {
                if (isBookRead.equals("false")) {
                    doForNextQuiz();
                } else {
                    doNextBookReadQuiz();
                }
            } else if (isStudyAdvice.equals("true")) {
                // After the due date, the drawer only jumps to the chosen item. Before that,
                // picking from the drawer does not move.
                if (isDue.equals("true")) {
                    // 点击目录筛选的作业item到指定页面
                    doForNextHomeworkQuiz();
                }
            }
            quiz_drawerLayout.closeDrawers();
        } else if (buttonID == R.id.quiz_framework_cancel_button) {
            quiz_drawerLayout.closeDrawers();
            // Puts the drawer selection back on the question being shown, so a cancelled choice
            // does not stay highlighted.
            drawerRecyclerViewAdapter.setCurrentPosition(position);
            drawerRecyclerViewAdapter.notifyDataSetChanged();
        } else if (buttonID == R.id.quiz_framework_redo_btn) {
            if (chatTurn != null) {
                // The dialog fragment is created and shown only if it does not exist yet, so the
                // cast and redo call below have a fragment to work on.
                if (situationalDialogFragment == null && showWrong.equals("false")) {
                    Bundle bundle = new Bundle();
                    situationalDialogFragment = new SituationalDialogFragment();
                    bundle.putParcelable("situationalDialogQuiz", chatTurn);
                    bundle.putString("lid", lid);
                    bundle.putString("isStudyAdvice", isStudyAdvice);
                    bundle.putString("isSubmit", isSubmit);
                    bundle.putString("isDue", isDue);
                    situationalDialogFragment.setArguments(bundle);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.quiz_fragment_layout, situationalDialogFragment);
                    transaction.commit();
                }
                ((SituationalDialogFragment) situationalDialogFragment).redoSituationalDialog();
                setNextBtnLayoutGone();
            } else if (userQuiz != null || bookReadQuiz != null) {
                if (isBookRead.equals("false") &&
                        (this.userQuiz.getQuizType() == 0 || this.userQuiz.getQuizType() == 27 || this.userQuiz.getQuizType() == 100)) {
                    if (this.userQuiz.getQuizType() == 100) {
                        ((HMSentenceReadFragment) hmSentenceReadFragment).redoSentenceRead();
                    } else {
                        ((SentenceReadFragment) sentenceReadFragment).redoSentenceRead();
                    }
                    setNextBtnLayoutGone();
                } else if (isBookRead.equals("true") && (bookReadQuiz.getQuizType() == 0 || bookReadQuiz.getQuizType() == 27 || this.userQuiz.getQuizType() == 100)) {
                    if (this.userQuiz.getQuizType() == 100) {
                        ((HMSentenceReadFragment) hmSentenceReadFragment).redoSentenceRead();
                    } else {
                        ((SentenceReadFragment) sentenceReadFragment).redoSentenceRead();
                    }
                    setNextBtnLayoutGone();
                }
            } else if (isRedoHomeworkType0) {
                if (userQuiz != null && userQuiz.getQuizType() == 100) {
                    ((HMSentenceReadFragment) hmSentenceReadFragment).redoSentenceRead();
                } else {
                    ((SentenceReadFragment) sentenceReadFragment).redoSentenceRead();
                }
                setNextBtnLayoutGone();
            } else if (curObj != null && curObj instanceof ScenarioLessonLearningItem) {
                // The fragment is chosen from the type of the first quiz mapped to this item.
                // Types 114 and 115 use the HM variant. The item must have a non-empty entry in
                // map_data.
                int typeValue = map_data.get((ScenarioLessonLearningItem) curObj).get(0).getQuizType();
                if (typeValue == 114 || typeValue == 115) {
                    ((HMSituationalAnswerOrQuestionFragment) hmSituationalAnswerFragment).redoSituationalAnswerOrQuestion();
                } else {
                    ((SituationalAnswerOrQuestionFragment) situationalAnswerFragment).redoSituationalAnswerOrQuestion();
                }
                setNextBtnLayoutGone();
            }
        } else if (buttonID == R.id.pre_quiz_btn) {
            // Going back is allowed only for past-due homework, teacher preview and the isChatgpt
            // mode. The other modes ignore this button.
            if (isStudyAdvice.equals("true") && isDue.equals("true")) {
                // Minus two because doForNextHomeworkQuiz steps one forward before showing, so the
                // net move is one question back.
                position = position - 2;  // 回到上一题
                doForNextHomeworkQuiz();
                setNextAndPreBtnVisible();
            } else if (isTeacherPreview != null && isTeacherPreview.equals("true")) {
                position = position - 2;  // 回到上一题
                doNextTeacherPreviewQuiz();
                setNextAndPreBtnVisible();
            } else if (isChatgpt) {
                position = position - 2;  // 回到上一题
                doForNextQuiz();
                setNextAndPreBtnVisible();
            }
        }
    }

    @Override
    public void showLoading(String requestId) {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String requestId) {
        // Guards against a missing dialog, since hide may be called without a matching show.
        if (getLoadingDialog() != null) {
            getLoadingDialog().dismiss();
        }
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof BookReadWordResult) { // 口语返回 数据结构处理

            if (isTeacherPreview != null && isTeacherPreview.equals("true")) {
                BookReadWordResult bookReadWordResult = (BookReadWordResult) data;
                teacherPreviewSpeakingLesson.add(bookReadWordResult.getLesson());
                indexOfRequest.incrementAndGet();
                // Units are fetched one at a time, and each response triggers the request for the
                // next lid. This keeps the preview lesson lists in the same order as
                // teacherPreviewLidList. The list is built only after the last response arrives.
                if (indexOfRequest.get() < teacherPreviewLidList.size()) {
                    requestUnit(indexOfRequest.get());
                } else {
                    LoggerHelper.e(TAG, "教师预览功能数据获取完成");
                    initTeacherPreviewQuizList();
                }
            } else {
                BookReadWordResult bookReadWordResult = (BookReadWordResult) data;
                unitName = bookReadWordResult.getLesson().getName();
                unitNativeName = bookReadWordResult.getLesson().getNativeName();
                for (int i = 0; i < bookReadWordResult.getLesson().getQuizzesList().size(); i++) {
                    // Tags each quiz with "<lessonId>-<index>". For example, lesson "L1" gives
                    // "L1-0", "L1-1" and so on, unique within the lesson.
                    bookReadWordResult.getLesson().getQuizzesList().get(i).setKeyString(bookReadWordResult.getLesson().getId() + "-" + String.valueOf(i));
                }
                initBookReadList(bookReadWordResult);
            }

        } else if (data instanceof ScenarioLessonUnitInfo) { // 听力返回 数据结构处理

            ScenarioLessonUnitInfo info = (ScenarioLessonUnitInfo) data;
            if (isTeacherPreview != null && isTeacherPreview.equals("true")) {
                teacherPreviewPracticeLesson.add(info.getLesson());
                teacherPreviewVideoDict.add(info.getSentenceDict());
                indexOfRequest.incrementAndGet();
                if (indexOfRequest.get() < teacherPreviewLidList.size()) {
                    requestUnit(indexOfRequest.get());
                } else {
                    LoggerHelper.e(TAG, "教师预览功能数据获取完成");
                    initTeacherPreviewQuizList();
                }
            } else {
                unitName = info.getLesson().getName();
                unitNativeName = info.getLesson().getNativeName();
                for (int i = 0; i < info.getLesson().getQuizzes().size(); i++) {
                    // Same key scheme as the speaking result: lesson id, a dash, then the quiz
                    // index.
                    info.getLesson().getQuizzes().get(i).setKeyString(info.getLesson().getId() + "-" + String.valueOf(i));
                }
                if (isSelfTestModel) {
                    initInteractiveSelfTestModelQuizList(info);
                } else if (isSelfExerciseModel) {
                    initInteractiveSelfExerciseModelQuizList(info);
                } else {
                    initQuizList(info);
                }
            }
        } else if (data instanceof GetHomeworkResult) {
            GetHomeworkResult getHomeworkResult = (GetHomeworkResult) data;
            LoggerHelper.e(TAG, "辅导建议学生作业数据");
            unitName = getHomeworkResult.getHomeworkName();
            unitNativeName = "";
            if (isTeacherPreview != null && isTeacherPreview.equals("true")) {
                initTeacherPreviewQuizList(getHomeworkResult);
            } else if (isStudyAdvice.equals("true")) {
                if (isTeacherTestModel) {
                    initTeacherAssignedTestModelHomeworkQuizList(getHomeworkResult);
                } else {
                    initHomeworkQuizList(getHomeworkResult);
                }
            }
        } else if (data instanceof SubmitHomeworkResult) {
            // Finishes the activity only if the submit came from the last homework item, and
            // resets the running score first.
            if (position == studyAdviceObjList.size() - 1) {
                curScore = 0;
                ActivitySetUtil.getInstance().finishCurrentActivity();
            }
        }
    }

    @Override
    public void onFailed(String errorMessage) {
        LoggerHelper.e(TAG, errorMessage);
    }
}
