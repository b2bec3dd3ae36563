/*
 * Shows one unit's quiz result: a score, a cup picture and the wrong items, plus buttons to
 * practise those items or move to the next unit. initData takes the unit from the injected
 * unit_info bundle. doUpdateScore then derives the answered count, the score and the paired error
 * quiz and learning item lists that the adapter shows. Each onResume re-requests the unit by lid;
 * onSuccess clears the error lists, recomputes the score, rebinds the buttons with
 * initOnClickListener and refreshes the adapter. all_unit_info carries the index-aligned
 * progressRes and unitRes lists of every unit, and curPosition is this unit's index in them.
 */
package com.example.lexicalplanetmodule.wordErrorBookModule;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.ActivityUtil;
import com.example.base.activity.BaseActivity;
import com.example.base.activity.common.StaticARouterPath;
import com.example.lexicalplanetmodule.R;
import com.example.lexicalplanetmodule.adapter.WordErrorBookDetailAdapter;
import com.example.lexicalplanetmodule.entities.GetScenarioLessonResult;
import com.example.lexicalplanetmodule.entities.ScenarioLessonLearningItem;
import com.example.lexicalplanetmodule.entities.ScenarioSubLessonInfo;
import com.example.lexicalplanetmodule.entities.UserQuiz;
import com.example.lexicalplanetmodule.mvp.baseInterface.IBaseView;
import com.example.lexicalplanetmodule.mvp.presenter.WordStudyModulePresenter;
import com.example.lexicalplanetmodule.utils.ErrorCommon;
import com.hjq.toast.ToastUtils;
import com.microsoft.baseframework.android_project.ncc.widget.view.dialog.HintDialog;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.TimeUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class WordErrorBookDetailActivity extends BaseActivity implements IBaseView {
    /**
     * Holds the "scenarioLesson" parcelable this screen starts from; it is read once in initData.
     */
    Bundle unit_info;

    String lid;

    String chapterName;

    /**
     * Holds the "progressRes" and "unitRes" lists of all units, aligned by index, and is passed on
     * unchanged when moving to another unit.
     */
    Bundle all_unit_info;

    /**
     * Index of this unit within all_unit_info's lists; the next-unit button reads curPosition + 1.
     */
    int curPosition;

    /**
     * Starts as unit_info's lesson and is replaced by each onSuccess reply.
     */
    GetScenarioLessonResult unitScenarioLesson;

    /**
     * Number of quizzes answered, set by doUpdateScore; while it is below the quiz count the solve
     * button is disabled.
     */
    int finishCount;

    RecyclerView word_error_detail_list_view;

    Button word_error_book_solve_btn;

    Button next_unit_btn;

    TextView word_wrong_book_solve_text;

    RelativeLayout word_error_book_has_wrong_items;

    RelativeLayout word_error_book_no_wrong_items;

    ImageView word_error_book_cup;

    RelativeLayout word_error_book_background;

    ImageView gongkecuoti_sanjiao;

    TextView word_error_book_score;

    WordErrorBookDetailAdapter detailAdapter;


    /**
     * Both lists have the same length and order: entry i of each describes the same wrong quiz.
     */
    private ArrayList<ScenarioLessonLearningItem> errorLearningItems = new ArrayList<>();
    private ArrayList<UserQuiz> errorQuizList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title comes from chapterName; the share action only shows a toast.
        ActivityUtil.setCustomActionBarLeftAndRightContent(this, chapterName, "分享", true, v -> {
            ToastUtils.show("点击分享按钮");
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_word_error_book_detail;
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initViews() {
        word_error_detail_list_view = findViewById(R.id.word_wrong_book_detail_recycler_view);
        word_error_book_solve_btn = findViewById(R.id.word_wrong_book_solve_btn);
        next_unit_btn = findViewById(R.id.error_book_next_unit_btn);
        word_wrong_book_solve_text = findViewById(R.id.word_wrong_book_solve_text);
        word_error_book_cup = findViewById(R.id.word_error_book_image_view);
        word_error_book_score = findViewById(R.id.word_error_book_score);
        gongkecuoti_sanjiao = findViewById(R.id.gongkecuoti_sanjiao);
        word_error_book_background = findViewById(R.id.word_error_book_main_content);
        word_error_book_has_wrong_items = findViewById(R.id.word_error_book_has_wrong_items);
        word_error_book_no_wrong_items = findViewById(R.id.word_error_book_has_no_wrong_items);

    }

    /**
     * Needs all_unit_info injected and doUpdateScore already run, since it reads finishCount and
     * the error lists. It can run more than once, and each call replaces the listeners.
     */
    @Override
    public void initOnClickListener() {
        // This unit is last when curPosition + 1 equals the unit count: with 3 units, curPosition
        // 2 gives 3 == 3, and only a dialog is shown.
        if (curPosition + 1 == all_unit_info.getParcelableArrayList("progressRes").size()) {
            next_unit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new HintDialog.Builder(WordErrorBookDetailActivity.this)
                            .setIcon(HintDialog.ICON_FINISH)
                            .setMessage("本单元为最后一个单元!")
                            .show();
                }
            });
        } else {
            next_unit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle scenario_bundle = new Bundle();
                    // Both lists are read at curPosition + 1, which relies on progressRes and
                    // unitRes being aligned by index.
                    scenario_bundle.putParcelable("scenarioLesson", all_unit_info.getParcelableArrayList("progressRes").get(curPosition + 1));
                    scenario_bundle.putParcelable("unitScenarioInfo", all_unit_info.getParcelableArrayList("unitRes").get(curPosition + 1));
                    ARouter.getInstance()
                            .build(StaticARouterPath.WORD_CONSOLIDATE_MODULE_DETAIL_ACTIVITY)
                            .withBundle("unit_info", scenario_bundle)
                            .withBundle("all_unit_info", all_unit_info)
                            .withInt("unit_num", curPosition + 1)
                            .withString("lid", ((ScenarioSubLessonInfo) all_unit_info.getParcelableArrayList("unitRes").get(curPosition + 1)).getScenarioLessonInfo().getId())
                            .withString("chapterName", ((ScenarioSubLessonInfo) all_unit_info.getParcelableArrayList("unitRes").get(curPosition + 1)).getScenarioLessonInfo().getName())
                            .navigation();
                    ActivitySetUtil.getInstance().finishCurrentActivity();
                }
            });
        }

        // Not every quiz is answered, so the solve button is greyed out and made unclickable.
        if (finishCount != unitScenarioLesson.getScenarioLesson().getQuizzes().size()) {
            word_error_book_solve_btn.setText("攻克错题");
            word_error_book_solve_btn.setClickable(false);
            word_error_book_solve_btn.setBackgroundResource(R.drawable.not_click_button_half_rad);
        } else if (errorLearningItems.size() == 0) {
            word_error_book_solve_btn.setText("返回首页");
            word_error_book_solve_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ActivitySetUtil.getInstance().finishCurrentActivity();
                }
            });
        } else {
            // Otherwise the wrong quizzes and their learning items go to the consolidation screen
            // with this unit's position, lid and chapterName.
            word_error_book_solve_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("errorLearningItems", errorLearningItems);
                    bundle.putParcelableArrayList("errorLearningQuizzes", errorQuizList);
                    Bundle bundle1 = new Bundle();
                    bundle1.putParcelable("scenarioLesson", unitScenarioLesson);
                    ARouter.getInstance()
                            .build(StaticARouterPath.WORD_CONSOLIDATE_MODULE_DETAIL_ACTIVITY)
                            .withBundle("error_item_info", bundle)
                            .withBundle("unit_info", bundle1)
                            .withBundle("all_unit_info", all_unit_info)
                            .withInt("unit_num", curPosition)
                            .withString("lid", lid)
                            .withString("chapterName", chapterName)
                            .navigation();
                }
            });
        }
    }

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
        // unit_info must hold a "scenarioLesson" entry, because doUpdateScore reads it straight
        // away.
        unitScenarioLesson = unit_info.getParcelable("scenarioLesson");
        doUpdateScore();
        // The adapter gets the same list objects that doUpdateScore fills; onSuccess later clears
        // and refills them in place before notifying it.
        detailAdapter = new WordErrorBookDetailAdapter(this, null, unitScenarioLesson, errorQuizList, errorLearningItems);
        word_error_detail_list_view.setAdapter(detailAdapter);
        word_error_detail_list_view.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Appends to errorQuizList and errorLearningItems without clearing them, so callers must empty
     * both first, as onSuccess does.
     */
    public void doUpdateScore() {
        finishCount = 0;
        int index = 0;
        for (UserQuiz quiz : unitScenarioLesson.getScenarioLesson().getQuizzes()) {
            // a last time in year 0001 means the quiz was never answered
            if (quiz.getLastTime() != null && !TimeUtils.timestampToDateString(String.valueOf(quiz.getLastTime().getTime())).startsWith("0001")) {
                finishCount++;
                // An answered quiz with a last score of zero or less is wrong. Its learning item
                // is taken at the same index, so quizzes and learning items must line up.
                if (quiz.getLastScore().intValue() <= 0) {
                    errorQuizList.add(quiz);
                    errorLearningItems.add(unitScenarioLesson.getScenarioLesson().getLearningItems().get(index));
                }
            }
            ++index;
        }
        // The score is correct answers over all quizzes, unanswered ones included, truncated to an
        // int: 4 quizzes with 3 answered and 1 wrong give 100 × 2 / 4 = 50. With no quizzes the
        // division gives NaN, which the int cast turns into 0.
        int score = (int) (100.0f * ((float) (finishCount - errorQuizList.size()) / unitScenarioLesson.getScenarioLesson().getQuizzes().size()));
        // A score of 100 needs every quiz answered with a positive score, so the wrong-items panel
        // is swapped for the no-wrong-items one.
        if (score == 100) {
            word_wrong_book_solve_text.setVisibility(View.GONE);
            gongkecuoti_sanjiao.setVisibility(View.GONE);
            word_error_book_background.setBackgroundColor(getResources().getColor(R.color.white));
            word_error_book_has_wrong_items.setVisibility(View.GONE);
            word_error_book_no_wrong_items.setVisibility(View.VISIBLE);
            word_error_book_solve_btn.setText("返回首页");
            word_error_book_solve_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ActivitySetUtil.getInstance().finishCurrentActivity();
                }
            });
        } else {
            word_error_book_has_wrong_items.setVisibility(View.VISIBLE);
            word_error_book_no_wrong_items.setVisibility(View.GONE);
            // The cup follows the score: below 60 is bronze, 60 to 89 is silver, and anything
            // higher is gold.
            if (score < 60) {
                word_error_book_cup.setImageResource(R.drawable.image_bronzecup);
            } else if (score < 90) {
                word_error_book_cup.setImageResource(R.drawable.image_silvercup);
            } else if (score <= 100) {
                word_error_book_cup.setImageResource(R.drawable.image_goldcup);
            }
            word_error_book_score.setText("" + score);
        }
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showLoading(String TAG) {

    }

    @Override
    public void hideLoading(String TAG) {

    }

    @Override
    public void onSuccess(Object result) {
        // This screen only sends the unit-detail request, so the reply is cast straight to
        // GetScenarioLessonResult.
        unitScenarioLesson = (GetScenarioLessonResult) result;
        // The lists are emptied first because doUpdateScore only appends.
        errorLearningItems.clear();
        errorQuizList.clear();
        doUpdateScore();
        // The buttons depend on the new finishCount and error lists, so they are bound again.
        initOnClickListener();
        detailAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailed(ErrorCommon errorCommon) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen re-requests the unit identified by lid; the reply lands in
        // onSuccess and replaces what came from unit_info.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("request_type", "GET_SPECIFIC_UNIT_LEXICAL_PLANET_INFO");
            jsonObject.put("chapterID", lid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WordStudyModulePresenter presenter = new WordStudyModulePresenter(getDisposables(), jsonObject);
        presenter.attachView(this);
        presenter.transferData();
    }
}
