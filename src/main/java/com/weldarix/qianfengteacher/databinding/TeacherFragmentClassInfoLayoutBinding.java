/*
 * Binds teacher_fragment_class_info_layout, the class detail screen with twenty-one required child
 * views under a RelativeLayout root. The screen has a class header with name, student count and a
 * code image, and a course card with a rounded book image. It also has five tappable rows, each a
 * RelativeLayout paired with a TextView on its right, and two action Buttons. inflate creates the
 * hierarchy and defers to bind, which finds every view in ID-name order and passes them to the
 * private constructor. The resulting instance owns no state beyond these final references, so it
 * is valid as long as the inflated hierarchy is.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.zyp.cardview.YcCardView;

public final class TeacherFragmentClassInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomInfo;

  /**
   * QMUIRadiusImageView is an ImageView subclass from the QMUI library, so standard image-setting
   * calls apply to it.
   */
  @NonNull
  public final QMUIRadiusImageView classChooseBookIv;

  /**
   * classInfoContainer is a nested RelativeLayout inside the root, not the root itself. getRoot
   * and this field return different views.
   */
  @NonNull
  public final RelativeLayout classInfoContainer;

  @NonNull
  public final TextView classNameTextView;

  @NonNull
  public final TextView classStudentNumber;

  /**
   * Each of the five row containers (completeSituation, correctAnalyze, signInRank,
   * teacherHomeworkContainer, wrongTopicSummary) has a matching *Right TextView. The row is
   * usually the click target and the TextView shows its value. Changing one half of a pair in the
   * layout still requires the other to exist for bind to succeed.
   */
  @NonNull
  public final RelativeLayout completeSituation;

  @NonNull
  public final TextView completeSituationRight;

  @NonNull
  public final RelativeLayout correctAnalyze;

  @NonNull
  public final TextView correctAnalyzeRight;

  /**
   * dissolveClass and moveClass are the only Buttons. Both are required, so hiding them must be
   * done through visibility rather than removal from the layout.
   */
  @NonNull
  public final Button dissolveClass;

  @NonNull
  public final LinearLayout enterMyCourseContainer;

  @NonNull
  public final ImageView erCode;

  @NonNull
  public final Button moveClass;

  @NonNull
  public final TextView nowClassInfoTv;

  /**
   * The course area is a YcCardView containing other views, while enterMyCourseContainer is a
   * separate LinearLayout field. Both must be present in the layout.
   */
  @NonNull
  public final YcCardView shapeMyCourseAreaCard;

  @NonNull
  public final RelativeLayout signInRank;

  @NonNull
  public final TextView signInRankRight;

  @NonNull
  public final RelativeLayout teacherHomeworkContainer;

  @NonNull
  public final TextView tvTeacherHomeworkRight;

  @NonNull
  public final RelativeLayout wrongTopicSummary;

  @NonNull
  public final TextView wrongTopicSummaryRight;

  /**
   * Parameter order follows the lookup order in bind, which is alphabetical by ID name. Adding a
   * view means inserting it at the same position in the field list, this signature and the
   * constructor call.
   */
  private TeacherFragmentClassInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bottomInfo, @NonNull QMUIRadiusImageView classChooseBookIv,
      @NonNull RelativeLayout classInfoContainer, @NonNull TextView classNameTextView,
      @NonNull TextView classStudentNumber, @NonNull RelativeLayout completeSituation,
      @NonNull TextView completeSituationRight, @NonNull RelativeLayout correctAnalyze,
      @NonNull TextView correctAnalyzeRight, @NonNull Button dissolveClass,
      @NonNull LinearLayout enterMyCourseContainer, @NonNull ImageView erCode,
      @NonNull Button moveClass, @NonNull TextView nowClassInfoTv,
      @NonNull YcCardView shapeMyCourseAreaCard, @NonNull RelativeLayout signInRank,
      @NonNull TextView signInRankRight, @NonNull RelativeLayout teacherHomeworkContainer,
      @NonNull TextView tvTeacherHomeworkRight, @NonNull RelativeLayout wrongTopicSummary,
      @NonNull TextView wrongTopicSummaryRight) {
    this.rootView = rootView;
    this.bottomInfo = bottomInfo;
    this.classChooseBookIv = classChooseBookIv;
    this.classInfoContainer = classInfoContainer;
    this.classNameTextView = classNameTextView;
    this.classStudentNumber = classStudentNumber;
    this.completeSituation = completeSituation;
    this.completeSituationRight = completeSituationRight;
    this.correctAnalyze = correctAnalyze;
    this.correctAnalyzeRight = correctAnalyzeRight;
    this.dissolveClass = dissolveClass;
    this.enterMyCourseContainer = enterMyCourseContainer;
    this.erCode = erCode;
    this.moveClass = moveClass;
    this.nowClassInfoTv = nowClassInfoTv;
    this.shapeMyCourseAreaCard = shapeMyCourseAreaCard;
    this.signInRank = signInRank;
    this.signInRankRight = signInRankRight;
    this.teacherHomeworkContainer = teacherHomeworkContainer;
    this.tvTeacherHomeworkRight = tvTeacherHomeworkRight;
    this.wrongTopicSummary = wrongTopicSummary;
    this.wrongTopicSummaryRight = wrongTopicSummaryRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherFragmentClassInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params come only from the XML and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherFragmentClassInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout root. The optional addView
    // afterwards does the attaching. This requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.teacher_fragment_class_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherFragmentClassInfoLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Twenty-one lookups run in order, and the first null breaks out with id still set. If both
    // er_code and move_class are absent, er_code is reported because "er_" sorts and runs before
    // "move_".
    missingId: {
      id = R.id.bottom_info;
      TextView bottomInfo = rootView.findViewById(id);
      if (bottomInfo == null) {
        break missingId;
      }

      // The generic findViewById casts to QMUIRadiusImageView on assignment. A plain ImageView
      // carrying this ID throws ClassCastException here rather than reaching the missing-view
      // message.
      id = R.id.class_choose_book_iv;
      QMUIRadiusImageView classChooseBookIv = rootView.findViewById(id);
      if (classChooseBookIv == null) {
        break missingId;
      }

      id = R.id.class_info_container;
      RelativeLayout classInfoContainer = rootView.findViewById(id);
      if (classInfoContainer == null) {
        break missingId;
      }

      id = R.id.class_name_text_view;
      TextView classNameTextView = rootView.findViewById(id);
      if (classNameTextView == null) {
        break missingId;
      }

      id = R.id.class_student_number;
      TextView classStudentNumber = rootView.findViewById(id);
      if (classStudentNumber == null) {
        break missingId;
      }

      id = R.id.complete_situation;
      RelativeLayout completeSituation = rootView.findViewById(id);
      if (completeSituation == null) {
        break missingId;
      }

      id = R.id.complete_situation_right;
      TextView completeSituationRight = rootView.findViewById(id);
      if (completeSituationRight == null) {
        break missingId;
      }

      id = R.id.correct_analyze;
      RelativeLayout correctAnalyze = rootView.findViewById(id);
      if (correctAnalyze == null) {
        break missingId;
      }

      id = R.id.correct_analyze_right;
      TextView correctAnalyzeRight = rootView.findViewById(id);
      if (correctAnalyzeRight == null) {
        break missingId;
      }

      id = R.id.dissolve_class;
      Button dissolveClass = rootView.findViewById(id);
      if (dissolveClass == null) {
        break missingId;
      }

      id = R.id.enter_my_course_container;
      LinearLayout enterMyCourseContainer = rootView.findViewById(id);
      if (enterMyCourseContainer == null) {
        break missingId;
      }

      id = R.id.er_code;
      ImageView erCode = rootView.findViewById(id);
      if (erCode == null) {
        break missingId;
      }

      id = R.id.move_class;
      Button moveClass = rootView.findViewById(id);
      if (moveClass == null) {
        break missingId;
      }

      id = R.id.now_class_info_tv;
      TextView nowClassInfoTv = rootView.findViewById(id);
      if (nowClassInfoTv == null) {
        break missingId;
      }

      id = R.id.shape_my_course_area_card;
      YcCardView shapeMyCourseAreaCard = rootView.findViewById(id);
      if (shapeMyCourseAreaCard == null) {
        break missingId;
      }

      id = R.id.sign_in_rank;
      RelativeLayout signInRank = rootView.findViewById(id);
      if (signInRank == null) {
        break missingId;
      }

      id = R.id.sign_in_rank_right;
      TextView signInRankRight = rootView.findViewById(id);
      if (signInRankRight == null) {
        break missingId;
      }

      id = R.id.teacher_homework_container;
      RelativeLayout teacherHomeworkContainer = rootView.findViewById(id);
      if (teacherHomeworkContainer == null) {
        break missingId;
      }

      id = R.id.tv_teacher_homework_right;
      TextView tvTeacherHomeworkRight = rootView.findViewById(id);
      if (tvTeacherHomeworkRight == null) {
        break missingId;
      }

      id = R.id.wrong_topic_summary;
      RelativeLayout wrongTopicSummary = rootView.findViewById(id);
      if (wrongTopicSummary == null) {
        break missingId;
      }

      id = R.id.wrong_topic_summary_right;
      TextView wrongTopicSummaryRight = rootView.findViewById(id);
      if (wrongTopicSummaryRight == null) {
        break missingId;
      }

      // All twenty-one lookups have succeeded at this point. The cast then requires the top
      // element of the bound view to be a RelativeLayout.
      return new TeacherFragmentClassInfoLayoutBinding((RelativeLayout) rootView, bottomInfo,
          classChooseBookIv, classInfoContainer, classNameTextView, classStudentNumber,
          completeSituation, completeSituationRight, correctAnalyze, correctAnalyzeRight,
          dissolveClass, enterMyCourseContainer, erCode, moveClass, nowClassInfoTv,
          shapeMyCourseAreaCard, signInRank, signInRankRight, teacherHomeworkContainer,
          tvTeacherHomeworkRight, wrongTopicSummary, wrongTopicSummaryRight);
    }
    // getResourceName turns the failed numeric ID back into its package:id/name form, so the
    // message names the exact layout entry to restore, such as wrong_topic_summary_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
