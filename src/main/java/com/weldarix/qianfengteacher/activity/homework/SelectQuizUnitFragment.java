/*
 * Runs the unit-selection screen: it loads a lesson's unit names through SelectQuizUnitPresenter,
 * lets the user pick a unit in a wheel picker, and lists that unit's lessons through
 * SelectQuizUnitAdapter. Each lesson's quizzes load on demand when the adapter posts a
 * SelectedLessonResultEvent for a header tap. The adapter reports the running selection through
 * onQuizCheckedChanged, and the OK and cancel buttons pass the selection, or an empty list,
 * together with the unit name to the host activity through OnCallbackReceived. The presenter is
 * created in onCreate, subscribed in onResume and unsubscribed in onDestroy, next to the EventBus
 * registration.
 */
package com.weldarix.qianfengteacher.activity.homework;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.fragment.base.BaseFragment;
import com.weldarix.qianfengteacher.utils.SelectedLessonResultEvent;
import com.weldarix.qianfengteacher.widget.WheelPicker.WheelPickerDialog;
import com.weldarix.qianfengteacher.widget.WheelPicker.WheelPickerOnClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择单元的Fragment
 *
 */
public class SelectQuizUnitFragment extends BaseFragment implements SelectQuizUnitContract.View, WheelPickerOnClickListener, SelectQuizUnitAdapter.OnCheckedChangeListener {

    private static final String ARG_PARAM_LESSON_ID = "param_lesson_id";

    private String mLessonId;
    private String mUnitName;
    private TextView mUnitNameTextView;
    private RecyclerView mRecyclerView;
    private View mUnitDropDownView;
    private SelectQuizUnitAdapter mSelectQuizUnitAdapter;

    //选中的小题
    private List<HomeworkUnitQuiz> mUnitQuiz = new ArrayList<>();

    private List<String> mUnits = new ArrayList<>();
    /**
     * The same list instance is handed to the adapter, and setUnitUI and bindUnitQuizContent
     * change it in place.
     */
    private List<QuizUnitBean> mQuizUnitBeanList = new ArrayList<>();

    private SelectQuizUnitContract.Presenter mPresenter;

    @Override
    public void setPresenter(SelectQuizUnitContract.Presenter presenter) {

    }

    /**
     * 传递单元对应的小题回调
     */
    public interface OnCallbackReceived {
        /**
         * 传递单元对应的小题的数据
         */
        void update(List<HomeworkUnitQuiz> data, String unitName);
    }

    private OnCallbackReceived mCallback;

    public SelectQuizUnitFragment() {
    }

    public static SelectQuizUnitFragment newInstance(String lessonId) {
        SelectQuizUnitFragment fragment = new SelectQuizUnitFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_LESSON_ID, lessonId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created in onCreate so it already exists when onCreateView calls loadUnits.
        mPresenter = new SelectQuizUnitPresenter(this);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mLessonId = getArguments().getString(ARG_PARAM_LESSON_ID);
        }

