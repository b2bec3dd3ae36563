/*
 * Shows one row per student, each with an averaged score and an audio button for every recorded
 * reading answer across several quizzes. The constructor flattens the quiz summaries into a map
 * from student id to that student's entries, kept in the order students first appear. getItemCount
 * and onBindViewHolder read only that map, so changes made later to the passed list do not show
 * up. For each row, binding walks the map to the entry at that position, takes the avatar and name
 * from its first summary, adds one audio button per summary into a flow layout, and shows the
 * truncated mean of the last scores.
 */
package com.weldarix.qianfengteacher.activity.fourmodule;

import android.content.Context;
import android.text.TextUtils;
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
import com.weldarix.qianfengteacher.data.Client.StudentQuizSummary;
import com.weldarix.qianfengteacher.utils.other_related.BitmapUtils;
import com.weldarix.qianfengteacher.widget.AudioPlayerButton;
import com.weldarix.qianfengteacher.widget.FlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WrongTopicStudentMultiReadingAudioAdapter extends RecyclerView.Adapter<WrongTopicStudentMultiReadingAudioAdapter.VH> {
    private Context context;
    private List<GetQuizSummaryResult> summaries;
    private AudioPlayerButton.AudioPlayListener mAudioPlayListener;
    /**
     * Keyed by sid. LinkedHashMap keeps the order in which students first appear, and that order
     * fixes each row's position. It is filled once, from the constructor.
     */
    private LinkedHashMap<String, List<StudentQuizSummary>> studentSummaries=new LinkedHashMap<>();
    public WrongTopicStudentMultiReadingAudioAdapter(Context ctx, List<GetQuizSummaryResult> datas
    , AudioPlayerButton.AudioPlayListener audioPlayListener) {
        context=ctx;
        summaries=datas;
        mAudioPlayListener = audioPlayListener;
        // This must run in the constructor because the item count is the size of the map it fills.
        parseSummaryData(datas);
    }

    // Groups the summaries of all quizzes by student id, keeping insertion order
    private void parseSummaryData(List<GetQuizSummaryResult> summaries){
        // A null summary, or one whose student list is null or empty, adds nothing.
        for (GetQuizSummaryResult summary:summaries) {
            if (summary==null ||
            summary.getStudentResult()==null ||
            summary.getStudentResult().size()<=0){
                continue;
            }
            for (StudentQuizSummary studentQuizSummary:summary.getStudentResult()) {
                String sid=studentQuizSummary.getStudent().getSid();
                // TextUtils.isEmpty is true for null and for "". All students without an sid share
                // the single "default" key and so collapse into one row.
                sid=TextUtils.isEmpty(sid)?"default":sid;
                // A student already seen in an earlier quiz gets the new entry appended, so each
                // list stays in quiz order. For example, sid A in quizzes 1 and 3 gives [A from
                // quiz 1, A from quiz 3].
                if (studentSummaries.containsKey(sid)){
                    studentSummaries.get(sid).add(studentQuizSummary);
                }else{
                    List<StudentQuizSummary> localSummaries=new ArrayList<>();
                    localSummaries.add(studentQuizSummary);
                    studentSummaries.put(sid,localSummaries);
                }
            }
        }
    }

    /**
     * Returns the value of the pos-th map entry by walking the entry set from the start, so
     * binding row n takes n steps. A pos at or past the map size gives an empty list.
     */
    private List<StudentQuizSummary> getSummaryData(Map<String,List<StudentQuizSummary>> summaries, int pos){
        if (summaries.size()<= pos){
            return new ArrayList<>();
        }
        int j=0;
        Iterator iterator=summaries.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<String,List<StudentQuizSummary>> entry= (Map.Entry<String, List<StudentQuizSummary>>) iterator.next();
            if (pos==j){
                return entry.getValue();
            }
            j++;
        }
        return new ArrayList<>();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View root= LayoutInflater.from(context)
                .inflate(R.layout.teacher_wrong_topic_student_multi_reading_audio_item,parent,false);
        return new VH(root);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        List<StudentQuizSummary>summaries=getSummaryData(studentSummaries,position);
        // An empty list means there is no entry at this position, and the holder is left as it
        // was.
        if (summaries.isEmpty()){
            return;
        }
        Student student = summaries.get(0).getStudent();
        String avatar = ServiceHost.of("https://app-server.example/" + student.getAvatar());
        BitmapUtils.loadImageToImageView(context, avatar, R.mipmap.user_icon, holder.studentAvatar,false);
        holder.studentName.setText(student.getName());
        // A recycled holder still carries the buttons of its earlier row, so they are removed
        // before this row's buttons are added.
        holder.studentAudioContainer.removeAllViews();
        int score=0;
        for (StudentQuizSummary summary:summaries){
            score+=summary.getStudentAnswerInfo().getLastScore();
            View scoreItemView=LayoutInflater.from(context)
                    .inflate(R.layout.teacher_wrong_topic_student_reading_audio_item,holder.studentAudioContainer,false);
            AudioPlayerButton studentAudioBtn = (AudioPlayerButton) scoreItemView.findViewById(R.id.btn_student_audio);
            studentAudioBtn.setListener(mAudioPlayListener);
            studentAudioBtn.setPlayDrawable(R.drawable.icon_voice);
            studentAudioBtn.setPauseDrawable(R.drawable.ic_pause);
            studentAudioBtn.setAudioUrl(ServiceHost.of("https://app-server.example/" + summary.getStudentAnswerInfo().getUserAudioUrl()));
            holder.studentAudioContainer.addView(scoreItemView);
        }
        // This is an integer mean, truncated: last scores 80 and 75 give 155 / 2 = 77. The list is
        // non-empty at this point, so the divisor is at least 1.
        score=score/summaries.size();
        holder.studentScore.setText(String.format("%d分",score));
        // The text color is chosen from the averaged score, not from any single answer.
        holder.studentScore.setTextColor(QuizHelper.getScoreTextColor(context,score));
    }

    @Override
    public int getItemCount() {
        return studentSummaries.size();
    }

    static class VH extends RecyclerView.ViewHolder{
        View root;

        TextView studentName;
        ImageView studentAvatar;
        TextView studentScore;
        public VH(View itemView) {
            super(itemView);
            root=itemView;
            studentName = (TextView) root.findViewById(R.id.tv_student_name);
            studentAvatar = (ImageView) root.findViewById(R.id.iv_student_avatar);
            studentScore = (TextView) root.findViewById(R.id.tv_student_score);
            studentAudioContainer = (FlowLayout) itemView.findViewById(R.id.student_audio_container);
        }

        FlowLayout studentAudioContainer;
    }

}
