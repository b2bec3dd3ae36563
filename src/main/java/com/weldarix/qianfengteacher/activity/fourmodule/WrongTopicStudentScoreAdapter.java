/*
 * Lists every student of one quiz summary, one row each, showing the avatar, the name, the last
 * score colored by QuizHelper, and a button that plays the student's recorded answer. Rows map
 * one-to-one, by position, onto the summary's student results. All buttons report to the single
 * listener the caller passed in.
 */
package com.weldarix.qianfengteacher.activity.fourmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class WrongTopicStudentScoreAdapter extends RecyclerView.Adapter<WrongTopicStudentScoreAdapter.VH> {
    private Context context;
    /**
     * Read on every bind and every count, so the adapter always shows the current contents of this
     * summary's student list.
     */
    private GetQuizSummaryResult mSummaryResult;
    private AudioPlayerButton.AudioPlayListener mAudioPlayListener;

    public WrongTopicStudentScoreAdapter(Context ctx, GetQuizSummaryResult summaryResult
            , AudioPlayerButton.AudioPlayListener audioPlayListener) {
        context=ctx;
        mSummaryResult=summaryResult;
        mAudioPlayListener = audioPlayListener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View root= LayoutInflater.from(context)
                .inflate(R.layout.teacher_wrong_topic_student_score_item,parent,false);
        return new VH(root);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        StudentQuizSummary summary=mSummaryResult.getStudentResult().get(position);
        Student student=summary.getStudent();
        StudentAnswerInfo studentAnswerInfo=summary.getStudentAnswerInfo();
        holder.studentAudioPlayer.setListener(mAudioPlayListener);
        // The tag holds the row index. It is rewritten on each bind because holders are reused
        // across positions, and a stale tag would point to another row.
        holder.studentAudioPlayer.setTag(position);
        holder.studentAudioPlayer.setPlayDrawable(R.drawable.icon_voice);
        holder.studentAudioPlayer.setPauseDrawable(R.drawable.ic_pause);
        // The relative audio path is joined to the fixed server prefix before being passed to
        // ServiceHost.of. The avatar below is handled the same way.
        holder.studentAudioPlayer.setAudioUrl(ServiceHost.of("https://app-server.example/" + studentAnswerInfo.getUserAudioUrl()));
        String avatar = ServiceHost.of("https://app-server.example/" + student.getAvatar());
        BitmapUtils.loadImageToImageView(context, avatar, R.mipmap.user_icon, holder.studentAvatar,false);
        holder.studentName.setText(student.getName());
        // Despite the field name, this view shows the numeric last score, and its color is chosen
        // from that same value.
        holder.studentAnswer.setText(String.valueOf(studentAnswerInfo.getLastScore()));
        holder.studentAnswer.setTextColor(QuizHelper.getScoreTextColor(context,studentAnswerInfo.getLastScore()));
    }

    @Override
    public int getItemCount() {
        return mSummaryResult.getStudentResult().size();
    }

    static class VH extends RecyclerView.ViewHolder{
        TextView studentName;
        TextView studentAnswer;
        ImageView studentAvatar;
        AudioPlayerButton studentAudioPlayer;
        public VH(View itemView) {
            super(itemView);
            studentName = (TextView) itemView.findViewById(R.id.tv_student_name);
            studentAnswer = (TextView) itemView.findViewById(R.id.tv_student_answer);
            studentAvatar = (ImageView) itemView.findViewById(R.id.iv_student_avatar);
            studentAudioPlayer = (AudioPlayerButton) itemView.findViewById(R.id.btn_student_audio);
        }
    }

}
