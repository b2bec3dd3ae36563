/*
 * Builds the visitor's textbook catalogue from a ListScenarioLessonsResult. The data is either
 * read back from the "book_list" JSON cached in the "choose_class_file" preferences or, when that
 * value is empty, fetched through LexicalPlanetPresenter and then cached. The root lesson's
 * sub-lessons are picked by fixed index and regrouped into four FirstModel publisher groups, each
 * holding SecondModel stages or editions whose ThirdModel books are sorted by name. The cache path
 * and onSuccess run the same grouping steps, and both depend on onResume having recreated the
 * buffer lists first. The list shows one row whose click hands the whole grouped catalogue to
 * NianjiActivity, while a loading dialog covers the wait.
 */
package com.weldarix.qianfengapp.activity.visitor.fragment;

import DradaTix.Service.Client.ListScenarioLessonsResult;
import DradaTix.Service.Client.ScenarioLessonAbstract;
import DradaTix.Service.Client.ScenarioSubLessonInfo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.choosebookmodule.NianjiActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.activity.visitor.VisitorMainActivity;
import com.weldarix.qianfengapp.adapter.ChooseBookParentParentAdapter;
import com.weldarix.qianfengapp.presenter.lexicalplanetmodule.LexicalPlanetPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.example.base.utils.DividerItemDecorationUtils;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.weldarix.qianfengapp.entity.base.FirstModel;
import com.weldarix.qianfengapp.entity.base.SecondModel;
import com.weldarix.qianfengapp.entity.base.ThirdModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Implements IBaseView so it can be attached to LexicalPlanetPresenter; onSuccess takes the
 * fetched catalogue and onFailed takes an error message.
 */
public class VisitorNewAllBooksFragment extends Fragment implements IBaseView , View.OnClickListener {

    private static final String TAG = "NewAllBooksFragment";
    private RecyclerView recyclerView;
    private LoadingDialog loadingDialog;
    private ChooseBookParentParentAdapter chooseBookParentParentAdapter;
    // 网络请求
    private LexicalPlanetPresenter lexicalPlanetPresenter;
    // 缓存
    private SharedPreferences sharedPreferences;  //共享参数
    private SharedPreferences.Editor editor;

    /**
     * Per-source buffers that are only ever appended to with addAll; onResume replaces them with
     * new lists on every resume.
     */
    private List<ScenarioSubLessonInfo> elementary_school_res;   // 小学
    private List<ScenarioSubLessonInfo> junior_high_school_view_res;  // 初中
    private List<ScenarioSubLessonInfo> high_school_view_res;   // 高中网页版
    private List<ScenarioSubLessonInfo> e_shanghai_res; // 小学上外
    private List<ScenarioSubLessonInfo> j_shanghai_res;  // 中学上外
    private List<ScenarioSubLessonInfo> e_shenzhen_res;  // 小学深广
    private List<ScenarioSubLessonInfo> letusgo_4_res; // letusgo
    private List<ScenarioSubLessonInfo> letusgo_5_res; // letusgo 5
    private List<ScenarioSubLessonInfo> yilin_xiaoxue;
    private List<ScenarioSubLessonInfo> waiyan_xiaoxue;
    private List<ScenarioSubLessonInfo> waiyan_chuzhong;
    private List<ScenarioSubLessonInfo> renjiao_xiaoxue;
    private List<ScenarioSubLessonInfo> renjiao_chuzhong;
    private List<ScenarioSubLessonInfo> niujinwaiyu_chuzhong;

    /**
     * Group titles used by index: [0] to [3] label the four FirstModel groups, and [0] is also
     * sent as the name extra on click.
     */
    private String[] strArr = {"牛津LET’S GO版", "译林版", "外研版", "人教版", "牛津外语"};
    /**
     * The adapter receives only this one-element list, so the view shows a single row no matter
     * how many groups mListData holds.
     */
    private String[] oldstrArr = {"牛津LET’S GO版"};
    /**
     * Grouped catalogue passed whole, cast to Serializable, to NianjiActivity; each load clears
     * and refills it.
     */
    List<FirstModel> mListData;
    // 只请求 牛津列表

