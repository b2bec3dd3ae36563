/*
 * Displays goods categories as icon-and-name cells and opens a category's goods list when its icon
 * is tapped. Navigation goes through ARouter to the XIAO_YING_MALL_GOODS_SPU_LIST route, passing
 * the category id as "cid" and its name as "categoryName".
 */
package com.weldarix.qianfengapp.adapter.xiaoyingmall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.base.activity.common.StaticARouterPath;
import com.microsoft.baseframework.utils.image_related.RoundImageView;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.xiaoyingmall.CategoriesListDTO;

import java.util.List;

public class XiaoYingMallGoodsTypeRecycleViewAdapter extends RecyclerView.Adapter<XiaoYingMallGoodsTypeRecycleViewAdapter.ViewHolder> {
    private Context mContext;
    private List<CategoriesListDTO> dataList;

    public XiaoYingMallGoodsTypeRecycleViewAdapter(Context mContext, List<CategoriesListDTO> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 创建 ViewHolder 时加载布局
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.xiaoying_mall_goods_type_item_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null or empty list leaves the holder unchanged.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }

        // 绑定数据到 ViewHolder 中的控件
        CategoriesListDTO data = dataList.get(position);
        holder.typeNameTV.setText(data.getName());
        // The icon URL is handed to Glide as it is; only the icon, not the whole cell, responds to
        // taps.
        Glide.with(mContext).load(data.getIcon()).into(holder.typeIV);
        holder.typeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras come from the data captured at bind time, so each tap opens the
                // category shown in that cell.
                ARouter.getInstance().build(StaticARouterPath.XIAO_YING_MALL_GOODS_SPU_LIST)
                        .withString("cid",data.getId())
                        .withString("categoryName",data.getName())
                        .navigation();
            }
        });
    }

    /**
     * Requires dataList to be non-null whenever the RecyclerView asks for the count.
     */
    @Override
    public int getItemCount() {
        // 返回商品类型数据列表的长度
        return dataList.size();
    }

    // 自定义 ViewHolder 类
    static class ViewHolder extends RecyclerView.ViewHolder {
        // 声明 ViewHolder 中的控件
        RoundImageView typeIV;
        TextView typeNameTV;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // 初始化 ViewHolder 中的控件
            typeIV = itemView.findViewById(R.id.type_round_iv);
            typeNameTV = itemView.findViewById(R.id.type_name_tv);
        }
    }

    /**
     * Takes the new list by reference and redraws every cell.
     */
    public void resetDataList(List<CategoriesListDTO> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }
}
