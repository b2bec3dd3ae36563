/*
 * A RecyclerView adapter that lists students, each row showing a 1-based index, the name, the
 * avatar and optionally the unit score. Rows are inflated from accuracy_analysis_item_layout, and
 * the constructor's flag decides for all rows whether the score section is shown.
 */
package com.weldarix.qianfengteacher.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.weldarix.qianfengteacher.entity.personalcentermodule.StudentDTO;
import com.weldarix.qianfengteacher.utils.other_related.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class AccuracyAnalysisStudentAdapter extends RecyclerView.Adapter<AccuracyAnalysisStudentAdapter.AccuracyAnalysisViewHolder> {

    /**
     * The constructor replaces this list with its argument, which may be null; getItemCount then
     * reports 0 rows.
     */
    private List<StudentDTO> dataSet = new ArrayList<>();
    private Context mContext;
    /**
     * Only the value 1 hides the score section; any other value shows it.
     */
    private int flag; // 标志位，用来标志是否应该隐藏scoreDetailLayout

    public AccuracyAnalysisStudentAdapter(Context context, int flag, List<StudentDTO> studentDTOS) {
        mContext = context;
        dataSet = studentDTOS;
        this.flag = flag;
    }

    @NonNull
    @Override
    public AccuracyAnalysisViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View accuracyAnalysisTrueItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.accuracy_analysis_item_layout, parent, false);

        return new AccuracyAnalysisViewHolder(accuracyAnalysisTrueItem);
    }

    @Override
    public void onBindViewHolder(@NonNull AccuracyAnalysisViewHolder holder, int position) {

        StudentDTO studentDTO = dataSet.get(position);

        // Position 0 shows "1", so the numbering starts at one.
        holder.studentIndexTV.setText(position + 1 + "");
        holder.studentNameTV.setText(studentDTO.getName());

        // The avatar path is appended to a base address and passed to ServiceHost.of; the image
        // loads only when the result is non-empty, with user_icon as the placeholder.
        String avatarUrl = ServiceHost.of("https://media.example/" + studentDTO.getAvatar());
        if (!TextUtils.isEmpty(avatarUrl))
            BitmapUtils.loadImageToImageView(mContext, avatarUrl, R.mipmap.user_icon, holder.studentAvatarIV, false);

        if (flag == 1) {
            holder.scoreDetailLayout.setVisibility(View.GONE);
        } else {
            holder.scoreDetailLayout.setVisibility(View.VISIBLE);
            // The score text is always green, whatever the value.
            holder.studentScoreTV.setTextColor(mContext.getResources().getColor(R.color.new_green_text_color));
            holder.studentScoreTV.setText("" + studentDTO.getUnitScore());
        }
    }

    @Override
    public int getItemCount() {
        return dataSet != null? dataSet.size() : 0;
    }

    /**
     * Looks up each row's views once, so binding only sets their contents.
     */
    static class AccuracyAnalysisViewHolder extends RecyclerView.ViewHolder {

        TextView studentIndexTV;
        ImageView studentAvatarIV;
        TextView studentNameTV;
        TextView studentScoreTV;
        TextView totalScoreTV;
        LinearLayout scoreDetailLayout;

        public AccuracyAnalysisViewHolder(@NonNull View itemView) {
            super(itemView);

            studentIndexTV = (TextView) itemView.findViewById(R.id.student_index_tv);
            studentAvatarIV = (ImageView) itemView.findViewById(R.id.student_avatar_iv);
            studentNameTV = (TextView) itemView.findViewById(R.id.student_name_tv);
            studentScoreTV = (TextView) itemView.findViewById(R.id.student_score_tv);
            totalScoreTV = (TextView) itemView.findViewById(R.id.total_score_tv);
            scoreDetailLayout = (LinearLayout) itemView.findViewById(R.id.score_detail_layout);

        }
    }
}
