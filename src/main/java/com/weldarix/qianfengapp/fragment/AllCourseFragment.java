/*
 * Shows a textbook catalogue as a three-level expandable list: a publisher group, then a school
 * stage or edition, then the individual books. On each resume the fragment reads a cached lesson
 * tree, stored as JSON in the "choose_class_file" preferences. If none is stored, it asks
 * LexicalPlanetPresenter for the tree, and onSuccess caches the reply before building the same
 * list. Both paths copy the sub-lessons at fixed indexes of the root into per-group lists, which
 * the item click handler finds again from the expanded group and the stage position. Picking a
 * book asks for confirmation, stores the chosen lesson, uploads the choice through the presenter
 * and switches the home page to the course.
 */
package com.weldarix.qianfengapp.fragment;

import DradaTix.Service.Client.ListScenarioLessonsResult;
import DradaTix.Service.Client.ScenarioLessonAbstract;
import DradaTix.Service.Client.ScenarioSubLessonInfo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.mylhyl.circledialog.CircleDialog;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.HomePageActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.adapter.ExpandListViewAdapter;
import com.weldarix.qianfengapp.entity.base.FirstModel;
import com.weldarix.qianfengapp.entity.base.SecondModel;
import com.weldarix.qianfengapp.entity.base.ThirdModel;
import com.weldarix.qianfengapp.presenter.lexicalplanetmodule.LexicalPlanetPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the presenter's view: showLoading and hideLoading drive the shared loading dialog,
 * onSuccess receives either the lesson tree or the upload reply, and onFailed treats a message
 * containing 401 as an expired login.
 */
public class AllCourseFragment extends Fragment implements IBaseView, View.OnClickListener {
    private static final String TAG = "AllCourseFragment";

    private ExpandableListView mLv;
    List<FirstModel> mListData;
    private ExpandListViewAdapter mAdapter;
    private LoadingDialog loadingDialog;

    /**
     * Group titles: the i-th group added to mListData takes strArr[i] as its title, so the order
     * here must match the order in which groups are built.
     */
    private String[] strArr = {"牛津全国版", "牛津上海版", "牛津深圳版", "牛津LET'S GO" ,"译林版","外研版","人教版","牛津外语"};
    private HashMap<String, String> iconMap = new HashMap<>();// text-icon
    /**
     * Per-group book lists, each holding the sorted children of one root sub-lesson; the click
     * handler indexes them by child position, so each must stay in the same order as the rows the
     * adapter shows.
     */
    private List<ScenarioSubLessonInfo> elementary_school_res;//小学

    private List<ScenarioSubLessonInfo> junior_high_school_view_res;//初中
    private List<ScenarioSubLessonInfo> high_school_view_res;//高中
    private List<ScenarioSubLessonInfo> yilin_xiaoxue;
    private List<ScenarioSubLessonInfo> waiyan_xiaoxue;
    private List<ScenarioSubLessonInfo> waiyan_chuzhong;
    private List<ScenarioSubLessonInfo> renjiao_xiaoxue;
    private List<ScenarioSubLessonInfo> renjiao_chuzhong;
    private List<ScenarioSubLessonInfo> niujinwaiyu_chuzhong;

    private List<ScenarioSubLessonInfo> e_shanghai_res;
    private List<ScenarioSubLessonInfo> j_shanghai_res;
    private List<ScenarioSubLessonInfo> e_shenzhen_res;
    private List<ScenarioSubLessonInfo> letusgo_4_res;
    private List<ScenarioSubLessonInfo> letusgo_5_res;

    /**
     * Opened in onResume; editor is reused by onSuccess to cache the tree and by the confirm
     * dialog to store the chosen book, so neither works before onResume has run.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    /**
     * Replaced on every request: the initial fetch passes {"0", "小英用户"}, and a book upload passes
     * {"7", lessonId}.
     */
    private LexicalPlanetPresenter lexicalPlanetPresenter;
    /**
     * Index of the last group header the user tapped, written by the group click listener and read
     * by the item click handler; it stays -1 until a header is tapped, and -1 matches no branch
     * there.
     */
    private int groupId = -1;

