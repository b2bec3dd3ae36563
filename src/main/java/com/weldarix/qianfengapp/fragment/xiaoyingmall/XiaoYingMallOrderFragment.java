/*
 * Hosts the mall's order screen. It shows five order-status pages in a BadViewPager with a
 * matching TabLayout, and a customer-service QR code dialog. initView binds the views and then
 * builds the pager and tabs. Selecting a tab records its position and asks that page to reload
 * from page 1, and a RefreshOrderListEvent received on the main thread repeats that reload for the
 * current tab. The first onResume selects the first page and loads it. The instance stays
 * registered on the default EventBus from onCreate to onDestroy.
 */
package com.weldarix.qianfengapp.fragment.xiaoyingmall;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.utils.RefreshOrderListEvent;
import com.weldarix.qianfengteacher.ui.user_defined.BadViewPager;
import com.weldarix.qianfengteacher.widget.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XiaoYingMallOrderFragment extends Fragment implements View.OnClickListener{
    private static final String TAG = "XiaoYingMallOrderFragment";

    private BadViewPager mViewPager;
    private TabLayout mTabLayout;
    private ImageView right_title_customer_service_iv;
    /**
     * Tab titles in pager order: index i labels the page added at position i in initTabLayout, so
     * this array and the page list must stay aligned.
     */
    private String[] tabsString = {"全部", "待支付", "待发货", "待收货", "售后退货"};

    private XiaoYingMallAllOrderFragment xiaoYingMallAllOrderFragment;
    private XiaoYingMallWaitPayOrderFragment waitPayOrderFragment;
    private XiaoYingMallWaitSendOrderFragment waitSendOrderFragment;
    private XiaoYingMallWaitReceiveOrderFragment waitReceiveOrderFragment;
    private XiaoYingMallAfterSalesFragment afterSalesFragment;

    /**
     * Index of the last tab reported as selected; it starts at 0 and decides which page
     * loadOrderData refreshes.
     */
    private int currentTabPosition;

    /**
     * Counts resumes starting at 1, so only the first onResume calls initData; later resumes leave
     * the pages as they are.
     */
    public int enterTimes = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so refresh events are delivered for the
        // fragment's whole lifetime, not just while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_xiaoying_malll_my_order_layout, container, false);

        initView(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // setCurrentItem(0) does not change a first page that is already shown, so no tab change
        // fires; the all-orders page is therefore loaded directly in initData.
        if(enterTimes == 1){
            initData();
        }

        enterTimes++;
    }

    private void initData(){
        mViewPager.setCurrentItem(0);
        if(xiaoYingMallAllOrderFragment != null){
            xiaoYingMallAllOrderFragment.initData(1);
        }
    }

    private void initView(View view){
        mTabLayout = (TabLayout) view.findViewById(R.id.my_order_tab_layout);
        mViewPager = (BadViewPager) view.findViewById(R.id.order_view_pager);

        right_title_customer_service_iv = view.findViewById(R.id.right_title_customer_service_iv);
        right_title_customer_service_iv.setOnClickListener(this);

        // shownPage reads mViewPager's id, so the pager must be bound before initTabLayout runs.
        initTabLayout();
    }

    /**
     * 初始化TabLayout
     */
    private void initTabLayout(){

        // A page's position in this list must match the index passed to shownPage and its title in
        // tabsString.
        List<Fragment> mFragmentList = new ArrayList<>();
        // A page that the child manager already holds (restored after a re-creation) is the one
        // the pager shows, so the field points at it; the other pages are created here.
        xiaoYingMallAllOrderFragment = shownPage(0, new XiaoYingMallAllOrderFragment(getContext()));
        waitPayOrderFragment = shownPage(1, new XiaoYingMallWaitPayOrderFragment(getContext()));
        waitSendOrderFragment = shownPage(2, new XiaoYingMallWaitSendOrderFragment(getContext()));
        waitReceiveOrderFragment = shownPage(3, new XiaoYingMallWaitReceiveOrderFragment(getContext()));
        afterSalesFragment = shownPage(4, new XiaoYingMallAfterSalesFragment(getContext()));
        mFragmentList.add(xiaoYingMallAllOrderFragment);
        mFragmentList.add(waitPayOrderFragment);
        mFragmentList.add(waitSendOrderFragment);
        mFragmentList.add(waitReceiveOrderFragment);
        mFragmentList.add(afterSalesFragment);
        //给 tab 添加文本
        mTabLayout.addTab(mTabLayout.newTab().setText(tabsString[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(tabsString[1]));
        mTabLayout.addTab(mTabLayout.newTab().setText(tabsString[2]));
        mTabLayout.addTab(mTabLayout.newTab().setText(tabsString[3]));
        mTabLayout.addTab(mTabLayout.newTab().setText(tabsString[4]));
        //设置适配器
        FragmentTabAdapter order_content_adapter = new FragmentTabAdapter(getChildFragmentManager(), mFragmentList);
        mViewPager.setAdapter(order_content_adapter);
        //viewPager添加页面改变的监听
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        //tabLayout添加tab选中改变的监听
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        //绑定TabLayout和BadViewPager为了  点击可以切换到相应的fragment
        mTabLayout.setupWithViewPager(mViewPager);

        // setupWithViewPager rebuilds the tabs from the adapter, so the titles are applied again
        // to the tabs that now exist.
        mTabLayout.getTabAt(0).setText(tabsString[0]);
        mTabLayout.getTabAt(1).setText(tabsString[1]);
        mTabLayout.getTabAt(2).setText(tabsString[2]);
        mTabLayout.getTabAt(3).setText(tabsString[3]);
        mTabLayout.getTabAt(4).setText(tabsString[4]);

        /******字体设置,随着点击改变*************start***********************/
        mTabLayout.getTabAt(0).setCustomView(R.layout.order_tab_item_layout);
        // Tab 0 starts out selected, and the selection listener is added only later, so its
        // highlighted style is set by hand here. applyDimension with COMPLEX_UNIT_PX returns 16
        // unchanged, so the text size is 16sp.
        TextView textView1 = (TextView) mTabLayout.getTabAt(0).getCustomView().findViewById(android.R.id.text1);
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics()));
        textView1.setTextColor(getResources().getColor(R.color.color_F66F2C));
        textView1.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        // Tabs 1 to 4 get the unselected style: 14sp, grey, normal weight. The bound of 5 equals
        // the number of tabs.
        for (int i = 1; i < 5; i++) {
            mTabLayout.getTabAt(i).setCustomView(R.layout.order_tab_item_layout);
            TextView textView2 = (TextView) mTabLayout.getTabAt(i).getCustomView().findViewById(android.R.id.text1);
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
            textView2.setTextColor(getResources().getColor(R.color.color_888888));
            textView2.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        }

        // Added after setupWithViewPager, so this listener sees every tab switch, whether from a
        // tap or a swipe, and applies the same two styles set above.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                // A tab without the custom layout gets it here, so that findViewById(text1) has a
                // view to return.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.order_tab_item_layout);
                }
                TextView tabTextView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);

                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics()));
                tabTextView.setTextColor(getResources().getColor(R.color.color_F66F2C));
                tabTextView.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

                // The position is stored before loadOrderData runs, because that method reads it
                // to choose which page to reload from page 1.
                currentTabPosition = tab.getPosition();
                loadOrderData();
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {

                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.order_tab_item_layout);
                }
                TextView tabTextView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);

                // Reverts to the 14sp grey normal style that unselected tabs got at setup.
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
                tabTextView.setTextColor(getResources().getColor(R.color.color_888888));
                tabTextView.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {

            }
        });
        /******字体设置,随着点击改变*************end***********************/


    }

    /**
     * The page that the pager's adapter finds under its own tag, or the given new one.
     */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T shownPage(int position, T created) {
        // Builds the tag that FragmentPagerAdapter uses; for example, position 2 gives
        // "android:switcher:" + pager id + ":2". A match means the child manager restored that
        // page, and the freshly created one is dropped.
        Fragment held = getChildFragmentManager().findFragmentByTag("android:switcher:" + mViewPager.getId() + ":" + position);
        return held != null ? (T) held : created;
    }

    /**
     * 加载对应Frgment下的订单列表的数据
     */
    private void loadOrderData(){

        // Each case calls initData(1) on the page at that tab index, resetting it to its first
        // page. A null page is skipped, and any other position does nothing.
        switch (currentTabPosition){
            case 0:
                if(xiaoYingMallAllOrderFragment != null){
                    xiaoYingMallAllOrderFragment.initData(1);
                }
                break;
            case 1:
                if(waitPayOrderFragment != null){
                    waitPayOrderFragment.initData(1);
                }
                break;
            case 2:
                if(waitSendOrderFragment != null){
                    waitSendOrderFragment.initData(1);
                }
                break;
            case 3:
                if(waitReceiveOrderFragment != null){
                    waitReceiveOrderFragment.initData(1);
                }
                break;
            case 4:
                if(afterSalesFragment != null){
                    afterSalesFragment.initData(1);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {

        // Only the customer-service icon is registered with this listener, in initView.
        if(R.id.right_title_customer_service_iv == v.getId()){
            showCustomerServiceQRCodeDialog();
        }

    }

    /**
     * 展示客服二维码
     */
    private void showCustomerServiceQRCodeDialog(){

        // A one-element array lets the close-button listener, which is created inside the builder
        // call, reach the dialog that is assigned only after create() returns.
        final BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        noticeDialog[0] = new CircleDialog.Builder().setBodyView(R.layout.customer_service_qr_code_dialog_layout, new OnCreateBodyViewListener() {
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

        // Shown through the host activity's fragment manager, so getActivity() must be non-null
        // when the icon is tapped.
        noticeDialog[0].show(getActivity().getSupportFragmentManager());

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    //在主线程执行,跟新订单列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshOrderListEvent event) {

        // A null event is ignored; any other event reloads page 1 of the currently selected tab.
        if(event == null){
            return;
        }

        loadOrderData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the registration made in onCreate, so the bus drops its reference to this fragment.
        EventBus.getDefault().unregister(this);
    }
}
