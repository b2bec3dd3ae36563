/*
 * Lists location names as tappable rows, each with a right-arrow glyph drawn in an icon font.
 * Every tap is passed to the registered listener with the row's position, and the listener maps
 * that position back to a LocationData. resetData swaps the list and refreshes all rows.
 */
package com.weldarix.qianfengapp.adapter.xiaoyingmall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.xiaoyingmall.AddressLocationData;

import java.util.List;

/**
 * 选择地址列表适配器
 */
public class LocationSelectAddressAdapter extends RecyclerView.Adapter<LocationSelectAddressAdapter.ChapterRecyclerViewHolder>{

    private static final String TAG = "LocationSelectAddressAdapter";
    private Context mContext;
    private List<AddressLocationData.LocationData> locationDataList;
    /**
     * Must be set through setOnItemClickListener before any row is tapped, since each click calls
     * it directly.
     */
    public OnItemClickListener onItemClickListener;

    public LocationSelectAddressAdapter(Context context, List<AddressLocationData.LocationData> locationDataList) {
        this.mContext = context;
        this.locationDataList = locationDataList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public ChapterRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.xiao_ying_hall_location_item_layout, parent, false);
        return new ChapterRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterRecyclerViewHolder holder, int position) {
        if (locationDataList == null || locationDataList.isEmpty())return;
        AddressLocationData.LocationData locationData = locationDataList.get(position);

        holder.name_tv.setText(locationData.getName());
        // Attached anew on each bind, so the position reported is the one this row was last bound
        // to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return locationDataList.size();
    }


    /**
     * Replaces the list reference and refreshes every row. Positions reported afterwards refer to
     * the new list.
     */
    public void resetData(List<AddressLocationData.LocationData> locationDataList) {
        this.locationDataList = locationDataList;
        notifyDataSetChanged();
    }

    /**
     * 条目点击事件接口
     */
    public  interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its enclosing adapter.
     */
    class ChapterRecyclerViewHolder extends RecyclerView.ViewHolder{
        TextView name_tv;
        TextView text_view_right_arrow;

        public ChapterRecyclerViewHolder(@NonNull View itemView) {
            super(itemView);

            name_tv = itemView.findViewById(R.id.name_tv);
            text_view_right_arrow = itemView.findViewById(R.id.text_view_right_arrow);
            // The typeface is applied once per holder when it is created, so binding never needs
            // to set it again.
            text_view_right_arrow.setTypeface(IconFontConfig.iconfont);
        }
    }
}
