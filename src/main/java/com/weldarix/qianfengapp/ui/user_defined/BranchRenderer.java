/*
 * Draws a tree of TreeNode items onto a Canvas as filled circles joined by lines, taking the first
 * list entry as root; drawNode recurses, placing each generation 200 px to the right of its
 * parent.
 */
package com.weldarix.qianfengapp.ui.user_defined;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.weldarix.qianfengapp.entity.intelligentstudypartner.TreeNode;

import java.util.List;

public class BranchRenderer {
    private List<TreeNode> nodes;
    private Paint nodePaint;
    private Paint linePaint;

    public BranchRenderer(List<TreeNode> nodes) {
        this.nodes = nodes;
        this.nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.nodePaint.setColor(0xFF0000FF); // 结点颜色
        this.nodePaint.setStyle(Paint.Style.FILL);
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.linePaint.setColor(0xFF888888); // 连接线颜色
        this.linePaint.setStrokeWidth(4);
    }

    public void draw(Canvas canvas, RectF rect) {
        // A null or empty list draws nothing.
        if (nodes==null || nodes.isEmpty()) return;
        // 假设nodes的第一个元素是根结点
        TreeNode root = nodes.get(0);
        drawNode(canvas, root, rect.centerX(), rect.top + 100, 0, rect);
    }

    private void drawNode(Canvas canvas, TreeNode node, float x, float y, int depth, RectF rect) {
        // 结点半径
        float nodeRadius = 30;
        canvas.drawCircle(x, y, nodeRadius, nodePaint);

        // 绘制文本
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xFFFFFFFF); // 文本颜色
        textPaint.setTextSize(30);
        // The title starts at the circle's left edge with its baseline 10 px below the centre, so
        // it is neither centred nor clipped to the circle.
        canvas.drawText(node.title, x - nodeRadius, y + 10, textPaint);

        // 绘制连接线
        List<TreeNode> subsections = node.subsections;
        // Each node needs a non-null subsections list; an empty one ends the recursion.
        if (!subsections.isEmpty()) {
            float spacing = 150; // 节点间距
            // Children are centred vertically on the parent: with y = 100 and three children,
            // startY = 100 - 150 * 2 / 2 = -50, giving children at -50, 100 and 250.
            float startY = y - spacing * (subsections.size() - 1) / 2;
            for (int i = 0; i < subsections.size(); i++) {
                TreeNode section = subsections.get(i);
                // The line is drawn before recursing, so the child's circle paints over the line's
                // end.
                canvas.drawLine(x, y, x + 200, startY + i * spacing, linePaint);
                // 递归绘制子结点
                drawNode(canvas, section, x + 200, startY + i * spacing, depth + 1, rect);
            }
        }
    }
}
