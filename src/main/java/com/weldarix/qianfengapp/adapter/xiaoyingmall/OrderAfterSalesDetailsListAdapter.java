/*
 * Shows after-sales progress as a vertical timeline. Each row has a dot, a connecting line, the
 * operation remark, its time and a description. Rows are drawn in list order: row 0 is orange and
 * every later row is grey. The connecting line is hidden on the last row and whenever there is
 * only one row. The step meant to be highlighted must therefore sit at index 0 of the list.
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
import com.weldarix.qianfengapp.entity.xiaoyingmall.RefundDetailsEntity;

import java.util.List;

/**
 * 订单售后进度列表适配器
 */
public class OrderAfterSalesDetailsListAdapter extends RecyclerView.Adapter<OrderAfterSalesDetailsListAdapter.ViewHolder> {

    private Context mContext;
    private List<RefundDetailsEntity.RefundOperationData> refundOperationList;
    public OrderAfterSalesDetailsListAdapter(Context context, List<RefundDetailsEntity.RefundOperationData> refundOperationList) {
        this.mContext = context;
        this.refundOperationList = refundOperationList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.xiaoying_mall_order_progress_track_item_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // All drawing is done in setEntityGoodsView, which works on the single refund-operation
        // list.
        setEntityGoodsView(holder, position);
    }


    private void setEntityGoodsView(ViewHolder holder, int position) {
        if (refundOperationList == null || refundOperationList.isEmpty())return;
        RefundDetailsEntity.RefundOperationData refundData = refundOperationList.get(position);
        holder.track_info_tv.setText(refundData.getOperateRemark());
        holder.time_tv.setText(refundData.getCreateTime());
        holder.track_discription_tv.setText(refundData.getDiscription());
        // Visibility is set in both branches because holders are recycled. A holder that was drawn
        // as the last row would otherwise keep its line hidden when rebound to a middle row.
        if (refundOperationList.size() == 1) {
            holder.vertical_line_view.setVisibility(View.GONE);
        } else {
            holder.vertical_line_view.setVisibility(View.VISIBLE);
        }
        // For example, with three steps row 0 is orange with a line, row 1 is grey with a line,
        // and row 2 is grey without a line. With one step, row 0 is orange and has no line.
        if (position > 0) {
            holder.track_info_tv.setTextColor(mContext.getResources().getColor(R.color.color_838383));
            holder.time_tv.setTextColor(mContext.getResources().getColor(R.color.color_838383));
            holder.point_view.setBackgroundResource(R.drawable.circle_grey);
            // The last row's line is hidden because there is no following dot to connect to.
            if (position == refundOperationList.size() - 1) {
                holder.vertical_line_view.setVisibility(View.GONE);
            }
        } else {
            // Colors and the dot are reset for row 0 because a recycled grey holder may be rebound
            // here.
            holder.track_info_tv.setTextColor(mContext.getResources().getColor(R.color.color_F66F2C));
            holder.time_tv.setTextColor(mContext.getResources().getColor(R.color.color_F66F2C));
            holder.point_view.setBackgroundResource(R.drawable.circle_orange);
        }
    }



    @Override
    public int getItemCount() {
        return refundOperationList.size();
    }

    /**
     * Replaces the list and redraws every row. Which row is highlighted and where the line ends
     * are worked out again from the new size.
     */
    public void resetDataList(List<RefundDetailsEntity.RefundOperationData> refundOperationList) {
        this.refundOperationList = refundOperationList;
        notifyDataSetChanged();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        View point_view;
        View vertical_line_view;
        TextView track_info_tv;
        TextView time_tv;
        TextView track_discription_tv;

        public ViewHolder(View view) {
            super(view);
            point_view = view.findViewById(R.id.point_view);
            vertical_line_view = view.findViewById(R.id.vertical_line_view);
            track_info_tv = view.findViewById(R.id.track_info_tv);
            time_tv = view.findViewById(R.id.time_tv);
            track_discription_tv = view.findViewById(R.id.track_discription_tv);
        }
    }

}
