/*
 * Assigns sizes and positions to the fields of a TreeNode entity tree for a left-to-right layout,
 * using fixed spacing in raw pixel units. layout measures every node first, because placement
 * reads each node's width, then places the tree from origin (0, 0). calculateMaxX and
 * calculateMaxY read the right and bottom edges back, so they give content extents only after
 * layout has run.
 */
package com.weldarix.qianfengapp.ui.user_defined;

import android.graphics.Paint;
import android.graphics.Rect;

import com.weldarix.qianfengapp.entity.intelligentstudypartner.TreeNode;

public class TreeLayout {



    private static final float NODE_V_SPACING = 60f;
    private static final float NODE_H_SPACING = 120f;
    private static final float BRACKET_WIDTH = 20f;

    public void layout(TreeNode root, Paint textPaint) {
        // 计算根节点的尺寸
        measureNode(root, textPaint);

        // 计算树结构布局
        calculatePosition(root, 0, 0);
    }

    private void measureNode(TreeNode node, Paint textPaint) {
        Rect bounds = new Rect();
        textPaint.getTextBounds(node.title, 0, node.title.length(), bounds);
        // Uses measureText, the advance width, plus 40 for 20 on each side; height is fixed at 80
        // whatever the text.
        node.width = textPaint.measureText(node.title) + 40; // 文本宽度+padding
        node.height = 80; // 固定高度
        for (TreeNode child : node.subsections) {
            measureNode(child, textPaint);
        }
    }

    /**
     * Sets node.x to the horizontal centre and returns the height taken by the node or its
     * children. Children are stacked from y using their subtree heights. Two leaf children of height
     * 80 span 80+60+80 = 220.
     */
    private float calculatePosition(TreeNode node, float x, float y) {
        // x and y are the slot's left and top, and the node stores its centre: width 100 placed at
        // x 0 gets x 50, and its children start at 0 + 100 + 120 + 20 = 240. A parent sits at the
        // top of its slot rather than centred on its children.
        node.x = x + node.width / 2;
        node.y = y + node.height / 2;

        if (node.subsections.isEmpty()) {
            return node.height;
        }

        // 计算子节点位置
        float totalChildHeight = 0;
        for (TreeNode child : node.subsections) {
            float childHeight = calculatePosition(child,
                    x + node.width + NODE_H_SPACING + BRACKET_WIDTH,
                    y + totalChildHeight);
            totalChildHeight += childHeight + NODE_V_SPACING;
        }

        // Subtracting the spacing removes the gap added after the last child.
        return Math.max(node.height, totalChildHeight - NODE_V_SPACING);
    }

    public float calculateMaxY(TreeNode node) {
        float maxY = node.y + node.height / 2;
        for (TreeNode child : node.subsections) {
            float childMaxY = calculateMaxY(child);
            if (childMaxY > maxY) {
                maxY = childMaxY;
            }
        }
        return maxY;
    }

    public float calculateMaxX(TreeNode node) {
        // node.x is a centre, so adding half the width gives the right edge: x 50 with width 100
        // gives 100.
        float maxX = node.x + node.width / 2;
        for (TreeNode child : node.subsections) {
            float childMaxX = calculateMaxX(child);
            if (childMaxX > maxX) {
                maxX = childMaxX;
            }
        }
        return maxX;
    }
}
