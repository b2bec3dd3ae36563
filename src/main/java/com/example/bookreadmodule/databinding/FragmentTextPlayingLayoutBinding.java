/*
 * Wraps one inflated fragment_text_playing_layout tree, rooted at a LinearLayout, and exposes its
 * thirteen child views as final fields so callers skip repeated findViewById calls. Both inflate
 * overloads inflate without attaching, add the root to the parent if asked, then hand the root to
 * bind. bind looks up every child by id and calls the private constructor only when all are found;
 * otherwise it throws, so a binding object never holds a null view. Each binding belongs to the
 * single view tree it was bound from.
 */
package com.example.bookreadmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.bookreadmodule.R;

public final class FragmentTextPlayingLayoutBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to LinearLayout, and what getRoot returns; every other
   * field is a descendant found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button aiExplainBtn;

  @NonNull
  public final ImageView audioNext;

  @NonNull
  public final ImageView audioStart;

  @NonNull
  public final RelativeLayout progressContainer;

  @NonNull
  public final ImageView repeatPlayingBtnImageView;

  @NonNull
  public final RelativeLayout repeatPlayingBtnLayout;

  @NonNull
  public final TextView repeatPlayingBtnTextView;

  @NonNull
  public final TextView sumTime;

  @NonNull
  public final RelativeLayout textPlayingControllerAllContainer;

  @NonNull
  public final ImageView textPlayingIv;

  @NonNull
  public final ScrollView textPlayingScrollView;

  @NonNull
  public final SeekBar textPlayingSeekBar;

  @NonNull
  public final TextView textPlayingTextView;

  private FragmentTextPlayingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button aiExplainBtn, @NonNull ImageView audioNext, @NonNull ImageView audioStart,
      @NonNull RelativeLayout progressContainer, @NonNull ImageView repeatPlayingBtnImageView,
      @NonNull RelativeLayout repeatPlayingBtnLayout, @NonNull TextView repeatPlayingBtnTextView,
      @NonNull TextView sumTime, @NonNull RelativeLayout textPlayingControllerAllContainer,
      @NonNull ImageView textPlayingIv, @NonNull ScrollView textPlayingScrollView,
      @NonNull SeekBar textPlayingSeekBar, @NonNull TextView textPlayingTextView) {
    this.rootView = rootView;
    this.aiExplainBtn = aiExplainBtn;
    this.audioNext = audioNext;
    this.audioStart = audioStart;
    this.progressContainer = progressContainer;
    this.repeatPlayingBtnImageView = repeatPlayingBtnImageView;
    this.repeatPlayingBtnLayout = repeatPlayingBtnLayout;
    this.repeatPlayingBtnTextView = repeatPlayingBtnTextView;
    this.sumTime = sumTime;
    this.textPlayingControllerAllContainer = textPlayingControllerAllContainer;
    this.textPlayingIv = textPlayingIv;
    this.textPlayingScrollView = textPlayingScrollView;
    this.textPlayingSeekBar = textPlayingSeekBar;
    this.textPlayingTextView = textPlayingTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextPlayingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created with no parent to derive layout
    // params from and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextPlayingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root rather than the
    // parent; the parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_text_playing_layout, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; with attachToParent true the parent must be
      // non-null or this call throws NullPointerException.
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout that lacks a required view fails the same
    // way a bound one would.
    return bind(root);
  }

  @NonNull
  public static FragmentTextPlayingLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // A labeled block: any failed lookup breaks out with id still holding the id that failed,
    // skipping the return and falling through to the error path below; reaching the return means
    // all thirteen lookups succeeded.
    missingId: {
      // id is assigned before each lookup so it already names the right view when a break occurs;
      // for example, if only audio_start is absent, ai_explain_btn and audio_next resolve, the
      // third lookup returns null, and the error reports audio_start.
      id = R.id.ai_explain_btn;
      Button aiExplainBtn = rootView.findViewById(id);
      if (aiExplainBtn == null) {
        break missingId;
      }

      id = R.id.audio_next;
      ImageView audioNext = rootView.findViewById(id);
      if (audioNext == null) {
        break missingId;
      }

      id = R.id.audio_start;
      ImageView audioStart = rootView.findViewById(id);
      if (audioStart == null) {
        break missingId;
      }

      id = R.id.progress_container;
      RelativeLayout progressContainer = rootView.findViewById(id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.repeat_playing_btn_image_view;
      ImageView repeatPlayingBtnImageView = rootView.findViewById(id);
      if (repeatPlayingBtnImageView == null) {
        break missingId;
      }

      id = R.id.repeat_playing_btn_layout;
      RelativeLayout repeatPlayingBtnLayout = rootView.findViewById(id);
      if (repeatPlayingBtnLayout == null) {
        break missingId;
      }

      id = R.id.repeat_playing_btn_text_view;
      TextView repeatPlayingBtnTextView = rootView.findViewById(id);
      if (repeatPlayingBtnTextView == null) {
        break missingId;
      }

      id = R.id.sum_time;
      TextView sumTime = rootView.findViewById(id);
      if (sumTime == null) {
        break missingId;
      }

      id = R.id.text_playing_controller_all_container;
      RelativeLayout textPlayingControllerAllContainer = rootView.findViewById(id);
      if (textPlayingControllerAllContainer == null) {
        break missingId;
      }

      id = R.id.text_playing_iv;
      ImageView textPlayingIv = rootView.findViewById(id);
      if (textPlayingIv == null) {
        break missingId;
      }

      id = R.id.text_playing_scrollView;
      ScrollView textPlayingScrollView = rootView.findViewById(id);
      if (textPlayingScrollView == null) {
        break missingId;
      }

      id = R.id.text_playing_seek_bar;
      SeekBar textPlayingSeekBar = rootView.findViewById(id);
      if (textPlayingSeekBar == null) {
        break missingId;
      }

      id = R.id.text_playing_text_view;
      TextView textPlayingTextView = rootView.findViewById(id);
      if (textPlayingTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check; a root of another type throws
      // ClassCastException even after all lookups pass.
      return new FragmentTextPlayingLayoutBinding((LinearLayout) rootView, aiExplainBtn, audioNext,
          audioStart, progressContainer, repeatPlayingBtnImageView, repeatPlayingBtnLayout,
          repeatPlayingBtnTextView, sumTime, textPlayingControllerAllContainer, textPlayingIv,
          textPlayingScrollView, textPlayingSeekBar, textPlayingTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, giving a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
