/*
 * Shows goods in a RecyclerView, one row per GoodsInfoData. Each row has an image, the name, the
 * lowest discounted price, the sold count and a note on the golden-bean deduction amount. Presale
 * goods get a visible icon and a red "[预购]" prefix on the name. Tapping a row forwards the bound
 * position to onItemClickListener, and resetDataList replaces the list and the rate together.
 */
package com.weldarix.qianfengapp.adapter.xiaoyingmall;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.xiaoyingmall.GoodsSpuEntity;

import java.util.List;

public class XiaoYingMallGoodsRecycleViewAdapter extends RecyclerView.Adapter<XiaoYingMallGoodsRecycleViewAdapter.ViewHolder> {
    private Context mContext;
    private List<GoodsSpuEntity.GoodsInfoData> dataList;
    /**
     * One value shared by the note in every row, not set per item. Example: 2.5 shows
     * "(金豆可抵扣2.5元)", and 3 shows "3.0" because the value is a float.
     */
    private float xiaoYingMallGoldenCountToCNY;
    /**
     * Set through setOnItemClickListener, and must be non-null before any row is tapped, because
     * the click handler calls it directly.
     */
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public XiaoYingMallGoodsRecycleViewAdapter(Context mContext, List<GoodsSpuEntity.GoodsInfoData> dataList, float xiaoYingMallGoldenCountToCNY) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.xiaoYingMallGoldenCountToCNY = xiaoYingMallGoldenCountToCNY;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.xiaoying_mall_goods_spu_item_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(rootView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }

        GoodsSpuEntity.GoodsInfoData data = dataList.get(position);

        // Both branches set huiIV and the name, so a recycled row never keeps the other branch's
        // state.
        if (data.isPresale()) {
            holder.huiIV.setVisibility(View.VISIBLE);

            String title = data.getSpuName();
            // A null name becomes empty, so the prefix still shows on its own.
            if (title == null) {
                title = "";
            }
            SpannableString text = new SpannableString("[预购] " + title);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF3737"));
            // The span covers characters 0 to 5, which are exactly the five characters of "[预购] "
            // including the space, so only the tag is red.
            text.setSpan(span, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.goodsNameTV.setText(text);
        } else {
            holder.huiIV.setVisibility(View.GONE);
            holder.goodsNameTV.setText(data.getSpuName());
        }
        // Shown as the plain String.valueOf text, with no currency sign or rounding.
        holder.goodsPriceTV.setText(String.valueOf(data.getMinDiscountedPrice()));
        holder.goldenBeanReplaceTV.setText("(金豆可抵扣" + xiaoYingMallGoldenCountToCNY + "元)");
        // Example: 12 items sold reads "已售12件".
        holder.soldCountTV.setText("已售" + String.valueOf(data.getSaledAmount()) + "件");
        // An image is loaded only for a non-empty URL. Otherwise any pending load is cleared and
        // the view is emptied.
        if (!TextUtils.isEmpty(data.getSpuImage())) {
            Glide.with(mContext).load(data.getSpuImage()).into(holder.goodsIV);
        } else {
            Glide.with(mContext).clear(holder.goodsIV);
            holder.goodsIV.setImageDrawable(null);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was bound.
                onItemClickListener.onItemClick(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Requires dataList to be non-null whenever the RecyclerView asks for the count.
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView goodsIV;
        TextView goodsNameTV;
        ImageView yugouIV;
        ImageView huiIV;
        TextView goodsPriceTV;
        TextView goldenBeanReplaceTV;
        TextView soldCountTV;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            goodsIV = itemView.findViewById(R.id.goods_iv);
            goodsNameTV = itemView.findViewById(R.id.goods_name_title_tv);
            goodsPriceTV = itemView.findViewById(R.id.goods_price_tv);
            goldenBeanReplaceTV = itemView.findViewById(R.id.golden_bean_replace_tv);
            soldCountTV = itemView.findViewById(R.id.sold_count_tv);
            yugouIV = itemView.findViewById(R.id.icon_yugou_iv);
            huiIV = itemView.findViewById(R.id.icon_hui_iv);
        }
    }

    /**
     * The list and the rate change together, so every row's note is redrawn with the new rate.
     */
    public void resetDataList(List<GoodsSpuEntity.GoodsInfoData> dataList, float xiaoYingMallGoldenCountToCNY) {
        this.dataList = dataList;
        this.xiaoYingMallGoldenCountToCNY = xiaoYingMallGoldenCountToCNY;
        notifyDataSetChanged();
    }
}
