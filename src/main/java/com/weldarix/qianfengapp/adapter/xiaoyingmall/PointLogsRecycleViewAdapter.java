/*
 * Lists the user's point records, one row per PointLogData. Each row shows the record text,
 * creation time, an optional order number and a signed point amount. The record type decides the
 * sign and colour of the amount, and resetDataList swaps the whole list and redraws it.
 */
package com.weldarix.qianfengapp.adapter.xiaoyingmall;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.xiaoyingmall.UserPointLogsEntity;

import java.util.List;

public class PointLogsRecycleViewAdapter extends RecyclerView.Adapter<PointLogsRecycleViewAdapter.ViewHolder> {
    private Context mContext;
    private List<UserPointLogsEntity.PointLogData> pointLogDataList;

    public PointLogsRecycleViewAdapter(Context mContext, List<UserPointLogsEntity.PointLogData> pointLogDataList) {
        this.mContext = mContext;
        this.pointLogDataList = pointLogDataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.point_log_item_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(rootView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null or empty list leaves the holder as it was.
        if (pointLogDataList == null || pointLogDataList.isEmpty()) {
            return;
        }

        UserPointLogsEntity.PointLogData data = pointLogDataList.get(position);
        holder.title_tv.setText(data.getRecordTxt());
        // Rows are recycled between records, so the order line is hidden when there is no order id
        // and made visible again otherwise.
        if (!TextUtils.isEmpty(data.getOrderId())) {
            holder.order_number_tv.setVisibility(View.VISIBLE);
            holder.order_number_tv.setText("订单编号: " + data.getOrderId());
        }else {
            holder.order_number_tv.setVisibility(View.GONE);
        }

        holder.time_tv.setText(data.getCreateTime());

        // Example: type 2 with pointCount 10 shows "+10" in the green colour, while type 5 with
        // pointCount 10 shows "-10" in the error colour.
        switch (data.getRecordType()) {
            case 1:
            case 2:
            case 3:
            case 6:
                // record types that add points
                holder.point_count_tv.setText("+" + data.getPointCount());
                holder.point_count_tv.setTextColor(mContext.getResources().getColor(R.color.color_0FB371));
                break;
            case 4:
            case 5:
            case 7:
                // record types that deduct points
                holder.point_count_tv.setText("-" + data.getPointCount());
                holder.point_count_tv.setTextColor(mContext.getResources().getColor(R.color.wrong_text_color));
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Requires the list to be non-null whenever the RecyclerView asks for the count.
        return pointLogDataList.size();
    }

    /**
     * Takes the new list by reference and rebinds all rows.
     */
    public void resetDataList(List<UserPointLogsEntity.PointLogData> pointLogDataList) {
        this.pointLogDataList = pointLogDataList;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title_tv;
        TextView time_tv;
        TextView order_number_tv;
        TextView point_count_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title_tv = itemView.findViewById(R.id.title_tv);
            time_tv = itemView.findViewById(R.id.time_tv);
            order_number_tv = itemView.findViewById(R.id.order_number_tv);
            point_count_tv = itemView.findViewById(R.id.point_count_tv);
        }
    }
}
