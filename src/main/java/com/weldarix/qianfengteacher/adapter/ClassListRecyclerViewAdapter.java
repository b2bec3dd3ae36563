/*
 * Shows a teacher's classes in a RecyclerView, binding each TeacherClassItem to its name, a
 * student count and optional textbook details. Textbook data comes from a map keyed by class id,
 * and the class icon is shown only when the adapter was built with isShowIcon set. Inactive or
 * empty class entries are shown blank, with a zero count. Clicks report the bound position to a
 * listener set through setOnItemClickListener.
 */
package com.weldarix.qianfengteacher.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.entity.teacherclassanalyze.ClassChooseBookInfo;
import com.weldarix.qianfengteacher.entity.teacherwelcome.TeacherClassItem;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.HashMap;
import java.util.List;

public class ClassListRecyclerViewAdapter extends RecyclerView.Adapter<ClassListRecyclerViewAdapter.ChapterRecyclerViewHolder>  {


    private Context mContext;

    /**
     * Maps a class id (cid) to its chosen textbook; it may be null, in which case the info text is
     * never touched.
     */
    private HashMap<String,ClassChooseBookInfo> chooseBookInfoList;


    private List<TeacherClassItem> teacherClassItems;

    private boolean isShowIcon;

    /** 重写适配器的构造方法，在创建该类的时候需要传入Context上下文和数据源 */
    public ClassListRecyclerViewAdapter(Context context, List<TeacherClassItem> items, HashMap<String,ClassChooseBookInfo> chooseBookInfoList,boolean isShowIcon) {
        this.teacherClassItems = items;
        this.mContext = context;
        this.chooseBookInfoList = chooseBookInfoList;
        this.isShowIcon = isShowIcon;
    }


    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        public void onItemClick(View view,int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** 重写RecyclerView必重写的三个方法 */
    @Override
    public ChapterRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.teacher_recycle_view_teacher_class_list_item_layout, parent,false);
        return new ChapterRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterRecyclerViewHolder holder, @SuppressLint("RecyclerView") final int position) {



        TeacherClassItem teacherClassItem = teacherClassItems.get(position);

        // The icon's visibility follows the constructor flag alone; an image is loaded into it
        // further down only when a textbook avatar exists.
        if(isShowIcon){

        holder.class_icon_iv.setVisibility(View.VISIBLE);

        }else{
            holder.class_icon_iv.setVisibility(View.GONE);
        }

        // A row counts as having data only when the item and its class entry are non-null and the
        // entry is active; otherwise the name is cleared.
        if(teacherClassItem != null && teacherClassItem.getClassEntry() != null && teacherClassItem.getClassEntry().isActive()){

            holder.class_name.setText(teacherClassItem.getClassEntry().getName());

        }else{
            holder.class_name.setText("");
        }

        if(teacherClassItem != null && teacherClassItem.getClassEntry() != null && teacherClassItem.getClassEntry().isActive()){

            // The denominator is a fixed 120, so a class of 35 shows "35人/120人".
            holder.class_student_number.setText(teacherClassItem.getStudentNum()+"人/"+"120人");

        }else{
            holder.class_student_number.setText("0人/"+"120人");
        }

        if(chooseBookInfoList != null) {

            if(teacherClassItem != null && teacherClassItem.getClassEntry() != null && teacherClassItem.getClassEntry().isActive()){
                // An active class with no entry in the map leaves class_info_txt and the icon
                // unchanged, so a recycled row can keep text from another class.
                ClassChooseBookInfo classChooseBookInfo = chooseBookInfoList.get(teacherClassItem.getClassEntry().getCid());
                if (classChooseBookInfo != null) {
                    holder.class_info_txt.setText(classChooseBookInfo.getNativename());

                    if(isShowIcon) {
                        // An empty avatar skips the Glide load, leaving whatever image the
                        // recycled view last showed.
                        if (!TextUtils.isEmpty(classChooseBookInfo.getAvatar())) {
                            Glide.with(mContext).load(classChooseBookInfo.getAvatar()).fitCenter().into(holder.class_icon_iv);
                        }
                    }
                }

            }else {
                holder.class_info_txt.setText("");
            }

        }



        // The position captured at bind time is passed to the listener, not the position at the
        // moment of the click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v,position);
            }
        });




    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list given to the constructor, so changes to that list
        // must be followed by a notify call.
        return teacherClassItems.size();

    }




    /** 自定义Holder重写RecyclerView自带的ViewHolder，里面的内容就是我们的每一个子项的xml布局的ID */
    class ChapterRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView class_name,class_student_number,class_info_txt;

        RadiusImageView class_icon_iv;

        public ChapterRecyclerViewHolder(View view) {
            super(view);
            class_icon_iv = view.findViewById(R.id.class_icon_iv);
            class_name = view.findViewById(R.id.class_name);
            class_student_number = view.findViewById(R.id.class_student_number);
            class_info_txt = view.findViewById(R.id.class_info_txt);

        }


    }

}
