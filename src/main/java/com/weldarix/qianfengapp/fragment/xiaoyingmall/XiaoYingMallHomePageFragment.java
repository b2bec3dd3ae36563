/*
 * Builds a mall home screen with a horizontal category strip, a two-column paged goods grid, the
 * user's point balance and a search box. initData loads categories and points, and the first goods
 * page is requested only after the points arrive. Pull-to-refresh, load-more, search and clearing
 * the search all share loadGoodsList, after first setting the shared fields pageIndex, mLoadType
 * and keyword. Each request gets a new id, so late answers to older requests are dropped. EventBus
 * events, received between registration in onCreate and unregistration in onDestroy, either reload
 * all data or replace the balance.
 */
package com.weldarix.qianfengapp.fragment.xiaoyingmall;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.components.recyclerview.XRecyclerView;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.adapter.xiaoyingmall.XiaoYingMallGoodsRecycleViewAdapter;
import com.weldarix.qianfengapp.adapter.xiaoyingmall.XiaoYingMallGoodsTypeRecycleViewAdapter;
import com.weldarix.qianfengapp.entity.xiaoyingmall.CategoriesListDTO;
import com.weldarix.qianfengapp.entity.xiaoyingmall.GoodsCategoriesEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.GoodsSpuEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.UserPointEntity;
import com.weldarix.qianfengapp.model.XiaoYingMallModel;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.RefreshMallHomePageEvent;
import com.weldarix.qianfengapp.utils.RefreshMallPointEvent;
import com.weldarix.qianfengteacher.callback.base.Callback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also implements the view-interface callbacks, several of which are left empty here.
 */
public class XiaoYingMallHomePageFragment extends Fragment implements IBaseView, View.OnClickListener{

    private static final String TAG = "XiaoYingMallHomePageFragment";

    private ImageView xiaoying_mall_back_iv;
    private Button golden_bean_details_btn,search_btn;
    private RecyclerView goodsTypeRV;

    private TextView goods_type_title_tv, offset_money_tv,my_golden_bean_count_tv;
    private RelativeLayout my_golden_rl;
    private EditText searchGoodsET;
    private List<CategoriesListDTO> categoriesSubList = new ArrayList<>();
    private List<GoodsSpuEntity.GoodsInfoData> goodsList = new ArrayList<>();
    private LoadingDialog loadingDialog;
    private XiaoYingMallGoodsTypeRecycleViewAdapter goodsTypeAdapter;
    private XiaoYingMallGoodsRecycleViewAdapter goodsRecycleViewAdapter;
    /**
     * Last point data received, either from the first load or from a refresh event; read when the
     * point details button is tapped.
     */
    private UserPointEntity pointEntity;
    /**
     * The total count is what the balance text shows, while the enabled count is what goes to the
     * goods details screen.
     */
    private int xiaoYingMallGoldenCount,xiaoYingMallEnabledGoldenCount;
    /**
     * Stays at the float default until the points load, so anything that reads it earlier gets
     * that default.
     */
    private float xiaoYingMallGoldenCountToCNY;
    private XRecyclerView xRecyclerView;

