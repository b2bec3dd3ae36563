/*
 * Connects WordDetailActivity's view fields to views in its layout by id, and disconnects them
 * again in unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument constructor searches any given root.
 */
package com.weldarix.qianfengapp.activity.lexicalplanetmodule;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;

public class WordDetailActivity_ViewBinding implements Unbinder {
  private WordDetailActivity target;

  /**
   * Uses the whole window as the search root, so it can only find the views once the activity's
   * content view has been set.
   */
  public WordDetailActivity_ViewBinding(WordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: findRequiredViewAsType throws IllegalStateException, naming the
   * field, if the id is missing or the view has another type. The field konw is bound to
   * R.id.know.
   */
  public WordDetailActivity_ViewBinding(WordDetailActivity target, View source) {
    this.target = target;

    target.left_arrow = Utils.findRequiredViewAsType(source, R.id.left_arrow, "field 'left_arrow'", TextView.class);
    target.word_recognition = Utils.findRequiredViewAsType(source, R.id.word_recognition, "field 'word_recognition'", RelativeLayout.class);
    target.word_feedback = Utils.findRequiredViewAsType(source, R.id.word_feedback, "field 'word_feedback'", RelativeLayout.class);
    target.word_other = Utils.findRequiredViewAsType(source, R.id.word_other, "field 'word_other'", RelativeLayout.class);
    target.incognizant = Utils.findRequiredViewAsType(source, R.id.incognizant, "field 'incognizant'", Button.class);
    target.konw = Utils.findRequiredViewAsType(source, R.id.know, "field 'konw'", Button.class);
    target.thinkup = Utils.findRequiredViewAsType(source, R.id.thinkup, "field 'thinkup'", Button.class);
    target.unthinkup = Utils.findRequiredViewAsType(source, R.id.unthinkup, "field 'unthinkup'", Button.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", Button.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.fragment_layout = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'fragment_layout'", FrameLayout.class);
    target.learning_start = Utils.findRequiredViewAsType(source, R.id.learning_start, "field 'learning_start'", TextView.class);
    target.learning_end = Utils.findRequiredViewAsType(source, R.id.learning_end, "field 'learning_end'", TextView.class);
  }

  @Override
  public void unbind() {
    WordDetailActivity target = this.target;
    // target is cleared first, so a second unbind call fails at once instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be released after unbind.
    target.left_arrow = null;
    target.word_recognition = null;
    target.word_feedback = null;
    target.word_other = null;
    target.incognizant = null;
    target.konw = null;
    target.thinkup = null;
    target.unthinkup = null;
    target.next = null;
    target.progress_bar = null;
    target.fragment_layout = null;
    target.learning_start = null;
    target.learning_end = null;
  }
}
