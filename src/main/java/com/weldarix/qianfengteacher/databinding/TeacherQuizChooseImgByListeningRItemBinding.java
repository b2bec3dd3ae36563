/*
 * Wraps a layout whose only view is a TextView at the root, so `getRoot()` and `questionText`
 * return the same object. Both `inflate` overloads produce that view and pass it to `bind`, which
 * checks only that it is non-null and casts it.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class TeacherQuizChooseImgByListeningRItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView questionText;

  private TeacherQuizChooseImgByListeningRItemBinding(@NonNull TextView rootView,
      @NonNull TextView questionText) {
    this.rootView = rootView;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherQuizChooseImgByListeningRItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherQuizChooseImgByListeningRItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own TextView rather
    // than the parent, while the parent still supplies layout params; `addView` then attaches it,
    // which needs a non-null parent.
    final View root = inflater.inflate(R.layout.teacher_quiz_choose_img_by_listening_r_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherQuizChooseImgByListeningRItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup is done here; a root that is not a TextView fails at this cast with a
    // ClassCastException.
    TextView questionText = (TextView) rootView;

    return new TeacherQuizChooseImgByListeningRItemBinding((TextView) rootView, questionText);
  }
}
