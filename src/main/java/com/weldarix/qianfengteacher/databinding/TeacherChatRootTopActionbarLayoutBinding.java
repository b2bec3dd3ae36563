/*
 * Binds the teacher_chat_root_top_actionbar_layout layout: a RelativeLayout root holding three
 * required TextViews. inflate creates the tree and delegates to bind, which finds
 * action_bar_title, back_up and edit_tv in that order. It builds the binding only if all three
 * exist; otherwise it throws naming the first id not found.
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

public final class TeacherChatRootTopActionbarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionBarTitle;

  /**
   * Held as a TextView like the other two fields, so a view of another class under back_up makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final TextView backUp;

  @NonNull
  public final TextView editTv;

  /**
   * Only bind reaches this constructor, after every lookup has returned non-null.
   */
  private TeacherChatRootTopActionbarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionBarTitle, @NonNull TextView backUp, @NonNull TextView editTv) {
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
    this.backUp = backUp;
    this.editTv = editTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherChatRootTopActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherChatRootTopActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.teacher_chat_root_top_actionbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherChatRootTopActionbarLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // A break leaves the block before the return. For example, if back_up is absent, id still
    // holds R.id.back_up when the throw below reads it.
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

      id = R.id.edit_tv;
      TextView editTv = rootView.findViewById(id);
      if (editTv == null) {
        break missingId;
      }

      return new TeacherChatRootTopActionbarLayoutBinding((RelativeLayout) rootView, actionBarTitle,
          backUp, editTv);
    }
    // Resolves the failing id to its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
