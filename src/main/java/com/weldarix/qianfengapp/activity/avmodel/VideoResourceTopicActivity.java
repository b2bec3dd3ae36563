/*
 * Shows the media resources of one topic in a vertical list and opens each one either as a PDF
 * page or in a playlist player. BaseActivity calls initViews before initData, so mTopicId and
 * mTopicName are read from the intent before loadResourceList sends mTopicId. The list response
 * fills mResourceList, and the adapter is built on that same list. Item clicks and favorite clicks
 * come back from the adapter to navigation or to the favorite-toggle request, whose reply updates
 * both the item object and its adapter row.
 */
package com.weldarix.qianfengapp.activity.avmodel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.base.activity.ActivityUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.adapter.avmodel.VideoResourceAdapter;
import com.weldarix.qianfengapp.entity.avmodel.FavoriteStateResponse;
import com.weldarix.qianfengapp.entity.avmodel.MediaResourceItem;
import com.weldarix.qianfengapp.entity.avmodel.MediaResourceListResponse;
import com.weldarix.qianfengapp.model.AVModel;
import com.weldarix.qianfengteacher.callback.base.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class VideoResourceTopicActivity extends BaseActivity {
    @BindView(R.id.video_resource_rv)
    RecyclerView video_resource_rv;

    /**
     * Intent keys read in initViews; a caller must put the topic id under EXTRA_TOPIC, because
     * loadResourceList sends it as is.
     */
    public static final String EXTRA_TOPIC = "topic";
    public static final String EXTRA_TOPIC_NAME = "topic_name";

    private String mTopicId;
    private String mTopicName;
   /**
    * Created in initData and refilled in place with clear and addAll, so the adapter, the playlist
    * copy and indexOf all work on the same item objects.
    */
   private List<MediaResourceItem> mResourceList;

    private VideoResourceAdapter mResourceAdapter;
    /**
     * Kept non-null: initData replaces a missing "userId" extra with an empty string before either
     * request uses it.
     */
    private String userId = "";

    @Override
    public void initOnClickListener() {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_video_resource_topic;
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        mTopicId = intent.getStringExtra(EXTRA_TOPIC);
        mTopicName = intent.getStringExtra(EXTRA_TOPIC_NAME);

        // A missing topic name falls back to the default title text.
        ActivityUtil.setCustomActionBarLeftAndRight(VideoResourceTopicActivity.this,
                mTopicName == null ? "分类详情" : mTopicName, false, null);

        // Needs the RecyclerView field that ButterKnife binds in BaseActivity.onCreate before it
        // calls initViews.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        video_resource_rv.setLayoutManager(layoutManager);

    }

    @Override
    public void initData() {
        mResourceList = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null)
        {
            // Read under the literal key "userId", not under one of the EXTRA constants.
            userId = intent.getStringExtra("userId");
            if (userId == null)
                userId = "";
        }

        loadResourceList();
    }

    private void loadResourceList() {
        AVModel.getInstance().getTopicResourceList(mTopicId,userId, new Callback() {
            @Override
            public void onSuccess(Object response) {
                ResponseBody responseBody = (ResponseBody) response;
                try {
                    // string() reads the whole body. An empty body returns quietly, leaving the
                    // list unchanged and showing no toast.
                    String json = responseBody.string();
                    if (TextUtils.isEmpty(json)) return;
                    Gson gson = new Gson();
                    // Gson returns null for a body such as "null"; setVideoResourceRV treats that
                    // as a failure.
                    MediaResourceListResponse resourceList = gson.fromJson(json, MediaResourceListResponse.class);
                    setVideoResourceRV(resourceList);
                } catch (IOException | JsonParseException e) {
                    e.printStackTrace();
                    Toast.makeText(VideoResourceTopicActivity.this,"解析资源列表失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable error, String errorMessage) {
                Toast.makeText(VideoResourceTopicActivity.this,"加载资源列表失败："+errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setVideoResourceRV(MediaResourceListResponse resourceList) {
        // Only errcode 200 with non-null data and non-null entities counts as success. Anything
        // else shows the server message, or a generic text when the response object itself is
        // null.
        if (resourceList != null
                && resourceList.getErrcode() == 200
                && resourceList.getData() != null
                && resourceList.getData().getEntities() != null) {
            mResourceList.clear();
            mResourceList.addAll(resourceList.getData().getEntities());

            // The adapter and its two listeners are set up only on the first successful load;
            // later loads only push the refilled list through updateData.
            if (mResourceAdapter == null) {
                mResourceAdapter = new VideoResourceAdapter(this, mResourceList);

                // 设置点击监听器
                mResourceAdapter.setOnItemClickListener((view, position, resource) -> {
                    onResourceItemClick(resource);
                });

                // 设置收藏点击监听器
                mResourceAdapter.setOnFavoriteClickListener((position, resource, isFavorited) -> {
                    onFavoriteClick(resource, isFavorited);
                });

                video_resource_rv.setAdapter(mResourceAdapter);
            } else {
                mResourceAdapter.updateData(mResourceList);
            }
        } else {
            Toast.makeText(VideoResourceTopicActivity.this,
                    "加载资源列表失败：" + (resourceList != null ? resourceList.getMessage() : "未知错误"),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void onResourceItemClick(MediaResourceItem resource) {
        // Exact, case-sensitive match on "pdf"; every other type, video or not, goes to the
        // playlist. getResourceType() must be non-null here.
        if (resource.getResourceType().equals("pdf")) {
            goToPDFActivity(resource);
        } else {
            gotoPlayActivity(resource);
        }
    }

    private void goToPDFActivity(MediaResourceItem resource) {
        Intent intent = new Intent(VideoResourceTopicActivity.this, PDFDownloadActivity.class);
        // Compiles only because MediaResourceItem can be put in an Intent, as Parcelable or
        // Serializable.
        intent.putExtra("resource_item", resource);
        intent.putExtra("resource_topic", mTopicName);
        startActivity(intent);
    }

    private void gotoPlayActivity(MediaResourceItem resource) {
        Intent intent = new Intent(this, PlaylistActivity.class);
        // 传递当前课程的播放列表
        ArrayList<MediaResourceItem> playList = new ArrayList<>(mResourceList);
        intent.putExtra("playlist", playList);
        // 传递当前点击的索引
        int position = mResourceList.indexOf(resource);
        intent.putExtra("current_position", position >= 0 ? position : 0);
        // 传递课程名称
        intent.putExtra("topic_name", mTopicName);
        // 标记来源为课程页面
        intent.putExtra("page_source", "topic");
        startActivity(intent);
    }

    private void onFavoriteClick(MediaResourceItem resource, boolean isFavorited) {
        // 收藏点击，切换当前状态
        changeFavoriteState(resource, isFavorited);
    }


    /**
     * Only a 200 reply with data uses the server's new state. Any other result (another errcode,
     * an empty body aside, a parse error or a network failure) flips the isFavorited value the
     * adapter passed. Example: the adapter passes true and the request fails, so the item and its
     * row both show false.
     */
    private void changeFavoriteState(MediaResourceItem resource, boolean isFavorited) {
        // 调用收藏接口
        AVModel.getInstance().changeCollectedState(resource.getId(), userId, new Callback() {
            @Override
            public void onSuccess(Object response) {
                ResponseBody responseBody = (ResponseBody) response;
                try {
                    String json = responseBody.string();
                    // An empty body returns without touching the item or the row, so the adapter's
                    // display stays as it was.
                    if (TextUtils.isEmpty(json)) return;
                    Gson gson = new Gson();
                    FavoriteStateResponse favData = gson.fromJson(json, FavoriteStateResponse.class);

                    if (favData != null && favData.getErrcode() == 200 && favData.getData() != null) {
                        boolean newFavoriteState = favData.getData().isFavorited();
                        // 更新当前列表中的收藏状态
                        resource.setFavorited(newFavoriteState);

                        if (mResourceAdapter != null) {
                            // The row is found by resource id, so it updates even if the list has
                            // been refilled since the click.
                            mResourceAdapter.updateItemFavoriteState(resource.getId(), newFavoriteState);
                        }
                    } else {
                        resource.setFavorited(!isFavorited);
                        if (mResourceAdapter != null) {
                            mResourceAdapter.updateItemFavoriteState(resource.getId(), !isFavorited);
                        }
                    }
                } catch (IOException | JsonParseException e) {
                    e.printStackTrace();
                    // 即使解析失败，也更新本地状态
                    resource.setFavorited(!isFavorited);
                    if (mResourceAdapter != null) {
                        mResourceAdapter.updateItemFavoriteState(resource.getId(), !isFavorited);
                    }
                }
            }

            @Override
            public void onFailure(Throwable error, String errorMessage) {
                // 网络请求失败，更新本地状态
                resource.setFavorited(!isFavorited);
                if (mResourceAdapter != null) {
                    mResourceAdapter.updateItemFavoriteState(resource.getId(), !isFavorited);
                }
            }
        });
    }

}
