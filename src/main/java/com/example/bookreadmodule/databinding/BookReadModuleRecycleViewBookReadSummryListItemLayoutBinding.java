/*
 * Gives typed, final references to the views of one summary list item whose root is a
 * LinearLayout. inflate creates the layout and passes its root to bind, which can also be used on
 * a root created elsewhere. bind looks up all eighteen child ids one by one and builds the
 * instance only if each is found. The first absent view stops the search and is named in a
 * NullPointerException, and the references never change once built.
 */
package com.example.bookreadmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.bookreadmodule.R;

public final class BookReadModuleRecycleViewBookReadSummryListItemLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout audioContainer;

  @NonNull
  public final TextView cryFace;

  @NonNull
  public final FrameLayout faceLayout;

  @NonNull
  public final RelativeLayout faceSentenceLayout;

  @NonNull
  public final LinearLayout leftLinearColor;

  @NonNull
  public final RelativeLayout myAudioRelative;

  @NonNull
  public final TextView normalFace;

  @NonNull
  public final TextView sampleIconTextViewSpeakIn;

  @NonNull
  public final TextView sampleIconTextViewSpeakOut;

  @NonNull
  public final RelativeLayout sampleLayout;

  @NonNull
  public final TextView sampleTextView;

  @NonNull
  public final TextView scoreTextView;

  @NonNull
  public final TextView sentenceTextView;

  @NonNull
  public final LinearLayout showScoreLinear;

  @NonNull
  public final TextView smileFace;

  @NonNull
  public final TextView userIconTextViewSpeakIn;

  @NonNull
  public final TextView userIconTextViewSpeakOut;

  @NonNull
  public final TextView userText;

  /**
   * Private, so bind is the only way to build one, and bind calls it only after all eighteen
   * lookups returned non-null views.
   */
  private BookReadModuleRecycleViewBookReadSummryListItemLayoutBinding(
      @NonNull LinearLayout rootView, @NonNull LinearLayout audioContainer,
      @NonNull TextView cryFace, @NonNull FrameLayout faceLayout,
      @NonNull RelativeLayout faceSentenceLayout, @NonNull LinearLayout leftLinearColor,
      @NonNull RelativeLayout myAudioRelative, @NonNull TextView normalFace,
      @NonNull TextView sampleIconTextViewSpeakIn, @NonNull TextView sampleIconTextViewSpeakOut,
      @NonNull RelativeLayout sampleLayout, @NonNull TextView sampleTextView,
      @NonNull TextView scoreTextView, @NonNull TextView sentenceTextView,
      @NonNull LinearLayout showScoreLinear, @NonNull TextView smileFace,
      @NonNull TextView userIconTextViewSpeakIn, @NonNull TextView userIconTextViewSpeakOut,
      @NonNull TextView userText) {
    this.rootView = rootView;
    this.audioContainer = audioContainer;
    this.cryFace = cryFace;
    this.faceLayout = faceLayout;
    this.faceSentenceLayout = faceSentenceLayout;
    this.leftLinearColor = leftLinearColor;
    this.myAudioRelative = myAudioRelative;
    this.normalFace = normalFace;
    this.sampleIconTextViewSpeakIn = sampleIconTextViewSpeakIn;
    this.sampleIconTextViewSpeakOut = sampleIconTextViewSpeakOut;
    this.sampleLayout = sampleLayout;
    this.sampleTextView = sampleTextView;
    this.scoreTextView = scoreTextView;
    this.sentenceTextView = sentenceTextView;
    this.showScoreLinear = showScoreLinear;
    this.smileFace = smileFace;
    this.userIconTextViewSpeakIn = userIconTextViewSpeakIn;
    this.userIconTextViewSpeakOut = userIconTextViewSpeakOut;
    this.userText = userText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach, so the root's layout
   * attributes are not turned into LayoutParams.
   */
  @NonNull
  public static BookReadModuleRecycleViewBookReadSummryListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookReadModuleRecycleViewBookReadSummryListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies LayoutParams, and attaching is
    // done by hand below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.book_read_module_recycle_view_book_read_summry_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookReadModuleRecycleViewBookReadSummryListItemLayoutBinding bind(
      @NonNull View rootView) {
    // Holds the id tried most recently; when a lookup returns null, the break leaves it set, so
    // the exception names exactly that view. Example: with show_score_linear absent, the
    // fourteenth lookup fails and the message reports the name of R.id.show_score_linear.
    int id;
    // Lookups run in alphabetical order of id name, so when several views are absent, only the
    // alphabetically first is reported and the later ones are never searched.
    missingId: {
      id = R.id.audio_container;
      // findViewById searches the root and all of its descendants, so a view nested at any depth
      // is found; the result is assigned to the declared variable type, and a view of another type
      // carrying this id would fail with ClassCastException.
      LinearLayout audioContainer = rootView.findViewById(id);
      if (audioContainer == null) {
        break missingId;
      }

      id = R.id.cry_face;
      TextView cryFace = rootView.findViewById(id);
      if (cryFace == null) {
        break missingId;
      }

      id = R.id.face_layout;
      FrameLayout faceLayout = rootView.findViewById(id);
      if (faceLayout == null) {
        break missingId;
      }

      id = R.id.face_sentence_layout;
      RelativeLayout faceSentenceLayout = rootView.findViewById(id);
      if (faceSentenceLayout == null) {
        break missingId;
      }

      id = R.id.left_linear_color;
      LinearLayout leftLinearColor = rootView.findViewById(id);
      if (leftLinearColor == null) {
        break missingId;
      }

      id = R.id.my_audio_relative;
      RelativeLayout myAudioRelative = rootView.findViewById(id);
      if (myAudioRelative == null) {
        break missingId;
      }

      id = R.id.normal_face;
      TextView normalFace = rootView.findViewById(id);
      if (normalFace == null) {
        break missingId;
      }

      id = R.id.sample_icon_text_view_speak_in;
      TextView sampleIconTextViewSpeakIn = rootView.findViewById(id);
      if (sampleIconTextViewSpeakIn == null) {
        break missingId;
      }

      id = R.id.sample_icon_text_view_speak_out;
      TextView sampleIconTextViewSpeakOut = rootView.findViewById(id);
      if (sampleIconTextViewSpeakOut == null) {
        break missingId;
      }

      id = R.id.sample_layout;
      RelativeLayout sampleLayout = rootView.findViewById(id);
      if (sampleLayout == null) {
        break missingId;
      }

      id = R.id.sample_text_view;
      TextView sampleTextView = rootView.findViewById(id);
      if (sampleTextView == null) {
        break missingId;
      }

      id = R.id.score_text_view;
      TextView scoreTextView = rootView.findViewById(id);
      if (scoreTextView == null) {
        break missingId;
      }

      id = R.id.sentence_text_view;
      TextView sentenceTextView = rootView.findViewById(id);
      if (sentenceTextView == null) {
        break missingId;
      }

      id = R.id.show_score_linear;
      LinearLayout showScoreLinear = rootView.findViewById(id);
      if (showScoreLinear == null) {
        break missingId;
      }

      id = R.id.smile_face;
      TextView smileFace = rootView.findViewById(id);
      if (smileFace == null) {
        break missingId;
      }

      id = R.id.user_icon_text_view_speak_in;
      TextView userIconTextViewSpeakIn = rootView.findViewById(id);
      if (userIconTextViewSpeakIn == null) {
        break missingId;
      }

      id = R.id.user_icon_text_view_speak_out;
      TextView userIconTextViewSpeakOut = rootView.findViewById(id);
      if (userIconTextViewSpeakOut == null) {
        break missingId;
      }

      id = R.id.user_text;
      TextView userText = rootView.findViewById(id);
      if (userText == null) {
        break missingId;
      }

      // Every child here comes from a lookup; only the root is cast, and a root that is not a
      // LinearLayout throws ClassCastException.
      return new BookReadModuleRecycleViewBookReadSummryListItemLayoutBinding((LinearLayout) rootView,
          audioContainer, cryFace, faceLayout, faceSentenceLayout, leftLinearColor, myAudioRelative,
          normalFace, sampleIconTextViewSpeakIn, sampleIconTextViewSpeakOut, sampleLayout,
          sampleTextView, scoreTextView, sentenceTextView, showScoreLinear, smileFace,
          userIconTextViewSpeakIn, userIconTextViewSpeakOut, userText);
    }
    // Reached only through a break; getResourceName converts the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
