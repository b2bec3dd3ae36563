/*
 * Feeds a RecyclerView list of VIP entitlements: two fixed rows for the free trial and the
 * all-resources VIP, then one row per book VIP item. The trial and all-resources rows read their
 * state from the VipUserIdInfo singleton. Book rows read the adapter's list, whose indices are
 * shifted by two against adapter positions. Replacing the list through setBookVipItemList rebinds
 * every row.
 */
package com.weldarix.qianfengapp.activity.personalmodule;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.personalcentermodule.BookVipInfo;
import com.weldarix.qianfengapp.entity.personalcentermodule.VipUserIdInfo;

import java.util.Date;
import java.util.List;

public class BookVipAdapter extends RecyclerView.Adapter<BookVipAdapter.ViewHolder> {

    private List<BookVipInfo.BookVipItem> bookVipItemList;

    public List<BookVipInfo.BookVipItem> getBookVipItemList() {
        return bookVipItemList;
    }

    /**
     * Calls notifyDataSetChanged after the swap so the RecyclerView rebinds with the new item
     * count. The list must not be null, since getItemCount reads its size.
     */
    public void setBookVipItemList(List<BookVipInfo.BookVipItem> bookVipItemList) {
        this.bookVipItemList = bookVipItemList;
        notifyDataSetChanged();
    }

    Boolean isShowAll = false;

    public BookVipAdapter(List<BookVipInfo.BookVipItem> bookVipItemList) {
        this.bookVipItemList = bookVipItemList;
    }

    public Boolean getShowAll() {
        return isShowAll;
    }

    public void setShowAll(Boolean showAll) {
        isShowAll = showAll;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.book_vip_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Positions 0 and 1 are the fixed rows and never read bookVipItemList.
        if (position == 0) {
            // 30天试用
            holder.vipName.setText("30天学习体验(赠送)");
            VipUserIdInfo instance = VipUserIdInfo.getInstance();
            // Only vip type "3" counts as an active trial; any other type, including null, shows
            // expired.
            if ("3".equals(instance.getVipType()))
                holder.vipDays.setText("剩余" + instance.getDays() + "天");
            else
                holder.vipDays.setText("已过期");
        } else if (position == 1) {
            // 所有资源
            holder.vipName.setText("VIP(全部资源)");
            // An empty or null day count becomes "0" so parseInt sees a number; zero or less then
            // shows expired.
            String days = VipUserIdInfo.getInstance().getDays();
            if (TextUtils.isEmpty(days))
                days = "0";
            if (Integer.parseInt(days) <= 0) {
                holder.vipDays.setText("已过期");
            } else {
                holder.vipDays.setText("剩余" + days + "天");
            }

        } else {
            // Shifts past the two fixed rows, so position 2 reads list index 0.
            BookVipInfo.BookVipItem bookVipItem = bookVipItemList.get(position - 2);
            try {
                String vipBookId = bookVipItem.getVipBookName();
                holder.vipName.setText(Html.fromHtml(vipBookId));

                String endDate = TimeUtils.UTC_to_Local(bookVipItem.getEndDate());
                Date date = TimeUtils.paresDateFromString(endDate);
                Date currentDate = new Date();
                long now = currentDate.getTime();
                long end = date.getTime();
                if (now < end) {
                    // Counts calendar-day boundaries in epoch days rather than elapsed hours, then
                    // adds one so the end day itself counts. End on epoch day 19000 and now on day
                    // 18998 give 19000 - 18998 + 1 = 3 days.
                    long left = (end / (1000 * 60 * 60 * 24))-(now / (1000 * 60 * 60 * 24))+1;
                    holder.vipDays.setText("剩余" + left + "天");
                }
            } catch (Exception e) {
                // If parsing the name or the end date fails, the row title falls back to the book
                // id.
                holder.vipName.setText(bookVipItem.getBookId());
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Two more than the list size, to hold the fixed rows; an empty list still shows both.
        return bookVipItemList.size() + 2;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView vipName, vipDays;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            vipName = itemView.findViewById(R.id.book_vip_name);
            vipDays = itemView.findViewById(R.id.book_vip_days);
        }
    }
}
