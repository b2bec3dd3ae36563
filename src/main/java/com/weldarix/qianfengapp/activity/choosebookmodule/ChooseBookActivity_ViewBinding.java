/*
 * Binds ChooseBookActivity's title text view, book grid and choose button to its fields by
 * resource id, failing at bind time if any is missing or of another type. unbind() nulls the three
 * fields and may run only once.
 */
package com.weldarix.qianfengapp.activity.choosebookmodule;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;

public class ChooseBookActivity_ViewBinding implements Unbinder {
  private ChooseBookActivity target;

  public ChooseBookActivity_ViewBinding(ChooseBookActivity target) {
    // No root view is given, so the lookups search from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseBookActivity_ViewBinding(ChooseBookActivity target, View source) {
    this.target = target;

    target.text_book_title_choose = Utils.findRequiredViewAsType(source, R.id.text_book_title_choose, "field 'text_book_title_choose'", TextView.class);
    target.parent_recycler_list_view = Utils.findRequiredViewAsType(source, R.id.parent_recycler_list_view, "field 'parent_recycler_list_view'", RecyclerView.class);
    target.choose_book_button = Utils.findRequiredViewAsType(source, R.id.choose_book_button, "field 'choose_book_button'", Button.class);
  }

  @Override
  public void unbind() {
    ChooseBookActivity target = this.target;
    // Clearing twice throws, which exposes an unbind() that runs after the bindings are already
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_book_title_choose = null;
    target.parent_recycler_list_view = null;
    target.choose_book_button = null;
  }
}
