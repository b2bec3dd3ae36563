/*
 * Binds the option layout whose FrameLayout root holds one required TextView, the option text.
 * Either inflate method builds the tree and passes it to bind. bind returns the binding, or throws
 * a NullPointerException naming option_text when that view cannot be found.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class TeacherQuizOptionTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView optionText;

  /**
   * The constructor is private, so every instance is built by bind after the single lookup has
   * succeeded.
   */
  private TeacherQuizOptionTextBinding(@NonNull FrameLayout rootView,
      @NonNull TextView optionText) {
    this.rootView = rootView;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherQuizOptionTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherQuizOptionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true the view is added
    // afterwards, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.teacher_quiz_option_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherQuizOptionTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.option_text;
      TextView optionText = rootView.findViewById(id);
      if (optionText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new TeacherQuizOptionTextBinding((FrameLayout) rootView, optionText);
    }
    // This line is reached only when option_text was not found. Its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
