/*
 * Gives typed access to a LinearLayout root and the one RecyclerView found inside it. inflate
 * builds the tree from the layout resource and hands its root to bind, which can also wrap an
 * existing view. No binding is returned unless the RecyclerView is present.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class MatchingLineOptionHorizontalScrollViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView optionRv;

  private MatchingLineOptionHorizontalScrollViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView optionRv) {
    this.rootView = rootView;
    this.optionRv = optionRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchingLineOptionHorizontalScrollViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchingLineOptionHorizontalScrollViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view itself, so the returned root is this
    // layout's own. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.matching_line_option_horizontal_scroll_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchingLineOptionHorizontalScrollViewLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.option_rv;
      RecyclerView optionRv = rootView.findViewById(id);
      if (optionRv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new MatchingLineOptionHorizontalScrollViewLayoutBinding((LinearLayout) rootView,
          optionRv);
    }
    // Only the option_rv lookup can fail, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
