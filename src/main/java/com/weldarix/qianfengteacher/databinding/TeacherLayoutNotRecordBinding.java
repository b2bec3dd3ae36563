/*
 * Binds the teacher_layout_not_record layout, whose RelativeLayout root must contain an ImageView
 * with ID not_record and a TextView with ID text_click_for_example. inflate creates the tree and
 * delegates to bind, which fails with a NullPointerException naming the first of those IDs it
 * cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class TeacherLayoutNotRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView notRecord;

  @NonNull
  public final TextView textClickForExample;

  private TeacherLayoutNotRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView notRecord, @NonNull TextView textClickForExample) {
    this.rootView = rootView;
    this.notRecord = notRecord;
    this.textClickForExample = textClickForExample;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherLayoutNotRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherLayoutNotRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent shape the root's layout
    // params; the explicit addView below attaches only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.teacher_layout_not_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherLayoutNotRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.not_record;
      ImageView notRecord = rootView.findViewById(id);
      if (notRecord == null) {
        break missingId;
      }

      id = R.id.text_click_for_example;
      TextView textClickForExample = rootView.findViewById(id);
      if (textClickForExample == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the RelativeLayout cast throws
      // ClassCastException if the bound view has another type.
      return new TeacherLayoutNotRecordBinding((RelativeLayout) rootView, notRecord,
          textClickForExample);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
