/*
 * Connects the add homework fragment layout, a LinearLayout root, to 25 typed view fields. Either
 * inflate method inflates without attaching, adds the root to the parent only when asked, then
 * calls bind. bind also works on a root inflated elsewhere. It searches the root's tree for each
 * id in a fixed order and leaves the labeled block at the first miss, so the shared tail can
 * report that id in a NullPointerException. The private constructor runs only after all 25 lookups
 * succeed, so every field of an instance refers to a view in the same tree.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.widget.EditTextWithClear;
import com.zyp.cardview.YcCardView;

public final class FragmentAddHomeworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Card views are typed as YcCardView. The view under each card id must be that class, or bind's
   * assignment throws ClassCastException.
   */
  @NonNull
  public final YcCardView bookCardView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnPreview;

  @NonNull
  public final YcCardView durationCardView;

  /**
   * The view under edit_text_name must be an EditTextWithClear or a subclass of it. A plain
   * EditText there makes bind throw ClassCastException.
   */
  @NonNull
  public final EditTextWithClear editTextName;

  @NonNull
  public final ImageView ivBookImg;

  @NonNull
  public final ImageView ivStartCalendarImg;

  @NonNull
  public final YcCardView selectTopicCardView;

  @NonNull
  public final YcCardView startCardView;

  /**
   * Typed as plain View, so any view type under title_split_line is accepted.
   */
  @NonNull
  public final View titleSplitLine;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookParentName;

  @NonNull
  public final TextView tvBookPrefix;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationPrefix;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvEndPrefix;

  @NonNull
  public final TextView tvNamePrefix;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartPrefix;

  @NonNull
  public final TextView tvTopicPrefix;

  @NonNull
  public final TextView tvUnitName;

  /**
   * The view under wheel_picker_container must be a FrameLayout, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout wheelPickerContainer;

  /**
   * Arguments are positional and many share the TextView type, so swapping two still compiles but
   * binds the wrong views. bind passes them in field order.
   */
  private FragmentAddHomeworkBinding(@NonNull LinearLayout rootView,
      @NonNull YcCardView bookCardView, @NonNull TextView btnAdd, @NonNull TextView btnPreview,
      @NonNull YcCardView durationCardView, @NonNull EditTextWithClear editTextName,
      @NonNull ImageView ivBookImg, @NonNull ImageView ivStartCalendarImg,
      @NonNull YcCardView selectTopicCardView, @NonNull YcCardView startCardView,
      @NonNull View titleSplitLine, @NonNull TextView titleTextView, @NonNull TextView tvBookName,
      @NonNull TextView tvBookParentName, @NonNull TextView tvBookPrefix,
      @NonNull TextView tvClassName, @NonNull TextView tvDuration,
      @NonNull TextView tvDurationPrefix, @NonNull TextView tvEnd, @NonNull TextView tvEndPrefix,
      @NonNull TextView tvNamePrefix, @NonNull TextView tvStart, @NonNull TextView tvStartPrefix,
      @NonNull TextView tvTopicPrefix, @NonNull TextView tvUnitName,
      @NonNull FrameLayout wheelPickerContainer) {
    this.rootView = rootView;
    this.bookCardView = bookCardView;
    this.btnAdd = btnAdd;
    this.btnPreview = btnPreview;
    this.durationCardView = durationCardView;
    this.editTextName = editTextName;
    this.ivBookImg = ivBookImg;
    this.ivStartCalendarImg = ivStartCalendarImg;
    this.selectTopicCardView = selectTopicCardView;
    this.startCardView = startCardView;
    this.titleSplitLine = titleSplitLine;
    this.titleTextView = titleTextView;
    this.tvBookName = tvBookName;
    this.tvBookParentName = tvBookParentName;
    this.tvBookPrefix = tvBookPrefix;
    this.tvClassName = tvClassName;
    this.tvDuration = tvDuration;
    this.tvDurationPrefix = tvDurationPrefix;
    this.tvEnd = tvEnd;
    this.tvEndPrefix = tvEndPrefix;
    this.tvNamePrefix = tvNamePrefix;
    this.tvStart = tvStart;
    this.tvStartPrefix = tvStartPrefix;
    this.tvTopicPrefix = tvTopicPrefix;
    this.tvUnitName = tvUnitName;
    this.wheelPickerContainer = wheelPickerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params for the root, while the check below
    // decides whether to attach. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddHomeworkBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives the break and reaches
    // the error path.
    int id;
    missingId: {
      // Lookups run in field order, and the first absent id stops the rest. For example, if
      // btn_preview is missing, book_card_view and btn_add were found, btn_preview is reported,
      // and duration_card_view onward are never searched.
      id = R.id.book_card_view;
      YcCardView bookCardView = rootView.findViewById(id);
      if (bookCardView == null) {
        break missingId;
      }

      id = R.id.btn_add;
      TextView btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_preview;
      TextView btnPreview = rootView.findViewById(id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.duration_card_view;
      YcCardView durationCardView = rootView.findViewById(id);
      if (durationCardView == null) {
        break missingId;
      }

      id = R.id.edit_text_name;
      EditTextWithClear editTextName = rootView.findViewById(id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.iv_book_img;
      ImageView ivBookImg = rootView.findViewById(id);
      if (ivBookImg == null) {
        break missingId;
      }

      id = R.id.iv_start_calendar_img;
      ImageView ivStartCalendarImg = rootView.findViewById(id);
      if (ivStartCalendarImg == null) {
        break missingId;
      }

      id = R.id.select_topic_card_view;
      YcCardView selectTopicCardView = rootView.findViewById(id);
      if (selectTopicCardView == null) {
        break missingId;
      }

      id = R.id.start_card_view;
      YcCardView startCardView = rootView.findViewById(id);
      if (startCardView == null) {
        break missingId;
      }

      // Even a plain View must exist; all 25 ids get the same null check and none is optional.
      id = R.id.title_split_line;
      View titleSplitLine = rootView.findViewById(id);
      if (titleSplitLine == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_book_parent_name;
      TextView tvBookParentName = rootView.findViewById(id);
      if (tvBookParentName == null) {
        break missingId;
      }

      id = R.id.tv_book_prefix;
      TextView tvBookPrefix = rootView.findViewById(id);
      if (tvBookPrefix == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration_prefix;
      TextView tvDurationPrefix = rootView.findViewById(id);
      if (tvDurationPrefix == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_end_prefix;
      TextView tvEndPrefix = rootView.findViewById(id);
      if (tvEndPrefix == null) {
        break missingId;
      }

      id = R.id.tv_name_prefix;
      TextView tvNamePrefix = rootView.findViewById(id);
      if (tvNamePrefix == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_start_prefix;
      TextView tvStartPrefix = rootView.findViewById(id);
      if (tvStartPrefix == null) {
        break missingId;
      }

      id = R.id.tv_topic_prefix;
      TextView tvTopicPrefix = rootView.findViewById(id);
      if (tvTopicPrefix == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = rootView.findViewById(id);
      if (tvUnitName == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 25 ids resolved in this tree.
      id = R.id.wheel_picker_container;
      FrameLayout wheelPickerContainer = rootView.findViewById(id);
      if (wheelPickerContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view error.
      return new FragmentAddHomeworkBinding((LinearLayout) rootView, bookCardView, btnAdd,
          btnPreview, durationCardView, editTextName, ivBookImg, ivStartCalendarImg,
          selectTopicCardView, startCardView, titleSplitLine, titleTextView, tvBookName,
          tvBookParentName, tvBookPrefix, tvClassName, tvDuration, tvDurationPrefix, tvEnd,
          tvEndPrefix, tvNamePrefix, tvStart, tvStartPrefix, tvTopicPrefix, tvUnitName,
          wheelPickerContainer);
    }
    // getResourceName maps the numeric id back to package:id/name form, so with tv_end missing the
    // message ends in id/tv_end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
