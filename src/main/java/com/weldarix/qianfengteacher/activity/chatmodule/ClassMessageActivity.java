/*
 * Lists the teacher's classes by name, one plain row each. initData asks TeacherWelcomePresenter
 * for the class info with this activity as its view. onSuccess replaces the list with the returned
 * entries and shows the empty note when none come back. onSuccess uses the adapter made in
 * initViews, so initViews must have run before an answer arrives. A tap opens
 * TeacherTalkWithClassActivity with the class id and name, plus the chosen book's id when the
 * class has one.
 */
package com.weldarix.qianfengteacher.activity.chatmodule;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.entity.teacherwelcome.TeacherClassData;
import com.weldarix.qianfengteacher.entity.teacherwelcome.TeacherClassItem;
import com.weldarix.qianfengteacher.presenter.loginmodule.TeacherWelcomePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级消息：the teacher's classes; a tap opens the chat of that class.
 */
public class ClassMessageActivity extends MessageListActivity {

    /**
     * Backs the adapter, which reads it at bind time. It is therefore changed only in place, each
     * time followed by notifyDataSetChanged.
     */
    private final List<TeacherClassItem> mClasses = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    @Override
    public void initViews() {
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to
                // wrap the built-in one-line row.
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TeacherClassItem item = mClasses.get(position);
                ((TextView) holder.itemView).setText(item.getClassEntry().getName());
                // The listener keeps the item bound to this row. A rebind after
                // notifyDataSetChanged replaces it, so a tap always opens the class currently
                // shown.
                holder.itemView.setOnClickListener(v -> openClassChat(item));
            }

            @Override
            public int getItemCount() {
                return mClasses.size();
            }
        };
        initList(R.string.teacher_class_message_title, mAdapter);
    }

    private void openClassChat(TeacherClassItem item) {
        Intent intent = new Intent(this, TeacherTalkWithClassActivity.class);
        intent.putExtra("classId", item.getClassEntry().getCid());
        intent.putExtra("className", item.getClassEntry().getName());
        // "lid" is added only when the class has book info; otherwise the chat screen gets no such
        // extra.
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
        // Any result that is not TeacherClassData is ignored.
        if (object instanceof TeacherClassData) {
            TeacherClassData data = (TeacherClassData) object;
            mClasses.clear();
            // A missing data block or entry list leaves the list empty, and the empty note then
            // shows.
            if (data.getData() != null && data.getData().getEntries() != null) {
                mClasses.addAll(data.getData().getEntries());
            }
            mAdapter.notifyDataSetChanged();
            showEmpty(mClasses.isEmpty());
        }
    }

    @Override
    public void onFailed(String s) {
        // A failure keeps whatever list is already shown. On a first failure the list is still
        // empty, so the note shows.
        showEmpty(mClasses.isEmpty());
    }
}
