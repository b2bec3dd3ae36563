/*
 * Fills a RecyclerView with one row per word-consolidation lesson, pairing each entry of unitRes
 * with the progressRes entry at the same position. A bind reads the lesson's name, native name and
 * finished count, and the quiz total from the progress entry. It then picks a type icon, splits
 * the name into label and title, and chooses one of three button states. Taps on the row go to the
 * listener set by the host. The two buttons instead build bundles holding this lesson and both
 * full lists, then navigate through ARouter to a summary screen or a practice detail screen, the
 * latter after a redo confirmation when the lesson is finished. Both lists must be in the same
 * order, and progressRes must be at least as long as unitRes.
 */
package com.example.lexicalplanetmodule.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.common.StaticARouterPath;
import com.example.lexicalplanetmodule.R;
import com.example.lexicalplanetmodule.entities.GetScenarioLessonResult;
import com.example.lexicalplanetmodule.entities.ScenarioSubLessonInfo;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;

/*
    字词巩固
 */

public class WordConsolidateChapterAdapter extends RecyclerView.Adapter<WordConsolidateChapterAdapter.WordConsolidateChapterAdapterViewHolder> {

    /**
     * Log tag written by the catch block of onBindViewHolder when a row fails to bind.
     */
    public static String TAG = "WordConsolidateChapterAdapter";

    /**
     * Used to inflate rows and load drawables, and cast to FragmentActivity to show the redo
     * dialog, so it must be a FragmentActivity whenever a finished lesson's button can be tapped.
     */
    private Context mContext;
    /**
     * Overwritten on every bind with the progress entry of the row being bound; the click handlers
     * don't read it, they look the entry up again by the holder's position at click time.
     */
    private GetScenarioLessonResult unitLessonResult;
    /**
     * Per-bind value like unitLessonResult, but taken from unitRes.
     */
    private ScenarioSubLessonInfo userLesson;
    /**
     * Sets the row count and order; kept as an ArrayList because it is put into navigation bundles
     * directly with putParcelableArrayList.
     */
    ArrayList<ScenarioSubLessonInfo> unitRes;
    /**
     * Read by the same index as unitRes, so entry n must describe the same lesson as unitRes entry
     * n.
     */
    private List<GetScenarioLessonResult> progressRes;

    /**
     * Receives the tapped row view and its adapter position read at tap time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public OnItemClickListener onItemClickListener;

    /**
     * Must be set before any row can be tapped, because the row click handler calls it directly.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The lists are kept by reference, so later changes to them appear once the host notifies the
     * adapter.
     */
    public WordConsolidateChapterAdapter(Context mContext, ArrayList<ScenarioSubLessonInfo> unitRes, List<GetScenarioLessonResult> progressRes) {
        this.unitRes = unitRes;
        this.mContext = mContext;
        this.progressRes = progressRes;
    }

