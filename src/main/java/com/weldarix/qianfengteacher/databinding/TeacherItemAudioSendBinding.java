/*
 * Gives typed access to the teacher_item_audio_send layout under a LinearLayout root. It holds the
 * same six kinds of views as the receive item, plus a failure ImageView and a ProgressBar. inflate
 * builds the layout and passes the root to bind. bind resolves the eight children by ID in a fixed
 * order and stores them through the private constructor. The first missing ID stops it with an
 * exception, so no instance holds a null view.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.widget.CircleImageView;

public final class TeacherItemAudioSendBinding implements ViewBinding {
  /**
   * Set from the view handed to bind, cast to LinearLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so when chat_item_fail is absent no other lookup runs.
   */
  @NonNull
  public final ImageView chatItemFail;

  @NonNull
  public final CircleImageView chatItemHeader;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  /**
   * Must be a ProgressBar or a subclass under chat_item_progress for the cast in bind to pass.
   */
  @NonNull
  public final ProgressBar chatItemProgress;

  @NonNull
  public final TextView itemTvTime;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final TextView tvDuration;

  private TeacherItemAudioSendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatItemFail, @NonNull CircleImageView chatItemHeader,
      @NonNull LinearLayout chatItemLayoutContent, @NonNull ProgressBar chatItemProgress,
      @NonNull TextView itemTvTime, @NonNull ImageView ivAudio, @NonNull RelativeLayout rlAudio,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.chatItemFail = chatItemFail;
    this.chatItemHeader = chatItemHeader;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.chatItemProgress = chatItemProgress;
    this.itemTvTime = itemTvTime;
    this.ivAudio = ivAudio;
    this.rlAudio = rlAudio;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherItemAudioSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, giving the caller a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherItemAudioSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment never happens inside inflate. addView below does it, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.teacher_item_audio_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherItemAudioSendBinding bind(@NonNull View rootView) {
    int id;
    // The block exits at the first null lookup. Only a full pass through all eight reaches the
    // constructor call.
    missingId: {
      // id is reassigned before each findViewById, so after a break it names the lookup that
      // failed.
      id = R.id.chat_item_fail;
      ImageView chatItemFail = (ImageView) rootView.findViewById(id);
      if (chatItemFail == null) {
        break missingId;
      }

      id = R.id.chat_item_header;
      CircleImageView chatItemHeader = (CircleImageView) rootView.findViewById(id);
      if (chatItemHeader == null) {
        break missingId;
      }

      id = R.id.chat_item_layout_content;
      LinearLayout chatItemLayoutContent = (LinearLayout) rootView.findViewById(id);
      if (chatItemLayoutContent == null) {
        break missingId;
      }

      id = R.id.chat_item_progress;
      ProgressBar chatItemProgress = (ProgressBar) rootView.findViewById(id);
      if (chatItemProgress == null) {
        break missingId;
      }

      id = R.id.item_tv_time;
      TextView itemTvTime = (TextView) rootView.findViewById(id);
      if (itemTvTime == null) {
        break missingId;
      }

      // From here the IDs are ivAudio, rlAudio and tvDuration in camelCase. Each must match its
      // layout ID exactly.
      id = R.id.ivAudio;
      ImageView ivAudio = (ImageView) rootView.findViewById(id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.rlAudio;
      RelativeLayout rlAudio = (RelativeLayout) rootView.findViewById(id);
      if (rlAudio == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = (TextView) rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      // The root is cast directly. A root that is not a LinearLayout throws ClassCastException
      // after all children were found.
      return new TeacherItemAudioSendBinding((LinearLayout) rootView, chatItemFail, chatItemHeader,
          chatItemLayoutContent, chatItemProgress, itemTvTime, ivAudio, rlAudio, tvDuration);
    }
    // Reports only the first absent view. With both chat_item_progress and item_tv_time missing,
    // the message names chat_item_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
