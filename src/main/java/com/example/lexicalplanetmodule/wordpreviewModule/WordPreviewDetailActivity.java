/*
 * Steps through the words of one unit, one fragment per word, with a progress bar and a side
 * drawer for jumping to a word. initData takes the unit details sent from the chapter list and
 * keeps the first learning item for each distinct text. It then shows the first of these items.
 * Each Next press advances position and currentPosition together, swaps in a new fragment carrying
 * the word, its sentence entry and lid, and moves the drawer highlight. Confirming in the drawer
 * jumps to the adapter's chosen word, cancelling restores the highlight, and moving past the last
 * word closes the screen.
 */
package com.example.lexicalplanetmodule.wordpreviewModule;

import android.annotation.SuppressLint;
import android.os.Bundle;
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
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.ActivityUtil;
import com.example.base.activity.BaseActivity;
import com.example.base.activity.common.StaticARouterPath;
import com.example.lexicalplanetmodule.R;
import com.example.lexicalplanetmodule.adapter.WordPreviewChooseWordAdapter;
import com.example.lexicalplanetmodule.entities.GetScenarioLessonResult;
import com.example.lexicalplanetmodule.entities.ScenarioLessonLearningItem;
import com.example.lexicalplanetmodule.mvp.baseInterface.IBaseView;
import com.example.lexicalplanetmodule.utils.ErrorCommon;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 单词预习详情模块的界面
 */
@Route(path = StaticARouterPath.WORD_PREVIEW_MODULE_WORD_DETAIL_ACTIVITY)
public class WordPreviewDetailActivity extends BaseActivity implements IBaseView {
    private static String TAG = "WordPreviewDetailActivity";
    @Autowired
    String lid;

    @Autowired
    String chapterName;

    /**
     * Details for this unit, sent as a parcelable by the chapter list; initRes and every fragment
     * built here read from it.
     */
    @Autowired
    GetScenarioLessonResult scenarioLesson;
    TextView left_arrow;
    Button next;
    ProgressBar progress_bar;
    FrameLayout fragment_layout;
    TextView learning_start, learning_end;
    FragmentManager manager;
    Fragment wordFragment;
    /**
     * Distinct-text learning items in first-seen order; the drawer adapter shares this list.
     */
    List<ScenarioLessonLearningItem> rememberRes;
    /**
     * 0-based index in rememberRes of the word on screen.
     */
    private int position = 0;
    /**
     * 1-based number shown in learning_start and on the progress bar; kept equal to position + 1.
     */
    private int currentPosition = 1;
    DrawerLayout drawerLayout;
    RecyclerView slide_recycler_view;
    WordPreviewChooseWordAdapter wordPreviewChooseWordAdapter;
    Button cancel_button, ok_button;
    private int selectedPosition = 0;
    @Override
    public void initIconFont() {
        left_arrow.setTypeface(IconFontConfig.iconfont);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_word_preview_detail;
    }

