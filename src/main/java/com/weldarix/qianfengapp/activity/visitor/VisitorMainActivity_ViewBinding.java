/*
 * Binds the nine view fields of VisitorMainActivity to views found by id, and sets them back to
 * null on unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which throws an exception
 * naming the field if the view is missing or has another type. The layout must therefore contain
 * every id with the declared class.
 */
package com.weldarix.qianfengapp.activity.visitor;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;

public class VisitorMainActivity_ViewBinding implements Unbinder {
  private VisitorMainActivity target;

  public VisitorMainActivity_ViewBinding(VisitorMainActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public VisitorMainActivity_ViewBinding(VisitorMainActivity target, View source) {
    this.target = target;

    target.message_icon_text_view = Utils.findRequiredViewAsType(source, R.id.message_icon_text_view, "field 'message_icon_text_view'", TextView.class);
    target.my_course_icon_text_view = Utils.findRequiredViewAsType(source, R.id.my_course_icon_text_view, "field 'my_course_icon_text_view'", TextView.class);
    target.all_course_icon_text_view = Utils.findRequiredViewAsType(source, R.id.all_course_icon_text_view, "field 'all_course_icon_text_view'", TextView.class);
    target.personal_center_icon_text_view = Utils.findRequiredViewAsType(source, R.id.personal_center_icon_text_view, "field 'personal_center_icon_text_view'", TextView.class);
    target.my_course_area = Utils.findRequiredViewAsType(source, R.id.my_course_area, "field 'my_course_area'", RelativeLayout.class);
    target.all_course_area = Utils.findRequiredViewAsType(source, R.id.all_course_area, "field 'all_course_area'", RelativeLayout.class);
    target.personal_center_area = Utils.findRequiredViewAsType(source, R.id.personal_center_area, "field 'personal_center_area'", RelativeLayout.class);
    target.message_area = Utils.findRequiredViewAsType(source, R.id.message_area, "field 'message_area'", RelativeLayout.class);
    target.home_view_page = Utils.findRequiredViewAsType(source, R.id.home_view_page, "field 'home_view_page'", ViewPager.class);
  }

  @Override
  public void unbind() {
    VisitorMainActivity target = this.target;
    // A second unbind throws, because the first call sets target to null. Clearing the fields
    // drops the activity's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message_icon_text_view = null;
    target.my_course_icon_text_view = null;
    target.all_course_icon_text_view = null;
    target.personal_center_icon_text_view = null;
    target.my_course_area = null;
    target.all_course_area = null;
    target.personal_center_area = null;
    target.message_area = null;
    target.home_view_page = null;
  }
}
