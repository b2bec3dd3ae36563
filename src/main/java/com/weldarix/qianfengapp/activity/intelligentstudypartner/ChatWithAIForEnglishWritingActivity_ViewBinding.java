/*
 * Looks up fourteen views of ChatWithAIForEnglishWritingActivity by resource id and stores each in
 * the matching field of that activity, then clears the same fields on unbind. The views are two
 * ImageViews, a RecyclerView, an EditText, two TextViews, six LinearLayouts, a LottieAnimationView
 * and a FrameLayout. Every lookup is required, so a layout that lacks one of these ids, or holds a
 * view of another type under it, makes construction fail with an exception naming the field.
 * unbind works once per instance.
 */
package com.weldarix.qianfengapp.activity.intelligentstudypartner;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.weldarix.qianfengapp.R;

public class ChatWithAIForEnglishWritingActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as released and
   * guards against a second unbind.
   */
  private ChatWithAIForEnglishWritingActivity target;

  public ChatWithAIForEnglishWritingActivity_ViewBinding(
      ChatWithAIForEnglishWritingActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found; the content view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ChatWithAIForEnglishWritingActivity_ViewBinding(
      ChatWithAIForEnglishWritingActivity target, View source) {
    this.target = target;

    // Each assignment writes the activity's field directly, so the field must not be private; the
    // string argument only names the field in the exception message when the view is missing or
    // has another type.
    target.text_stop_send =
        Utils.findRequiredViewAsType(source, R.id.text_stop_send, "field 'text_stop_send'", ImageView.class);
    target.voice_stop_send =
        Utils.findRequiredViewAsType(source, R.id.voice_stop_send, "field 'voice_stop_send'", ImageView.class);
    target.message_rv =
        Utils.findRequiredViewAsType(source, R.id.message_rv, "field 'message_rv'", RecyclerView.class);
    target.input_et =
        Utils.findRequiredViewAsType(source, R.id.input_et, "field 'input_et'", EditText.class);
    target.send_btn =
        Utils.findRequiredViewAsType(source, R.id.send_btn, "field 'send_btn'", TextView.class);
    target.voice_prompt_tv =
        Utils.findRequiredViewAsType(source, R.id.voice_prompt_tv, "field 'voice_prompt_tv'", TextView.class);
    target.image_input_ll =
        Utils.findRequiredViewAsType(source, R.id.image_input_ll, "field 'image_input_ll'", LinearLayout.class);
    target.keyboard_input_ll =
        Utils.findRequiredViewAsType(source, R.id.keyboard_input_ll, "field 'keyboard_input_ll'", LinearLayout.class);
    target.input_voice_ll =
        Utils.findRequiredViewAsType(source, R.id.input_voice_ll, "field 'input_voice_ll'", LinearLayout.class);
    target.input_text_ll =
        Utils.findRequiredViewAsType(source, R.id.input_text_ll, "field 'input_text_ll'", LinearLayout.class);
    target.change_voice_input_ll =
        Utils.findRequiredViewAsType(source, R.id.change_voice_input_ll, "field 'change_voice_input_ll'", LinearLayout.class);
    target.speaking_ll =
        Utils.findRequiredViewAsType(source, R.id.speaking_ll, "field 'speaking_ll'", LinearLayout.class);
    target.speak_audio_lottie_view =
        Utils.findRequiredViewAsType(source, R.id.speak_audio_lottie_view, "field 'speak_audio_lottie_view'", LottieAnimationView.class);
    // Last lookup; if any earlier one throws, the constructor stops there and the later fields
    // stay unset.
    target.writing_board_container =
        Utils.findRequiredViewAsType(source, R.id.writing_board_container, "field 'writing_board_container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing this.target before the null check can pass again makes a
    // second call throw IllegalStateException instead of repeating silently.
    ChatWithAIForEnglishWritingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, so activity code
    // that touches them after unbind sees null.
    target.text_stop_send = null;
    target.voice_stop_send = null;
    target.message_rv = null;
    target.input_et = null;
    target.send_btn = null;
    target.voice_prompt_tv = null;
    target.image_input_ll = null;
    target.keyboard_input_ll = null;
    target.input_voice_ll = null;
    target.input_text_ll = null;
    target.change_voice_input_ll = null;
    target.speaking_ll = null;
    target.speak_audio_lottie_view = null;
    target.writing_board_container = null;
  }
}
