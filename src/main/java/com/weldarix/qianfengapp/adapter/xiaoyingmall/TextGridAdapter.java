/*
 * Backs a grid of hot places from a list of entities, reusing recycled cells and setting only each
 * cell's name text.
 */
package com.weldarix.qianfengapp.adapter.xiaoyingmall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.xiaoyingmall.HotsProvinceCitiesEntity;

import java.util.List;

/**
 * The grid of hot provinces and cities of the address picker; each cell shows the name.
 */
public class TextGridAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<HotsProvinceCitiesEntity> dataList;

    public TextGridAdapter(Context context, List<HotsProvinceCitiesEntity> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero items, so the grid shows nothing instead of failing.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the order of the list rather than the
        // places themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled cell is given; a reused cell just has its text
        // overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.xiao_ying_mall_text_grid_item_layout, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.text_grid_item_tv)).setText(dataList.get(position).getName());
        return convertView;
    }
}
