/*
 * Shows a list of unit writing records and, when a record is tapped, either opens the comments
 * screen for a corrected essay or reopens the record in the writing editor. The JSON passed to
 * newInstance is read in onCreate and turned into recordsList in initView, and the adapter is
 * built on that list. Tapping a record with an essay id first fetches its correction result and
 * only navigates if the error code is zero. Two EventBus subscriptions run on the main thread,
 * from registration in onCreate until onDestroy. One turns the adapter's delete buttons on or off,
 * and the other removes deleted records by position and pushes the shorter list back to the
 * adapter.
 */
package com.weldarix.qianfengapp.fragment.write;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.weldarix.qianfengapp.entity.writing.ChineseWritingCorrectResultEntity;
import com.weldarix.qianfengapp.entity.writing.DeleteRecordEntity;
import com.weldarix.qianfengapp.model.WritingLoginModel;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ShowWritingDeleteButtonEvent;
import com.weldarix.qianfengapp.utils.UnitWritingRecordDeleteEvent;
import com.weldarix.qianfengteacher.callback.base.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class UnitWritingRecordFragment extends Fragment implements IBaseView, View.OnClickListener {
    private RecyclerView record_rv;

    private static final String TAG = "UnitWritingRecordFragment";
    /**
     * Bundle key under which newInstance stores the record list JSON and onCreate reads it back.
     */
    private static final String RECORD_LIST = "recordList";

    private String recordListJson;
    private WritingRecordRecycleViewAdapter recordRecycleViewAdapter;
    /**
     * Backing list whose indexes match adapter positions, so item clicks and delete events index
     * into it directly. It starts empty and is replaced by the parsed JSON in initView or by the
     * list given to resetRecordsData.
     */
    private List<AllWritingRecordsDataEntity.RecordsDataEntity> recordsList = new ArrayList<>();

    // 控制是否显示删除按钮
    private boolean isShowDeleteButton = false;
    /**
     * Created lazily on the first record tap and reused after that; onDestroy dismisses it and
     * sets it back to null.
     */
    private LoadingDialog loadingDialog;

    public UnitWritingRecordFragment() {

    }

    /**
     * The JSON is stored as a string argument rather than parsed here, so it survives fragment
     * re-creation; parsing is left to initView.
     */
    public static UnitWritingRecordFragment newInstance(String recordListJson) {
        UnitWritingRecordFragment fragment = new UnitWritingRecordFragment();
        Bundle args = new Bundle();
        args.putString(RECORD_LIST, recordListJson);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            recordListJson = getArguments().getString(RECORD_LIST);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_writing_record_layout, container, false);
        initView(view);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The layout manager and adapter are only set when there is record JSON to parse, so
     * recordRecycleViewAdapter can still be null. The event handlers and resetRecordsData check
     * for that.
     */
    private void initView(View view) {
        record_rv = (RecyclerView) view.findViewById(R.id.record_rv);

        if (!TextUtils.isEmpty(recordListJson)) {
            Gson gson = new Gson();
            // Gson needs the TypeToken to keep the element type, so that each entry becomes a
            // RecordsDataEntity rather than a generic map.
            recordsList = gson.fromJson(recordListJson, new TypeToken<ArrayList<AllWritingRecordsDataEntity.RecordsDataEntity>>(){}.getType());
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            record_rv.setLayoutManager(manager);
            // The current isShowDeleteButton value is passed in, so a view rebuilt after a
            // ShowWritingDeleteButtonEvent starts in the last requested state.
            recordRecycleViewAdapter = new WritingRecordRecycleViewAdapter(getContext(), WritingRecordRecycleViewAdapter.CHINESE, recordsList, isShowDeleteButton);
            record_rv.setAdapter(recordRecycleViewAdapter);
            recordRecycleViewAdapter.setOnItemClickListener(new WritingRecordRecycleViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The click position is used as an index into recordsList, which works only
                    // while the adapter shows that same list in the same order.
                    String essayId = recordsList.get(position).getEssayId();
                    if (!TextUtils.isEmpty(essayId)) {
                        goToWritingCommentsActivity(essayId);
                    } else {
                        // A record with an empty essay id is reopened in the writing editor with
                        // its title, content and draftId and three true flags, instead of going
                        // through a server lookup.
                        ARouter.getInstance()
                                .build(StaticARouterPath.CHINESE_WRITING)
                                .withBoolean("isFromUnit", true)
                                .withBoolean("isModified", true)
                                .withBoolean("isFromRecord", true)
                                .withString("title", recordsList.get(position).getTitle())
                                .withString("content", recordsList.get(position).getContent())
                                .withString("draftId", recordsList.get(position).getDraftId())
                                .navigation();
                    }
                }
            });
        }
    }

    /**
     * Fetches the correction result for one essay and, on success, opens the comments screen with
     * the raw response JSON. The loading dialog stays up until the callback hides it.
     */
    private void goToWritingCommentsActivity(String essayId) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext(), R.style.MyDialogStyle, "加载中...");
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        // This comes after the dialog is created because showLoading calls loadingDialog.show()
        // with no null check.
        showLoading("加载中...");
        JSONObject paramJsonObject = new JSONObject();
        try {
            // If put fails, the request is still sent, carrying an object without essayId.
            paramJsonObject.put("essayId", essayId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WritingLoginModel.getInstance().getChineseCommentsById(paramJsonObject, new Callback() {
            @Override
            public void onSuccess(Object data) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
                ResponseBody responseBody = (ResponseBody) data;
                try {
                    // string() reads the whole response body at once, and that same text is both
                    // parsed here and forwarded as correctResultJsonString.
                    String correctResultJsonData = responseBody.string();
                    JSONObject jsonObject = null;
                    try {
                        // Parsing into a JSONObject first checks that the body is valid JSON; if
                        // it is not, the method returns without navigating or showing a message.
                        jsonObject = new JSONObject(correctResultJsonData);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    Gson gson = new Gson();
                    ChineseWritingCorrectResultEntity correctResult = gson.fromJson(jsonObject.toString(), ChineseWritingCorrectResultEntity.class);
                    // Only an error code of zero opens the comments screen. Any other code shows
                    // the server's error message as a toast, or nothing at all when that message
                    // is empty.
                    if (correctResult.getErrorCode() == 0) {
                        ARouter.getInstance()
                                .build(StaticARouterPath.WRITING_COMMENTS)
                                .withString("essayId", essayId)
                                .withBoolean("isChinese", true)
                                .withBoolean("isFromUnit", true)
                                .withBoolean("isFromRecord", true)
                                .withString("correctResultJsonString", correctResultJsonData)
                                .navigation();
                    } else {
                        if (!TextUtils.isEmpty(correctResult.getErrorMessage())) {
                            ToastUtils.show(correctResult.getErrorMessage());
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, String text) {
                // On failure the dialog is only hidden; no message is shown and nothing else
                // happens.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
            }
        });
    }

    @Override
    public void showLoading(String hint) {
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String hint) {
        loadingDialog.dismiss();
    }

    @Override
    public void showToast(String toast) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSuccess(Object success) {

    }

    @Override
    public void onFailed(String errMsg) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Stores the requested delete button state even when no adapter exists yet, so initView can
     * apply it later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowWritingDeleteButtonEvent event) {
        if (event != null) {
            isShowDeleteButton = event.isShow();
            if (recordRecycleViewAdapter != null) {
                recordRecycleViewAdapter.setIsShowDeleteButton(isShowDeleteButton);
            }
        }
    }

    /**
     * Positions must be sorted from highest to lowest before removal. Removing ascending would
     * shift later items left: deleting positions 1 and 3 from five items in ascending order would
     * remove the original items 1 and 4 instead of 1 and 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnitWritingRecordDeleteEvent event) {
        if (event != null) {
            if (!event.getDeleteRecord().isEmpty()) {
                // The event's list is copied before sorting, so the list held by the event itself
                // is never reordered.
                List<DeleteRecordEntity> deleteRecord = new ArrayList<>(event.getDeleteRecord());
                Collections.sort(deleteRecord, new Comparator<DeleteRecordEntity>() {
                    @Override
                    public int compare(DeleteRecordEntity o1, DeleteRecordEntity o2) {
                        return Integer.compare(o2.getPosition(), o1.getPosition());
                    }
                });
                for (DeleteRecordEntity entity : deleteRecord) {
                    recordsList.remove(entity.getPosition());
                }
                if (recordRecycleViewAdapter != null) {
                    // The shortened list is passed back to the adapter so its positions match
                    // recordsList again.
                    recordRecycleViewAdapter.resetRecordData(recordsList);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // Unregistering here ends the subscription that began in onCreate, so no events reach the
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The field then refers to the list passed in, so later item clicks and delete events index
     * into that list.
     */
    public void resetRecordsData(List<AllWritingRecordsDataEntity.RecordsDataEntity>recordsList) {
        this.recordsList = recordsList;
        if (recordRecycleViewAdapter != null) {
            recordRecycleViewAdapter.resetRecordData(recordsList);
        }
    }
}
