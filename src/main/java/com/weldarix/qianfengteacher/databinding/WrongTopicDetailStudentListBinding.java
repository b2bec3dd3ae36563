/*
 * Binds one list row with a LinearLayout root that shows an image view and two text views. inflate
 * routes every path through bind, which finds class_member_iv, class_member_nickname and tv_delete
 * in that order. It builds the instance only when all three are present.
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

public final class WrongTopicDetailStudentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView classMemberIv;

  @NonNull
  public final TextView classMemberNickname;

  @NonNull
  public final TextView tvDelete;

  private WrongTopicDetailStudentListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView classMemberIv, @NonNull TextView classMemberNickname,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.classMemberIv = classMemberIv;
    this.classMemberNickname = classMemberNickname;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongTopicDetailStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params, which the caller attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongTopicDetailStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The addView branch below runs when attachToParent is
    // true and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.wrong_topic_detail_student_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongTopicDetailStudentListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a failed lookup can be named in the error.
    int id;
    // A missing class_member_iv stops the block before the nickname and delete views are searched,
    // so the error names class_member_iv even if all three are absent.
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

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new WrongTopicDetailStudentListBinding((LinearLayout) rootView, classMemberIv,
          classMemberNickname, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
