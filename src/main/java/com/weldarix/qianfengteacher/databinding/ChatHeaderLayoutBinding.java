/*
 * Gives typed access to the title bar pieces of the chat_header_layout resource, whose root is a
 * LinearLayout. inflate creates the tree and hands it to bind. bind finds six child views in a
 * fixed order and either builds the binding from them or throws a NullPointerException naming the
 * first ID that was not found. Holding the binding gives direct access to each view without
 * further findViewById calls.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class ChatHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final TextView backUp;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final LinearLayout moreLl;

  /**
   * Declared as plain View, so whatever view class carries the split_line ID is accepted without a
   * cast failure.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final RelativeLayout titleBarRl;

  private ChatHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionBarTitle, @NonNull TextView backUp, @NonNull ImageView moreIv,
      @NonNull LinearLayout moreLl, @NonNull View splitLine, @NonNull RelativeLayout titleBarRl) {
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
    this.backUp = backUp;
    this.moreIv = moreIv;
    this.moreLl = moreLl;
    this.splitLine = splitLine;
    this.titleBarRl = titleBarRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached, so its layout_ attributes are resolved against parent only
    // when parent is non-null.
    View root = inflater.inflate(R.layout.chat_header_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatHeaderLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so a missing view can be reported by name.
    int id;
    // The six lookups run in declaration order, and each failure breaks out here. If only more_iv
    // is missing, for example, action_bar_title and back_up are found first, and the error then
    // names more_iv.
    missingId: {
      id = R.id.action_bar_title;
      TextView actionBarTitle = rootView.findViewById(id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.back_up;
      TextView backUp = rootView.findViewById(id);
      if (backUp == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = rootView.findViewById(id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.more_ll;
      LinearLayout moreLl = rootView.findViewById(id);
      if (moreLl == null) {
        break missingId;
      }

      id = R.id.split_line;
      // The lookup's type matches any view, so for this ID only a missing view, never a wrong
      // class, can cause a failure.
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.title_bar_rl;
      RelativeLayout titleBarRl = rootView.findViewById(id);
      if (titleBarRl == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null views. rootView must be a LinearLayout
      // for the cast to succeed.
      return new ChatHeaderLayoutBinding((LinearLayout) rootView, actionBarTitle, backUp, moreIv,
          moreLl, splitLine, titleBarRl);
    }
    // The failing ID becomes its full resource name so the exception message identifies the exact
    // XML ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
