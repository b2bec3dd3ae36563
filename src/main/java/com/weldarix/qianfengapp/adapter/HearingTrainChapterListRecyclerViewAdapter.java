/*
 * Binds each lesson in a list to a row that shows its name, an optional native-language title and
 * one of three progress states, and routes the row's taps. onBindViewHolder reads the unit result
 * wrapped in each list entry. From its finish flag, finish count and answer counts it picks the
 * medal, the button label and whether the wrong-answer controls show, then wires three click
 * handlers. A tap on the row goes to the listener set through setOnItemClickListener. The
 * wrong-answer button opens the wrong-sentence screen, and the practice button opens the detail
 * screen, first asking for confirmation when the unit is already finished; both screens get the
 * unit result as an intent extra.
 */
package com.weldarix.qianfengapp.adapter;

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
import com.weldarix.qianfengapp.activity.hearingtrainedmodule.HearingTrainChapterDetailActivity;
import com.weldarix.qianfengapp.activity.hearingtrainedmodule.HearingTrainWrongSentenceActivity;
import com.weldarix.qianfengapp.entity.base.PearsonScenarioCourseUnitResult;
import com.weldarix.qianfengapp.entity.base.PearsonScenarioRootLessonInfo;

import java.util.List;

public class HearingTrainChapterListRecyclerViewAdapter extends RecyclerView.Adapter<HearingTrainChapterListRecyclerViewAdapter.ChapterRecyclerViewHolder> {
    /**
     * Used to inflate rows, load drawables and start activities. For a finished unit's redo dialog
     * it must also be a FragmentActivity, because it is cast to one to reach the fragment manager.
     */
    private Context mContext;
    /**
     * Held by reference as passed in. getItemCount reads its size, so changes the caller makes
     * show up once the adapter is notified.
     */
    private List<PearsonScenarioRootLessonInfo> userLessonList;
    /**
     * Must be set before any row is tapped, because each row tap calls it with the row's current
     * adapter position.
     */
    public OnItemClickListener onItemClickListener;
    private static final String TAG = "HearingTrainChapterListRecyclerViewAdapter";

