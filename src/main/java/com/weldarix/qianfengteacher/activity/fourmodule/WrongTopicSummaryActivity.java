/*
 * Screen that shows a class's wrong-answer summary for a lesson chosen through a unit spinner.
 * initData reads the class id, class name and lesson id from the intent, and a lesson id makes the
 * spinner load its lesson data. When the user confirms a wheel-picker choice, the spinner reports
 * the chosen lesson and level names; these are stored and the presenter is asked for that lesson's
 * summary for the class. The presenter reports back through the contract callbacks: start and end
 * of loading, failure with a toast, and bindSummaryList, which either builds a new list adapter or
 * hides the content area when the result is empty.
 */
package com.weldarix.qianfengteacher.activity.fourmodule;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.activity.fourmodule.bean.WrongTopicSummaryBean;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.WordStudyEntry;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.utils.other_related.ActivityUtil;
import com.weldarix.qianfengteacher.widget.UnitSpinnerLayout;
import com.weldarix.qianfengteacher.widget.WheelPicker.WheelPickerOnClickListener;

import java.util.List;

public class WrongTopicSummaryActivity extends BaseActivity implements IBaseView, WrongTopicSummaryContract.View
        , WheelPickerOnClickListener {

    private static final String TAG = "WrongTopicSummaryActivity";

    private UnitSpinnerLayout unitSpinnerLayout;
    private RecyclerView mRecyclerView;
    private View mSummaryContentView;
    /**
     * Created in onCreate. It is subscribed only between onResume and onPause.
     */
    private WrongTopicSummaryPresenter mPresenter;
    private WrongTopicSummaryAdapter mAdapter;

    private String mLessonId, mClassId;
    private String mClassName;

    /**
     * The level names of the last confirmed wheel-picker choice. Each new list adapter receives
     * them, so they must be set before a summary load completes.
     */
    private String mSelectedLevel1Text, mSelectedLevel2Text, mSelectedLevel3Text;

    @Override
    public int getContentViewId() {
        return R.layout.teacher_activity_wrong_topic_summary;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the field is already non-null while the base class's
        // creation runs.
        mPresenter = new WrongTopicSummaryPresenter(this, this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        ActivityUtil.setCustomActionBarWithLeftAndRightColor(this, "错题汇总", R.color.white, R.color.black, false, null);
        mSummaryContentView = findViewById(R.id.record_layout);
        unitSpinnerLayout = (UnitSpinnerLayout) findViewById(R.id.unit_spinner);
        mRecyclerView = (RecyclerView) findViewById(R.id.wrong_topic_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initIconFont() {}

    @Override
    public void initData() {
        // Each extra is copied only when present; a missing one leaves its field null.
        if (getIntent().getStringExtra("cid") != null) {
            mClassId = getIntent().getStringExtra("cid");
        }
        if (getIntent().getStringExtra("class_name") != null) {
            mClassName = getIntent().getStringExtra("class_name");
        }
        if (getIntent().getStringExtra("lid") != null) {
            mLessonId = getIntent().getStringExtra("lid");
            // Only a present lesson id starts the spinner's lesson load. No summary request is
            // made here; that waits for a picker confirmation.
            unitSpinnerLayout.loadLessonData(mLessonId);
        }
    }

    @Override
    public void initOnClickListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with unSubscribe in onPause, so the presenter is subscribed only while the
        // activity is resumed.
        mPresenter.subscribe();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.unSubscribe();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void beginLoadLesson() {
        showLoading(null);
    }

    @Override
    public void endLoadLesson() {
        hideLoading(null);
    }

    @Override
    public void loadLessonFailed(Throwable e) {
        // Hides the dialog before the toast, so a failed load does not leave the loading dialog on
        // screen.
        hideLoading(TAG);
        showToast(getString(R.string.teacher_load_wrong_topic_summary_failed));
    }

    @Override
    public void bindSummaryList(WordStudyEntry studyEntry, List<WrongTopicSummaryBean> summaryResultList) {
        // An empty result hides the whole content area. Any earlier adapter stays attached to the
        // list but is not visible.
        if (summaryResultList.isEmpty()) {
            hideSummaryContentView();
        } else {
            showSummaryContentView();
            // A new adapter is built for every non-empty result. It carries the class id and the
            // level names current at this moment.
            mAdapter = new WrongTopicSummaryAdapter(this, studyEntry, summaryResultList
                    , mClassId, mSelectedLevel1Text, mSelectedLevel2Text, mSelectedLevel3Text);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void showLoading(String info) {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String info) {
        getLoadingDialog().hide();
    }

    @Override
    public void showToast(String info) {
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object result) {

    }

    @Override
    public void onFailed(String erroMsg) {
        // Hides the dialog only when it is showing, so a failure that arrives after loading has
        // ended changes nothing.
        if (getLoadingDialog().isShowing()) {
            hideLoading(TAG);
        }
    }

    @Override
    public void onComplete() {}

    @Override
    public void onNetWorkError() {}

    @Override
    public void onWheelPickerClickOK(String selected, Object effectData, int currentIndex) {
        // The spinner turns the picker result into a lesson id and level names and reports them
        // through this callback.
        unitSpinnerLayout.wheelPickerClickOK(selected, effectData, currentIndex, new UnitSpinnerLayout.SpinnerClickCallback() {
            @Override
            public void getClickResult(String lessonId, String currentUnitName, String currentLevel1Name
                    , String currentLevel2Name, String currentLevel3Name) {
                // Stored before the load request, so that bindSummaryList, called when the data
                // arrives, passes these names to the new adapter.
                mSelectedLevel1Text = currentLevel1Name;
                mSelectedLevel2Text = currentLevel2Name;
                mSelectedLevel3Text = currentLevel3Name;
                //加载数据
                if (!TextUtils.isEmpty(lessonId)){
                    // Reached only for a non-empty lesson id. An empty one still updates the level
                    // names above but starts no load.
                    mPresenter.loadTeacherSummary(mClassId,lessonId);
                }
            }
        });
    }

    private void showSummaryContentView() {
        mSummaryContentView.setVisibility(View.VISIBLE);
    }

    private void hideSummaryContentView() {
        mSummaryContentView.setVisibility(View.GONE);
    }

    @Override
    public void onWheelPickerClickCancel(String selected) {
        unitSpinnerLayout.wheelPickerClickCancel(selected);
    }

    @Override
    public void setPresenter(WrongTopicSummaryContract.Presenter presenter) {

    }
}
