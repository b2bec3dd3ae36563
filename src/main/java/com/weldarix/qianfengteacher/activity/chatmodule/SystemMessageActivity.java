package com.weldarix.qianfengteacher.activity.chatmodule;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.activity.transferclassmodule.TransferClassDealActivity;
import com.weldarix.qianfengteacher.adapter.SystemMessageAdapter;
import com.weldarix.qianfengteacher.entity.transferclassmodule.GetMailListData;
import com.weldarix.qianfengteacher.entity.transferclassmodule.SendMailEntity;
import com.weldarix.qianfengteacher.presenter.transferclassmodule.TransferClassPresenter;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.utils.other_related.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息：the teacher's mails (e.g. class transfer requests); a tap opens the mail to deal with.
 */
public class SystemMessageActivity extends BaseActivity implements IBaseView {

    private final List<SendMailEntity> mMails = new ArrayList<>();
    private SystemMessageAdapter mAdapter;
    private View mEmptyView;

    @Override
    public int getContentViewId() {
        return R.layout.teacher_activity_message_list;
    }

    @Override
    public void initViews() {
        ActivityUtil.setCustomActionBar(this, getString(R.string.teacher_system_message_title));
        mEmptyView = findViewById(R.id.message_list_empty_tv);
        RecyclerView recyclerView = findViewById(R.id.message_list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SystemMessageAdapter(this, mMails);
        mAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(this, TransferClassDealActivity.class);
            intent.putExtra("sendMailEntity", mMails.get(position));
            startActivity(intent);
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each return, so a mail dealt with shows its new state.
        TransferClassPresenter presenter = new TransferClassPresenter(getDisposables(), "GET_MAIL_LIST", "app-teacher");
        presenter.attachView(this);
        presenter.transferData();
    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof GetMailListData) {
            GetMailListData data = (GetMailListData) object;
            mMails.clear();
            if (data.getData() != null && data.getData().getEntries() != null) {
                mMails.addAll(data.getData().getEntries());
            }
            mAdapter.notifyDataSetChanged();
            mEmptyView.setVisibility(mMails.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailed(String s) {
        mEmptyView.setVisibility(mMails.isEmpty() ? View.VISIBLE : View.GONE);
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
    public void initData() {
    }

    @Override
    public void initOnClickListener() {
    }

    @Override
    public void initIconFont() {
    }
}
