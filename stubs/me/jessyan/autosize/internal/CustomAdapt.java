// Stand-in for the AndroidAutoSize library's CustomAdapt interface (not served here).
package me.jessyan.autosize.internal;

/** A screen that names the side and the design size (in dp) that its layout is scaled to. */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
