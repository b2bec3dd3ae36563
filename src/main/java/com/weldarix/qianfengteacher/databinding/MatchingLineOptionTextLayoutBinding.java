/*
 * Wraps an inflated matching-line option layout so callers reach its root LinearLayout and its
 * FlowLayout of answers through typed fields instead of repeated lookups. Either inflate method
 * creates the view tree and hands it to bind. bind resolves the one child view, and it can also be
 * called directly on a tree inflated elsewhere.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.widget.FlowLayout;

public final class MatchingLineOptionTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout answerContainer;

  private MatchingLineOptionTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout answerContainer) {
    this.rootView = rootView;
    this.answerContainer = answerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchingLineOptionTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchingLineOptionTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the inflated root rather than
    // the parent, and bind needs that root; the parent still supplies layout parameters. Attaching
    // is done separately afterward, so passing attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.matching_line_option_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchingLineOptionTextLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.answer_container;
      FlowLayout answerContainer = rootView.findViewById(id);
      if (answerContainer == null) {
        break missingId;
      }

      return new MatchingLineOptionTextLayoutBinding((LinearLayout) rootView, answerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
