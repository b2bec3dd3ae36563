/*
 * Shows each sub-lesson as an icon loaded from its URL through Glide with its native name beside
 * it, and forwards row clicks to a registered listener. setCheckPosition stores a position and
 * sets flag, and getSelectedPosition returns that position. Binding reads neither value, so
 * selected and unselected rows look the same.
 */
package com.weldarix.qianfengapp.adapter;

import DradaTix.Service.Client.ScenarioLessonAbstract;
import DradaTix.Service.Client.ScenarioSubLessonInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.weldarix.qianfengapp.R;

import java.util.List;

public class TextBookItemAdapter extends RecyclerView.Adapter<TextBookItemAdapter.MyViewHolder> {
    private Context context;
    private List<ScenarioSubLessonInfo> list;
    private boolean flag;
    private int selectedPosition;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Must be set before any row is clicked, because the row click calls it without a null check.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setCheckPosition(int position) {
        this.selectedPosition = position;
        flag = true;
    }

    public TextBookItemAdapter(Context context, List<ScenarioSubLessonInfo> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root, the layout_* attributes on the item's root are ignored and
        // RecyclerView supplies default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_view_item_textbook_info_layout, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        ScenarioLessonAbstract scenarioLessonInfo = list.get(position).getScenarioLessonInfo();
        //1.加载图片
        String imageUrl = scenarioLessonInfo.getImageUrl();
        // Glide cancels any earlier load into the same ImageView, so a recycled row does not show
        // a stale image when a late load finishes.
        Glide.with(context).load(imageUrl).into(holder.textbook_icon);

        holder.textbook_name.setText(scenarioLessonInfo.getNativeName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at this row's last bind, not getAdapterPosition(),
                // so it is stale if items move without the row being rebound.
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView textbook_icon;
        TextView textbook_name;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textbook_icon = itemView.findViewById(R.id.textbook_icon);
            textbook_name = itemView.findViewById(R.id.textbook_name);
        }
    }
}
