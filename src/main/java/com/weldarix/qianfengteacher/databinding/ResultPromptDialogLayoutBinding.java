/*
 * Binds the result prompt dialog layout, whose LinearLayout root holds an icon ImageView and a
 * TextView for the result. Callers either inflate a fresh tree, which is then passed to bind, or
 * call bind on a tree they already have. bind finds both children by ID, in order, and refuses to
 * build an instance when one is missing.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class ResultPromptDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView resultIconIv;

  @NonNull
  public final TextView resultTv;

  private ResultPromptDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView resultIconIv, @NonNull TextView resultTv) {
    this.rootView = rootView;
    this.resultIconIv = resultIconIv;
    this.resultTv = resultTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultPromptDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultPromptDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the dialog root rather than the parent. The optional
    // attach follows, so attachToParent true demands a non-null parent.
    View root = inflater.inflate(R.layout.result_prompt_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultPromptDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // With result_icon_iv present but result_tv absent, the first check passes, the second breaks
    // out, and the message reports result_tv.
    missingId: {
      id = R.id.result_icon_iv;
      ImageView resultIconIv = rootView.findViewById(id);
      if (resultIconIv == null) {
        break missingId;
      }

      id = R.id.result_tv;
      TextView resultTv = rootView.findViewById(id);
      if (resultTv == null) {
        break missingId;
      }

      return new ResultPromptDialogLayoutBinding((LinearLayout) rootView, resultIconIv, resultTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
