/*
 * Binds HearingTrainCourseChapterActivity's six annotated view fields to its layout and clears
 * them again. The one-argument constructor binds against the window's decor view. The two-argument
 * constructor looks up each id and casts the view, throwing if a view is missing or has another
 * type. The recyclerView field is bound from the course_list_recycler_view id, so that field's
 * name and its id differ. unbind nulls every field and may be called only once; a second call
 * throws IllegalStateException.
 */
package com.weldarix.qianfengapp.activity.hearingtrainedmodule;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HearingTrainCourseChapterActivity_ViewBinding implements Unbinder {
    private HearingTrainCourseChapterActivity target;

    public HearingTrainCourseChapterActivity_ViewBinding(HearingTrainCourseChapterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Must run before the activity's onCreate touches recyclerView, title or swipe_refresh, since
     * those fields are null until set here.
     */
    public HearingTrainCourseChapterActivity_ViewBinding(HearingTrainCourseChapterActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.course_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.personPage_to_message_home = Utils.findRequiredViewAsType(source, R.id.personPage_to_message_home, "field 'personPage_to_message_home'", RelativeLayout.class);
        target.fragment_my_order_layout = Utils.findRequiredViewAsType(source, R.id.fragment_my_order_layout, "field 'fragment_my_order_layout'", RelativeLayout.class);
        target.lexical_detail_back_to_chapter = Utils.findRequiredViewAsType(source, R.id.lexical_detail_back_to_chapter, "field 'lexical_detail_back_to_chapter'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HearingTrainCourseChapterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target first releases the activity and makes any later unbind call throw.
        this.target = null;

        target.recyclerView = null;
        target.personPage_to_message_home = null;
        target.fragment_my_order_layout = null;
        target.lexical_detail_back_to_chapter = null;
        target.title = null;
        target.swipe_refresh = null;
    }
}
