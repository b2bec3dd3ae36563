package com.weldarix.qianfengteacher.activity.chatmodule;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.utils.other_related.ActivityUtil;

/**
 * A teacher's message list (classes, students, mails): one list with a note shown while it is
 * empty; the loading and error callbacks show nothing.
 */
public abstract class MessageListActivity extends BaseActivity implements IBaseView {

    private View mEmptyView;

    @Override
    public int getContentViewId() {
        return R.layout.teacher_activity_message_list;
    }

    /** Titles the screen and shows the adapter in its list; returns the list. */
    protected RecyclerView initList(int titleRes, RecyclerView.Adapter<?> adapter) {
        ActivityUtil.setCustomActionBar(this, getString(titleRes));
        mEmptyView = findViewById(R.id.message_list_empty_tv);
        RecyclerView recyclerView = findViewById(R.id.message_list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    protected void showEmpty(boolean empty) {
        mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(String s) {
    }

    @Override
    public void hideLoading(String s) {
    }

    @Override
    public void onNetWorkError() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void initOnClickListener() {
    }

    @Override
    public void initIconFont() {
    }
}
