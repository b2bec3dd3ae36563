/*
 * Shows a two-level textbook list. On creation it requests lesson data from BookListModel, groups
 * the lessons by parent book type into parent BooksInfoData entries with sorted child entries, and
 * hands the list to NewChooseBookParentAdapter. Tapping a parent row serializes that entry with
 * Gson and routes to the class-choice screen, along with the role flags and class id that ARouter
 * injected. The IBaseView callbacks store VIP user data in shared preferences or book-VIP data in
 * the BookVipInfo instance, then refresh the adapter. A 401 failure either re-requests WeChat
 * authorization or clears the login flags and returns to the welcome page.
 */
package com.weldarix.qianfengapp.activity;

import DradaTix.Service.Client.BooksInfoData;
import DradaTix.Service.Client.LightWeightListScenarioInfo;
import DradaTix.Service.Client.ScenarioSubLessonsData;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.common.StaticARouterPath;
import com.google.gson.Gson;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.adapter.NewChooseBookParentAdapter;
import com.weldarix.qianfengapp.entity.personalcentermodule.BookVipInfo;
import com.weldarix.qianfengapp.entity.personalcentermodule.VipUserIdInfo;
import com.weldarix.qianfengapp.model.BookListModel;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.example.base.utils.DividerItemDecorationUtils;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewAllBooksActivity extends BaseActivity implements IBaseView, View.OnClickListener {

    private static final String TAG = "NewAllBooksActivity";

    private RecyclerView recyclerView;
    /**
     * Shared by reference with the adapter. initBookData appends to this same list object instead
     * of replacing it, so the adapter sees new entries after notifyDataSetChanged.
     */
    private List<BooksInfoData> booksInfoDataList = new ArrayList<>();
    private NewChooseBookParentAdapter newChooseBookParentAdapter;

    /* 以下字段由 NewAllBooksActivity$$ARouter$$Autowired 注入 */
    boolean isTeacherRole;
    /**
     * These values are only read in the item click handler, which passes them unchanged to the
     * class-choice route.
     */
    boolean isTeacherStudySource;
    String classId;
    /**
     * Created lazily by initBookData and set back to null in onDestroy. showLoading, hideLoading
     * and onFailed call it without a null check, so they rely on initBookData having run first.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* 找控件 */
        recyclerView = findViewById(R.id.parent_parent_recycler_list_view);
        /* 设置 item 的分割线 */
        recyclerView.addItemDecoration(DividerItemDecorationUtils.getNormalDividerItemDecoration(NewAllBooksActivity.this, R.drawable.custom_recycler_divider_gray_one_height));
        /* 适配器 */
        newChooseBookParentAdapter = new NewChooseBookParentAdapter(NewAllBooksActivity.this, booksInfoDataList);
        /* 设置 item 的点击事件 */
        newChooseBookParentAdapter.setOnItemClickListener(new NewChooseBookParentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter position is used directly as an index into the shared list, which by
                // this point holds the parents sorted by their sort value.
                BooksInfoData booksInfoData = booksInfoDataList.get(position);
                Gson gson = new Gson();
                // The whole parent entry is passed as a JSON string under booksInfoData, while the
                // bundle carries only its name.
                String bookData = gson.toJson(booksInfoData);
                Bundle bundle = new Bundle();
                bundle.putString("parent_parent_name", booksInfoData.getName());
                ARouter.getInstance().build(StaticARouterPath.CHOOSE_CLASS_ACTIVITY)
                        .withBundle("book_data", bundle)
                        .withBoolean("isTeacherRole", isTeacherRole)
                        .withBoolean("isTeacherStudySource", isTeacherStudySource)
                        .withString("classId", classId)
                        .withString("booksInfoData", bookData)
                        .navigation();
            }
        });
        /* 添加 LayoutManager */
        recyclerView.setLayoutManager(new LinearLayoutManager(NewAllBooksActivity.this));
        /* 添加适配器 */
        recyclerView.setAdapter(newChooseBookParentAdapter);
        /* 初始化书籍列表数据 */
        initBookData();

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_new_all_books;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // ARouter is initialized with the application before inject, which fills isTeacherRole,
        // isTeacherStudySource and classId from the intent through the matching injector class.
        ARouter.init(getApplication());
        ARouter.getInstance().inject(this);
        /* 自定义 ActionBar 样式 */
        ActivityUtil.setCustomActionBarLeftAndRight(NewAllBooksActivity.this, "学习内容", false, null);
    }

    @Override
    public void initOnClickListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void showLoading(String tag) {
        // Requires loadingDialog to be non-null, which holds only after initBookData has run and
        // before onDestroy.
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

    /**
     * Handles only a HashMap response keyed by request name. Only the getVipUserInfo and
     * getBookVip keys are acted on, and if both are present only getVipUserInfo is processed.
     * Other objects and keys are ignored.
     */
    @Override
    public void onSuccess(Object object) {
        /* 获取用户信息时 */
        if (object instanceof HashMap) {
            HashMap jsonData = (HashMap) object;
            if (jsonData.containsKey("getVipUserInfo")) {
                String objStr = (String) jsonData.get("getVipUserInfo");
                try {
                    // The string is parsed into a JSONObject and turned back into a string before
                    // Gson reads it, so malformed JSON fails here with a JSONException. That
                    // exception is only printed, and the adapter is then not refreshed.
                    JSONObject jsonObject = new JSONObject(objStr);
                    Gson gson = new Gson();
                    VipUserIdInfo vipUserIdInfo = gson.fromJson(jsonObject.toString(), VipUserIdInfo.class);
                    // days arrives as a string and is stored as an int under VIP_DAYS, while
                    // IS_NEW_USER is kept as the raw string.
                    int days = Integer.parseInt(vipUserIdInfo.getDays());
                    // commit writes synchronously, so both values are stored before
                    // notifyDataSetChanged redraws the rows.
                    sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
                    editor = sharedPreferences.edit();
                    editor.putString("IS_NEW_USER", vipUserIdInfo.getIsNewUser());
                    editor.putInt("VIP_DAYS", days);
                    editor.commit();
                    /* 刷新 adapter */
                    newChooseBookParentAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (jsonData.containsKey("getBookVip")) {
                String objStr = (String) jsonData.get("getBookVip");
                try {
                    JSONObject jsonObject = new JSONObject(objStr);
                    Gson gson = new Gson();
                    BookVipInfo bookVipInfo = gson.fromJson(jsonObject.toString(), BookVipInfo.class);
                    // Only the userBookVips list is copied into the shared BookVipInfo instance;
                    // the freshly parsed object itself is discarded.
                    BookVipInfo.getInstance().setUserBookVips(bookVipInfo.getUserBookVips());
                    /* 刷新 adapter */
                    newChooseBookParentAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailed(String errorMsg) {
        hideLoading(TAG);
        if (loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
        // Any message containing 401 is treated as a token problem. The toast and re-login run
        // only while the token message is not yet in the application-wide errorMesage collection,
        // so repeated 401s do not repeat them.
        if (errorMsg.contains("401")) {
            if (!BaseFrameworkApplication.errorMesage.contains("token异常，请重新登录")) {
                BaseFrameworkApplication.errorMesage.add("token异常，请重新登录");
                Toast.makeText(NewAllBooksActivity.this, "token异常，请重新登录", Toast.LENGTH_SHORT).show();
                // WeChat logins re-request an OAuth code. Other grant types finish all activities,
                // clear the isLogin, student and teacher flags, and open the welcome page.
                if (LoginManager.getCurrentGrantType() == LoginManager.GrantType.WE_CHAT) {
                    WxApiUtils.sendOauthCodeRequest(NewAllBooksActivity.this);
                } else {
                    /* 结束所有已打开的 activity */
                    ActivitySetUtil.getInstance().finishAllActivity();
                    SharedPreferences.Editor shEditor = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module").edit();
                    shEditor.putBoolean("isLogin", false);
                    shEditor.putBoolean("student", false);
                    shEditor.putBoolean("teacher", false);
                    shEditor.commit();
                    /* 跳转到登录界面 */
                    Intent intent = new Intent(NewAllBooksActivity.this, WelcomePageActivity.class);
                    intent.putExtra("viewPagerNum", 3);
                    startActivity(intent);
                }
            }
        } else if (!BaseFrameworkApplication.errorMesage.contains("获取书籍列表失败！")) {
            BaseFrameworkApplication.errorMesage.add("获取书籍列表失败！");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed and cleared so the dialog no longer refers to this activity after it is
        // destroyed.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

    }

    private void initBookData() {
        // The dialog is built only on the first call for this activity instance; later calls reuse
        // it and just show it again.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.getInstance(NewAllBooksActivity.this, "正在加载书籍列表...");
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        loadingDialog.show();
        // Results arrive through this Callback, not through the activity's own IBaseView
        // onSuccess.
        BookListModel.getInstance().getBookListData("WeldaRix", new Callback() {
            @Override
            public void onSuccess(Object response) {
                LightWeightListScenarioInfo lightWeightListScenarioInfo = (LightWeightListScenarioInfo) response;
                if (loadingDialog != null) {
                    loadingDialog.hide();
                }
                // A null response, or a null or empty sub-lesson list, leaves the list unchanged
                // with the dialog already hidden.
                if (lightWeightListScenarioInfo == null) {
                    return;
                }
                List<ScenarioSubLessonsData> subLessonsDataList = lightWeightListScenarioInfo.getSubLessons();
                if (subLessonsDataList != null && !subLessonsDataList.isEmpty()) {
                    /* 获取所有的教材名 */
                    List<String> bookNameList = new ArrayList<>();
                    // Collects the distinct non-empty parent book types in first-seen order; for
                    // example, the types A, B, A, empty, C yield [A, B, C].
                    for (ScenarioSubLessonsData subLessonsData : subLessonsDataList) {
                        if (!TextUtils.isEmpty(subLessonsData.getParentBookType())) {
                            if (!bookNameList.isEmpty()) {
                                if (!bookNameList.contains(subLessonsData.getParentBookType())) {
                                    bookNameList.add(subLessonsData.getParentBookType());
                                }
                            } else {
                                bookNameList.add(subLessonsData.getParentBookType());
                            }
                        }
                    }
                    /* 获取父标题和子标题 */
                    for (int i = 0; i < bookNameList.size(); i++) {
                        BooksInfoData data = new BooksInfoData();
                        data.setName(bookNameList.get(i));
                        List<BooksInfoData> books = new ArrayList<>();
                        for (ScenarioSubLessonsData lightWeightListSubLessonData : subLessonsDataList) {
                            if (bookNameList.get(i).equals(lightWeightListSubLessonData.getParentBookType())) {
                                /* copy数据 */
                                data.setSort(lightWeightListSubLessonData.getParentBookSort());
                                BooksInfoData bookData = new BooksInfoData();
                                bookData.setId(lightWeightListSubLessonData.getId());
                                bookData.setName(lightWeightListSubLessonData.getName());
                                // Children copy parentBookSort rather than a per-lesson order.
                                // Collections.sort is stable, so children with equal values keep
                                // the order of the lesson list.
                                bookData.setSort(lightWeightListSubLessonData.getParentBookSort());
                                books.add(bookData);
                            }
                        }
                        /* 对子标签排序 */
                        Collections.sort(books, new Comparator<BooksInfoData>() {
                            @Override
                            public int compare(BooksInfoData o1, BooksInfoData o2) {
                                // Sort strings are parsed as integers, and subtraction orders them
                                // ascending; for example, sorts "3" and "1" give 3 - 1 = 2, which
                                // places "1" first.
                                return Integer.parseInt(o1.getSort()) - Integer.parseInt(o2.getSort());
                            }
                        });
                        data.setChildInfoData(books);
                        /* 将父标题加入列表 */
                        booksInfoDataList.add(data);
                    }

                    // Parents are ordered by the parentBookSort value they copied from their
                    // lessons, using the same integer comparison as the children.
                    Collections.sort(booksInfoDataList, new Comparator<BooksInfoData>() {
                        @Override
                        public int compare(BooksInfoData o1, BooksInfoData o2) {
                            return Integer.parseInt(o1.getSort()) - Integer.parseInt(o2.getSort());
                        }
                    });
                    if (loadingDialog != null) {
                        loadingDialog.hide();
                    }
                    newChooseBookParentAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Throwable t, String errorMsg) {
                // A failure only hides the dialog; the list stays as it was and no message is
                // shown.
                if (loadingDialog != null) {
                    loadingDialog.hide();
                }
            }
        });
    }
}
