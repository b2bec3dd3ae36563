package com.microsoft.baseframework.constants.config;

import android.graphics.Typeface;

/**
 * The icon fonts that text views use to draw icons; BaseFrameworkApplication loads them from the
 * assets at start.
 */
public class IconFontConfig {
    public static final String ICONFONT_FILE = "iconfont.ttf";
    public static final String ICONFONT3_FILE = "iconfont3.ttf";

    public static Typeface iconfont;
    public static Typeface iconfont3;
}
