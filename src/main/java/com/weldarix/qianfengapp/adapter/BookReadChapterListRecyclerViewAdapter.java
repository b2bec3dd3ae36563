/*
 * Shows a book's chapters as rows and gives each row one of three practice states: never started,
 * started but not finished, or finished with a gold or silver medal. onBindViewHolder works out
 * the state from each UserLesson's finish count, finished flag and score, and sets the medal, the
 * button texts and which widgets are visible. The row's click listeners either forward to the
 * OnItemClickListener or start an activity with the UserLesson as the "UserLesson" extra. Redoing
 * a finished chapter first asks for confirmation in a CircleDialog, and that dialog needs the
 * context to be a FragmentActivity.
 */
package com.weldarix.qianfengapp.adapter;

import DradaTix.Service.Client.UserLesson;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.mylhyl.circledialog.CircleDialog;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.bookstoreadmodule.BookReadChapterDetailActivity;
import com.weldarix.qianfengapp.activity.bookstoreadmodule.BookReadWrongSentenceActivity;

import java.util.List;

/**
 * @ClassName: BookReadChapterListRecyclerViewAdapter
 * @Description: 控制每一本书章节列表，不同完成情况，显示不同的图标。
 */
public class BookReadChapterListRecyclerViewAdapter extends RecyclerView.Adapter<BookReadChapterListRecyclerViewAdapter.ChapterRecyclerViewHolder> {
    private final static String TAG = "BookReadChapterListRecyclerViewAdapter";

    /**
     * The adapter keeps the list reference it is given, so binding and getItemCount read its
     * current contents.
     */
    private List<UserLesson> userLessonList;
    /**
     * Used to inflate rows, load drawables and start activities. It is also cast to
     * FragmentActivity to show the redo dialog.
     */
    private Context mContext;

