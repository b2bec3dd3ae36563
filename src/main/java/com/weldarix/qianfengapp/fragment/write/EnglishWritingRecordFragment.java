/*
 * Shows English writing records in a RecyclerView built from a JSON array given in the fragment
 * arguments, and routes a tapped row to its correction report or back to the editor. onCreate
 * keeps the JSON string, and initView turns it into recordsList with Gson and binds an adapter in
 * English mode; an empty string leaves the RecyclerView unbound. Rows with an essay id trigger a
 * comments request through WritingLoginModel behind a loading dialog, and only a response with
 * error code 0 opens the report. EventBus handlers registered between onCreate and onDestroy show
 * or hide delete buttons and remove deleted rows from the shared list.
 */
package com.weldarix.qianfengapp.fragment.write;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.common.StaticARouterPath;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.adapter.writing.WritingRecordRecycleViewAdapter;
import com.weldarix.qianfengapp.entity.writing.AllWritingRecordsDataEntity;
import com.weldarix.qianfengapp.entity.writing.DeleteRecordEntity;
import com.weldarix.qianfengapp.entity.writing.EnglishWritingCorrectResultEntity;
import com.weldarix.qianfengapp.model.WritingLoginModel;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.EnglishRecordDeleteEvent;
import com.weldarix.qianfengapp.utils.ShowWritingDeleteButtonEvent;
import com.weldarix.qianfengteacher.callback.base.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 英文写作记录Fragment
 */
