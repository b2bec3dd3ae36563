/*
 * Binds a teacher_item_text_receive row to six typed references: the chat_item_content_text
 * TextView, a chat_item_header LinearLayout with its chat_item_header_image ImageView and
 * chat_item_header_name TextView, the chat_item_layout_content LinearLayout and the item_tv_time
 * text. Unlike the file and image rows, chat_item_header here must be a LinearLayout rather than a
 * CircleImageView. bind performs all the lookups and either returns a complete binding or throws
 * for the first missing ID.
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

/**
 * The root and all six view fields are final and non-null, fixed by bind when the binding is
 * built.
 */
public final class TeacherItemTextReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatItemContentText;

  @NonNull
  public final LinearLayout chatItemHeader;

  @NonNull
  public final ImageView chatItemHeaderImage;

  @NonNull
  public final TextView chatItemHeaderName;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  @NonNull
  public final TextView itemTvTime;

  private TeacherItemTextReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatItemContentText, @NonNull LinearLayout chatItemHeader,
      @NonNull ImageView chatItemHeaderImage, @NonNull TextView chatItemHeaderName,
      @NonNull LinearLayout chatItemLayoutContent, @NonNull TextView itemTvTime) {
    this.rootView = rootView;
    this.chatItemContentText = chatItemContentText;
    this.chatItemHeader = chatItemHeader;
    this.chatItemHeaderImage = chatItemHeaderImage;
    this.chatItemHeaderName = chatItemHeaderName;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.itemTvTime = itemTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherItemTextReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a row with no parent, so no layout params are built from the root's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherItemTextReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used only for layout params during inflation. Attaching
    // happens below so that bind gets the inflated row, and attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.teacher_item_text_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherItemTextReceiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chat_item_content_text;
      TextView chatItemContentText = rootView.findViewById(id);
      if (chatItemContentText == null) {
        break missingId;
      }

      id = R.id.chat_item_header;
      // The result is cast to LinearLayout on assignment. If the view with this ID is of another
      // type, a ClassCastException is thrown here rather than the missing-ID error.
      LinearLayout chatItemHeader = rootView.findViewById(id);
      if (chatItemHeader == null) {
        break missingId;
      }

      id = R.id.chat_item_header_image;
      ImageView chatItemHeaderImage = rootView.findViewById(id);
      if (chatItemHeaderImage == null) {
        break missingId;
      }

      id = R.id.chat_item_header_name;
      TextView chatItemHeaderName = rootView.findViewById(id);
      if (chatItemHeaderName == null) {
        break missingId;
      }

      id = R.id.chat_item_layout_content;
      LinearLayout chatItemLayoutContent = rootView.findViewById(id);
      if (chatItemLayoutContent == null) {
        break missingId;
      }

      id = R.id.item_tv_time;
      TextView itemTvTime = rootView.findViewById(id);
      if (itemTvTime == null) {
        break missingId;
      }

      return new TeacherItemTextReceiveBinding((LinearLayout) rootView, chatItemContentText,
          chatItemHeader, chatItemHeaderImage, chatItemHeaderName, chatItemLayoutContent,
          itemTvTime);
    }
    // This is reached only through a break, and the message carries the resource name of whichever
    // ID failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
