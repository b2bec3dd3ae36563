/*
 * Shows a student's vouchers in three tabs (pending, used and expired), each backed by a
 * MyVoucherFragment in a pager. initData reads the student id from the intent and calls
 * loadAllVoucherData, which opens a loading dialog and asks PersonalModel for the data. The
 * callback parses the JSON body into voucherDataEntityList and passes control to dealRecordsData.
 * That method splits the list into three shared lists and sorts each one. On the first load it
 * builds the tabs and fragments; on later loads it pushes the new lists into the existing
 * fragments, and refreshVoucherData reruns this same path.
 */
package com.weldarix.qianfengapp.activity.personalmodule;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.entity.personalcentermodule.VoucherDataEntity;
import com.weldarix.qianfengapp.fragment.MyVoucherFragment;
import com.weldarix.qianfengapp.model.PersonalModel;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.ui.user_defined.BadViewPager;
import com.weldarix.qianfengteacher.widget.FragmentTabAdapter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 我的卡券页面
 */
public class MyVoucherActivity extends BaseActivity implements IBaseView, View.OnClickListener {


    /**
     * Tabs are added to this layout only in initTabLayout, after the first successful load.
     */
    @IdReflect("tab_layout")
    private TabLayout mTabLayout;
    /**
     * Its adapter and page listeners are attached once, in initTabLayout.
     */
    @IdReflect("viewpager")
    private BadViewPager viewpager;
    /*
     * 三个Fragment，进行fragment实例的创建
     */
    private MyVoucherFragment waitForUseFragment, alreadyUsedFragment,alreadyExpiredFragment;

    /*
     * 显示的Fragment对应的Tab Title
     */
    private String[] tabsString = {"待使用", "已使用","已过期"};


    /**
     * 卡券删除按钮
     */
    @IdReflect("delete_record_btn")
    private Button delete_record_btn;

    /**
     * Taken from the "studentId" intent extra. It is passed unchanged to the request and to every
     * fragment, even when it is null.
     */
    private String studentId;

    /**
     * Created lazily on the first load and reused afterwards. showLoading and every isShowing
     * check dereference it, so it must exist before any of them runs.
     */
    private LoadingDialog loadingDialog;

    /**
     * Replaced by each successful parse. If the body starts with neither '[' nor '{', the previous
     * list stays and is classified again.
     */
    private List<VoucherDataEntity> voucherDataEntityList = new ArrayList<>();
    /**
     * Each voucher lands in exactly one of these three lists, and all three are cleared before
     * each classification.
     */
    private List<VoucherDataEntity> waitForUseVoucherList = new ArrayList<>();      // 待使用
    private List<VoucherDataEntity> alreadyUsedVoucherList = new ArrayList<>();     // 已使用
    private List<VoucherDataEntity> alreadyExpiredVoucherList = new ArrayList<>();  // 已过期 (未使用的过期)

    /**
     * Set from the tab position whenever a tab is selected; the pending tab starts at 0.
     */
    private int currentTabIndex = 0; // 当前选中的Tab索引

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        // The ARouter injection and ReflectIdAndView.inject both receive this activity. The second
        // handles the fields marked with @IdReflect, so it has to run before those view fields are
        // used.
        ARouter.getInstance().inject(this);
        ReflectIdAndView.inject(this);