public class EnglishWritingRecordFragment extends Fragment implements IBaseView,
        View.OnClickListener {
    private static final String TAG = "EnglishWritingRecordFragment";
    /**
     * Argument key shared by newInstance and onCreate for the record JSON.
     */
    private static final String RECORD_LIST = "recordList";
    private RecyclerView record_rv;
    /**
     * Backing list whose indices must match the adapter's: item clicks look up rows by position,
     * and deletions edit it in place before resetting the adapter with it.
     */
    private List<AllWritingRecordsDataEntity.RecordsDataEntity> recordsList = new ArrayList<>();
    private WritingRecordRecycleViewAdapter recordRecycleViewAdapter;
    /**
     * Most recent delete-button state from events, used as the starting state when initView
     * creates the adapter.
     */
    private boolean isShowDeleteButton = false;
    /**
     * Created on the first report request and reused after that; showLoading assumes it is already
     * non-null.
     */
    private LoadingDialog loadingDialog;
    /**
     * Record JSON taken from the arguments; null or empty means initView skips building the list.
     */
    private String recordListJson;

    /**
     * 重置记录数据
     */
    public void resetRecordsData(List<AllWritingRecordsDataEntity.RecordsDataEntity> recordsList) {
        // Before the adapter exists, only the field changes, and a non-empty argument JSON
        // replaces it again when initView runs.
        this.recordsList = recordsList;
        if (recordRecycleViewAdapter != null) {
            recordRecycleViewAdapter.resetRecordData(recordsList);
        }
    }

    /**
     * 创建fragment
     */
    public static EnglishWritingRecordFragment newInstance(String recordList) {
        // Storing the JSON in the arguments lets it survive the system recreating the fragment,
        // which a constructor field would not.
        EnglishWritingRecordFragment fragment = new EnglishWritingRecordFragment();
        Bundle args = new Bundle();
        args.putString(RECORD_LIST, recordList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            recordListJson = getArguments().getString(RECORD_LIST);
        }
        // Events can arrive from here on, including before initView has made an adapter, so the
        // handlers check for null.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container.
        View inflate = inflater.inflate(R.layout.fragment_all_writing_record_layout, container, false);
        initView(inflate);
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化View
     */
    private void initView(View inflate) {
        record_rv = (RecyclerView) inflate.findViewById(R.id.record_rv);
        if (!TextUtils.isEmpty(recordListJson)) {
            Gson gson = new Gson();
            // The TypeToken subclass preserves the generic element type through erasure, so Gson
            // yields RecordsDataEntity items rather than maps.
            recordsList = gson.fromJson(recordListJson,
                    new TypeToken<ArrayList<AllWritingRecordsDataEntity.RecordsDataEntity>>() {
                    }.getType());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            record_rv.setLayoutManager(layoutManager);
            // The stored delete-button flag is passed so an event that arrived before the view was
            // built is respected.
            recordRecycleViewAdapter = new WritingRecordRecycleViewAdapter(getContext(),
                    WritingRecordRecycleViewAdapter.ENGLISH,
                    recordsList, isShowDeleteButton);
            record_rv.setAdapter(recordRecycleViewAdapter);
            recordRecycleViewAdapter.setOnItemClickListener(new WritingRecordRecycleViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    // pos is used directly as an index into recordsList, which only holds while
                    // the adapter shows the same list in the same order.
                    String essayId = recordsList.get(pos).getEssayId();
                    // A non-empty essay id opens the report; otherwise the draft's title, content
                    // and draftId go back to the English editor as a modified record, with no
                    // isFromUnit extra.
                    if (!TextUtils.isEmpty(essayId)) {
                        // 跳到英文写作批改报告页
                        goToWritingCommentsActivity(essayId);
                    } else {
                        // 跳到英文写作页面
                        ARouter.getInstance().build(StaticARouterPath.ENGLISH_WRITING)
                                .withBoolean("isModified", true)
                                .withString("title", recordsList.get(pos).getTitle())
                                .withString("content", recordsList.get(pos).getContent())
                                .withString("draftId", recordsList.get(pos).getDraftId())
                                .withBoolean("isFromRecord", true)
                                .navigation();
                    }
                }
            });
        }
    }

    /**
     * 跳转英文写作批改报告页
     */
    private void goToWritingCommentsActivity(String essayId) {
        // One dialog instance serves every tap; cancelling it by back or an outside touch only
        // closes it and does not stop the request.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext(),
                    R.style.MyDialogStyle, "加载中...");
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        // Has to run after the creation above, since showLoading calls show without a null check.
        showLoading("加载中...");
        JSONObject param = new JSONObject();
        try {
            // A literal key with a String value cannot make put throw, so this catch is only there
            // for the checked exception.
            param.put("essayId", essayId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both outcomes hide the dialog behind a null check, since onDestroy may have nulled the
        // field by the time a callback runs.
        WritingLoginModel.getInstance().getEnglishCommentsById(param, new Callback() {
            @Override
            public void onSuccess(Object data) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
                ResponseBody responseBody = (ResponseBody) data;
                try {
                    // The body is read into a String once; an IOException skips everything below,
                    // and the text is reused for parsing and for navigation.
                    String jsonString = responseBody.string();
                    JSONObject jsonObject = null;
                    try {
                        // If the text is not valid JSON the method returns quietly, with the
                        // dialog already hidden.
                        jsonObject = new JSONObject(jsonString);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    Gson gson = new Gson();
                    // Gson reads the JSONObject's re-serialized text, so only input that has
                    // already parsed as JSON reaches it.
                    EnglishWritingCorrectResultEntity correctResultEntity =
                            gson.fromJson(jsonObject.toString(),EnglishWritingCorrectResultEntity.class);
                    // Error code 0 opens the report with isChinese false and the raw response text
                    // as correctResultJsonString.
                    if (correctResultEntity.getErrorCode() == 0) {
                        ARouter.getInstance().build(StaticARouterPath.WRITING_COMMENTS)
                                .withString("essayId", essayId)
                                .withBoolean("isChinese", false)
                                .withBoolean("isFromRecord",true)
                                .withString("correctResultJsonString",jsonString)
                                .navigation();
                    } else {
                        // A failure code with no message leaves the user without feedback.
                        if (!TextUtils.isEmpty(correctResultEntity.getErrorMessage())) {
                            ToastUtils.show(correctResultEntity.getErrorMessage());
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, String errorMsg) {
                // Only the dialog is hidden here; errorMsg and the Throwable are dropped.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
            }
        });
    }

    @Override
    public void showToast(String message) {
    }

    @Override
    public void showLoading(String message) {
        // The only caller here is goToWritingCommentsActivity, which creates the dialog before
        // calling this.
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String message) {
        // dismiss tears down the dialog window, whereas the callbacks use hide to keep it for the
        // next request.
        loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(Object data) {
    }

    @Override
    public void onFailed(String errorMsg) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNetWorkError() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 在主线程接收显示删除按钮事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowWritingDeleteButtonEvent event) {
        // Saving the flag without an adapter lets a later initView pick it up.
        if (event != null) {
            isShowDeleteButton = event.isShow();
            if (recordRecycleViewAdapter != null) {
                recordRecycleViewAdapter.setIsShowDeleteButton(isShowDeleteButton);
            }
        }
    }

    /**
     * 在主线程接收删除记录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EnglishRecordDeleteEvent event) {
        if (event != null) {
            // The event's delete list is used without a null check; an empty list leaves
            // recordsList untouched.
            if (!event.getDeleteRecord().isEmpty()) {
                List<Integer> positions = new ArrayList<>();
                for (DeleteRecordEntity record : event.getDeleteRecord()) {
                    // Positions refer to recordsList indices as the adapter last showed them.
                    positions.add(record.getPosition());
                }
                // Highest index first, so earlier removals do not shift later ones.
                Collections.sort(positions, Collections.reverseOrder());
                // The int loop variable makes this call List.remove(int index). Example: [0, 3]
                // sorts to [3, 0]; removing 3 and then 0 deletes exactly those two rows. A
                // duplicated position deletes an extra row, whichever one shifted into that index.
                for (int position : positions) {
                    recordsList.remove(position);
                }
                if (recordRecycleViewAdapter != null) {
                    // The adapter is reset with the same list object, so later click positions
                    // still match recordsList.
                    recordRecycleViewAdapter.resetRecordData(recordsList);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The window is dismissed before the reference is dropped, so it does not stay attached
        // after the fragment is gone.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // Matches the register call in onCreate; leaving this fragment registered would keep it
        // referenced and still receiving events.
        EventBus.getDefault().unregister(this);
    }
}
