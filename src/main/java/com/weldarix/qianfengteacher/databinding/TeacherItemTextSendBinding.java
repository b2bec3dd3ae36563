/*
 * Keeps the inflated teacher_item_text_send row together with eight typed view references: the six
 * that the text receive row binds, plus the chat_item_fail ImageView and the chat_item_progress
 * ProgressBar. inflate creates the row, optionally adds it to a parent and passes it to bind, and
 * bind can also wrap a row that already exists. bind looks up all eight IDs in a fixed order and
 * throws on the first one absent, so a returned binding is always complete.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

/**
 * No field is reassigned after the private constructor, and only bind calls that constructor, so
 * all eight view references stay non-null for the life of the binding.
 */
public final class TeacherItemTextSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatItemContentText;

  @NonNull
  public final ImageView chatItemFail;

  @NonNull
  public final LinearLayout chatItemHeader;

  @NonNull
  public final ImageView chatItemHeaderImage;

  @NonNull
  public final TextView chatItemHeaderName;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  @NonNull
  public final ProgressBar chatItemProgress;

  @NonNull
  public final TextView itemTvTime;

  private TeacherItemTextSendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatItemContentText, @NonNull ImageView chatItemFail,
      @NonNull LinearLayout chatItemHeader, @NonNull ImageView chatItemHeaderImage,
      @NonNull TextView chatItemHeaderName, @NonNull LinearLayout chatItemLayoutContent,
      @NonNull ProgressBar chatItemProgress, @NonNull TextView itemTvTime) {
    this.rootView = rootView;
    this.chatItemContentText = chatItemContentText;
    this.chatItemFail = chatItemFail;
    this.chatItemHeader = chatItemHeader;
    this.chatItemHeaderImage = chatItemHeaderImage;
    this.chatItemHeaderName = chatItemHeaderName;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.chatItemProgress = chatItemProgress;
    this.itemTvTime = itemTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherItemTextSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row. With no parent, the inflater creates no layout params from the
    // root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherItemTextSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that inflate returns the row; true would return the
    // parent. attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.teacher_item_text_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherItemTextSendBinding bind(@NonNull View rootView) {
    int id;
    // There are eight lookups, each followed by a null check that breaks out with id still naming
    // that view. The constructor call at the end runs only if none of them broke out.
    missingId: {
      id = R.id.chat_item_content_text;
      TextView chatItemContentText = rootView.findViewById(id);
      if (chatItemContentText == null) {
        break missingId;
      }

      id = R.id.chat_item_fail;
      ImageView chatItemFail = rootView.findViewById(id);
      if (chatItemFail == null) {
        break missingId;
      }

      id = R.id.chat_item_header;
      // The variable's LinearLayout type sets what findViewById returns, so a view of a different
      // type under this ID throws ClassCastException instead of reaching the missing-ID path.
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

      id = R.id.chat_item_progress;
      ProgressBar chatItemProgress = rootView.findViewById(id);
      if (chatItemProgress == null) {
        break missingId;
      }

      id = R.id.item_tv_time;
      TextView itemTvTime = rootView.findViewById(id);
      if (itemTvTime == null) {
        break missingId;
      }

      // This cast succeeds only when the root is a LinearLayout.
      return new TeacherItemTextSendBinding((LinearLayout) rootView, chatItemContentText,
          chatItemFail, chatItemHeader, chatItemHeaderImage, chatItemHeaderName,
          chatItemLayoutContent, chatItemProgress, itemTvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
