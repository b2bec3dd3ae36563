/*
 * Builds a styled comparison of two texts by splitting each into a word list and walking both
 * lists in step by index. Words that match ignoring case are appended plainly. A differing pair
 * appends the original word in red strikethrough, then the revised word in green. Words left over
 * on the longer side are appended as deleted or inserted. Matching is purely by position, so one
 * extra word early on turns every later pair into a mismatch.
 */
package com.weldarix.qianfengapp.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import java.util.ArrayList;
import java.util.List;

public class EssayComparator {

    /**
     * 对比两篇作文，按单词增删改并标红/绿。
     *
     * @param originalEssay  原作文
     * @param revisedEssay   修改版
     * @return               带样式的 SpannableStringBuilder
     */
    public static SpannableStringBuilder compareEssays(String originalEssay, String revisedEssay) {
        // 按单词切分（按空白和标点）
        List<String> originalWords = splitIntoWords(originalEssay);
        List<String> revisedWords = splitIntoWords(revisedEssay);

        SpannableStringBuilder result = new SpannableStringBuilder();
        int nOrig = originalWords.size();
        int nRev = revisedWords.size();
        // Looping to the longer length makes sure the tail of either text is still emitted after
        // the shorter list runs out.
        int maxLen = Math.max(nOrig, nRev);

        for (int idx = 0; idx < maxLen; idx++) {
            boolean hasOrig = idx < nOrig;
            boolean hasRev = idx < nRev;

            String word1 = hasOrig ? originalWords.get(idx) : null;
            String word2 = hasRev ? revisedWords.get(idx) : null;

            if (hasOrig && hasRev) {
                // Case is ignored, so "The" against "the" counts as unchanged, and the original
                // spelling is the one shown.
                if (word1.equalsIgnoreCase(word2)) {
                    // 相同单词，无格式
                    result.append(word1).append(" ");
                } else {
                    // 删除原词 - 红色删除线
                    int start = result.length();
                    result.append(word1).append(" ");
                    // The end is length minus one so the trailing space stays unstyled; e.g. "cat
                    // " appended at offset 10 gets spans over 10 to 13.
                    applyRedStrikeThrough(result, start, result.length() - 1);

                    // 插入新词 - 绿色
                    start = result.length();
                    result.append(word2).append(" ");
                    applyGreen(result, start, result.length() - 1);
                }
            } else if (hasOrig) {
                // 原文有，修改没有，视为删除
                int start = result.length();
                result.append(word1).append(" ");
                applyRedStrikeThrough(result, start, result.length() - 1);
            } else if (hasRev) {
                // 修改有，原文没有，视为插入
                int start = result.length();
                result.append(word2).append(" ");
                applyGreen(result, start, result.length() - 1);
            }
        }

        return result;
    }

    /** 应用红色删除线样式 */
    private static void applyRedStrikeThrough(SpannableStringBuilder ssb, int start, int end) {
        ssb.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** 应用绿色样式 */
    private static void applyGreen(SpannableStringBuilder ssb, int start, int end) {
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#0FB371")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 按常见分隔符切分成单词列表，去除空字符串
     */
    private static List<String> splitIntoWords(String text) {
        List<String> words = new ArrayList<>();
        // Null or blank text gives an empty list, so the other essay is shown entirely as inserted
        // or deleted.
        if (text == null || text.trim().isEmpty()) {
            return words;
        }
        // 正则表达式按空白和常见标点切分
        String[] parts = text.split("[\\s\\p{Punct}]+");
        for (String part : parts) {
            if (!part.trim().isEmpty()) {
                words.add(part);
            }
        }
        return words;
    }
}
