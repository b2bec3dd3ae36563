/*
 * Lists MessageReceiver entries as rows showing each receiver's name, and passes taps to a
 * registered OnItemClickListener with the row index. The list is held by reference.
 * refreshClassMessageList swaps it and redraws every row. getItemCount reads the list directly, so
 * it must not be null.
 */
package com.weldarix.qianfengteacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.entity.newchatmodule.MessageReceiver;

import java.util.List;

public class ListAdapterItemAdapter extends RecyclerView.Adapter<ListAdapterItemAdapter.MyViewHolder> {
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private Context context;
    private List<MessageReceiver> list;

    public ListAdapterItemAdapter(Context context, List<MessageReceiver> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Inflated with no parent, so the row root's layout params from the XML are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.teacher_chat_list_recycycler_view_iteam_layout, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // The handler is replaced on each bind and reports the position captured at bind time, not
        // the holder's current adapter position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view,position);      //此处调用OnItemClickListener的抽象方法，然后在自定义的OnItemListener查看
            }
        });
        MessageReceiver currentMessageStudentEntry = list.get(position);
        holder.class_name_or_student_name.setText(currentMessageStudentEntry.getReceiverName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void refreshClassMessageList(List<MessageReceiver> list) {
        this.list = list;
        // Full redraw; no item-level change is worked out.
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView class_name_or_student_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            class_name_or_student_name = (TextView) itemView.findViewById(R.id.class_name_or_student_name);
        }
    }
    //设置自定义的 OnItemClickListener
    public interface OnItemClickListener {
        void onItemClick(View view, int i);//会返回adapter中的点击位置
    }
}
