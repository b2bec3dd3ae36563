/*
 * Connects RegisterActivity's annotated view fields to the views in its layout and releases them
 * again. The one-argument constructor searches the window's decor view, so it works only after the
 * content view has been set. unbind clears the fields and may be called just once.
 */
package com.weldarix.qianfengapp.activity.loginmodule;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;
import com.zyp.cardview.YcCardView;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the field's type. The quoted field
    // name appears in the error raised when the view is missing or has another type.
    target.text_view_string = Utils.findRequiredViewAsType(source, R.id.text_view_string, "field 'text_view_string'", TextView.class);
    target.thinkAmonment = Utils.findRequiredViewAsType(source, R.id.thinkAmonment, "field 'thinkAmonment'", TextView.class);
    target.card_student = Utils.findRequiredViewAsType(source, R.id.card_student, "field 'card_student'", YcCardView.class);
    target.card_teacher = Utils.findRequiredViewAsType(source, R.id.card_teacher, "field 'card_teacher'", YcCardView.class);
    target.image_view_student = Utils.findRequiredViewAsType(source, R.id.image_view_student, "field 'image_view_student'", ImageView.class);
    target.image_view_teacher = Utils.findRequiredViewAsType(source, R.id.image_view_teacher, "field 'image_view_teacher'", ImageView.class);
    target.login_btn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'login_btn'", Button.class);
    target.student_relative = Utils.findRequiredViewAsType(source, R.id.student_relative, "field 'student_relative'", RelativeLayout.class);
    target.teacher_relative = Utils.findRequiredViewAsType(source, R.id.teacher_relative, "field 'teacher_relative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.text_view_string = null;
    target.thinkAmonment = null;
    target.card_student = null;
    target.card_teacher = null;
    target.image_view_student = null;
    target.image_view_teacher = null;
    target.login_btn = null;
    target.student_relative = null;
    target.teacher_relative = null;
  }
}
