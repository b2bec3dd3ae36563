/*
 * Finds the review screen's six views (chapter name, score, retry image, sentence list, back text
 * and page title) in a view tree, stores them in the activity's package-visible fields, and clears
 * them on unbind.
 */
package com.weldarix.qianfengapp.activity.situationaldialoguesmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;

public class SituationalDialogWrongSentenceActivity_ViewBinding implements Unbinder {
  private SituationalDialogWrongSentenceActivity target;

  public SituationalDialogWrongSentenceActivity_ViewBinding(
      SituationalDialogWrongSentenceActivity target) {
    // Uses the window decor view as the root, so it works only after the activity's layout has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public SituationalDialogWrongSentenceActivity_ViewBinding(
      SituationalDialogWrongSentenceActivity target, View source) {
    this.target = target;

    target.chapterName = Utils.findRequiredViewAsType(source, R.id.chapterName, "field 'chapterName'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.renew_do = Utils.findRequiredViewAsType(source, R.id.renew_do, "field 'renew_do'", ImageView.class);
    // The lookup throws with the quoted field name if the id is absent or the view is of another
    // type.
    target.wrong_sentence_list_recycler_view = Utils.findRequiredViewAsType(source, R.id.wrong_sentence_list_recycler_view, "field 'wrong_sentence_list_recycler_view'", RecyclerView.class);
    target.lexical_detail_back_to_chapter = Utils.findRequiredViewAsType(source, R.id.lexical_detail_back_to_chapter, "field 'lexical_detail_back_to_chapter'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SituationalDialogWrongSentenceActivity target = this.target;
    // Guards against a second unbind; the target is cleared first, so a repeated call fails at
    // once.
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
