/*
 * Binds HearingTrainWrongSentenceActivity's six annotated view fields to their layout views and
 * clears them in unbind.
 */
package com.weldarix.qianfengapp.activity.hearingtrainedmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;

public class HearingTrainWrongSentenceActivity_ViewBinding implements Unbinder {
  private HearingTrainWrongSentenceActivity target;

  public HearingTrainWrongSentenceActivity_ViewBinding(HearingTrainWrongSentenceActivity target) {
    // Searches from the decor view, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HearingTrainWrongSentenceActivity_ViewBinding(HearingTrainWrongSentenceActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, naming the field in
    // the message; renew_do must be an ImageView, and the others must be TextView or RecyclerView.
    target.chapterName = Utils.findRequiredViewAsType(source, R.id.chapterName, "field 'chapterName'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.renew_do = Utils.findRequiredViewAsType(source, R.id.renew_do, "field 'renew_do'", ImageView.class);
    target.wrong_sentence_list_recycler_view = Utils.findRequiredViewAsType(source, R.id.wrong_sentence_list_recycler_view, "field 'wrong_sentence_list_recycler_view'", RecyclerView.class);
    target.lexical_detail_back_to_chapter = Utils.findRequiredViewAsType(source, R.id.lexical_detail_back_to_chapter, "field 'lexical_detail_back_to_chapter'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    HearingTrainWrongSentenceActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chapterName = null;
    target.score = null;
    target.renew_do = null;
    target.wrong_sentence_list_recycler_view = null;
    target.lexical_detail_back_to_chapter = null;
    target.title = null;
  }
}
