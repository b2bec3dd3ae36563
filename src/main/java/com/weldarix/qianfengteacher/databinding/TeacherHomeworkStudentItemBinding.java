/*
 * Wraps the teacher_homework_student_item layout, whose root is a single TextView. The binding
 * holds only that root, and bind does no child lookups.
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

public final class TeacherHomeworkStudentItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TeacherHomeworkStudentItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherHomeworkStudentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the TextView is returned detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherHomeworkStudentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.teacher_homework_student_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherHomeworkStudentItemBinding bind(@NonNull View rootView) {
    // Without any child lookup, nothing else dereferences rootView before the cast and
    // constructor. This check keeps a null root out of the binding and therefore out of getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the supplied view is not a TextView.
    return new TeacherHomeworkStudentItemBinding((TextView) rootView);
  }
}
