/*
 * Wraps one inflated teacher_item_file_receive row and keeps typed handles to five of its views:
 * chat_item_header, item_tv_time, msg_tv_file_name, msg_tv_file_size and rc_message. Both inflate
 * overloads end in bind, which looks up each ID once and either builds a complete instance or
 * throws naming the first ID it could not find. After construction the object never changes; it is
 * the root plus these final references.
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
import com.weldarix.qianfengteacher.widget.CircleImageView;

/**
 * All five public fields are non-null once an instance exists, because the private constructor is
 * reached only after bind has found every view.
 */
public final class TeacherItemFileReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView chatItemHeader;

  @NonNull
  public final TextView itemTvTime;

  @NonNull
  public final TextView msgTvFileName;

  @NonNull
  public final TextView msgTvFileSize;

  @NonNull
  public final LinearLayout rcMessage;

  private TeacherItemFileReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView chatItemHeader, @NonNull TextView itemTvTime,
      @NonNull TextView msgTvFileName, @NonNull TextView msgTvFileSize,
      @NonNull LinearLayout rcMessage) {
    this.rootView = rootView;
    this.chatItemHeader = chatItemHeader;
    this.itemTvTime = itemTvTime;
    this.msgTvFileName = msgTvFileName;
    this.msgTvFileSize = msgTvFileSize;
    this.rcMessage = rcMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherItemFileReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent type to build layout params from, so the
    // root's layout_ attributes are dropped and the row stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherItemFileReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the inflated row rather than the parent.
    // When attachToParent is true the row is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.teacher_item_file_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherItemFileReceiveBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block with id still holding the failed ID. Reaching
    // the return means every lookup succeeded.
    missingId: {
      id = R.id.chat_item_header;
      CircleImageView chatItemHeader = rootView.findViewById(id);
      if (chatItemHeader == null) {
        break missingId;
      }

      id = R.id.item_tv_time;
      TextView itemTvTime = rootView.findViewById(id);
      if (itemTvTime == null) {
        break missingId;
      }

      id = R.id.msg_tv_file_name;
      TextView msgTvFileName = rootView.findViewById(id);
      if (msgTvFileName == null) {
        break missingId;
      }

      id = R.id.msg_tv_file_size;
      TextView msgTvFileSize = rootView.findViewById(id);
      if (msgTvFileSize == null) {
        break missingId;
      }

      id = R.id.rc_message;
      LinearLayout rcMessage = rootView.findViewById(id);
      if (rcMessage == null) {
        break missingId;
      }

      return new TeacherItemFileReceiveBinding((LinearLayout) rootView, chatItemHeader,
          itemTvTime, msgTvFileName, msgTvFileSize, rcMessage);
    }
    // This is reached only through a break. For example, if msg_tv_file_name is absent, id holds
    // that ID and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
