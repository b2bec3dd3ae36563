/*
 * Binds SettingActivity's twelve view fields and releases them again. The one-argument constructor
 * searches the activity window's decor view, and the two-argument one searches any given root.
 * Each lookup goes through Utils.findRequiredViewAsType, which throws with the field name in the
 * message if the ID is absent or the view has another type. unbind nulls every field, and a second
 * call throws.
 */
package com.weldarix.qianfengapp.activity.personalmodule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written; unbind sets it to null, and that null is what marks the
   * binding as already cleared.
   */
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searching the decor view reaches every view in the window, so the content layout must
    // already be inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.clear_cache_LinearLayout = Utils.findRequiredViewAsType(source, R.id.clear_cache_LinearLayout, "field 'clear_cache_LinearLayout'", LinearLayout.class);
    target.open_system_setting_LinearLayout = Utils.findRequiredViewAsType(source, R.id.open_system_setting_LinearLayout, "field 'open_system_setting_LinearLayout'", LinearLayout.class);
    target.about_xiaoying_LinearLayout = Utils.findRequiredViewAsType(source, R.id.about_xiaoying_LinearLayout, "field 'about_xiaoying_LinearLayout'", LinearLayout.class);
    target.user_info_list_LinearLayout = Utils.findRequiredViewAsType(source, R.id.user_info_list_LinearLayout, "field 'user_info_list_LinearLayout'", LinearLayout.class);
    target.share_info_list_LinearLayout = Utils.findRequiredViewAsType(source, R.id.share_info_list_LinearLayout, "field 'share_info_list_LinearLayout'", LinearLayout.class);
    target.setting_arrow = Utils.findRequiredViewAsType(source, R.id.setting_arrow, "field 'setting_arrow'", TextView.class);
    target.clear_cache_arrow = Utils.findRequiredViewAsType(source, R.id.clear_cache_arrow, "field 'clear_cache_arrow'", TextView.class);
    target.setting_logout = Utils.findRequiredViewAsType(source, R.id.setting_logout, "field 'setting_logout'", TextView.class);
    target.about_xiaoying_arrow = Utils.findRequiredViewAsType(source, R.id.about_xiaoying_arrow, "field 'about_xiaoying_arrow'", TextView.class);
    target.user_info_list_arrow = Utils.findRequiredViewAsType(source, R.id.user_info_list_arrow, "field 'user_info_list_arrow'", TextView.class);
    target.share_info_list_arrow = Utils.findRequiredViewAsType(source, R.id.share_info_list_arrow, "field 'share_info_list_arrow'", TextView.class);
    target.setting_account_cancel = Utils.findRequiredViewAsType(source, R.id.setting_account_cancel, "field 'setting_account_cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Because target was nulled by the first call, any repeated unbind fails here before touching
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected while the activity object lives on;
    // any later access to these fields sees null.
    target.clear_cache_LinearLayout = null;
    target.open_system_setting_LinearLayout = null;
    target.about_xiaoying_LinearLayout = null;
    target.user_info_list_LinearLayout = null;
    target.share_info_list_LinearLayout = null;
    target.setting_arrow = null;
    target.clear_cache_arrow = null;
    target.setting_logout = null;
    target.about_xiaoying_arrow = null;
    target.user_info_list_arrow = null;
    target.share_info_list_arrow = null;
    target.setting_account_cancel = null;
  }
}
