/*
 * Shows the user's favorite media resources in a RecyclerView, with a search box that filters them
 * by name. Each onResume fetches the list through AVModel, parses the JSON with Gson into
 * mAllFavoritesList, and rebuilds mFilteredList from the current search text. The adapter is
 * created on the first successful load and updated on later ones. Tapping an item opens
 * PlaylistActivity with the whole favorites list. Clearing an item's favorite calls the API and,
 * once the call succeeds, removes the item from both lists.
 */
package com.weldarix.qianfengapp.activity.avmodel;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.base.activity.ActivityUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.microsoft.baseframework.account.LoginManager;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.adapter.avmodel.VideoResourceAdapter;
import com.weldarix.qianfengapp.entity.avmodel.MediaResourceItem;
import com.weldarix.qianfengapp.entity.avmodel.MediaResourceListResponse;
import com.weldarix.qianfengapp.model.AVModel;
import com.weldarix.qianfengteacher.callback.base.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * @ClassName FavoritesActivity
 * @Description 收藏夹页面
 * <p>展示收藏夹列表，复用VideoResourceAdapter，支持搜索过滤</p>
 * <p>点击收藏项跳转到播放列表页面</p>
 */
public class FavoritesActivity extends BaseActivity {

    @BindView(R.id.search_edit_text)
    EditText searchEditText;

    @BindView(R.id.favorites_recycler_view)
    RecyclerView favoritesRecyclerView;

    /**
     * 用户ID
     */
    private String mUserId = "";

    /**
     * 收藏适配器
     */
    private VideoResourceAdapter mResourceAdapter;

    /**
     * 全量收藏列表（API 返回的原始数据）
     */
    private List<MediaResourceItem> mAllFavoritesList;

    /**
     * 过滤后的列表（用于搜索展示）
     */
    private List<MediaResourceItem> mFilteredList;

