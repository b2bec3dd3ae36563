/*
 * Gives typed access to the five TextViews of the teacher_item_new_homework_notify layout:
 * end_date_tv, homework_name_tv, item_tv_time, start_date_tv and to_homework_tv, all under a
 * LinearLayout root. inflate builds the row and hands it to bind, and bind may also be called on
 * its own for a row inflated elsewhere. Either way, an instance exists only if all five views were
 * found.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

/**
 * Every view field is a non-null TextView; this class sets no text itself.
 */
public final class TeacherItemNewHomeworkNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endDateTv;

  @NonNull
  public final TextView homeworkNameTv;

  @NonNull
  public final TextView itemTvTime;

  @NonNull
  public final TextView startDateTv;

  @NonNull
  public final TextView toHomeworkTv;

  private TeacherItemNewHomeworkNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView endDateTv, @NonNull TextView homeworkNameTv, @NonNull TextView itemTvTime,
      @NonNull TextView startDateTv, @NonNull TextView toHomeworkTv) {
    this.rootView = rootView;
    this.endDateTv = endDateTv;
    this.homeworkNameTv = homeworkNameTv;
    this.itemTvTime = itemTvTime;
    this.startDateTv = startDateTv;
    this.toHomeworkTv = toHomeworkTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherItemNewHomeworkNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the row is created with no parent and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherItemNewHomeworkNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the row separately keeps the return value the
    // row itself. attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.teacher_item_new_homework_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherItemNewHomeworkNotifyBinding bind(@NonNull View rootView) {
    int id;
    // If a layout lacks start_date_tv, the lookups of end_date_tv, homework_name_tv and
    // item_tv_time succeed, then the null check breaks out with id naming start_date_tv, and the
    // error reports that view.
    missingId: {
      id = R.id.end_date_tv;
      TextView endDateTv = rootView.findViewById(id);
      if (endDateTv == null) {
        break missingId;
      }

      id = R.id.homework_name_tv;
      TextView homeworkNameTv = rootView.findViewById(id);
      if (homeworkNameTv == null) {
        break missingId;
      }

      id = R.id.item_tv_time;
      TextView itemTvTime = rootView.findViewById(id);
      if (itemTvTime == null) {
        break missingId;
      }

      id = R.id.start_date_tv;
      TextView startDateTv = rootView.findViewById(id);
      if (startDateTv == null) {
        break missingId;
      }

      id = R.id.to_homework_tv;
      TextView toHomeworkTv = rootView.findViewById(id);
      if (toHomeworkTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new TeacherItemNewHomeworkNotifyBinding((LinearLayout) rootView, endDateTv,
          homeworkNameTv, itemTvTime, startDateTv, toHomeworkTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
