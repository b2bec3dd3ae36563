/*
 * Binds the two required children of the audio_player_animation_view layout, an AudioPlayerButton
 * and a LottieAnimationView, under a RelativeLayout root. Inflating routes the root through bind.
 * bind returns the binding only when both IDs are found and otherwise throws naming the missing
 * one.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.widget.AudioPlayerButton;

public final class AudioPlayerAnimationViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AudioPlayerButton btnAudio;

  @NonNull
  public final LottieAnimationView lottieAudio;

  private AudioPlayerAnimationViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AudioPlayerButton btnAudio, @NonNull LottieAnimationView lottieAudio) {
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.lottieAudio = lottieAudio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioPlayerAnimationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioPlayerAnimationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout's own root is returned; the root is then added to parent by
    // hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.audio_player_animation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioPlayerAnimationViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // btn_audio is checked first, so if both views are absent the exception names btn_audio and
    // lottie_audio is never looked up.
    missingId: {
      id = R.id.btn_audio;
      AudioPlayerButton btnAudio = rootView.findViewById(id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.lottie_audio;
      LottieAnimationView lottieAudio = rootView.findViewById(id);
      if (lottieAudio == null) {
        break missingId;
      }

      return new AudioPlayerAnimationViewBinding((RelativeLayout) rootView, btnAudio, lottieAudio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
