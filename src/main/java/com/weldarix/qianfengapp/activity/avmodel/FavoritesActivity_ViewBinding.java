/*
 * Binds the search box and favorites list of FavoritesActivity by id, searching the window's decor
 * view unless another source view is given. A view that is missing or has the wrong type makes
 * binding fail. unbind nulls both fields and the stored target.
 */
package com.weldarix.qianfengapp.activity.avmodel;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;

public class FavoritesActivity_ViewBinding implements Unbinder {
  private FavoritesActivity target;

  public FavoritesActivity_ViewBinding(FavoritesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FavoritesActivity_ViewBinding(FavoritesActivity target, View source) {
    this.target = target;

    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'searchEditText'", EditText.class);
    target.favoritesRecyclerView = Utils.findRequiredViewAsType(source, R.id.favorites_recycler_view, "field 'favoritesRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FavoritesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind fails at the null check above.
    this.target = null;

    target.searchEditText = null;
    target.favoritesRecyclerView = null;
  }
}
