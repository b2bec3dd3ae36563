/*
 * Binds each student entry to a row with a nickname, a circular avatar and a membership status
 * line, and passes taps on a row's delete button to the host screen. onBindData fills the views
 * and builds the status text from vipType, vipDays, superVipDays and isHasClassBookVip. The delete
 * view gets one click listener, which reads the position stored in the view's tag when tapped. The
 * callback is looked up in mDeleteClickListener only at click time, so setOnDeleteClickListener
 * can be called before or after rows are bound.
 */
package com.weldarix.qianfengteacher.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.microsoft.baseframework.utils.image_related.GetOriginalImageUtil;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.entity.teacherclassanalyze.TeacherClassStudentEntry;
import com.microsoft.baseframework.utils.image_related.GlideHepler;

import java.text.MessageFormat;
import java.util.List;

public class StudentListAdapter extends BaseRecyclerViewAdapter<TeacherClassStudentEntry> {

    /**
     * Receives delete taps. While it is null, taps on the delete view do nothing.
     */
    private OnDeleteClickLister mDeleteClickListener;

    public StudentListAdapter(Context context, List<TeacherClassStudentEntry> data) {
        super(context, data, R.layout.teacher_recycler_view_item_two_class_layout);
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, TeacherClassStudentEntry item, int position) {
        View delView = holder.getView(R.id.tv_delete);
        // The tag is rewritten on every bind so that a reused view reports the row it shows now,
        // not the row it was first bound to.
        delView.setTag(position);
        // The listener is attached only the first time a view is bound. On later binds
        // hasOnClickListeners is true, and the existing listener picks up the new position from
        // the tag.
        if (!delView.hasOnClickListeners()) {
            delView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDeleteClickListener != null) {
                        mDeleteClickListener.onDeleteClick(v, (int) v.getTag());
                    }
                }
            });
        }
        // Reads the row from the adapter's list by position.
        TeacherClassStudentEntry currentItemData = getmData().get(position);
        TextView className = (TextView) holder.getView(R.id.class_member_nickname);
        className.setText(currentItemData.getName());

        String targetUrl = GetOriginalImageUtil.getOriginalImageFrom_72(currentItemData.getAvatar());
        ImageView classImage = (ImageView) holder.getView(R.id.class_member_iv);
        // 加载图片
        GlideHepler.loadCircleImageWithoutCache(getmContext(), targetUrl, classImage);

        TextView signInDay = (TextView) holder.getView(R.id.sign_in_day_text);
        StringBuilder stringBuilder = new StringBuilder();
        // 会员过期
        if (Integer.parseInt(currentItemData.getSuperVipDays()) <= 0 && currentItemData.getVipType().equals("6")) {
            stringBuilder.append("平台会员过期");
        }
        // The two-space separator is added only after the expired prefix. For example,
        // superVipDays "0", vipType "6" and vipDays "12" give "平台会员过期  本书 12天".
        if (stringBuilder.length() > 0) {
            stringBuilder.append("  ");
        }
        // Types "1" and "2" produce the same text, and so do "3" and "5". Any other type adds
        // nothing. MessageFormat inserts the day string unchanged.
        switch (currentItemData.getVipType()) {
            case "1":
                if (currentItemData.isHasClassBookVip()){
                    stringBuilder.append(MessageFormat.format("VIP 本书 {0}天", currentItemData.getVipDays()));
                }else {
                    stringBuilder.append(MessageFormat.format("VIP {0}天", currentItemData.getVipDays()));
                }
                break;
            case "2":
                if (currentItemData.isHasClassBookVip()){
                    stringBuilder.append(MessageFormat.format("VIP 本书 {0}天", currentItemData.getVipDays()));
                }else {
                    stringBuilder.append(MessageFormat.format("VIP {0}天", currentItemData.getVipDays()));
                }
                break;
            case "3":
                stringBuilder.append(MessageFormat.format("班级公益生 {0}天", currentItemData.getVipDays()));
                break;
            case "4":
                stringBuilder.append(MessageFormat.format("试用期 {0}天", currentItemData.getVipDays()));
                break;
            case "5":
                stringBuilder.append(MessageFormat.format("班级公益生 {0}天", currentItemData.getVipDays()));
                break;
            case "6":
                // For type "6", days are shown only when vipDays parses above zero. With vipDays
                // "0" the line is just the expired prefix and its trailing spaces.
                if (Integer.parseInt(currentItemData.getVipDays()) > 0) {
                    stringBuilder.append(MessageFormat.format("本书 {0}天", currentItemData.getVipDays()));
                }
                break;
        }

        // The line is empty when no branch appended anything.
        signInDay.setText(stringBuilder);
    }

    /**
     * Replaces any earlier listener.
     */
    public void setOnDeleteClickListener(OnDeleteClickLister mDeleteClickListener) {
        this.mDeleteClickListener = mDeleteClickListener;
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(View v, int position);
    }
}
