/*
 * Lists writing units as cards that show a title and, when the unit has images, the first image
 * loaded by Glide with only the top corners rounded. The list comes in through the constructor or
 * resetDataList, and each bind also sets a row click listener. That listener reads
 * onItemClickListener at click time, so one registered after binding still receives clicks.
 */
package com.weldarix.qianfengapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.microsoft.baseframework.utils.other_related.DisplayUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.writing.UnitWritingEntity;

import java.util.List;

/**
 * @Description :写作单元列表适配器
 */
public class WritingWorldUnitRecycleViewAdapter extends RecyclerView.Adapter<WritingWorldUnitRecycleViewAdapter.ViewHolder> {



    private Context mContext;
    private List<UnitWritingEntity> dataList;
    /**
     * May be null or set at any time; a click with no listener does nothing.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
    public WritingWorldUnitRecycleViewAdapter(Context mContext, List<UnitWritingEntity> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.writing_unit_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Returns before touching the holder, so with a null or empty list the row keeps whatever
        // it last showed.
        if (null == dataList || dataList.isEmpty()) return;
        final UnitWritingEntity unitWritingEntity=dataList.get(position);
        holder.unit_writing_title_tv.setText(unitWritingEntity.getTitle());
        // A unit with no images loads nothing, so the image view is cleared.
        if(!unitWritingEntity.getImages().isEmpty()){
            //仅顶部两个角做圆角
            int radius= DisplayUtil.dip2px(mContext,8);
            // GranularRoundedCorners takes top-left, top-right, bottom-right and bottom-left
            // radii, so only the top edge is rounded by 8 dp converted to pixels.
            RequestOptions requestOptions=new RequestOptions().transform(new GranularRoundedCorners(radius,radius,0,0));
                    Glide.with(mContext).load(unitWritingEntity.getImages().get(0))
                            .apply(requestOptions)
                            .into(holder.unit_writing_iv);
        }else{
            // Cancels any load still pending on this recycled view so a late image from another
            // unit cannot land here.
            Glide.with(mContext.getApplicationContext()).clear(holder.unit_writing_iv);
            holder.unit_writing_iv.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                if(onItemClickListener!=null){
                    // Reports the position captured at bind time.
                    onItemClickListener.onItemClick(view,position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * 回调处理数据改变
     *
     * @param dateList
     */
    public void resetDataList(List<UnitWritingEntity> dateList) {
        // Keeps the new list by reference and redraws every row.
        this.dataList = dateList;
        notifyDataSetChanged();
    }

    public  interface OnItemClickListener{
        void onItemClick(View view,int position);
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView unit_writing_iv;
        TextView unit_writing_title_tv;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            unit_writing_iv=itemView.findViewById(R.id.unit_writing_iv);
            unit_writing_title_tv=itemView.findViewById(R.id.unit_writing_title_tv);
        }
    }
}
