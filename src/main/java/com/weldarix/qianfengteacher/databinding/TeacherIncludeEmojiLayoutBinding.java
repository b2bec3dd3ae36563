/*
 * Gives typed access to the teacher_include_emoji_layout views: a LinearLayout under home_emoji,
 * an IndicatorView and a WrapContentHeightViewPager, all under a LinearLayout root. inflate
 * creates the layout and forwards its root to bind. bind looks the three children up by ID in
 * order and throws on the first one that is absent. Otherwise it builds the binding through the
 * private constructor.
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
import com.weldarix.qianfengteacher.widget.IndicatorView;
import com.weldarix.qianfengteacher.widget.WrapContentHeightViewPager;

public final class TeacherIncludeEmojiLayoutBinding implements ViewBinding {
  /**
   * Filled from the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found with findViewById, which also checks the view it is called on, not only its descendants.
   */
  @NonNull
  public final LinearLayout homeEmoji;

  @NonNull
  public final IndicatorView indEmoji;

  @NonNull
  public final WrapContentHeightViewPager vpEmoji;

  private TeacherIncludeEmojiLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeEmoji, @NonNull IndicatorView indEmoji,
      @NonNull WrapContentHeightViewPager vpEmoji) {
    this.rootView = rootView;
    this.homeEmoji = homeEmoji;
    this.indEmoji = indEmoji;
    this.vpEmoji = vpEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherIncludeEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and false, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherIncludeEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params. Attachment is done separately
    // below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.teacher_include_emoji_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherIncludeEmojiLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the lookup in progress, so breaking out reports exactly which ID was
    // absent.
    missingId: {
      id = R.id.home_emoji;
      LinearLayout homeEmoji = (LinearLayout) rootView.findViewById(id);
      if (homeEmoji == null) {
        break missingId;
      }

      id = R.id.ind_emoji;
      IndicatorView indEmoji = (IndicatorView) rootView.findViewById(id);
      if (indEmoji == null) {
        break missingId;
      }

      id = R.id.vp_emoji;
      // The cast fails with ClassCastException if the view under vp_emoji is not a
      // WrapContentHeightViewPager or a subclass.
      WrapContentHeightViewPager vpEmoji = (WrapContentHeightViewPager) rootView.findViewById(id);
      if (vpEmoji == null) {
        break missingId;
      }

      return new TeacherIncludeEmojiLayoutBinding((LinearLayout) rootView, homeEmoji, indEmoji,
          vpEmoji);
    }
    // For example, a layout lacking ind_emoji but having home_emoji breaks out with id equal to
    // R.id.ind_emoji, and that name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
