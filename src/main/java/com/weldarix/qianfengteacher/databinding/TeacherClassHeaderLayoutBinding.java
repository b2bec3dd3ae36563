/*
 * Binds the teacher_class_header_layout layout: a CardView root with two required TextViews,
 * class_header_icon_right and class_header_text. Both inflate overloads create the tree and call
 * bind. bind looks the two views up in that order and either builds the binding or throws with the
 * first missing id's resource name.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class TeacherClassHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * bind requires the view under class_header_icon_right to be a TextView or a subclass; a view of
   * another class makes it throw ClassCastException.
   */
  @NonNull
  public final TextView classHeaderIconRight;

  @NonNull
  public final TextView classHeaderText;

  private TeacherClassHeaderLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView classHeaderIconRight, @NonNull TextView classHeaderText) {
    this.rootView = rootView;
    this.classHeaderIconRight = classHeaderIconRight;
    this.classHeaderText = classHeaderText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static TeacherClassHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherClassHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. The explicit addView below attaches when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.teacher_class_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherClassHeaderLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // If class_header_icon_right is missing, class_header_text is never looked up and the message
    // names the first.
    missingId: {
      id = R.id.class_header_icon_right;
      TextView classHeaderIconRight = rootView.findViewById(id);
      if (classHeaderIconRight == null) {
        break missingId;
      }

      id = R.id.class_header_text;
      TextView classHeaderText = rootView.findViewById(id);
      if (classHeaderText == null) {
        break missingId;
      }

      // The cast to CardView runs last, so a root of the wrong class is detected only after both
      // children are found.
      return new TeacherClassHeaderLayoutBinding((CardView) rootView, classHeaderIconRight,
          classHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
