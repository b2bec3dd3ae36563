package com.weldarix.qianfengteacher.utils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Books whose units come straight from the root lesson list instead of the person lessons.
 * SPECIAL_BOOK_IDS holds their lesson ids; none are known to this code, so it starts empty.
 */
public class SpecialBooksUtils {

    private static final Set<String> SPECIAL_BOOK_IDS = Collections.unmodifiableSet(new HashSet<String>());

    public static boolean isSpecialUnitData(String lessonId) {
        return lessonId != null && SPECIAL_BOOK_IDS.contains(lessonId);
    }
}
