/*
 * Binds the wrong-sentence review layout: a RelativeLayout root with chapter and score text, a
 * unit info container, a redo Button and a RecyclerView for the sentence list. inflate creates the
 * tree from teacher_activity_book_read_wrong_sentence_layout and delegates to bind. bind finds the
 * five children one after another and builds the binding only if all of them exist. This class
 * sets neither an adapter nor a layout manager on the RecyclerView.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class TeacherActivityBookReadWrongSentenceLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chapterName;

  @NonNull
  public final Button renewDo;

  @NonNull
  public final TextView score;

  @NonNull
  public final RelativeLayout unitInfo;

  @NonNull
  public final RecyclerView wrongSentenceListRecyclerView;

  private TeacherActivityBookReadWrongSentenceLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chapterName, @NonNull Button renewDo, @NonNull TextView score,
      @NonNull RelativeLayout unitInfo, @NonNull RecyclerView wrongSentenceListRecyclerView) {
    this.rootView = rootView;
    this.chapterName = chapterName;
    this.renewDo = renewDo;
    this.score = score;
    this.unitInfo = unitInfo;
    this.wrongSentenceListRecyclerView = wrongSentenceListRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherActivityBookReadWrongSentenceLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherActivityBookReadWrongSentenceLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so that the inflated root, not the parent, comes
    // back for bind to cast; the parent contributes layout parameters only. Passing attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.teacher_activity_book_read_wrong_sentence_layout, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherActivityBookReadWrongSentenceLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // The lookup order (chapterName, renew_do, score, unit_info, then the recycler view) decides
    // which ID is reported. A layout missing only score fails at the third check, with score
    // named.
    missingId: {
      id = R.id.chapterName;
      TextView chapterName = rootView.findViewById(id);
      if (chapterName == null) {
        break missingId;
      }

      id = R.id.renew_do;
      Button renewDo = rootView.findViewById(id);
      if (renewDo == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      // Here unit_info resolves to a RelativeLayout, while the share layout binding treats the
      // same ID name as a TextView; each binding assigns according to its own layout, and a view
      // of the wrong type throws ClassCastException.
      id = R.id.unit_info;
      RelativeLayout unitInfo = rootView.findViewById(id);
      if (unitInfo == null) {
        break missingId;
      }

      id = R.id.wrong_sentence_list_recycler_view;
      RecyclerView wrongSentenceListRecyclerView = rootView.findViewById(id);
      if (wrongSentenceListRecyclerView == null) {
        break missingId;
      }

      return new TeacherActivityBookReadWrongSentenceLayoutBinding((RelativeLayout) rootView,
          chapterName, renewDo, score, unitInfo, wrongSentenceListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
