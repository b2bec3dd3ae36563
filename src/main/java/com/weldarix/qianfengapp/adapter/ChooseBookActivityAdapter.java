/*
 * Shows sub-lessons as cards, each with a name and a cover image, and paints the most recently
 * tapped card green. onBindViewHolder reads each ScenarioSubLessonsData from the list given to the
 * constructor or to resetBookList. A tap records its position in mPosition and then passes it to
 * the registered OnItemClickListener, so a listener must be set before any card is tapped.
 */
package com.weldarix.qianfengapp.adapter;

import DradaTix.Service.Client.ScenarioSubLessonsData;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.ui.user_defined.MyTextView;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.zyp.cardview.YcCardView;

import java.util.List;

public class ChooseBookActivityAdapter extends
        RecyclerView.Adapter<ChooseBookActivityAdapter.ChapterRecyclerViewHolder> {

    private static final String TAG = "ChooseBookActivityAdapter";
    private Context mContext;
    private List<ScenarioSubLessonsData> data = null;
    private boolean hasAllBookVip = false;
    private boolean isStudent = false;
    /**
     * Index of the tapped card. The starting value -1 matches no row, so every card begins white.
     */
    private int mPosition = -1;

    public void setHasAllBookVip(boolean hasAllBookVip) {
        this.hasAllBookVip = hasAllBookVip;
    }


    public ChooseBookActivityAdapter(Context context, List<ScenarioSubLessonsData> data) {
        this.mContext = context;
        this.data = data;
        // The "student" flag is read from the login preferences once, when the adapter is built,
        // and defaults to false if it is absent.
        isStudent = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module")
                .getBoolean("student", false);
    }

    @NonNull
    @Override
    public ChapterRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.choose_book_parent, parent, false);
        return new ChapterRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterRecyclerViewHolder holder, int position) {
        ScenarioSubLessonsData currentData = data.get(position);
        holder.chapterName.setText(currentData.getNativeName());
        // Glide shows the placeholder until the cover arrives. It skips the memory cache, so each
        // bind loads the image again from the disk cache or the network.
        Glide.with(mContext)
                .load(currentData.getBackgroundImage())
                .placeholder(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(true)
                .into(holder.bookImage);

        // Both branches set a colour, so a recycled holder never keeps the green of the card it
        // showed before.
        if (mPosition != position) {
            holder.card_a.setCardBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.card_a.setCardBackgroundColor(mContext.getResources().getColor(R.color.green_color));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the field changes here; this click does not notify the adapter, so the
                // green highlight moves when rows are next bound. The position used is the one
                // captured when this row was bound.
                mPosition = position;
                onItemClickListener.onItemClick(v, position);
            }
        });
        // The VIP icon is hidden on every card, whatever the data holds.
        holder.image_vip_icon.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ChapterRecyclerViewHolder extends RecyclerView.ViewHolder {

        MyTextView chapterName;
        ImageView image_vip_icon;
        QMUIRadiusImageView bookImage;
        YcCardView card_a;

        public ChapterRecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            chapterName = itemView.findViewById(R.id.chapterName);
            bookImage = itemView.findViewById(R.id.book_image);
            card_a = itemView.findViewById(R.id.card_a);
            image_vip_icon = itemView.findViewById(R.id.image_vip_icon);
        }
    }

    /**
     * Swaps in the new list reference and redraws every row. mPosition is kept, so the same index
     * stays highlighted in the new list.
     */
    public void resetBookList(List<ScenarioSubLessonsData> resetList) {
        this.data = resetList;
        notifyDataSetChanged();
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
