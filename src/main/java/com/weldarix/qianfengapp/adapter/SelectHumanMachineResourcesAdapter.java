/*
 * Shows a list of HumanMachineSubLessonsData rows labelled by their parent book type and passes
 * each row tap to one listener with the tapped position. The list from the constructor or
 * resetData is held by reference and drives both the row count and the binding, so positions given
 * to the listener index that same list. Rows use the choose_book_parent_parent layout with the fee
 * image hidden and the arrow glyph drawn from the icon font.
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

import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.weldarix.qianfengapp.R;

import java.util.ArrayList;
import java.util.List;

public class SelectHumanMachineResourcesAdapter extends RecyclerView.Adapter<SelectHumanMachineResourcesAdapter.ChapterRecyclerViewHolder> {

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

    public SelectHumanMachineResourcesAdapter(Context context, List<HumanMachineSubLessonsData> subLessonsDataList) {
        this.mContext = context;
        this.subLessonsDataList = subLessonsDataList;
    }

    @Override
    public ChapterRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.choose_book_parent_parent, parent, false);
        return new ChapterRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChapterRecyclerViewHolder holder, final int position) {

        // The label is the item's parent book type, not its name, so items that share a type show
        // the same label.
        String name = this.subLessonsDataList.get(position).getParentBookType();
        holder.chapterName.setText(name);
        // The fee image is hidden on every bind, so recycled rows never show it.
        holder
                .imageView.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called directly here, so it must be set before rows can be
                // tapped.
                onItemClickListener.onItemClick(v,position);
            }
        });

    }



    @Override
    public int getItemCount() {
        return this.subLessonsDataList.size();
    }

    public void resetData(List<HumanMachineSubLessonsData> subLessonsDataList) {
        // Takes the new list by reference and redraws every row.
        this.subLessonsDataList = subLessonsDataList;
        this.notifyDataSetChanged();
    }

    class ChapterRecyclerViewHolder extends RecyclerView.ViewHolder{
        TextView chapterName;
        TextView text_view_right_arrow;
        ImageView imageView;

        public ChapterRecyclerViewHolder(View itemView) {
            super(itemView);
            chapterName = (TextView) itemView.findViewById(R.id.chapterName);
            text_view_right_arrow = itemView.findViewById(R.id.text_view_right_arrow);
            text_view_right_arrow.setTypeface(IconFontConfig.iconfont);
            imageView = itemView.findViewById(R.id.image_fee);
        }

    }
}
