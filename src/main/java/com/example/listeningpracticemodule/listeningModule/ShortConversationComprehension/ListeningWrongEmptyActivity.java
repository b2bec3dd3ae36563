/*
 * Shows an empty-state screen for wrong answers, with a fixed layout and an action bar titled by
 * the route argument "title". Views are bound by reflection in initViews. In initData, ARouter
 * injects the route arguments before the action bar is built, so the title is already set when it
 * is read. Icon fonts and click listeners are left empty.
 */
package com.example.listeningpracticemodule.listeningModule.ShortConversationComprehension;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.ActivityUtil;
import com.example.base.activity.BaseActivity;
import com.example.base.utils.ReflectIdAndView;
import com.example.listeningpracticemodule.R;

public class ListeningWrongEmptyActivity extends BaseActivity {
   @Autowired
    String title;
    @Override
    public int getContentViewId() {
        return R.layout.activity_listening_wrong_empty;
    }

    @Override
    public void initIconFont() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        ReflectIdAndView.inject(this);
    }

    @Override
    public void initData() {
        // Must run before the next line, because until injection title is null.
        ARouter.getInstance().inject(ListeningWrongEmptyActivity.this);
        ActivityUtil.setCustomActionBarLeftAndRight(this,title,false,null);

    }

    @Override
    public void initOnClickListener() {

    }
}
