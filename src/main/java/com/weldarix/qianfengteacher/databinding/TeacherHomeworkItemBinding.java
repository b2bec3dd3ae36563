/*
 * Gives typed access to the views of the teacher_homework_item layout so callers don't have to
 * look them up by ID. An instance comes from inflate, which builds the layout and hands its root
 * to bind, or from bind alone when the view tree already exists. bind looks up nine child views
 * under a LinearLayout root and passes them, with the root, to the private constructor, which
 * stores them in final fields. A missing ID makes bind throw, so every field of a returned
 * instance refers to a found view.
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

public final class TeacherHomeworkItemBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. Its LinearLayout type matches the cast that bind
   * applies to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeworkInfoLl;

  @NonNull
  public final ImageView icDetail;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvClassNamePrefix;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvHomeworkTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnitName;

  @NonNull
  public final TextView tvUnitNamePrefix;

  private TeacherHomeworkItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeworkInfoLl, @NonNull ImageView icDetail,
      @NonNull TextView tvClassName, @NonNull TextView tvClassNamePrefix,
      @NonNull TextView tvDuration, @NonNull TextView tvHomeworkTitle, @NonNull TextView tvType,
      @NonNull TextView tvUnitName, @NonNull TextView tvUnitNamePrefix) {
    this.rootView = rootView;
    this.homeworkInfoLl = homeworkInfoLl;
    this.icDetail = icDetail;
    this.tvClassName = tvClassName;
    this.tvClassNamePrefix = tvClassNamePrefix;
    this.tvDuration = tvDuration;
    this.tvHomeworkTitle = tvHomeworkTitle;
    this.tvType = tvType;
    this.tvUnitName = tvUnitName;
    this.tvUnitNamePrefix = tvUnitNamePrefix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherHomeworkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherHomeworkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attaching is
    // always left false here and done by addView below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.teacher_homework_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherHomeworkItemBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the ID that failed.
    int id;
    // The lookups run in this order and leave the block at the first null. Reaching the return
    // means all nine views were found.
    missingId: {
      id = R.id.homework_info_ll;
      LinearLayout homeworkInfoLl = (LinearLayout) rootView.findViewById(id);
      if (homeworkInfoLl == null) {
        break missingId;
      }

      id = R.id.ic_detail;
      ImageView icDetail = (ImageView) rootView.findViewById(id);
      if (icDetail == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = (TextView) rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_class_name_prefix;
      TextView tvClassNamePrefix = (TextView) rootView.findViewById(id);
      if (tvClassNamePrefix == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_homework_title;
      TextView tvHomeworkTitle = (TextView) rootView.findViewById(id);
      if (tvHomeworkTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = (TextView) rootView.findViewById(id);
      if (tvUnitName == null) {
        break missingId;
      }

      id = R.id.tv_unit_name_prefix;
      TextView tvUnitNamePrefix = (TextView) rootView.findViewById(id);
      if (tvUnitNamePrefix == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new TeacherHomeworkItemBinding((LinearLayout) rootView, homeworkInfoLl, icDetail,
          tvClassName, tvClassNamePrefix, tvDuration, tvHomeworkTitle, tvType, tvUnitName,
          tvUnitNamePrefix);
    }
    // Turns the numeric ID into its resource name for the message. For example, if tv_duration is
    // absent, the break leaves id at R.id.tv_duration and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
