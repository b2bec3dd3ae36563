/*
 * Binds each lesson in a list to a row showing its name, native name, medal, score and two action
 * buttons. It picks one of three layouts from the lesson's finished flag, its prior finish count
 * and its score. Rows are inflated once in onCreateViewHolder and rebound on every reuse, so
 * onBindViewHolder must overwrite every view and listener that an earlier lesson may have set.
 * Clicks either open a summary, wrong-sentence or practice screen with the lesson data passed as
 * an extra, or are forwarded to the registered OnItemClickListener. Any exception during binding
 * leaves a blanked row with no listeners.
 */
package com.weldarix.qianfengapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.mylhyl.circledialog.CircleDialog;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.situationaldialoguesmodule.SituationalDialogWrongSentenceActivity;
import com.weldarix.qianfengapp.activity.situationaldialoguesmodule.SituationalDialoguesPointVoiceDetailActivity;
import com.weldarix.qianfengapp.activity.situationaldialoguesmodule.SituationalDialoguesSummaryListActivity;
import com.weldarix.qianfengapp.entity.base.PearsonScenarioCourseUnitResult;
import com.weldarix.qianfengapp.entity.base.PearsonScenarioRootLessonInfo;

import java.util.List;

/**
 * The number of rows is the size of the lesson list, and each row is held by a
 * ChapterRecyclerViewHolder.
 */
public class SituationalDialoguesListRecyclerViewAdapter extends RecyclerView.Adapter<SituationalDialoguesListRecyclerViewAdapter.ChapterRecyclerViewHolder> {

    private static final String TAG = SituationalDialoguesListRecyclerViewAdapter.class.getSimpleName();

    /**
     * The caller's list is stored by reference, not copied, so later changes to it show up in
     * getItemCount and binding once the adapter is notified.
     */
    private List<PearsonScenarioRootLessonInfo> userLessonList;//用户的课程表
    /**
     * Used to inflate rows, load drawables and start activities; the enter button casts it to
     * FragmentActivity to show its dialog, so for finished lessons it must be one.
     */
    private Context mContext;

