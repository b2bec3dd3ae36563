/*
 * Holds typed references to the six child views of
 * R.layout.teacher_recycler_view_item_class_layout under a RelativeLayout root. inflate builds the
 * tree and hands the root to bind. bind can also be used alone on an existing tree; it searches
 * the root and its subtree for each id and constructs the holder only once every one is found.
 * memberItemLayout is looked up by id like the others, so it is a separate view from the root
 * unless the root itself carries that id.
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

public final class TeacherRecyclerViewItemClassLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView classMemberIv;

  @NonNull
  public final TextView classMemberNickname;

  @NonNull
  public final TextView completeClassText;

  @NonNull
  public final RelativeLayout memberItemLayout;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView signInDayText;

  /**
   * Private: instances come only from bind, after all six lookups succeed.
   */
  private TeacherRecyclerViewItemClassLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView classMemberIv, @NonNull TextView classMemberNickname,
      @NonNull TextView completeClassText, @NonNull RelativeLayout memberItemLayout,
      @NonNull TextView number, @NonNull TextView signInDayText) {
    this.rootView = rootView;
    this.classMemberIv = classMemberIv;
    this.classMemberNickname = classMemberNickname;
    this.completeClassText = completeClassText;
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
  public static TeacherRecyclerViewItemClassLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so the root gets no layout params from
    // one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherRecyclerViewItemClassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. The parent, when given, only supplies layout params, and the
    // explicit addView below runs solely when attachToParent is true.
    View root = inflater.inflate(R.layout.teacher_recycler_view_item_class_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherRecyclerViewItemClassLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Lookups run in the fixed order class_member_iv, class_member_nickname, complete_class_text,
    // member_item_layout, number, sign_in_day_text. When several are missing, only the first in
    // this order is reported.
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

      id = R.id.complete_class_text;
      TextView completeClassText = rootView.findViewById(id);
      if (completeClassText == null) {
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

      // Casting the root throws ClassCastException if the layout's root is not a RelativeLayout,
      // even after every lookup has passed.
      return new TeacherRecyclerViewItemClassLayoutBinding((RelativeLayout) rootView,
          classMemberIv, classMemberNickname, completeClassText, memberItemLayout, number,
          signInDayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name rather than the raw int, for example package:id/number
    // when number is the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
