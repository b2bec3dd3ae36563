/*
 * Shows one row per TeacherClassStudentSignInfoEntry, with a rank number, the student's avatar,
 * name and number of signed days. The list comes from the constructor, is held by reference, and
 * is read by position on each bind and in getItemCount. Each bind calls getStudent and
 * getSignInSummary on the entry, so both must return non-null values.
 */
package com.weldarix.qianfengteacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.microsoft.baseframework.serviceapi.ServiceHost;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.entity.teacherclassanalyze.TeacherClassStudentSignInfoEntry;
import com.microsoft.baseframework.utils.image_related.GlideHepler;

import java.util.List;

/**
 * 签到的条目适配器
 */
public class SignInItemAdapter extends RecyclerView.Adapter<SignInItemAdapter.MyViewHolder> {//适配器类
    public OnItemClickListener onItemClickListener;
    private Context context;
    private List<TeacherClassStudentSignInfoEntry> teacherClassStudentSignInfoEntryList;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SignInItemAdapter(Context context, List<TeacherClassStudentSignInfoEntry> teacherClassStudentSignInfoEntryList) {
        this.context = context;
        this.teacherClassStudentSignInfoEntryList = teacherClassStudentSignInfoEntryList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row root's layout params from the XML are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.teacher_recycler_view_item_sign_in_layout, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        TeacherClassStudentSignInfoEntry teacherClassStudentSignInfoEntry = teacherClassStudentSignInfoEntryList.get(position);
        // Numbering starts at 1: the row at position 0 shows "1".
        holder.number.setText(String.valueOf(position + 1));
        // The student's avatar path is appended to a fixed media host prefix, resolved through
        // ServiceHost.of, and then handed to GlideHepler to load into the avatar view.
        GlideHepler.loadCircleImageWithoutCache(context, ServiceHost.of("https://media.example//" + teacherClassStudentSignInfoEntry.getStudent().getAvatar()), holder.class_member_iv);
        holder.class_member_nickname.setText(teacherClassStudentSignInfoEntry.getStudent().getName());
        // The count is followed by the 天 suffix, so 5 signed days shows "5天".
        holder.sign_in_day_text.setText(String.valueOf(teacherClassStudentSignInfoEntry.getSignInSummary().getSignedCount()) + "天");
    }

    @Override
    public int getItemCount() {
        return teacherClassStudentSignInfoEntryList.size();
    }

    //设置自定义的 OnItemClickListener
    public interface OnItemClickListener {
        void onItemClick(View view, int i);//会返回adapter中的点击位置
    }

    /**
     * Holds one row's views, looked up once when the row is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout member_item_layout;
        RelativeLayout title_layout;
        TextView number;
        ImageView class_member_iv;
        TextView class_member_nickname;
        TextView sign_in_day_text;

        public MyViewHolder(View itemView) {
            super(itemView);
            member_item_layout = (RelativeLayout) itemView.findViewById(R.id.member_item_layout);
            number = (TextView) itemView.findViewById(R.id.number);
            class_member_nickname = (TextView) itemView.findViewById(R.id.class_member_nickname);
            sign_in_day_text = (TextView) itemView.findViewById(R.id.sign_in_day_text);
            class_member_iv = (ImageView) itemView.findViewById(R.id.class_member_iv);
        }
    }
}
