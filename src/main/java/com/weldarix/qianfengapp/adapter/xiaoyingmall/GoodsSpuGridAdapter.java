/*
 * Feeds a GridView with goods cards showing an image, a name, the lowest price, the sold count and
 * a line with how many yuan golden beans can offset. getView reuses convertView together with the
 * ViewHolder stored as its tag, and setViewData fills that holder for the given position. The
 * offset amount is a single float passed at construction, so every card shows the same figure.
 * resetDataList swaps in a new list and redraws the grid.
 */
package com.weldarix.qianfengapp.adapter.xiaoyingmall;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.xiaoyingmall.GoodsSpuEntity;

import java.util.List;

/**
 * 校赢商城 —— 商品GridView 适配器
 */
public class GoodsSpuGridAdapter extends BaseAdapter {

    private Context mContext;
    private List<GoodsSpuEntity.GoodsInfoData> dataList;
    /**
     * Shown unchanged on every card. Java prints a float with its decimal part, so a value of 5
     * appears as "(金豆可抵扣5.0元)".
     */
    private float xiaoYingMallGoldenCountToCNY;

    public GoodsSpuGridAdapter(Context mContext, List<GoodsSpuEntity.GoodsInfoData> dataList, float xiaoYingMallGoldenCountToCNY) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.xiaoYingMallGoldenCountToCNY = xiaoYingMallGoldenCountToCNY;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only a new view needs its children looked up. The holder is stored as the view's tag so
        // a reused view can skip the findViewById calls.
        if (convertView == null) {
            convertView = View.inflate(mContext,R.layout.xiaoying_mall_goods_spu_item_layout,null);
            viewHolder  = new ViewHolder();
            viewHolder.goodsIV = convertView.findViewById(R.id.goods_iv);
            viewHolder.goodsNameTV = convertView.findViewById(R.id.goods_name_title_tv);
            viewHolder.goodsPriceTV = convertView.findViewById(R.id.goods_price_tv);
            viewHolder.goldenBeanReplaceTV = convertView.findViewById(R.id.golden_bean_replace_tv);
            viewHolder.soldCountTV = convertView.findViewById(R.id.sold_count_tv);
            convertView.setTag(viewHolder);
        } else {
            // A reused view already carries the holder attached when it was first inflated in the
            // branch above.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        setViewData(viewHolder,position);

        return convertView;
    }

    //设置视图数据
    private void setViewData(ViewHolder view, int position) {
        if (dataList == null || dataList.isEmpty())return;
        GoodsSpuEntity.GoodsInfoData goodsInfoData = dataList.get(position);
        //**************************商品信息************************************
        //设置商品名称
        view.goodsNameTV.setText(goodsInfoData.getSpuName());
        //设置商品的价格
        view.goodsPriceTV.setText(String.valueOf(goodsInfoData.getMinPrice()));
        //设置金豆可抵扣人民币金额
        view.goldenBeanReplaceTV.setText("(金豆可抵扣" + xiaoYingMallGoldenCountToCNY + "元)");
        //已售件数
        view.soldCountTV.setText("已售" + String.valueOf(goodsInfoData.getSaledAmount()) + "件");
        // With an empty URL no load is started, and any pending load is cleared and the view
        // emptied.
        if (!TextUtils.isEmpty(goodsInfoData.getSpuImage())){
            Glide.with(mContext).load(goodsInfoData.getSpuImage()).into(view.goodsIV);
        } else {
            Glide.with(mContext).clear(view.goodsIV);
        }
    }

    //GridView 优化
    public class ViewHolder {
        ImageView goodsIV;
        TextView goodsNameTV;
        TextView goodsPriceTV;
        TextView goldenBeanReplaceTV;
        TextView soldCountTV;
    }

    /**
     * Replaces the list reference and asks the GridView to call getView again for the visible
     * cards.
     */
    public void resetDataList(List<GoodsSpuEntity.GoodsInfoData> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

}
