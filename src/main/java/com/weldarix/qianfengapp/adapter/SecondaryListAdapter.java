/*
 * Turns a list of DataTree groups into one flat RecyclerView list in which each group row can
 * expand to show its sub-items beneath it. groupItemStatus holds one expanded flag per group,
 * parallel to dataTrees; getItemCount and getItemStatusByPosition both walk these flags to map a
 * flat position to a group or a sub-item. Subclasses create and bind the two holder kinds and
 * receive the clicks, while this class toggles the flags and notifies the inserted or removed
 * range. Data comes in through notifyNewData, which resets every group to folded; until then the
 * list is empty.
 */
package com.weldarix.qianfengapp.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView的多级列表的Adapter抽象类
 */
public abstract class SecondaryListAdapter<GVH, SVH extends ViewHolder> extends RecyclerView.Adapter<ViewHolder> {

    /**数据列表，多数据一级对多数据*/
    private List<DataTree> dataTrees;

    /**列表每个集团项的状态*/
    private List<Boolean> groupItemStatus;

    /**
     *  集团项ViewHolder绑定方法
     * <p>
     *     1、RecylcerView通过ViewType来确定ViewHolder类型
     *     2、ViewType值为0表示为集团项的ViewHolder，ViewType值为1表示为子项的ViewHolder
     * </p>
     * @param groupItemIndex 集团项索引
     */
    public abstract void onGroupItemBindViewHolder(ViewHolder holder, int groupItemIndex);

    /**
     * 集团项点击回调方法
     * @param isFolded 是否折叠的状态
     * @param holder 集团项的ViewHolder
     * @param groupItemIndex 集团项索引
     */
    public abstract void onGroupItemClick(Boolean isFolded, GVH holder, int groupItemIndex);

    /**
     * 集团项ViewHolder创建
     * @param parent RecylcerView
     * @return 集团项的ViewHolder
     */
    public abstract ViewHolder groupItemViewHolder(ViewGroup parent);

    /**
     * 子项ViewHolder绑定方法
     * <p>
     *     1、RecylcerView通过ViewType来确定ViewHolder类型
     *     2、ViewType值为0表示为集团项的ViewHolder，ViewType值为1表示为子项的ViewHolder
     * </p>
     * @param groupItemIndex 集团项索引
     * @param subItemIndex 子项索引
     */
    public abstract void onSubItemBindViewHolder(ViewHolder holder, int groupItemIndex, int subItemIndex);

    /**
     * 子项点击回调方法
     * @param holder 子项的ViewHolder
     * @param groupItemIndex 集团项索引
     * @param subItemIndex 子项索引
     */
    public abstract void onSubItemClick(SVH holder, int groupItemIndex, int subItemIndex);


    /**
     * 子项ViewHolder创建
     * @param parent RecylcerView
     * @return 子项的ViewHolder
     */
    public abstract ViewHolder subItemViewHolder(ViewGroup parent);

    /**
     * Starts with empty lists, so getItemCount returns 0 before the first notifyNewData.
     */
    public SecondaryListAdapter() {
        dataTrees = new ArrayList<>();
        groupItemStatus = new ArrayList<>();
    }



    /**
     * The list is raw-typed; its elements must be DataTree instances, since they are read back as
     * DataTree when counting and binding.
     */
    public void notifyNewData(List dataTrees) {
        setDataTrees(dataTrees);
    }

    /**
     * 设置数据列表
     */
    private final void setDataTrees(List dataTrees) {
        // Keeps the caller's list by reference. groupItemStatus is resized only here, so any
        // change to the number of groups must go through notifyNewData.
        this.dataTrees = dataTrees;
        // Clears the status list, then adds one folded (false) entry per group.
        groupItemStatus.clear();
        initGroupItemStatus(groupItemStatus);
        // A full refresh, since every position may now map to a different row.
        notifyDataSetChanged();
    }

    /**
     * 初始化集团项状态
     */
    private void initGroupItemStatus(List groupItemStatus) {
        // The parameter shadows the field; because this runs after the clear, it leaves exactly
        // one flag per group.
        for (int i = 0; i < dataTrees.size(); i++) {
            groupItemStatus.add(false);
        }
    }

