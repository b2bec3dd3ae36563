/*
 * Fills the activity's view fields by looking up each view by id under a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as that root.
 */
package com.weldarix.qianfengapp.activity.lexicalplanetmodule;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.ui.user_defined.ProgressArc;

public class LexicalPlanetChapterDetailActivity_ViewBinding implements Unbinder {
  private LexicalPlanetChapterDetailActivity target;

  public LexicalPlanetChapterDetailActivity_ViewBinding(LexicalPlanetChapterDetailActivity target) {
    // The decor view covers the whole window, so every id in the content layout is reachable from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public LexicalPlanetChapterDetailActivity_ViewBinding(LexicalPlanetChapterDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // field name labels that error.
    target.chapterName = Utils.findRequiredViewAsType(source, R.id.chapterName, "field 'chapterName'", TextView.class);
    target.chapterTitle = Utils.findRequiredViewAsType(source, R.id.chapterTitle, "field 'chapterTitle'", TextView.class);
    target.word_list = Utils.findRequiredViewAsType(source, R.id.list_words_icon, "field 'word_list'", TextView.class);
    target.progressArc = Utils.findRequiredViewAsType(source, R.id.progress_arc, "field 'progressArc'", ProgressArc.class);
    target.btn_learning_btn = Utils.findRequiredViewAsType(source, R.id.learning_course_word, "field 'btn_learning_btn'", Button.class);
    target.word_list_text_view = Utils.findRequiredViewAsType(source, R.id.word_list_text_view, "field 'word_list_text_view'", TextView.class);
    target.redo_btn = Utils.findRequiredViewAsType(source, R.id.redo_btn, "field 'redo_btn'", Button.class);
    target.lexical_detail_back_to_chapter = Utils.findRequiredViewAsType(source, R.id.lexical_detail_back_to_chapter, "field 'lexical_detail_back_to_chapter'", TextView.class);
  }

  @Override
  public void unbind() {
    LexicalPlanetChapterDetailActivity target = this.target;
    // A second unbind fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.chapterName = null;
    target.chapterTitle = null;
    target.word_list = null;
    target.progressArc = null;
    target.btn_learning_btn = null;
    target.word_list_text_view = null;
    target.redo_btn = null;
    target.lexical_detail_back_to_chapter = null;
  }
}
