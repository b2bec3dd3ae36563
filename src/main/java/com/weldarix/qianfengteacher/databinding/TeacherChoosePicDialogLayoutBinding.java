/*
 * Binds the teacher_choose_pic_dialog_layout layout to three Button fields under a RelativeLayout
 * root. Either inflate overload creates the tree and calls bind. bind looks up
 * icon_btn_camera_take_photo1, icon_btn_cancel1 and icon_btn_select_all_photo1 in that order,
 * stops at the first missing one and throws with its resource name, and otherwise constructs the
 * binding. The binding keeps only these references.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class TeacherChoosePicDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names drop the underscores of the ids but keep the trailing 1; for example
   * icon_btn_cancel1 becomes iconBtnCancel1.
   */
  @NonNull
  public final Button iconBtnCameraTakePhoto1;

  @NonNull
  public final Button iconBtnCancel1;

  @NonNull
  public final Button iconBtnSelectAllPhoto1;

  private TeacherChoosePicDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button iconBtnCameraTakePhoto1, @NonNull Button iconBtnCancel1,
      @NonNull Button iconBtnSelectAllPhoto1) {
    this.rootView = rootView;
    this.iconBtnCameraTakePhoto1 = iconBtnCameraTakePhoto1;
    this.iconBtnCancel1 = iconBtnCancel1;
    this.iconBtnSelectAllPhoto1 = iconBtnSelectAllPhoto1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent and leaves it unattached.
   */
  @NonNull
  public static TeacherChoosePicDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherChoosePicDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The addView below attaches instead and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.teacher_choose_pic_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout and must contain all three buttons. A root of any other
   * class fails the cast only after the three lookups succeed.
   */
  @NonNull
  public static TeacherChoosePicDialogLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // Each miss jumps straight to the throw, so later buttons are not looked up. With all three
    // absent, only icon_btn_camera_take_photo1 is named.
    missingId: {
      id = R.id.icon_btn_camera_take_photo1;
      Button iconBtnCameraTakePhoto1 = rootView.findViewById(id);
      if (iconBtnCameraTakePhoto1 == null) {
        break missingId;
      }

      id = R.id.icon_btn_cancel1;
      Button iconBtnCancel1 = rootView.findViewById(id);
      if (iconBtnCancel1 == null) {
        break missingId;
      }

      id = R.id.icon_btn_select_all_photo1;
      Button iconBtnSelectAllPhoto1 = rootView.findViewById(id);
      if (iconBtnSelectAllPhoto1 == null) {
        break missingId;
      }

      return new TeacherChoosePicDialogLayoutBinding((RelativeLayout) rootView,
          iconBtnCameraTakePhoto1, iconBtnCancel1, iconBtnSelectAllPhoto1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
