/*
 * Holds typed references to the views of the teacher_activity_create_and_edit_class layout, whose
 * root is a RelativeLayout. Ten child views are bound, including a QMUIRadiusImageView and a
 * YcCardView from outside libraries. Both inflate overloads end in bind, which finds each view by
 * ID in a fixed order and fails on the first one absent. The private constructor then fills the
 * public final fields, and getRoot returns the tree's root.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.zyp.cardview.YcCardView;

public final class TeacherActivityCreateAndEditClassBinding implements ViewBinding {
  /**
   * The root is exposed only through getRoot; the child views are public final fields set once by
   * the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView bookImageView;

  @NonNull
  public final TextView bookParentTitle;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final LinearLayout chooseBookLinear;

  @NonNull
  public final RelativeLayout classCourseLayout;

  @NonNull
  public final EditText classNameEditTxt;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final YcCardView shapeMyCourseAreaCard;

  @NonNull
  public final TextView teacherAddCourseText;

  @NonNull
  public final TextView teacherClassTxt;

  /**
   * Reachable only from bind, which guarantees that none of the arguments is null.
   */
  private TeacherActivityCreateAndEditClassBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView bookImageView, @NonNull TextView bookParentTitle,
      @NonNull TextView bookTitle, @NonNull LinearLayout chooseBookLinear,
      @NonNull RelativeLayout classCourseLayout, @NonNull EditText classNameEditTxt,
      @NonNull Button saveBtn, @NonNull YcCardView shapeMyCourseAreaCard,
      @NonNull TextView teacherAddCourseText, @NonNull TextView teacherClassTxt) {
    this.rootView = rootView;
    this.bookImageView = bookImageView;
    this.bookParentTitle = bookParentTitle;
    this.bookTitle = bookTitle;
    this.chooseBookLinear = chooseBookLinear;
    this.classCourseLayout = classCourseLayout;
    this.classNameEditTxt = classNameEditTxt;
    this.saveBtn = saveBtn;
    this.shapeMyCourseAreaCard = shapeMyCourseAreaCard;
    this.teacherAddCourseText = teacherAddCourseText;
    this.teacherClassTxt = teacherClassTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherActivityCreateAndEditClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result has no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherActivityCreateAndEditClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so that root is this layout's own root even when a parent is
    // given. The parent only provides layout params here.
    View root = inflater.inflate(R.layout.teacher_activity_create_and_edit_class, parent, false);
    // addView runs only on request and needs a non-null parent; a null parent here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherActivityCreateAndEditClassBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID in id before searching, so a break leaves id pointing at the first
    // view not found. Views after that one are never looked up.
    missingId: {
      id = R.id.book_image_view;
      // findViewById's generic result is cast to the declared type. A view with this ID but
      // another class throws ClassCastException instead of taking the missing-ID path.
      QMUIRadiusImageView bookImageView = rootView.findViewById(id);
      if (bookImageView == null) {
        break missingId;
      }

      id = R.id.book_parent_title;
      TextView bookParentTitle = rootView.findViewById(id);
      if (bookParentTitle == null) {
        break missingId;
      }

      id = R.id.book_title;
      TextView bookTitle = rootView.findViewById(id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.choose_book_linear;
      LinearLayout chooseBookLinear = rootView.findViewById(id);
      if (chooseBookLinear == null) {
        break missingId;
      }

      id = R.id.class_course_layout;
      RelativeLayout classCourseLayout = rootView.findViewById(id);
      if (classCourseLayout == null) {
        break missingId;
      }

      id = R.id.class_name_edit_txt;
      EditText classNameEditTxt = rootView.findViewById(id);
      if (classNameEditTxt == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.shape_my_course_area_card;
      YcCardView shapeMyCourseAreaCard = rootView.findViewById(id);
      if (shapeMyCourseAreaCard == null) {
        break missingId;
      }

      id = R.id.teacher_add_course_text;
      TextView teacherAddCourseText = rootView.findViewById(id);
      if (teacherAddCourseText == null) {
        break missingId;
      }

      id = R.id.teacher_class_txt;
      TextView teacherClassTxt = rootView.findViewById(id);
      if (teacherClassTxt == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a tree whose root is another type fails
      // here even when all ten views exist.
      return new TeacherActivityCreateAndEditClassBinding((RelativeLayout) rootView, bookImageView,
          bookParentTitle, bookTitle, chooseBookLinear, classCourseLayout, classNameEditTxt,
          saveBtn, shapeMyCourseAreaCard, teacherAddCourseText, teacherClassTxt);
    }
    // Builds the message from the resource name of the failed ID, for example one naming save_btn
    // if only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
