/*
 * Binds each sub-lesson to a row with its name, an optional native-language title and three star
 * icons whose color reflects progress. Progress comes from a separate list, which must line up by
 * position with the lesson list and be at least as long, since each bind reads both at the same
 * index. Row taps go to the listener set through setOnItemClickListener, with the position the row
 * was bound at.
 */
package com.weldarix.qianfengapp.adapter;

import DradaTix.Service.Client.ScenarioSubLessonInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;

import java.util.List;

public class LexicalPlanetChapterListRecyclerViewAdapter extends RecyclerView.Adapter<LexicalPlanetChapterListRecyclerViewAdapter.ChapterRecyclerViewHolder> {
    private Context mContext;
    private List<ScenarioSubLessonInfo> scenarioSubLessonInfos;
    public OnItemClickListener onItemClickListener;
    private static final String TAG = "LexicalPlanetChapterListRecyclerViewAdapter";
    /**
     * Progress values read as percentages, indexed by the same position as scenarioSubLessonInfos
     * and held by reference.
     */
    private List<Integer> progressRes;

    public LexicalPlanetChapterListRecyclerViewAdapter(Context mContext, List<ScenarioSubLessonInfo> scenarioSubLessonInfos, List<Integer> res) {
        this.scenarioSubLessonInfos = scenarioSubLessonInfos;
        this.mContext = mContext;
        this.progressRes = res;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ChapterRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycle_view_lexical_planet_course_list_item_layout, viewGroup, false);
        return new ChapterRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ChapterRecyclerViewHolder holder, final int i) {
        ScenarioSubLessonInfo scenarioSubLessonInfo = scenarioSubLessonInfos.get(i);

        holder.chapterName.setText(scenarioSubLessonInfo.getScenarioLessonInfo().getName());
        // A null or empty native name hides the title line, and setText below still runs either
        // way.
        if (scenarioSubLessonInfo.getScenarioLessonInfo().getNativeName() == null || scenarioSubLessonInfo.getScenarioLessonInfo().getNativeName().equals("")) {
            holder.chapterTitle.setVisibility(View.GONE);
        } else {
            holder.chapterTitle.setVisibility(View.VISIBLE);
        }
        holder.chapterTitle.setText(scenarioSubLessonInfo.getScenarioLessonInfo().getNativeName());
        LoggerHelper.e(TAG, "Adapter中的progress" + progressRes);
        // The Integer entry is unboxed to int for the range checks below.
        int progress = progressRes.get(i);
        // All three stars are reset to gray first, because a recycled row may still show another
        // lesson's colors.
        holder.icon_text_view_one.setTextColor(mContext.getResources().getColor(R.color.star_gray_color));
        holder.icon_text_view_two.setTextColor(mContext.getResources().getColor(R.color.star_gray_color));
        holder.icon_text_view_three.setTextColor(mContext.getResources().getColor(R.color.star_gray_color));
        // The ranges do not overlap, so at most one branch colors stars: 40 lights one star, 70
        // lights two, exactly 100 lights three, and anything below 33 or above 100 leaves all
        // three gray.
        if (progress >= 33 && progress < 66) {
            holder.icon_text_view_one.setTextColor(mContext.getResources().getColor(R.color.star_color));
        }
        if (progress >= 66 && progress < 100) {
            holder.icon_text_view_one.setTextColor(mContext.getResources().getColor(R.color.star_color));
            holder.icon_text_view_two.setTextColor(mContext.getResources().getColor(R.color.star_color));
        }
        if (progress == 100) {
            holder.icon_text_view_one.setTextColor(mContext.getResources().getColor(R.color.star_color));
            holder.icon_text_view_two.setTextColor(mContext.getResources().getColor(R.color.star_color));
            holder.icon_text_view_three.setTextColor(mContext.getResources().getColor(R.color.star_color));
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured when the row was bound, not one read at tap time.
                onItemClickListener.onItemClick(view, i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the lesson list, not the progress list.
        return scenarioSubLessonInfos.size();
    }

    /**
     * Caches the name, title and star views. Each star uses the shared icon font, so its text is
     * drawn as a glyph.
     */
    class ChapterRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView chapterName;
        TextView chapterTitle;

        TextView icon_text_view_one;
        TextView icon_text_view_two;
        TextView icon_text_view_three;

        public ChapterRecyclerViewHolder(View itemView) {
            super(itemView);
            chapterName = itemView.findViewById(R.id.chapterName);
            chapterTitle = itemView.findViewById(R.id.chapterTitle);
            icon_text_view_one = itemView.findViewById(R.id.icon_text_view_one);
            icon_text_view_one.setTypeface(IconFontConfig.iconfont);
            icon_text_view_two = itemView.findViewById(R.id.icon_text_view_two);
            icon_text_view_two.setTypeface(IconFontConfig.iconfont);
            icon_text_view_three = itemView.findViewById(R.id.icon_text_view_three);
            icon_text_view_three.setTypeface(IconFontConfig.iconfont);
        }
    }

    /**
     * Lets the hosting screen handle a tap on a whole row. The position is the index the row was
     * bound at.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }
}
