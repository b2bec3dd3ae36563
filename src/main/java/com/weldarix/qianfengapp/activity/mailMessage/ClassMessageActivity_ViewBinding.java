/*
 * Binds the activity's @BindView fields. The constructor looks up each view by id in the given
 * root, or in the window's decor view, and assigns it to its field, and unbind sets every field
 * back to null. The binder holds the activity only until unbind, and a second unbind throws
 * IllegalStateException.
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

public class ClassMessageActivity_ViewBinding implements Unbinder {
  private ClassMessageActivity target;

  public ClassMessageActivity_ViewBinding(ClassMessageActivity target) {
    // Searching from the decor view covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public ClassMessageActivity_ViewBinding(ClassMessageActivity target, View source) {
    this.target = target;

    // Utils throws if the id is missing or the view has another type, naming the field with the
    // given description.
    target.message_list_can_refresh = Utils.findRequiredViewAsType(source, R.id.message_list_can_refresh, "field 'message_list_can_refresh'", LRecyclerView.class);
    target.above_edit = Utils.findRequiredViewAsType(source, R.id.above_edit, "field 'above_edit'", RelativeLayout.class);
    target.message_home_back = Utils.findRequiredViewAsType(source, R.id.message_home_back, "field 'message_home_back'", TextView.class);
    target.sendMessageTextView = Utils.findRequiredViewAsType(source, R.id.sendMessageTextView, "field 'sendMessageTextView'", TextView.class);
    // view_click is a plain View, so no cast is needed.
    target.view_click = Utils.findRequiredView(source, R.id.view_click, "field 'view_click'");
    target.message_edit_view = Utils.findRequiredViewAsType(source, R.id.message_edit_view, "field 'message_edit_view'", EditText.class);
    target.class_message_title = Utils.findRequiredViewAsType(source, R.id.class_message_title, "field 'class_message_title'", TextView.class);
    target.no_message_view = Utils.findRequiredViewAsType(source, R.id.no_message_view, "field 'no_message_view'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail at the check above.
    this.target = null;

    target.message_list_can_refresh = null;
    target.above_edit = null;
    target.message_home_back = null;
    target.sendMessageTextView = null;
    target.view_click = null;
    target.message_edit_view = null;
    target.class_message_title = null;
    target.no_message_view = null;
  }
}
