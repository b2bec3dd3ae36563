/*
 * Shows the books under one sub-lesson as a three-column grid, lets the user pick one and, after a
 * confirmation dialog, switches the current study content to it. onCreate injects the intent
 * extras through ARouter, then loads the list if a sub-lesson id arrived; the load callback sorts
 * the result, builds the adapter and wires item clicks to position_book_selected, which enables
 * the choose button. On confirmation a teacher's pick is saved to shared preferences and either
 * applied locally or sent to the server for the class, while a student's pick is always sent to
 * the server. After a switch, screens are popped from the ActivitySetUtil stack and the screen
 * left on top is notified.
 */
package com.weldarix.qianfengapp.activity.choosebookmodule;

import DradaTix.Service.Client.LightWeightListScenarioInfo;
import DradaTix.Service.Client.ScenarioSubLessonsData;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.utils.ReflectIdAndView;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.mylhyl.circledialog.CircleDialog;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.HomePageActivity;
import com.weldarix.qianfengapp.activity.NewAllBooksActivity;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.adapter.ChooseBookActivityAdapter;
import com.weldarix.qianfengapp.model.BookListModel;
import com.weldarix.qianfengapp.model.PersonalModel;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.utils.ChooseBookEvent;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.weldarix.qianfengteacher.entity.BaseResult;
import com.weldarix.qianfengteacher.utils.SelectBookResultEvent;
import com.weldarix.qianfengteacher.utils.StudySourceChangeBookResultEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseBookActivity extends BaseActivity implements IBaseView {

    private static final String TAG = "ChooseBookActivity";
    String parent_parent_name;
    int position = 0;

    boolean isTeacherRole = false;
    boolean isTeacherStudySource=false;
    String classId;
    /**
     * 小课id
     */
    String subLessonId;
    String parent_name;
    @BindView(R.id.text_book_title_choose)
    TextView text_book_title_choose;
    private LoadingDialog loadingDialog;
    private ChooseBookActivityAdapter chooseBookActivityAdapter;
    @BindView(R.id.parent_recycler_list_view)
    RecyclerView parent_recycler_list_view;
    /**
     * -1 means nothing is selected yet. Item clicks set it, and the confirm handler reads
     * subLessons at this index.
     */
    private int position_book_selected = -1;
    /**
     * Replaced by the server's list when a load succeeds; the item indices in the grid are indices
     * into this list.
     */
    private List<ScenarioSubLessonsData> subLessons = new ArrayList<>();
    private SharedPreferences.Editor editor;
    /**
     * Preferences file "choose_class_file"; a teacher's chosen book id is written here under
     * "ChooseBookId".
     */
    private SharedPreferences sharedPreferences;
    @BindView(R.id.choose_book_button)
    Button choose_book_button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the next two lines, because parent_name and parent_parent_name are
        // filled from the intent extras by this call.
        ARouter.getInstance().inject(this);
        ActivityUtil.setCustomActionBarLeftAndRight(this, parent_name, false, null);
        text_book_title_choose.setText(parent_parent_name + " > " + parent_name);
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("choose_class_file");
        editor = sharedPreferences.edit();
        // Without a sub-lesson id, no request is made: the grid stays empty and the choose button
        // stays unclickable.
        if (!TextUtils.isEmpty(subLessonId)) {
            loadBooksData();
        }

    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_choose_book;
    }

    @Override
    public void initViews() {
        ReflectIdAndView.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Dismissing first keeps the dialog's window from outliving the activity when it is
        // destroyed mid-load.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void initIconFont() {
    }

    private void loadBooksData() {
        // The dialog is created once and reused if the list is loaded again.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.getInstance(this, "正在加载书籍列表...");
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        loadingDialog.show();

        BookListModel.getInstance().getBookListData(subLessonId, new Callback() {
            @Override
            public void onSuccess(Object o) {
                LightWeightListScenarioInfo info = (LightWeightListScenarioInfo) o;
                if (loadingDialog != null) {
                    loadingDialog.hide();
                }
                // A null result or an empty list returns with the dialog hidden and no adapter
                // set, so nothing can be selected.
                if (info == null) {
                    return;
                }
                subLessons = info.getSubLessons();
                if (subLessons == null || subLessons.isEmpty()) {
                    return;
                }
                //按rootBookSort大小进行排序
                Collections.sort(subLessons, new Comparator<ScenarioSubLessonsData>() {
                    @Override
                    public int compare(ScenarioSubLessonsData o1, ScenarioSubLessonsData o2) {
                        // Orders numerically rather than by text: sort values "10" and "2" place
                        // "2" first. A rootBookSort that is null or not an integer makes parseInt
                        // throw out of the sort.
                        return Integer.parseInt(o1.getRootBookSort()) - Integer.parseInt(o2.getRootBookSort());
                    }
                });
                if (loadingDialog != null) {
                    loadingDialog.hide();
                }

                chooseBookActivityAdapter = new ChooseBookActivityAdapter(ChooseBookActivity.this, subLessons);
                chooseBookActivityAdapter.setOnItemClickListener(new ChooseBookActivityAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Rebinds the previously selected cell and then the new one so both
                        // redraw. The range check skips the first click, when the old index is
                        // still -1.
                        if (position_book_selected >= 0 && position_book_selected < chooseBookActivityAdapter.getItemCount()) {
                            chooseBookActivityAdapter.notifyItemChanged(position_book_selected);
                        }
                        position_book_selected = position;
                        if (position_book_selected >= 0 && position_book_selected < chooseBookActivityAdapter.getItemCount()) {
                            chooseBookActivityAdapter.notifyItemChanged(position_book_selected);
                        }
                        // A selection now exists, so confirming can safely index subLessons.
                        choose_book_button.setClickable(true);
                    }
                });

                parent_recycler_list_view.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(ChooseBookActivity.this, R.anim.fall_down_layout));
                parent_recycler_list_view.setNestedScrollingEnabled(false);
                // Three books per row; nested scrolling is turned off on the line above so the
                // list scrolls along with its container.
                parent_recycler_list_view.setLayoutManager(new GridLayoutManager(ChooseBookActivity.this, 3));
                parent_recycler_list_view.setAdapter(chooseBookActivityAdapter);
                // Played after the adapter is set, so the fall-down animation runs on the first
                // layout of the new items.
                parent_recycler_list_view.scheduleLayoutAnimation();
            }

            @Override
            public void onFailure(Throwable e, String errorCode) {
                if (loadingDialog != null) {
                    loadingDialog.hide();

                }
            }
        });
    }

    /**
     * Asks for confirmation before switching; cancelling does nothing and keeps the current
     * selection.
     */
    private void doOnItemClick() {
        new CircleDialog.Builder()
                .setTitle("提示")
                .setText("确定切换到当前学习内容吗？")
                .setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ScenarioSubLessonsData scenarioSubLessonsData = subLessons.get(position_book_selected);
                        final String id = scenarioSubLessonsData.getId();
                        // Set on every confirmed switch, before branching by role.
                        BaseFrameworkApplication.isHandChooseCourse = true;
                        if (isTeacherRole) {//如果为老师
                            editor.putString("ChooseBookId", id);
                            // commit writes synchronously, so the saved id is on disk before any
                            // screen is finished below.
                            editor.commit();
                            // Empty or "-1" class id means no class to report to, so the switch is
                            // applied locally. With fewer than two tracked activities nothing
                            // further happens.
                            if (TextUtils.isEmpty(classId) || "-1".equals(classId)) {
                                if (ActivitySetUtil.getInstance().getStackSize() >= 2) {
                                    // Two pops: this screen and the one that opened it. Only if
                                    // the screen now on top is the all-books list does it receive
                                    // the event and get closed too.
                                    ActivitySetUtil.getInstance().finishCurrentActivity();
                                    ActivitySetUtil.getInstance().finishCurrentActivity();
                                    Activity currentActivity = ActivitySetUtil.getInstance().getCurrentActivity();
                                    if (currentActivity != null && currentActivity instanceof NewAllBooksActivity) {

                                        // The study-source flag from the intent decides which of
                                        // the two result events the all-books screen receives.
                                        if (isTeacherStudySource) {
                                            EventBus.getDefault().post(new StudySourceChangeBookResultEvent(id, scenarioSubLessonsData.getNativeName(), scenarioSubLessonsData.getBackgroundImage(), parent_parent_name));
                                        } else {
                                            EventBus.getDefault().post(new SelectBookResultEvent(id, scenarioSubLessonsData.getNativeName(), scenarioSubLessonsData.getBackgroundImage(), parent_parent_name));
                                        }
                                        ActivitySetUtil.getInstance().finishCurrentActivity();
                                    }
                                }

                            } else {
                                // With a real class id, the choice goes to the server first;
                                // screens close only after it succeeds.
                                uploadTeacherChooseLid(id, scenarioSubLessonsData.getNativeName(), scenarioSubLessonsData.getBackgroundImage());
                            }

                        } else {
                            // Students never take the local path; their switch always goes through
                            // the server.
                            uploadChooseLid(id);
                        }
                    }
                })
                .setNegative("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .create()
                .show(getSupportFragmentManager());
    }

    private void uploadTeacherChooseLid(String lid, String bookName, String backgroundImage) {
        // Sends the class id, the chosen book id and a fixed "weldarix" value.
        PersonalModel.getInstance().teacherSelectCourseData(classId, lid, "weldarix", new Callback() {
            @Override
            public void onSuccess(Object o) {

                BaseResult baseResult = (BaseResult) o;
                // Only an errcode of 0 closes screens. Any other code leaves this screen open with
                // no message; a failure leaves it open with a short message.
                if (baseResult.getErrcode() == 0) {
                    // Same closing sequence as the local teacher path, except that it always posts
                    // SelectBookResultEvent, whatever the study-source flag.
                    if (ActivitySetUtil.getInstance().getStackSize() >= 2) {
                        ActivitySetUtil.getInstance().finishCurrentActivity();  //销毁自己
                        ActivitySetUtil.getInstance().finishCurrentActivity();  //销毁添加选择的页面
                        Activity currentActivity = ActivitySetUtil.getInstance().getCurrentActivity();  //获取当前页面
                        if (currentActivity != null) {
                            if (currentActivity != null && currentActivity instanceof NewAllBooksActivity) {
                                EventBus.getDefault().post(new SelectBookResultEvent(lid, bookName, backgroundImage, parent_parent_name));
                                ActivitySetUtil.getInstance().finishCurrentActivity();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String errorCode) {
                Toast.makeText(ChooseBookActivity.this, "切换失败，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void uploadChooseLid(final String lid) {
        // A non-zero errcode leaves this screen open without a message; a request failure shows a
        // short message.
        PersonalModel.getInstance().studentSelectCourseData(lid, new Callback() {
            @Override
            public void onSuccess(Object o) {

                com.weldarix.qianfengapp.entity.base.BaseResult baseResult = (com.weldarix.qianfengapp.entity.base.BaseResult) o;
                if (baseResult.getErrcode() == 0) {
                    LoggerHelper.i(TAG, "切换的结果" + baseResult.toString());

                    if (ActivitySetUtil.getInstance().getStackSize() >= 2) {
                        ActivitySetUtil.getInstance().finishCurrentActivity();  //销毁自己
                        ActivitySetUtil.getInstance().finishCurrentActivity();  //销毁添加选择的页面
                        Activity currentActivity = ActivitySetUtil.getInstance().getCurrentActivity();  //获取当前页面
                        if (currentActivity != null) {
                            // Returning to the home page switches it to its course view. Returning
                            // to the all-books list closes that list as well and then announces
                            // the chosen id.
                            if (currentActivity instanceof HomePageActivity) {
                                ((HomePageActivity) currentActivity).goToMyCourse();
                            } else if (currentActivity instanceof NewAllBooksActivity) {
                                // The all-books screen is finished before the event is posted, so
                                // the screen that receives it is the one below.
                                ActivitySetUtil.getInstance().finishCurrentActivity();
                                EventBus.getDefault().post(new ChooseBookEvent(lid));
                            }

                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String errorCode) {
                Toast.makeText(ChooseBookActivity.this, "切换失败，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initOnClickListener() {

        choose_book_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnItemClick();
            }
        });
        // Has to come after setOnClickListener, which makes the view clickable again; the button
        // stays disabled until a book is tapped.
        choose_book_button.setClickable(false);
    }

    @Override
    public void onSuccess(Object o) {
    }

    @Override
    public void onFailed(String errorCode) {

    }

    @Override
    public void onNetWorkError() {
    }

    @Override
    public void showToast(String msg) {
    }

    @Override
    public void showLoading(String msg) {
        // Uses the base class's loading dialog, not the loadingDialog field, which only the
        // book-list request shows and hides.
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String msg) {
        if (getLoadingDialog() != null) {
            getLoadingDialog().dismiss();
        }
    }

    @Override
    public void onComplete() {

    }
}
