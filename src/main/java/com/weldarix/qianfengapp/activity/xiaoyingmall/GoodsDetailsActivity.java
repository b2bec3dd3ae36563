/*
 * Shows one mall product. On create it fills its routed fields from the intent and asks the mall
 * model for the product's details by spuId. When the callback delivers them, it renders the title,
 * presale shipment date, price and sold count, an image pager with one indicator dot per image, an
 * optional full-width detail picture and the rights badges. The details entity is state shared by
 * the rendering code and the buy-now click, and taps are ignored until it is set. Buy-now opens a
 * purchase dialog for virtual or in-stock goods and a no-inventory prompt otherwise. Collect and
 * customer service each open a simple dialog that closes through its own button.
 */
package com.weldarix.qianfengapp.activity.xiaoyingmall;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.components.UserDefinedRecyclerView;
import com.example.base.utils.ReflectIdAndView;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.adapter.xiaoyingmall.ImageSlidePagerAdapter;
import com.weldarix.qianfengapp.entity.xiaoyingmall.GoodsSpuDetailsEntity;
import com.weldarix.qianfengapp.fragment.xiaoyingmall.XiaoYingMallBuyNowDialogFragment;
import com.weldarix.qianfengapp.model.XiaoYingMallModel;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengteacher.callback.base.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Besides the view callbacks, it implements IBaseView, whose loading hooks drive the shared
 * LoadingDialog. Its result hooks are left empty because the details arrive through the model's
 * Callback instead.
 */
public class GoodsDetailsActivity extends BaseActivity implements IBaseView, View.OnClickListener {

    private static final String TAG = "GoodsDetailsActivity";

    @IdReflect("goods_picture_viewPager")
    private ViewPager goods_picture_viewPager;

    /**
     * Holds one indicator dot per entry of imageDataList, in the same order, so pager position i
     * maps to dotViews index i.
     */
    private ArrayList<View> dotViews;
    @IdReflect("circle_point_ll")
    private LinearLayout circle_point_ll;

    @IdReflect("goods_name_title_tv")
    private TextView goods_name_title_tv;

    @IdReflect("shipment_ll")
    private LinearLayout shipment_ll;

    @IdReflect("shipment_time_tv")
    private TextView shipment_time_tv;

    @IdReflect("goods_price_tv")
    private TextView goods_price_tv;

    @IdReflect("golden_bean_replace_tv")
    private TextView golden_bean_replace_tv;

    @IdReflect("sold_count_tv")
    private TextView sold_count_tv;

    @IdReflect("icon_hui_iv")
    private ImageView icon_hui_iv;

    /**
     * Filled by ARouter injection from the "spuId" extra and used as the key of the details
     * request.
     */
    String spuId;

    @IdReflect("already_selected_color_tv")
    private TextView already_selected_color_tv;

    @IdReflect("select_right_arrow")
    private TextView select_right_arrow;

    @IdReflect("goods_rights_ll")
    private LinearLayout goods_rights_ll;

    @IdReflect("seven_days_goods_returns_iv")
    private ImageView seven_days_goods_returns_iv;

    @IdReflect("return_insurance_iv")
    private ImageView return_insurance_iv;

    @IdReflect("free_shipping_iv")
    private ImageView free_shipping_iv;

    @IdReflect("big_picture_iv")
    private ImageView big_picture_iv;

    @IdReflect("goods_image_details_rv")
    private UserDefinedRecyclerView goods_image_details_rv;

    @IdReflect("collect_ll")
    private LinearLayout collect_ll;

    @IdReflect("customer_service_ll")
    private LinearLayout customer_service_ll;

    @IdReflect("buy_now_button")
    private Button buy_now_button;

    /**
     * This same list instance is handed to the pager adapter on creation and filled later by
     * setViewData, then passed again through resetDataList.
     */
    private List<String> imageDataList = new ArrayList<>();

    private ImageSlidePagerAdapter slidePagerAdapter;

    /**
     * Stays null until the details request succeeds. onClick checks it before using it.
     */
    private GoodsSpuDetailsEntity spuDetailsEntity;

    /**
     * Carried in from the launching screen and passed unchanged to the buy-now dialog.
     */
    int xiaoYingMallGoldenCount;

    /**
     * Shown in the price line and passed to the buy-now dialog; it comes from the intent, not from
     * the details response.
     */
    float xiaoYingMallGoldenCountToCNY;

    private LoadingDialog loadingDialog;

