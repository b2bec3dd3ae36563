/*
 * Shows a membership list that mixes two kinds of row: one for the super VIP remaining days and
 * one for each book VIP, chosen by the type of each VipItemWrapper. Book rows work out the days
 * left from the item's end date and show an expired label when none remain. They load the book's
 * background image with Glide and fall back to the launcher icon when there is none.
 */
package com.weldarix.qianfengapp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.personalcentermodule.BookVipInfo;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VipBooksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private final List<VipItemWrapper> data;
    private final Context context;

    public VipBooksAdapter(Context context,List<VipItemWrapper> data){
        this.context = context;
        // A null list becomes an empty one, so getItemCount and position lookups never work on
        // null.
        this.data = (data!=null)?data:new ArrayList<VipItemWrapper>();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getType();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_SUPER_VIP gets the book layout, which matches the cast to
        // VipBookViewHolder in onBindViewHolder.
        if (viewType == VipItemWrapper.TYPE_SUPER_VIP){
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_super_vip, parent, false);
            return new SuperVipViewHolder(itemView);
        }else{
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_book, parent, false);
            return new VipBookViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VipItemWrapper item = data.get(position);
        if (item.getType() == VipItemWrapper.TYPE_SUPER_VIP){
            SuperVipViewHolder superVipViewHolder = (SuperVipViewHolder) holder;
            superVipViewHolder.remainDays.setText("剩余"+item.getSuperVipDays()+"天");
        }else{
            VipBookViewHolder bookViewHolder = (VipBookViewHolder) holder;
            BookVipInfo.BookVipItem bookVipItem = item.getBookVipItem();
            bookViewHolder.bookName.setText(Html.fromHtml(bookVipItem.getVipBookName()));
            long remainDays = 0;
            try {
                // The end date is read as UTC, turned into local time text and parsed back into a
                // Date. Any exception along the way, such as an unparsable date, leaves remainDays
                // at 0, and the row shows as expired.
                String remain = TimeUtils.UTC_to_Local(bookVipItem.getEndDate());
                Date endDate = TimeUtils.paresDateFromString(remain);
                Date nowDate = new Date();
                long nowDateMills = nowDate.getTime();
                long endDateMills = endDate.getTime();
                if (nowDateMills<endDateMills){
                    // Counts whole days by dividing epoch milliseconds by 86400000 and
                    // subtracting, then adds one so the end day itself counts. For example, a
                    // current day number of 19000 and an end day number of 19002 give 2 + 1 = 3
                    // days left.
                    long remainTs = endDateMills/86400000-nowDateMills/86400000;
                    remainDays = remainTs+1;
                }else{
                    remainDays = 0;
                }

            }catch (Exception ignored){

            }
            bookViewHolder.remainDays.setText(remainDays>0?"剩余"+remainDays+"天":"已过期");
            String bgImg = bookVipItem.getBackgroundImage();
            if (bgImg==null || bgImg.isEmpty()){
                bookViewHolder.cover.setImageResource(R.mipmap.ic_launcher);
            }else{
                // A value without an http prefix is treated as a relative path: it is joined to
                // the image base and passed through ServiceHost.of before loading.
                if (!bgImg.startsWith("http")){
                    bgImg = ServiceHost.of("https://images.example//"+bgImg);
                }

                Glide.with(context).load(bgImg).fitCenter().into(bookViewHolder.cover);
            }
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class VipBookViewHolder extends RecyclerView.ViewHolder{
        QMUIRadiusImageView cover;
        TextView bookName;
        TextView remainDays;
        VipBookViewHolder(View view){
            super(view);
            cover = view.findViewById(R.id.iv_book_cover);
            bookName = view.findViewById(R.id.tv_book_name);
            remainDays = view.findViewById(R.id.tv_remain_days);
        }
    }

    static class SuperVipViewHolder extends RecyclerView.ViewHolder{
        TextView remainDays;
        SuperVipViewHolder(View view){
            super(view);
            remainDays = view.findViewById(R.id.tv_remain_days);
        }
    }
}
