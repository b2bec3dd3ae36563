/*
 * Shows a list of book groups and opens a class-choosing screen for the group tapped. Lesson data
 * comes from a cached JSON string in the "choose_class_file" preferences or, when that is empty,
 * from a LexicalPlanetPresenter request. initData must run before onResume, because onResume reads
 * the cache string it loads. The cached path and the network path (onSuccess) both drop lessons
 * with no parentBookType, sort by parentBookSort and group by type into one row per type.
 * onSuccess also saves the response as the new cache, stores VIP results, and onFailed handles 401
 * token errors by re-authorising or logging out.
 */
package com.weldarix.qianfengapp.fragment;

import DradaTix.Service.Client.ListScenarioLessonsResult;
import DradaTix.Service.Client.ScenarioSubLessonInfo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.common.StaticARouterPath;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.HomePageActivity;
import com.weldarix.qianfengapp.activity.choosebookmodule.NianjiActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.adapter.ChooseBookParentParentAdapter;
import com.weldarix.qianfengapp.entity.personalcentermodule.BookVipInfo;
import com.weldarix.qianfengapp.entity.personalcentermodule.VipUserIdInfo;
import com.weldarix.qianfengapp.presenter.lexicalplanetmodule.LexicalPlanetPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.example.base.utils.DividerItemDecorationUtils;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.weldarix.qianfengapp.entity.base.FirstModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全部书籍页面
 */
public class NewAllBooksFragment extends Fragment implements IBaseView, View.OnClickListener {


    private static final String TAG = "NewAllBooksFragment";
    /**
     * Replaced by a new adapter on every list build, so the VIP branches of onSuccess refresh
     * whichever adapter was built last.
     */
    private ChooseBookParentParentAdapter chooseBookParentParentAdapter;
    private RecyclerView recyclerView;

    List<FirstModel> mListData;
    /**
     * A fresh presenter is created and attached for each network request, whether it comes from
     * onResume or from a failed cache read.
     */
    private LexicalPlanetPresenter lexicalPlanetPresenter;
    private HashMap<String, String> iconMap = new HashMap();

