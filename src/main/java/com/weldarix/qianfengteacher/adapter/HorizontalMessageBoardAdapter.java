/*
 * Backs a horizontal strip of top messages, with one card per TopMessage or a single placeholder
 * card when the list is empty. getItemCount returns at least 1. getItemViewType gives type 1 at
 * every position when the list is empty and 0 otherwise, and onCreateViewHolder uses that type to
 * pick NoMessageViewHolder or HorizontalMessageViewHolder. Both holders wrap the same layout, and
 * binding toggles which of its two panels is visible. The list is held by reference and read on
 * every call. getRandColorCode is a separate static helper that returns a six-digit hex colour
 * string.
 */
package com.weldarix.qianfengteacher.adapter;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.entity.chatmodule.TopMessage;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.zyp.cardview.YcCardView;

import java.util.List;
import java.util.Random;

public class HorizontalMessageBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<TopMessage> data;
    private static String TAG = "HorizontalMessageBoardAdapter";

    public HorizontalMessageBoardAdapter(Context context, List<TopMessage> data) {
        this.mContext = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LoggerHelper.e(TAG, "123456data的长度" + data.size());
        // The holder type is chosen from the view type, which tells whether the list is empty.
        // Both branches inflate the same layout; the holder class only decides which
        // panel is shown.
        if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.teacher_top_message_item, parent, false);
            // Replaces the params set by inflation so each card fills the RecyclerView in both
            // directions.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));// 设置recyclerview布局的宽高
            return new NoMessageViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.teacher_top_message_item, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));// 设置recyclerview布局的宽高
            return new HorizontalMessageViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both panels live in one layout, so each bind sets both visibilities explicitly rather
        // than relying on the layout's defaults.
        if (holder instanceof HorizontalMessageViewHolder) {
            // Indexes wrap at the list's size. getItemCount keeps positions below data.size(), so
            // the wrap never changes the index: position 4 shows item 4.
            position = position % data.size();
            ((HorizontalMessageViewHolder) holder).message_class_name.setText(data.get(position).getMessage_class_name());
            ((HorizontalMessageViewHolder) holder).message_content.setText(data.get(position).getMessage_content());
            ((HorizontalMessageViewHolder) holder).message_content.setMovementMethod(ScrollingMovementMethod.getInstance());
            ((HorizontalMessageViewHolder) holder).message_sender_name.setText(data.get(position).getMessage_sender_name());
            ((HorizontalMessageViewHolder) holder).message_send_time.setText(data.get(position).getMessage_send_time());
            ((HorizontalMessageViewHolder) holder).none_news_layout.setVisibility(View.GONE);
            ((HorizontalMessageViewHolder) holder).message_content_rela.setVisibility(View.VISIBLE);
        } else if (holder instanceof NoMessageViewHolder) {
            ((NoMessageViewHolder) holder).message_content_rela.setVisibility(View.GONE);
            ((NoMessageViewHolder) holder).none_news_layout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 means the list is empty. Every position then gets that type, and getItemCount
        // makes it a single row.
        return data.size() == 0 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // Returns 1 for an empty list so the placeholder row still exists; with 3 messages it
        // returns 3.
        if (data.size() != 0)
            return data.size();
        else
            return 1;
    }

    /**
     * Holds every field of a message card plus both panels, so a bind can switch between them.
     */
    class HorizontalMessageViewHolder extends RecyclerView.ViewHolder {
        TextView message_class_name;
        TextView message_content;
        TextView message_sender_name;
        TextView message_send_time;
        YcCardView message_card;
        RelativeLayout message_content_rela;
        RelativeLayout none_news_layout;


        HorizontalMessageViewHolder(View view) {
            super(view);
            message_class_name = (TextView) view.findViewById(R.id.message_class_name);
            message_content = (TextView) view.findViewById(R.id.message_content);
            message_sender_name = (TextView) view.findViewById(R.id.message_sender_name);
            message_send_time = (TextView) view.findViewById(R.id.message_send_time);
            message_card = view.findViewById(R.id.message_card);
            message_content_rela = view.findViewById(R.id.message_content_rela);
            none_news_layout = view.findViewById(R.id.none_news_relative_layout);
        }
    }
    /**
     * Needs only the two panels, because the placeholder shows no message data.
     */
    class NoMessageViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout none_news_layout;
        RelativeLayout message_content_rela;

        NoMessageViewHolder(View view) {
            super(view);
            none_news_layout = view.findViewById(R.id.none_news_relative_layout);
            message_content_rela = view.findViewById(R.id.message_content_rela);
        }
    }

    /**
     * 返回随机的16进制颜色值
     */
    public static String getRandColorCode() {
        Random random = new Random();
        String r, g, b;
        // Each channel is a random value from 0 to 255, written as upper-case hex and left-padded
        // to two digits; for example, 10 becomes "A" and then "0A".
        r = Integer.toHexString(random.nextInt(256)).toUpperCase();
        g = Integer.toHexString(random.nextInt(256)).toUpperCase();
        b = Integer.toHexString(random.nextInt(256)).toUpperCase();
        r = r.length() == 1 ? "0" + r : r;
        g = g.length() == 1 ? "0" + g : g;
        b = b.length() == 1 ? "0" + b : b;
        // The result is always six characters in red-green-blue order with no leading '#'.
        return r + g + b;
    }
}
