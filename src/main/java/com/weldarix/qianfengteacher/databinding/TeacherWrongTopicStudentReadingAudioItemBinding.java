/*
 * Binds a single-audio item: a LinearLayout root containing one required AudioPlayerButton.
 * Inflating the layout passes the root to bind, which fails with a NullPointerException naming the
 * button's resource when the button is absent.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.widget.AudioPlayerButton;

public final class TeacherWrongTopicStudentReadingAudioItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioPlayerButton btnStudentAudio;

  private TeacherWrongTopicStudentReadingAudioItemBinding(@NonNull LinearLayout rootView,
      @NonNull AudioPlayerButton btnStudentAudio) {
    this.rootView = rootView;
    this.btnStudentAudio = btnStudentAudio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherWrongTopicStudentReadingAudioItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherWrongTopicStudentReadingAudioItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so parent only supplies layout params. addView attaches when requested
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.teacher_wrong_topic_student_reading_audio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherWrongTopicStudentReadingAudioItemBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labeled block still applies: a missing button breaks out to the
    // throw with id set to btn_student_audio.
    missingId: {
      id = R.id.btn_student_audio;
      AudioPlayerButton btnStudentAudio = rootView.findViewById(id);
      if (btnStudentAudio == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root is another
      // view type.
      return new TeacherWrongTopicStudentReadingAudioItemBinding((LinearLayout) rootView,
          btnStudentAudio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
