/*
 * Shows a paged, pull-to-refresh list of the user's orders, fetched from
 * XiaoYingMallModel.getUserOrderListByStatus with the fixed status value 11, and opens the
 * order-details route when a row is tapped. Loading starts from initData or from the list's
 * refresh and load-more gestures. Each of these sets mLoadType and pageIndex, then calls loadData.
 * loadData shows a shared loading dialog and sends the request. Its callback ignores responses
 * overtaken by a newer request, then replaces or extends orderList and tells the list when no
 * pages remain.
 */
package com.weldarix.qianfengapp.fragment.xiaoyingmall;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.components.recyclerview.XRecyclerView;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.adapter.xiaoyingmall.OrderItemRecycleViewAdapter;
import com.weldarix.qianfengapp.entity.xiaoyingmall.OrderBaseInfo;
import com.weldarix.qianfengapp.entity.xiaoyingmall.OrderDataEntity;
import com.weldarix.qianfengapp.model.XiaoYingMallModel;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengteacher.callback.base.Callback;

import java.util.ArrayList;
import java.util.List;

public class XiaoYingMallWaitReceiveOrderFragment extends Fragment implements IBaseView, View.OnClickListener {

    private static final String TAG = "XiaoYingMallAllOrderFragment";

    private XRecyclerView xRecyclerView;
    private OrderItemRecycleViewAdapter orderItemRecycleViewAdapter;
    private LinearLayoutManager layoutManager;
    private List<OrderBaseInfo> orderList = new ArrayList<>();
    /**
     * The 1-based page requested next. A refresh resets it to 1, a load-more bumps it before the
     * request, and a failed load-more rolls it back.
     */
    private int pageIndex = 1;
    private int orderTotalCount;
    public final static int PULL_TO_REFRESH = 50001;
    public final static int SCROLL_LOAD_MORE = 50002;
    private int mLoadType = PULL_TO_REFRESH;
    /**
     * Counter of issued requests. Each loadData takes the next value, so a callback can tell
     * whether a newer request has started since it was sent.
     */
    private int mRequestId;
    private LoadingDialog loadingDialog;
    /**
     * Context used to build the loading dialog. When the no-argument constructor was used,
     * onCreate fills it from the host activity.
     */
    private Context mContext;

    public XiaoYingMallWaitReceiveOrderFragment() {
    }

    public XiaoYingMallWaitReceiveOrderFragment(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mContext == null) {
            mContext = getActivity();
        }
        // Initializes the router with the application and injects this fragment's routed fields
        // before any view is built.
        ARouter.init(getActivity().getApplication());
        ARouter.getInstance().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xiaoying_malll_all_order_layout, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView(View view) {
        xRecyclerView = view.findViewById(R.id.all_order_xrv);
        layoutManager = new LinearLayoutManager(getContext());
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setNestedScrollingEnabled(false);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mLoadType = PULL_TO_REFRESH;
                pageIndex = 1;
                loadData();

            }

            @Override
            public void onLoadMore() {
                mLoadType = SCROLL_LOAD_MORE;
                // Advance before loading so the request asks for the next page. If that request
                // fails, onFailure steps back, so the same page is retried on the next scroll.
                pageIndex++;
                loadData();
            }
        });

        orderItemRecycleViewAdapter = new OrderItemRecycleViewAdapter(getActivity(), getContext(), orderList);
        orderItemRecycleViewAdapter.setOnItemClickListener(new OrderItemRecycleViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the tapped row's orderId from orderList, the same list handed to the
                // adapter and refilled in place after each load.
                ARouter.getInstance().build(StaticARouterPath.XIAO_YING_MALL_ORDER_DETAILS)
                        .withString("orderId", orderList.get(position).getOrderId())
                        .navigation();
            }
        });
        xRecyclerView.setAdapter(orderItemRecycleViewAdapter);
    }

    /**
     * Loads the given page as a refresh. The success handler clears orderList first, so a value
     * above 1 leaves only that one page in the list.
     */
    public void initData(int position) {
        pageIndex = position;
        mLoadType = PULL_TO_REFRESH;
        loadData();
    }

    private void loadData() {

        // The dialog is created once, with the constructor's context (or the host activity when
        // none was given), and reused for every load.
        // It must exist before showLoading, which dereferences it.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.getInstance(mContext, "正在加载...");
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        showLoading("正在加载...");
        final int loadType = mLoadType;
        // Captured copies let the callback spot a stale reply. Example: a refresh (id 4) starts
        // while a load-more (id 3) is pending, so the reply to id 3 sees 3 != 4 and only stops the
        // load-more footer.
        final int requestId = ++mRequestId;
        XiaoYingMallModel.getInstance();
        XiaoYingMallModel.getUserOrderListByStatus(pageIndex, 11, new Callback() {
            @Override
            public void onSuccess(Object object) {
                if (requestId != mRequestId) {
                    if (loadType == SCROLL_LOAD_MORE) {
                        xRecyclerView.loadMoreComplete();
                    }
                    return;
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
                OrderDataEntity data = (OrderDataEntity) object;
                orderTotalCount = data.getTotalRecords();
                // Past the stale check no newer load has begun, so mLoadType still holds the type
                // this request was sent with.
                if (mLoadType == PULL_TO_REFRESH) {
                    xRecyclerView.refreshComplete();
                    orderList.clear();
                    orderList.addAll(data.getData());
                    orderItemRecycleViewAdapter.resetDataList(orderList);
                    layoutManager.scrollToPosition(0);
                    if (orderTotalCount <= orderList.size()) {
                        xRecyclerView.setNoMore(true);
                    }
                } else if (mLoadType == SCROLL_LOAD_MORE) {
                    xRecyclerView.loadMoreComplete();
                    // An empty page stops paging even when the reported total suggests more rows
                    // exist.
                    if (data.getData().size() > 0) {
                        orderList.addAll(data.getData());
                        orderItemRecycleViewAdapter.resetDataList(orderList);
                    } else {
                        xRecyclerView.setNoMore(true);
                    }
                    // Example: a total of 25, with 20 rows plus a 5-row page, gives 25 <= 25, so
                    // the footer switches to no-more.
                    if (orderTotalCount <= orderList.size()) {
                        xRecyclerView.setNoMore(true);
                    }

                }
            }

            @Override
            public void onFailure(Throwable throwable, String mesage) {
                if (requestId != mRequestId) {
                    if (loadType == SCROLL_LOAD_MORE) {
                        xRecyclerView.loadMoreComplete();
                    }
                    return;
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
                if (mLoadType == PULL_TO_REFRESH) {
                    xRecyclerView.refreshComplete();
                } else if (mLoadType == SCROLL_LOAD_MORE) {

                    // Undoes the increment from onLoadMore, clamped at 1. A failed page 3 gives 2,
                    // so the next scroll asks for 3 again. A failed page 1 gives 0, which is
                    // raised to 1.
                    pageIndex = Math.max(1, --pageIndex);
                    xRecyclerView.loadMoreComplete();

                }
            }
        });
    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onFailed(String string) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void showLoading(String msg) {
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String msg) {
        loadingDialog.dismiss();
    }

    @Override
    public void showToast(String string) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog and drops the reference. Any later loadData would build a new one
        // from mContext.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
