/*
 * Shows the lesson modules of the chosen textbook and sends taps on them to a module selector
 * screen or to the audio and video chapter screen. Loading runs as a chain of asynchronous
 * requests. Scenario lessons load first, then text lessons from an id ending in "q", then, if
 * needed, the audio and video areas from an id ending in "-v-q". Last, the merged and sorted list
 * goes to the adapter. Each step moves on whether its request succeeds or fails. The book id comes
 * from the fragment arguments in class-course mode, otherwise from shared preferences or a
 * book-change event, and the shared lists and flags filled by the chain are read later by the
 * click handler.
 */
package com.weldarix.qianfengteacher.fragment;

import DradaTix.Service.Client.ListLessonsResult;
import DradaTix.Service.Client.ListScenarioLessonsResult;
import DradaTix.Service.Client.ScenarioLessonAbstract;
import DradaTix.Service.Client.ScenarioSubLessonInfo;
import DradaTix.Service.Client.UserLesson;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.base.activity.common.StaticARouterPath;
import com.google.gson.Gson;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.adapter.CourseContentAdapter;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.weldarix.qianfengteacher.entity.BookNameEntity;
import com.weldarix.qianfengteacher.fragment.base.BaseFragment;
import com.weldarix.qianfengteacher.model.CourseContentModel;
import com.weldarix.qianfengteacher.model.PersonalCenterModel;
import com.weldarix.qianfengteacher.utils.SpecialBooksUtils;
import com.weldarix.qianfengteacher.utils.StudySourceChangeBookResultEvent;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Outside class-course mode, initBookData registers this fragment as the click listener of
 * bearArea, and the onClick override below handles that click.
 */
public class CourseContentFragment extends BaseFragment{
    /**
     * These argument keys are written by newInstance and read back in onCreate.
     */
    private static final String BOOK_ID = "bookid";
    private static final String IS_FROM_CLASS_COURSE = "isFromClassCourse";

    private static final String TAG = "CourseContentFragment";
    private RecyclerView courseContentRecyclerview;
    private TextView bookTitleTV, courseParentTitleTV;
    private ImageView bookIconIV;
    private RelativeLayout bearArea;

    private CourseContentAdapter courseContentAdapter;

    private LinearLayout changeBookLinear;
    // 全部的教材类型
    private List<ScenarioLessonAbstract> allLessonList = new ArrayList<>();
    // 情景教材
    private List<ScenarioLessonAbstract> scenarioLessonList = new ArrayList<>();
    //课文教材
    private List<ScenarioLessonAbstract> personLessonList = new ArrayList<>();
    // 视听专区
    private ArrayList<UserLesson> audioAndVideoLessonList = new ArrayList<>();
    /**
     * hasAudioArea is set in getEndVQListPersonLessonData from scenario lesson ids and is cleared
     * only in initBookData and onMessageEvent. hasVideoArea is set from the audio/video request
     * and is passed on to the chapter screen as text.
     */
    private boolean hasAudioArea, hasVideoArea;

    private SharedPreferences sharedPreferencesForChooseCourse;

    /**
     * The loading chain derives other ids from this one: it drops the last three characters and
     * adds "q", or replaces "-s-q" with "-v-q". Both assume the id has at least three characters.
     */
    private String mChooseBookId = "";
    /**
     * This is set only by a book-change event. When it is empty, setBookInfo fetches the parent
     * title by book id instead.
     */
    private String mChooseBookParentName;

    private boolean isFromClassCourse = false;
    private RelativeLayout notChooseCourseLayout, chooseCourseLayout;
    private String audioId = ""; // 判断声音专区的ID
    private RelativeLayout activityTitle;
    private View lineView;

