/*
 * Gives typed, non-null references to the seventeen child views of the
 * activity_wrong_topic_wrong_detail_for_word layout, among them a RecyclerView, a TabLayout and a
 * YcCardView. Both inflate overloads build the layout and pass its root to bind. bind checks each
 * required ID in a fixed order and either returns the binding or throws with the first ID it could
 * not find. The private constructor leaves bind as the only way to create an instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.weldarix.qianfengteacher.R;
import com.zyp.cardview.YcCardView;

public final class ActivityWrongTopicWrongDetailForWordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a RelativeLayout; bind casts its argument to that
   * type, so a differently typed layout root throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView audioStartAndStopImage;

  @NonNull
  public final TextView cardContentTextView;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final RelativeLayout myAudioRelative;

  @NonNull
  public final ImageView sampleIconTextViewSpeakIn;

  @NonNull
  public final RelativeLayout sampleLayout;

  @NonNull
  public final TextView sampleTextView;

  @NonNull
  public final LinearLayout situationContainer;

  /**
   * Typed as plain View, so any widget carrying situation_container_top_line satisfies bind. The
   * other fields' lookups are typed and throw ClassCastException if the view found has a different
   * class.
   */
  @NonNull
  public final View situationContainerTopLine;

  @NonNull
  public final RecyclerView studentListRecyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView titleOfFourType;

  @NonNull
  public final TextView titleOfUnitName;

  @NonNull
  public final YcCardView topTextContainerCard;

  @NonNull
  public final ImageView userIconTextViewSpeakIn;

  @NonNull
  public final TextView userText;

  /**
   * Arguments must arrive in exactly this order: with five TextViews, three ImageViews and three
   * each of LinearLayout and RelativeLayout among the parameters, a swap in bind would still
   * compile and bind the wrong view.
   */
  private ActivityWrongTopicWrongDetailForWordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView audioStartAndStopImage, @NonNull TextView cardContentTextView,
      @NonNull LinearLayout emptyContainer, @NonNull RelativeLayout myAudioRelative,
      @NonNull ImageView sampleIconTextViewSpeakIn, @NonNull RelativeLayout sampleLayout,
      @NonNull TextView sampleTextView, @NonNull LinearLayout situationContainer,
      @NonNull View situationContainerTopLine, @NonNull RecyclerView studentListRecyclerView,
      @NonNull TabLayout tabLayout, @NonNull LinearLayout titleContainer,
      @NonNull TextView titleOfFourType, @NonNull TextView titleOfUnitName,
      @NonNull YcCardView topTextContainerCard, @NonNull ImageView userIconTextViewSpeakIn,
      @NonNull TextView userText) {
    this.rootView = rootView;
    this.audioStartAndStopImage = audioStartAndStopImage;
    this.cardContentTextView = cardContentTextView;
    this.emptyContainer = emptyContainer;
    this.myAudioRelative = myAudioRelative;
    this.sampleIconTextViewSpeakIn = sampleIconTextViewSpeakIn;
    this.sampleLayout = sampleLayout;
    this.sampleTextView = sampleTextView;
    this.situationContainer = situationContainer;
    this.situationContainerTopLine = situationContainerTopLine;
    this.studentListRecyclerView = studentListRecyclerView;
    this.tabLayout = tabLayout;
    this.titleContainer = titleContainer;
    this.titleOfFourType = titleOfFourType;
    this.titleOfUnitName = titleOfUnitName;
    this.topTextContainerCard = topTextContainerCard;
    this.userIconTextViewSpeakIn = userIconTextViewSpeakIn;
    this.userText = userText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongTopicWrongDetailForWordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongTopicWrongDetailForWordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the call returns the layout's root rather than the parent;
    // parent only lends layout params, and addView attaches afterwards. parent must be non-null
    // when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_wrong_topic_wrong_detail_for_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongTopicWrongDetailForWordBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it on the failed ID. If the first nine views
    // are found and student_list_recycler_view is not, the last seven lookups are skipped and that
    // ID is reported.
    missingId: {
      id = R.id.audio_start_and_stop_image;
      ImageView audioStartAndStopImage = rootView.findViewById(id);
      if (audioStartAndStopImage == null) {
        break missingId;
      }

      id = R.id.card_content_text_view;
      TextView cardContentTextView = rootView.findViewById(id);
      if (cardContentTextView == null) {
        break missingId;
      }

      id = R.id.empty_container;
      LinearLayout emptyContainer = rootView.findViewById(id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.my_audio_relative;
      RelativeLayout myAudioRelative = rootView.findViewById(id);
      if (myAudioRelative == null) {
        break missingId;
      }

      id = R.id.sample_icon_text_view_speak_in;
      ImageView sampleIconTextViewSpeakIn = rootView.findViewById(id);
      if (sampleIconTextViewSpeakIn == null) {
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

      id = R.id.situation_container;
      LinearLayout situationContainer = rootView.findViewById(id);
      if (situationContainer == null) {
        break missingId;
      }

      id = R.id.situation_container_top_line;
      View situationContainerTopLine = rootView.findViewById(id);
      if (situationContainerTopLine == null) {
        break missingId;
      }

      id = R.id.student_list_recycler_view;
      RecyclerView studentListRecyclerView = rootView.findViewById(id);
      if (studentListRecyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_of_four_type;
      TextView titleOfFourType = rootView.findViewById(id);
      if (titleOfFourType == null) {
        break missingId;
      }

      id = R.id.title_of_unit_name;
      TextView titleOfUnitName = rootView.findViewById(id);
      if (titleOfUnitName == null) {
        break missingId;
      }

      // The lookup is typed as YcCardView, so a view with this ID of another class throws
      // ClassCastException instead of breaking out.
      id = R.id.top_text_container_card;
      YcCardView topTextContainerCard = rootView.findViewById(id);
      if (topTextContainerCard == null) {
        break missingId;
      }

      id = R.id.user_icon_text_view_speak_in;
      ImageView userIconTextViewSpeakIn = rootView.findViewById(id);
      if (userIconTextViewSpeakIn == null) {
        break missingId;
      }

      id = R.id.user_text;
      TextView userText = rootView.findViewById(id);
      if (userText == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups return non-null, which is what lets each public
      // field carry @NonNull.
      return new ActivityWrongTopicWrongDetailForWordBinding((RelativeLayout) rootView,
          audioStartAndStopImage, cardContentTextView, emptyContainer, myAudioRelative,
          sampleIconTextViewSpeakIn, sampleLayout, sampleTextView, situationContainer,
          situationContainerTopLine, studentListRecyclerView, tabLayout, titleContainer,
          titleOfFourType, titleOfUnitName, topTextContainerCard, userIconTextViewSpeakIn, userText);
    }
    // getResourceName converts the failed integer ID into a package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