    @Override
    public void initViews() {
        left_arrow = findViewById(R.id.left_arrow);
        next = findViewById(R.id.next);
        next.setBackgroundResource(R.drawable.green_button_click_not_click);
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
        // Injection must come before initRes, which reads scenarioLesson.
        ARouter.getInstance().inject(this);
        // Created here because fillFragment only sets its arguments and places it.
        wordFragment = new WordPreviewDetailFragment();
        initRes();
        // Labels start at 1 of N and the bar at 1 out of N; with an empty list this shows 1 of 0,
        // and fillFragment adds no fragment.
        learning_start.setText(String.valueOf(currentPosition));
        learning_end.setText(String.valueOf(rememberRes.size()));
        progress_bar.setMax(rememberRes.size());
        progress_bar.setProgress(currentPosition);
        fillFragment();
        // Built after initRes so that it shares the deduplicated list.
        wordPreviewChooseWordAdapter = new WordPreviewChooseWordAdapter(WordPreviewDetailActivity.this, rememberRes);
        slide_recycler_view.setLayoutManager(new LinearLayoutManager(WordPreviewDetailActivity.this));
        slide_recycler_view.setAdapter(wordPreviewChooseWordAdapter);
        wordPreviewChooseWordAdapter.setOnItemClickListener(new WordPreviewChooseWordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                //点击后，记录选中的位置
                selectedPosition = pos;
            }
        });
    }

    /**
     * Puts in the fragment for the first word, replacing one restored after recreation; doNext
     * replaces it for later words. With an empty list nothing is added and the container stays empty.
     */
    private void fillFragment() {
        if (rememberRes.isEmpty()) {
            return;
        }
        Bundle bundle = new Bundle();
        ScenarioLessonLearningItem remember = rememberRes.get(position);
        bundle.putParcelable("ScenarioLessonLearningItem", remember);
        // The sentence entry is looked up in the unit's text dictionary by the word's text.
        bundle.putParcelable("SentenceDetail", scenarioLesson.getVideoSentenceDictionary().getTextDictionary().get(remember.getText()));
        bundle.putString("lid", lid);
        wordFragment.setArguments(bundle);
        manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_layout, wordFragment);
        transaction.commit();
    }

    /**
     * Keeps the first item for each text and drops later repeats, in the original order: texts a,
     * b, a, c become a, b, c, so learning_end shows 3. The first item is added without a check
     * because nothing has been seen yet.
     */
    private void initRes() {
        rememberRes = new ArrayList<>();
        List<String> learningItemTexts = new ArrayList<>();
        for (int i = 0; i < scenarioLesson.getScenarioLesson().getLearningItems().size(); i++) {
            String learningItemText = scenarioLesson.getScenarioLesson().getLearningItems().get(i).getText();
            if (i > 0) {
                if (learningItemTexts.contains(learningItemText)) {
                    continue;
                }
                learningItemTexts.add(learningItemText);
                rememberRes.add(scenarioLesson.getScenarioLesson().getLearningItems().get(i));
            } else {
                learningItemTexts.add(learningItemText);
                rememberRes.add(scenarioLesson.getScenarioLesson().getLearningItems().get(i));
            }
        }
        // The first word shown is the first distinct item.
        position = 0;
    }

    @Override
    public void initOnClickListener() {
        // All four buttons route to onClick below.
        next.setOnClickListener(this);
        left_arrow.setOnClickListener(this);
        ok_button.setOnClickListener(this);
        cancel_button.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.next) {
            doNext();
        } else if (view.getId() == R.id.left_arrow) {
            ActivitySetUtil.getInstance().finishCurrentActivity();
        } else if (view.getId() == R.id.ok_button) {
            // Set one before the chosen index because doNext advances first. If the adapter's
            // current position is 4, position becomes 3 and currentPosition 4, then doNext shows
            // rememberRes.get(4) labelled 5. A choice equal to the list size finishes the screen.
            position = wordPreviewChooseWordAdapter.getCurrentPosition() - 1;
            currentPosition = position + 1;
            doNext();
            drawerLayout.closeDrawers();
        } else if (view.getId() == R.id.cancel_button) {
            drawerLayout.closeDrawers();
            //取消选择，恢复当前位置
            wordPreviewChooseWordAdapter.setCurrentPosition(position);
            wordPreviewChooseWordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shared by Next and the drawer's confirm; both counters move together, so the label always
     * reads position + 1.
     */
    private void doNext() {
        if (rememberRes.size() > 0) {
            position++;
            currentPosition++;
            // Moving past the last word ends the unit: with 3 words, the third Next press makes
            // position 3 and finishes the screen instead of reading past the end.
            if (position == rememberRes.size()) {
                ActivitySetUtil.getInstance().finishCurrentActivity();
                return;
            }
            progress_bar.setProgress(currentPosition);
            learning_start.setText(String.valueOf(currentPosition));
            ScenarioLessonLearningItem remember = rememberRes.get(position);
            // A fresh fragment for each word, each with its own arguments.
            wordFragment = new WordPreviewDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("ScenarioLessonLearningItem", remember);
            bundle.putParcelable("SentenceDetail", scenarioLesson.getVideoSentenceDictionary().getTextDictionary().get(remember.getText()));
            bundle.putString("lid", lid);
            wordFragment.setArguments(bundle);
            manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            //根据布局id将fragment放入指定容器中
            transaction.replace(R.id.fragment_layout, wordFragment);
            transaction.commit();

            //更新位置
            wordPreviewChooseWordAdapter.setCurrentPosition(position);

            // Redraws the drawer list so its highlight moves to the word now shown.
            wordPreviewChooseWordAdapter.notifyDataSetChanged();
        } else {
            //没有数据时直接返回
            ActivitySetUtil.getInstance().finishCurrentActivity();
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailed(ErrorCommon errorCommon) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void showLoading(String tag) {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String tag) {
        getLoadingDialog().hide();
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progress_bar.setProgress(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the drawer open, back only closes it: super.onKeyDown is skipped, so the activity
        // stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.closeDrawers();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //右侧字体图标，点击后展开抽屉

        ActivityUtil.setCustomActionBarLeftAndRight(this, chapterName, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the drawer from the end edge, the same side onKeyDown checks before
                // closing it.
                drawerLayout.openDrawer(GravityCompat.END);
            }
        });
    }
}
