/*
 * Binds the four views of BookReadCourseChapterActivity by id into its fields and sets them back
 * to null on unbind; findRequiredViewAsType fails if a view is missing or has another type.
 */
package com.weldarix.qianfengapp.activity.bookstoreadmodule;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BookReadCourseChapterActivity_ViewBinding implements Unbinder {
  private BookReadCourseChapterActivity target;

  public BookReadCourseChapterActivity_ViewBinding(BookReadCourseChapterActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BookReadCourseChapterActivity_ViewBinding(BookReadCourseChapterActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.course_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.lexical_detail_back_to_chapter = Utils.findRequiredViewAsType(source, R.id.lexical_detail_back_to_chapter, "field 'lexical_detail_back_to_chapter'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BookReadCourseChapterActivity target = this.target;
    // A second unbind throws IllegalStateException, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.lexical_detail_back_to_chapter = null;
    target.title = null;
    target.swipe_refresh = null;
  }
}
