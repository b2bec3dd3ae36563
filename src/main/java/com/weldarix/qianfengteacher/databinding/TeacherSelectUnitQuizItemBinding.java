/*
 * Holds a quiz-item layout whose root view is a single CheckBox, so the binding keeps only that
 * root and returns it from getRoot. Both inflate overloads end in bind, which rejects a null view
 * and casts it to CheckBox.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class TeacherSelectUnitQuizItemBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  private TeacherSelectUnitQuizItemBinding(@NonNull CheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherSelectUnitQuizItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherSelectUnitQuizItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false still lets parent shape the root's layout
    // params. Attaching is left to addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.teacher_select_unit_quiz_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherSelectUnitQuizItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TeacherSelectUnitQuizItemBinding((CheckBox) rootView);
  }
}
