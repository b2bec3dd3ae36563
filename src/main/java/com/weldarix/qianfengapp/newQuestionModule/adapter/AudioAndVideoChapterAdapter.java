/*
 * Turns a list of UserLesson entries into rows of the book-read chapter layout, one row per entry
 * with no header or footer rows. Each bind sets the lesson name and native name, picks the
 * extension or basic icon from the name, and shows only the start-practice button with its arrow,
 * hiding the wrong-topic button, the separator and the second arrow. A tap on that button goes to
 * the listener given to setOnItemClickListener, along with the row's position.
 */
package com.weldarix.qianfengapp.newQuestionModule.adapter;

import DradaTix.Service.Client.UserLesson;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.weldarix.qianfengapp.R;

import java.util.List;

//存储音视频专区章节列表数据的Adapter
public class AudioAndVideoChapterAdapter extends RecyclerView.Adapter<AudioAndVideoChapterAdapter.AudioAndVideoRecyclerViewHolder> {
    /**
     * The context and the list are both kept as passed in, so changes to the caller's list show up
     * only after the adapter is notified.
     */
    private Context mContext;
    private List<UserLesson> userLessonArrayList;

    public AudioAndVideoChapterAdapter(Context context, List<UserLesson> userLessonArrayList) {
        this.mContext = context;
        this.userLessonArrayList = userLessonArrayList;
    }

    /**
     * Read when a button is tapped, not when the row is bound, so a listener set after the rows
     * exist still receives every tap.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public AudioAndVideoRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent so its layout params resolve, but not attached, because
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.book_read_module_chapter_list_item_layout, parent, false);
        AudioAndVideoRecyclerViewHolder audioAndVideoRecyclerViewHolder = new AudioAndVideoRecyclerViewHolder(view);
        return audioAndVideoRecyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AudioAndVideoRecyclerViewHolder audioAndVideoRecyclerViewHolder, int pos) {

        // Copied into a final local so the anonymous click listener can capture it; the value is
        // fixed at bind time, so the callback reports this index until the row is bound again.
        final int position = pos;//获取位置的下标值
        UserLesson userLesson = userLessonArrayList.get(position);//获取音视频的一个小项

        //先判断拓展跟基础单元图片的显示
        String subRootLessonName = userLesson.getLessonInfo().getName();
        // A substring test on the lesson name: a name containing 拓展 anywhere gets the extension
        // icon, and any other name, including an empty one, gets the basic icon.
        if (subRootLessonName.contains("拓展")){
            audioAndVideoRecyclerViewHolder.unit_type_image_view.setImageResource(R.drawable.icon_tuozhan);
        }else {
            audioAndVideoRecyclerViewHolder.unit_type_image_view.setImageResource(R.drawable.icon_jichu);
        }

        String chapterNameStr = userLesson.getLessonInfo().getName();
        String chapterTitleStr = userLesson.getLessonInfo().getNativeName();
        audioAndVideoRecyclerViewHolder.chapterName.setText(chapterNameStr);
        audioAndVideoRecyclerViewHolder.chapterTitle.setText(chapterTitleStr);

        // Every visibility is set on each bind because a recycled row keeps whatever state an
        // earlier bind left on it.
        audioAndVideoRecyclerViewHolder.enter_answer_question_btn.setText("开始练习");
        //只显示开始练习按钮，隐藏错题总结按钮
        audioAndVideoRecyclerViewHolder.enter_answer_question_btn.setVisibility(View.VISIBLE);
        audioAndVideoRecyclerViewHolder.right_san_jiao_one.setVisibility(View.VISIBLE);
        audioAndVideoRecyclerViewHolder.wrong_topic_summary_btn.setVisibility(View.GONE);
        audioAndVideoRecyclerViewHolder.separator_line.setVisibility(View.GONE);
        audioAndVideoRecyclerViewHolder.right_san_jiao_two.setVisibility(View.GONE);

        //然后设置按钮点击响应
        audioAndVideoRecyclerViewHolder.enter_answer_question_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per lesson, so adapter positions map straight to list indexes.
        return userLessonArrayList.size();
    }

    /**
     * 初始化内部的控件
     */
    class AudioAndVideoRecyclerViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout unit_list_main_content;
        ImageView medal_image_view;
        TextView medal_count;
        TextView chapterName;
        TextView chapterTitle;
        Button wrong_topic_summary_btn;
        Button enter_answer_question_btn;
        ImageView unit_type_image_view;//拓展专区和基础专区的不同图片样式
        View separator_line;//分隔线
        TextView right_san_jiao_one,right_san_jiao_two;//右边向右的三角图标

        public AudioAndVideoRecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            unit_list_main_content = itemView.findViewById(R.id.book_read_unit_list_main_content);
            medal_image_view = itemView.findViewById(R.id.book_read_medal_image_view);
            medal_count = itemView.findViewById(R.id.book_read_medal_count);
            chapterName = itemView.findViewById(R.id.book_read_chapterName);
            chapterTitle = itemView.findViewById(R.id.book_read_chapterTitle);
            wrong_topic_summary_btn = itemView.findViewById(R.id.book_read_wrong_topic_summary_btn);
            enter_answer_question_btn = itemView.findViewById(R.id.book_read_enter_answer_question_btn);
            unit_type_image_view = itemView.findViewById(R.id.book_read_unit_type_image_view);
            separator_line = itemView.findViewById(R.id.book_read_separator_line);
            right_san_jiao_one = itemView.findViewById(R.id.book_read_right_san_jiao_one);
            right_san_jiao_two = itemView.findViewById(R.id.book_read_right_san_jiao_two);
            // The arrows are text glyphs, so they need the icon typeface to render as triangles.
            right_san_jiao_one.setTypeface(IconFontConfig.iconfont3);
            right_san_jiao_two.setTypeface(IconFontConfig.iconfont3);
        }
    }

    /**
     * 条目按钮点击回调
     */
    public interface OnItemClickListener {
        /**
         * position is the adapter position captured when the row was last bound.
         */
        public void onItemClick(View view, int position);
    }
}
