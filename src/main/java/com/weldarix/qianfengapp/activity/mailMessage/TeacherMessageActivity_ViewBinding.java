/*
 * Binds the annotated view fields of TeacherMessageActivity to views looked up by id, and clears
 * them again on unbind. Each field is looked up in a given root view, and a missing view fails
 * with an exception that names the field.
 */
package com.weldarix.qianfengapp.activity.mailMessage;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.weldarix.qianfengapp.R;

public class TeacherMessageActivity_ViewBinding implements Unbinder {
  private TeacherMessageActivity target;

  public TeacherMessageActivity_ViewBinding(TeacherMessageActivity target) {
    // With no explicit root, the activity window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherMessageActivity_ViewBinding(TeacherMessageActivity target, View source) {
    this.target = target;

    // Each lookup checks both that the id exists and that the view has the expected class. The
    // quoted field name appears in the exception message.
    target.message_list_can_refresh = Utils.findRequiredViewAsType(source, R.id.message_list_can_refresh, "field 'message_list_can_refresh'", LRecyclerView.class);
    target.message_home_back = Utils.findRequiredViewAsType(source, R.id.message_home_back, "field 'message_home_back'", TextView.class);
    target.sendMessageTextView = Utils.findRequiredViewAsType(source, R.id.sendMessageTextView, "field 'sendMessageTextView'", TextView.class);
    target.message_edit_view = Utils.findRequiredViewAsType(source, R.id.message_edit_view, "field 'message_edit_view'", EditText.class);
    target.class_message_title = Utils.findRequiredViewAsType(source, R.id.class_message_title, "field 'class_message_title'", TextView.class);
    target.no_message_view = Utils.findRequiredViewAsType(source, R.id.no_message_view, "field 'no_message_view'", RelativeLayout.class);
    target.hasTeacherID = Utils.findRequiredViewAsType(source, R.id.hasTeacherID, "field 'hasTeacherID'", RelativeLayout.class);
    target.above_edit = Utils.findRequiredViewAsType(source, R.id.above_edit, "field 'above_edit'", RelativeLayout.class);
    // view_click is declared as a plain View, so it is looked up without a type check.
    target.view_click = Utils.findRequiredView(source, R.id.view_click, "field 'view_click'");
  }

  @Override
  public void unbind() {
    TeacherMessageActivity target = this.target;
    // Unbinding twice fails, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null, so the activity's views can be released after unbinding.
    target.message_list_can_refresh = null;
    target.message_home_back = null;
    target.sendMessageTextView = null;
    target.message_edit_view = null;
    target.class_message_title = null;
    target.no_message_view = null;
    target.hasTeacherID = null;
    target.above_edit = null;
    target.view_click = null;
  }
}
