/*
 * Lists the members of a class, with each row showing an avatar, a name, a sign-in day count and
 * its zero-based position. Both the item count and the row data come from the static list
 * ClassJoinActivity.entries, so that list must be filled before the adapter is refreshed. Row
 * clicks are forwarded to an optional listener.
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
import com.weldarix.qianfengteacher.activity.personalmodule.ClassJoinActivity;
import com.weldarix.qianfengteacher.entity.personalcentermodule.StudentResultEntry;
import com.microsoft.baseframework.utils.image_related.GlideHepler;

public class ClassItemRecyclerAdapter extends RecyclerView.Adapter<ClassItemRecyclerAdapter.MyViewHolder> {

    private Context context;

    public ClassItemRecyclerAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.teacher_recycler_view_item_class_layout, null);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Rows read the shared static list directly; if it changes size, the adapter must be
        // notified or the positions and the count drift apart.
        StudentResultEntry entry = ClassJoinActivity.entries.get(position);
        holder.number.setText(String.valueOf(position));
        // The student's avatar path is appended to a fixed base address and passed through
        // ServiceHost.of before loading as a circular image.
        GlideHepler.loadCircleImage(context,ServiceHost.of("https://images.example//"+entry.getStudent().getAvatar()),holder.class_member_iv);
        holder.class_member_nickname.setText(entry.getStudent().getName());
        // The signed count gets the "天" (day) suffix, so 12 shows as "12天".
        holder.sign_in_day_text.setText(String.valueOf(entry.getSignInSummary().getSignedCount())+"天");
        holder.complete_class_text.setText("5/8");

    }

    @Override
    public int getItemCount() {
        return ClassJoinActivity.entries.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout member_item_layout,title_layout;

        TextView number,class_member_nickname,sign_in_day_text,complete_class_text;

        ImageView class_member_iv;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            member_item_layout = itemView.findViewById(R.id.member_item_layout);
            number = itemView.findViewById(R.id.number);
            class_member_nickname = itemView.findViewById(R.id.class_member_nickname);
            sign_in_day_text = itemView.findViewById(R.id.sign_in_day_text);
            class_member_iv = itemView.findViewById(R.id.class_member_iv);
            complete_class_text = itemView.findViewById(R.id.complete_class_text);
            // getAdapterPosition is read at click time, so it can be RecyclerView.NO_POSITION (-1)
            // while the list is being changed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }


    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        public void onItemClick(View view,int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
