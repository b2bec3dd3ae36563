/*
 * Presents a three-level textbook picker: a horizontal row of stage groups, a vertical list of
 * textbook editions, and a two-column grid of books, ending in a confirm dialog for the tapped
 * book. One root catalogue request is turned into editions with their stages, a 精选 group of
 * editions whose paperDesc is "1", and one group per distinct stage name. Taps on the group row
 * and the edition list decide which edition list is shown and which stage requests refill
 * bookList. Under 精选 the stages are requested one after another, and activeLessonLoadStateList
 * lets a newer load stop an older chain. The chosen book is stored and posted on EventBus or
 * uploaded, depending on the role extras that ARouter injects in initViews.
 */
package com.weldarix.qianfengapp.activity.choosebookmodule;

import DradaTix.Service.Client.AcademicStageData;
import DradaTix.Service.Client.AcademicStageGroupData;
import DradaTix.Service.Client.LightWeightListScenarioInfo;
import DradaTix.Service.Client.ScenarioSubLessonsData;
import DradaTix.Service.Client.TextbookEditionData;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.adapter.ChooseBookActivityAdapter;
import com.weldarix.qianfengapp.adapter.choosebookmodule.EditionVerticalAdapter;
import com.weldarix.qianfengapp.adapter.choosebookmodule.StageCategoryHorizontalAdapter;
import com.weldarix.qianfengapp.entity.base.BaseResult;
import com.weldarix.qianfengapp.model.BookListModel;
import com.weldarix.qianfengapp.model.LessonLoadState;
import com.weldarix.qianfengapp.model.PersonalModel;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.utils.ChooseBookEvent;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.weldarix.qianfengteacher.utils.SelectBookResultEvent;
import com.weldarix.qianfengteacher.utils.StudySourceChangeBookResultEvent;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 新的选择书籍页面Activity
 * 功能：书本选择功能
 */
public class NewBooksSelectionActivity extends BaseActivity {

    private static final String TAG = "NewBooksSelectionActivity";

    /**
     * Filled from the intent extra of the same name during ARouter injection. True sends the
     * confirmed book down the teacher branch of parseChangeBook.
     */
    @Autowired(name = "isTeacherRole")
    boolean isTeacherRole;

    /**
     * Read only for teachers without a class: true posts StudySourceChangeBookResultEvent instead
     * of SelectBookResultEvent.
     */
    @Autowired(name = "isTeacherStudySource")
    boolean isTeacherStudySource;

    /**
     * Null when the extra is absent. Null, empty or "-1" keeps a teacher's choice local; any other
     * value is sent with teacherSelectCourseData.
     */
    @Autowired(name = "classId")
    String classId;

    /**
     * Opened on the "choose_class_file" store in initViews. The editor below writes ChooseBookId
     * when a teacher confirms a book.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    // UI组件
    private RecyclerView rvTopCategory;
    private RecyclerView rvLeftEdition;
    private RecyclerView rvRightBooks;

    // 书本功能介绍音频播放控件
    private RelativeLayout bookFunctionGuideAreaRl;
    private ImageView bookFunctionGuidePlayStateIv;
    private LottieAnimationView bookFunctionGuideLottieView;
    /**
     * Non-null only while a clip is loaded. It is released and set to null when the clip
     * completes, when playback is stopped, and in onDestroy.
     */
    private MediaPlayer bookFunctionGuideMediaPlayer;

    // 适配器
    private StageCategoryHorizontalAdapter categoryAdapter;
    private EditionVerticalAdapter editionAdapter;
    private ChooseBookActivityAdapter bookAdapter;

    // 状态管理
    private int selectedCategoryIndex = 0; // 选中的分类索引
    /**
     * Index into leftEditionDataList. It is reset to 0 whenever a new group is shown, and the book
     * tap handler reads it to pick the edition name.
     */
    private int selectedEditionIndex = 0;  // 选中的版本索引
    /**
     * -1 means no book has been tapped yet. The tap handler refreshes the old and new positions,
     * and confirmSelectBookDialog opens nothing for an index outside bookList.
     */
    private int position_book_selected = -1; // 书本选中索引

    // 数据管理
    private List<TextbookEditionData> allEditionDataList = new ArrayList<>(); // 全部教材版本数据
    /**
     * Every edition built from the root catalogue, sorted by parentBookSort. Stage groups are
     * filled by scanning this list.
     */
    private List<TextbookEditionData> handpickedEditionDataList = new ArrayList<>(); // 精选
    /**
     * Holds handpickedEditionDataList after parseFirstLevelData, then the list of the tapped group
     * after each group click; the edition adapter is always handed this same reference.
     */
    private List<TextbookEditionData> leftEditionDataList = new ArrayList<>(); // 左侧需要显示的版本数据
    /**
     * Built by parseHorizontalGradeNavigationData: 精选 when it has editions, then one group per
     * stage name, with LET'S GO groups merged and the whole list sorted by rank.
     */
    private List<AcademicStageGroupData> academicStageGroupDataList = new ArrayList<>(); // 顶部水平分类数据
    /**
     * Given to ChooseBookActivityAdapter at setup. Both loaders refill this list in place and then
     * call resetBookList.
     */
    private List<ScenarioSubLessonsData> bookList = new ArrayList<>(); // 书本列表数据
    /**
     * Updated in clickedHorizontalStage. 精选 selects the chained all-stage load; any other name
     * loads only the stage whose name equals it.
     */
    private String selectedCategoryName = "精选"; // 当前选择的分类名称，用于判断是否加载全部数据

    /**
     * The lesson list of the chain that may still write into bookList. Older chains stop when
     * this no longer refers to their list.
     */
    private List<LessonLoadState> activeLessonLoadStateList;

