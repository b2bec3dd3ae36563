/*
 * Fragment that shows, for one quiz, either the students who have not done it or the students'
 * answers, choosing the list adapter by quiz type. newInstance packs a type code, a student list
 * and an empty-state text into arguments, and onCreate unpacks them, with code -1 meaning the
 * not-done list. onCreateView builds the RecyclerView and then either attaches an adapter or shows
 * the empty layout. Adapters that play audio receive a listener taken from the host context or the
 * parent fragment. Two helpers prune StudentQuizSummary entries in place, one keeping only wrong
 * answers and the other only low scores.
 */
package com.weldarix.qianfengteacher.activity.fourmodule;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.quiz.QuizHelper;
import com.weldarix.qianfengteacher.data.Client.GetQuizSummaryResult;
import com.weldarix.qianfengteacher.data.Client.QuizType;
import com.weldarix.qianfengteacher.data.Client.Student;
import com.weldarix.qianfengteacher.data.Client.StudentQuizSummary;
import com.weldarix.qianfengteacher.data.Client.WrongTopicUndoStudent;
import com.weldarix.qianfengteacher.fragment.base.BaseFragment;
import com.weldarix.qianfengteacher.widget.AudioPlayerButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link WrongTopicStudentAnswerFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WrongTopicStudentAnswerFragment extends BaseFragment {


    private static final String ARG_PARAM_QUIZ_TYPE = "param_quiz_type";
    private static final String ARG_PARAM_STUDENT = "param_student_list";
    private static final String ARG_PARAM_BLANK_STRING = "param_blank_string";

    /**
     * Stays null in not-done mode, where no type-based adapter is chosen.
     */
    private QuizType mQuizType;

    private View root;
    private boolean mIsUndoStudent;

    private RecyclerView mRecyclerView;
    /**
     * Starts as an empty list so that isEmptyStudent sees size 0, not null, when no list was
     * passed.
     */
    private List<GetQuizSummaryResult> mWrongStudents = new ArrayList<>();
    private List<WrongTopicUndoStudent> mUndoStudents = new ArrayList<>();

    /**
     * Text placed in the empty layout.
     */
    private String mBlankStr;;  //为空时显示的文字

    public WrongTopicStudentAnswerFragment() {
        // Required empty public constructor
    }


    /**
     * quizType is -1 for students who have not done the quiz, otherwise a QuizType ordinal.
     * students must be an ArrayList of Parcelables: WrongTopicUndoStudent for -1,
     * GetQuizSummaryResult otherwise, to match what onCreate reads back.
     */
    public static WrongTopicStudentAnswerFragment newInstance(int quizType, List<?> students, String blankStr) {
        WrongTopicStudentAnswerFragment fragment = new WrongTopicStudentAnswerFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_QUIZ_TYPE, quizType);
        args.putParcelableArrayList(ARG_PARAM_STUDENT, (ArrayList<? extends Parcelable>) students);
        args.putString(ARG_PARAM_BLANK_STRING, blankStr);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getInt returns 0 for a missing key, so an absent type is read as ordinal 0.
            int quizTypeNum = getArguments().getInt(ARG_PARAM_QUIZ_TYPE);
            if (quizTypeNum == -1) {  //未完成
                mIsUndoStudent = true;
                mQuizType = null;
                ArrayList<WrongTopicUndoStudent> students = getArguments().getParcelableArrayList(ARG_PARAM_STUDENT);
                if (students != null) {
                    mUndoStudents = students;
                }
            } else {
                // The code is a QuizType ordinal. A value outside the enum's range throws
                // ArrayIndexOutOfBoundsException.
                mQuizType = QuizType.values()[quizTypeNum];
                ArrayList<GetQuizSummaryResult> students = getArguments().getParcelableArrayList(ARG_PARAM_STUDENT);
                // A null list keeps the empty default.
                if (students != null) {
                    mWrongStudents = students;
                }
            }
            mBlankStr = getArguments().getString(ARG_PARAM_BLANK_STRING);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_wrong_topic_student_answer, container, false);
        mRecyclerView = root.findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Not-done mode attaches the undo adapter only when there is at least one student, and
        // otherwise shows the empty layout.
        if (mIsUndoStudent) {
            if (mUndoStudents != null && mUndoStudents.size() > 0) {
                mStudentUndoAdapter = new WrongTopicStudentUndoAdapter(getContext(), mUndoStudents);
                mRecyclerView.setAdapter(mStudentUndoAdapter);
            } else {
                showEmptyLayout(root);
            }
        } else {
            bindStudentAnswerList();
        }
        return root;
    }

    /**
     * Reads mRecyclerView, so it can only run after onCreateView has assigned it. It shows the
     * empty block with mBlankStr and hides the list.
     */
    private void showEmptyLayout(View root) {
        root.findViewById(R.id.ll_empty).setVisibility(View.VISIBLE);
        TextView emptyTv = root.findViewById(R.id.tv_empty);
        emptyTv.setText(mBlankStr);
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Only one of these adapters is set on each view creation, chosen by mode and quiz type.
     */
    private WrongTopicStudentUndoAdapter mStudentUndoAdapter;
    private WrongTopicStudentAdapter mStudentListAdapter;
    private WrongTopicStudentScoreAdapter mStudentScoreAdapter;
    private WrongTopicStudentMultiOptionAnswerAdapter mStudentMultiOptionAdapter;
    private WrongTopicStudentMultiReadingAudioAdapter mStudentMultiReadingAudioAdapter;
    private WrongTopicStudentMultiScoreAnswerAdapter mStudentMultiScoreAdapter;

    private void bindStudentAnswerList() {
        // The context is checked first and then the parent fragment. This runs before the empty
        // check, so a host without the listener throws even when there are no students.
        AudioPlayerButton.AudioPlayListener audioPlayListener;
        if (getContext() instanceof AudioPlayerButton.AudioPlayListener) {
            audioPlayListener = (AudioPlayerButton.AudioPlayListener) getContext();
        } else {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof AudioPlayerButton.AudioPlayListener) {
                audioPlayListener = (AudioPlayerButton.AudioPlayListener) parentFragment;
            } else {
                throw new RuntimeException(getContext().toString()
                        + "or parent fragment of WrongTopicStudentAnswerFragment must implement AudioPlayerButton.AudioPlayListener");
            }
        }

        // This early return also keeps the switch from receiving a null mQuizType. With no
        // arguments the lists stay empty, the size sums to 0 and the empty layout is shown first.
        if (isEmptyStudent()) {
            showEmptyLayout(root);
            return;
        }
        // Quiz types with no case here leave the list without an adapter and without the empty
        // layout.
        switch (mQuizType) {
            case ChooseChByEn:  //中文、幅图对应英文
            case ChooseWordByImgText:  //单词、幅图、文字拼写
            case ChooseImgByText: //幅图对应中文
            case ChooseWordByImg: //幅图对应单词
            case ChooseImgByImg:  //一幅图对应4幅图
            case ChooseImgByListeningImg: //听音选图(加幅图提示)
            case ChooseWordByListeningImg: //听音选词 4张图
            case ChooseWordByListening: //听音选词 4个单词
            case ChooseImgByListening:  //听音选图 (普通)
                if (isEmptyStudent()) {
                    showEmptyLayout(root);
                    return;
                }
                // Single-question types render only the first summary.
                mStudentListAdapter = new WrongTopicStudentAdapter(getContext(), mWrongStudents.get(0));
                mRecyclerView.setAdapter(mStudentListAdapter);
                break;
            case MatchingLine: //选词匹配
            case MatchingPhrase: //填空题
            case CommonSort:  //常规排序
            case SpecialSort: //音标排序
                if (isEmptyStudent()) {
                    showEmptyLayout(root);
                    return;
                }
                mStudentListAdapter = new WrongTopicStudentAdapter(getContext(), mWrongStudents.get(0));
                mRecyclerView.setAdapter(mStudentListAdapter);
                break;
            case Scenario: //普通分数模拟情景
                if (isEmptyStudent()) {
                    showEmptyLayout(root);
                    return;
                }
                mStudentScoreAdapter = new WrongTopicStudentScoreAdapter(getContext(), mWrongStudents.get(0), audioPlayListener);
                mRecyclerView.setAdapter(mStudentScoreAdapter);
                break;
            case Reading:  //听音看文本  句子
            case ChooseImgByListeningR: //听音选图(阅读理解)
                if (isEmptyStudent()) {
                    showEmptyLayout(root);
                    return;
                }
                // Multi-question adapters receive the whole list, one summary per sub-question.
                mStudentMultiReadingAudioAdapter = new WrongTopicStudentMultiReadingAudioAdapter(getContext(), mWrongStudents, audioPlayListener);
                mRecyclerView.setAdapter(mStudentMultiReadingAudioAdapter);
                break;
            case ReadAfterMe: //音频、跟读(文本选项)
            case ReadAfterMeImg: //音频、跟读(图片选项)
            case ScenarioQuiz:  //选词 填空（情景对话）
            case ScenarioAnswer: //话语匹配（情景对话）
                if (isEmptyStudent()) {
                    showEmptyLayout(root);
                    return;
                }
                mStudentMultiScoreAdapter = new WrongTopicStudentMultiScoreAnswerAdapter(getContext(), mWrongStudents, audioPlayListener);
                mRecyclerView.setAdapter(mStudentMultiScoreAdapter);
                break;
            // Relies on the empty check at the top of this method.
            case LongScenario:
                mStudentMultiOptionAdapter = new WrongTopicStudentMultiOptionAnswerAdapter(getContext(), mWrongStudents);
                mRecyclerView.setAdapter(mStudentMultiOptionAdapter);
                break;
        }
    }

    /**
     * Adds up the student counts across all summaries and skips null lists. Example: summaries
     * holding 0 and 3 students total 3, so the list is not empty.
     */
    private boolean isEmptyStudent() {
        int size = 0;
        for (GetQuizSummaryResult item : mWrongStudents) {
            if (item.getStudentResult() != null) {
                size += item.getStudentResult().size();
            }
        }
        return size == 0;
    }

    /**
     * 构建学生列表
     */
    private void validateStudentAnswerByWrong(List<GetQuizSummaryResult> summaries) {
        for (GetQuizSummaryResult result : summaries) {
            // Removing through the iterator changes the list in place without a
            // ConcurrentModificationException.
            for (Iterator<StudentQuizSummary> iterator = result.getStudentResult().iterator(); iterator.hasNext(); ) {
                StudentQuizSummary item = iterator.next();
                boolean isWrongAnswer = false;
                // An empty option counts as wrong, so the entry is kept.
                if (TextUtils.isEmpty(item.getStudentAnswerInfo().getStudentOption())) {
                    isWrongAnswer = true;
                } else {
                    // For quiz types with no case here isWrongAnswer stays false, so the entry is
                    // removed.
                    switch (mQuizType) {
                        case ChooseChByEn:  //中文、幅图对应英文
                        case ChooseWordByImgText:  //单词、幅图、文字拼写
                        case ChooseImgByText: //幅图对应中文
                        case ChooseWordByImg: //幅图对应单词
                        case ChooseImgByImg:  //一幅图对应4幅图
                        case ChooseWordByListeningImg: //听音选词 4张图
                        case ChooseWordByListening: //听音选词 4个单词
                        case ChooseImgByListening:  //听音选图 (普通)
                        case ChooseImgByListeningImg: //听音选图(加幅图提示)
                            isWrongAnswer = QuizHelper.isWrongAnswer(result.getQuizInfo().getAnswer(), item.getStudentAnswerInfo().getStudentOption());
                            break;
                        case MatchingLine: //选词匹配
                        case CommonSort:  //常规排序
                        case SpecialSort: //音标排序
                            isWrongAnswer = QuizHelper.isWrongAnswer(result.getQuizInfo().getAnswers(), item.getStudentAnswerInfo().getStudentOption());
                            break;
                        case MatchingPhrase: //填空题
                            String standard = result.getQuizInfo().getOption()[0].getText().toUpperCase(Locale.ROOT);
                            String stu = item.getStudentAnswerInfo().getStudentOption().toUpperCase(Locale.ROOT);
                            isWrongAnswer = QuizHelper.isWrongAnswer(standard, stu);
                            break;
                    }
                }
                // Only wrong answers survive, and the summaries passed in are modified directly.
                if (!isWrongAnswer) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 构建有低分成绩的学生列表
     */
    private void validateStudentAnswerByLowScore(List<GetQuizSummaryResult> summaries) {
        // An empty list leaves nothing to filter.
        if (summaries.isEmpty()) {
            return;
        }

        // Student i is indexed in every summary. So all summaries must list the same students in
        // the same order, with at least as many entries as the first.
        if (summaries.size() > 1) { //多选项题目
            GetQuizSummaryResult temp = summaries.get(0);
            //遍历学生答题信息
            for (int i = 0; i < temp.getStudentResult().size(); i++) {
                // lowScoreCount runs across summaries for one student. Once a low score is seen,
                // that student's entries in every summary are flagged.
                int lowScoreCount = 0;
                for (int j = 0; j < summaries.size(); j++) {
                    // Example: with three summaries, if student 0 is low only in summary 2, the
                    // count becomes 1 and the student is flagged in all three.
                    if (QuizHelper.isLowScoreAnswer(summaries.get(j).getStudentResult().get(i).getStudentAnswerInfo().getLastScore())) {
                        lowScoreCount++;
                    }
                }
                if (lowScoreCount > 0) {
                    for (int j = 0; j < summaries.size(); j++) {
                        // The flag lives on the Student object and is never cleared here, so it
                        // stays set for any later pass.
                        summaries.get(j).getStudentResult().get(i).getStudent().setLowScoreStudent(true);
                    }
                }
            }
            // A second pass removes every entry whose student was not flagged.
            for (GetQuizSummaryResult result : summaries) {  //筛选出低分学生
                for (Iterator<StudentQuizSummary> iterator = result.getStudentResult().iterator(); iterator.hasNext(); ) {
                    Student student = iterator.next().getStudent();
                    if (!student.isLowScoreStudent()) {
                        iterator.remove();
                    }
                }
            }
        } else { //单选项题目
            // A single summary is filtered directly by each entry's last score.
            for (Iterator<StudentQuizSummary> iterator = summaries.get(0).getStudentResult().iterator(); iterator.hasNext(); ) {
                StudentQuizSummary item = iterator.next();
                if (!QuizHelper.isLowScoreAnswer(item.getStudentAnswerInfo().getLastScore())) {
                    iterator.remove();
                }
            }
        }
    }
}
