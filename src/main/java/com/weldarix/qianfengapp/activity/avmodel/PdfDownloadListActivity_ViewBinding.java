/*
 * Finds PdfDownloadListActivity's category and resource RecyclerViews by id under a root view and
 * assigns them to its fields, then nulls both on unbind. The one-argument constructor roots the
 * lookups at the window's decor view, so the content view must already be set, and a missing or
 * wrongly typed view throws at bind time.
 */
package com.weldarix.qianfengapp.activity.avmodel;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;

public class PdfDownloadListActivity_ViewBinding implements Unbinder {
  private PdfDownloadListActivity target;

  @UiThread
  public PdfDownloadListActivity_ViewBinding(PdfDownloadListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfDownloadListActivity_ViewBinding(PdfDownloadListActivity target, View source) {
    this.target = target;

    target.categoryRv = Utils.findRequiredViewAsType(source, R.id.category_rv, "field 'categoryRv'", RecyclerView.class);
    target.resourceRv = Utils.findRequiredViewAsType(source, R.id.resource_rv, "field 'resourceRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfDownloadListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryRv = null;
    target.resourceRv = null;
  }
}
