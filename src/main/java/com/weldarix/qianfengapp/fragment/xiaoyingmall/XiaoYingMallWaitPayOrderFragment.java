/*
 * Shows one paged list of mall orders in an XRecyclerView, fetching pages through
 * XiaoYingMallModel.getUserOrderListByStatus with a fixed second argument of 1. Pull-to-refresh
 * and initData reload from a given page and replace the list; scrolling to the end fetches the
 * next page and appends it. Each request gets a serial id, so only the newest response changes the
 * list or hides the loading dialog. Tapping an order opens its detail route with the order id.
 */
package com.weldarix.qianfengapp.fragment.xiaoyingmall;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class XiaoYingMallWaitPayOrderFragment extends Fragment implements IBaseView, View.OnClickListener {
    private static final String TAG = "XiaoYingMallWaitPayOrderFragment";

    private XRecyclerView xRecyclerView;
    private LinearLayoutManager layoutManager;

    private List<OrderBaseInfo> orderList = new ArrayList<>();
    private OrderItemRecycleViewAdapter orderItemRecycleViewAdapter;

    /**
     * One-based number of the page being requested. It is reset to 1 on refresh, advanced on
     * load-more and moved back after a failed load-more.
     */
    private int pageIndex = 1;
    public static final int PULL_TO_REFRESH = 50001;//下拉刷新，重新加载数据
    public static final int SCROLL_LOAD_MORE = 50002;//滚动加载更多数据
    /**
     * Decides whether a successful response replaces the list or is appended to it.
     */
    private int mLoadType = PULL_TO_REFRESH;//标识请求服务端返回数据的方式（刷新or加载）
    /**
     * Incremented for every request; a response whose captured id differs from this value is stale
     * and is ignored.
     */
    private int mRequestId;
    /**
     * Compared with the loaded list size to stop load-more. For example, with a total of 25 and 10
     * orders per page, loading stops once the third page brings the list to 25.
     */
    private int orderTotalCount;//返回结果中的订单总数量值

    private Context mContext;
    private LoadingDialog loadingDialog;
    @Override
    public void showLoading(String msg) {
        // Relies on loadData having created loadingDialog first.
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String msg) {
        loadingDialog.dismiss();
    }

    /**
     * These IBaseView callbacks do nothing here; results reach the list through the Callback in
     * loadData.
     */
    @Override
    public void showToast(String msg) {}
    @Override
    public void onSuccess(Object t) {}
    @Override
    public void onFailed(String msg) {}
    @Override
    public void onComplete() {}
    @Override
    public void onNetWorkError() {}



    /**
     * The no-argument constructor lets the fragment be re-created without a context; onCreate then
     * uses the activity as mContext.
     */
    public XiaoYingMallWaitPayOrderFragment() {
    }

    public XiaoYingMallWaitPayOrderFragment(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Covers instances made through the no-argument constructor.
        if (mContext == null) {
            mContext = getActivity();
        }
        // 注解的自动注入
        ARouter.init(getActivity().getApplication());
        ARouter.getInstance().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_xiaoying_malll_all_order_layout, container, false);

        initView(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initView(View rootView) {

        xRecyclerView = (XRecyclerView) rootView.findViewById(R.id.all_order_xrv);
        layoutManager = new LinearLayoutManager(getContext());
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setNestedScrollingEnabled(false);

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, and its response replaces the list.
                mLoadType = PULL_TO_REFRESH;
                pageIndex = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                mLoadType = SCROLL_LOAD_MORE;
                // The page number is advanced before the request is sent; a failure moves it back
                // in onFailure.
                pageIndex++;
                loadData();
            }
        });

        orderItemRecycleViewAdapter = new OrderItemRecycleViewAdapter(getActivity(),getContext(), orderList);
        //接口回调监听
        orderItemRecycleViewAdapter.setOnItemClickListener(new OrderItemRecycleViewAdapter.OnItemClickListener() {
            // The clicked position indexes orderList, the same list handed to the adapter, to find
            // the order id passed to the detail route under the key orderId.
            @Override
            public void onItemClick(View view, int position) {

                //跳转到对应的订单详情页面
                ARouter.getInstance()
                        .build(StaticARouterPath.XIAO_YING_MALL_ORDER_DETAILS)
                        .withString("orderId", orderList.get(position).getOrderId())
                        .navigation();
            }

        });
        xRecyclerView.setAdapter(orderItemRecycleViewAdapter);
    }

    /**
     * 从指定页开始重新加载待支付订单
     */
    public void initData(int pageIndex){
        // The parent screen calls this with 1 when a tab is selected and when a refresh event
        // arrives. PULL_TO_REFRESH makes the response replace the list rather than append to it.
        this.pageIndex = pageIndex;
        mLoadType = PULL_TO_REFRESH;
        loadData();
    }

    private void loadData(){

        // The dialog is created on the first load using mContext, then reused for later requests
        // until onDestroy.
        if(loadingDialog == null) {
            loadingDialog = LoadingDialog.getInstance(mContext, "正在加载...");
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        this.showLoading("正在加载...");

        // The load type and id are captured per request, so the callback can tell whether a newer
        // request has been sent since.
        final int loadType = mLoadType;
        final int requestId = ++mRequestId;
        XiaoYingMallModel.getInstance();
        XiaoYingMallModel.getUserOrderListByStatus(pageIndex, 1,new Callback() {
            @Override
            public void onSuccess(Object data) {

                // A stale response leaves the data and the dialog alone, but a stale load-more
                // still ends its footer spinner so that scrolling can load again.
                if (requestId != mRequestId) {
                    if (loadType == SCROLL_LOAD_MORE) {
                        xRecyclerView.loadMoreComplete();
                    }
                    return;
                }
                if(loadingDialog != null && loadingDialog.isShowing()){
                    // hide() keeps the dialog object for reuse; onDestroy dismisses it for good.
                    loadingDialog.hide();
                }
                //解析data成对应的Bean对象
                OrderDataEntity orderDataEntity = (OrderDataEntity) data;
                orderTotalCount = orderDataEntity.getTotalRecords();

                // A refresh replaces the list and scrolls to the top. If the reported total is
                // already covered, for example 8 total with 8 loaded, the footer switches to no
                // more.
                if (mLoadType == PULL_TO_REFRESH) {
                    xRecyclerView.refreshComplete();
                    orderList.clear();
                    orderList.addAll(orderDataEntity.getData());
                    orderItemRecycleViewAdapter.resetDataList(orderList);
                    layoutManager.scrollToPosition(0);
                    if(orderTotalCount <= orderList.size()){
                        xRecyclerView.setNoMore(true);//数据全部加载完毕，显示没有更多
                    }
                } else if(mLoadType == SCROLL_LOAD_MORE){
                    xRecyclerView.loadMoreComplete();
                    // An empty page also ends loading, even if the reported total is larger.
                    if(orderDataEntity.getData().size() > 0){
                        orderList.addAll(orderDataEntity.getData());
                        orderItemRecycleViewAdapter.resetDataList(orderList);
                    }else{
                        xRecyclerView.setNoMore(true);//数据全部加载完毕，显示没有更多
                    }
                    // Loading also stops once the list reaches the reported total, for example 20
                    // loaded of 20.
                    if(orderTotalCount <= orderList.size()){
                        xRecyclerView.setNoMore(true);//数据全部加载完毕，显示没有更多
                    }
                }
            }

            @Override
            public void onFailure(Throwable error, String msg) {
                if (requestId != mRequestId) {
                    if (loadType == SCROLL_LOAD_MORE) {
                        xRecyclerView.loadMoreComplete();
                    }
                    return;
                }
                if(loadingDialog != null && loadingDialog.isShowing()){
                    loadingDialog.hide();
                }
                if (mLoadType == PULL_TO_REFRESH) {
                    xRecyclerView.refreshComplete();
                } else if(mLoadType == SCROLL_LOAD_MORE){
                    // Undoes the increment from onLoadMore, so the next scroll retries the same
                    // page. For example, if page 3 fails, pageIndex returns to 2 and the next
                    // load-more asks for 3 again; the value never drops below 1.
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
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing and clearing the dialog means a later loadData would create a new one.
        if(loadingDialog != null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
