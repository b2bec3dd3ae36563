/*
 * Builds a three-level list out of two nested ExpandableListViews. The outer adapter's groups are
 * FirstModel items, and each has exactly one child. That child view is a CustomExpandableListView
 * whose SecondAdapter shows the group's SecondModel items as groups and their ThirdModel items as
 * children. In the nested list, expanding one group collapses the others. A click on a third-level
 * row is passed to the registered MyItemClick together with the outer group position.
 */
package com.weldarix.qianfengapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.CustomExpandableListView;
import com.weldarix.qianfengapp.entity.base.FirstModel;
import com.weldarix.qianfengapp.entity.base.SecondModel;
import com.weldarix.qianfengapp.entity.base.ThirdModel;

import java.util.HashMap;
import java.util.List;

/**
 * 主要用法就是有三个对应的Model实体类
 *      每一个FirstModel包含SecondModel
 *      每一个SecondModel包含ThirdModel
 */
public class ExpandListViewAdapter extends BaseExpandableListAdapter {

    private static final String TAG = "ExpandListViewAdapter";

    /**
     * Inflater from the outer context, also used by SecondAdapter for its second- and third-level
     * rows.
     */
    private LayoutInflater mInflate;
    private List<FirstModel> mListData;
    private Context context;

    public ExpandListViewAdapter(List<FirstModel> mlist, Context context, HashMap<String, String> iconMap) {
        this.mListData = mlist;
        this.context = context;
        mInflate = LayoutInflater.from(context);
        this.iconMap = iconMap;
    }

    //一级分组中的item总数
    @Override
    public int getGroupCount() {
        return mListData.size();
    }

    //二级列表中的item总数，目前使用不到
    @Override
    public int getChildrenCount(int groupPosition) {
        // Each first-level group has a single child, the whole nested list, so its size here is
        // always 1.
        return 1;
    }

    //返回一个指定的分组的数据
    @Override
    public Object getGroup(int groupPosition) {
        return mListData.get(groupPosition);
    }

