/*
 * Builds a three-level lesson menu from lesson-list results, derives a unit-to-lesson mapping from
 * that menu, turns single-lesson results into numbered quiz units, and groups wrong-topic summary
 * entries into summary rows. The four list parsers fill mMenu and merge level-one and level-two
 * items with ones already present by name, so several results can be combined; getLevelOne,
 * getLevelTwo and getLevelThree then read the menu. getReserveUnitMap or getRootReserveUnitMap has
 * to run after the menu is filled, because every parseUnitQuiz variant finds its lesson through
 * mUnitLessonMap and returns without storing anything for an unmapped id. Parsed quiz units
 * collect in mUnitQuizMap, keyed by lesson id, until clearUnitQuiz; clearMenuData resets the menu
 * and the mapping. The wrong-topic methods read and write none of these fields.
 */
package com.weldarix.qianfengteacher.activity.fourmodule;

import DradaTix.Service.Client.ChatTurn;
import DradaTix.Service.Client.GetLessonResult;
import DradaTix.Service.Client.GetScenarioLessonResult;
import DradaTix.Service.Client.ListLessonsResult;
import DradaTix.Service.Client.ListScenarioLessonsResult;
import DradaTix.Service.Client.Quiz;
import DradaTix.Service.Client.ScenarioSubLessonInfo;
import DradaTix.Service.Client.Sentence;
import DradaTix.Service.Client.UserLesson;
import DradaTix.Service.Client.UserQuiz;

import android.content.Context;
import android.text.TextUtils;

