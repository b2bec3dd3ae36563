/*
 * Shows a list of students, each as a circular avatar and a name, from
 * TeacherClassStudentSignEntry data. Each row is filled in onBindViewHolder from the entry at its
 * position. The adapter adds no click handling or selection state.
 */
package com.weldarix.qianfengteacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.microsoft.baseframework.serviceapi.ServiceHost;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.entity.teacherclassanalyze.TeacherClassStudentSignEntry;
import com.microsoft.baseframework.utils.image_related.GlideHepler;

import java.util.List;

/**
 * 学生列表的recycleview的adapter
 */
public class WrongTopicDetailStudentListAdapter extends RecyclerView.Adapter<WrongTopicDetailStudentListAdapter.MyViewHolder> {

    private Context context;
    /**
     * The caller's list is used as is. After changing it, the caller must notify the adapter so
     * the rows are redrawn.
     */
    private List<TeacherClassStudentSignEntry> teacherClassStudentSignInfoEntryList;

    public WrongTopicDetailStudentListAdapter(Context context, List<TeacherClassStudentSignEntry> teacherClassStudentSignInfoEntryList) {
        this.context = context;
        this.teacherClassStudentSignInfoEntryList = teacherClassStudentSignInfoEntryList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.wrong_topic_detail_student_list, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        TeacherClassStudentSignEntry teacherClassStudentSignInfoEntry = teacherClassStudentSignInfoEntryList.get(position);

        // 加载图片
        String url = ServiceHost.of("https://app.example//" + teacherClassStudentSignInfoEntry.getAvatar());
        GlideHepler.loadCircleImageWithoutCache(context, url, holder.class_member_iv);

        // 加载名字
        holder.class_member_nickname.setText(teacherClassStudentSignInfoEntry.getName());

    }

    @Override
    public int getItemCount() {
        // The list must not be null. An empty list gives an empty view.
        return teacherClassStudentSignInfoEntryList.size();
    }

    /**
     * Holds the name and avatar views of a row, looked up once when the holder is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView class_member_nickname;
        ImageView class_member_iv;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            class_member_nickname = itemView.findViewById(R.id.class_member_nickname);
            class_member_iv = itemView.findViewById(R.id.class_member_iv);
        }
    }
}
