/*
 * Shows a list of image options, each labelled with a letter taken from its position. When the
 * adapter is clickable, it records the order in which the user taps the options. A tap stores the
 * position as a string in clickedPosition, recolours the label, and posts an
 * ImageOrderClickedEvent with the position and letter on the default EventBus. Each bind reads
 * clickedPosition to choose the label colour, so recycled rows show the right picked state.
 * refreshView clears all picks and rebinds, while resetDataList swaps the list but keeps the
 * picks.
 */
package com.weldarix.qianfengapp.adapter;

import DradaTix.Service.Client.IllustrationText;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.utils.ImageOrderClickedEvent;
import com.weldarix.qianfengteacher.utils.other_related.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImageOptionsRecycleViewAdapter extends RecyclerView.Adapter<ImageOptionsRecycleViewAdapter.ViewHolder> {

    private Context mContext;
    private List<IllustrationText> dataList;
    /**
     * Picked positions as strings, in tap order; the click handler ignores a position that is
     * already here, so each position appears at most once.
     */
    private List<String> clickedPosition = new ArrayList<>();
    /**
     * Fixed at construction; when false, no click listener is set and nothing is ever added to
     * clickedPosition.
     */
    private boolean isClickable;

    public ImageOptionsRecycleViewAdapter(Context context, List<IllustrationText> list, boolean isClickable) {
        mContext = context;
        dataList = list;
        this.isClickable = isClickable;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.image_options_item_layout, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        // A null or empty list binds nothing.
        if (dataList == null || dataList.isEmpty()) return;
        String imageUrl = dataList.get(position).getUrl().trim();
        if (!TextUtils.isEmpty(imageUrl)) {
            viewHolder.optionIV.setVisibility(View.VISIBLE);
            BitmapUtils.loadImageToImageView(mContext, imageUrl, R.mipmap.default_img_failed, viewHolder.optionIV, false);
        } else {
            viewHolder.optionIV.setVisibility(View.GONE);
        }
        // Option label: A, B, C, ...
        final char order = (char) (65 + position);
        viewHolder.optionTV.setText(String.valueOf(order));
        // Each bind sets the picked or unpicked colour from the picked positions.
        viewHolder.optionTV.setTextColor(mContext.getResources().getColor(
                clickedPosition.contains(String.valueOf(position)) ? R.color.color_dddede : R.color.color_838383));

        if (isClickable) {
            // The listener captures the position, letter and holder of this bind.
            viewHolder.optionLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With earlier picks, a repeat tap or a tap after every option is picked
                    // returns without posting an event.
                    if (!clickedPosition.isEmpty()) {
                        if (clickedPosition.contains(String.valueOf(position)) || clickedPosition.size() == dataList.size()) {
                            return;
                        }
                        clickedPosition.add(String.valueOf(position));
                        viewHolder.optionTV.setTextColor(mContext.getResources().getColor(R.color.color_dddede));
                        EventBus.getDefault().post(new ImageOrderClickedEvent(position, String.valueOf(order)));
                    } else {
                        clickedPosition.add(String.valueOf(position));
                        viewHolder.optionTV.setTextColor(mContext.getResources().getColor(R.color.color_dddede));
                        EventBus.getDefault().post(new ImageOrderClickedEvent(position, String.valueOf(order)));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView optionIV;
        TextView optionTV;
        LinearLayout optionLL;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            optionIV = itemView.findViewById(R.id.option_iv);
            optionTV = itemView.findViewById(R.id.option_tv);
            optionLL = itemView.findViewById(R.id.image_option_ll);
        }
    }

    /**
     * Picks are not cleared, so old picked positions still colour the same positions in the new
     * list.
     */
    public void resetDataList(List<IllustrationText> list) {
        dataList = list;
        notifyDataSetChanged();
    }

    /**
     * Clearing before the rebind makes every label draw in the unpicked colour again.
     */
    public void refreshView() {
        if (clickedPosition != null && !clickedPosition.isEmpty()) {
            clickedPosition.clear();
        }
        notifyDataSetChanged();
    }
}
