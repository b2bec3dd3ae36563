/*
 * Lists character-level differences between two strings by comparing them position by position,
 * then reporting any surplus tail of the longer one. Both strings must be non-null.
 */
package com.weldarix.qianfengapp.utils;

import java.util.ArrayList;
import java.util.List;

/**比较原文和修改后文本的差异*/
public class WritingTextFindDifferences {
    public static List<TextHighlighter.TextChange> compareText(String original, String modified) {
        List<TextHighlighter.TextChange> changes = new ArrayList<>();
        int length = Math.min(original.length(), modified.length());

        // 比较每个字符
        for (int i = 0; i < length; i++) {
            char o = original.charAt(i);
            char m = modified.charAt(i);
            if (o != m) {
                // 发现差异
                TextHighlighter.TextChange change = new TextHighlighter.TextChange();
                change.start = i;
                change.end = i + 1;
                change.original = original.substring(i, i + 1);
                change.modified = modified.substring(i, i + 1);
                change.changeType = 1;
                changes.add(change);
            }
        }

        // 检查是否有多余的字符
        if (original.length() > modified.length()) {
            TextHighlighter.TextChange change = new TextHighlighter.TextChange();
            change.start = modified.length();
            change.end = original.length();
            change.original = original.substring(modified.length());
            change.changeType = 2;
            changes.add(change);
        } else if (modified.length() > original.length()) {
            TextHighlighter.TextChange change = new TextHighlighter.TextChange();
            change.start = original.length();
            change.end = modified.length();
            change.modified = modified.substring(original.length());
            change.changeType = 1;
            changes.add(change);
        }

        return changes;
    }
}
