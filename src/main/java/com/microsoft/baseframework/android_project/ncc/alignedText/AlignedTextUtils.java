package com.microsoft.baseframework.android_project.ncc.alignedText;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ScaleXSpan;

/**
 *    desc   : 文字两端对齐. Spreads a short text over the width of {@link #ALIGN_LENGTH}
 *             characters, so lines of different length end at the same place. The room that is
 *             left is shared out evenly between the characters, as scaled full-width spaces.
 */
public final class AlignedTextUtils {

    /** The width, in characters, that a text is spread over. */
    public static final int ALIGN_LENGTH = 8;

    private static final String FULL_WIDTH_SPACE = "\u3000";

    private AlignedTextUtils() {
    }

    /**
     * A text of one character, or of ALIGN_LENGTH characters or more, is returned as it is. For
     * example, seven characters get a sixth of a character between each two of them.
     */
    public static SpannableStringBuilder formatText(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (TextUtils.isEmpty(text)) {
            return builder;
        }
        int length = text.length();
        if (length <= 1 || length >= ALIGN_LENGTH) {
            return builder.append(text);
        }
        float gap = (float) (ALIGN_LENGTH - length) / (length - 1);
        for (int i = 0; i < length; i++) {
            builder.append(text.charAt(i));
            if (i < length - 1) {
                int start = builder.length();
                builder.append(FULL_WIDTH_SPACE);
                builder.setSpan(new ScaleXSpan(gap), start, builder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
