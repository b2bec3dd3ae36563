/*
 * Binds homework beans to list rows that show title, class, unit, a start-to-end time range and a
 * coloured due-state label. Tapping a row opens HomeworkDetailContainerActivity with the bean and
 * the class and lesson ids. Two sort methods reorder the backing list in place by end time and
 * then redraw every row.
 */
package com.weldarix.qianfengteacher.activity.homework;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.utils.other_related.ConcurrentDateFormat;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class InnerHomeworkAdapter extends RecyclerView.Adapter<InnerHomeworkAdapter.VH> {
    /**
     * Held by reference, not copied, so sorting here reorders the caller's list. For the All
     * filter, that is the repository's cached list.
     */
    private List<InnerHomeworkBean> mDataset;
    /**
     * Formats both ends of the range as year.month.day hour:minute in the device locale.
     */
    private ConcurrentDateFormat mDateFormat = new ConcurrentDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
    private Context mContext;
    private String classId;
    private String className;
    private String lessonId;

    public InnerHomeworkAdapter(Context mContext, List<InnerHomeworkBean> dataSets, String classId, String className, String lessonId) {
        this.mContext = mContext;
        this.mDataset = dataSets;
        this.classId = classId;
        this.className = className;
        this.lessonId = lessonId;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.teacher_homework_item, parent, false);

        VH vh = new VH(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final InnerHomeworkBean bean = mDataset.get(position);
        // The extras use the keys classId, className and lessonId, which differ from the cid,
        // class_name and lid keys this screen itself receives. The bean travels as a Parcelable.
        holder.root.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, HomeworkDetailContainerActivity.class);
            intent.putExtra("homework_details", bean);
            intent.putExtra("classId", classId);
            intent.putExtra("className", className);
            intent.putExtra("lessonId", lessonId);
            mContext.startActivity(intent);
        });
        holder.titleTextView.setText(bean.getHomeworkName());
        holder.classNameTextView.setText(bean.getClassName());
        holder.unitNameTextView.setText(bean.getUnitName());
        // Produces "start-end" with both dates in the same pattern.
        holder.durationTextView.setText(String.format(Locale.getDefault(), "%s-%s", mDateFormat.format(bean.getStart()), mDateFormat.format(bean.getEnd())));
        // Only NotDue gets the no-due colour. Due, All, Error and a null type all use the due
        // colour.
        holder.durationTypeTextView.setTextColor(bean.getDurationType() == InnerHomeworkDurationType.NotDue ?
                mContext.getResources().getColor(R.color.teacher_duration_type_no_due_text_color) :
                mContext.getResources().getColor(R.color.teacher_duration_type_due_text_color));
        holder.durationTypeTextView.setText(bean.getDurationTypeStr());
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * 根据EndTime降序排序数据集
     */
    public void sortByDesc() {
        // Later end dates come first. A null end date makes the comparator throw
        // NullPointerException. notifyDataSetChanged rebinds every visible row.
        Collections.sort(mDataset, (o1, o2) -> o2.getEnd().compareTo(o1.getEnd()));
        notifyDataSetChanged();
    }

    /**
     * 根据EndTime升序排序数据集
     */
    public void sortByAsc() {
        // Earlier end dates come first. The null-end and redraw behaviour match sortByDesc.
        Collections.sort(mDataset, (o1, o2) -> o1.getEnd().compareTo(o2.getEnd()));
        notifyDataSetChanged();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    /**
     * 自定义ViewHolder
     */
    static class VH extends RecyclerView.ViewHolder {
        /**
         * The row views are looked up once per holder and reused across binds.
         */
        public View root;
        public TextView titleTextView;
        public TextView classNameTextView;
        public TextView unitNameTextView;
        public TextView durationTextView;
        public TextView durationTypeTextView;

        public VH(View v) {
            super(v);
            root = v;
            titleTextView = root.findViewById(R.id.tv_homework_title);
            classNameTextView = root.findViewById(R.id.tv_class_name);
            unitNameTextView = root.findViewById(R.id.tv_unit_name);
            durationTextView = root.findViewById(R.id.tv_duration);
            durationTypeTextView = root.findViewById(R.id.tv_type);
        }
    }
}
