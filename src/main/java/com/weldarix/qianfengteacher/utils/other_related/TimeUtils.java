package com.weldarix.qianfengteacher.utils.other_related;

import java.text.ParseException;

/**
 * The teacher part's time helpers: those of the base library, with a Local_to_UTC that gives ""
 * instead of throwing.
 */
public class TimeUtils extends com.microsoft.baseframework.utils.other_related.TimeUtils {

    public static String Local_to_UTC(){
        String dateStr ="";
        try {
            // A ParseException leaves the result as "".
            dateStr = com.microsoft.baseframework.utils.other_related.TimeUtils.Local_to_UTC();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateStr;
    }
}
