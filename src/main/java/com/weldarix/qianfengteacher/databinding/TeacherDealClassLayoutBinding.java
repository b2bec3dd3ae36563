/*
 * Binds teacher_deal_class_layout, a RelativeLayout holding four Buttons, and exposes each button
 * as a final field so callers can attach click handlers without searching the hierarchy. Callers
 * either inflate a fresh copy, optionally attaching it to a parent, or pass an existing root to
 * bind. Construction only happens through bind after every button has been found.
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

public final class TeacherDealClassLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button iconBtnCancel1;

  @NonNull
  public final Button iconBtnEditClass;

  @NonNull
  public final Button iconBtnRemoveClass;

  @NonNull
  public final Button iconBtnTransClass;

  private TeacherDealClassLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button iconBtnCancel1, @NonNull Button iconBtnEditClass,
      @NonNull Button iconBtnRemoveClass, @NonNull Button iconBtnTransClass) {
    this.rootView = rootView;
    this.iconBtnCancel1 = iconBtnCancel1;
    this.iconBtnEditClass = iconBtnEditClass;
    this.iconBtnRemoveClass = iconBtnRemoveClass;
    this.iconBtnTransClass = iconBtnTransClass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherDealClassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for a detached inflate with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherDealClassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The copy is never attached during inflation; addView below does that. This keeps the
    // returned root the layout itself in both cases.
    View root = inflater.inflate(R.layout.teacher_deal_class_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherDealClassLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absent button. For example, if both
      // edit and remove buttons are missing, only icon_btn_edit_class is reported.
      id = R.id.icon_btn_cancel1;
      Button iconBtnCancel1 = rootView.findViewById(id);
      if (iconBtnCancel1 == null) {
        break missingId;
      }

      id = R.id.icon_btn_edit_class;
      Button iconBtnEditClass = rootView.findViewById(id);
      if (iconBtnEditClass == null) {
        break missingId;
      }

      id = R.id.icon_btn_remove_class;
      Button iconBtnRemoveClass = rootView.findViewById(id);
      if (iconBtnRemoveClass == null) {
        break missingId;
      }

      id = R.id.icon_btn_trans_class;
      Button iconBtnTransClass = rootView.findViewById(id);
      if (iconBtnTransClass == null) {
        break missingId;
      }

      // bind also accepts a view inflated elsewhere; if its root is not a RelativeLayout this cast
      // throws ClassCastException instead of the missing-view error.
      return new TeacherDealClassLayoutBinding((RelativeLayout) rootView, iconBtnCancel1,
          iconBtnEditClass, iconBtnRemoveClass, iconBtnTransClass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
