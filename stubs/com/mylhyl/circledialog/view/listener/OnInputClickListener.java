// Stand-in for the circleDialog library's input-button callback (not served here).
package com.mylhyl.circledialog.view.listener;

import android.view.View;

/** Receives the text typed into the dialog's input; returning true closes the dialog. */
public interface OnInputClickListener {
    boolean onClick(String text, View v);
}
