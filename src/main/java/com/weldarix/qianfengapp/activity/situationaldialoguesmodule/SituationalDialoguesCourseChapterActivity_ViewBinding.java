/*
 * Finds the chapter activity's four annotated views by id in a root view and stores them in its
 * fields, and clears those fields again on unbind. Each lookup uses findRequiredViewAsType, which
 * throws with the field name in its message if the layout lacks the id or holds a different view
 * type. The one-argument constructor searches the window's decor view, so it must run after the
 * content view is set.
 */
package com.weldarix.qianfengapp.activity.situationaldialoguesmodule;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 自动生成的
 */
public class SituationalDialoguesCourseChapterActivity_ViewBinding implements Unbinder {
    private SituationalDialoguesCourseChapterActivity target;

    public SituationalDialoguesCourseChapterActivity_ViewBinding(SituationalDialoguesCourseChapterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SituationalDialoguesCourseChapterActivity_ViewBinding(SituationalDialoguesCourseChapterActivity target, View source) {
        this.target = target;

        target.recyclerView=Utils.findRequiredViewAsType(source, R.id.course_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.lexical_detail_back_to_chapter=Utils.findRequiredViewAsType(source, R.id.lexical_detail_back_to_chapter, "field 'lexical_detail_back_to_chapter'", TextView.class);
        target.title=Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.swipe_refresh=Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SituationalDialoguesCourseChapterActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind hits the check above.
        this.target = null;

        target.recyclerView = null;
        target.lexical_detail_back_to_chapter = null;
        target.title = null;
        target.swipe_refresh = null;
    }
}
