/*
 * Binds R.layout.teacher_recycler_view_item_two_class_layout, a LinearLayout-rooted tree, to a
 * holder whose four child fields are found by id. inflate produces the tree, adds it to a parent
 * only on request, and delegates to bind. bind aborts with a NullPointerException naming the first
 * absent id. The holder stores only references, so reading or changing its views acts on the bound
 * tree directly.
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

public final class TeacherRecyclerViewItemTwoClassLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView classMemberIv;

  @NonNull
  public final TextView classMemberNickname;

  @NonNull
  public final TextView signInDayText;

  @NonNull
  public final TextView tvDelete;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private TeacherRecyclerViewItemTwoClassLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView classMemberIv, @NonNull TextView classMemberNickname,
      @NonNull TextView signInDayText, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.classMemberIv = classMemberIv;
    this.classMemberNickname = classMemberNickname;
    this.signInDayText = signInDayText;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherRecyclerViewItemTwoClassLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root is created without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherRecyclerViewItemTwoClassLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because attaching is done by the addView
    // below; a null parent with attachToParent true then throws NullPointerException.
    View root = inflater.inflate(R.layout.teacher_recycler_view_item_two_class_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherRecyclerViewItemTwoClassLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Checked in the order class_member_iv, class_member_nickname, sign_in_day_text, tv_delete, so
    // tv_delete is only tried after the other three were found.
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

      id = R.id.sign_in_day_text;
      TextView signInDayText = rootView.findViewById(id);
      if (signInDayText == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new TeacherRecyclerViewItemTwoClassLayoutBinding((LinearLayout) rootView, classMemberIv,
          classMemberNickname, signInDayText, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
