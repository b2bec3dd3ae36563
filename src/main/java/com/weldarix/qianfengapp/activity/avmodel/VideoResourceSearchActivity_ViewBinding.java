/*
 * Binds the nine view fields of VideoResourceSearchActivity by id from a source view and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as the source,
 * so the layout must already be set. Each lookup is required and cast to the field's type. unbind
 * nulls every field so the activity stops holding the views.
 */
package com.weldarix.qianfengapp.activity.avmodel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.base.components.NonScrollRecyclerView;
import com.weldarix.qianfengapp.R;

public class VideoResourceSearchActivity_ViewBinding implements Unbinder {
    private VideoResourceSearchActivity target;

    public VideoResourceSearchActivity_ViewBinding(VideoResourceSearchActivity target) {
        // Delegates to the two-argument constructor; the decor view spans the whole window's view
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    public VideoResourceSearchActivity_ViewBinding(VideoResourceSearchActivity target, View source) {
        this.target = target;

        target.edit_search_keyword = Utils.findRequiredViewAsType(source, R.id.edit_search_keyword, "field 'edit_search_keyword'", EditText.class);
        target.no_result_view = Utils.findRequiredViewAsType(source, R.id.no_result_view, "field 'no_result_view'", TextView.class);
        target.searchSuggestionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_suggestions_recycler_view, "field 'searchSuggestionsRecyclerView'", RecyclerView.class);
        target.result_recycler_view = Utils.findRequiredViewAsType(source, R.id.result_recycler_view, "field 'result_recycler_view'", NonScrollRecyclerView.class);
        target.clearTextIv = Utils.findRequiredViewAsType(source, R.id.clear_text_iv, "field 'clearTextIv'", ImageView.class);
        // Looked up without a cast because the field is a plain View.
        target.mostPlayedContainer = Utils.findRequiredView(source, R.id.most_played_container, "field 'mostPlayedContainer'");
        target.mostPlayedRecyclerView = Utils.findRequiredViewAsType(source, R.id.most_played_recycler_view, "field 'mostPlayedRecyclerView'", RecyclerView.class);
        target.historySearchLl = Utils.findRequiredViewAsType(source, R.id.history_search_ll, "field 'historySearchLl'", LinearLayout.class);
        target.historySearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_search_recycler_view, "field 'historySearchRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VideoResourceSearchActivity target = this.target;
        // The target also serves as a bound flag: a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edit_search_keyword = null;
        target.no_result_view = null;
        target.searchSuggestionsRecyclerView = null;
        target.result_recycler_view = null;
        target.clearTextIv = null;
        target.mostPlayedContainer = null;
        target.mostPlayedRecyclerView = null;
        target.historySearchLl = null;
        target.historySearchRecyclerView = null;
    }
}
