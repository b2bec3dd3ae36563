/*
 * Draws an order's progress as a dot-and-line timeline from one of two sources chosen by the
 * constructor: status logs for virtual goods, or logistics traces otherwise. isVirtual fixes the
 * source for the adapter's lifetime, and getItemCount and onBindViewHolder both branch on it, so
 * they read the same list. Each row shows the entry text, a space and its time. Row 0 is orange
 * and later rows are grey, and the last row has no connecting line.
 */
package com.weldarix.qianfengapp.adapter.xiaoyingmall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.xiaoyingmall.OrderDetailsEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.OrderProgressTrackEntity;

import java.util.List;

/**
 * 订单进度列表适配器
 */
public class OrderProgressListAdapter extends RecyclerView.Adapter<OrderProgressListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Set only in the constructors and never changed afterwards. The two-argument constructor sets
     * it to false.
     */
    private boolean isVirtual; //是否是虚拟商品，如果是虚拟商品，物流信息不显示
    private List<OrderDetailsEntity.StatusLogsData> statusLogsList;
    private List<OrderProgressTrackEntity.LogisticsTracesDTO> logisticsTraceList;
    /**
     * Stores only statusLogsList. Rows come from it when isVirtual is true.
     */
    public OrderProgressListAdapter(Context context, List<OrderDetailsEntity.StatusLogsData> statusLogsList, boolean isVirtual) {
        this.mContext = context;
        this.statusLogsList = statusLogsList;
        this.isVirtual = isVirtual;
    }

    /**
     * Logistics form: isVirtual is false, so rows are always read from logisticsTraceList.
     */
    public OrderProgressListAdapter(Context context, List<OrderProgressTrackEntity.LogisticsTracesDTO> logisticsTraceList) {
        this.logisticsTraceList = logisticsTraceList;
        this.mContext = context;
        this.isVirtual = false;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.xiaoying_mall_order_progress_track_item_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (isVirtual) {
            setVirtualGoodsView(holder, position);
        } else {
            setEntityGoodsView(holder, position);
        }
    }

    private void setEntityGoodsView(ViewHolder holder, int position) {
        if (logisticsTraceList == null || logisticsTraceList.isEmpty() )return;
        OrderProgressTrackEntity.LogisticsTracesDTO logisticsTraceData = logisticsTraceList.get(position);
        // Fields are joined with one space. Java string concatenation prints a null field as
        // "null" instead of failing.
        holder.track_info_tv.setText(logisticsTraceData.getTraceInfo() + " " +logisticsTraceData.getDateTime());
        // Reset in both branches because holders are recycled. A former last row would otherwise
        // keep its line hidden after being rebound to a middle position.
        if (logisticsTraceList.size() == 1) {
            holder.vertical_line_view.setVisibility(View.GONE);
        } else {
            holder.vertical_line_view.setVisibility(View.VISIBLE);
        }
        // For example, with two traces row 0 is orange with a line down to row 1, and row 1 is
        // grey with the line hidden, since it is also the last row.
        if (position > 0) {
            holder.track_info_tv.setTextColor(mContext.getResources().getColor(R.color.color_838383));
            holder.point_view.setBackgroundResource(R.drawable.circle_grey);
            if (position == logisticsTraceList.size() - 1) {
                holder.vertical_line_view.setVisibility(View.GONE);
            }
        } else {
            // Row 0 resets its color and dot because the holder may have been grey when it was
            // bound to a later row before.
            holder.track_info_tv.setTextColor(mContext.getResources().getColor(R.color.color_F66F2C));
            holder.point_view.setBackgroundResource(R.drawable.circle_orange);
        }
    }


    /**
     * Applies the same timeline rules as setEntityGoodsView to the status logs, showing the status
     * text followed by its creation time.
     */
    private void setVirtualGoodsView(ViewHolder holder, int position) {
        if (statusLogsList == null || statusLogsList.isEmpty())return;
        OrderDetailsEntity.StatusLogsData statusLogsData = statusLogsList.get(position);
        holder.track_info_tv.setText(statusLogsData.getStatusStr() + " " + statusLogsData.getCreateTime());
        if (statusLogsList.size() == 1) {
            holder.vertical_line_view.setVisibility(View.GONE);
        } else {
            holder.vertical_line_view.setVisibility(View.VISIBLE);
        }
        if (position > 0) {
            holder.track_info_tv.setTextColor(mContext.getResources().getColor(R.color.color_838383));
            holder.point_view.setBackgroundResource(R.drawable.circle_grey);
            if (position == statusLogsList.size() - 1) {
                holder.vertical_line_view.setVisibility(View.GONE);
            }
        } else {
            holder.track_info_tv.setTextColor(mContext.getResources().getColor(R.color.color_F66F2C));
            holder.point_view.setBackgroundResource(R.drawable.circle_orange);
        }
    }



    @Override
    public int getItemCount() {
        // Must read the same list that onBindViewHolder reads, otherwise positions would not match
        // the rows.
        if (isVirtual) {
            return statusLogsList.size();
        } else {
            return logisticsTraceList.size();
        }
    }

    /**
     * Replaces only statusLogsList before refreshing all rows. The rows reflect it only when
     * isVirtual is true, because otherwise they are drawn from logisticsTraceList.
     */
    public void resetDataList(List<OrderDetailsEntity.StatusLogsData> statusLogsList) {
        this.statusLogsList = statusLogsList;
        notifyDataSetChanged();
    }


    /**
     * Uses the same item layout as the after-sales timeline but binds only the dot, the line and
     * the single text view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View point_view;
        View vertical_line_view;
        TextView track_info_tv;

        public ViewHolder(View view) {
            super(view);
            point_view = view.findViewById(R.id.point_view);
            vertical_line_view = view.findViewById(R.id.vertical_line_view);
            track_info_tv = view.findViewById(R.id.track_info_tv);
        }
    }

}