    // 分页加载
    private int pageIndex = 1;
    /**
     * The two load modes tell the response handler whether to replace the grid's list or append to
     * it.
     */
    public static final int PULL_TO_REFRESH = 50001;
    public static final int SCROLL_LOAD_MORE = 50002;
    private int mLoadType = PULL_TO_REFRESH;
    /**
     * Raised by each goods request; a response whose captured id no longer matches belongs to a
     * superseded request and is ignored.
     */
    private int mRequestId;
    private int enterTimes = 0;
    private String keyword = "";
    /**
     * Total reported by the server, compared with the local list size to switch off load-more.
     */
    private int spuTotalCount;
    private LinearLayout search_ll;
    /**
     * Looked up by the same id as searchGoodsET, so both fields hold the same view.
     */
    private EditText search_goods_et;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Routing is set up with the application before inject, because the click handlers
        // navigate through ARouter.
        ARouter.init(getActivity().getApplication());
        ARouter.getInstance().inject(this);
        // Needed for the two @Subscribe handlers below to receive events; paired with the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xiaoying_malll_home_page_layout,container,false);
        // The views and adapters must exist before initData, because its callbacks write into
        // them.
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        loadingDialog = LoadingDialog.getInstance(getContext(),"正在加载...");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(true);
        xiaoying_mall_back_iv = view.findViewById(R.id.xiaoying_mall_back_iv);
        xiaoying_mall_back_iv.setOnClickListener(this);
        my_golden_bean_count_tv = view.findViewById(R.id.my_golden_bean_count_tv);
        offset_money_tv = view.findViewById(R.id.offset_money_tv);
        searchGoodsET = view.findViewById(R.id.search_goods_et);
        // Removing the background drops the default EditText underline, so the rounded box behind
        // it shows instead.
        searchGoodsET.setBackground(null);
        goodsTypeRV = view.findViewById(R.id.goods_type_rv);
        xRecyclerView = view.findViewById(R.id.goods_spu_xrv);
        search_ll = view.findViewById(R.id.search_ll);
        search_goods_et = view.findViewById(R.id.search_goods_et);
        search_btn = view.findViewById(R.id.search_btn);
        goods_type_title_tv = view.findViewById(R.id.goods_type_title_tv);
        my_golden_rl = view.findViewById(R.id.my_golden_rl);
        golden_bean_details_btn = view.findViewById(R.id.golden_bean_details_btn);
        golden_bean_details_btn.setOnClickListener(this);
        search_btn.setOnClickListener(this);

        // 创建一个水平的RecyclerView
        LinearLayoutManager linearManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        goodsTypeRV.setLayoutManager(linearManager);

        goodsTypeAdapter = new XiaoYingMallGoodsTypeRecycleViewAdapter(getContext(), categoriesSubList);
        goodsTypeRV.setAdapter(goodsTypeAdapter);

        // Two columns; the item decoration from setItemSpace relies on this to tell left cells
        // from right cells.
        GridLayoutManager gridManager = new GridLayoutManager(getContext(), 2);
        xRecyclerView.setLayoutManager(gridManager);
        xRecyclerView.setNestedScrollingEnabled(false);