    /**
     * Created by whichever loader runs first and reused by all three. It is dismissed and set to
     * null in onDestroy.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_new_books_selection;
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initViews() {
        ARouter.init(getApplication());
        // inject reads the intent extras into the @Autowired fields, so it must run before
        // anything reads isTeacherRole, isTeacherStudySource or classId.
        ARouter.getInstance().inject(this);

        // 设置ActionBar标题
        ActivityUtil.setCustomActionBarLeftAndRight(this, "请选择学习内容", false, null);

        // 初始化RecyclerView
        rvTopCategory = findViewById(R.id.rv_top_category);
        rvLeftEdition = findViewById(R.id.rv_left_edition);
        rvRightBooks = findViewById(R.id.rv_right_books);

        bookFunctionGuideAreaRl = findViewById(R.id.book_function_guide_area_rl);
        bookFunctionGuidePlayStateIv = findViewById(R.id.book_function_guide_play_state_iv);
        bookFunctionGuideLottieView = findViewById(R.id.book_function_guide_lottie_view);

        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("choose_class_file");
        editor = sharedPreferences.edit();

        // Sets the play icon and pauses the Lottie view, so the guide entry starts in its stopped
        // look before any click.
        updateBookFunctionGuidePlaybackUi(false);

        // The adapters are created here. The data parsers call categoryAdapter and editionAdapter,
        // so this must run before any catalogue data arrives.
        setupRecyclerViews();
    }

    @Override
    public void initData() {
        // 加载教材版本导航数据
        loadTextbookEditionData();
    }

    /**
     * 加载教材版本导航数据
     */
    private void loadTextbookEditionData() {
        // 初始化并显示加载弹窗
        if (loadingDialog == null) {
            // The dialog is built only once; the per-stage loaders show and hide the same instance
            // again.
            loadingDialog = LoadingDialog.getInstance(this, "正在加载书籍列表...");
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        loadingDialog.show();

        // Fetches the root catalogue with a fixed id string. Each sub-lesson carries the parent
        // edition, stage name, paperDesc and sort keys that the navigation is built from.
        BookListModel.getInstance().getBookListData("WeldaRix", new Callback() {
            @Override
            public void onSuccess(Object result) {
                // 隐藏加载弹窗
                if (loadingDialog != null) {
                    // Hidden before parsing, because parseNavigationData ends in a stage load that
                    // shows the dialog again.
                    loadingDialog.hide();
                }

                LightWeightListScenarioInfo lightWeightListScenarioInfo = (LightWeightListScenarioInfo) result;
                // A null result or an empty sub-lesson list leaves every list empty and starts no
                // book load.
                if (lightWeightListScenarioInfo == null) {
                    return;
                }
                List<ScenarioSubLessonsData> subLessonsDataList = lightWeightListScenarioInfo.getSubLessons();
                if (subLessonsDataList != null && !subLessonsDataList.isEmpty()) {
                    parseNavigationData(subLessonsDataList);
                }
            }

            // Only the dialog is hidden. The page stays empty and no retry is made.
            @Override
            public void onFailure(Throwable throwable, String errorMsg) {
                // 隐藏加载弹窗
                if (loadingDialog != null) {
                    loadingDialog.hide();
                }
            }
        });
    }

    /**
     * Builds the editions first, then the groups, then starts loading books for the first edition
     * of the first sorted group. When a 精选 group exists, that edition is the one
     * parseFirstLevelData marked selected.
     */
    private void parseNavigationData(List<ScenarioSubLessonsData> subLessonsDataList) {
        // 一级逻辑数据处理，填充左侧导航栏数据 和 精选数据
        parseFirstLevelData(subLessonsDataList);
        parseHorizontalGradeNavigationData();
        // 填充页面前将默认的学段数据加载一下
        List<AcademicStageData> academicStageDataList = academicStageGroupDataList.get(0).getTextbookEditionDataList().get(0).getAcademicStageDataList();
        parseLoadStageData(academicStageDataList);
    }

    /**
     * 加载学段数据
     *
     * @param academicStageDataList 学段数据列表
     */
    private void parseLoadStageData(List<AcademicStageData> academicStageDataList) {
        // A null or empty stage list starts nothing, and bookList keeps whatever it held before.
        if (academicStageDataList == null || academicStageDataList.isEmpty()) {
            return;
        }

        // 转换为LessonLoadState格式
        List<LessonLoadState> lessonLoadStateList = new ArrayList<>();
        // Each stage becomes a LessonLoadState carrying its id as the lesson id to request and its
        // stage sort value as the ordering key.
        for (AcademicStageData academicStageData : academicStageDataList) {
            LessonLoadState lessonLoadState = new LessonLoadState();
            lessonLoadState.setLessonId(academicStageData.getId());
            lessonLoadState.setRootBookSort(academicStageData.getSort()); // 设置排序值
            lessonLoadStateList.add(lessonLoadState);
        }
        // 顺序加载书本数据
        loadTargetBooksData(lessonLoadStateList);
    }


    /**
     * 根据lessonLoadStateList顺序加载书本数据
     *
     * @param lessonLoadStateList 课程加载状态列表
     */
    private void loadTargetBooksData(List<LessonLoadState> lessonLoadStateList) {
        // Only a warning is logged. The dialog is not shown and bookList is left untouched.
        if (lessonLoadStateList == null || lessonLoadStateList.isEmpty()) {
            LoggerHelper.w(TAG, "lessonLoadStateList为空，无法加载数据");
            return;
        }

        // 初始化并显示加载弹窗
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.getInstance(this, "正在加载书籍列表...");
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        loadingDialog.show();

        // Taking the active slot first means any chain still waiting on a response sees a
        // different list and stops, so only this chain writes into bookList from now on.
        activeLessonLoadStateList = lessonLoadStateList;
        // 清空之前的数据
        bookList.clear();

        // 按照rootBookSort排序值排序，数值越小越靠前
        Collections.sort(lessonLoadStateList, new Comparator<LessonLoadState>() {
            @Override
            public int compare(LessonLoadState o1, LessonLoadState o2) {
                String sort1 = o1.getRootBookSort();
                String sort2 = o2.getRootBookSort();
                try {
                    int sortValue1 = TextUtils.isEmpty(sort1) ? 0 : Integer.parseInt(sort1);
                    int sortValue2 = TextUtils.isEmpty(sort2) ? 0 : Integer.parseInt(sort2);
                    return sortValue1 - sortValue2; // 数值越小，优先级越高
                } catch (NumberFormatException e) {
                    return 0; // 如果排序值无法转换为整数，视为相等
                }
            }
        });

        // 开始顺序加载，从第一个LessonLoadState开始
        loadLessonBooksSequentially(lessonLoadStateList, 0);
    }

    /**
     * 顺序加载每个lessonId的书本数据
     *
     * @param lessonLoadStateList 课程加载状态列表
     * @param currentIndex        当前加载的索引
     */
    private void loadLessonBooksSequentially(List<LessonLoadState> lessonLoadStateList, int currentIndex) {
        // This is an identity check, not equals. A newer loadTargetBooksData replaces the field
        // and loadTargetEditionStageBooksData nulls it, so an older chain ends here even when both
        // chains cover the same stages.
        if (lessonLoadStateList != activeLessonLoadStateList) {
            return;
        }
        // Past the last index, the dialog is hidden and the whole collected list is handed to the
        // adapter at once. runOnUiThread puts that UI work on the main thread.
        if (currentIndex >= lessonLoadStateList.size()) {
        // 所有lessonId都加载完成
        runOnUiThread(new java.lang.Runnable() {
            @Override
            public void run() {
                // 隐藏加载弹窗
                if (loadingDialog != null) {
                    loadingDialog.hide();
                }
                if (bookAdapter != null) {
                    bookAdapter.resetBookList(bookList);
                }
                LoggerHelper.i(TAG, "所有 lessonId 数据加载完成，bookList 总数: " + bookList.size());
            }
        });
        return;
    }

        LessonLoadState lessonLoadState = lessonLoadStateList.get(currentIndex);
        String targetLessonId = lessonLoadState.getLessonId();

        // A stage with no id is marked done and skipped without a request, and the recursion moves
        // straight to the next index.
        if (TextUtils.isEmpty(targetLessonId)) {
            LoggerHelper.w(TAG, "lessonId为空，跳过 index: " + currentIndex);
            // 标记为已加载，继续下一个
            lessonLoadState.setLoaded(true);
            loadLessonBooksSequentially(lessonLoadStateList, currentIndex + 1);
            return;
        }

        LoggerHelper.d(TAG, "请求 lessonId: " + targetLessonId + " (排序值: " + lessonLoadState.getRootBookSort() + ")");

        BookListModel.getInstance().getBookListData(targetLessonId, new Callback() {
            @Override
            public void onSuccess(Object result) {
                // A late response from a replaced chain is dropped here before it can append into
                // the bookList that the new chain owns.
                if (lessonLoadStateList != activeLessonLoadStateList) {
                    return;
                }
                try {
                    LightWeightListScenarioInfo lightWeightListScenarioInfo = (LightWeightListScenarioInfo) result;
                    List<ScenarioSubLessonsData> subLessonsDataList = new ArrayList<>();

                    // A null result or a null sub-lesson list gives an empty list, which is logged
                    // below and adds nothing.
                    if (lightWeightListScenarioInfo != null && lightWeightListScenarioInfo.getSubLessons() != null) {
                        subLessonsDataList.addAll(lightWeightListScenarioInfo.getSubLessons());
                    }

                    if (!subLessonsDataList.isEmpty()) {
                        // Books inside one stage are ordered by rootBookSort, and stages already
                        // arrive in order. For example, stages A then B with books A:[sort 2, sort
                        // 1] and B:[sort 1] append A's sort 1 book, then A's sort 2 book, then B's
                        // book.
                        Collections.sort(subLessonsDataList, new Comparator<ScenarioSubLessonsData>() {
                            @Override
                            public int compare(ScenarioSubLessonsData sub1, ScenarioSubLessonsData sub2) {
                                String sort1 = sub1.getRootBookSort();
                                String sort2 = sub2.getRootBookSort();
                                try {
                                    int sortValue1 = TextUtils.isEmpty(sort1) ? 0 : Integer.parseInt(sort1);
                                    int sortValue2 = TextUtils.isEmpty(sort2) ? 0 : Integer.parseInt(sort2);
                                    return sortValue1 - sortValue2; // 数值越小，优先级越高
                                } catch (NumberFormatException e) {
                                    return 0; // 如果排序值无法转换为整数，视为相等
                                }
                            }
                        });
                        // 将数据添加到bookList中
                        bookList.addAll(subLessonsDataList);
                        LoggerHelper.d(TAG, "lessonId: " + targetLessonId + " 数据加载成功，新增 " + subLessonsDataList.size() + " 本书，当前 bookList 总数: " + bookList.size());

                    } else {
                        LoggerHelper.w(TAG, "lessonId: " + targetLessonId + " 返回空数据");
                    }

                } catch (Exception e) {
                    // The exception is only logged. The finally block below still marks the stage
                    // loaded and moves on, so one bad response does not stall the chain or leave
                    // the dialog up.
                    LoggerHelper.e(TAG, "处理 lessonId: " + targetLessonId + " 数据时发生异常: " + e.getMessage());
                } finally {
                    // 标记为已加载
                    lessonLoadState.setLoaded(true);

                    // 无论成功还是失败，都继续加载下一个
                    loadLessonBooksSequentially(lessonLoadStateList, currentIndex + 1);
                }
            }

            @Override
            public void onFailure(Throwable throwable, String errorMsg) {
                // A failed request is treated like an empty one: it is marked loaded and the chain
                // continues. If the chain has been replaced, the identity check at the top of the
                // next call ends it.
                LoggerHelper.e(TAG, "lessonId: " + targetLessonId + " 数据加载失败: " + errorMsg);
                // 标记为已加载
                lessonLoadState.setLoaded(true);
                // 失败后继续加载下一个
                loadLessonBooksSequentially(lessonLoadStateList, currentIndex + 1);
            }
        });
    }

    /**
     * 解析并填充水平导航数据
     */
    private void parseHorizontalGradeNavigationData() {
        // 清空现有数据
        academicStageGroupDataList.clear();

        // 1. 添加精选分类（第一个）
        if (!handpickedEditionDataList.isEmpty()) {
            // The 精选 group is built only when at least one edition has paperDesc "1". It is the
            // only group that starts selected, and sorting puts it at index 0 to match
            // selectedCategoryIndex.
            AcademicStageGroupData handpickedGroup = new AcademicStageGroupData();
            handpickedGroup.setName("精选");
            handpickedGroup.setSelected(true); // 默认选中精选
            handpickedGroup.setTextbookEditionDataList(handpickedEditionDataList);
            academicStageGroupDataList.add(handpickedGroup);

            LoggerHelper.i(TAG, "添加精选学段组，包含 " + handpickedEditionDataList.size() + " 个教材版本");
        }

        // 2. 收集所有学段名称
        Set<String> academicStageNames = new HashSet<>();
        // A HashSet removes stage names that repeat across editions. Its iteration order is
        // undefined, which is why the groups are sorted afterwards.
        for (TextbookEditionData editionData : allEditionDataList) {
            List<AcademicStageData> academicStageDataList = editionData.getAcademicStageDataList();
            if (academicStageDataList != null && !academicStageDataList.isEmpty()) {
                for (AcademicStageData stageData : academicStageDataList) {
                    String stageName = stageData.getName();
                    if (!TextUtils.isEmpty(stageName)) {
                        academicStageNames.add(stageName);
                    }
                }
            }
        }

        LoggerHelper.i(TAG, "收集到的学段名称（去重后）: " + academicStageNames);

        // 3. 为每个学段创建一个分组
        for (String stageName : academicStageNames) {
            // Stage groups start with no editions and unselected; the next loop fills their
            // edition lists.
            AcademicStageGroupData stageGroup = new AcademicStageGroupData();
            stageGroup.setName(stageName);
            academicStageGroupDataList.add(stageGroup);
        }

        // 4. 填充每个学段分组的教材版本数据
        for (AcademicStageGroupData stageGroup : academicStageGroupDataList) {
            // An edition joins every group whose name matches one of its stages, so one edition
            // can appear in several groups. For example, an edition with stages 小学 and 初中 is
            // listed under both.
            String stageName = stageGroup.getName();

            // "精选"的数据已经在上面设置过了，跳过
            if ("精选".equals(stageName)) {
                LoggerHelper.i(TAG, "学段: " + stageName + ", 保留原有数据，包含的教材版本数: " + (stageGroup.getTextbookEditionDataList() != null ? stageGroup.getTextbookEditionDataList().size() : 0));
                continue;
            }

            // 收集属于该学段的所有教材版本
            List<TextbookEditionData> matchedEditions = new ArrayList<>();

            for (TextbookEditionData editionData : allEditionDataList) {
                List<AcademicStageData> academicStageDataList = editionData.getAcademicStageDataList();

                if (academicStageDataList != null && !academicStageDataList.isEmpty()) {
                    // 检查该教材版本是否包含当前学段
                    boolean containsCurrentStage = false;
                    for (AcademicStageData stageData : academicStageDataList) {
                        if (stageName.equals(stageData.getName())) {
                            containsCurrentStage = true;
                            break;
                        }
                    }

                    if (containsCurrentStage) {
                        matchedEditions.add(editionData);
                    }
                }
            }

            // 将匹配的教材版本数据设置到学段分组中
            stageGroup.setTextbookEditionDataList(matchedEditions);
            LoggerHelper.i(TAG, "学段: " + stageName + ", 包含的教材版本数: " + matchedEditions.size());
        }

        // 5. 对所有 "LET'S GO" 相关的学段组进行合并处理
        mergeLetsGoGroups();

        // 6. 对学段组进行排序
        sortAcademicStageGroupDataList();

        // The merge has run before the sort, so the merged group is ranked by its name like any
        // other group.
        LoggerHelper.i(TAG, "横向菜单数据整理完成，共 " + academicStageGroupDataList.size() + " 个学段组");

        // 更新顶部适配器
        categoryAdapter.resetData(academicStageGroupDataList);
    }

    /**
     * 对学段组进行排序
     * 期望顺序：精选 > 小学 > 初中 > LET'S GO > 1600词
     */
    private void sortAcademicStageGroupDataList() {
        // 创建排序映射表
        Map<String, Integer> sortOrder = new HashMap<>();
        // Lookups match whole names exactly. A group gets a rank only if its name equals a key
        // character for character, which is why three spellings of LET'S GO are listed.
        sortOrder.put("精选", 1);
        sortOrder.put("小学", 2);
        sortOrder.put("初中", 3);
        sortOrder.put("LET'S GO", 4);
        sortOrder.put("Let's go", 4);  // 兼容不同的大小写
        sortOrder.put("let's go", 4);
        sortOrder.put("1600词", 5);

        // 使用 Collections.sort 进行排序
        Collections.sort(academicStageGroupDataList, new Comparator<AcademicStageGroupData>() {
            @Override
            public int compare(AcademicStageGroupData group1, AcademicStageGroupData group2) {
                String name1 = group1.getName();
                String name2 = group2.getName();

                // Example: [初中, Other, 精选, LET'S GO] becomes [精选, 初中, LET'S GO, Other]. Ranked
                // names go in rank order, then unranked names in String.compareTo order.
                Integer order1 = sortOrder.get(name1);
                Integer order2 = sortOrder.get(name2);

                // 如果两个都在映射表中，按映射值排序
                if (order1 != null && order2 != null) {
                    return order1 - order2;
                }

                // 如果 group1 在映射表中，group2 不在，group1 优先
                if (order1 != null) {
                    return -1;
                }

                // 如果 group2 在映射表中，group1 不在，group2 优先
                if (order2 != null) {
                    return 1;
                }

                // 如果都不在映射表中，按字母顺序排序
                return name1 != null ? name1.compareTo(name2) : 0;
            }
        });

        LoggerHelper.i(TAG, "学段组排序完成，顺序: " + getGroupNamesString());
    }

    /**
     * 获取学段组名称列表字符串（用于日志）
     */
    private String getGroupNamesString() {
        // Example output for three groups: 精选 > 小学 > 初中.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < academicStageGroupDataList.size(); i++) {
            if (i > 0) sb.append(" > ");
            sb.append(academicStageGroupDataList.get(i).getName());
        }
        return sb.toString();
    }

