/*
 * Gives typed access to a LinearLayout root and five children found under it, including a second
 * LinearLayout, an AudioPlayerButton and a ShapeableImageView. inflate builds the tree and hands
 * the root to bind, and bind may also be applied to an existing view. bind returns a binding only
 * if all five children exist, and because each is resolved once by id, callers use the fields
 * directly without searching the tree again.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.widget.AudioPlayerButton;

public final class MatchingLineOptionGvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout onlyAudioLayout;

  @NonNull
  public final AudioPlayerButton optionAudio;

  @NonNull
  public final ShapeableImageView optionIv;

  @NonNull
  public final TextView optionNumberTv;

  @NonNull
  public final TextView optionTv;

  private MatchingLineOptionGvItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout onlyAudioLayout, @NonNull AudioPlayerButton optionAudio,
      @NonNull ShapeableImageView optionIv, @NonNull TextView optionNumberTv,
      @NonNull TextView optionTv) {
    this.rootView = rootView;
    this.onlyAudioLayout = onlyAudioLayout;
    this.optionAudio = optionAudio;
    this.optionIv = optionIv;
    this.optionNumberTv = optionNumberTv;
    this.optionTv = optionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchingLineOptionGvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are ignored and the view comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchingLineOptionGvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns this layout's root. When
    // attachToParent is true it is added below, and a null parent there throws.
    View root = inflater.inflate(R.layout.matching_line_option_gv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchingLineOptionGvItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.only_audio_layout;
      LinearLayout onlyAudioLayout = rootView.findViewById(id);
      if (onlyAudioLayout == null) {
        break missingId;
      }

      id = R.id.option_audio;
      AudioPlayerButton optionAudio = rootView.findViewById(id);
      if (optionAudio == null) {
        break missingId;
      }

      id = R.id.option_iv;
      ShapeableImageView optionIv = rootView.findViewById(id);
      if (optionIv == null) {
        break missingId;
      }

      id = R.id.option_number_tv;
      TextView optionNumberTv = rootView.findViewById(id);
      if (optionNumberTv == null) {
        break missingId;
      }

      id = R.id.option_tv;
      TextView optionTv = rootView.findViewById(id);
      if (optionTv == null) {
        break missingId;
      }

      // Throws ClassCastException when the bound view is not a LinearLayout.
      return new MatchingLineOptionGvItemBinding((LinearLayout) rootView, onlyAudioLayout,
          optionAudio, optionIv, optionNumberTv, optionTv);
    }
    // id is the first lookup that returned null, and later views are not checked; for example,
    // with optionIv missing the message ends in id/option_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
