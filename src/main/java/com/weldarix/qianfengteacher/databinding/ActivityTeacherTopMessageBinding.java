/*
 * Gives typed, non-null references to the views of the activity_teacher_top_message layout so
 * callers can skip their own lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind searches for each required child by ID in a fixed order, then either constructs the
 * binding or throws naming the first ID it did not find. Because the constructor is private, bind
 * is the only way to get an instance.
 */
package com.weldarix.qianfengteacher.databinding;

import IndicatorPackage.Xcircleindicator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.weldarix.qianfengteacher.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public final class ActivityTeacherTopMessageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a ScrollView; bind casts the root it receives to
   * that type, so a layout topped by another view class fails there with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout buttonContainer;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final QMUIFloatLayout classFloatLayout;

  @NonNull
  public final Xcircleindicator indicatorView;

  @NonNull
  public final ViewPager2 messageBoardViewpage;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final EditText topMessageContent;

  private ActivityTeacherTopMessageBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout buttonContainer, @NonNull Button cancelBtn,
      @NonNull QMUIFloatLayout classFloatLayout, @NonNull Xcircleindicator indicatorView,
      @NonNull ViewPager2 messageBoardViewpage, @NonNull Button sendBtn,
      @NonNull TextView teacherName, @NonNull EditText topMessageContent) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.cancelBtn = cancelBtn;
    this.classFloatLayout = classFloatLayout;
    this.indicatorView = indicatorView;
    this.messageBoardViewpage = messageBoardViewpage;
    this.sendBtn = sendBtn;
    this.teacherName = teacherName;
    this.topMessageContent = topMessageContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherTopMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root gets no layout params from a container until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherTopMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout's own root instead of the
    // parent; parent still supplies layout params, and attaching is done by hand below. When
    // attachToParent is true, parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.activity_teacher_top_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherTopMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id on the ID that failed;
    // for example, with button_container found but cancel_btn absent, the later six lookups are
    // skipped and the message names cancel_btn.
    missingId: {
      id = R.id.button_container;
      RelativeLayout buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.class_float_layout;
      QMUIFloatLayout classFloatLayout = rootView.findViewById(id);
      if (classFloatLayout == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      Xcircleindicator indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.message_board_viewpage;
      ViewPager2 messageBoardViewpage = rootView.findViewById(id);
      if (messageBoardViewpage == null) {
        break missingId;
      }

      id = R.id.send_btn;
      Button sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.top_message_content;
      EditText topMessageContent = rootView.findViewById(id);
      if (topMessageContent == null) {
        break missingId;
      }

      return new ActivityTeacherTopMessageBinding((ScrollView) rootView,
          buttonContainer, cancelBtn, classFloatLayout, indicatorView, messageBoardViewpage,
          sendBtn, teacherName, topMessageContent);
    }
    // getResourceName turns the integer ID into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
