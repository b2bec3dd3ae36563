/*
 * Gives typed, final references to the views of the `activity_book_read_module_chapter_detail`
 * layout, whose root is a `DrawerLayout`. The one-argument `inflate` hands off to the
 * three-argument `inflate`. That method inflates the layout without attaching it, adds it to the
 * parent only when asked, and then calls `bind`. `bind` looks up every required id on the root in
 * a fixed order and passes the results to the private constructor, which stores them once. No
 * state changes after construction, and `getRoot` returns the view that callers install or attach.
 * A missing id stops binding with a `NullPointerException` that names the resource.
 */
package com.example.bookreadmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.base.components.RippleView.RippleView;
import com.example.bookreadmodule.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.zyp.cardview.YcCardView;

/**
 * Implements `ViewBinding` so that callers can treat `getRoot()` as the single view to show. Every
 * other field is a descendant of that root, or, in the case of `drawerLayout`, the root itself.
 */
public final class ActivityBookReadModuleChapterDetailBinding implements ViewBinding {
  /**
   * The inflated or supplied root, already cast to `DrawerLayout` by `bind`; `getRoot()` returns
   * it.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Every public field is final and non-null once constructed, because `bind` refuses to build an
   * instance when any lookup returns null. Code using the fields therefore needs no null checks.
   */
  @NonNull
  public final ImageButton audioPlayBtn;

  @NonNull
  public final ImageView bear;

  @NonNull
  public final YcCardView blackboardCloseToSuccess;

  @NonNull
  public final YcCardView blackboardFightNextTime;

  @NonNull
  public final YcCardView blackboardGoodJob;

  @NonNull
  public final ImageView bookReadImageView;

  @NonNull
  public final ProgressBar bookReadProgressBar;

  @NonNull
  public final TextView bookReadTextView;

  @NonNull
  public final LinearLayout bottomAreaSentenceRecord;

  @NonNull
  public final RelativeLayout bottomButtonContainer;

  @NonNull
  public final CardView bottomContainer;

  @NonNull
  public final ImageView bubbleIconTextViewSpeakIn;

  @NonNull
  public final ImageView bubbleIconTextViewSpeakOut;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final RelativeLayout clickToastLayout;

  @NonNull
  public final TextView cryFace;

  @NonNull
  public final RelativeLayout drawMenu;

  /**
   * Not found by id: `bind` fills it with the root itself, so this field and `getRoot()` refer to
   * the same object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout faceLayout;

  @NonNull
  public final TextView fightAndCloseToSuccess;

  @NonNull
  public final TextView fightAndNextTime;

  @NonNull
  public final RelativeLayout fightNextTimeTextScoreLayout;

  @NonNull
  public final RecyclerView fightNextTimeVoiceRecyclerView;

  @NonNull
  public final RelativeLayout iconBubbleFaceLayout;

  @NonNull
  public final ImageView imageRightRadius;

  @NonNull
  public final TextView learningEnd;

  @NonNull
  public final TextView learningStart;

  @NonNull
  public final TextView leftArrow;

  @NonNull
  public final YcCardView messageHomeToTeacherMessagePageCard;

  @NonNull
  public final ImageButton nextAudio;

  @NonNull
  public final TextView normalFace;

  @NonNull
  public final Button okButton;

  @NonNull
  public final RelativeLayout progress;

  /**
   * Typed as the QMUI float layout class, so the view under `R.id.qmuidemo_floatlayout` must be
   * that class or a subclass.
   */
  @NonNull
  public final QMUIFloatLayout qmuidemoFloatlayout;

  @NonNull
  public final ImageButton recordBtn;

  @NonNull
  public final TextView recordTextInfo;

  /**
   * Typed as the base module's `RippleView`; the view with `R.id.ripple` in the layout must be
   * that class for the lookup's cast to succeed.
   */
  @NonNull
  public final RippleView ripple;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView scoreCryNum;

  @NonNull
  public final LinearLayout scoreLinear;

  @NonNull
  public final LinearLayout scoreLinear2;

  @NonNull
  public final TextView scoreNormalNum;

  @NonNull
  public final TextView scoreSmileNum;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RecyclerView slideRecyclerView;

  @NonNull
  public final TextView smileFace;

  @NonNull
  public final RelativeLayout textScoreLayout;

  /**
   * Filled from the id `R.id.title_text_view_`, whose trailing underscore the field name drops;
   * renaming either side needs the other kept in step.
   */
  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final ImageView voiceBubble;

  @NonNull
  public final RelativeLayout voiceBubbleLayout;

