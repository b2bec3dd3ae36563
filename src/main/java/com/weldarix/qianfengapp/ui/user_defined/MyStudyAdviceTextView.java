/*
 * Text view that replaces TextView's own text drawing with justified lines: every line except the
 * last is stretched so its characters spread across the full view width, while the last line and
 * any line ending in a newline stay left-aligned. onDraw walks the lines of the layout TextView
 * already computed, moving the shared mLineY baseline down by a fixed line height, and hands lines
 * to drawScaledText, which spreads the leftover width evenly between characters. Leading indents
 * are drawn at a fixed width.
 */
package com.weldarix.qianfengapp.ui.user_defined;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyStudyAdviceTextView extends AppCompatTextView {
    private int mViewWidth;
    /**
     * Baseline of the line being drawn; onDraw sets it and drawScaledText reads it, so it holds a
     * meaningful value only during a draw pass.
     */
    private int mLineY;
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public MyStudyAdviceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        TextPaint paint = getPaint();
        // paint is the same object getPaint returns, so this color also applies to the characters
        // drawScaledText draws.
        paint.setColor(getCurrentTextColor());
        //设置TextView的状态
        paint.drawableState = getDrawableState();

        mViewWidth = getMeasuredWidth();
        String text = getText().toString();
        mLineY = 0;
        mLineY += (int) getTextSize();
        Layout layout = getLayout();
        // Without a layout nothing is drawn, and super.onDraw is never called, so TextView's
        // normal text drawing does not appear in any case.
        if (layout == null) {
            return;
        }

        // 获取字体高度
        Paint.FontMetrics fm = paint.getFontMetrics();

        // 每行文字在竖直方向需要占据的像素
        int lineHeight = (int) ((int) Math.ceil(fm.descent - fm.ascent) * layout.getSpacingMultiplier() + layout.getSpacingAdd());

        // 循环绘制每行文字
        for (int i = 0; i < layout.getLineCount(); i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            // Natural width of this line's characters; drawScaledText subtracts it from the view
            // width to find the space to share out.
            float desiredWidth = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
            String delLine = text.substring(lineStart, lineEnd);

            if (i < layout.getLineCount() - 1) { // 若不是最后一行，做两端对齐绘制

                if (needScale(delLine)) {
                    drawScaledText(canvas, lineStart, delLine, desiredWidth);
                } else {
                    canvas.drawText(delLine, 0, mLineY, paint);
                }

            } else {  // 如果是最后一行，做左对齐绘制
                canvas.drawText(delLine, 0, mLineY, paint);
            }

            // 增加每行文字在竖直方向的高度
            mLineY += lineHeight;
        }

    }

    /**
     * 当前行做两端对齐绘制
     *
     * @param canvas Canvas
     * @param delLine 需要两端对齐绘制的行
     * @param lineWidth 行宽度
     */
    private void drawScaledText(Canvas canvas, int lineStart, String delLine, float lineWidth) {

        float x = 0;
        if (isFirstLineOfParagraph(lineStart, delLine)) {
            String blank = "  ";
            canvas.drawText(blank, x, mLineY, getPaint());
            x += StaticLayout.getDesiredWidth(blank, getPaint());
            // 去掉段首的空格
            delLine = delLine.substring(2);
        }

        // 计算两端对齐每个空格需要增加的间隔宽度
        int gapCount = delLine.length() - 1;
        float d = (mViewWidth - lineWidth) / gapCount;

        int start = 0;
        // Two leading full-width spaces are drawn as one block at their natural width with no gap
        // added, so this indent does not stretch.
        if (delLine.length() > 2 && delLine.charAt(0) =='\u3000' && delLine.charAt(1) == '\u3000') {
            String sub = delLine.substring(0, 2);
            float sw = StaticLayout.getDesiredWidth(sub, getPaint());
            canvas.drawText(sub, x, mLineY, getPaint());
            x += sw;
            start = 2;
        }

        for (int i = start; i < delLine.length(); i++) {
            String c = String.valueOf(delLine.charAt(i));
            float cw = StaticLayout.getDesiredWidth(c, getPaint());
            canvas.drawText(c, x , mLineY, getPaint());
            x += cw + d;
        }
    }

    //以两个空格开头的行视为段首，需要缩进
    private boolean isFirstLineOfParagraph(int lineStart, String delLine) {
        // More than 3 characters are required so that at least two remain after substring(2) in
        // drawScaledText.
        return delLine.length() > 3 && delLine.charAt(0) ==' '
                && delLine.charAt(1) == ' ';
    }

    private boolean needScale(String delLine) {
        // A line ending in a newline closes a paragraph, so it is drawn left-aligned like the last
        // line.
        if (delLine == null || delLine.length() == 0 || delLine.charAt(delLine.length() - 1) == '\n') {

            return false;
        } else {
            return true;
        }
    }
}
