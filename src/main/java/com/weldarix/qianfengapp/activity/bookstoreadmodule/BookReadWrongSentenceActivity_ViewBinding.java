/*
 * Connects each view field of BookReadWrongSentenceActivity to the view with the matching id under
 * a root view, and clears those fields again in unbind. The one-argument constructor uses the
 * activity window's decor view as that root, so the activity's content view must already be set.
 * Each lookup throws if the id is missing or the view has another type.
 */
package com.weldarix.qianfengapp.activity.bookstoreadmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class BookReadWrongSentenceActivity_ViewBinding implements Unbinder {
    private BookReadWrongSentenceActivity target;

    public BookReadWrongSentenceActivity_ViewBinding(BookReadWrongSentenceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BookReadWrongSentenceActivity_ViewBinding(BookReadWrongSentenceActivity target, View source) {
        this.target = target;

        target.chapterName = Utils.findRequiredViewAsType(source, R.id.chapterName, "field 'chapterName'", TextView.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
        target.renew_do = Utils.findRequiredViewAsType(source, R.id.renew_do, "field 'renew_do'", ImageView.class);
        target.wrong_sentence_list_recycler_view = Utils.findRequiredViewAsType(source, R.id.wrong_sentence_list_recycler_view, "field 'wrong_sentence_list_recycler_view'", SwipeMenuRecyclerView.class);
        target.lexical_detail_back_to_chapter = Utils.findRequiredViewAsType(source, R.id.lexical_detail_back_to_chapter, "field 'lexical_detail_back_to_chapter'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        BookReadWrongSentenceActivity target = this.target;
        // A cleared target marks the binding as released, so a second unbind call throws instead
        // of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.chapterName = null;
        target.score = null;
        target.renew_do = null;
        target.wrong_sentence_list_recycler_view = null;
        target.lexical_detail_back_to_chapter = null;
        target.title = null;
    }
}
