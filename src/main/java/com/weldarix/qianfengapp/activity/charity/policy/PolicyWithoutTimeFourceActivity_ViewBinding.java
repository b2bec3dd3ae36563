/*
 * Binds the charity login button and three text views of PolicyWithoutTimeFourceActivity to its
 * fields by resource id, and unbind() clears those four fields again.
 */
package com.weldarix.qianfengapp.activity.charity.policy;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;

public class PolicyWithoutTimeFourceActivity_ViewBinding implements Unbinder {
  private PolicyWithoutTimeFourceActivity target;

  public PolicyWithoutTimeFourceActivity_ViewBinding(PolicyWithoutTimeFourceActivity target) {
    // With no root view given, lookups start from the activity window's decor view, so every view
    // in the inflated layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PolicyWithoutTimeFourceActivity_ViewBinding(PolicyWithoutTimeFourceActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // requested type, so a layout change that drops one of these ids fails here at bind time.
    target.charity_login_button = Utils.findRequiredViewAsType(source, R.id.charity_login_button, "field 'charity_login_button'", Button.class);
    target.gongyi_company_one = Utils.findRequiredViewAsType(source, R.id.gongyi_company_one, "field 'gongyi_company_one'", TextView.class);
    target.gongyi_company_two = Utils.findRequiredViewAsType(source, R.id.gongyi_company_two, "field 'gongyi_company_two'", TextView.class);
    target.gongyi_date = Utils.findRequiredViewAsType(source, R.id.gongyi_date, "field 'gongyi_date'", TextView.class);
  }

  @Override
  public void unbind() {
    PolicyWithoutTimeFourceActivity target = this.target;
    // Each binding can be cleared once; a second unbind() throws instead of silently nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.charity_login_button = null;
    target.gongyi_company_one = null;
    target.gongyi_company_two = null;
    target.gongyi_date = null;
  }
}
