/*
 * Binds a list of mall orders into RecyclerView rows, filling each row from the order and its
 * first product item: name, spec, image, prices, and a payment countdown for status 1. The status
 * code and the first item's virtual flag decide which of seven button groups is shown, and the
 * click handlers bound on every bind do one of three things: open an ARouter page, show a
 * CircleDialog, or call XiaoYingMallModel. When a model call answers with errcode 0, an EventBus
 * event is posted so the owning screen can reload. An item click listener must be set before any
 * row is tapped.
 */
package com.weldarix.qianfengapp.adapter.xiaoyingmall;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.base.activity.common.StaticARouterPath;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.xiaoyingmall.OrderBaseInfo;
import com.weldarix.qianfengapp.fragment.xiaoyingmall.XiaoYingMallPayNowDialogFragment;
import com.weldarix.qianfengapp.model.XiaoYingMallModel;
import com.weldarix.qianfengapp.utils.RefreshMallHomePageEvent;
import com.weldarix.qianfengapp.utils.RefreshOrderListEvent;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商城--订单列表适配器
 */
public class OrderItemRecycleViewAdapter extends RecyclerView.Adapter<OrderItemRecycleViewAdapter.ViewHolder> {

    /**
     * Supplies the support fragment manager that every dialog and the pay-now fragment are shown
     * with.
     */
    private FragmentActivity mActivity;
    /**
     * Used for layout inflation, Glide requests and string resources.
     */
    private Context mContext;
    /**
     * Row positions index straight into this list; it is swapped whole by resetDataList rather
     * than edited in place.
     */
    private List<OrderBaseInfo> dataList;
    /**
     * Called from every row's click handler with the bound position; it is not checked for null.
     */
    public OnItemClickListener onItemClickListener;

