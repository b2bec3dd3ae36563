/*
 * Binds the teacher_quiz_choose_img_by_img layout: a ConstraintLayout root with a GridView
 * (choose_image_gv), a hint TextView, a question ImageView and a question TextView. inflate yields
 * the tree, and bind resolves the four children, returning an object only when all are found and
 * otherwise throwing with the absent ID's resource name.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class TeacherQuizChooseImgByImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView chooseImageGv;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView questionImg;

  @NonNull
  public final TextView questionText;

  private TeacherQuizChooseImgByImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridView chooseImageGv, @NonNull TextView hint, @NonNull ImageView questionImg,
      @NonNull TextView questionText) {
    this.rootView = rootView;
    this.chooseImageGv = chooseImageGv;
    this.hint = hint;
    this.questionImg = questionImg;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherQuizChooseImgByImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherQuizChooseImgByImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout params in mind but is not attached; within
    // this method, the addView that follows is the only step that joins it to the parent.
    View root = inflater.inflate(R.layout.teacher_quiz_choose_img_by_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherQuizChooseImgByImgBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that child's ID, so the first absent one
    // of the four is the one reported.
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

      id = R.id.question_img;
      ImageView questionImg = rootView.findViewById(id);
      if (questionImg == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = rootView.findViewById(id);
      if (questionText == null) {
        break missingId;
      }

      return new TeacherQuizChooseImgByImgBinding((ConstraintLayout) rootView, chooseImageGv, hint,
          questionImg, questionText);
    }
    // getResourceName expands the int ID to its full resource name, so the message points at the
    // layout entry, e.g. a name ending in id/question_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
