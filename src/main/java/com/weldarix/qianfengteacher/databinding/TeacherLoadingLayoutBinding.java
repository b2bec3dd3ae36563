/*
 * Binds the teacher_loading_layout tree, exposing an AVLoadingIndicatorView, an inner
 * RelativeLayout field and a message TextView alongside the RelativeLayout root. The inflate
 * overloads feed the inflated root to bind, which resolves all three children before creating the
 * object, so callers can use each field without null checks.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class TeacherLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avi;

  /**
   * Found by its own ID, separately from rootView; findViewById also checks the view it is called
   * on, so if the root itself carried this ID, both fields would point to the same view.
   */
  @NonNull
  public final RelativeLayout loadingbg;

  @NonNull
  public final TextView message;

  private TeacherLoadingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView avi, @NonNull RelativeLayout loadingbg,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.avi = avi;
    this.loadingbg = loadingbg;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.teacher_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherLoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the throw below, with id still holding the ID that
    // failed.
    missingId: {
      id = R.id.avi;
      AVLoadingIndicatorView avi = rootView.findViewById(id);
      if (avi == null) {
        break missingId;
      }

      id = R.id.loadingbg;
      RelativeLayout loadingbg = rootView.findViewById(id);
      if (loadingbg == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      return new TeacherLoadingLayoutBinding((RelativeLayout) rootView, avi, loadingbg, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
