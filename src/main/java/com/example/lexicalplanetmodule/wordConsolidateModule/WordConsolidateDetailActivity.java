/*
 * Steps a learner through vocabulary items one at a time, showing each item with its quiz in a
 * WordConsolidateDetailFragment, with a progress bar and counter. initData injects the routed
 * extras, then initRes fills the parallel lists rememberRes and quizzesRes. In normal mode they
 * come from the unit's scenario lesson, starting at the first untested quiz. In error mode they
 * come from error_item_info, starting at 0. fillFragment shows the current item, and each Next or
 * drawer jump goes through doNext. doNext advances position, swaps in a new fragment and, past the
 * last item, routes to a chapter list keyed by an ID cut from lid.
 */
package com.example.lexicalplanetmodule.wordConsolidateModule;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.ActivityUtil;
import com.example.base.activity.BaseActivity;
import com.example.base.activity.common.StaticARouterPath;
import com.example.lexicalplanetmodule.R;
import com.example.lexicalplanetmodule.adapter.WordPreviewChooseWordAdapter;
import com.example.lexicalplanetmodule.entities.GetScenarioLessonResult;
import com.example.lexicalplanetmodule.entities.ScenarioLessonLearningItem;
import com.example.lexicalplanetmodule.entities.ScenarioSubLessonInfo;
import com.example.lexicalplanetmodule.entities.UserQuiz;
import com.example.lexicalplanetmodule.mvp.baseInterface.IBaseView;
import com.example.lexicalplanetmodule.utils.ErrorCommon;
import com.microsoft.baseframework.android_project.base.base.BaseDialog;
import com.microsoft.baseframework.android_project.ncc.widget.view.dialog.MessageDialog;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.TimeUtils;

import java.util.ArrayList;

public class WordConsolidateDetailActivity extends BaseActivity implements IBaseView {

    // 页面跳转传递的字段
    @Autowired
    Bundle unit_info;
    @Autowired
    String lid;

    @Autowired
    String chapterName;

    @Autowired
    Bundle error_item_info;
    @Autowired
    int unit_num;

    @Autowired
    Bundle all_unit_info;

    GetScenarioLessonResult scenarioLesson;
    ScenarioSubLessonInfo scenarioSubLessonInfo;

    /**
     * Index i of rememberRes and index i of quizzesRes describe the same item; position indexes
     * both.
     */
    ArrayList<ScenarioLessonLearningItem> rememberRes;

    ArrayList<UserQuiz> quizzesRes;

    FragmentManager manager;
    Fragment wordFragment;

    private int position = 0;

    ProgressBar progress_bar;

    TextView learning_start, learning_end, left_arrow;

    Button next, ok_button, cancel_button;

    // The next button's label as set in the layout.
    private CharSequence nextLabel;

    //基本布局容器
    FrameLayout fragment_layout;

    // 跳题抽屉
    DrawerLayout drawerLayout;
    RecyclerView slide_recycler_view;

    // 滑动列表布局
    WordPreviewChooseWordAdapter wordPreviewChooseWordAdapter;

    private static String TAG = "WordConsolidateDetailActivity";

    Boolean toErrorBook = false;
    /**
     * Set to true only in error mode.
     */
    Boolean flag = false;


    // 控制滑动按钮选择单击事件按钮
    private int selectedPosition = 0;


    @Override
    public int getContentViewId() {
        return R.layout.activity_word_preview_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        left_arrow = findViewById(R.id.left_arrow);
        next = findViewById(R.id.next);
        // Captured before doNext can relabel the button as "完成", so the original label can be
        // restored on later items.
        nextLabel = next.getText();
        progress_bar = findViewById(R.id.progress_bar);
        fragment_layout = findViewById(R.id.fragment_layout);
        learning_start = findViewById(R.id.learning_start);
        learning_end = findViewById(R.id.learning_end);

        drawerLayout = findViewById(R.id.drawerLayout);
        slide_recycler_view = findViewById(R.id.slide_recycler_view);

        cancel_button = findViewById(R.id.cancel_button);
        ok_button = findViewById(R.id.ok_button);
    }

