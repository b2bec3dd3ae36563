/*
 * Shows a single-choice list of grade items by name, where tapping a row makes it the only
 * selected item and announces the choice on the default EventBus. Selection lives in each
 * HumanMachineSubLessonsData's selected flag, so the adapter writes into the caller's list objects
 * and the caller sees the change. onBindViewHolder reads that flag to colour the name and show the
 * check image. The click handler rewrites the flags, redraws the list, then posts a
 * SelectHumanMacineResourcesEvent carrying the tapped position.
 */
package com.weldarix.qianfengapp.adapter;

import DradaTix.Service.Client.HumanMachineSubLessonsData;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.utils.SelectHumanMacineResourcesEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectGradeHumanMachineResourcesAdapter extends RecyclerView.Adapter<SelectGradeHumanMachineResourcesAdapter.ChapterRecyclerViewHolder> {

    private final static String TAG = "SelectHumanMachineResourcesAdapter";
    private Context mContext;
    List<HumanMachineSubLessonsData> subLessonsDataList = new ArrayList<>();


    public OnItemClickListener onItemClickListener;


    public interface OnItemClickListener {

        public void onItemClick(View view,int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public SelectGradeHumanMachineResourcesAdapter(Context context, List<HumanMachineSubLessonsData> subLessonsDataList) {
        this.mContext = context;
        this.subLessonsDataList = subLessonsDataList;
    }

    @Override
    public ChapterRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.select_grade_item, parent, false);
        return new ChapterRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChapterRecyclerViewHolder holder, final int position) {

        String name = this.subLessonsDataList.get(position).getName();
        holder.chapterName.setText(name);
        holder
                . vipIV.setVisibility(View.GONE);

        // Both branches set the text colour and the check image visibility, so a recycled holder
        // never keeps the look of the row it showed before.
        if (subLessonsDataList.get(position).isSelected()) {
            holder.chapterName.setTextColor(mContext.getResources().getColor(R.color.color_0FB371));
            holder.selectedIV.setVisibility(View.VISIBLE);
        }else {
            holder.chapterName.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.selectedIV.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example with three rows and position 1 tapped: row 1 becomes selected, the loop
                // clears rows 0 and 2, and the list then holds exactly one selected item.
                subLessonsDataList.get(position).setSelected(true);
                for (int i = 0; i < subLessonsDataList.size(); i++) {
                    if (i != position) {
                        subLessonsDataList.get(i).setSelected(false);
                    }
                }
                // Every row is redrawn, because the row that was selected before, wherever it
                // sits, must lose its highlight and check image.
                notifyDataSetChanged();

                // Subscribers receive only the position, so they must index the same list this
                // adapter holds to find the chosen item.
                EventBus.getDefault().post(new SelectHumanMacineResourcesEvent(position));
            }
        });

    }



    @Override
    public int getItemCount() {
        return this.subLessonsDataList.size();
    }

    public void resetData(List<HumanMachineSubLessonsData> subLessonsDataList) {
        this.subLessonsDataList = subLessonsDataList;
        this.notifyDataSetChanged();
    }

    class ChapterRecyclerViewHolder extends RecyclerView.ViewHolder{
        TextView chapterName;
        ImageView selectedIV;
        ImageView vipIV;

        public ChapterRecyclerViewHolder(View itemView) {
            super(itemView);
            chapterName = (TextView) itemView.findViewById(R.id.chapterName);
            // The check image reuses the text_view_right_arrow id from the select_grade_item
            // layout.
            selectedIV = itemView.findViewById(R.id.text_view_right_arrow);
            vipIV = itemView.findViewById(R.id.image_fee);
        }

    }
}