    /**
     * 创建带有教材ID和来源标识的实例
     */
    public static CourseContentFragment newInstance(String bookId, boolean isFromClassCourse) {
        Bundle args = new Bundle();
        args.putString(BOOK_ID, bookId);
        args.putBoolean(IS_FROM_CLASS_COURSE, isFromClassCourse);
        CourseContentFragment fragment = new CourseContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the subscription for the whole
        // fragment lifetime, so book-change events reach onMessageEvent.
        EventBus.getDefault().register(this);
        // Without arguments, the defaults stay: an empty book id and not class-course mode.
        if (getArguments() != null) {
            mChooseBookId = getArguments().getString(BOOK_ID);
            isFromClassCourse = getArguments().getBoolean(IS_FROM_CLASS_COURSE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_course_content, container, false);
        chooseCourseLayout = view.findViewById(R.id.choose_course_layout);
        notChooseCourseLayout = view.findViewById(R.id.not_choose_course_layout);
        bearArea = view.findViewById(R.id.bear_area);
        activityTitle = view.findViewById(R.id.header_relative);
        lineView = view.findViewById(R.id.line_view);
        changeBookLinear = view.findViewById(R.id.change_book_linear);
        courseContentRecyclerview = view.findViewById(R.id.content_recyclerview);
        bookTitleTV = view.findViewById(R.id.course_title);
        courseParentTitleTV = view.findViewById(R.id.course_parent_title);
        bookIconIV = view.findViewById(R.id.book_icon);
        // The adapter gets the same allLessonList instance that setCourseContentItem later clears,
        // refills and hands back through refreshData.
        courseContentAdapter = new CourseContentAdapter(getContext(), allLessonList);
        courseContentRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        courseContentRecyclerview.setAdapter(courseContentAdapter);
        // initData must run after the views and the adapter are assigned, because it sets the
        // adapter's item listener and changes these views' visibility.
        initData();
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bear_area) {
            chooseCourse();
        }
    }

    private void chooseCourse() {
        // Opens the book selection screen in teacher mode with classId "-1". This fragment learns
        // of a newly picked book only through onMessageEvent.
        ARouter.getInstance().build(StaticARouterPath.NEW_BOOKS_SELECTION_ACTIVITY)
                .withBoolean("isTeacherRole", true)
                .withBoolean("isTeacherStudySource", true)
                .withString("classId", "-1")
                .navigation();
    }

    // L 情景
    private void getScenarioLessonsData() {
        // The list is cleared before the request, so a failed request leaves no modules from the
        // previous book behind.
        scenarioLessonList.clear();
        CourseContentModel.getInstance().loadScenarioLessonsData(mChooseBookId, new Callback() {
            @Override
            public void onSuccess(Object data) {
                if (null != data) {
                    ListScenarioLessonsResult scenarioLessonsResult = (ListScenarioLessonsResult) data;
                    // The title and the cover image come from the scenario result's own lesson
                    // info, not from its sub-lessons.
                    setBookInfo(scenarioLessonsResult.getScenarioLessonInfo().getNativeName(), scenarioLessonsResult.getScenarioLessonInfo().getImageUrl());
                    if (null != scenarioLessonsResult.getSubLessons() && !scenarioLessonsResult.getSubLessons().isEmpty()) {
                        if (null != scenarioLessonList && !scenarioLessonList.isEmpty()) {
                            scenarioLessonList.clear();
                        }
                        // Sub-lessons are added in server order. Their final order is set later by
                        // the sort in setCourseContentItem.
                        for (ScenarioSubLessonInfo scenarioSubLessonInfo : scenarioLessonsResult.getSubLessons()) {
                            ScenarioLessonAbstract scenarioLessonAbstract = scenarioSubLessonInfo.getScenarioLessonInfo();
                            scenarioLessonList.add(scenarioLessonAbstract);
                        }
                    }
                }
                // The chain goes on to the text lessons even when the scenario result is null.
                getEndQListPersonLessonData();
            }

            @Override
            public void onFailure(Throwable e, String message) {
                // A failed scenario request still moves the chain on, so text lessons can show
                // without scenario modules.
                getEndQListPersonLessonData();
            }
        });
    }

