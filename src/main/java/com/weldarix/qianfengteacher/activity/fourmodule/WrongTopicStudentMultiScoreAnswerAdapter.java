/*
 * Lists the students of a set of quizzes, one row per student, with a score and an audio button in
 * that row for every quiz summary in the list. The row count and each row's name and avatar come
 * from the first summary's student results. Each row then reads the entry at the same index from
 * every summary, so every summary's student list needs at least as many entries as the first. The
 * score text and its color both come from each entry's last score.
 */
package com.weldarix.qianfengteacher.activity.fourmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.microsoft.baseframework.serviceapi.ServiceHost;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.quiz.QuizHelper;
import com.weldarix.qianfengteacher.data.Client.GetQuizSummaryResult;
import com.weldarix.qianfengteacher.data.Client.Student;
import com.weldarix.qianfengteacher.data.Client.StudentAnswerInfo;
import com.weldarix.qianfengteacher.data.Client.StudentQuizSummary;
import com.weldarix.qianfengteacher.utils.other_related.BitmapUtils;
import com.weldarix.qianfengteacher.widget.AudioPlayerButton;

import java.util.List;

public class WrongTopicStudentMultiScoreAnswerAdapter extends RecyclerView.Adapter<WrongTopicStudentMultiScoreAnswerAdapter.VH> {
    private Context context;
    private List<GetQuizSummaryResult> mSummaries;
    private AudioPlayerButton.AudioPlayListener mAudioPlayListener;

    public WrongTopicStudentMultiScoreAnswerAdapter(Context ctx, List<GetQuizSummaryResult> summaryResult
    , AudioPlayerButton.AudioPlayListener audioPlayListener) {
        context=ctx;
        mSummaries=summaryResult;
        mAudioPlayListener = audioPlayListener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View root= LayoutInflater.from(context)
                .inflate(R.layout.teacher_wrong_topic_student_multi_answer_item,parent,false);
        return new VH(root);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Name and avatar come from the first summary only. The loop below reads index position
        // from every summary, including the first one again.
        StudentQuizSummary studentQuizSummary=mSummaries.get(0).getStudentResult().get(position);
        Student student=studentQuizSummary.getStudent();
        String avatar = ServiceHost.of("https://app-server.example/" + student.getAvatar());
        BitmapUtils.loadImageToImageView(context, avatar, R.mipmap.user_icon, holder.studentAvatar,false);
        holder.studentName.setText(student.getName());
        // Cleared first because a recycled holder still holds the score items of its previous row.
        holder.studentAnswerContainer.removeAllViews();
        // Adds one score item per summary, in list order: three summaries give three items in the
        // row.
        for (int i = 0; i <mSummaries.size() ; i++) {
            StudentQuizSummary summary=mSummaries.get(i).getStudentResult().get(position);
            StudentAnswerInfo studentAnswerInfo=summary.getStudentAnswerInfo();
            View scoreItemView=LayoutInflater.from(context)
                    .inflate(R.layout.teacher_wrong_topic_student_vertical_score_item,holder.root,false);
            TextView scoreTv=(TextView)scoreItemView.findViewById(R.id.tv_score);
            scoreTv.setText(String.valueOf(studentAnswerInfo.getLastScore()));
            scoreTv.setTextColor(QuizHelper.getScoreTextColor(context,studentAnswerInfo.getLastScore()));
            AudioPlayerButton studentAudioBtn = (AudioPlayerButton) scoreItemView.findViewById(R.id.btn_student_audio);
            studentAudioBtn.setListener(mAudioPlayListener);
            studentAudioBtn.setPlayDrawable(R.drawable.icon_voice);
            studentAudioBtn.setPauseDrawable(R.drawable.ic_pause);
            studentAudioBtn.setAudioUrl(ServiceHost.of("https://app-server.example/" + studentAnswerInfo.getUserAudioUrl()));
            holder.studentAnswerContainer.addView(scoreItemView);
        }
    }

    @Override
    public int getItemCount() {
        // Needs at least one summary in the list, because element 0 is read. The count follows
        // only the first summary's student list.
        return mSummaries.get(0).getStudentResult().size();
    }

    static class VH extends RecyclerView.ViewHolder{
        ViewGroup root;
        TextView studentName;
        ImageView studentAvatar;
        LinearLayout studentAnswerContainer;
        public VH(View itemView) {
            super(itemView);
            root= (ViewGroup) itemView;
            studentName = (TextView) root.findViewById(R.id.tv_student_name);
            studentAvatar = (ImageView) root.findViewById(R.id.iv_student_avatar);
            studentAnswerContainer = (LinearLayout) itemView.findViewById(R.id.student_answer_container);
        }
    }

}
