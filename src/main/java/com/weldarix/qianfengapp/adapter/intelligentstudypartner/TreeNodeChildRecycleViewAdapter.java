/*
 * Draws one level of a TreeNodeData tree as rows, each with a titled button, a vertical connector
 * sized in dp from a value passed in, and a nested RecyclerView for the node's subsections.
 * Binding a node that has subsections creates a new adapter of this same class for them, so the
 * tree is rendered by recursion through nested lists. The nested list's height is computed from
 * countLeafNodes, and the same figure, split over the children, becomes their connector height.
 * Nodes without subsections hide the nested list and its connector.
 */
package com.weldarix.qianfengapp.adapter.intelligentstudypartner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.baseframework.utils.other_related.DisplayUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.TreeNodeData;

import java.util.List;

public class TreeNodeChildRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<TreeNodeData> dataList;
    /**
     * Connector height in dp shared by every row of this level; it is converted to pixels at bind
     * time.
     */
    private int verticalLineHeight;

    public TreeNodeChildRecycleViewAdapter(Context mContext, List<TreeNodeData> dataList, int verticalLineHeight) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.verticalLineHeight=verticalLineHeight;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the inflater does not apply the layout root's layout_
        // attributes; every view type uses this same layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.tree_node_child_item_layout, null);
        NodeViewHolder viewHolder = new NodeViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With no data or a null node, the holder's views are left as they were.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        TreeNodeData treeNodeData = dataList.get(position);
        if (treeNodeData == null) {
            return;
        }
        String treeNodeTitle = treeNodeData.getTitle();
        NodeViewHolder viewHolder = (NodeViewHolder) holder;
        viewHolder.node_btn.setText(treeNodeTitle);
        ViewGroup.LayoutParams viewGroupLayoutParamsVertical = viewHolder.child_vertical_line_ll.getLayoutParams();

        // The connector height comes from the parent level: a parent with three leaves split over
        // two subsections passes 84 / 2 = 42 dp.
        viewGroupLayoutParamsVertical.height=DisplayUtil.dip2px(mContext,verticalLineHeight);
        viewHolder.child_vertical_line_ll.setLayoutParams(viewGroupLayoutParamsVertical);

        // A recycled holder may still carry a previous node's children, so the leaf case clears
        // the nested adapter as well as hiding the list.
        if (treeNodeData.getSubsections() == null || treeNodeData.getSubsections().isEmpty()) {
            viewHolder.child_child_horizontal_line.setVisibility(View.GONE);
            viewHolder.child_node_rv.setAdapter(null);
            viewHolder.child_node_rv.setVisibility(View.GONE);
            return;
        }else {
            viewHolder.child_child_horizontal_line.setVisibility(View.VISIBLE);
            viewHolder.child_node_rv.setVisibility(View.VISIBLE);
        }

        List<TreeNodeData> childChildDataList = treeNodeData.getSubsections();
        // Example: a subtree with 3 leaves gives onlyChildLeafNode 2 and childNodeHeight 2*32 +
        // 2*10 = 84, so the nested list is 84 + 32 = 116 dp tall. A subtree with a single leaf
        // gives 0 and a 32 dp list.
        int onlyChildLeafNode = countLeafNodes(treeNodeData) - 1;
        int childNodeHeight = onlyChildLeafNode * 32 + onlyChildLeafNode * 10;
        ViewGroup.LayoutParams viewGroupLayoutParams = viewHolder.child_node_rv.getLayoutParams();
        viewGroupLayoutParams.height = DisplayUtil.dip2px(mContext, childNodeHeight + 32);
        viewHolder.child_node_rv.setLayoutParams(viewGroupLayoutParams);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Each bind builds a fresh layout manager and adapter, so the nested list is rebuilt from
        // scratch for every row.
        viewHolder.child_node_rv.setLayoutManager(linearLayoutManager);

        // The empty check above guarantees a nonzero divisor; integer division truncates, so 84
        // over 5 children gives 16 dp each.
        TreeNodeChildRecycleViewAdapter childNodeRvAdapter = new TreeNodeChildRecycleViewAdapter(mContext, childChildDataList, childNodeHeight / childChildDataList.size());
        viewHolder.child_node_rv.setAdapter(childNodeRvAdapter);

    }


    /**
     * Counts leaves recursively: null counts 0, a node with null or empty subsections counts 1,
     * and any other node counts the sum over its children. Example: a node with one leaf child and
     * one child holding two leaves counts 3.
     */
    public static int countLeafNodes(TreeNodeData node) {
        // 检查节点是否为空
        if (node == null) {
            return 0;
        }

        // 检查节点是否为叶子节点（即没有子节点）
        if (node.getSubsections() == null || node.getSubsections().isEmpty()) {
            return 1;
        }

        // 递归计算所有子节点的叶子节点数量之和
        int count = 0;
        for (TreeNodeData child : node.getSubsections()) {
            count += countLeafNodes(child);
        }

        return count;
    }


    @Override
    public int getItemViewType(int position) {
        // Roots get 0 and other nodes get 1; onCreateViewHolder ignores the type, so both share
        // one layout.
        TreeNodeData treeNodeData = dataList.get(position);
        if (!treeNodeData.isRoot()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    static
    class NodeViewHolder extends RecyclerView.ViewHolder {
        Button node_btn;
        RecyclerView child_node_rv;
        View child_vertical_line;
        View child_child_horizontal_line;
        LinearLayout child_vertical_line_ll;

        public NodeViewHolder(View itemView) {
            super(itemView);
            node_btn = (Button) itemView.findViewById(R.id.child_node_btn);
            child_node_rv = (RecyclerView) itemView.findViewById(R.id.child_node_rv);
            child_vertical_line = (View) itemView.findViewById(R.id.child_vertical_line);
            child_child_horizontal_line = (View) itemView.findViewById(R.id.child_child_horizontal_line);
            child_vertical_line_ll=(LinearLayout)itemView.findViewById(R.id.child_vertical_line_ll);
        }
    }
}
