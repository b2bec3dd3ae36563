/*
 * Lists unit writings as rows with a unit label, a title, a rounded first image and an icon-font
 * arrow. A title containing a full-width colon is split into a unit label and a writing title. Row
 * taps go to OnItemClickListener with the bound position, and resetDataList replaces the list and
 * rebinds all rows.
 */
package com.weldarix.qianfengapp.adapter.writing;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.DisplayUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.writing.UnitWritingEntity;

import java.util.List;

public class WritingVerticalUnitRecycleViewAdapter extends RecyclerView.Adapter<WritingVerticalUnitRecycleViewAdapter.ViewHolder>{

    private Context mContext;
    private List<UnitWritingEntity> dataList;


    public OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }




    public WritingVerticalUnitRecycleViewAdapter(Context mContext,List<UnitWritingEntity> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    public WritingVerticalUnitRecycleViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.writing_vertical_unit_item_layout,parent,false);

        return new WritingVerticalUnitRecycleViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WritingVerticalUnitRecycleViewAdapter.ViewHolder holder, final int position) {

        if(dataList!=null && !dataList.isEmpty()){

            UnitWritingEntity unitWritingEntity = dataList.get(position);

            // 单元+作文标题
            String title = unitWritingEntity.getTitle();
            // Only the full-width colon "：" triggers the split. A title with an ASCII ":" stays
            // whole in unit_writing_title_tv and the unit label is hidden.
            if(!TextUtils.isEmpty(title) && title.contains("：")){
                // A limit of -1 keeps trailing empty parts, so "Unit 1：" still yields two parts,
                // with splits[1] equal to "". For example, "Unit 1：My Home" gives unit_tv "Unit 1"
                // and the title "My Home". Any text after a second colon is dropped.
                String[] splits = title.split("：", -1);
                holder.unit_tv.setText(splits[0]);
                holder.unit_writing_title_tv.setText(splits[1].trim());
                holder.unit_tv.setVisibility(View.VISIBLE);

            }else {
                holder.unit_writing_title_tv.setText(unitWritingEntity.getTitle());
                // GONE lets the title take the space the unit label would use.
                holder.unit_tv.setVisibility(View.GONE);
            }

            // 右侧箭头使用图标字体
            holder.click_right_arrow.setTypeface(IconFontConfig.iconfont);



            // 图片
            if(!unitWritingEntity.getImages().isEmpty()){

                // 圆角:代码中要给glide赋值
                int cornerSize = DisplayUtil.dip2px(mContext,5);
                // The options are built only when there is an image to load, with the same radius
                // on all four corners.
                RequestOptions myOptions = new RequestOptions()
                        .transform(new GranularRoundedCorners(cornerSize, cornerSize,cornerSize,cornerSize));

                // Only the first image is shown; the rest of getImages() is not used here.
                Glide.with(mContext).load(unitWritingEntity.getImages().get(0)).apply(myOptions).into(holder.unit_writing_iv);
            }else {
                // Clearing cancels any pending load and removes the image a recycled holder showed
                // for an earlier row.
                Glide.with(mContext.getApplicationContext()).clear(holder.unit_writing_iv);
            }





            // item的点击事件:对外定义一个接口喝公开的方法
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 最终的点击监听
                    if(onItemClickListener!=null){
                        // The position passed on is the one captured when this row was bound,
                        // together with the tapped view.
                        onItemClickListener.onItemClick(view,position);
                    }
                }
            });



        }


    }

    @Override
    public int getItemCount() {
        // The count follows the current list, which resetDataList may have replaced.
        return dataList.size();
    }

    static  class ViewHolder extends RecyclerView.ViewHolder{



        TextView unit_tv;
        ImageView unit_writing_iv;
        TextView unit_writing_title_tv;
        TextView click_right_arrow;

        public ViewHolder(View itemView) {
            super(itemView);

            unit_tv = itemView.findViewById(R.id.unit_tv);
            unit_writing_iv = itemView.findViewById(R.id.unit_writing_iv);
            unit_writing_title_tv = itemView.findViewById(R.id.unit_writing_title_tv);
            click_right_arrow = itemView.findViewById(R.id.click_right_arrow);


        }
    }

    /*
    点击接口
     */

    public interface OnItemClickListener{

        void onItemClick(View view, int position);


    }


    public void resetDataList(List<UnitWritingEntity> dataList){

        // An empty list is allowed: getItemCount returns 0, so no row is bound.
        this.dataList = dataList;

        notifyDataSetChanged();


    }


}
