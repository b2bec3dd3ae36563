/*
 * Lists class members from a list passed in, with one extra leading row. Position 0 returns before
 * binding anything, so that row keeps the layout's default content. Row i (for i ≥ 1) shows entry
 * i − 1, with i as its number. Each member row shows the avatar, the name and the sign-in count
 * followed by "天".
 */
package com.weldarix.qianfengapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.microsoft.baseframework.serviceapi.ServiceHost;

import com.microsoft.baseframework.utils.image_related.GlideHepler;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.personalcentermodule.StudentResultEntry;

import java.util.List;

/**
 * 用于展示班级其他学员卡片列表
 */
public class ClassItemTwoRecyclerAdapter extends RecyclerView.Adapter<ClassItemTwoRecyclerAdapter.MyViewHolder> {
    private Context context;

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Member entries; the adapter shows list.size() + 1 rows because of the leading row.
     */
    private List<StudentResultEntry> list;
    public ClassItemTwoRecyclerAdapter(Context context, List<StudentResultEntry> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // A null root means the XML root's layout_ attributes are ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_view_item_two_class_layout,null);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The leading row gets no data; any text already in a recycled holder is left as it was.
        if (position == 0) {
            return;
        }
        // Offsets by one for the leading row: with three entries, position 2 binds entry 1 and
        // shows "2".
        StudentResultEntry studentResultEntry = list.get(position - 1);
        holder.number.setText(String.valueOf(position));
        GlideHepler.loadCircleImage(context, ServiceHost.of("https://api.example//" + studentResultEntry.getStudent().getAvatar()),holder.class_member_iv);
        holder.class_member_nickname.setText(studentResultEntry.getStudent().getName());
        // Uses getSignedCount, unlike the other class-member adapter: 7 becomes "7天".
        holder.sign_in_day_text.setText( String.valueOf(studentResultEntry.getSignInSummary().getSignedCount())+"天");
    }

    @Override
    public int getItemCount() {
        // One more than the list, so an empty list still yields the single leading row.
        return list.size() + 1;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView number;
        TextView class_member_nickname;
        TextView sign_in_day_text;
        ImageView class_member_iv;
        public MyViewHolder(View itemView) {
            super(itemView);
            number = (TextView) itemView.findViewById(R.id.number);
            class_member_nickname = (TextView) itemView.findViewById(R.id.class_member_nickname);
            class_member_iv = (ImageView) itemView.findViewById(R.id.class_member_iv);
            sign_in_day_text = (TextView) itemView.findViewById(R.id.sign_in_day_text);
        }
    }
}
