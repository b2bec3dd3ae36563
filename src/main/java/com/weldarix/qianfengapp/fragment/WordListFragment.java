/*
 * Lists a lesson's words in a swipe-menu RecyclerView, split by whether each word was already
 * answered. With isKnow set it keeps items whose matching quiz has a non-zero last score;
 * otherwise it keeps those scored zero. The lesson result comes from the arguments, and the lesson
 * id comes from the constructor or from saved state. On the known list, swiping a row reveals a
 * button that sends a presenter request with the lesson id and the word. A success result carrying
 * "deleteWordsItem" then makes the host WordListActivity refresh its data.
 */
package com.weldarix.qianfengapp.fragment;

import DradaTix.Service.Client.GetScenarioLessonResult;
import DradaTix.Service.Client.ScenarioLessonLearningItem;
import DradaTix.Service.Client.SentenceDetail;
import DradaTix.Service.Client.UserQuiz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.lexicalplanetmodule.WordListActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.adapter.WordListRecyclerViewAdapter;
import com.weldarix.qianfengapp.presenter.lexicalplanetmodule.LexicalPlanetPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WordListFragment extends Fragment implements IBaseView{

    private LexicalPlanetPresenter lexicalPlanetPresenter;

    private WordListRecyclerViewAdapter wordListRecyclerViewAdapter;
    private SwipeMenuRecyclerView recyclerView;

    // 传入的数据
    private boolean isKnow = false;
    /**
     * Parcelable lesson result taken from the arguments; initData reads its quizzes, learning
     * items and sentence dictionary from it.
     */
    private GetScenarioLessonResult wordList;
    private MediaPlayerUtil mediaPlayerUtil;
    /**
     * These initial empty lists are replaced by the lesson's own lists in initData.
     */
    private List<UserQuiz> userQuizList = new ArrayList<>();
    private Map<String, SentenceDetail> textDictionary;
    private List<ScenarioLessonLearningItem> lessonLearningItemList = new ArrayList<>();
    /**
     * The filtered items in lesson order. The swipe handler looks items up here by adapter
     * position.
     */
    private List<ScenarioLessonLearningItem> res = new ArrayList<>();

    // 用于删除
    private String lid;

    public WordListFragment(){

    }

    /**
     * Only this constructor sets lid. An instance made through the no-arg constructor has no lid
     * unless it is restored from saved state.
     */
    public WordListFragment(String lid){
        this.lid = lid;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A lid set by the constructor takes priority. Saved state fills it only when the fragment
        // was recreated through the no-arg constructor.
        if (savedInstanceState != null && lid == null) {
            lid = savedInstanceState.getString("lid");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving lid lets a recreated instance keep the id that deletions need.
        outState.putString("lid", lid);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_word_list_layout, container, false);
        // initViews must run first, because initData configures the RecyclerView it finds.
        initViews(view);
        initData();
        return view;
    }

    private void initData(){
        // 获得数据
        mediaPlayerUtil = new MediaPlayerUtil(getContext());
        // getBoolean yields false when the key is absent, which selects the not-yet-known list.
        isKnow = getArguments().getBoolean("isKnow");

        wordList = getArguments().getParcelable("scenarioLesson");
        userQuizList = wordList.getScenarioLesson().getQuizzes();
        lessonLearningItemList = wordList.getScenarioLesson().getLearningItems();
        textDictionary = wordList.getVideoSentenceDictionary().getTextDictionary();

        // Quizzes and learning items are paired by index, so the learning item list must be at
        // least as long as the quiz list. For example, last scores [0, 80, 0] keep items 0 and 2
        // when isKnow is false, and item 1 when it is true.
        for(int i = 0; i < userQuizList.size(); i++){
            if(!isKnow){
                if(userQuizList.get(i).getLastScore() == 0){
                    res.add(lessonLearningItemList.get(i));
                }
            }
            else{
                if(userQuizList.get(i).getLastScore() != 0){
                    res.add(lessonLearningItemList.get(i));
                }
            }
        }

        // The adapter receives the whole lesson result and isKnow, not res.
        wordListRecyclerViewAdapter = new WordListRecyclerViewAdapter(getActivity(), isKnow, wordList, mediaPlayerUtil);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        WordListActivity wordListActivity = (WordListActivity) getActivity();

        // 删除已学
        if (isKnow){

            // set menu above item
            SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
                // Each row gets one right-side button at full row height and 200 wide.
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                        .setBackground(R.color.delete_color)
                        .setTextColor(Color.WHITE)
                        .setText("忘记了")
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(200);
                rightMenu.addMenuItem(deleteItem);
            };
            recyclerView.setSwipeMenuCreator(swipeMenuCreator);


            recyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
                @Override
                public void onItemClick(SwipeMenuBridge menuBridge) {
                    // The menu closes before the request is sent. The list changes only after
                    // onSuccess asks the activity to refresh.
                    menuBridge.closeMenu();
                    int direction = menuBridge.getDirection();
                    int adapterPosition = menuBridge.getAdapterPosition();
                    int position = menuBridge.getPosition();
                    // The adapter position indexes res, so the adapter's rows must follow res's
                    // order. The request carries the lesson id and that row's word.
                    lexicalPlanetPresenter = new LexicalPlanetPresenter(wordListActivity.getDisposables(), new String[]{"8", lid, res.get(adapterPosition).getText()});
                    lexicalPlanetPresenter.attachView(WordListFragment.this);
                    lexicalPlanetPresenter.transferData();

                }
            });
        }

        // The adapter is set only after the swipe creator and listener, so rows are built with the
        // menu already configured.
        recyclerView.setAdapter(wordListRecyclerViewAdapter);
    }

    private void initViews(View view){
        recyclerView = view.findViewById(R.id.word_list_recycler_view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player that was also handed to the adapter.
        mediaPlayerUtil.release();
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
        // Only a HashMap result containing "deleteWordsItem" triggers anything; other results are
        // ignored.
        if(o instanceof HashMap){
            if(((HashMap)o).containsKey("deleteWordsItem")){
                WordListActivity wordListActivity = (WordListActivity) getActivity();
                // Refreshing is left to the host activity; res is not edited here.
                wordListActivity.refreshData();
            }
        }
    }

    @Override
    public void onFailed(String failed) {

        // A message containing "401" is handled as in WordDetailFragment: WeChat logins
        // re-authorize, while others clear the login and role flags, finish every activity and
        // open the welcome page with a viewPagerNum extra of 3.
        if(failed.contains("401")){
            Toast.makeText(getContext(), "token异常，请重新登录", Toast.LENGTH_SHORT).show();
            if(LoginManager.getCurrentGrantType() == LoginManager.GrantType.WE_CHAT){
                WxApiUtils.sendOauthCodeRequest(getContext());
            }
            else {
                ActivitySetUtil.getInstance().finishAllActivity();
                SharedPreferences.Editor editor = SharedPreferencesUtils.getInstance()
                        .initPreferences("user_info_login_module").edit();
                editor.putBoolean("isLogin", false);
                editor.putBoolean("student", false);
                editor.putBoolean("teacher", false);
                editor.commit();

                Intent intent = new Intent(getContext(), WelcomePageActivity.class);
                intent.putExtra("viewPagerNum", 3);
                startActivity(intent);

            }
        }
        else{
            // Unlike WordDetailFragment, this also toasts for errors containing "500".
            Toast.makeText(getContext(), "网络连接异常或出现401以外错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }
}
