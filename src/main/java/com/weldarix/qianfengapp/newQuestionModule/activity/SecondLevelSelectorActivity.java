/*
 * Shows the second-level lessons under one first-level module and sends a tapped row to a
 * question-chapter or wrong-book chapter screen. initViews injects lid and firstModuleName from
 * the launch Intent. initData then builds the adapter over two lists and starts one or two
 * presenter requests keyed by lid. Both presenters report back through onSuccess, which tells the
 * results apart by type, appends them to the matching list and refreshes the adapter. The click
 * handler reads those same lists, so the screen a row opens depends on which results have arrived.
 */
package com.weldarix.qianfengapp.newQuestionModule.activity;

import DradaTix.Service.Client.ListLessonsResult;
import DradaTix.Service.Client.ListScenarioLessonsResult;
import DradaTix.Service.Client.ScenarioSubLessonInfo;
import DradaTix.Service.Client.UserLesson;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.ActivityUtil;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.newQuestionModule.adapter.SecondLevelAdapter;
import com.weldarix.qianfengapp.presenter.bookstoreadmodule.BookReadPresenter;
import com.weldarix.qianfengapp.presenter.loginmodule.MyCoursePresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SecondLevelSelectorActivity extends BaseActivity implements IBaseView {

    /**
     * Filled by ARouter injection in initViews; initData calls endsWith on it, so the activity
     * must be launched with a lid extra.
     */
    @Autowired
    String lid;

    @Autowired
    String firstModuleName;

    @IdReflect(value = "second_level_selector_recycler_view")
    RecyclerView second_level_selector_recycler_view;

    MyCoursePresenter myCoursePresenter;

    /**
     * Scenario lessons, sorted in onSuccess; the adapter holds this same list, so additions appear
     * after notifyDataSetChanged.
     */
    List<ScenarioSubLessonInfo> secondLevelModuleList;

    SecondLevelAdapter secondLevelAdapter;

    /**
     * Book-read lessons; while this list is empty, clicks fall through to the scenario lessons.
     */
    List<UserLesson> secondLevelBookReadModuleList;

    @Override
    public int getContentViewId() {
        return R.layout.activity_second_level_selector;
    }

    @Override
    public void initOnClickListener() {

    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initViews() {
        // Injection has to run before the action bar is set up, because the title passed below is
        // the injected firstModuleName.
        ARouter.init(getApplication());
        ARouter.getInstance().inject(this);
        ActivityUtil.setCustomActionBarLeftAndRight(SecondLevelSelectorActivity.this,
                firstModuleName, false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
    }

    @Override
    public void initData() {
        ReflectIdAndView.inject(this);
        secondLevelModuleList = new ArrayList<>();
        secondLevelBookReadModuleList = new ArrayList<>();
        secondLevelAdapter = new SecondLevelAdapter(SecondLevelSelectorActivity.this,
                secondLevelModuleList, (ArrayList<UserLesson>) secondLevelBookReadModuleList);
        secondLevelAdapter.setOnItemClickListener(new SecondLevelAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(View view, int position) {
                // Once any book-read lesson has arrived, only rows 0 and 1 react, both opening a
                // chapter screen for the first book-read lesson with isBookRead true; other rows
                // do nothing.
                if (secondLevelBookReadModuleList.size() != 0){
                    if (position == 0 ){
                        ARouter.getInstance().build(StaticARouterPath.NEW_QUESTION_CHAPTER_ACTIVITY)
                                .withString("lid", secondLevelBookReadModuleList.get(0).getLessonInfo().getId())
                                .withString("parentModuleName", secondLevelBookReadModuleList.get(0).getLessonInfo().getName())
                                .withString("isBookRead", "true")
                                .navigation();
                    } else if (position == 1) {
                        ARouter.getInstance().build(StaticARouterPath.WRONG_BOOK_CHAPTER_ACTIVITY)
                                .withString("lid", secondLevelBookReadModuleList.get(0).getLessonInfo().getId())
                                .withString("parentModuleName", secondLevelBookReadModuleList.get(0).getLessonInfo().getName())
                                .withString("isBookRead", "true")
                                .navigation();
                    }
                } else {
                    if (position < secondLevelModuleList.size()){
                        ARouter.getInstance().build(StaticARouterPath.NEW_QUESTION_CHAPTER_ACTIVITY)
                                .withString("lid", secondLevelModuleList.get(position).getScenarioLessonInfo().getId())
                                .withString("parentModuleName", secondLevelModuleList.get(position)
                                        .getScenarioLessonInfo().getName())
                                .navigation();
                    } else {
                        // Rows past the scenario lessons are shifted back by their count to reach
                        // the same lessons again for the wrong-book screen; with 3 lessons, row 4
                        // maps to index 1.
                        position = position - secondLevelModuleList.size();
                        String lid = secondLevelModuleList.get(position).getScenarioLessonInfo().getId();
                        String name = secondLevelModuleList.get(position).getScenarioLessonInfo().getName();
                        ARouter.getInstance().build(StaticARouterPath.WRONG_BOOK_CHAPTER_ACTIVITY)
                                .withString("lid", lid)
                                .withString("parentModuleName", name)
                                .withString("isBookRead", "false")
                                .navigation();
                    }

                }
            }
        });
        // The first array entry names the request and the second carries the lid; results come
        // back through the IBaseView callbacks attached here.
        myCoursePresenter = new MyCoursePresenter(getDisposables(), new
                String[]{"GET_MODEL_PROGRESS", lid});
        myCoursePresenter.attachView(this);
        myCoursePresenter.transferData();
        // Lids ending in -s-q skip the book-read request, so the book-read list stays empty and
        // every click takes the scenario branch.
        if (!lid.endsWith("-s-q")) {
            BookReadPresenter bookReadPresenter = new BookReadPresenter(getDisposables(),
                    new String[]{"GET_SPECIFIC_CLASS_BOOK_READ_INFO", lid});
            bookReadPresenter.attachView(this);
            bookReadPresenter.transferData();
        }
        second_level_selector_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        second_level_selector_recycler_view.setAdapter(secondLevelAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void hideLoading(String s) {

    }

    @Override
    public void showToast(String s) {

    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof ListScenarioLessonsResult) {
            for (ScenarioSubLessonInfo scenarioSubLessonInfo :
                    ((ListScenarioLessonsResult) o).getRootLessonInfo().getSubLessons()) {
                secondLevelModuleList.add(scenarioSubLessonInfo);
            }
            // Orders by rootBookSort parsed as an integer; a missing lesson info or a non-numeric
            // value maps to Integer.MAX_VALUE and sorts last. Sorts "10", "2" and "x" end up as 2,
            // 10, x, and since the sort is stable, equal keys keep their arrival order.
            Collections.sort(secondLevelModuleList, Comparator.comparingInt(element -> {
                if (element.getScenarioLessonInfo() == null) {
                    return Integer.MAX_VALUE;
                }
                try {
                    return Integer.parseInt(element.getScenarioLessonInfo().getRootBookSort());
                } catch (NumberFormatException e) {
                    return Integer.MAX_VALUE;
                }
            }));
            secondLevelAdapter.notifyDataSetChanged();
        } else if (o instanceof ListLessonsResult) {
            for (UserLesson userLesson :
                    ((ListLessonsResult) o).getSubLessons()) {
                secondLevelBookReadModuleList.add(userLesson);
            }
            secondLevelAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailed(String s) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }
}
