/*
 * Inflates the fragment_homework_student_detail layout and binds its three views to final fields:
 * a GridLayout header, a RecyclerView and a divider. Both inflate overloads end in bind, which
 * checks the ids in the order header, recyclerview, split_line. If any is absent, bind throws an
 * exception naming the first one missing.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class FragmentHomeworkStudentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridLayout header;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final View splitLine;

  private FragmentHomeworkStudentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridLayout header, @NonNull RecyclerView recyclerview, @NonNull View splitLine) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerview = recyclerview;
    this.splitLine = splitLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeworkStudentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkStudentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the inflated top view. Attaching, when requested,
    // is done by addView afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_homework_student_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkStudentDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.header;
      GridLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view. The cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentHomeworkStudentDetailBinding((ConstraintLayout) rootView, header,
          recyclerview, splitLine);
    }
    // The message carries the resource name rather than the raw integer, so the failing id is
    // readable in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
