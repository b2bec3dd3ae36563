/*
 * Maps the student-list layout used for charity setting, with its action buttons, bottom bar and
 * horizontal type strip, onto typed fields. Either inflate overload inflates the layout resource
 * and passes the root to bind, or bind can be called on an existing root. bind looks up sixteen
 * children by ID in a fixed order and builds the binding only if all are present. Otherwise it
 * throws, naming the first missing ID. The resulting fields are final, so the binding never points
 * at a different tree later.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.ui.user_defined.SlideRecyclerView;

/**
 * Only bind constructs instances, and only after every lookup has succeeded, so no public field is
 * ever null.
 */
public final class TeacherFragmentStudentListSetCharityLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout allChoose;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView cancelTextViewBottom;

  @NonNull
  public final Button charityCancel;

  @NonNull
  public final Button charityDelay;

  @NonNull
  public final Button charitySet;

  @NonNull
  public final SlideRecyclerView classRecyclerView;

  @NonNull
  public final TextView confirmTextViewBottom;

  @NonNull
  public final TextView deferTextViewBottom;

  @NonNull
  public final ImageView hasChooseImage;

  /**
   * Typed as plain View, so any view class under this ID is accepted; the same holds for topLine.
   */
  @NonNull
  public final View lineTwo;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final View topLine;

  @NonNull
  public final HorizontalScrollView typeContainer;

  /**
   * Assigns the references as given and validates none of them. Correctness rests on bind having
   * checked each one first.
   */
  private TeacherFragmentStudentListSetCharityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout allChoose, @NonNull LinearLayout bottomContainer,
      @NonNull Button cancelBtn, @NonNull TextView cancelTextViewBottom,
      @NonNull Button charityCancel, @NonNull Button charityDelay, @NonNull Button charitySet,
      @NonNull SlideRecyclerView classRecyclerView, @NonNull TextView confirmTextViewBottom,
      @NonNull TextView deferTextViewBottom, @NonNull ImageView hasChooseImage,
      @NonNull View lineTwo, @NonNull Button okBtn, @NonNull LinearLayout titleLayout,
      @NonNull View topLine, @NonNull HorizontalScrollView typeContainer) {
    this.rootView = rootView;
    this.allChoose = allChoose;
    this.bottomContainer = bottomContainer;
    this.cancelBtn = cancelBtn;
    this.cancelTextViewBottom = cancelTextViewBottom;
    this.charityCancel = charityCancel;
    this.charityDelay = charityDelay;
    this.charitySet = charitySet;
    this.classRecyclerView = classRecyclerView;
    this.confirmTextViewBottom = confirmTextViewBottom;
    this.deferTextViewBottom = deferTextViewBottom;
    this.hasChooseImage = hasChooseImage;
    this.lineTwo = lineTwo;
    this.okBtn = okBtn;
    this.titleLayout = titleLayout;
    this.topLine = topLine;
    this.typeContainer = typeContainer;
  }

  /**
   * Returns the root as RelativeLayout, a type that bind's cast has already enforced.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherFragmentStudentListSetCharityLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes are dropped during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherFragmentStudentListSetCharityLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent provide layout params for the root while the attach
    // decision stays with the check below.
    View root = inflater.inflate(R.layout.teacher_fragment_student_list_set_charity_layout, parent, false);
    // When this is true, parent must be non-null, or addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherFragmentStudentListSetCharityLayoutBinding bind(@NonNull View rootView) {
    // Always holds the ID of the current lookup, so the error message after the block names the
    // view that failed.
    int id;
    // Any failed lookup breaks to the shared error path below. The return at the block's end is
    // the only way out without a break.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent, only the first one
      // reached is reported; for example, with all_choose and ok_btn both gone, only all_choose
      // appears.
      id = R.id.all_choose;
      RelativeLayout allChoose = rootView.findViewById(id);
      if (allChoose == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cancel_text_view_bottom;
      TextView cancelTextViewBottom = rootView.findViewById(id);
      if (cancelTextViewBottom == null) {
        break missingId;
      }

      id = R.id.charity_cancel;
      Button charityCancel = rootView.findViewById(id);
      if (charityCancel == null) {
        break missingId;
      }

      id = R.id.charity_delay;
      Button charityDelay = rootView.findViewById(id);
      if (charityDelay == null) {
        break missingId;
      }

      id = R.id.charity_set;
      Button charitySet = rootView.findViewById(id);
      if (charitySet == null) {
        break missingId;
      }

      id = R.id.class_RecyclerView;
      // A view of an unrelated class under this ID throws ClassCastException at this assignment,
      // because findViewById casts to the declared SlideRecyclerView type.
      SlideRecyclerView classRecyclerView = rootView.findViewById(id);
      if (classRecyclerView == null) {
        break missingId;
      }

      id = R.id.confirm_text_view_bottom;
      TextView confirmTextViewBottom = rootView.findViewById(id);
      if (confirmTextViewBottom == null) {
        break missingId;
      }

      id = R.id.defer_text_view_bottom;
      TextView deferTextViewBottom = rootView.findViewById(id);
      if (deferTextViewBottom == null) {
        break missingId;
      }

      id = R.id.has_choose_image;
      ImageView hasChooseImage = rootView.findViewById(id);
      if (hasChooseImage == null) {
        break missingId;
      }

      id = R.id.line_two;
      View lineTwo = rootView.findViewById(id);
      if (lineTwo == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.type_container;
      // Typed as HorizontalScrollView, so callers can scroll the strip directly through this
      // field.
      HorizontalScrollView typeContainer = rootView.findViewById(id);
      if (typeContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other class throws ClassCastException here, after
      // all sixteen children were found.
      return new TeacherFragmentStudentListSetCharityLayoutBinding((RelativeLayout) rootView,
          allChoose, bottomContainer, cancelBtn, cancelTextViewBottom, charityCancel, charityDelay,
          charitySet, classRecyclerView, confirmTextViewBottom, deferTextViewBottom, hasChooseImage,
          lineTwo, okBtn, titleLayout, topLine, typeContainer);
    }
    // The resource name includes package and type, for example "<app package>:id/ok_btn" when
    // ok_btn is absent. The local name may equal the label's because labels use a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull contract of bind, so callers never receive a partial or null
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