    /**
     * Set from the first SKU in setViewData. It decides whether buy-now skips the stock check.
     */
    private boolean isVirtual;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The pager is used right after this call, so the @IdReflect fields must already be bound
        // by then; binding happens in initViews through ReflectIdAndView.
        super.onCreate(savedInstanceState);
        // Must run before getGoodsSpuDetails, since the request reads spuId filled here.
        ARouter.getInstance().inject(this);
        slidePagerAdapter = new ImageSlidePagerAdapter(this, imageDataList);
        goods_picture_viewPager.setAdapter(slidePagerAdapter);
        // Not cancelable by the back key, but a touch outside closes it.
        loadingDialog = LoadingDialog.getInstance(this, "正在加载...");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(true);
        getGoodsSpuDetails();
    }

    private void getGoodsSpuDetails() {
        // On success the result is cast to GoodsSpuDetailsEntity and rendered at once. On failure
        // nothing is set, so spuDetailsEntity stays null and buy-now taps keep doing nothing.
        XiaoYingMallModel.getInstance().getGoodsDetailsData(spuId, new Callback() {
            @Override
            public void onSuccess(Object result) {
                spuDetailsEntity = (GoodsSpuDetailsEntity) result;
                setViewData();
            }

            @Override
            public void onFailure(Throwable e, String info) {

            }
        });
    }

    /**
     * Fills every product view from spuDetailsEntity, which must be non-null. It also needs
     * getSkuInfos to hold at least one entry, and for presale items getEndTime must be at least
     * ten characters long.
     */
    private void setViewData() {
        if (spuDetailsEntity.isPresale()) {
            icon_hui_iv.setVisibility(View.VISIBLE);
            String spuDesc = spuDetailsEntity.getSpuDesc();
            if (spuDesc == null) {
                spuDesc = "";
            }
            // A null description becomes empty, so the title is then just the tag.
            SpannableString spannable = new SpannableString("[预购] " + spuDesc);
            // The tag "[预购] " is five characters (bracket, two characters, bracket, space), so the
            // span 0 to 5 colors the tag and its trailing space red and leaves the description in
            // the default color.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3737")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            goods_name_title_tv.setText(spannable);
            shipment_ll.setVisibility(View.VISIBLE);
            // Keeps the first ten characters, the yyyy-MM-dd part of a time written in that form.
            String endDate = spuDetailsEntity.getEndTime().substring(0, 10);
            shipment_time_tv.setText(endDate);
        } else {
            icon_hui_iv.setVisibility(View.GONE);
            goods_name_title_tv.setText(spuDetailsEntity.getSpuDesc());
            shipment_ll.setVisibility(View.GONE);
        }

        goods_price_tv.setText(String.valueOf(spuDetailsEntity.getMinPrice()));
        golden_bean_replace_tv.setText("(金豆可抵扣" + xiaoYingMallGoldenCountToCNY + "元)");
        sold_count_tv.setText("已售" + spuDetailsEntity.getSaledAmount() + "件");

        // The image list is used only when it holds two or more URLs. A list of exactly one, an
        // empty list or null falls back to the single spuImage, so the pager always gets at least
        // one entry.
        if (spuDetailsEntity.getImageList() != null && spuDetailsEntity.getImageList().size() > 1) {
            imageDataList.addAll(spuDetailsEntity.getImageList());
        } else {
            imageDataList.add(spuDetailsEntity.getSpuImage());
        }
        dotViews = new ArrayList<>();
        // Inflates one dot layout per image and keeps its inner dot view. Only the first dot
        // starts lit, to match the pager's initial page 0.
        for (int i = 0; i < imageDataList.size(); i++) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.dot_layout, null);
            View dotView = itemView.findViewById(R.id.dot_view);
            dotViews.add(dotView);
            if (i == 0) {
                dotViews.get(i).setBackgroundResource(R.drawable.dot_light);
            } else {
                dotViews.get(i).setBackgroundResource(R.drawable.dot_nomal);
            }
            circle_point_ll.addView(itemView);
        }
        if (!TextUtils.isEmpty(spuDetailsEntity.getDetailImage())) {
            big_picture_iv.setVisibility(View.VISIBLE);
            // The detail picture is loaded at screen width with Target.SIZE_ORIGINAL as height.
            // With fitCenter this scales it to the full width and keeps its aspect ratio, so a
            // tall image keeps its full length.
            final int screenWidth = getResources().getDisplayMetrics().widthPixels;
            Glide.with(this).load(spuDetailsEntity.getDetailImage()).override(screenWidth, Target.SIZE_ORIGINAL).fitCenter().into(big_picture_iv);
        }

        goods_picture_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Lights only the dot at the selected position and resets every other one.
                // dotViews has the same size as imageDataList, so the indexes line up.
                for (int i = 0; i < imageDataList.size(); i++) {
                    if (i == position) {
                        dotViews.get(i).setBackgroundResource(R.drawable.dot_light);
                    } else {
                        dotViews.get(i).setBackgroundResource(R.drawable.dot_nomal);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Pushes the filled list to the adapter; until this call the pager was built on an empty
        // list.
        slidePagerAdapter.resetDataList(imageDataList);

        //商品是否是虚拟物品
        GoodsSpuDetailsEntity.SkuInfoData skuInfoData = spuDetailsEntity.getSkuInfos().get(0);
        // Only the first SKU is read. Its virtual flag hides the whole rights row.
        isVirtual = skuInfoData.getVirtual();
        if (isVirtual) {
            goods_rights_ll.setVisibility(View.GONE);
        } else {
            // For physical goods the rights row appears only if at least one of the three flags is
            // true, and then each badge is shown or hidden by its own flag.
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
     * Reduces a time string to its date part and returns "" for null or empty input. It first cuts
     * at the first 'T', then at the first space, but only when that character is not at index 0.
     * Next it returns the first match of four digits, a dash or slash, one or two digits, a dash
     * or slash, and one or two digits. With no match it returns the first ten characters, or the
     * whole remainder if shorter. For example, an ISO value with a 'T' keeps only what precedes
     * the T.
     */
    private String getYmdFromTime(String time) {
        String ymd = time;
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        int indexT = ymd.indexOf('T');
        if (indexT > 0) {
            ymd = ymd.substring(0, indexT);
        }
        int spaceIndex = ymd.indexOf(' ');
        if (spaceIndex > 0) {
            ymd = ymd.substring(0, spaceIndex);
        }
        Pattern p = Pattern.compile("(\\d{4}[-/]\\d{1,2}[-/]\\d{1,2})");
        Matcher m = p.matcher(ymd);
        if (m.find()) {
            String date = m.group(1);
            return date;
        } else {
            if (ymd.length() >= 10) {
                return ymd.substring(0, 10);
            } else {
                return ymd;
            }
        }
    }

    @Override
    public void initOnClickListener() {
        // These three views are the only ones routed to onClick.
        collect_ll.setOnClickListener(this);
        customer_service_ll.setOnClickListener(this);
        buy_now_button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The rules for buy-now are these. Virtual goods always open the purchase dialog. Physical
        // goods open it only when the first SKU's getMaxNums is above 0, and otherwise show the
        // no-inventory prompt.
        if (v.getId() == R.id.buy_now_button) {
            // Until the details have arrived there is nothing to buy, and a tap does nothing.
            if (spuDetailsEntity == null) {
                return;
            }
            if (isVirtual) {
                new XiaoYingMallBuyNowDialogFragment(spuDetailsEntity, xiaoYingMallGoldenCountToCNY, xiaoYingMallGoldenCount).show(getSupportFragmentManager(), "buyNowDialogFragment");
            } else {
                GoodsSpuDetailsEntity.SkuInfoData skuInfoData = spuDetailsEntity.getSkuInfos().get(0);
                if (skuInfoData.getMaxNums() > 0) {
                    new XiaoYingMallBuyNowDialogFragment(spuDetailsEntity, xiaoYingMallGoldenCountToCNY, xiaoYingMallGoldenCount).show(getSupportFragmentManager(), "buyNowDialogFragment");
                } else {
                    showNoneInventoryPromptDialog();
                }
            }
        } else if (v.getId() == R.id.collect_ll) {
            showNewFunctionNoticeDialog();
        } else if (v.getId() == R.id.customer_service_ll) {
            showCustomerServiceQRCodeDialog();
        }
    }

    /**
     * The dialog is held in a one-element array because the body listener is created before
     * create() returns the dialog. A captured local must be effectively final, so the array lets
     * the OK button reach the dialog once it is assigned.
     */
    private void showNoneInventoryPromptDialog() {
        final BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        noticeDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.none_inventory_prompt_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        view.findViewById(R.id.ok_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog[0].dismiss();
                            }
                        });
                    }
                })
                .setCancelable(true).setCanceledOnTouchOutside(true)
                .create();
        noticeDialog[0].show(getSupportFragmentManager());
    }

    /**
     * Uses the same array-holder pattern as the no-inventory prompt. The close icon dismisses the
     * dialog, and the back key or an outside touch does too.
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
                .setCancelable(true).setCanceledOnTouchOutside(true)
                .create();
        noticeDialog[0].show(getSupportFragmentManager());
    }

    /**
     * Uses the same array-holder pattern. The "already read" button, the back key or an outside
     * touch dismisses the dialog.
     */
    private void showNewFunctionNoticeDialog() {
        final BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        noticeDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.new_function_notice_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        view.findViewById(R.id.already_read_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog[0].dismiss();
                            }
                        });
                    }
                })
                .setCancelable(true).setCanceledOnTouchOutside(true)
                .create();
        noticeDialog[0].show(getSupportFragmentManager());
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
    public void onSuccess(Object result) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailed(String error) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void showToast(String message) {
    }

    @Override
    public void initViews() {
        // Called with an empty title and no right-side action.
        ActivityUtil.setCustomActionBarLeftAndRight(this, "", false, null);
        // Binds every @IdReflect field by its id name. It must come before any of those fields is
        // used, such as the arrow just below.
        ReflectIdAndView.inject(this);
        // Applies the icon font so the arrow's text renders as an icon glyph.
        select_right_arrow.setTypeface(IconFontConfig.iconfont);
        goods_image_details_rv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_goods_details_layout;
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initData() {

    }


}
