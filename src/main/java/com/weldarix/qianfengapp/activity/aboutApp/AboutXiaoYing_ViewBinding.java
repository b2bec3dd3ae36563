/*
 * A ButterKnife Unbinder: the constructor assigns twenty view fields of an AboutXiaoYing activity
 * from a source view, and unbind sets them back to null. The one-argument constructor searches the
 * window's decor view, so the content layout must already be set when it is called. The fields are
 * written directly from this class, so in AboutXiaoYing they must be visible to this package, not
 * private.
 */
package com.weldarix.qianfengapp.activity.aboutApp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;
import com.xuexiang.xui.widget.picker.XSeekBar;

/**
 * Binds AboutXiaoYing's fields to views in the layout. Each lookup is required, so a missing id
 * or wrong view type throws here rather than later in onClick.
 */
public class AboutXiaoYing_ViewBinding implements Unbinder {
  /**
   * Set only between binding and unbind; null afterwards marks the bindings as cleared.
   */
  private AboutXiaoYing target;

  public AboutXiaoYing_ViewBinding(AboutXiaoYing target) {
    // The decor view is the root of the whole window, so every id is searched across all of the
    // window's views.
    this(target, target.getWindow().getDecorView());
  }

  public AboutXiaoYing_ViewBinding(AboutXiaoYing target, View source) {
    this.target = target;

    // Every field assigned here has a matching null reset in unbind. When adding or removing a
    // view, change both places so that the two lists stay the same.
    target.back_to_prev = Utils.findRequiredViewAsType(source, R.id.back_to_prev, "field 'back_to_prev'", TextView.class);
    target.check_new_version_area = Utils.findRequiredViewAsType(source, R.id.check_new_version_area, "field 'check_new_version_area'", LinearLayout.class);
    target.check_new_version_text_view_right_arrow = Utils.findRequiredViewAsType(source, R.id.check_new_version_text_view_right_arrow, "field 'check_new_version_text_view_right_arrow'", TextView.class);
    target.welcome_page_area = Utils.findRequiredViewAsType(source, R.id.welcome_page_area, "field 'welcome_page_area'", LinearLayout.class);
    target.welcome_page_text_view_right_arrow = Utils.findRequiredViewAsType(source, R.id.welcome_page_text_view_right_arrow, "field 'welcome_page_text_view_right_arrow'", TextView.class);
    target.delete_amr_cache = Utils.findRequiredViewAsType(source, R.id.delete_amr_cache, "field 'delete_amr_cache'", LinearLayout.class);
    target.delete_amr_cache_text_view_right_arrow = Utils.findRequiredViewAsType(source, R.id.delete_amr_cache_text_view_right_arrow, "field 'delete_amr_cache_text_view_right_arrow'", TextView.class);
    target.open_auto_area = Utils.findRequiredViewAsType(source, R.id.open_auto_area, "field 'open_auto_area'", LinearLayout.class);
    target.open_auto_text_view_right_arrow = Utils.findRequiredViewAsType(source, R.id.open_auto_text_view_right_arrow, "field 'open_auto_text_view_right_arrow'", TextView.class);
    target.eyeshield = Utils.findRequiredViewAsType(source, R.id.eyeshield, "field 'eyeshield'", LinearLayout.class);
    target.eyeshield_text_view_right_arrow = Utils.findRequiredViewAsType(source, R.id.eyeshield_text_view_right_arrow, "field 'eyeshield_text_view_right_arrow'", TextView.class);
    target.show_privacy = Utils.findRequiredViewAsType(source, R.id.show_privacy, "field 'show_privacy'", LinearLayout.class);
    target.show_privacy_text_view_right_arrow = Utils.findRequiredViewAsType(source, R.id.show_privacy_text_view_right_arrow, "field 'show_privacy_text_view_right_arrow'", TextView.class);
    target.has_new_version_app = Utils.findRequiredViewAsType(source, R.id.has_new_version_app, "field 'has_new_version_app'", ImageView.class);
    target.version_tv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'version_tv'", TextView.class);
    target.show_user_protocol = Utils.findRequiredViewAsType(source, R.id.show_user_protocol, "field 'show_user_protocol'", LinearLayout.class);
    target.show_user_protocol_text_view_right_arrow = Utils.findRequiredViewAsType(source, R.id.show_user_protocol_text_view_right_arrow, "field 'show_user_protocol_text_view_right_arrow'", TextView.class);
    target.live_stream_demo = Utils.findRequiredViewAsType(source, R.id.live_stream_demo, "field 'live_stream_demo'", LinearLayout.class);
    // The layout must declare this id as an XSeekBar from the XUI library, or the type check fails
    // at bind time.
    target.xsb = Utils.findRequiredViewAsType(source, R.id.xsb, "field 'xsb'", XSeekBar.class);
    target.app_keep_on_record = Utils.findRequiredViewAsType(source, R.id.app_keep_on_record, "field 'app_keep_on_record'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled first, so a second unbind finds null and throws
    // instead of running the clearing again.
    AboutXiaoYing target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views; this list must mirror the
    // constructor's so that none is left behind.
    target.back_to_prev = null;
    target.check_new_version_area = null;
    target.check_new_version_text_view_right_arrow = null;
    target.welcome_page_area = null;
    target.welcome_page_text_view_right_arrow = null;
    target.delete_amr_cache = null;
    target.delete_amr_cache_text_view_right_arrow = null;
    target.open_auto_area = null;
    target.open_auto_text_view_right_arrow = null;
    target.eyeshield = null;
    target.eyeshield_text_view_right_arrow = null;
    target.show_privacy = null;
    target.show_privacy_text_view_right_arrow = null;
    target.has_new_version_app = null;
    target.version_tv = null;
    target.show_user_protocol = null;
    target.show_user_protocol_text_view_right_arrow = null;
    target.live_stream_demo = null;
    target.xsb = null;
    target.app_keep_on_record = null;
  }
}
