/*
 * Screen for requesting after-sales service on an order: it shows the order's first item, lets the
 * user pick an after-sales type and a refund reason from wheel pickers, attach up to nine pictures
 * and add remarks, then submits a refund request. initData first takes orderId through ARouter
 * injection, then starts the order details and refund reason requests behind one loading dialog.
 * Picked pictures are compressed and uploaded at once, and the URLs returned are collected for the
 * submission. Submit stays disabled until a reason is confirmed and asks for confirmation before
 * sending. On success it notifies order screens through EventBus and closes.
 */
package com.weldarix.qianfengapp.activity.xiaoyingmall;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.components.MyGridView;
import com.example.base.utils.ReflectIdAndView;
import com.google.gson.Gson;
import com.microsoft.baseframework.utils.image_related.ImageCompressHelper;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.PermissionHelper;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.adapter.xiaoyingmall.UploadPictureGridViewAdapter;
import com.weldarix.qianfengapp.entity.xiaoyingmall.OrderDetailsEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.RefundReasonEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.SubmitOrderRefundEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.UploadRefundImageEntity;
import com.weldarix.qianfengapp.model.XiaoYingMallModel;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.utils.RefreshOrderDetailsEvent;
import com.weldarix.qianfengapp.utils.RefreshOrderListEvent;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.widget.WheelPicker.DefinedTitleWheelPickerDialog;
import com.weldarix.qianfengteacher.widget.WheelPicker.WheelPickerOnClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderApplyAfterSalesActivity extends BaseActivity implements IBaseView, View.OnClickListener, WheelPickerOnClickListener {

    private static final String TAG = "GoodsDetailsActivity";
    /**
     * Tags for the two wheel pickers; the tag given to show is the one onWheelPickerClickOK
     * compares to tell which picker was confirmed.
     */
    private static final String REFUND_REASON_WHEEL_PICKER = "refundReasonWheelPicker";
    private static final String AFTER_SALES_TYPE_WHEEL_PICKER = "afterSalesTypeWheelPicker";
    /**
     * Storage permissions that must all be granted before the image picker opens; selectPicture
     * checks them on every tap.
     */
    private String[] needPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int REQUEST_CODE_TAKE_PHOTO = 1;
    /**
     * Request code passed to the image picker; onActivityResult does not compare it and treats any
     * OK result carrying data as picked images.
     */
    private static final int REQUEST_CODE_PICK_PHOTO = 2;
    @IdReflect("goods_iv")
    private ImageView goods_iv;
    @IdReflect("buy_count_tv")
    private TextView buy_count_tv;
    @IdReflect("goods_name_title_tv")
    private TextView goods_name_title_tv;
    @IdReflect("already_selected_tv")
    private TextView already_selected_tv;
    @IdReflect("price_tv")
    private TextView price_tv;
    @IdReflect("order_state_tv")
    private TextView order_state_tv;
    @IdReflect("warehouse_tv")
    private TextView warehouse_tv;
    @IdReflect("selected_after_sales_type_tv")
    private TextView selected_after_sales_type_tv;
    @IdReflect("selected_reason_tv")
    private TextView selected_reason_tv;
    @IdReflect("actual_payment_tv")
    private TextView actual_payment_tv;
    @IdReflect("goods_rights_ll")
    private LinearLayout goods_rights_ll;
    @IdReflect("refund_amount_et")
    private EditText refund_amount_et;
    @IdReflect("add_remarks_et")
    private EditText add_remarks_et;
    @IdReflect("return_insurance_iv")
    private ImageView return_insurance_iv;
    @IdReflect("free_shipping_iv")
    private ImageView free_shipping_iv;
    @IdReflect("seven_days_goods_returns_iv")
    private ImageView seven_days_goods_returns_iv;
    private boolean isVirtual;
    private String skuPrice;
    /**
     * Package-private so the generated ARouter injector can assign it from the intent extras; sent
     * with the details, reasons and submit requests and with the navigation after submit.
     */
    String orderId;
    /**
     * Set from the isFromOrderDetails extra and left false when the extra is absent;
     * dealSubmitResult uses it to choose between refreshing an existing details screen and opening
     * a new one.
     */
    boolean isFromOrderDetails;

    @IdReflect("picture_gv")
    private MyGridView picture_gv;
    private UploadPictureGridViewAdapter gridViewAdapter;
    /**
     * Set once a refund reason is confirmed, and it is the only thing that enables submit, so
     * selectedRefundReasonPosition has been set whenever submit runs.
     */
    private boolean isSelectedReason;
    /**
     * Picked images shared with the grid adapter; while fewer than nine pictures are chosen, the
     * last entry is a placeholder with an empty path that serves as the add cell.
     */
    private List<Image> imageList = new ArrayList<>();
    /**
     * Server URLs of uploaded pictures, appended as each upload succeeds and sent with the refund
     * request.
     */
    private List<String> vouchersImageUrlList = new ArrayList<>();
    private List<String> afterSalesTypeList = new ArrayList<>();
    /**
     * Reason names in server order, so a picker position indexes both this list and
     * refundReasonEntity.getData().
     */
    private List<String> refundReasonList = new ArrayList<>();
    @IdReflect("select_type_ll")
    private LinearLayout select_type_ll;
    @IdReflect("select_reason_ll")
    private LinearLayout select_reason_ll;
    @IdReflect("submit_button")
    private Button submit_button;
    private RefundReasonEntity refundReasonEntity;
    private int selectedRefundReasonPosition;
    private OrderDetailsEntity orderDetailsEntity;
    /**
     * Single loading dialog used by both initial loads, the uploads and the submit; set to null in
     * onDestroy so that late callbacks skip it.
     */
    private LoadingDialog loadingDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_xiaoying_mall_order_apply_after_sales_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        ReflectIdAndView.inject(this);    // 注册控件
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initData() {
        // Must run before the loads below, since both send the orderId taken from the intent.
        ARouter.getInstance().inject(this);
        ActivityUtil.setCustomActionBarLeftAndRightDefinedLeft(this, "申请售后", true,
                R.mipmap.icon_kefu, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCustomerServiceQRCodeDialog();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        // Submit starts disabled; onWheelPickerClickOK enables it once a refund reason is
        // confirmed.
        submit_button.setEnabled(false);
        afterSalesTypeList.add("仅退款");
        afterSalesTypeList.add("退货退款");
        // Initial placeholder with an empty path; selectPicture opens the picker only for entries
        // whose path is empty.
        imageList.add(new Image(0, "", ""));
        gridViewAdapter = new UploadPictureGridViewAdapter(this, imageList, false);
        picture_gv.setNumColumns(4);
        picture_gv.setAdapter(gridViewAdapter);
        picture_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPicture(position);
            }
        });
        // Created before showLoading, which calls show on it without a null check.
        loadingDialog = LoadingDialog.getInstance(this, "正在加载...");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(true);
        // Both requests start together and each hides the dialog when it ends, so the dialog
        // closes on whichever finishes first.
        showLoading("正在加载...");
        loadOrderDetailsData();
        loadOrderRefundReasonsData();
    }

    private void loadOrderRefundReasonsData() {
        // Success hands the raw response body to dealRefundReasonsData; failure only hides the
        // loading dialog and leaves the reason list empty.
        XiaoYingMallModel.getInstance().getOrderRefundReasonsData(orderId, new Callback() {
            @Override
            public void onSuccess(Object object) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
                dealRefundReasonsData(object);
            }

            @Override
            public void onFailure(Throwable throwable, String error) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
            }
        });
    }

    /**
     * Reads the body as text, parses it as a JSON object and maps it with Gson into
     * refundReasonEntity, then appends each reason name to refundReasonList. Text that is not a
     * JSON object, or a read error, leaves the list unchanged, and a null or empty data list adds
     * nothing.
     */
    private void dealRefundReasonsData(Object object) {
        ResponseBody responseBody = (ResponseBody) object;
        try {
            String responseString = responseBody.string();
            JSONObject json = null;
            try {
                json = new JSONObject(responseString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (json == null) {
                return;
            }
            Gson gson = new Gson();
            refundReasonEntity = gson.fromJson(json.toString(), RefundReasonEntity.class);
            if (refundReasonEntity != null && refundReasonEntity.getData() != null
                    && !refundReasonEntity.getData().isEmpty()) {
                for (RefundReasonEntity.ReasonInfoData reasonInfoData : refundReasonEntity.getData()) {
                    refundReasonList.add(reasonInfoData.getName());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the picker only when the permission check returns an empty list and the tapped cell is
     * the placeholder, so taps on pictures already chosen do nothing. Otherwise it requests the
     * permissions, and the user must tap again after granting them.
     */
    private void selectPicture(int position) {
        if (PermissionHelper.checkPermissionBoolean(needPermissions).size() == 0) {
            if (!imageList.isEmpty() && TextUtils.isEmpty(imageList.get(position).getPath())) {
                pickPhoto();
            }
        } else {
            initPermissions();
        }
    }

    /**
     * For example, with three pictures plus the placeholder (size 4) the picker allows six more;
     * with only the placeholder (size 1) it allows nine.
     */
    private void pickPhoto() {
        // At most 9 images in total. The last entry of imageList is the placeholder here.
        ImagePicker.create(this)
                .limit(9 - (imageList.size() - 1))
                .start(REQUEST_CODE_PICK_PHOTO);
    }

    /**
     * Example: two pictures plus the placeholder, and three more picked. Removing the placeholder
     * leaves 2, adding the picks gives 5, and since 5 < 9 a new placeholder makes 6. At exactly
     * nine pictures no placeholder is added, so the grid has no add cell.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            // drop the empty "add picture" placeholder before appending the picked images
            if (!imageList.isEmpty()) {
                imageList.remove(imageList.size() - 1);
            }
            imageList.addAll(ImagePicker.getImages(data));
            // Only the newly picked images are uploaded, so pictures from earlier picks are not
            // sent again.
            uploadImages(ImagePicker.getImages(data));
            if (!imageList.isEmpty() && imageList.size() < 9) {
                imageList.add(new Image(0, "", ""));
            }
            gridViewAdapter.resetDataList(imageList);
        }
    }

    /**
     * Successful uploads in the current batch; uploadImages resets it, and each success compares
     * it with the batch size to decide when to hide the loading dialog.
     */
    int uploadTimes = 0;

    /**
     * Compresses each picked image, saves the result, and uploads the saved file under the last
     * segment of its path as the file name. The loop starts every upload, and their callbacks can
     * finish in any order.
     */
    private void uploadImages(List<Image> imagesList) {
        showLoading("正在上传图片");
        uploadTimes = 0;
        for (int i = 0; i < imagesList.size(); i++) {
            Bitmap compressedBitmap = ImageCompressHelper.getimage(imagesList.get(i).getPath());
            String imagePath = ImageCompressHelper.saveBitmap(this, compressedBitmap);
            // For example, a saved path "/a/b/c.jpg" splits so that the last element, "c.jpg",
            // becomes the file name.
            String[] split = imagePath.split("/");
            uploadImagesToServer(split[split.length - 1], imagePath, imagesList.size());
        }
    }

    /**
     * size is the batch size: with three images the dialog hides on the third success, while any
     * failure hides it at once. A success with an empty URL still counts toward the batch but adds
     * nothing to vouchersImageUrlList.
     */
    private void uploadImagesToServer(String fileName, String imagePath, final int size) {
        XiaoYingMallModel.getInstance().uploadRefundImages(fileName, imagePath, new Callback() {
            @Override
            public void onSuccess(Object object) {
                uploadTimes++;
                if (uploadTimes == size && loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
                UploadRefundImageEntity uploadRefundImageEntity = (UploadRefundImageEntity) object;
                if (!TextUtils.isEmpty(uploadRefundImageEntity.getImageUrl())) {
                    vouchersImageUrlList.add(uploadRefundImageEntity.getImageUrl());
                    LoggerHelper.e("上传图片", uploadRefundImageEntity.getImageUrl());
                }
            }

            @Override
            public void onFailure(Throwable throwable, String error) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
            }
        });
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    class PopupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * Requests the storage permissions along with the explanation text; selectPicture calls it
     * when the permission check returns anything.
     */
    private void initPermissions() {
        PermissionHelper.checkPermission(getResources().getString(R.string.camera_permission_explain), this, needPermissions);
    }

    @Override
    public void initOnClickListener() {
        select_type_ll.setOnClickListener(this);
        select_reason_ll.setOnClickListener(this);
        submit_button.setOnClickListener(this);
    }

    /**
     * Dispatches by view id to the type picker, the reason picker, or the confirmation dialog
     * shown before submit.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.select_type_ll) {
            showSelectAfterSalesTypeWheelPicker();
        } else if (v.getId() == R.id.select_reason_ll) {
            showSelectRefundReasonWheelPicker();
        } else if (v.getId() == R.id.submit_button) {
            showAfterSalesPromptDialog();
        }

    }

    private void showAfterSalesPromptDialog() {
        // One-element array, because a local captured by an anonymous listener must be effectively
        // final, and the dialog is assigned only after the listeners are created.
        final BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        noticeDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.submit_prompt_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        view.findViewById(R.id.do_not_cancel_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog[0].dismiss();
                            }
                        });
                        view.findViewById(R.id.confirm_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The request starts before the prompt is dismissed; its result
                                // arrives later through the callback.
                                submitRefundOrder();
                                noticeDialog[0].dismiss();
                            }
                        });
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();

        noticeDialog[0].show(getSupportFragmentManager());
    }

    /**
     * Builds the request from orderId, the id of the confirmed reason and the trimmed remarks, and
     * sends it with the uploaded picture URLs. A returned refund id counts as success; an empty
     * one shows the failure dialog, while a request failure only hides the loading dialog.
     */
    private void submitRefundOrder() {
        showLoading("正在提交...");
        // The id is looked up by picker position, which works because refundReasonList was filled
        // from getData() in the same order.
        String reasonId = refundReasonEntity.getData().get(selectedRefundReasonPosition).getId();
        String remarksString = add_remarks_et.getText().toString().trim();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
            // Blank remarks leave out the description key rather than send an empty string.
            if (!TextUtils.isEmpty(remarksString)) {
                jsonObject.put("description", remarksString);
            }
            jsonObject.put("reasonId", reasonId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        XiaoYingMallModel.getInstance().createOrderRefund(jsonObject, vouchersImageUrlList, new Callback() {
            @Override
            public void onSuccess(Object object) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
                SubmitOrderRefundEntity submitOrderRefundEntity = (SubmitOrderRefundEntity) object;
                if (!TextUtils.isEmpty(submitOrderRefundEntity.getRefundId())) {
                    dealSubmitResult(submitOrderRefundEntity.getRefundId());
                } else {
                    showSubmitFailedDialog();
                }
            }

            @Override
            public void onFailure(Throwable throwable, String error) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
            }
        });
    }

    /**
     * Tells order lists to refresh, then closes this screen. Coming from an order details screen,
     * it posts a details refresh carrying the refund id; otherwise it opens the order details
     * route with orderId and refundId. EventBus delivers the posts to whatever subscribers are
     * registered, and finishing this activity does not stop that.
     */
    private void dealSubmitResult(String refundId) {
        EventBus.getDefault().post(new RefreshOrderListEvent());
        if (isFromOrderDetails) {
            finish();
            EventBus.getDefault().post(new RefreshOrderDetailsEvent(refundId));
        } else {
            finish();
            EventBus.getDefault().post(new RefreshOrderListEvent());
            ARouter.getInstance().build(StaticARouterPath.XIAO_YING_MALL_ORDER_DETAILS)
                    .withString("orderId", orderId)
                    .withString("refundId", refundId)
                    .navigation();
        }
    }

    private void showSubmitSucceedDialog() {
        BaseCircleDialog dialog = new CircleDialog.Builder()
                .setBodyView(R.layout.notice_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        TextView resultTv = (TextView) view.findViewById(R.id.result_tv);
                        ImageView resultIv = (ImageView) view.findViewById(R.id.result_iv);
                        resultTv.setText("提交成功");
                        resultIv.setImageResource(R.mipmap.icon_success);
                    }
                })
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .create();
        try {
            dialog.show(getSupportFragmentManager());
        } catch (ClassCastException e) {

        }
    }

    /**
     * Shows the notice layout with the failure text and icon; a ClassCastException thrown while
     * showing the dialog is caught and ignored.
     */
    private void showSubmitFailedDialog() {
        BaseCircleDialog dialog = new CircleDialog.Builder()
                .setBodyView(R.layout.notice_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        TextView resultTv = (TextView) view.findViewById(R.id.result_tv);
                        ImageView resultIv = (ImageView) view.findViewById(R.id.result_iv);
                        resultTv.setText("提交失败");
                        resultIv.setImageResource(R.mipmap.icon_fail);
                    }
                })
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .create();
        try {
            dialog.show(getSupportFragmentManager());
        } catch (ClassCastException e) {

        }
    }

    @Override
    public void onSuccess(Object object) {

    }

    /**
     * Builds the picker from refundReasonList, starting at position 0; the confirmed choice comes
     * back through onWheelPickerClickOK.
     */
    private void showSelectRefundReasonWheelPicker() {
        DefinedTitleWheelPickerDialog dialog = DefinedTitleWheelPickerDialog.newInstance(refundReasonList,
                "取消", "退款原因", "确认");
        dialog.setSelectedPosition(0);
        dialog.show(getSupportFragmentManager(), REFUND_REASON_WHEEL_PICKER);
    }

    /**
     * Offers the two fixed types added in initData; confirming one only changes the label, not the
     * request.
     */
    private void showSelectAfterSalesTypeWheelPicker() {
        DefinedTitleWheelPickerDialog dialog = DefinedTitleWheelPickerDialog.newInstance(afterSalesTypeList,
                "取消", "售后类型", "确认");
        dialog.setSelectedPosition(0);
        dialog.show(getSupportFragmentManager(), AFTER_SALES_TYPE_WHEEL_PICKER);
    }

    /**
     * Opened from the title bar's right icon; the close icon dismisses it through the same
     * one-element array as the submit prompt.
     */
    private void showCustomerServiceQRCodeDialog() {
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
        noticeDialog[0].show(getSupportFragmentManager());
    }

    /**
     * Success stores the entity and fills the views; failure only hides the loading dialog and
     * leaves the views at their layout defaults.
     */
    private void loadOrderDetailsData() {
        XiaoYingMallModel.getInstance().getOrderDetailsData(orderId, new Callback() {
            @Override
            public void onSuccess(Object object) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
                orderDetailsEntity = (OrderDetailsEntity) object;
                setViewData();
            }

            @Override
            public void onFailure(Throwable throwable, String error) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
            }
        });
    }

    /**
     * Shows only the first product item. The count label is fixed at 1, and the price, the amount
     * paid and the editable refund amount all start from that item's SKU price.
     */
    private void setViewData() {
        OrderDetailsEntity.ProductItemsData productItemsData = orderDetailsEntity.getProductItems().get(0);
        Glide.with(this).load(productItemsData.getSkuImg()).into(goods_iv);
        isVirtual = productItemsData.getVirtual();
        skuPrice = String.valueOf(productItemsData.getSkuPrice());
        order_state_tv.setText(orderDetailsEntity.getBaseInfo().getStatusStr());
        goods_name_title_tv.setText(productItemsData.getSkuDesc());
        already_selected_tv.setText(productItemsData.getSkuName());
        buy_count_tv.setText("1");
        price_tv.setText(String.valueOf(productItemsData.getSkuPrice()));
        actual_payment_tv.setText(String.valueOf(productItemsData.getSkuPrice()));
        refund_amount_et.setText(String.valueOf(productItemsData.getSkuPrice()));
    }

    private void showContactCustomerServiceDialog() {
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
        noticeDialog[0].show(getSupportFragmentManager());
    }

    @Override
    public void showLoading(String message) {
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String message) {
        loadingDialog.dismiss();
    }

    @Override
    public void showToast(String error) {

    }

    @Override
    public void onFailed(String error) {
        hideLoading(TAG);
        if (loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }

    /**
     * Dismisses the dialog and drops the reference; request callbacks check for null, so responses
     * that arrive after destruction skip it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onWheelPickerClickOK(String spinnerPickerTag, Object object, int position) {
        // A confirmed refund reason updates state, and a confirmed after-sales type its label.
        if (spinnerPickerTag.equals(REFUND_REASON_WHEEL_PICKER)) {
            // Kept so that submitRefundOrder can map the position to a reason id.
            selectedRefundReasonPosition = position;
            selected_reason_tv.setText(refundReasonList.get(position));
            selected_reason_tv.setTextColor(Color.BLACK);
            isSelectedReason = true;
        } else if (spinnerPickerTag.equals(AFTER_SALES_TYPE_WHEEL_PICKER)) {
            selected_after_sales_type_tv.setText(afterSalesTypeList.get(position));
            selected_after_sales_type_tv.setTextColor(Color.BLACK);
        }
        // Once a reason has been confirmed, any later confirmation, a type choice included,
        // applies the enabled style again; a type choice alone never enables submit.
        if (isSelectedReason) {
            submit_button.setBackgroundResource(R.drawable.bg_orange_round_18dp);
            submit_button.setEnabled(true);
        }
    }

    @Override
    public void onWheelPickerClickCancel(String spinnerPickerTag) {

    }
}
