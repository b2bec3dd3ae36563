package com.weldarix.qianfengapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.message.SystemMessageEntity;
import com.microsoft.baseframework.utils.other_related.TimeUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * System messages, each showing its title, a time taken from its JSON content, and a red spot when
 * its mtype is "N".
 */
public class ListBaseAdapter extends RecyclerView.Adapter<ListBaseAdapter.RecyclerHolder> {
    protected Context mContext;
    protected ArrayList<SystemMessageEntity> mDataList = new ArrayList<>();

    public ListBaseAdapter(Context context, ArrayList<SystemMessageEntity> list) {
        mContext = context;
        mDataList = list;
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        itemView = LayoutInflater.from(mContext).inflate(R.layout.system_message_item, parent, false);
        return new RecyclerHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        SystemMessageEntity data = mDataList.get(position);
        holder.text_message_content.setText(data.getTitle());
        // The content must be a JSON object with a numeric "timestamp" field. If parsing fails or
        // the field is missing, the date view is still shown and keeps whatever text it had.
        try {
            JSONObject contentJsonObject = new JSONObject(data.getContent());
            holder.text_message_date.setVisibility(View.VISIBLE);
            Long timeStamp = contentJsonObject.getLong("timestamp");
            holder.text_message_date.setText(TimeUtils.timeStampToString(String.valueOf(timeStamp)));
        } catch (JSONException e) {
            e.printStackTrace();
            holder.text_message_date.setVisibility(View.VISIBLE);
        }
        // Only an mtype of exactly "N" shows the red spot. Every other value hides it.
        if (data.getMtype().equals("N")) holder.red_spot.setVisibility(View.VISIBLE);
        else holder.red_spot.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public ArrayList<SystemMessageEntity> getDataList() {
        return mDataList;
    }

    /**
     * Copies the given items into the held list, which is the caller's list from the constructor.
     * Passing that same list keeps its items, because they are copied before it is cleared.
     */
    public void setDataList(ArrayList<SystemMessageEntity> list) {
        ArrayList<SystemMessageEntity> items = new ArrayList<>(list);
        mDataList.clear();
        mDataList.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends at the end and rebinds everything, but only when items were actually added.
     */
    public void addAll(ArrayList<SystemMessageEntity> list) {
        int lastIndex = mDataList.size();
        if (mDataList.addAll(list)) {
            notifyDataSetChanged();
        }
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Each position has its own view type, so a holder is reused only for the position it was
     * created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class RecyclerHolder extends RecyclerView.ViewHolder {
        TextView text_message_content;
        TextView text_message_date;
        ImageView red_spot;

        private RecyclerHolder(View itemView) {
            super(itemView);
            text_message_content = itemView.findViewById(R.id.text_message_content);
            text_message_date = itemView.findViewById(R.id.text_message_date);
            red_spot = itemView.findViewById(R.id.red_spot);
        }

    }
}
