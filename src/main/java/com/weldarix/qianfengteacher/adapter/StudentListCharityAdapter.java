/*
 * Binds each charity entry's student to a row with a nickname, a circular avatar and a membership
 * line, and optionally shows a selection mark. onBindData takes the data from getStudentEntry and
 * chooses the membership text from vipDays first, then from vipType. setEditMode switches every
 * row between plain display and showing the marks, which reflect each entry's isSelect flag.
 */
package com.weldarix.qianfengteacher.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.microsoft.baseframework.utils.image_related.GetOriginalImageUtil;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.entity.teacherclassanalyze.TeacherClassStudentCharity;
import com.microsoft.baseframework.utils.image_related.GlideHepler;

import java.text.MessageFormat;
import java.util.List;

public class StudentListCharityAdapter extends BaseRecyclerViewAdapter<TeacherClassStudentCharity> {

    /**
     * In this mode the selection marks are hidden. Any other value of mEditMode shows them.
     */
    private static final int STATE_DEFAULT = 0;
    /**
     * Change this through setEditMode, so that the visible rows are redrawn.
     */
    int mEditMode = STATE_DEFAULT;
    public StudentListCharityAdapter(Context context, List<TeacherClassStudentCharity> data) {
        super(context, data, R.layout.teacher_recycler_view_item_edit_charity);
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, TeacherClassStudentCharity item, int position) {

        TeacherClassStudentCharity currentItemData = getmData().get(position);
        TextView className = (TextView) holder.getView(R.id.class_member_nickname);
        className.setText(currentItemData.getStudentEntry().getName());

        String targetUrl = GetOriginalImageUtil.getOriginalImageFrom_72(currentItemData.getStudentEntry().getAvatar());
        ImageView classImage = (ImageView) holder.getView(R.id.class_member_iv);
        // 加载图片
        GlideHepler.loadCircleImageWithoutCache(getmContext(), targetUrl, classImage);

        // vipDays must parse as an integer. Zero or less shows the expired text whatever the
        // vipType is.
        if (Integer.parseInt(currentItemData.getStudentEntry().getVipDays()) <= 0) {
            // 会员已经过期
            ((TextView) holder.getView(R.id.sign_in_day_text)).setText("已过期");
        } else {
            // "1", "2" and any unlisted type get the same VIP text, because "2" falls through to
            // default. This means every non-expired row gets a label.
            switch (currentItemData.getStudentEntry().getVipType()) {
                case "1":

                    ((TextView) holder.getView(R.id.sign_in_day_text)).setText(MessageFormat.format("VIP  {0}天", currentItemData.getStudentEntry().getVipDays()));
                    break;
                case "2":
                default:
                    ((TextView) holder.getView(R.id.sign_in_day_text)).setText(MessageFormat.format("VIP  {0}天", currentItemData.getStudentEntry().getVipDays()));
                    break;
                case "3":
                    ((TextView) holder.getView(R.id.sign_in_day_text)).setText(MessageFormat.format("班级公益生  {0}天", currentItemData.getStudentEntry().getVipDays()));
                    break;
                case "4":
                    // 试用期
                    ((TextView) holder.getView(R.id.sign_in_day_text)).setText(MessageFormat.format("试用期 {0}天", currentItemData.getStudentEntry().getVipDays()));
                    break;
                case "5":
                    ((TextView) holder.getView(R.id.sign_in_day_text)).setText(MessageFormat.format("班级公益生  {0}天", currentItemData.getStudentEntry().getVipDays()));
                    break;
            }
        }

        // Both branches set the mark's visibility, so a recycled row never keeps the state of the
        // row it showed before.
        if (mEditMode == STATE_DEFAULT) {
            ((ImageView) holder.getView(R.id.has_choose_image)).setVisibility(View.GONE);
        }else {
            ((ImageView) holder.getView(R.id.has_choose_image)).setVisibility(View.VISIBLE);
            // The mark image follows isSelect only in edit mode. Toggling isSelect shows up after
            // the row is rebound.
            if (currentItemData.isSelect()) {
                ((ImageView) holder.getView(R.id.has_choose_image)).setImageResource(R.drawable.round_corner_selected);
            }else {
                ((ImageView) holder.getView(R.id.has_choose_image)).setImageResource(R.drawable.icon_unselected);
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so all of them switch mode at once.
     */
    public void setEditMode(int editMode){
        mEditMode = editMode;
        notifyDataSetChanged();
    }
}
