/*
 * Binds the `teacher_quiz_long_scenario` layout: a ConstraintLayout root with a hint TextView and
 * an audio player container. Both `inflate` overloads create the tree and delegate to `bind`.
 * `bind` finds the two children by ID, wraps the audio container in a nested
 * AudioPlayerAnimationViewBinding, and constructs the binding only when both are present. A
 * missing child ends in a NullPointerException naming its ID.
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

public final class TeacherQuizLongScenarioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hint;

  /**
   * A nested binding over the player container, giving typed access to its inner views.
   */
  @NonNull
  public final AudioPlayerAnimationViewBinding questionAudioPlayerContainer;

  private TeacherQuizLongScenarioBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hint,
      @NonNull AudioPlayerAnimationViewBinding questionAudioPlayerContainer) {
    this.rootView = rootView;
    this.hint = hint;
    this.questionAudioPlayerContainer = questionAudioPlayerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherQuizLongScenarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherQuizLongScenarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root, not the parent; `addView` attaches it afterwards,
    // which needs a non-null parent.
    final View root = inflater.inflate(R.layout.teacher_quiz_long_scenario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherQuizLongScenarioBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // `hint` is looked up first, so if both children are missing, only `hint` is named in the
    // exception.
    missingId: {
      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.question_audio_player_container;
      View questionAudioPlayerContainer = rootView.findViewById(id);
      if (questionAudioPlayerContainer == null) {
        break missingId;
      }
      // Anything the nested bind throws is not caught here, so it propagates without the
      // missing-ID message below.
      AudioPlayerAnimationViewBinding binding_questionAudioPlayerContainer = AudioPlayerAnimationViewBinding.bind(questionAudioPlayerContainer);

      return new TeacherQuizLongScenarioBinding((ConstraintLayout) rootView, hint,
          binding_questionAudioPlayerContainer);
    }
    // `id` still holds the lookup that returned null; its resource name makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
