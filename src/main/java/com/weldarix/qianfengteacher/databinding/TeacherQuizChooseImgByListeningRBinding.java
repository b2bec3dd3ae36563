/*
 * Binds the teacher_quiz_choose_img_by_listening_r layout, whose ConstraintLayout root must hold a
 * hint TextView and a LinearLayout with ID question_container. inflate creates the tree,
 * optionally adds it to the given parent and calls bind, which throws a NullPointerException
 * naming the first of the two IDs not found.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class TeacherQuizChooseImgByListeningRBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final LinearLayout questionContainer;

  private TeacherQuizChooseImgByListeningRBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hint, @NonNull LinearLayout questionContainer) {
    this.rootView = rootView;
    this.hint = hint;
    this.questionContainer = questionContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherQuizChooseImgByListeningRBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the returned root is free-standing and has
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherQuizChooseImgByListeningRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.teacher_quiz_choose_img_by_listening_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherQuizChooseImgByListeningRBinding bind(@NonNull View rootView) {
    int id;
    // With both IDs present, the labelled block returns; a missing one breaks out, so the code
    // after the block runs with id set to hint or question_container.
    missingId: {
      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.question_container;
      LinearLayout questionContainer = rootView.findViewById(id);
      if (questionContainer == null) {
        break missingId;
      }

      return new TeacherQuizChooseImgByListeningRBinding((ConstraintLayout) rootView, hint,
          questionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
