/*
 * Shows a chapter list for an audio or audio-and-video course area and turns server progress
 * replies into per-unit percentages. Routing extras injected in initData supply a bundle of
 * UserLesson entries, and the sub-lessons of the first entry fill the RecyclerView. Tapping a row
 * routes to the detail screen with ids taken from the same position. Replies arrive through the
 * IBaseView callbacks, where onSuccess dispatches on the reply's type and indexOfRequest counts
 * replies, so requestUnit gets the next index until a list size is reached. The shared lists are
 * created in initData, which must run before any reply.
 */
package com.weldarix.qianfengapp.activity.avmodel;

import DradaTix.Service.Client.GetScenarioLessonResult;
import DradaTix.Service.Client.ScenarioLessonAbstract;
import DradaTix.Service.Client.ScenarioSubLessonInfo;
import DradaTix.Service.Client.UserLesson;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.utils.ReflectIdAndView;
import com.google.gson.Gson;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.entity.base.BookReadModuleChapterListLessonInfo;
import com.weldarix.qianfengapp.entity.bookread.BookReadWordResult;
import com.weldarix.qianfengapp.newQuestionModule.adapter.AudioAndVideoChapterAdapter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AudioAndVideoCourseChapterActivity
        extends BaseActivity
        implements IBaseView {
    private static final String TAG = "AudioAndVideoCourseChapterActivity";

    /**
     * Chains requests: each handled reply raises it by one, the new value is the index passed to
     * requestUnit, and it returns to 0 once it reaches the list size.
     */
    private AtomicInteger indexOfRequest = new AtomicInteger(0);

    @BindView(R.id.course_list_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.lexical_detail_back_to_chapter)
    TextView lexical_detail_back_to_chapter;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipe_refresh;

    /**
     * The id of the first sub-lesson of its first entry picks the unit code in the progress
     * parser, and its size bounds the unit request chain.
     */
    private List<ScenarioSubLessonInfo> unitRes;

    /**
     * Gets one entry for each parsed listening block, holding that block's learning items; it is
     * appended to and never cleared here.
     */
    private List<ScenarioSubLessonInfo> audioUnitRes;

    @Autowired
    Bundle bundle;
    /**
     * Every UserLesson from the routing bundle: index 0 feeds the list, and the click handler also
     * reads index 1 in the audio-and-video area.
     */
    private ArrayList<UserLesson> audioSpeakingLessons;
    /**
     * The same list instance the adapter displays, so any change to it needs a notify call on the
     * adapter.
     */
    private ArrayList<UserLesson> audioAdapterLessons;
    private AudioAndVideoChapterAdapter audioAndVideoChapterAdapter;

    /**
     * Whole-number completion percentages, added in the order the replies arrive.
     */
    private List<Integer> progressRes;

    /**
     * Compared with the exact strings "true" and "false", so it must be non-null when initData
     * runs.
     */
    @Autowired
    String hasVideoArea;

    @Autowired
    String lid;

    @Autowired
    String bookImageUrl;


    @Override
    public void initViews() {
        LoggerHelper.i(TAG, "initViews");
        ReflectIdAndView.inject(this);
    }


    @Override
    public void initData() {
        // Fills the four routed fields, which every later step here reads, so this call must come
        // first.
        ARouter.getInstance().inject(this);
        unitRes = new ArrayList<>();
        audioUnitRes = new ArrayList<>();
        progressRes = new ArrayList<>();
        // The title view changes only for exactly "true" or "false", while the action bar below
        // falls back to the audio-only title for any value other than "true".
        if (hasVideoArea.equals("true")) {
            title.setText("音视频专区");
        } else if (hasVideoArea.equals("false")) {
            title.setText("音频专区");
        }
        if (hasVideoArea.equals("true")) {
            ActivityUtil.setCustomActionBarLeftAndRight(this, "音视频专区",
                    false, null);
        } else {
            ActivityUtil.setCustomActionBarLeftAndRight(this, "音频专区",
                    false, null);
        }

        audioSpeakingLessons = new ArrayList<>();
        audioAdapterLessons = new ArrayList<>();
        // The bundle must hold the "audioAndVideoLessons" list, and the click handler indexes into
        // it by position.
        audioSpeakingLessons.addAll(
                bundle.getParcelableArrayList("audioAndVideoLessons"));


        audioAndVideoChapterAdapter = new AudioAndVideoChapterAdapter(
                this, audioAdapterLessons);
        audioAndVideoChapterAdapter.setOnItemClickListener(
                new AudioAndVideoChapterAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // In the audio-and-video area the id joins the sub-lessons at the tapped
                        // position from lesson 0 and lesson 1 with a plus sign, e.g. "a" and "b"
                        // give "a+b", so lesson 1 needs at least that many sub-lessons.
                        String audioAndVideoId =
                                hasVideoArea.equals("true") ?
                                        audioSpeakingLessons.get(0).getSubLessons().get(position).getLessonInfo().getId()
                                                + "+" + audioSpeakingLessons.get(1).getSubLessons().get(position).getLessonInfo().getId() :
                                        audioSpeakingLessons.get(0).getSubLessons().get(position).getLessonInfo().getId();

                        // The unit name always comes from lesson 0, and lid, bookImageUrl and the
                        // area flag pass through unchanged.
                        ARouter.getInstance().build(StaticARouterPath.AUDIO_AND_VIDEO_DETAIL_ACTIVITY)
                                .withString("audioAndVideoId", audioAndVideoId)
                                .withString("hasVideoArea", hasVideoArea)
                                .withString("unitName", audioSpeakingLessons.get(0).getSubLessons().get(position).getLessonInfo().getName())
                                .withString("lid", lid)
                                .withString("bookImageUrl", bookImageUrl)
                                .navigation();
                    }
                });

        recyclerView.setAdapter(audioAndVideoChapterAdapter);
        recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, R.anim.fall_down_layout));
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter was built around the empty list, so rows are added afterwards and
        // notifyDataSetChanged shows them.
        audioAdapterLessons.addAll(audioSpeakingLessons.get(0).getSubLessons());
        audioAndVideoChapterAdapter.notifyDataSetChanged();


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void initOnClickListener() {
        lexical_detail_back_to_chapter.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lexical_detail_back_to_chapter) {
            ActivitySetUtil.getInstance().finishCurrentActivity();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_course_chapter;
    }

    @Override
    public void initIconFont() {
        lexical_detail_back_to_chapter.setTypeface(IconFontConfig.iconfont3);
    }

    /**
     * The argument is ignored, and a fixed loading text is shown.
     */
    @Override
    public void showLoading(String message) {
        getLoadingDialog().setMessage("正在加载章节...").show();
    }

    @Override
    public void hideLoading(String message) {
        getLoadingDialog().hide();
    }

    @Override
    public void onNetWorkError() {
        Toast.makeText(this, "网络出错", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {

    }

    /**
     * Branches on the runtime type of the reply; a HashMap reply is split further by key, and
     * "doGetAudioProgress" is checked before "doGetAudioUnitProgress".
     */
    @Override
    public void onSuccess(Object response) {
        if (response instanceof BookReadWordResult) {
            BookReadWordResult bookReadWordResult = (BookReadWordResult) response;
            // After the increment, index - 1 is the sub-lesson whose reply just arrived. For
            // example, the first reply makes the index 1, pairs the reply with sub-lesson 0 and
            // then requests index 1.
            indexOfRequest.incrementAndGet();
            if (indexOfRequest.get() < audioSpeakingLessons.get(0).getSubLessons().size()) {
                LoggerHelper.i(TAG, "indexOfRequest = " + indexOfRequest);
                BookReadModuleChapterListLessonInfo bookReadModuleChapterListLessonInfo =
                        new BookReadModuleChapterListLessonInfo();
                bookReadModuleChapterListLessonInfo.setUserLesson(audioSpeakingLessons.get(0)
                        .getSubLessons().get(indexOfRequest.get() - 1));
                bookReadModuleChapterListLessonInfo.setBookReadWordResult(bookReadWordResult);
                requestUnit(indexOfRequest.get());
            } else {
                indexOfRequest.set(0);
            }
        }
        if (response instanceof GetScenarioLessonResult) {
            indexOfRequest.incrementAndGet();
            if (indexOfRequest.get() < unitRes.size()) {
                LoggerHelper.i(TAG, "indexOfRequest = " + indexOfRequest);
                requestUnit(indexOfRequest.get());
            } else {
                indexOfRequest.set(0);
            }
        } else if (response instanceof java.util.HashMap<?, ?>) {
            java.util.HashMap<String, String> hashMap = (java.util.HashMap<String, String>) response;
            if (hashMap.containsKey("doGetAudioProgress")) {
                try {
                    JSONObject result = new JSONObject(hashMap.get("doGetAudioProgress"));
                    LoggerHelper.i(TAG, result.toString());
                    JSONObject unitProgress = result.getJSONObject("data");
                    LoggerHelper.i(TAG, unitProgress.toString());
                    JSONArray subLessons = unitProgress.getJSONArray("subLessons");
                    LoggerHelper.i(TAG, subLessons.toString());
                    // The unit code comes from the first item of unitRes, so the loop runs only
                    // while unitRes has entries.
                    for (int i = 0; i < subLessons.length() && !unitRes.isEmpty(); i++) {
                        JSONObject subLessonObject = subLessons.getJSONObject(i);
                        JSONObject lessonInfo = subLessonObject.getJSONObject("info");
                        // Swaps every 's' for 'v' and splits on '-'; e.g. "L4-2" gives ["L4","2"],
                        // a code prefix and a 1-based index.
                        String[] units = unitRes.get(0).getSubLessons().get(0).getScenarioLessonInfo().getId().replace('s', 'v').split("-");
                        String unit = units[0];
                        String unitCode = "";
                        // Remaps L4 to L1, L7 to L2 and L2 to L3 and keeps any other prefix, so
                        // "L4-2" is matched as "L1".
                        if (unit.equals("L4")) {
                            unitCode = "L1";
                        } else if (unit.equals("L7")) {
                            unitCode = "L2";
                        } else if (unit.equals("L2")) {
                            unitCode = "L3";
                        } else {
                            unitCode = unit;
                        }

                        // Only entries whose info id starts with the mapped two-character code are
                        // parsed, and substring throws on shorter ids.
                        if (lessonInfo.getString("id").substring(0, 2).equals(unitCode)) {
                            // units[1] is 1-based, so "L4-2" selects element 1.
                            JSONObject lesson_unit_test = subLessonObject.getJSONArray("subLesson").getJSONObject(Integer.parseInt(units[1]) - 1);
                            JSONArray lesson_flow_modules = lesson_unit_test.getJSONArray("subLesson");
                            // A unit with no flow modules is skipped before progressRes is
                            // touched.
                            if (lesson_flow_modules.length() == 0) {
                                continue;
                            }
                            JSONArray lesson_listen_info = lesson_flow_modules.getJSONObject(0).getJSONArray("subLesson");
                            // The list is cleared for each matching unit, so afterwards it holds
                            // only the percentages of the last matched unit.
                            progressRes.clear();
                            for (int j = 0; j < lesson_listen_info.length(); j++) {

                                JSONObject listenInfo = lesson_listen_info.getJSONObject(j).getJSONObject("info");
                                Gson gson = new Gson();
                                // Gson maps the info object, and each learning item below, into
                                // client types.
                                ScenarioLessonAbstract scenarioLessonAbstract = gson.fromJson(listenInfo.toString(), ScenarioLessonAbstract.class);
                                ScenarioSubLessonInfo scenarioSubLessonInfo = new ScenarioSubLessonInfo();
                                scenarioSubLessonInfo.setScenarioLessonInfo(scenarioLessonAbstract);
                                List<ScenarioSubLessonInfo> scenarioSubLessonInfoList = new ArrayList<>();
                                LoggerHelper.e(TAG, "GSON转化后的结果" + scenarioSubLessonInfo);
                                listenInfo.getString("id");
                                JSONArray learningItem = listenInfo.getJSONArray("learningItem");
                                int cnt = 0;
                                for (int k = 0; k < learningItem.length(); k++) {
                                    JSONObject info = learningItem.getJSONObject(k);

                                    ScenarioSubLessonInfo learningItemInfo = gson.fromJson(learningItem.getJSONObject(k).toString(), ScenarioSubLessonInfo.class);
                                    scenarioSubLessonInfoList.add(learningItemInfo);

                                    boolean isFinished = info.getBoolean("isFinished");
                                    if (isFinished) {
                                        cnt++;
                                    }
                                }
                                scenarioSubLessonInfo.setSubLessons(scenarioSubLessonInfoList);
                                audioUnitRes.add(scenarioSubLessonInfo);

                                LoggerHelper.e(TAG, "测试单元列表" + audioUnitRes + "");

                                // Finished items over all items as a whole percent, truncated by
                                // the cast: 1 of 3 gives 33.33, which is stored as 33. With no
                                // items the result is 0.0/0.0, NaN, and the cast turns it into 0.
                                double item_num = (double) learningItem.length();
                                double progress = cnt * 100.0 / item_num;
                                progressRes.add((int) progress);
                            }
                            // L3 and L1/L2 run the same finishing steps: close the dialog, replay
                            // the layout animation and end any pull-to-refresh. Other codes leave
                            // the dialog open.
                            if (unitCode.equals("L3")) {
                                LoggerHelper.e(TAG, "progressRes的长度" + progressRes.size());
                                LoggerHelper.e(TAG, unitRes.size() + "");


                                LoggerHelper.i(TAG, "notifyDataSetChanged");
                                hideLoading(TAG);
                                recyclerView.scheduleLayoutAnimation();
                                if (swipe_refresh.isRefreshing()) {
                                    swipe_refresh.finishRefresh();
                                }
                            } else if (unitCode.equals("L1") || unitCode.equals("L2")) {
                                LoggerHelper.e(TAG, "progressRes的长度" + progressRes.size());
                                LoggerHelper.e(TAG, unitRes.size() + "");


                                LoggerHelper.i(TAG, "notifyDataSetChanged");
                                hideLoading(TAG);
                                recyclerView.scheduleLayoutAnimation();
                                if (swipe_refresh.isRefreshing()) {
                                    swipe_refresh.finishRefresh();
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (hashMap.containsKey("doGetAudioUnitProgress")) {

                LoggerHelper.i(TAG + "123", "get_audio_unit_progress" + response.toString());
                //此处就是获取单元目录进度的情况
                try {
                    JSONObject result = new JSONObject(hashMap.get("doGetAudioUnitProgress"));
                    // The counter is raised before parsing, so this reply counts even if parsing
                    // throws below.
                    indexOfRequest.incrementAndGet();
                    JSONArray learningItem = result.getJSONObject("data").getJSONObject("lesson").getJSONArray("learningItem");
                    int cnt = 0;
                    double item_num = (double) learningItem.length();
                    for (int i = 0; i < learningItem.length(); i++) {

                        JSONObject lesson_audition_info = learningItem.getJSONObject(i);
                        boolean isFinished = lesson_audition_info.getBoolean("isFinished");
                        if (isFinished) {
                            cnt++;
                        }
                    }

                    // Uses the same rule as above: 3 of 4 finished stores 75.
                    double progress = cnt * 100.0 / item_num;
                    progressRes.add((int) progress);

                    // While the counter is below the size of unitRes the next unit is requested;
                    // once it reaches the size it resets to 0.
                    if (indexOfRequest.get() < unitRes.size()) {
                        LoggerHelper.i(TAG, "indexOfRequest = " + indexOfRequest);
                        requestUnit(indexOfRequest.get());
                    } else {
                        indexOfRequest.set(0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }


    @Override
    public void onFailed(String message) {
        // Closes whatever progress UI is open and shows no message.
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }
        if (swipe_refresh.isRefreshing()) {
            swipe_refresh.finishRefresh();
        }
    }

    @Override
    public void showToast(String message) {

    }


    private void requestUnit(int index) {
    }
}
