/*
 * Wraps the teacher_item_emoji_vprecy layout, whose root is itself a RecyclerView. The binding
 * stores only that root, and bind does no child lookups.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class TeacherItemEmojiVprecyBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private TeacherItemEmojiVprecyBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherItemEmojiVprecyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the RecyclerView comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherItemEmojiVprecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView below. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.teacher_item_emoji_vprecy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherItemEmojiVprecyBinding bind(@NonNull View rootView) {
    // Since no child lookup dereferences rootView, this check is what keeps a null root out of the
    // binding and out of getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the supplied view is not a RecyclerView.
    return new TeacherItemEmojiVprecyBinding((RecyclerView) rootView);
  }
}
