/*
 * Binds the eight views of the class-search screen into SearchTeacherForAddClass's fields and
 * releases them once. The constructors resolve each id under a root view and cast it to the
 * field's type, and unbind nulls them all.
 */
package com.weldarix.qianfengapp.activity.personalmodule;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.weldarix.qianfengapp.R;

public class SearchTeacherForAddClass_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction until the first unbind.
   */
  private SearchTeacherForAddClass target;

  /**
   * Searches from the decor view, which requires the content view to be set first.
   */
  public SearchTeacherForAddClass_ViewBinding(SearchTeacherForAddClass target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * initViews and onClick read these fields, so a missing or mistyped id in the layout fails here
   * rather than later as a null view.
   */
  public SearchTeacherForAddClass_ViewBinding(SearchTeacherForAddClass target, View source) {
    this.target = target;

    target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", Button.class);
    target.teacher_name = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacher_name'", TextView.class);
    target.class_num = Utils.findRequiredViewAsType(source, R.id.class_num, "field 'class_num'", TextView.class);
    target.no_message_view = Utils.findRequiredViewAsType(source, R.id.no_message_view, "field 'no_message_view'", TextView.class);
    target.info_show_linearLayout = Utils.findRequiredViewAsType(source, R.id.info_show_linearLayout, "field 'info_show_linearLayout'", LinearLayout.class);
    target.teacher_info_layout = Utils.findRequiredViewAsType(source, R.id.teacher_info_layout, "field 'teacher_info_layout'", RelativeLayout.class);
    target.class_list_view = Utils.findRequiredViewAsType(source, R.id.class_list_view, "field 'class_list_view'", LRecyclerView.class);
    target.edit_view_class_id = Utils.findRequiredViewAsType(source, R.id.edit_view_class_id, "field 'edit_view_class_id'", EditText.class);
  }

  @Override
  public void unbind() {
    // Clearing the target before nulling the fields makes a repeated unbind throw
    // IllegalStateException.
    SearchTeacherForAddClass target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_search = null;
    target.teacher_name = null;
    target.class_num = null;
    target.no_message_view = null;
    target.info_show_linearLayout = null;
    target.teacher_info_layout = null;
    target.class_list_view = null;
    target.edit_view_class_id = null;
  }
}