    @Override
    public int getContentViewId() {
        return R.layout.activity_favorites;
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initViews() {
        ActivityUtil.setCustomActionBarLeftAndRight(FavoritesActivity.this, "收藏夹", false, null);

        // 设置RecyclerView布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        favoritesRecyclerView.setLayoutManager(layoutManager);

        // 设置搜索监听
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every text change and always uses the whole current text.
                filterFavorites(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initData() {
        // After this point both lists are only cleared, refilled or shrunk, never replaced by new
        // list objects.
        mAllFavoritesList = new ArrayList<>();
        mFilteredList = new ArrayList<>();

        // 获取用户ID
        Intent intent = getIntent();
        if (intent != null) {
            mUserId = intent.getStringExtra("userId");
        }
        // Falls back to the logged-in user when the extra is missing or empty. If that is also
        // empty, the id becomes "" rather than staying null.
        if (TextUtils.isEmpty(mUserId)) {
            mUserId = LoginManager.getCurUserID();
        }
        if (TextUtils.isEmpty(mUserId)) {
            mUserId = "";  // 设为空字符串
        }
    }

    @Override
    public void initOnClickListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched again on every resume, not only once.
        loadFavoritesList();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 加载收藏列表
     */
    private void loadFavoritesList() {
        AVModel.getInstance().getUserFavoritesList(mUserId, new Callback() {
            @Override
            public void onSuccess(Object object) {
                // The callback object is cast to an OkHttp ResponseBody, and string() reads the
                // whole body as text.
                ResponseBody responseBody = (ResponseBody) object;
                try {
                    String jsonString = responseBody.string();
                    // An empty body returns without a toast and leaves the current lists
                    // unchanged.
                    if (TextUtils.isEmpty(jsonString)) {
                        return;
                    }
                    Gson gson = new Gson();
                    MediaResourceListResponse response = gson.fromJson(jsonString, MediaResourceListResponse.class);
                    // 成功码为 200
                    if (response != null && response.getErrcode() == 200 && response.getData() != null && response.getData().getEntities() != null) {
                        // Only a response with errcode 200 and non-null data and entities gets
                        // here. The full list is replaced, not merged, and then filtered by
                        // whatever is in the search box.
                        mAllFavoritesList.clear();
                        mAllFavoritesList.addAll(response.getData().getEntities());
                        // 按当前搜索关键字初始化过滤列表
                        filterFavorites(searchEditText.getText().toString());
                        
                        // 设置适配器
                        if (mResourceAdapter == null) {
                            // On the first load the adapter did not exist when filterFavorites
                            // ran, so that call skipped the update; the adapter is instead built
                            // directly on mFilteredList.
                            mResourceAdapter = new VideoResourceAdapter(FavoritesActivity.this, mFilteredList);
                            mResourceAdapter.setOnItemClickListener((view, position, item) -> {
                                onResourceItemClick(item);
                            });
                            mResourceAdapter.setOnFavoriteClickListener((position, item, isFavorite) -> {
                                onFavoriteClick(position, item, isFavorite);
                            });
                            favoritesRecyclerView.setAdapter(mResourceAdapter);
                        } else {
                            // Later loads push the filtered list into the existing adapter, so the
                            // click listeners set above stay in place.
                            mResourceAdapter.updateData(mFilteredList);
                        }
                    } else {
                        // A response that is not a success shows the server message, or a generic
                        // error when the response itself is null.
                        Toast.makeText(FavoritesActivity.this, 
                            "加载收藏列表失败：" + (response != null ? response.getMessage() : "未知错误"), Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException | JsonSyntaxException e) {
                    // Both a body read error and malformed JSON are raised before the lists are
                    // cleared, so the earlier contents stay on screen.
                    e.printStackTrace();
                    Toast.makeText(FavoritesActivity.this, "解析收藏列表失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable e, String desc) {
                Toast.makeText(FavoritesActivity.this, "加载收藏列表失败：" + desc, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 根据关键字过滤收藏列表
     * @param keyword 搜索关键字
     */
    private void filterFavorites(String keyword) {
        // A null or empty keyword copies the whole list. Otherwise matching is a case-insensitive
        // substring test on the resource name: "song" matches "My Song", and items with a null
        // name never match.
        if (TextUtils.isEmpty(keyword)) {
            // 无关键字，显示全部
            mFilteredList.clear();
            mFilteredList.addAll(mAllFavoritesList);
        } else {
            // 有关键字，过滤匹配项
            mFilteredList.clear();
            String lowerKeyword = keyword.toLowerCase();
            for (MediaResourceItem item : mAllFavoritesList) {
                if (item.getResourceName() != null && item.getResourceName().toLowerCase().contains(lowerKeyword)) {
                    mFilteredList.add(item);
                }
            }
        }
        
        // Before the first load the adapter is null, so only mFilteredList changes.
        if (mResourceAdapter != null) {
            mResourceAdapter.updateData(mFilteredList);
        }
    }

    /**
     * 收藏项点击事件
     * @param item 点击的收藏项
     */
    private void onResourceItemClick(MediaResourceItem item) {
        // 跳转到播放列表页面，传递收藏列表
        Intent intent = new Intent(FavoritesActivity.this, PlaylistActivity.class);
        // The whole favorites list is passed, not the filtered one, so the position below is an
        // index into the full list.
        intent.putExtra("playlist", new ArrayList<>(mAllFavoritesList));
        
        // 找到当前点击项的位置
        int position = mAllFavoritesList.indexOf(item);
        // Example: a search that leaves one visible item which is third in the full list gives
        // index 2. indexOf returns -1 when the item is absent, and that falls back to 0.
        if (position < 0) {
            position = 0;
        }
        intent.putExtra("current_position", position);
        intent.putExtra("topic_name", "收藏夹");
        intent.putExtra("page_source", "favorites"); // 标记来源
        startActivity(intent);
    }

    /**
     * 收藏状态改变回调
     * @param position 位置
     * @param item 收藏项
     * @param isFavorite 是否收藏
     */
    private void onFavoriteClick(int position, MediaResourceItem item, boolean isFavorite) {
        // Only a change to not-favorited is acted on; marking an item as a favorite again does
        // nothing on this page.
        if (!isFavorite) {
            // 取消收藏，调用API
            cancelCollect(position, item);
        }
    }

    /**
     * 取消收藏
     * @param position 位置
     * @param item 收藏项
     */
    private void cancelCollect(int position, MediaResourceItem item) {
        // The request sends the item's id and the user id. The lists change only inside the
        // callbacks, after the call has finished.
        AVModel.getInstance().changeCollectedState(item.getId(), mUserId, new Callback() {
            @Override
            public void onSuccess(Object object) {
                // 取消收藏成功，从列表中移除
                // 注意：如果在过滤列表中，需要从原始列表中也移除
                mFilteredList.remove(item);
                // Both lists are searched by the item itself.
                mAllFavoritesList.remove(item);
                if (mResourceAdapter != null) {
                    mResourceAdapter.updateData(mFilteredList);
                }
            }

            // On failure both lists stay as they were; the heart the adapter already cleared is
            // set again and the adapter is refreshed from them.
            @Override
            public void onFailure(Throwable reason, String desc) {
                // 取消收藏失败，提示并刷新列表
                Toast.makeText(FavoritesActivity.this, "取消收藏失败：" + desc, Toast.LENGTH_SHORT).show();
                item.setFavorited(true);
                if (mResourceAdapter != null) {
                    mResourceAdapter.updateData(mFilteredList);
                }
            }
        });
    }
}
