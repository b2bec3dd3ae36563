/*
 * Shows the top level of a book catalogue as a list of parent book types, and opens a chooser
 * screen for the type the user taps. onCreateView builds the list view, then initData reads the
 * cached catalogue JSON and prepares the loading dialog. onResume either parses that cached JSON
 * or asks LexicalPlanetPresenter to fetch the catalogue. A fetched catalogue arrives in onSuccess,
 * is written back to the cache, and then follows the same processBookData path. processBookData
 * filters, sorts and groups the lessons. It then fills the RecyclerView and closes the loading
 * dialog, so showLoading must be preceded by initData.
 */
package com.weldarix.qianfengteacher.fragment;

import DradaTix.Service.Client.ListScenarioLessonsResult;
import DradaTix.Service.Client.ScenarioSubLessonInfo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.common.StaticARouterPath;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.loginmodule.AllCourseActivity;
import com.weldarix.qianfengteacher.adapter.ChooseBookParentParentAdapter;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.weldarix.qianfengapp.entity.base.FirstModel;
import com.weldarix.qianfengteacher.presenter.lexicalplanetmodule.LexicalPlanetPresenter;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.ui.user_defined.DividerItemDecorationUtils;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class TeacherNewAllBooksFragment extends Fragment implements IBaseView, View.OnClickListener {
    private static final String TAG = "TeacherNewAllBooksFragment";
    private RecyclerView recyclerView;
    private ChooseBookParentParentAdapter chooseBookParentParentAdapter;
    private LexicalPlanetPresenter lexicalPlanetPresenter;
    private HashMap<String, String> iconMap = new HashMap<>();
    private SharedPreferences sharedPreferences;
    /**
     * A snapshot of the cached catalogue JSON, taken once in initData. An empty string means there
     * is no cache.
     */
    private String sPBookList;
    private SharedPreferences.Editor editor;
    private LoadingDialog loadingDialog;
    List<FirstModel> mListData;
    /**
     * The parent book types in the order the adapter shows them. The click listener uses this
     * array to turn a row position into a type name.
     */
    private String[] oldstrArr;
    public static final int CHOOSE_COURSE_RESULT_CODE = 0x65;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.teacher_fragment_all_books_new, container, false);
        ButterKnife.bind(this, view);
        recyclerView = view.findViewById(R.id.parent_parent_recycler_list_view);
        recyclerView.addItemDecoration(DividerItemDecorationUtils.getNormalDividerItemDecoration(getActivity(), R.drawable.custom_recycler_divider_gray_one_height));
        mListData = new ArrayList<>();
        ARouter.init(getActivity().getApplication());
        ARouter.getInstance().inject(this);
        // initData creates the loading dialog and reads the cache. onCreateView runs before
        // onResume, so both are ready by the time onResume uses them.
        initData();
        return view;
    }

    private void initData() {
        // The preferences file choose_class_file and the key book_list are the same ones onSuccess
        // writes to. This shared key is what lets a later visit skip the network request.
        sharedPreferences=SharedPreferencesUtils.getInstance().initPreferences("choose_class_file");
        editor=sharedPreferences.edit();
        sPBookList=sharedPreferences.getString("book_list","");
        //正在加载书籍列表的loading
        loadingDialog = new LoadingDialog(getActivity(), R.style.MyDialogStyle,
                "\u6b63\u5728\u52a0\u8f7d\u4e66\u7c4d\u5217\u8868...");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(true);


    }

    @Override
    public void onResume() {
        super.onResume();

        if (!TextUtils.isEmpty(sPBookList)){//如果缓存中有该书籍列表，就不用请求网络，直接加载
            getDataFromSharedPreference(sPBookList);

        }else{
            //正在加载书籍列表的loading
            showLoading("\u6b63\u5728\u52a0\u8f7d\u4e66\u7c4d\u5217\u8868...");
            // The cast requires the hosting activity to be AllCourseActivity, whose disposables
            // the presenter uses. attachView registers this fragment, so the result comes back
            // through onSuccess.
            AllCourseActivity allCourseActivity = (AllCourseActivity) (getActivity());
            lexicalPlanetPresenter = new LexicalPlanetPresenter (allCourseActivity.getDisposables(), new String[]{"0", "小英用户"});
            lexicalPlanetPresenter.attachView(this);
            lexicalPlanetPresenter.transferData();
        }

    }

    private void getDataFromSharedPreference(String sPBookList) {
        try{
            LoggerHelper.e(TAG, "读取缓存书籍列表");
            GsonBuilder builder = new GsonBuilder();
            builder.setPrettyPrinting();
            Gson gson = builder.create();
            // This parses the same JSON that onSuccess stored with toJson, so the two must keep
            // using the ListScenarioLessonsResult type.
            ListScenarioLessonsResult listScenarioLessonsResult = gson.fromJson(sPBookList, ListScenarioLessonsResult.class);
            processBookData(listScenarioLessonsResult);
        } catch (Exception e) {
            hideLoading("TeacherNewAllBooksFragment");
            if (loadingDialog.isShowing()){
                loadingDialog.hide();
            }
            LoggerHelper.e(TAG, "读取文件失败"+e.getMessage());
            //读取失败
            AllCourseActivity allCourseActivity = (AllCourseActivity) (getActivity());
            lexicalPlanetPresenter = new LexicalPlanetPresenter (allCourseActivity.getDisposables(), new String[]{"0", "小英用户"});
            lexicalPlanetPresenter.attachView(this);
            lexicalPlanetPresenter.transferData();
        }
    }

    @Override
    public void showToast(String tips) {

    }

    @Override
    public void showLoading(String content) {
        loadingDialog.setMessage(content);
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String content) {
        // The content argument is ignored; the dialog is simply dismissed.
        loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(Object obj) {
        LoggerHelper.i(TAG, "ONSUCCESS");
        // Results of any other type are ignored, and the loading dialog stays as it is.
        if (obj instanceof ListScenarioLessonsResult) {
            mListData.clear();
            //加载书籍列表
            ListScenarioLessonsResult listScenarioLessonsResult = (ListScenarioLessonsResult) obj;
            GsonBuilder builder = new GsonBuilder();
            builder.setPrettyPrinting();
            Gson gson = builder.create();
            // The result is cached before it is processed, so the cache is written even if
            // processBookData throws.
            editor.putString("book_list",gson.toJson(obj));//将书籍列表缓存到sp
            editor.commit();
            processBookData(listScenarioLessonsResult);

        }
    }

    private void processBookData(ListScenarioLessonsResult listScenarioLessonsResult) {
        List<ScenarioSubLessonInfo> list = listScenarioLessonsResult .getRootLessonInfo().getSubLessons();
        List<ScenarioSubLessonInfo> newlist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ScenarioSubLessonInfo scenarioSubLessonInfo = list.get(i);
            LoggerHelper.e("TeacherNewAllBooksFragment", "---------" + scenarioSubLessonInfo.getScenarioLessonInfo().toString());
            String scenarioLessonInfo = scenarioSubLessonInfo.getScenarioLessonInfo().getParentBookType();
            LoggerHelper.e("TeacherNewAllBooksFragment", "---------" + scenarioLessonInfo);
            //这里过滤了没有父书籍类型的数据
            if (scenarioLessonInfo != null && !scenarioLessonInfo.equals("") && !scenarioLessonInfo.equals("null")) {
                newlist.add(scenarioSubLessonInfo);
            }
        }
        // Sorts in ascending numeric order of parentBookSort, so "2" comes before "10".
        // Collections.sort is stable, so lessons with equal sort values keep their original order.
        Collections.sort(newlist, new Comparator<ScenarioSubLessonInfo>() {
            @Override
            public int compare(ScenarioSubLessonInfo o1, ScenarioSubLessonInfo o2) {
                //根据getParentBookSort来排序
                return Integer.parseInt(o1.getScenarioLessonInfo().getParentBookSort()) - Integer.parseInt(o2.getScenarioLessonInfo().getParentBookSort());
            }

        });

        // LinkedHashMap keeps the order in which keys were first inserted, and putting an existing
        // key again does not move it. Example: types A (sort 1), B (sort 2) and A (sort 3) give
        // keys [A, B], with two lessons under A.
        LinkedHashMap<String, ArrayList<ScenarioSubLessonInfo>> map = new LinkedHashMap<>();
        for (int i = 0; i < newlist.size(); i++) {
            ScenarioSubLessonInfo scenarioSubLessonInfo = newlist.get(i);
            LoggerHelper.e("TeacherNewAllBooksFragment", "---------" + scenarioSubLessonInfo.getScenarioLessonInfo().toString());
            String scenarioLessonInfo = scenarioSubLessonInfo.getScenarioLessonInfo().getParentBookType();
            LoggerHelper.e("TeacherNewAllBooksFragment", "---------" + scenarioLessonInfo);
            ArrayList<ScenarioSubLessonInfo> scenarioSubLessonInfos;
            if (map.containsKey(scenarioLessonInfo)) {

                //先查找map中是否有该key

                scenarioSubLessonInfos = map.get(scenarioLessonInfo);

                //因为key对应着一个动态数组,，所以将其获取出来，方便后面将新结点add进去

            } else {

                //没有该key
                scenarioSubLessonInfos = new ArrayList<>();

                //存入一个新的动态数组

            }
            scenarioSubLessonInfos.add(scenarioSubLessonInfo);
            map.put(scenarioLessonInfo, scenarioSubLessonInfos);

        }
        LoggerHelper.e("TeacherNewAllBooksFragment", "****" + map.size());
        Set<String> set = map.keySet();
        // Passing an empty array makes toArray allocate a new array sized to the key set. That
        // array is then kept in oldstrArr for the click listener.
        oldstrArr = new String[]{};
        String[] strArr = set.toArray(oldstrArr);
        oldstrArr = strArr;
        LoggerHelper.e("TeacherNewAllBooksFragment", "" + strArr);
        for (int i = 0; i < strArr.length; i++) {
            LoggerHelper.e("TeacherNewAllBooksFragment", "" + map.get(strArr[i]).size());

        }
        // Arrays.asList returns a fixed-size list backed by strArr. The adapter and oldstrArr
        // therefore list the types in the same order.
        List<String> stringList = Arrays.asList(strArr);
        chooseBookParentParentAdapter = new ChooseBookParentParentAdapter (getActivity(), stringList);
        chooseBookParentParentAdapter.setOnItemClickListener(new ChooseBookParentParentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                LoggerHelper.e("TeacherNewAllBooksFragment", "跳转到新的选书页面");
                Bundle bundle=new Bundle();

                // position indexes oldstrArr, which matches the adapter's list. The chosen type
                // name travels under parent_parent_name inside the book_data bundle to the
                // CHOOSE_CLASS_ACTIVITY route.
                bundle.putString("parent_parent_name", oldstrArr[position]);
                ARouter.getInstance().build(StaticARouterPath.CHOOSE_CLASS_ACTIVITY)
                        .withBundle("book_data", bundle)
                        .navigation();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(chooseBookParentParentAdapter);
        LoggerHelper.i(TAG, "隐藏loading");
        // Closes the loading dialog once the list is shown, on both the cached path and the
        // network path.
        hideLoading("TeacherNewAllBooksFragment");
        if (loadingDialog.isShowing()){
            loadingDialog.hide();
        }
    }

    @Override
    public void onFailed(String errorMsg) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is only logged; requestCode, resultCode and data do not change the list.
        super.onActivityResult(requestCode, resultCode, data);
        LoggerHelper.i(TAG, "选书返回");
        LoggerHelper.i(TAG, resultCode+"");
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onClick(View view) {

    }
}
