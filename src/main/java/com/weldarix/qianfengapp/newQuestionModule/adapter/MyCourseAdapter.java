/*
 * Builds the course grid: one entry per scenario sub-lesson, plus a book-read entry when the old
 * data format reserves an extra slot, then an audio or audio-and-video entry when hasAudioArea is
 * set, and a writing entry last. Each bind also uses the two VIP flags to decide whether the entry
 * is shown locked. Taps report the entry's current adapter position to the listener. The setters
 * only change fields and never notify, so the caller has to refresh the list after changing flags
 * or positions.
 */
package com.weldarix.qianfengapp.newQuestionModule.adapter;

import DradaTix.Service.Client.ScenarioSubLessonInfo;
import DradaTix.Service.Client.UserLesson;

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
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;
import java.util.List;

public class MyCourseAdapter extends RecyclerView.Adapter<MyCourseAdapter.MyCourseRecyclerViewHolder> {

    private static final String TAG = "MyCourseAdapter";
    private List<ScenarioSubLessonInfo> subLessonInfoList;
    private Context mContext;
    private List<UserLesson> bookReadInfoList;
    private boolean hasAudioArea;//是否有音频专区的布尔值
    private boolean hasVideoArea;//是否有视频专区
    /**
     * The old format reserves one extra slot for the book-read entry; bookReadExpectedPos says
     * which slot it is, and the default of -1 matches no position.
     */
    public boolean useOldDataFormat = false;
    public int bookReadExpectedPos = -1;
    /**
     * The lock state waits on isVipStateResolved; until that is set, every entry is unlocked
     * whatever isHasBookVip says.
     */
    private boolean isHasBookVip;
    private boolean isVipStateResolved;

    public void setHasAudioArea(boolean hasAudioArea) {
        this.hasAudioArea = hasAudioArea;
    }

    public void setHasVideoArea(boolean hasVideoArea) {
        this.hasVideoArea = hasVideoArea;
    }

    public MyCourseAdapter(Context context, List<ScenarioSubLessonInfo> subLessonInfoList, List<UserLesson> bookReadInfoList, boolean hasAudioArea,boolean hasVideoArea) {
        this.subLessonInfoList = subLessonInfoList;
        this.mContext = context;
        this.bookReadInfoList = bookReadInfoList;
        this.hasAudioArea = hasAudioArea;
        this.hasVideoArea = hasVideoArea;
    }

    public void setUseOldDataFormat(boolean useOldDataFormat) {
        this.useOldDataFormat = useOldDataFormat;
    }

    private List<Integer> firstLevelItemOrder = new ArrayList<>();

    public void setBookReadExpectedPos(int bookReadExpectedPos) {
        this.bookReadExpectedPos = bookReadExpectedPos;
    }

