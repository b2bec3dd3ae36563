/*
 * Shows the user's golden bean total, passed in through ARouter, along with a notice about beans
 * close to expiry and a paged list of point log entries. initData injects the extra and wires the
 * XRecyclerView's refresh and load-more callbacks. It then shows the loading dialog and starts the
 * expiry request and the first page request together. Pull-to-refresh resets pageIndex to 1 and
 * replaces the list, while load-more advances pageIndex and appends to it. mRequestId tags each
 * log request so that only the newest response changes state. The dialog is hidden by whichever
 * response arrives and is dismissed and cleared in onDestroy.
 */
package com.weldarix.qianfengapp.activity.xiaoyingmall;

import DradaTix.Service.Client.HumanMachineDialogueResourcesData;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.components.recyclerview.XRecyclerView;
import com.example.base.utils.ReflectIdAndView;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.adapter.xiaoyingmall.PointLogsRecycleViewAdapter;
import com.weldarix.qianfengapp.entity.xiaoyingmall.UserPointLogsEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.UserPointTimeoutDetailsEntity;
import com.weldarix.qianfengapp.model.XiaoYingMallModel;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.example.base.utils.FullScreenUtils;
import com.weldarix.qianfengteacher.callback.base.Callback;

import java.util.ArrayList;
import java.util.List;

public class UserPointDetailsActivity extends BaseActivity implements IBaseView, View.OnClickListener {

    private static final String TAG = "UserPointDetailsActivity";

    @IdReflect("back_iv")
    private ImageView back_iv;

    @IdReflect("my_golden_bean_count_tv")
    private TextView my_golden_bean_count_tv;

    @IdReflect("timeout_prompt_tv")
    private TextView timeout_prompt_tv;

    @IdReflect("timeout_ll")
    private LinearLayout timeout_ll;

    @IdReflect("timeout_title_tv")
    private TextView timeout_title_tv;

    @IdReflect("expire_time_tv")
    private TextView expire_time_tv;

    @IdReflect("timeout_count_tv")
    private TextView timeout_count_tv;

    @IdReflect("point_list_xrv")
    private XRecyclerView point_list_xrv;

    private PointLogsRecycleViewAdapter pointLogsRecycleViewAdapter;
    /**
     * The same list instance is handed to the adapter here and again through every resetDataList
     * call, and responses mutate it in place.
     */
    private List<UserPointLogsEntity.PointLogData> pointLogDataList = new ArrayList<UserPointLogsEntity.PointLogData>();

    /**
     * 1-based. onLoadMore increments it before requesting, and a failed load-more request rolls it
     * back.
     */
    private int pageIndex = 1;

    /**
     * Values for mLoadType, which decides whether a log response replaces the list or appends to
     * it.
     */
    public static final int PULL_TO_REFRESH = 50001;
    public static final int SCROLL_LOAD_MORE = 50002;

    private int mLoadType = PULL_TO_REFRESH;
    /**
     * Incremented once per log request; a response whose captured id no longer matches has been
     * superseded by a later request.
     */
    private int mRequestId;

    private LinearLayoutManager layoutManager;

    /**
     * The server's total record count, compared with the list size to decide when to stop offering
     * load-more.
     */
    private int recordTotalCount;

    private LoadingDialog loadingDialog;

    /**
     * Written by ARouter.inject in initData; it stays 0 if the Intent carries no such extra.
     */
    @Autowired
    int pointTotalCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreenUtils.fullScreen(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_xiaoying_mall_point_details_layout;
    }

