/*
 * Holds direct references to the thirteen named child views of the book_long_read_summary_item
 * layout, whose root is a YcCardView. The two inflate overloads create the view tree from that
 * layout and delegate to bind, and bind can also be applied to a tree inflated elsewhere. bind
 * resolves each id under the root in a fixed order and builds the holder only after every lookup
 * has succeeded. The public fields are therefore final and non-null, and they stay tied to that
 * one tree for the life of the binding.
 */
package com.example.bookreadmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.bookreadmodule.R;
import com.zyp.cardview.YcCardView;

public final class BookLongReadSummaryItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type from View
   * to YcCardView.
   */
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final RelativeLayout bookLongReadFaceSentenceLayout;

  @NonNull
  public final RelativeLayout bookLongReadMyAudioRelative;

  @NonNull
  public final TextView bookLongReadSampleIconTextViewSpeakIn;

  @NonNull
  public final TextView bookLongReadSampleIconTextViewSpeakOut;

  @NonNull
  public final RelativeLayout bookLongReadSampleLayout;

  @NonNull
  public final TextView bookLongReadSampleTextView;

  @NonNull
  public final RelativeLayout bookLongReadScoreTag;

  @NonNull
  public final TextView bookLongReadScoreText;

  @NonNull
  public final TextView bookLongReadSentenceTextView;

  @NonNull
  public final TextView bookLongReadUserIconTextViewSpeakIn;

  @NonNull
  public final TextView bookLongReadUserIconTextViewSpeakOut;

  @NonNull
  public final TextView bookLongReadUserText;

  @NonNull
  public final LinearLayout bookLongReadVoiceLayout;

  /**
   * Only bind calls this, after all thirteen lookups have returned non-null views.
   */
  private BookLongReadSummaryItemBinding(@NonNull YcCardView rootView,
      @NonNull RelativeLayout bookLongReadFaceSentenceLayout,
      @NonNull RelativeLayout bookLongReadMyAudioRelative,
      @NonNull TextView bookLongReadSampleIconTextViewSpeakIn,
      @NonNull TextView bookLongReadSampleIconTextViewSpeakOut,
      @NonNull RelativeLayout bookLongReadSampleLayout, @NonNull TextView bookLongReadSampleTextView,
      @NonNull RelativeLayout bookLongReadScoreTag, @NonNull TextView bookLongReadScoreText,
      @NonNull TextView bookLongReadSentenceTextView,
      @NonNull TextView bookLongReadUserIconTextViewSpeakIn,
      @NonNull TextView bookLongReadUserIconTextViewSpeakOut,
      @NonNull TextView bookLongReadUserText, @NonNull LinearLayout bookLongReadVoiceLayout) {
    this.rootView = rootView;
    this.bookLongReadFaceSentenceLayout = bookLongReadFaceSentenceLayout;
    this.bookLongReadMyAudioRelative = bookLongReadMyAudioRelative;
    this.bookLongReadSampleIconTextViewSpeakIn = bookLongReadSampleIconTextViewSpeakIn;
    this.bookLongReadSampleIconTextViewSpeakOut = bookLongReadSampleIconTextViewSpeakOut;
    this.bookLongReadSampleLayout = bookLongReadSampleLayout;
    this.bookLongReadSampleTextView = bookLongReadSampleTextView;
    this.bookLongReadScoreTag = bookLongReadScoreTag;
    this.bookLongReadScoreText = bookLongReadScoreText;
    this.bookLongReadSentenceTextView = bookLongReadSentenceTextView;
    this.bookLongReadUserIconTextViewSpeakIn = bookLongReadUserIconTextViewSpeakIn;
    this.bookLongReadUserIconTextViewSpeakOut = bookLongReadUserIconTextViewSpeakOut;
    this.bookLongReadUserText = bookLongReadUserText;
    this.bookLongReadVoiceLayout = bookLongReadVoiceLayout;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attachment, the returned card is unattached and carries no layout
   * params built from a container.
   */
  @NonNull
  public static BookLongReadSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookLongReadSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets inflate build layout params from it, yet it still
    // returns the card itself rather than the parent. The explicit addView afterwards gives the
    // attach behaviour, and it needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.book_long_read_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookLongReadSummaryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in alphabetical order of field name, and the first null one ends the block
    // with id still set to it. If both book_long_read_score_tag and book_long_read_voice_layout
    // are absent, the message names only book_long_read_score_tag.
    missingId: {
      id = R.id.book_long_read_face_sentence_layout;
      // findViewById returns its result typed by the assignment target. A view with this id that
      // is not a RelativeLayout therefore fails here with ClassCastException rather than reaching
      // the null check.
      RelativeLayout bookLongReadFaceSentenceLayout = rootView.findViewById(id);
      if (bookLongReadFaceSentenceLayout == null) {
        break missingId;
      }

      id = R.id.book_long_read_my_audio_relative;
      RelativeLayout bookLongReadMyAudioRelative = rootView.findViewById(id);
      if (bookLongReadMyAudioRelative == null) {
        break missingId;
      }

      id = R.id.book_long_read_sample_icon_text_view_speak_in;
      TextView bookLongReadSampleIconTextViewSpeakIn = rootView.findViewById(id);
      if (bookLongReadSampleIconTextViewSpeakIn == null) {
        break missingId;
      }

      id = R.id.book_long_read_sample_icon_text_view_speak_out;
      TextView bookLongReadSampleIconTextViewSpeakOut = rootView.findViewById(id);
      if (bookLongReadSampleIconTextViewSpeakOut == null) {
        break missingId;
      }

      id = R.id.book_long_read_sample_layout;
      RelativeLayout bookLongReadSampleLayout = rootView.findViewById(id);
      if (bookLongReadSampleLayout == null) {
        break missingId;
      }

      id = R.id.book_long_read_sample_text_view;
      TextView bookLongReadSampleTextView = rootView.findViewById(id);
      if (bookLongReadSampleTextView == null) {
        break missingId;
      }

      id = R.id.book_long_read_score_tag;
      RelativeLayout bookLongReadScoreTag = rootView.findViewById(id);
      if (bookLongReadScoreTag == null) {
        break missingId;
      }

      id = R.id.book_long_read_score_text;
      TextView bookLongReadScoreText = rootView.findViewById(id);
      if (bookLongReadScoreText == null) {
        break missingId;
      }

      id = R.id.book_long_read_sentence_text_view;
      TextView bookLongReadSentenceTextView = rootView.findViewById(id);
      if (bookLongReadSentenceTextView == null) {
        break missingId;
      }

      id = R.id.book_long_read_user_icon_text_view_speak_in;
      TextView bookLongReadUserIconTextViewSpeakIn = rootView.findViewById(id);
      if (bookLongReadUserIconTextViewSpeakIn == null) {
        break missingId;
      }

      id = R.id.book_long_read_user_icon_text_view_speak_out;
      TextView bookLongReadUserIconTextViewSpeakOut = rootView.findViewById(id);
      if (bookLongReadUserIconTextViewSpeakOut == null) {
        break missingId;
      }

      id = R.id.book_long_read_user_text;
      TextView bookLongReadUserText = rootView.findViewById(id);
      if (bookLongReadUserText == null) {
        break missingId;
      }

      id = R.id.book_long_read_voice_layout;
      // The search covers the root and all its descendants, so this LinearLayout may sit at any
      // depth under the card.
      LinearLayout bookLongReadVoiceLayout = rootView.findViewById(id);
      if (bookLongReadVoiceLayout == null) {
        break missingId;
      }

      // The root is cast only here, so a tree whose root is not a YcCardView still runs every
      // lookup before failing with ClassCastException.
      return new BookLongReadSummaryItemBinding((YcCardView) rootView,
          bookLongReadFaceSentenceLayout, bookLongReadMyAudioRelative,
          bookLongReadSampleIconTextViewSpeakIn, bookLongReadSampleIconTextViewSpeakOut,
          bookLongReadSampleLayout, bookLongReadSampleTextView, bookLongReadScoreTag,
          bookLongReadScoreText, bookLongReadSentenceTextView, bookLongReadUserIconTextViewSpeakIn,
          bookLongReadUserIconTextViewSpeakOut, bookLongReadUserText, bookLongReadVoiceLayout);
    }
    // getResourceName turns the integer id into a package:type/name string, and itself throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
