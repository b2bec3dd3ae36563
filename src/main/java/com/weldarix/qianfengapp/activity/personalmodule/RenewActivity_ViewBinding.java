/*
 * Binds the views of a RenewActivity layout into the activity's fields and releases them again. A
 * binding is made once per target, against either the activity's window decor view or an explicit
 * root view. It fills each field by looking up its resource id under that root and casting the
 * view to the field's widget type. unbind then drops the target and nulls every field, and can
 * succeed only once per binding instance.
 */
package com.weldarix.qianfengapp.activity.personalmodule;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.weldarix.qianfengapp.R;

public class RenewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind clears it; a null value means the bindings were already
   * cleared.
   */
  private RenewActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public RenewActivity_ViewBinding(RenewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType raises an exception when the id is absent under source or the view is
   * not of the given class. The quoted field name only serves that error message, so a layout
   * mismatch fails here instead of later as a null field.
   */
  public RenewActivity_ViewBinding(RenewActivity target, View source) {
    this.target = target;

    target.back_to_prev = Utils.findRequiredViewAsType(source, R.id.back_to_prev, "field 'back_to_prev'", ImageView.class);
    target.title_text_view = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'title_text_view'", TextView.class);
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    target.user_vips_info = Utils.findRequiredViewAsType(source, R.id.user_vips_info, "field 'user_vips_info'", RecyclerView.class);
    target.user_vips_wechat_payment_btn = Utils.findRequiredViewAsType(source, R.id.user_vips_wechat_payment_btn, "field 'user_vips_wechat_payment_btn'", Button.class);
    target.user_vips_wechat_payment = Utils.findRequiredViewAsType(source, R.id.user_vips_wechat_payment, "field 'user_vips_wechat_payment'", LinearLayout.class);
    target.user_vips_monthly_payment = Utils.findRequiredViewAsType(source, R.id.user_vips_monthly_payment, "field 'user_vips_monthly_payment'", LinearLayout.class);
    target.vip_month_card_tag = Utils.findRequiredViewAsType(source, R.id.vip_month_card_tag, "field 'vip_month_card_tag'", TextView.class);
    target.check_agreement_checkbox = Utils.findRequiredViewAsType(source, R.id.check_agreement_checkbox, "field 'check_agreement_checkbox'", CheckBox.class);
    target.agreement_tv = Utils.findRequiredViewAsType(source, R.id.agreement_tv, "field 'agreement_tv'", TextView.class);
    target.vip_function_guide_area_rl = Utils.findRequiredViewAsType(source, R.id.vip_function_guide_area_rl, "field 'vip_function_guide_area_rl'", RelativeLayout.class);
    target.vip_function_guide_play_state_iv = Utils.findRequiredViewAsType(source, R.id.vip_function_guide_play_state_iv, "field 'vip_function_guide_play_state_iv'", ImageView.class);
    target.vip_function_guide_lottie_view = Utils.findRequiredViewAsType(source, R.id.vip_function_guide_lottie_view, "field 'vip_function_guide_lottie_view'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    // The target is read and cleared before any field is touched, so a second unbind call hits the
    // null check and throws.
    RenewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to the unbound view tree.
    target.back_to_prev = null;
    target.title_text_view = null;
    target.top_layout = null;
    target.user_vips_info = null;
    target.user_vips_wechat_payment_btn = null;
    target.user_vips_wechat_payment = null;
    target.user_vips_monthly_payment = null;
    target.vip_month_card_tag = null;
    target.check_agreement_checkbox = null;
    target.agreement_tv = null;
    target.vip_function_guide_area_rl = null;
    target.vip_function_guide_play_state_iv = null;
    target.vip_function_guide_lottie_view = null;
  }
}
