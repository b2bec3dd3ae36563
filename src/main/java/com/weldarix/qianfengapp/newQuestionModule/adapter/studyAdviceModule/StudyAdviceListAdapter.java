/*
 * Shows study advice units as RecyclerView rows. Each row has a title, unit name, time span,
 * coloured score, due tag and submit state. The caller supplies the list and can replace it
 * through updateData, which rebinds every row. onBindViewHolder sets colours and visibility in
 * both branches of each check, so a recycled row never keeps an earlier item's look. Row clicks go
 * to the listener set with setOnItemClickListener, which receives the row view and its adapter
 * position.
 */
package com.weldarix.qianfengapp.newQuestionModule.adapter.studyAdviceModule;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.studyAdvice.StudyAdviceUnitInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 学习建议列表 adapter
 */
public class StudyAdviceListAdapter extends RecyclerView.Adapter<StudyAdviceListAdapter.StudyAdviceListRecyclerViewHolder> {

    /**
     * Held by reference, not copied, so the caller's own edits show only after a notify call such
     * as the one in updateData.
     */
    private ArrayList<StudyAdviceUnitInfo> studyAdviceUnitInfoArrayList;

    private Context mContext;

    /**
     * Must be set before any row is clicked, because the click handler calls it without a null
     * check.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public StudyAdviceListAdapter(Context context, ArrayList<StudyAdviceUnitInfo> studyAdviceUnitInfoArrayList) {
        this.studyAdviceUnitInfoArrayList = studyAdviceUnitInfoArrayList;
        mContext = context;
    }

    @NonNull
    @Override
    public StudyAdviceListRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_study_advice_list_layout, parent, false);
        return new StudyAdviceListRecyclerViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull StudyAdviceListRecyclerViewHolder holder, int position) {
        // Reads the item at the holder's current adapter position rather than the position
        // argument.
        StudyAdviceUnitInfo studyAdviceUnitInfo = studyAdviceUnitInfoArrayList.get(holder.getAdapterPosition());
        //设置最上方的标题栏
        holder.tv_suggestion_title.setText(studyAdviceUnitInfo.getTitle());
        //设置单元名称
        holder.tv_unit_name.setText("单元：" + studyAdviceUnitInfo.getUnitName());
        // 日期展示间隔：展示范围 + （起，止）
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        // Both ends use the same pattern and are joined by a single hyphen with no spaces.
        holder.tv_duration.setText(dateFormat.format(studyAdviceUnitInfo.getStart()) + "-" + dateFormat.format(studyAdviceUnitInfo.getEnd()));
        //设置分数
        Integer score = studyAdviceUnitInfo.getScore();
        // Scores from 60 to 89 get amber and scores of 90 or more get green; below 60 the
        // layout's own score colour is restored.
        if (score >= 60 && score < 90) {
            // A score of 75 lands here. The comparisons above unbox the Integer, so getScore must
            // not return null.
            holder.tv_unit_score.setTextColor(Color.parseColor("#FFC440"));
        } else if (score >= 90) {
            holder.tv_unit_score.setTextColor(Color.parseColor("#0FB371"));
        } else {
            // Reapplies the colours saved when the holder was built, so a recycled row that was
            // amber or green falls back to the layout colour for a low score.
            holder.tv_unit_score.setTextColor(holder.defaultScoreColors);
        }
        holder.tv_unit_score.setText(String.valueOf(score));
        //设置待测(是否过期)
        if (studyAdviceUnitInfo.isDue()) {
            holder.tv_suggestion_title.setTextColor(Color.parseColor("#838383"));
            //标题为灰色 |  显示待测标签
            holder.tv_type.setVisibility(View.VISIBLE);
        } else {
            holder.tv_suggestion_title.setTextColor(Color.parseColor("#000000"));
            // INVISIBLE rather than GONE keeps the tag's space, so the row layout does not shift
            // between due and not-due items.
            holder.tv_type.setVisibility(View.INVISIBLE);
        }
        if (studyAdviceUnitInfo.isSubmit()) {
            //已提交
            holder.tv_submit_state.setText("已提交");
            holder.tv_submit_state.setTextColor(Color.parseColor("#0FB371"));
        } else {
            //未提交
            holder.tv_submit_state.setText("未提交");
            holder.tv_submit_state.setTextColor(Color.parseColor("#EB5446"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it reflects moves since binding. It can
                // be RecyclerView.NO_POSITION if the row has been removed.
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.studyAdviceUnitInfoArrayList.size();
    }

    public void updateData(List<StudyAdviceUnitInfo> newList) {
        // The list must really be an ArrayList, otherwise this cast throws ClassCastException.
        // notifyDataSetChanged then rebinds every visible row.
        this.studyAdviceUnitInfoArrayList = (ArrayList<StudyAdviceUnitInfo>) newList;
        notifyDataSetChanged();
    }

    class StudyAdviceListRecyclerViewHolder extends RecyclerView.ViewHolder {
        //作业名称
        TextView tv_suggestion_title;
        //单元名称
        TextView tv_unit_name;
        //作业分数
        TextView tv_unit_score;
        //持续时间
        TextView tv_duration;
        //作业提交状态  -> 已提交（绿色字体）   未提交（红色字体）
        TextView tv_submit_state;
        //类型（待测|作业）
        TextView tv_type;
        //分数的布局默认颜色
        ColorStateList defaultScoreColors;

        public StudyAdviceListRecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_duration = itemView.findViewById(R.id.tv_duration);
            tv_submit_state = itemView.findViewById(R.id.tv_submit_state);
            tv_unit_name = itemView.findViewById(R.id.tv_unit_name);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_suggestion_title = itemView.findViewById(R.id.tv_homework_title);
            tv_unit_score = itemView.findViewById(R.id.tv_unit_score);
            // Captured before any bind changes the colour, so it holds the layout's own text
            // colours for the below-60 case.
            defaultScoreColors = tv_unit_score.getTextColors();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
