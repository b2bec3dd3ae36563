/*
 * Custom View that draws a TreeNode hierarchy as rounded boxes, each joined to its children by a
 * bracket of lines. setRootNode stores the root, passes it to a TreeLayout together with
 * nodePaint, and requests a redraw. onDraw shifts the canvas by 50 px and paints recursively from
 * each node's x, y, width and height, treating x and y as the box centre. onMeasure sizes the view
 * from the extent TreeLayout reports for the tree.
 */
package com.weldarix.qianfengapp.ui.user_defined;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.weldarix.qianfengapp.entity.intelligentstudypartner.TreeNode;

public class BranchView extends View {
    /**
     * Stays null until setRootNode is called; while it is null, onDraw draws nothing.
     */
    private TreeNode root;
    private Paint nodePaint;
    /**
     * nodePaint both fills boxes white and draws centred text; drawNode switches it to black for
     * titles and then back to white, so later boxes are still filled white.
     */
    private Paint bracketPaint;

    public BranchView(Context context) {
        super(context);
        init();
    }

    private void init() {
        nodePaint = new Paint();
        nodePaint.setColor(Color.WHITE);
        nodePaint.setStyle(Paint.Style.FILL);
        nodePaint.setTextSize(40);
        nodePaint.setTextAlign(Paint.Align.CENTER);
        nodePaint.setAntiAlias(true);

        bracketPaint = new Paint();
        bracketPaint.setColor(Color.DKGRAY);
        bracketPaint.setStrokeWidth(4);
        bracketPaint.setStyle(Paint.Style.STROKE);
        bracketPaint.setAntiAlias(true);
    }

    public void setRootNode(TreeNode root) {
        this.root = root;
        TreeLayout layout = new TreeLayout();
        layout.layout(root, nodePaint);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (root == null) return;
        canvas.translate(50, 50);
        drawNode(canvas, root);
    }

    private void drawNode(Canvas canvas, TreeNode node) {
        // 绘制方框
        canvas.drawRoundRect(
                node.x - node.width / 2.0F, node.y - node.height / 2.0F,
                node.x + node.width / 2.0F, node.y + node.height / 2.0F,
                10, 10, nodePaint);

        // 绘制文本
        nodePaint.setColor(Color.BLACK);
        // The title is centred horizontally on node.x, with its baseline 15 px below the centre.
        canvas.drawText(node.title, node.x, node.y + 15, nodePaint);
        nodePaint.setColor(Color.WHITE);

        // 绘制括号
        if (!node.subsections.isEmpty()) {
            // The bracket spine sits 20 px right of the box edge; for example, x = 100 and width =
            // 80 give an edge at 140 and a spine at 160.
            float brackX = node.x + node.width / 2.0F + 20;
            // The spine runs from the first child's y to the last child's y, so it covers every
            // child only when the list runs top to bottom.
            float topY = node.subsections.get(0).y;
            float bottomY = node.subsections.get(node.subsections.size() - 1).y;
            // 当前结点与括号之间的横线
            canvas.drawLine(node.x + node.width / 2.0F, node.y, brackX, node.y, bracketPaint);
            // 括号较长竖线
            canvas.drawLine(brackX, topY, brackX, bottomY, bracketPaint);
            // 子节点与括号的短线
            for (TreeNode child : node.subsections) {
                // Each child gets a tick from the spine to 20 px left of its box, closed by a 20
                // px vertical cap spanning y - 10 to y + 10.
                canvas.drawLine(brackX, child.y, child.x - child.width / 2.0F - 20, child.y, bracketPaint);
                canvas.drawLine(child.x - child.width / 2.0F - 20, child.y - 10, child.x - child.width / 2.0F - 20, child.y + 10, bracketPaint);
            }
        }

        // 递归绘制子节点
        for (TreeNode child : node.subsections) {
            drawNode(canvas, child);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        TreeLayout layout = new TreeLayout();
        // The size is the tree's extent plus 100 px; the measure specs are not consulted, and each
        // pass builds a new TreeLayout.
        int desiredWidth = (int) layout.calculateMaxX(root) + 100;
        int desiredHeight = (int) layout.calculateMaxY(root) + 100;
        setMeasuredDimension(desiredWidth, desiredHeight);
    }
}
