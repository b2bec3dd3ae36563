/*
 * Binds the scenario-answer quiz layout: a hint, a nested binding for the audio container, and a
 * RecyclerView for the questions under a ConstraintLayout root. The inflate methods build the tree
 * and delegate to bind. bind looks up each id in order, binds the audio container as soon as it is
 * found, and constructs the object only after every lookup has succeeded.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class TeacherQuizScenarioAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hint;

  /**
   * This field holds a nested binding rather than a View, so the container's children are reached
   * through it.
   */
  @NonNull
  public final AudioPlayerAnimationViewBinding questionAudioPlayerContainer;

  /**
   * Only the RecyclerView itself is bound here. Its adapter and layout manager have to be set by
   * whoever uses this binding.
   */
  @NonNull
  public final RecyclerView questionRecyclerview;

  /**
   * The constructor is private, so every instance comes from bind with all arguments non-null.
   */
  private TeacherQuizScenarioAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hint,
      @NonNull AudioPlayerAnimationViewBinding questionAudioPlayerContainer,
      @NonNull RecyclerView questionRecyclerview) {
    this.rootView = rootView;
    this.hint = hint;
    this.questionAudioPlayerContainer = questionAudioPlayerContainer;
    this.questionRecyclerview = questionRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherQuizScenarioAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherQuizScenarioAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. When attachToParent is true, parent must be non-null,
    // or addView throws.
    View root = inflater.inflate(R.layout.teacher_quiz_scenario_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherQuizScenarioAnswerBinding bind(@NonNull View rootView) {
    int id;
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
      // The nested bind runs only after the container was found. If question_recyclerview is
      // missing afterwards, this nested binding is discarded with everything else.
      AudioPlayerAnimationViewBinding binding_questionAudioPlayerContainer = AudioPlayerAnimationViewBinding.bind(questionAudioPlayerContainer);

      id = R.id.question_recyclerview;
      RecyclerView questionRecyclerview = rootView.findViewById(id);
      if (questionRecyclerview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new TeacherQuizScenarioAnswerBinding((ConstraintLayout) rootView, hint,
          binding_questionAudioPlayerContainer, questionRecyclerview);
    }
    // This line is reached only through a break. The message names the first id that could not be
    // found, for example com.weldarix.qianfengteacher:id/question_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
