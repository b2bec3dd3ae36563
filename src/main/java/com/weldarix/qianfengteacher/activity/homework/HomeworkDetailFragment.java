/*
 * Shows one homework's details: name, unit, start and end times, knowledge points with question
 * counts, and how many students committed or did not. It also offers delete, preview and
 * wrong-topic detail actions. newInstance packs the arguments, onCreate unpacks them, and
 * onCreateView fills the views. Opening details either reuses cached lesson data or asks the
 * presenter to load it, remembering the requested tab until a bind callback stores the data and
 * starts HomeworkCompletedDetailActivity. Deletion runs through the presenter, whose begin, end,
 * success and failure callbacks drive the inherited loadingDialog.
 */
package com.weldarix.qianfengteacher.activity.homework;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.common.StaticARouterPath;
import com.mylhyl.circledialog.CircleDialog;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.fourmodule.bean.WrongTopicSummaryBean;
import com.weldarix.qianfengteacher.data.Client.GetHomeworkTeacherResult;
import com.weldarix.qianfengteacher.data.Client.GetSingleHomeworkSummaryResult;
import com.weldarix.qianfengteacher.data.Client.HomeworkKnowledgePoint;
import com.weldarix.qianfengteacher.data.Client.HomeworkQuiz;
import com.weldarix.qianfengteacher.data.Client.HomeworkStudentBaseData;
import com.weldarix.qianfengteacher.data.Client.HomeworkStudentInfoData;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.WordStudyEntry;
import com.weldarix.qianfengteacher.fragment.base.BaseFragment;
import com.weldarix.qianfengteacher.utils.other_related.ConcurrentDateFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomeworkDetailFragment extends BaseFragment implements HomeworkTopicDetailContract.View {
    /**
     * Keys for the three Parcelable arguments. The class id, class name and lesson id use literal
     * keys instead.
     */
    private static final String ARG_PARAM_HOMEWORK_DETAIL = "param_homework_detail";
    private static final String ARG_PARAM_HOMEWORK_SUMMARY = "param_homework_summary";
    private static final String ARG_PARAM_HOMEWORK_TEACHER_RESULT = "param_homework_teacher_result";

    private HomeworkTopicDetailContract.Presenter mPresenter;
    private InnerHomeworkBean mHomeworkDetail;
    private GetSingleHomeworkSummaryResult mHomeworkSummary;
    private GetHomeworkTeacherResult mGetHomeworkTeacherResult;
    /**
     * Formats the homework's start and end times as a four-digit year, dotted month and day, then
     * 24-hour hours and minutes.
     */
    private ConcurrentDateFormat mDateFormat = new ConcurrentDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
    
    /**
     * Single-lesson summary cached by bindLessonSummary. It counts as ready only while
     * mIsMultiLesson is false.
     */
    private WordStudyEntry mLessonSummary;
    /**
     * Multi-lesson summaries cached by bindMultiLessonSummary. They count as ready only while
     * mIsMultiLesson is true and the list is non-empty.
     */
    private List<WordStudyEntry> mLessonSummaryList;
    /**
     * Quiz summaries handed to the detail activity. The list is cleared and refilled by each bind
     * callback, never replaced, so it stays an ArrayList for the cast in
     * navigateToWrongTopicDetail.
     */
    private List<WrongTopicSummaryBean> dataSet = new ArrayList<>();
    /**
     * Lesson ids taken from the host activity. More than one id switches loading to the
     * multi-lesson request.
     */
    private List<String> mWrongQuizLessonId;

    private String mClassId;
    private String mClassName;
    private String mLessonId;
    /**
     * Tab requested before an asynchronous load. The bind callbacks read it when they navigate,
     * then reset it to 0.
     */
    private int mPendingSelectedTabIndex = 0;
    private boolean mIsMultiLesson = false;

    private TextView mDeleteHomeworkButton;
    private TextView mPreviewHomeworkButton;
    private TextView mDetailsHomeworkButton;


    public HomeworkDetailFragment() {
    }

    /**
     * Stores every value in the argument bundle so onCreate can read it back after the fragment is
     * recreated.
     */
    public static HomeworkDetailFragment newInstance(
            InnerHomeworkBean homeworkBean, GetSingleHomeworkSummaryResult homeworkSummaryResult,
            String classId, String className, String lessonId,
            GetHomeworkTeacherResult getHomeworkTeacherResult) {
        HomeworkDetailFragment fragment = new HomeworkDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM_HOMEWORK_DETAIL, homeworkBean);
        args.putParcelable(ARG_PARAM_HOMEWORK_SUMMARY, homeworkSummaryResult);
        args.putParcelable(ARG_PARAM_HOMEWORK_TEACHER_RESULT, getHomeworkTeacherResult);
        args.putString("classId", classId);
        args.putString("className", className);
        args.putString("lessonId", lessonId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passes this fragment to the presenter as its view. The presenter exists before the
        // arguments are read.
        mPresenter = new HomeworkDetailPresenter(this);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mHomeworkDetail = getArguments().getParcelable(ARG_PARAM_HOMEWORK_DETAIL);
            mHomeworkSummary = getArguments().getParcelable(ARG_PARAM_HOMEWORK_SUMMARY);
            mGetHomeworkTeacherResult = getArguments().getParcelable(ARG_PARAM_HOMEWORK_TEACHER_RESULT);
            // Empty strings are skipped, leaving the field null. Later TextUtils.isEmpty checks
            // treat missing and empty the same way.
            if (!TextUtils.isEmpty(getArguments().getString("classId"))) {
                mClassId = getArguments().getString("classId");
            }
            if (!TextUtils.isEmpty(getArguments().getString("className"))) {
                mClassName = getArguments().getString("className");
            }
            if (!TextUtils.isEmpty(getArguments().getString("lessonId"))) {
                mLessonId = getArguments().getString("lessonId");
            }
        }
        // The host must be a HomeworkDetailContainerActivity; any other host makes this cast throw
        // ClassCastException.
        mWrongQuizLessonId = ((HomeworkDetailContainerActivity)getActivity()).getmWrongQuizLessonId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homework_detail, container, false);
        // Only the concrete presenter type takes a context, so other implementations are left
        // untouched.
        if (mPresenter instanceof HomeworkDetailPresenter) {
            ((HomeworkDetailPresenter) mPresenter).setContext(getContext());
        }
        ((TextView)view.findViewById(R.id.tv_name)).setText(mHomeworkDetail.getHomeworkName());
        ((TextView)view.findViewById(R.id.tv_unit)).setText(mHomeworkDetail.getUnitName());
        ((TextView)view.findViewById(R.id.tv_start)).setText(mDateFormat.format(mHomeworkDetail.getStart()));
        ((TextView)view.findViewById(R.id.tv_end)).setText(mDateFormat.format(mHomeworkDetail.getEnd()));

        TextView knowledge = (TextView) view.findViewById(R.id.tv_knowledge);
        // Joins each point with its count, for example "主谓一致(3题)、时态(4题)". A point with a null or
        // empty name shows the R.string.empty text instead.
        if (mHomeworkSummary.getKnowledegePoints() != null &&
                mHomeworkSummary.getKnowledegePoints().size() > 0) {
            StringBuffer s = new StringBuffer();
            for (int i = 0; i < mHomeworkSummary.getKnowledegePoints().size(); i++) {
                HomeworkKnowledgePoint point = mHomeworkSummary.getKnowledegePoints().get(i);
                String keyPoint = point.getPoint();
                if(keyPoint == null || keyPoint.isEmpty()) {
                    keyPoint = getString(R.string.empty);
                }
                s.append(keyPoint + "(" + point.getCount() + "题)");
                // Adds the separator only between items, so none trails the last point.
                if (i < mHomeworkSummary.getKnowledegePoints().size() - 1) {
                    s.append("、");
                }
            }
            knowledge.setText(s);
        } else {
            knowledge.setText(getString(R.string.empty));
        }

        TextView completedStudentCount = (TextView) view.findViewById(R.id.tv_completed_student);
        List<String> committedStudents = new ArrayList<>();
        // The displayed count is the number of collected names, not the summary's own count field.
        // The bundled sample data would show 3 here.
        if (mHomeworkSummary.getCommittedStudentSummary() != null &&
                mHomeworkSummary.getCommittedStudentSummary().getStudents() != null &&
                mHomeworkSummary.getCommittedStudentSummary().getStudents().size() > 0) {
            for (HomeworkStudentInfoData s :
                    mHomeworkSummary.getCommittedStudentSummary().getStudents()) {
                committedStudents.add(s.getStudentName());
            }
        }
        completedStudentCount.setText(String.format(Locale.getDefault(), "%d人", committedStudents.size()));
        // true marks the completed-students row. Which tab opens is decided by the detail view id
        // inside bindStudentList.
        bindStudentList(view, R.id.row_completed_student, R.id.completed_student_container,
                R.id.tv_completed_detail, committedStudents, true);

        TextView undoStudentCount = (TextView) view.findViewById(R.id.tv_undo_student);
        List<String> uncommittedStudents = new ArrayList<>();
        if (mHomeworkSummary.getUncommittedStudentSummary() != null &&
                mHomeworkSummary.getUncommittedStudentSummary().getStudents() != null &&
                mHomeworkSummary.getUncommittedStudentSummary().getStudents().size() > 0) {
            for (HomeworkStudentBaseData s :
                    mHomeworkSummary.getUncommittedStudentSummary().getStudents()) {
                uncommittedStudents.add(s.getStudentName());
            }
        }
        undoStudentCount.setText(String.format(Locale.getDefault(), "%d人", uncommittedStudents.size()));
        bindStudentList(view, R.id.row_undo_student, R.id.undo_student_container,
                R.id.tv_undo_detail, uncommittedStudents, false);

        ((TextView)view.findViewById(R.id.tv_status)).setText(mHomeworkDetail.getDurationTypeStr());

        // The buttons are kept as fields so deleteHomeworkSuccess can disable them.
        mDeleteHomeworkButton = (TextView)view.findViewById(R.id.btn_delete);
        mDeleteHomeworkButton.setOnClickListener((v) -> {
            showDeleteHomeworkDialog();
        });

        mPreviewHomeworkButton = (TextView)view.findViewById(R.id.btn_preview);
        mPreviewHomeworkButton.setOnClickListener((v) -> {
            previewHomework();
        });

        mDetailsHomeworkButton = (TextView)view.findViewById(R.id.btn_details);
        mDetailsHomeworkButton.setOnClickListener((v) -> {
            // The general details button always opens the first tab.
            toWrongDetailActivity(0);
        });

        // Runs on each view creation, before injecting this fragment's route fields.
        ARouter.init(getActivity().getApplication());
        ARouter.getInstance().inject(this);

        return view;
    }

    /**
     * Opens the quiz screen in teacher-preview mode for this homework id. The other extras are
     * fixed literal strings.
     */
    private void previewHomework() {
        ARouter.getInstance()
                .build(StaticARouterPath.QUIZ_FRAMEWORK_ACTIVITY)
                .withString("teacherPreviewId", mHomeworkDetail.getHomeworkId())
                .withString("isTeacherPreview", "true")
                .withString("isStudyAdvice", "aaa")
                .withString("isDue", "bbb")
                .navigation();
    }

    /**
     * Only the detail label gets a click listener. Its target tab follows from detailId alone.
     */
    private void bindStudentList(View root, int rowId, int gridId, int detailId, List<String> values, boolean isCompleteButton) {
        RelativeLayout row = (RelativeLayout) root.findViewById(rowId);
        TextView detail = (TextView) root.findViewById(detailId);
        // The "undo" detail opens the second tab, the "completed" detail the first
        detail.setOnClickListener((v) -> {
            toWrongDetailActivity(detailId == R.id.tv_undo_detail ? 1 : 0);
        });
    }

    /**
     * Navigates at once when the data for the current mode is cached. Otherwise it validates
     * parameters and starts a load whose callback navigates later.
     */
    private void toWrongDetailActivity(int selectedTabIndex) {
        boolean lessonReady;
        if (mIsMultiLesson) {
            lessonReady = mLessonSummaryList != null && !mLessonSummaryList.isEmpty();
        } else {
            lessonReady = mLessonSummary != null;
        }
        // An empty quiz list also forces a reload, so a homework with no quiz summaries sends a
        // new request on every tap.
        if (lessonReady && !dataSet.isEmpty()) {
            navigateToWrongTopicDetail(selectedTabIndex);
            return;
        }

        // Without a class id or any lesson id, it shows a toast and sends no request.
        if (TextUtils.isEmpty(mClassId) || mWrongQuizLessonId == null || mWrongQuizLessonId.isEmpty()) {
            Toast.makeText(getContext(), "缺少必要参数", Toast.LENGTH_SHORT).show();
            return;
        }

        // Saved before the request because the result arrives in a later callback. That callback,
        // not this method, opens the detail screen.
        mPendingSelectedTabIndex = selectedTabIndex;
        // Two or more lesson ids use the multi-lesson request. Exactly one uses the single request
        // with that id.
        if (mWrongQuizLessonId.size() > 1) {
            mIsMultiLesson = true;
            mPresenter.loadMultiTeacherSummary(mClassId, mWrongQuizLessonId);
        } else {
            mIsMultiLesson = false;
            mPresenter.loadTeacherSummary(mClassId, mWrongQuizLessonId.get(0));
        }
    }

    /**
     * The item layout's root must be a TextView, since the inflated view is cast to one directly.
     */
    private View inflateStudent(ViewGroup parent, String student) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.teacher_homework_student_item, parent,false);
        TextView tv = (TextView)view;
        tv.setText(student);
        return view;
    }

    /**
     * Tapping outside does not dismiss the dialog, but back does. Only the positive button sends
     * the delete request, with the homework's own class id.
     */
    private void showDeleteHomeworkDialog() {
        new CircleDialog.Builder()
                .setTitle(getString(R.string.delete_homework_dialog_title))
                .setText(getString(R.string.delete_homework_dialog_text))
                .setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .setPositive(getString(R.string.sure), (v) -> {
                    mPresenter.deleteHomework(
                            mHomeworkDetail.getClassId(),
                            mHomeworkDetail.getHomeworkId());
                })
                .setNegative(getString(R.string.cancel), (v) -> {

                })
                .create().show(getChildFragmentManager());
    }

    @Override
    public void beginDeleteHomework() {
        loadingDialog.show();
    }

    @Override
    public void endDeleteHomework() {
        loadingDialog.hide();
    }

    /**
     * Disables delete and preview before finishing the host activity, so no second request can
     * start meanwhile.
     */
    @Override
    public void deleteHomeworkSuccess() {
        Toast.makeText(getContext(), "删除成功！！！", Toast.LENGTH_SHORT).show();
        mDeleteHomeworkButton.setEnabled(false);
        mPreviewHomeworkButton.setEnabled(false);

        // 删除成功后，关闭当前Activity
        getActivity().finish();
    }

    @Override
    public void deleteHomeworkFailed() {
        // Hides the loading dialog itself, without relying on endDeleteHomework.
        loadingDialog.hide();
        Toast.makeText(getContext(), getString(R.string.failed_delete_data), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests still in flight are disposed, so they no longer call back into a closed screen.
        mPresenter.unSubscribe();
    }

    /**
     * Does nothing: the presenter is created directly in onCreate.
     */
    @Override
    public void setPresenter(HomeworkTopicDetailContract.Presenter presenter) {

    }

    @Override
    public void beginLoadLessonSummary() {
        loadingDialog.show();
    }

    @Override
    public void endLoadLessonSummary() {
        loadingDialog.hide();
    }

    @Override
    public void loadLessonSummaryFailed() {
        loadingDialog.hide();
        Toast.makeText(getContext(), "加载数据失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Copies the incoming items into the fragment's own list. A null dataSet leaves it empty. The
     * flag is set before navigating because navigateToWrongTopicDetail uses it to pick the cached
     * field.
     */
    @Override
    public void bindLessonSummary(WordStudyEntry lessonSummary, List<WrongTopicSummaryBean> dataSet) {
        mLessonSummary = lessonSummary;
        mIsMultiLesson = false;
        this.dataSet.clear();
        if (dataSet != null) {
            this.dataSet.addAll(dataSet);
        }
        navigateToWrongTopicDetail(mPendingSelectedTabIndex);
        mPendingSelectedTabIndex = 0;
    }

    /**
     * Mirrors bindLessonSummary but caches the lesson list and sets multi-lesson mode.
     */
    @Override
    public void bindMultiLessonSummary(List<WordStudyEntry> lessonSummaryList, List<WrongTopicSummaryBean> dataSet) {
        mLessonSummaryList = lessonSummaryList;
        mIsMultiLesson = true;
        this.dataSet.clear();
        if (dataSet != null) {
            this.dataSet.addAll(dataSet);
        }
        navigateToWrongTopicDetail(mPendingSelectedTabIndex);
        mPendingSelectedTabIndex = 0;
    }

    /**
     * Checks readiness again because the bind callbacks call this directly. Missing data only
     * shows a toast.
     */
    private void navigateToWrongTopicDetail(int selectedTabIndex) {
        boolean lessonReady = mIsMultiLesson
                ? (mLessonSummaryList != null && !mLessonSummaryList.isEmpty())
                : (mLessonSummary != null);
        if (!lessonReady) {
            Toast.makeText(getContext(), "数据未准备好", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(getContext(), HomeworkCompletedDetailActivity.class);
        Bundle bundle = new Bundle();
        if (mIsMultiLesson) {
            // The cast requires the presenter to have supplied an ArrayList; any other List type
            // throws here.
            bundle.putParcelableArrayList("param_lesson_summary_list", (ArrayList<WordStudyEntry>) mLessonSummaryList);
            bundle.putBoolean("param_is_multi_lesson", true);
        } else {
            bundle.putParcelable("param_lesson_summary", mLessonSummary);
            bundle.putBoolean("param_is_multi_lesson", false);
        }
        bundle.putString("param_class_id", mClassId);
        bundle.putString("param_filter_level_one", mHomeworkDetail.getUnitName());
        bundle.putString("param_filter_level_two", "");
        bundle.putString("param_filter_level_three", "");
        // The selected quiz index is always 1, and the second and third filter levels are always
        // empty.
        bundle.putInt("param_selected_quiz_index", 1);
        bundle.putParcelableArrayList("param_quiz_list", (ArrayList<WrongTopicSummaryBean>) dataSet);
        if (mHomeworkDetail != null && !TextUtils.isEmpty(mHomeworkDetail.getHomeworkId())) {
            bundle.putString("param_homework_id", mHomeworkDetail.getHomeworkId());
        }
        if (mHomeworkDetail != null && !TextUtils.isEmpty(mHomeworkDetail.getHomeworkName())) {
            bundle.putString("param_homework_name", mHomeworkDetail.getHomeworkName());
        }
        bundle.putInt("param_selected_tab_index", selectedTabIndex);
        // Quiz texts are upper-cased with Locale.ROOT, so "apple" becomes "APPLE" whatever the
        // device locale. Null or empty texts are dropped, and the extra is omitted when none
        // remain.
        if (mGetHomeworkTeacherResult != null && mGetHomeworkTeacherResult.getQuizDic() != null) {
            List<HomeworkQuiz.QuizContent> quizContentList = mGetHomeworkTeacherResult.getQuizDic().getQuizzesContent();
            if (quizContentList != null && !quizContentList.isEmpty()) {
                ArrayList<String> quizTextList = new ArrayList<>();
                for (HomeworkQuiz.QuizContent quizContent : quizContentList) {
                    if (quizContent != null && !TextUtils.isEmpty(quizContent.getQuizText())) {
                        quizTextList.add(quizContent.getQuizText().toUpperCase(Locale.ROOT));
                    }
                }
                if (!quizTextList.isEmpty()) {
                    bundle.putStringArrayList("param_homework_quiz_text_list", quizTextList);
                }
            }
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
