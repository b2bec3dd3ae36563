/*
 * Binds WelcomeWithoutLogin's view pager and back control to their layout ids, searching the
 * window's decor view when no root is given. unbind clears both fields and throws if it is called
 * a second time.
 */
package com.weldarix.qianfengapp.activity.loginmodule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;

public class WelcomeWithoutLogin_ViewBinding implements Unbinder {
  private WelcomeWithoutLogin target;

  @UiThread
  public WelcomeWithoutLogin_ViewBinding(WelcomeWithoutLogin target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeWithoutLogin_ViewBinding(WelcomeWithoutLogin target, View source) {
    this.target = target;

    // A missing or mistyped view fails at once, with the quoted field name in the message.
    target.welcomeViewPager = Utils.findRequiredViewAsType(source, R.id.welcome_view_pager, "field 'welcomeViewPager'", ViewPager.class);
    target.back_to_prev = Utils.findRequiredViewAsType(source, R.id.back_to_prev, "field 'back_to_prev'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeWithoutLogin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeViewPager = null;
    target.back_to_prev = null;
  }
}
