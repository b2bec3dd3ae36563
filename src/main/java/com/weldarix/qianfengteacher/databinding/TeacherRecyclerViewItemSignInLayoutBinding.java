/*
 * Gives typed access to the five required children of
 * R.layout.teacher_recycler_view_item_sign_in_layout under a RelativeLayout root. inflate creates
 * the tree and passes it to bind, which can also be used alone on a tree obtained elsewhere. bind
 * stores each lookup's id in one variable so that the failure path can report exactly which view
 * was missing. Its required ids are those TeacherRecyclerViewItemClassLayoutBinding checks minus
 * complete_class_text, so any tree passing that bind also passes this one.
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

public final class TeacherRecyclerViewItemSignInLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView classMemberIv;

  @NonNull
  public final TextView classMemberNickname;

  @NonNull
  public final RelativeLayout memberItemLayout;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView signInDayText;

  /**
   * Private; bind is the only caller, and it passes views only after each was found.
   */
  private TeacherRecyclerViewItemSignInLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView classMemberIv, @NonNull TextView classMemberNickname,
      @NonNull RelativeLayout memberItemLayout, @NonNull TextView number,
      @NonNull TextView signInDayText) {
    this.rootView = rootView;
    this.classMemberIv = classMemberIv;
    this.classMemberNickname = classMemberNickname;
    this.memberItemLayout = memberItemLayout;
    this.number = number;
    this.signInDayText = signInDayText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherRecyclerViewItemSignInLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root keeps no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherRecyclerViewItemSignInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; any attaching is done by the explicit addView below, only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.teacher_recycler_view_item_sign_in_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherRecyclerViewItemSignInLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Lookups stop at the first null, so with both number and sign_in_day_text missing, the error
    // names number.
    missingId: {
      id = R.id.class_member_iv;
      ImageView classMemberIv = rootView.findViewById(id);
      if (classMemberIv == null) {
        break missingId;
      }

      id = R.id.class_member_nickname;
      TextView classMemberNickname = rootView.findViewById(id);
      if (classMemberNickname == null) {
        break missingId;
      }

      id = R.id.member_item_layout;
      RelativeLayout memberItemLayout = rootView.findViewById(id);
      if (memberItemLayout == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.sign_in_day_text;
      TextView signInDayText = rootView.findViewById(id);
      if (signInDayText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; otherwise a ClassCastException is thrown instead
      // of the missing-view error.
      return new TeacherRecyclerViewItemSignInLayoutBinding((RelativeLayout) rootView, classMemberIv,
          classMemberNickname, memberItemLayout, number, signInDayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
