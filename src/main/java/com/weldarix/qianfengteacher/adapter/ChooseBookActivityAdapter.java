/*
 * Binds a list of ScenarioSubLessonInfo books into grid cards with a name and a cover image loaded
 * by Glide. It tracks one selected index itself. A click stores that index in mPosition first and
 * then calls the registered OnItemClickListener. When the activity redraws rows after the click,
 * onBindViewHolder already sees the new selection and paints it green with a check icon.
 */
package com.weldarix.qianfengteacher.adapter;

import DradaTix.Service.Client.ScenarioSubLessonInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengteacher.R;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;

public class ChooseBookActivityAdapter extends RecyclerView.Adapter<ChooseBookActivityAdapter.ChapterRecyclerViewHolder> {
    private static final String TAG = "ChooseBookActivityAdapter";

    private Context mContext;
    private ArrayList<ScenarioSubLessonInfo> data ;
    /**
     * setGoneVip sets this to false and rebinds every row.
     */
    private boolean showVip = true;//是否显示Vip

    /**
     * Index of the selected card, or -1 when none; only a card click changes it.
     */
    private int mPosition = -1;//记录当前选中的条目

    public ChooseBookActivityAdapter(Context mContext, ArrayList<ScenarioSubLessonInfo> data) {
        this.mContext = mContext;
        this.data = data;
    }

    public void setGoneVip() {
        showVip = false;
        notifyDataSetChanged();
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ChapterRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.choose_book_parent, parent, false);
        return new ChapterRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChapterRecyclerViewHolder holder, final int position) {
        // position must be inside data, since get throws otherwise.
        ScenarioSubLessonInfo scenarioSubLessonInfo = data.get(position);
        holder.chapterName.setText(scenarioSubLessonInfo.getScenarioLessonInfo().getNativeName());
        // The memory cache is skipped, so each bind reloads the cover from the disk cache or the
        // network, with the default image shown until it arrives.
        Glide.with(mContext)
                .load(scenarioSubLessonInfo.getScenarioLessonInfo().getImageUrl())
                .placeholder(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(true)
                .into(holder.bookImage);
        //选中条目的显示
        if (mPosition != position) {
            // Rows are recycled, so both branches set the colour and icon; otherwise a reused card
            // could keep the old selected look.
            holder.card_a.setCardBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.rignt_image_a.setImageResource(R.drawable.icon_books_unselected);
        } else {
            holder.card_a.setCardBackgroundColor(mContext.getResources().getColor(R.color.green_color));
            holder.rignt_image_a.setImageResource(R.drawable.icon_select_green);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the callback so that notifyItemChanged calls made inside it redraw
                // with the new selection.
                mPosition = position;
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Logs the size on every call.
        LoggerHelper.i(TAG, data.size() + "");
        return data.size();
    }

    class ChapterRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView chapterName;
        ImageView rignt_image_a;
        ImageView bookImage;
        YcCardView card_a;

        public ChapterRecyclerViewHolder(View itemView) {
            super(itemView);
            chapterName = (TextView) itemView.findViewById(R.id.chapterName);
            bookImage = (ImageView) itemView.findViewById(R.id.book_image);
            rignt_image_a = (ImageView) itemView.findViewById(R.id.rignt_image_a);
            card_a = (YcCardView) itemView.findViewById(R.id.card_a);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
