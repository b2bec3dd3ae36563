/*
 * Binds each consignee address to a row showing the name with the phone number, the address joined
 * from province, city, district and street, and a default badge. The list is held by reference and
 * swapped through resetDataList. Row taps go to the single listener the caller sets, which
 * receives the adapter position and looks up the address itself.
 */
package com.weldarix.qianfengapp.adapter.xiaoyingmall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.xiaoyingmall.UserAddressListData;

import java.util.List;

/**
 * Lists the user's delivery addresses to pick one for an order; a tap reports the row.
 */
public class XiaoYingMallSelectAddressRecycleViewAdapter extends RecyclerView.Adapter<XiaoYingMallSelectAddressRecycleViewAdapter.ViewHolder> {
    private final Context mContext;
    private final FragmentActivity activity;
    private List<UserAddressListData.ConsigneeAddressData> dataList;
    /**
     * May stay null, and taps are then ignored.
     */
    private OnItemClickListener onItemClickListener;

    public XiaoYingMallSelectAddressRecycleViewAdapter(Context context, FragmentActivity activity, List<UserAddressListData.ConsigneeAddressData> dataList) {
        this.mContext = context;
        this.activity = activity;
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list by reference and redraws all rows.
     */
    public void resetDataList(List<UserAddressListData.ConsigneeAddressData> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.xiao_ying_mall_select_address_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // RecyclerView binds only positions below getItemCount, which is 0 for a null list, so
        // dataList is non-null here.
        UserAddressListData.ConsigneeAddressData data = dataList.get(position);
        holder.name_and_phone_tv.setText(data.getConsignee() + " " + data.getConsigneeTel());
        holder.address_info_tv.setText(data.getProviceName() + " " + data.getCityName() + " "
                + data.getDistrictName() + " " + data.getDeliveryAddress());
        // The visibility is set on every bind because holders are reused, and a badge left visible
        // from a default row would otherwise show on another row. GONE also frees the space the
        // badge takes.
        holder.default_address_tv.setVisibility(data.isDefault() ? View.VISIBLE : View.GONE);
        // The listener reads the listener field when the tap happens, so one set after binding
        // still receives it. getAdapterPosition is taken at tap time and follows moved rows, but
        // it can be RecyclerView.NO_POSITION (-1) while a row is being removed or the data was
        // just reset, and a listener that indexes the list has to allow for that.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, the same as an empty one.
        return dataList == null ? 0 : dataList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Looks up the three text views once per inflated row, so that binding does not search the
     * view tree each time.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name_and_phone_tv;
        final TextView address_info_tv;
        final TextView default_address_tv;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            name_and_phone_tv = itemView.findViewById(R.id.select_address_name_and_phone_tv);
            address_info_tv = itemView.findViewById(R.id.select_address_info_tv);
            default_address_tv = itemView.findViewById(R.id.select_address_default_tv);
        }
    }
}