    public VisitorNewAllBooksFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so that showLoading, called from onResume, has a dialog to show;
        // onDestroy dismisses it and sets the field to null.
        loadingDialog = new LoadingDialog(getActivity(), R.style.MyDialogStyle, "正在加载书籍列表...");
        loadingDialog.setCancelable(false); // 无法通过back取消弹框
        loadingDialog.setCanceledOnTouchOutside(true); // 点击灰色区域弹框消失

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_all_books, container, false);
        ButterKnife.bind(this, view);
        recyclerView = view.findViewById(R.id.parent_parent_recycler_list_view);
        recyclerView.addItemDecoration(DividerItemDecorationUtils.getNormalDividerItemDecoration(getActivity(), R.drawable.custom_recycler_divider_gray_one_height));

        // Created once per view; getDataFromSharedPreference and onSuccess clear and refill this
        // same list rather than replacing it.
        mListData = new ArrayList<>();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fresh lists on every resume, because the grouping code only appends; reusing the old
        // lists would duplicate every book after returning to this fragment.
        elementary_school_res = new ArrayList<>();
        junior_high_school_view_res = new ArrayList<>();
        high_school_view_res = new ArrayList<>();
        e_shanghai_res = new ArrayList<>();
        j_shanghai_res = new ArrayList<>();
        e_shenzhen_res = new ArrayList<>();
        letusgo_4_res = new ArrayList<>();
        letusgo_5_res = new ArrayList<>();
        yilin_xiaoxue = new ArrayList<>();
        waiyan_xiaoxue = new ArrayList<>();
        waiyan_chuzhong = new ArrayList<>();
        renjiao_xiaoxue = new ArrayList<>();
        renjiao_chuzhong = new ArrayList<>();
        niujinwaiyu_chuzhong = new ArrayList<>();

        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("choose_class_file");
        editor = sharedPreferences.edit();
        // The empty default marks a missing cache; a non-empty value is the JSON that onSuccess
        // wrote.
        String data = sharedPreferences.getString("book_list", "");

        final VisitorMainActivity mainActivity = (VisitorMainActivity) getActivity();
        LoggerHelper.i(TAG, "显示loading");
        // Shown before either branch; the cache parse and onSuccess both end by hiding it.
        showLoading(TAG);
        if (data == "") {
            // The presenter is built from the host activity's disposables, so this cast requires
            // the fragment to live in VisitorMainActivity.
            lexicalPlanetPresenter = new LexicalPlanetPresenter(mainActivity.getDisposables(), new String[]{"0", "小英用户"});
            lexicalPlanetPresenter.attachView(this);
            // The view is attached before transferData so the presenter has this fragment to
            // report to; onSuccess acts only on a ListScenarioLessonsResult.
            lexicalPlanetPresenter.transferData();
        } else {
            getDataFromSharedPreference(data);
        }
    }

    /**
     * Deserializes the cached JSON into ListScenarioLessonsResult and builds the same groups as
     * onSuccess. Any exception, such as a parse error or a root with fewer than seven sub-lessons,
     * is only logged, and every step after it is skipped, including attaching the adapter and
     * hiding the dialog.
     */
    private void getDataFromSharedPreference(String json) {
        try {
            GsonBuilder builder = new GsonBuilder();
            // Pretty printing changes only serialized output, so it has no effect on this fromJson
            // call.
            builder.setPrettyPrinting();
            ListScenarioLessonsResult user = builder.create().fromJson(json, ListScenarioLessonsResult.class);
            LoggerHelper.i(TAG, "getDataFromSharedPreference----" + user.toString());
            mListData.clear();
            // Sub-lessons are taken by fixed position: 0 and 1 form the first group, 3 and 4 the
            // second, 6 the third, and 2 and 5 the fourth. For example, a root with sub-lessons A
            // to G yields the groups {A,B}, {D,E}, {G} and {C,F}.
            elementary_school_res.addAll(user.getRootLessonInfo().getSubLessons().get(0).getSubLessons());
            junior_high_school_view_res.addAll(user.getRootLessonInfo().getSubLessons().get(1).getSubLessons());


            FirstModel mFirstModel = new FirstModel();
            List<SecondModel> second = new ArrayList<>();
            // Each stage becomes a SecondModel through genergeFirstModel, which also sorts its
            // books.
            second.add(genergeFirstModel("小学", elementary_school_res));
            second.add(genergeFirstModel("初中", junior_high_school_view_res));
            mFirstModel.setTitle(strArr[0]);
            mFirstModel.setListSecondModel(second);
            mListData.add(mFirstModel);

            e_shanghai_res.addAll(user.getRootLessonInfo().getSubLessons().get(3).getSubLessons());
            j_shanghai_res.addAll(user.getRootLessonInfo().getSubLessons().get(4).getSubLessons());

            FirstModel mFirstModel2 = new FirstModel();
            List<SecondModel> second2 = new ArrayList<>();
            second2.add(genergeFirstModel("小学", e_shanghai_res));
            second2.add(genergeFirstModel("初中", j_shanghai_res));
            mFirstModel2.setTitle(strArr[1]);
            mFirstModel2.setListSecondModel(second2);
            mListData.add(mFirstModel2);

            e_shenzhen_res.addAll(user.getRootLessonInfo().getSubLessons().get(6).getSubLessons());

            FirstModel mFirstModel3 = new FirstModel();
            List<SecondModel> second3 = new ArrayList<>();
            second3.add(genergeFirstModel("小学", e_shenzhen_res));
            mFirstModel3.setTitle(strArr[2]);
            mFirstModel3.setListSecondModel(second3);
            mListData.add(mFirstModel3);

            letusgo_4_res.addAll(user.getRootLessonInfo().getSubLessons().get(2).getSubLessons());
            letusgo_5_res.addAll(user.getRootLessonInfo().getSubLessons().get(5).getSubLessons());

            FirstModel mFirstModel4 = new FirstModel();
            List<SecondModel> second4 = new ArrayList<>();
            // The edition title doubles as a switch, because genergeFirstModel reorders only a
            // list titled exactly "4Th Edition".
            second4.add(genergeFirstModel("4Th Edition", letusgo_4_res));
            second4.add(genergeFirstModel("5Th Edition", letusgo_5_res));
            mFirstModel4.setTitle(strArr[3]);
            mFirstModel4.setListSecondModel(second4);
            mListData.add(mFirstModel4);


            // 设置Adapter
            chooseBookParentParentAdapter = new ChooseBookParentParentAdapter(getActivity(), Arrays.asList(oldstrArr));
            // The click ignores the row position and always sends parent_parent_index 3, the first
            // title and the full four-group list.
            chooseBookParentParentAdapter.setOnItemClickListener(new ChooseBookParentParentAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(getActivity(), NianjiActivity.class);
                    intent.putExtra("parent_parent_index", 3);
                    intent.putExtra("name", strArr[0]);
                    intent.putExtra("book_list", (Serializable) mListData);
                    startActivity(intent);
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));// 设置layoutManager
            recyclerView.setAdapter(chooseBookParentParentAdapter);
            LoggerHelper.i(TAG, "隐藏loading");
            // hideLoading dismisses the dialog; the hide call below runs only if the dialog still
            // reports that it is showing.
            hideLoading(TAG);
            if (loadingDialog.isShowing())
                loadingDialog.hide();
        } catch (Exception e) {
            LoggerHelper.e(TAG, e.getMessage());

        }
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    public void showLoading(String tag) {
        LoggerHelper.i(TAG, "" + loadingDialog.toString());
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String tag) {
        // onDestroy sets the field to null, so a call after that point returns without touching
        // the dialog.
        if (loadingDialog == null) return;
        LoggerHelper.i(TAG, "" + loadingDialog.toString());
        loadingDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LoggerHelper.i(TAG, "onDestroyView");
        hideLoading(TAG); // 当fragment销毁后  如果Loding 仍然显示 则直接隐藏
        if (loadingDialog.isShowing())
            loadingDialog.hide();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onSuccess(Object o) {
        // Results of any other type are ignored and leave the dialog on screen.
        if (o instanceof ListScenarioLessonsResult) {
            mListData.clear();
            ListScenarioLessonsResult user = (ListScenarioLessonsResult) o;
            LoggerHelper.i(TAG, TAG + "onSuccess----" + user.toString());
            // 保存请求到的结果
            GsonBuilder builder = new GsonBuilder();
            builder.setPrettyPrinting();
            Gson gson = builder.create();
            // This stores the same class that getDataFromSharedPreference reads back, so the next
            // resume skips the network. commit writes synchronously, before the grouping starts.
            editor.putString("book_list", gson.toJson(o));
            editor.commit();// 提交数据改变

            // From here on the grouping repeats getDataFromSharedPreference step for step, so any
            // change to indices or titles must be made in both places.
            elementary_school_res.addAll(user.getRootLessonInfo().getSubLessons().get(0).getSubLessons());
            junior_high_school_view_res.addAll(user.getRootLessonInfo().getSubLessons().get(1).getSubLessons());


            FirstModel mFirstModel = new FirstModel();
            List<SecondModel> second = new ArrayList<>();
            second.add(genergeFirstModel("小学", elementary_school_res));
            second.add(genergeFirstModel("初中", junior_high_school_view_res));
            mFirstModel.setTitle(strArr[0]);
            mFirstModel.setListSecondModel(second);
            mListData.add(mFirstModel);


            e_shanghai_res.addAll(user.getRootLessonInfo().getSubLessons().get(3).getSubLessons());
            j_shanghai_res.addAll(user.getRootLessonInfo().getSubLessons().get(4).getSubLessons());

            FirstModel mFirstModel2 = new FirstModel();
            List<SecondModel> second2 = new ArrayList<>();
            second2.add(genergeFirstModel("小学", e_shanghai_res));
            second2.add(genergeFirstModel("初中", j_shanghai_res));
            mFirstModel2.setTitle(strArr[1]);
            mFirstModel2.setListSecondModel(second2);
            mListData.add(mFirstModel2);

            e_shenzhen_res.addAll(user.getRootLessonInfo().getSubLessons().get(6).getSubLessons());

            FirstModel mFirstModel3 = new FirstModel();
            List<SecondModel> second3 = new ArrayList<>();
            second3.add(genergeFirstModel("小学", e_shenzhen_res));
            mFirstModel3.setTitle(strArr[2]);
            mFirstModel3.setListSecondModel(second3);
            mListData.add(mFirstModel3);

            letusgo_4_res.addAll(user.getRootLessonInfo().getSubLessons().get(2).getSubLessons());
            letusgo_5_res.addAll(user.getRootLessonInfo().getSubLessons().get(5).getSubLessons());

            FirstModel mFirstModel4 = new FirstModel();
            List<SecondModel> second4 = new ArrayList<>();
            second4.add(genergeFirstModel("4Th Edition", letusgo_4_res));
            second4.add(genergeFirstModel("5Th Edition", letusgo_5_res));
            mFirstModel4.setTitle(strArr[3]);
            mFirstModel4.setListSecondModel(second4);
            mListData.add(mFirstModel4);


            // 设置Adapter
            chooseBookParentParentAdapter = new ChooseBookParentParentAdapter(getActivity(), Arrays.asList(oldstrArr));
            chooseBookParentParentAdapter.setOnItemClickListener(new ChooseBookParentParentAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(getActivity(), NianjiActivity.class);
                    intent.putExtra("parent_parent_index", 3);
                    intent.putExtra("name", strArr[0]);
                    intent.putExtra("book_list", (Serializable) mListData);
                    startActivity(intent);
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));// 设置layoutManager
            recyclerView.setAdapter(chooseBookParentParentAdapter);
            LoggerHelper.i(TAG, "隐藏loading");
            // The null check covers the case where onDestroy has already cleared the field.
            if (null != loadingDialog) {
                hideLoading(TAG);
                if (loadingDialog.isShowing())
                    loadingDialog.hide();
            }
        }
    }

    /**
     * Turns one stage's sub-lessons into a SecondModel. Each entry's ScenarioLessonAbstract
     * supplies the title (native name), book id, image URL and sort key (name), and the books are
     * then ordered by that sort key.
     */
    private SecondModel genergeFirstModel(String title, List<ScenarioSubLessonInfo> targetList) {
        SecondModel mSecondModel = new SecondModel();
        List<ThirdModel> mListThirdModel = new ArrayList<>();
        for (int i = 0; i < targetList.size(); i++) {
            ScenarioLessonAbstract mScenarioLessonAbstract = targetList.get(i).getScenarioLessonInfo();
            ThirdModel mThirdModel = new ThirdModel();
            mThirdModel.setTitle(mScenarioLessonAbstract.getNativeName());
            mThirdModel.setBookId(mScenarioLessonAbstract.getId());
            mThirdModel.setUrl(mScenarioLessonAbstract.getImageUrl());
            mThirdModel.setSortName(mScenarioLessonAbstract.getName());
            mListThirdModel.add(mThirdModel);
        }
        // 按名称升序排序
        Collections.sort(mListThirdModel, new Comparator<ThirdModel>() {
            @Override
            public int compare(ThirdModel o1, ThirdModel o2) {
                // String.compareTo compares UTF-16 code units, so the order is case-sensitive and
                // "Unit 10" sorts before "Unit 2".
                return o1.getSortName().compareTo(o2.getSortName());
            }
        });
        // 第四版: 将排序后的最后一本书放在列表首位
        if (title.equals("4Th Edition")) {
            // Moves the last sorted book to the front. For names [A, B, C], the add at index 0
            // gives [C, A, B, C], and the next line removes the trailing C to leave [C, A, B].
            mListThirdModel.add(0, mListThirdModel.get(mListThirdModel.size() - 1));
            mListThirdModel.remove(mListThirdModel.size() - 1);
        }
        mSecondModel.setTitle(title);
        mSecondModel.setListThirdModel(mListThirdModel);
        return mSecondModel;
    }

    @Override
    public void onFailed(String msg) {
        // 判断当前状态
        if (null != loadingDialog) {
            if (loadingDialog.isShowing()) {
                loadingDialog.hide();
            }
        }
        // Any message that contains "401" anywhere in it is treated as an authentication failure.
        if (msg.contains("401")) {
            Toast.makeText(this.getContext(), "token异常，请重新登录", Toast.LENGTH_SHORT).show();
            // 判断授权方式,若为 wechat授权
            if (LoginManager.getCurrentGrantType() == LoginManager.GrantType.WE_CHAT) {
                // For WeChat logins, a new OAuth code is requested instead of clearing the
                // session.
                WxApiUtils.sendOauthCodeRequest(this.getContext());
            } else {
                // Other logins are reset: every activity is finished, the login and role flags are
                // set to false, and WelcomePageActivity opens with viewPagerNum 3.
                ActivitySetUtil.getInstance().finishAllActivity(); // 清空堆栈
                SharedPreferences.Editor editor2 = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module").edit();
                editor2.putBoolean("isLogin", false);
                editor2.putBoolean("student", false);
                editor2.putBoolean("teacher", false);
                editor2.commit();
                Intent intent = new Intent(this.getContext(), WelcomePageActivity.class);
                intent.putExtra("viewPagerNum", 3);
                startActivity(intent);
            }
        } else {
            Toast.makeText(this.getContext(), "网络连接异常或出现401以外错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and dropped once the fragment is destroyed; the null checks in
        // hideLoading and onSuccess rely on this.
        if(null!=loadingDialog){
            loadingDialog.dismiss();
            loadingDialog=null;
        }
    }
}
