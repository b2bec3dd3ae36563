/*
 * Binds the views of the fragment_course_content layout, whose root is a RelativeLayout, to
 * fourteen typed fields. Either inflate overload inflates the layout and passes its root to bind.
 * bind looks up every child by id in a fixed order and builds the instance through the private
 * constructor only when all fourteen are found. The first null lookup ends the search and becomes
 * a NullPointerException naming that resource.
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

import com.weldarix.qianfengteacher.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.zyp.cardview.YcCardView;

public final class FragmentCourseContentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose RelativeLayout return type narrows the View
   * declared by ViewBinding, so callers get the concrete root type without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bearArea;

  @NonNull
  public final YcCardView bearAreaCard;

  @NonNull
  public final QMUIRadiusImageView bookIcon;

  @NonNull
  public final LinearLayout changeBookLinear;

  @NonNull
  public final RelativeLayout chooseCourseLayout;

  @NonNull
  public final RecyclerView contentRecyclerview;

  @NonNull
  public final TextView courseParentTitle;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final RelativeLayout headerRelative;

  @NonNull
  public final TextView hintInBearAreaTextView;

  @NonNull
  public final ImageView imageIconChangeBook;

  @NonNull
  public final View lineView;

  @NonNull
  public final RelativeLayout notChooseCourseLayout;

  @NonNull
  public final TextView textChangeBook;

  private FragmentCourseContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bearArea, @NonNull YcCardView bearAreaCard,
      @NonNull QMUIRadiusImageView bookIcon, @NonNull LinearLayout changeBookLinear,
      @NonNull RelativeLayout chooseCourseLayout, @NonNull RecyclerView contentRecyclerview,
      @NonNull TextView courseParentTitle, @NonNull TextView courseTitle,
      @NonNull RelativeLayout headerRelative, @NonNull TextView hintInBearAreaTextView,
      @NonNull ImageView imageIconChangeBook, @NonNull View lineView,
      @NonNull RelativeLayout notChooseCourseLayout, @NonNull TextView textChangeBook) {
    this.rootView = rootView;
    this.bearArea = bearArea;
    this.bearAreaCard = bearAreaCard;
    this.bookIcon = bookIcon;
    this.changeBookLinear = changeBookLinear;
    this.chooseCourseLayout = chooseCourseLayout;
    this.contentRecyclerview = contentRecyclerview;
    this.courseParentTitle = courseParentTitle;
    this.courseTitle = courseTitle;
    this.headerRelative = headerRelative;
    this.hintInBearAreaTextView = hintInBearAreaTextView;
    this.imageIconChangeBook = imageIconChangeBook;
    this.lineView = lineView;
    this.notChooseCourseLayout = notChooseCourseLayout;
    this.textChangeBook = textChangeBook;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped and nothing is attached; the caller adds getRoot() wherever
    // it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the inflater returns the layout's own root rather than the
    // parent; the parent, when given, still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_course_content, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a required view is missing the exception is thrown
    // after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCourseContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.bear_area;
      // findViewById searches rootView and all its descendants; its generic return means a view
      // with this id but an unrelated type fails here with ClassCastException instead of breaking
      // out.
      RelativeLayout bearArea = rootView.findViewById(id);
      if (bearArea == null) {
        break missingId;
      }

      id = R.id.bear_area_card;
      YcCardView bearAreaCard = rootView.findViewById(id);
      if (bearAreaCard == null) {
        break missingId;
      }

      id = R.id.book_icon;
      QMUIRadiusImageView bookIcon = rootView.findViewById(id);
      if (bookIcon == null) {
        break missingId;
      }

      id = R.id.change_book_linear;
      LinearLayout changeBookLinear = rootView.findViewById(id);
      if (changeBookLinear == null) {
        break missingId;
      }

      id = R.id.choose_course_layout;
      RelativeLayout chooseCourseLayout = rootView.findViewById(id);
      if (chooseCourseLayout == null) {
        break missingId;
      }

      id = R.id.content_recyclerview;
      RecyclerView contentRecyclerview = rootView.findViewById(id);
      if (contentRecyclerview == null) {
        break missingId;
      }

      id = R.id.course_parent_title;
      TextView courseParentTitle = rootView.findViewById(id);
      if (courseParentTitle == null) {
        break missingId;
      }

      id = R.id.course_title;
      TextView courseTitle = rootView.findViewById(id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.header_relative;
      RelativeLayout headerRelative = rootView.findViewById(id);
      if (headerRelative == null) {
        break missingId;
      }

      id = R.id.hint_in_bear_area_text_view;
      TextView hintInBearAreaTextView = rootView.findViewById(id);
      if (hintInBearAreaTextView == null) {
        break missingId;
      }

      id = R.id.image_icon_change_book;
      ImageView imageIconChangeBook = rootView.findViewById(id);
      if (imageIconChangeBook == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.not_choose_course_layout;
      RelativeLayout notChooseCourseLayout = rootView.findViewById(id);
      if (notChooseCourseLayout == null) {
        break missingId;
      }

      id = R.id.text_change_book;
      TextView textChangeBook = rootView.findViewById(id);
      if (textChangeBook == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout and runs only after all fourteen lookups
      // pass, so a missing child is reported before a wrong root type would be.
      return new FragmentCourseContentBinding((RelativeLayout) rootView, bearArea, bearAreaCard,
          bookIcon, changeBookLinear, chooseCourseLayout, contentRecyclerview, courseParentTitle,
          courseTitle, headerRelative, hintInBearAreaTextView, imageIconChangeBook, lineView,
          notChooseCourseLayout, textChangeBook);
    }
    // The full resource name is used, for example "com.weldarix.qianfengteacher:id/bear_area" when
    // the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // If the third lookup fails, concat gives "Missing required view with ID:
    // com.weldarix.qianfengteacher:id/book_icon"; the type is NullPointerException although
    // nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
