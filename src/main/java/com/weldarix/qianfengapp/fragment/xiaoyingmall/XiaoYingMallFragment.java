/*
 * Runs a mall screen: a bottom bar of five tab areas sits over a ViewPager2 that holds three child
 * fragments (home, order, personal center) and cannot be swiped. onCreate registers with EventBus
 * and opens a SharedPreferences file, and onDestroy unregisters again. onCreateView calls
 * initView, which builds the pager and the tab views. onResume, the click handler and the EventBus
 * handler all use the child fragments and views that initView creates, so they only work after the
 * view exists. Home and personal clicks switch pages in place, order clicks and the order event
 * both go through goToMyOrder, and collect and chat only show a notice dialog.
 */
package com.weldarix.qianfengapp.fragment.xiaoyingmall;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.example.base.utils.ViewPager2FragmentAdapter;
import com.example.base.webview.X5WebViewActivity;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.XiaoYingMallToMyOrderEvent;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also implements IBaseView, whose callbacks are mostly left empty here, and acts as the click
 * listener for all five tab areas.
 */
public class XiaoYingMallFragment extends Fragment implements IBaseView, View.OnClickListener {

    private static final String TAG = "XiaoYingMallFragment";

    private ViewPager2 mallViewPager;

    private RelativeLayout homepage_area_rl, collect_area_rl, order_area_rl, chat_area_rl, personal_area_rl;

    private TextView homepage_text_view, collect_text_view, order_text_view, chat_text_view, personal_text_view;

    private ImageView homepage_image_view, collect_image_view, order_image_view, chat_image_view, personal_image_view;

    private LoadingDialog loadingDialog;

    /**
     * Page indices into the pager; they must match the order in which initView adds fragments to
     * fragmentList (home, order, personal).
     */
    private static final int XIAO_YING_MALL_HOME = 0;
    private static final int XIAO_YING_MALL_ORDER = 1;
    private static final int XIAO_YING_MALL_PERSONAL_CENTER = 2;

    private ViewPager2FragmentAdapter mAdapter;
    private XiaoYingMallHomePageFragment homePageFragment;
    private XiaoYingMallOrderFragment orderFragment;
    private XiaoYingMallPersonalCenterFragment personalFragment;

    /**
     * Backing list for the pager adapter; initView clears it before adding, so a recreated view
     * still has exactly three pages.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    private SharedPreferences sharedPreferences;
    protected SharedPreferences.Editor editor;

    /**
     * Overwritten by showPopupNotice from the stored "isOpenNotice" flag before it is used.
     */
    private boolean isOpenNotice = true; // 初始化同意通知

