/*
 * Turns a numeric string into an int rounded down.
 */
package com.weldarix.qianfengteacher.utils;

import android.text.TextUtils;

public class CalculationUtils {
    public static int stringToIntFloor(String num) {
        // Empty, null or "NaN" give 0. Otherwise "3.7" gives 3 and "-1.2" gives -2.
        if (!TextUtils.isEmpty(num)&&!num.equals("NaN")){
            return (int) Math.floor(Double.valueOf(num));
        }
        return 0;
    }
}
