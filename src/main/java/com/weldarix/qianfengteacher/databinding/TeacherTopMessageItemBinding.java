/*
 * Binds a message-list item layout with a LinearLayout root. inflate inflates
 * R.layout.teacher_top_message_item and delegates to bind, which requires eight child views. These
 * are a YcCardView card, text views for class, sender, content and send time, a content
 * RelativeLayout, and the none-news image and container. A view that cannot be found ends bind
 * with a NullPointerException naming its resource. Both the message views and the none-news views
 * are required, so the layout must contain both groups even if a caller shows only one.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;
import com.zyp.cardview.YcCardView;

public final class TeacherTopMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YcCardView messageCard;

  @NonNull
  public final TextView messageClassName;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final RelativeLayout messageContentRela;

  @NonNull
  public final TextView messageSendTime;

  @NonNull
  public final TextView messageSenderName;

  @NonNull
  public final ImageView noneNewsImageView;

  @NonNull
  public final RelativeLayout noneNewsRelativeLayout;

  private TeacherTopMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull YcCardView messageCard, @NonNull TextView messageClassName,
      @NonNull TextView messageContent, @NonNull RelativeLayout messageContentRela,
      @NonNull TextView messageSendTime, @NonNull TextView messageSenderName,
      @NonNull ImageView noneNewsImageView, @NonNull RelativeLayout noneNewsRelativeLayout) {
    this.rootView = rootView;
    this.messageCard = messageCard;
    this.messageClassName = messageClassName;
    this.messageContent = messageContent;
    this.messageContentRela = messageContentRela;
    this.messageSendTime = messageSendTime;
    this.messageSenderName = messageSenderName;
    this.noneNewsImageView = noneNewsImageView;
    this.noneNewsRelativeLayout = noneNewsRelativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherTopMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherTopMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false gives the root parent-derived layout params.
    // addView then attaches it only on request, and a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.teacher_top_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherTopMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup, break skips the constructor call and falls through to the exception
    // below, with id still holding the failed id.
    missingId: {
      id = R.id.message_card;
      // YcCardView comes from a separate library. The assignment casts whatever view carries this
      // id, so a view of another class throws ClassCastException.
      YcCardView messageCard = rootView.findViewById(id);
      if (messageCard == null) {
        break missingId;
      }

      id = R.id.message_class_name;
      TextView messageClassName = rootView.findViewById(id);
      if (messageClassName == null) {
        break missingId;
      }

      id = R.id.message_content;
      TextView messageContent = rootView.findViewById(id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_content_rela;
      RelativeLayout messageContentRela = rootView.findViewById(id);
      if (messageContentRela == null) {
        break missingId;
      }

      id = R.id.message_send_time;
      TextView messageSendTime = rootView.findViewById(id);
      if (messageSendTime == null) {
        break missingId;
      }

      id = R.id.message_sender_name;
      TextView messageSenderName = rootView.findViewById(id);
      if (messageSenderName == null) {
        break missingId;
      }

      id = R.id.none_news_image_view;
      ImageView noneNewsImageView = rootView.findViewById(id);
      if (noneNewsImageView == null) {
        break missingId;
      }

      id = R.id.none_news_relative_layout;
      RelativeLayout noneNewsRelativeLayout = rootView.findViewById(id);
      if (noneNewsRelativeLayout == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout fails with ClassCastException if the inflated root is
      // some other view.
      return new TeacherTopMessageItemBinding((LinearLayout) rootView, messageCard,
          messageClassName, messageContent, messageContentRela, messageSendTime, messageSenderName,
          noneNewsImageView, noneNewsRelativeLayout);
    }
    // Looking up the name needs the root's Resources. The message then contains the full resource
    // name, ending in message_card when the card lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
