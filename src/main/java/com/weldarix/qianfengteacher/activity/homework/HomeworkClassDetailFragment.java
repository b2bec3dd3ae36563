/*
 * Shows the class-level analysis of one homework from the summary passed in at creation. It counts
 * committed and uncommitted students, takes the highest, lowest and average score of the committed
 * ones, and sorts names into excellent, good and poor bands plus a band for students who did not
 * commit. Each band shows its share of the whole class and a list of names that can be expanded or
 * collapsed. Data moves only from newInstance into the arguments, from onCreate into the fields,
 * and then into the views built in onCreateView. bindStudentList and inflateStudent build each
 * name list and its toggle.
 */
package com.weldarix.qianfengteacher.activity.homework;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.data.Client.GetSingleHomeworkSummaryResult;
import com.weldarix.qianfengteacher.data.Client.HomeworkStudentBaseData;
import com.weldarix.qianfengteacher.data.Client.HomeworkStudentInfoData;
import com.weldarix.qianfengteacher.utils.CalculationUtils;
import com.weldarix.qianfengteacher.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomeworkClassDetailFragment extends Fragment {

    /**
     * Argument keys, shared by newInstance when it writes the arguments and by onCreate when it
     * reads them.
     */
    private static final String ARG_PARAM_HOMEWORK_DETAIL = "param_homework_detail";
    private static final String ARG_PARAM_HOMEWORK_SUMMARY = "param_homework_summary";

    private InnerHomeworkBean mHomeworkDetail;
    private GetSingleHomeworkSummaryResult mHomeworkSummary;

    public HomeworkClassDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Both objects travel in the fragment's argument Bundle, which the framework keeps when it
     * recreates the fragment, so the fragment should be created through this factory.
     */
    public static HomeworkClassDetailFragment newInstance(InnerHomeworkBean homeworkBean,
                                                          GetSingleHomeworkSummaryResult summary) {
        HomeworkClassDetailFragment fragment = new HomeworkClassDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM_HOMEWORK_DETAIL, homeworkBean);
        args.putParcelable(ARG_PARAM_HOMEWORK_SUMMARY, summary);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView reads both fields without a null check, so the arguments from newInstance
        // must be present.
        if (getArguments() != null) {
            mHomeworkDetail = getArguments().getParcelable(ARG_PARAM_HOMEWORK_DETAIL);
            mHomeworkSummary = getArguments().getParcelable(ARG_PARAM_HOMEWORK_SUMMARY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homework_class_detail, container, false);

        ((TextView) view.findViewById(R.id.tv_name)).setText(mHomeworkDetail.getClassName());

        // The class size comes from the two summary count fields, not from the list sizes, and a
        // missing summary counts as 0; for example, 28 committed and 4 uncommitted give 32.
        int classCommittedCount = 0;
        int classUncommittedCount = 0;
        int totalStudentCount = 0;
        if (mHomeworkSummary.getCommittedStudentSummary() != null) {
            classCommittedCount = classCommittedCount + mHomeworkSummary.getCommittedStudentSummary().getCount();
        }
        if (mHomeworkSummary.getUncommittedStudentSummary() != null) {
            classUncommittedCount = classUncommittedCount + mHomeworkSummary.getUncommittedStudentSummary().getCount();
        }
        totalStudentCount = classCommittedCount + classUncommittedCount;
        ((TextView) view.findViewById(R.id.tv_student_count)).setText(String.format(Locale.getDefault(), "%d人", totalStudentCount));

        int classHighScore = 0;
        int classLowScore = 0;
        int classAverageScore = 0;

        List<String> excellentStudentList = new ArrayList<>();
        List<String> betterStudentList = new ArrayList<>();
        List<String> badStudentList = new ArrayList<>();

        int classTotalScore = 0;
        if (mHomeworkSummary.getCommittedStudentSummary() != null &&
                mHomeworkSummary.getCommittedStudentSummary().getStudents() != null &&
                !mHomeworkSummary.getCommittedStudentSummary().getStudents().isEmpty()) {
            for (int i = 0; i < mHomeworkSummary.getCommittedStudentSummary().getStudents().size(); i++) {
                HomeworkStudentInfoData committedStudentData =
                        mHomeworkSummary.getCommittedStudentSummary().getStudents().get(i);
                if (committedStudentData != null) {
                    int studentScore = 0;
                    // fScore is used unless it is empty or exactly "0.0". In that case score is
                    // used unless it is also empty or "0.0", which gives 0. A zero written any
                    // other way, such as "0", is parsed rather than treated as missing.
                    if (TextUtils.isEmpty(committedStudentData.getfScore()) ||
                            committedStudentData.getfScore().equals("0.0")) {
                        if (TextUtils.isEmpty(committedStudentData.getScore()) ||
                                committedStudentData.getScore().equals("0.0")) {
                            studentScore = 0;
                        } else {
                            studentScore = CalculationUtils.stringToIntFloor(committedStudentData.getScore());
                        }
                    } else {
                        studentScore = CalculationUtils.stringToIntFloor(committedStudentData.getfScore());
                    }

                    // 优秀分数在90分及以上，良好是60分至90分，差在60分以内
                    if (studentScore >= 90) {
                        excellentStudentList.add(committedStudentData.getStudentName());
                    } else if (studentScore >= 60 && studentScore < 90) {
                        betterStudentList.add(committedStudentData.getStudentName());
                    } else {
                        badStudentList.add(committedStudentData.getStudentName());
                    }

                    // 修正最高分和最低分
                    if (i == 0) {
                        classHighScore = studentScore;
                        classLowScore = studentScore;
                    }

                    // Once both are seeded from the same value, no score can be both above the
                    // high and below the low, so an else-if is enough.
                    if (studentScore > classHighScore) {
                        classHighScore = studentScore;
                    } else if (studentScore < classLowScore) {
                        classLowScore = studentScore;
                    }

                    // 统计班级总分
                    classTotalScore = classTotalScore + studentScore;
                }
            }

            // 班级平均分
            classAverageScore = classTotalScore / mHomeworkSummary.getCommittedStudentSummary().getCount();
        }

        ((TextView) view.findViewById(R.id.tv_high_score)).setText(String.format(Locale.getDefault(), "%d分", classHighScore));
        ((TextView) view.findViewById(R.id.tv_low_score)).setText(String.format(Locale.getDefault(), "%d分", classLowScore));
        ((TextView) view.findViewById(R.id.tv_avg_score)).setText(String.format(Locale.getDefault(), "%d分", classAverageScore));

        ((TextView) view.findViewById(R.id.tv_excellent)).setText(
                formatStudentPercentage(excellentStudentList.size(), totalStudentCount));

        bindStudentList(view, R.id.row_excellent, R.id.excellent_student_container, R.id.tv_excellent_detail,
                excellentStudentList);

        ((TextView) view.findViewById(R.id.tv_better)).setText(
                formatStudentPercentage(betterStudentList.size(), totalStudentCount));
        bindStudentList(view, R.id.row_better, R.id.better_student_container, R.id.tv_better_detail,
                betterStudentList);

        ((TextView) view.findViewById(R.id.tv_bad)).setText(
                formatStudentPercentage(badStudentList.size(), totalStudentCount));
        bindStudentList(view, R.id.row_bad, R.id.bad_student_container, R.id.tv_bad_detail,
                badStudentList);

        // Lists the names of uncommitted students for the last band; these names take no part in
        // any score figure.
        List<String> unHomeworkStudentList = new ArrayList<>();
        if (mHomeworkSummary.getUncommittedStudentSummary() != null &&
                mHomeworkSummary.getUncommittedStudentSummary().getStudents() != null &&
                !mHomeworkSummary.getUncommittedStudentSummary().getStudents().isEmpty()) {
            for (HomeworkStudentBaseData uncommittedStudentData : mHomeworkSummary.getUncommittedStudentSummary().getStudents()) {
                unHomeworkStudentList.add(uncommittedStudentData.getStudentName());
            }
        }

        ((TextView) view.findViewById(R.id.tv_undo)).setText(
                formatStudentPercentage(unHomeworkStudentList.size(), totalStudentCount));
        bindStudentList(view, R.id.row_undo, R.id.undo_student_container, R.id.tv_undo_detail,
                unHomeworkStudentList);
        return view;
    }

    /**
     * Fills the flow layout with one item per name, or with a single "empty" placeholder item when
     * the list has none. It then wires the text view so that each click flips the layout between
     * VISIBLE and GONE. The label is set to the action the next click will perform: "expand" after
     * hiding and "collapse" after showing.
     */
    private void bindStudentList(View rootView, int rowId, int flowId, int textId, List<String> studentList) {
        RelativeLayout relativeLayout = rootView.findViewById(rowId);
        final TextView tvStudentSwitch = rootView.findViewById(textId);
        final FlowLayout flowLayout = rootView.findViewById(flowId);
        if (studentList.size() > 0) {
            for (String name : studentList) {
                flowLayout.addView(inflateStudent(relativeLayout, name));
            }
        } else {
            flowLayout.addView(inflateStudent(relativeLayout, getString(R.string.empty)));
        }
        tvStudentSwitch.setOnClickListener(view -> {
            int visibility = flowLayout.getVisibility();
            tvStudentSwitch.setText(visibility == View.VISIBLE ?
                    getContext().getString(R.string.expand):getContext().getString(R.string.collapse));
            flowLayout.setVisibility(visibility == View.VISIBLE ?
                    View.GONE:View.VISIBLE);
        });
    }

    /**
     * The row is passed only so the item gets layout params, with attachToRoot set to false, so
     * the caller adds the item itself; the item layout's root must be a TextView for the cast to
     * work.
     */
    private View inflateStudent(ViewGroup rootView, String studentName) {
        View item = LayoutInflater
                .from(getContext()).inflate(R.layout.teacher_homework_student_item, rootView,false);
        ((TextView)item).setText(studentName);
        return item;
    }

    /**
     * Rounds to a whole percent with %.0f; for example, 5 of 32 is 15.625, shown as "16%（5人）". A
     * count of 0 skips the division and shows 0%.
     */
    private String formatStudentPercentage(int studentCount, int totalStudentCount) {
        return String.format("%.0f%%（%d人）", studentCount > 0 ? (float) studentCount / totalStudentCount * 100 : 0.0f,
                studentCount);
    }
}
