/*
 * Gives typed access to the views of the completed_student_layout resource, whose root is a
 * LinearLayout: a RecyclerView for the students and an empty-state layout with its TextView.
 * inflate creates the tree and passes it to bind. bind finds the three children in a fixed order,
 * and a missing one ends in a NullPointerException naming that ID. Nothing is configured here: no
 * adapter, layout manager or visibility is set.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class CompletedStudentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found and stored only. Choosing whether this or the RecyclerView is shown is left to the
   * caller.
   */
  @NonNull
  public final LinearLayout emptyRecordLayout;

  @NonNull
  public final TextView emptyTv;

  /**
   * Returned exactly as inflated, so the caller must supply any adapter and layout manager before
   * the list can show items.
   */
  @NonNull
  public final RecyclerView studentsRecyclerview;

  private CompletedStudentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyRecordLayout, @NonNull TextView emptyTv,
      @NonNull RecyclerView studentsRecyclerview) {
    this.rootView = rootView;
    this.emptyRecordLayout = emptyRecordLayout;
    this.emptyTv = emptyTv;
    this.studentsRecyclerview = studentsRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompletedStudentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompletedStudentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it next.
    View root = inflater.inflate(R.layout.completed_student_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompletedStudentLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so a missing view can be reported by name.
    int id;
    // Lookups run in field order: empty_record_layout, then empty_tv, then students_recyclerview.
    // A break leaves id set to the first one that is absent.
    missingId: {
      id = R.id.empty_record_layout;
      LinearLayout emptyRecordLayout = rootView.findViewById(id);
      if (emptyRecordLayout == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.students_recyclerview;
      // A view under this ID that is not a RecyclerView fails the implicit cast with
      // ClassCastException.
      RecyclerView studentsRecyclerview = rootView.findViewById(id);
      if (studentsRecyclerview == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null views. rootView must be a
      // LinearLayout for the cast to succeed.
      return new CompletedStudentLayoutBinding((LinearLayout) rootView, emptyRecordLayout, emptyTv,
          studentsRecyclerview);
    }
    // The failing ID is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
