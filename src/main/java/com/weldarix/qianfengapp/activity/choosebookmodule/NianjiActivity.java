/*
 * Shows one textbook series as a list of its child books and opens the book chooser screen for the
 * tapped one. initData first has ARouter inject the intent extras. It then takes the title from
 * the injected bundle or from the "book_data" bundle. Next it parses the booksInfoData JSON into a
 * list that backs both the adapter and the click handler, so a clicked position maps straight to a
 * BooksInfoData. The IBaseView callbacks handle the loading dialog; a failure whose text contains
 * 401 sends the user back through login.
 */
package com.weldarix.qianfengapp.activity.choosebookmodule;

import DradaTix.Service.Client.BooksInfoData;
import DradaTix.Service.Client.ListScenarioLessonsResult;
import DradaTix.Service.Client.ScenarioSubLessonInfo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.ActivityUtil;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.utils.DividerItemDecorationUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.adapter.ChooseBookParentParentAdapter;
import com.weldarix.qianfengapp.adapter.NewChooseBookParentAdapter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

public class NianjiActivity extends BaseActivity implements IBaseView {
    /**
     * Filled from the "bundle" extra by injection. When it is null, initData takes the title from
     * the "book_data" bundle instead.
     */
    Bundle teacherBundle;
    private  ChooseBookParentParentAdapter chooseBookParentParentAdapter;
    private  NewChooseBookParentAdapter newChooseBookParentAdapter;
    @BindView(R.id.parent_recycler_list_view)
    RecyclerView parent_recycler_list_view;
    /**
     * Series name used as the action bar title and heading, passed on to the next screen, and used
     * as the group key in getDataFromSharedPreference.
     */
    private String parent_parent_name = "";
    private static final String TAG = "NianjiActivity";
    @BindView(R.id.text_book_title_choose)
    TextView text_book_title_choose;
    private List<String> second_title_nameList = new ArrayList<>();
    ArrayList<ScenarioSubLessonInfo> current_level_bookData = new ArrayList<>();
    LinkedHashMap<String, ArrayList<ScenarioSubLessonInfo>> data = new LinkedHashMap<>();
    /**
     * These four fields are package-private because the ARouter injector assigns them directly. In
     * this class classId and both flags are only passed on to the next screen.
     */
    boolean isTeacherRole;
    boolean isTeacherStudySource;
    String classId;
    String booksInfoDataString;
    /**
     * Child books of the series. When no booksInfoData extra is given this stays an empty list,
     * and the recycler view never gets an adapter.
     */
    private List<BooksInfoData> booksInfoDataList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        parent_recycler_list_view.addItemDecoration(DividerItemDecorationUtils.
                getNormalDividerItemDecoration(this, R.drawable.custom_recycler_divider_gray_one_height));
    }

    @Override
    public void initData() {
        // Injection fills teacherBundle, the role flags, classId and booksInfoDataString from the
        // intent extras. It has to run before teacherBundle and booksInfoDataString are read below.
        ARouter.init(getApplication());
        ARouter.getInstance().inject(this);
        if(teacherBundle!=null){
            parent_parent_name=teacherBundle.getString("parent_parent_name");
        }else {
            // Without a "bundle" extra the intent must carry a "book_data" Bundle, because
            // getString is called on it without a null check.
            parent_parent_name=getIntent().getBundleExtra("book_data").getString("parent_parent_name");
        }

        ActivityUtil.setCustomActionBarLeftAndRight(this, parent_parent_name, false, null);
        /**
         * 设置教材title名称
         */
        text_book_title_choose.setText(parent_parent_name);
        if (!TextUtils.isEmpty(booksInfoDataString)) {
            // Only the child list of the parsed root BooksInfoData is kept; the root entry itself
            // is not shown.
            booksInfoDataList = new Gson().fromJson(booksInfoDataString, BooksInfoData.class).getChildInfoData();
        }
        // An empty list skips both the adapter and the layout manager, leaving only the title on
        // screen.
        if (!booksInfoDataList.isEmpty()) {
            newChooseBookParentAdapter = new NewChooseBookParentAdapter(this, booksInfoDataList);
            newChooseBookParentAdapter.setOnItemClickListener(new NewChooseBookParentAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // The position indexes booksInfoDataList directly because the adapter was
                    // built from this same list.
                    BooksInfoData data = booksInfoDataList.get(position);
                    // The chooser screen gets the series name, this book's name, its id as
                    // subLessonId, the class id, both role flags and the tapped position.
                    ARouter.getInstance()
                            .build(StaticARouterPath.CHOOSE_BOOK_ACTIVITY)
                            .withString("parent_parent_name", parent_parent_name)
                            .withString("parent_name", data.getName())
                            .withString("classId", classId)
                            .withString("subLessonId", data.getId())
                            .withBoolean("isTeacherRole", isTeacherRole)
                            .withBoolean("isTeacherStudySource", isTeacherStudySource)
                            .withInt("position", position)
                            .navigation();
                }
            });
            /**
             * 加载适配器
             */
            parent_recycler_list_view.setLayoutManager(new LinearLayoutManager(this));
            parent_recycler_list_view.setAdapter(newChooseBookParentAdapter);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_nianji;
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initOnClickListener() {

    }

    /**
     * Reads the cached lesson list from the "choose_class_file" preferences. It returns the sub
     * lessons whose parent book type equals parent_parent_name, ordered by their parent book sort
     * value. It opens the loading dialog and does not close it.
     */
    private ArrayList<ScenarioSubLessonInfo> getDataFromSharedPreference() {
        showLoading("");
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("choose_class_file");
        String userStr = sharedPreferences.getString("book_list", "");
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setPrettyPrinting();
        Gson gson = gsonBuilder.create();
        ListScenarioLessonsResult listScenarioLessonsResult = gson.fromJson(userStr, ListScenarioLessonsResult.class);
        List<ScenarioSubLessonInfo> subLessons = listScenarioLessonsResult.getRootLessonInfo().getSubLessons();
        ArrayList<ScenarioSubLessonInfo> temp = new ArrayList<>();
        for (int i = 0; i < subLessons.size(); i++) {
            ScenarioSubLessonInfo scenarioSubLessonInfo = subLessons.get(i);
            String parentBookType = scenarioSubLessonInfo.getScenarioLessonInfo().getParentBookType();
            // Lessons with no type, an empty type or the literal text "null" are dropped before
            // sorting and grouping.
            if (null != parentBookType && !parentBookType.equals("") && !parentBookType.equals("null")) {
                temp.add(scenarioSubLessonInfo);
            }
        }
        /**
         * 对原始数据进行排序
         */
        Collections.sort(temp, new Comparator<ScenarioSubLessonInfo>() {
            @Override
            public int compare(ScenarioSubLessonInfo o1, ScenarioSubLessonInfo o2) {
                // Sort keys are parsed as integers, so "2" sorts before "10". A key that is not a
                // number throws NumberFormatException.
                return Integer.parseInt(o1.getScenarioLessonInfo().getParentBookSort()) - Integer.parseInt(o2.getScenarioLessonInfo().getParentBookSort());
            }
        });
        // This local map hides the field of the same name, which stays untouched. Insertion order
        // keeps groups in order of their first lesson after the sort, and each group stays sorted.
        // Example: A(sort 1), B(sort 2), A(sort 3) give A=[1,3], B=[2].
        LinkedHashMap<String, ArrayList<ScenarioSubLessonInfo>> data = new LinkedHashMap<>();
        for (int j = 0; j < temp.size(); j++) {
            ScenarioSubLessonInfo scenarioSubLessonInfo = temp.get(j);
            String category2 = scenarioSubLessonInfo.getScenarioLessonInfo().getParentBookType();
            ArrayList<ScenarioSubLessonInfo> list = null;
            if (data.containsKey(category2)) {
                list = data.get(category2);
            } else {
                list = new ArrayList<>();
            }
            list.add(scenarioSubLessonInfo);
            // The put is needed for a new key; for an existing key it stores the same list again.
            data.put(category2, list);
        }
        // Returns null when no lesson has a type equal to the series name.
        return data.get(parent_parent_name);
    }

    @Override
    public void showToast(String result) {
    }

    @Override
    public void showLoading(String result) {
        // The text argument is ignored; the loading dialog is shown as it is.
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String result) {
        // Guards against a missing dialog, while showLoading and onFailed call it without a check.
        if (getLoadingDialog() != null) {
            getLoadingDialog().dismiss();
        }
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onFailed(String failReason) {
        // Uses hide here, whereas hideLoading uses dismiss.
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }
        // Any failure text containing "401" anywhere is treated as an expired token.
        if (failReason.contains("401")) {//请求失败,token异常,去重新登陆
            Toast.makeText(this, "token异常，请重新登录", Toast.LENGTH_SHORT).show();

            /**
             * 如果是微信登录，重新发起微信授权请求
             */
            if (LoginManager.getCurrentGrantType() == LoginManager.GrantType.WE_CHAT) {
                // WeChat logins re-request an OAuth code instead of clearing the session.
                WxApiUtils.sendOauthCodeRequest(this);
            } else {
                // Every activity is finished and the login flags are cleared before the welcome
                // page opens. commit writes synchronously, so the flags are stored by the time
                // startActivity runs.
                ActivitySetUtil.getInstance().finishAllActivity();
                SharedPreferences mPref = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
                SharedPreferences.Editor editor = mPref.edit();
                editor.putBoolean("isLogin", false);
                editor.putBoolean("student", false);
                editor.putBoolean("teacher", false);
                editor.commit();
                Intent intent = new Intent(this, WelcomePageActivity.class);
                intent.putExtra("viewPagerNum", 3);
                startActivity(intent);
            }
        } else {
            Toast.makeText(this, "网络连接异常或出现401以外错误", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onNetWorkError() {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
