/*
 * Shows one row per student, with one answer line for each sub-question of a multi-question quiz.
 * summaries holds one GetQuizSummaryResult per sub-question. The row count and the student's
 * identity come from the first summary, and every summary's student list is indexed by the same
 * position, so all summaries must list the same students in the same order. Each answer line gets
 * its text and color from QuizHelper, using that sub-question's single standard answer.
 */
package com.weldarix.qianfengteacher.activity.fourmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.microsoft.baseframework.serviceapi.ServiceHost;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.quiz.QuizHelper;
import com.weldarix.qianfengteacher.data.Client.GetQuizSummaryResult;
import com.weldarix.qianfengteacher.data.Client.Student;
import com.weldarix.qianfengteacher.data.Client.StudentAnswerInfo;
import com.weldarix.qianfengteacher.data.Client.StudentQuizSummary;
import com.weldarix.qianfengteacher.utils.other_related.BitmapUtils;

import java.util.List;

/**
 * 查看学生答题情况
 */
public class WrongTopicStudentMultiOptionAnswerAdapter extends RecyclerView.Adapter<WrongTopicStudentMultiOptionAnswerAdapter.VH> {

    private Context context;
    private List<GetQuizSummaryResult> summaries;


    /**
     * summaries must be non-empty, because getItemCount and onBindViewHolder read get(0).
     */
    public WrongTopicStudentMultiOptionAnswerAdapter(Context context, List<GetQuizSummaryResult> summaries) {
        this.context = context;
        this.summaries = summaries;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.teacher_wrong_topic_student_multi_answer_item, parent, false);
        return new VH(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // The avatar and name come from the first summary. The other summaries are assumed to hold
        // the same student at this position.
        Student student = summaries.get(0).getStudentResult().get(position).getStudent();

        String url = ServiceHost.of("https://assets.example/" + student.getAvatar());
        BitmapUtils.loadImageToImageView(context, url, R.mipmap.user_icon, holder.studentAvatar, false);
        holder.studentName.setText(student.getName());

        // A recycled row still holds the option views from its previous student. Clearing them
        // first stops answers from piling up.
        holder.studentAnswerContainer.removeAllViews();
        for (int i = 0; i < summaries.size(); i++) {
            StudentAnswerInfo studentAnswerInfo = summaries.get(i).getStudentResult().get(position).getStudentAnswerInfo(); //获取学生提交的答案对象
            // Inflating against holder.root with attachToRoot false gives the view layout params
            // without attaching it. addView below places it in the container.
            View optionView = LayoutInflater.from(context).inflate(R.layout.teacher_wrong_topic_student_vertical_option_item, holder.root, false);
            ((TextView) optionView.findViewById(R.id.tv_question_index)).setText(QuizHelper.getQuizText(i));

            //普通单选
            int standardAnswer = summaries.get(i).getQuizInfo().getAnswer();
            // The color compares this raw option with the sub-question's standard answer.
            String studentstandardAnswer = studentAnswerInfo.getStudentOption();

            TextView optionTv = optionView.findViewById(R.id.tv_student_answer);
            optionTv.setText(QuizHelper.getOptionText(studentAnswerInfo.getStudentOption()));
            optionTv.setTextColor(QuizHelper.getOptionTextColor(context, standardAnswer, studentstandardAnswer));

            holder.studentAnswerContainer.addView(optionView);

        }
    }

    @Override
    public int getItemCount() {
        // One row per student in the first summary.
        return summaries.get(0).getStudentResult().size();
    }

    static class VH extends RecyclerView.ViewHolder {
        /**
         * The cast requires the item layout's root to be a ViewGroup. It serves as the parent when
         * answer views are inflated.
         */
        ViewGroup root;
        TextView studentName;
        ImageView studentAvatar;
        LinearLayout studentAnswerContainer;


        public VH(@NonNull View itemView) {
            super(itemView);
            root = (ViewGroup) itemView;
            studentName = itemView.findViewById(R.id.tv_student_name);
            studentAvatar = itemView.findViewById(R.id.iv_student_avatar);
            studentAnswerContainer = itemView.findViewById(R.id.student_answer_container);
        }
    }
}