    @NonNull
    @Override
    public WordConsolidateChapterAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets its layout params apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.lexical_planet_module_chapter_list_item_layout, viewGroup, false);
        WordConsolidateChapterAdapterViewHolder viewHolder = new WordConsolidateChapterAdapterViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // Only unitRes decides the count; a shorter progressRes makes the extra rows throw in the
        // bind and fall into the catch block.
        return unitRes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final WordConsolidateChapterAdapterViewHolder holder, final int i) {

        // Any exception while binding, such as a null name, is logged and the row is cleared so
        // it does not keep what the recycled holder last showed.
        try {
            // If the holder has no adapter position the index is -1, get throws, and the catch
            // block clears the row.
            userLesson = unitRes.get(holder.getAdapterPosition());
            unitLessonResult = progressRes.get(holder.getAdapterPosition());

            TextView chapterNameTv, chapterTitleTv;

            // The "拓展" test is a plain substring match anywhere in the name, so a name such as
            // "拓展1:..." picks icon_tuozhan and every other name picks icon_jichu.
            if (userLesson.getScenarioLessonInfo().getName().contains("拓展")) {

                holder.unit_type_image_view.setImageResource(R.drawable.icon_tuozhan);
            }
            else {

                holder.unit_type_image_view.setImageResource(R.drawable.icon_jichu);
            }

            // The limit of 2 splits only at the first colon: "Unit 3:Food:Fruit" gives "Unit 3"
            // and "Food:Fruit", and a name with no colon gives one element holding the whole name.
            String[] chapterNames = userLesson.getScenarioLessonInfo().getName().split(":", 2);
            chapterNameTv = holder.chapterName;
            chapterNameTv.setText(chapterNames[0]);
            
            chapterTitleTv = holder.chapterTitle;
            // An empty native name falls back to the text after the first colon. With no colon in
            // the name, the title is left empty.
            String nativeName = userLesson.getScenarioLessonInfo().getNativeName();
            // A null native name throws here and the row is cleared by the catch block.
            if (nativeName.equals("")) {
                chapterTitleTv.setText(chapterNames.length > 1 ? chapterNames[1] : "");
            }
            else {
                chapterTitleTv.setText(userLesson.getScenarioLessonInfo().getNativeName());
            }

            // The total comes from the progress entry and the done count from the lesson entry;
            // for example 10 quizzes with 4 done gives the in-progress state and the label "继续练习".
            int quizNum = unitLessonResult.getScenarioLesson().getQuizzes().size();

            int userFinishCount = userLesson.getScenarioLessonInfo().getUserFinishCount();
            userLesson.getScenarioLessonInfo().getCorrectCount();
            userLesson.getScenarioLessonInfo().getWrongCount();
            // Three states: in progress (0 < done < total), finished (done >= total), not started
            // (done <= 0). With quizNum 0 and a done count of 0, the finished branch matches
            // first. A done count above the total counts as finished.
            if(userFinishCount > 0 && userFinishCount < quizNum) {
                // 未完成
                // 设置勋章数字
                holder.medal_count.setText("");
                // 设置勋章图片
                Drawable drawable = mContext.getDrawable(R.drawable.icon_empty);
                // The three branches set the medal the same way and differ only in the button
                // label and which controls are shown.
                holder.medal_image_view.setBackground(drawable);

                // 按钮显示文本信息变更
                holder.enter_answer_question_btn_new.setText("继续练习");
                // Every branch sets each control's visibility explicitly because a recycled holder
                // keeps whatever the previous row left visible.
                holder.enter_answer_question_btn_new.setVisibility(View.VISIBLE);
                holder.right_san_jiao_one.setVisibility(View.VISIBLE);

                holder.wrong_topic_summary_btn_new.setVisibility(View.VISIBLE);
                holder.right_san_jiao_two.setVisibility(View.VISIBLE);
                holder.separator_line.setVisibility(View.VISIBLE);

            } else if (userFinishCount >= quizNum) {

                // 已完成，再次练习前会询问用户是否需要重做
                // 设置勋章数字
                holder.medal_count.setText("");
                // 设置勋章图片
                Drawable drawable;

                drawable = mContext.getDrawable(R.drawable.icon_empty);
                holder.medal_image_view.setBackground(drawable);

                // 按钮显示文本信息变更
                holder.enter_answer_question_btn_new.setText("重新练习");
                holder.enter_answer_question_btn_new.setVisibility(View.VISIBLE);
                holder.right_san_jiao_one.setVisibility(View.VISIBLE);

                holder.wrong_topic_summary_btn_new.setVisibility(View.VISIBLE);
                holder.right_san_jiao_two.setVisibility(View.VISIBLE);
                holder.separator_line.setVisibility(View.VISIBLE);

            } else if (userFinishCount <= 0) {

                //  未开始答题
                // 设置勋章数字
                holder.medal_count.setText("");
                // 设置勋章图片
                Drawable drawable;

                drawable = mContext.getDrawable(R.drawable.icon_empty);
                holder.medal_image_view.setBackground(drawable);

                // 按钮显示文本信息变更
                holder.enter_answer_question_btn_new.setText("开始练习");
                holder.enter_answer_question_btn_new.setVisibility(View.VISIBLE);
                holder.right_san_jiao_one.setVisibility(View.VISIBLE);

                // 将错题统计按钮进行隐藏
                holder.wrong_topic_summary_btn_new.setVisibility(View.GONE);
                holder.separator_line.setVisibility(View.GONE);
                holder.right_san_jiao_two.setVisibility(View.GONE);

            }

            // A new listener replaces the old one on each bind; the position is read when tapped,
            // not captured now, so it stays right after items move.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });

            // 错题统计页面
            holder.wrong_topic_summary_btn_new.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The summary screen gets this row's progress entry, both full lists, the
                    // lesson id, the full unsplit name and the position as "curPosition".
                    bundle.putParcelable("scenarioLesson", progressRes.get(holder.getAdapterPosition()));

                    Bundle allUnitInfoBundle = new Bundle();
                    allUnitInfoBundle.putParcelableArrayList("unitRes", unitRes);
                    // progressRes is typed as List, so it is copied into a new ArrayList to
                    // satisfy putParcelableArrayList.
                    ArrayList<GetScenarioLessonResult> controlScenarioLessonResultsTemp = new ArrayList<>();
                    controlScenarioLessonResultsTemp.addAll(progressRes);
                    allUnitInfoBundle.putParcelableArrayList("progressRes", controlScenarioLessonResultsTemp);
                    ARouter.getInstance().build(StaticARouterPath.WORD_CONSOLIDATE_SUMMARY_ACTIVITY)
                            .withString("lid", unitRes.get(holder.getAdapterPosition()).getScenarioLessonInfo().getId())
                            .withString("chapterName", unitRes.get(holder.getAdapterPosition()).getScenarioLessonInfo().getName())
                            .withBundle("unit_info", bundle)
                            .withBundle("all_unit_info", allUnitInfoBundle)
                            .withInt("curPosition", holder.getAdapterPosition())
                            .navigation();
                }
            });

            // 开始答题or继续答题
            holder.enter_answer_question_btn_new.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // 已答完时先确认是否重做
                    if(quizNum <= userFinishCount) {

                        // Outside taps don't close the dialog; only its two buttons or another
                        // cancel such as the back key do, the latter allowed by
                        // setCancelable(true).
                        new CircleDialog.Builder()
                                .setTitle("您确定要重做吗")
                                .setText("之前的数据都将被清零")
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(true)
                                .setPositive("重做", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        Bundle bundle = new Bundle();
                                        // Unlike the summary screen, the detail screen also gets
                                        // the lesson entry itself under "unitScenarioInfo", and
                                        // the position goes under "unit_num".
                                        bundle.putParcelable("unitScenarioInfo", unitRes.get(holder.getAdapterPosition()));
                                        bundle.putParcelable("scenarioLesson", progressRes.get(holder.getAdapterPosition()));

                                        Bundle allUnitInfoBundle = new Bundle();
                                        allUnitInfoBundle.putParcelableArrayList("unitRes", unitRes);
                                        ArrayList<GetScenarioLessonResult> controlScenarioLessonResultsTemp = new ArrayList<>();
                                        controlScenarioLessonResultsTemp.addAll(progressRes);
                                        allUnitInfoBundle.putParcelableArrayList("progressRes", controlScenarioLessonResultsTemp);

                                        ARouter.getInstance().build(StaticARouterPath.WORD_CONSOLIDATE_MODULE_DETAIL_ACTIVITY)
                                                .withString("lid", unitRes.get(holder.getAdapterPosition()).getScenarioLessonInfo().getId()) // 当前单元的ID
                                                .withString("chapterName", unitRes.get(holder.getAdapterPosition()).getScenarioLessonInfo().getName()) // 当前单元名称
                                                .withBundle("unit_info", bundle)
                                                .withBundle("all_unit_info", allUnitInfoBundle)
                                                .withInt("unit_num", holder.getAdapterPosition())
                                                .navigation();
                                    }
                                })
                                .setNegative("取消", new View.OnClickListener() {
                                    // Cancelling starts nothing, so the lesson's data stays as it
                                    // was.
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                                .create().show(((FragmentActivity) mContext).getSupportFragmentManager());
                    }
                    else {

                        // An unfinished lesson opens the detail screen at once with the same
                        // extras the redo button sends.
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("unitScenarioInfo", unitRes.get(holder.getAdapterPosition()));
                        bundle.putParcelable("scenarioLesson", progressRes.get(holder.getAdapterPosition()));

                        Bundle allUnitInfoBundle = new Bundle();
                        allUnitInfoBundle.putParcelableArrayList("unitRes", unitRes);
                        ArrayList<GetScenarioLessonResult> controlScenarioLessonResultsTemp = new ArrayList<>();
                        controlScenarioLessonResultsTemp.addAll(progressRes);
                        allUnitInfoBundle.putParcelableArrayList("progressRes", controlScenarioLessonResultsTemp);

                        ARouter.getInstance().build(StaticARouterPath.WORD_CONSOLIDATE_MODULE_DETAIL_ACTIVITY)
                                .withString("lid", unitRes.get(holder.getAdapterPosition()).getScenarioLessonInfo().getId()) // 当前单元的ID
                                .withString("chapterName", unitRes.get(holder.getAdapterPosition()).getScenarioLessonInfo().getName()) // 当前单元名称
                                .withBundle("unit_info", bundle)
                                .withBundle("all_unit_info", allUnitInfoBundle)
                                .withInt("unit_num", holder.getAdapterPosition())
                                .navigation();
                    }
                }
            });

        } catch (Exception e) {
            LoggerHelper.i(TAG, "Exception");
            e.printStackTrace();
            holder.chapterName.setText("");
            holder.chapterTitle.setText("");
            holder.medal_count.setText("");
            holder.medal_image_view.setBackground(mContext.getDrawable(R.drawable.icon_empty));
            // Hiding both buttons and their arrows leaves a failed row with no way to navigate
            // from it.
            holder.enter_answer_question_btn_new.setVisibility(View.GONE);
            holder.right_san_jiao_one.setVisibility(View.GONE);
            holder.wrong_topic_summary_btn_new.setVisibility(View.GONE);
            holder.right_san_jiao_two.setVisibility(View.GONE);
            holder.separator_line.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the child views once per inflated row, so binds only set their content.
     */
    class WordConsolidateChapterAdapterViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout unit_list_main_content;
        ImageView unit_type_image_view, medal_image_view;
        TextView medal_count, chapterName, chapterTitle;
        Button wrong_topic_summary_btn_new, enter_answer_question_btn_new;

        // 按钮后的三角图标
        TextView right_san_jiao_one, right_san_jiao_two;
        // 分割线
        View separator_line;

        public WordConsolidateChapterAdapterViewHolder(@NonNull View itemView) {
            super(itemView);

            unit_list_main_content = itemView.findViewById(R.id.lexical_unit_list_main_content);
            medal_image_view = itemView.findViewById(R.id.lexical_medal_image_view);
            medal_count = itemView.findViewById(R.id.lexical_medal_count);
            chapterName = itemView.findViewById(R.id.lexical_chapterName);
            chapterTitle = itemView.findViewById(R.id.lexical_chapterTitle);
            wrong_topic_summary_btn_new = itemView.findViewById(R.id.lexical_wrong_topic_summary_btn_new);
            enter_answer_question_btn_new = itemView.findViewById(R.id.lexical_enter_answer_question_btn_new);
            unit_type_image_view = itemView.findViewById(R.id.lexical_unit_type_image_view);

            separator_line = itemView.findViewById(R.id.lexical_separator_line);

            right_san_jiao_one = itemView.findViewById(R.id.lexical_right_san_jiao_one);
            right_san_jiao_two = itemView.findViewById(R.id.lexical_right_san_jiao_two);

            // 字体设置
            Typeface rightSanJiaoFontFace = IconFontConfig.iconfont3;
            // Both arrow TextViews take this typeface so their text is drawn with the icon font.
            right_san_jiao_one.setTypeface(rightSanJiaoFontFace);
            right_san_jiao_two.setTypeface(rightSanJiaoFontFace);
        }
    }
}
