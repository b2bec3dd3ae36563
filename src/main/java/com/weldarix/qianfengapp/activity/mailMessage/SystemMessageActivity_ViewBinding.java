/*
 * Assigns the activity's three view fields from its layout by id, and each lookup must find a view
 * of the expected type. The one-argument constructor searches the window's decor view. unbind
 * clears the fields, and a second unbind throws IllegalStateException.
 */
package com.weldarix.qianfengapp.activity.mailMessage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.weldarix.qianfengapp.R;

public class SystemMessageActivity_ViewBinding implements Unbinder {
  private SystemMessageActivity target;

  @UiThread
  public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageActivity_ViewBinding(SystemMessageActivity target, View source) {
    this.target = target;

    target.message_list_can_refresh = Utils.findRequiredViewAsType(source, R.id.message_list_can_refresh, "field 'message_list_can_refresh'", LRecyclerView.class);
    target.message_home_back = Utils.findRequiredViewAsType(source, R.id.message_home_back, "field 'message_home_back'", TextView.class);
    target.no_message_view = Utils.findRequiredViewAsType(source, R.id.no_message_view, "field 'no_message_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageActivity target = this.target;
    // Clearing the target first makes any later unbind fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message_list_can_refresh = null;
    target.message_home_back = null;
    target.no_message_view = null;
  }
}
