/*
 * Turns a list of TextChange records into one styled string, appending each record's text in list
 * order. changeType 1 appends the modified text in bold blue. changeType 2 appends the original
 * text in red strikethrough. Any other value appends the original text in grey.
 */
package com.weldarix.qianfengapp.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

import java.util.List;

public class TextHighlighter {

    // 颜色常量
    private static final int COLOR_ORIGINAL = 0xFF757575;      // 灰色
    private static final int COLOR_ADDED = 0xFF2196F3;         // 蓝色
    private static final int COLOR_DELETED = 0xFFF44336;       // 红色

    /**
     * 应用文本变更高亮
     */
    public SpannableStringBuilder highlightChanges(List<TextChange> changes) {
        SpannableStringBuilder result = new SpannableStringBuilder();

        for (TextChange change : changes) {
            // The default branch is listed first but only catches values other than 1 and 2; e.g.
            // 0 and 3 both render the original text in grey.
            switch (change.changeType) {
                default:
                    appendOriginalText(result, change.original);
                    break;
                case 1:
                    appendAddedText(result, change.modified);
                    break;
                case 2:
                    appendDeletedText(result, change.original);
                    break;
            }
        }

        return result;
    }

    /**
     * Each helper records the start before appending so its spans cover exactly the new segment;
     * unchanged text is still coloured grey here, whereas TextDiffUtil leaves equal text plain.
     */
    private void appendOriginalText(SpannableStringBuilder builder, String text) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(COLOR_ORIGINAL),
                start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void appendAddedText(SpannableStringBuilder builder, String text) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(COLOR_ADDED),
                start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Added text gets both a colour span and a bold span over the same range, so the two
        // styles always start and end together.
        builder.setSpan(new StyleSpan(Typeface.BOLD),
                start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void appendDeletedText(SpannableStringBuilder builder, String text) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(COLOR_DELETED),
                start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StrikethroughSpan(),
                start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Plain mutable record; highlightChanges reads only changeType, original and modified from it.
     */
    public static class TextChange {
        public String original;      // 原始文本片段
        public String modified;      // 修改文本片段
        /**
         * 1 means added and reads modified, 2 means deleted and reads original, and anything else
         * reads original as unchanged.
         */
        public int changeType;       // 变更类型
        public int start;            // 起始位置
        public int end;              // 结束位置
    }
}
