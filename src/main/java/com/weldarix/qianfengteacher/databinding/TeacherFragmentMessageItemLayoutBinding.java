/*
 * Holds typed references to the views of the message item layout, whose root is a RelativeLayout.
 * Either inflate overload inflates the layout and hands its root to bind. bind finds thirteen
 * views by id in a fixed order and constructs the binding only when all are present. Otherwise it
 * throws with the resource name of the first absent id.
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
import com.zyp.cardview.YcCardView;

public final class TeacherFragmentMessageItemLayoutBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout. It is returned as-is by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView applyName;

  @NonNull
  public final TextView className;

  @NonNull
  public final RelativeLayout classNameTvLayout;

  @NonNull
  public final TextView classTv;

  @NonNull
  public final TextView clickToSeeDetail;

  @NonNull
  public final TextView currentMessageTime;

  @NonNull
  public final TextView goRight;

  @NonNull
  public final ImageView imageSystemNewsIcpn;

  /**
   * Declared as a plain View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View lineBelowTitle;

  @NonNull
  public final TextView messageStatusTextView;

  @NonNull
  public final ImageView redSpot;

  @NonNull
  public final YcCardView systemMessage;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private; bind is the only caller and invokes it only after every lookup has succeeded.
   */
  private TeacherFragmentMessageItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView applyName, @NonNull TextView className,
      @NonNull RelativeLayout classNameTvLayout, @NonNull TextView classTv,
      @NonNull TextView clickToSeeDetail, @NonNull TextView currentMessageTime,
      @NonNull TextView goRight, @NonNull ImageView imageSystemNewsIcpn, @NonNull View lineBelowTitle,
      @NonNull TextView messageStatusTextView, @NonNull ImageView redSpot,
      @NonNull YcCardView systemMessage, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.applyName = applyName;
    this.className = className;
    this.classNameTvLayout = classNameTvLayout;
    this.classTv = classTv;
    this.clickToSeeDetail = clickToSeeDetail;
    this.currentMessageTime = currentMessageTime;
    this.goRight = goRight;
    this.imageSystemNewsIcpn = imageSystemNewsIcpn;
    this.lineBelowTitle = lineBelowTitle;
    this.messageStatusTextView = messageStatusTextView;
    this.redSpot = redSpot;
    this.systemMessage = systemMessage;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherFragmentMessageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherFragmentMessageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's root itself. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.teacher_fragment_message_item_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherFragmentMessageItemLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // Setting id before each lookup keeps the failing id available after a break. The first
      // absent view in this order is the one reported.
      id = R.id.apply_name;
      TextView applyName = rootView.findViewById(id);
      if (applyName == null) {
        break missingId;
      }

      id = R.id.class_name;
      TextView className = rootView.findViewById(id);
      if (className == null) {
        break missingId;
      }

      id = R.id.class_name_tv_layout;
      RelativeLayout classNameTvLayout = rootView.findViewById(id);
      if (classNameTvLayout == null) {
        break missingId;
      }

      id = R.id.class_tv;
      TextView classTv = rootView.findViewById(id);
      if (classTv == null) {
        break missingId;
      }

      id = R.id.click_to_see_detail;
      TextView clickToSeeDetail = rootView.findViewById(id);
      if (clickToSeeDetail == null) {
        break missingId;
      }

      id = R.id.current_message_time;
      TextView currentMessageTime = rootView.findViewById(id);
      if (currentMessageTime == null) {
        break missingId;
      }

      id = R.id.go_right;
      TextView goRight = rootView.findViewById(id);
      if (goRight == null) {
        break missingId;
      }

      id = R.id.image_system_news_icpn;
      ImageView imageSystemNewsIcpn = rootView.findViewById(id);
      if (imageSystemNewsIcpn == null) {
        break missingId;
      }

      // Example: if apply_name through image_system_news_icpn are all found but line_below_title
      // is missing, the block exits here. The exception then names line_below_title.
      id = R.id.line_below_title;
      View lineBelowTitle = rootView.findViewById(id);
      if (lineBelowTitle == null) {
        break missingId;
      }

      id = R.id.message_status_text_view;
      TextView messageStatusTextView = rootView.findViewById(id);
      if (messageStatusTextView == null) {
        break missingId;
      }

      id = R.id.red_spot;
      ImageView redSpot = rootView.findViewById(id);
      if (redSpot == null) {
        break missingId;
      }

      id = R.id.system_message;
      YcCardView systemMessage = rootView.findViewById(id);
      if (systemMessage == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if the layout's root is of
      // another class.
      return new TeacherFragmentMessageItemLayoutBinding((RelativeLayout) rootView, applyName,
          className, classNameTvLayout, classTv, clickToSeeDetail, currentMessageTime, goRight,
          imageSystemNewsIcpn, lineBelowTitle, messageStatusTextView, redSpot, systemMessage,
          titleLayout);
    }
    // getResourceName turns the numeric id back into its full package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
