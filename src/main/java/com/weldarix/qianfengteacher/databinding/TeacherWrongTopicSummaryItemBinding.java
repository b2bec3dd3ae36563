/*
 * Binds the seven child views of one summary item layout, three image views and four text views,
 * to public final fields. The inflate overloads produce a root and hand it to bind, which resolves
 * the ids one by one inside a labelled block. It returns a fully populated instance only when all
 * seven are found. Any missing id aborts construction with a NullPointerException that names the
 * resource, so callers never see a partly bound object.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class TeacherWrongTopicSummaryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icDetail;

  @NonNull
  public final ImageView ivUndoPeople;

  @NonNull
  public final ImageView ivWrongPeople;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvUndoStudent;

  @NonNull
  public final TextView tvWrongPeople;

  private TeacherWrongTopicSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icDetail, @NonNull ImageView ivUndoPeople,
      @NonNull ImageView ivWrongPeople, @NonNull TextView tvIndex, @NonNull TextView tvTopic,
      @NonNull TextView tvUndoStudent, @NonNull TextView tvWrongPeople) {
    this.rootView = rootView;
    this.icDetail = icDetail;
    this.ivUndoPeople = ivUndoPeople;
    this.ivWrongPeople = ivWrongPeople;
    this.tvIndex = tvIndex;
    this.tvTopic = tvTopic;
    this.tvUndoStudent = tvUndoStudent;
    this.tvWrongPeople = tvWrongPeople;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherWrongTopicSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherWrongTopicSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the view is added below instead, which needs
    // a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.teacher_wrong_topic_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherWrongTopicSummaryItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a failed lookup can be named in the error.
    int id;
    // Seven lookups run in field order from ic_detail to tv_wrong_people. If, say, iv_wrong_people
    // and tv_index are both absent, the block stops at iv_wrong_people, and that is the id in the
    // message.
    missingId: {
      id = R.id.ic_detail;
      ImageView icDetail = rootView.findViewById(id);
      if (icDetail == null) {
        break missingId;
      }

      id = R.id.iv_undo_people;
      ImageView ivUndoPeople = rootView.findViewById(id);
      if (ivUndoPeople == null) {
        break missingId;
      }

      id = R.id.iv_wrong_people;
      ImageView ivWrongPeople = rootView.findViewById(id);
      if (ivWrongPeople == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tv_undo_student;
      TextView tvUndoStudent = rootView.findViewById(id);
      if (tvUndoStudent == null) {
        break missingId;
      }

      id = R.id.tv_wrong_people;
      TextView tvWrongPeople = rootView.findViewById(id);
      if (tvWrongPeople == null) {
        break missingId;
      }

      return new TeacherWrongTopicSummaryItemBinding((ConstraintLayout) rootView, icDetail,
          ivUndoPeople, ivWrongPeople, tvIndex, tvTopic, tvUndoStudent, tvWrongPeople);
    }
    // Only reachable through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
