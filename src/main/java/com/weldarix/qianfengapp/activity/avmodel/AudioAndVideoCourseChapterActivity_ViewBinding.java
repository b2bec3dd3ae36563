/*
 * Looks up four views of the activity by id under a root view and assigns them to its fields, and
 * clears them again on unbind. Each lookup fails when the view is missing or has another type.
 */
package com.weldarix.qianfengapp.activity.avmodel;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AudioAndVideoCourseChapterActivity_ViewBinding implements Unbinder {

    private AudioAndVideoCourseChapterActivity target;

    public AudioAndVideoCourseChapterActivity_ViewBinding(AudioAndVideoCourseChapterActivity target) {
        // Without an explicit root, lookups start at the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AudioAndVideoCourseChapterActivity_ViewBinding(AudioAndVideoCourseChapterActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.course_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.lexical_detail_back_to_chapter = Utils.findRequiredViewAsType(source, R.id.lexical_detail_back_to_chapter, "field 'lexical_detail_back_to_chapter'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);

        target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AudioAndVideoCourseChapterActivity target = this.target;
        // The target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.lexical_detail_back_to_chapter = null;
        target.title = null;

        target.swipe_refresh = null;
    }
}