    /**
     * 合并所有 "LET'S GO" 相关的学段组
     * 将名称中包含 "LET'S GO" 的学段组合并为一个分组
     */
    private void mergeLetsGoGroups() {
        // 收集所有 LET'S GO 相关的学段组（名称中包含 "LET'S GO"）
        List<AcademicStageGroupData> letsGoGroups = new ArrayList<>();
        List<TextbookEditionData> allLetsGoEditions = new ArrayList<>();

        String mergedGroupName = null;

        for (AcademicStageGroupData group : academicStageGroupDataList) {
            String groupName = group.getName();

            // 判断分组名称是否包含 "LET'S GO"（不区分大小写）
            if (groupName != null && groupName.toUpperCase().contains("LET'S GO")) {
                letsGoGroups.add(group);

                // 记录第一个找到的组名
                if (mergedGroupName == null) {
                    mergedGroupName = groupName;
                }

                // 收集该分组的所有教材版本
                List<TextbookEditionData> editions = group.getTextbookEditionDataList();
                if (editions != null && !editions.isEmpty()) {
                    allLetsGoEditions.addAll(editions);
                }
            }
        }

        // 如果没有找到或只有1个包含 "LET'S GO" 的分组，无需合并
        if (letsGoGroups.isEmpty() || letsGoGroups.size() <= 1) {
            if (!letsGoGroups.isEmpty()) {
                LoggerHelper.i(TAG, "只有 1 个包含'LET'S GO'的学段组，无需合并");
            }
            return;
        }

        LoggerHelper.i(TAG, "找到 " + letsGoGroups.size() + " 个包含'LET'S GO'的学段组，开始合并");

        // 对合并后的教材版本按 sort 排序
        Collections.sort(allLetsGoEditions, new Comparator<TextbookEditionData>() {
            @Override
            public int compare(TextbookEditionData edition1, TextbookEditionData edition2) {
                String sort1 = edition1.getSort();
                String sort2 = edition2.getSort();
                try {
                    int sortValue1 = TextUtils.isEmpty(sort1) ? 0 : Integer.parseInt(sort1);
                    int sortValue2 = TextUtils.isEmpty(sort2) ? 0 : Integer.parseInt(sort2);
                    return sortValue1 - sortValue2;
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
        });

        // 从学段组列表中移除所有 LET'S GO 组
        academicStageGroupDataList.removeAll(letsGoGroups);

        // 创建合并后的新分组
        AcademicStageGroupData mergedGroup = new AcademicStageGroupData();
        // The upper-case name is a key in the rank table, so the sort that follows gives this
        // group rank 4 wherever it was inserted.
        mergedGroup.setName("LET'S GO");  // 使用统一的名称
        mergedGroup.setTextbookEditionDataList(allLetsGoEditions);

        // 插入合并后的分组：列表非空时插入到第二个位置，否则添加到末尾
        if (academicStageGroupDataList.size() > 0) {
            academicStageGroupDataList.add(1, mergedGroup);
        } else {
            academicStageGroupDataList.add(mergedGroup);
        }

        LoggerHelper.i(TAG, "合并完成，合并后的'LET'S GO'学段组包含 " + allLetsGoEditions.size() + " 个教材版本");
    }

    /**
     * 解析一级逻辑的数据
     * @param subLessonsDataList 子课程数据列表
     * */
    private void parseFirstLevelData(List<ScenarioSubLessonsData> subLessonsDataList) {
        // 收集全部一级版本名称
        List<String> parentBookTypeList = new ArrayList<>();
        // Collects the distinct non-empty parentBookType values in first-seen order; each one
        // becomes one edition.
        for (int i = 0; i < subLessonsDataList.size(); i++) {
            if (TextUtils.isEmpty(subLessonsDataList.get(i).getParentBookType())) {
                continue;
            }
            if (parentBookTypeList.isEmpty()) {
                parentBookTypeList.add(subLessonsDataList.get(i).getParentBookType());
            } else {
                if (!parentBookTypeList.contains(subLessonsDataList.get(i).getParentBookType())) {
                    parentBookTypeList.add(subLessonsDataList.get(i).getParentBookType());
                }
            }
        }
        // 填充全部的教材版本数据
        for (int i = 0; i < parentBookTypeList.size(); i++) {
            TextbookEditionData textbookEditionData = new TextbookEditionData();
            textbookEditionData.setEditionName(parentBookTypeList.get(i));
            List<AcademicStageData> academicStageDataList = new ArrayList<>();
            for (ScenarioSubLessonsData scenarioSubLessonsData : subLessonsDataList) {
                if (parentBookTypeList.get(i).equals(scenarioSubLessonsData.getParentBookType())) {
                    // 填充教材版本数据
                    textbookEditionData.setSort(scenarioSubLessonsData.getParentBookSort());
                    textbookEditionData.setPaperDesc(scenarioSubLessonsData.getPaperDesc());
                    // 填充学段数据 根据自定义rootBookSort值进行从小到大排序
                    AcademicStageData academicStageData = new AcademicStageData();
                    // Each matching sub-lesson becomes one stage. Its id is later the lesson id
                    // requested for books, and its nativeName is the stage name used for grouping
                    // and for matching in parseLoadCommonStageData.
                    academicStageData.setId(scenarioSubLessonsData.getId());
                    academicStageData.setName(scenarioSubLessonsData.getNativeName());
                    academicStageData.setSort(scenarioSubLessonsData.getRootBookSort());
                    academicStageDataList.add(academicStageData);
                }
            }
            // 对每个教材版本中的学段数据按照排序值进行从小到大排序
            Collections.sort(academicStageDataList, new Comparator<AcademicStageData>() {
                @Override
                public int compare(AcademicStageData o1, AcademicStageData o2) {
                    // An empty or non-numeric rootBookSort counts as 0.
                    return parseSortValue(o1.getSort()) - parseSortValue(o2.getSort());
                }
            });
            textbookEditionData.setAcademicStageDataList(academicStageDataList);
            allEditionDataList.add(textbookEditionData);
        }

        // 按照全部的教材版本数据进行从小到大排序
        Collections.sort(allEditionDataList, new Comparator<TextbookEditionData>() {
            @Override
            public int compare(TextbookEditionData o1, TextbookEditionData o2) {
                // Same rule here for parentBookSort.
                return parseSortValue(o1.getSort()) - parseSortValue(o2.getSort());
            }
        });
        // 筛选paperDesc属性值为1的教材版本数据 填充到精选数据列表中
        for (TextbookEditionData textbookEditionData : allEditionDataList) {
            // Only editions whose paperDesc is exactly "1" go into 精选, and they keep the
            // parentBookSort order of allEditionDataList.
            if (TextUtils.isEmpty(textbookEditionData.getPaperDesc())) {
                continue;
            }
            if ("1".equals(textbookEditionData.getPaperDesc())) {
                handpickedEditionDataList.add(textbookEditionData);
            }
        }
        // 精选数据的第一个教材版本数据为默认选中的教材版本，这里设置默认选中的教材版本
        if (!handpickedEditionDataList.isEmpty()) {
            // The first handpicked edition starts selected, matching the initial
            // selectedEditionIndex of 0.
            handpickedEditionDataList.get(0).setSelected(true);
        }
        // 设置左侧教材版本的数据，默认为精选数据
        if (!leftEditionDataList.isEmpty()) {
            leftEditionDataList.clear();
        }
        // The edition column starts on the 精选 editions because leftEditionDataList now refers to
        // handpickedEditionDataList.
        this.leftEditionDataList = handpickedEditionDataList;
        // 更新适配器数据
        editionAdapter.resetEditionData(leftEditionDataList);
    }

    /**
     * Example: "12" gives 12, while null, "" or "a1" give 0.
     */
    private static int parseSortValue(String sort) {
        try {
            return TextUtils.isEmpty(sort) ? 0 : Integer.parseInt(sort);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void initOnClickListener() {
        // Only the guide area is wired; onClick below dispatches on the view id.
        bookFunctionGuideAreaRl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.book_function_guide_area_rl) {
            toggleBookFunctionGuideAudioPlayback();
        }
    }

    /**
     * 播放选择课程功能介绍语音。
     */
    private void playBookFunctionGuideAudio() {
        // Releasing any existing player first keeps at most one alive, and every start plays the
        // clip from the beginning.
        releaseBookFunctionGuideMediaPlayer();
        bookFunctionGuideMediaPlayer = MediaPlayer.create(this, R.raw.xuanzekecheng);
        // MediaPlayer.create returns null when the resource cannot be prepared. In that case the
        // UI is reset to stopped and nothing plays.
        if (bookFunctionGuideMediaPlayer == null) {
            updateBookFunctionGuidePlaybackUi(false);
            return;
        }

        // When the clip ends, the player is released and nulled, so the next click creates a fresh
        // one.
        bookFunctionGuideMediaPlayer.setOnCompletionListener(mp -> {
            releaseBookFunctionGuideMediaPlayer();
            updateBookFunctionGuidePlaybackUi(false);
        });
        bookFunctionGuideMediaPlayer.start();
        updateBookFunctionGuidePlaybackUi(true);
    }

    /**
     * 切换选择课程功能介绍音频的播放/停止状态。
     */
    private void toggleBookFunctionGuideAudioPlayback() {
        // A live, playing player is stopped; a null or finished player leads to a fresh start.
        if (bookFunctionGuideMediaPlayer != null && bookFunctionGuideMediaPlayer.isPlaying()) {
            stopBookFunctionGuidePlayback();
            return;
        }
        playBookFunctionGuideAudio();
    }

    /**
     * 根据播放状态更新选择课程功能介绍入口的 UI。
     *
     * @param isPlaying 当前是否正在播放音频
     */
    private void updateBookFunctionGuidePlaybackUi(boolean isPlaying) {
        // The null checks let this run even when the layout lacks either view.
        if (bookFunctionGuidePlayStateIv != null) {
            bookFunctionGuidePlayStateIv.setImageResource(isPlaying ? R.mipmap.jjy_pause : R.mipmap.jjy_play);
        }

        if (bookFunctionGuideLottieView == null) {
            return;
        }

        if (isPlaying) {
            // Infinite repeat keeps the animation looping for the whole clip. Pausing later
            // freezes it on its current frame.
            bookFunctionGuideLottieView.setRepeatCount(ValueAnimator.INFINITE);
            bookFunctionGuideLottieView.playAnimation();
        } else {
            bookFunctionGuideLottieView.pauseAnimation();
        }
    }

    /**
     * 停止播放选择课程功能介绍音频。
     */
    private void stopBookFunctionGuidePlayback() {
        releaseBookFunctionGuideMediaPlayer();
        updateBookFunctionGuidePlaybackUi(false);
    }

    /**
     * 释放选择课程功能介绍音频播放器。
     */
    private void releaseBookFunctionGuideMediaPlayer() {
        if (bookFunctionGuideMediaPlayer == null) {
            return;
        }

        try {
            // isPlaying can throw IllegalStateException on a player in a bad state. The exception
            // is ignored so that release still runs.
            if (bookFunctionGuideMediaPlayer.isPlaying()) {
                bookFunctionGuideMediaPlayer.stop();
            }
        } catch (IllegalStateException ignored) {
        }
        bookFunctionGuideMediaPlayer.release();
        // play and toggle rely on the null field to know that no player exists.
        bookFunctionGuideMediaPlayer = null;
    }

    /**
     * 设置RecyclerView
     */
    private void setupRecyclerViews() {
        // 1. 顶部分类导航：水平滚动
        LinearLayoutManager topLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvTopCategory.setLayoutManager(topLayoutManager);

        categoryAdapter = new StageCategoryHorizontalAdapter(academicStageGroupDataList, new StageCategoryHorizontalAdapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClick(int position) {
                // Repeated taps on the current group do nothing. Otherwise the edition index is
                // reset and the old and new group flags are swapped before clickedHorizontalStage
                // replaces the edition list and loads books.
                if (selectedCategoryIndex != position) {
                    // 重置左侧的选择状态
                    selectedEditionIndex = 0;
                    academicStageGroupDataList.get(selectedCategoryIndex).setSelected(false);
                    academicStageGroupDataList.get(position).setSelected(true);
                    selectedCategoryIndex = position;
                    categoryAdapter.notifyDataSetChanged();
                    clickedHorizontalStage();
                }
            }
        });
        rvTopCategory.setAdapter(categoryAdapter);

        // 2. 左侧一级菜单栏：垂直滚动
        LinearLayoutManager leftLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvLeftEdition.setLayoutManager(leftLayoutManager);

        // The adapter starts on the initial empty list. parseFirstLevelData and
        // clickedHorizontalStage pass it each new leftEditionDataList through resetEditionData.
        editionAdapter = new EditionVerticalAdapter(leftEditionDataList, new EditionVerticalAdapter.OnEditionClickListener() {
            @Override
            public void onEditionClick(int position) {
                // 重置左侧的选择状态
                if (selectedEditionIndex != position) {
                    leftEditionDataList.get(selectedEditionIndex).setSelected(false);
                    leftEditionDataList.get(position).setSelected(true);
                    selectedEditionIndex = position;
                    editionAdapter.notifyDataSetChanged();
                    clickedEditionParseData();
                }
            }
        });
        rvLeftEdition.setAdapter(editionAdapter);

        // 3. 右侧级联二级栏：两列网格
        GridLayoutManager rightLayoutManager = new GridLayoutManager(this, 2);
        rvRightBooks.setLayoutManager(rightLayoutManager);
        // 设置右侧书籍列表动画
        rvRightBooks.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(
                this, R.anim.fall_down_layout
        ));

        rvRightBooks.setNestedScrollingEnabled(false);
        // 添加网格间距装饰
        int spacingPx = (int) (3 * getResources().getDisplayMetrics().density); // 间距3dp
        // includeEdge is true, so the outer edges get the same width as the gaps between items.
        rvRightBooks.addItemDecoration(new GridSpacingItemDecoration(2, spacingPx, true));

        // The adapter is built over the bookList field itself. The loaders refill that list and
        // then call resetBookList.
        bookAdapter = new ChooseBookActivityAdapter(this, bookList);
        bookAdapter.setOnItemClickListener(new ChooseBookActivityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // 1. 取消前一个选中项
                if (position_book_selected >= 0 && position_book_selected < bookAdapter.getItemCount()) {
                    bookAdapter.notifyItemChanged(position_book_selected);
                }

                // 2. 设置新的选中项
                position_book_selected = position;

                // 3. 刷新新选中的项
                if (position_book_selected >= 0 && position_book_selected < bookAdapter.getItemCount()) {
                    bookAdapter.notifyItemChanged(position_book_selected);
                }
                // The edition name is read from the left list's selected entry at tap time, and is
                // empty when the left list has no such entry.
                confirmSelectBookDialog(bookList.get(position).getNativeName(), bookList.get(position).getBackgroundImage(), bookList.get(position).getId(),selectedEditionIndex < leftEditionDataList.size() ? leftEditionDataList.get(selectedEditionIndex).getEditionName() : "");
            }
        });
        // The fall-down layout animation is scheduled to play after the grid's next layout pass.
        rvRightBooks.scheduleLayoutAnimation();
        rvRightBooks.setAdapter(bookAdapter);
    }

    /**
     * 左侧一级菜单栏点击事件，解析数据，并设置到右侧级联二级栏
     */
    private void clickedEditionParseData() {
        // 左侧一级菜单栏点击事件，解析数据，并设置到右侧级联二级栏
        if (leftEditionDataList.isEmpty()) {
            // These guards cover an empty list and an index left over from an older list.
            return;
        }
        if (selectedEditionIndex < 0 || selectedEditionIndex >= leftEditionDataList.size()) {
            return;
        }
        List<AcademicStageData> academicStageDataList = leftEditionDataList.get(selectedEditionIndex).getAcademicStageDataList();
        // 设置到右侧级联二级栏
        if (academicStageDataList == null || academicStageDataList.isEmpty()) {
            return;
        }
        // 判断当前导航栏状态，如果是精选 则使用第一个二级数据加载逻辑(加载全部数据)，否则使用第二个二级数据加载逻辑(加载当前选中数据)
        if ("精选".equals(selectedCategoryName)) {
            parseLoadStageData(academicStageDataList);
        } else {
            // 其他学段逻辑，加载当前选中的二级数据
            parseLoadCommonStageData(selectedCategoryName, academicStageDataList);
        }
    }

    /**
     * 水平导航栏点击事件
     */
    private void clickedHorizontalStage() {
        // 水平导航栏点击事件
        if (academicStageGroupDataList.isEmpty()) {
            return;
        }
        if (selectedCategoryIndex < 0 || selectedCategoryIndex >= academicStageGroupDataList.size()) {
            return;
        }
        // 设置到右侧级联二级栏
        AcademicStageGroupData academicStageGroupData = academicStageGroupDataList.get(selectedCategoryIndex);
        // The tapped group's list replaces the edition list. Every selected flag is rewritten so
        // only the first is set, because editions are shared between groups and may still carry a
        // flag from another group.
        this.leftEditionDataList = academicStageGroupData.getTextbookEditionDataList();
        // 默认选中第一项
        if (leftEditionDataList != null && !leftEditionDataList.isEmpty()) {
            for(int i = 0; i < leftEditionDataList.size(); i++) {
                leftEditionDataList.get(i).setSelected(i == 0);
            }
            selectedEditionIndex = 0;
        }
        // 更新适配器数据
        editionAdapter.resetEditionData(leftEditionDataList);
        // 填充右侧级联二级栏数据
        if (leftEditionDataList == null || leftEditionDataList.isEmpty()) {
            // An empty group clears the edition column, but bookList and selectedCategoryName stay
            // as they were.
            return;
        }
        TextbookEditionData textbookEditionData = leftEditionDataList.get(0);
        // The group name is stored only after the empty check. It decides the load path for later
        // edition taps.
        this.selectedCategoryName = academicStageGroupData.getName();
        if ("精选".equals(selectedCategoryName)) {
            parseLoadStageData(textbookEditionData.getAcademicStageDataList());
        } else {
            parseLoadCommonStageData(selectedCategoryName, leftEditionDataList.get(0).getAcademicStageDataList());
        }

    }


    /**
     * 加载当前学段的数据，但是lessonId是当前数据对应的子书籍目录Id
     *
     * @param targetStageName     目标学段名称
     * @param academicStageDataList 学段数据列表
     */
    private void parseLoadCommonStageData(String targetStageName, List<AcademicStageData> academicStageDataList) {
        if (academicStageDataList == null || academicStageDataList.isEmpty()) {
            return;
        }
        // Only the first stage whose name equals the group name is loaded; with no match nothing
        // is requested and the grid keeps its books. Example: in group 初中, an edition with stages
        // 小学 and 初中 loads the id of its 初中 stage.
        for(AcademicStageData academicStageData : academicStageDataList) {
            if (targetStageName.equals(academicStageData.getName())) {
                loadTargetEditionStageBooksData(academicStageData.getId());
                break;
            }
        }
    }

    /**
     * 根据学段对应的书籍目录ID加载书籍列表
     *
     * @param editionId 学段对应的书籍目录ID
     */
    private void loadTargetEditionStageBooksData(String editionId) {
        // Nulling the active list ends any running sequential chain at its next step, so that
        // chain cannot append into bookList after this request replaces it.
        activeLessonLoadStateList = null;
        // 初始化并显示加载弹窗
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.getInstance(this, "正在加载书籍列表...");
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        loadingDialog.show();

        BookListModel.getInstance().getBookListData(editionId, new Callback() {
            @Override
            public void onSuccess(Object result) {
                // 隐藏加载弹窗
                if (loadingDialog != null) {
                    // The dialog is hidden before parsing, so an exception thrown below still
                    // leaves it closed.
                    loadingDialog.hide();
                }
                try {
                    LightWeightListScenarioInfo lightWeightListScenarioInfo = (LightWeightListScenarioInfo) result;
                    List<ScenarioSubLessonsData> subLessonsDataList = new ArrayList<>();

                    if (lightWeightListScenarioInfo != null && lightWeightListScenarioInfo.getSubLessons() != null) {
                        subLessonsDataList.addAll(lightWeightListScenarioInfo.getSubLessons());
                    }

                    if (!subLessonsDataList.isEmpty()) {
                        Collections.sort(subLessonsDataList, new Comparator<ScenarioSubLessonsData>() {
                            @Override
                            public int compare(ScenarioSubLessonsData sub1, ScenarioSubLessonsData sub2) {
                                String sort1 = sub1.getRootBookSort();
                                String sort2 = sub2.getRootBookSort();
                                try {
                                    int sortValue1 = TextUtils.isEmpty(sort1) ? 0 : Integer.parseInt(sort1);
                                    int sortValue2 = TextUtils.isEmpty(sort2) ? 0 : Integer.parseInt(sort2);
                                    return sortValue1 - sortValue2; // 数值越小，优先级越高
                                } catch (NumberFormatException e) {
                                    return 0; // 如果排序值无法转换为整数，视为相等
                                }
                            }
                        });
                        // 用新数据替换bookList
                        bookList.clear();
                        bookList.addAll(subLessonsDataList);
                        // The adapter is called directly from the callback here, while the chained
                        // loader goes through runOnUiThread.
                        bookAdapter.resetBookList(bookList);

                    } else {
                        LoggerHelper.w(TAG, "lessonId: " + editionId + " 返回空数据");
                    }

                } catch (Exception e) {
                    LoggerHelper.e(TAG, "处理 lessonId: " + editionId + " 数据时发生异常: " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable throwable, String errorMsg) {
                // Only the dialog is hidden, and the current books stay on screen.
                LoggerHelper.e(TAG, "lessonId: " + editionId + " 数据加载失败: " + errorMsg);
                // 隐藏加载弹窗
                if (loadingDialog != null) {
                    loadingDialog.hide();
                }
            }
        });
    }

    /**
     * 确认选择书籍对话框
     *
     * @param nativeName 书籍名称
     * @param imageUrl 书籍图片URL
     * @param bookLid 书籍LID
     * @param editionName 教材版本名称
     */
    private void confirmSelectBookDialog(String nativeName, String imageUrl, String bookLid, String editionName) {
        // Opens only when the tapped position lies inside bookList; otherwise no dialog appears.
        if (position_book_selected < 0 || position_book_selected >= bookList.size()) {
            return;
        }

        // 使用最终变量
        final BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        // The one-element array lets the button listeners, which are created inside the builder
        // call, reach the dialog that create() returns afterwards.
        noticeDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.dialog_book_preview, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        QMUIRadiusImageView imageBookCover = view.findViewById(R.id.image_book_cover);
                        TextView textBookName = view.findViewById(R.id.text_book_name);
                        TextView buttonDialogCancel = view.findViewById(R.id.button_dialog_cancel);
                        TextView buttonDialogConfirm = view.findViewById(R.id.button_dialog_confirm);

                        // 设置书籍名称
                        String bookInfo = editionName + "\n" + nativeName;
                        // Set as plain text, so the newline puts edition and book name on two
                        // lines.
                        textBookName.setText(bookInfo);

                        // 加载书籍封面图片
                        Glide.with(NewBooksSelectionActivity.this)
                                .load(imageUrl)
                                .placeholder(R.drawable.default_image)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .skipMemoryCache(true)
                                .into(imageBookCover);

                        // 设置取消按钮点击事件
                        buttonDialogCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog[0].dismiss();
                            }
                        });

                        // 设置确定按钮点击事件
                        buttonDialogConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 执行选择教材逻辑
                                parseChangeBook(bookLid,nativeName,editionName,imageUrl);
                                // The selection logic runs before the dialog is dismissed. Cancel
                                // only dismisses, and bookList is left unchanged.
                                noticeDialog[0].dismiss();
                            }
                        });
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();
        noticeDialog[0].show(getSupportFragmentManager());
    }

    /**
     * 执行选择教材逻辑
     *
     * @param bookLid 书籍LID
     * @param nativeName 书籍名称
     * @param editionName 教材版本名称
     * @param imageUrl 书籍图片URL
     */
    private void parseChangeBook(String bookLid,String nativeName,String editionName,String imageUrl) {
        // Teachers always store ChooseBookId locally first. Students only upload, and only a
        // successful upload closes the page.
        if (isTeacherRole) {
            // 老师角色
            editor.putString("ChooseBookId",bookLid);
            // commit() writes synchronously, so the id is persisted before finish() can run.
            editor.commit();
            // With no class (null, empty or "-1"), the choice is only posted as an event and the
            // page closes at once. With a class, the server is told first and the page closes only
            // on success.
            if (TextUtils.isEmpty(classId) || "-1".equals(classId)){
                // This flag chooses which event type listeners receive. Both events carry the id,
                // name, image and edition in that order.
                if (isTeacherStudySource){
                    EventBus.getDefault().post(new StudySourceChangeBookResultEvent(bookLid,nativeName,imageUrl,editionName));
                }else {
                    EventBus.getDefault().post(new SelectBookResultEvent(bookLid,nativeName,imageUrl,editionName));
                }
                finish();
            }else {
                uploadTeacherChooseLid(bookLid,nativeName,imageUrl,editionName);
            }
        } else {
            // 不是老师角色，则提交当前选择的书籍
            uploadStudentChooseBookId(bookLid);
        }
    }

    /**
     * 学生提交选择的教材ID
     *
     * @param bookId 教材ID
     */
    private void uploadStudentChooseBookId(String bookId) {
        PersonalModel.getInstance().studentSelectCourseData(bookId, new Callback() {
            @Override
            public void onSuccess(Object o) {
                BaseResult baseResult = (BaseResult) o;
                // errcode 0 means success. Any other code, like a failed request, leaves the page
                // open and only a failure is logged.
                if (baseResult.getErrcode() == 0){
                    LoggerHelper.i(TAG,"切换的结果" + baseResult.toString());
                    // finish() comes before the post. The ChooseBookEvent is still sent, because
                    // finish only requests that the activity close.
                    finish();
                    EventBus.getDefault().post(new ChooseBookEvent(bookId));
                }
            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                LoggerHelper.e(TAG, "学生选择教材失败: " + s);
            }
        });
    }

    /**
     * 上传老师选择的教材
     *
     * @param bookLid 教材LID
     * @param nativeName 教材名称
     * @param imageUrl 教材图片URL
     * @param editionName 教材版本名称
     */
    private void uploadTeacherChooseLid(String bookLid,String nativeName,String imageUrl,String editionName){
        // "weldarix" is sent as a fixed value. The result is cast to the teacher package's
        // BaseResult type.
        PersonalModel.getInstance().teacherSelectCourseData(classId, bookLid, "weldarix", new Callback() {
            @Override
            public void onSuccess(Object o) {
                com.weldarix.qianfengteacher.entity.BaseResult baseResult = (com.weldarix.qianfengteacher.entity.BaseResult) o;
                // Only errcode 0 posts SelectBookResultEvent and closes the page. Any other code
                // or a failed request leaves the page open with nothing logged.
                if (baseResult.getErrcode() == 0){
                    EventBus.getDefault().post(new SelectBookResultEvent(bookLid,nativeName,imageUrl,editionName));
                    finish();
                }
            }

            @Override
            public void onFailure(Throwable throwable, String s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Audio is released before super.onDestroy. The dialog is dismissed and set to null, so
        // the null checks in late callbacks skip hiding it.
        stopBookFunctionGuidePlayback();
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }


    /**
     * RecyclerView网格间距装饰类
     */
    private static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The position is the adapter index, and the column is its place in the row: 0 or 1
            // with two spans.
            int position = parent.getChildAdapterPosition(view);
            int column = position % spanCount;

            if (includeEdge) {
                // The left inset shrinks and the right inset grows across columns, so every column
                // gets the same total width. Example with two spans and spacing 9: column 0 gets
                // left 9 and right 4, column 1 gets left 5 and right 9, making a middle gap of
                // 4+5=9.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                // Only the first row gets top space, and every row gets bottom space, so the gap
                // between rows is one spacing.
                if (position < spanCount) { // 第一行
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // 底部
            } else {
                // Without edges, only the inner gaps get space. Example with spacing 9: column 0
                // gets left 0 and right 5, column 1 gets left 4 and right 0, and rows after the
                // first get top space.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) { // 非第一行
                    outRect.top = spacing;
                }
            }
        }
    }
}
