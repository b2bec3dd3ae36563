/*
 * Feeds a grouped class list to GroupedRecyclerViewAdapter. Each ExpandableGroupEntity becomes a
 * header row with the class name and an arrow, followed by its Student names when the group is
 * expanded. No group has a footer. The expanded flag lives on each entity: getChildrenCount
 * reports zero for a collapsed group, and expandGroup/collapseGroup flip that flag before asking
 * the base adapter to refresh. The two constructors that take no list leave the groups null, and
 * getGroupCount reports that as zero groups.
 */
package com.weldarix.qianfengteacher.adapter;

import android.content.Context;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.data.Client.Student;
import com.weldarix.qianfengteacher.entity.chatmodule.ExpandableGroupEntity;

import java.util.List;

/**
 * 教师端分组适配类
 */
public class GroupedListAdapter extends GroupedRecyclerViewAdapter {

    private List<ExpandableGroupEntity> mGroups;

    public GroupedListAdapter(Context context) {
        super(context);
    }

    public GroupedListAdapter(Context context, List<ExpandableGroupEntity> mGroups) {
        super(context);
        this.mGroups = mGroups;
    }

    public GroupedListAdapter(Context context, boolean isStickyHead) {
        super(context, isStickyHead);
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A collapsed group reports no children, so only its header is laid out, but the children
        // list itself is kept on the entity.
        if (!isExpand(groupPosition)) {
            return 0;
        }
        List<Student> children = mGroups.get(groupPosition).getChildren();
        return children == null ? 0 : children.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.teacher_class_header_layout;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.teacher_class_child_layout;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        ExpandableGroupEntity expandableGroupEntity = mGroups.get(groupPosition);
        if (expandableGroupEntity != null) {
            if (expandableGroupEntity.getHeader() != null) {
                // Assumes getClassEntry is non-null whenever a header exists.
                holder.setText(R.id.class_header_text, expandableGroupEntity.getHeader().getClassEntry().getName());
            }
            TextView icon_expand = holder.get(R.id.class_header_icon_right);
            icon_expand.setTypeface(IconFontConfig.iconfont);
            // The arrow turns 180 degrees for an expanded group and 0 for a collapsed one, and it
            // is set on every bind because header views are recycled.
            if (expandableGroupEntity.isExpand()) {
                icon_expand.setRotation(180);
            } else {
                icon_expand.setRotation(0);
            }
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ExpandableGroupEntity teacherClassEntity = mGroups.get(groupPosition);
        // Skips the bind when childPosition is beyond the current children list, for example index
        // 3 in a list of 2.
        if (teacherClassEntity.getChildren() != null && teacherClassEntity.getChildren().size() > 0 && teacherClassEntity.getChildren().size() > childPosition) {
            holder.setText(R.id.student_name, teacherClassEntity.getChildren().get(childPosition).getName());
        }
    }

    public boolean isExpand(int groupPosition) {
        return mGroups.get(groupPosition).isExpand();
    }

    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);
    }

    /**
     * The flag is set first so getChildrenCount already returns the new count when the base
     * adapter asks. With animate true, only this group's child rows are reported as inserted;
     * otherwise the whole list is refreshed.
     */
    public void expandGroup(int groupPosition, boolean animate) {
        mGroups.get(groupPosition).setExpand(true);
        if (animate) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    /**
     * Mirrors expandGroup: the flag is cleared before notifying so the removal matches the new
     * child count of zero.
     */
    public void collapseGroup(int groupPosition, boolean animate) {
        mGroups.get(groupPosition).setExpand(false);
        if (animate) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }
}
