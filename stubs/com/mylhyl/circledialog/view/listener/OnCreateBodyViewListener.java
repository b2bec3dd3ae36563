// Stand-in for the circleDialog library's body-view callback (not served here).
package com.mylhyl.circledialog.view.listener;

import android.view.View;

/** Called once the dialog has inflated the body layout given to the builder. */
public interface OnCreateBodyViewListener {
    void onCreateBodyView(View view);
}
