/*
 * Finds the seek bar, label and two buttons that EyesConfigActivity declares with @BindView, casts
 * them to their field types and assigns them. unbind nulls those four fields and the stored
 * target.
 */
package com.weldarix.qianfengapp.activity.eyes;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;
import com.xuexiang.xui.widget.picker.XSeekBar;

public class EyesConfigActivity_ViewBinding implements Unbinder {
  private EyesConfigActivity target;

  public EyesConfigActivity_ViewBinding(EyesConfigActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public EyesConfigActivity_ViewBinding(EyesConfigActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks this id or the view is not an XSeekBar. The
    // same check applies to the three views after it.
    target.xsb = Utils.findRequiredViewAsType(source, R.id.xsb, "field 'xsb'", XSeekBar.class);
    target.text_fot_config = Utils.findRequiredViewAsType(source, R.id.text_fot_config, "field 'text_fot_config'", TextView.class);
    target.open_system_yellow_protect = Utils.findRequiredViewAsType(source, R.id.open_system_yellow_protect, "field 'open_system_yellow_protect'", Button.class);
    target.close_system_yellow_protect = Utils.findRequiredViewAsType(source, R.id.close_system_yellow_protect, "field 'close_system_yellow_protect'", Button.class);
  }

  @Override
  public void unbind() {
    EyesConfigActivity target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xsb = null;
    target.text_fot_config = null;
    target.open_system_yellow_protect = null;
    target.close_system_yellow_protect = null;
  }
}
