/*
 * Shows the system mailbox as a list: a title, a class name and a time taken from each message's
 * JSON content, a red unread spot, and a status text. The status is decided in two passes. First
 * mtype sets unread or read, then the title and extra fields may overwrite the text and the spot.
 * Taps go to onItemClickListener with the row position. refreshMailEmailEntityList swaps in a new
 * list and redraws everything.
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

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.entity.transferclassmodule.SendMailEntity;
import com.microsoft.baseframework.utils.image_related.GlideHepler;
import com.weldarix.qianfengteacher.utils.other_related.TimeUtils;

import java.util.List;

/**
 * 公共系统邮箱消息
 */
public class SystemMessageAdapter extends RecyclerView.Adapter<SystemMessageAdapter.MyViewHolder> {

    private Context context;
    private List<SendMailEntity> sendMailEntityList;

    private String TAG = "SystemMessageAdapter";

    /**
     * The click handler calls this without a null check, so it must be set before any row is
     * tapped.
     */
    public OnItemClickListener onItemClickListener;

    private int count = 0;

    public SystemMessageAdapter(Context context, List<SendMailEntity> sendMailEntityList) {
        this.context = context;
        this.sendMailEntityList = sendMailEntityList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.teacher_fragment_message_item_layout, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    //类别（N未读，R已阅）
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // 获取当前item对应的实体对象
        SendMailEntity sendMailEntity = sendMailEntityList.get(position);

        // 标题
        holder.apply_name.setText(sendMailEntity.getTitle());

        // getContent must be a JSON object string. className and timestamp are optional, and when
        // absent their views keep the text they already had.
        JsonObject jsonObject = new Gson().fromJson(sendMailEntity.getContent(), JsonObject.class);
        // 班级名称
        if (jsonObject.has("className")){
            // toString gives the JSON text including quotes. The regex strips the quotes only when
            // the value is ASCII letters, digits or underscores: "\"A1\"" becomes A1, while a
            // value with spaces keeps its quotes.
            holder.class_name.setText(jsonObject.get("className").toString().replaceAll("\"(\\w+)\"","$1"));
        }

        // 时间戳
        if (jsonObject.has("timestamp")){
            // Passes the raw JSON text of the timestamp value to TimeUtils.timeStampToString.
            holder.current_message_time.setText(TimeUtils.timeStampToString(jsonObject.get("timestamp").toString()));
        }

        // 未读和已读状态 : N,新的无人阅读，R,已阅
        if (sendMailEntity.getMtype().equals("N")) {
            // With an mtype other than "N" or "R", neither branch runs, so this pass leaves the
            // spot as it was.
            holder.red_spot.setVisibility(View.VISIBLE);
            holder.message_status_text_view.setText("未阅读");
            GlideHepler.loadCircleImage(context, R.color.red_text_color, holder.red_spot);
        } else if (sendMailEntity.getMtype().equals("R")) {
            holder.red_spot.setVisibility(View.GONE);
        }

        // This pass can overwrite the status chosen above. For example, a read "R" message with no
        // extra and an ordinary title is shown as unread again, with the spot visible.
        String title = sendMailEntity.getTitle();
        if (sendMailEntity.getExtra() == null) {
            if (title.equals("移交申请审核失败")){
                holder.message_status_text_view.setText("已拒绝");
            }else if (title.equals("移交申请审核成功")){
                holder.message_status_text_view.setText("已同意");
            }else {
                holder.message_status_text_view.setText("未阅读");
                holder.red_spot.setVisibility(View.VISIBLE);
            }
        } else {
            // 是移交申请
            if (sendMailEntity.getTitle().equals("移交申请")){
                // For a transfer request, any extra containing "已拒绝" means rejected and anything
                // else means agreed. Titles other than "移交申请" with an extra leave the status text
                // untouched here.
                if (sendMailEntity.getExtra().indexOf("已拒绝") != -1) {
                    holder.message_status_text_view.setText("已拒绝");
                } else {
                    holder.message_status_text_view.setText("已同意");
                }
            }
        }

        // 设置单击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when the row was bound.
                onItemClickListener.onItemClick(v,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list must not be null.
        return sendMailEntityList.size();
    }

    /**
     * 刷新系统邮箱数据
     *
     * @param sendMailEntityList
     */
    public void refreshMailEmailEntityList(List<SendMailEntity> sendMailEntityList) {
        // Keeps the given list itself as the backing data, then redraws all rows.
        this.sendMailEntityList = sendMailEntityList;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once per holder. go_right uses the icon-font typeface so that its
     * text draws as an icon.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView apply_name;
        TextView class_name;
        TextView go_right;
        ImageView red_spot;
        TextView message_status_text_view;
        // 当前消息的时间
        TextView current_message_time;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            apply_name = itemView.findViewById(R.id.apply_name);
            class_name = itemView.findViewById(R.id.class_name);
            go_right = itemView.findViewById(R.id.go_right);
            red_spot = itemView.findViewById(R.id.red_spot);
            go_right.setTypeface(IconFontConfig.iconfont);
            message_status_text_view = itemView.findViewById(R.id.message_status_text_view);
            current_message_time = itemView.findViewById(R.id.current_message_time);
        }
    }


    // 单击事件
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Replaces any earlier listener. Rows bound earlier pick it up, because their click handlers
     * read the field when tapped.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
