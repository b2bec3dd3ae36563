/*
 * Shows the teacher's mails through SystemMessageAdapter. Each time the screen resumes,
 * TransferClassPresenter fetches the mail list, and onSuccess replaces the shown mails and updates
 * the empty note. A tap sends the tapped mail to TransferClassDealActivity under "sendMailEntity".
 * initData stays empty because onResume does the loading, and onResume also runs on the first
 * showing.
 */
package com.weldarix.qianfengteacher.activity.chatmodule;

import android.content.Intent;


import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.transferclassmodule.TransferClassDealActivity;
import com.weldarix.qianfengteacher.adapter.SystemMessageAdapter;
import com.weldarix.qianfengteacher.entity.transferclassmodule.GetMailListData;
import com.weldarix.qianfengteacher.entity.transferclassmodule.SendMailEntity;
import com.weldarix.qianfengteacher.presenter.transferclassmodule.TransferClassPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息：the teacher's mails (e.g. class transfer requests); a tap opens the mail to deal with.
 */
public class SystemMessageActivity extends MessageListActivity {

    private final List<SendMailEntity> mMails = new ArrayList<>();
    private SystemMessageAdapter mAdapter;

    @Override
    public void initViews() {
        mAdapter = new SystemMessageAdapter(this, mMails);
        mAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(this, TransferClassDealActivity.class);
            // The position comes from the adapter's callback and indexes the same mMails list the
            // adapter displays.
            intent.putExtra("sendMailEntity", mMails.get(position));
            startActivity(intent);
        });
        initList(R.string.teacher_system_message_title, mAdapter);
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
        // Any result that is not GetMailListData is ignored.
        if (object instanceof GetMailListData) {
            GetMailListData data = (GetMailListData) object;
            mMails.clear();
            // A missing data block or entry list clears the list, which shows the empty note.
            if (data.getData() != null && data.getData().getEntries() != null) {
                mMails.addAll(data.getData().getEntries());
            }
            mAdapter.notifyDataSetChanged();
            showEmpty(mMails.isEmpty());
        }
    }

    @Override
    public void onFailed(String s) {
        // A failure keeps the mails from an earlier successful resume and only updates the note.
        showEmpty(mMails.isEmpty());
    }

    /**
     * Left empty because loading happens in onResume.
     */
    @Override
    public void initData() {
    }
}