    /**
     * 点击回调
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyCourseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_course_fragment_item_layout, parent, false);
        MyCourseRecyclerViewHolder myCourseRecyclerViewHolder = new MyCourseRecyclerViewHolder(view);
        return myCourseRecyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyCourseRecyclerViewHolder myCourseRecyclerViewHolder, int pos) {
        int position = pos;//记录位置值的下标值
        // 1 when the old format reserves a slot for the book-read entry, which moves the audio and
        // writing entries one place down.
        int offset = (useOldDataFormat ? 1 : 0);
        // The audio entry sits right after the course slots, for example at 6 for 5 sub-lessons in
        // the old format.
        boolean isAudioAreaItem = hasAudioArea && (position == subLessonInfoList.size()+offset);

        // Only rows whose layout provides a lock icon get lock handling.
        if (myCourseRecyclerViewHolder.lock_iv != null){
            if (!isVipStateResolved) {
                myCourseRecyclerViewHolder.lock_iv.setVisibility(View.GONE);
                myCourseRecyclerViewHolder.lock_overlay.setVisibility(View.GONE);
                myCourseRecyclerViewHolder.my_course_fragment_item_textView.setTextColor(mContext.getColor(R.color.black));
            } else if (position == 0 || isAudioAreaItem) {
                myCourseRecyclerViewHolder.lock_iv.setVisibility(View.GONE);
                myCourseRecyclerViewHolder.lock_overlay.setVisibility(View.GONE);
                myCourseRecyclerViewHolder.my_course_fragment_item_textView.setTextColor(mContext.getColor(R.color.black));
            } else if (isHasBookVip) {
                myCourseRecyclerViewHolder.lock_iv.setVisibility(View.GONE);
                myCourseRecyclerViewHolder.lock_overlay.setVisibility(View.GONE);
                myCourseRecyclerViewHolder.my_course_fragment_item_textView.setTextColor(mContext.getColor(R.color.black));
            } else {
                myCourseRecyclerViewHolder.lock_iv.setVisibility(View.VISIBLE);
                myCourseRecyclerViewHolder.lock_overlay.setVisibility(View.VISIBLE);
                myCourseRecyclerViewHolder.my_course_fragment_item_textView.setTextColor(mContext.getColor(R.color.grey_text_color));
            }
        }


        //课程条目
        if (position < subLessonInfoList.size()+offset){
            //阅读的特殊处理
            if (position == bookReadExpectedPos){
                // The book-read entry always shows the first element of bookReadInfoList, so that
                // list must be non-empty whenever a position matches.
                String lessonName = bookReadInfoList.get(0).getLessonInfo().getName();
                myCourseRecyclerViewHolder.my_course_fragment_item_textView.setText(lessonName);
                //开始加载图片
                Glide.with(mContext)
                        .load(bookReadInfoList.get(0).getLessonInfo().getImageUrl())
                        .into(myCourseRecyclerViewHolder.my_course_fragment_item_imageView);
            }else{
                // Slots after the book-read slot shift back by the offset, while earlier slots
                // read directly. For example, with the old format and book reading at 2, position
                // 3 reads sub-lesson 2 and position 5 reads sub-lesson 4.
                if (position > bookReadExpectedPos) position -= offset;
                String lessonName = subLessonInfoList.get(position)
                        .getScenarioLessonInfo().getName();
                myCourseRecyclerViewHolder.my_course_fragment_item_textView.setText(lessonName);
                //开始加载图片
                Glide.with(mContext)
                        .load(subLessonInfoList.get(position)
                                .getScenarioLessonInfo().getImageUrl())
                        .into(myCourseRecyclerViewHolder.my_course_fragment_item_imageView);
            }
        }else {//对于后面的逻辑了
            if (hasAudioArea){//说明有音频专区的入口
                // With an audio area the writing entry sits at size plus offset plus 1, with the
                // audio entry just before it. For example, 5 sub-lessons in the new format put
                // audio at 5 and writing at 6.
                if (position == subLessonInfoList.size()+offset+1){//如果是最后一个位置的话
                    myCourseRecyclerViewHolder.my_course_fragment_item_imageView.setImageResource(R.mipmap.icon_zuowendianping);
                    myCourseRecyclerViewHolder.my_course_fragment_item_textView.setText("英文写作");
                } else if (position == subLessonInfoList.size()+offset){//倒数第二个位置
                    // hasVideoArea changes only the label; both cases use the same icon.
                    if (hasVideoArea){
                        myCourseRecyclerViewHolder.my_course_fragment_item_imageView.setImageResource(R.drawable.icon_yinshipinzhuanqu);
                        myCourseRecyclerViewHolder.my_course_fragment_item_textView.setText("音视频专区");

                    }else {
                        myCourseRecyclerViewHolder.my_course_fragment_item_imageView.setImageResource(R.drawable.icon_yinshipinzhuanqu);
                        myCourseRecyclerViewHolder.my_course_fragment_item_textView.setText("音频专区");
                    }

                }
            }else {//也应该显示写作的入口
                // Without an audio area, the writing entry takes the first slot after the courses.
                if (position == subLessonInfoList.size()+offset){//如果是最后一个位置的话
                    myCourseRecyclerViewHolder.my_course_fragment_item_imageView.setImageResource(R.mipmap.icon_zuowendianping);
                    myCourseRecyclerViewHolder.my_course_fragment_item_textView.setText("英文写作");
                }
            }
        }
        //给item控件设置点击事件
        myCourseRecyclerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, so the reported position follows later
                // inserts or moves. It is RecyclerView.NO_POSITION if the row is no longer in the
                // adapter.
                onItemClickListener.onItemClick(v, myCourseRecyclerViewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is the sub-lessons, plus the book-read slot in the old format, plus the
        // writing entry and, with an audio area, the audio entry. For example, 5 sub-lessons with
        // the old format and audio give 8.
        int offset = (useOldDataFormat ? 1 : 0);
        if (hasAudioArea){//如果有音频专区的话
            int size = subLessonInfoList.size();
            return size + 2 + offset;//音频专区和写作的入口，+2
        }else {
            int size = subLessonInfoList.size();
            return size + 1 + offset;//+1是表示增加的写作的入口
        }
    }

    /**
     * Neither VIP setter notifies the adapter, so rows keep their old lock state until they are
     * rebound.
     */
    public void setHasBookVip(boolean hasBookVip) {
        isHasBookVip = hasBookVip;
    }

    public void setVipStateResolved(boolean vipStateResolved) {
        isVipStateResolved = vipStateResolved;
    }


    class MyCourseRecyclerViewHolder extends RecyclerView.ViewHolder {
        ImageView my_course_fragment_item_imageView;
        TextView my_course_fragment_item_textView;
        YcCardView my_course_fragment_item;
        ImageView lock_iv;
        View lock_overlay;


        public MyCourseRecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            my_course_fragment_item_imageView = itemView.findViewById(R.id.my_course_fragment_item_imageView);
            my_course_fragment_item_textView = itemView.findViewById(R.id.my_course_fragment_item_textView);
            lock_iv = itemView.findViewById(R.id.lock_iv);
            lock_overlay = itemView.findViewById(R.id.my_course_item_lock_overlay);
            my_course_fragment_item = itemView.findViewById(R.id.my_course_fragment_item);
        }
    }

    /**
     * 条目点击回调
     */
    public interface OnItemClickListener {
        /**
         * position is the adapter position at tap time, and it covers course, book-read, audio and
         * writing entries alike.
         */
        public void onItemClick(View view, int position);
    }

}
