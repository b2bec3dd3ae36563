/*
 * Lists the goods of one category in a two-column grid and lets the user narrow the list by
 * keyword. initData fills cid and categoryName from the intent, titles the action bar with the
 * category, wires the grid and the search field, and loads the list. Each load sends cid and the
 * current keyword to the mall model, then replaces the grid contents with the result, or on
 * failure with an empty list and a toast. Tapping a cell routes to the details screen with that
 * item's id as spuId. The keyword field is shared: the search button sets it from the trimmed
 * input, and the text watcher clears it and reloads when the field becomes empty.
 */
package com.weldarix.qianfengapp.activity.xiaoyingmall;

import DradaTix.Service.Client.HumanMachineDialogueResourcesData;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.microsoft.baseframework.utils.other_related.DisplayUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.adapter.xiaoyingmall.GoodsSpuGridAdapter;
import com.weldarix.qianfengapp.entity.xiaoyingmall.GoodsSpuDetailsEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.GoodsSpuEntity;
import com.weldarix.qianfengapp.model.XiaoYingMallModel;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengteacher.callback.base.Callback;

import java.util.ArrayList;
import java.util.List;

public class GoodsSpuListActivity extends BaseActivity implements IBaseView, View.OnClickListener {
    private static final String TAG = "GoodsDetailsActivity";

    /**
     * Category id taken from the "cid" extra and sent with every list request.
     */
    String cid;

    String categoryName;

    @IdReflect("search_ll")
    private LinearLayout search_ll;

    @IdReflect("search_goods_et")
    private EditText search_goods_et;

    @IdReflect("search_btn")
    private Button search_btn;

    @IdReflect("goods_gv")
    private GridView goods_gv;

    private LoadingDialog loadingDialog;

    private List<GoodsSpuEntity.GoodsInfoData> goodsList = new ArrayList<>();

    private GoodsSpuGridAdapter goodsSpuGridAdapter;

    private int spuTotalCount;

    public static final int PULL_TO_REFRESH = 50001;
    public static final int SCROLL_LOAD_MORE = 50002;
    private int mLoadType = PULL_TO_REFRESH;

    private int enterTimes = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // Must precede the action bar setup, which shows categoryName, and the first load, which
        // sends cid.
        ARouter.getInstance().inject(this);
        ActivityUtil.setCustomActionBarLeftAndRight(this, categoryName, false, null);
        goodsSpuGridAdapter = new GoodsSpuGridAdapter(this, goodsList, 0f);
        goods_gv.setNumColumns(2);
        goods_gv.setHorizontalSpacing(DisplayUtil.dip2px(this, 15));
        goods_gv.setAdapter(goodsSpuGridAdapter);

        // Reads goodsList at the tapped position. After every load that field and the adapter hold
        // the same list, so positions match.
        goods_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GoodsSpuEntity.GoodsInfoData goodsInfoData = goodsList.get(position);
                //GoodsDetailsActivity
                ARouter.getInstance().build(StaticARouterPath.XIAO_YING_MALL_GOODS_DETAILS)
                        .withString("spuId", goodsInfoData.getId()).navigation();
            }
        });

        search_goods_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text highlights the search box and shows the search button. Clearing
                // the field hides the button, resets keyword and reloads the whole category at
                // once.
                if (!TextUtils.isEmpty(s)) {
                    search_ll.setBackgroundResource(R.drawable.bg_stroke_f66f2c_21dp_round);
                    search_btn.setVisibility(View.VISIBLE);
                } else {
                    search_ll.setBackgroundResource(R.drawable.bg_white_round_21dp);
                    search_btn.setVisibility(View.GONE);
                    keyword = "";
                    loadSpuListData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        loadSpuListData();
    }

    /**
     * Current search term. "" means no filter. Only the search button and the text watcher change
     * it.
     */
    private String keyword = "";

    private void loadSpuListData() {
        // The dialog is created lazily on the first load, because showLoading below calls it
        // directly and needs it non-null.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.getInstance(this, "正在加载...");
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        showLoading("正在加载...");
        /**
         * cid 分类id
         * keyword 搜索关键字
         */
        if (TextUtils.isEmpty(keyword)) {
            keyword = "";
        }
        XiaoYingMallModel.getInstance().getSameCategoryGoodsListData(cid, keyword, new Callback() {
            @Override
            public void onSuccess(Object result) {
                // A null dialog means onDestroy has already run, so a late response is dropped
                // instead of touching released views.
                if (loadingDialog == null) {
                    return;
                }
                if (loadingDialog.isShowing()) {
                    // hide keeps the dialog instance for reuse on the next load.
                    loadingDialog.hide();
                }
                GoodsSpuEntity goodsSpuEntity = (GoodsSpuEntity) result;
                // Replaces the list reference rather than adding to it, so each load shows only
                // the newest result set.
                goodsList = goodsSpuEntity.getData();
                goodsSpuGridAdapter.resetDataList(goodsList);
            }

            @Override
            public void onFailure(Throwable e, String info) {
                if (loadingDialog == null) {
                    return;
                }
                if (loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
                // On failure the grid is emptied and the server's message is shown, or "加载失败" when
                // that message is empty.
                goodsList = new ArrayList<>();
                goodsSpuGridAdapter.resetDataList(goodsList);
                Toast.makeText(GoodsSpuListActivity.this,
                        TextUtils.isEmpty(info) ? "加载失败" : info, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private int pageIndex = 1;

    @Override
    public void initViews() {
        ReflectIdAndView.inject(this);
    }

    private void setViewData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_xiaoying_mall_goods_spu_list_layout;
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initOnClickListener() {
        search_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.search_btn) {
            // The input is trimmed. Input that trims to empty sets keyword to "" and loads the
            // unfiltered category.
            String keywordStr = search_goods_et.getText().toString().trim();
            keyword = keywordStr;
            loadSpuListData();
        }
    }

    @Override
    public void showLoading(String msg) {
        // Ignores msg and needs the dialog created first, as loadSpuListData does.
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String msg) {
        loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(Object result) {
        // Only a HumanMachineDialogueResourcesData result hides the dialog; any other result is
        // ignored.
        if (result instanceof HumanMachineDialogueResourcesData) {
            HumanMachineDialogueResourcesData tempData = (HumanMachineDialogueResourcesData) result;

            if (loadingDialog.isShowing()) {
                loadingDialog.hide();
            }

        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailed(String error) {
        // hideLoading dismisses the dialog, so the isShowing check that follows normally finds it
        // already gone.
        hideLoading(TAG);
        if (loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onDestroy() {
        // Clearing the dialog is what makes pending list callbacks return early.
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private GoodsSpuDetailsEntity spuDetailsEntity;

    @Override
    public void showToast(String message) {
    }
}
