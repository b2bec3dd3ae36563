/*
 * Binds the book_read_module_chapter_list_item_layout view tree, whose root is a YcCardView, to
 * fourteen public fields of Button, TextView, ImageView and layout types. The inflate overloads
 * create the tree and delegate to bind, and bind also serves trees inflated elsewhere. bind looks
 * up thirteen ids under the root in a fixed order and builds the holder only when all are found.
 * The fourteenth field is not looked up but is the root card itself, so it and getRoot() return
 * the same object.
 */
package com.example.bookreadmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.bookreadmodule.R;
import com.zyp.cardview.YcCardView;

public final class BookReadModuleChapterListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final RelativeLayout bookReadChapterInfo;

  @NonNull
  public final TextView bookReadChapterName;

  @NonNull
  public final TextView bookReadChapterTitle;

  @NonNull
  public final Button bookReadEnterAnswerQuestionBtn;

  @NonNull
  public final TextView bookReadMedalCount;

  @NonNull
  public final ImageView bookReadMedalImageView;

  @NonNull
  public final TextView bookReadRightSanJiaoOne;

  @NonNull
  public final TextView bookReadRightSanJiaoTwo;

  @NonNull
  public final View bookReadSeparatorLine;

  @NonNull
  public final RelativeLayout bookReadUnitListMainContent;

  @NonNull
  public final ImageView bookReadUnitTypeImageView;

  @NonNull
  public final Button bookReadWrongTopicSummaryBtn;

  /**
   * Refers to the same YcCardView as rootView, because bind assigns the root here rather than
   * searching for an id.
   */
  @NonNull
  public final YcCardView lexicalPlanetAreaCard;

  @NonNull
  public final RelativeLayout scoreRelative;

  /**
   * Called only from bind, which passes the root both as rootView and as lexicalPlanetAreaCard.
   */
  private BookReadModuleChapterListItemLayoutBinding(@NonNull YcCardView rootView,
      @NonNull RelativeLayout bookReadChapterInfo, @NonNull TextView bookReadChapterName,
      @NonNull TextView bookReadChapterTitle, @NonNull Button bookReadEnterAnswerQuestionBtn,
      @NonNull TextView bookReadMedalCount, @NonNull ImageView bookReadMedalImageView,
      @NonNull TextView bookReadRightSanJiaoOne, @NonNull TextView bookReadRightSanJiaoTwo,
      @NonNull View bookReadSeparatorLine, @NonNull RelativeLayout bookReadUnitListMainContent,
      @NonNull ImageView bookReadUnitTypeImageView,
      @NonNull Button bookReadWrongTopicSummaryBtn, @NonNull YcCardView lexicalPlanetAreaCard,
      @NonNull RelativeLayout scoreRelative) {
    this.rootView = rootView;
    this.bookReadChapterInfo = bookReadChapterInfo;
    this.bookReadChapterName = bookReadChapterName;
    this.bookReadChapterTitle = bookReadChapterTitle;
    this.bookReadEnterAnswerQuestionBtn = bookReadEnterAnswerQuestionBtn;
    this.bookReadMedalCount = bookReadMedalCount;
    this.bookReadMedalImageView = bookReadMedalImageView;
    this.bookReadRightSanJiaoOne = bookReadRightSanJiaoOne;
    this.bookReadRightSanJiaoTwo = bookReadRightSanJiaoTwo;
    this.bookReadSeparatorLine = bookReadSeparatorLine;
    this.bookReadUnitListMainContent = bookReadUnitListMainContent;
    this.bookReadUnitTypeImageView = bookReadUnitTypeImageView;
    this.bookReadWrongTopicSummaryBtn = bookReadWrongTopicSummaryBtn;
    this.lexicalPlanetAreaCard = lexicalPlanetAreaCard;
    this.scoreRelative = scoreRelative;
  }

  /**
   * Narrows ViewBinding's View return type to YcCardView so callers can use YcCardView members
   * without a cast.
   */
  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root is inflated without layout params from any container.
   */
  @NonNull
  public static BookReadModuleChapterListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookReadModuleChapterListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets attach false so it returns this layout's root instead of parent, which keeps
    // bind pointed at the right tree. The addView that follows requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.book_read_module_chapter_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookReadModuleChapterListItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves id at the lookup that failed, so when several views are missing the
    // message names the one earliest in this sequence. For example, a tree lacking both button ids
    // reports book_read_enter_answer_question_btn.
    missingId: {
      id = R.id.book_read_chapter_info;
      RelativeLayout bookReadChapterInfo = rootView.findViewById(id);
      if (bookReadChapterInfo == null) {
        break missingId;
      }

      id = R.id.book_read_chapterName;
      TextView bookReadChapterName = rootView.findViewById(id);
      if (bookReadChapterName == null) {
        break missingId;
      }

      id = R.id.book_read_chapterTitle;
      TextView bookReadChapterTitle = rootView.findViewById(id);
      if (bookReadChapterTitle == null) {
        break missingId;
      }

      id = R.id.book_read_enter_answer_question_btn;
      // Typed as Button, so a view with this id of another class throws ClassCastException on
      // assignment instead of reaching the null check.
      Button bookReadEnterAnswerQuestionBtn = rootView.findViewById(id);
      if (bookReadEnterAnswerQuestionBtn == null) {
        break missingId;
      }

      id = R.id.book_read_medal_count;
      TextView bookReadMedalCount = rootView.findViewById(id);
      if (bookReadMedalCount == null) {
        break missingId;
      }

      id = R.id.book_read_medal_image_view;
      ImageView bookReadMedalImageView = rootView.findViewById(id);
      if (bookReadMedalImageView == null) {
        break missingId;
      }

      id = R.id.book_read_right_san_jiao_one;
      TextView bookReadRightSanJiaoOne = rootView.findViewById(id);
      if (bookReadRightSanJiaoOne == null) {
        break missingId;
      }

      id = R.id.book_read_right_san_jiao_two;
      TextView bookReadRightSanJiaoTwo = rootView.findViewById(id);
      if (bookReadRightSanJiaoTwo == null) {
        break missingId;
      }

      id = R.id.book_read_separator_line;
      // Kept as a plain View, so any view class with this id satisfies the lookup.
      View bookReadSeparatorLine = rootView.findViewById(id);
      if (bookReadSeparatorLine == null) {
        break missingId;
      }

      id = R.id.book_read_unit_list_main_content;
      RelativeLayout bookReadUnitListMainContent = rootView.findViewById(id);
      if (bookReadUnitListMainContent == null) {
        break missingId;
      }

      id = R.id.book_read_unit_type_image_view;
      ImageView bookReadUnitTypeImageView = rootView.findViewById(id);
      if (bookReadUnitTypeImageView == null) {
        break missingId;
      }

      id = R.id.book_read_wrong_topic_summary_btn;
      Button bookReadWrongTopicSummaryBtn = rootView.findViewById(id);
      if (bookReadWrongTopicSummaryBtn == null) {
        break missingId;
      }

      // No lookup happens here: the root itself fills this field, so id still holds
      // book_read_wrong_topic_summary_btn. A root that is not a YcCardView throws
      // ClassCastException before score_relative is searched.
      YcCardView lexicalPlanetAreaCard = (YcCardView) rootView;

      // This last lookup runs after the cast, so it is reached only when the root is a YcCardView.
      id = R.id.score_relative;
      RelativeLayout scoreRelative = rootView.findViewById(id);
      if (scoreRelative == null) {
        break missingId;
      }

      return new BookReadModuleChapterListItemLayoutBinding((YcCardView) rootView,
          bookReadChapterInfo, bookReadChapterName, bookReadChapterTitle,
          bookReadEnterAnswerQuestionBtn, bookReadMedalCount, bookReadMedalImageView,
          bookReadRightSanJiaoOne, bookReadRightSanJiaoTwo, bookReadSeparatorLine,
          bookReadUnitListMainContent, bookReadUnitTypeImageView, bookReadWrongTopicSummaryBtn,
          lexicalPlanetAreaCard, scoreRelative);
    }
    // getResourceName converts the integer id into a package:type/name string, and throws
    // Resources.NotFoundException if these resources do not define it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
