/*
 * Connects the fragment's four view fields to views found by id in the inflated layout, and sets
 * them back to null on unbind. The quoted field name passed to findRequiredViewAsType identifies
 * the field when a view is missing or has the wrong type.
 */
package com.weldarix.qianfengapp.fragment.intelligentstudypartner;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;

public class IntelligentStudyPartnerFragment_ViewBinding implements Unbinder {
  private IntelligentStudyPartnerFragment target;

  @UiThread
  public IntelligentStudyPartnerFragment_ViewBinding(IntelligentStudyPartnerFragment target,
      View source) {
    this.target = target;

    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.message_rv = Utils.findRequiredViewAsType(source, R.id.message_rv, "field 'message_rv'", RecyclerView.class);
    target.input_et = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'input_et'", EditText.class);
    target.send_btn = Utils.findRequiredViewAsType(source, R.id.send_btn, "field 'send_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligentStudyPartnerFragment target = this.target;
    // A second unbind call throws, because target is cleared before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the fragment's view fields are null, so they must not be used afterward.
    target.back_iv = null;
    target.message_rv = null;
    target.input_et = null;
    target.send_btn = null;
  }
}
