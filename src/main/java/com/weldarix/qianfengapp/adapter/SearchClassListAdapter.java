/*
 * Shows class search results, one row per class with its name, student count out of 120 and two
 * course names. When a course name is empty, the row shows "暂无" instead. A join button reports the
 * row position to OnListItemClick. mDataList is the caller's own list: setDataList, add, addAll
 * and clear change it in place, and each then rebinds every row.
 */
package com.weldarix.qianfengapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.personalcentermodule.AddClassReturnClassInfo;

import java.util.ArrayList;
import java.util.List;

public class SearchClassListAdapter extends RecyclerView.Adapter<SearchClassListAdapter.RecyclerHolder> {

    protected Context mContext;
    /**
     * The empty initial list is replaced by the constructor argument.
     */
    protected List<AddClassReturnClassInfo> mDataList = new ArrayList<>();
    private OnListItemClick onListItemClick;

    private static final String TAG = "SearchClassListAdapter";

    public SearchClassListAdapter(Context context, List<AddClassReturnClassInfo> list) {
        mContext = context;
        mDataList = list;
    }

    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        itemView = LayoutInflater.from(mContext).inflate(R.layout.search_class_list, parent, false);
        return new SearchClassListAdapter.RecyclerHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, final int position) {
        AddClassReturnClassInfo data = mDataList.get(position);
        holder.class_name_tv.setText(data.getName());
        // A count of 35 displays as "35/120"; the 120 is fixed text.
        holder.student_number_tv.setText(data.getStudentNum() + "/120");
        // TextUtils.isEmpty is true for both null and "", so either case shows "暂无".
        if (!TextUtils.isEmpty(data.getCourseNativeName())) {
            holder.books_order_tv.setText(data.getCourseNativeName());
        } else {
            holder.books_order_tv.setText("暂无");
        }
        if (!TextUtils.isEmpty(data.gethCourseName())) {
            holder.interactive_resources_order_tv.setText(data.gethCourseName());
        } else {
            holder.interactive_resources_order_tv.setText("暂无");
        }
        // The callback is called without a null check, so setOnClickMyTextView must be called
        // before the button can be tapped.
        holder.btn_join_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onListItemClick.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Returns the held list itself, so changes made by the caller show up in the adapter.
     */
    public List<AddClassReturnClassInfo> getDataList() {
        return mDataList;
    }

    /**
     * Copies the given items into the held list, which is the caller's list from the constructor.
     * Passing that same list keeps its items, because they are copied before it is cleared.
     */
    public void setDataList(List<AddClassReturnClassInfo> list) {
        List<AddClassReturnClassInfo> items = new ArrayList<>(list);
        mDataList.clear();
        mDataList.addAll(items);
        notifyDataSetChanged();
    }

    public void addAll(List<AddClassReturnClassInfo> list) {
        int lastIndex = mDataList.size();
        // Inserts at the front: [c] plus [a, b] gives [a, b, c]. An empty input leaves the list
        // unchanged and skips the rebind.
        if (mDataList.addAll(0, list)) {
            notifyDataSetChanged();
        }
    }

    public void add(List<AddClassReturnClassInfo> list) {
        int lastIndex = mDataList.size();
        // Appends at the end: [c] plus [a, b] gives [c, a, b].
        if (mDataList.addAll(lastIndex, list)) {
            notifyDataSetChanged();
        }
    }

    public void clear() {
        // This also empties the list the caller passed to the constructor.
        mDataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is reused only for the same position
        // and a new one is created for each new position.
        return position;
    }

    class RecyclerHolder extends RecyclerView.ViewHolder {
        TextView class_name_tv;
        TextView student_number_tv;
        TextView books_order_tv;
        TextView interactive_resources_order_tv;
        Button btn_join_in;

        private RecyclerHolder(View itemView) {
            super(itemView);
            class_name_tv = itemView.findViewById(R.id.class_name_tv);
            student_number_tv = itemView.findViewById(R.id.student_number_tv);
            books_order_tv = itemView.findViewById(R.id.books_order_tv);
            interactive_resources_order_tv = itemView.findViewById(R.id.interactive_resources_order_tv);
            btn_join_in = itemView.findViewById(R.id.btn_join_in);
        }
    }

    public interface OnListItemClick {
        void itemClick(int position);
    }

    public void setOnClickMyTextView(OnListItemClick onClickMyTextView) {
        this.onListItemClick = onClickMyTextView;
    }
}
