/*
 * Finds the list, the back TextView and the refresh layout by id in the given view, which defaults
 * to the window's decor view, and stores them in the activity's fields. unbind sets those fields
 * to null again.
 */
package com.weldarix.qianfengapp.activity.lexicalplanetmodule;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LexicalPlanetCourseChapterActivity_ViewBinding implements Unbinder {
  private LexicalPlanetCourseChapterActivity target;

  public LexicalPlanetCourseChapterActivity_ViewBinding(
      LexicalPlanetCourseChapterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LexicalPlanetCourseChapterActivity_ViewBinding(LexicalPlanetCourseChapterActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, and the quoted text
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.course_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.lexical_detail_back_to_chapter = Utils.findRequiredViewAsType(source, R.id.lexical_detail_back_to_chapter, "field 'lexical_detail_back_to_chapter'", TextView.class);
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LexicalPlanetCourseChapterActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.lexical_detail_back_to_chapter = null;
    target.swipe_refresh = null;
  }
}