  @NonNull
  public final RecyclerView voiceRecyclerView;

  @NonNull
  public final LinearLayout wordNum;

  /**
   * Private, so instances come only from `bind`. Parameters follow the field order, and `bind`
   * passes its locals in that same order. Adding a view means adding a field, a parameter, an
   * assignment and an argument at matching positions; two views of the same type can be swapped
   * silently if positions drift.
   */
  private ActivityBookReadModuleChapterDetailBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageButton audioPlayBtn, @NonNull ImageView bear,
      @NonNull YcCardView blackboardCloseToSuccess, @NonNull YcCardView blackboardFightNextTime,
      @NonNull YcCardView blackboardGoodJob, @NonNull ImageView bookReadImageView,
      @NonNull ProgressBar bookReadProgressBar, @NonNull TextView bookReadTextView,
      @NonNull LinearLayout bottomAreaSentenceRecord, @NonNull RelativeLayout bottomButtonContainer,
      @NonNull CardView bottomContainer, @NonNull ImageView bubbleIconTextViewSpeakIn,
      @NonNull ImageView bubbleIconTextViewSpeakOut, @NonNull Button cancelButton,
      @NonNull RelativeLayout clickToastLayout, @NonNull TextView cryFace,
      @NonNull RelativeLayout drawMenu, @NonNull DrawerLayout drawerLayout,
      @NonNull RelativeLayout faceLayout, @NonNull TextView fightAndCloseToSuccess,
      @NonNull TextView fightAndNextTime, @NonNull RelativeLayout fightNextTimeTextScoreLayout,
      @NonNull RecyclerView fightNextTimeVoiceRecyclerView,
      @NonNull RelativeLayout iconBubbleFaceLayout, @NonNull ImageView imageRightRadius,
      @NonNull TextView learningEnd, @NonNull TextView learningStart, @NonNull TextView leftArrow,
      @NonNull YcCardView messageHomeToTeacherMessagePageCard, @NonNull ImageButton nextAudio,
      @NonNull TextView normalFace, @NonNull Button okButton, @NonNull RelativeLayout progress,
      @NonNull QMUIFloatLayout qmuidemoFloatlayout, @NonNull ImageButton recordBtn,
      @NonNull TextView recordTextInfo, @NonNull RippleView ripple, @NonNull TextView score,
      @NonNull TextView scoreCryNum, @NonNull LinearLayout scoreLinear,
      @NonNull LinearLayout scoreLinear2, @NonNull TextView scoreNormalNum,
      @NonNull TextView scoreSmileNum, @NonNull ScrollView scrollView,
      @NonNull RecyclerView slideRecyclerView, @NonNull TextView smileFace,
      @NonNull RelativeLayout textScoreLayout, @NonNull TextView titleTextView,
      @NonNull ImageView userIcon, @NonNull ImageView voiceBubble,
      @NonNull RelativeLayout voiceBubbleLayout, @NonNull RecyclerView voiceRecyclerView,
      @NonNull LinearLayout wordNum) {
    // Assignments only; the constructor runs no lookups or checks of its own and relies on `bind`
    // having rejected nulls.
    this.rootView = rootView;
    this.audioPlayBtn = audioPlayBtn;
    this.bear = bear;
    this.blackboardCloseToSuccess = blackboardCloseToSuccess;
    this.blackboardFightNextTime = blackboardFightNextTime;
    this.blackboardGoodJob = blackboardGoodJob;
    this.bookReadImageView = bookReadImageView;
    this.bookReadProgressBar = bookReadProgressBar;
    this.bookReadTextView = bookReadTextView;
    this.bottomAreaSentenceRecord = bottomAreaSentenceRecord;
    this.bottomButtonContainer = bottomButtonContainer;
    this.bottomContainer = bottomContainer;
    this.bubbleIconTextViewSpeakIn = bubbleIconTextViewSpeakIn;
    this.bubbleIconTextViewSpeakOut = bubbleIconTextViewSpeakOut;
    this.cancelButton = cancelButton;
    this.clickToastLayout = clickToastLayout;
    this.cryFace = cryFace;
    this.drawMenu = drawMenu;
    this.drawerLayout = drawerLayout;
    this.faceLayout = faceLayout;
    this.fightAndCloseToSuccess = fightAndCloseToSuccess;
    this.fightAndNextTime = fightAndNextTime;
    this.fightNextTimeTextScoreLayout = fightNextTimeTextScoreLayout;
    this.fightNextTimeVoiceRecyclerView = fightNextTimeVoiceRecyclerView;
    this.iconBubbleFaceLayout = iconBubbleFaceLayout;
    this.imageRightRadius = imageRightRadius;
    this.learningEnd = learningEnd;
    this.learningStart = learningStart;
    this.leftArrow = leftArrow;
    this.messageHomeToTeacherMessagePageCard = messageHomeToTeacherMessagePageCard;
    this.nextAudio = nextAudio;
    this.normalFace = normalFace;
    this.okButton = okButton;
    this.progress = progress;
    this.qmuidemoFloatlayout = qmuidemoFloatlayout;
    this.recordBtn = recordBtn;
    this.recordTextInfo = recordTextInfo;
    this.ripple = ripple;
    this.score = score;
    this.scoreCryNum = scoreCryNum;
    this.scoreLinear = scoreLinear;
    this.scoreLinear2 = scoreLinear2;
    this.scoreNormalNum = scoreNormalNum;
    this.scoreSmileNum = scoreSmileNum;
    this.scrollView = scrollView;
    this.slideRecyclerView = slideRecyclerView;
    this.smileFace = smileFace;
    this.textScoreLayout = textScoreLayout;
    this.titleTextView = titleTextView;
    this.userIcon = userIcon;
    this.voiceBubble = voiceBubble;
    this.voiceBubbleLayout = voiceBubbleLayout;
    this.voiceRecyclerView = voiceRecyclerView;
    this.wordNum = wordNum;
  }

  /**
   * Satisfies `ViewBinding.getRoot`, with the return type narrowed to `DrawerLayout` so callers
   * need no cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the same object passed in as `rootView`, whether it came from `inflate` or from a
    // caller's own `bind` call.
    return rootView;
  }

  @NonNull
  public static ActivityBookReadModuleChapterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. With no parent, `LayoutInflater` builds no layout params
    // from the root's `layout_*` attributes; suited to `setContentView`, where the window supplies
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookReadModuleChapterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes `false` to the inflater, so `parent` is used only to build the root's layout
    // params, and any attaching happens below under this method's control.
    View root = inflater.inflate(R.layout.activity_book_read_module_chapter_detail, parent, false);
    // `attachToParent` set to true needs a non-null parent: with null, `parent.addView` throws
    // `NullPointerException` before any binding is done.
    if (attachToParent) {
      // Attaches before binding, so if `bind` then throws for a missing view, the root stays added
      // to the parent.
      parent.addView(root);
    }
    // Binding the just-inflated root: the result's `getRoot()` is this same `root` whether or not
    // it was attached.
    return bind(root);
  }

  /**
   * The root must be a `DrawerLayout`. The cast happens only after the lookups up to
   * `R.id.draw_menu` succeed, so a root of another type fails with `ClassCastException` there. If
   * one of those earlier ids is missing, the `NullPointerException` comes first.
   */
  @NonNull
  public static ActivityBookReadModuleChapterDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in "id".
    int id;
    // A labeled block whose only normal exit is the `return` at its end; every `break` lands on
    // the error path after it, so reaching that path means a lookup failed.
    missingId: {
      // `findViewById` searches the root and its descendants and returns the first match. Its
      // generic result is cast to the declared local type at this assignment. A view of an
      // unrelated class under the same id would throw `ClassCastException` rather than trigger the
      // missing-view path.
      id = R.id.audio_play_btn;
      ImageButton audioPlayBtn = rootView.findViewById(id);
      if (audioPlayBtn == null) {
        // Lookups run in the alphabetical order of field names. When several ids are missing, only
        // the first in that order is reported, and fixing it may expose the next one on the
        // following run.
        break missingId;
      }

      id = R.id.bear;
      ImageView bear = rootView.findViewById(id);
      if (bear == null) {
        break missingId;
      }

      id = R.id.blackboard_close_to_success;
      YcCardView blackboardCloseToSuccess = rootView.findViewById(id);
      if (blackboardCloseToSuccess == null) {
        break missingId;
      }

      id = R.id.blackboard_fight_next_time;
      YcCardView blackboardFightNextTime = rootView.findViewById(id);
      if (blackboardFightNextTime == null) {
        break missingId;
      }

      id = R.id.blackboard_good_job;
      YcCardView blackboardGoodJob = rootView.findViewById(id);
      if (blackboardGoodJob == null) {
        break missingId;
      }

      id = R.id.book_read_image_view;
      ImageView bookReadImageView = rootView.findViewById(id);
      if (bookReadImageView == null) {
        break missingId;
      }

      id = R.id.book_read_progress_bar;
      ProgressBar bookReadProgressBar = rootView.findViewById(id);
      if (bookReadProgressBar == null) {
        break missingId;
      }

      id = R.id.book_read_text_view;
      TextView bookReadTextView = rootView.findViewById(id);
      if (bookReadTextView == null) {
        break missingId;
      }

      id = R.id.bottom_area_sentence_record;
      LinearLayout bottomAreaSentenceRecord = rootView.findViewById(id);
      if (bottomAreaSentenceRecord == null) {
        break missingId;
      }

      id = R.id.bottom_button_container;
      RelativeLayout bottomButtonContainer = rootView.findViewById(id);
      if (bottomButtonContainer == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      CardView bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bubble_icon_text_view_speak_in;
      ImageView bubbleIconTextViewSpeakIn = rootView.findViewById(id);
      if (bubbleIconTextViewSpeakIn == null) {
        break missingId;
      }

      id = R.id.bubble_icon_text_view_speak_out;
      ImageView bubbleIconTextViewSpeakOut = rootView.findViewById(id);
      if (bubbleIconTextViewSpeakOut == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.click_toast_layout;
      RelativeLayout clickToastLayout = rootView.findViewById(id);
      if (clickToastLayout == null) {
        break missingId;
      }

      id = R.id.cry_face;
      TextView cryFace = rootView.findViewById(id);
      if (cryFace == null) {
        break missingId;
      }

      // `draw_menu` is the last lookup before the root cast. A wrong root type is detected only
      // after all the ids above it are found.
      id = R.id.draw_menu;
      RelativeLayout drawMenu = rootView.findViewById(id);
      if (drawMenu == null) {
        break missingId;
      }

      // No lookup or null check: the root is its own drawer. This local and the constructor's
      // first argument end up as the same object.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.face_layout;
      RelativeLayout faceLayout = rootView.findViewById(id);
      if (faceLayout == null) {
        break missingId;
      }

      id = R.id.fight_and_close_to_success;
      TextView fightAndCloseToSuccess = rootView.findViewById(id);
      if (fightAndCloseToSuccess == null) {
        break missingId;
      }

      id = R.id.fight_and_next_time;
      TextView fightAndNextTime = rootView.findViewById(id);
      if (fightAndNextTime == null) {
        break missingId;
      }

      id = R.id.fight_next_time_text_score_layout;
      RelativeLayout fightNextTimeTextScoreLayout = rootView.findViewById(id);
      if (fightNextTimeTextScoreLayout == null) {
        break missingId;
      }

      id = R.id.fight_next_time_voice_recycler_view;
      RecyclerView fightNextTimeVoiceRecyclerView = rootView.findViewById(id);
      if (fightNextTimeVoiceRecyclerView == null) {
        break missingId;
      }

      id = R.id.icon_bubble_face_layout;
      RelativeLayout iconBubbleFaceLayout = rootView.findViewById(id);
      if (iconBubbleFaceLayout == null) {
        break missingId;
      }

      id = R.id.image_right_radius;
      ImageView imageRightRadius = rootView.findViewById(id);
      if (imageRightRadius == null) {
        break missingId;
      }

      id = R.id.learning_end;
      TextView learningEnd = rootView.findViewById(id);
      if (learningEnd == null) {
        break missingId;
      }

      id = R.id.learning_start;
      TextView learningStart = rootView.findViewById(id);
      if (learningStart == null) {
        break missingId;
      }

      id = R.id.left_arrow;
      TextView leftArrow = rootView.findViewById(id);
      if (leftArrow == null) {
        break missingId;
      }

      // The resource id mixes case (`messageHome_to_teacher_messagePage_card`). The field name is
      // its camel-cased form, so searches by id text must use the layout spelling.
      id = R.id.messageHome_to_teacher_messagePage_card;
      YcCardView messageHomeToTeacherMessagePageCard = rootView.findViewById(id);
      if (messageHomeToTeacherMessagePageCard == null) {
        break missingId;
      }

      id = R.id.next_audio;
      ImageButton nextAudio = rootView.findViewById(id);
      if (nextAudio == null) {
        break missingId;
      }

      id = R.id.normal_face;
      TextView normalFace = rootView.findViewById(id);
      if (normalFace == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.progress;
      RelativeLayout progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.qmuidemo_floatlayout;
      QMUIFloatLayout qmuidemoFloatlayout = rootView.findViewById(id);
      if (qmuidemoFloatlayout == null) {
        break missingId;
      }

      id = R.id.record_btn;
      ImageButton recordBtn = rootView.findViewById(id);
      if (recordBtn == null) {
        break missingId;
      }

      id = R.id.record_text_info;
      TextView recordTextInfo = rootView.findViewById(id);
      if (recordTextInfo == null) {
        break missingId;
      }

      // Assigning to `RippleView` casts the found view; a plain `View` with this id in the layout
      // would throw here.
      id = R.id.ripple;
      RippleView ripple = rootView.findViewById(id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_cry_num;
      TextView scoreCryNum = rootView.findViewById(id);
      if (scoreCryNum == null) {
        break missingId;
      }

      id = R.id.score_linear;
      LinearLayout scoreLinear = rootView.findViewById(id);
      if (scoreLinear == null) {
        break missingId;
      }

      id = R.id.score_linear2;
      LinearLayout scoreLinear2 = rootView.findViewById(id);
      if (scoreLinear2 == null) {
        break missingId;
      }

      id = R.id.score_normal_num;
      TextView scoreNormalNum = rootView.findViewById(id);
      if (scoreNormalNum == null) {
        break missingId;
      }

      id = R.id.score_smile_num;
      TextView scoreSmileNum = rootView.findViewById(id);
      if (scoreSmileNum == null) {
        break missingId;
      }

      // This id is already camel case in the layout (`scrollView`), unlike the snake-case ids
      // around it, so the field and the id read the same.
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.slide_recycler_view;
      RecyclerView slideRecyclerView = rootView.findViewById(id);
      if (slideRecyclerView == null) {
        break missingId;
      }

      id = R.id.smile_face;
      TextView smileFace = rootView.findViewById(id);
      if (smileFace == null) {
        break missingId;
      }

      id = R.id.text_score_layout;
      RelativeLayout textScoreLayout = rootView.findViewById(id);
      if (textScoreLayout == null) {
        break missingId;
      }

      // Note the trailing underscore in `R.id.title_text_view_`: a layout id without it would not
      // compile against this line.
      id = R.id.title_text_view_;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.voice_bubble;
      ImageView voiceBubble = rootView.findViewById(id);
      if (voiceBubble == null) {
        break missingId;
      }

      id = R.id.voice_bubble_layout;
      RelativeLayout voiceBubbleLayout = rootView.findViewById(id);
      if (voiceBubbleLayout == null) {
        break missingId;
      }

      id = R.id.voice_recycler_view;
      RecyclerView voiceRecyclerView = rootView.findViewById(id);
      if (voiceRecyclerView == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every required view exists with a compatible type, and the
      // block's `return` is reached.
      id = R.id.word_num;
      LinearLayout wordNum = rootView.findViewById(id);
      if (wordNum == null) {
        break missingId;
      }

      // Casts the root again for the `rootView` parameter and passes the local `drawerLayout` as
      // well. Both arguments refer to the same object, so `getRoot()` and `drawerLayout` stay
      // identical.
      return new ActivityBookReadModuleChapterDetailBinding((DrawerLayout) rootView, audioPlayBtn,
          bear, blackboardCloseToSuccess, blackboardFightNextTime, blackboardGoodJob,
          bookReadImageView, bookReadProgressBar, bookReadTextView, bottomAreaSentenceRecord,
          bottomButtonContainer, bottomContainer, bubbleIconTextViewSpeakIn, bubbleIconTextViewSpeakOut,
          cancelButton, clickToastLayout, cryFace, drawMenu, drawerLayout, faceLayout,
          fightAndCloseToSuccess, fightAndNextTime, fightNextTimeTextScoreLayout,
          fightNextTimeVoiceRecyclerView, iconBubbleFaceLayout, imageRightRadius, learningEnd,
          learningStart, leftArrow, messageHomeToTeacherMessagePageCard, nextAudio, normalFace,
          okButton, progress, qmuidemoFloatlayout, recordBtn, recordTextInfo, ripple, score,
          scoreCryNum, scoreLinear, scoreLinear2, scoreNormalNum, scoreSmileNum, scrollView,
          slideRecyclerView, smileFace, textScoreLayout, titleTextView, userIcon, voiceBubble,
          voiceBubbleLayout, voiceRecyclerView, wordNum);
    }
    // Reached only through a `break`, with `id` holding the failed lookup's id. `getResourceName`
    // turns it into the full `package:type/entry` name, so the message shows the readable id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as `NullPointerException` so that no binding with a null field ever escapes; callers
    // see the failure at bind time rather than later at first use of the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
