/*
 * Shows the students in the given list as rows of avatar and name, one row per list element, in
 * list order. Each avatar path is joined to the server prefix and loaded into the row's image
 * view, with the user icon resource passed along.
 */
package com.weldarix.qianfengteacher.activity.fourmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.microsoft.baseframework.serviceapi.ServiceHost;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.data.Client.WrongTopicUndoStudent;
import com.weldarix.qianfengteacher.utils.other_related.BitmapUtils;

import java.util.List;

public class WrongTopicStudentUndoAdapter extends RecyclerView.Adapter<WrongTopicStudentUndoAdapter.MyViewHolder> {
    private Context context;
    /**
     * Held by reference. Count and binding read it directly, so a caller that changes the list
     * must notify the adapter.
     */
    private List<WrongTopicUndoStudent> studentsList;

    public WrongTopicStudentUndoAdapter(Context ctx, List<WrongTopicUndoStudent> students) {
        context =ctx;
        studentsList = students;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root= LayoutInflater.from(context)
                .inflate(R.layout.teacher_wrong_topic_student_option_item,parent,false);
        return new MyViewHolder(root);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // position is always in range, because getItemCount returns this list's size.
        WrongTopicUndoStudent student=studentsList.get(position);
        String avatar= ServiceHost.of("https://app-server.example/"+student.getAvatar());
        BitmapUtils.loadImageToImageView(context,avatar,R.mipmap.user_icon,holder.studentAvatar,false);
        holder.studentName.setText(student.getStudentName());
    }

    @Override
    public int getItemCount() {
        return studentsList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder{
        TextView studentName;
        TextView studentAnswer;
        ImageView studentAvatar;
        public MyViewHolder(View itemView) {
            super(itemView);
            studentName = (TextView) itemView.findViewById(R.id.tv_student_name);
            studentAnswer = (TextView) itemView.findViewById(R.id.tv_student_answer);
            studentAvatar = (ImageView) itemView.findViewById(R.id.iv_student_avatar);
        }
    }

}
