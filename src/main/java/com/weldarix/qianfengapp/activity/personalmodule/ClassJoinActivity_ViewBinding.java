/*
 * ButterKnife view binding for ClassJoinActivity: it looks up each @BindView field's view by id in
 * a root view and assigns it to the activity's field. unbind later clears those fields. The
 * activity-only constructor uses the window's decor view as the root. A binding is usable for one
 * unbind only.
 */
package com.weldarix.qianfengapp.activity.personalmodule;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;

public class ClassJoinActivity_ViewBinding implements Unbinder {
  private ClassJoinActivity target;

  /**
   * The window must already have its content view, or the required lookups below will fail.
   */
  public ClassJoinActivity_ViewBinding(ClassJoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassJoinActivity_ViewBinding(ClassJoinActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted field name appears in that error.
    target.class_info = Utils.findRequiredViewAsType(source, R.id.class_info, "field 'class_info'", TextView.class);
    target.student_number_tv = Utils.findRequiredViewAsType(source, R.id.student_number_tv, "field 'student_number_tv'", TextView.class);
    target.class_teacher = Utils.findRequiredViewAsType(source, R.id.class_teacher, "field 'class_teacher'", TextView.class);
    target.class_nickname = Utils.findRequiredViewAsType(source, R.id.class_nickname, "field 'class_nickname'", TextView.class);
    target.class_info_layout = Utils.findRequiredViewAsType(source, R.id.class_info_layout, "field 'class_info_layout'", RelativeLayout.class);
    target.course_class_info_tv = Utils.findRequiredViewAsType(source, R.id.class_info_tv, "field 'course_class_info_tv'", TextView.class);
    target.class_iv = Utils.findRequiredViewAsType(source, R.id.class_iv, "field 'class_iv'", ImageView.class);
    target.btn_choose_course = Utils.findRequiredViewAsType(source, R.id.btn_choose_course, "field 'btn_choose_course'", Button.class);
    target.interactive_resources_info_layout = Utils.findRequiredViewAsType(source, R.id.interactive_resources_info_layout, "field 'interactive_resources_info_layout'", RelativeLayout.class);
    target.interactive_resources_class_tv = Utils.findRequiredViewAsType(source, R.id.interactive_resources_class_tv, "field 'interactive_resources_class_tv'", TextView.class);
    target.interactive_resources_class_iv = Utils.findRequiredViewAsType(source, R.id.interactive_resources_class_iv, "field 'interactive_resources_class_iv'", ImageView.class);
    target.btn_choose_interactive_resources = Utils.findRequiredViewAsType(source, R.id.btn_choose_interactive_resources, "field 'btn_choose_interactive_resources'", Button.class);
    target.edit_nickname = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'edit_nickname'", TextView.class);
  }

  /**
   * Sets every bound field to null so the activity no longer holds references to its views.
   */
  @Override
  public void unbind() {
    ClassJoinActivity target = this.target;
    // A second unbind on the same binding throws here, because target was set to null the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.class_info = null;
    target.student_number_tv = null;
    target.class_teacher = null;
    target.class_nickname = null;
    target.class_info_layout = null;
    target.course_class_info_tv = null;
    target.class_iv = null;
    target.btn_choose_course = null;
    target.interactive_resources_info_layout = null;
    target.interactive_resources_class_tv = null;
    target.interactive_resources_class_iv = null;
    target.btn_choose_interactive_resources = null;
    target.edit_nickname = null;
  }
}
