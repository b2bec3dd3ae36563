/*
 * Binds the selector layout, which holds five card groups under a LinearLayout root. The bookRead,
 * bookReadWrong, textBroadcast, textReading and textReadingWrong groups each have a YcCardView
 * card, a RelativeLayout content area, an ImageView and a TextView title. Only bookRead and
 * textReading also carry a finish-count TextView, for twenty-two child fields in all. inflate
 * builds the layout and passes its root to bind. bind looks up every id in a fixed order and
 * either returns an instance with every field non-null or throws, naming the first id that was
 * missing.
 */
package com.example.bookreadmodule.databinding;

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

import com.example.bookreadmodule.R;
import com.zyp.cardview.YcCardView;

public final class ActivityBookreadSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each card field is typed YcCardView, so the matching layout element must be that class or a
   * subclass, or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final YcCardView bookReadCard;

  @NonNull
  public final RelativeLayout bookReadCardContent;

  /**
   * Only this group and textReading have a finish-count view; the other three groups have no
   * counterpart field.
   */
  @NonNull
  public final TextView bookReadFinishCount;

  @NonNull
  public final ImageView bookReadImage;

  @NonNull
  public final TextView bookReadTitle;

  @NonNull
  public final YcCardView bookReadWrongCard;

  @NonNull
  public final RelativeLayout bookReadWrongCardContent;

  @NonNull
  public final ImageView bookReadWrongImage;

  @NonNull
  public final TextView bookReadWrongTitle;

  @NonNull
  public final YcCardView textBroadcastCard;

  @NonNull
  public final RelativeLayout textBroadcastCardContent;

  @NonNull
  public final ImageView textBroadcastImage;

  @NonNull
  public final TextView textBroadcastTitle;

  @NonNull
  public final YcCardView textReadingCard;

  @NonNull
  public final RelativeLayout textReadingCardContent;

  @NonNull
  public final TextView textReadingFinishCount;

  @NonNull
  public final ImageView textReadingImage;

  @NonNull
  public final TextView textReadingTitle;

  @NonNull
  public final YcCardView textReadingWrongCard;

  @NonNull
  public final RelativeLayout textReadingWrongCardContent;

  @NonNull
  public final ImageView textReadingWrongImage;

  @NonNull
  public final TextView textReadingWrongTitle;

  /**
   * The twenty-three parameters include long runs of the same types, so swapping two TextView or
   * ImageView arguments in the call inside bind still compiles but wires fields to the wrong
   * views; the argument order there must match this list exactly.
   */
  private ActivityBookreadSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull YcCardView bookReadCard, @NonNull RelativeLayout bookReadCardContent,
      @NonNull TextView bookReadFinishCount, @NonNull ImageView bookReadImage,
      @NonNull TextView bookReadTitle, @NonNull YcCardView bookReadWrongCard,
      @NonNull RelativeLayout bookReadWrongCardContent, @NonNull ImageView bookReadWrongImage,
      @NonNull TextView bookReadWrongTitle, @NonNull YcCardView textBroadcastCard,
      @NonNull RelativeLayout textBroadcastCardContent, @NonNull ImageView textBroadcastImage,
      @NonNull TextView textBroadcastTitle, @NonNull YcCardView textReadingCard,
      @NonNull RelativeLayout textReadingCardContent, @NonNull TextView textReadingFinishCount,
      @NonNull ImageView textReadingImage, @NonNull TextView textReadingTitle,
      @NonNull YcCardView textReadingWrongCard,
      @NonNull RelativeLayout textReadingWrongCardContent, @NonNull ImageView textReadingWrongImage,
      @NonNull TextView textReadingWrongTitle) {
    this.rootView = rootView;
    this.bookReadCard = bookReadCard;
    this.bookReadCardContent = bookReadCardContent;
    this.bookReadFinishCount = bookReadFinishCount;
    this.bookReadImage = bookReadImage;
    this.bookReadTitle = bookReadTitle;
    this.bookReadWrongCard = bookReadWrongCard;
    this.bookReadWrongCardContent = bookReadWrongCardContent;
    this.bookReadWrongImage = bookReadWrongImage;
    this.bookReadWrongTitle = bookReadWrongTitle;
    this.textBroadcastCard = textBroadcastCard;
    this.textBroadcastCardContent = textBroadcastCardContent;
    this.textBroadcastImage = textBroadcastImage;
    this.textBroadcastTitle = textBroadcastTitle;
    this.textReadingCard = textReadingCard;
    this.textReadingCardContent = textReadingCardContent;
    this.textReadingFinishCount = textReadingFinishCount;
    this.textReadingImage = textReadingImage;
    this.textReadingTitle = textReadingTitle;
    this.textReadingWrongCard = textReadingWrongCard;
    this.textReadingWrongCardContent = textReadingWrongCardContent;
    this.textReadingWrongImage = textReadingWrongImage;
    this.textReadingWrongTitle = textReadingWrongTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to bind, not a copy or a new view.
    return rootView;
  }

  @NonNull
  public static ActivityBookreadSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are ignored, since the inflater has
    // no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookreadSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; with true it would return the
    // parent, and bind would then cast the parent to LinearLayout.
    View root = inflater.inflate(R.layout.activity_bookread_selector, parent, false);
    // This branch needs a non-null parent; a null one throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookreadSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id being checked;
    // leaving it any other way is impossible because its last statement returns.
    missingId: {
      // Lookups go group by group in field order, so the reported id is the earliest missing one;
      // for example, if book_read_title and text_reading_card are both absent, book_read_title is
      // named.
      id = R.id.book_read_card;
      YcCardView bookReadCard = rootView.findViewById(id);
      if (bookReadCard == null) {
        break missingId;
      }

      id = R.id.book_read_card_content;
      RelativeLayout bookReadCardContent = rootView.findViewById(id);
      if (bookReadCardContent == null) {
        break missingId;
      }

      id = R.id.book_read_finish_count;
      TextView bookReadFinishCount = rootView.findViewById(id);
      if (bookReadFinishCount == null) {
        break missingId;
      }

      id = R.id.book_read_image;
      ImageView bookReadImage = rootView.findViewById(id);
      if (bookReadImage == null) {
        break missingId;
      }

      id = R.id.book_read_title;
      TextView bookReadTitle = rootView.findViewById(id);
      if (bookReadTitle == null) {
        break missingId;
      }

      id = R.id.book_read_wrong_card;
      YcCardView bookReadWrongCard = rootView.findViewById(id);
      if (bookReadWrongCard == null) {
        break missingId;
      }

      id = R.id.book_read_wrong_card_content;
      RelativeLayout bookReadWrongCardContent = rootView.findViewById(id);
      if (bookReadWrongCardContent == null) {
        break missingId;
      }

      id = R.id.book_read_wrong_image;
      ImageView bookReadWrongImage = rootView.findViewById(id);
      if (bookReadWrongImage == null) {
        break missingId;
      }

      id = R.id.book_read_wrong_title;
      TextView bookReadWrongTitle = rootView.findViewById(id);
      if (bookReadWrongTitle == null) {
        break missingId;
      }

      id = R.id.text_broadcast_card;
      YcCardView textBroadcastCard = rootView.findViewById(id);
      if (textBroadcastCard == null) {
        break missingId;
      }

      id = R.id.text_broadcast_card_content;
      RelativeLayout textBroadcastCardContent = rootView.findViewById(id);
      if (textBroadcastCardContent == null) {
        break missingId;
      }

      id = R.id.text_broadcast_image;
      ImageView textBroadcastImage = rootView.findViewById(id);
      if (textBroadcastImage == null) {
        break missingId;
      }

      id = R.id.text_broadcast_title;
      TextView textBroadcastTitle = rootView.findViewById(id);
      if (textBroadcastTitle == null) {
        break missingId;
      }

      // The textReading group is checked after all four textBroadcast views, so a missing view
      // here is only reported once those four have been found.
      id = R.id.text_reading_card;
      YcCardView textReadingCard = rootView.findViewById(id);
      if (textReadingCard == null) {
        break missingId;
      }

      id = R.id.text_reading_card_content;
      RelativeLayout textReadingCardContent = rootView.findViewById(id);
      if (textReadingCardContent == null) {
        break missingId;
      }

      id = R.id.text_reading_finish_count;
      TextView textReadingFinishCount = rootView.findViewById(id);
      if (textReadingFinishCount == null) {
        break missingId;
      }

      id = R.id.text_reading_image;
      ImageView textReadingImage = rootView.findViewById(id);
      if (textReadingImage == null) {
        break missingId;
      }

      id = R.id.text_reading_title;
      TextView textReadingTitle = rootView.findViewById(id);
      if (textReadingTitle == null) {
        break missingId;
      }

      id = R.id.text_reading_wrong_card;
      YcCardView textReadingWrongCard = rootView.findViewById(id);
      if (textReadingWrongCard == null) {
        break missingId;
      }

      id = R.id.text_reading_wrong_card_content;
      RelativeLayout textReadingWrongCardContent = rootView.findViewById(id);
      if (textReadingWrongCardContent == null) {
        break missingId;
      }

      id = R.id.text_reading_wrong_image;
      ImageView textReadingWrongImage = rootView.findViewById(id);
      if (textReadingWrongImage == null) {
        break missingId;
      }

      id = R.id.text_reading_wrong_title;
      TextView textReadingWrongTitle = rootView.findViewById(id);
      if (textReadingWrongTitle == null) {
        break missingId;
      }

      // The bound view must itself be a LinearLayout; any other root type throws
      // ClassCastException here even after all twenty-two lookups succeed.
      return new ActivityBookreadSelectorBinding((LinearLayout) rootView, bookReadCard,
          bookReadCardContent, bookReadFinishCount, bookReadImage, bookReadTitle, bookReadWrongCard,
          bookReadWrongCardContent, bookReadWrongImage, bookReadWrongTitle, textBroadcastCard,
          textBroadcastCardContent, textBroadcastImage, textBroadcastTitle, textReadingCard,
          textReadingCardContent, textReadingFinishCount, textReadingImage, textReadingTitle,
          textReadingWrongCard, textReadingWrongCardContent, textReadingWrongImage,
          textReadingWrongTitle);
    }
    // getResourceName yields a name like "<package>:id/book_read_title", which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
