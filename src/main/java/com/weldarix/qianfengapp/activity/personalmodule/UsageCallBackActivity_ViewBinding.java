/*
 * Binds the five feedback-screen views into UsageCallBackActivity's fields and clears them again.
 * Each lookup throws if its ID is missing or has the wrong type, and a second unbind throws.
 */
package com.weldarix.qianfengapp.activity.personalmodule;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;

public class UsageCallBackActivity_ViewBinding implements Unbinder {
  private UsageCallBackActivity target;

  public UsageCallBackActivity_ViewBinding(UsageCallBackActivity target) {
    // Searches the whole window's decor view, so the content layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public UsageCallBackActivity_ViewBinding(UsageCallBackActivity target, View source) {
    this.target = target;

    target.send_feed_back = Utils.findRequiredViewAsType(source, R.id.send_feed_back, "field 'send_feed_back'", Button.class);
    // The layout must hold an AppCompatSpinner under this ID; any other view type fails the type
    // check.
    target.type_choose_spiner = Utils.findRequiredViewAsType(source, R.id.type_choose_spiner, "field 'type_choose_spiner'", AppCompatSpinner.class);
    target.feed_back_content = Utils.findRequiredViewAsType(source, R.id.feed_back_content, "field 'feed_back_content'", EditText.class);
    target.contactContent = Utils.findRequiredViewAsType(source, R.id.contactContent, "field 'contactContent'", EditText.class);
    target.drop_down_textciew = Utils.findRequiredViewAsType(source, R.id.drop_down_textciew, "field 'drop_down_textciew'", TextView.class);
  }

  @Override
  public void unbind() {
    UsageCallBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.send_feed_back = null;
    target.type_choose_spiner = null;
    target.feed_back_content = null;
    target.contactContent = null;
    target.drop_down_textciew = null;
  }
}
