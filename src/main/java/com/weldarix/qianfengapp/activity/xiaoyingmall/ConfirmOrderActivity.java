/*
 * Shows a confirm-order screen for buying one SKU and submits the order. initViews fills the
 * @IdReflect fields with their views, and initData then injects virtualBundle through ARouter,
 * prepares a loading dialog and copies the bundle's SKU id, price, phone number, quantity, image,
 * name and description into fields and views. Tapping the submit button builds a JSON order from
 * those fields plus the trimmed note the user typed and sends it through
 * XiaoYingMallModel.createUserOrder, toasting the outcome. Most IBaseView callbacks just show or
 * hide the loading dialog or do nothing.
 */
package com.weldarix.qianfengapp.activity.xiaoyingmall;

import DradaTix.Service.Client.HumanMachineDialogueResourcesData;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.hjq.toast.ToastUtils;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.CreateOrderEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.GoodsSpuDetailsEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.OrderDetailsEntity;
import com.weldarix.qianfengapp.model.XiaoYingMallModel;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengteacher.callback.base.Callback;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;

public class ConfirmOrderActivity extends BaseActivity implements IBaseView,View.OnClickListener {

    private static final String TAG = "GoodsDetailsActivity";

    // filled in by ConfirmOrderActivity$$ARouter$$Autowired
    Bundle virtualBundle;

    private LoadingDialog loadingDialog;

    /**
     * ReflectIdAndView.inject in initViews uses these annotation values to fill the view fields,
     * and setViewData and initOnClickListener dereference them, so both rely on initViews having
     * run first.
     */
    @IdReflect("goods_iv")
    private ImageView goods_iv;
    @IdReflect("return_insurance_iv")
    private ImageView return_insurance_iv;
    @IdReflect("seven_days_goods_returns_iv")
    private ImageView seven_days_goods_returns_iv;
    @IdReflect("free_shipping_iv")
    private ImageView free_shipping_iv;
    @IdReflect("order_state_tv")
    private TextView order_state_tv;
    @IdReflect("order_id_tv")
    private TextView order_id_tv;
    @IdReflect("create_time_tv")
    private TextView create_time_tv;
    @IdReflect("recharge_phone_number_tv")
    private TextView recharge_phone_number_tv;
    @IdReflect("golden_bean_replace_tv")
    private TextView golden_bean_replace_tv;
    @IdReflect("confirm_golden_bean_replace_tv")
    private TextView confirm_golden_bean_replace_tv;
    @IdReflect("total_money_tv")
    private TextView total_money_tv;
    @IdReflect("warehouse_tv")
    private TextView warehouse_tv;
    @IdReflect("actual_payment_tv")
    private TextView actual_payment_tv;
    @IdReflect("confirm_total_money_tv")
    private TextView confirm_total_money_tv;
    @IdReflect("submit_order_btn")
    private TextView submit_order_btn;
    @IdReflect("buy_count_tv")
    private TextView buy_count_tv;
    @IdReflect("goods_name_title_tv")
    private TextView goods_name_title_tv;
    @IdReflect("already_selected_tv")
    private TextView already_selected_tv;
    @IdReflect("price_tv")
    private TextView price_tv;
    @IdReflect("amount_tv")
    private TextView amount_tv;
    @IdReflect("address_info_tv")
    private TextView address_info_tv;

    @IdReflect("order_message_et")
    private EditText order_message_et;
    private GoodsSpuDetailsEntity spuDetailsEntity;
    private GoodsSpuDetailsEntity.SkuInfoData skuInfoData;
    private OrderDetailsEntity orderDetailsEntity;

