/*
 * Connects the dot view page layout to typed fields: a RelativeLayout root holding a ViewPager and
 * a LinearLayout of dots. Either inflate method ends in bind. bind exposes the root twice, through
 * getRoot and through doViewpageRoot. It then looks up the dots row and the pager by id, throwing
 * a NullPointerException that names the first one missing.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.weldarix.qianfengteacher.R;

public final class DotViewPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object that getRoot returns, because bind assigns the root itself rather
   * than a looked-up child.
   */
  @NonNull
  public final RelativeLayout doViewpageRoot;

  @NonNull
  public final LinearLayout llDots;

  @NonNull
  public final ViewPager viewpager;

  private DotViewPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout doViewpageRoot, @NonNull LinearLayout llDots,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.doViewpageRoot = doViewpageRoot;
    this.llDots = llDots;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DotViewPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DotViewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dot_view_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DotViewPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when both children exist.
      RelativeLayout doViewpageRoot = (RelativeLayout) rootView;

      id = R.id.ll_dots;
      LinearLayout llDots = rootView.findViewById(id);
      if (llDots == null) {
        break missingId;
      }

      // The pager is looked up after ll_dots, so when both are missing the error names ll_dots.
      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new DotViewPageBinding((RelativeLayout) rootView, doViewpageRoot, llDots, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