    @Override
    public void initViews() {
        // Binds the @IdReflect fields; initData dereferences them, so it relies on this binding
        // having run.
        ReflectIdAndView.inject(this);
    }

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);

        pointLogsRecycleViewAdapter = new PointLogsRecycleViewAdapter(this, pointLogDataList);

        my_golden_bean_count_tv.setText(String.valueOf(pointTotalCount));

        //设置垂直方向
        layoutManager = new LinearLayoutManager(this);
        point_list_xrv.setLayoutManager(layoutManager);

        point_list_xrv.setNestedScrollingEnabled(false);

        point_list_xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mLoadType = PULL_TO_REFRESH;
                pageIndex = 1;
                loadPointLogsData();

            }

            @Override
            public void onLoadMore() {
                mLoadType = SCROLL_LOAD_MORE;
                pageIndex++;
                loadPointLogsData();
            }
        });
        point_list_xrv.setAdapter(pointLogsRecycleViewAdapter);

        // Created before showLoading because showLoading calls show on it without a null check.
        loadingDialog = LoadingDialog.getInstance(this, "正在加载...");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(true);
        // Both requests run at once, and the first response to arrive hides the shared dialog.
        showLoading("正在加载...");
        loadPointTimeoutData();
        loadPointLogsData();
    }

    private void loadPointTimeoutData() {
        XiaoYingMallModel.getInstance().getPointTimeoutData(1, new Callback() {
            @Override
            public void onSuccess(Object o) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }

                UserPointTimeoutDetailsEntity data = (UserPointTimeoutDetailsEntity) o;
                List<UserPointTimeoutDetailsEntity.PointTimeoutData> timeoutDataList = data.getData();
                // Only the first entry is shown; with no entries, both the prompt and timeout_ll
                // are hidden.
                if (timeoutDataList != null && timeoutDataList.size() > 0) {
                    timeout_ll.setVisibility(View.GONE);
                    timeout_prompt_tv.setVisibility(View.VISIBLE);
                    UserPointTimeoutDetailsEntity.PointTimeoutData timeoutData = timeoutDataList.get(0);
                    StringBuilder sb = new StringBuilder();
                    String expireTime = timeoutData.getExpireTime();
                    if (null != expireTime) {
                        // Keeps the text before the first space, or failing that before the first
                        // "T", so "X Y" becomes "X". A separator at index 0, or none at all,
                        // leaves the string unchanged.
                        int index = expireTime.indexOf(" ");
                        if (index < 0) {
                            index = expireTime.indexOf("T");
                        }
                        if (index > 0) {
                            expireTime = expireTime.substring(0, index);
                        }
                    } else {
                        expireTime = "";
                    }
                    sb.append(expireTime).append(" ").append(String.valueOf(timeoutData.getTotalCount()))
                            .append("个金豆即将过期，尽快使用哦~");
                    timeout_prompt_tv.setText(sb);
                } else {
                    timeout_ll.setVisibility(View.GONE);
                    timeout_prompt_tv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable error, String code) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
                // Only timeout_ll is hidden here; timeout_prompt_tv keeps its layout visibility.
                timeout_ll.setVisibility(View.GONE);
            }
        });
    }

    private void loadPointLogsData() {
        // The type and id are captured now so the callback can tell whether this request is still
        // the newest.
        final int loadType = mLoadType;
        final int requestId = ++mRequestId;
        XiaoYingMallModel.getInstance().getPointLogsData(pageIndex, new Callback() {
            @Override
            public void onSuccess(Object o) {
                // A superseded response changes no data, but a stale load-more still ends its
                // footer spinner so the list does not stay stuck loading.
                if (requestId != mRequestId) {
                    if (loadType == SCROLL_LOAD_MORE) {
                        point_list_xrv.loadMoreComplete();
                    }
                    return;
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }

                UserPointLogsEntity data = (UserPointLogsEntity) o;
                recordTotalCount = data.getTotalRecords();
                // For the newest request mLoadType still equals loadType, since every change to it
                // is followed by a new request that bumps mRequestId.
                if (mLoadType == PULL_TO_REFRESH) {
                    point_list_xrv.refreshComplete();
                    pointLogDataList.clear();
                    pointLogDataList.addAll(data.getData());
                    pointLogsRecycleViewAdapter.resetDataList(pointLogDataList);
                    layoutManager.scrollToPosition(0);
                    // For example, a total of 25 and 25 loaded items disables further load-more.
                    if (recordTotalCount <= pointLogDataList.size()) {
                        point_list_xrv.setNoMore(true);
                    }
                } else if (mLoadType == SCROLL_LOAD_MORE) {
                    point_list_xrv.loadMoreComplete();
                    // An empty page leaves the list as it is but still gets the no-more check
                    // below.
                    if (data.getData().size() > 0) {
                        pointLogDataList.addAll(data.getData());
                        pointLogsRecycleViewAdapter.resetDataList(pointLogDataList);
                    }
                    if (recordTotalCount <= pointLogDataList.size()) {
                        point_list_xrv.setNoMore(true);
                    }
                }
            }

            @Override
            public void onFailure(Throwable error, String code) {
                if (requestId != mRequestId) {
                    if (loadType == SCROLL_LOAD_MORE) {
                        point_list_xrv.loadMoreComplete();
                    }
                    return;
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
                if (mLoadType == SCROLL_LOAD_MORE) {
                    // Undoes the increment from onLoadMore, so a failed page 2 returns pageIndex
                    // to 1 and the next scroll asks for page 2 again.
                    pageIndex--;
                    point_list_xrv.loadMoreComplete();
                } else {
                    point_list_xrv.refreshComplete();
                }
            }
        });
    }

    @Override
    public void initOnClickListener() {
        back_iv.setOnClickListener(this);
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void onClick(View v) {
        // BaseActivity's handling runs first, and then the back icon closes the screen.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading(String moduleName) {
        // moduleName is ignored; the single shared dialog is shown for every caller.
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String moduleName) {
        loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(Object data) {
        // An IBaseView result hides the dialog only when it is a
        // HumanMachineDialogueResourcesData; other types are ignored.
        if (data instanceof HumanMachineDialogueResourcesData) {
            HumanMachineDialogueResourcesData resourcesData = (HumanMachineDialogueResourcesData) data;
            if (loadingDialog.isShowing()) {
                loadingDialog.hide();
            }
        }
    }

    @Override
    public void onFailed(String tag) {
        // hideLoading dismisses the dialog first, so the hide below runs only if it is still
        // showing.
        hideLoading(TAG);
        if (loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != loadingDialog) {
            // Clearing the field lets the request callbacks' null checks skip the dialog when a
            // response arrives after destroy.
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