    private float xiaoYingMallGoldenCountToCNY; // 小影商城金币数量的CNY表示
    private int xiaoYingMallGoldenCount; // 小影商城的金币

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the subscription spans the whole
        // fragment lifetime, including view recreation.
        EventBus.getDefault().register(this);
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("xiao_ying_mall_first_login");
        editor = sharedPreferences.edit();
    }

    /**
     * 弹出通知窗口
     */
    public void showPopupNotice() {
        // A missing key reads as true, so the notice keeps showing until a false value is stored
        // under this key.
        isOpenNotice = sharedPreferences.getBoolean("isOpenNotice", true);
        if (isOpenNotice) {
            // Shown on the activity's fragment manager with an empty tag, so getActivity() must be
            // non-null when this is called.
            MallNoticeDialog.newInstance().show(getActivity().getSupportFragmentManager(), "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xiaoying_mall_layout, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the resume directly to the home child; homePageFragment is only assigned in
        // initView, so the view must have been created first.
        homePageFragment.onResume();
    }

    private void initView(View v) {
        mallViewPager = (ViewPager2) v.findViewById(R.id.xiao_ying_mall_viewpager);

        homepage_area_rl = (RelativeLayout) v.findViewById(R.id.homepage_area_rl);
        collect_area_rl = (RelativeLayout) v.findViewById(R.id.collect_area_rl);
        order_area_rl = (RelativeLayout) v.findViewById(R.id.order_area_rl);
        chat_area_rl = (RelativeLayout) v.findViewById(R.id.chat_area_rl);
        personal_area_rl = (RelativeLayout) v.findViewById(R.id.personal_area_rl);

        homepage_text_view = (TextView) v.findViewById(R.id.homepage_text_view);
        collect_text_view = (TextView) v.findViewById(R.id.collect_text_view);
        order_text_view = (TextView) v.findViewById(R.id.order_text_view);
        chat_text_view = (TextView) v.findViewById(R.id.chat_text_view);
        personal_text_view = (TextView) v.findViewById(R.id.personal_text_view);

        homepage_image_view = (ImageView) v.findViewById(R.id.homepage_image_view);
        collect_image_view = (ImageView) v.findViewById(R.id.collect_image_view);
        order_image_view = (ImageView) v.findViewById(R.id.order_image_view);
        chat_image_view = (ImageView) v.findViewById(R.id.chat_image_view);
        personal_image_view = (ImageView) v.findViewById(R.id.personal_image_view);

        // New child instances are created on every view creation, so the fields always point at
        // the fragments in the current adapter.
        homePageFragment = new XiaoYingMallHomePageFragment();
        orderFragment = new XiaoYingMallOrderFragment();
        personalFragment = new XiaoYingMallPersonalCenterFragment();

        fragmentList.clear();
        fragmentList.add(homePageFragment);
        fragmentList.add(orderFragment);
        fragmentList.add(personalFragment);

        // The adapter is built from the three-element list, giving the pager exactly three pages
        // even though the bar has five tabs.
        mAdapter = new ViewPager2FragmentAdapter(getActivity(), fragmentList);
        //设置禁止滑动
        mallViewPager.setUserInputEnabled(false);
        //设置缓存
        mallViewPager.setOffscreenPageLimit(3);
        //设置当前item
        mallViewPager.setCurrentItem(XIAO_YING_MALL_HOME, false);
        mallViewPager.setAdapter(mAdapter);

        // Collect and chat also get this listener; in onClick they open a dialog instead of
        // mapping to a pager page.
        homepage_area_rl.setOnClickListener(this);
        collect_area_rl.setOnClickListener(this);
        order_area_rl.setOnClickListener(this);
        chat_area_rl.setOnClickListener(this);
        personal_area_rl.setOnClickListener(this);

        // Initial highlight matches the home branch in onClick; color_F66F2C marks the selected
        // tab and color_838383 the others, so change both places together.
        homepage_image_view.setImageResource(R.mipmap.icon_tabbar_shouye_on);
        collect_image_view.setImageResource(R.mipmap.icon_shoucang_off);
        order_image_view.setImageResource(R.mipmap.icon_tabbar_dingdan_off);
        chat_image_view.setImageResource(R.mipmap.icon_tabbar_chat_off);
        personal_image_view.setImageResource(R.mipmap.icon_tabbar_xiaoying_mall_gerenzhongxin_off);

        homepage_text_view.setTextColor(getResources().getColor(R.color.color_F66F2C));
        collect_text_view.setTextColor(getResources().getColor(R.color.color_838383));
        order_text_view.setTextColor(getResources().getColor(R.color.color_838383));
        chat_text_view.setTextColor(getResources().getColor(R.color.color_838383));
        personal_text_view.setTextColor(getResources().getColor(R.color.color_838383));
    }

    @Override
    public void onClick(View v) {
        // Each page-switching branch resets all five icons and all five text colors, so only one
        // tab stays highlighted. Ids not listed fall through and do nothing.
        switch (v.getId()) {
            case R.id.homepage_area_rl: // 小影商城首页
                mallViewPager.setCurrentItem(XIAO_YING_MALL_HOME, false);

                homepage_image_view.setImageResource(R.mipmap.icon_tabbar_shouye_on);
                collect_image_view.setImageResource(R.mipmap.icon_shoucang_off);
                order_image_view.setImageResource(R.mipmap.icon_tabbar_dingdan_off);
                chat_image_view.setImageResource(R.mipmap.icon_tabbar_chat_off);
                personal_image_view.setImageResource(R.mipmap.icon_tabbar_xiaoying_mall_gerenzhongxin_off);

                homepage_text_view.setTextColor(getResources().getColor(R.color.color_F66F2C));
                collect_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                order_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                chat_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                personal_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                break;
            case R.id.order_area_rl: // 小影商城我的订单
                goToMyOrder();
                break;
            case R.id.collect_area_rl: // 小影商城的我的收藏
                // Collect and chat leave the current page and tab highlight unchanged; they only
                // show the new-function notice.
                showNewFunctionNoticeDialog();
                break;
            case R.id.chat_area_rl: // 与客服聊天
                showNewFunctionNoticeDialog();
                break;
            case R.id.personal_area_rl: // 小影商城的个人中心界面
                mallViewPager.setCurrentItem(XIAO_YING_MALL_PERSONAL_CENTER, false);

                homepage_image_view.setImageResource(R.mipmap.icon_tabbar_shouye_off);
                collect_image_view.setImageResource(R.mipmap.icon_shoucang_off);
                order_image_view.setImageResource(R.mipmap.icon_tabbar_dingdan_off);
                chat_image_view.setImageResource(R.mipmap.icon_tabbar_chat_off);
                personal_image_view.setImageResource(R.mipmap.icon_tabbar_xiaoying_mall_gerenzhongxin_on);

                homepage_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                collect_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                order_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                chat_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                personal_text_view.setTextColor(getResources().getColor(R.color.color_F66F2C));
                break;
        }
    }

    private void showNewFunctionNoticeDialog() {
        // A one-element array lets the anonymous click listener reach the dialog, which only
        // exists after create() returns, because Java lambdas and inner classes may capture only
        // effectively final locals.
        final BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        noticeDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.new_function_notice_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        //动态设置view
                        view.findViewById(R.id.already_read_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the already-read text closes the dialog. Because of the
                                // cancelable settings below, back and outside touches also close
                                // it.
                                noticeDialog[0].dismiss();
                            }
                        });
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();
        // Needs the fragment to be attached, since it shows through the activity's fragment
        // manager.
        noticeDialog[0].show(getActivity().getSupportFragmentManager());
    }

    /**
     * Public so the click handler and the EventBus handler share one path to the order tab; it
     * sets enterTimes to 1 on the order child before switching each time.
     */
    public void goToMyOrder() {
        orderFragment.enterTimes = 1;
        mallViewPager.setCurrentItem(XIAO_YING_MALL_ORDER, false);
        homepage_image_view.setImageResource(R.mipmap.icon_tabbar_shouye_off);
        collect_image_view.setImageResource(R.mipmap.icon_shoucang_off);
        // The selected order icon is icon_tabbar_dingdan, not an "_on" variant like the other
        // tabs.
        order_image_view.setImageResource(R.mipmap.icon_tabbar_dingdan);
        chat_image_view.setImageResource(R.mipmap.icon_tabbar_chat_off);
        personal_image_view.setImageResource(R.mipmap.icon_tabbar_xiaoying_mall_gerenzhongxin_off);

        homepage_text_view.setTextColor(getResources().getColor(R.color.color_838383));
        collect_text_view.setTextColor(getResources().getColor(R.color.color_838383));
        order_text_view.setTextColor(getResources().getColor(R.color.color_F66F2C));
        chat_text_view.setTextColor(getResources().getColor(R.color.color_838383));
        personal_text_view.setTextColor(getResources().getColor(R.color.color_838383));
    }

    /**
     * The IBaseView result callbacks are left empty, so results passed to this fragment through
     * them are ignored.
     */
    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onFailed(String failed) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading(String msg) {
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String msg) {
        loadingDialog.dismiss();
    }

    /**
     * Opens the given url and title in X5WebViewActivity using this fragment's context.
     */
    private void loadUrl(String url, String title) {
        X5WebViewActivity.loadUrl(getContext(), url, title);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread because goToMyOrder changes the pager and tab views; the null
     * check skips posts without a message object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(XiaoYingMallToMyOrderEvent message) {
        if (message != null) {
            goToMyOrder();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dismisses the dialog only if it exists and drops the reference so it is not held past
        // destruction.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
