/*
 * Shows the books of one level in a three-column grid, lets the user pick one, and after a
 * confirmation dialog saves that choice and returns it to the caller. initData takes the book list
 * from the launching intent's "bundle" extra, wires the adapter and its item-click callback, and
 * sets up the grid. The item-click callback records the selected position and enables the confirm
 * button, which initOnClickListener starts out disabled. doOnItemClick then does the final work.
 * It persists the chosen book as JSON in shared preferences, starts a LexicalPlanetPresenter
 * transfer, and finishes with CHOOSE_COURSE_RESULT_CODE.
 */
package com.weldarix.qianfengteacher.activity.choosebookmodule;

import DradaTix.Service.Client.ScenarioSubLessonInfo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.mylhyl.circledialog.CircleDialog;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.adapter.ChooseBookActivityAdapter;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.weldarix.qianfengteacher.presenter.lexicalplanetmodule.LexicalPlanetPresenter;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.utils.other_related.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseBookActivity extends BaseActivity implements IBaseView {
    /**
     * Result code passed to setResult when a book is confirmed, so the calling screen can tell
     * this result apart in onActivityResult.
     */
    public static final int CHOOSE_COURSE_RESULT_CODE = 101;
    private static final String TAG = "ChooseBookActivity";

    RecyclerView parent_recycler_list_view;
    TextView text_book_title_choose;
    Button choose_book_button;
    private ChooseBookActivityAdapter chooseBookActivityAdapter;
    private LexicalPlanetPresenter lexicalPlanetPresenter;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Breadcrumb names read from the launching bundle and shown as "grandparent > parent" in the
     * title text.
     */
    private String parent_parent_name = "";
    private String parent_name = "";
    /**
     * Holds the sub-lessons of the first entry of the passed list after initData runs, and the
     * adapter is given this same list.
     */
    ArrayList<ScenarioSubLessonInfo> current_level_bookData = new ArrayList<>();
    /**
     * Index of the highlighted book, or -1 while nothing is chosen; the confirm button passes it
     * to doOnItemClick.
     */
    private int position_book_selected = -1;//当前选中的书籍位置

    @Override
    public int getContentViewId() {
        return R.layout.activity_choose_book;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        text_book_title_choose = (TextView) findViewById(R.id.text_book_title_choose);
        parent_recycler_list_view = (RecyclerView) findViewById(R.id.parent_recycler_list_view);
        choose_book_button = (Button) findViewById(R.id.choose_book_button);
    }

    @Override
    public void initData() {
        // initData reads text_book_title_choose, so initViews must already have run.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        parent_parent_name = bundle.getString("parent_parent_name");
        parent_name = bundle.getString("parent_name");
        //取第一项的子课程作为当前级别的书籍列表
        current_level_bookData = bundle.getParcelableArrayList("thirdLevelBookData");
        // The passed list holds the parent level, and its first entry's sub-lessons replace it as
        // the books to show.
        current_level_bookData = (ArrayList) current_level_bookData.get(0).getSubLessons();
        LoggerHelper.i(TAG, current_level_bookData.toString());
        ActivityUtil.setCustomActionBarLeftAndRight(this, parent_name, false, null);
        text_book_title_choose.setText(parent_parent_name + " > " + parent_name);
        // The editor is kept in a field so the confirm handler in doOnItemClick can write the
        // chosen course.
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("choose_class_file");
        editor = sharedPreferences.edit();
        LoggerHelper.e(TAG, "****////" + current_level_bookData.size());
        // Reads index 0, so this line runs only when there is at least one book.
        if (!current_level_bookData.isEmpty()) {
            LoggerHelper.e(TAG, "****////" + current_level_bookData.get(0).getSubLessons());
        }
        for (int i = 0; i < current_level_bookData.size(); i++) {
            LoggerHelper.e(TAG, "****////" + current_level_bookData.get(i).getScenarioLessonInfo().toString());
        }
        chooseBookActivityAdapter = new ChooseBookActivityAdapter(this, current_level_bookData);
        // Hides the VIP badge state for this screen before the grid is attached.
        chooseBookActivityAdapter.setGoneVip();
        chooseBookActivityAdapter.setOnItemClickListener(new ChooseBookActivityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                //刷新之前选中的条目
                if (position_book_selected >= 0 && position_book_selected < chooseBookActivityAdapter.getItemCount()) {
                    chooseBookActivityAdapter.notifyItemChanged(position_book_selected);
                }
                position_book_selected = position;
                //刷新当前选中的条目
                if (position_book_selected >= 0 && position_book_selected < chooseBookActivityAdapter.getItemCount()) {
                    chooseBookActivityAdapter.notifyItemChanged(position_book_selected);
                }
                // Enables the confirm button, which initOnClickListener had set to not clickable.
                choose_book_button.setClickable(true);
            }
        });
        parent_recycler_list_view.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, R.anim.fall_down_layout));
        parent_recycler_list_view.setNestedScrollingEnabled(false);
        // Three columns per row; the fall-down animation set above is replayed by
        // scheduleLayoutAnimation once the adapter is attached.
        parent_recycler_list_view.setLayoutManager(new GridLayoutManager(this, 3));
        parent_recycler_list_view.setAdapter(chooseBookActivityAdapter);
        parent_recycler_list_view.scheduleLayoutAnimation();
    }

    /**
     * Receives the book list and the selected index; nothing is saved or returned unless the user
     * presses the positive button.
     */
    private void doOnItemClick(final List<ScenarioSubLessonInfo> res, final int position) {
        LoggerHelper.i(TAG, "doOnItemClick--" + res.get(position).getScenarioLessonInfo().toString());
        new CircleDialog.Builder()
                .setTitle("提示")
                .setText("之前的学习进度都会丢失")
                .setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoggerHelper.e(TAG, "该版本书籍共" + res.size() + "种书籍position:" + position);
                        ScenarioSubLessonInfo info = res.get(position);
                        // The lesson id is taken from the chosen book's first sub-lesson, so a
                        // book with no sub-lessons has no id to send.
                        String lid = ((ScenarioSubLessonInfo) info.getSubLessons().get(0)).getScenarioLessonInfo().getId();
                        LoggerHelper.e(TAG, "选书的LID" + lid);
                        // The whole chosen book is serialized with Gson so it can be stored as a
                        // single preference string.
                        String json = new Gson().toJson(info);
                        BaseFrameworkApplication.isHandChooseCourse = true;
                        //保存选中的课程
                        editor.putString("choose_course_key", json);
                        // commit writes synchronously, so the saved course is on disk before the
                        // presenter call and finish.
                        editor.commit();
                        // The presenter receives the fixed argument "7" and the lesson id;
                        // attachView must precede transferData so results reach this view.
                        lexicalPlanetPresenter = new LexicalPlanetPresenter(getDisposables(), new String[]{"7", lid});
                        lexicalPlanetPresenter.attachView(ChooseBookActivity.this);
                        lexicalPlanetPresenter.transferData();
                        // Reuses the launching intent and adds the chosen book under "course_info"
                        // / "ScenarioSubLessonInfo" for the caller to read.
                        Intent intent = getIntent();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("ScenarioSubLessonInfo", info);
                        intent.putExtra("course_info", bundle);
                        setResult(CHOOSE_COURSE_RESULT_CODE, intent);
                        finish();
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

    @Override
    public void initOnClickListener() {
        choose_book_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the shared list and the stored index, which the item callback has already
                // set to a valid position before the button can be clicked.
                doOnItemClick(current_level_bookData, position_book_selected);
            }
        });
        //未选中书籍前不可点击
        choose_book_button.setClickable(false);
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onFailed(String errMsg) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void showLoading(String loadMsg) {

    }

    @Override
    public void hideLoading(String loadMsg) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showToast(String msg) {

    }
}
