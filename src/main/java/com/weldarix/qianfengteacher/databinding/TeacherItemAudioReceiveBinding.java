/*
 * Gives typed access to the teacher_item_audio_receive layout: a CircleImageView, a content
 * LinearLayout, a time TextView and an audio group (ImageView, RelativeLayout, duration TextView)
 * under a LinearLayout root. inflate builds the layout and sends the root to bind. bind resolves
 * the six children by ID in order, storing them through the private constructor, or throws on the
 * first missing one. No instance is created with an unresolved view.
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
import com.weldarix.qianfengteacher.widget.CircleImageView;

public final class TeacherItemAudioReceiveBinding implements ViewBinding {
  /**
   * Cast from the view given to bind. getRoot returns it with the LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a CircleImageView or a subclass under chat_item_header, or the cast in bind fails.
   */
  @NonNull
  public final CircleImageView chatItemHeader;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  @NonNull
  public final TextView itemTvTime;

  @NonNull
  public final ImageView ivAudio;

  /**
   * Typed as RelativeLayout. The view under the rlAudio ID must match that type.
   */
  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final TextView tvDuration;

  private TeacherItemAudioReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView chatItemHeader, @NonNull LinearLayout chatItemLayoutContent,
      @NonNull TextView itemTvTime, @NonNull ImageView ivAudio, @NonNull RelativeLayout rlAudio,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.chatItemHeader = chatItemHeader;
    this.chatItemLayoutContent = chatItemLayoutContent;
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
  public static TeacherItemAudioReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the item root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherItemAudioReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below. Passing attachToParent true with a null parent is not
    // allowed.
    View root = inflater.inflate(R.layout.teacher_item_audio_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherItemAudioReceiveBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id. A break therefore carries the failing ID out to the
    // error path.
    missingId: {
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

      id = R.id.item_tv_time;
      TextView itemTvTime = (TextView) rootView.findViewById(id);
      if (itemTvTime == null) {
        break missingId;
      }

      // The IDs from here on are written ivAudio, rlAudio and tvDuration, unlike the snake_case
      // IDs above. Each must match its layout entry exactly.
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

      // The root itself is cast, not found, so a non-LinearLayout root throws ClassCastException
      // here.
      return new TeacherItemAudioReceiveBinding((LinearLayout) rootView, chatItemHeader,
          chatItemLayoutContent, itemTvTime, ivAudio, rlAudio, tvDuration);
    }
    // If rlAudio is missing, id equals R.id.rlAudio at the break, and its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
