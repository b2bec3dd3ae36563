/*
 * Binds the teacher_fragment_all_kind_message_total_layout screen, which holds four message cards
 * (class, student, system and top). Each card is a YcCardView paired with two ImageViews, an icon
 * and an if-read indicator, giving twelve required child views. Inflation in either overload
 * funnels into bind. bind checks the views one by one in ID-name order and builds the binding only
 * when all twelve are present. Callers then work on the cards and icons through the public fields,
 * for example toggling an indicator's visibility.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;
import com.zyp.cardview.YcCardView;

public final class TeacherFragmentAllKindMessageTotalLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView classIfRead;

  @NonNull
  public final ImageView classMesIcon;

  /**
   * The YcCardView fields are the card containers themselves, distinct from the ImageViews inside
   * them. Setting a listener here covers the whole card area.
   */
  @NonNull
  public final YcCardView classMessage;

  @NonNull
  public final ImageView studentIfRead;

  @NonNull
  public final ImageView studentMesIcon;

  @NonNull
  public final YcCardView studentMessage;

  @NonNull
  public final ImageView sysIcon;

  @NonNull
  public final ImageView sysIfRead;

  @NonNull
  public final YcCardView systemMessage;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final ImageView topIfRead;

  @NonNull
  public final YcCardView topMessage;

  /**
   * The constructor is private, so every instance comes from bind with all thirteen references
   * already checked as non-null.
   */
  private TeacherFragmentAllKindMessageTotalLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView classIfRead, @NonNull ImageView classMesIcon,
      @NonNull YcCardView classMessage, @NonNull ImageView studentIfRead,
      @NonNull ImageView studentMesIcon, @NonNull YcCardView studentMessage, @NonNull ImageView sysIcon,
      @NonNull ImageView sysIfRead, @NonNull YcCardView systemMessage, @NonNull ImageView topIcon,
      @NonNull ImageView topIfRead, @NonNull YcCardView topMessage) {
    this.rootView = rootView;
    this.classIfRead = classIfRead;
    this.classMesIcon = classMesIcon;
    this.classMessage = classMessage;
    this.studentIfRead = studentIfRead;
    this.studentMesIcon = studentMesIcon;
    this.studentMessage = studentMessage;
    this.sysIcon = sysIcon;
    this.sysIfRead = sysIfRead;
    this.systemMessage = systemMessage;
    this.topIcon = topIcon;
    this.topIfRead = topIfRead;
    this.topMessage = topMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherFragmentAllKindMessageTotalLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherFragmentAllKindMessageTotalLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to compute layout params. Attachment happens separately below, so the
    // returned root is always this layout and never the parent.
    View root = inflater.inflate(R.layout.teacher_fragment_all_kind_message_total_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherFragmentAllKindMessageTotalLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The checks follow alphabetical ID order: class_*, student_*, sys_*, system_message, top_*.
    // If sys_icon and top_icon are both absent, sys_icon is the one reported because its check
    // runs first.
    missingId: {
      id = R.id.class_if_read;
      ImageView classIfRead = rootView.findViewById(id);
      if (classIfRead == null) {
        break missingId;
      }

      id = R.id.class_mes_icon;
      ImageView classMesIcon = rootView.findViewById(id);
      if (classMesIcon == null) {
        break missingId;
      }

      id = R.id.class_message;
      // findViewById is generic, so the result is cast to YcCardView on assignment. A view with
      // this ID but of another class throws ClassCastException here instead of being reported as
      // missing.
      YcCardView classMessage = rootView.findViewById(id);
      if (classMessage == null) {
        break missingId;
      }

      id = R.id.student_if_read;
      ImageView studentIfRead = rootView.findViewById(id);
      if (studentIfRead == null) {
        break missingId;
      }

      id = R.id.student_mes_icon;
      ImageView studentMesIcon = rootView.findViewById(id);
      if (studentMesIcon == null) {
        break missingId;
      }

      id = R.id.student_message;
      YcCardView studentMessage = rootView.findViewById(id);
      if (studentMessage == null) {
        break missingId;
      }

      // The system card's views use the sys_ prefix, while the card itself is system_message. An
      // ID change in the layout must be matched by the R.id name used here.
      id = R.id.sys_icon;
      ImageView sysIcon = rootView.findViewById(id);
      if (sysIcon == null) {
        break missingId;
      }

      id = R.id.sys_if_read;
      ImageView sysIfRead = rootView.findViewById(id);
      if (sysIfRead == null) {
        break missingId;
      }

      id = R.id.system_message;
      YcCardView systemMessage = rootView.findViewById(id);
      if (systemMessage == null) {
        break missingId;
      }

      id = R.id.top_icon;
      ImageView topIcon = rootView.findViewById(id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.top_if_read;
      ImageView topIfRead = rootView.findViewById(id);
      if (topIfRead == null) {
        break missingId;
      }

      id = R.id.top_message;
      YcCardView topMessage = rootView.findViewById(id);
      if (topMessage == null) {
        break missingId;
      }

      // Reaching this point means none of the twelve lookups broke out of the block. The root is
      // cast to RelativeLayout, so binding a differently rooted view fails here.
      return new TeacherFragmentAllKindMessageTotalLayoutBinding((RelativeLayout) rootView,
          classIfRead, classMesIcon, classMessage, studentIfRead, studentMesIcon, studentMessage,
          sysIcon, sysIfRead, systemMessage, topIcon, topIfRead, topMessage);
    }
    // id holds the ID whose lookup failed, because each assignment comes immediately before its
    // findViewById and null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
