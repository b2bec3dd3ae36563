/*
 * Connects the two join buttons of ClassNotJoinActivity to their layout views, and sets them back
 * to null on unbind.
 */
package com.weldarix.qianfengapp.activity.personalmodule;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;

public class ClassNotJoinActivity_ViewBinding implements Unbinder {
  private ClassNotJoinActivity target;

  public ClassNotJoinActivity_ViewBinding(ClassNotJoinActivity target) {
    // With no source view given, the activity's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ClassNotJoinActivity_ViewBinding(ClassNotJoinActivity target, View source) {
    this.target = target;

    target.scan_qr_code_btn = Utils.findRequiredViewAsType(source, R.id.scan_qr_code_btn, "field 'scan_qr_code_btn'", Button.class);
    target.edit_ID_to_Add_Class = Utils.findRequiredViewAsType(source, R.id.edit_ID_to_Add_Class, "field 'edit_ID_to_Add_Class'", Button.class);
  }

  @Override
  public void unbind() {
    ClassNotJoinActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scan_qr_code_btn = null;
    target.edit_ID_to_Add_Class = null;
  }
}