    private void getEndQListPersonLessonData() {
        // 去掉ID末尾的三个字符后再加上q
        String personLessonId = mChooseBookId.substring(0, mChooseBookId.length() - 3);
        String ListQPersonLessonId = personLessonId + "q"; // 转换成可以获取课文内容的ID
        // As with the scenario list, clearing first keeps a failed request from showing the
        // previous book's text lessons.
        personLessonList.clear();
        CourseContentModel.getInstance().loadListPearsonLessonsInfo(ListQPersonLessonId, new Callback() {
            @Override
            public void onSuccess(Object data) {
                if (null != data) {
                    ListLessonsResult listLessonsResult = (ListLessonsResult) data;
                    if (null != listLessonsResult.getSubLessons() && !listLessonsResult.getSubLessons().isEmpty()) {
                        List<UserLesson> userLessons = listLessonsResult.getSubLessons();
                        if (null != personLessonList && !personLessonList.isEmpty()) {
                            personLessonList.clear();
                        }
                        for (UserLesson userLesson : userLessons) {
                             // 展示全部的课堂包列表
                            personLessonList.add(userLesson.getLessonInfo());
                        }
                    }
                }
                // On success and on failure alike, the chain goes on to the audio/video check.
                getEndVQListPersonLessonData();
            }

            @Override
            public void onFailure(Throwable e, String message) {
                getEndVQListPersonLessonData();
            }
        });
    }

    // 首先需要判断情景模块下面有没有音频和视频专区，如果有则需要进行跳转，否则展示普通的列表
    private void getEndVQListPersonLessonData() {
        // If any scenario id starts with one of these prefixes, hasAudioArea becomes true. Nothing
        // in this method sets it back to false.
        if (null != scenarioLessonList && !scenarioLessonList.isEmpty()) {
            for (ScenarioLessonAbstract scenarioLessonAbstract : scenarioLessonList) {
                if (scenarioLessonAbstract.getId().startsWith("L1") || scenarioLessonAbstract.getId().startsWith("L2")
                        || scenarioLessonAbstract.getId().startsWith("L4") || scenarioLessonAbstract.getId().startsWith("L7")
                        || scenarioLessonAbstract.getId().startsWith("L8") || scenarioLessonAbstract.getId().startsWith("L17")) {
                    hasAudioArea = true;
                }
            }
        }
        // The audio/video list is emptied on every load, so areas found for a previous book do not
        // stay in the list.
        if (null != audioAndVideoLessonList && !audioAndVideoLessonList.isEmpty()) {
            audioAndVideoLessonList.clear();
        }
        if (hasAudioArea) {
            // Example: "abc-s-q" gives "abc-v-q". For other ids, audioId is "".
            audioId = "";
            if (mChooseBookId.endsWith("-s-q")) {
                audioId = mChooseBookId.replace("-s-q", "-v-q"); // 将-s-q的id转换成-v-q的id
            }
            CourseContentModel.getInstance().loadListPearsonLessonsInfo(audioId, new Callback() {
                @Override
                public void onSuccess(Object data) {
                    // If the data or its sub-lessons are null, the list stays empty and the
                    // content is still rendered.
                    if (null != data && null != ((ListLessonsResult) data).getSubLessons()) {
                        ListLessonsResult listLessonsResult = (ListLessonsResult) data;
                        // One sub-lesson named as the audio area gives false. Exactly two
                        // sub-lessons, the audio and video areas in either order, give true. Any
                        // other shape leaves hasVideoArea as it was.
                        if (listLessonsResult.getSubLessons().size() == 1
                                && listLessonsResult.getSubLessons().get(0).getLessonInfo().getName().equals("音频专区")) {
                            hasVideoArea = false;
                        } else if ((listLessonsResult.getSubLessons().size() == 2
                                && listLessonsResult.getSubLessons().get(0).getLessonInfo().getName().equals("音频专区")
                                && listLessonsResult.getSubLessons().get(1).getLessonInfo().getName().equals("视频专区"))
                                || (listLessonsResult.getSubLessons().size() == 2
                                && listLessonsResult.getSubLessons().get(0).getLessonInfo().getName().equals("视频专区")
                                && listLessonsResult.getSubLessons().get(1).getLessonInfo().getName().equals("音频专区"))) {
                            hasVideoArea = true;
                        }
                        // Only sub-lessons named as the audio or video area are kept; all others
                        // are skipped.
                        for (UserLesson userLesson : listLessonsResult.getSubLessons()) {
                            if (!userLesson.getLessonInfo().getName().equals("音频专区") && !userLesson.getLessonInfo().getName().equals("视频专区")) {
                                continue;
                            }
                            audioAndVideoLessonList.add(userLesson);
                        }
                    }
                    setCourseContentItem();
                }

                @Override
                public void onFailure(Throwable e, String message) {
                    setCourseContentItem();
                }
            });
        } else {
            // Without an audio area, the list renders at once with audioAndVideoLessonList empty.
            setCourseContentItem();
        }
    }

