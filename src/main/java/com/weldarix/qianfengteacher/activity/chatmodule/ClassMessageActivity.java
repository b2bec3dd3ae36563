package com.weldarix.qianfengteacher.activity.chatmodule;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.entity.teacherwelcome.TeacherClassData;
import com.weldarix.qianfengteacher.entity.teacherwelcome.TeacherClassItem;
import com.weldarix.qianfengteacher.presenter.loginmodule.TeacherWelcomePresenter;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.utils.other_related.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级消息：the teacher's classes; a tap opens the chat of that class.
 */
public class ClassMessageActivity extends BaseActivity implements IBaseView {

    private final List<TeacherClassItem> mClasses = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;
    private View mEmptyView;

    @Override
    public int getContentViewId() {
        return R.layout.teacher_activity_message_list;
    }

    @Override
    public void initViews() {
        ActivityUtil.setCustomActionBar(this, getString(R.string.teacher_class_message_title));
        mEmptyView = findViewById(R.id.message_list_empty_tv);
        RecyclerView recyclerView = findViewById(R.id.message_list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TeacherClassItem item = mClasses.get(position);
                ((TextView) holder.itemView).setText(item.getClassEntry().getName());
                holder.itemView.setOnClickListener(v -> openClassChat(item));
            }

            @Override
            public int getItemCount() {
                return mClasses.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    private void openClassChat(TeacherClassItem item) {
        Intent intent = new Intent(this, TeacherTalkWithClassActivity.class);
        intent.putExtra("classId", item.getClassEntry().getCid());
        intent.putExtra("className", item.getClassEntry().getName());
        if (item.getClassChooseBookInfo() != null) {
            intent.putExtra("lid", item.getClassChooseBookInfo().getId());
        }
        startActivity(intent);
    }

    @Override
    public void initData() {
        TeacherWelcomePresenter presenter = new TeacherWelcomePresenter(getDisposables(), "TEACHER_CLASS_INFO");
        presenter.attachView(this);
        presenter.transferData();
    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof TeacherClassData) {
            TeacherClassData data = (TeacherClassData) object;
            mClasses.clear();
            if (data.getData() != null && data.getData().getEntries() != null) {
                mClasses.addAll(data.getData().getEntries());
            }
            mAdapter.notifyDataSetChanged();
            mEmptyView.setVisibility(mClasses.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailed(String s) {
        mEmptyView.setVisibility(mClasses.isEmpty() ? View.VISIBLE : View.GONE);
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
