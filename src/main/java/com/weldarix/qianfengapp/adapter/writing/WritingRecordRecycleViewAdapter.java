/*
 * Shows writing records as rows with a title, a local date, a colored score, a rounded thumbnail
 * and, for unit writing, a volume name. Each bind either forwards row taps to an
 * OnItemClickListener with the row position or, in delete mode, shows a checkbox. Toggling that
 * checkbox posts a WritingRecordDeleteListEvent through the default EventBus for a subscriber to
 * collect. setIsShowDeleteButton switches between the two modes and resetRecordData swaps the
 * list, and both rebind every row.
 */
package com.weldarix.qianfengapp.adapter.writing;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.microsoft.baseframework.utils.other_related.DisplayUtil;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.writing.AllWritingRecordsDataEntity;
import com.weldarix.qianfengapp.entity.writing.DeleteRecordEntity;
import com.weldarix.qianfengapp.utils.WritingRecordDeleteListEvent;

import java.text.ParseException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WritingRecordRecycleViewAdapter extends RecyclerView.Adapter<WritingRecordRecycleViewAdapter.ViewHolder>{

    private Context mContext;
    private List<AllWritingRecordsDataEntity.RecordsDataEntity> dataList;
    /**
     * Compared against ENGLISH, CHINESE and UNIT to choose the thumbnail and whether the unit name
     * is shown. Any value other than ENGLISH or CHINESE is handled the same way as UNIT.
     */
    private int writingType;
    public static int ENGLISH = 101;
    public static int CHINESE = 102;
    public static int UNIT = 103;
    /**
     * When true, rows show the delete checkbox and ignore taps. When false, the checkbox is gone
     * and taps reach onItemClickListener.
     */
    private boolean isShowDeleteButton;




    public OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }



    public WritingRecordRecycleViewAdapter(Context mContext,int writingType,List<AllWritingRecordsDataEntity.RecordsDataEntity> dataList,boolean isShowDeleteButton) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.writingType = writingType;
        this.isShowDeleteButton = isShowDeleteButton;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.writing_record_item_layout,parent,false);


        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        if(dataList!=null && !dataList.isEmpty()){

            final AllWritingRecordsDataEntity.RecordsDataEntity data = dataList.get(position);

            // 标题
            String title = data.getTitle();

            if(!TextUtils.isEmpty(title)){
                holder.title_tv.setText(title);
            }else {
                // Cleared explicitly because holders are recycled and would otherwise keep the
                // previous row's title.
                holder.title_tv.setText("");
            }

            // 时间
            String lastModifiedTime = data.getLastModifiedTime();

            if(!TextUtils.isEmpty(lastModifiedTime)){
                try {
                    // If parsing fails, the date view is blanked rather than showing the raw
                    // timestamp.
                    String time = TimeUtils.utcToLocalYearMonthDay(lastModifiedTime);
                    holder.time_tv.setText(time);
                } catch (ParseException e) {
                    holder.time_tv.setText("");
                    e.printStackTrace();
                }
            }

            // 分数
            String scoreStr = data.getScoreStr();
            // An empty score hides the view with GONE, so it takes no space in the row.
            if(!TextUtils.isEmpty(scoreStr)){
                // The first matching letter wins. "A-" or "AB" gets color_0FB371, "B+" gets
                // yellow_text_color, and a score with neither letter, such as "C", gets
                // wrong_text_color.
                holder.score_tv.setVisibility(View.VISIBLE);

                // 做颜色变化
                if(scoreStr.contains("A")){
                    holder.score_tv.setTextColor(mContext.getResources().getColor(R.color.color_0FB371));
                }else if(scoreStr.contains("B")){
                    holder.score_tv.setTextColor(mContext.getResources().getColor(R.color.yellow_text_color));
                }else{
                    holder.score_tv.setTextColor(mContext.getResources().getColor(R.color.wrong_text_color));
                }

                holder.score_tv.setText(scoreStr);
            }else {
                holder.score_tv.setVisibility(View.GONE);
            }

            // 圆角:代码中要给glide赋值
            int cornerSize = DisplayUtil.dip2px(mContext,5);
            // The radius from DisplayUtil.dip2px for 5 goes to all four corners through Glide's
            // GranularRoundedCorners, which takes pixel radii for top-left, top-right,
            // bottom-right and bottom-left.
            RequestOptions myOptions = new RequestOptions()
                    .transform(new GranularRoundedCorners(cornerSize, cornerSize,cornerSize,cornerSize));







            // 缩略图
            if(writingType==ENGLISH){
                Glide.with(mContext).load(R.mipmap.icon_yingwenzuowen).apply(myOptions).into(holder.writing_iv);
                // INVISIBLE hides the unit name but keeps its space, so rows keep the same layout
                // across types.
                holder.unit_name_tv.setVisibility(View.INVISIBLE);


            }else if(writingType==CHINESE){
                Glide.with(mContext).load(R.mipmap.icon_yuwenzuowen).apply(myOptions).into(holder.writing_iv);
                holder.unit_name_tv.setVisibility(View.INVISIBLE);

            }else {
                // Any other writingType, UNIT included, reuses the Chinese icon and shows the
                // volume read from the record's textbook unit.
                Glide.with(mContext).load(R.mipmap.icon_yuwenzuowen).apply(myOptions).into(holder.writing_iv);
                holder.unit_name_tv.setVisibility(View.VISIBLE);
                // 设置单元名
                String volume = data.getTextbookUnit().getVolume();
                if(!TextUtils.isEmpty(volume)){
                    holder.unit_name_tv.setText(volume);
                }else {
                    holder.unit_name_tv.setText("");
                }


            }


            // The box is unchecked before this row's listener is attached, so the reset is not
            // posted as a change for this row's record. Every rebind, including those triggered by
            // setIsShowDeleteButton, starts with the box clear.
            holder.delete_checkbox.setChecked(false);
            holder.delete_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // 传数据给WritingRecordDeleteListEvent去添加或者去除
                    String id = "";
                    // The essay id is used when present. A record without one is identified by its
                    // draft id instead.
                    if(TextUtils.isEmpty(data.getEssayId())){
                        // 草稿id
                        id = data.getDraftId();
                    }else {
                        //真实id
                        id = data.getEssayId();
                    }

                    // The draft flag, type and bound position travel with the id. The event's
                    // isChecked tells the subscriber which way the box moved.
                    DeleteRecordEntity deleteRecordEntity = new DeleteRecordEntity(id,data.getDraft(),data.getType(),position);
                    EventBus.getDefault().post(new WritingRecordDeleteListEvent(deleteRecordEntity,isChecked));

                }
            });


            if(isShowDeleteButton){

                holder.delete_checkbox.setVisibility(View.VISIBLE);

                // 给checkBox的drawableLeft赋值
                // 关键代码: 设置checkbox的左边图片
                Drawable drawable = mContext.getDrawable(R.drawable.circle_check_box_selector);

                // setCompoundDrawables draws a drawable at its own bounds, and a freshly loaded
                // drawable has empty bounds, so without this 60 by 60 pixel box it would not
                // appear.
                drawable.setBounds(0, 0, 60, 60);// 设置宽高

                // After the drawable is placed, the row's click listener is cleared, because a
                // recycled holder may still carry one set in normal mode.
                holder.delete_checkbox.setCompoundDrawables(drawable, null, null, null);// 设置左边图片

                // 带删除呈现状态并且拦截跳转事件
                holder.itemView.setOnClickListener(null);
            }else {
                holder.delete_checkbox.setVisibility(View.GONE);

                // item的点击事件:对外定义一个接口喝公开的方法
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 最终的点击监听
                        if(onItemClickListener!=null){
                            // The position is the one captured when the row was bound, passed
                            // along with the tapped view.
                            onItemClickListener.onItemClick(view,position);
                        }
                    }
                });
            }




        }


    }

    @Override
    public int getItemCount() {
        // The count follows the current list, which resetRecordData may have replaced.
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{



        ImageView writing_iv;
        TextView title_tv;
        TextView unit_name_tv;
        TextView time_tv;
        TextView score_tv;

        CheckBox delete_checkbox;

        public ViewHolder(View itemView) {
            super(itemView);

            writing_iv = itemView.findViewById(R.id.writing_iv);
            title_tv = itemView.findViewById(R.id.title_tv);
            unit_name_tv = itemView.findViewById(R.id.unit_name_tv);
            time_tv = itemView.findViewById(R.id.time_tv);
            score_tv = itemView.findViewById(R.id.score_tv);

            delete_checkbox = itemView.findViewById(R.id.delete_checkbox);

        }
    }

    /*
    点击接口
     */

    public interface OnItemClickListener{

        void onItemClick(View view, int position);


    }


    // 规定加载的状态来显示checkbox
    public void setIsShowDeleteButton(boolean isShow) {
        isShowDeleteButton = isShow;
        // Rebinds every row so checkbox visibility and click handling switch together. Each rebind
        // also unchecks the boxes.
        notifyDataSetChanged();
    }


   public void resetRecordData(List<AllWritingRecordsDataEntity.RecordsDataEntity> records){

        // Stored by reference like the constructor's list, so the adapter reads whatever the
        // caller's list holds on each bind.
        this.dataList = records;

        notifyDataSetChanged();

   }

}