    /**
     * Called on every row click without a null test, so it has to be set before any row can be
     * clicked.
     */
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * Receives the clicked row view and the holder's adapter position at the time of the
         * click.
         */
        void onItemClick(View view, int position);

    }

    public BookReadChapterListRecyclerViewAdapter(Context mContext, List<UserLesson> userLessonList) {
        this.userLessonList = userLessonList;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ChapterRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for layout parameters but does not attach the view, because
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(mContext).inflate(com.weldarix.qianfengapp.R.layout.book_read_module_recycle_view_book_read_chapter_list_item_layout, parent, false);
        ChapterRecyclerViewHolder chapterRecyclerViewHolder = new ChapterRecyclerViewHolder(view);
        return chapterRecyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(final ChapterRecyclerViewHolder holder, int position) {
        try {

            // Reads the row at the holder's adapter position, not the passed position. If that
            // position is -1 (NO_POSITION), get() throws and the catch below clears the row.
            final UserLesson userLesson = userLessonList.get(holder.getAdapterPosition());
            //章节的名称
            holder.chapterName.setText(userLesson.getLessonInfo().getName());

            // A null or empty native name hides the subtitle.
            if (userLesson.getLessonInfo().getNativeName() == null || userLesson.getLessonInfo().getNativeName().equals("")) {
                holder.chapterTitle.setVisibility(View.GONE);
            } else {
                holder.chapterTitle.setVisibility(View.VISIBLE);
            }

            //章节的标题
            holder.chapterTitle.setText(userLesson.getLessonInfo().getNativeName());

            // The score only matters for finished lessons, where it picks the medal and the text
            // shown next to it.
            int myScore = userLesson.getScore();
            boolean isFinished = userLesson.isFinished();
            // Three states: started but not finished (finish count above 0), never started, and
            // finished. A missing finish count counts as 0. Holders are recycled, so each branch
            // resets the visibility of the widgets it shows or hides.
            if (userLesson.getUserFinishCount() != null && userLesson.getUserFinishCount().intValue() > 0 && !isFinished) {
                holder.medal_count.setText("");
                holder.medal_image_view.setBackground(mContext.getDrawable(R.drawable.icon_empty));
                holder.enter_answer_question_btn_new.setText("继续练习");
                holder.enter_answer_question_btn_new.setVisibility(View.VISIBLE);
                holder.wrong_topic_summary_btn_new.setVisibility(View.GONE);
                holder.right_san_jiao_two.setVisibility(View.GONE);
                holder.separator_line.setVisibility(View.GONE);
            } else if (!isFinished) {
                holder.medal_count.setText("");
                holder.medal_image_view.setBackground(mContext.getDrawable(R.drawable.icon_empty));
                holder.enter_answer_question_btn_new.setText("开始练习");
                holder.enter_answer_question_btn_new.setVisibility(View.VISIBLE);
                holder.wrong_topic_summary_btn_new.setVisibility(View.GONE);
                holder.separator_line.setVisibility(View.GONE);
                holder.right_san_jiao_two.setVisibility(View.GONE);
            } else {
                //显示小星星
                holder.medal_count.setText(myScore + "");
                // Only an exact 100 earns gold, which hides the review button, separator and
                // second arrow. A score of 99 takes the silver branch, which shows all three.
                if (myScore == 100) {
                    //金牌
                    holder.enter_answer_question_btn_new.setText("重新练习");
                    holder.wrong_topic_summary_btn_new.setVisibility(View.GONE);
                    holder.right_san_jiao_two.setVisibility(View.GONE);
                    holder.separator_line.setVisibility(View.GONE);
                    holder.medal_image_view.setBackground(mContext.getDrawable(R.drawable.icon_gold));
                } else {
                    //银牌
                    holder.enter_answer_question_btn_new.setText("重新练习");
                    holder.wrong_topic_summary_btn_new.setText("发音回顾");
                    holder.medal_image_view.setBackground(mContext.getDrawable(R.drawable.icon_silver));
                    holder.wrong_topic_summary_btn_new.setVisibility(View.VISIBLE);
                    holder.separator_line.setVisibility(View.VISIBLE);
                    holder.right_san_jiao_two.setVisibility(View.VISIBLE);
                }
            }


            //章节的整个Item的点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read again when the click happens, so it follows any moves
                    // made after binding.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });


            //章节的错题摘录
            holder.wrong_topic_summary_btn_new.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, BookReadWrongSentenceActivity.class);
                    // The whole UserLesson goes into the intent as the "UserLesson" extra, which
                    // the Intent API only accepts for Serializable or Parcelable values.
                    intent.putExtra("UserLesson", userLesson);
                    mContext.startActivity(intent);
                }
            });

            //进入答题的按钮
            holder.enter_answer_question_btn_new.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A finished lesson asks before redoing. Only the positive button starts the
                    // detail activity. Touching outside the dialog does not close it, but the back
                    // key can.
                    if (userLesson.isFinished()) {
                        new CircleDialog.Builder().setTitle("您确定要重做吗").setText("之前的数据都将被清零")
                                .setCanceledOnTouchOutside(false).setCancelable(true).setPositive("重做", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, BookReadChapterDetailActivity.class);
                                intent.putExtra("UserLesson", userLesson);
                                mContext.startActivity(intent);
                            }
                        }).setNegative("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).create().show(((FragmentActivity) mContext).getSupportFragmentManager());

                    } else {
                        // An unfinished lesson opens the detail activity straight away, with no
                        // dialog.
                        Intent intent = new Intent(mContext, BookReadChapterDetailActivity.class);
                        intent.putExtra("UserLesson", userLesson);
                        mContext.startActivity(intent);
                    }
                }
            });

        } catch (Exception ex) {
            // Any exception while binding is logged, and the row's contents and listeners are
            // cleared.
            LoggerHelper.i(TAG, "Exception");
            // After logging, the row's text and its three click listeners are cleared, so a
            // recycled holder cannot keep the previous lesson's actions.
            ex.printStackTrace();
            holder.chapterName.setText("");
            holder.chapterTitle.setText("");
            holder.chapterTitle.setVisibility(View.GONE);
            holder.medal_count.setText("");
            holder.itemView.setOnClickListener(null);
            holder.enter_answer_question_btn_new.setOnClickListener(null);
            holder.wrong_topic_summary_btn_new.setOnClickListener(null);
            holder.wrong_topic_summary_btn_new.setVisibility(View.GONE);
            holder.right_san_jiao_two.setVisibility(View.GONE);
            holder.separator_line.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // One row per UserLesson. An empty list shows no rows.
        return userLessonList.size();
    }

    /**
     * Looks up the row's views once per holder. The two arrow TextViews get the iconfont3 typeface
     * so their text draws as icon glyphs.
     */
    class ChapterRecyclerViewHolder extends RecyclerView.ViewHolder {
        ImageView medal_image_view;
        TextView medal_count;
        TextView chapterName;
        TextView chapterTitle;
        TextView right_san_jiao_one;
        TextView right_san_jiao_two;
        Button wrong_topic_summary_btn_new;
        Button enter_answer_question_btn_new;
        ImageView unit_type_image_view;
        View separator_line;

        public ChapterRecyclerViewHolder(View itemView) {
            super(itemView);
            medal_image_view = itemView.findViewById(com.weldarix.qianfengapp.R.id.medal_image_view);
            medal_count = itemView.findViewById(com.weldarix.qianfengapp.R.id.medal_count);
            chapterName = itemView.findViewById(com.weldarix.qianfengapp.R.id.chapterName);
            chapterTitle = itemView.findViewById(com.weldarix.qianfengapp.R.id.chapterTitle);
            right_san_jiao_one = itemView.findViewById(com.weldarix.qianfengapp.R.id.right_san_jiao_one);
            right_san_jiao_one.setTypeface(IconFontConfig.iconfont3);
            right_san_jiao_two = itemView.findViewById(com.weldarix.qianfengapp.R.id.right_san_jiao_two);
            right_san_jiao_two.setTypeface(IconFontConfig.iconfont3);
            wrong_topic_summary_btn_new = itemView.findViewById(com.weldarix.qianfengapp.R.id.wrong_topic_summary_btn_new);
            enter_answer_question_btn_new = itemView.findViewById(com.weldarix.qianfengapp.R.id.enter_answer_question_btn_new);
            unit_type_image_view = itemView.findViewById(com.weldarix.qianfengapp.R.id.unit_type_image_view);
            separator_line = itemView.findViewById(com.weldarix.qianfengapp.R.id.separator_line);
        }
    }
}
