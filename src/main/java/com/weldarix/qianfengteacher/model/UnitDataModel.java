/*
 * Loads a lesson's menu tree from ScenarioService and keeps it in one shared
 * WrongTopicSummaryRepository that the menu getters read. loadLesson picks the scenario or the
 * speaking request from the id's suffix. Each success clears the repository and parses the new
 * result before the callback runs. Because the repository is shared through the singleton,
 * whichever load finishes last decides what getLevelOne, getLevelTwo and getLevelThree return.
 */
package com.weldarix.qianfengteacher.model;

import DradaTix.Service.Client.ListLessonsInput;
import DradaTix.Service.Client.ListScenarioLessonsInput;

import com.microsoft.baseframework.serviceapi.ScenarioService;
import com.weldarix.qianfengteacher.activity.fourmodule.WrongTopicSummaryRepository;
import com.weldarix.qianfengteacher.activity.fourmodule.bean.LessonMenuItem;
import com.weldarix.qianfengteacher.callback.base.Callback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.SerialDisposable;

import java.util.HashMap;
import java.util.List;

/**
 * 数据管理层，集中管理获取MenuItem数据
 */
public class UnitDataModel {
    private static final String TAG = "UnitDataModel";
    /**
     * The field is volatile so that double-checked locking in getInstance never hands another
     * thread a partly built instance.
     */
    private static volatile UnitDataModel instance;
    /**
     * Holds one SerialDisposable per request that is in flight.
     */
    private CompositeDisposable mDisposable;
    /**
     * This one repository is shared by every load and every getter.
     */
    private WrongTopicSummaryRepository mRepository;

    public static UnitDataModel getInstance() {
        if (instance == null) {
            synchronized (UnitDataModel.class) {
                if (instance == null)
                    instance = new UnitDataModel();
                return instance;
            }
        }
        return instance;
    }

    private UnitDataModel() {
        mDisposable = new CompositeDisposable();
        mRepository = new WrongTopicSummaryRepository();
    }

    public void loadLesson(String lessonId, Callback<Object> callback) {
        // The "-s-q" check must come first because such ids also end with "-q". For example,
        // "u1-s-q" goes to the scenario path, "u1-q" goes to the speaking path, and "u1" matches
        // neither, so no request is made and the callback is never called. A null id throws
        // NullPointerException.
        if (lessonId.endsWith("-s-q")) {
            loadScenarioLesson(lessonId, callback);
        } else if(lessonId.endsWith("-q")) {
             loadSpeakLesson(lessonId, callback);
        }
    }

    private void loadScenarioLesson(String lessonId, Callback<Object> callback) {
        HashMap<String, String> option = new HashMap<String, String>(){
            {
                put("depth", "4");
            }
        };
        ListScenarioLessonsInput input = new ListScenarioLessonsInput();
        input.setLessonId(lessonId);
        // A failure is passed to the callback's onFailure. A subscription stays in the singleton's
        // CompositeDisposable only until it ends.
        final SerialDisposable request = new SerialDisposable();
        // The SerialDisposable is added before set(), so it is tracked from the moment the request
        // starts. CompositeDisposable.delete removes it without disposing it.
        mDisposable.add(request);
        request.set(ScenarioService.getInstance().ListScenarioLessons(input, option)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mDisposable.delete(request))
                .subscribe(scenarioLessonsResult -> {
                    // clear old data
                    mRepository.clearMenuData();
                    mRepository.parseListScenarioLesson(scenarioLessonsResult);
                    // The callback runs after the new menu is parsed, so menu reads made inside it
                    // return this lesson's data.
                    callback.onSuccess(scenarioLessonsResult);
                }, throwable -> {
                    // getMessage() may be null, and the throwable is passed along with it.
                    callback.onFailure(throwable, throwable.getMessage());
                }));
    }

    public void loadSpeakLesson(String lessonId, Callback<Object> callback) {
        HashMap<String, String> option = new HashMap<String, String>(){
            {
                put("depth", "4");
            }
        };
        ListLessonsInput input = new ListLessonsInput();
        input.setLessonId(lessonId);
        final SerialDisposable request = new SerialDisposable();
        mDisposable.add(request);
        // When two loads overlap, each one clears and reparses on completion, so the later
        // finisher's menu remains.
        request.set(ScenarioService.getInstance().ListLessons(input, option)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mDisposable.delete(request))
                .subscribe(listLessonsResult -> {
            // Parsing runs before the callback, as in the scenario path.
            mRepository.clearMenuData();
            mRepository.parseListSpeakingLesson(listLessonsResult);
            callback.onSuccess(listLessonsResult);
        }, throwable -> {
            callback.onFailure(throwable, throwable.getMessage());
        }));
    }

    public List<LessonMenuItem> getLevelOne() {
        return mRepository.getLevelOne();
    }

    public List<LessonMenuItem> getLevelTwo(LessonMenuItem fontItem) {
        return mRepository.getLevelTwo(fontItem);
    }

    public List<LessonMenuItem> getLevelThree(LessonMenuItem fontItem) {
        return mRepository.getLevelThree(fontItem);
    }

    /**
     * Never returns null. An empty or null level-two list yields a fresh LessonMenuItem with
     * default field values instead of the first entry.
     */
    public LessonMenuItem getDefaultLevelTwo(LessonMenuItem fontItem) {
        List<LessonMenuItem> list = mRepository.getLevelTwo(fontItem);
        LessonMenuItem data = new LessonMenuItem();
        return (list != null && !list.isEmpty()) ? list.get(0) : data;
    }

    /**
     * Uses the same fallback as getDefaultLevelTwo, applied to the level-three list.
     */
    public LessonMenuItem getDefaultLevelThree(LessonMenuItem fontItem) {
        List<LessonMenuItem> list = mRepository.getLevelThree(fontItem);
        LessonMenuItem data = new LessonMenuItem();
        return (list != null && !list.isEmpty()) ? list.get(0) : data;
    }
}
