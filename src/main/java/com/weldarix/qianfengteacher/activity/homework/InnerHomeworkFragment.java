/*
 * Lists a class's homework in a RecyclerView, with a sort by end time, a filter by due state and a
 * button that opens homework creation. It is the view half of InnerHomeworkContract. The presenter
 * created in onCreate is told to load and filter, and the callbacks below show or hide the loading
 * dialog, report failure, or bind results into a new InnerHomeworkAdapter. The presenter is
 * subscribed in onCreateView and unsubscribed in onPause. EventBus registration lasts from
 * onCreate to onDestroy, so a RefreshHomeworkEvent reloads the list.
 */
package com.weldarix.qianfengteacher.activity.homework;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.event.RefreshHomeworkEvent;
import com.weldarix.qianfengteacher.fragment.base.BaseFragment;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.widget.DropUpDownRadioButton;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InnerHomeworkFragment extends BaseFragment implements IBaseView, InnerHomeworkContract.View {
    private RecyclerView mRecyclerView;
    private DropUpDownRadioButton mEndTimeRadioButton;
    private RadioGroup mDurationFilterRadioGroup;
    private String mClassId, mClassName, mLessonId;
    private InnerHomeworkAdapter mAdapter;
    private InnerHomeworkContract.Presenter mPresenter;

    /**
     * The argument keys match the intent extra keys read by the container activities, so the three
     * ids pass through unchanged.
     */
    public static InnerHomeworkFragment newInstance(String classId, String className, String lessonId) {
        InnerHomeworkFragment fragment = new InnerHomeworkFragment();
        Bundle args = new Bundle();
        args.putString("cid", classId);
        args.putString("class_name", className);
        args.putString("lid", lessonId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter receives this fragment as its view. setPresenter can later replace this
        // reference.
        mPresenter = new InnerHomeworkPresenter(this);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        // Without arguments, all three ids stay null and are passed on as null to loading, to the
        // adapter and to the create intent.
        if (getArguments() != null) {
            mClassId = getArguments().getString("cid");
            mClassName = getArguments().getString("class_name");
            mLessonId = getArguments().getString("lid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_inner_homework, container, false);
        initView(root);
        // The presenter is subscribed before initData asks it to load.
        mPresenter.subscribe();
        initData();
        return root;
    }

    private void initView(View root) {
        mRecyclerView = (RecyclerView) root.findViewById(R.id.recyclerview_homework);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mEndTimeRadioButton = (DropUpDownRadioButton) root.findViewById(R.id.filter_end_time);
        // Any status other than Up sorts descending, and Up sorts ascending. Until bindHomeworks
        // has created an adapter, a toggle does nothing.
        mEndTimeRadioButton.setOnCheckedChangeWidgetListener((widget, status) -> {
            if (mAdapter == null) {
                return;
            }
            if (status != DropUpDownRadioButton.Up) {
                mAdapter.sortByDesc();
            } else {
                mAdapter.sortByAsc();
            }
        });

        mDurationFilterRadioGroup = (RadioGroup) root.findViewById(R.id.rg_filters);
        // Any checked id other than the two due filters maps to All, including -1 when the group
        // is cleared.
        mDurationFilterRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            InnerHomeworkDurationType type;
            if (checkedId == R.id.rb_filter_no_due) {
                type = InnerHomeworkDurationType.NotDue;
            } else if (checkedId == R.id.rb_filter_due) {
                type = InnerHomeworkDurationType.Due;
            } else {
                type = InnerHomeworkDurationType.All;
            }

            mPresenter.filterHomeworks(type);
        });

        // Opens the creation screen with the same three ids, under the extra keys that
        // AddHomeworkContainerActivity reads.
        root.findViewById(R.id.btn_create_homework).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), AddHomeworkContainerActivity.class);
            intent.putExtra("cid", mClassId);
            intent.putExtra("class_name", mClassName);
            intent.putExtra("lid", mLessonId);
            getContext().startActivity(intent);
        });
    }

    private void initData() {
        // Only the class id and name go to the presenter; the lesson id is not part of the load.
        mPresenter.loadHomeworks(mClassId, mClassName);
    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onFailed(String s) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unSubscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread so the reload can touch views. A null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshHomeworkEvent event) {
        if (event != null) {
            initData();
        }
    }

    @Override
    public void setPresenter(InnerHomeworkContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void beginLoadHomeworks() {
        showLoading(null);
    }

    @Override
    public void endLoadHomeworks() {
        hideLoading(null);
    }

    @Override
    public void loadHomeworkFailed() {
        // On failure the loading dialog is hidden before the toast, so it does not stay open over
        // the error.
        hideLoading(null);
        showToast(getString(R.string.teacher_load_wrong_topic_summary_classification));
    }

    @Override
    public void bindHomeworks(List<InnerHomeworkBean> homeworkBeans) {
        // Each bind creates a new adapter and replaces the old one. A sort chosen earlier with the
        // end-time button is not carried over.
        mAdapter = new InnerHomeworkAdapter(getContext(), homeworkBeans, mClassId, mClassName, mLessonId);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showLoading(String s) {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String s) {
        getLoadingDialog().hide();
    }

    @Override
    public void showToast(String s) {
        Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
    }
}
