/*
 * Runs a video search screen with three states. With an empty box it shows search history and a
 * two-column grid of most-played resources; while typing it shows debounced server suggestions;
 * after a term is picked it shows search results. Text changes flow through one TextWatcher, which
 * debounces suggestion requests on a main-looper Handler. Clicks on a suggestion, history entry or
 * most-played item fill the box and call performSearch, setting isNotShowSearchSuggestion first so
 * the watcher skips that text; the flag is cleared when the search answers or is refused. History
 * is kept newest first as a JSON string list in SharedPreferences, capped at five entries.
 */
package com.weldarix.qianfengapp.activity.avmodel;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.base.activity.ActivityUtil;
import com.example.base.components.NonScrollRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.adapter.avmodel.HistorySearchAdapter;
import com.weldarix.qianfengapp.adapter.avmodel.MostPlayedListAdapter;
import com.weldarix.qianfengapp.adapter.avmodel.SearchSuggestionsAdapter;
import com.weldarix.qianfengapp.adapter.avmodel.VideoResourceAdapter;
import com.weldarix.qianfengapp.entity.avmodel.MediaResourceItem;
import com.weldarix.qianfengapp.entity.avmodel.MediaResourceListResponse;
import com.weldarix.qianfengapp.entity.avmodel.SearchSuggestionsResponse;
import com.weldarix.qianfengapp.model.AVModel;
import com.example.base.utils.DividerItemDecorationUtils;
import com.weldarix.qianfengteacher.callback.base.Callback;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * @title 视频搜索界面
 * @describe 视频资源搜索界面，支持实时搜索建议和搜索结果
 */
public class VideoResourceSearchActivity extends BaseActivity {

    @BindView(R.id.edit_search_keyword)
    EditText edit_search_keyword;

    @BindView(R.id.no_result_view)
    TextView no_result_view;

    @BindView(R.id.search_suggestions_recycler_view)
    RecyclerView searchSuggestionsRecyclerView;

    @BindView(R.id.result_recycler_view)
    NonScrollRecyclerView result_recycler_view;

    @BindView(R.id.clear_text_iv)
    ImageView clearTextIv;

    @BindView(R.id.most_played_container)
    View mostPlayedContainer;

    @BindView(R.id.most_played_recycler_view)
    RecyclerView mostPlayedRecyclerView;

    @BindView(R.id.history_search_ll)
    LinearLayout historySearchLl;

    @BindView(R.id.history_search_recycler_view)
    RecyclerView historySearchRecyclerView;

    private SearchSuggestionsAdapter mSuggestionsAdapter;
    /**
     * Backing list handed to the suggestions adapter; it is cleared and refilled in place on each
     * successful suggestion response.
     */
    private List<String> mSuggestionsList;
    /**
     * Trimmed box text as last seen by the watcher or set by a click. Suggestion callbacks compare
     * their own keyword against it to drop answers for text that has since changed.
     */
    private String searchKeyword = "";
    /**
     * Taken from the launching intent in initData, with null turned into "". While it is empty,
     * performSearch and the favorite toggle send no request.
     */
    private String userId = "";

    // 防抖延迟时间：500ms
    private static final long SEARCH_DELAY = 500;
    /**
     * Bound to the main looper so debounced suggestion runnables run on the UI thread.
     */
    private Handler mSearchHandler;
    /**
     * The single pending suggestion task. Each text change removes it before posting a new one, so
     * only the last change in a 500 ms burst sends a request.
     */
    private Runnable mSearchRunnable;

    /**
     * True while code is setting the text after a click. The watcher returns at once while it is
     * set, so no suggestions are requested and no panels change. It is cleared in performSearch on
     * early return and in both search callbacks.
     */
    private boolean isNotShowSearchSuggestion;

    // 最多保存的历史搜索记录数量
    private static final int MAX_HISTORY_COUNT = 5;
    // 最多播放资源适配器
    private MostPlayedListAdapter mMostPlayedAdapter;
    // 最多播放资源列表
    private List<MediaResourceItem> mMostPlayedList;
    // 历史搜索适配器
    private HistorySearchAdapter mHistorySearchAdapter;
    /**
     * Newest-first search history, at most MAX_HISTORY_COUNT entries; loadHistorySearch fills it
     * from preferences and saveHistorySearch rewrites it.
     */
    private List<String> mHistorySearchList;

