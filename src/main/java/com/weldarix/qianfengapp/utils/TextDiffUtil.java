/*
 * Produces a styled character-level diff of two strings with DiffMatchPatch, then walks the diff
 * list in order and appends each segment. Equal segments stay plain, deletions turn red with
 * strikethrough, and insertions turn green, so old and new text read interleaved.
 */
package com.weldarix.qianfengapp.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import java.util.LinkedList;

import org.bitbucket.cowwoc.diffmatchpatch.DiffMatchPatch;

public class TextDiffUtil {

    private static final int COLOR_DELETE = Color.RED;
    /**
     * Opaque ARGB form of the same green that EssayComparator parses from a hex string.
     */
    private static final int COLOR_INSERT = 0xFF0FB371;

    public static SpannableStringBuilder getDiffText(String oldText, String newText) {
        DiffMatchPatch dmp = new DiffMatchPatch();
        LinkedList<DiffMatchPatch.Diff> diffs = dmp.diffMain(oldText, newText);
        // Semantic cleanup merges tiny coincidental equalities, so a changed word shows as one
        // deletion plus one insertion rather than scattered characters.
        dmp.diffCleanupSemantic(diffs);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        for (DiffMatchPatch.Diff diff : diffs) {
            String text = diff.text;
            switch (diff.operation) {
                case EQUAL:
                    ssb.append(text);
                    break;
                case DELETE:
                    addStyledText(ssb, text, COLOR_DELETE, true);
                    break;
                case INSERT:
                    addStyledText(ssb, text, COLOR_INSERT, false);
                    break;
            }
        }
        return ssb;
    }

    private static void addStyledText(SpannableStringBuilder ssb, String text, int color, boolean strike) {
        int start = ssb.length();
        ssb.append(text);
        // The span covers [start, length) with exclusive flags, so text appended afterwards does
        // not inherit the colour or strikethrough.
        ssb.setSpan(new ForegroundColorSpan(color), start, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (strike) {
            ssb.setSpan(new StrikethroughSpan(), start, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
