/*
 * Binds a list of plain string titles into rows that have a right-arrow icon-font glyph and a fee
 * badge. Depending on showVip, the badge shows a VIP or a free icon, or is hidden. Clicks are
 * passed to a registered OnItemClickListener with the row position, and the adapter keeps no
 * selection state.
 */
package com.weldarix.qianfengteacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengteacher.R;

import java.util.List;

public class ChooseBookParentParentAdapter extends RecyclerView.Adapter<ChooseBookParentParentAdapter.ChapterRecyclerViewHolder> {
    private static final String TAG = "ChooseBookParentParentAdapter";

    private Context mContext;
    private List<String> data ;
    /**
     * Defaults to true; setGoneVip switches it off and rebinds all rows.
     */
    private boolean showVip = true;//是否显示Vip

    public ChooseBookParentParentAdapter(Context mContext, List<String> data) {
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.choose_book_parent_parent, parent, false);
        return new ChapterRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChapterRecyclerViewHolder holder, final int position) {
        String item = data.get(position);
        holder.chapterName.setText(item);
        if (showVip) {
            // Only a title exactly equal to this fixed string gets the free icon, and every other
            // title gets the VIP icon.
            if (!item.equals("牛津LET’S GO版")) {
                holder.imageView.setImageResource(R.drawable.icon_vip);
            }else {
                holder.imageView.setImageResource(R.drawable.icon_free);
            }

        } else {
            // With showVip false, the badge is hidden instead of showing an image.
            holder.imageView.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onItemClickListener must be set before any row is clicked, because it is called
                // without a null check.
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        LoggerHelper.i(TAG, data.size() + "");
        return data.size();
    }

    class ChapterRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView chapterName;
        ImageView imageView;
        TextView text_view_right_arrow;

        public ChapterRecyclerViewHolder(View itemView) {
            super(itemView);
            chapterName = (TextView) itemView.findViewById(R.id.chapterName);
            text_view_right_arrow = (TextView) itemView.findViewById(R.id.text_view_right_arrow);
            // The arrow is drawn by setting the shared icon-font typeface, so the view's text
            // shows as a glyph and not as plain characters.
            text_view_right_arrow.setTypeface(IconFontConfig.iconfont);
            imageView = (ImageView) itemView.findViewById(R.id.image_fee);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