    /**
     * Activity and context are kept apart because dialogs need the FragmentActivity while
     * inflation and Glide only need a Context.
     */
    public OrderItemRecycleViewAdapter(FragmentActivity activity, Context context, List<OrderBaseInfo> list) {
        this.mActivity = activity;
        this.mContext = context;
        this.dataList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.xiaoying_mall_order_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Guards a null or empty list; any row that passes this check is assumed to have at least
        // one product item, since get(0) is used below without checking.
        if (null == dataList || dataList.isEmpty()) {
            return;
        }
        // Only the first product item of an order feeds this row; any further items are not shown.
        OrderBaseInfo data = dataList.get(position);

        holder.warehouse_tv.setText(data.getShopName());
        holder.order_state_tv.setText(data.getOrderStatusStr());
        // Presale orders get a coloured tag in front of the title and an extra icon; the else
        // branch hides the icon again because holders are reused across orders.
        if (data.isPresale()) {
            String skuDesc = data.getProductItems().get(0).getSkuDesc();
            // A null spec is replaced with an empty string so the tag text never ends in "null".
            if (null == skuDesc) {
                skuDesc = "";
            }
            SpannableString spannableString = new SpannableString("[预购] " + skuDesc);
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#FF3737"));
            // The span covers characters 0 to 5, which is the bracketed two-character tag plus its
            // trailing space, so only the tag is coloured and the spec text keeps the default
            // colour.
            spannableString.setSpan(colorSpan1, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.goods_name_title_tv.setText(spannableString);

            holder.icon_orange_yugou_iv.setVisibility(View.VISIBLE);
        } else {
            holder.goods_name_title_tv.setText(data.getProductItems().get(0).getSkuDesc());
            holder.icon_orange_yugou_iv.setVisibility(View.GONE);
        }
        holder.already_selected_tv.setText(data.getProductItems().get(0).getSkuName());
        // The unit price of the first item is shown as the raw double text, so 99.0 displays as
        // "99.0" with no currency formatting.
        double price = data.getProductItems().get(0).getSkuPrice();
        holder.price_tv.setText(String.valueOf(price));
        // Shows the point-deducted amount from the payment info; getPaymentInfo() must be non-null
        // for every order.
        holder.golden_bean_replace_tv.setText("(金豆抵扣" + data.getPaymentInfo().getPointAmount() + "元)");
        // The paid total comes from the order, not from the item price above, so the two figures
        // can differ when points or discounts apply.
        holder.actual_payment_tv.setText(String.valueOf(data.getTotalAmount()));
        // Images load only when a URL is present. With an empty URL, any pending load is cleared
        // and the view emptied.
        if (!TextUtils.isEmpty(data.getProductItems().get(0).getSkuImg())) {
            Glide.with(mContext).load(data.getProductItems().get(0).getSkuImg()).into(holder.goods_iv);
        } else {
            Glide.with(mContext).clear(holder.goods_iv);
        }

        //判断剩余支付时间
        if (data.getOrderStatusCode() == 1) {
            setPayLeftTime(holder, data);
        } else {
            holder.pay_left_time_tv.setVisibility(View.GONE);
        }

        //虚拟商品和实物商品分别设置不同视图
        if (data.getProductItems().get(0).getVirtual()) {
            setVirtualGoodsViews(holder, data.getOrderStatusCode());
            setButtonOnClick(holder, data, true);
        } else {
            setPhysicalGoodsView(holder, data);
            setButtonOnClick(holder, data, false);
        }

        // The position is captured at bind time; a new listener is set on each bind, so a recycled
        // view reports its current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position);
            }
        });
    }

    /**
     * Parses the order's expiry time, shows the gap to now, and starts a one-second timer on the
     * holder that keeps the label current until it hides the label at zero.
     */
    private void setPayLeftTime(ViewHolder holder, OrderBaseInfo data) {
        String expireTimeStr = data.getExpireTime();

        // The pattern must match the server's expiry string exactly; parsing uses the device's
        // default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // If parsing fails, this Date stays at its creation time, which is earlier than the
        // currentTime read below, so the countdown branch is skipped and the label is hidden.
        Date expireTime = new Date();
        try {
            expireTime = formatter.parse(expireTimeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long currentTime = new Date().getTime();
        long expireTime1 = expireTime.getTime();
        if (currentTime < expireTime1) {
            holder.pay_left_time_tv.setVisibility(View.VISIBLE);

            long diffTime = expireTime1 - currentTime;
            holder.pay_left_time_tv.setText(formatLeftTime(diffTime));

            // The timer belongs to the holder, not the order, so a recycled holder must cancel its
            // previous timer before a new one is started, or two timers would write to the same
            // label.
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
            }
            // The first label text is set by hand just above because the timer's first tick is not
            // relied on for the initial display.
            holder.countDownTimer = new CountDownTimer(diffTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    holder.pay_left_time_tv.setText(formatLeftTime(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // At expiry the label is hidden, but the row's status stays at awaiting
                    // payment until the list is reloaded.
                    holder.pay_left_time_tv.setVisibility(View.GONE);
                }
            };
            holder.countDownTimer.start();
        } else {
            holder.pay_left_time_tv.setVisibility(View.GONE);
        }
    }

    /**
     * Splits milliseconds into days, hours, minutes and seconds, then folds days into hours. For
     * example, 90061000 ms gives day 1, hour 1, minute 1, second 1, which formats as "剩余25:1:1".
     */
    private String formatLeftTime(long times) {
        StringBuilder sb = new StringBuilder();
        long day = times / (1000 * 60 * 60 * 24);
        long hour = (times % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minute = (times % (1000 * 60 * 60)) / (1000 * 60);
        long second = (times % (1000 * 60)) / 1000;
        // Parts are not zero-padded, so 65 seconds shows as "0:1:5".
        sb.append("剩余" + (day * 24 + hour) + ":" + minute + ":" + second);
        return sb.toString();
    }

    /**
     * Rebinds every action button of the row to the current order on each bind, replacing
     * listeners left from whichever order the holder showed before.
     */
    private void setButtonOnClick(final ViewHolder holder, final OrderBaseInfo data, final boolean isVirtual) {
        //查看物流
        holder.wait_for_send_check_logistics_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkLogisticsInfo(data, isVirtual);
            }
        });
        holder.wait_receiving_check_logistics_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkLogisticsInfo(data, isVirtual);
            }
        });
        holder.received_check_logistics_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkLogisticsInfo(data, isVirtual);
            }
        });
        holder.after_sales_check_logistics_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkLogisticsInfo(data, isVirtual);
            }
        });

        //取消未付款订单
        holder.cancel_unpaid_order_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCancelOrderDialog(holder, data.getOrderId());
            }
        });
        //立即支付
        holder.pay_now_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toPayNow(holder, data, isVirtual);
            }
        });
        //申请售后
        holder.wait_for_send_apply_after_sales_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isVirtual) {
                    String content = mContext.getResources().getString(R.string.string_wait_receiving_apply_after_sales);
                    showApplyAfterSalesDialog(content);
                } else {
                    ARouter.getInstance().build(StaticARouterPath.XIAO_YING_MALL_APPLY_AFTER_SALES)
                            .withString("orderId", data.getOrderId())
                            .navigation();
                }
            }
        });
        // In the awaiting-receipt group, physical orders cannot apply for after-sales and get a
        // one-button notice instead.
        holder.wait_receiving_apply_after_sales_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isVirtual) {
                    String content = mContext.getResources().getString(R.string.string_wait_receiving_apply_after_sales);
                    showApplyAfterSalesDialog(content);
                } else {
                    showNoSupportDialog();
                }
            }
        });
        // In the completed group, virtual orders show a different resource string from the other
        // two apply buttons; physical orders open the same apply page.
        holder.apply_after_sales_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isVirtual) {
                    String content = mContext.getResources().getString(R.string.string_received_apply_after_sales);
                    showApplyAfterSalesDialog(content);
                } else {
                    ARouter.getInstance().build(StaticARouterPath.XIAO_YING_MALL_APPLY_AFTER_SALES)
                            .withString("orderId", data.getOrderId())
                            .navigation();
                }
            }
        });
        //售后详情
        holder.after_sales_details_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isVirtual) {
                    String content = "";
                    if (data.getOrderStatusCode() == 8) {
                        content = mContext.getResources().getString(R.string.string_virtual_goods_recharge_failed_dialog);
                    } else if (data.getOrderStatusCode() == 10) {
                        content = mContext.getResources().getString(R.string.string_virtual_goods_refund_succeed_dialog);
                    }
                    showAfterSalesDetailsDialog(content);
                } else {
                    ARouter.getInstance().build(StaticARouterPath.XIAO_YING_MALL_AFTER_SALES_DETAILS)
                            .withString("orderId", data.getOrderId())
                            .withString("refundId", data.getRefundInfo().getRefundId())
                            .withInt("statusCode", data.getRefundInfo().getStatusCode())
                            .navigation();
                }
            }
        });

        //删除订单
        holder.delete_order_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteOrder(data.getOrderId());
            }
        });
        holder.cancel_order_delete_order_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteOrder(data.getOrderId());
            }
        });

        //确认收货
        holder.confirm_receiving_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showConfirmReceivingDialog(data.getOrderId());
            }
        });
    }

    /**
     * Shows the confirm-receipt dialog; its confirm button sends the request and closes the
     * dialog, while the other button only closes it.
     */
    private void showConfirmReceivingDialog(final String orderId) {
        // The one-element array lets the click listeners, which must capture a final variable,
        // reach the dialog that is created after those listeners are written.
        final BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        noticeDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.xiaoying_mall_confirm_receiving_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        //取消
                        view.findViewById(R.id.do_not_cancel_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog[0].dismiss();
                            }
                        });
                        //确定
                        view.findViewById(R.id.confirm_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The request is started before dismissing, so closing the dialog
                                // does not stop it.
                                confirmReceiving(orderId);
                                noticeDialog[0].dismiss();
                            }
                        });
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();

        noticeDialog[0].show(mActivity.getSupportFragmentManager());
    }

    /**
     * Sends the confirm-receipt request; the response body is read as text and parsed as JSON, and
     * the list refresh event is posted only when errcode is present and equal to 0.
     */
    private void confirmReceiving(String orderId) {
        XiaoYingMallModel.getInstance();
        XiaoYingMallModel.confirmReceivingOrder(orderId, new Callback() {
            @Override
            public void onSuccess(Object o) {
                ResponseBody body = (ResponseBody) o;
                try {
                    // string() reads and closes the body, so the body can be read only once.
                    String s = body.string();
                    try {
                        JSONObject jo = new JSONObject(s);

                        // A reply without errcode, or with a non-zero errcode, is ignored without
                        // any message to the user.
                        if (jo.has("errcode")) {
                            if (jo.getInt("errcode") == 0) {
                                refreshOrderList();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Network failures are ignored, so the row keeps its old state and the user sees
            // nothing.
            @Override
            public void onFailure(Throwable throwable, String errorMsg) {

            }
        });
    }

    /**
     * Same reply handling as confirmReceiving: only errcode 0 posts the refresh event, and
     * failures are ignored.
     */
    private void deleteOrder(String orderId) {
        XiaoYingMallModel.getInstance();
        XiaoYingMallModel.deleteOrder(orderId, new Callback() {
            @Override
            public void onSuccess(Object o) {
                ResponseBody body = (ResponseBody) o;
                try {
                    String s = body.string();
                    try {
                        JSONObject jo = new JSONObject(s);

                        if (jo.has("errcode")) {
                            if (jo.getInt("errcode") == 0) {
                                refreshOrderList();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable, String errorMsg) {

            }
        });
    }

    /**
     * Opens the order progress page; isFromOrderDetails is false because this call always starts
     * from the list.
     */
    private void checkLogisticsInfo(OrderBaseInfo data, boolean isVirtual) {
        ARouter.getInstance().build(StaticARouterPath.XIAO_YING_MALL_ORDER_PROGRESS)
                .withString("orderId", data.getOrderId())
                .withBoolean("isVirtual", isVirtual)
                .withBoolean("isFromOrderDetails", false)
                .navigation();
    }

    //售后详情弹窗
    private void showAfterSalesDetailsDialog(final String content) {
        // Shows the after-sales details dialog with the text chosen by the caller; an empty string
        // gives an empty message area.
        final BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        noticeDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.after_sales_details_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        TextView contentTv = (TextView) view.findViewById(R.id.dialog_content_tv);
                        contentTv.setText(content);
                        //确定
                        view.findViewById(R.id.ok_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog[0].dismiss();
                            }
                        });
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();
        noticeDialog[0].show(mActivity.getSupportFragmentManager());
    }

    //申请售后的弹窗
    private void showApplyAfterSalesDialog(final String content) {
        // Shows the apply-after-sales dialog with the caller's text; its contact button closes
        // this dialog before opening the customer-service dialog, so only one is on screen at a
        // time.
        final BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        noticeDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.apply_after_sales_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        TextView contentTv = (TextView) view.findViewById(R.id.dialog_content_tv);
                        contentTv.setText(content);
                        //我知道了
                        view.findViewById(R.id.ok_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog[0].dismiss();
                            }
                        });
                        //联系客服
                        view.findViewById(R.id.contact_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog[0].dismiss();
                                showContactCustomerServiceDialog();
                            }
                        });
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();
        noticeDialog[0].show(mActivity.getSupportFragmentManager());
    }

    //联系客服弹窗
    private void showContactCustomerServiceDialog() {
        // Shows the customer-service dialog, which closes from its close icon, a back press or a
        // touch outside.
        final BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        noticeDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.customer_service_qr_code_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        view.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog[0].dismiss();
                            }
                        });
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();
        noticeDialog[0].show(mActivity.getSupportFragmentManager());
    }

    //立即支付
    private void toPayNow(ViewHolder holder, OrderBaseInfo data, boolean isVirtual) {
        // The first item's price is turned into a string and passed as both price arguments of the
        // pay fragment, together with the literal 1.
        String allPrice = String.valueOf(data.getProductItems().get(0).getSkuPrice());
        XiaoYingMallPayNowDialogFragment fragment = new XiaoYingMallPayNowDialogFragment(data.getOrderId(), isVirtual, allPrice, allPrice, 1);
        fragment.show(mActivity.getSupportFragmentManager(), "payNowDialogFragment");
    }

    //取消未付款订单
    private void cancelUnpaidOrder(final ViewHolder holder, String orderId) {
        // Builds the cancel request body with the order id, cancelType 1 and a fixed reason
        // string; the put calls are in a try block only because JSONObject.put declares
        // JSONException.
        JSONObject jo = new JSONObject();
        try {
            jo.put("id", orderId);
            jo.put("cancelType", 1);
            jo.put("cancelReason", "不想要了");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        XiaoYingMallModel.getInstance();
        XiaoYingMallModel.cancelOrder(jo, new Callback() {
            @Override
            public void onSuccess(Object o) {
                ResponseBody body = (ResponseBody) o;
                try {
                    String s = body.string();
                    try {
                        JSONObject jo = new JSONObject(s);

                        if (jo.has("errcode")) {
                            if (jo.getInt("errcode") == 0) {
                                refreshOrderList();
                                // A successful cancel also posts a home-page refresh, unlike
                                // confirm and delete, which only refresh the order list.
                                EventBus.getDefault().post(new RefreshMallHomePageEvent());
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable, String errorMsg) {

            }
        });
    }

    /**
     * The adapter does not reload data itself; it posts an event and relies on a subscriber to
     * fetch the list and call resetDataList.
     */
    private void refreshOrderList() {
        EventBus.getDefault().post(new RefreshOrderListEvent());
    }

    /**
     * Shows the cancel-order dialog; only the confirm button sends the cancel request, and it
     * closes the dialog afterwards.
     */
    private void showCancelOrderDialog(final ViewHolder viewHolder, final String orderId) {
        final BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        noticeDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.cancel_order_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        //取消
                        view.findViewById(R.id.do_not_cancel_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog[0].dismiss();
                            }
                        });
                        //确定
                        view.findViewById(R.id.confirm_cancel_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancelUnpaidOrder(viewHolder, orderId);
                                noticeDialog[0].dismiss();
                            }
                        });
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();

        noticeDialog[0].show(mActivity.getSupportFragmentManager());
    }

    //不支持申请售后的弹窗
    private void showNoSupportDialog() {
        // Shows the notice used when a physical order in the awaiting-receipt group asks for
        // after-sales; its only button closes it.
        final BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        noticeDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.one_button_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        //知道了
                        view.findViewById(R.id.ok_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog[0].dismiss();
                            }
                        });
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();
        noticeDialog[0].show(mActivity.getSupportFragmentManager());
    }

    /**
     * Shows exactly one of the seven status groups for a physical order, or none, then lets a
     * present refund override that choice, and finally sets the service tag icons.
     */
    private void setPhysicalGoodsView(ViewHolder holder, OrderBaseInfo data) {
        // Each case sets all seven groups explicitly because the holder may still show another
        // order's group; leaving one out would let that group stay visible.
        switch (data.getOrderStatusCode()) {
            case 1: {  //待付款
                holder.wait_for_pay_rl.setVisibility(View.VISIBLE);

                holder.wait_for_send_rl.setVisibility(View.GONE);
                holder.wait_receiving_rl.setVisibility(View.GONE);
                holder.received_rl.setVisibility(View.GONE);
                holder.close_order_rl.setVisibility(View.GONE);
                holder.after_sales_rl.setVisibility(View.GONE);
                holder.cancel_order_rl.setVisibility(View.GONE);
            }
            break;
            case 2: {  //待发货
                holder.wait_for_send_rl.setVisibility(View.VISIBLE);

                holder.wait_for_pay_rl.setVisibility(View.GONE);
                holder.wait_receiving_rl.setVisibility(View.GONE);
                holder.received_rl.setVisibility(View.GONE);
                holder.close_order_rl.setVisibility(View.GONE);
                holder.after_sales_rl.setVisibility(View.GONE);
                holder.cancel_order_rl.setVisibility(View.GONE);
            }
            break;
            case 3: {  //待收货
                holder.wait_receiving_rl.setVisibility(View.VISIBLE);

                holder.wait_for_pay_rl.setVisibility(View.GONE);
                holder.wait_for_send_rl.setVisibility(View.GONE);
                holder.received_rl.setVisibility(View.GONE);
                holder.close_order_rl.setVisibility(View.GONE);
                holder.after_sales_rl.setVisibility(View.GONE);
                holder.cancel_order_rl.setVisibility(View.GONE);
            }
            break;
            case 4: {
                // Status 4 shows the same awaiting-receipt group as status 3.
                holder.wait_receiving_rl.setVisibility(View.VISIBLE);

                holder.received_rl.setVisibility(View.GONE);
                holder.wait_for_pay_rl.setVisibility(View.GONE);
                holder.wait_for_send_rl.setVisibility(View.GONE);
                holder.close_order_rl.setVisibility(View.GONE);
                holder.after_sales_rl.setVisibility(View.GONE);
                holder.cancel_order_rl.setVisibility(View.GONE);
            }
            break;
            case 5: {  //已完成
                holder.received_rl.setVisibility(View.VISIBLE);
                // The apply button is made visible again and the logistics text reset because the
                // virtual branch hides that button and relabels the same logistics button on
                // recycled rows.
                holder.apply_after_sales_btn.setVisibility(View.VISIBLE);
                holder.received_check_logistics_btn.setText(R.string.lt_received_check_logistics_btn);
                checkCompletedTime();

                holder.wait_for_pay_rl.setVisibility(View.GONE);
                holder.wait_for_send_rl.setVisibility(View.GONE);
                holder.wait_receiving_rl.setVisibility(View.GONE);
                holder.close_order_rl.setVisibility(View.GONE);
                holder.after_sales_rl.setVisibility(View.GONE);
                holder.cancel_order_rl.setVisibility(View.GONE);
            }
            break;
            case 6: {  //已取消
                // Status 6 shows the cancelled group, whose delete button is the second delete
                // button bound in setButtonOnClick.
                holder.received_rl.setVisibility(View.GONE);
                holder.cancel_order_rl.setVisibility(View.VISIBLE);

                holder.wait_for_pay_rl.setVisibility(View.GONE);
                holder.wait_for_send_rl.setVisibility(View.GONE);
                holder.wait_receiving_rl.setVisibility(View.GONE);
                holder.close_order_rl.setVisibility(View.GONE);
                holder.after_sales_rl.setVisibility(View.GONE);
            }
            break;
            case 7: {  //已关闭
                holder.received_rl.setVisibility(View.GONE);
                holder.close_order_rl.setVisibility(View.VISIBLE);

                holder.wait_for_pay_rl.setVisibility(View.GONE);
                holder.wait_for_send_rl.setVisibility(View.GONE);
                holder.wait_receiving_rl.setVisibility(View.GONE);
                holder.after_sales_rl.setVisibility(View.GONE);
                holder.cancel_order_rl.setVisibility(View.GONE);
            }
            break;
            case 8: {
                // Statuses 8 and 9 show no button group for physical orders unless the refund
                // check below turns on the after-sales group.
                holder.received_rl.setVisibility(View.GONE);

                holder.wait_for_pay_rl.setVisibility(View.GONE);
                holder.wait_for_send_rl.setVisibility(View.GONE);
                holder.wait_receiving_rl.setVisibility(View.GONE);
                holder.close_order_rl.setVisibility(View.GONE);
                holder.after_sales_rl.setVisibility(View.GONE);
                holder.cancel_order_rl.setVisibility(View.GONE);
            }
            break;
            case 9: {
                holder.received_rl.setVisibility(View.GONE);

                holder.wait_for_pay_rl.setVisibility(View.GONE);
                holder.wait_for_send_rl.setVisibility(View.GONE);
                holder.wait_receiving_rl.setVisibility(View.GONE);
                holder.close_order_rl.setVisibility(View.GONE);
                holder.after_sales_rl.setVisibility(View.GONE);
                holder.cancel_order_rl.setVisibility(View.GONE);
            }
            break;
            case 10: {  //退款成功
                holder.received_rl.setVisibility(View.GONE);
                holder.after_sales_rl.setVisibility(View.VISIBLE);

                holder.wait_for_pay_rl.setVisibility(View.GONE);
                holder.wait_for_send_rl.setVisibility(View.GONE);
                holder.wait_receiving_rl.setVisibility(View.GONE);
                holder.close_order_rl.setVisibility(View.GONE);
                holder.cancel_order_rl.setVisibility(View.GONE);
            }
            break;
            default: {
                // Any status not listed above hides every group.
                holder.received_rl.setVisibility(View.GONE);

                holder.wait_for_pay_rl.setVisibility(View.GONE);
                holder.wait_for_send_rl.setVisibility(View.GONE);
                holder.wait_receiving_rl.setVisibility(View.GONE);
                holder.close_order_rl.setVisibility(View.GONE);
                holder.after_sales_rl.setVisibility(View.GONE);
                holder.cancel_order_rl.setVisibility(View.GONE);
            }
        }

        // Any order whose refund info has a non-empty refund id shows the after-sales group
        // whatever its status; for example, a status-5 order with a refund id shows after-sales
        // instead of the completed group.
        if (data.getRefundInfo() != null && !TextUtils.isEmpty(data.getRefundInfo().getRefundId())) {
            holder.received_rl.setVisibility(View.GONE);

            holder.after_sales_rl.setVisibility(View.VISIBLE);
            holder.wait_for_pay_rl.setVisibility(View.GONE);
            holder.wait_for_send_rl.setVisibility(View.GONE);
            holder.wait_receiving_rl.setVisibility(View.GONE);
            holder.close_order_rl.setVisibility(View.GONE);
            holder.cancel_order_rl.setVisibility(View.GONE);
        }

        // The service tags come from the first item only.
        OrderBaseInfo.ProductData firstProductData = data.getProductItems().get(0);
        // The tag row is hidden only when all three flags are false; the seven-day flag decides
        // just whether the row is shown and does not switch an icon here.
        if (!firstProductData.getSevenDaysRefunds() && !firstProductData.getReturnInsurance() && !firstProductData.getFreeShipping()) {
            holder.right_ll.setVisibility(View.GONE);
        } else {
            holder.right_ll.setVisibility(View.VISIBLE);

            if (firstProductData.getReturnInsurance()) {
                holder.return_insurance_iv.setVisibility(View.VISIBLE);
            } else {
                holder.return_insurance_iv.setVisibility(View.GONE);
            }

            if (firstProductData.getFreeShipping()) {
                holder.free_shipping_iv.setVisibility(View.VISIBLE);
            } else {
                holder.free_shipping_iv.setVisibility(View.GONE);
            }
        }
    }

    private void checkCompletedTime() {

    }

    /**
     * Picks the group for a virtual order: status 1 shows awaiting payment, 8 or 10 shows
     * after-sales, and every other status shows the completed group with its apply button hidden.
     */
    private void setVirtualGoodsViews(ViewHolder holder, Integer orderStatusCode) {
        // Virtual orders never show the service tag row.
        holder.right_ll.setVisibility(View.GONE);
        if (orderStatusCode == 1) {  //待付款状态
            holder.wait_for_pay_rl.setVisibility(View.VISIBLE);

            holder.received_rl.setVisibility(View.GONE);
            holder.wait_for_send_rl.setVisibility(View.GONE);
            holder.wait_receiving_rl.setVisibility(View.GONE);
            holder.close_order_rl.setVisibility(View.GONE);
            holder.after_sales_rl.setVisibility(View.GONE);
            holder.cancel_order_rl.setVisibility(View.GONE);
        } else if (orderStatusCode == 8 || orderStatusCode == 10) {  //充值失败或退款成功
            holder.after_sales_rl.setVisibility(View.VISIBLE);

            holder.wait_for_pay_rl.setVisibility(View.GONE);
            holder.received_rl.setVisibility(View.GONE);
            holder.wait_for_send_rl.setVisibility(View.GONE);
            holder.wait_receiving_rl.setVisibility(View.GONE);
            holder.close_order_rl.setVisibility(View.GONE);
            holder.cancel_order_rl.setVisibility(View.GONE);
        } else {
            // The logistics button in this group is relabelled for virtual orders;
            // setPhysicalGoodsView sets the text back for physical status 5.
            holder.received_rl.setVisibility(View.VISIBLE);

            holder.apply_after_sales_btn.setVisibility(View.GONE);
            holder.received_check_logistics_btn.setText("查看进度");
            holder.wait_for_pay_rl.setVisibility(View.GONE);
            holder.wait_for_send_rl.setVisibility(View.GONE);
            holder.wait_receiving_rl.setVisibility(View.GONE);
            holder.close_order_rl.setVisibility(View.GONE);
            holder.after_sales_rl.setVisibility(View.GONE);
            holder.cancel_order_rl.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts straight from the list, which must be non-null once the adapter is attached.
        return dataList.size();
    }

    /**
     * Replaces the list reference and redraws every row, which rebinds all buttons and restarts
     * the countdown for each status-1 order.
     */
    public void resetDataList(List<OrderBaseInfo> listData) {
        this.dataList = listData;
        notifyDataSetChanged();
    }

    /**
     * Caches every view of one row so binding does no lookups; the field names match the layout
     * ids one to one.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        QMUIRadiusImageView goods_iv;
        ImageView free_shipping_iv, seven_days_goods_returns_iv, return_insurance_iv;
        TextView warehouse_tv, order_state_tv, goods_name_title_tv, already_selected_tv, pay_left_time_tv;
        TextView price_tv, buy_count_tv, actual_payment_tv, golden_bean_replace_tv;

        Button cancel_unpaid_order_btn, pay_now_btn, wait_for_send_apply_after_sales_btn, wait_for_send_check_logistics_btn;
        Button wait_receiving_check_logistics_btn, confirm_receiving_btn, received_check_logistics_btn;
        Button buy_again_btn, delete_order_btn, cancel_order_delete_order_btn, wait_receiving_apply_after_sales_btn;
        Button apply_after_sales_btn, after_sales_check_logistics_btn, after_sales_details_btn;

        RelativeLayout wait_for_pay_rl, wait_for_send_rl, wait_receiving_rl, received_rl, close_order_rl, after_sales_rl, cancel_order_rl;

        LinearLayout right_ll;
        ImageView icon_orange_yugou_iv;

        /**
         * Holds the running payment countdown for whichever order this holder last showed, so
         * setPayLeftTime can cancel it when the holder is reused.
         */
        CountDownTimer countDownTimer;

        /**
         * Each findViewById cast assumes the inflated row layout contains that id with that view
         * type.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            goods_iv = (QMUIRadiusImageView) itemView.findViewById(R.id.goods_iv);
            free_shipping_iv = (ImageView) itemView.findViewById(R.id.free_shipping_iv);
            seven_days_goods_returns_iv = (ImageView) itemView.findViewById(R.id.seven_days_goods_returns_iv);
            return_insurance_iv = (ImageView) itemView.findViewById(R.id.return_insurance_iv);

            warehouse_tv = (TextView) itemView.findViewById(R.id.warehouse_tv);
            order_state_tv = (TextView) itemView.findViewById(R.id.order_state_tv);
            goods_name_title_tv = (TextView) itemView.findViewById(R.id.goods_name_title_tv);
            already_selected_tv = (TextView) itemView.findViewById(R.id.already_selected_tv);
            pay_left_time_tv = (TextView) itemView.findViewById(R.id.pay_left_time_tv);

            price_tv = (TextView) itemView.findViewById(R.id.price_tv);
            buy_count_tv = (TextView) itemView.findViewById(R.id.buy_count_tv);
            actual_payment_tv = (TextView) itemView.findViewById(R.id.actual_payment_tv);
            golden_bean_replace_tv = (TextView) itemView.findViewById(R.id.golden_bean_replace_tv);

            cancel_unpaid_order_btn = (Button) itemView.findViewById(R.id.cancel_unpaid_order_btn);
            pay_now_btn = (Button) itemView.findViewById(R.id.pay_now_btn);
            wait_for_send_apply_after_sales_btn = (Button) itemView.findViewById(R.id.wait_for_send_apply_after_sales_btn);
            wait_for_send_check_logistics_btn = (Button) itemView.findViewById(R.id.wait_for_send_check_logistics_btn);
            wait_receiving_check_logistics_btn = (Button) itemView.findViewById(R.id.wait_receiving_check_logistics_btn);
            confirm_receiving_btn = (Button) itemView.findViewById(R.id.confirm_receiving_btn);
            received_check_logistics_btn = (Button) itemView.findViewById(R.id.received_check_logistics_btn);
            buy_again_btn = (Button) itemView.findViewById(R.id.buy_again_btn);
            delete_order_btn = (Button) itemView.findViewById(R.id.delete_order_btn);
            cancel_order_delete_order_btn = (Button) itemView.findViewById(R.id.cancel_order_delete_order_btn);
            wait_receiving_apply_after_sales_btn = (Button) itemView.findViewById(R.id.wait_receiving_apply_after_sales_btn);
            apply_after_sales_btn = (Button) itemView.findViewById(R.id.apply_after_sales_btn);
            after_sales_details_btn = (Button) itemView.findViewById(R.id.after_sales_details_btn);
            after_sales_check_logistics_btn = (Button) itemView.findViewById(R.id.after_sales_check_logistics_btn);

            wait_for_pay_rl = (RelativeLayout) itemView.findViewById(R.id.wait_for_pay_rl);
            wait_for_send_rl = (RelativeLayout) itemView.findViewById(R.id.wait_for_send_rl);
            wait_receiving_rl = (RelativeLayout) itemView.findViewById(R.id.wait_receiving_rl);
            after_sales_rl = (RelativeLayout) itemView.findViewById(R.id.after_sales_rl);
            received_rl = (RelativeLayout) itemView.findViewById(R.id.received_rl);
            cancel_order_rl = (RelativeLayout) itemView.findViewById(R.id.cancel_order_rl);
            close_order_rl = (RelativeLayout) itemView.findViewById(R.id.close_order_rl);

            right_ll = (LinearLayout) itemView.findViewById(R.id.right_ll);

            icon_orange_yugou_iv = (ImageView) itemView.findViewById(R.id.icon_orange_yugou_iv);
        }
    }

    /**
     * Gives the host the tapped row view and its adapter position, which it can use to index into
     * its own order list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
