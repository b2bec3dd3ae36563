/*
 * Lists the topics under a chosen set and opens a quiz for the tapped topic in self-exercise mode.
 * The set's lid and display name come in through ARouter injection, and the name becomes the
 * action bar title. Every time the screen comes to the front, onResume builds the loading dialog
 * and presenter and requests GET_HUMAN_MACHINE_DIALOGUE_RESOURCES for lid. onSuccess replaces the
 * list and refreshes the adapter. A tapped row with a non-empty id routes to the quiz framework
 * with that id as lid and fixed flags.
 */
package com.weldarix.qianfengapp.activity;

import DradaTix.Service.Client.HumanMachineDialogueResourcesData;
import DradaTix.Service.Client.HumanMachineSubLessonsData;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.common.StaticARouterPath;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.adapter.SelectTopicAdapter;
import com.weldarix.qianfengapp.presenter.lexicalplanetmodule.LexicalPlanetPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.example.base.utils.DividerItemDecorationUtils;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectSetsTopicActivity extends BaseActivity implements IBaseView, View.OnClickListener {
    private static final String TAG = SelectProvinceHumanMachineResourcesActivity.class.getSimpleName();
    private LexicalPlanetPresenter lexicalPlanetPresenter;
    private LoadingDialog loadingDialog;
    private RecyclerView recyclerView;
    /**
     * Starts empty so the adapter can be built in init. onSuccess swaps in each fetched list, and
     * the click handler reads rows through this field.
     */
    private List<HumanMachineSubLessonsData> subLessonsDataList = new ArrayList<>();
    private SelectTopicAdapter selectTopicAdapter;
    /**
     * Filled by injection in onCreate. On every resume, loadData sends it as the id of the set
     * whose topics are fetched.
     */
    @Autowired
    String lid;
    @Autowired
    String selectSetsTopicName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ARouter is initialised with the application first, so the injection below runs on an
        // initialised router.
        ARouter.init(getApplication());
        ARouter.getInstance().inject(this);

        // init runs after injection because it uses selectSetsTopicName as the action bar title.
        init();
    }

    private void init() {
        ActivityUtil.setCustomActionBarLeftAndRight(this, selectSetsTopicName, false, null);
        recyclerView = findViewById(R.id.topic_resources_rv);
        recyclerView.addItemDecoration(DividerItemDecorationUtils.getNormalDividerItemDecoration(this, R.drawable.custom_recycler_divider_gray_one_height));
        selectTopicAdapter = new SelectTopicAdapter(this, subLessonsDataList);
        selectTopicAdapter.setOnItemClickListener(new SelectTopicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String selectUnitId = subLessonsDataList.get(position).getId();
                // Rows with an empty or null id are ignored, so no quiz opens for them.
                if (!TextUtils.isEmpty(selectUnitId)) {
                    // Every flag except isSelfExerciseModel is sent as the text "false" rather
                    // than a boolean, and parentModuleName is fixed to "parentModule".
                    ARouter.getInstance().build(StaticARouterPath.QUIZ_FRAMEWORK_ACTIVITY)
                            .withString("lid", selectUnitId)
                            .withString("isStudyAdvice", "false")
                            .withString("isDue", "false")
                            .withString("isSubmit", "false")
                            .withString("showWrong", "false")
                            .withString("isBookRead", "false")
                            .withString("parentModuleName", "parentModule")
                            .withBoolean("isSelfExerciseModel", true).navigation();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(selectTopicAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {

    }

    /**
     * Each call creates a fresh dialog and presenter and sends a new request, so every return to
     * this screen reloads the topic list from the server.
     */
    private void loadData() {
        loadingDialog = LoadingDialog.getInstance(this, "正在加载...");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(true);
        showLoading("正在加载...");
        lexicalPlanetPresenter = new LexicalPlanetPresenter(getDisposables(), new String[]{
                "GET_HUMAN_MACHINE_DIALOGUE_RESOURCES", lid});
        lexicalPlanetPresenter.attachView(this);
        lexicalPlanetPresenter.transferData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on resume rather than in onCreate means the list is fetched on first display and
        // fetched again after returning from a quiz.
        loadData();
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initOnClickListener() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showLoading(String message) {
        // Relies on loadData having set loadingDialog, which happens before the request is made.
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String loadFinish) {
        loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof HumanMachineDialogueResourcesData) {
            HumanMachineDialogueResourcesData dataList = (HumanMachineDialogueResourcesData) object;
            // Replaces the field so the click handler's position lookups use the same list the
            // adapter now shows.
            subLessonsDataList = dataList.getSubLessons();
            //刷新列表
            selectTopicAdapter.resetData(subLessonsDataList);
            if (loadingDialog.isShowing()) {
                loadingDialog.hide();
            }
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailed(String errorMsg) {
        // On failure the dialog is dismissed and the previous list stays. Nothing is shown to the
        // user here.
        hideLoading(TAG);
        if (loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_select_sets_topic_resources;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is still null only if the activity is destroyed before its first onResume.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