    //返回一个指定的二级列表中的数据
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Since each group has one child, childPosition is 0 and this returns the group's first
        // SecondModel.
        return mListData.get(groupPosition).getListSecondModel().get(childPosition);
    }

    //返回一级分组的id
    @Override
    public long getGroupId(int groupPosition) {
        // IDs are plain positions, which is consistent with hasStableIds returning false.
        return groupPosition;
    }

    //返回二级列表中的id，目前使用不到
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    //是都拿到稳定的id，目前没用
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Get a View that displays the given group. This View is only for the
     * group--the Views for the group's children are fetched separately.
     *
     * @param groupPosition the position of the group for which the View is
     *                      returned
     * @param isExpanded    whether the group is expanded or collapsed
     * @param convertView   the old view to reuse, if possible. You should check
     *                      that this view is non-null and of an appropriate type before
     *                      using. If it is not possible to convert this view to display
     *                      the correct data, this method can create a new view.
     * @param parent        the parent that this view will eventually be attached to
     * @return the View corresponding to the group at the specified position
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        FirstHolder holder;
        // Reuses a recycled row through the holder stored in its tag, so findViewById runs only
        // when a row is first inflated.
        if (convertView == null) {
            holder = new FirstHolder();
            convertView = mInflate.inflate(R.layout.item_expand_lv_first, parent, false);
            holder.bookIcon = (TextView)convertView.findViewById(R.id.national_edition_icon);
            holder.tv = (TextView) convertView.findViewById(R.id.tv);
            holder.JianTou = (TextView) convertView.findViewById(R.id.national_edition_icon_right);
            holder.vip_icon = (TextView) convertView.findViewById(R.id.vip_icon);
            holder.all_icon = (TextView) convertView.findViewById(R.id.all_icon);
            convertView.setTag(holder);
        } else {
            holder = (FirstHolder) convertView.getTag();
        }
        holder.tv.setText(mListData.get(groupPosition).getTitle());
        holder.JianTou.setTypeface(IconFontConfig.iconfont);
        holder.bookIcon.setTypeface(IconFontConfig.iconfont);

        // Exact title match: only "牛津LET'S GO" shows all_icon in place of vip_icon. Both
        // visibilities are set every time because recycled rows keep their old state.
        if(mListData.get(groupPosition).getTitle().equals("牛津LET'S GO")){
            holder.all_icon.setVisibility(View.VISIBLE);
            holder.vip_icon.setVisibility(View.GONE);
        }else{
            holder.all_icon.setVisibility(View.GONE);
            holder.vip_icon.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * 外部调用
     */
    private MyItemClick myItemClick;

    /**
     * ParenPosition receives the outer first-level group position. groupPosition
     * and childPosition index the second and third levels inside that nested list, not the outer
     * group.
     */
    public interface MyItemClick {
        void onItemClick(View view, int ParenPosition, int groupPosition, int childPosition, long id);
    }

    /**
     * Must be set before any third-level row is clicked, because the click handler calls it
     * without a null check.
     */
    public void setOnItemClick(MyItemClick myItemClick){
        this.myItemClick = myItemClick;
    }

    /**
     * Get a View that displays the data for the given child within the given
     * group.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // The only child views this adapter creates are CustomExpandableListView, so a recycled
        // convertView can be cast back safely.
        CustomExpandableListView lv = (CustomExpandableListView) convertView;
        if (convertView == null) {
            lv = new CustomExpandableListView(context);
        }

        // A new SecondAdapter is built on every bind, over the current group's SecondModel list.
        SecondAdapter adapter = new SecondAdapter(context, mListData.get(groupPosition).getListSecondModel());

        // Removes the default group arrow, the dividers and the highlight color on selection from
        // the nested list.
        lv.setGroupIndicator(null);
        lv.setDividerHeight(0);
        lv.setSelector(new ColorDrawable(Color.TRANSPARENT));

        lv.setAdapter(adapter);

        //设置二级某一项被展开时把其他展开的收起
        CustomExpandableListView finalLv = lv;
        // Captured because the listener's own groupPosition parameter hides the outer one; it is
        // what gets reported as ParenPosition.
        final int outerGroupPosition = groupPosition;
        lv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                //这里会使点击一个展开，其他都折叠
                int groupCount = finalLv.getExpandableListAdapter().getGroupCount();
                // Collapses every other group: with three groups, expanding 1 collapses 0 and 2.
                for (int i = 0; i < groupCount; i++) {
                    if (groupPosition != i) {
                        finalLv.collapseGroup(i);
                    }
                }
            }
        });

        //使二级列表跳转
        lv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                myItemClick.onItemClick(v, outerGroupPosition, groupPosition, childPosition, id);
                // Returning true marks the click as handled, so the nested list takes no default
                // action.
                return true;
            }
        });
        return lv;
    }

    //childPosition子列表的对象在二级列表中是否可以选中
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holders that cache view lookups for each level's row, kept in the row's tag.
     */
    class FirstHolder {
        TextView tv;
        TextView JianTou;
        TextView bookIcon;
        TextView vip_icon;
        TextView all_icon;
    }

    class SecondHolder {
        TextView JianTou;
        TextView tv;
        TextView bookIcon;
    }

    class ThirdHolder {
        TextView tv;
        ImageView bookImage;
    }

    private HashMap<String, String> iconMap;

    /**
     * Nested adapter: groups are the SecondModel items of one FirstModel, children are each
     * SecondModel's ThirdModel items.
     */
    class SecondAdapter extends BaseExpandableListAdapter {

        Context context;
        List<SecondModel> listSecondModel;
        LayoutInflater inflater;

        public SecondAdapter(Context context, List<SecondModel> listSecondModel) {
            super();
            this.context = context;
            this.listSecondModel = listSecondModel;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getGroupCount() {
            return listSecondModel.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Child count is the size of that SecondModel's third-level list, so an empty list
            // gives a group that cannot show children.
            return listSecondModel.get(groupPosition).getListThirdModel().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return listSecondModel.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return listSecondModel.get(groupPosition).getListThirdModel().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            SecondHolder holder = null;
            if (convertView == null) {
                holder = new SecondHolder();
                // Inflates with the outer adapter's inflater, not this class's own inflater field.
                convertView = mInflate.inflate(R.layout.item_expand_lv_second, parent, false);
                holder.tv = (TextView) convertView.findViewById(R.id.tv);
                holder.bookIcon = (TextView) convertView.findViewById(R.id.national_edition_icon);
                holder.JianTou = (TextView) convertView.findViewById(R.id.national_edition_icon_right);
                convertView.setTag(holder);
            } else {
                holder = (SecondHolder) convertView.getTag();
            }
            String tv = listSecondModel.get(groupPosition).getTitle();
            holder.tv.setText(tv);
            holder.JianTou.setTypeface(IconFontConfig.iconfont);
            // Picks the icon glyph string by exact title; any other title leaves bookIcon's text
            // as it was.
            if(tv.equals("高中")){
                holder.bookIcon.setText(context.getResources().getString(R.string.高中));
            }else if(tv.equals("初中")){
                holder.bookIcon.setText(context.getResources().getText(R.string.初中));
            }else if(tv.equals("小学")){
                holder.bookIcon.setText(context.getResources().getText(R.string.小学));
            }else if(tv.equals("4Th Edition")){
                holder.bookIcon.setText(context.getResources().getText(R.string.Th4));
            }else if(tv.equals("5Th Edition")){
                holder.bookIcon.setText(context.getResources().getText(R.string.Th5));
            }
            holder.bookIcon.setTypeface(IconFontConfig.iconfont);
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                                 ViewGroup parent) {
            ThirdHolder holder = null;
            if (convertView == null) {
                holder = new ThirdHolder();
                convertView = mInflate.inflate(R.layout.item_expand_lv_third, parent, false);
                holder.tv = (TextView) convertView.findViewById(R.id.tv);
                holder.bookImage =(ImageView) convertView.findViewById(R.id.book_image);
                convertView.setTag(holder);
            } else {
                holder = (ThirdHolder) convertView.getTag();
            }

            // Reads the third-level item straight from the model list and casts it to ThirdModel.
            ThirdModel child = (ThirdModel) listSecondModel.get(groupPosition).getListThirdModel().get(childPosition);
            holder.tv.setText(child.getTitle());

            // The cover image uses Glide's automatic disk cache but skips the memory cache, so
            // each bind reloads it from disk or the network.
            Glide.with(context)
                    .load(child.getUrl())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .skipMemoryCache(true)
                    .into(holder.bookImage);

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Third-level rows must be selectable, or the nested list's child click listener would
            // not receive clicks.
            return true;
        }

    }
}
