/*
 * Gives typed access to the Button complaint_button and the TextView not_yet_tv in the
 * complaint_handling_dialog_layout resource, whose root is a LinearLayout. inflate creates the
 * tree and passes it to bind. bind returns a binding only when both views are present under the
 * root. Otherwise it throws a NullPointerException naming the first ID it could not find.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class ComplaintHandlingDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button complaintButton;

  @NonNull
  public final TextView notYetTv;

  private ComplaintHandlingDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button complaintButton, @NonNull TextView notYetTv) {
    this.rootView = rootView;
    this.complaintButton = complaintButton;
    this.notYetTv = notYetTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplaintHandlingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplaintHandlingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so the returned View is always the layout's own
    // top-level view.
    View root = inflater.inflate(R.layout.complaint_handling_dialog_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplaintHandlingDialogLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so a missing view can be reported by name.
    int id;
    // complaint_button is checked first, so if both views are missing, only that ID is reported.
    missingId: {
      id = R.id.complaint_button;
      // A view under this ID that is not a Button fails with ClassCastException instead of the
      // missing-view error.
      Button complaintButton = rootView.findViewById(id);
      if (complaintButton == null) {
        break missingId;
      }

      id = R.id.not_yet_tv;
      TextView notYetTv = rootView.findViewById(id);
      if (notYetTv == null) {
        break missingId;
      }

      // Both lookups succeeded by this point. The cast requires the top-level view to be a
      // LinearLayout.
      return new ComplaintHandlingDialogLayoutBinding((LinearLayout) rootView, complaintButton,
          notYetTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
