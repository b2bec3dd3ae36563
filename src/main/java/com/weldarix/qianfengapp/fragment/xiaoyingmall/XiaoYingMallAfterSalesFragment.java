/*
 * Shows the user's orders in a paged XRecyclerView, fetched through getUserOrderListByStatus with
 * a status of -1, and opens order details through ARouter when an order is tapped. initData, a
 * pull-to-refresh or a scroll to the bottom sets pageIndex and mLoadType and then calls loadData.
 * loadData shows a shared loading dialog and tags each request with an increasing id, so only the
 * newest response changes the list. A refresh replaces orderList and a load-more appends to it,
 * and the "no more" footer is set once the list reaches the server's total count. initData relies
 * on onCreate and onCreateView having run, because loadData builds the dialog from mContext and
 * its callbacks use the list view and adapter.
 */
package com.weldarix.qianfengapp.fragment.xiaoyingmall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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

public class XiaoYingMallAfterSalesFragment extends Fragment implements IBaseView, View.OnClickListener {
    private static final String TAG = "XiaoYingMallAfterSalesFragment";
    /**
     * These two values mark whether the current load replaces the list or appends a page.
     */
    public static final int SCROLL_LOAD_MORE = 50002;
    public static final int PULL_TO_REFRESH = 50001;

    private XRecyclerView xRecyclerView;

    private OrderItemRecycleViewAdapter orderItemRecycleViewAdapter;
    private LinearLayoutManager layoutManager;
    private List<OrderBaseInfo> orderList = new ArrayList<>();
    /**
     * A 1-based page number. It is advanced before a load-more request and stepped back if that
     * request fails.
     */
    private int pageIndex = 1;
    /**
     * The total record count reported by the server. It is compared with orderList.size() to
     * decide when to stop loading more.
     */
    private int orderTotalCount;

    private int mLoadType = PULL_TO_REFRESH;
    /**
     * Counts the requests made. Each callback compares its captured id with this value to detect
     * that a newer request has started.
     */
    private int mRequestId;
    private LoadingDialog loadingDialog;
    //创建加载对话框时使用
    private Context mContext;


    public XiaoYingMallAfterSalesFragment() {
    }

    @SuppressLint("ValidFragment")
    public XiaoYingMallAfterSalesFragment(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mContext == null) {
            mContext = getContext();
        }
        //初始化路由
        ARouter.init(getActivity().getApplication());
        ARouter.getInstance().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_xiaoying_malll_all_order_layout, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView(View view) {

        xRecyclerView = (XRecyclerView) view.findViewById(R.id.all_order_xrv);
        layoutManager = new LinearLayoutManager(getContext());
        xRecyclerView.setLayoutManager(layoutManager);


        xRecyclerView.setNestedScrollingEnabled(false);


        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mLoadType = PULL_TO_REFRESH;
                // A refresh always restarts from the first page.
                pageIndex = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                mLoadType = SCROLL_LOAD_MORE;
                // The page is advanced before the request. onFailure steps it back.
                pageIndex++;
                loadData();
            }
        });

        orderItemRecycleViewAdapter = new OrderItemRecycleViewAdapter(getActivity(), getContext(), orderList);
        orderItemRecycleViewAdapter.setOnItemClickListener(new OrderItemRecycleViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View View, int position) {

                //跳转订单详情
                ARouter.getInstance()
                        .build(StaticARouterPath.XIAO_YING_MALL_ORDER_DETAILS)
                        .withString("orderId", orderList.get(position).getOrderId())
                        .navigation();
            }
        });

        xRecyclerView.setAdapter(orderItemRecycleViewAdapter);
    }

    /**
     * Loads the given page as a refresh, so it replaces the list. For example, initData(3) shows
     * only the orders of page 3.
     */
    public void initData(int pageIndex) {
        this.pageIndex = pageIndex;
        mLoadType = PULL_TO_REFRESH;
        loadData();
    }

    private void loadData() {

        // The dialog is created once and reused on every later load until onDestroy clears it.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.getInstance(mContext, "正在加载...");
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        showLoading("正在加载...");

        // Both values are captured for the callback, which may run after newer loads have changed
        // the fields.
        final int loadType = mLoadType;
        // The counter is incremented before it is captured, so the first request gets id 1.
        final int requestId = ++mRequestId;
        XiaoYingMallModel.getInstance();
        XiaoYingMallModel.getUserOrderListByStatus(pageIndex, -1, new Callback() {
            @Override
            public void onSuccess(Object response) {

                // This is a stale response. It only releases the load-more footer and drops the
                // data. For example, a load-more with id 4 followed by a refresh with id 5 means
                // that id 4's reply is ignored.
                if (requestId != mRequestId) {
                    if (loadType == SCROLL_LOAD_MORE) {
                        xRecyclerView.loadMoreComplete();
                    }
                    return;
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }

                OrderDataEntity orderDataEntity = (OrderDataEntity) response;
                // Recorded on every fresh response and used by both no-more checks below.
                orderTotalCount = orderDataEntity.getTotalRecords();

                if (mLoadType == PULL_TO_REFRESH) {
                    xRecyclerView.refreshComplete();
                    orderList.clear();
                    orderList.addAll(orderDataEntity.getData());
                    orderItemRecycleViewAdapter.resetDataList(orderList);
                    layoutManager.scrollToPosition(0);

                    // For example, with a total of 12 and 10 orders shown, loading continues,
                    // while a total of 10 stops it.
                    if (orderTotalCount <= orderList.size()) {
                        xRecyclerView.setNoMore(true);
                    }
                } else if (mLoadType == SCROLL_LOAD_MORE) {
                    xRecyclerView.loadMoreComplete();
                    //有新数据则追加，否则停止加载
                    if (orderDataEntity.getData().size() > 0) {
                        orderList.addAll(orderDataEntity.getData());
                        orderItemRecycleViewAdapter.resetDataList(orderList);
                    } else {
                        //提示没有更多数据
                        xRecyclerView.setNoMore(true);

                    }

                    // For example, with a total of 25, appending a page that brings the list from
                    // 20 to 25 stops further loads.
                    if (orderTotalCount <= orderList.size()) {
                        xRecyclerView.setNoMore(true);
                    }
                }

            }

            @Override
            public void onFailure(Throwable throwable, String message) {
                if (requestId != mRequestId) {
                    if (loadType == SCROLL_LOAD_MORE) {
                        xRecyclerView.loadMoreComplete();
                    }
                    return;
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }

                if (mLoadType == PULL_TO_REFRESH){
                    xRecyclerView.refreshComplete();
                } else if(mLoadType == SCROLL_LOAD_MORE){
                    // Undoes the increment from onLoadMore so the next scroll asks for the same
                    // page again. For example, a failed page 3 sets pageIndex back to 2, and it
                    // never drops below 1.
                    pageIndex = Math.max(1, pageIndex - 1);
                    xRecyclerView.loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void showLoading(String message) {

        // The message is ignored. This relies on loadData having created the dialog first.
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String message) {
        // Like showLoading, this needs loadingDialog to be non-null.
        loadingDialog.dismiss();
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void onSuccess(Object result) {

    }

    @Override
    public void onFailed(String result) {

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

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (loadingDialog != null){
            // The dialog is dismissed and released so it does not outlive the fragment.
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
