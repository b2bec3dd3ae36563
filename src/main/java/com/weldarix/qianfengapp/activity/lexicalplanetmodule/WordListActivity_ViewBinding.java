/*
 * Finds the tab strip, view pager, clear button and back text view in a view tree and stores them
 * in the activity's fields, then nulls those fields again on unbind so the views can be released.
 */
package com.weldarix.qianfengapp.activity.lexicalplanetmodule;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.weldarix.qianfengapp.R;

public class WordListActivity_ViewBinding implements Unbinder {
  private WordListActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set or every
   * lookup fails.
   */
  public WordListActivity_ViewBinding(WordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WordListActivity_ViewBinding(WordListActivity target, View source) {
    this.target = target;

    target.word_list_tabLayout = Utils.findRequiredViewAsType(source, R.id.word_list_tabLayout, "field 'word_list_tabLayout'", TabLayout.class);
    target.word_list_view_pager = Utils.findRequiredViewAsType(source, R.id.word_list_view_pager, "field 'word_list_view_pager'", ViewPager.class);
    target.clear_all_learned_word_btn = Utils.findRequiredViewAsType(source, R.id.clear_all_learned_word_btn, "field 'clear_all_learned_word_btn'", Button.class);
    target.word_list_back_to_detail = Utils.findRequiredViewAsType(source, R.id.word_list_back_to_detail, "field 'word_list_back_to_detail'", TextView.class);
  }

  @Override
  public void unbind() {
    WordListActivity target = this.target;
    // A second unbind throws, because the first call has already cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.word_list_tabLayout = null;
    target.word_list_view_pager = null;
    target.clear_all_learned_word_btn = null;
    target.word_list_back_to_detail = null;
  }
}
