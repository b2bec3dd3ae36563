/*
 * Loads a topic's resources and shows them as a list of version categories plus a list of the
 * resources in the selected version. initData reads topicId and userId from the intent and
 * requests the list through AVModel. The callback parses the body with Gson, accepts it only with
 * errcode 200 and an entity list, and groups the items by version. The first version is shown at
 * once, tapping a category swaps the resource list, and tapping a resource opens
 * PDFDownloadActivity.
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
import com.google.gson.JsonSyntaxException;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.adapter.avmodel.PdfResourceAdapter;
import com.weldarix.qianfengapp.adapter.avmodel.PdfVersionCategoryAdapter;
import com.weldarix.qianfengapp.entity.avmodel.MediaResourceItem;
import com.weldarix.qianfengapp.entity.avmodel.MediaResourceListResponse;
import com.weldarix.qianfengapp.model.AVModel;
import com.weldarix.qianfengteacher.callback.base.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class PdfDownloadListActivity extends BaseActivity {

    @BindView(R.id.category_rv)
    RecyclerView categoryRv;
    @BindView(R.id.resource_rv)
    RecyclerView resourceRv;
    /**
     * Sent with the request; initData replaces it with an empty string when the intent has no
     * userId, so it is never null afterwards.
     */
    private String userId = "";
    private List<MediaResourceItem> mResourceList;
    /**
     * One list instance kept for the resource adapter and refilled in place whenever the selected
     * version changes.
     */
    private List<MediaResourceItem> mCurrentResourceList;
    private List<String> mVersionList;
    private PdfVersionCategoryAdapter mCategoryAdapter;
    private PdfResourceAdapter mResourceAdapter;
    /**
     * Maps each version name to its items, in the order each version first appears in the
     * response; rebuilt on every successful load.
     */
    private Map<String, List<MediaResourceItem>> mVersionResourceMap;

    private String mTopicId;

    @Override
    public void onClick(View view) {
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_pdf_download_list;
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initViews() {
        ActivityUtil.setCustomActionBarLeftAndRight(this, "学习资源下载", false, null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        categoryRv.setLayoutManager(manager);
        // A LayoutManager can be attached to only one RecyclerView, so the resource list gets its
        // own instance.
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(RecyclerView.VERTICAL);
        resourceRv.setLayoutManager(manager1);
    }

    @Override
    public void initOnClickListener() {

    }

    @Override
    public void initData() {
        mResourceList = new ArrayList<>();
        Intent intent = getIntent();
        // May be null when the extra is absent; it is passed to the request unchanged.
        mTopicId = intent.getStringExtra("topicId");
        userId = intent.getStringExtra("userId");
        if (userId == null) {
            userId = "";
        }
        loadResourceList();
    }

    private void loadResourceList() {
        AVModel.getInstance().getTopicResourceList(mTopicId, userId, new Callback() {
            @Override
            public void onSuccess(Object response) {
                ResponseBody responseBody = (ResponseBody) response;
                try {
                    // Reads the whole body into a string; an empty body ends here without any
                    // toast or list change.
                    String jsonData = responseBody.string();
                    if (TextUtils.isEmpty(jsonData)) {
                        return;
                    }
                    Gson gson = new Gson();
                    MediaResourceListResponse resourceListResponse = gson.fromJson(jsonData, MediaResourceListResponse.class);
                    setResourceRV(resourceListResponse);
                } catch (IOException | JsonSyntaxException e) {
                    e.printStackTrace();
                    Toast.makeText(PdfDownloadListActivity.this, "解析资源列表失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable t, String errorMsg) {
                Toast.makeText(PdfDownloadListActivity.this, "加载资源列表失败：" + errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setResourceRV(MediaResourceListResponse resourceListResponse) {
        // Any errcode other than 200, or a missing data or entity list, shows the server message,
        // or a fixed fallback text when the response itself is null.
        if (resourceListResponse == null || resourceListResponse.getErrcode() != 200
                || resourceListResponse.getData() == null || resourceListResponse.getData().getEntities() == null) {
            Toast.makeText(this, "加载资源列表失败："
                            + (resourceListResponse != null ? resourceListResponse.getMessage() : "未知错误"),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // Replaces the previous entities rather than appending to them.
        mResourceList.clear();
        mResourceList.addAll(resourceListResponse.getData().getEntities());
        groupByVersionAndBind();
    }

    private void groupByVersionAndBind() {
        if (mResourceList == null || mResourceList.isEmpty()) {
            return;
        }
        // Example: items with versions A, empty, B, A group into A with items 1 and 4, the
        // fallback key with item 2, and B with item 3, giving the category order A, fallback, B,
        // with A shown first.
        Map<String, List<MediaResourceItem>> groupedMap = new LinkedHashMap<>();
        for (MediaResourceItem item : mResourceList) {
            if (item == null) {
                continue;
            }
            String version = item.getVersion();
            // Null and empty versions all land under one fallback key.
            if (TextUtils.isEmpty(version)) {
                version = "其他";
            }
            List<MediaResourceItem> list = groupedMap.get(version);
            if (list == null) {
                list = new ArrayList<>();
                groupedMap.put(version, list);
            }
            list.add(item);
        }
        mVersionResourceMap = groupedMap;
        mVersionList = new ArrayList<>(mVersionResourceMap.keySet());
        // Only reached with an empty map when every item was null.
        if (mVersionList.isEmpty()) {
            return;
        }
        String firstVersion = mVersionList.get(0);
        updateResourceListForVersion(firstVersion);
        // The adapter and its click listener are created on the first load only; later loads just
        // hand the new version list to the existing adapter.
        if (mCategoryAdapter == null) {
            mCategoryAdapter = new PdfVersionCategoryAdapter(this, mVersionList);
            categoryRv.setAdapter(mCategoryAdapter);
            mCategoryAdapter.setOnItemClickListener((idx, version) -> {
                mCategoryAdapter.setSelectedPosition(idx);
                updateResourceListForVersion(version);
            });
        } else {
            mCategoryAdapter.updateData(mVersionList);
        }
    }

    private void updateResourceListForVersion(String version) {
        if (mVersionResourceMap == null) {
            return;
        }
        List<MediaResourceItem> list = mVersionResourceMap.get(version);
        if (list == null) {
            list = new ArrayList<>();
        }
        if (mCurrentResourceList == null) {
            mCurrentResourceList = new ArrayList<>();
        } else {
            mCurrentResourceList.clear();
        }
        mCurrentResourceList.addAll(list);
        // Created once with the shared list; later calls pass that same refilled list to
        // updateData.
        if (mResourceAdapter == null) {
            mResourceAdapter = new PdfResourceAdapter(this, mCurrentResourceList);
            mResourceAdapter.setOnItemClickListener((holder, pos, item) -> {
                goToPDFActivity(item);
            });
            resourceRv.setAdapter(mResourceAdapter);
        } else {
            mResourceAdapter.updateData(mCurrentResourceList);
        }
    }

    private void goToPDFActivity(MediaResourceItem item) {
        Intent intent = new Intent(this, PDFDownloadActivity.class);
        // Passing the item as an extra needs MediaResourceItem to be Parcelable or Serializable.
        intent.putExtra("resource_item", item);
        // Sends the item's raw version, which can be null or empty, not the fallback group key it
        // was listed under.
        intent.putExtra("resource_topic", item.getVersion());
        startActivity(intent);
    }
}
