/*
 * Wraps the teacher_activity_class_qr_layout layout, a card holding a QR image, class and teacher
 * details and prompt texts, in typed final fields. Either inflate overload builds the tree and
 * passes it to bind. bind checks eight ids in alphabetical order and constructs the binding only
 * when every one resolves. Otherwise the first absent id is named in a NullPointerException, so a
 * caller never receives a partly filled binding.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class TeacherActivityClassQrLayoutBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as the RelativeLayout that bind casts it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The card is itself a required field; the other views are found from the root, which searches
   * the whole tree, so they need not be its children.
   */
  @NonNull
  public final CardView classCardview;

  @NonNull
  public final TextView classNameTv;

  @NonNull
  public final TextView firstPromptTv;

  @NonNull
  public final ImageView qrIv;

  @NonNull
  public final TextView secondPromptTv;

  @NonNull
  public final ImageView teacherIconIv;

  @NonNull
  public final TextView teacherNameTv;

  @NonNull
  public final TextView welcomeLearning;

  private TeacherActivityClassQrLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView classCardview, @NonNull TextView classNameTv,
      @NonNull TextView firstPromptTv, @NonNull ImageView qrIv, @NonNull TextView secondPromptTv,
      @NonNull ImageView teacherIconIv, @NonNull TextView teacherNameTv,
      @NonNull TextView welcomeLearning) {
    this.rootView = rootView;
    this.classCardview = classCardview;
    this.classNameTv = classNameTv;
    this.firstPromptTv = firstPromptTv;
    this.qrIv = qrIv;
    this.secondPromptTv = secondPromptTv;
    this.teacherIconIv = teacherIconIv;
    this.teacherNameTv = teacherNameTv;
    this.welcomeLearning = welcomeLearning;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherActivityClassQrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller decides where the root is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherActivityClassQrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach as false so inflate returns the layout root, not the parent; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.teacher_activity_class_qr_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException on the next line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherActivityClassQrLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Ids are checked alphabetically from class_cardview to welcome_learning, and that order
      // decides which id is named when several are absent.
      id = R.id.class_cardview;
      CardView classCardview = rootView.findViewById(id);
      if (classCardview == null) {
        break missingId;
      }

      id = R.id.class_name_tv;
      TextView classNameTv = rootView.findViewById(id);
      if (classNameTv == null) {
        break missingId;
      }

      id = R.id.first_prompt_tv;
      TextView firstPromptTv = rootView.findViewById(id);
      if (firstPromptTv == null) {
        break missingId;
      }

      id = R.id.qr_iv;
      ImageView qrIv = rootView.findViewById(id);
      if (qrIv == null) {
        break missingId;
      }

      id = R.id.second_prompt_tv;
      TextView secondPromptTv = rootView.findViewById(id);
      if (secondPromptTv == null) {
        break missingId;
      }

      id = R.id.teacher_icon_iv;
      ImageView teacherIconIv = rootView.findViewById(id);
      if (teacherIconIv == null) {
        break missingId;
      }

      id = R.id.teacher_name_tv;
      TextView teacherNameTv = rootView.findViewById(id);
      if (teacherNameTv == null) {
        break missingId;
      }

      id = R.id.welcome_learning;
      TextView welcomeLearning = rootView.findViewById(id);
      if (welcomeLearning == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned a view; the cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new TeacherActivityClassQrLayoutBinding((RelativeLayout) rootView, classCardview,
          classNameTv, firstPromptTv, qrIv, secondPromptTv, teacherIconIv, teacherNameTv,
          welcomeLearning);
    }
    // id keeps the value of the step that broke out. If qr_iv is absent, for example,
    // class_cardview, class_name_tv and first_prompt_tv were already found, and qr_iv is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
