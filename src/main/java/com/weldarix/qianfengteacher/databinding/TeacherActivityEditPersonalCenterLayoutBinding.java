/*
 * Holds typed references to the views of the teacher_activity_edit_personal_center_layout layout,
 * whose root is a LinearLayout rather than a RelativeLayout. Both inflate overloads build the tree
 * and pass it to bind, which resolves twelve child views in a fixed order. The private constructor
 * stores them in public final fields, and getRoot returns the root. If any ID is absent, bind
 * throws a NullPointerException naming the first missing one, and no binding object is created.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.microsoft.baseframework.utils.image_related.RoundImageView;
import com.weldarix.qianfengteacher.R;

public final class TeacherActivityEditPersonalCenterLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match this layout's root. getRoot's narrowed return type depends on
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RoundImageView under the ID class_iv. The class-result layout also uses class_iv, for a
   * plain ImageView, but lookups search only the tree passed to bind, so the two do not clash.
   */
  @NonNull
  public final RoundImageView classIv;

  @NonNull
  public final RelativeLayout classNameLayout;

  @NonNull
  public final TextView headImageTextViewRightArrow;

  @NonNull
  public final TextView nickNameTextViewRightArrow;

  @NonNull
  public final RelativeLayout phoneNumberLayout;

  @NonNull
  public final TextView phoneNumberTextViewRightArrow;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView teacherClassTxt;

  @NonNull
  public final TextView teacherIdTextView;

  @NonNull
  public final TextView teacherIdTextViewRightArrow;

  @NonNull
  public final RelativeLayout teacherLayout;

  @NonNull
  public final TextView textIdTitle;

  /**
   * Private, so bind is the only way in; it passes only references that have already been checked
   * as non-null.
   */
  private TeacherActivityEditPersonalCenterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView classIv, @NonNull RelativeLayout classNameLayout,
      @NonNull TextView headImageTextViewRightArrow, @NonNull TextView nickNameTextViewRightArrow,
      @NonNull RelativeLayout phoneNumberLayout, @NonNull TextView phoneNumberTextViewRightArrow,
      @NonNull TextView phoneTv, @NonNull TextView teacherClassTxt,
      @NonNull TextView teacherIdTextView, @NonNull TextView teacherIdTextViewRightArrow,
      @NonNull RelativeLayout teacherLayout, @NonNull TextView textIdTitle) {
    this.rootView = rootView;
    this.classIv = classIv;
    this.classNameLayout = classNameLayout;
    this.headImageTextViewRightArrow = headImageTextViewRightArrow;
    this.nickNameTextViewRightArrow = nickNameTextViewRightArrow;
    this.phoneNumberLayout = phoneNumberLayout;
    this.phoneNumberTextViewRightArrow = phoneNumberTextViewRightArrow;
    this.phoneTv = phoneTv;
    this.teacherClassTxt = teacherClassTxt;
    this.teacherIdTextView = teacherIdTextView;
    this.teacherIdTextViewRightArrow = teacherIdTextViewRightArrow;
    this.teacherLayout = teacherLayout;
    this.textIdTitle = textIdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherActivityEditPersonalCenterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the new tree is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherActivityEditPersonalCenterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root, not the parent; bind
    // relies on getting the root it will cast and search.
    View root = inflater.inflate(R.layout.teacher_activity_edit_personal_center_layout, parent, false);
    // Attaching is a separate step, and it requires parent to be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherActivityEditPersonalCenterLayoutBinding bind(@NonNull View rootView) {
    // Stays in scope after the labeled block, so the failure path can report which lookup broke
    // out.
    int id;
    // The twelve lookups run in declaration order and stop at the first null. For example, if
    // phone_tv is absent, id holds R.id.phone_tv and later views such as teacher_class_txt are
    // never searched.
    missingId: {
      id = R.id.class_iv;
      RoundImageView classIv = rootView.findViewById(id);
      if (classIv == null) {
        break missingId;
      }

      id = R.id.class_name_layout;
      RelativeLayout classNameLayout = rootView.findViewById(id);
      if (classNameLayout == null) {
        break missingId;
      }

      id = R.id.head_image_text_view_right_arrow;
      TextView headImageTextViewRightArrow = rootView.findViewById(id);
      if (headImageTextViewRightArrow == null) {
        break missingId;
      }

      id = R.id.nick_name_text_view_right_arrow;
      TextView nickNameTextViewRightArrow = rootView.findViewById(id);
      if (nickNameTextViewRightArrow == null) {
        break missingId;
      }

      id = R.id.phone_number_layout;
      RelativeLayout phoneNumberLayout = rootView.findViewById(id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.phone_number_text_view_right_arrow;
      TextView phoneNumberTextViewRightArrow = rootView.findViewById(id);
      if (phoneNumberTextViewRightArrow == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = rootView.findViewById(id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.teacher_class_txt;
      TextView teacherClassTxt = rootView.findViewById(id);
      if (teacherClassTxt == null) {
        break missingId;
      }

      id = R.id.teacher_id_text_view;
      TextView teacherIdTextView = rootView.findViewById(id);
      if (teacherIdTextView == null) {
        break missingId;
      }

      id = R.id.teacher_id_text_view_right_arrow;
      TextView teacherIdTextViewRightArrow = rootView.findViewById(id);
      if (teacherIdTextViewRightArrow == null) {
        break missingId;
      }

      id = R.id.teacher_layout;
      RelativeLayout teacherLayout = rootView.findViewById(id);
      if (teacherLayout == null) {
        break missingId;
      }

      id = R.id.text_id_title;
      TextView textIdTitle = rootView.findViewById(id);
      if (textIdTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a tree whose root has another type throws
      // ClassCastException here, after every lookup has passed.
      return new TeacherActivityEditPersonalCenterLayoutBinding((LinearLayout) rootView, classIv,
          classNameLayout, headImageTextViewRightArrow, nickNameTextViewRightArrow,
          phoneNumberLayout, phoneNumberTextViewRightArrow, phoneTv, teacherClassTxt,
          teacherIdTextView, teacherIdTextViewRightArrow, teacherLayout, textIdTitle);
    }
    // Only a break reaches this point. The resource name of the recorded ID goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
