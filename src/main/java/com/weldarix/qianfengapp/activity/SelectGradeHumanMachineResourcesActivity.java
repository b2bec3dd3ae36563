/*
 * Lets the user pick a grade-level resource under a province and city chosen on earlier screens,
 * then records that choice with the server. The province and city names and the parent lid arrive
 * through ARouter injection, and lid drives a GET_HUMAN_MACHINE_DIALOGUE_RESOURCES request whose
 * sub-lessons fill the list. A SelectHumanMacineResourcesEvent received over EventBus stores the
 * picked row and enables the select button. Pressing the button sends the picked id through
 * PersonalModel. On an errcode of 0 it closes this screen and the city and province screens, then
 * posts a CompleteSelectHumanMacineResourcesEvent with the course name, id and background image.
 */
package com.weldarix.qianfengapp.activity;

import DradaTix.Service.Client.HumanMachineDialogueResourcesData;
import DradaTix.Service.Client.HumanMachineSubLessonsData;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.microsoft.baseframework.utils.CompleteSelectHumanMacineResourcesEvent;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.adapter.SelectGradeHumanMachineResourcesAdapter;
import com.weldarix.qianfengapp.entity.base.BaseResult;
import com.weldarix.qianfengapp.model.PersonalModel;
import com.weldarix.qianfengapp.presenter.lexicalplanetmodule.LexicalPlanetPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.example.base.utils.DividerItemDecorationUtils;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.utils.SelectHumanMacineResourcesEvent;
import com.weldarix.qianfengteacher.callback.base.Callback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectGradeHumanMachineResourcesActivity extends BaseActivity implements IBaseView, View.OnClickListener {
    private static final String TAG = SelectProvinceHumanMachineResourcesActivity.class.getSimpleName();
    private LexicalPlanetPresenter lexicalPlanetPresenter;
    private LoadingDialog loadingDialog;
    private RecyclerView recyclerView;
    /**
     * Starts empty so the adapter can be built before data arrives. onSuccess later replaces this
     * reference with the server list, and the select button's handler indexes into whatever list
     * is current.
     */
    private List<HumanMachineSubLessonsData> subLessonsDataList = new ArrayList<>();
    private SelectGradeHumanMachineResourcesAdapter selectGradeResourcesAdapter;
    /**
     * Filled by ARouter.inject from the extra of the same name, and sent as the id in the
     * resources request.
     */
    @Autowired
    String lid;
    @Autowired
    String selectCityName;
    @Autowired
    String selectProvinceName;
    private Button selectBtn;
    private TextView textBookTitleTV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before init and initView, because init sends lid and initView builds
        // the title from the province and city names.
        ARouter.getInstance().inject(this);
        // Registers here so selection events reach onMessageEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        init();
        initView();
    }

    private void initView() {
        selectBtn = findViewById(R.id.select_button);
        selectBtn.setVisibility(View.VISIBLE);
        // setOnClickListener makes the view clickable, so disable it afterwards
        selectBtn.setOnClickListener(this);
        // The button stays unclickable until onMessageEvent turns it on, so onClick never reads
        // selectedPosition before a row has been chosen.
        selectBtn.setClickable(false);
        recyclerView = findViewById(R.id.parent_parent_recycler_list_view);
        recyclerView.addItemDecoration(DividerItemDecorationUtils.getNormalDividerItemDecoration(this, R.drawable.custom_recycler_divider_gray_one_height));
        selectGradeResourcesAdapter = new SelectGradeHumanMachineResourcesAdapter(this, subLessonsDataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(selectGradeResourcesAdapter);
        textBookTitleTV = findViewById(R.id.text_book_title_choose);
        // For example, province "X" and city "Y" give the title "X省-Y市".
        textBookTitleTV.setText(selectProvinceName
                + "省" + "-" + selectCityName + "市");
    }

    private void init() {
        ActivityUtil.setCustomActionBarLeftAndRight(this, "年级选择", false, null);
        loadingDialog = LoadingDialog.getInstance(this, "正在加载...");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(true);
        showLoading("正在加载...");
        // The request carries a command name and the injected lid. After attachView, results come
        // back to this view through onSuccess or onFailed.
        lexicalPlanetPresenter = new LexicalPlanetPresenter(getDisposables(), new String[]{
                "GET_HUMAN_MACHINE_DIALOGUE_RESOURCES", lid});
        lexicalPlanetPresenter.attachView(this);
        lexicalPlanetPresenter.transferData();

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {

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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_button:
                //请求网络
                String finalSelectedResourcesId = subLessonsDataList.get(selectedPosition).getId();
                PersonalModel.getInstance().studentSelectCourseData(finalSelectedResourcesId, new Callback() {
                    @Override
                    public void onSuccess(Object data) {
                        // Only an errcode of 0 counts as success. Any other code leaves every
                        // screen open and posts nothing.
                        if (((BaseResult) data).getErrcode() == 0) {
                            ActivitySetUtil.getInstance().finishActivity(SelectGradeHumanMachineResourcesActivity.this);
                            // The city and province screens are closed by class, so the whole
                            // province-city-grade chain closes once the choice is saved.
                            ActivitySetUtil.getInstance().finishActivity(SelectCityHumanMachineResourcesActivity.class);
                            ActivitySetUtil.getInstance().finishActivity(SelectProvinceHumanMachineResourcesActivity.class);
                            // With province "X", city "Y" and row name "Z", this gives "X省 Y市 Z".
                            // It uses spaces, unlike the hyphenated title.
                            String selectCourseName = selectProvinceName
                                    + "省 " + selectCityName + "市 " + subLessonsDataList.get(selectedPosition).getName();
                            //发送广播
                            EventBus.getDefault().post(new CompleteSelectHumanMacineResourcesEvent(selectCourseName,
                                    finalSelectedResourcesId,
                                    subLessonsDataList.get(selectedPosition).getBackgroundImage()));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
                break;
        }
    }

    @Override
    public void showLoading(String message) {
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
            // The field is replaced, not filled. The adapter receives the new list, so later index
            // lookups use the same list the rows were drawn from.
            subLessonsDataList = dataList.getSubLessons();
            //刷新列表
            selectGradeResourcesAdapter.resetData(subLessonsDataList);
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
        return R.layout.activity_select_man_machine_resources;
    }

    /**
     * Defaults to 0, but it is only read after an event has set it, since the button is not
     * clickable before then.
     */
    private int selectedPosition;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectHumanMacineResourcesEvent selectHumanMacineResourcesEvent) {
        if (selectHumanMacineResourcesEvent != null) {
            selectBtn.setClickable(true);
            // Switches to the green background at the same moment the button becomes clickable.
            selectBtn.setBackgroundResource(R.drawable.green_button_click_not_click);
            selectedPosition = selectHumanMacineResourcesEvent.getPosition();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dismissed and cleared so the dialog does not outlive the activity's window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
