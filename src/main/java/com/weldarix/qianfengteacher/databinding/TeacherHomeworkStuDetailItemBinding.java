/*
 * Gives typed access to the twelve child views of the teacher_homework_stu_detail_item layout and
 * to its ConstraintLayout root. inflate creates the layout and passes the root to bind. bind can
 * also be called directly on an existing view tree. bind fetches each child by ID in a fixed order
 * and stops at the first one it cannot find. It then either throws with that ID's resource name or
 * builds the binding through the private constructor, so an instance never holds a null view.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class TeacherHomeworkStuDetailItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view to ConstraintLayout to fill it, so other
   * root types are rejected there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so the view under btn_recall must be a TextView or a subclass for the
   * cast in bind to succeed.
   */
  @NonNull
  public final TextView btnRecall;

  @NonNull
  public final LinearLayout markDetailContainer;

  /**
   * Requires a GridLayout under R.id.row. A different widget type fails the cast in bind.
   */
  @NonNull
  public final GridLayout row;

  /**
   * Typed as plain View. bind therefore stores whatever view carries split_line without a cast.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView tvAchieveAcknowledge;

  @NonNull
  public final TextView tvAchievePoint;

  @NonNull
  public final TextView tvLostAcknowledge;

  @NonNull
  public final TextView tvLostPoint;

  @NonNull
  public final TextView tvMoreDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStatus;

  private TeacherHomeworkStuDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRecall, @NonNull LinearLayout markDetailContainer,
      @NonNull GridLayout row, @NonNull View splitLine, @NonNull TextView tvAchieveAcknowledge,
      @NonNull TextView tvAchievePoint, @NonNull TextView tvLostAcknowledge,
      @NonNull TextView tvLostPoint, @NonNull TextView tvMoreDetail, @NonNull TextView tvName,
      @NonNull TextView tvScore, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnRecall = btnRecall;
    this.markDetailContainer = markDetailContainer;
    this.row = row;
    this.splitLine = splitLine;
    this.tvAchieveAcknowledge = tvAchieveAcknowledge;
    this.tvAchievePoint = tvAchievePoint;
    this.tvLostAcknowledge = tvLostAcknowledge;
    this.tvLostPoint = tvLostPoint;
    this.tvMoreDetail = tvMoreDetail;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherHomeworkStuDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller decides later where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherHomeworkStuDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that only addView below attaches the root. When attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.teacher_homework_stu_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherHomeworkStuDetailItemBinding bind(@NonNull View rootView) {
    // Updated before each findViewById so that a break leaves the failing ID here for the error
    // message.
    int id;
    // Leaving this block early is the only route to the throw below. Falling through to the return
    // means all twelve lookups succeeded.
    missingId: {
      id = R.id.btn_recall;
      TextView btnRecall = (TextView) rootView.findViewById(id);
      if (btnRecall == null) {
        break missingId;
      }

      id = R.id.mark_detail_container;
      LinearLayout markDetailContainer = (LinearLayout) rootView.findViewById(id);
      if (markDetailContainer == null) {
        break missingId;
      }

      id = R.id.row;
      GridLayout row = (GridLayout) rootView.findViewById(id);
      if (row == null) {
        break missingId;
      }

      id = R.id.split_line;
      // No cast is needed because the field type is View.
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.tv_achieve_acknowledge;
      TextView tvAchieveAcknowledge = (TextView) rootView.findViewById(id);
      if (tvAchieveAcknowledge == null) {
        break missingId;
      }

      id = R.id.tv_achieve_point;
      TextView tvAchievePoint = (TextView) rootView.findViewById(id);
      if (tvAchievePoint == null) {
        break missingId;
      }

      id = R.id.tv_lost_acknowledge;
      TextView tvLostAcknowledge = (TextView) rootView.findViewById(id);
      if (tvLostAcknowledge == null) {
        break missingId;
      }

      id = R.id.tv_lost_point;
      TextView tvLostPoint = (TextView) rootView.findViewById(id);
      if (tvLostPoint == null) {
        break missingId;
      }

      id = R.id.tv_more_detail;
      TextView tvMoreDetail = (TextView) rootView.findViewById(id);
      if (tvMoreDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = (TextView) rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast, not searched for. If the root is not a ConstraintLayout, this line
      // throws ClassCastException even after every child was found.
      return new TeacherHomeworkStuDetailItemBinding((ConstraintLayout) rootView, btnRecall,
          markDetailContainer, row, splitLine, tvAchieveAcknowledge, tvAchievePoint,
          tvLostAcknowledge, tvLostPoint, tvMoreDetail, tvName, tvScore, tvStatus);
    }
    // Only the first missing view is reported. If both tv_name and tv_score are absent, the
    // message names tv_name because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
