/*
 * Binds each view field of BookReadChapterDetailActivity to its view in the layout, and clears
 * those fields again. The one-argument constructor uses the activity window's decor view as the
 * root. The two-argument constructor looks up each id under the given root and assigns it to the
 * matching field as the requested class. unbind works once: it drops the target reference and
 * nulls every field the constructor set, and a second call throws.
 */
package com.weldarix.qianfengapp.activity.bookstoreadmodule;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;
import com.example.base.components.RippleView.RippleView;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.zyp.cardview.YcCardView;

public class BookReadChapterDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value means the bindings were already cleared.
   */
  private BookReadChapterDetailActivity target;

  public BookReadChapterDetailActivity_ViewBinding(BookReadChapterDetailActivity target) {
    // Searching the decor view means the activity's content view must already be set. Otherwise
    // the required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public BookReadChapterDetailActivity_ViewBinding(BookReadChapterDetailActivity target,
      View source) {
    // The target is stored before any lookup, so unbind can later reach it even though no views
    // are held here.
    this.target = target;

    // Each lookup passes a field description, so a missing id or a view of the wrong class fails
    // with an error that names the field. The first failure ends the constructor, and fields
    // assigned before it stay set.
    target.left_arrow = Utils.findRequiredViewAsType(source, R.id.left_arrow, "field 'left_arrow'", TextView.class);
    target.book_read_progress_bar = Utils.findRequiredViewAsType(source, R.id.book_read_progress_bar, "field 'book_read_progress_bar'", ProgressBar.class);
    target.learning_start = Utils.findRequiredViewAsType(source, R.id.learning_start, "field 'learning_start'", TextView.class);
    target.learning_end = Utils.findRequiredViewAsType(source, R.id.learning_end, "field 'learning_end'", TextView.class);
    target.audio_play_btn = Utils.findRequiredViewAsType(source, R.id.audio_play_btn, "field 'audio_play_btn'", ImageButton.class);
    target.record_btn = Utils.findRequiredViewAsType(source, R.id.record_btn, "field 'record_btn'", ImageButton.class);
    target.next_audio = Utils.findRequiredViewAsType(source, R.id.next_audio, "field 'next_audio'", ImageButton.class);
    target.book_read_image_view = Utils.findRequiredViewAsType(source, R.id.book_read_image_view, "field 'book_read_image_view'", ImageView.class);
    target.image_right_radius = Utils.findRequiredViewAsType(source, R.id.image_right_radius, "field 'image_right_radius'", ImageView.class);
    // Several layouts and text views are bound as plain RelativeLayout, TextView or ImageView. If
    // the layout declares a class that does not match, the type check fails at this step.
    target.face_layout = Utils.findRequiredViewAsType(source, R.id.face_layout, "field 'face_layout'", RelativeLayout.class);
    target.smile_face = Utils.findRequiredViewAsType(source, R.id.smile_face, "field 'smile_face'", TextView.class);
    target.normal_face = Utils.findRequiredViewAsType(source, R.id.normal_face, "field 'normal_face'", TextView.class);
    target.cry_face = Utils.findRequiredViewAsType(source, R.id.cry_face, "field 'cry_face'", TextView.class);
    target.icon_bubble_face_layout = Utils.findRequiredViewAsType(source, R.id.icon_bubble_face_layout, "field 'icon_bubble_face_layout'", RelativeLayout.class);
    target.voice_bubble_layout = Utils.findRequiredViewAsType(source, R.id.voice_bubble_layout, "field 'voice_bubble_layout'", RelativeLayout.class);
    target.user_icon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'user_icon'", ImageView.class);
    target.voice_bubble = Utils.findRequiredViewAsType(source, R.id.voice_bubble, "field 'voice_bubble'", ImageView.class);
    target.bubble_icon_text_view_speak_out = Utils.findRequiredViewAsType(source, R.id.bubble_icon_text_view_speak_out, "field 'bubble_icon_text_view_speak_out'", ImageView.class);
    target.bubble_icon_text_view_speak_in = Utils.findRequiredViewAsType(source, R.id.bubble_icon_text_view_speak_in, "field 'bubble_icon_text_view_speak_in'", ImageView.class);
    target.record_text_info = Utils.findRequiredViewAsType(source, R.id.record_text_info, "field 'record_text_info'", TextView.class);
    // The three blackboard cards must be declared as YcCardView in the layout for these ids to
    // pass the type check.
    target.blackboard_good_job = Utils.findRequiredViewAsType(source, R.id.blackboard_good_job, "field 'blackboard_good_job'", YcCardView.class);
    target.blackboard_close_to_success = Utils.findRequiredViewAsType(source, R.id.blackboard_close_to_success, "field 'blackboard_close_to_success'", YcCardView.class);
    target.blackboard_fight_next_time = Utils.findRequiredViewAsType(source, R.id.blackboard_fight_next_time, "field 'blackboard_fight_next_time'", YcCardView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.click_toast_layout = Utils.findRequiredViewAsType(source, R.id.click_toast_layout, "field 'click_toast_layout'", RelativeLayout.class);
    // Two separate RecyclerViews are bound here. Each one is a distinct field, and neither gets an
    // adapter in this class.
    target.voice_recycler_view = Utils.findRequiredViewAsType(source, R.id.voice_recycler_view, "field 'voice_recycler_view'", RecyclerView.class);
    target.fight_next_time_voice_recycler_view = Utils.findRequiredViewAsType(source, R.id.fight_next_time_voice_recycler_view, "field 'fight_next_time_voice_recycler_view'", RecyclerView.class);
    target.score_normal_num = Utils.findRequiredViewAsType(source, R.id.score_normal_num, "field 'score_normal_num'", TextView.class);
    target.score_cry_num = Utils.findRequiredViewAsType(source, R.id.score_cry_num, "field 'score_cry_num'", TextView.class);
    target.score_smile_num = Utils.findRequiredViewAsType(source, R.id.score_smile_num, "field 'score_smile_num'", TextView.class);
    target.book_read_text_view = Utils.findRequiredViewAsType(source, R.id.book_read_text_view, "field 'book_read_text_view'", TextView.class);
    // The field name and the id differ here: qmuiFloatLayout is read from
    // R.id.qmuidemo_floatlayout. Renaming one of them needs a matching change to this line.
    target.qmuiFloatLayout = Utils.findRequiredViewAsType(source, R.id.qmuidemo_floatlayout, "field 'qmuiFloatLayout'", QMUIFloatLayout.class);
    // Last binding. Every field assigned in this constructor has a matching null assignment in
    // unbind, in the same order.
    target.ripple = Utils.findRequiredViewAsType(source, R.id.ripple, "field 'ripple'", RippleView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still has
    // an object to write to.
    BookReadChapterDetailActivity target = this.target;
    // Calling unbind a second time reaches this check with a null target and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any later call fails at the check above, even if nulling
    // the fields is interrupted.
    this.target = null;

    // Nulling each view field lets the views be released while the activity object itself is still
    // referenced elsewhere.
    target.left_arrow = null;
    target.book_read_progress_bar = null;
    target.learning_start = null;
    target.learning_end = null;
    target.audio_play_btn = null;
    target.record_btn = null;
    target.next_audio = null;
    target.book_read_image_view = null;
    target.image_right_radius = null;
    target.face_layout = null;
    target.smile_face = null;
    target.normal_face = null;
    target.cry_face = null;
    target.icon_bubble_face_layout = null;
    target.voice_bubble_layout = null;
    target.user_icon = null;
    target.voice_bubble = null;
    target.bubble_icon_text_view_speak_out = null;
    target.bubble_icon_text_view_speak_in = null;
    target.record_text_info = null;
    target.blackboard_good_job = null;
    target.blackboard_close_to_success = null;
    target.blackboard_fight_next_time = null;
    target.scrollView = null;
    target.click_toast_layout = null;
    target.voice_recycler_view = null;
    target.fight_next_time_voice_recycler_view = null;
    target.score_normal_num = null;
    target.score_cry_num = null;
    target.score_smile_num = null;
    target.book_read_text_view = null;
    target.qmuiFloatLayout = null;
    // A field added to the constructor needs its own null assignment in this list, or unbind
    // leaves that view referenced.
    target.ripple = null;
  }
}
