/*
 * Fragment that lists quiz unit sets vertically. It creates its own presenter in onCreate and ties
 * the presenter's subscribe and unSubscribe to onResume and onPause.
 */
package com.weldarix.qianfengteacher.activity.homework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.fragment.base.BaseFragment;

import java.util.List;

public class SelectQuizUnitSetFragment extends BaseFragment implements SelectQuizUnitSetContract.View {

    private SelectQuizUnitSetContract.Presenter mPresenter;

    /**
     * While this is true, onCreateView returns only the developing layout: the RecyclerView is
     * never set up and loadUnitSet is never called.
     */
    private boolean mIsDeveloping = true;

    private RecyclerView mRecyclerView;

    public static SelectQuizUnitSetFragment newInstance() {
        SelectQuizUnitSetFragment fragment = new SelectQuizUnitSetFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so the presenter exists before any base class setup runs.
        // setPresenter below ignores its argument, so this is the only presenter the fragment
        // uses.
        mPresenter = new SelectQuizUnitSetPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mIsDeveloping) {
            return inflater.inflate(R.layout.developing, container, false);
        }
        View view = inflater.inflate(R.layout.fragment_select_quiz_unit_set, container, false);
        mRecyclerView = view.findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mPresenter.loadUnitSet();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unSubscribe();
    }

    @Override
    public void beginLoad() {

    }

    @Override
    public void endLoad() {

    }

    @Override
    public void loadFailed() {

    }

    @Override
    public void setPresenter(SelectQuizUnitSetContract.Presenter presenter) {

    }

    @Override
    public void bindUnitSet(List<QuizUnitSetBean> unitSetBeans) {
        // Each call replaces the adapter with a new one over the given list. It requires
        // onCreateView to have set up mRecyclerView first.
        mRecyclerView.setAdapter(new QuizUnitSetAdapter(unitSetBeans));
    }
}