    public AllCourseFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_expend_list_view_test, container, false);
        ButterKnife.bind(this, view);
        mListData = new ArrayList<>();// init
        mLv = (ExpandableListView) view.findViewById(R.id.parent_expand_list_view);
        mLv.setGroupIndicator(null);//去掉默认的箭头
        mLv.setDividerHeight(0);
        // Records the tapped group and returns false, so the list still expands or collapses the
        // group as usual.
        mLv.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            LoggerHelper.i(TAG, "parent_parent_Position--" + groupPosition);
            groupId = groupPosition;
            return false;
        });
        // 只保留一个展开的分组
        mLv.setOnGroupExpandListener(groupPosition -> {
            // Collapses every other group whenever one expands, so at most one publisher is open;
            // for example, expanding group 2 of four collapses groups 0, 1 and 3.
            int count = mLv.getExpandableListAdapter().getGroupCount();
            for (int i = 0; i < count; i++) {
                if (groupPosition != i) {
                    mLv.collapseGroup(i);
                }
            }
        });

        // The adapter keeps mListData itself, so later rebuilds of that list only need
        // notifyDataSetChanged and not a new adapter.
        mAdapter = new ExpandListViewAdapter(mListData, getActivity(), iconMap);
        mAdapter.setOnItemClick(new ExpandListViewAdapter.MyItemClick() {
            @Override
            public void onItemClick(View v, int groupId, int parentPosition, int childPosition, long id) {
                LoggerHelper.i(TAG, "parent_parent_Position--  " + AllCourseFragment.this.groupId + " parentPosition---   " + parentPosition + "  childPosition--  " + childPosition);
                List<ScenarioSubLessonInfo> res = new ArrayList<>();
                // The adapter reports only the stage and child positions; the group comes from the
                // groupId field. For example, group 1, stage 1, child 3 passes j_shanghai_res and
                // 3, and the confirm dialog then takes j_shanghai_res.get(3).
                if (AllCourseFragment.this.groupId == 0) {
                    if (parentPosition == 0)
                        res = elementary_school_res;
                    if (parentPosition == 1)
                        res = junior_high_school_view_res;
                    doOnItemClick(res, childPosition);
                }
                //上海
                if (AllCourseFragment.this.groupId == 1) {
                    if (parentPosition == 0)
                        res = e_shanghai_res;
                    if (parentPosition == 1)
                        res = j_shanghai_res;
                    doOnItemClick(res, childPosition);
                }
                //深圳
                if (AllCourseFragment.this.groupId == 2) {
                    if (parentPosition == 0)
                        res = e_shenzhen_res;
                    doOnItemClick(res, childPosition);
                }
                //牛津let's go
                if (AllCourseFragment.this.groupId == 3) {
                    if (parentPosition == 0)
                        res = letusgo_4_res;
                    if (parentPosition == 1)
                        res = letusgo_5_res;
                    doOnItemClick(res, childPosition);
                }
                //译林
                if (AllCourseFragment.this.groupId == 4) {
                    if (parentPosition == 0) {
                        res = yilin_xiaoxue;
                    }
                    doOnItemClick(res, childPosition);
                }
                //外研版
                if (AllCourseFragment.this.groupId == 5) {
                    if (parentPosition == 0) {
                        res = waiyan_xiaoxue;
                    }
                    if (parentPosition == 1) {
                        res = waiyan_chuzhong;
                    }
                    doOnItemClick(res, childPosition);
                }
                //人教版
                if (AllCourseFragment.this.groupId == 6) {
                    if (parentPosition == 0) {
                        res = renjiao_xiaoxue;
                    }
                    if (parentPosition == 1) {
                        res = renjiao_chuzhong;
                    }
                    doOnItemClick(res, childPosition);
                }
                //牛津外语
                if (AllCourseFragment.this.groupId == 7) {
                    if (parentPosition == 0) {
                        res = niujinwaiyu_chuzhong;
                    }
                    doOnItemClick(res, childPosition);
                }
            }
        });
        mLv.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // New lists on every resume, so re-reading the cache or fetching again does not append the
        // same books a second time to lists left from an earlier resume.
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
        // An absent "book_list" yields the default empty string, which sends the fragment to the
        // network; any stored value is parsed locally instead.
        String result = sharedPreferences.getString("book_list", "");
        // The dialog has to exist before the presenter calls showLoading, so it is obtained before
        // transferData runs.
        loadingDialog = LoadingDialog.getInstance(getContext());
        // The host must be HomePageActivity; the presenter is given that activity's disposables
        // container.
        HomePageActivity homePageActivity = (HomePageActivity) getActivity();
        if (result == "") {
            lexicalPlanetPresenter = new LexicalPlanetPresenter(homePageActivity.getDisposables(), new String[]{"0", "小英用户"});
            lexicalPlanetPresenter.attachView(this);
            lexicalPlanetPresenter.transferData();
        } else {
            getDataFromSharedPreference(result);
        }
    }

    private void getDataFromSharedPreference(String result) {
        // Parses the cached tree and builds the same four groups as onSuccess, in the same order.
        // The national edition uses root sub-lessons 0 and 1, Shanghai uses 3 and 4, Shenzhen uses
        // 6, and Let's Go uses 2 and 5. Malformed JSON, or a root with fewer than seven
        // sub-lessons, throws; the exception is only logged, and notifyDataSetChanged is then
        // skipped.
        try {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setPrettyPrinting();
            Gson gson = gsonBuilder.create();
            ListScenarioLessonsResult listLessonsInfoResult = gson.fromJson(result, ListScenarioLessonsResult.class);
            LoggerHelper.i(TAG, "getDataFromSharedPreference----" + listLessonsInfoResult.toString());
            mListData.clear();
            // Each stage list takes the children of one root sub-lesson; genergeFirstModel then
            // sorts that same list in place, which the click handler depends on.
            elementary_school_res.addAll(listLessonsInfoResult.getRootLessonInfo().getSubLessons().get(0).getSubLessons());//小学
            junior_high_school_view_res.addAll(listLessonsInfoResult.getRootLessonInfo().getSubLessons().get(1).getSubLessons());//初中
            FirstModel fm = new FirstModel();
            List<SecondModel> sms = new ArrayList<>();
            sms.add(genergeFirstModel("小学", elementary_school_res));
            sms.add(genergeFirstModel("初中", junior_high_school_view_res));
            fm.setTitle(strArr[0]);
            fm.setListSecondModel(sms);
            mListData.add(fm);
            /**
             * Item2 上海
             */
            e_shanghai_res.addAll(listLessonsInfoResult.getRootLessonInfo().getSubLessons().get(3).getSubLessons());//小学
            j_shanghai_res.addAll(listLessonsInfoResult.getRootLessonInfo().getSubLessons().get(4).getSubLessons());//初中

            FirstModel fm_shanghai = new FirstModel();
            List<SecondModel> sms1 = new ArrayList<>();
            sms1.add(genergeFirstModel("小学", e_shanghai_res));
            sms1.add(genergeFirstModel("初中", j_shanghai_res));
            fm_shanghai.setTitle(strArr[1]);
            fm_shanghai.setListSecondModel(sms1);
            mListData.add(fm_shanghai);

            /**
             * item3 深圳
             */
            e_shenzhen_res.addAll(listLessonsInfoResult.getRootLessonInfo().getSubLessons().get(6).getSubLessons());//小学
            FirstModel fm_shezhen = new FirstModel();
            List<SecondModel> sms2 = new ArrayList<>();
            sms2.add(genergeFirstModel("小学", e_shenzhen_res));
            fm_shezhen.setTitle(strArr[2]);
            fm_shezhen.setListSecondModel(sms2);
            mListData.add(fm_shezhen);

            /**
             * 4. 牛津let's go
             */

            letusgo_4_res.addAll(listLessonsInfoResult.getRootLessonInfo().getSubLessons().get(2).getSubLessons());
            // Let's Go is the fourth group on screen, yet its editions come from root indexes 2
            // and 5, so the screen order is not the root order.
            letusgo_5_res.addAll(listLessonsInfoResult.getRootLessonInfo().getSubLessons().get(5).getSubLessons());

            FirstModel fm_letusgo = new FirstModel();
            List<SecondModel> sms3 = new ArrayList<>();
            sms3.add(genergeFirstModel("4Th Edition", letusgo_4_res));
            sms3.add(genergeFirstModel("5Th Edition", letusgo_5_res));
            fm_letusgo.setTitle(strArr[3]);
            fm_letusgo.setListSecondModel(sms3);
            mListData.add(fm_letusgo);

            // Notifies once, after all four groups are in mListData, so the list redraws with the
            // complete tree.
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            LoggerHelper.e(TAG, e.getMessage());
        }
    }

    @Override
    public void showLoading(String tag) {
        // loadingDialog is created in onResume, so this assumes the presenter calls back only
        // after that.
        loadingDialog.show();
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void hideLoading(String tag) {
        loadingDialog.hide();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {
        // Network errors only show a toast; the list keeps whatever it last held.
        Toast.makeText(getActivity(), "网络故障", Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onSuccess(Object response) {
        // A HashMap is the reply to a book upload (the "7" request). Its "uploadChooseBook" entry
        // is only logged, and the list is left unchanged.
        if (response instanceof HashMap) {//上传到服务器
            HashMap map = (HashMap) response;
            LoggerHelper.e(TAG, "uploadChooseBook");
            LoggerHelper.e(TAG, (String) map.get("uploadChooseBook"));
        } else {
            // The lesson tree from the initial fetch. It is turned back into JSON and committed
            // under "book_list", so later resumes read the cache instead of fetching again.
            if (response instanceof ListScenarioLessonsResult) {
                mListData.clear();
                ListScenarioLessonsResult listLessonsInfoResult = (ListScenarioLessonsResult) response;
                LoggerHelper.i(TAG, "AllCourseFragmentonSuccess----" + listLessonsInfoResult.getRootLessonInfo().getSubLessons());
                // SharedPreference存一份到本地
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.setPrettyPrinting();
                Gson gson = gsonBuilder.create();


                editor.putString("book_list", gson.toJson(response));
                editor.commit();

                // Same index mapping as getDataFromSharedPreference; unlike there, no try block
                // surrounds these reads.
                elementary_school_res.addAll(listLessonsInfoResult.getRootLessonInfo().getSubLessons().get(0).getSubLessons());//小学
                junior_high_school_view_res.addAll(listLessonsInfoResult.getRootLessonInfo().getSubLessons().get(1).getSubLessons());//初中
                FirstModel fm = new FirstModel();
                List<SecondModel> sms = new ArrayList<>();
                sms.add(genergeFirstModel("小学", elementary_school_res));
                sms.add(genergeFirstModel("初中", junior_high_school_view_res));
                fm.setTitle(strArr[0]);
                fm.setListSecondModel(sms);
                mListData.add(fm);

                /**
                 * Item2 上海
                 */
                e_shanghai_res.addAll(listLessonsInfoResult.getRootLessonInfo().getSubLessons().get(3).getSubLessons());//小学
                j_shanghai_res.addAll(listLessonsInfoResult.getRootLessonInfo().getSubLessons().get(4).getSubLessons());//初中

                FirstModel fm_shanghai = new FirstModel();
                List<SecondModel> sms1 = new ArrayList<>();
                sms1.add(genergeFirstModel("小学", e_shanghai_res));
                sms1.add(genergeFirstModel("初中", j_shanghai_res));
                fm_shanghai.setTitle(strArr[1]);
                fm_shanghai.setListSecondModel(sms1);
                mListData.add(fm_shanghai);

                /**
                 * item3 深圳
                 */
                e_shenzhen_res.addAll(listLessonsInfoResult.getRootLessonInfo().getSubLessons().get(6).getSubLessons());//小学
                FirstModel fm_shezhen = new FirstModel();
                List<SecondModel> sms2 = new ArrayList<>();
                sms2.add(genergeFirstModel("小学", e_shenzhen_res));
                fm_shezhen.setTitle(strArr[2]);
                fm_shezhen.setListSecondModel(sms2);
                mListData.add(fm_shezhen);

                /**
                 * 4. 牛津let's go
                 */

                letusgo_4_res.addAll(listLessonsInfoResult.getRootLessonInfo().getSubLessons().get(2).getSubLessons());
                letusgo_5_res.addAll(listLessonsInfoResult.getRootLessonInfo().getSubLessons().get(5).getSubLessons());

                FirstModel fm_letusgo = new FirstModel();
                List<SecondModel> sms3 = new ArrayList<>();
                sms3.add(genergeFirstModel("4Th Edition", letusgo_4_res));
                sms3.add(genergeFirstModel("5Th Edition", letusgo_5_res));
                fm_letusgo.setTitle(strArr[3]);
                fm_letusgo.setListSecondModel(sms3);
                mListData.add(fm_letusgo);

                // One refresh, after the four groups have been added.
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailed(String message) {

        // Hides the dialog first so that it does not stay over the toast or the next screen.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.hide();
        // Any message containing "401" counts as an expired token; every other failure only shows
        // a toast.
        if (message.contains("401")) {
            Toast.makeText(getActivity(), "token异常，请重新登录", Toast.LENGTH_SHORT).show();
            // WeChat logins request a new OAuth code. Other logins finish every activity, clear
            // the three login flags in "user_info_login_module" and open WelcomePageActivity.
            if (LoginManager.getCurrentGrantType() == LoginManager.GrantType.WE_CHAT) {
                WxApiUtils.sendOauthCodeRequest(getActivity());
            } else {
                ActivitySetUtil.getInstance().finishAllActivity();
                SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.getInstance();
                SharedPreferences sharedPreferences = sharedPreferencesUtils.initPreferences("user_info_login_module");
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("isLogin", false);
                editor.putBoolean("student", false);
                editor.putBoolean("teacher", false);
                editor.commit();
                Intent intent = new Intent(getActivity(), WelcomePageActivity.class);
                intent.putExtra("viewPagerNum", 3);
                startActivity(intent);
            }
        } else {
            Toast.makeText(getActivity(), "网络连接异常或出现401以外错误", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 设置第三级目录
     */
    private SecondModel genergeFirstModel(String name, List<ScenarioSubLessonInfo> res) {
        // Builds one stage row: each lesson becomes a ThirdModel whose title is the native name,
        // with the id, image URL and name kept as the sort key. The row is returned as a
        // SecondModel titled with name.
        SecondModel secondModel = new SecondModel();
        List<ThirdModel> ts = new ArrayList<>();
        for (int i = 0; i < res.size(); i++) {
            ScenarioLessonAbstract t = res.get(i).getScenarioLessonInfo();
            ThirdModel thirdModel = new ThirdModel();
            thirdModel.setTitle(t.getNativeName());
            thirdModel.setBookId(t.getId());
            thirdModel.setUrl(t.getImageUrl());
            thirdModel.setSortName(t.getName());
            ts.add(thirdModel);
        }

        // 升序排列
        res.sort(new Comparator<ScenarioSubLessonInfo>() {
            @Override
            public int compare(ScenarioSubLessonInfo o1, ScenarioSubLessonInfo o2) {
                return o1.getScenarioLessonInfo().getName().compareTo(o2.getScenarioLessonInfo().getName());
            }
        });

        // res and ts are both sorted ascending by lesson name, so display row i and res.get(i) are
        // the same lesson; the click handler relies on this when it indexes res by child position.
        // String.compareTo is case-sensitive and character by character, so for example "Book10"
        // sorts before "Book2".
        ts.sort(new Comparator<ThirdModel>() {
            @Override
            public int compare(ThirdModel o1, ThirdModel o2) {
                return o1.getSortName().compareTo(o2.getSortName());
            }
        });

        // 4Th Edition 把排序后的最后一项移到最前
        if (name.equals("4Th Edition")) {
            // For the "4Th Edition" stage, the last item moves to the front in both lists so that
            // they stay aligned; for example, names sorted as A, B, C become C, A, B.
            ts.add(0, ts.get(ts.size() - 1));
            ts.remove(ts.size() - 1);

            res.add(0, res.get(res.size() - 1));
            res.remove(res.size() - 1);
        }

        secondModel.setTitle(name);
        secondModel.setListThirdModel(ts);

        return secondModel;
    }

    public void initIconFont() {
    }

    /**
     * 进行item的点击事件
     *
     * @param res
     * @param position
     */
    private void doOnItemClick(List<ScenarioSubLessonInfo> res, int position) {
        // Asks for confirmation, warning that earlier progress will be lost. Tapping outside does
        // not close the dialog, but the back key does, and cancelling changes nothing.
        new CircleDialog.Builder()
                .setTitle("提示")
                .setText("之前的学习进度都会丢失")
                .setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        LoggerHelper.e(TAG, "该版本书籍共" + res.size() + "种书籍");
                        // position is the displayed child row; it can index res because res was
                        // sorted and rotated the same way as the rows.
                        ScenarioSubLessonInfo mLessonChoose = res.get(position);// 这个是用户点击的对象
                        LoggerHelper.e(TAG, mLessonChoose.getSubLessons().toString());

                        // The id uploaded is that of the chosen book's first sub-lesson, not the
                        // id of the book entry itself.
                        String id = mLessonChoose.getSubLessons().get(0).getScenarioLessonInfo().getId();
                        mLessonChoose.getSubLessons().get(0).getScenarioLessonInfo().getName();

                        LoggerHelper.e(TAG, "选书的LID" + id);
                        Gson gson = new Gson();
                        String result = gson.toJson(mLessonChoose);
                        // Sets the application-wide flag that the course was chosen by hand, then
                        // commits the whole chosen lesson as JSON under "ScenarioSubLessonInfo".
                        BaseFrameworkApplication.isHandChooseCourse = true;
                        editor.putString("ScenarioSubLessonInfo", result);
                        editor.commit();

                        HomePageActivity homePageActivity = (HomePageActivity) getActivity();

                        //上传选书信息
                        lexicalPlanetPresenter = new LexicalPlanetPresenter(homePageActivity.getDisposables(), new String[]{"7", id});
                        // The upload reply reaches onSuccess as a HashMap; the home page switches
                        // right away without waiting for it.
                        lexicalPlanetPresenter.attachView(AllCourseFragment.this);
                        lexicalPlanetPresenter.transferData();

                        //更新首页
                        homePageActivity.goToMyCourse();
                    }
                })
                .setNegative("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .create()
                .show(getActivity().getSupportFragmentManager());
    }

    @Override
    public void onClick(View v) {
    }
}
