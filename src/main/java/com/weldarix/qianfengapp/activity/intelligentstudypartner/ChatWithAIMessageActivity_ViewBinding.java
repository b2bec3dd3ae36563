/*
 * Binds ChatWithAIMessageActivity's four view fields to their layout ids and clears them again on
 * unbind.
 */
package com.weldarix.qianfengapp.activity.intelligentstudypartner;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;

public class ChatWithAIMessageActivity_ViewBinding implements Unbinder {
  private ChatWithAIMessageActivity target;

  public ChatWithAIMessageActivity_ViewBinding(ChatWithAIMessageActivity target) {
    // Views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChatWithAIMessageActivity_ViewBinding(ChatWithAIMessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name appears in that error.
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.message_rv = Utils.findRequiredViewAsType(source, R.id.message_rv, "field 'message_rv'", RecyclerView.class);
    target.input_et = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'input_et'", EditText.class);
    target.send_btn = Utils.findRequiredViewAsType(source, R.id.send_btn, "field 'send_btn'", Button.class);
  }

  @Override
  public void unbind() {
    ChatWithAIMessageActivity target = this.target;
    // Only the first unbind clears the fields. Any later call throws IllegalStateException because
    // target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.message_rv = null;
    target.input_et = null;
    target.send_btn = null;
  }
}
