/*
 * Binds the read-after-me quiz layout, which has a ConstraintLayout root, a hint, an
 * AudioPlayerButton and the question text. The inflate methods create the tree and delegate to
 * bind. bind checks the three ids in order and builds the object only when all of them are
 * present; otherwise it throws, naming the first absent one.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.widget.AudioPlayerButton;

public final class TeacherQuizReadAfterMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hint;

  /**
   * This is the app's own AudioPlayerButton widget, so the lookup in bind returns this exact type
   * and callers can use it without a cast.
   */
  @NonNull
  public final AudioPlayerButton questionAudio;

  @NonNull
  public final TextView questionText;

  /**
   * The constructor is private, so callers get instances only through bind, which rules out null
   * arguments.
   */
  private TeacherQuizReadAfterMeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hint,
      @NonNull AudioPlayerButton questionAudio, @NonNull TextView questionText) {
    this.rootView = rootView;
    this.hint = hint;
    this.questionAudio = questionAudio;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherQuizReadAfterMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherQuizReadAfterMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the inflated root. If attachToParent is true with
    // a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.teacher_quiz_read_after_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherQuizReadAfterMeBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips construction and leaves id set to the lookup that failed.
    missingId: {
      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.question_audio;
      AudioPlayerButton questionAudio = rootView.findViewById(id);
      if (questionAudio == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = rootView.findViewById(id);
      if (questionText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new TeacherQuizReadAfterMeBinding((ConstraintLayout) rootView, hint, questionAudio,
          questionText);
    }
    // The failing id is turned into its resource name, for example
    // com.weldarix.qianfengteacher:id/question_audio, so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
