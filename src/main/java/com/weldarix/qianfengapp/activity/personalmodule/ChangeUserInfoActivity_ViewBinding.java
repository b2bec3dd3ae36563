/*
 * Connects the fields of ChangeUserInfoActivity to views in its layout and later releases them.
 * The constructor looks up each view id under a root view and stores it, cast to the expected
 * widget type, in the matching activity field. unbind sets the same fields back to null. The
 * binding object holds the activity until unbind is called, and unbind may succeed only once.
 */
package com.weldarix.qianfengapp.activity.personalmodule;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.microsoft.baseframework.utils.image_related.RoundImageView;
import com.weldarix.qianfengapp.R;

/**
 * Implements Unbinder so the owner can release every bound view through one call; the 21 fields
 * assigned in the constructor are the same 21 cleared in unbind.
 */
public class ChangeUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private ChangeUserInfoActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole window
   * can be found.
   */
  public ChangeUserInfoActivity_ViewBinding(ChangeUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws with the field name in its message if the id is missing under source or the
   * view is not of the stated class, so a layout lacking any of these ids fails here rather than
   * later with a null field.
   */
  public ChangeUserInfoActivity_ViewBinding(ChangeUserInfoActivity target, View source) {
    this.target = target;

    target.user_to_change_userName = Utils.findRequiredViewAsType(source, R.id.user_to_change_userName, "field 'user_to_change_userName'", TextView.class);
    target.user_to_change_className = Utils.findRequiredViewAsType(source, R.id.user_to_change_className, "field 'user_to_change_className'", TextView.class);
    target.user_to_change_phone = Utils.findRequiredViewAsType(source, R.id.user_to_change_phone, "field 'user_to_change_phone'", TextView.class);
    target.user_to_change_avatar_arrow = Utils.findRequiredViewAsType(source, R.id.user_to_change_avatar_arrow, "field 'user_to_change_avatar_arrow'", TextView.class);
    target.user_name_text_view = Utils.findRequiredViewAsType(source, R.id.user_name_text_view, "field 'user_name_text_view'", TextView.class);
    target.class_name_text_view = Utils.findRequiredViewAsType(source, R.id.class_name_text_view, "field 'class_name_text_view'", TextView.class);
    // The avatar is bound as RoundImageView, so the layout element with this id must be that class
    // or a subclass of it.
    target.user_avatar_image_view = Utils.findRequiredViewAsType(source, R.id.user_avatar_image_view, "field 'user_avatar_image_view'", RoundImageView.class);
    target.cancel_btn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancel_btn'", TextView.class);
    target.ok_button = Utils.findRequiredViewAsType(source, R.id.ok_button, "field 'ok_button'", TextView.class);
    target.change_class_cancel_btn = Utils.findRequiredViewAsType(source, R.id.change_class_cancel_btn, "field 'change_class_cancel_btn'", TextView.class);
    target.change_class_ok_button = Utils.findRequiredViewAsType(source, R.id.change_class_ok_button, "field 'change_class_ok_button'", TextView.class);
    target.user_phone_text_view = Utils.findRequiredViewAsType(source, R.id.user_phone_text_view, "field 'user_phone_text_view'", TextView.class);
    target.edit_view_new_userName = Utils.findRequiredViewAsType(source, R.id.edit_view_new_userName, "field 'edit_view_new_userName'", EditText.class);
    target.edit_view_new_className = Utils.findRequiredViewAsType(source, R.id.edit_view_new_className, "field 'edit_view_new_className'", EditText.class);
    target.user_change_userName_LinearLayout = Utils.findRequiredViewAsType(source, R.id.user_change_userName_LinearLayout, "field 'user_change_userName_LinearLayout'", LinearLayout.class);
    target.user_change_className_LinearLayout = Utils.findRequiredViewAsType(source, R.id.user_change_className_LinearLayout, "field 'user_change_className_LinearLayout'", LinearLayout.class);
    target.dialog_linearLayout = Utils.findRequiredViewAsType(source, R.id.dialog_linearLayout, "field 'dialog_linearLayout'", LinearLayout.class);
    target.change_className_dialog_linearLayout = Utils.findRequiredViewAsType(source, R.id.change_className_dialog_linearLayout, "field 'change_className_dialog_linearLayout'", LinearLayout.class);
    target.user_change_avatar_LinearLayout = Utils.findRequiredViewAsType(source, R.id.user_change_avatar_LinearLayout, "field 'user_change_avatar_LinearLayout'", LinearLayout.class);
    target.user_change_phone_LinearLayout = Utils.findRequiredViewAsType(source, R.id.user_change_phone_LinearLayout, "field 'user_change_phone_LinearLayout'", LinearLayout.class);
    target.user_id_text_view = Utils.findRequiredViewAsType(source, R.id.user_id_text_view, "field 'user_id_text_view'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the views can still be released after
    // this.target is set to null.
    ChangeUserInfoActivity target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the views be collected even while the activity object is still
    // referenced elsewhere.
    target.user_to_change_userName = null;
    target.user_to_change_className = null;
    target.user_to_change_phone = null;
    target.user_to_change_avatar_arrow = null;
    target.user_name_text_view = null;
    target.class_name_text_view = null;
    target.user_avatar_image_view = null;
    target.cancel_btn = null;
    target.ok_button = null;
    target.change_class_cancel_btn = null;
    target.change_class_ok_button = null;
    target.user_phone_text_view = null;
    target.edit_view_new_userName = null;
    target.edit_view_new_className = null;
    target.user_change_userName_LinearLayout = null;
    target.user_change_className_LinearLayout = null;
    target.dialog_linearLayout = null;
    target.change_className_dialog_linearLayout = null;
    target.user_change_avatar_LinearLayout = null;
    target.user_change_phone_LinearLayout = null;
    target.user_id_text_view = null;
  }
}
