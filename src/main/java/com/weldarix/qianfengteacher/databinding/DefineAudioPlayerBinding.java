/*
 * Connects the audio player layout, a LinearLayout root holding a play ImageButton, to typed
 * fields. Both inflate variants delegate to bind, which also works on a root inflated elsewhere.
 * Only the play button is looked up by id; if it is absent, bind throws a NullPointerException
 * naming that id.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class DefineAudioPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton playBtn;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout userAudioPlayerContainer;

  private DefineAudioPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton playBtn, @NonNull LinearLayout userAudioPlayerContainer) {
    this.rootView = rootView;
    this.playBtn = playBtn;
    this.userAudioPlayerContainer = userAudioPlayerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefineAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefineAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching under the control of the flag. With a null parent,
    // attachToParent must be false or addView throws.
    View root = inflater.inflate(R.layout.define_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefineAudioPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.play_btn;
      ImageButton playBtn = rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      // No lookup happens here. A root that is not a LinearLayout throws ClassCastException at
      // this cast even when play_btn was found.
      LinearLayout userAudioPlayerContainer = (LinearLayout) rootView;

      return new DefineAudioPlayerBinding((LinearLayout) rootView, playBtn,
          userAudioPlayerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