    /**
     * Reassigned to different preference files ("choose_class_file" for the book list,
     * "user_info_login_module" for VIP data), so it points at whichever file was used last.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private LoadingDialog loadingDialog;
    /**
     * Pretty-printed JSON of the last full ListScenarioLessonsResult; an empty string means no
     * cache, and onResume then goes to the network.
     */
    private String sPBookList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        LoggerHelper.e(TAG,"onCreateView啦啦啦啦啦");
        View view = inflater.inflate(R.layout.fragment_new_allb_o_o_k_s, group, false);
        ButterKnife.bind(this, view);
        recyclerView = view.findViewById(R.id.parent_parent_recycler_list_view);
        recyclerView.addItemDecoration(DividerItemDecorationUtils.
                getNormalDividerItemDecoration(getActivity(),
                        R.drawable.custom_recycler_divider_gray_one_height));
        mListData = new ArrayList<>();
        // Has to run here, because onResume reads sPBookList and showLoading uses loadingDialog,
        // both of which are set in initData.
        initData();
        return view;
    }

    @Override
    public void onResume() {

        super.onResume();
        LoggerHelper.e(TAG,"onResume啦啦啦啦啦");
        // A non-empty cache is rebuilt locally with no request; otherwise the dialog is shown and
        // the presenter is asked for the book list.
        if(!TextUtils.isEmpty(sPBookList)){
            getDataFromSharedPreference(sPBookList);
        }else{
            showLoading("正在加载网络书籍列表...");
            // The cast needs the host to be HomePageActivity, since the presenter takes that
            // activity's disposables container.
            HomePageActivity homePageActivity = (HomePageActivity) getActivity();
            lexicalPlanetPresenter = new LexicalPlanetPresenter(homePageActivity.getDisposables(),new String[]{"0","小英用户"});
            lexicalPlanetPresenter.attachView(this);
            lexicalPlanetPresenter.transferData();
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The same file and "book_list" key are written by onSuccess, so after one successful
        // request later resumes read the cache instead of the network.
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("choose_class_file");
        editor = sharedPreferences.edit();
        sPBookList = sharedPreferences.getString("book_list","");
        //加载进度条
        loadingDialog = LoadingDialog.getInstance(getActivity(), "正在加载书籍列表...");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(true);
    }

    private String []oldstrArr;
    /**
     * Rebuilds the list from cached JSON with the same filter, sort and grouping as onSuccess, but
     * a tap here starts NianjiActivity with an explicit Intent rather than an ARouter route. Any
     * exception in parsing or building falls through to the catch block, which sends a network
     * request instead.
     */
    private void getDataFromSharedPreference(String sharedPrefenceData){
        try {
            LoggerHelper.e(TAG,"读取缓存书籍列表");
            // Pretty printing only affects toJson output, so it has no effect on the fromJson
            // parse below.
            GsonBuilder gsonBuilder = new GsonBuilder();
            //可格式化json
            gsonBuilder.setPrettyPrinting();
            Gson gson = gsonBuilder.create();
            ListScenarioLessonsResult listScenarioLessonsResult = gson.fromJson(sharedPrefenceData, ListScenarioLessonsResult.class);
            List<ScenarioSubLessonInfo> subLessons = listScenarioLessonsResult.getRootLessonInfo().getSubLessons();
            ArrayList<ScenarioSubLessonInfo> newSubLessons = new ArrayList<>();
            //过滤掉没有parentBookType的课程
            for (int i = 0; i < subLessons.size(); i++) {
               ScenarioSubLessonInfo scenarioSubLessonInfo = subLessons.get(i);
               String parentBookType = scenarioSubLessonInfo.getScenarioLessonInfo().getParentBookType();
               // Drops lessons whose type is null, empty or the literal text "null", so none of
               // these becomes a group key.
               if(parentBookType != null && !parentBookType.equals("") && !parentBookType.equals("null")){
                   newSubLessons.add(scenarioSubLessonInfo);
               }
            }
           //给list按照parentbookSort进行排序
            Collections.sort(newSubLessons, new Comparator<ScenarioSubLessonInfo>() {
                @Override
                public int compare(ScenarioSubLessonInfo o1, ScenarioSubLessonInfo o2) {
                    // Ascending by the numeric sort field: "3" against "5" gives -2, so the first
                    // lesson comes first. A non-numeric value throws NumberFormatException, which
                    // the catch below turns into a network request.
                    int i = Integer.parseInt(o1.getScenarioLessonInfo().getParentBookSort()) - Integer.parseInt(o2.getScenarioLessonInfo().getParentBookSort());
                    return i;
                }
            });

            //按parentBookType分组
            LinkedHashMap<String, ArrayList<ScenarioSubLessonInfo>> map = new LinkedHashMap<>();
            for (int i = 0; i < newSubLessons.size(); i++) {
                ScenarioSubLessonInfo scenarioSubLessonInfo = newSubLessons.get(i);
                String parentBookType = scenarioSubLessonInfo.getScenarioLessonInfo().getParentBookType();

                ArrayList<ScenarioSubLessonInfo> oldChildList;

                // Groups lessons by type while keeping the sorted order. For example, sorted
                // lessons typed B, A, A give keys [B, A], with two lessons under A.
                if (map.containsKey(parentBookType)) {
                    oldChildList = map.get(parentBookType);
                }else{
                    oldChildList = new ArrayList<>();
                }
                oldChildList.add(scenarioSubLessonInfo);
                map.put(parentBookType,oldChildList);
            }

            // Keys in first-seen order become the rows. The field is read by the click listener,
            // so a tapped position maps to the key array of the latest build.
            oldstrArr = map.keySet().toArray(new String[0]);
            chooseBookParentParentAdapter = new ChooseBookParentParentAdapter(getActivity(), Arrays.asList(oldstrArr));
            chooseBookParentParentAdapter.setOnItemClickListener(new ChooseBookParentParentAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    //点击进入选班界面
                    Intent intent = new Intent(getActivity(), NianjiActivity.class);
                    Bundle bundle = new Bundle();
                    // Only the group name is passed; the opened screen gets it from the
                    // "book_data" bundle under "parent_parent_name".
                    bundle.putString("parent_parent_name", oldstrArr[position]);
                    intent.putExtra("book_data", bundle);
                    startActivity(intent);
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(chooseBookParentParentAdapter);
            // hideLoading dismisses the dialog, and the hide call that follows acts only if it is
            // still showing.
            hideLoading("NewAllBooksFragment");
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.hide();
            }
        }catch (Exception e){
            // Closes the dialog before falling back, then calls the presenter exactly as onResume
            // does when there is no cache.
            hideLoading("NewAllBooksFragment");
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.hide();
            }
            LoggerHelper.e(TAG, "读取文件失败"+e.getMessage());
            //读取缓存失败时重新请求书籍列表
            HomePageActivity homePageActivity = (HomePageActivity) getActivity();
            lexicalPlanetPresenter = new LexicalPlanetPresenter(homePageActivity.getDisposables(),new String[]{"0","小英用户"});
            lexicalPlanetPresenter.attachView(this);
            lexicalPlanetPresenter.transferData();
        }
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showLoading(String tag) {
        // The tag is ignored. This relies on loadingDialog set in initData and not yet cleared in
        // onDestroy.
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String tag) {
        // The null check allows calls after onDestroy has cleared the dialog.
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onComplete() {

    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object o) {

        // A ListScenarioLessonsResult builds the list with the same steps as the cached path. A
        // HashMap carries VIP results, and any other type is ignored.
        if (o instanceof ListScenarioLessonsResult) {
            mListData.clear();
            ListScenarioLessonsResult listScenarioLessonsResult = (ListScenarioLessonsResult) o;
            List<ScenarioSubLessonInfo> subLessons = listScenarioLessonsResult.getRootLessonInfo().getSubLessons();
            ArrayList<ScenarioSubLessonInfo> newSubLessons = new ArrayList<>();
            //过滤掉没有parentBookType的课程
            for (int i = 0; i < subLessons.size(); i++) {
                ScenarioSubLessonInfo scenarioSubLessonInfo = subLessons.get(i);
                LoggerHelper.e(TAG, "---------" + scenarioSubLessonInfo.getScenarioLessonInfo().toString());
                String parentBookType = scenarioSubLessonInfo.getScenarioLessonInfo().getParentBookType();
                LoggerHelper.e(TAG, "---------" + parentBookType);
                if (parentBookType != null && !parentBookType.equals("") && !parentBookType.equals("null")) {
                    newSubLessons.add(scenarioSubLessonInfo);
                }
            }
            //给list按照parentbookSort进行排序
            Collections.sort(newSubLessons, new Comparator<ScenarioSubLessonInfo>() {
                @Override
                public int compare(ScenarioSubLessonInfo o1, ScenarioSubLessonInfo o2) {
                    int i = Integer.parseInt(o1.getScenarioLessonInfo().getParentBookSort()) - Integer.parseInt(o2.getScenarioLessonInfo().getParentBookSort());
                    return i;
                }
            });
            //放在map里面
            LinkedHashMap<String, ArrayList<ScenarioSubLessonInfo>> map = new LinkedHashMap<>();
            for (int i = 0; i < newSubLessons.size(); i++) {
                ScenarioSubLessonInfo scenarioSubLessonInfo = newSubLessons.get(i);
                LoggerHelper.e(TAG, "---------" + scenarioSubLessonInfo.getScenarioLessonInfo().toString());
                String parentBookType = scenarioSubLessonInfo.getScenarioLessonInfo().getParentBookType();
                LoggerHelper.e(TAG, "---------" + parentBookType);
                ArrayList<ScenarioSubLessonInfo> oldChildList;

                if (map.containsKey(parentBookType)) {
                    oldChildList = map.get(parentBookType);
                }else{
                    oldChildList = new ArrayList<>();
                }
                oldChildList.add(scenarioSubLessonInfo);
                map.put(parentBookType,oldChildList);
            }
            LoggerHelper.e(TAG, "****" + map.size());
            oldstrArr = map.keySet().toArray(new String[0]);
            LoggerHelper.e(TAG, "" + oldstrArr);
            for (int i = 0; i < oldstrArr.length; i++) {
                // Logs the number of lessons in each group in key order; these counts are not used
                // to build the rows.
                LoggerHelper.e(TAG, "" + map.get(oldstrArr[i]).size());
            }

            //把数据以字符串形式存于sharedPreferences中
            GsonBuilder gsonBuilder = new GsonBuilder();
            //可格式化json
            gsonBuilder.setPrettyPrinting();
            Gson gson = gsonBuilder.create();
            sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("choose_class_file");
            editor = sharedPreferences.edit();
            // The whole unfiltered response is cached, so each cached rebuild repeats the
            // filtering, sorting and grouping. commit writes synchronously before the adapter is
            // built.
            sPBookList = gson.toJson(listScenarioLessonsResult);
            editor.putString("book_list", sPBookList);
            editor.commit();

            chooseBookParentParentAdapter = new ChooseBookParentParentAdapter(getActivity(), Arrays.asList(oldstrArr));
            chooseBookParentParentAdapter.setOnItemClickListener(new ChooseBookParentParentAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    //点击进入选班界面
                    Bundle bundle = new Bundle();
                    bundle.putString("parent_parent_name", oldstrArr[position]);
                    // Here a tap navigates through the CHOOSE_CLASS_ACTIVITY route with the same
                    // "book_data" bundle that the cached path puts in its Intent.
                    ARouter.getInstance().build(StaticARouterPath.CHOOSE_CLASS_ACTIVITY).withBundle("book_data",bundle).navigation();
                }
            });

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(chooseBookParentParentAdapter);
            LoggerHelper.i(TAG, "隐藏loading");
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.hide();
            }

        }else if(o instanceof HashMap<?,?>){
            HashMap hashMap= (HashMap) o;
            if(hashMap.containsKey("getVipUserInfo")){
                String  result = (String) hashMap.get("getVipUserInfo");
                try {
                    JSONObject s = new JSONObject(result);
                     VipUserIdInfo vipUserIdInfo = new Gson().fromJson(s.toString(), VipUserIdInfo.class);
                    // days must be a numeric string. JSONException and NumberFormatException are
                    // caught here.
                    int vipDays = Integer.parseInt(vipUserIdInfo.getDays());
                    // The VIP values go to the login-module preferences, not the book-list file,
                    // and the rows are then redrawn with notifyDataSetChanged.
                    sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
                    editor = sharedPreferences.edit();
                    editor.putString("IS_NEW_USER", vipUserIdInfo.getIsNewUser());
                    editor.putInt("VIP_DAYS", vipDays);
                    editor.commit();
                    chooseBookParentParentAdapter.notifyDataSetChanged();
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
                LoggerHelper.i(TAG,"GETVipUserInfo"+result);
            }else if(hashMap.containsKey("getBookVip")){
                String  result = (String) hashMap.get("getBookVip");
                try {
                    JSONObject s = new JSONObject(result);

                    BookVipInfo bookVipInfo = new Gson().fromJson(s.toString(),  BookVipInfo.class);
                    // The parsed list is copied into the shared BookVipInfo instance, so it
                    // outlives this fragment, and the rows are redrawn.
                    BookVipInfo.getInstance().setUserBookVips(bookVipInfo.getUserBookVips());
                    chooseBookParentParentAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public void onFailed(String s) {
        hideLoading("NewAllBooksFragment");
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
        if(s.contains("401")){
            // The application-wide errorMesage list makes the token message toast and the re-login
            // run only once while that text is still in the list.
            if (!BaseFrameworkApplication.errorMesage.contains("token异常，请重新登录")) {
                BaseFrameworkApplication.errorMesage.add("token异常，请重新登录");
                Toast.makeText(getContext(), "token异常，请重新登录", Toast.LENGTH_SHORT).show();
                //微信登录时重新请求授权
                if (LoginManager.getCurrentGrantType() == LoginManager.GrantType.WE_CHAT) {
                    WxApiUtils.sendOauthCodeRequest(getContext());
                } else {
                    // 关闭所有Activity
                    ActivitySetUtil.getInstance().finishAllActivity();
                    // 存放登录用户信息的SharedPreferences对象
                    SharedPreferences createUser = SharedPreferencesUtils.getInstance()
                            .initPreferences("user_info_login_module");
                    SharedPreferences.Editor editor = createUser.edit();
                    // 修改是否已经登录的标记信息
                    editor.putBoolean("isLogin", false);
                    editor.putBoolean("student", false);
                    editor.putBoolean("teacher", false);
                    editor.commit();
                    // 跳转到欢迎页
                    Intent intent = new Intent(getContext(), WelcomePageActivity.class);
                    // 指定viewpager展示的页面
                    intent.putExtra("viewPagerNum", 3);
                    startActivity(intent);
                }
            }
        }else{
            // Other failures only record the message, once; no toast is shown and no retry is
            // started.
            if (!BaseFrameworkApplication.errorMesage.contains("获取书籍列表失败！")) {
                BaseFrameworkApplication.errorMesage.add("获取书籍列表失败！");
            }
        }
    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismisses and drops the dialog so that a late hideLoading or onFailed call finds it null
        // and skips it.
        if (loadingDialog != null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