    @Override
    public void initData() {

        // Must run first, because initRes and fillFragment read unit_info, error_item_info,
        // chapterName and lid.
        ARouter.getInstance().inject(this);

        wordFragment = new WordConsolidateDetailFragment();

        // 获取模块数据
        initRes();

        learning_start.setText(position +"");
        learning_end.setText(rememberRes.size()+"");

        // The maximum is the item count. With 10 items whose first untested quiz is index 3, the
        // counter reads 3 of 10, and setProgress(3) replaces the increment applied in initRes.
        progress_bar.setMax(rememberRes.size());
        progress_bar.setProgress(position);

        fillFragment();

        // 滑动目录表
        wordPreviewChooseWordAdapter = new WordPreviewChooseWordAdapter(this,rememberRes);
        slide_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        slide_recycler_view.setAdapter(wordPreviewChooseWordAdapter);

        wordPreviewChooseWordAdapter.setOnItemClickListener(new WordPreviewChooseWordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedPosition = position;
            }
        });

    }

    /**
     * Requires a non-empty rememberRes with position below its size. It uses replace, so a
     * fragment restored after recreation is swapped out rather than stacked.
     */
    private void fillFragment()
    {
        Bundle bundle = new Bundle();
        // The item's text keys the lesson's sentence dictionary. The lookup always uses the full
        // lesson from unit_info, so error-mode items still find their sentence.
        ScenarioLessonLearningItem logicLearningItem = rememberRes.get(position);//实际取数
        UserQuiz quizItem = quizzesRes.get(position);
        GetScenarioLessonResult scenario_result = unit_info.getParcelable("scenarioLesson");
        bundle.putParcelable("ScenarioLessonLearningItem", logicLearningItem);
        bundle.putParcelable("userQuizItem", quizItem);
        bundle.putParcelable("SentenceDetail", (Parcelable) scenario_result.getVideoSentenceDictionary().getTextDictionary().get(logicLearningItem.getText()));

        bundle.putString("lid", lid);
        wordFragment.setArguments(bundle);
        manager = getSupportFragmentManager();
        //开启一个事务，通过调用beginTransaction()方法开启
        FragmentTransaction transaction = manager.beginTransaction();
        //向容器内添加或用fragment替换容器中的内容
        transaction.replace(R.id.fragment_layout, wordFragment);
        transaction.commit();
    }
    private void initRes() {

        if (error_item_info == null)
        {
            // Only normal mode gets the "跳题" action; it opens the jump drawer from the end edge.
            ActivityUtil.setCustomActionBarLeftAndRightContent(this, chapterName, "跳题", true,new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 跳题操作
                    drawerLayout.openDrawer(GravityCompat.END);
                }
            });
            rememberRes = new ArrayList<ScenarioLessonLearningItem>();
            quizzesRes = new ArrayList<UserQuiz>();
            scenarioLesson = unit_info.getParcelable("scenarioLesson");
            scenarioSubLessonInfo = unit_info.getParcelable("unitScenarioInfo");
            new ArrayList<>();

            // Each learning item is paired with the quiz at the same index, so the lesson needs at
            // least as many quizzes as learning items.
            for (int i = 0; i < scenarioLesson.getScenarioLesson().getLearningItems().size(); i++)
            {
                // 全部添加进去
                rememberRes.add(scenarioLesson.getScenarioLesson().getLearningItems().get(i));
                quizzesRes.add(scenarioLesson.getScenarioLesson().getQuizzes().get(i));
            }

            // 找到第一道还没测试过的题
            int i;
            // The loop stops at the first quiz whose lastTime is null or formats to a date
            // beginning with "0001"; both cases count as not yet tested.
            for (i = 0; i < quizzesRes.size(); i++)
            {
                if (quizzesRes.get(i).getLastTime() != null && !TimeUtils.timestampToDateString(String.valueOf(quizzesRes.get(i).getLastTime().getTime())).startsWith("0001"))
                {
                    //已经测试过的题跳过
                    continue;
                }
                else
                {
                    break;
                }
            }

            // Every quiz has been tested, so the run restarts at the first item.
            if (i == quizzesRes.size())
            {
                position = 0;
                learning_start.setText("0");
            }
            else
            {
                position = i;
            }

             learning_start.setText(String.valueOf(position));

            progress_bar.incrementProgressBy(position + 1);

        }
        else
        {
            flag = true;

            // Both lists come from the error bundle and must stay the same length and order, since
            // they are indexed together.
            rememberRes = error_item_info.getParcelableArrayList("errorLearningItems");
            quizzesRes = error_item_info.getParcelableArrayList("errorLearningQuizzes");
            //拿所有题目
            scenarioLesson = unit_info.getParcelable("scenarioLesson");
            ActivityUtil.setCustomActionBar(this, chapterName);
            position = 0;
            progress_bar.setProgress(position);

        }
    }

    @Override
    public void initOnClickListener() {
        next.setOnClickListener(this);
        // Next starts disabled and stays so until setButtonClickable is called for the shown item.
        next.setClickable(false);
        left_arrow.setOnClickListener(this);
        ok_button.setOnClickListener(this);
        cancel_button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.next)
        {
            this.doNext();
        }
        else if (v.getId() == R.id.left_arrow)
        {
            ActivitySetUtil.getInstance().finishCurrentActivity();
        }
        else if (v.getId() == R.id.ok_button)
        {
            // 跳题确定
            position = wordPreviewChooseWordAdapter.getCurrentPosition() - 1;
            doNext();
            drawerLayout.closeDrawers();
        }
        else if (v.getId() == R.id.cancel_button)
        {
            // 抽屉关闭
            drawerLayout.closeDrawers();
            // Cancelling discards the drawer selection and re-highlights the item currently shown.
            wordPreviewChooseWordAdapter.setCurrentPosition(position);
            wordPreviewChooseWordAdapter.notifyDataSetChanged();
        }

    }
    public void setButtonClickable()
    {
        next.setClickable(true);
        next.setBackgroundResource(R.drawable.green_button_click_not_click);
    }

    private void doNext()
    {
        // Each advance disables Next again, so the new item must re-enable it through
        // setButtonClickable.
        next.setClickable(false);
        next.setBackgroundResource(R.drawable.not_click_button_half_rad);

        if (rememberRes.size() > 0) {
            // 当前退出的题号和实际取练习题的下标为同一个标号
            // 定在进度前
            position = position + 1;
            // The label changes when the new position is the last index. With 5 items, reaching
            // position 4 shows "完成".
            if (position == rememberRes.size() - 1) {
                next.setText("完成");
            } else {
                next.setText(nextLabel);
            }

            // 取 lid 的第 0、1、2、5、6 段组成 bookID
            // YK-LA-EJ1-4-MT-1-1
            String [] qid = lid.split("-");
            // lid needs at least seven "-" segments, or this indexing throws. With the example
            // above, the result is "YK-LA-EJ1-1-1".
            String bookID = qid[0] + "-" + qid[1]  + "-" + qid[2] + "-" + qid[5] +"-"+ qid[6];

            // 非错题模式下已经做完最后一题
            if (position == rememberRes.size() && error_item_info == null)
            {
                progress_bar.setProgress(position);
                learning_start.setText("" + position);

                // Confirming routes to the consolidation chapter list for bookID and closes this
                // screen; the dialog offers no cancel.
                new MessageDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("\n             已经是最后一题啦\n")
                        .setConfirm("返回列表")
                        // 取消按钮不需要显示
                        .setCancelInvisible()
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {

                                ARouter.getInstance().build(StaticARouterPath.WORD_CONSOLIDATE_MODULE_CHAPTER_ACTIVITY)
                                        .withString("lid", bookID)
                                        .navigation();
                                ActivitySetUtil.getInstance().finishCurrentActivity();

                            }
                        })
                        .show();
                // 如果是错题则直接进入到错题集列表页面
            }
            else if (position == rememberRes.size() && error_item_info != null)
            {
                // Error mode skips the dialog and goes straight to the error chapter list for
                // bookID.
                ARouter.getInstance().build(StaticARouterPath.WORD_ERROR_MODULE_CHAPTER_ACTIVITY)
                        .withString("lid", bookID)
                        .navigation();

                ActivitySetUtil.getInstance().finishCurrentActivity();
            }
            else {
                progress_bar.setProgress(position);
                learning_start.setText("" + position);
                // This mirrors fillFragment but reads the scenarioLesson field. A fresh fragment
                // is built each time, and replace swaps out the previous one.
                ScenarioLessonLearningItem logicLearningItem = rememberRes.get(position);//实际取数
                UserQuiz quizItem = quizzesRes.get(position);

                wordFragment = new WordConsolidateDetailFragment();
                // fragment传值控件层
                Bundle bundle = new Bundle();
                bundle.putParcelable("ScenarioLessonLearningItem", logicLearningItem);
                bundle.putParcelable("userQuizItem", quizItem);
                bundle.putParcelable("SentenceDetail", (Parcelable) scenarioLesson.getVideoSentenceDictionary().getTextDictionary().get(logicLearningItem.getText()));
                bundle.putString("lid", lid);
                wordFragment.setArguments(bundle);
                manager = getSupportFragmentManager();
                //开启一个事务，通过调用beginTransaction()方法开启
                FragmentTransaction transaction = manager.beginTransaction();
                //向容器内添加或用fragment替换容器中的内容
                transaction.replace(R.id.fragment_layout, wordFragment);
                transaction.commit();

                // Keeps the drawer's highlighted row in step with the item shown.
                wordPreviewChooseWordAdapter.setCurrentPosition(position);
                wordPreviewChooseWordAdapter.notifyDataSetChanged();

            }


        } else {
            // With an empty item list there is nothing to show, so the screen closes.
            ActivitySetUtil.getInstance().finishCurrentActivity();
        }
    }





    @Override
    public void initIconFont() {

        left_arrow.setTypeface(IconFontConfig.iconfont);
    }



    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading(String msg) {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String msg) {
        getLoadingDialog().hide();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onFailed(ErrorCommon error) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on every return to the foreground.
        toErrorBook = false;

    }


    @Override
    public void onSuccess(Object object) {
        if (object instanceof GetScenarioLessonResult)
        {
            GetScenarioLessonResult result = (GetScenarioLessonResult) object;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bar is reset to 0 when the activity is destroyed.
        progress_bar.setProgress(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the drawer open, Back only closes it. Because super.onKeyDown is not called, the
        // activity's default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawers();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


}