        //设置刷新回调监听
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                    // A refresh always restarts at the first page, and the response then replaces
                    // the whole list.
                    mLoadType = PULL_TO_REFRESH;
                    pageIndex = 1;
                    loadGoodsList();
            }

            @Override
            public void onLoadMore() {
                    mLoadType = SCROLL_LOAD_MORE;
                      // The page number goes up before the request and goes back down if the
                      // request fails.
                      pageIndex++;

                      loadGoodsList();

            }
        });

        // The adapter starts with the shared goodsList and the ratio as it is now, before the
        // points load; later loads pass the current ratio through resetDataList.
        goodsRecycleViewAdapter = new XiaoYingMallGoodsRecycleViewAdapter(getContext(), goodsList, xiaoYingMallGoldenCountToCNY);
        xRecyclerView.setAdapter(goodsRecycleViewAdapter);
        setItemSpace();

        goodsRecycleViewAdapter.setOnItemClickListener(new XiaoYingMallGoodsRecycleViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes goodsList, which stays in step with the adapter because
                // every load passes that same list to resetDataList.
                GoodsSpuEntity.GoodsInfoData selectedData = goodsList.get(position);

                // The details screen gets the enabled count rather than the total, together with
                // the conversion value.
                ARouter.getInstance()
                        .build(StaticARouterPath.XIAO_YING_MALL_GOODS_DETAILS)
                        .withString("spuId",selectedData.getId())
                        .withInt("xiaoYingMallGoldenCount",xiaoYingMallEnabledGoldenCount)
                        .withFloat("xiaoYingMallGoldenCountToCNY",xiaoYingMallGoldenCountToCNY)
                        .navigation();

            }
        });

        search_goods_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing only highlights the box and shows the search button; no request is sent
                // until the button is tapped.
                if (!TextUtils.isEmpty(charSequence)) {
                    search_ll.setBackgroundResource(R.drawable.bg_stroke_f66f2c_21dp_round);
                    search_btn.setVisibility(View.VISIBLE);
                }else {
                    // Deleting the last character also lands here, which clears the keyword and
                    // reloads page one.
                    search_ll.setBackgroundResource(R.drawable.bg_white_round_21dp);
                    search_btn.setVisibility(View.GONE);

                    //刷新带清空后的列表
                    keyword = "";
                    pageIndex = 1;
                    mLoadType = PULL_TO_REFRESH;
                    loadGoodsList();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });

    }

    private void initData() {
        // Category loading fails silently; on success the list reference is replaced and handed to
        // the adapter.
        XiaoYingMallModel.getInstance().getGoodsCategoriesData(new Callback() {
            @Override
            public void onSuccess(Object result) {
                GoodsCategoriesEntity goodsCategoriesEntity = (GoodsCategoriesEntity) result;
                categoriesSubList = goodsCategoriesEntity.getSubList();
                goodsTypeAdapter.resetDataList(categoriesSubList);
            }

            @Override
            public void onFailure(Throwable error, String content) {

            }

        });


        // The first goods load sits inside this success callback, so the conversion value is set
        // before the grid first binds; if the points request fails, initData loads no goods.
        XiaoYingMallModel.getInstance().getUserPointData(new Callback() {
            @Override
            public void onSuccess(Object result) {
                pointEntity = (UserPointEntity) result;
                xiaoYingMallGoldenCount = pointEntity.getTotalCount();
                xiaoYingMallEnabledGoldenCount = pointEntity.getEnabledCount();
                xiaoYingMallGoldenCountToCNY = pointEntity.getTotalToCNY();

                    // Here the panel is shown whatever the count is. For example, 120 points
                    // become the text "120个".
                    my_golden_rl.setVisibility(View.VISIBLE);
                    my_golden_bean_count_tv.setText(xiaoYingMallGoldenCount+"个");
                    offset_money_tv.setText("(消费可抵"+xiaoYingMallGoldenCountToCNY+"元)");

                    loadGoodsList();

            }

            @Override
            public void onFailure(Throwable error, String content) {

            }

        });

    }

    private void loadGoodsList() {

        // The dialog is hidden again only by the response to the newest request.
        showLoading("正在加载...");

        // Captured so that a stale response can still end the load-more spinner it started, even
        // after mLoadType has moved on.
        final int loadType = mLoadType;
        // For example, a refresh gets id 3 and a search then gets id 4; when the answer for 3
        // arrives, 3 != 4, so it is dropped.
        final int requestId = ++mRequestId;
        XiaoYingMallModel.getInstance().getGoodsListData(keyword,pageIndex,new Callback() {
            @Override
            public void onSuccess(Object result) {
                if (requestId != mRequestId) {
                    if (loadType == SCROLL_LOAD_MORE) {
                        xRecyclerView.loadMoreComplete();
                    }
                    return;
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }

                GoodsSpuEntity goodsSpuEntity = (GoodsSpuEntity) result;
                // Server total used below to decide whether more pages remain.
                spuTotalCount = goodsSpuEntity.getTotalCount();

                if (mLoadType == PULL_TO_REFRESH) {//刷新
                    xRecyclerView.refreshComplete();
                    // The response list becomes the fragment's list, so item clicks and later
                    // appends work on it.
                    goodsList = goodsSpuEntity.getData();
                    goodsRecycleViewAdapter.resetDataList(goodsList,xiaoYingMallGoldenCountToCNY);

                    // For example, a total of 8 with 8 items returned turns off further loading.
                    if (spuTotalCount<=goodsList.size()) {
                        xRecyclerView.setNoMore(true);
                    }

                } else if (mLoadType == SCROLL_LOAD_MORE) {//滚动加载更多
                    xRecyclerView.loadMoreComplete();
                    // An empty page leaves the list as it is, but the total check below still
                    // runs.
                    if (goodsSpuEntity.getData().size()>0) {
                        goodsList.addAll(goodsSpuEntity.getData());

                        goodsRecycleViewAdapter.resetDataList(goodsList,xiaoYingMallGoldenCountToCNY);
                    }

                    // For example, a total of 25 reached after pages of 10, 10 and 5 gives 25 <=
                    // 25, so load-more stops.
                    if (spuTotalCount<=goodsList.size()) {
                        xRecyclerView.setNoMore(true);
                    }
                }

            }

            @Override
            public void onFailure(Throwable error, String content) {
                if (requestId != mRequestId) {
                    if (loadType == SCROLL_LOAD_MORE) {
                        xRecyclerView.loadMoreComplete();
                    }
                    return;
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
                // A failed refresh keeps the current list and page number.
                if (mLoadType == PULL_TO_REFRESH) {
                    xRecyclerView.refreshComplete();
                } else if (mLoadType == SCROLL_LOAD_MORE) {
                    xRecyclerView.loadMoreComplete();
                    // Undoes the increment made in onLoadMore, e.g. a failed page 3 leaves
                    // pageIndex at 2; Math.max keeps it at least 1.
                    pageIndex = Math.max(1, pageIndex - 1);
                }
            }

        });

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.golden_bean_details_btn) {
            // Reads pointEntity, which is set only once point data has arrived by either path.
            ARouter.getInstance()
                    .build(StaticARouterPath.XIAO_YING_MALL_POINT_DETAILS)
                    .withInt("pointTotalCount", pointEntity.getTotalCount())
                    .navigation();
        } else if (view.getId() == R.id.xiaoying_mall_back_iv) {
            // Back closes the whole host activity.
            getActivity().finish();
        } else if (view.getId() == R.id.search_btn) {
            doSearch();
        }
    }

    private void doSearch() {
        // Text that is only whitespace trims to empty. The keyword is then kept and no reload
        // happens.
        String input = search_goods_et.getText().toString().trim();
        if (!TextUtils.isEmpty(input)) {
            keyword = input;
            // A new keyword restarts paging as a refresh, so its results replace the current grid.
            pageIndex = 1;
            mLoadType = PULL_TO_REFRESH;
            loadGoodsList();
        }
    }

    /**
     * 给RecycleView重新设置道具的间隔大小
     */
    public void  setItemSpace(){
        // Offsets are in pixels. Even layout positions get 15 on the left and 0 on the right,
        // while odd ones get 10 on the left and 15 on the right, e.g. position 4 takes the even
        // values. Every cell gets 5 above and below.
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state){
                super.getItemOffsets(outRect,view,parent,state);
                if(parent.getChildLayoutPosition(view) % 2 == 0){
                    outRect.left = 15;
                    outRect.right = 0;
                    outRect.top = 5;
                    outRect.bottom =5;
                }else{
                    outRect.left = 10;
                    outRect.right = 15;
                    outRect.top = 5;
                    outRect.bottom =5;
                }

            }
        };
        xRecyclerView.addItemDecoration(itemDecoration);

    }

    @Override
    public void showLoading(String loadingText) {
        // The text argument is ignored; the dialog keeps the message it was created with.
        loadingDialog.show();
    }


    @Override
    public void hideLoading(String loadingText) {
        // Also ignores its argument.
        loadingDialog.dismiss();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMallHomePageEvent refreshMallHomePageEvent){
        if (refreshMallHomePageEvent != null){
            // Paging is reset but the keyword is kept, so an active search stays applied; goods
            // reload after the points request in initData succeeds.
            pageIndex=1;
            mLoadType = PULL_TO_REFRESH;
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMallPointEvent refreshMallPointEvent){
        if (refreshMallPointEvent != null){
            // The grid is not re-bound here, so items already shown keep the previous conversion
            // value until the next goods load.
            pointEntity = refreshMallPointEvent.getUserPointEntity();
            xiaoYingMallGoldenCount = pointEntity.getTotalCount();
            xiaoYingMallEnabledGoldenCount = pointEntity.getEnabledCount();
            xiaoYingMallGoldenCountToCNY = pointEntity.getTotalToCNY();
            // Unlike the first load, the balance panel is made visible only when the total is above
            // zero. The texts are always updated.
            if (xiaoYingMallGoldenCount>0) {
                my_golden_rl.setVisibility(View.VISIBLE);
            }
            my_golden_bean_count_tv.setText(pointEntity.getTotalCount()+"个");
            offset_money_tv.setText("(消费可抵"+pointEntity.getTotalToCNY()+"元)");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends event delivery started in onCreate, and the dialog is dismissed and released with
        // the fragment.
        EventBus.getDefault().unregister(this);
        if (loadingDialog!=null){
            loadingDialog.dismiss();
            loadingDialog=null;
        }

    }

    /**
     * These remaining view-interface callbacks do nothing in this fragment.
     */
    @Override
    public void onSuccess(Object result) {

    }

    @Override
    public void onFailed(String errorMsg) {

    }

    @Override
    public void onNetWorkError() {

    }

}