        // Registered here and unregistered in onDestroy, so header taps reach onMessageEvent for
        // the whole life of the fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_select_quiz_unit, container, false);
        mUnitDropDownView = view.findViewById(R.id.select_unit_card_view);
        mUnitDropDownView.setOnClickListener((v) -> {
            showWheelPicker();
        });
        mUnitNameTextView = view.findViewById(R.id.tv_unit_name);
        mRecyclerView = view.findViewById(R.id.recyclerview);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);

        mSelectQuizUnitAdapter = new SelectQuizUnitAdapter(getContext(), mQuizUnitBeanList, this);
        mRecyclerView.setAdapter(mSelectQuizUnitAdapter);
        mSelectQuizUnitAdapter.setOnItemClickListener(new SelectQuizUnitAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                QuizUnitBean quizUnitBean = mQuizUnitBeanList.get(position);
                mPresenter.loadOneUnitQuizContent(quizUnitBean.getUnitId());
            }
        });

        // Cancel clears the selection and reports an empty list together with the current unit
        // name.
        view.findViewById(R.id.btn_cancel).setOnClickListener((v) -> {
            mUnitQuiz.clear();
            mCallback.update(new ArrayList<>(mUnitQuiz), mUnitName);
        });

        // OK takes a fresh copy from the adapter instead of relying on the last callback.
        view.findViewById(R.id.btn_ok).setOnClickListener((v) -> {
            if (mSelectQuizUnitAdapter != null) {
                mUnitQuiz = mSelectQuizUnitAdapter.getSelectedUnitQuiz();
            }
            mCallback.update(new ArrayList<>(mUnitQuiz), mUnitName);
        });

        // The loading dialog opened here is closed by bindUnits or loadFailed.
        beginLoad();
        //加载数据并绑定UI
        mPresenter.loadUnits(mLessonId);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        try {
            // The host activity must implement OnCallbackReceived; otherwise mCallback stays null.
            mCallback = (OnCallbackReceived) context;
        } catch (ClassCastException e) {
        }
    }

    @Override
    public void beginLoad() {
        getLoadingDialog().show();
    }

    @Override
    public void endLoad() {
        getLoadingDialog().hide();
    }

    @Override
    public void loadFailed() {
        hideLoadingDialog();
        showToast(getString(R.string.failed_load_data));
    }

    private void showToast(String message){
        Toast.makeText(getContext(),message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void bindUnits(List<String> data) {
        mUnits = data;
        // A null or empty result shows a toast; otherwise the first unit is chosen by default.
        if (mUnits == null || mUnits.isEmpty()) {
            showToast(getString(R.string.load_empty_data));
        }else {
            setUnitUI(mUnits.get(0));
        }
        endLoad();
    }

    /**
     * 设置单元UI
     */
    private void setUnitUI(String unit) {
        // Stored even when empty, because this is the name the OK and cancel buttons report.
        mUnitName = unit;
        if (!TextUtils.isEmpty(unit)) {
            mUnitNameTextView.setText(unit);
            List<HomeworkUnitMapLesson> lessons = mPresenter.getUnitLessons(unit);
            // With no lessons the old rows are kept; otherwise each lesson becomes a row with its
            // unit id and parent lesson name and a null quiz list, so the first tap on its header
            // triggers a load.
            if (lessons != null && !lessons.isEmpty())  {
                if (mQuizUnitBeanList != null) {
                    mQuizUnitBeanList.clear();
                }

                for (int i = 0; i < lessons.size(); i++) {
                    HomeworkUnitMapLesson eachData = lessons.get(i);
                    QuizUnitBean quizUnitBean = new QuizUnitBean(eachData.getUnitId(),eachData.getParentLessonName());
                    mQuizUnitBeanList.add(quizUnitBean);
                }
            }
            // The same list instance goes back to the adapter, which then notifies RecyclerView to
            // rebind.
            mSelectQuizUnitAdapter.refreshQuizUnitBean(mQuizUnitBeanList);
        }
    }

    private void showWheelPicker() {
        if (mUnits != null && !mUnits.isEmpty()) {
            WheelPickerDialog.newInstance(mUnits).show(getChildFragmentManager(), "SelectQuizUnitFragment");
        }
    }

    @Override
    public void bindUnitQuizContent(List<QuizUnitBean> list) {
        //更新数据
        if(list!= null && !list.isEmpty()){
            // Merges by unit id: only the first matching row is updated, and only if its quiz list
            // is still null, so loaded rows keep their lists; units with no match are dropped.
            for (int i = 0; i < list.size(); i++) {
                QuizUnitBean quizUnitBean = list.get(i);
                for (int j = 0; j < mQuizUnitBeanList.size(); j++) {
                    QuizUnitBean quizUnitBean2 = mQuizUnitBeanList.get(j);
                    if (!quizUnitBean.getUnitId().equals(quizUnitBean2.getUnitId())){
                        continue;
                    }
                    //如果有数据则不刷新
                    if((mQuizUnitBeanList.get(j).getQuiz() ==null)){
                        mQuizUnitBeanList.get(j).setQuiz(quizUnitBean.getQuiz());
                    }
                    break;
                }
            }

            if (mSelectQuizUnitAdapter != null) {
                mSelectQuizUnitAdapter.refreshQuizUnitBean(mQuizUnitBeanList);
            }
            // Runs only for a non-empty result.
            endLoad();
        }
    }

    /**
     * Runs on the main thread and flips the row's show flag, so a collapsed row opens when its
     * content arrives and is rebound. It then opens the loading dialog and requests that row's
     * quizzes by unit id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectedLessonResultEvent event) {
        if (event != null){
            int position = event.getPosition();
            QuizUnitBean quizUnitBean = mQuizUnitBeanList.get(position);
            boolean show = quizUnitBean.isShow();
            mQuizUnitBeanList.get(position).setShow(!show);
            beginLoad();
            mPresenter.loadOneUnitQuizContent(quizUnitBean.getUnitId());
        }
    }

    @Override
    public void onWheelPickerClickOK(String title, Object data, int position) {
        // The string form of the picked item becomes the unit name, and the rows are rebuilt for
        // it.
        setUnitUI(data.toString());
    }

    @Override
    public void onWheelPickerClickCancel(String title) {

    }

    @Override
    public void onQuizCheckedChanged(List<HomeworkUnitQuiz> selectedUnitQuiz) {
        if (selectedUnitQuiz != null) {
            mUnitQuiz = new ArrayList<>(selectedUnitQuiz);
        }else {
            mUnitQuiz = new ArrayList<>();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        // Requests are disposed only here, as a pause (another tab) must not lose a result in flight.
        mPresenter.unSubscribe();
    }
}
