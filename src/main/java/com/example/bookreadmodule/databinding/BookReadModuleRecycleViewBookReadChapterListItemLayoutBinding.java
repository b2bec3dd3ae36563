/*
 * Gives typed, final references to the views of one chapter list item whose root is a YcCardView,
 * so callers can reach them without repeated lookups. inflate creates the item layout and passes
 * its root to bind, and bind can also be called on a root created elsewhere. bind finds every
 * required child in a fixed order and builds the instance only when all of them are present;
 * otherwise it throws, naming the first id it could not find.
 */
package com.example.bookreadmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.bookreadmodule.R;
import com.zyp.cardview.YcCardView;

public final class BookReadModuleRecycleViewBookReadChapterListItemLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final TextView chapterName;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final LinearLayout enterAnswerQuestionBtnContainer;

  @NonNull
  public final Button lexicalEnterAnswerQuestionBtnNew;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot return the
   * same card object.
   */
  @NonNull
  public final YcCardView lexicalPlanetAreaCard;

  @NonNull
  public final TextView lexicalRightSanJiaoOne;

  @NonNull
  public final TextView lexicalRightSanJiaoTwo;

  @NonNull
  public final View lexicalSeparatorLine;

  @NonNull
  public final ImageView lexicalUnitTypeImageView;

  @NonNull
  public final Button lexicalWrongTopicSummaryBtnNew;

  @NonNull
  public final LinearLayout wrongTopicSummaryBtnContainer;

  private BookReadModuleRecycleViewBookReadChapterListItemLayoutBinding(@NonNull YcCardView rootView,
      @NonNull TextView chapterName, @NonNull TextView chapterTitle,
      @NonNull LinearLayout enterAnswerQuestionBtnContainer,
      @NonNull Button lexicalEnterAnswerQuestionBtnNew, @NonNull YcCardView lexicalPlanetAreaCard,
      @NonNull TextView lexicalRightSanJiaoOne, @NonNull TextView lexicalRightSanJiaoTwo,
      @NonNull View lexicalSeparatorLine, @NonNull ImageView lexicalUnitTypeImageView,
      @NonNull Button lexicalWrongTopicSummaryBtnNew,
      @NonNull LinearLayout wrongTopicSummaryBtnContainer) {
    this.rootView = rootView;
    this.chapterName = chapterName;
    this.chapterTitle = chapterTitle;
    this.enterAnswerQuestionBtnContainer = enterAnswerQuestionBtnContainer;
    this.lexicalEnterAnswerQuestionBtnNew = lexicalEnterAnswerQuestionBtnNew;
    this.lexicalPlanetAreaCard = lexicalPlanetAreaCard;
    this.lexicalRightSanJiaoOne = lexicalRightSanJiaoOne;
    this.lexicalRightSanJiaoTwo = lexicalRightSanJiaoTwo;
    this.lexicalSeparatorLine = lexicalSeparatorLine;
    this.lexicalUnitTypeImageView = lexicalUnitTypeImageView;
    this.lexicalWrongTopicSummaryBtnNew = lexicalWrongTopicSummaryBtnNew;
    this.wrongTopicSummaryBtnContainer = wrongTopicSummaryBtnContainer;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into LayoutParams;
   * pass the parent when the item goes into a container.
   */
  @NonNull
  public static BookReadModuleRecycleViewBookReadChapterListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookReadModuleRecycleViewBookReadChapterListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false so the inflater can build matching LayoutParams
    // while the attach itself is left to the flag below; with attachToParent true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.book_read_module_recycle_view_book_read_chapter_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookReadModuleRecycleViewBookReadChapterListItemLayoutBinding bind(
      @NonNull View rootView) {
    // Updated before each lookup so that after a break it still names the view that was absent.
    // Example: if chapterTitle is absent, chapterName is found, id becomes R.id.chapterTitle,
    // findViewById returns null, and the exception reports that id's resource name.
    int id;
    // Any break leaves this block and skips the return, so the first missing view ends the search
    // and later ids go unchecked.
    missingId: {
      id = R.id.chapterName;
      TextView chapterName = rootView.findViewById(id);
      if (chapterName == null) {
        break missingId;
      }

      id = R.id.chapterTitle;
      TextView chapterTitle = rootView.findViewById(id);
      if (chapterTitle == null) {
        break missingId;
      }

      id = R.id.enter_answer_question_btn_container;
      LinearLayout enterAnswerQuestionBtnContainer = rootView.findViewById(id);
      if (enterAnswerQuestionBtnContainer == null) {
        break missingId;
      }

      id = R.id.lexical_enter_answer_question_btn_new;
      Button lexicalEnterAnswerQuestionBtnNew = rootView.findViewById(id);
      if (lexicalEnterAnswerQuestionBtnNew == null) {
        break missingId;
      }

      // Leaves id unchanged; a root of another type fails this cast with ClassCastException
      // instead of reaching the missing-view message.
      YcCardView lexicalPlanetAreaCard = (YcCardView) rootView;

      id = R.id.lexical_right_san_jiao_one;
      TextView lexicalRightSanJiaoOne = rootView.findViewById(id);
      if (lexicalRightSanJiaoOne == null) {
        break missingId;
      }

      id = R.id.lexical_right_san_jiao_two;
      TextView lexicalRightSanJiaoTwo = rootView.findViewById(id);
      if (lexicalRightSanJiaoTwo == null) {
        break missingId;
      }

      id = R.id.lexical_separator_line;
      View lexicalSeparatorLine = rootView.findViewById(id);
      if (lexicalSeparatorLine == null) {
        break missingId;
      }

      id = R.id.lexical_unit_type_image_view;
      ImageView lexicalUnitTypeImageView = rootView.findViewById(id);
      if (lexicalUnitTypeImageView == null) {
        break missingId;
      }

      id = R.id.lexical_wrong_topic_summary_btn_new;
      Button lexicalWrongTopicSummaryBtnNew = rootView.findViewById(id);
      if (lexicalWrongTopicSummaryBtnNew == null) {
        break missingId;
      }

      id = R.id.wrong_topic_summary_btn_container;
      LinearLayout wrongTopicSummaryBtnContainer = rootView.findViewById(id);
      if (wrongTopicSummaryBtnContainer == null) {
        break missingId;
      }

      return new BookReadModuleRecycleViewBookReadChapterListItemLayoutBinding((YcCardView) rootView,
          chapterName, chapterTitle, enterAnswerQuestionBtnContainer,
          lexicalEnterAnswerQuestionBtnNew, lexicalPlanetAreaCard, lexicalRightSanJiaoOne,
          lexicalRightSanJiaoTwo, lexicalSeparatorLine, lexicalUnitTypeImageView,
          lexicalWrongTopicSummaryBtnNew, wrongTopicSummaryBtnContainer);
    }
    // Turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
