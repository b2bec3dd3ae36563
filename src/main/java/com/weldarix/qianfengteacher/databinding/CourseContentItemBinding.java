/*
 * Gives typed access to one course content card from the course_content_item resource, whose root
 * is a YcCardView. inflate creates the tree and passes it to bind. bind finds the card's area,
 * image and text by ID, then reuses the root itself for the last field. A missing child stops the
 * lookups and ends in a NullPointerException naming that ID.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;
import com.zyp.cardview.YcCardView;

public final class CourseContentItemBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final RelativeLayout contentArea;

  @NonNull
  public final ImageView contentImageView;

  @NonNull
  public final TextView contentTextview;

  /**
   * Set from rootView rather than from a lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final YcCardView myCourseFragmentItem;

  private CourseContentItemBinding(@NonNull YcCardView rootView,
      @NonNull RelativeLayout contentArea, @NonNull ImageView contentImageView,
      @NonNull TextView contentTextview, @NonNull YcCardView myCourseFragmentItem) {
    this.rootView = rootView;
    this.contentArea = contentArea;
    this.contentImageView = contentImageView;
    this.contentTextview = contentTextview;
    this.myCourseFragmentItem = myCourseFragmentItem;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it right
    // after.
    View root = inflater.inflate(R.layout.course_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseContentItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so a missing view can be reported by name.
    int id;
    // Only the three children are looked up, and each failure breaks out here. If
    // content_imageView is missing, for example, content_textview is never searched for.
    missingId: {
      id = R.id.content_area;
      RelativeLayout contentArea = rootView.findViewById(id);
      if (contentArea == null) {
        break missingId;
      }

      // The ID is mixed-case content_imageView, and a rename in the layout has to match it
      // exactly.
      id = R.id.content_imageView;
      ImageView contentImageView = rootView.findViewById(id);
      if (contentImageView == null) {
        break missingId;
      }

      id = R.id.content_textview;
      TextView contentTextview = rootView.findViewById(id);
      if (contentTextview == null) {
        break missingId;
      }

      // Obtained by casting the root, so no ID lookup is involved and no missing-view error can
      // come from this field. A root of another type fails this cast with ClassCastException.
      YcCardView myCourseFragmentItem = (YcCardView) rootView;

      // rootView is passed twice, once as the root and once as myCourseFragmentItem, so both
      // fields refer to the one card view.
      return new CourseContentItemBinding((YcCardView) rootView, contentArea, contentImageView,
          contentTextview, myCourseFragmentItem);
    }
    // id holds whichever of the three child IDs failed, and its resource name forms the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
