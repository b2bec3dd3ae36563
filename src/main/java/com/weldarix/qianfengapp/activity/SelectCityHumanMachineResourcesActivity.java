/*
 * Lists the cities of a chosen province for human-machine dialogue resources. After ARouter
 * injection supplies the id and province name, init builds the list, shows the loading dialog and
 * asks LexicalPlanetPresenter for the GET_HUMAN_MACHINE_DIALOGUE_RESOURCES data for that id. The
 * result comes back through the IBaseView onSuccess or onFailed callbacks, which swap the
 * adapter's data or hide the dialog. Tapping a city routes to the grade-selection screen with the
 * city's id and native name plus the province name.
 */
package com.weldarix.qianfengapp.activity;

import DradaTix.Service.Client.HumanMachineDialogueResourcesData;
import DradaTix.Service.Client.HumanMachineSubLessonsData;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.common.StaticARouterPath;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.adapter.SelectCityHumanMachineResourcesAdapter;
import com.weldarix.qianfengapp.presenter.lexicalplanetmodule.LexicalPlanetPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.example.base.utils.DividerItemDecorationUtils;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectCityHumanMachineResourcesActivity extends BaseActivity implements IBaseView, View.OnClickListener {

    private static final String TAG = "SelectProvinceHumanMachineResourcesActivity";

    private TextView textBookTitleTV;
    /*书籍列表控件*/
    private RecyclerView recyclerView;
    /* 人机对话数据结构体集合 */
    private List<HumanMachineSubLessonsData> subLessonsDataList = new ArrayList<>();
    /* 人机对话 adapter*/
    private SelectCityHumanMachineResourcesAdapter selectCityResourcesAdapter;
    /* loading 的对话框 */
    private LoadingDialog loadingDialog;
    private LexicalPlanetPresenter lexicalPlanetPresenter;

    /* 以下字段由 SelectCityHumanMachineResourcesActivity$$ARouter$$Autowired 注入 */
    String lid;
    String selectProvinceName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before init, which uses selectProvinceName for the titles and lid
        // for the request.
        ARouter.getInstance().inject(this);
        init();
    }

    private void init() {
        /* 自定义 ActionBar */
        ActivityUtil.setCustomActionBarLeftAndRight(SelectCityHumanMachineResourcesActivity.this,
                selectProvinceName + "省",
                false,
                null);

        textBookTitleTV = findViewById(R.id.text_book_title_choose);
        textBookTitleTV.setText(selectProvinceName + "省");
        /* 找到控件 */
        recyclerView = findViewById(R.id.parent_parent_recycler_list_view);
        /* 设置 item 的分割线 */
        recyclerView.addItemDecoration(DividerItemDecorationUtils.getNormalDividerItemDecoration(SelectCityHumanMachineResourcesActivity.this, R.drawable.custom_recycler_divider_gray_one_height));
        /* 适配器 */
        selectCityResourcesAdapter = new SelectCityHumanMachineResourcesAdapter(SelectCityHumanMachineResourcesActivity.this, subLessonsDataList);
        /* 设置 item 的点击事件 */
        selectCityResourcesAdapter.setOnItemClickListener(new SelectCityHumanMachineResourcesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped city's own id is sent as lid to the next screen, replacing the id
                // this screen received.
                ARouter.getInstance().build(StaticARouterPath.SELECT_GRADE_ACTIVITY)
                        .withString("lid", subLessonsDataList.get(position).getId())
                        .withString("selectCityName", subLessonsDataList.get(position).getNativeName())
                        .withString("selectProvinceName", selectProvinceName)
                        .navigation();
            }
        });
        /* 添加 LayoutManager */
        recyclerView.setLayoutManager(new LinearLayoutManager(SelectCityHumanMachineResourcesActivity.this));
        /* 添加适配器 */
        recyclerView.setAdapter(selectCityResourcesAdapter);

        // The dialog is created before showLoading, which calls it without a null check.
        loadingDialog = LoadingDialog.getInstance(SelectCityHumanMachineResourcesActivity.this, "正在加载...");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(true);
        showLoading("正在加载...");
        /* 加载人机对话数据 */
        lexicalPlanetPresenter = new LexicalPlanetPresenter(getDisposables(), new String[]{"GET_HUMAN_MACHINE_DIALOGUE_RESOURCES", lid});
        // The view is attached before transferData starts the request, so its results can reach
        // this activity's onSuccess and onFailed.
        lexicalPlanetPresenter.attachView(this);
        lexicalPlanetPresenter.transferData();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_select_man_machine_resources;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initOnClickListener() {

    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void showLoading(String tag) {
        // Requires init to have created loadingDialog, and loadingDialog must not yet have been
        // nulled by onDestroy.
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String tag) {
        loadingDialog.dismiss();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSuccess(Object object) {
        // Only a HumanMachineDialogueResourcesData result is handled; any other object leaves the
        // list and dialog unchanged.
        if (object instanceof HumanMachineDialogueResourcesData) {
            // The field is replaced, not filled, so the click handler's later get(position) reads
            // the same list that resetData received.
            subLessonsDataList = ((HumanMachineDialogueResourcesData) object).getSubLessons();
            selectCityResourcesAdapter.resetData(subLessonsDataList);
            if (loadingDialog.isShowing()) {
                loadingDialog.hide();
            }
        }
    }

    @Override
    public void onFailed(String errorMsg) {
        // hideLoading dismisses the dialog; the isShowing check then hides it as well if it is
        // somehow still shown.
        hideLoading(TAG);
        if (loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed and nulled on destroy so the dialog does not outlive the activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
