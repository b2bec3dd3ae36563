// Stand-in for the lib_zxing library's DisplayUtil (not served here).
package com.uuzuche.lib_zxing;

import android.content.res.Resources;

public final class DisplayUtil {

    /** The screen's density (pixels per dp). */
    public static float density = Resources.getSystem().getDisplayMetrics().density;

    private DisplayUtil() {
    }
}
