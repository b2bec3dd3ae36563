/*
 * Attaches WritingOutlineFragment's collapse button, outline list and ScrollableOutlineView to an
 * inflated layout, and detaches them again on unbind.
 */
package com.weldarix.qianfengapp.fragment.intelligentstudypartner;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.ui.user_defined.ScrollableOutlineView;

public class WritingOutlineFragment_ViewBinding implements Unbinder {
  private WritingOutlineFragment target;

  public WritingOutlineFragment_ViewBinding(WritingOutlineFragment target, View source) {
    this.target = target;

    target.collapse_ll = Utils.findRequiredViewAsType(source, R.id.collapse_ll, "field 'collapse_ll'", LinearLayout.class);
    target.outline_rv = Utils.findRequiredViewAsType(source, R.id.outline_rv, "field 'outline_rv'", RecyclerView.class);
    target.outlineTreeView = Utils.findRequiredViewAsType(source, R.id.outlineTreeView, "field 'outlineTreeView'", ScrollableOutlineView.class);
  }

  @Override
  public void unbind() {
    WritingOutlineFragment target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collapse_ll = null;
    target.outline_rv = null;
    target.outlineTreeView = null;
  }
}
