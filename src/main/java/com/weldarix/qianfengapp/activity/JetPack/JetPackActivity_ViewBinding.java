/*
 * Connects JetPackActivity's button field to its view and clears it again on unbind, following the
 * pattern of ButterKnife's generated binders.
 */
package com.weldarix.qianfengapp.activity.JetPack;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;

public class JetPackActivity_ViewBinding implements Unbinder {
  private JetPackActivity target;

  public JetPackActivity_ViewBinding(JetPackActivity target) {
    // With no explicit root view, the button is looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public JetPackActivity_ViewBinding(JetPackActivity target, View source) {
    this.target = target;

    target.go_to_Data_show_Activity = Utils.findRequiredViewAsType(source, R.id.go_to_Data_show_Activity, "field 'go_to_Data_show_Activity'", Button.class);
  }

  @Override
  public void unbind() {
    JetPackActivity target = this.target;
    // A second unbind throws instead of passing silently; the target is set to null first so the
    // binder keeps no reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.go_to_Data_show_Activity = null;
  }
}
