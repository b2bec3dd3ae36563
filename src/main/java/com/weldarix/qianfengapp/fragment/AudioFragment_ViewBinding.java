/*
 * Connects the views of an AudioFragment layout to that fragment's fields and later releases them.
 * The constructor looks up each id in the source view and assigns the typed view to the matching
 * field. unbind clears all of those fields and drops the held fragment, so it must follow
 * construction and can run only once.
 */
package com.weldarix.qianfengapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.weldarix.qianfengapp.R;

public class AudioFragment_ViewBinding implements Unbinder {
  private AudioFragment target;

  /**
   * Every lookup uses Utils.findRequiredViewAsType, so all eleven views are treated as required
   * and must have the stated type. The quoted field name is the label that lookup uses when a view
   * is absent or of another type.
   */
  public AudioFragment_ViewBinding(AudioFragment target, View source) {
    this.target = target;

    target.audio_recycler_view =
        Utils.findRequiredViewAsType(source, R.id.audio_recycler_view, "field 'audio_recycler_view'", LRecyclerView.class);
    target.no_message_view = Utils.findRequiredViewAsType(source, R.id.no_message_view, "field 'no_message_view'", TextView.class);
    target.chapter_title = Utils.findRequiredViewAsType(source, R.id.chapter_title, "field 'chapter_title'", TextView.class);
    target.audio_controller_all_container =
        Utils.findRequiredViewAsType(source, R.id.audio_controller_all_container, "field 'audio_controller_all_container'", RelativeLayout.class);
    target.now_time = Utils.findRequiredViewAsType(source, R.id.now_time, "field 'now_time'", TextView.class);
    target.book_read_progress_bar = Utils.findRequiredViewAsType(source, R.id.book_read_progress_bar, "field 'book_read_progress_bar'", ProgressBar.class);
    target.sum_time = Utils.findRequiredViewAsType(source, R.id.sum_time, "field 'sum_time'", TextView.class);
    target.audio_prev = Utils.findRequiredViewAsType(source, R.id.audio_prev, "field 'audio_prev'", ImageView.class);
    target.audio_start = Utils.findRequiredViewAsType(source, R.id.audio_start, "field 'audio_start'", ImageView.class);
    target.audio_next = Utils.findRequiredViewAsType(source, R.id.audio_next, "field 'audio_next'", ImageView.class);
    target.all_audio_start = Utils.findRequiredViewAsType(source, R.id.all_audio_start, "field 'all_audio_start'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local and the member is nulled before the fields are cleared. A
    // second unbind call therefore throws instead of clearing the fields again.
    AudioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the fragment no longer holds the old views through them once
    // its view is gone.
    target.audio_recycler_view = null;
    target.no_message_view = null;
    target.chapter_title = null;
    target.audio_controller_all_container = null;
    target.now_time = null;
    target.book_read_progress_bar = null;
    target.sum_time = null;
    target.audio_prev = null;
    target.audio_start = null;
    target.audio_next = null;
    target.all_audio_start = null;
  }
}
