/*
 * Gives typed, final references to the views of one chapter item layout rooted at a YcCardView.
 * inflate creates the layout and hands its root to bind. bind finds six children by id, reuses the
 * root as a seventh reference, and throws, naming the first id it cannot find.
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

public final class BookReadWrongModuleChapterItemBinding implements ViewBinding {
  /**
   * Same object as messageHomeToTeacherMessagePageCard; both are set from the root passed to bind.
   */
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final TextView bookReadWrongCountTextview;

  @NonNull
  public final RelativeLayout clickContainerRelative;

  @NonNull
  public final YcCardView messageHomeToTeacherMessagePageCard;

  @NonNull
  public final TextView unitChildTitle;

  @NonNull
  public final TextView unitName;

  @NonNull
  public final TextView wordErrorCountTextview;

  @NonNull
  public final LinearLayout wordFinishContainer;

  /**
   * Reachable only through bind, once every child lookup has succeeded.
   */
  private BookReadWrongModuleChapterItemBinding(@NonNull YcCardView rootView,
      @NonNull TextView bookReadWrongCountTextview,
      @NonNull RelativeLayout clickContainerRelative, @NonNull YcCardView messageHomeToTeacherMessagePageCard,
      @NonNull TextView unitChildTitle, @NonNull TextView unitName,
      @NonNull TextView wordErrorCountTextview, @NonNull LinearLayout wordFinishContainer) {
    this.rootView = rootView;
    this.bookReadWrongCountTextview = bookReadWrongCountTextview;
    this.clickContainerRelative = clickContainerRelative;
    this.messageHomeToTeacherMessagePageCard = messageHomeToTeacherMessagePageCard;
    this.unitChildTitle = unitChildTitle;
    this.unitName = unitName;
    this.wordErrorCountTextview = wordErrorCountTextview;
    this.wordFinishContainer = wordFinishContainer;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout attributes do not become LayoutParams.
   */
  @NonNull
  public static BookReadWrongModuleChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookReadWrongModuleChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the flag alone decides; with attachToParent true, the parent
    // must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.book_read_wrong_module__chapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookReadWrongModuleChapterItemBinding bind(@NonNull View rootView) {
    // Set before each lookup and left as is on a break. Example: if unit_name is absent, the two
    // earlier lookups and unit_child_title succeed, id is R.id.unit_name, and the message names
    // it.
    int id;
    missingId: {
      id = R.id.book_read_wrong_count_textview;
      TextView bookReadWrongCountTextview = rootView.findViewById(id);
      if (bookReadWrongCountTextview == null) {
        break missingId;
      }

      id = R.id.click_container_relative;
      RelativeLayout clickContainerRelative = rootView.findViewById(id);
      if (clickContainerRelative == null) {
        break missingId;
      }

      // No lookup and no id change: the root itself is cast, so a root that is not a YcCardView
      // ends in ClassCastException.
      YcCardView messageHomeToTeacherMessagePageCard = (YcCardView) rootView;

      id = R.id.unit_child_title;
      TextView unitChildTitle = rootView.findViewById(id);
      if (unitChildTitle == null) {
        break missingId;
      }

      id = R.id.unit_name;
      TextView unitName = rootView.findViewById(id);
      if (unitName == null) {
        break missingId;
      }

      id = R.id.word_error_count_textview;
      TextView wordErrorCountTextview = rootView.findViewById(id);
      if (wordErrorCountTextview == null) {
        break missingId;
      }

      id = R.id.word_finish_container;
      LinearLayout wordFinishContainer = rootView.findViewById(id);
      if (wordFinishContainer == null) {
        break missingId;
      }

      return new BookReadWrongModuleChapterItemBinding((YcCardView) rootView,
          bookReadWrongCountTextview, clickContainerRelative, messageHomeToTeacherMessagePageCard,
          unitChildTitle, unitName, wordErrorCountTextview, wordFinishContainer);
    }
    // Only reached by a break; converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