import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.fourmodule.bean.LessonMenuItem;
import com.weldarix.qianfengteacher.activity.fourmodule.bean.WrongTopicSummaryBean;
import com.weldarix.qianfengteacher.activity.homework.HomeworkUnitMapLesson;
import com.weldarix.qianfengteacher.activity.homework.HomeworkUnitQuiz;
import com.weldarix.qianfengteacher.activity.homework.QuizUnitBean;
import com.weldarix.qianfengteacher.data.Client.QuizType;
import com.weldarix.qianfengteacher.data.Client.WrongTopicFinishedStudent;
import com.weldarix.qianfengteacher.data.Client.WrongTopicUndoStudent;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.SummaryDictionaryEntry;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.WordStudyEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class WrongTopicSummaryRepository {

    /**
     * Menu tree in which level-one items hold level-two items, which hold level-three lessons;
     * level-one items stay in the order in which each was first created during parsing.
     */
    private List<LessonMenuItem> mMenu;
    /**
     * Keyed by level-three lesson name (getReserveUnitMap) or by level-one name
     * (getRootReserveUnitMap); each key collects every HomeworkUnitMapLesson built for it, in menu
     * traversal order, and running a builder again without clearMenuData appends the same entries
     * a second time.
     */
    private Map<String, List<HomeworkUnitMapLesson>> mUnitLessonMap;
    /**
     * Quiz units keyed by scenario or lesson id; parsing the same id again replaces the earlier
     * unit.
     */
    private Map<String, QuizUnitBean> mUnitQuizMap;
    private final String SHOW_LESSON_TAG = "hide##0";
    /**
     * Marker that isHideLesson compares against each trimmed tag.
     */
    private final String HIDE_LESSON_TAG = "hide##1";
    /**
     * Running counter shared by parseUnitQuizOrder and parseUnitQuiz(GetLessonResult): each flat
     * quiz or small quiz takes the next value. Neither clearUnitQuiz nor clearMenuData resets it,
     * so the numbers keep rising across units for the life of this object.
     */
    private int quizOrder = 0;


    public WrongTopicSummaryRepository() {
        mMenu = new ArrayList<>();
        mUnitLessonMap = new HashMap<>();
        mUnitQuizMap = new HashMap<>();
    }

    /**
     * 解析口语场景练习列表数据作为菜单
     */
    public void parseListScenarioLesson(ListScenarioLessonsResult result) {
        // Returns with the menu unchanged when the root or its sub-lesson list is missing or
        // empty; otherwise it walks three levels, and a node tagged hidden is skipped together
        // with everything beneath it.
        if (result == null || result.getRootLessonInfo() == null || result.getRootLessonInfo().getSubLessons() == null ||
                result.getRootLessonInfo().getSubLessons().size() <= 0) {
            return;
        }
        for (ScenarioSubLessonInfo sub : result.getRootLessonInfo().getSubLessons()) {
            if (isHideLesson(sub.getScenarioLessonInfo().getTags())) {
                continue;
            }
            boolean isExists = false;
            // Level-one items are matched by exact name against mMenu. isExists is true only for a
            // newly created item, which is appended to mMenu at the end; an item found in the menu
            // only receives the new children through addChildren.
            LessonMenuItem levelOneItem = getLevelOne(sub.getScenarioLessonInfo().getName());
            if (levelOneItem == null) {
                isExists = true;
                levelOneItem = new LessonMenuItem();
                levelOneItem.setLessonId(sub.getScenarioLessonInfo().getId());
                levelOneItem.setLessonName(sub.getScenarioLessonInfo().getName());
            }
            List<LessonMenuItem> levelTwoItems = new ArrayList<>();
            if (sub.getSubLessons() != null && sub.getSubLessons().size() > 0) {
                for (ScenarioSubLessonInfo s : sub.getSubLessons()) {
                    if (isHideLesson(s.getScenarioLessonInfo().getTags())) {
                        continue;
                    }
                    boolean isExistChildren = false;
                    // Level two is looked up by parent name (ignoring case) and child name
                    // (exact). Only newly created level-two items go into levelTwoItems; a
                    // level-two item found in the menu gets its extra level-three children
                    // directly at the addChildren call below.
                    LessonMenuItem levelTwoItem = getLevelTwo(sub.getScenarioLessonInfo().getName(), s.getScenarioLessonInfo().getName());//从菜单判断是否已经存在这个对象
                    if (levelTwoItem == null) {
                        isExistChildren = true;
                        levelTwoItem = new LessonMenuItem();
                        levelTwoItem.setLessonId(s.getScenarioLessonInfo().getId());
                        levelTwoItem.setLessonName(s.getScenarioLessonInfo().getName());
                        levelTwoItem.setRootBookSort(s.getScenarioLessonInfo().getRootBookSort());
                    }

                    List<LessonMenuItem> levelThreeItems = new ArrayList<>();
                    if (s.getSubLessons() != null && s.getSubLessons().size() > 0) {
                        for (ScenarioSubLessonInfo t : s.getSubLessons()) {
                            if (isHideLesson(t.getScenarioLessonInfo().getTags())) {
                                continue;
                            }
                            // Level-three items are always created fresh, with no lookup for an
                            // existing item, and take their display name from getRootBookName
                            // rather than getName.
                            LessonMenuItem lesson = new LessonMenuItem();
                            lesson.setLessonId(t.getScenarioLessonInfo().getId());
                            lesson.setLessonName(t.getScenarioLessonInfo().getRootBookName());
                            lesson.setRootBookSort(t.getScenarioLessonInfo().getRootBookSort());
                            levelThreeItems.add(lesson);

                        }
                    }
                    levelTwoItem.addChildren(levelThreeItems);

                    if (isExistChildren) {
                        levelTwoItems.add(levelTwoItem);
                    }
                }
                // Skipped when the level-one node has no sub-lessons, so a new level-one item can
                // enter mMenu without children being set.
                levelOneItem.addChildren(levelTwoItems);
            }

            if (isExists) {
                mMenu.add(levelOneItem);
            }

        }
    }


    /**
     * 解析口语课程列表数据作为菜单
     */
    public void parseListSpeakingLesson(ListLessonsResult result) {

        // Same three-level merge as parseListScenarioLesson, but it reads
        // UserLesson.getLessonInfo(): levels one and two are named by getName and level three by
        // getRootBookName.
        if (result == null || result.getSubLessons() == null || result.getSubLessons() == null
                || result.getSubLessons().size() <= 0) {
            return;
        }
        for (UserLesson sub : result.getSubLessons()) {
            if (isHideLesson(sub.getLessonInfo().getTags())) {
                continue;
            }

            boolean isExists = false;
            LessonMenuItem levelOneItem = getLevelOne(sub.getLessonInfo().getName());
            if (levelOneItem == null) {
                isExists = true;
                levelOneItem = new LessonMenuItem();
                levelOneItem.setLessonId(sub.getLessonInfo().getId());
                levelOneItem.setLessonName(sub.getLessonInfo().getName());
            }
            List<LessonMenuItem> levelTwoItems = new ArrayList<>();
            if (sub.getSubLessons() != null && sub.getSubLessons().size() > 0) {
                for (UserLesson s : sub.getSubLessons()) {
                    if (isHideLesson(s.getLessonInfo().getTags())) {
                        continue;
                    }

                    boolean isExistChildren = false;
                    LessonMenuItem levelTwoItem = getLevelTwo(sub.getLessonInfo().getName(), s.getLessonInfo().getName());
                    if (levelTwoItem == null) {
                        isExistChildren = true;
                        levelTwoItem = new LessonMenuItem();
                        levelTwoItem.setLessonId(s.getLessonInfo().getId());
                        levelTwoItem.setLessonName(s.getLessonInfo().getName());
                        levelTwoItem.setRootBookSort(s.getLessonInfo().getRootBookSort());
                    }

                    List<LessonMenuItem> levelThreeItems = new ArrayList<>();
                    if (s.getSubLessons() != null && s.getSubLessons().size() > 0) {
                        for (UserLesson t : s.getSubLessons()) {
                            if (isHideLesson(t.getLessonInfo().getTags())) {
                                continue;
                            }

                            LessonMenuItem lesson = new LessonMenuItem();
                            lesson.setLessonId(t.getLessonInfo().getId());
                            lesson.setLessonName(t.getLessonInfo().getRootBookName());
                            lesson.setRootBookSort(t.getLessonInfo().getRootBookSort());
                            levelThreeItems.add(lesson);
                        }
                    }
                    levelTwoItem.addChildren(levelThreeItems);

                    if (isExistChildren) {
                        levelTwoItems.add(levelTwoItem);
                    }
                }
                levelOneItem.addChildren(levelTwoItems);
            }
            if (isExists) {
                mMenu.add(levelOneItem);
            }
        }
    }


    /**
     * 解析口语课程列表数据作为菜单
     */
    public void parseRootListSpeakingLesson(ListLessonsResult result) {
        // Same merge again, except that levels one and two are matched and named by
        // getRootBookName. Sub-lessons that share a root book name therefore collapse into one
        // menu item even when their names differ.
        if (result == null || result.getSubLessons() == null || result.getSubLessons() == null
                || result.getSubLessons().size() <= 0) {
            return;
        }
        for (UserLesson sub : result.getSubLessons()) {
            if (isHideLesson(sub.getLessonInfo().getTags())) {
                continue;
            }

            boolean isExists = false;
            LessonMenuItem levelOneItem = getLevelOne(sub.getLessonInfo().getRootBookName());
            if (levelOneItem == null) {
                isExists = true;
                levelOneItem = new LessonMenuItem();
                levelOneItem.setLessonId(sub.getLessonInfo().getId());
                levelOneItem.setLessonName(sub.getLessonInfo().getRootBookName());
            }
            List<LessonMenuItem> levelTwoItems = new ArrayList<>();
            if (sub.getSubLessons() != null && sub.getSubLessons().size() > 0) {
                for (UserLesson s : sub.getSubLessons()) {
                    if (isHideLesson(s.getLessonInfo().getTags())) {
                        continue;
                    }

                    boolean isExistChildren = false;
                    LessonMenuItem levelTwoItem = getLevelTwo(sub.getLessonInfo().getRootBookName(), s.getLessonInfo().getRootBookName());
                    if (levelTwoItem == null) {
                        isExistChildren = true;
                        levelTwoItem = new LessonMenuItem();
                        levelTwoItem.setLessonId(s.getLessonInfo().getId());
                        levelTwoItem.setLessonName(s.getLessonInfo().getRootBookName());
                        levelTwoItem.setRootBookSort(s.getLessonInfo().getRootBookSort());
                    }

                    List<LessonMenuItem> levelThreeItems = new ArrayList<>();
                    if (s.getSubLessons() != null && s.getSubLessons().size() > 0) {
                        for (UserLesson t : s.getSubLessons()) {
                            if (isHideLesson(t.getLessonInfo().getTags())) {
                                continue;
                            }

                            LessonMenuItem lesson = new LessonMenuItem();
                            lesson.setLessonId(t.getLessonInfo().getId());
                            lesson.setLessonName(t.getLessonInfo().getRootBookName());
                            lesson.setRootBookSort(t.getLessonInfo().getRootBookSort());
                            levelThreeItems.add(lesson);
                        }
                    }
                    levelTwoItem.addChildren(levelThreeItems);

                    if (isExistChildren) {
                        levelTwoItems.add(levelTwoItem);
                    }
                }
                levelOneItem.addChildren(levelTwoItems);
            }
            if (isExists) {
                mMenu.add(levelOneItem);
            }
        }
    }

    /**
     * Returns true when any tag equals HIDE_LESSON_TAG after trimming. For example, [" hide##1 "]
     * hides the lesson, while ["hide##0"], an empty list or null does not.
     */
    private boolean isHideLesson(List<String> tags) {
        if (tags == null || tags.isEmpty()) {
            return false;
        }
        for (String tag : tags) {
            if (tag.trim().equals(HIDE_LESSON_TAG)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取一级课程名
     */
    public LessonMenuItem getLevelOne(String lessonName) {
        // Case-sensitive exact match that returns the first item or null. getLevelTwo matches
        // level-one names ignoring case, so the two lookups can disagree on names that differ only
        // in case.
        for (LessonMenuItem item : mMenu) {
            if (item.getLessonName().equals(lessonName)) {
                return item;
            }
        }
        return null;
    }


    /**
     * 获取一级课程名
     */
    public List<LessonMenuItem> getLevelOne() {
        // Returns the live menu list rather than a copy, so changes made by the caller alter this
        // repository's menu.
        return mMenu;
    }


    /**
     * Searches the children of every level-one item whose name matches levelOneName ignoring case,
     * and returns the first child named exactly levelTwoName, or null.
     */
    public LessonMenuItem getLevelTwo(String levelOneName, String levelTwoName) {
        for (LessonMenuItem item : mMenu) {
            if (item.getLessonName().equalsIgnoreCase(levelOneName)) {
                for (LessonMenuItem chile : item.getChildren()) {
                    if (chile.getLessonName().equals(levelTwoName)) {
                        return chile;
                    }
                }
            }
        }
        return null;
    }


    /**
     * Matches level-one items by id, ignoring case, and returns their children in a new list; the
     * list is empty when nothing matches.
     */
    public List<LessonMenuItem> getLevelTwo(LessonMenuItem levelOneItem) {
        List<LessonMenuItem> levelTwoItems = new ArrayList<>();
        for (LessonMenuItem item : mMenu) {
            if (item.getLessonId().equalsIgnoreCase(levelOneItem.getLessonId())) {
                for (LessonMenuItem chile : item.getChildren()) {
                    levelTwoItems.add(chile);
                }
            }
        }
        return levelTwoItems;
    }


    /**
     * Finds level-two items by id under any level-one item, gathers their children into a new list
     * and sorts it by rootBookSort.
     */
    public List<LessonMenuItem> getLevelThree(LessonMenuItem levelTwoItem) {
        List<LessonMenuItem> levelThreeItems = new ArrayList<>();
        for (LessonMenuItem item : mMenu) {
            for (LessonMenuItem chile : item.getChildren()) {
                if (chile.getLessonId().equalsIgnoreCase(levelTwoItem.getLessonId())) {
                    for (LessonMenuItem t : chile.getChildren()) {
                        levelThreeItems.add(t);
                    }
                }
            }
        }
        //重新按顺序排列
        Collections.sort(levelThreeItems, new Comparator<LessonMenuItem>() {
            @Override
            public int compare(LessonMenuItem o1, LessonMenuItem o2) {
                sort1 = o1.getRootBookSort();
                sort2 = o2.getRootBookSort();
                if (!TextUtils.isEmpty(sort1) && !TextUtils.isEmpty(sort2)) {
                    int order1 = Integer.parseInt(sort1.trim());
                    int order2 = Integer.parseInt(sort2.trim());
                    if (order1 > order2) return 1;
                    if (order1 == order2) return 0;
                    return -1;
                }
                if (TextUtils.isEmpty(sort1) && TextUtils.isEmpty(sort2)) return 0;
                return TextUtils.isEmpty(sort1) ? -1 : 1;
            }

            // Working slots for the pair in the current compare call; only compare reads and
            // writes them.
            private String sort1;
            private String sort2;
        });
        return levelThreeItems;
    }


    /**
     * 解析错题总结列表
     */
    public List<WrongTopicSummaryBean> parseWrongTopicSummaryList(Context context, WordStudyEntry w) {
        // Turns each group from parseSummaryDictionary into a WrongTopicSummaryBean, numbered from
        // 1. Every group returned there holds at least one entry, so the emptiness check never
        // skips a group and itemIndex is the group's position plus one.
        List<WrongTopicSummaryBean> wrongTopicSummaryList = new ArrayList<>();
        List<List<SummaryDictionaryEntry>> dic = parseSummaryDictionary(w);
        for (int i = 0; i < dic.size(); i++) {
            List<SummaryDictionaryEntry> wrongTopics = dic.get(i);
            if (wrongTopics != null && !wrongTopics.isEmpty()) {
                int itemIndex = i + 1;
                // Type and knowledge point come from the group's first entry only; a null or empty
                // knowledge point falls back to the R.string.empty resource.
                QuizType quizType = QuizType.fromId(wrongTopics.get(0).getType());
                String quizName = wrongTopics.get(0).getBody().getKnowledgePoint();
                if (quizName == null || quizName.isEmpty()) {
                    quizName = context.getString(R.string.empty);
                }
                // The total comes from the first entry alone (its finished count plus its
                // unpracticed count) and is not summed over the group.
                int totalCount = wrongTopics.get(0).getFinishedstudent().size() + wrongTopics.get(0).getUnPracticedstudent().size();
                // Both maps act as sets. The finished map holds distinct student ids that scored
                // under 90 on any entry in the group; the unfinished map holds distinct
                // unpracticed student names. Their sizes become the bean's counts. Example: entry
                // A has finished s1=85 and s2=95 and unpracticed n1; entry B has finished s1=70
                // and s3=60 and unpracticed n1 and n2. The result is 2 wrong (s1, s3), 2
                // unpracticed, a total of 3 taken from entry A, and haveMore set.
                Map<String, Integer> finishedStudentMap = new HashMap<>();
                Map<String, Integer> unFinishedStudentMap = new HashMap<>();
                boolean haveMore = false;
                for (SummaryDictionaryEntry summary : wrongTopics) {
                    if (summary.getFinishedstudent().size() > 0) {
                        for (WrongTopicFinishedStudent s : summary.getFinishedstudent()) {//90分以下算有错题
                            if (s.getLastScore() < 90 && !finishedStudentMap.containsKey(s.getStudentId())) {
                                finishedStudentMap.put(s.getStudentId(), 1);
                            }
                        }
                    }

                    if (summary.getUnPracticedstudent().size() > 0) {
                        for (WrongTopicUndoStudent s : summary.getUnPracticedstudent()) {
                            if (!unFinishedStudentMap.containsKey(s.getStudentName())) {
                                unFinishedStudentMap.put(s.getStudentName(), 1);
                            }
                        }
                    }

                }
                // haveMore marks a group that merged more than one summary entry.
                if (wrongTopics.size() > 1) {
                    haveMore = true;
                }
                WrongTopicSummaryBean wrongTopicSummaryBean = new WrongTopicSummaryBean(itemIndex, quizType, finishedStudentMap.size(), unFinishedStudentMap.size(), totalCount, quizName, wrongTopics, haveMore);
                wrongTopicSummaryList.add(wrongTopicSummaryBean);

            }
        }
        return wrongTopicSummaryList;
    }


    /**
     * 解析错题总结字典
     */
    private List<List<SummaryDictionaryEntry>> parseSummaryDictionary(WordStudyEntry w) {
        // Entries whose learningItemIndex is a valid index into w.getLearningItem() are merged
        // under "Group" plus that index. Any other index, including -1 or any index when there are
        // no learning items, gets a group of its own keyed by the entry's position; a digits-only
        // key cannot clash with a "Group" key.
        int learningItemCount = 0;
        if (w.getLearningItem() != null && w.getLearningItem().size() > 0) {
            learningItemCount = w.getLearningItem().size();
        }
        // LinkedHashMap keeps groups in the order their first entry appears. Example: with two
        // learning items and indices [1, -1, 1, 0, 5], the groups are "Group1" (entries 0 and 2),
        // "1" (entry 1), "Group0" (entry 3) and "4" (entry 4).
        Map<String, List<SummaryDictionaryEntry>> result = new LinkedHashMap<>();
        for (int i = 0; i < w.getSummaryDictionary().size(); i++) {
            SummaryDictionaryEntry summary = w.getSummaryDictionary().get(i);
            int learningItemIndex = summary.getLearningItemIndex();
            if (learningItemIndex >= 0 && learningItemIndex < learningItemCount) {
                String key = "Group" + learningItemIndex;
                if (result.containsKey(key)) {
                    result.get(key).add(summary);
                } else {
                    List<SummaryDictionaryEntry> list = new ArrayList<>();
                    list.add(summary);
                    result.put(key, list);
                }
            } else {
                List<SummaryDictionaryEntry> list = new ArrayList<>();
                list.add(summary);
                result.put(String.valueOf(i), list);
            }
        }
        return new ArrayList<>(result.values());
    }


    /***
     * 这个是配置单元课程的映射
     */
    public List<String> getReserveUnitMap() {
        // Fills mUnitLessonMap from the current menu, keyed by level-three name. Each value
        // records the level-two parent's id and name, the lesson's id and name, and its parsed
        // rootBookSort. Returns the distinct level-three names, sorted by the sort value of the
        // first item seen with each name.
        List<String> units = new ArrayList<>();
        List<LessonMenuItem> parsingEdMenu = new ArrayList<>();
        for (LessonMenuItem pItem : mMenu) {

            for (LessonMenuItem sItem : pItem.getChildren()) {//单元解析
                for (LessonMenuItem item : sItem.getChildren()) {

                    if (mUnitLessonMap.containsKey(item.getLessonName())) {
                        // Integer.parseInt runs before the entry is stored, so an empty or
                        // non-numeric rootBookSort throws NumberFormatException out of this method
                        // and leaves the map partly filled.
                        mUnitLessonMap.get(item.getLessonName()).add(new HomeworkUnitMapLesson(sItem.getLessonId(), sItem.getLessonName(), item.getLessonId(), item.getLessonName(), Integer.parseInt(item.getRootBookSort().trim())));
                    } else {

                        List<HomeworkUnitMapLesson> lessons = new ArrayList<>();
                        lessons.add(new HomeworkUnitMapLesson(sItem.getLessonId(), sItem.getLessonName(), item.getLessonId(), item.getLessonName(), Integer.parseInt(item.getRootBookSort().trim())));
                        mUnitLessonMap.put(item.getLessonName(), lessons);
                        // Only the first item carrying a name is kept for the returned list; later
                        // items with that name only extend the mapped list. A second call without
                        // clearMenuData appends every mapping again and returns an empty list,
                        // because every name is already a key.
                        parsingEdMenu.add(item);
                    }
                }

            }

        }


        if (!parsingEdMenu.isEmpty()) {
            //重新按顺序排列
            Collections.sort(parsingEdMenu, new Comparator<LessonMenuItem>() {
                @Override
                public int compare(LessonMenuItem o1, LessonMenuItem o2) {
                    sort1 = o1.getRootBookSort();
                    sort2 = o2.getRootBookSort();
                    if (!TextUtils.isEmpty(sort1) && !TextUtils.isEmpty(sort2)) {
                        int order1 = Integer.parseInt(sort1.trim());
                        int order2 = Integer.parseInt(sort2.trim());
                        if (order1 > order2) return 1;
                        if (order1 == order2) return 0;
                    }
                    return -1;
                }

                private String sort1;
                private String sort2;
            });
            for (LessonMenuItem lessonMenuItem : parsingEdMenu) {
                units.add(lessonMenuItem.getLessonName());
            }
        }

        return units;
    }

    /**
     * The key is a name produced by getReserveUnitMap or getRootReserveUnitMap, not an id, and an
     * unknown key returns null. The stored list is not reordered; a new list sorted by
     * rootBookSort is returned, and Stream.sorted keeps entries with equal sorts in insertion
     * order.
     */
    public List<HomeworkUnitMapLesson> getUnitMapLessons(String unitId) {
        if (mUnitLessonMap.containsKey(unitId)) {
            List<HomeworkUnitMapLesson> mapLessons = mUnitLessonMap.get(unitId);

            // Logs each entry's unit name and sort at error level, once before sorting and once
            // after.
            for (HomeworkUnitMapLesson m: mapLessons
                 ) {
                LoggerHelper.e("第一遍顺序",m.getUnitName()+"顺序"+m.getRootBookSort());
            }

            List<HomeworkUnitMapLesson> aimorder= mapLessons.stream()
                   .sorted(Comparator.comparing(HomeworkUnitMapLesson::getRootBookSort))
                    .collect(Collectors.toList());

            for (HomeworkUnitMapLesson es:aimorder
                 ) {
                LoggerHelper.e("第二遍顺序",es.getUnitName()+"顺序"+es.getRootBookSort());
            }

            return aimorder;
        }
        return null;
    }


    /**
     * Scans every mapped list for the first entry whose getUnitId equals lessonId, and returns
     * null when none matches. HashMap gives no fixed key order, so when several keys hold the same
     * unit id, which entry is returned is not fixed.
     */
    public HomeworkUnitMapLesson getUnitMapLesson(String lessonId) {
        for (Map.Entry<String, List<HomeworkUnitMapLesson>> entry : mUnitLessonMap.entrySet()) {
            for (HomeworkUnitMapLesson item : entry.getValue()) {
                if (item.getUnitId().equals(lessonId)) {
                    return item;
                }
            }
        }
        return null;
    }


    /**
     * 解析单元的试题数据（口语场景）
     */
    public void parseUnitQuiz(GetScenarioLessonResult result) {
        // Looks up the lesson's mapping first; a lesson missing from mUnitLessonMap produces no
        // quiz unit, so a unit map must be built before this runs.
        HomeworkUnitMapLesson item = getUnitMapLesson(result.getScenarioLesson().getId());
        if (item == null) return;
        QuizUnitBean bean = new QuizUnitBean(result.getScenarioLesson().getId(), item.getParentLessonName());
        List<HomeworkUnitQuiz> quizzes = new ArrayList<>();
        // quizIndex numbers top-level quizzes from 1, running across the three sections below in
        // section order.
        int quizIndex = 0;

        // Quizzes are listed flat only when there are no learning items; when learning items
        // exist, the grouped section below handles the quizzes.
        if (result.getScenarioLesson().getQuizzes() != null && !result.getScenarioLesson().getQuizzes().isEmpty() && (result.getScenarioLesson().getLearningItems() == null || result.getScenarioLesson().getLearningItems().isEmpty())) {
            //存在几个单独的quiz，不是放到learningItem的
            for (int i = 0; i < result.getScenarioLesson().getQuizzes().size(); i++) {
                quizIndex++;
                UserQuiz quiz = result.getScenarioLesson().getQuizzes().get(i);
                quizzes.add(new HomeworkUnitQuiz(quizIndex, item.getUnitId(), quiz.getBody().getText(), "", null));
            }
        }


        if (result.getScenarioLesson().getChatTurn() != null && result.getScenarioLesson().getChatTurn().size() > 0) {
            //解析自由问答试题
            for (int i = 0; i < result.getScenarioLesson().getChatTurn().size(); i++) {
                quizIndex++;
                ChatTurn chatTurn = result.getScenarioLesson().getChatTurn().get(i);
                quizzes.add(new HomeworkUnitQuiz(quizIndex, item.getUnitId(), chatTurn.getQuestion(), "", null));
            }
        }

        // Groups quizzes by learning-item index. Each group except -1 becomes one parent quiz,
        // titled with the unit name, whose small quizzes are numbered from 1 and carry their
        // 0-based position within the group; -1 quizzes follow as standalone entries. Groups come
        // in the key order of the map that groupingBy returns, which Collectors does not specify.
        if (result.getScenarioLesson().getLearningItems() != null && !result.getScenarioLesson().getLearningItems().isEmpty()
                && result.getScenarioLesson().getQuizzes() != null && !result.getScenarioLesson().getQuizzes().isEmpty()) {
            //解析学习项试题
            Map<Integer, List<UserQuiz>> quizGroup = result.getScenarioLesson().getQuizzes().stream()
                    .collect(Collectors.groupingBy(Quiz::getLearningItemIndex));
            // Example: 2 chat turns and quiz indices [0, 0, -1, 1]. The chat turns take 1 and 2;
            // group 0 (two small quizzes) and group 1 (one small quiz) take 3 and 4 in map key
            // order; the -1 quiz takes 5.
            for (Integer learningItemIndex : quizGroup.keySet()) {
                if (learningItemIndex == -1) {
                    continue;
                }
                quizIndex++;
                List<UserQuiz> quizList = quizGroup.get(learningItemIndex);
                List<HomeworkUnitQuiz.SmallQuizBean> childrenQuizzes = new ArrayList<>();
                int smallQuizIndex = 0;
                for (int i = 0; i < quizList.size(); i++) {
                    UserQuiz quiz = quizList.get(i);
                    smallQuizIndex++;
                    HomeworkUnitQuiz.SmallQuizBean bean1 = new HomeworkUnitQuiz.SmallQuizBean(smallQuizIndex, item.getUnitId(), quiz.getBody().getText(), "", String.valueOf(i));
                    childrenQuizzes.add(bean1);
                }


                HomeworkUnitQuiz quiz = new HomeworkUnitQuiz(quizIndex, item.getUnitId(), item.getUnitName(), "", childrenQuizzes);
                quizzes.add(quiz);
            }

            if (quizGroup.containsKey(-1)) {
                //解析独立于Learning Item的Quiz
                List<UserQuiz> independentQuizList = quizGroup.get(-1);
                for (int i = 0; i < independentQuizList.size(); i++) {
                    quizIndex++;
                    UserQuiz quiz = independentQuizList.get(i);
                    quizzes.add(new HomeworkUnitQuiz(quizIndex, item.getUnitId(), quiz.getBody().getText(), "", null));
                }
            }
        }
        bean.setQuiz(quizzes);
        // Stores the unit under the lesson id and replaces any earlier unit for that id; quizOrder
        // is not used in this variant.
        mUnitQuizMap.put(result.getScenarioLesson().getId(), bean);
    }



    /**
     * 解析单元的试题数据（口语场景），按试题原有顺序
     */
    public void parseUnitQuizOrder(GetScenarioLessonResult result) {
        // Same three sections as parseUnitQuiz, except that every flat quiz and every small quiz
        // also takes the next quizOrder value, and learning-item quizzes keep their source order.
        HomeworkUnitMapLesson item = getUnitMapLesson(result.getScenarioLesson().getId());
        if (item == null) return;
        QuizUnitBean bean = new QuizUnitBean(result.getScenarioLesson().getId(), item.getParentLessonName());
        List<HomeworkUnitQuiz> quizzes = new ArrayList<>();
        int quizIndex = 0;

        if (result.getScenarioLesson().getQuizzes() != null && !result.getScenarioLesson().getQuizzes().isEmpty() && (result.getScenarioLesson().getLearningItems() == null || result.getScenarioLesson().getLearningItems().isEmpty())) {
            //存在几个单独的quiz，不是放到learningItem的
            for (int i = 0; i < result.getScenarioLesson().getQuizzes().size(); i++) {
                quizIndex++;
                UserQuiz quiz = result.getScenarioLesson().getQuizzes().get(i);
                quizzes.add(new HomeworkUnitQuiz(quizIndex, item.getUnitId(), quiz.getBody().getText(), "", null,String.valueOf(++quizOrder)));
            }
        }


        if (result.getScenarioLesson().getChatTurn() != null && result.getScenarioLesson().getChatTurn().size() > 0) {
            //解析自由问答试题
            for (int i = 0; i < result.getScenarioLesson().getChatTurn().size(); i++) {
                quizIndex++;
                ChatTurn chatTurn = result.getScenarioLesson().getChatTurn().get(i);
                quizzes.add(new HomeworkUnitQuiz(quizIndex, item.getUnitId(), chatTurn.getQuestion(), "", null,String.valueOf(++quizOrder)));
            }
        }

        if (result.getScenarioLesson().getLearningItems() != null && !result.getScenarioLesson().getLearningItems().isEmpty()
                && result.getScenarioLesson().getQuizzes() != null && !result.getScenarioLesson().getQuizzes().isEmpty()) {
            //解析学习项试题
            List<UserQuiz> userQuizzes = result.getScenarioLesson().getQuizzes();
            // Each run of consecutive quizzes with the same learning-item index becomes one parent
            // quiz, a -1 quiz stands alone, and a later run of an index already seen starts a new
            // parent. Example with quizOrder at 0 and indices [0, 0, -1, 0]: parent 1 holds small
            // quizzes ordered 1 and 2, standalone quiz 2 is ordered 3, and parent 3 holds one
            // small quiz ordered 4.
            for (int i = 0; i < userQuizzes.size(); i++) {
                UserQuiz quiz = userQuizzes.get(i);
                if (quiz.getLearningItemIndex() == -1){
                    quizIndex++;
                    quizzes.add(new HomeworkUnitQuiz(quizIndex, item.getUnitId(), quiz.getBody().getText(), "", null,String.valueOf(++quizOrder)));
                }else{
                        int smallQuizIndex = 1;
                        List<HomeworkUnitQuiz.SmallQuizBean> childrenQuizzes = new ArrayList<>();
                        HomeworkUnitQuiz.SmallQuizBean bean1 = new HomeworkUnitQuiz.SmallQuizBean(smallQuizIndex, item.getUnitId(), quiz.getBody().getText(), "", String.valueOf(++quizOrder));
                        childrenQuizzes.add(bean1);
                    for (int j = i+1; j < userQuizzes.size(); j++) {
                        UserQuiz quiz1 = userQuizzes.get(j);
                        if (quiz1.getLearningItemIndex() != quiz.getLearningItemIndex()){
                            break;
                        }
                        smallQuizIndex++;
                        HomeworkUnitQuiz.SmallQuizBean bean2 = new HomeworkUnitQuiz.SmallQuizBean(smallQuizIndex, item.getUnitId(), quiz1.getBody().getText(), "", String.valueOf(++quizOrder));
                        childrenQuizzes.add(bean2);
                        // Moving i to the last absorbed quiz lets the outer loop's i++ resume at
                        // the first quiz of the next run; without this step, each absorbed quiz
                        // would be emitted again as a new parent.
                        i = j;//并且从内部数值开始下一轮的循环
                    }
                    // The parent takes a quizIndex but no quizOrder value; only its small quizzes
                    // consume quizOrder.
                    quizIndex++;
                    HomeworkUnitQuiz quiz2 = new HomeworkUnitQuiz(quizIndex, item.getUnitId(), item.getUnitName(), "", childrenQuizzes);
                    quizzes.add(quiz2);

                }


            }
        }
        bean.setQuiz(quizzes);
        mUnitQuizMap.put(result.getScenarioLesson().getId(), bean);
    }

    /**
     * 解析单元的试题数据（口语课程）
     */
    public void parseUnitQuiz(GetLessonResult result) {
        // A lesson missing from mUnitLessonMap is skipped. Otherwise each quiz entry becomes one
        // flat quiz, numbered from 1, carrying the sentence text and the next quizOrder value.
        HomeworkUnitMapLesson item = getUnitMapLesson(result.getLesson().getId());
        if (item == null) return;

        QuizUnitBean bean = new QuizUnitBean(result.getLesson().getId(), item.getParentLessonName());
        List<HomeworkUnitQuiz> quizzes = new ArrayList<>();

        for (int i = 0; i < result.getLesson().getQuizzesList().size(); i++) {
            Sentence quiz = result.getLesson().getQuizzesList().get(i).getQuiz();
            quizzes.add(new HomeworkUnitQuiz(i + 1, item.getUnitId(), quiz.getText(), "", null,String.valueOf(++quizOrder)));
        }

        bean.setQuiz(quizzes);
        mUnitQuizMap.put(result.getLesson().getId(), bean);
    }


    /**
     * Removes only the parsed quiz units; quizOrder and the menu data are left unchanged.
     */
    public void clearUnitQuiz() {
        mUnitQuizMap.clear();
    }


    /**
     * Copies the values into a new list whose order follows the HashMap, not the order in which
     * the units were parsed.
     */
    public List<QuizUnitBean> getUnitQuizList() {
        return new ArrayList<>(mUnitQuizMap.values());
    }


    /**
     * 解析口语场景练习列表数据作为菜单
     */
    public void parseRootListScenarioLesson(ListScenarioLessonsResult result) {
        // Same as parseListScenarioLesson, except that levels one and two are matched and named by
        // getRootBookName, as in parseRootListSpeakingLesson.
        if (result == null || result.getRootLessonInfo() == null || result.getRootLessonInfo().getSubLessons() == null ||
                result.getRootLessonInfo().getSubLessons().size() <= 0) {
            return;
        }
        for (ScenarioSubLessonInfo sub : result.getRootLessonInfo().getSubLessons()) {
            if (isHideLesson(sub.getScenarioLessonInfo().getTags())) {
                continue;
            }
            boolean isExists = false;
            LessonMenuItem levelOneItem = getLevelOne(sub.getScenarioLessonInfo().getRootBookName());
            if (levelOneItem == null) {
                isExists = true;
                levelOneItem = new LessonMenuItem();
                levelOneItem.setLessonId(sub.getScenarioLessonInfo().getId());
                levelOneItem.setLessonName(sub.getScenarioLessonInfo().getRootBookName());
            }
            List<LessonMenuItem> levelTwoItems = new ArrayList<>();
            if (sub.getSubLessons() != null && sub.getSubLessons().size() > 0) {
                for (ScenarioSubLessonInfo s : sub.getSubLessons()) {
                    if (isHideLesson(s.getScenarioLessonInfo().getTags())) {
                        continue;
                    }
                    boolean isExistChildren = false;
                    LessonMenuItem levelTwoItem = getLevelTwo(sub.getScenarioLessonInfo().getRootBookName(), s.getScenarioLessonInfo().getRootBookName());
                    if (levelTwoItem == null) {
                        isExistChildren = true;
                        levelTwoItem = new LessonMenuItem();
                        levelTwoItem.setLessonId(s.getScenarioLessonInfo().getId());
                        levelTwoItem.setLessonName(s.getScenarioLessonInfo().getRootBookName());
                        levelTwoItem.setRootBookSort(s.getScenarioLessonInfo().getRootBookSort());
                    }

                    List<LessonMenuItem> levelThreeItems = new ArrayList<>();
                    if (s.getSubLessons() != null && s.getSubLessons().size() > 0) {
                        for (ScenarioSubLessonInfo t : s.getSubLessons()) {
                            if (isHideLesson(t.getScenarioLessonInfo().getTags())) {
                                continue;
                            }
                            LessonMenuItem lesson = new LessonMenuItem();
                            lesson.setLessonId(t.getScenarioLessonInfo().getId());
                            lesson.setLessonName(t.getScenarioLessonInfo().getRootBookName());
                            lesson.setRootBookSort(t.getScenarioLessonInfo().getRootBookSort());
                            levelThreeItems.add(lesson);

                        }
                    }
                    levelTwoItem.addChildren(levelThreeItems);

                    if (isExistChildren) {
                        levelTwoItems.add(levelTwoItem);
                    }
                }
                levelOneItem.addChildren(levelTwoItems);
            }

            if (isExists) {
                mMenu.add(levelOneItem);
            }

        }
    }


    /***
     * 获取单元课程的映射
     */
    public List<String> getRootReserveUnitMap() {
        // Returns every level-one name in menu order, including names with no children. It maps
        // each level-one name to all level-three lessons beneath it, and each entry uses the
        // lesson's own id and name for both the parent fields and the unit fields. An empty or
        // non-numeric rootBookSort throws NumberFormatException, and repeated calls append the
        // same mappings again.
        List<String> units = new ArrayList<>();
        for (LessonMenuItem sItem : mMenu) {
            units.add(sItem.getLessonName());
            for (LessonMenuItem pItem : sItem.getChildren()) {//单元解析
                for (LessonMenuItem item : pItem.getChildren()) {
                    if (mUnitLessonMap.containsKey(sItem.getLessonName())) {
                        mUnitLessonMap.get(sItem.getLessonName()).add(new HomeworkUnitMapLesson(item.getLessonId(), item.getLessonName(), item.getLessonId(), item.getLessonName(), Integer.parseInt(item.getRootBookSort().trim())));
                    } else {
                        //以一级课程名为键，父课程信息与单元信息相同
                        List<HomeworkUnitMapLesson> lessons = new ArrayList<>();
                        lessons.add(new HomeworkUnitMapLesson(item.getLessonId(), item.getLessonName(), item.getLessonId(), item.getLessonName(), Integer.parseInt(item.getRootBookSort().trim())));
                        mUnitLessonMap.put(sItem.getLessonName(), lessons);
                    }
                }
            }
        }
        return units;
    }


    /**
     * Does nothing when the menu is already empty. mUnitQuizMap and quizOrder are not reset here,
     * so parsed quizzes remain until clearUnitQuiz.
     */
    public void clearMenuData() {
        if (mMenu != null && !mMenu.isEmpty()) {
            // Clears the menu and the unit map built from it.
            mMenu.clear();
            mUnitLessonMap.clear();
        }
    }

}
