/*
 * Shows one homework's students as a list and lets the teacher set a delay time for a student's
 * homework. onCreate turns the parceled homework and summary from newInstance into row beans
 * through HomeworkStudentDetailRepository, builds the adapter, and asks the presenter for the
 * teacher-side homework; onCreateView then only attaches that adapter. The presenter answers
 * through the View callbacks on the main thread. bindStudentDetails pushes quiz contents into the
 * adapter, and the delay callbacks toggle the inherited loadingDialog and patch the matching row.
 * Row clicks come back through onClickRecall, which forwards to the presenter.
 */
package com.weldarix.qianfengteacher.activity.homework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.data.Client.GetHomeworkTeacherResult;
import com.weldarix.qianfengteacher.data.Client.GetSingleHomeworkSummaryResult;
import com.weldarix.qianfengteacher.data.Client.HomeworkQuiz;
import com.weldarix.qianfengteacher.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeworkStudentDetailFragment extends BaseFragment implements HomeworkStudentDetailContract.View, HomeworkStudentDetailAdapter.OnClickListener {

    private static final String ARG_PARAM_HOMEWORK_DETAIL = "param_homework_detail";
    private static final String ARG_PARAM_HOMEWORK_SUMMARY = "param_homework_summary";

    private HomeworkStudentDetailContract.Presenter mPresenter;
    private InnerHomeworkBean mHomeworkDetail;
    private GetSingleHomeworkSummaryResult mHomeworkSummary;

    private RecyclerView recyclerView;
    private HomeworkStudentDetailAdapter studentDetailAdapter;
    /**
     * Built once in initData and shared with the adapter, so changing a bean here and then calling
     * notifyDataSetChanged updates that row.
     */
    private List<HomeworkStudentDetailBean> studentDetailBeanList = new ArrayList<>();
    /**
     * Starts empty so the adapter can be built before the teacher homework arrives;
     * bindStudentDetails replaces it later.
     */
    private List<HomeworkQuiz.QuizContent> quizContentList = new ArrayList<>();

    public static HomeworkStudentDetailFragment newInstance(InnerHomeworkBean homeworkBean, GetSingleHomeworkSummaryResult homeworkSummary) {
        HomeworkStudentDetailFragment fragment = new HomeworkStudentDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM_HOMEWORK_DETAIL, homeworkBean);
        args.putParcelable(ARG_PARAM_HOMEWORK_SUMMARY, homeworkSummary);
        fragment.setArguments(args);
        return fragment;
    }
    public HomeworkStudentDetailFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate and before initData, which calls it; any presenter passed
        // to setPresenter is not used.
        mPresenter = new HomeworkStudentDetailPresenter(this);

        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mHomeworkDetail = getArguments().getParcelable(ARG_PARAM_HOMEWORK_DETAIL);
            mHomeworkSummary = getArguments().getParcelable(ARG_PARAM_HOMEWORK_SUMMARY);
        }

        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_homework_student_detail, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(studentDetailAdapter);

        return view;
    }

    /**
     * Needs the arguments set by newInstance, because it reads the class id and homework id from
     * mHomeworkDetail. It runs in onCreate, ahead of onCreateView, so the adapter already exists
     * when the RecyclerView is set up.
     */
    private void initData() {
        studentDetailBeanList = HomeworkStudentDetailRepository.parseHomeworkStudentDetail(mHomeworkDetail, mHomeworkSummary);

        studentDetailAdapter = new HomeworkStudentDetailAdapter(getContext(),studentDetailBeanList,quizContentList,this);


        mPresenter.loadTeacherHomework(mHomeworkDetail.getClassId(), mHomeworkDetail.getHomeworkId());
    }

    @Override
    public void onResume() {
        super.onResume();

        // The presenter's subscribe has an empty body, so nothing reloads here; loading starts
        // once, in initData.
        mPresenter.subscribe();
    }

    /**
     * Requests are disposed only here, as a pause (another tab) must not lose a result in flight.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        mPresenter.unSubscribe();
    }

    @Override
    public void setPresenter(HomeworkStudentDetailContract.Presenter presenter) {
    }


    /**
     * Passes the delay time chosen in the row straight to the presenter, which calls
     * beginDelayHomework before sending the request.
     */
    @Override
    public void onClickRecall(View view, String studentId, String homeworkId, String realDelayTime) {
        mPresenter.delayHomework(studentId, homeworkId, realDelayTime);
    }

    @Override
    public void onShowRecallDialogFailed() {
        showToast("无法加载UI组件");
    }

    @Override
    public void beginDelayHomework() {
        loadingDialog.show();
    }

    /**
     * Updates only the first bean whose student and homework match, then redraws the whole list;
     * with no adapter or no rows it only hides the dialog.
     */
    @Override
    public void delayHomeworkSuccess(String studentId, String homeworkId, String realDelayTime) {
        loadingDialog.hide();

        if (studentDetailAdapter == null ||
                studentDetailBeanList == null || studentDetailBeanList.isEmpty()) {
            return;
        }

        for (int i = 0; i < studentDetailBeanList.size(); i++) {
            HomeworkStudentDetailBean bean = studentDetailBeanList.get(i);
            if (studentId == bean.getStudent().getStudentId() &&
                    homeworkId == bean.getHomeworkId()) {
                bean.getStudent().setDelayTime(realDelayTime);
                studentDetailAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void delayHomeworkFailed(String studentId, String homeworkId, String realDelayTime) {
        loadingDialog.hide();
        showToast(getString(R.string.failed_recall_student));
    }

    /**
     * The new list is handed over through refreshQuizContentList, because the adapter was built
     * with the earlier empty list.
     */
    @Override
    public void bindStudentDetails(GetHomeworkTeacherResult homeworkTeacherResult) {
        quizContentList = HomeworkStudentDetailRepository
                .parseQuizzesContent(homeworkTeacherResult.getQuizDic());

        if (studentDetailAdapter != null) {
            studentDetailAdapter.refreshQuizContentList(quizContentList);
        }
    }

    @Override
    public void loadTeacherHomeworkFailed() {
        showToast("loadTeacherHomeworkFailed");
    }

    private void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
