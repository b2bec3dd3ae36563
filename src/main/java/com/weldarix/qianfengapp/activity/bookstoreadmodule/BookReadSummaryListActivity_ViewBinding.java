/*
 * Binds seven views of BookReadSummaryListActivity by id into its fields: the result list, both
 * buttons, the score text and the three stars. unbind sets them back to null. Each lookup fails if
 * the id is missing from the layout or the view has another type.
 */
package com.weldarix.qianfengapp.activity.bookstoreadmodule;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;

public class BookReadSummaryListActivity_ViewBinding implements Unbinder {
  private BookReadSummaryListActivity target;

  public BookReadSummaryListActivity_ViewBinding(BookReadSummaryListActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public BookReadSummaryListActivity_ViewBinding(BookReadSummaryListActivity target,
      View source) {
    this.target = target;

    target.speech_for_list_recycler_view = Utils.findRequiredViewAsType(source, R.id.speech_for_list_recycler_view, "field 'speech_for_list_recycler_view'", RecyclerView.class);
    target.go_back_home_page_btn = Utils.findRequiredViewAsType(source, R.id.go_back_home_page_btn, "field 'go_back_home_page_btn'", Button.class);
    target.display_btn = Utils.findRequiredViewAsType(source, R.id.display_btn, "field 'display_btn'", Button.class);
    target.text_score_for_cup = Utils.findRequiredViewAsType(source, R.id.text_score_for_cup, "field 'text_score_for_cup'", TextView.class);
    target.star_three = Utils.findRequiredViewAsType(source, R.id.star_three, "field 'star_three'", TextView.class);
    target.star_one = Utils.findRequiredViewAsType(source, R.id.star_one, "field 'star_one'", TextView.class);
    target.star_two = Utils.findRequiredViewAsType(source, R.id.star_two, "field 'star_two'", TextView.class);
  }

  @Override
  public void unbind() {
    BookReadSummaryListActivity target = this.target;
    // Unbinding twice throws IllegalStateException, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field of the activity reads null, so later view access in it would
    // fail.
    target.speech_for_list_recycler_view = null;
    target.go_back_home_page_btn = null;
    target.display_btn = null;
    target.text_score_for_cup = null;
    target.star_three = null;
    target.star_one = null;
    target.star_two = null;
  }
}
