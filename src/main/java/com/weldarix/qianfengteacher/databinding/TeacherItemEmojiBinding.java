/*
 * Gives typed access to the teacher_item_emoji layout: a RelativeLayout root with one TextView
 * under et_emoji. inflate builds the layout and calls bind. bind finds the TextView, throws if it
 * is absent, and otherwise stores it with the root.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class TeacherItemEmojiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView. The view under et_emoji must be a TextView or a subclass for the cast to
   * succeed.
   */
  @NonNull
  public final TextView etEmoji;

  private TeacherItemEmojiBinding(@NonNull RelativeLayout rootView, @NonNull TextView etEmoji) {
    this.rootView = rootView;
    this.etEmoji = etEmoji;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. Attachment happens below and needs a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.teacher_item_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherItemEmojiBinding bind(@NonNull View rootView) {
    // A single lookup, so no running id variable is needed. The ID constant is used directly here
    // and in the error path.
    TextView etEmoji = (TextView) rootView.findViewById(R.id.et_emoji);
    if (etEmoji == null) {
      // The resource name of et_emoji goes into the exception message.
      String missingId = rootView.getResources().getResourceName(R.id.et_emoji);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a RelativeLayout.
    return new TeacherItemEmojiBinding((RelativeLayout) rootView, etEmoji);
  }
}
