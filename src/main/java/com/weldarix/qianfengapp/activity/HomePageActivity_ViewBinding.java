/*
 * Finds the home screen's tab areas, labels, icons, view pager, tip dot, bottom bars and guide
 * animation views by id and stores them in the activity's fields. The two-argument constructor
 * does the work, and the one-argument form supplies the window's decor view as the root. unbind
 * sets each of those fields back to null and drops the activity reference; it can run only once,
 * and a second call throws.
 */
package com.weldarix.qianfengapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.weldarix.qianfengapp.R;

public class HomePageActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard in unbind relies on this.
   */
  private HomePageActivity target;

  @UiThread
  public HomePageActivity_ViewBinding(HomePageActivity target) {
    // Delegates with the decor view as root, so the layout must already be attached to the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePageActivity_ViewBinding(HomePageActivity target, View source) {
    // Stored first so that unbind can later reach the same activity.
    this.target = target;

    // Seven RelativeLayout tab areas come first. findRequiredViewAsType throws if an id is missing
    // or the view has another type, and names the field in its message.
    target.my_course_area_rl = Utils.findRequiredViewAsType(source, R.id.my_course_area_rl, "field 'my_course_area_rl'", RelativeLayout.class);
    target.interactive_area_rl = Utils.findRequiredViewAsType(source, R.id.interactive_area_rl, "field 'interactive_area_rl'", RelativeLayout.class);
    target.message_center_area_rl = Utils.findRequiredViewAsType(source, R.id.message_center_area_rl, "field 'message_center_area_rl'", RelativeLayout.class);
    target.writing_world_area_rl = Utils.findRequiredViewAsType(source, R.id.writing_world_area_rl, "field 'writing_world_area_rl'", RelativeLayout.class);
    target.intelligent_study_partner_area_rl = Utils.findRequiredViewAsType(source, R.id.intelligent_study_partner_area_rl, "field 'intelligent_study_partner_area_rl'", RelativeLayout.class);
    target.xiao_ying_mall_area_rl = Utils.findRequiredViewAsType(source, R.id.xiao_ying_mall_area_rl, "field 'xiao_ying_mall_area_rl'", RelativeLayout.class);
    target.student_personal_center_area_rl = Utils.findRequiredViewAsType(source, R.id.student_personal_center_area_rl, "field 'student_personal_center_area_rl'", RelativeLayout.class);
    // One TextView label for each tab area.
    target.my_course_text_view = Utils.findRequiredViewAsType(source, R.id.my_course_text_view, "field 'my_course_text_view'", TextView.class);
    target.interactive_text_view = Utils.findRequiredViewAsType(source, R.id.interactive_text_view, "field 'interactive_text_view'", TextView.class);
    target.message_text_view = Utils.findRequiredViewAsType(source, R.id.message_text_view, "field 'message_text_view'", TextView.class);
    target.writing_world_tv = Utils.findRequiredViewAsType(source, R.id.writing_world_tv, "field 'writing_world_tv'", TextView.class);
    target.xiao_ying_mall_tv = Utils.findRequiredViewAsType(source, R.id.xiao_ying_mall_tv, "field 'xiao_ying_mall_tv'", TextView.class);
    target.student_personal_text_view = Utils.findRequiredViewAsType(source, R.id.student_personal_text_view, "field 'student_personal_text_view'", TextView.class);
    target.intelligent_study_partner_text_view = Utils.findRequiredViewAsType(source, R.id.intelligent_study_partner_text_view, "field 'intelligent_study_partner_text_view'", TextView.class);
    // One ImageView icon for each tab, in the same order as the labels.
    target.my_course_image_view = Utils.findRequiredViewAsType(source, R.id.my_course_image_view, "field 'my_course_image_view'", ImageView.class);
    target.interactive_image_view = Utils.findRequiredViewAsType(source, R.id.interactive_image_view, "field 'interactive_image_view'", ImageView.class);
    target.message_center_image_view = Utils.findRequiredViewAsType(source, R.id.message_center_image_view, "field 'message_center_image_view'", ImageView.class);
    target.writing_world_iv = Utils.findRequiredViewAsType(source, R.id.writing_world_iv, "field 'writing_world_iv'", ImageView.class);
    target.xiao_ying_mall_iv = Utils.findRequiredViewAsType(source, R.id.xiao_ying_mall_iv, "field 'xiao_ying_mall_iv'", ImageView.class);
    target.student_personal_center_image_view = Utils.findRequiredViewAsType(source, R.id.student_personal_center_image_view, "field 'student_personal_center_image_view'", ImageView.class);
    target.intelligent_study_partner_image_view = Utils.findRequiredViewAsType(source, R.id.intelligent_study_partner_image_view, "field 'intelligent_study_partner_image_view'", ImageView.class);
    // Must be a ViewPager2; a plain ViewPager at this id would fail the type check.
    target.home_view_page = Utils.findRequiredViewAsType(source, R.id.home_view_page, "field 'home_view_page'", ViewPager2.class);
    // The field name differs from the view id red_new_message_iv; renaming either one means
    // updating this pair together.
    target.message_tip_red_point = Utils.findRequiredViewAsType(source, R.id.red_new_message_iv, "field 'message_tip_red_point'", ImageView.class);
    // Two LinearLayout containers follow, then the guide area, its Lottie view and a play-state
    // icon.
    target.bottom_tab_ll = Utils.findRequiredViewAsType(source, R.id.bottom_tab_ll, "field 'bottom_tab_ll'", LinearLayout.class);
    target.bottom_ll = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottom_ll'", LinearLayout.class);
    target.function_guide_area_rl = Utils.findRequiredViewAsType(source, R.id.function_guide_area_rl, "field 'function_guide_area_rl'", RelativeLayout.class);
    // Requires a LottieAnimationView, or a subclass of it, at this id.
    target.function_guide_lottie_view = Utils.findRequiredViewAsType(source, R.id.function_guide_lottie_view, "field 'function_guide_lottie_view'", LottieAnimationView.class);
    target.function_guide_play_state_iv = Utils.findRequiredViewAsType(source, R.id.function_guide_play_state_iv, "field 'function_guide_play_state_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageActivity target = this.target;
    // Reading target into a local first lets the fields be cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on the binding holds nothing, so a repeat call hits the guard above.
    this.target = null;

    // Each field set in the constructor is cleared here so the activity stops holding the views; a
    // field added above needs a matching line here.
    target.my_course_area_rl = null;
    target.interactive_area_rl = null;
    target.message_center_area_rl = null;
    target.writing_world_area_rl = null;
    target.intelligent_study_partner_area_rl = null;
    target.xiao_ying_mall_area_rl = null;
    target.student_personal_center_area_rl = null;
    target.my_course_text_view = null;
    target.interactive_text_view = null;
    target.message_text_view = null;
    target.writing_world_tv = null;
    target.xiao_ying_mall_tv = null;
    target.student_personal_text_view = null;
    target.intelligent_study_partner_text_view = null;
    target.my_course_image_view = null;
    target.interactive_image_view = null;
    target.message_center_image_view = null;
    target.writing_world_iv = null;
    target.xiao_ying_mall_iv = null;
    target.student_personal_center_image_view = null;
    target.intelligent_study_partner_image_view = null;
    // Only the activity's reference is dropped; the view itself is not changed.
    target.home_view_page = null;
    target.message_tip_red_point = null;
    target.bottom_tab_ll = null;
    target.bottom_ll = null;
    target.function_guide_area_rl = null;
    target.function_guide_lottie_view = null;
    // This is the last of the 28 fields bound in the constructor.
    target.function_guide_play_state_iv = null;
  }
}
