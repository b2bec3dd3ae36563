/*
 * Converts text marked up with the tags in vTag into a SpannableString: the tags are removed and
 * the text between each pair gets green color, underline plus bold, italic, or bold.
 * stringFormatter scans with repeated findTag calls, which append (mode, position in tag-free
 * text) pairs to mIndex, then strips the tags and pairs the recorded positions per mode before
 * applying spans through processByMode. mIndex lives on the shared singleton and is rebuilt on
 * each stringFormatter call, and findTag relies on it already existing.
 */
package com.weldarix.qianfengapp.stringFormatBuilder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Pair;

import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * 字符串格式化   有选择性的处理字符串
 *
 */
public class StringFormatBuilder {
    // <qfgreen> </qfgreen> 0 绿色
    // <u> </u> 1 下划线
    // <i> </i> 2 斜体
    // <qfb> </qfb> 3 粗体
    public static StringFormatBuilder stringFormatBuilder;

    public static String vTag[] = {"<qfgreen>",
            "</qfgreen>",
            "<u>",
            "</u>",
            "<i>",
            "</i>",
            "<qfb>",
            "</qfb>"
    };

    /**
     * vMode[i] is the style mode of vTag[i], so an opening tag and its closing tag share one mode.
     */
    public static int vMode[] = {0,
            0, 1, 1, 2, 2, 3, 3,
    };


    public static StringFormatBuilder getInstance() {
        if (stringFormatBuilder == null) {
            synchronized (ActivitySetUtil.class) {
                if (stringFormatBuilder == null) {
                    stringFormatBuilder = new StringFormatBuilder();
                }
            }
        }
        return stringFormatBuilder;
    }

    private Vector<Pair<Integer, Integer>> mIndex;

    /**
     * 在字符串中查找最近的tag
     *
     * @param newSr    待查找的字符串
     * @param nIndex   查找起始位置
     * @param nCount   偏移量
     * @return {新的查找位置（未找到为-1）, 新的偏移量}
     */
    public int[] findTag(String newSr, int nIndex, int nCount) {
        int i;
        int index;
        int minPos = Integer.MAX_VALUE;
        int tagIndex = -1;

        // Keeps the earliest occurrence at or after nIndex among all tags.
        for (i = 0; i < vTag.length; i++) {
            index = newSr.indexOf(vTag[i], nIndex);

            if (-1 != index && index < minPos) {
                minPos = index;
                tagIndex = i;
            }
        }

        if (minPos != Integer.MAX_VALUE) {
            // Subtracting nCount, the total length of tags found so far, maps the position into
            // the stripped string; for "a<u>bc</u>" the first call records (1, 1) and sets nCount
            // to 3, the second finds "</u>" at 6 and records (1, 3), so the span covers "bc".
            mIndex.addElement(new Pair<Integer, Integer>(vMode[tagIndex], minPos - nCount));
            nCount += vTag[tagIndex].length();
            nIndex = minPos + 1;
        } else {
            nIndex = -1;
        }

        int[] result = new int[2];
        result[0] = nIndex;
        result[1] = nCount;
        return result;
    }


    public void processByMode(SpannableString spanStat, int mode, int start, int end) {
        switch (mode) {
            case 0:
                // Exclusive-exclusive spans do not grow when text is inserted at their edges.
                spanStat.setSpan(new ForegroundColorSpan(Color.parseColor("#0FB371")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 1:
                UnderlineSpan span = new UnderlineSpan();
                spanStat.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                StyleSpan style = new StyleSpan(Typeface.BOLD);
                spanStat.setSpan(style, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 2:
                StyleSpan s = new StyleSpan(Typeface.ITALIC);
                spanStat.setSpan(s, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 3:
                StyleSpan s_b = new StyleSpan(Typeface.BOLD);
                spanStat.setSpan(s_b, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            default:
                break;
        }
    }

    public SpannableString stringFormatter(String newSr) {
        // Line breaks are replaced before scanning so that recorded positions refer to the final
        // text.
        if (newSr.indexOf("<br />") != -1) {
            newSr = newSr.replace("<br />", "\n");
        }
        int i;
//		保存所有应该处理的左右标签
        mIndex = new Vector<Pair<Integer, Integer>>();
//		在结果中查找对应的左右标签
        int nIndex = 0;
        int[] result = new int[2];
        int nCount = 0;
        while (nIndex != -1) {
            result = findTag(newSr, nIndex, nCount);
            nIndex = result[0];
            nCount = result[1];
        }

        for (i = 0; i < vTag.length; i++) {
            newSr = newSr.replace(vTag[i], "");
        }
        SpannableString spanStat = new SpannableString(newSr);

        int mode;
        int start;
        int end;
        Object tempStart;
//		找到不同模式的对应的左右标签
        Map tempMap = new HashMap();
        for (i = 0; i < mIndex.size(); i++) {
            mode = mIndex.get(i).first;
            end = mIndex.get(i).second;

            // Pairing is by mode only: the first tag of a mode opens and the next tag of that mode
            // closes, whichever of the two it is; an opening tag left without a partner gets no
            // span.
            tempStart = tempMap.get(mode);
            if (tempStart == null) {
                tempMap.put(mode, end);
            } else {
                start = (Integer) tempStart;
                processByMode(spanStat, mode, start, end);
                tempMap.remove(mode);
            }
        }
        return spanStat;

    }

}
