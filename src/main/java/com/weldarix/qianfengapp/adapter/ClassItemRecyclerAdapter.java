/*
 * Lists the members of a class from the static ClassJoinActivity.entries list, one row per entry.
 * Each row shows a 1-based rank, a circular avatar loaded from a URL built from the student's
 * avatar path, the name, and the signed-class count followed by "天". The completed count is always
 * set to "0". The adapter keeps no copy of the data; binding and the item count both read the
 * activity's list directly.
 */
package com.weldarix.qianfengapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.microsoft.baseframework.serviceapi.ServiceHost;

import com.microsoft.baseframework.utils.image_related.GlideHepler;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.personalmodule.ClassJoinActivity;
import com.weldarix.qianfengapp.entity.personalcentermodule.StudentResultEntry;

/**
 * 用于展示班级其他学员卡片列表
 */
public class ClassItemRecyclerAdapter extends RecyclerView.Adapter<ClassItemRecyclerAdapter.MyViewHolder> {
    private Context context;

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ClassItemRecyclerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with a null root drops the layout_ attributes on the XML root, so RecyclerView
        // gives the row its default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_view_item_class_layout,null);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Reads the static list directly, so binding and getItemCount always agree on whatever it
        // holds at that moment.
        StudentResultEntry studentResultEntry = ClassJoinActivity.entries.get(position);
        // The rank is 1-based: position 0 shows "1", position 4 shows "5".
        holder.number.setText(String.valueOf(position+1));
        // The avatar path is appended to the fixed base, and the result is loaded as a circular
        // image into the row.
        GlideHepler.loadCircleImage(context, ServiceHost.of("https://api.example//" + studentResultEntry.getStudent().getAvatar()),holder.class_member_iv);
        holder.class_member_nickname.setText(studentResultEntry.getStudent().getName());
        // Uses the signed class count: 12 becomes "12天".
        holder.sign_in_day_text.setText( String.valueOf(studentResultEntry.getSignInSummary().getSignedClassCount())+"天");
        holder.complete_class_text.setText("0");
    }

    @Override
    public int getItemCount() {
        // Item count follows the shared static list.
        return ClassJoinActivity.entries.size();
    }

    /**
     * Caches view lookups per row; title_layout is never looked up.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView number;
        TextView class_member_nickname;
        TextView sign_in_day_text;
        ImageView class_member_iv;
        RelativeLayout title_layout;
        RelativeLayout member_item_layout;
        TextView complete_class_text;
        public MyViewHolder(View itemView) {
            super(itemView);
            member_item_layout = itemView.findViewById(R.id.member_item_layout);
            number = (TextView) itemView.findViewById(R.id.number);
            class_member_nickname = (TextView) itemView.findViewById(R.id.class_member_nickname);
            sign_in_day_text = (TextView) itemView.findViewById(R.id.sign_in_day_text);
            class_member_iv = (ImageView) itemView.findViewById(R.id.class_member_iv);
            complete_class_text = (TextView) itemView.findViewById(R.id.complete_class_text);
        }
    }
}
