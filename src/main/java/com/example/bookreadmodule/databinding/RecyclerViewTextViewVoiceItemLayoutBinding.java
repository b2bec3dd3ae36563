/*
 * Binds one recycler_view_text_view_voice_item_layout row: the RelativeLayout root plus a text
 * view and an icon found beneath it. inflate inflates detached, adds the root to the parent if
 * asked, then calls bind, which throws if either child is missing, so no field is ever null.
 */
package com.example.bookreadmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.bookreadmodule.R;

public final class RecyclerViewTextViewVoiceItemLayoutBinding implements ViewBinding {
  /**
   * rootView and sampleLayout end up as the same object, since bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout sampleLayout;

  @NonNull
  public final TextView sampleTextView;

  @NonNull
  public final ImageView sampleWrongWordIconIv;

  private RecyclerViewTextViewVoiceItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout sampleLayout, @NonNull TextView sampleTextView,
      @NonNull ImageView sampleWrongWordIconIv) {
    this.rootView = rootView;
    this.sampleLayout = sampleLayout;
    this.sampleTextView = sampleTextView;
    this.sampleWrongWordIconIv = sampleWrongWordIconIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewTextViewVoiceItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewTextViewVoiceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row root; attaching, if asked, is done
    // by addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_text_view_voice_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewTextViewVoiceItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root itself serves as sampleLayout, so it needs no lookup and can't be reported
      // missing; the unchecked cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout sampleLayout = (RelativeLayout) rootView;

      // Setting id before each lookup lets the labeled break report exactly the view that came
      // back null.
      id = R.id.sample_text_view;
      TextView sampleTextView = rootView.findViewById(id);
      if (sampleTextView == null) {
        break missingId;
      }

      id = R.id.sample_wrong_word_icon_iv;
      ImageView sampleWrongWordIconIv = rootView.findViewById(id);
      if (sampleWrongWordIconIv == null) {
        break missingId;
      }

      return new RecyclerViewTextViewVoiceItemLayoutBinding((RelativeLayout) rootView, sampleLayout,
          sampleTextView, sampleWrongWordIconIv);
    }
    // Reached only by a break from the block above; getResourceName turns id into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
