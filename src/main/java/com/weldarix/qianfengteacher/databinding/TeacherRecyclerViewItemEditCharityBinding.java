/*
 * Binds the views of R.layout.teacher_recycler_view_item_edit_charity, whose root is a
 * LinearLayout, into one holder of final typed fields. Either inflate call produces the tree and
 * delegates to bind. bind finds the four children by id in turn and fails with a
 * NullPointerException naming the first one absent. Once built, the holder's fields never change,
 * so it stays tied to the one tree it was bound to.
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

public final class TeacherRecyclerViewItemEditCharityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView classMemberIv;

  @NonNull
  public final TextView classMemberNickname;

  @NonNull
  public final ImageView hasChooseImage;

  @NonNull
  public final TextView signInDayText;

  /**
   * Reachable only through bind, so all four children are known to be present.
   */
  private TeacherRecyclerViewItemEditCharityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView classMemberIv, @NonNull TextView classMemberNickname,
      @NonNull ImageView hasChooseImage, @NonNull TextView signInDayText) {
    this.rootView = rootView;
    this.classMemberIv = classMemberIv;
    this.classMemberNickname = classMemberNickname;
    this.hasChooseImage = hasChooseImage;
    this.signInDayText = signInDayText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherRecyclerViewItemEditCharityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherRecyclerViewItemEditCharityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call below throws
    // NullPointerException after inflation has already happened.
    View root = inflater.inflate(R.layout.teacher_recycler_view_item_edit_charity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherRecyclerViewItemEditCharityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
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

      id = R.id.has_choose_image;
      ImageView hasChooseImage = rootView.findViewById(id);
      if (hasChooseImage == null) {
        break missingId;
      }

      id = R.id.sign_in_day_text;
      TextView signInDayText = rootView.findViewById(id);
      if (signInDayText == null) {
        break missingId;
      }

      // A root other than LinearLayout fails this cast with ClassCastException even though all
      // lookups passed.
      return new TeacherRecyclerViewItemEditCharityBinding((LinearLayout) rootView, classMemberIv,
          classMemberNickname, hasChooseImage, signInDayText);
    }
    // Only reached via break. For example, with has_choose_image absent the message ends in
    // id/has_choose_image, and the later sign_in_day_text lookup is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