    private int selectedPosition;
    private String addressId;
    private String telephoneNum;
    private String skuImage;
    /**
     * Stays null when no bundle arrived; the submitted order does not include the price.
     */
    private Float skuPrice;
    private String skuId;
    /**
     * Defaults to 1, but a present bundle overwrites it with its "amount" entry, which
     * Bundle.getInt reports as 0 when the key is missing.
     */
    private int amount = 1;
    private String message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // Must come before setViewData, because that method reads virtualBundle, which only this
        // injection fills.
        ARouter.getInstance().inject(this);
        ActivityUtil.setCustomActionBarLeftAndRight(this, "确认订单", false, null);
        loadingDialog = LoadingDialog.getInstance(this, "正在加载...");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(true);
        setViewData();
        loadOrderDetailsData();
    }

    private void setViewData() {
        // Without a bundle no view is filled and the fields keep their defaults: amount 1 and the
        // rest null, and those values are what submitOrder would send.
        if (virtualBundle != null) {
            skuId = virtualBundle.getString("skuId");
            skuPrice = virtualBundle.getFloat("skuPrice");
            telephoneNum = virtualBundle.getString("telephoneNum");
            amount = virtualBundle.getInt("amount");
            skuImage = virtualBundle.getString("skuImage");
            String skuName = virtualBundle.getString("skuName");
            String spuDesc = virtualBundle.getString("spuDesc");

            Glide.with(this).load(skuImage).into(goods_iv);
            goods_name_title_tv.setText(spuDesc);
            already_selected_tv.setText(skuName);
            recharge_phone_number_tv.setText("充值号码  " + telephoneNum);
            // Shows the Float's shortest decimal form, for example "9.9" for 9.9f.
            price_tv.setText(String.valueOf(skuPrice));
            amount_tv.setText("共 " + amount + " 件");
            int amountTemp = amount;
            // The total is computed in decimal from count and unit price. For example, 2 items at
            // 9.9 show 19.8.
            BigDecimal totalMoney = new BigDecimal(String.valueOf(skuPrice))
                    .multiply(BigDecimal.valueOf(amountTemp));
            // Building the BigDecimal from the float's string form keeps 9.9 as exactly 9.9 rather
            // than its binary expansion, and toPlainString prints the product without scientific
            // notation.
            confirm_total_money_tv.setText(totalMoney.toPlainString());
        }

    }

    @Override
    public void initOnClickListener() {
        submit_order_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class gets the click first, then only the submit button is handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.submit_order_btn:
                ToastUtils.show("提交订单");
                submitOrder();
                break;
        }
    }

    private void submitOrder() {
        // Read at submit time, so edits made after the screen opened are included.
        message =  order_message_et.getText().toString().trim();
        JSONObject objJsonData = new JSONObject();
        try {
            objJsonData.put("skuId", skuId);
            objJsonData.put("amount", amount);
            objJsonData.put("addressId", "");
            objJsonData.put("message", message);
            objJsonData.put("rechargeAccount",telephoneNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        XiaoYingMallModel.getInstance().createUserOrder(objJsonData, new Callback() {
            @Override
            public void onSuccess(Object o) {
                // The model hands back an already parsed CreateOrderEntity, and the toast shows
                // its getSuccess value.
                CreateOrderEntity orderEntity = (CreateOrderEntity) o;
                ToastUtils.show(orderEntity.getSuccess());
                orderEntity.getId();
            }

            @Override
            public void onFailure(Throwable throwable, String msg) {
                // The toast text is fixed, so the failure message passed in is not shown.
                ToastUtils.show("订单提交失败");
            }
        });
    }

    @Override
    public void showLoading(String tag) {
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String tag) {
        loadingDialog.dismiss();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onSuccess(Object response) {
        // Only this response type hides the dialog; any other response leaves it as it is.
        if(response instanceof HumanMachineDialogueResourcesData) {
            // TODO: 请求返回数值执行操作
            HumanMachineDialogueResourcesData resourcesDialogue = (HumanMachineDialogueResourcesData) response;
            if(loadingDialog.isShowing()) {
                // hide keeps the dialog object for reuse, unlike the dismiss used in hideLoading.
                loadingDialog.hide();
            }
        }
    }

    @Override
    public void onFailed(String cause) {
        // hideLoading already dismisses the dialog, so the following isShowing check normally
        // finds it closed.
        hideLoading(TAG);
        if(loadingDialog.isShowing()) {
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
        // The null check lets this run even if the dialog was never created, and clearing the
        // field drops the dialog's hold on this activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void initViews() {
        ReflectIdAndView.inject(this);
    }

    private void loadOrderDetailsData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_xiaoying_mall_confirm_order_layout;
    }

    @Override
    public void initIconFont() {

    }
}
