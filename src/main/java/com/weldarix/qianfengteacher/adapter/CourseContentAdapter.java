/*
 * Shows ScenarioLessonAbstract entries as rows of an image and a caption, and passes row taps to
 * one registered OnItemClickListener. The list given to the constructor or to refreshData is held
 * by reference and read on each bind, and a null or empty list counts as zero rows. Media types 1
 * and 2 get a fixed drawable and a fixed label. Any other type loads the entry's image URL through
 * Glide and shows its name. The listener must be set before a row is tapped, because the click
 * handler calls it directly.
 */
package com.weldarix.qianfengteacher.adapter;

import DradaTix.Service.Client.ScenarioLessonAbstract;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.weldarix.qianfengteacher.R;

import java.util.List;

public class CourseContentAdapter extends RecyclerView.Adapter<CourseContentAdapter.CourseContentRecyclerViewHolder> {
    private static final String TAG = "MyCourseAdapter";

    /**
     * Used both to inflate rows and as the context for Glide loads.
     */
    private Context mContext;
    private List<ScenarioLessonAbstract> subLessonInfoList;

    //自定义的OnItemClickListener
    public OnItemClickListener onItemClickListener;

    //构造函数传递数据源
    public CourseContentAdapter(Context mContext, List<ScenarioLessonAbstract> subLessonInfoList) {
        this.subLessonInfoList = subLessonInfoList;
        this.mContext = mContext;
    }

    //刷新RecyclerView
    public void refreshData(List<ScenarioLessonAbstract> subLessonInfoList) {
        // Swaps the reference and redraws every row; no per-item change is worked out.
        this.subLessonInfoList = subLessonInfoList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;


    }

    @NonNull
    @Override
    public CourseContentRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params, and attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.course_content_item, parent, false);
        return new CourseContentRecyclerViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final CourseContentRecyclerViewHolder holder, int position) {
        if (subLessonInfoList != null && !subLessonInfoList.isEmpty()) {
            final ScenarioLessonAbstract sla = subLessonInfoList.get(position);
            // Types 1 and 2 share one drawable and differ only in caption; neither reads the
            // entry's name or image URL.
            if (sla.getMediaType() == 1) {
                holder.contentImageView.setImageResource(R.drawable.audio_and_video_section_selected);
                holder.contentTextView.setText("音频专区");
            } else if (sla.getMediaType() == 2) {
                holder.contentImageView.setImageResource(R.drawable.audio_and_video_section_selected);
                holder.contentTextView.setText("音视频专区");
            } else {
                String imageUrl = sla.getImageUrl();
                // With a null or empty URL no load starts, so the ImageView keeps whatever its
                // previous binding set.
                if (!TextUtils.isEmpty(imageUrl))
                    Glide.with(mContext).load(imageUrl).into(holder.contentImageView);
                holder.contentTextView.setText(sla.getName());
            }

            //添加点击事件，RecyclerView点击回调OnItemClickListener的onItemClick方法
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than at bind time, so the reported
                    // index follows later inserts and removals.
                    onItemClickListener.onItemClick(view, holder.getAdapterPosition());      //此处调用OnItemClickListener的抽象方法，然后在自定义的OnItemListener查看
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (subLessonInfoList != null && !subLessonInfoList.isEmpty())
            return subLessonInfoList.size();
        else
            return 0;
    }


    //设置自定义的 OnItemClickListener
    public interface OnItemClickListener {
        void onItemClick(View view, int i);//会返回adapter中的点击位置

    }


    /**
     * Finds the two views once per inflated row so later binds skip the view-tree search.
     */
    class CourseContentRecyclerViewHolder extends RecyclerView.ViewHolder {

        ImageView contentImageView;
        TextView contentTextView;


        public CourseContentRecyclerViewHolder(View itemView) {
            super(itemView);
            contentImageView = itemView.findViewById(R.id.content_imageView);
            contentTextView = itemView.findViewById(R.id.content_textview);


        }
    }
}
