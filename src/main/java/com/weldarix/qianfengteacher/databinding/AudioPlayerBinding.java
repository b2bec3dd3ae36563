/*
 * Binds the audio_player layout, whose FrameLayout root holds a required ImageButton. Inflating
 * routes the root through bind. bind throws naming play_btn if that view is absent and otherwise
 * builds the binding.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class AudioPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton playBtn;

  @NonNull
  public final FrameLayout userAudioPlayerContainer;

  private AudioPlayerBinding(@NonNull FrameLayout rootView, @NonNull ImageButton playBtn,
      @NonNull FrameLayout userAudioPlayerContainer) {
    this.rootView = rootView;
    this.playBtn = playBtn;
    this.userAudioPlayerContainer = userAudioPlayerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the FrameLayout root is returned; when attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.play_btn;
      ImageButton playBtn = rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      // No lookup here: the container is the root itself, so this field and getRoot return the
      // same object. A root that is not a FrameLayout throws ClassCastException at this cast.
      FrameLayout userAudioPlayerContainer = (FrameLayout) rootView;

      return new AudioPlayerBinding((FrameLayout) rootView, playBtn, userAudioPlayerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
