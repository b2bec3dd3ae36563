/*
 * Shows a full-screen buy-now sheet for one goods SPU. The user picks a SKU, sets a quantity
 * within that SKU's limit, and gives either a recharge phone number (virtual goods) or a delivery
 * address (physical goods), then creates an order. The constructor stores its values as arguments,
 * which onCreate reads back before registering with EventBus; onCreateView injects the annotated
 * views, sizes the window and calls setViewData, which wires every listener.
 * setSelectedAttributesView rewrites the price, limit and virtual flag fields on each SKU
 * selection, and the quantity buttons and submitVirtualOrder read them. A successful order opens
 * the pay-now dialog and removes this one.
 */
package com.weldarix.qianfengapp.fragment.xiaoyingmall;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.adapter.xiaoyingmall.GoodsAttributesRecycleViewAdapter;
import com.weldarix.qianfengapp.entity.xiaoyingmall.CreateOrderEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.GoodsSpuDetailsEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.UserAddressListData;
import com.weldarix.qianfengapp.model.XiaoYingMallModel;
import com.weldarix.qianfengapp.utils.SelectAddressEvent;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class XiaoYingMallBuyNowDialogFragment extends DialogFragment {

    @IdReflect("close_iv")
    private Button close_iv;
    @IdReflect("pay_now_button")
    private Button pay_now_button;
    @IdReflect("goods_iv")
    private QMUIRadiusImageView goods_iv;
    @IdReflect("goods_price_tv")
    private TextView goods_price_tv;
    @IdReflect("golden_bean_replace_tv")
    private TextView golden_bean_replace_tv;
    @IdReflect("buy_count_et")
    private TextView buy_count_et;
    @IdReflect("add_number_btn")
    private TextView add_number_btn;
    @IdReflect("reduce_number_btn")
    private View reduce_number_btn;
    @IdReflect("add_number_ll")
    private LinearLayout add_number_ll;
    @IdReflect("reduce_number_ll")
    private LinearLayout reduce_number_ll;
    @IdReflect("address_info_ll")
    private LinearLayout address_info_ll;
    @IdReflect("address_info_tv")
    private TextView address_info_tv;
    //是否虚拟产品
    private boolean isVirtual;
    //仅虚拟产品设置的充值手机号
    @IdReflect("recharge_phone_number_ll")
    private LinearLayout recharge_phone_number_ll;
    @IdReflect("address_select_ll")
    private LinearLayout address_select_ll;
    @IdReflect("consignee_info_tv")
    private TextView consignee_info_tv;
    @IdReflect("goods_rights_ll")
    private LinearLayout goods_rights_ll;
    /**
     * Filled from the default address when the address list loads, or from a SelectAddressEvent;
     * it stays null until one of those happens and is sent as the order's addressId for physical
     * goods.
     */
    private String addressId;
    @IdReflect("goods_name_title_tv")
    private TextView goods_name_title_tv;
    @IdReflect("already_selected_tv")
    private TextView already_selected_tv;
    @IdReflect("attributes_title_tv")
    private TextView attributes_title_tv;
    @IdReflect("seven_days_goods_returns_iv")
    private ImageView seven_days_goods_returns_iv;
    @IdReflect("return_insurance_iv")
    private ImageView return_insurance_iv;
    @IdReflect("free_shipping_iv")
    private ImageView free_shipping_iv;
    @IdReflect("telephone_number_et")
    private EditText telephone_number_et;
    @IdReflect("select_address_right_arrow")
    private TextView select_address_right_arrow;
    @IdReflect("order_message_et")
    private EditText order_message_et;
    @IdReflect("select_goods_attributes_rv")
    private RecyclerView select_goods_attributes_rv;

    /**
     * Quantity to buy. It is reset to 1 on each SKU selection, lowered only while it is at least
     * 2, raised only while below maxCount, and re-read from buy_count_et on submit.
     */
    private int amount = 1;
    /**
     * Shows the SKU list; its click listener rewrites the selected flags and refreshes it through
     * resetDataList.
     */
    private GoodsAttributesRecycleViewAdapter attributesRecycleViewAdapter;

    /**
     * Comes from the arguments; when it is null, setViewData skips all SKU setup.
     */
    private GoodsSpuDetailsEntity spuDetailsEntity;
    //仓库的金币数量
    private int xiaoYingMallGoldenCount;
    //仓库的金币数量转换的人民币
    private float xiaoYingMallGoldenCountToCNY;
    //商品单价
    private float goodsPrice;
    //选中的型号位置
    private int selected_model_position;
    //商品最高采购数量
    private int maxCount;


    /**
     * The fragment framework re-creates dialogs through a public no-argument constructor; the
     * values then come from the restored arguments.
     */
    public XiaoYingMallBuyNowDialogFragment() {
    }

    /**
     * Only the CNY value of the golden beans is shown. The bean count is stored but not displayed.
     * All three are kept in the arguments, so a re-created dialog has them too.
     */
    public XiaoYingMallBuyNowDialogFragment(GoodsSpuDetailsEntity spuDetailsEntity,float xiaoYingMallGoldenCountToCNY,int xiaoYingMallGoldenCount) {
        // These keys must match the ones read back in onCreate.
        Bundle args = new Bundle();
        args.putSerializable("spuDetailsEntity", spuDetailsEntity);
        args.putInt("xiaoYingMallGoldenCount", xiaoYingMallGoldenCount);
        args.putFloat("xiaoYingMallGoldenCountToCNY", xiaoYingMallGoldenCountToCNY);
        setArguments(args);
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so the dialog must have been built by the
        // three-argument constructor or restored with its arguments.
        spuDetailsEntity = (GoodsSpuDetailsEntity) getArguments().getSerializable("spuDetailsEntity");
        xiaoYingMallGoldenCount = getArguments().getInt("xiaoYingMallGoldenCount");
        xiaoYingMallGoldenCountToCNY = getArguments().getFloat("xiaoYingMallGoldenCountToCNY");
        // setStyle takes effect only before the dialog is built, which happens after onCreate. The
        // EventBus registration that follows pairs with unregister in onDestroy, so onMessageEvent
        // receives address selections for the fragment's whole lifetime.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);

        // 注册EventBus
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_xiaoying_mall_buy_now_layout, container, false);
        // Must run before setViewData, which uses the injected fields.
        ReflectIdAndView.inject(this, view);
        // getDialog() is null when the fragment is shown embedded rather than as a dialog, so
        // window setup is skipped then.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            //没有title
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            //透明背景
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            //设置显示位置
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            WindowManager.LayoutParams params = window.getAttributes();
            //设置dialog 在顶部
            params.gravity = Gravity.TOP;
            //设置dialog填充布局父容器
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            // With TOP gravity, y is an offset from the top edge, so the full-size sheet starts
            // R.dimen.dp100 pixels down.
            params.y = getContext().getResources().getDimensionPixelOffset(R.dimen.dp100);
            window.setAttributes(params);
        }

        setViewData();
        return view;
    }

    /**
     * Sets initial view state and wires all listeners. The pay button starts disabled and is
     * enabled by non-empty phone text, a loaded default address, or an address event.
     */
    private void setViewData() {
        buy_count_et.setText("1");
        pay_now_button.setEnabled(false);

        select_address_right_arrow.setTypeface(IconFontConfig.iconfont);

        select_goods_attributes_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The float is concatenated with its default string form, so 12.5f reads "(金豆可抵扣12.5元)".
        golden_bean_replace_tv.setText("(金豆可抵扣" + xiaoYingMallGoldenCountToCNY + "元)");

        //设置商品数据
        if (spuDetailsEntity != null) {
            // get(0) requires at least one SKU; the first SKU's flags decide the initial layout.
            GoodsSpuDetailsEntity.SkuInfoData skuInfoData = spuDetailsEntity.getSkuInfos().get(0); //默认选中第一条

            skuInfoData.setSelected(true);
            // The address list is fetched only here, for the initial SKU; later selections switch
            // the visible section but do not fetch addresses.
            isVirtual = skuInfoData.getVirtual();
            if (!isVirtual) {//非虚拟商品 展示地址
                loadReceivingAddressData();
            }

            maxCount = skuInfoData.getMaxNums();

            setSelectedAttributesView(skuInfoData);

            //实例化商品型号列表的适配器
            attributesRecycleViewAdapter = new GoodsAttributesRecycleViewAdapter(getContext(),
                    spuDetailsEntity.getSkuInfos());
            attributesRecycleViewAdapter.setOnItemClickListener(new GoodsAttributesRecycleViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // The view update runs first and resets amount to 1; the loop then sets the
                    // selected flag only on the clicked SKU and records its index for
                    // submitVirtualOrder.
                    setSelectedAttributesView(spuDetailsEntity.getSkuInfos().get(position));
                    for (int i = 0; i < spuDetailsEntity.getSkuInfos().size(); i++) {
                        if (i == position) {
                            spuDetailsEntity.getSkuInfos().get(i).setSelected(true);
                            selected_model_position = position;
                        } else {
                            spuDetailsEntity.getSkuInfos().get(i).setSelected(false);
                        }
                    }
                    // Redraws the list so the new selected flags show.
                    attributesRecycleViewAdapter.resetDataList(spuDetailsEntity.getSkuInfos());
                }
            });

            select_goods_attributes_rv.setAdapter(attributesRecycleViewAdapter);
        }

        //选择地址
        address_info_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the address picker over this dialog; onMessageEvent applies any
                // SelectAddressEvent that arrives.
                new SelectAddressDialogFragment().show(getActivity().getSupportFragmentManager(), "full_screen_dialog");
            }
        });

        //充值手机号
        telephone_number_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text enables paying; clearing the field afterwards does not disable the
                // button again.
                if (!TextUtils.isEmpty(s)) {
                    pay_now_button.setEnabled(true);
                    pay_now_button.setBackgroundResource(R.drawable.bg_orange_round_18dp);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //支付按钮
        pay_now_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //虚拟商品
                if (isVirtual) {
                    // Virtual goods send an empty addressId, while physical goods send the current
                    // addressId field.
                    submitVirtualOrder("");
                } else { //非虚拟商品
                    submitVirtualOrder(addressId);
                }
            }
        });

        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSelf();
            }
        });

        reduce_number_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lower bound is 1. The price is recomputed even when the count did not change:
                // goodsPrice 19.9 and amount 3 give "59.70".
                if (amount >= 2) {
                    amount--;
                    buy_count_et.setText(String.valueOf(amount));
                } else {
                    ToastUtils.show("最小购买数量1");
                }

                String replaceGoodsPrice = String.format("%.2f", goodsPrice * amount);
                goods_price_tv.setText(replaceGoodsPrice);
            }
        });
        add_number_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With maxCount 5 and amount 5, the toast shows and the price stays at 5 units. If
                // maxCount is 0 or 1, the count cannot rise above 1.
                if (amount < maxCount) {
                    amount++;
                    buy_count_et.setText(String.valueOf(amount));
                } else {
                    ToastUtils.show("不可超过本商品单次购买最大数量" + maxCount);
                }

                String replaceGoodsPrice = String.format("%.2f", goodsPrice * amount);
                goods_price_tv.setText(replaceGoodsPrice);
            }
        });
    }

    /**
     * Fetches the user's address list and shows the default one. The body is parsed as a JSON
     * object and then mapped by Gson; malformed JSON, a null result or an empty list returns
     * without touching the views, leaving paying disabled. Failures are ignored.
     */
    private void loadReceivingAddressData() {
        XiaoYingMallModel.getInstance();
        XiaoYingMallModel.getConsigneeAddressList(new Callback() {
            @Override
            public void onSuccess(Object data) {
                ResponseBody baseResponse = (ResponseBody) data;

                try {
                    // ResponseBody.string() reads the whole body and can throw IOException, which
                    // the outer catch handles.
                    String data1 = baseResponse.string();
                    JSONObject jsonObject = null;
                    try {
                        // A body that is not a JSON object ends the callback here with no further
                        // changes.
                        jsonObject = new JSONObject(data1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    UserAddressListData userAddressListData = new Gson()
                            .fromJson(jsonObject.toString(), UserAddressListData.class);

                    if (userAddressListData == null || userAddressListData.getData().isEmpty())
                        return;

                    // Every entry flagged as default is applied in order, so if several are
                    // flagged, the last one fills the views and addressId.
                    for (UserAddressListData.ConsigneeAddressData data2 : userAddressListData.getData()) {
                        if (data2.isDefault()) {
                            address_info_tv.setText(data2.getProviceName() + " " + data2.getCityName()
                                    + " " + data2.getDistrictName() + " " + data2.getDeliveryAddress());
                            consignee_info_tv.setText(data2.getConsignee() + " " + data2.getConsigneeTel());

                            addressId = data2.getId();
                            pay_now_button.setEnabled(true);
                            pay_now_button.setBackgroundResource(R.drawable.bg_orange_round_18dp);
                        }

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable exception, String statusInfo) {

            }
        });
    }

    /**
     * 提交订单
     *
     * @param addressId
     */
    private void submitVirtualOrder(String addressId) {
        // Used for both virtual and physical orders. It builds the request from the selected SKU,
        // the displayed count, the trimmed message and, for virtual goods only, the recharge
        // number. On success it opens the pay-now dialog with the computed total.
        GoodsSpuDetailsEntity.SkuInfoData userSelectAttributes =
                spuDetailsEntity.getSkuInfos().get(selected_model_position);
        String speMessage = TextUtils.isEmpty(order_message_et.getText().toString().trim()) ? "" :
                order_message_et.getText().toString().trim();
        // buy_count_et always mirrors amount, because every change to amount rewrites it; the text
        // is parsed back as the value sent.
        amount = Integer.parseInt(buy_count_et.getText().toString().trim());
        String rechargeAccount = isVirtual ? telephone_number_et.getText().toString().trim() : "";

        JSONObject videoObj = new JSONObject();
        try {
            videoObj.put("skuId", userSelectAttributes.getId());
            videoObj.put("amount", amount);
            // org.json's put with a null value removes the key, so a null addressId leaves
            // addressId out of the request.
            videoObj.put("addressId", addressId);
            videoObj.put("message", speMessage);
            videoObj.put("rechargeAccount", rechargeAccount);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        XiaoYingMallModel.getInstance();
        XiaoYingMallModel.createUserOrder(videoObj, new Callback() {
            @Override
            public void onSuccess(Object data) {
                CreateOrderEntity orderEntity =
                        (CreateOrderEntity) data;

                // Total payable is quantity times SKU price, formatted to two decimals: 2 × 9.9
                // gives "19.80". The same string is passed for both amount arguments.
                String doubleStrFormat = String.format("%.2f",
                        amount * userSelectAttributes.getSkuPrice());

                //后两个参数均为当前应付金额
                new XiaoYingMallPayNowDialogFragment(orderEntity.getId(),
                        isVirtual, doubleStrFormat, doubleStrFormat)
                        .show(getActivity().getSupportFragmentManager(), "payNowDialogFragment");
                // The pay-now dialog is shown first, then this dialog removes itself.
                closeSelf();
            }

            @Override
            public void onFailure(Throwable exception, String statusInfo) {

            }
        });
    }

    private void closeSelf() {
        // Removes this fragment through the activity's fragment manager; commit() applies the
        // removal asynchronously.
        getActivity().getSupportFragmentManager().beginTransaction().remove(XiaoYingMallBuyNowDialogFragment.this).commit();
    }

    /**
     * Applies one SKU to the view. It resets the quantity and price to one unit and updates the
     * name and image only when they are non-empty, so earlier values remain otherwise. It then
     * switches between the recharge-number and address sections.
     */
    @SuppressLint("SetTextI18n")
    private void setSelectedAttributesView(GoodsSpuDetailsEntity.SkuInfoData skuInfoData) {
        // Shows the raw float string, such as "9.9", while the quantity buttons later show the
        // "%.2f" form, "9.90".
        goods_price_tv.setText(String.valueOf(skuInfoData.getSkuPrice()));
        amount = 1;
        buy_count_et.setText(String.valueOf(1));
        goodsPrice = skuInfoData.getSkuPrice();

        if (!TextUtils.isEmpty(skuInfoData.getSkuName())) {
            goods_name_title_tv.setText(skuInfoData.getSkuName());
            already_selected_tv.setText("已选: " + skuInfoData.getSkuName());
        }

        if (!TextUtils.isEmpty(skuInfoData.getSkuImage())) {
            Glide.with(getContext()).load(skuInfoData.getSkuImage()).into(goods_iv);
        }

        maxCount = skuInfoData.getMaxNums();

        // Selecting a SKU with a different virtual flag changes which section is visible and what
        // submitVirtualOrder sends.
        isVirtual = skuInfoData.getVirtual();
        if (isVirtual) {//虚拟商品
            recharge_phone_number_ll.setVisibility(View.VISIBLE);
            address_select_ll.setVisibility(View.GONE);
            attributes_title_tv.setText("请选择:");

            //虚拟商品
            goods_rights_ll.setVisibility(View.GONE);
        } else { //非虚拟商品
            recharge_phone_number_ll.setVisibility(View.GONE);
            address_select_ll.setVisibility(View.VISIBLE);
            // The title counts all SKUs of the SPU: three SKUs give "型号分类 (3)".
            attributes_title_tv.setText("型号分类 (" + spuDetailsEntity.getSkuInfos().size() + ")");

            // The rights row shows only if at least one right applies, and each icon is shown or
            // hidden on its own.
            if (skuInfoData.getSevenDaysRefunds() || skuInfoData.getReturnInsurance() || skuInfoData.getFreeShipping()) {
                goods_rights_ll.setVisibility(View.VISIBLE);
                if (skuInfoData.getSevenDaysRefunds()) {
                    seven_days_goods_returns_iv.setVisibility(View.VISIBLE);
                } else {
                    seven_days_goods_returns_iv.setVisibility(View.GONE);
                }
                if (skuInfoData.getReturnInsurance()) {
                    return_insurance_iv.setVisibility(View.VISIBLE);
                } else {
                    return_insurance_iv.setVisibility(View.GONE);
                }
                if (skuInfoData.getFreeShipping()) {
                    free_shipping_iv.setVisibility(View.VISIBLE);
                } else {
                    free_shipping_iv.setVisibility(View.GONE);
                }
            } else {
                goods_rights_ll.setVisibility(View.GONE);
            }
        }
    }


    /**
     * MAIN thread mode delivers the event on the main thread, so the views can be updated
     * directly. The event's address data is dereferenced without a null check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectAddressEvent event) {
        if (event != null) {
            UserAddressListData.ConsigneeAddressData consigneeAddressData = event.getConsigneeAddressData();

            address_info_tv.setText(consigneeAddressData.getProviceName() + " " + consigneeAddressData.getCityName()
                    + " " + consigneeAddressData.getDistrictName() + " " + consigneeAddressData.getDeliveryAddress());
            consignee_info_tv.setText(consigneeAddressData.getConsignee() + " " + consigneeAddressData.getConsigneeTel());

            addressId = consigneeAddressData.getId();
            pay_now_button.setEnabled(true);
            pay_now_button.setBackgroundResource(R.drawable.bg_orange_round_18dp);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销EventBus
        EventBus.getDefault().unregister(this);
    }

}
