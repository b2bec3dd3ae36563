/*
 * Renders the answer options of one multiple-choice question as rows, in one of two modes chosen
 * at construction. In clickable mode, tapping a row makes it the only selected entry in the shared
 * option list, calls the listener with its index and redraws every row. In read-only mode only the
 * row at userAnswerPosition is styled: blue with the check icon if the answer was right, red if
 * wrong. The selection lives in each entity's selected flag, so it survives rebinding.
 * refreshClickable changes the mode but does not redraw on its own.
 */
package com.weldarix.qianfengapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.aiexplain.AIQuizOptionEntity;

import java.util.ArrayList;
import java.util.List;

public class AIExerciseOptionsRecycleViewAdapter extends RecyclerView.Adapter<AIExerciseOptionsRecycleViewAdapter.ViewHolder> {
    private List<AIQuizOptionEntity> dataList;
    private Context mContext;
    public OnItemClickListener onItemClickListener;
    /**
     * Index in dataList of the option the user picked; the parent passes -1 in clickable mode, so
     * no row matches it there.
     */
    private int userAnswerPosition;
    private boolean isUserRight=false; //用户选择的答案是否正确
    /**
     * Only ever cleared, in refreshView; no method here adds to it.
     */
    private List<String> clickedPosition = new ArrayList<>();
    private boolean isClickable = true; // 是否允许点击

    public AIExerciseOptionsRecycleViewAdapter(Context context, List<AIQuizOptionEntity> dataList, boolean isUserRight,int userAnswerPosition,boolean isClickable){
        mContext = context;
        this.dataList = dataList;
        this.isUserRight = isUserRight;
        this.isClickable = isClickable;
        this.userAnswerPosition = userAnswerPosition;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ai_quiz_option_item_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        if(dataList == null || dataList.isEmpty()){
            return;
        }
        AIQuizOptionEntity aiQuizOptionEntity = dataList.get(position);

        viewHolder.optionTV.setText(aiQuizOptionEntity.getOptionText());
        // Styling is reset first because a recycled holder still carries the colours and
        // background of the row it showed before.
        viewHolder.optionRL.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_round_8dp));
        viewHolder.optionTV.setTextColor(mContext.getResources().getColor(R.color.color_838383));

        // 允许点击的情况下才需要根据用户的选择，来做ui展示
        if(isClickable){
            // The check icon is only shown for a right answer in read-only mode, so it is hidden
            // here in case a recycled holder had it visible.
            viewHolder.icon_selected_iv.setVisibility(View.GONE);
            // 根据用户的实时选择来显示
            if(aiQuizOptionEntity.isSelected()){
                // 选择
                viewHolder.optionTV.setTextColor(mContext.getResources().getColor(R.color.color_4A72CD));
                viewHolder.optionRL.setBackgroundResource(R.drawable.bg_blue_4a72cd_stroke);
            }else{
                // 取消选择
                viewHolder.optionTV.setTextColor(mContext.getResources().getColor(R.color.color_838383));
                viewHolder.optionRL.setBackgroundResource(R.drawable.bg_white_round_8dp);
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Gives immediate feedback on the tapped row; the notifyDataSetChanged below
                    // then rebinds every row from the selected flags, which removes the highlight
                    // from the previously chosen row.
                    viewHolder.optionTV.setTextColor(mContext.getResources().getColor(R.color.color_4A72CD));
                    viewHolder.optionRL.setBackgroundResource(R.drawable.bg_blue_4a72cd_stroke);

                    // Keeps exactly one entity selected. For example, tapping index 2 of four
                    // options leaves the flags as false, false, true, false.
                    for(int i =0;i<dataList.size();i++){
                        if(i == position){
                            dataList.get(i).setSelected(true);
                        }else{
                            dataList.get(i).setSelected(false);

                        }
                    }

                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                    notifyDataSetChanged();

                }
            });
        }else{
            // 不允许点击
            viewHolder.itemView.setOnClickListener(null);
            // Only the user's own answer gets special styling; when that answer is wrong, the
            // correct option is not marked in this list.
            if(position == userAnswerPosition){
                if(isUserRight){
                    // 答对
                    viewHolder.icon_selected_iv.setVisibility(View.VISIBLE);
                    viewHolder.optionTV.setTextColor(mContext.getResources().getColor(R.color.color_4A72CD));
                    viewHolder.optionRL.setBackgroundResource(R.drawable.bg_blue_4a72cd_stroke);
                }else{
                    // 答错
                    viewHolder.icon_selected_iv.setVisibility(View.GONE);
                    viewHolder.optionTV.setTextColor(mContext.getResources().getColor(R.color.wrong_text_color));
                    viewHolder.optionRL.setBackgroundResource(R.drawable.bg_white_round_red_stroke);
                }
            }else{
                // 非用户所选的选项
                viewHolder.icon_selected_iv.setVisibility(View.GONE);
                viewHolder.optionRL.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_round_8dp));
                viewHolder.optionTV.setTextColor(mContext.getResources().getColor(R.color.color_838383));
            }


        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    /**
     * Swaps in the caller's list object and redraws; the highlighted row then follows the new
     * entities' selected flags.
     */
    public void resetDataList(List<AIQuizOptionEntity> mDataList){
        dataList = mDataList;
        notifyDataSetChanged();
    }

    public void refreshView() {
        if (clickedPosition != null && !clickedPosition.isEmpty()) {
            clickedPosition.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag, which takes effect at the next bind; call refreshView afterwards so
     * the visible rows switch mode.
     */
    public void refreshClickable(boolean isClickable){
        this.isClickable = isClickable;
    }

    //ViewHolder实现了对子视图使用findViewById方法找到，并绑定到成员变量上。
    static  class ViewHolder extends RecyclerView.ViewHolder{
        TextView optionTV;
        RelativeLayout optionRL;
        ImageView icon_selected_iv;
        public ViewHolder(View view){
            super(view);
            optionTV = (TextView) view.findViewById(R.id.option_tv);
            optionRL = (RelativeLayout)view.findViewById(R.id.text_option_rl);
            icon_selected_iv = view.findViewById(R.id.icon_selected_iv);
        }
    }

}