    // 搜索结果列表
    private List<MediaResourceItem> mSearchResultList;
    /**
     * Adapter over mSearchResultList, which is cleared and refilled on each non-empty search
     * response.
     */
    VideoResourceAdapter mSearchResultAdapter;

    // SharedPreferences相关
    private static final String PREF_NAME = "search_history";
    /**
     * Key under which the history is stored as a Gson JSON array of strings, for example
     * ["cat","dog"].
     */
    private static final String KEY_HISTORY = "history_list";

    @Override
    public int getContentViewId() {
        return R.layout.activity_video_resource_search;
    }

    /**
     * Builds the four lists with their adapters and click handlers, then attaches the text
     * watcher. It must run before initData, whose most-played load writes into mMostPlayedList and
     * the adapter created here.
     */
    @Override
    public void initViews() {
        // 设置自定义 ActionBar，标题为"搜索"
        ActivityUtil.setCustomActionBarLeftAndRight(this, "搜索", false, null);

        // 初始化搜索建议列表
        mSuggestionsList = new ArrayList<>();
        // 创建 LayoutManager 并设置为垂直方向，这样列表项会从上到下排列
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        searchSuggestionsRecyclerView.setLayoutManager(layoutManager);
        mSuggestionsAdapter = new SearchSuggestionsAdapter(this, mSuggestionsList);
        // The flag is set before setText so the watcher does not re-request suggestions for the
        // chosen text. The keyword is pushed to the adapter by hand because the watcher will skip
        // that step.
        mSuggestionsAdapter.setOnItemClickListener((text, position) -> {
            // 点击推荐词条后，设置搜索框文本并执行搜索
            isNotShowSearchSuggestion = true;
            edit_search_keyword.setText(text);
            edit_search_keyword.setSelection(text.length());
            searchKeyword = text;
            mSuggestionsAdapter.setSearchKeyword(text);
            performSearch(text);
        });
        searchSuggestionsRecyclerView.setAdapter(mSuggestionsAdapter);

        // 初始化历史搜索列表
        mHistorySearchList = new ArrayList<>();
        LinearLayoutManager historyLayoutManager = new LinearLayoutManager(this);
        historyLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        historySearchRecyclerView.setLayoutManager(historyLayoutManager);
        mHistorySearchAdapter = new HistorySearchAdapter(this, mHistorySearchList);
        mHistorySearchAdapter.setOnItemClickListener((text, position) -> {
            // 点击历史搜索项，设置搜索框文本并执行搜索
            isNotShowSearchSuggestion = true;
            edit_search_keyword.setText(text);
            edit_search_keyword.setSelection(text.length());
            // The watcher returns early while the flag is set, so the clear button is shown here.
            updateClearButtonVisibility(text);
            searchKeyword = text;
            performSearch(text);
        });
        historySearchRecyclerView.setAdapter(mHistorySearchAdapter);
        // 加载历史搜索记录
        loadHistorySearch();

        // 初始化最多播放资源列表
        mMostPlayedList = new ArrayList<>();
        // Two columns, matching the span count of 2 given to the item decoration below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mostPlayedRecyclerView.setLayoutManager(gridLayoutManager);
        // 设置网格间距：水平间距20dp，垂直间距20dp
        int horizontalSpacing = (int) (20 * getResources().getDisplayMetrics().density);
        int verticalSpacing = (int) (20 * getResources().getDisplayMetrics().density);
        mostPlayedRecyclerView.addItemDecoration(
                new DividerItemDecorationUtils.GridLayoutItemDecoration(horizontalSpacing, verticalSpacing, 2)
        );
        mMostPlayedAdapter = new MostPlayedListAdapter(this, mMostPlayedList);
        // 设置点击事件：点击最多播放资源项时执行搜索
        mMostPlayedAdapter.setOnItemClickListener((item, position) -> {
            // Items with an empty resource name do nothing; otherwise the name becomes the keyword
            // and is searched at once, with no suggestion step.
            String title = item.getResourceName();
            if (!TextUtils.isEmpty(title)) {
                // 设置搜索框文本并执行搜索
                isNotShowSearchSuggestion = true;
                edit_search_keyword.setText(title);
                searchKeyword = title;
                performSearch(title);
            }
        });
        mostPlayedRecyclerView.setAdapter(mMostPlayedAdapter);

        // 初始化搜索结果列表
        mSearchResultList = new ArrayList<>();
        LinearLayoutManager resultLayoutManager = new LinearLayoutManager(this);
        resultLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        result_recycler_view.setLayoutManager(resultLayoutManager);
        mSearchResultAdapter = new VideoResourceAdapter(this, mSearchResultList);
        
        // 设置Item点击事件，跳转播放列表页面
        mSearchResultAdapter.setOnItemClickListener((v, position, mediaResourceItem) -> {
            // 跳转到播放列表页面，传递数据
            Intent intent = new Intent(VideoResourceSearchActivity.this, PlaylistActivity.class);
            // Passes a copy of the current results as an ArrayList, a Serializable type, so it
            // fits the Serializable putExtra overload. Later refills of mSearchResultList do not
            // change the handed-over list, and position indexes into that copy.
            intent.putExtra("playlist", new ArrayList<>(mSearchResultList));
            intent.putExtra("current_position", position);
            intent.putExtra("topic_name", "搜索结果");
            intent.putExtra("page_source", "search");
            startActivity(intent);
        });
        
        // 设置收藏点击事件
        mSearchResultAdapter.setOnFavoriteClickListener((position, item, isFavorite) -> {
            // The request is sent only when both a user id and an item id are present; otherwise
            // nothing happens here.
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(item.getId())) {
                AVModel.getInstance().changeCollectedState(
                    item.getId(),
                    userId,
                    new Callback() {
                        @Override
                        public void onFailure(Throwable error, String msg) {
                            // 操作失败，恢复原状态
                            item.setFavorited(!isFavorite);
                            mSearchResultAdapter.notifyItemChanged(position);
                            Toast.makeText(VideoResourceSearchActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(Object response) {
                        }
                    }
                );
            }
        });
        
        result_recycler_view.setAdapter(mSearchResultAdapter);
        // 默认隐藏搜索结果列表
        result_recycler_view.setVisibility(View.GONE);

        // 初始化Handler
        mSearchHandler = new Handler(Looper.getMainLooper());

        // 设置清除文本按钮点击事件
        if (clearTextIv != null) {
            clearTextIv.setOnClickListener(view -> {
                // Unless the flag is set, clearing goes through the watcher, which sees an empty
                // keyword and restores history and most-played while hiding suggestions, results
                // and the no-result text.
                edit_search_keyword.setText("");
                edit_search_keyword.requestFocus();
            });
        }

        // 设置搜索框文本变化监听
        edit_search_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 如果是点击推荐词条导致的文本变化，不显示推荐词条
                if (isNotShowSearchSuggestion) {
                    return;
                }
                // Trimmed, so whitespace-only text counts as empty and "  " brings back the idle
                // panels. The untrimmed text still drives the clear button, so "  " shows it.
                String keyword = s.toString().trim();
                searchKeyword = keyword;
                
                // 控制清除图标显示/隐藏
                updateClearButtonVisibility(s.toString());
                
                // 更新搜索关键词到Adapter（用于高亮）
                if (mSuggestionsAdapter != null) {
                    mSuggestionsAdapter.setSearchKeyword(keyword);
                }

                // 取消之前的延迟任务
                if (mSearchRunnable != null) {
                    // Removing the queued runnable is the debounce: typing "a", "ab", "abc" within
                    // 500 ms leaves only the request for "abc".
                    mSearchHandler.removeCallbacks(mSearchRunnable);
                }

                // 如果关键词为空，隐藏建议列表，显示最多播放和历史搜索
                if (TextUtils.isEmpty(keyword)) {
                    // Empty text resets to the idle screen. A suggestion request already in flight
                    // is dropped by its keyword check, since searchKeyword is now "".
                    showHistorySearch();
                    showMostPlayed();
                    hideSuggestions();
                    hideNoResultView();
                    result_recycler_view.setVisibility(View.GONE);
                    return;
                }

                // 隐藏最多播放和历史搜索
                hideHistorySearch();
                hideMostPlayed();

                // 创建新的延迟任务（防抖）
                mSearchRunnable = () -> loadSearchSuggestions(keyword);

                // 延迟执行
                mSearchHandler.postDelayed(mSearchRunnable, SEARCH_DELAY);
            }
        });
    }

    @Override
    public void initOnClickListener() {

    }


    @Override
    public void initIconFont() {

    }

    @Override
    public void initData() {
        // 获取userId
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent, so null is mapped to "" for
            // the TextUtils checks elsewhere.
            userId = intent.getStringExtra("userId");
            if (userId == null) {
                userId = "";
            }
        }
        // 加载最多播放资源数据
        loadMostPlayedData();
    }

    /**
     * 加载最多播放资源数据
     * 并更新到UI面板
     */
    private void loadMostPlayedData() {
        // Failures are ignored, leaving the grid empty. On success the body is read once as a
        // string and parsed with Gson; only errcode 200 with a non-null entity list replaces the
        // grid contents.
        AVModel.getInstance().getMediaMostPlayedData(userId, new Callback() {
            @Override
            public void onFailure(Throwable error, String msg) {

            }

            @Override
            public void onSuccess(Object response) {
                ResponseBody responseBody = (ResponseBody) response;
                try {
                    // string() consumes the body and may throw IOException, which is caught below
                    // together with malformed JSON.
                    String responseStr = responseBody.string();
                    if (TextUtils.isEmpty(responseStr)) {
                        return;
                    }

                    // 解析JSON响应
                    Gson gson = new Gson();
                    MediaResourceListResponse mediaResourceResponse =
                            gson.fromJson(responseStr, MediaResourceListResponse.class);

                    if (mediaResourceResponse != null && mediaResourceResponse.getErrcode() == 200) {
                        if (mediaResourceResponse.getData() != null &&
                                mediaResourceResponse.getData().getEntities() != null) {
                            // 更新数据
                            mMostPlayedList.clear();
                            mMostPlayedList.addAll(mediaResourceResponse.getData().getEntities());
                            mMostPlayedAdapter.updateData(mMostPlayedList);
                        }
                    }
                } catch (IOException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加载搜索建议
     *
     * @param keyword 搜索关键词
     */
    private void loadSearchSuggestions(String keyword) {
        // Guard for direct calls; the watcher never posts an empty keyword.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        AVModel.getInstance().searchSuggestions(keyword, new Callback() {
            @Override
            public void onFailure(Throwable error, String msg) {
                // Drops failures for a keyword the user has already changed, so an old error
                // cannot overwrite the panel for newer text.
                if (!keyword.equals(searchKeyword)) {
                    return;
                }
                hideSuggestions();
                showNoResultView("搜索建议加载失败");
            }

            @Override
            public void onSuccess(Object response) {
                ResponseBody responseBody = (ResponseBody) response;
                try {
                    String responseStr = responseBody.string();
                    // The body is read first, so it is consumed even for stale replies. For
                    // example, a reply for "ab" that arrives after the box reads "abc" is then
                    // discarded.
                    if (!keyword.equals(searchKeyword)) {
                        return;
                    }
                    if (TextUtils.isEmpty(responseStr)) {
                        return;
                    }

                    // 解析JSON响应
                    Gson gson = new Gson();
                    SearchSuggestionsResponse suggestionsResponse =
                            gson.fromJson(responseStr, SearchSuggestionsResponse.class);

                    // Three cases show the "暂无搜索建议" text: a null or non-200 response, missing data
                    // or list, or an empty list. Only a non-empty list shows the suggestion panel.
                    if (suggestionsResponse != null && suggestionsResponse.getErrcode() == 200) {
                        if (suggestionsResponse.getData() != null &&
                                suggestionsResponse.getData().getSuggestions() != null) {
                            // 更新数据
                            mSuggestionsList.clear();
                            mSuggestionsList.addAll(suggestionsResponse.getData().getSuggestions());
                            mSuggestionsAdapter.updateData(mSuggestionsList);

                            // 控制Suggestions显示/隐藏
                            if (mSuggestionsList.isEmpty()) {
                                hideSuggestions();
                                showNoResultView("暂无搜索建议");
                            } else {
                                showSuggestions();
                                hideNoResultView();
                            }
                        } else {
                            hideSuggestions();
                            showNoResultView("暂无搜索建议");
                        }
                    } else {
                        hideSuggestions();
                        showNoResultView("暂无搜索建议");
                    }
                } catch (IOException | JsonSyntaxException e) {
                    e.printStackTrace();
                    hideSuggestions();
                    showNoResultView("搜索建议加载失败");
                }
            }
        });
    }

    /**
     * 执行搜索操作
     * 1. 隐藏Suggestions，显示搜索结果
     * 2. 调用搜索API
     * 3. 更新搜索结果列表
     * 4. 控制搜索结果显示/隐藏
     *
     * @param keyword 搜索关键词
     */
    private void performSearch(String keyword) {
        // With no userId, there is no history, no panel change and no request; only the
        // suggestion flag is cleared.
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(userId)) {
            isNotShowSearchSuggestion = false;
            return;
        }

        // 保存历史搜索记录
        saveHistorySearch(keyword);
        
        // 隐藏Suggestions，显示搜索结果
        hideSuggestions();
        // History is saved above before the request, so searches that fail or find nothing are
        // still recorded and moved to the front.
        hideHistorySearch();
        hideMostPlayed();
        hideNoResultView();
        searchSuggestionsRecyclerView.setVisibility(View.GONE);
        // The result list is shown before the reply arrives, so it keeps showing the previous
        // results until this reply replaces them or hides the list.
        result_recycler_view.setVisibility(View.VISIBLE);

        // 调用搜索API
        AVModel.getInstance().searchResourceByName(userId, keyword, new Callback() {
            // On failure the list is hidden and the flag cleared, so typing again brings back
            // suggestions.
            @Override
            public void onFailure(Throwable error, String msg) {
                showNoResultView("搜索失败，请重试");
                result_recycler_view.setVisibility(View.GONE);
                isNotShowSearchSuggestion = false;
            }

            @Override
            public void onSuccess(Object response) {
                // Cleared first, so every success path, including early returns and parse errors,
                // lets the watcher react again.
                isNotShowSearchSuggestion = false;
                ResponseBody responseBody = (ResponseBody) response;
                try {
                    String responseStr = responseBody.string();
                    if (TextUtils.isEmpty(responseStr)) {
                        showNoResultView("暂无搜索结果");
                        result_recycler_view.setVisibility(View.GONE);
                        return;
                    }

                    // 解析JSON响应
                    Gson gson = new Gson();
                    MediaResourceListResponse mediaResourceResponse =
                            gson.fromJson(responseStr, MediaResourceListResponse.class);

                    // Results are shown only for errcode 200 with a non-empty entity list. Any
                    // other outcome shows "暂无搜索结果" and hides the list, leaving mSearchResultList
                    // unchanged.
                    if (mediaResourceResponse != null && mediaResourceResponse.getErrcode() == 200) {
                        if (mediaResourceResponse.getData() != null &&
                                mediaResourceResponse.getData().getEntities() != null &&
                                !mediaResourceResponse.getData().getEntities().isEmpty()) {
                            // 更新搜索结果
                            mSearchResultList.clear();
                            mSearchResultList.addAll(mediaResourceResponse.getData().getEntities());
                            mSearchResultAdapter.updateData(mSearchResultList);

                            result_recycler_view.setVisibility(View.VISIBLE);
                            searchSuggestionsRecyclerView.setVisibility(View.GONE);
                            hideNoResultView();
                        } else {
                            showNoResultView("暂无搜索结果");
                            result_recycler_view.setVisibility(View.GONE);
                        }
                    } else {
                        showNoResultView("暂无搜索结果");
                        result_recycler_view.setVisibility(View.GONE);
                    }
                } catch (IOException | JsonSyntaxException e) {
                    e.printStackTrace();
                    showNoResultView("搜索失败，请重试");
                    result_recycler_view.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 显示Suggestions列表
     */
    private void showSuggestions() {
        // Also hides the no-result text, so after this call the suggestions and that message are
        // not shown together.
        if (searchSuggestionsRecyclerView != null) {
            searchSuggestionsRecyclerView.setVisibility(View.VISIBLE);
        }
        if (no_result_view != null) {
            no_result_view.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏Suggestions列表
     */
    private void hideSuggestions() {
        if (searchSuggestionsRecyclerView != null) {
            searchSuggestionsRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示NoResultView
     */
    private void showNoResultView(String message) {
        // Both the visibility and the text change only if the view is bound.
        if (no_result_view != null) {
            no_result_view.setVisibility(View.VISIBLE);
            no_result_view.setText(message);
        }
    }

    /**
     * 控制清除文本按钮的显示/隐藏
     *
     * @param keyword 搜索关键词
     */
    private void updateClearButtonVisibility(String keyword) {
        if (clearTextIv != null) {
            // Receives untrimmed text from the watcher, so spaces alone count as content and show
            // the button.
            if (TextUtils.isEmpty(keyword)) {
                clearTextIv.setVisibility(View.GONE);
            } else {
                clearTextIv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 显示最多播放资源区域
     */
    private void showMostPlayed() {
        if (mostPlayedContainer != null) {
            mostPlayedContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏最多播放资源区域
     */
    private void hideMostPlayed() {
        if (mostPlayedContainer != null) {
            mostPlayedContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏NoResultView
     */
    private void hideNoResultView() {
        if (no_result_view != null) {
            no_result_view.setVisibility(View.GONE);
        }
    }

    /**
     * 显示历史搜索区域
     */
    private void showHistorySearch() {
        // Shows the area only when there are entries and otherwise hides it, so calling it with no
        // history hides the area.
        if (historySearchLl != null && mHistorySearchList != null && !mHistorySearchList.isEmpty()) {
            historySearchLl.setVisibility(View.VISIBLE);
        } else if (historySearchLl != null) {
            historySearchLl.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏历史搜索区域
     */
    private void hideHistorySearch() {
        if (historySearchLl != null) {
            historySearchLl.setVisibility(View.GONE);
        }
    }

    /**
     * 加载历史搜索记录
     */
    private void loadHistorySearch() {
        // A missing key yields "", which leads to the else branch below and hides the area.
        SharedPreferences prefs = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        String historyJson = prefs.getString(KEY_HISTORY, "");
        
        if (!TextUtils.isEmpty(historyJson)) {
            try {
                Gson gson = new Gson();
                // TypeToken carries the generic type List<String>, which a plain class literal
                // cannot express, so Gson builds a list of strings.
                Type type = new TypeToken<List<String>>(){}.getType();
                List<String> historyList = gson.fromJson(historyJson, type);
                
                // Gson returns null for input such as "null", which hides the area. Parse errors
                // are only logged, leaving the list empty and the area as laid out.
                if (historyList != null) {
                    mHistorySearchList.clear();
                    mHistorySearchList.addAll(historyList);
                    mHistorySearchAdapter.updateData(mHistorySearchList);
                    
                    // 如果有历史记录，显示历史搜索区域
                    if (!mHistorySearchList.isEmpty()) {
                        showHistorySearch();
                    }
                } else {
                    historySearchLl.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            historySearchLl.setVisibility(View.GONE);
        }
    }

    /**
     * 保存历史搜索记录
     * 如果关键词已存在则移到最前面，如果达到最大个数则删除最后一个
     *
     * @param keyword 搜索关键词
     */
    private void saveHistorySearch(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        // 从列表中移除已存在的关键词（如果存在）
        LinkedList<String> linkedList = new LinkedList<>(mHistorySearchList);
        // Matching uses String.equals and is case-sensitive, so "Cat" and "cat" are separate
        // entries. With [a,b,c,d,e] and keyword c, removal gives [a,b,d,e] and adding gives
        // [c,a,b,d,e]. With keyword f, adding gives six entries and the loop trims e, leaving
        // [f,a,b,c,d].
        linkedList.remove(keyword);

        // 添加到最前面
        linkedList.addFirst(keyword);

        // 如果超过最大个数，删除最后一个
        while (linkedList.size() > MAX_HISTORY_COUNT) {
            linkedList.removeLast();
        }

        // 更新列表
        mHistorySearchList.clear();
        mHistorySearchList.addAll(linkedList);
        // Refreshing the adapter applies the new order even while the history area is hidden.
        mHistorySearchAdapter.updateData(mHistorySearchList);

        // 保存到SharedPreferences
        SharedPreferences prefs = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        // The whole list is rewritten each time; apply() writes in the background and reports no
        // failure.
        String historyJson = gson.toJson(mHistorySearchList);
        editor.putString(KEY_HISTORY, historyJson);
        editor.apply();
    }

    @Override
    public void onClick(View view) {
    }
}