    public SituationalDialoguesListRecyclerViewAdapter(Context context, List<PearsonScenarioRootLessonInfo> userLesson) {
        userLessonList = userLesson;
        mContext = context;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Null until setOnItemClickListener is called; row clicks for scores other than 100 call it
     * without a null check, so it must be set before such a row is clicked.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ChapterRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.situational_module_chapter_list_item, parent, false);
        ChapterRecyclerViewHolder mViewHolder = new ChapterRecyclerViewHolder(view);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull 
ChapterRecyclerViewHolder holder, int position) {

        // Single-element arrays let the anonymous listeners, which may capture only effectively
        // final locals, read values assigned later in the try block. Each bind creates new arrays,
        // so a reused row's listeners see only the current lesson.
        final PearsonScenarioCourseUnitResult[] pearsonScenarioCourseUnitResult = new PearsonScenarioCourseUnitResult[1];
        final int[] score = new int[1];
        // These plain locals drive only the layout choice and are not read by any listener.
        int correctCount;
        int wrongCount;
        boolean finished;

        try {

            // This reads the bind position parameter.
            pearsonScenarioCourseUnitResult[0] = userLessonList.get(position).getPearsonScenarioRootLessonInfo();
            

            holder.chapterName.setText(pearsonScenarioCourseUnitResult[0].getName());
            

            // A null or empty native name hides the title line, but the text is still set below.
            if (pearsonScenarioCourseUnitResult[0].getNativeName() == null || pearsonScenarioCourseUnitResult[0].getNativeName().equals("")) {
                holder.chapterTitle.setVisibility(View.GONE);
            } else {
                holder.chapterTitle.setVisibility(View.VISIBLE);
            }
            holder.chapterTitle.setText(pearsonScenarioCourseUnitResult[0].getNativeName());

            

            // The row click reads this value when it fires, so even an unfinished lesson with a
            // stored score of 100 opens the summary screen.
            score[0] = pearsonScenarioCourseUnitResult[0].getScore();
            
            correctCount = pearsonScenarioCourseUnitResult[0].getCorrectCount();
            
            wrongCount = pearsonScenarioCourseUnitResult[0].getWrongCount();

            // Snapshot used for the layout only; the enter button's listener reads isFinished()
            // again at click time.
            finished = pearsonScenarioCourseUnitResult[0].isFinished();

            
            // The order of these checks matters. An unfinished lesson with at least one prior
            // finish shows "continue" and must be tested before the plain unfinished case, which
            // shows "start". A missing finish count counts as 0.
            if (pearsonScenarioCourseUnitResult[0].getUserFinishCount() != null && pearsonScenarioCourseUnitResult[0].getUserFinishCount() > 0 && !finished) {
                
                // Medal text and icon are reset because a reused holder may still show an earlier
                // lesson's score and medal.
                holder.medal_count.setText("");
                holder.medal_image_view.setBackground(mContext.getDrawable(R.drawable.icon_empty));
                holder.enter_answer_question_btn_new.setText("继续练习");
                holder.enter_answer_question_btn_new.setVisibility(View.VISIBLE);
                holder.wrong_topic_summary_btn_new.setVisibility(View.GONE);
                holder.right_san_jiao_two.setVisibility(View.GONE);
                holder.separator_line.setVisibility(View.GONE);


            } else if (!finished) { //第一次进入
                
                // Like the branch above, this hides the review button, separator and arrow so that
                // nothing left over from a finished lesson stays visible.
                holder.medal_count.setText("");
                holder.medal_image_view.setBackground(mContext.getDrawable(R.drawable.icon_empty));
                holder.enter_answer_question_btn_new.setText("开始练习");
                holder.enter_answer_question_btn_new.setVisibility(View.VISIBLE);
                holder.wrong_topic_summary_btn_new.setVisibility(View.GONE);
                holder.separator_line.setVisibility(View.GONE);
                holder.right_san_jiao_two.setVisibility(View.GONE);

            } else { //已完成
                
                // The score is shown through string concatenation; a score of 85 displays as "85".
                holder.medal_count.setText(score[0] + "");
                
                // A perfect score gets the gold medal and no review button. The enter button's
                // visibility is not touched here, so it stays as last set on this holder.
                if (score[0] == 100) {
                    holder.enter_answer_question_btn_new.setText("重新练习");
                    holder.wrong_topic_summary_btn_new.setVisibility(View.GONE);
                    holder.right_san_jiao_two.setVisibility(View.GONE);
                    holder.separator_line.setVisibility(View.GONE);
                    holder.medal_image_view.setBackground(mContext.getDrawable(R.drawable.icon_gold));

                } else {
                    // Any score other than exactly 100, for example 85, gets the silver medal
                    // together with the review button, separator and arrow.
                    holder.enter_answer_question_btn_new.setText("重新练习");
                    holder.wrong_topic_summary_btn_new.setText("发音回顾");
                    holder.medal_image_view.setBackground(mContext.getDrawable(R.drawable.icon_silver));
                    holder.wrong_topic_summary_btn_new.setVisibility(View.VISIBLE);
                    holder.separator_line.setVisibility(View.VISIBLE);
                    holder.right_san_jiao_two.setVisibility(View.VISIBLE);
                }
            }


            // At click time, a score of 100 opens the summary list with the lesson id under "lid".
            // Otherwise the click is forwarded with getAdapterPosition(), which gives the row's
            // current position rather than the bind-time one and is RecyclerView.NO_POSITION (-1)
            // while the row is being removed.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { //整条点击事件
                    if (score[0] == 100) {
                        //到此小节详情页面
                        Intent intent = new Intent(mContext, SituationalDialoguesSummaryListActivity.class);
                        intent.putExtra("lid", pearsonScenarioCourseUnitResult[0].getId());
                        mContext.startActivity(intent);
                    } else {
                        onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                    }
                }
            });

            // Passes the whole result object as an extra; putExtra accepts it only because the
            // type is Serializable or Parcelable.
            holder.wrong_topic_summary_btn_new.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//跳转到错句
                    Intent intent = new Intent(mContext, SituationalDialogWrongSentenceActivity.class);
                    intent.putExtra("PearsonScenarioCourseUnitResult", pearsonScenarioCourseUnitResult[0]);
                    mContext.startActivity(intent);
                }
            });

            holder.enter_answer_question_btn_new.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//进入练习，已完成时先确认重做
                    // A finished lesson asks for confirmation first. The dialog warns that data
                    // will be cleared, but this adapter clears nothing itself and only opens the
                    // practice screen.
                    if (pearsonScenarioCourseUnitResult[0].isFinished()) {
                        new CircleDialog.Builder()
                                .setTitle("您确定要重做吗")
                                .setText("之前的数据都将被清零")
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(true)
                                .setPositive("重做", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Confirming opens the same practice screen, with the same
                                        // extra, as the unfinished path below.
                                        Intent intent2 = new Intent(mContext, SituationalDialoguesPointVoiceDetailActivity.class);
                                        intent2.putExtra("PearsonScenarioCourseUnitResult", pearsonScenarioCourseUnitResult[0]);
                                        mContext.startActivity(intent2);
                                    }
                                })
                                .setNegative("取消", new View.OnClickListener() {
                                    // The cancel handler does nothing itself.
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                                .create()
                                .show(((FragmentActivity) mContext).getSupportFragmentManager());
                    } else {
                        Intent intent = new Intent(mContext, SituationalDialoguesPointVoiceDetailActivity.class);
                        intent.putExtra("PearsonScenarioCourseUnitResult", pearsonScenarioCourseUnitResult[0]);
                        mContext.startActivity(intent);
                    }
                }
            });


        } catch (Exception e) {
            // Any failure while binding is logged, and the row's contents and listeners are
            // cleared.
            LoggerHelper.i(TAG, "Exception");
            e.printStackTrace();
            // Reached, for example, when getPearsonScenarioRootLessonInfo() returns null and
            // getName() throws. The medal image and the enter button's text and visibility are not
            // reset here.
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
        return userLessonList.size();
    }

    /**
     * Looks up the child views once per inflated row so that binding does not search the view tree
     * again.
     */
    class ChapterRecyclerViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout unit_list_main_content;
        ImageView medal_image_view;
        TextView medal_count;
        TextView chapterName;
        TextView chapterTitle;
        Button wrong_topic_summary_btn_new;
        Button enter_answer_question_btn_new;
        ImageView unit_type_image_view;

        View separator_line;
        TextView right_san_jiao_one;
        TextView right_san_jiao_two;


        public ChapterRecyclerViewHolder(View itemView) {
            super(itemView);

            unit_list_main_content = (RelativeLayout) itemView.findViewById(R.id.situational_unit_list_main_content);
            medal_image_view = (ImageView) itemView.findViewById(R.id.situational_medal_image_view);
            medal_count = (TextView) itemView.findViewById(R.id.situational_medal_count);
            chapterName = (TextView) itemView.findViewById(R.id.situational_chapterName);
            chapterTitle = (TextView) itemView.findViewById(R.id.situational_chapterTitle);
            wrong_topic_summary_btn_new = (Button) itemView.findViewById(R.id.situational_wrong_topic_summary_btn);
            enter_answer_question_btn_new = (Button) itemView.findViewById(R.id.situational_enter_answer_question_btn);
            unit_type_image_view = (ImageView) itemView.findViewById(R.id.situational_unit_type_image_view);

            separator_line = (View) itemView.findViewById(R.id.situational_separator_line);
            right_san_jiao_one = itemView.findViewById(R.id.situational_right_san_jiao_one);
            right_san_jiao_two = itemView.findViewById(R.id.situational_right_san_jiao_two);

            // Both arrow text views draw their text with an icon font, set once per holder rather
            // than on each bind.
            right_san_jiao_one.setTypeface(IconFontConfig.iconfont3);
            right_san_jiao_two.setTypeface(IconFontConfig.iconfont3);


        }
    }
}
