/*
 * Draws an outline tree parsed from JSON as rounded boxes laid out left to right, one leaf per
 * row, joined by elbow lines, and lets the user drag to pan it. Each measure pass runs
 * calculateTreeDimensions. It first fills nodeSizes with box widths and leaf-row counts, then
 * walks the tree again to fill nodePositions and the lines list, and finally shifts every y so the
 * topmost box edge sits at PADDING. onDraw only reads those three collections, so a new tree must
 * go through a measure pass before it shows. Touch moves change scrollX and scrollY, which onDraw
 * applies as a canvas translation.
 */
package com.weldarix.qianfengapp.ui.user_defined;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScrollableOutlineView extends View {

    /**
     * Every layout step reads this root. Until it is set (an empty outline gives none), nothing is
     * laid out or drawn.
     */
    private TreeNode rootNode;

    // 存储节点布局信息的映射
    private Map<TreeNode, NodePosition> nodePositions = new HashMap<>();

    // 存储节点尺寸信息的映射
    private Map<TreeNode, NodeSize> nodeSizes = new HashMap<>();

    // 存储所有线条
    private List<LineSegment> lines = new ArrayList<>();

    // 树形结构参数
    private int HORIZONTAL_SPACING; // 层级间距
    /**
     * Row centres are this far apart, so the visible gap between boxes in adjacent rows is 80 - 32
     * = 48 dp.
     */
    private int VERTICAL_SPACING;   // 行间距（每个叶子节点占一行）
    /**
     * Every box has this height; a laid-out node's x is its left edge but its y is its vertical
     * centre.
     */
    private int NODE_HEIGHT;        // 节点高度
    private int LINE_WIDTH;         // 连线宽度
    private int PADDING;           // 边距
    private int TEXT_PADDING;      // 文本内边距
    private int NODE_CORNER_RADIUS; // 节点圆角半径

    // 滚动相关变量
    private float scrollX = 0;
    /**
     * scrollX and scrollY are content offsets subtracted in onDraw; drag handling keeps each
     * between 0 and the content size minus the view size.
     */
    private float scrollY = 0;
    /**
     * Coordinates of the previous touch event, so each move applies only the distance travelled
     * since the last one.
     */
    private float lastTouchX, lastTouchY;
    /**
     * Set only by ACTION_DOWN, so move events that arrive without a preceding down are ignored.
     */
    private boolean isDragging = false;

    // 树形结构总尺寸
    private int totalWidth;
    /**
     * Content size in pixels from the last layout that had a root; onMeasure requests it and touch
     * handling uses it to cap scrolling.
     */
    private int totalHeight;

    // 绘图工具
    private Paint nodePaint;
    private Paint borderPaint;
    private Paint linePaint;
    private Paint textPaint;

    public ScrollableOutlineView(Context context) {
        super(context);
        init();
    }

    public ScrollableOutlineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Multiplies the dp-style constants by screen density and truncates to int, so at density 2
     * VERTICAL_SPACING becomes 160 px and NODE_HEIGHT 64 px.
     */
    private void init() {
        // 计算缩放因子（基于标准密度160dpi）
        final float scale = getResources().getDisplayMetrics().density;

        // 树形结构参数（使用缩放因子）
        HORIZONTAL_SPACING = (int) (40 * scale); // 层级间距
        VERTICAL_SPACING = (int) (80 * scale);   // 同级节点间距
        NODE_HEIGHT = (int) (32 * scale);        // 节点高度
        LINE_WIDTH = (int) (1 * scale);          // 连线宽度
        PADDING = (int) (15 * scale);            // 边距
        TEXT_PADDING = (int) (10 * scale);       // 文本内边距
        NODE_CORNER_RADIUS = (int) (8 * scale);  // 圆角半径

        // 初始化绘图工具
        nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        nodePaint.setColor(Color.parseColor("#CDF5D2")); // 节点背景色
        nodePaint.setStyle(Paint.Style.FILL);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.BLACK); // 边框颜色
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#979797")); // 连线颜色
        linePaint.setStrokeWidth(LINE_WIDTH);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK); // 文本颜色
        // This size is in raw pixels and is not scaled by density; calculateNodeSizes measures
        // with it, so it fixes every box width, and drawAutoSizeText only draws at this size or
        // smaller.
        textPaint.setTextSize(36); //初始文字大小
        textPaint.setTextAlign(Paint.Align.CENTER); // 文本居中

        // 设置可触摸
        setClickable(true);
    }

    /**
     * 外部调用，设置数据
     * @param data 树形结构的 JSON 字符串
     */
    public void setTreeNodeData(String data){
        Gson gson = new Gson();
        // JSON keys must match the TreeNode field names title and subsections. The new root is laid
        // out on the measure pass asked for here, and drawn after it.
        rootNode = gson.fromJson(data, TreeNode.class);
        requestLayout();
        invalidate();
    }


    private void buildSampleData() {
        // 构建示例数据
        rootNode = new TreeNode("总论点");

        // 第一层子节点（分论点）
        TreeNode argument1 = new TreeNode("分论点1：环境保护的重要性");
        TreeNode argument2 = new TreeNode("分论点2：经济发展");
        TreeNode argument3 = new TreeNode("分论点3：社会和谐");
        rootNode.addChild(argument1);
        rootNode.addChild(argument2);
        rootNode.addChild(argument3);

        // 第二层子节点（论据）
        TreeNode evidence1_1 = new TreeNode("论据1-1：空气污染治理");
        TreeNode evidence1_2 = new TreeNode("论据1-2：水资源保护");
        argument1.addChild(evidence1_1);
        argument1.addChild(evidence1_2);

        TreeNode evidence2_1 = new TreeNode("论据2-1：可持续发展");
        argument2.addChild(evidence2_1);

        TreeNode evidence3_1 = new TreeNode("论据3-1：社区参与");
        TreeNode evidence3_2 = new TreeNode("论据3-2：文化传承");
        argument3.addChild(evidence3_1);
        argument3.addChild(evidence3_2);

        // 第三层子节点（例子）
        TreeNode fact1 = new TreeNode("例子：北京雾霾治理成果");
        TreeNode fact2 = new TreeNode("例子：上海垃圾分类成效");
        evidence1_1.addChild(fact1);
        evidence1_1.addChild(fact2);
    }

    /**
     * The whole tree is laid out again on every measure pass; resolveSize then uses the content
     * size when the parent leaves it free, caps it at an AT_MOST limit, or takes an exact size as
     * given.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 计算树形结构尺寸
        calculateTreeDimensions();

        // 计算实际需要的宽度和高度
        int desiredWidth = totalWidth;
        int desiredHeight = totalHeight;

        // 使用系统提供的测量规则来最终确定尺寸
        int width = resolveSize(desiredWidth, widthMeasureSpec);
        int height = resolveSize(desiredHeight, heightMeasureSpec);

        // 设置最终尺寸
        setMeasuredDimension(width, height);
    }

    /**
     * 计算树形结构的整体尺寸并布局所有节点
     */
    private void calculateTreeDimensions() {
        // 清空之前的布局
        nodePositions.clear();
        // Clearing first keeps boxes and lines from a previous tree out of the draw; with no root
        // the view draws nothing, while totalWidth and totalHeight keep their last values.
        nodeSizes.clear();
        lines.clear();
        if (rootNode == null) {
            return;
        }

        // 1. 计算所有节点的尺寸
        calculateNodeSizes(rootNode);

        // 2. 计算每个节点的位置（先计算左上角坐标系，再平移）
        NodePosition rootPos = new NodePosition(rootNode, PADDING, NODE_HEIGHT + PADDING);
        // The root's left edge starts at PADDING; its starting y only needs to be some value,
        // because step 4 shifts every y and children may land above it at negative y.
        nodePositions.put(rootNode, rootPos);

        // 递归计算子节点位置
        calculateChildrenPositions(rootNode, rootPos.x, rootPos.y);

        // 3. 计算视图总尺寸
        int maxRight = 0;
        int maxBottom = 0;
        // minTop starts at the largest int so the first node sets it; maxBottom and maxRight can
        // start at 0 because the root's box lies at positive coordinates.
        int minTop = Integer.MAX_VALUE;

        for (NodePosition pos : nodePositions.values()) {
            NodeSize size = nodeSizes.get(pos.node);
            // 计算节点的上下左右边界
            int nodeTop = pos.y - size.height / 2;
            // height / 2 is integer division, so with an odd height such as 33 the bounds here
            // cover 16 px either side of the centre, while drawNode splits it exactly.
            int nodeBottom = pos.y + size.height / 2;
            int nodeRight = pos.x + size.width;

            // 更新最小顶部坐标
            minTop = Math.min(minTop, nodeTop);
            // 更新最大底部坐标
            maxBottom = Math.max(maxBottom, nodeBottom);
            // 更新最大右侧坐标
            maxRight = Math.max(maxRight, nodeRight);
        }

        // 设置视图尺寸（包含边距）
        totalWidth = maxRight + PADDING;
        // Width needs only a right margin because the root's left edge is already at PADDING;
        // height runs from the top edge to the bottom edge, plus a margin on both sides.
        totalHeight = maxBottom - minTop + PADDING * 2;

        // 4. 调整坐标系（将y坐标平移到视图范围内）
        int offsetY = PADDING - minTop;
        // Moves the topmost box edge to y = PADDING; for example, minTop -120 with PADDING 15
        // gives offsetY 135. Lines were recorded in the same unshifted coordinates, so they take
        // the same offset.
        for (NodePosition pos : nodePositions.values()) {
            pos.y += offsetY;
        }

        // 同样调整所有连线的坐标
        for (LineSegment line : lines) {
            line.startY += offsetY;
            line.endY += offsetY;
        }
    }

    /**
     * 计算节点尺寸
     */
    private void calculateNodeSizes(TreeNode node) {
        NodeSize size = new NodeSize();
        size.height = NODE_HEIGHT;

        // 使用Paint测量文本宽度
        Rect bounds = new Rect();
        // Width is the glyph bounds of the title at textPaint's initial size plus TEXT_PADDING on
        // each side; title must not be null here.
        textPaint.getTextBounds(node.title, 0, node.title.length(), bounds);
        size.width = bounds.width() + TEXT_PADDING * 2;

        nodeSizes.put(node, size);

        // 递归计算子节点
        for (TreeNode child : node.subsections) {
            calculateNodeSizes(child);
            // Children are sized first so their row counts are ready; a parent whose children have
            // 2 and 1 leaves gets 3 rows.
            size.rows += nodeSizes.get(child).rows;
        }
        // A subtree takes one row for each of its leaves; a leaf takes one.
        size.rows = Math.max(size.rows, 1);
    }

    /**
     * 计算子节点位置
     */
    private void calculateChildrenPositions(TreeNode parent, int parentX, int parentY) {
        // Leaves add no lines or positions; their own box was already placed by the caller.
        if (parent.subsections.isEmpty()) {
            return;
        }

        NodeSize parentSize = nodeSizes.get(parent);
        // The children's subtrees are stacked, each on its own rows, so they never overlap.
        int totalHeight = (parentSize.rows - 1) * VERTICAL_SPACING;
        // The block of rows is centred on parentY: with 3 rows and spacing 80 the block spans 160,
        // so the first row centre is parentY - 80.
        int startY = parentY - totalHeight / 2; // 居中对齐

        // 子节点的X坐标
        int childX = parentX + parentSize.width + HORIZONTAL_SPACING;
        // 竖线的中间点
        int midX = parentX + parentSize.width + HORIZONTAL_SPACING / 2;

        // 添加父节点到中间点的横线
        lines.add(new LineSegment(parentX + parentSize.width, parentY, midX, parentY));

        // 计算每个子节点的位置
        int rowY = startY, firstY = startY, childY = startY;
        for (int i = 0; i < parent.subsections.size(); i++) {
            TreeNode child = parent.subsections.get(i);
            NodeSize childSize = nodeSizes.get(child);
            // Each child sits in the middle of its subtree's rows.
            childY = rowY + (childSize.rows - 1) * VERTICAL_SPACING / 2;
            // With spacing 80 and parentY 0, startY is -80. A first child with 2 rows lands at -80
            // + 40 = -40 and moves rowY to 80, and a second child with 1 row lands at 80. The
            // parent is centred on its rows, not on its children.
            rowY += childSize.rows * VERTICAL_SPACING;
            if (i == 0) {
                // firstY keeps the first child's centre and childY is left holding the last
                // child's after the loop; together they bound the vertical connector.
                firstY = childY;
            }

            NodePosition childPos = new NodePosition(child, childX, childY);
            // Each child's subtree is centred on its own block of rows, so recursing into it stays
            // inside the rows its siblings do not use.
            nodePositions.put(child, childPos);

            // 添加中间点到子节点的横线
            lines.add(new LineSegment(midX, childY, childX, childY));

            // 递归计算子节点的子节点
            calculateChildrenPositions(child, childX, childY);
        }

        // 添加竖线（连接所有子节点的中间点）
        if (parent.subsections.size() > 1) {
            // With one child no vertical is needed: its centre equals parentY, so the parent's
            // stub and the child's stub form one straight line.
            lines.add(new LineSegment(midX, firstY, midX, childY));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 保存画布状态并应用滚动变换
        canvas.save();
        // Translating by the negative offsets shows content point (scrollX, scrollY) at the view's
        // top-left; save and restore keep the translation from reaching later drawing.
        canvas.translate(-scrollX, -scrollY);

        // 绘制所有连线
        for (LineSegment line : lines) {
            canvas.drawLine(line.startX, line.startY, line.endX, line.endY, linePaint);
        }

        // 绘制所有节点
        for (NodePosition pos : nodePositions.values()) {
            // Boxes are drawn after lines so they sit on top of line ends; HashMap iteration gives
            // no set order among the boxes.
            drawNode(canvas, pos.node, pos.x, pos.y);
        }

        // 恢复画布状态
        canvas.restore();
    }

    /**
     * 绘制单个节点
     */
    private void drawNode(Canvas canvas, TreeNode node, int x, int y) {
        NodeSize size = nodeSizes.get(node);

        // 计算节点的边界（y为节点垂直中心）
        float left = x;
        float top = y - size.height / 2f;
        float right = x + size.width;
        float bottom = y + size.height / 2f;

        // 绘制节点背景（圆角矩形）
        RectF nodeRect = new RectF(left, top, right, bottom);
        canvas.drawRoundRect(nodeRect, NODE_CORNER_RADIUS, NODE_CORNER_RADIUS, nodePaint);

        // 计算文本位置（在节点内居中）
        float textX = left + size.width / 2f;
        float textY = y;

        // The text area is the box width minus TEXT_PADDING on each side, which equals the title's
        // measured width, and the box height minus 10 px.
        drawAutoSizeText(canvas, node.title, textX, textY,
                size.width-TEXT_PADDING*2, size.height-10);   // 减去padding的可用区域
    }

    /**
     * 根据可用空间自动调整文本大小并居中绘制
     *
     * @param canvas 画布
     * @param text 要绘制的文本
     * @param centerX 绘制中心X坐标
     * @param centerY 绘制中心Y坐标
     * @param availableWidth 可用宽度
     * @param availableHeight 可用高度
     */
    private void drawAutoSizeText(Canvas canvas, String text, float centerX, float centerY,
                                  float availableWidth, float availableHeight) {
        // 保存原始画笔设置
        Paint originalPaint = new Paint(textPaint);

        // 获取初始文本尺寸
        float currentTextSize = originalPaint.getTextSize();
        // Works on a copy so shrinking never changes the shared textPaint, which keeps
        // calculateNodeSizes measuring at the initial size.
        Paint textPaint = new Paint(originalPaint);
        textPaint.setTextSize(currentTextSize);

        // 计算文本边界
        Rect textBounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        // 实际文本尺寸
        float textWidth = textBounds.width();
        // availableWidth equals the width measured at the starting size, so the loop is driven by
        // height: in a 32 px box it shrinks until the glyph bounds fit 22 px, stopping at size 10
        // even if they still do not fit.
        int textHeight = textBounds.height();

        // 自动缩小文本大小（以1为步长）
        while (textWidth > availableWidth || textHeight > availableHeight) {
            // 如果文本太小（<10px）则停止
            if (currentTextSize <= 10) break;

            // 缩小1像素
            currentTextSize -= 1;
            textPaint.setTextSize(currentTextSize);

            // 重新测量文本尺寸
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            textWidth = textBounds.width();
            textHeight = textBounds.height();
        }

        // 计算文本绘制位置（精确居中）
        float textX = centerX;
        // Glyph bounds are relative to the baseline, so subtracting their midpoint centres the
        // inked text on centerY: bounds top -26 and bottom 6 put the baseline 10 px below the
        // centre.
        float textY = centerY - (textBounds.top + textBounds.bottom) / 2f;

        // 绘制文本
        canvas.drawText(text, textX, textY, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                isDragging = true;
                // Returning true for the down event keeps this view receiving the later move and
                // up events of the gesture.
                return true;

            case MotionEvent.ACTION_MOVE:
                if (isDragging) {
                    float dx = event.getX() - lastTouchX;
                    float dy = event.getY() - lastTouchY;

                    // 应用平滑滚动
                    scrollX -= dx;
                    // Content follows the finger, so the offset changes opposite to the finger's
                    // delta: dragging left by 30 px raises scrollX by 30.
                    scrollY -= dy;

                    // 限制滚动范围
                    int viewWidth = getWidth();
                    int viewHeight = getHeight();
                    // min is applied before max, so when the content is narrower than the view
                    // (totalWidth 300, width 500) the upper limit is -200 and the offset clamps to
                    // 0, leaving nothing to scroll.
                    scrollX = Math.max(0, Math.min(scrollX, totalWidth - viewWidth));
                    scrollY = Math.max(0, Math.min(scrollY, totalHeight - viewHeight));

                    invalidate(); // 重绘视图

                    // Updated even when the offset was clamped, so reversing after pushing past an
                    // edge responds at once instead of first unwinding the overshoot.
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                }
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                return true;
        }
        // Other actions, such as an extra pointer going down, get View's default handling.
        return super.onTouchEvent(event);
    }

    /**
     * 节点数据结构
     */
    public static class TreeNode {
        /**
         * TreeNode keeps Object's equals and hashCode, so nodeSizes and nodePositions key on each
         * node object and nodes with equal titles stay separate.
         */
        String title;  // 节点标题
        /**
         * Starts as an empty list so leaves built through the constructors can be iterated without
         * a null check.
         */
        List<TreeNode> subsections = new ArrayList<>(); // 子节点列表

        /**
         * Used by Gson, so a node whose JSON leaves out its title or subsections keeps an empty
         * title and an empty child list.
         */
        public TreeNode() {
            this("");
        }

        public TreeNode(String title) {
            this.title = title;
        }

        public void addChild(TreeNode child) {
            subsections.add(child);
        }
    }

    /**
     * 节点位置信息
     */
    static class NodePosition {
        /**
         * x is the box's left edge and y its vertical centre; y is rewritten in place by the shift
         * in calculateTreeDimensions.
         */
        TreeNode node;
        int x, y;

        public NodePosition(TreeNode node, int x, int y) {
            this.node = node;
            this.x = x;
            this.y = y;
        }
    }

    /**
     * 节点尺寸信息
     */
    static class NodeSize {
        /**
         * height is always NODE_HEIGHT; width fits the title at the initial text size plus
         * padding.
         */
        int width, height;
        int rows; // 子树占的行数（叶子数）
    }

    /**
     * 线段信息
     */
    static class LineSegment {
        /**
         * Content-space coordinates, before the scroll translation; startY and endY are shifted in
         * place together with the nodes.
         */
        float startX, startY, endX, endY;

        public LineSegment(float startX, float startY, float endX, float endY) {
            this.startX = startX;
            this.startY = startY;
            this.endX = endX;
            this.endY = endY;
        }
    }
}