    public HearingTrainChapterListRecyclerViewAdapter(Context mContext, List<PearsonScenarioRootLessonInfo> userLessonList) {
        this.userLessonList = userLessonList;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ChapterRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView, while the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.book_read_module_recycle_view_book_read_chapter_list_item_layout, viewGroup, false);
        return new ChapterRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ChapterRecyclerViewHolder holder, int i) {
        try {
            // The holder's adapter position is used instead of the position parameter; both refer
            // to the row being bound here.
            int pos = holder.getAdapterPosition();
            // Any failure from here on, such as an index outside the list or a null unit result,
            // falls to the catch block below.
            final PearsonScenarioCourseUnitResult pearsonScenarioCourseUnitResult = userLessonList.get(pos).getPearsonScenarioRootLessonInfo();
            holder.chapterName.setText(pearsonScenarioCourseUnitResult.getName());
            // A null or empty native name hides the title line. setText below still runs, so a
            // hidden title is given the same value.
            if (pearsonScenarioCourseUnitResult.getNativeName() == null || pearsonScenarioCourseUnitResult.getNativeName().equals("")) {
                holder.chapterTitle.setVisibility(View.GONE);
            } else {
                holder.chapterTitle.setVisibility(View.VISIBLE);
            }
            // The unit type icon is shown for every row that binds without an exception.
            holder.unit_type_image_view.setVisibility(View.VISIBLE);
            holder.chapterTitle.setText(pearsonScenarioCourseUnitResult.getNativeName());

            // Progress is only logged in the finished branch and does not change what the row
            // shows.
            int progress = pearsonScenarioCourseUnitResult.getProgress();
            int right_count = pearsonScenarioCourseUnitResult.getCorrectCount();
            int wrong_count = pearsonScenarioCourseUnitResult.getWrongCount();

            boolean is_finish = pearsonScenarioCourseUnitResult.isFinished();
            // Three states. Started but unfinished (finish count above 0) and never started differ
            // only in the button label. Finished rows show a medal and a correct rate. A missing
            // finish count counts as 0.
            if (pearsonScenarioCourseUnitResult.getUserFinishCount() != null && pearsonScenarioCourseUnitResult.getUserFinishCount() > 0 && !is_finish) {
                // Clearing the medal text and using the empty drawable undoes anything a recycled
                // row may still show from a finished lesson.
                holder.medal_count.setText("");
                holder.medal_image_view.setBackground(mContext.getDrawable(R.drawable.icon_empty));
                holder.enter_answer_question_btn_new.setText("继续练习");
                holder.enter_answer_question_btn_new.setVisibility(View.VISIBLE);
                holder.wrong_topic_summary_btn_new.setVisibility(View.GONE);
                holder.right_san_jiao_two.setVisibility(View.GONE);
                holder.separator_line.setVisibility(View.GONE);
            } else if (!is_finish) {
                holder.medal_count.setText("");
                holder.medal_image_view.setBackground(mContext.getDrawable(R.drawable.icon_empty));
                holder.enter_answer_question_btn_new.setText("开始练习");
                holder.enter_answer_question_btn_new.setVisibility(View.VISIBLE);
                holder.wrong_topic_summary_btn_new.setVisibility(View.GONE);
                holder.separator_line.setVisibility(View.GONE);
                holder.right_san_jiao_two.setVisibility(View.GONE);
            } else {
                // Correct rate as a truncated percentage. With 7 right and 3 wrong, 7 / 10f * 100
                // = 70.0 gives 70; with 2 right and 1 wrong, 66.66 gives 66. If both counts are 0,
                // the float division gives NaN, which the int cast turns into 0.
                int correctRate = (int) (right_count / (float) (right_count + wrong_count) * 100);
                LoggerHelper.e(TAG, "听力训练correctRate" + correctRate);
                LoggerHelper.e(TAG, "听力训练score" + progress);
                holder.medal_count.setText(correctRate + "");
                // No wrong answers earns the gold medal and hides the wrong-answer button with its
                // arrow and separator. Any wrong answer earns silver and shows them, so the wrong
                // sentences can be reviewed.
                if (wrong_count == 0) {
                    holder.wrong_topic_summary_btn_new.setVisibility(View.GONE);
                    holder.right_san_jiao_two.setVisibility(View.GONE);
                    holder.separator_line.setVisibility(View.GONE);
                    holder.enter_answer_question_btn_new.setText("重新练习");
                    holder.medal_image_view.setBackground(mContext.getDrawable(R.drawable.icon_gold));

                } else {
                    holder.enter_answer_question_btn_new.setText("重新练习");
                    holder.medal_image_view.setBackground(mContext.getDrawable(R.drawable.icon_silver));
                    holder.wrong_topic_summary_btn_new.setVisibility(View.VISIBLE);
                    holder.separator_line.setVisibility(View.VISIBLE);
                    holder.right_san_jiao_two.setVisibility(View.VISIBLE);
                }
            }
            // New listeners are set on every bind, replacing those of whichever lesson the
            // recycled row showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, so it reflects rows inserted or removed
                    // above since binding.
                    onItemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            });
            holder.wrong_topic_summary_btn_new.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, HearingTrainWrongSentenceActivity.class);
                    // Intent.putExtra only accepts this object through its Serializable or
                    // Parcelable overload, so the unit result type must be one of them.
                    intent.putExtra("PearsonScenarioCourseUnitResult", pearsonScenarioCourseUnitResult);
                    mContext.startActivity(intent);
                }
            });

            holder.enter_answer_question_btn_new.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The finished flag is read again at tap time from the same captured object,
                    // not taken from the branch chosen during binding.
                    if (pearsonScenarioCourseUnitResult.isFinished()) {
                        // Redoing a finished unit needs confirmation. Only the positive button
                        // starts the detail screen, the negative handler does nothing, and
                        // touching outside is set not to cancel.
                        new CircleDialog.Builder()
                                .setTitle("您确定要重做吗")
                                .setText("之前的数据都将被清零")
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(true)
                                .setPositive("重做", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent hashi_intent = new Intent(mContext, HearingTrainChapterDetailActivity.class);
                                        hashi_intent.putExtra("PearsonScenarioCourseUnitResult", pearsonScenarioCourseUnitResult);
                                        mContext.startActivity(hashi_intent);
                                    }
                                })
                                .setNegative("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                                .create()
                                .show(((FragmentActivity) mContext).getSupportFragmentManager());
                    } else {
                        // An unfinished unit opens the detail screen directly, with the same extra
                        // as the redo path.
                        Intent hashi_intent1 = new Intent(mContext, HearingTrainChapterDetailActivity.class);
                        hashi_intent1.putExtra("PearsonScenarioCourseUnitResult", pearsonScenarioCourseUnitResult);
                        mContext.startActivity(hashi_intent1);
                    }
                }
            });

        } catch (Exception e) {
            // The row's contents and listeners are cleared, so it keeps nothing of another lesson.
            LoggerHelper.i(TAG, "Exception");
            e.printStackTrace();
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
        // One row per list entry, with no header or footer rows.
        return userLessonList.size();
    }

    /**
     * Looks up the row's views once, when the holder is created, so binding does not search the
     * layout again.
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
            medal_image_view = itemView.findViewById(R.id.medal_image_view);
            medal_count = itemView.findViewById(R.id.medal_count);
            chapterName = itemView.findViewById(R.id.chapterName);
            chapterTitle = itemView.findViewById(R.id.chapterTitle);
            right_san_jiao_one = itemView.findViewById(R.id.right_san_jiao_one);
            // Both arrow views use the shared icon font, so their text is drawn as glyphs from
            // that font.
            right_san_jiao_one.setTypeface(IconFontConfig.iconfont3);
            right_san_jiao_two = itemView.findViewById(R.id.right_san_jiao_two);
            right_san_jiao_two.setTypeface(IconFontConfig.iconfont3);
            wrong_topic_summary_btn_new = itemView.findViewById(R.id.wrong_topic_summary_btn_new);
            enter_answer_question_btn_new = itemView.findViewById(R.id.enter_answer_question_btn_new);
            unit_type_image_view = itemView.findViewById(R.id.unit_type_image_view);
            separator_line = itemView.findViewById(R.id.separator_line);
        }
    }

    /**
     * Implemented by the screen hosting the list to react to a tap on a whole row. The position is
     * the adapter position read at tap time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }
}
