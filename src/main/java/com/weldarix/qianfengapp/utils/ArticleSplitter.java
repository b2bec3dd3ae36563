/*
 * Splits text holding a numbered list into a flat list: the text before item 1, then each item
 * number as a string followed by its trimmed content, then one trailing element. Every digit run
 * is matched, optionally followed by an ASCII or full-width period and whitespace.
 * findContinuousSequence then keeps a run numbered 1, 2, 3..., and the match positions of those
 * items slice the article. The last item's content is cut at its first CJK character or Chinese
 * punctuation mark, and the remainder becomes the trailing element. For n kept items the result
 * has 2n+2 elements.
 */
package com.weldarix.qianfengapp.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ArticleSplitter {

    public static List<String> splitArticle(String article){
        List<String> ListArtical = new ArrayList<String>();
        // Null or empty input yields a single empty string rather than an empty list, so callers
        // can always read index 0.
        if(article==null||article.isEmpty())
        {
            ListArtical.add("");
            return  ListArtical;
        }

        // Group 1 is the number. The match end also covers the optional period and any whitespace,
        // so item content starts after them.
        Pattern pattern = Pattern.compile("(\\d+)[.．]?\\s*");
        Matcher matcher = pattern.matcher(article);
        List<NumberItem> numbers = new ArrayList<>();
        while (matcher.find()) {
            String numberStr = matcher.group(1);
            try {
                // A digit run too long for an int fails to parse and is dropped from the
                // candidates.
                int number = Integer.parseInt(numberStr);
                numbers.add(new NumberItem(number, matcher.start(), matcher.end()));
            } catch (NumberFormatException e) {
            }
        }

        List<NumberItem> validNumbersStr = findContinuousSequence(numbers);

        // With no usable run from 1, the whole article is returned untouched as the only element.
        if (validNumbersStr.isEmpty()) {
            ListArtical.add(article);
            return ListArtical;
        }

        NumberItem first = validNumbersStr.get(0);
        NumberItem last = validNumbersStr.get(validNumbersStr.size() - 1);

        int trailingStart = -1;
        // The leading text is not trimmed, unlike item contents.
        ListArtical.add(article.substring(0, first.start));

        for (int i = 0; i < validNumbersStr.size(); i++) {
            NumberItem item = validNumbersStr.get(i);

            int contentStart = item.end;
            // Each item's content runs up to the next kept number's start, so stray digits between
            // kept numbers stay inside the content.
            int contentEnd = (i < validNumbersStr.size() - 1)
                    ? validNumbersStr.get(i + 1).start
                    : article.length();
            trailingStart = contentEnd;

            String contentSegment = article.substring(contentStart, contentEnd);

            // 对于最后一个元素，按照汉字边界分割
            if (i == validNumbersStr.size() - 1)
            {
                // Example: for "Q 1.ab 2.cd。xy", the matches are "1." (2..4) and "2." (7..9). The
                // last content is "cd。xy", and the boundary is 2 at "。". The result is ["Q ", "1",
                // "ab", "2", "cd", "。xy"].
                int boundary = findChineseBoundary(contentSegment);
                if (boundary > 0)
                {
                    String prefix = contentSegment.substring(0, boundary).trim();
                    String suffix = contentSegment.substring(boundary);
                    ListArtical.add(String.valueOf(item.number));
                    ListArtical.add(prefix);
                    // An absolute index into the article: the content start plus the boundary
                    // offset, here 9+2=11.
                    trailingStart = item.end+boundary;
                }
                else
                {
                    // 汉字不在内容中间，整个内容都作为答案
                    ListArtical.add(String.valueOf(item.number));
                    ListArtical.add(contentSegment.trim());
                }

            }
            else
            {
                ListArtical.add(String.valueOf(item.number));
                ListArtical.add(contentSegment.trim());
            }
        }

        // trailingStart equals article.length() whenever the last segment had no inner boundary, so
        // the list always ends with exactly one trailing element, possibly "".
        if(trailingStart<article.length())
            ListArtical.add(article.substring(trailingStart));
        else
            ListArtical.add("");
        return ListArtical;
    }

    // 辅助方法：找到第一个汉字或中文标点的位置
    private static int findChineseBoundary(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (isChineseCharacter(c) || isChinesePunctuation(c)) {
                return i;
            }
        }
        return -1;
    }

    // 辅助方法：判断是否是汉字
    private static boolean isChineseCharacter(char c) {
        return Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
                Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B;
    }

    // 辅助方法：判断是否是中文标点符号
    private static boolean isChinesePunctuation(char c) {
        return c == '，' || c == '。' || c == '！' || c == '？' ||
                c == '；' || c == '：' || c == '“' || c == '”' ||
                c == '‘' || c == '’' || c == '（' || c == '）' ||
                c == '【' || c == '】' || c == '《' || c == '》';
    }

    /**
     * Walks the candidates in text order. A number equal to the expected one is kept, a smaller
     * one is ignored, and a larger one discards the run so far and waits for 1 again. For example,
     * 1,2,5,1,2,3 yields the second 1,2,3, and 1,2,1,3 yields 1,2,3.
     */
    private static List<NumberItem> findContinuousSequence(List<NumberItem> numbers)
    {

        List<NumberItem> validNumbersStr = new ArrayList<>();
        int expectedNumber = 1;
        for (NumberItem item : numbers) {
            if (item.number == expectedNumber) {
                validNumbersStr.add(item);
                expectedNumber++;
            } else if (item.number > expectedNumber) {
                // 序列中断，从 1 重新开始
                validNumbersStr.clear();
                if (item.number == 1) {
                    validNumbersStr.add(item);
                    expectedNumber = 2;
                } else {
                    expectedNumber = 1;
                }
            }
        }

        return validNumbersStr;
    }

    /**
     * One matched number with the start index of its digits and the end index just past its period
     * and whitespace.
     */
    static class NumberItem {
        int number;
        int start;
        int end;

        NumberItem(int number, int start, int end) {
            this.number = number;
            this.start = start;
            this.end = end;
        }
    }

}