    /**
     * ViewHolder创建
     * 根据viewType不同创建不同的ViewHolder
     */
    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only these two values, so the final null is not reached through
        // it.
        if (viewType == ItemStatus.VIEW_TYPE_GROUPITEM) {
            return groupItemViewHolder(parent);
        } else if (viewType == ItemStatus.VIEW_TYPE_SUBITEM) {
            return subItemViewHolder(parent);
        }
        return null;
    }

    /**
     * ViewHolder数据绑定
     * 根据viewType不同绑定不同的方法
     */
    @Override
    public final void onBindViewHolder(final ViewHolder holder, int position) {
        final ItemStatus itemStatus = getItemStatusByPosition(position);   //根据position获取ItemStatus对象
        // dt is captured for the click handler, whose inserted or removed range uses its sub-item
        // count at click time.
        final DataTree dt = dataTrees.get(itemStatus.groupItemIndex);          //根据ItemStatus获取DataTree集团项

        if (itemStatus.getViewType() == ItemStatus.VIEW_TYPE_GROUPITEM) {
            onGroupItemBindViewHolder(holder, itemStatus.getGroupItemIndex());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is read at click time, not at bind time, so repeated taps alternate
                    // between expanding and collapsing.
                    int groupItemIndex = itemStatus.getGroupItemIndex();
                    Boolean curItemFoldStatus = groupItemStatus.get(groupItemIndex);       //获取集团项折叠状态
                    if (!curItemFoldStatus) {                           //如果当前集团项的没有展开，则先记录到展开
                        // The first argument is the flag before the click: false when the group is
                        // about to expand, true when it is about to collapse.
                        onGroupItemClick(false, (GVH) holder, groupItemIndex);
                        // The flag is updated before notifying, because RecyclerView then re-reads
                        // getItemCount and the item types, which must already include the new
                        // rows.
                        groupItemStatus.set(groupItemIndex, true);          //记录状态
                        // The sub rows start right after the group row; for example, a group at
                        // position 3 with 2 sub-items expands, so rows 4 and 5 are reported as
                        // inserted.
                        notifyItemRangeInserted(holder.getAdapterPosition() + 1, dt.getSubItems().size());
                    } else {
                        onGroupItemClick(true, (GVH) holder, groupItemIndex);
                        groupItemStatus.set(groupItemIndex, false);
                        // Removes the same range that expanding inserted, starting right after the
                        // group row.
                        notifyItemRangeRemoved(holder.getAdapterPosition() + 1, dt.getSubItems().size());
                    }
                }
            });
        } else if (itemStatus.getViewType() == ItemStatus.VIEW_TYPE_SUBITEM) {
            // Sub rows get both indices; the group index says which DataTree's sub-item list the
            // sub index points into.
            onSubItemBindViewHolder(holder, itemStatus.getGroupItemIndex(), itemStatus.getSubItemIndex());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //SubItem条目点击
                    onSubItemClick((SVH) holder, itemStatus.getGroupItemIndex(), itemStatus.getSubItemIndex());
                }
            });

        }

    }

    @Override
    public final int getItemCount() {
        // No flags means there are no groups.
        if (groupItemStatus.size() == 0) {
            return 0;
        }

        // For example, group A expanded with 2 sub-items and group B folded give 3 + 1 = 4 rows.
        int count = 0;
        for (int i = 0; i < dataTrees.size(); i++) {
            if (groupItemStatus.get(i)) {
                DataTree subItem = dataTrees.get(i);                          //一级项展开，多出二级项个数+一级项个数
                count += subItem.getSubItems().size() + 1;           //+1表示加一级项自身
            } else {
                count += 1;                             //一级项折叠时，只算一级项
            }
        }

        return count;
    }


    @Override
    public final int getItemViewType(int position) {
        // Recomputed by a walk over the groups on each call, so each lookup takes time in
        // proportion to the number of groups.
        return getItemStatusByPosition(position).getViewType();
    }


    /**
     * ItemStatus存放position映射的状态
     */
    private static class ItemStatus {
        /**ViewType值: 集团项*/
        public static final int VIEW_TYPE_GROUPITEM = 0;

        /**ViewType值: 子项*/
        public static final int VIEW_TYPE_SUBITEM = 1;

        /**RecyclerView position位置对应的ViewType*/
        private int viewType;

        /**集团项索引 默认为0*/
        private int groupItemIndex = 0;

        /**子项索引 默认为-1*/
        private int subItemIndex = -1;

        /**
         * Fields keep their defaults until the lookup sets them; a group row keeps subItemIndex at
         * -1.
         */
        public ItemStatus() {

        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public int getGroupItemIndex() {
            return groupItemIndex;
        }

        public void setGroupItemIndex(int groupItemIndex) {
            this.groupItemIndex = groupItemIndex;
        }

        public int getSubItemIndex() {
            return subItemIndex;
        }

        public void setSubItemIndex(int subItemIndex) {
            this.subItemIndex = subItemIndex;
        }
    }

    /**
     * 根据position位置获取ItemStatus
     */
    private ItemStatus getItemStatusByPosition(int position) {
        // count is the flat position of the next group row; preGroupItemIndex is the number of
        // groups passed so far.
        int count = 0;
        int preGroupItemIndex = 0;                      //当前集团项索引
        ItemStatus itemStatus = new ItemStatus();

        //遍历集团项状态列表
        for (int i = 0; i < groupItemStatus.size(); i++) {
            // The position equals the next group row's position, so it is that group.
            if (count == position) {
                itemStatus.setViewType(ItemStatus.VIEW_TYPE_GROUPITEM);
                itemStatus.setGroupItemIndex(preGroupItemIndex);
                break;
            } else if (count <= position) {
                preGroupItemIndex++;
                if (groupItemStatus.get(preGroupItemIndex - 1)) {            //如果一级项展开，则计数加上二级项个数
                    DataTree subItem = dataTrees.get(preGroupItemIndex - 1);
                    count += subItem.getSubItems().size();
                }
                count++;
                continue;
            } else {
                // count has passed the position, so it lies among the sub-items of the group just
                // stepped over, and count minus that group's sub-item count is its first sub row.
                // For example, with A expanded (2 sub-items) and B folded, position 2 makes count
                // reach 3 after A, so the sub index is 2 - (3 - 2) = 1.
                itemStatus.setViewType(ItemStatus.VIEW_TYPE_SUBITEM);
                itemStatus.setGroupItemIndex(preGroupItemIndex - 1);
                DataTree subItem = dataTrees.get(preGroupItemIndex - 1);
                itemStatus.setSubItemIndex(position - (count - subItem.getSubItems().size()));
                break;
            }
        }

        // For positions below getItemCount, the loop ends without a break only when the position
        // lies among the last group's sub-items. For example, a single expanded group with 2
        // sub-items and position 1 gives count 3 and a sub index of 1 - (3 - 2) = 0.
        if (preGroupItemIndex >= groupItemStatus.size()) {
            itemStatus.setGroupItemIndex(preGroupItemIndex - 1);
            itemStatus.setViewType(ItemStatus.VIEW_TYPE_SUBITEM);
            DataTree subItem = dataTrees.get(preGroupItemIndex - 1);
            itemStatus.setSubItemIndex(position - (count - subItem.getSubItems().size()));
        }

        return itemStatus;
    }

    /**
     * 数据实体类
     */
    public static final class DataTree<K, V> {

        /**分组项*/
        private K groupItem;

        /**除分组项外的所有数据*/
        private List<V> subItems;

        /**
         * Stores both references as given; subItems must be non-null, since its size is read each
         * time rows are counted or a group is toggled.
         */
        public DataTree(K groupItem, List<V> subItems) {
            this.groupItem = groupItem;
            this.subItems = subItems;
        }

        /**
         * 获取分组项
         */
        public K getGroupItem() {
            return groupItem;
        }

        /**
         * 获取当前分组的所有子项
         */
        public List<V> getSubItems() {
            return subItems;
        }
    }

}
