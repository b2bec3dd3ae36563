/*
 * Wraps the view tree of one layout resource in a holder with typed, final references to its child
 * views. inflate creates the tree from
 * R.layout.teacher_recycle_view_teacher_class_list_item_layout and passes its root to bind, which
 * finds each required child by id and builds the holder. bind can also be called alone on a tree
 * inflated elsewhere. The root must be a YcCardView, and that same object is also stored in
 * systemMessage, so getRoot() and systemMessage always refer to one view.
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
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.zyp.cardview.YcCardView;

public final class TeacherRecycleViewTeacherClassListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final RadiusImageView classIconIv;

  @NonNull
  public final TextView classInfoTxt;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView classStudentNumber;

  @NonNull
  public final YcCardView systemMessage;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the
   * looked-up views is null.
   */
  private TeacherRecycleViewTeacherClassListItemLayoutBinding(@NonNull YcCardView rootView,
      @NonNull RadiusImageView classIconIv, @NonNull TextView classInfoTxt,
      @NonNull TextView className, @NonNull TextView classStudentNumber,
      @NonNull YcCardView systemMessage) {
    this.rootView = rootView;
    this.classIconIv = classIconIv;
    this.classInfoTxt = classInfoTxt;
    this.className = className;
    this.classStudentNumber = classStudentNumber;
    this.systemMessage = systemMessage;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherRecycleViewTeacherClassListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
    // one and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherRecycleViewTeacherClassListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root, and false
    // keeps the root unattached. The add below runs just when attachToParent is true, and it
    // throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.teacher_recycle_view_teacher_class_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherRecycleViewTeacherClassListItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.class_icon_iv;
      RadiusImageView classIconIv = rootView.findViewById(id);
      if (classIconIv == null) {
        break missingId;
      }

      id = R.id.class_info_txt;
      TextView classInfoTxt = rootView.findViewById(id);
      if (classInfoTxt == null) {
        break missingId;
      }

      id = R.id.class_name;
      TextView className = rootView.findViewById(id);
      if (className == null) {
        break missingId;
      }

      id = R.id.class_student_number;
      TextView classStudentNumber = rootView.findViewById(id);
      if (classStudentNumber == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field, and a root of any other type makes the
      // cast throw ClassCastException.
      YcCardView systemMessage = (YcCardView) rootView;

      return new TeacherRecycleViewTeacherClassListItemLayoutBinding((YcCardView) rootView,
          classIconIv, classInfoTxt, className, classStudentNumber, systemMessage);
    }
    // Reached only through a break, with id holding the first missing view; getResourceName turns
    // the int into a full name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
