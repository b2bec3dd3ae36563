/*
 * Lists the SKU options of one goods item as rows showing a name and an image, and marks selected
 * options with an orange-stroked background. Selection is read from each SkuInfoData's isSelected
 * flag, and the adapter never changes those flags itself. A tap goes to the registered listener
 * with the row's position. Backgrounds change only after the data's flags change and the list is
 * notified again, for example through resetDataList.
 */
package com.weldarix.qianfengapp.adapter.xiaoyingmall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.xiaoyingmall.GoodsSpuDetailsEntity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

/**
 * 校赢商城 —商品属性列表适配器
 */
public class GoodsAttributesRecycleViewAdapter extends RecyclerView.Adapter<GoodsAttributesRecycleViewAdapter.ViewHolder>{

    private Context mContext;
    private List<GoodsSpuDetailsEntity.SkuInfoData> dataList;
    /**
     * Called on every row tap. It must be set through setOnItemClickListener before the first tap,
     * because onClick calls it without a check.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public GoodsAttributesRecycleViewAdapter(Context mContext, List<GoodsSpuDetailsEntity.SkuInfoData> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.xiaoying_mall_goods_attributes_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (dataList == null || dataList.isEmpty()) return;
        GoodsSpuDetailsEntity.SkuInfoData skuInfoData = dataList.get(position);
        //商品属性名
        holder.attributes_name_tv.setText(skuInfoData.getSkuName());
        //商品图片
        Glide.with(mContext).load(skuInfoData.getSkuImage()).into(holder.goods_iv);

        // A new click listener is attached on each bind, so a reused row reports the position it
        // was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });
        // Both backgrounds are set explicitly because holders are recycled. A row that once showed
        // a selected option would otherwise keep the orange stroke after being rebound to an
        // unselected one.
        if (skuInfoData.isSelected()){
            holder.attributes_bg_ll.setBackgroundResource(R.drawable.bg_grey_round_f9fafb_orange_stroke);
        } else {
            holder.attributes_bg_ll.setBackgroundResource(R.drawable.bg_grey_round_f9fafb);
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
    /**
     * Swaps in the new list reference and refreshes all rows, which also redraws the selected
     * backgrounds from the new flags.
     */
    public void resetDataList(List<GoodsSpuDetailsEntity.SkuInfoData> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Holds the three child views of one option row. They are looked up once when the row is
     * created, not on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView attributes_name_tv;
        QMUIRadiusImageView goods_iv;
        LinearLayout attributes_bg_ll;

        public ViewHolder(View view) {
            super(view);
            attributes_bg_ll = view.findViewById(R.id.attributes_bg_ll);
            goods_iv = view.findViewById(R.id.goods_iv);
            attributes_name_tv = view.findViewById(R.id.attributes_name_tv);
        }
    }

    /**
     * 条目点击事件接口
     */
    public  interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

}
