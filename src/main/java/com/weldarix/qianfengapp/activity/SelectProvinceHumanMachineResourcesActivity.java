/*
 * Shows the top-level list of human-machine dialogue resources and starts the province-city-grade
 * selection chain. initData opens a preferences file, shows the loading dialog and sends
 * GET_HUMAN_MACHINE_DIALOGUE_RESOURCES with an empty id; onSuccess then swaps in the returned
 * sub-lessons. Tapping a row routes to the city screen, passing the row's id as lid and its parent
 * book type as the province name. The grade screen closes this activity by class once a choice is
 * saved.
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
import com.weldarix.qianfengapp.adapter.SelectHumanMachineResourcesAdapter;
import com.weldarix.qianfengapp.presenter.lexicalplanetmodule.LexicalPlanetPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.example.base.utils.DividerItemDecorationUtils;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectProvinceHumanMachineResourcesActivity extends BaseActivity implements IBaseView, View.OnClickListener {
    private static final String TAG = SelectProvinceHumanMachineResourcesActivity.class.getSimpleName();
    private LexicalPlanetPresenter lexicalPlanetPresenter;
    private LoadingDialog loadingDialog;
    private RecyclerView recyclerView;
    /**
     * Starts empty so the adapter exists before data arrives. onSuccess replaces it, and the row
     * click handler reads through this field, so positions map to the list last passed to the
     * adapter.
     */
    private List<HumanMachineSubLessonsData> subLessonsDataList = new ArrayList<>();
    private SelectHumanMachineResourcesAdapter selectProvinceResourcesAdapter;
    private TextView textBookTitleTV;

    @Override
    public void initViews() {
        ActivityUtil.setCustomActionBarLeftAndRight(this, "人机对话资源", false, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // Views are looked up only after super.onCreate, so these lookups need the layout from
        // getContentViewId to be set by then.
        textBookTitleTV = findViewById(R.id.text_book_title_choose);
        textBookTitleTV.setText("请选择人机对话资源");
        recyclerView = findViewById(R.id.parent_parent_recycler_list_view);
        recyclerView.addItemDecoration(DividerItemDecorationUtils.getNormalDividerItemDecoration(this,
                R.drawable.custom_recycler_divider_gray_one_height));
        selectProvinceResourcesAdapter = new SelectHumanMachineResourcesAdapter(this, subLessonsDataList);
        selectProvinceResourcesAdapter.setOnItemClickListener(new SelectHumanMachineResourcesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row's id is passed as lid and its parent book type as selectProvinceName,
                // the same key the grade screen injects for its title.
                ARouter.getInstance().build(StaticARouterPath.SELECT_CITY_ACTIVITY)
                        .withString("lid",subLessonsDataList.get(position).getId())
                        .withString("selectProvinceName",subLessonsDataList.get(position).getParentBookType())
                        .navigation();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(selectProvinceResourcesAdapter);
    }

    @Override
    public void initData() {
        // Opens the "choose_class_file" preferences and keeps it, along with an editor, in
        // inherited fields.
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("choose_class_file");
        editor = sharedPreferences.edit();
        loadingDialog = LoadingDialog.getInstance(this, "正在加载...");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(true);
        showLoading("正在加载...");
        // Same request as the grade and topic screens, but with an empty id in place of an
        // injected lid.
        lexicalPlanetPresenter = new LexicalPlanetPresenter(getDisposables(), new String[]{
                "GET_HUMAN_MACHINE_DIALOGUE_RESOURCES", ""});
        lexicalPlanetPresenter.attachView(this);
        lexicalPlanetPresenter.transferData();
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
        // Shows the dialog built in initData. It is called before the request is sent, so the
        // dialog covers the wait.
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
            selectProvinceResourcesAdapter.resetData(subLessonsDataList);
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
        // The failure path dismisses the dialog and leaves the list as it was. No message is shown
        // to the user here.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData has created the dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