    /**
     * This is called with the scenario result's name and image, and with the book-change event's
     * name and image. Empty values leave the current title or cover unchanged.
     */
    private void setBookInfo(String name, String url) {
        // Html.fromHtml renders any markup in the parent name instead of showing it as raw text.
        if (!TextUtils.isEmpty(mChooseBookParentName)) {
            courseParentTitleTV.setText(Html.fromHtml(mChooseBookParentName));
        } else {
            if (!TextUtils.isEmpty(mChooseBookId)) {
                getBookName();
            }
        }
        if (!TextUtils.isEmpty(name)) {
            bookTitleTV.setText(name);
        }
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getContext()).load(url).into(bookIconIV);
        }
    }

    // 根据教材ID的第一段获取教材名称
    private void getBookName() {
        // The first "-" segment is the id sent to the name lookup. For example, "abc-s-q" gives
        // "abc".
        String[] split = mChooseBookId.split("-");
        if (split.length == 0) {
            return;
        }
        String BookID = split[0];
        PersonalCenterModel.getBookTextName(BookID, new Callback() {
            @Override
            public void onSuccess(Object data) {
                ResponseBody responseBody = (ResponseBody) data;
                try {
                    String jsonObjectString = responseBody.string();
                    JSONObject object = null;
                    try {
                        object = new JSONObject(jsonObjectString);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // 使用GSON，即可解析
                    Gson gson = new Gson();
                    BookNameEntity bookNameEntity = gson.fromJson(object.toString(), BookNameEntity.class);
                    // Only errcode 0 is used, and the title comes from the first entry of
                    // data.entries.
                    if (bookNameEntity.getErrcode() == 0) {
                        String name = bookNameEntity.getData().getEntries().get(0).getName();
                        if (!TextUtils.isEmpty(name)) {
                            courseParentTitleTV.setText(Html.fromHtml(name));
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable e, String message) {
            }
        });
    }

    // 设置课程内容的展示
    private void setCourseContentItem() {
        // 判断是否有课文提升-scenarioLessonList列表中，并把personLessonList中对应的id设置进去
        if (null != scenarioLessonList && !scenarioLessonList.isEmpty()) {
            // The text-enhancement merge runs only when both the scenario list and the text lesson
            // list have items.
            if (null != personLessonList && !personLessonList.isEmpty()) {
                ScenarioLessonAbstract textEnhancementScenarioLessonAbstract = new ScenarioLessonAbstract();
                // After the loop, index points at the first scenario named 课文提升, or at the last
                // position if there is none. num is 1 only when such a scenario was found.
                int index = -1, num = 0;
                for (ScenarioLessonAbstract scenarioLessonAbstract : scenarioLessonList) {
                    ++index;
                    if (!TextUtils.isEmpty(scenarioLessonAbstract.getName())) {
                        if (scenarioLessonAbstract.getName().equals("课文提升")) {
                            num = 1;
                            break;
                        }
                    }
                }
                // When num stays 0, this item is picked but never changed, because the block below
                // is skipped.
                textEnhancementScenarioLessonAbstract = scenarioLessonList.get(index);
                // 需要删除提供的课堂包列表中的课文提升模块
                if (num == 1) {
                    // The first text lesson named 课文提升 gives its id to the scenario item's qEndId
                    // and is removed, so that module shows only once. The break stops the loop
                    // right after the removal, so no index shift follows.
                    for (int i = 0; i < personLessonList.size(); i++) {
                        ScenarioLessonAbstract scenarioLessonAbstractPer = personLessonList.get(i);
                        if (!TextUtils.isEmpty(scenarioLessonAbstractPer.getName())) {
                            if (scenarioLessonAbstractPer.getName().equals("课文提升")) {
                                textEnhancementScenarioLessonAbstract.setqEndId(scenarioLessonAbstractPer.getId());
                                personLessonList.remove(i);
                                break;
                            }
                        }
                    }
                }
            }
        }

        // allLessonList is rebuilt from the start each time, so it holds only the current book's
        // items.
        if (null != allLessonList && !allLessonList.isEmpty()) {
            allLessonList.clear();
        }
        // 添加情景模块列表
        if (null != scenarioLessonList && !scenarioLessonList.isEmpty()) {
            allLessonList.addAll(scenarioLessonList);
        }
        // 添加课文教材列表
        if (!SpecialBooksUtils.isSpecialUnitData(mChooseBookId)) {
            if (null != personLessonList && !personLessonList.isEmpty()) {
                allLessonList.addAll(personLessonList);
            }
        }
        if (null != allLessonList && !allLessonList.isEmpty()) {
            System.out.println("CourseContentFragment升序排序前："+allLessonList);
            // Items are sorted in ascending numeric order of parentBookSort. Collections.sort is
            // stable, so items with equal keys keep their merge order: scenario items first, then
            // text lessons.
            Collections.sort(allLessonList, new Comparator<ScenarioLessonAbstract>() {
                @Override
                public int compare(ScenarioLessonAbstract lhs, ScenarioLessonAbstract rhs) {
                    String lhsParentBookSort = lhs.getParentBookSort();
                    String rhsParentBookSort = rhs.getParentBookSort();
                    // Lessons with no sort value are placed ahead of those with one.
                    if (TextUtils.isEmpty(lhsParentBookSort) || TextUtils.isEmpty(rhsParentBookSort)) {
                        // For an empty value against "3", the result is 0 - 1 = -1, so the empty
                        // one comes first. Two empty values give 0.
                        return (TextUtils.isEmpty(lhsParentBookSort) ? 0 : 1) - (TextUtils.isEmpty(rhsParentBookSort) ? 0 : 1);
                    } else {
                        // Non-empty sort values must be integer strings, or parseInt throws.
                        // Because they are compared as numbers, "2" comes before "10".
                        int lhsNum = Integer.parseInt(lhsParentBookSort);
                        int rhsNum = Integer.parseInt(rhsParentBookSort);
                        if (lhsNum > rhsNum) {
                            return 1;
                        } else if (lhsNum == rhsNum) {
                            return 0;
                        }
                        return -1;
                    }
                }
            });
            System.out.println("CourseContentFragment升序排序后："+allLessonList);
            // 有音频专区或视频专区时，只把第一个添加到列表末尾
            if (null != audioAndVideoLessonList && !audioAndVideoLessonList.isEmpty()) {
                // Only the first audio/video entry is appended, after the sort, so it always ends
                // up last. Its mediaType is set to the list size: 1 when there is only an audio
                // area, 2 when there are both areas. The click handler uses this number to tell
                // the media entry apart.
                int audioAndVideoLessonListSize = audioAndVideoLessonList.size();
                for (UserLesson userLesson : audioAndVideoLessonList) {
                    ScenarioLessonAbstract lessonInfo = userLesson.getLessonInfo();
                    // 通过设置setMediaType, 以便判断音频和视频专区
                    lessonInfo.setMediaType(audioAndVideoLessonListSize);
                    allLessonList.add(lessonInfo);
                    break;
                }
            }
        }
        // The refresh runs even for an empty list, so no lessons of the previous book stay shown.
        if (null != courseContentAdapter) {
            // The adapter gets the same list object that it was built with.
            courseContentAdapter.refreshData(allLessonList);
        }
    }

    private void initData() {
        // ARouter is initialized with the application, and this fragment is injected, before any
        // navigation happens from the listener below.
        ARouter.init(getActivity().getApplication());
        ARouter.getInstance().inject(this);
        // initBookData reads the stored "ChooseBookId" from this preferences file.
        sharedPreferencesForChooseCourse = SharedPreferencesUtils.getInstance().initPreferences("choose_class_file");
        // 点击item，进入二级选择界面或视听专区
        courseContentAdapter.setOnItemClickListener(new CourseContentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes allLessonList, which is the list the adapter shows.
                final ScenarioLessonAbstract scenarioLessonAbstract = allLessonList.get(position);
                // L17 books get their own branch, which does a text-lesson lookup before
                // navigating.
                if (mChooseBookId.startsWith("L17")) {
                    // 音频和视频专区以外的条目都进入二级选择器Activity
                    if (scenarioLessonAbstract.getMediaType() != 1 && scenarioLessonAbstract.getMediaType() != 2) {
                        String bookId = scenarioLessonAbstract.getId();
                        // For example, "abc-s-q" becomes "abc-q", which matches the form of the
                        // text lesson ids derived in getEndQListPersonLessonData.
                        String personLessonId = bookId.replace("-s-q", "-q");
                        boolean isExist = false;
                        for (ScenarioLessonAbstract lessonAbstract : personLessonList) {
                            if (lessonAbstract.getId().equals(personLessonId)) {
                                isExist = true;
                                break;
                            }
                        }
                        // Either way, the selector opens with this item's id and its name.
                        if (isExist) {
                            // 跳转进入二级选择期Activity
                            ARouter.getInstance().build(StaticARouterPath.SECOND_LEVEL_SELECTOR_ACTIVITY)
                                    .withString("lid", bookId)
                                    .withString("firstModuleName", scenarioLessonAbstract.getName())
                                    .navigation();

                        } else {
                            ARouter.getInstance().build(StaticARouterPath.SECOND_LEVEL_SELECTOR_ACTIVITY)
                                    .withString("lid", bookId)
                                    .withString("firstModuleName", scenarioLessonAbstract.getName())
                                    .navigation();
                        }
                    } else {
                        // 情景教材列表的音频专区和视频专区
                        if (null != audioAndVideoLessonList && !audioAndVideoLessonList.isEmpty()) {
                            // The whole audio/video list goes to the chapter screen, along with
                            // hasVideoArea as "true" or "false" and the book id, not the tapped
                            // item's id.
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("audioAndVideoLessons", audioAndVideoLessonList);
                            ARouter.getInstance().build(StaticARouterPath.AUDIO_AND_VIDEO_CHAPTER_ACTIVITY)
                                    .withBundle("bundle", bundle)
                                    .withString("hasVideoArea", String.valueOf(hasVideoArea))
                                    .withString("lid", mChooseBookId) //课本的ID
                                    .navigation();
                        }
                    }
                } else {
                    // 音频和视频专区以外的条目都进入二级选择器Activity
                    if (scenarioLessonAbstract.getMediaType() != 1 && scenarioLessonAbstract.getMediaType() != 2) {
                        // 针对课文提升模块进行二级选择器的跳转
                        if ("课文提升".equals(scenarioLessonAbstract.getName()) && !TextUtils.isEmpty(scenarioLessonAbstract.getqEndId())) {
                            // Even when qEndId is set, lid is the scenario item's own id.
                            ARouter.getInstance().build(StaticARouterPath.SECOND_LEVEL_SELECTOR_ACTIVITY)
                                    .withString("lid", scenarioLessonAbstract.getId())
                                    .withString("firstModuleName", scenarioLessonAbstract.getName())
                                    .navigation();
                        } else {
                            // 跳转进入二级选择期Activity
                            ARouter.getInstance().build(StaticARouterPath.SECOND_LEVEL_SELECTOR_ACTIVITY)
                                    .withString("lid", scenarioLessonAbstract.getId())
                                    .withString("firstModuleName", scenarioLessonAbstract.getName())
                                    .navigation();
                        }
                    } else {
                        // 进入音频和视频专区的列表, hasVideoArea为true代表有视频专区和音频专区,为false就只有音频专区
                        if (null != audioAndVideoLessonList && !audioAndVideoLessonList.isEmpty()) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("audioAndVideoLessons", audioAndVideoLessonList);
                            ARouter.getInstance().build(StaticARouterPath.AUDIO_AND_VIDEO_CHAPTER_ACTIVITY)
                                    .withBundle("bundle", bundle)
                                    .withString("hasVideoArea", String.valueOf(hasVideoArea))
                                    .withString("lid", mChooseBookId)
                                    .navigation();
                        }
                    }
                }
            }
        });

        // Book data loads last, so the item listener is already in place when the list first
        // fills.
        initBookData();
    }

    private void initBookData() {
        // Opened from a class course, the book cannot be changed: the change controls and header
        // are hidden, bearArea cannot be clicked, and data loads only if an id was passed in.
        if (isFromClassCourse) {
            changeBookLinear.setVisibility(View.GONE);
            bearArea.setClickable(false);
            activityTitle.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mChooseBookId)) {
                getScenarioLessonsData();
            }
        } else {
            changeBookLinear.setVisibility(View.VISIBLE);
            bearArea.setOnClickListener(this);
            bearArea.setClickable(true);
            activityTitle.setVisibility(View.VISIBLE);
            // The stored id replaces whatever id the arguments gave.
            String bookId = sharedPreferencesForChooseCourse.getString("ChooseBookId", null);
            if (!TextUtils.isEmpty(bookId)) {
                // The audio flag is cleared before loading so that a previous book's value does
                // not decide whether the audio/video request is made.
                hasAudioArea = false; // 更换教材之前将声音专区的标识初始化
                mChooseBookId = bookId;
                chooseCourseLayout.setVisibility(View.VISIBLE);
                notChooseCourseLayout.setVisibility(View.INVISIBLE);
                LoggerHelper.i(TAG, "选择过教材---" + mChooseBookId);
                getScenarioLessonsData();
            } else {
                // With no stored book, only the not-chosen layout shows and no request is made.
                notChooseCourseLayout.setVisibility(View.VISIBLE);
                chooseCourseLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StudySourceChangeBookResultEvent event) {
        // This runs on the main thread because it updates views directly.
        if (null != event) {
            // 更换教材后，需要把声音专区的标识重新初始化
            mChooseBookId = event.getBookId();
            mChooseBookParentName = event.getBookParentName();
            // The title and cover from the event show right away, before the requests finish. The
            // parent name from the event is used as the parent title.
            setBookInfo(event.getBookName(), event.getImageUrl());
            // The audio flag is cleared for the new book before the loading chain starts again.
            hasAudioArea = false;
            chooseCourseLayout.setVisibility(View.VISIBLE);
            notChooseCourseLayout.setVisibility(View.INVISIBLE);
            LoggerHelper.i(TAG, "选择过教材---" + mChooseBookId);
            getScenarioLessonsData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
