/*
 * Binds the `teacher_quiz_choose_img_by_text` layout: a ConstraintLayout root holding a GridView
 * of images, a hint TextView and a question TextView. Either `inflate` overload builds the tree
 * and hands its root to `bind`. `bind` finds each child by ID in a fixed order and constructs the
 * binding only after all three are found, so every public field is non-null. A missing child stops
 * the search and becomes a NullPointerException that names its ID.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class TeacherQuizChooseImgByTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView chooseImageGv;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView questionText;

  private TeacherQuizChooseImgByTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridView chooseImageGv, @NonNull TextView hint, @NonNull TextView questionText) {
    this.rootView = rootView;
    this.chooseImageGv = chooseImageGv;
    this.hint = hint;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherQuizChooseImgByTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherQuizChooseImgByTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root, not the parent; when
    // `attachToParent` is true the parent must be non-null because `addView` is called on it.
    final View root = inflater.inflate(R.layout.teacher_quiz_choose_img_by_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherQuizChooseImgByTextBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the constructor and reaches the error path with
    // `id` still holding the failed lookup. For example, if the grid is found but `hint` is not,
    // `id` is `R.id.hint` and `question_text` is never searched.
    missingId: {
      id = R.id.choose_image_gv;
      GridView chooseImageGv = rootView.findViewById(id);
      if (chooseImageGv == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = rootView.findViewById(id);
      if (questionText == null) {
        break missingId;
      }

      return new TeacherQuizChooseImgByTextBinding((ConstraintLayout) rootView, chooseImageGv, hint,
          questionText);
    }
    // `getResourceName` turns the int ID into its `package:type/entry` name, so the message ends
    // in `id/hint` rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