        setTitleView();
    }

    /**
     * 设置 自定义ActionBar 中的title，并指定点击事件的回调
     */
    private void setTitleView() {
        ActivityUtil.setCustomActionBarLeftAndRight(this, "我的卡券", false, null);

    }

    @Override
    public void initData() {
        // A missing extra leaves studentId null, and the request is still sent with it.
        studentId = getIntent().getStringExtra("studentId");

        // 加载所有卡券数据
        loadAllVoucherData();
    }

    /**
     * 外部刷新卡券数据的方法
     */
    public void refreshVoucherData() {
        loadAllVoucherData();
    }

    /**
     * 加载所有卡券数据
     */
    private void loadAllVoucherData() {
        // 初始化
        if(loadingDialog == null){
            // Only one dialog is ever created, so repeated refreshes reuse it.
            loadingDialog = new LoadingDialog(this, R.style.MyDialogStyle, "加载中...");
            //设置点击空白区域是否关闭
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(true);
        }

        // 显示loading弹框
        showLoading("加载中...");

        // 获取我的卡券数据
        PersonalModel.getInstance().getMyVoucherData(studentId, new Callback() {
            @Override
            public void onSuccess(Object response) {
                // Success hides the dialog with hide(), while hideLoading uses dismiss(). Both
                // keep the same instance available for the next show.
                if (loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }

                ResponseBody body = (ResponseBody) response;

                try {
                    // string() reads the whole body at once; an OkHttp body can be consumed only
                    // once, so the text is kept in jsonData.
                    String jsonData = body.string();
                    // An empty body stops here without classifying, so the tabs keep whatever they
                    // showed before.
                    if (TextUtils.isEmpty(jsonData)) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.hide();
                        }
                        return;
                    }

                    Gson gson = new Gson();
                    
                    // 处理返回的数据结构，可能是数组或包含data的对象
                    String trimmedData = jsonData.trim();
                    // The body can be a bare array, or an object with the array under "data". The
                    // leading character after trimming picks the path.
                    if (trimmedData.startsWith("[")) {
                        // 数据是数组格式
                        voucherDataEntityList = gson.fromJson(
                                trimmedData,
                                new TypeToken<ArrayList<VoucherDataEntity>>() {
                                }.getType()
                        );
                    } else if (trimmedData.startsWith("{")) {
                        // 数据是对象格式，可能包含data字段
                        JSONObject jsonObject = new JSONObject(trimmedData);
                        // Only a real JSONArray under "data" is unwrapped. Any other value falls
                        // to the else branch.
                        if (jsonObject.has("data") && jsonObject.get("data") instanceof JSONArray) {
                            // Gson reads the extracted array text as a list of VoucherDataEntity.
                            voucherDataEntityList = gson.fromJson(
                                    jsonObject.getJSONArray("data").toString(),
                                    new TypeToken<ArrayList<VoucherDataEntity>>() {
                                    }.getType()
                            );
                        } else {
                            // 如果对象中没有data字段或不是数组，尝试直接解析整个对象
                            voucherDataEntityList = gson.fromJson(
                                    trimmedData,
                                    new TypeToken<ArrayList<VoucherDataEntity>>() {
                                    }.getType()
                            );
                        }
                    }

                    // 数据分类
                    dealRecordsData();

                } catch (IOException e) {
                    // A read failure only hides the dialog. The lists and fragments stay
                    // unchanged.
                    e.printStackTrace();
                    if (loadingDialog.isShowing()) {
                        loadingDialog.hide();
                    }
                } catch (JSONException | JsonSyntaxException e) {
                    // Reading an object as a list fails with JsonSyntaxException, and malformed
                    // object text fails with JSONException. Both end here with no data change.
                    e.printStackTrace();
                    if (loadingDialog.isShowing()) {
                        loadingDialog.hide();
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // A request failure only closes the dialog. Nothing is shown to the user.
                if (loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
            }
        });
    }

    /**
     * 数据分类处理
     */
    private void dealRecordsData() {
        // A null parse result, such as from a body of "null", counts as zero vouchers.
        LoggerHelper.e("MyVoucherActivity", "开始处理数据，总数: " + (voucherDataEntityList != null ? voucherDataEntityList.size() : 0));

        // 初始化列表
        if (waitForUseVoucherList != null) {
            // The lists are cleared in place rather than replaced. Existing fragments are handed
            // these same list objects on refresh.
            waitForUseVoucherList.clear();
        } else {
            waitForUseVoucherList = new ArrayList<>();
        }
        
        if (alreadyUsedVoucherList != null) {
            alreadyUsedVoucherList.clear();
        } else {
            alreadyUsedVoucherList = new ArrayList<>();
        }
        
        if (alreadyExpiredVoucherList != null) {
            alreadyExpiredVoucherList.clear();
        } else {
            alreadyExpiredVoucherList = new ArrayList<>();
        }

        // 数据分类
        if (voucherDataEntityList != null) {
            for (VoucherDataEntity voucher : voucherDataEntityList) {
                LoggerHelper.e("MyVoucherActivity", "处理卡券: id=" + voucher.getId() + ", isUsed=" + voucher.isIsUsed() + ", expiredTime=" + voucher.getExpiredTime());
                
                // Used status decides first, so a used voucher goes to the used tab even when its
                // expiry is in the past.
                if (voucher.isIsUsed()) {
                    // 已使用的卡券
                    alreadyUsedVoucherList.add(voucher);
                    LoggerHelper.e("MyVoucherActivity", "添加到已使用列表");
                } else {
                    // 未使用的卡券，检查是否过期
                    boolean isExpired = isExpired(voucher.getExpiredTime());
                    LoggerHelper.e("MyVoucherActivity", "是否过期: " + isExpired);
                    
                    if (isExpired) {
                        alreadyExpiredVoucherList.add(voucher);
                        LoggerHelper.e("MyVoucherActivity", "添加到已过期列表");
                    } else {
                        waitForUseVoucherList.add(voucher);
                        LoggerHelper.e("MyVoucherActivity", "添加到待使用列表");
                    }
                }
            }
        }

        LoggerHelper.e("MyVoucherActivity", "分类结果 - 待使用: " + waitForUseVoucherList.size() + 
                     ", 已使用: " + alreadyUsedVoucherList.size() + 
                     ", 已过期: " + alreadyExpiredVoucherList.size());

        // 排序
        sortVoucherLists();

        // 隐藏loading
        if (loadingDialog.isShowing()) {
            loadingDialog.hide();
        }

        // 如果Fragment已存在，只更新数据；否则初始化TabLayout
        if (waitForUseFragment != null && alreadyExpiredFragment != null && alreadyUsedFragment != null) {
            LoggerHelper.e("MyVoucherActivity", "Fragment已存在，更新数据");
            waitForUseFragment.resetVoucherData(waitForUseVoucherList);
            alreadyUsedFragment.resetVoucherData(alreadyUsedVoucherList);
            alreadyExpiredFragment.resetVoucherData(alreadyExpiredVoucherList);
        } else {
            LoggerHelper.e("MyVoucherActivity", "Fragment不存在，初始化TabLayout");
            initTabLayout();
        }
    }

    /**
     * 判断卡券是否过期
     */
    private boolean isExpired(String expiredTime) {
        // Empty or null expiry means never expired.
        if (TextUtils.isEmpty(expiredTime)) {
            LoggerHelper.e("MyVoucherActivity", "过期时间为空，返回false");
            return false;
        }

        try {
            // The text must match "yyyy-MM-dd HH:mm:ss". A new formatter is built per call, and
            // the time is read in the device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date expiredDate = sdf.parse(expiredTime);
            Date currentDate = new Date();

            // Expired only when the time is strictly before now. A voucher expiring exactly at the
            // current instant is still pending.
            boolean expired = expiredDate != null && expiredDate.before(currentDate);
            LoggerHelper.e("MyVoucherActivity", "过期时间: " + expiredTime + ", 当前时间: " + sdf.format(currentDate) + ", 是否过期: " + expired);
            return expired;
        } catch (ParseException e) {
            // A parse failure is logged and treated as not expired, so the voucher stays usable in
            // the list.
            LoggerHelper.e("MyVoucherActivity", "解析过期时间失败: " + expiredTime + ", 错误: " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 对卡券列表进行排序
     */
    private void sortVoucherLists() {
        // 待使用列表按创建时间降序排序
        if (!waitForUseVoucherList.isEmpty()) {
            Collections.sort(waitForUseVoucherList, new Comparator<VoucherDataEntity>() {
                @Override
                public int compare(VoucherDataEntity o1, VoucherDataEntity o2) {
                    // A null time on either side makes the pair compare equal. Collections.sort is
                    // stable, so such items keep their relative order.
                    if (o1.getCreateTime() == null || o2.getCreateTime() == null) {
                        return 0;
                    }
                    // The arguments are swapped to sort newest first. The times are compared as
                    // strings, which follows time order only while every value has the same
                    // fixed-width layout.
                    return o2.getCreateTime().compareTo(o1.getCreateTime());
                }
            });
        }

        // 已使用列表按使用时间降序排序
        if (!alreadyUsedVoucherList.isEmpty()) {
            Collections.sort(alreadyUsedVoucherList, new Comparator<VoucherDataEntity>() {
                @Override
                public int compare(VoucherDataEntity o1, VoucherDataEntity o2) {
                    if (o1.getUsedTime() == null || o2.getUsedTime() == null) {
                        return 0;
                    }
                    // Same descending string comparison on the used time, so the most recently
                    // used voucher is first.
                    return o2.getUsedTime().compareTo(o1.getUsedTime());
                }
            });
        }

        // 已过期列表按过期时间降序排序
        if (!alreadyExpiredVoucherList.isEmpty()) {
            Collections.sort(alreadyExpiredVoucherList, new Comparator<VoucherDataEntity>() {
                @Override
                public int compare(VoucherDataEntity o1, VoucherDataEntity o2) {
                    if (o1.getExpiredTime() == null || o2.getExpiredTime() == null) {
                        return 0;
                    }
                    // Same descending string comparison on the expiry text, so the most recently
                    // expired voucher comes first.
                    return o2.getExpiredTime().compareTo(o1.getExpiredTime());
                }
            });
        }
    }

    private void initTabLayout() {
        // Each fragment gets its list serialized to JSON, its own code (101, 102 or 103) and the
        // student id.
        waitForUseFragment = MyVoucherFragment.newInstance(new Gson().toJson(waitForUseVoucherList), 101, studentId);
        alreadyUsedFragment = MyVoucherFragment.newInstance(new Gson().toJson(alreadyUsedVoucherList), 102, studentId);
        alreadyExpiredFragment = MyVoucherFragment.newInstance(new Gson().toJson(alreadyExpiredVoucherList), 103, studentId);

        // The list order is the page order and matches tabsString, so page i shows tab i.
        final List<Fragment> list = new ArrayList<Fragment>();
        list.add(waitForUseFragment);
        list.add(alreadyUsedFragment);
        list.add(alreadyExpiredFragment);

        //通过newTab得到tab,并设置tab的title
        mTabLayout.addTab(mTabLayout.newTab().setText(tabsString[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(tabsString[1]));
        mTabLayout.addTab(mTabLayout.newTab().setText(tabsString[2]));

        // FragmentTabAdapter is given this activity's fragment manager and the three pages.
        viewpager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), list));
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewpager));
        // setupWithViewPager rebuilds the tabs from the adapter, which replaces the ones just
        // added. The titles are therefore set again below.
        mTabLayout.setupWithViewPager(viewpager);

        // The titles are set again after the pager setup so the labels come from tabsString.
        mTabLayout.getTabAt(0).setText(tabsString[0]);
        mTabLayout.getTabAt(1).setText(tabsString[1]);
        mTabLayout.getTabAt(2).setText(tabsString[2]);

        // Tab 0 is styled as selected here by hand. It is already selected when the listener below
        // is attached, so the listener is never called for it.
        mTabLayout.getTabAt(0).setCustomView(R.layout.order_tab_item_layout);
        TextView txt0 = (TextView) mTabLayout.getTabAt(0).getCustomView().findViewById(android.R.id.text1);
        // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so the text is 14sp.
        // The same applies in the loop and in the listener below.
        txt0.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
        txt0.setTextColor(getResources().getColor(R.color.color_0FB371));
        txt0.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        // Tabs 1 and 2 start in the unselected style: black and normal weight.
        for (int i = 1; i < 3; i++) {
            mTabLayout.getTabAt(i).setCustomView(R.layout.order_tab_item_layout);
            TextView txt2 = (TextView) mTabLayout.getTabAt(i).getCustomView().findViewById(android.R.id.text1);
            txt2.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
            txt2.setTextColor(getResources().getColor(R.color.black));
            txt2.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        }

        // 选中/取消选中时切换Tab文字样式，并记录当前Tab索引
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab without the custom layout gets one first, so findViewById has a view to
                // search.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.order_tab_item_layout);
                }

                TextView txt = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
                txt.setTextColor(getResources().getColor(R.color.color_0FB371));
                txt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

                // 更新当前Tab索引
                currentTabIndex = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.order_tab_item_layout);
                }

                // Restores the unselected style: black and normal weight at the same 14sp size.
                TextView txt = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
                txt.setTextColor(getResources().getColor(R.color.black));
                txt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_voucher_layout;
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initOnClickListener() {
        // Clicks on the delete button come to onClick below.
        delete_record_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The click is handed to BaseActivity's onClick with no handling specific to this
        // activity.
        super.onClick(v);
    }

    @Override
    public void onSuccess(Object type) {

    }

    @Override
    public void onFailed(String errorMsg) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showToast(String hitText) {

    }

    @Override
    public void showLoading(String loadingText) {
        // The loadingText argument is not used. The dialog shows the text it was built with,
        // "加载中...".
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String loadingText) {
        // dismiss() is called only while the dialog is showing. The instance is kept for later
        // shows.
        if(loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // The null check matters because the dialog is created only when a load starts. Dismissing
        // it here keeps its window from outliving the activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
