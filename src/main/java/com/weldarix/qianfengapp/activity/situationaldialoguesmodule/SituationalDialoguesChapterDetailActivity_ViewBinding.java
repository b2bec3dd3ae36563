/*
 * Wires the chapter detail screen's views into the activity: the progress bar and its start and
 * end labels, question and hint views, playback, record and next buttons, help controls, two
 * recycler views, a scroll view, the voice layout with its ripple effect, and the tip container.
 * The two-argument constructor performs all 24 lookups against a given root, and unbind drops each
 * reference so the views can be collected once the activity is gone.
 */
package com.weldarix.qianfengapp.activity.situationaldialoguesmodule;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;
import com.example.base.components.RippleView.RippleView;

public class SituationalDialoguesChapterDetailActivity_ViewBinding implements Unbinder {
  private SituationalDialoguesChapterDetailActivity target;

  public SituationalDialoguesChapterDetailActivity_ViewBinding(
      SituationalDialoguesChapterDetailActivity target) {
    // Uses the decor view as the search root, so any view in the window, not only the content
    // layout, can match an id.
    this(target, target.getWindow().getDecorView());
  }

  public SituationalDialoguesChapterDetailActivity_ViewBinding(
      SituationalDialoguesChapterDetailActivity target, View source) {
    // Stored so unbind can reach the activity later; it is the only state this object keeps.
    this.target = target;

    // Each call throws if its id is missing or the view found is not the listed class, so the
    // layout must contain every one of these views.
    target.left_arrow = Utils.findRequiredViewAsType(source, R.id.left_arrow, "field 'left_arrow'", TextView.class);
    target.situational_dialogues_progress_bar = Utils.findRequiredViewAsType(source, R.id.situational_dialogues_progress_bar, "field 'situational_dialogues_progress_bar'", ProgressBar.class);
    target.learning_start = Utils.findRequiredViewAsType(source, R.id.learning_start, "field 'learning_start'", TextView.class);
    target.learning_end = Utils.findRequiredViewAsType(source, R.id.learning_end, "field 'learning_end'", TextView.class);
    target.question_text = Utils.findRequiredViewAsType(source, R.id.question_text, "field 'question_text'", TextView.class);
    target.icon_text_view_speak_in = Utils.findRequiredViewAsType(source, R.id.icon_text_view_speak_in, "field 'icon_text_view_speak_in'", TextView.class);
    target.icon_text_view_speak_out = Utils.findRequiredViewAsType(source, R.id.icon_text_view_speak_out, "field 'icon_text_view_speak_out'", TextView.class);
    target.hint_text = Utils.findRequiredViewAsType(source, R.id.hint_text, "field 'hint_text'", TextView.class);
    target.hint_image = Utils.findRequiredViewAsType(source, R.id.hint_image, "field 'hint_image'", ImageView.class);
    // The three buttons are requested as ImageButton, so changing them to another widget type in
    // the layout breaks binding.
    target.audio_play_btn = Utils.findRequiredViewAsType(source, R.id.audio_play_btn, "field 'audio_play_btn'", ImageButton.class);
    target.record_btn = Utils.findRequiredViewAsType(source, R.id.record_btn, "field 'record_btn'", ImageButton.class);
    target.next_audio = Utils.findRequiredViewAsType(source, R.id.next_audio, "field 'next_audio'", ImageButton.class);
    target.help_click = Utils.findRequiredViewAsType(source, R.id.help_click, "field 'help_click'", ImageView.class);
    target.icon_bubble_star_recycler_view = Utils.findRequiredViewAsType(source, R.id.icon_bubble_star_recycler_view, "field 'icon_bubble_star_recycler_view'", RecyclerView.class);
    target.according_text = Utils.findRequiredViewAsType(source, R.id.according_text, "field 'according_text'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tip_for_recyclerView = Utils.findRequiredViewAsType(source, R.id.tip_for_recyclerView, "field 'tip_for_recyclerView'", RecyclerView.class);
    target.sample_icon_text_view_speak_in = Utils.findRequiredViewAsType(source, R.id.sample_icon_text_view_speak_in, "field 'sample_icon_text_view_speak_in'", TextView.class);
    target.sample_icon_text_view_speak_out = Utils.findRequiredViewAsType(source, R.id.sample_icon_text_view_speak_out, "field 'sample_icon_text_view_speak_out'", TextView.class);
    target.voice_layout = Utils.findRequiredViewAsType(source, R.id.voice_layout, "field 'voice_layout'", RelativeLayout.class);
    // The ripple field is typed as the custom RippleView, so the view with this id must be that
    // class or a subclass.
    target.ripple = Utils.findRequiredViewAsType(source, R.id.ripple, "field 'ripple'", RippleView.class);
    target.help_image = Utils.findRequiredViewAsType(source, R.id.help_image, "field 'help_image'", ImageView.class);
    target.title_help = Utils.findRequiredViewAsType(source, R.id.title_help, "field 'title_help'", TextView.class);
    target.tip_container = Utils.findRequiredViewAsType(source, R.id.tip_container, "field 'tip_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SituationalDialoguesChapterDetailActivity target = this.target;
    // Throwing here keeps a second unbind from passing silently; the target is nulled before its
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views; any code reading these fields after unbind gets
    // null.
    target.left_arrow = null;
    target.situational_dialogues_progress_bar = null;
    target.learning_start = null;
    target.learning_end = null;
    target.question_text = null;
    target.icon_text_view_speak_in = null;
    target.icon_text_view_speak_out = null;
    target.hint_text = null;
    target.hint_image = null;
    target.audio_play_btn = null;
    target.record_btn = null;
    target.next_audio = null;
    target.help_click = null;
    target.icon_bubble_star_recycler_view = null;
    target.according_text = null;
    target.scrollView = null;
    target.tip_for_recyclerView = null;
    target.sample_icon_text_view_speak_in = null;
    target.sample_icon_text_view_speak_out = null;
    target.voice_layout = null;
    target.ripple = null;
    target.help_image = null;
    target.title_help = null;
    target.tip_container = null;
  }
}
