/*
 * Finds the title text and recycler view that NianjiActivity declares with @BindView and assigns
 * them to its fields. unbind clears both fields and the stored target.
 */
package com.weldarix.qianfengapp.activity.choosebookmodule;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;

public class NianjiActivity_ViewBinding implements Unbinder {
  private NianjiActivity target;

  public NianjiActivity_ViewBinding(NianjiActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public NianjiActivity_ViewBinding(NianjiActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout has no view with this id or the view has another
    // type.
    target.text_book_title_choose = Utils.findRequiredViewAsType(source, R.id.text_book_title_choose, "field 'text_book_title_choose'", TextView.class);
    target.parent_recycler_list_view = Utils.findRequiredViewAsType(source, R.id.parent_recycler_list_view, "field 'parent_recycler_list_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NianjiActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_book_title_choose = null;
    target.parent_recycler_list_view = null;
  }
}
