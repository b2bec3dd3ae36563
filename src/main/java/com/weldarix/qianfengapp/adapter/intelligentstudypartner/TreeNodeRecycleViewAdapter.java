/*
 * Draws a tree of TreeNodeData as nested lists. Each row is a button with a node's title, and a
 * node with subsections gets a child RecyclerView inside its row, driven by a new instance of this
 * same adapter, so binding recurses through the whole tree. countLeafNodes sizes each nested list
 * and its connecting vertical line from the number of leaves under the node. Root rows differ only
 * in hiding the left horizontal connector and in how they are inflated, and both view types share
 * one layout and NodeViewHolder.
 */
package com.weldarix.qianfengapp.adapter.intelligentstudypartner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.baseframework.utils.other_related.DisplayUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.TreeNodeData;

import java.util.List;

public class TreeNodeRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private List<TreeNodeData> dataList;
    public TreeNodeRecycleViewAdapter(Context context, List<TreeNodeData> list) {
        this.mContext = context;
        this.dataList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Root rows (type 0) are inflated with no parent, which drops the layout_ attributes on
        // the layout's root; non-root rows are inflated against parent without attaching, so they
        // keep them.
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.tree_node_item_layout,null);
            return new NodeViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tree_node_item_layout,parent,false);
            return new NodeViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (dataList.get(position).isRoot()){
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (dataList==null||dataList.isEmpty()){
            return;
        }
        TreeNodeData treeNodeData = dataList.get(position);
        if (treeNodeData==null){
            return;
        }
        // 设置节点标题
        String title = treeNodeData.getTitle();
        // The cast holds because onCreateViewHolder creates a NodeViewHolder for both view types.
        NodeViewHolder nodeViewHolder = (NodeViewHolder) viewHolder;
        nodeViewHolder.node_btn.setText(title);
        // 根节点，左边水平线设置不显示
        if (treeNodeData.isRoot()){
            nodeViewHolder.left_horizontal_line.setVisibility(View.GONE);
        } else{
            nodeViewHolder.left_horizontal_line.setVisibility(View.VISIBLE);
        }
        // 判断是否有子节点
        if (treeNodeData.getSubsections()!=null&&!treeNodeData.getSubsections().isEmpty()){
            nodeViewHolder.child_rl.setVisibility(View.VISIBLE);
            // 获取子节点
            List<TreeNodeData> subsections = treeNodeData.getSubsections();
            //设置嵌套recycleView的高度
            int countLeafNodes = countLeafNodes(treeNodeData);
            // Heights come from the leaf count. With 3 leaves, gapNum is 2, the buttons take 2 ×
            // 32 = 64 dp, the line gets 64 + 3 + 2 × 10 = 87 dp and the child list 87 + 61 = 148
            // dp. A single leaf gives a 3 dp line and a 64 dp list.
            int gapNum = countLeafNodes - 1;
            int itemBtnHeightDp = gapNum * 32;
            int verticalLineHeightDp = itemBtnHeightDp + 3 + gapNum * 10;
            ViewGroup.LayoutParams lineParams = nodeViewHolder.vertical_line_ll.getLayoutParams();
            // The dp figure goes through DisplayUtil.dip2px, and setLayoutParams then applies the
            // new height.
            lineParams.height = DisplayUtil.dip2px(mContext, verticalLineHeightDp);
            nodeViewHolder.vertical_line_ll.setLayoutParams(lineParams);
            ViewGroup.LayoutParams childListParams = nodeViewHolder.child_node_rv.getLayoutParams();
            childListParams.height = DisplayUtil.dip2px(mContext,verticalLineHeightDp + 61);
            nodeViewHolder.child_node_rv.setLayoutParams(childListParams);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            nodeViewHolder.child_node_rv.setLayoutManager(linearLayoutManager);
            // Disables nested scrolling on the inner list, whose height is already set to hold its
            // rows.
            nodeViewHolder.child_node_rv.setNestedScrollingEnabled(false);
            // A new adapter and layout manager are built on every bind, so a recycled row never
            // keeps the previous node's children; the child adapter does the same for its own
            // subsections, down to the leaves.
            TreeNodeRecycleViewAdapter recycleViewAdapter = new TreeNodeRecycleViewAdapter(mContext,subsections);
            nodeViewHolder.child_node_rv.setAdapter(recycleViewAdapter);

        } else {
            // Rows for leaf nodes hide the whole child area.
            nodeViewHolder.child_rl.setVisibility(View.GONE);
        }

    }

    /**
     * Counts leaves depth first: null gives 0, a node with no subsections counts as 1, and
     * otherwise the children's counts are summed. For example, a node whose children are a leaf A
     * and a node B with leaves C and D gives 1 + 2 = 3.
     */
    public static int countLeafNodes(TreeNodeData rootNode) {
        if (rootNode == null) {
            return 0; // 如果根节点为空，返回0
        }
        if (rootNode.getSubsections() == null || rootNode.getSubsections().isEmpty()) {
            return 1; // 如果根节点是叶子节点，返回1
        }
        int leafNodeCount = 0; // 初始化叶子节点计数器为0

        // 递归计算所有子节点的叶子节点个数
        for (TreeNodeData childNode : rootNode.getSubsections()) {
            leafNodeCount += countLeafNodes(childNode); // 递归调用并累加结果
        }

        return leafNodeCount; // 返回当前节点的叶子节点个数
    }

    static class NodeViewHolder extends RecyclerView.ViewHolder{
        Button node_btn;
        RelativeLayout child_rl;
        LinearLayout vertical_line_ll;
        RecyclerView child_node_rv;
        View left_horizontal_line;
        public NodeViewHolder(@NonNull View itemView) {
            super(itemView);
            node_btn = itemView.findViewById(R.id.node_btn);

            child_rl = itemView.findViewById(R.id.child_rl);

            vertical_line_ll = itemView.findViewById(R.id.vertical_line_ll);
            child_node_rv = itemView.findViewById(R.id.child_node_rv);
            left_horizontal_line = itemView.findViewById(R.id.left_horizontal_line);
        }
    }

    static class ChildNodeViewHolder extends RecyclerView.ViewHolder{
        Button node_btn;
        RelativeLayout child_rl;
        LinearLayout vertical_line_ll;
        RecyclerView child_node_rv;
        View left_horizontal_line;
        public ChildNodeViewHolder(@NonNull View itemView) {
            super(itemView);
            node_btn = itemView.findViewById(R.id.node_btn);
            child_rl = itemView.findViewById(R.id.child_rl);
            vertical_line_ll = itemView.findViewById(R.id.vertical_line_ll);
            child_node_rv = itemView.findViewById(R.id.child_node_rv);
            left_horizontal_line = itemView.findViewById(R.id.left_horizontal_line);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
