/*
 * Shows one unit writing assignment: a rounded header image, the title, the selected book name,
 * and four tabbed pages in a view pager built from a UnitWritingEntity. initViews fills the
 * ARouter extras and the reflected view fields, and initData reads them, so initData needs
 * initViews to have run first. Tapping the begin button checks the remaining days in the cached
 * VipUserIdInfo. If nothing is cached, it fetches the info through LoginModel, caches it and makes
 * the same check. A positive day count opens the writing screen; otherwise a dialog offers
 * renewal.
 */
package com.weldarix.qianfengapp.activity.writing;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.microsoft.baseframework.utils.other_related.DisplayUtil;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.personalmodule.RenewActivity;
import com.weldarix.qianfengapp.entity.personalcentermodule.VipUserIdInfo;
import com.weldarix.qianfengapp.entity.writing.UnitWritingEntity;
import com.weldarix.qianfengapp.fragment.write.WritingDirectionFragment;
import com.weldarix.qianfengapp.fragment.write.WritingExamplesFragment;
import com.weldarix.qianfengapp.fragment.write.WritingImportantFragment;
import com.weldarix.qianfengapp.fragment.write.WritingMaterialFragment;
import com.weldarix.qianfengapp.model.LoginModel;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.ui.user_defined.BadViewPager;
import com.weldarix.qianfengteacher.widget.FragmentTabAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 描述：单元作文
 */
public class UnitWritingInstructionsActivity extends BaseActivity implements IBaseView, View.OnClickListener {
    @IdReflect(value = "unit_writing_iv")
    private ImageView unit_writing_iv;

    @IdReflect(value = "viewpager")
    private BadViewPager viewpager;

    @IdReflect(value = "tab_layout")
    private TabLayout mTabLayout;

    @IdReflect(value = "unit_writing_title_tv")
    private TextView unit_writing_title_tv;

    /**
     * Created in initViews and only replaced by getUserVipInfo if still null; showLoading and
     * hideLoading dereference it without a null check.
     */
    private LoadingDialog loadingDialog;

    @IdReflect(value = "begin_writing_button")
    private Button begin_writing_button;

    @IdReflect(value = "grade_tv")
    private TextView grade_tv;

    /**
     * Carries the serialized UnitWritingEntity under the key "unitWritingEntity"; when the bundle
     * is absent, initData skips the image, the title and all tabs.
     */
    @Autowired(name = "unitBundle")
    Bundle unitBundle;//传过来的包裹

    @Autowired(name = "selectedBookName")
    String selectedBookName;

    private UnitWritingEntity unitWritingEntity;

    /**
     * Sent with the VIP info request and passed on to RenewActivity as the "studentId" extra.
     */
    @Autowired(name = "studentId")
    String studentId;


    /**
     * The four page fragments are kept in fields so the tab listener can stop audio in every page
     * except the one just selected.
     */
    private WritingDirectionFragment writingDirectionFragment;
    private WritingImportantFragment writingImportantFragment;
    private WritingExamplesFragment writingExamplesFragment;
    private WritingMaterialFragment writingMaterialFragment;

    /**
     * Titles are indexed in the same order the fragments are added to the adapter list, so index i
     * labels page i.
     */
    private String[] tabsString = {"写作方向", "写作重点", "范文", "素材"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initViews() {
        // Must run before initData, which reads the @Autowired fields this fills.
        ARouter.getInstance().inject(this);//这样才能注入
        ReflectIdAndView.inject(this);

        ActivityUtil.setCustomActionBarLeftAndRight(this, "单元作文", false, null);

        // The initial loading dialog can be dismissed by back or an outside touch, so a VIP
        // request may finish after the user has closed it.
        loadingDialog = new LoadingDialog(this, R.style.MyDialogStyle, "加载中...");
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void initData() {
        if (unitBundle != null) {
            // The entity is required by the title and initTabLayout; the header image is loaded
            // only when its image list is non-empty, using the first entry.
            unitWritingEntity = (UnitWritingEntity) unitBundle.getSerializable("unitWritingEntity");
            if (!unitWritingEntity.getImages().isEmpty()) {
                // The 8 dp radius is converted to screen pixels once and applied equally to all
                // four corners.
                int roundOverCornersValue = DisplayUtil.dip2px(this, 8);
                RequestOptions options = new RequestOptions()

                        .transform(new GranularRoundedCorners(roundOverCornersValue, roundOverCornersValue, roundOverCornersValue, roundOverCornersValue));
                Glide.with(this)
                        .load(unitWritingEntity.getImages().get(0))
                        .apply(options)
                        .into(unit_writing_iv);
            }

            unit_writing_title_tv.setText(unitWritingEntity.getTitle());
            initTabLayout();
        }

        // With an empty or null book name, the grade text keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(selectedBookName)) {
            grade_tv.setText(selectedBookName);
        }
    }

    private void initTabLayout() {
        // Each page fragment receives a URL and content pair from the entity; the material page
        // receives two such pairs, for words and for sentences.
        writingDirectionFragment = WritingDirectionFragment.newInstance(unitWritingEntity.getWritingFocusUrl(), unitWritingEntity.getWritingFocus());
        writingImportantFragment = WritingImportantFragment.newInstance(unitWritingEntity.getWritingEmphasisUrl(), unitWritingEntity.getWritingEmphasis());
        writingExamplesFragment = WritingExamplesFragment.newInstance(unitWritingEntity.getTemplateUrl(), unitWritingEntity.getTemplate());
        // The words and sentences are wrapped in new ArrayLists so the fragment receives that
        // concrete list type.
        writingMaterialFragment = WritingMaterialFragment.newInstance(unitWritingEntity.getWordsUrl(), new ArrayList<>(unitWritingEntity.getWords()), unitWritingEntity.getSentencesUrl(), new ArrayList<>(unitWritingEntity.getSentences()));

        List<Fragment> list = new ArrayList<>();
        list.add(writingDirectionFragment);
        list.add(writingImportantFragment);
        list.add(writingExamplesFragment);
        list.add(writingMaterialFragment);

        // These tabs are replaced when setupWithViewPager rebuilds the tabs from the adapter,
        // which is why the titles are set again afterwards.
        mTabLayout.addTab(mTabLayout.newTab().setText(tabsString[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(tabsString[1]));
        mTabLayout.addTab(mTabLayout.newTab().setText(tabsString[2]));
        mTabLayout.addTab(mTabLayout.newTab().setText(tabsString[3]));

        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), list);
        viewpager.setAdapter(adapter);
        // Pager swipes move the tab indicator, and tab taps move the pager, keeping both on the
        // same index.
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewpager));

        mTabLayout.setupWithViewPager(viewpager);
        // setupWithViewPager fills tab text from the adapter's page titles, so the fixed titles
        // are reapplied here by index.
        mTabLayout.getTabAt(0).setText(tabsString[0]);
        mTabLayout.getTabAt(1).setText(tabsString[1]);
        mTabLayout.getTabAt(2).setText(tabsString[2]);
        mTabLayout.getTabAt(3).setText(tabsString[3]);

        //切换效果
        mTabLayout.getTabAt(0).setCustomView(R.layout.order_tab_item_layout);
        TextView textView = (TextView) mTabLayout.getTabAt(0).getCustomView().findViewById(android.R.id.text1);
        // applyDimension with COMPLEX_UNIT_PX returns its input unchanged, so the size passed here
        // is 14, shown as 14 sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
        textView.setTextColor(getResources().getColor(R.color.color_0FB371));
        textView.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        for (int i = 1; i < 4; i++) {
            mTabLayout.getTabAt(i).setCustomView(R.layout.order_tab_item_layout);
            TextView textView2 = (TextView) mTabLayout.getTabAt(i).getCustomView().findViewById(android.R.id.text1);
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
            textView2.setTextColor(getResources().getColor(R.color.black));
            textView2.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        }

        //监听
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab built without the custom layout gets it here before its text view is
                // looked up.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.order_tab_item_layout);
                }

                TextView textView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
                textView.setTextColor(getResources().getColor(R.color.color_0FB371));
                textView.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

                // Each case stops the other three pages. For example, selecting position 2 (the
                // examples page) stops the direction, emphasis and material pages but leaves
                // examples playing.
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        writingImportantFragment.stopAudioPlay();
                        writingExamplesFragment.stopAudioPlay();
                        writingMaterialFragment.stopAudioPlay();
                        break;

                    case 1:
                        writingDirectionFragment.stopAudioPlay();
                        writingExamplesFragment.stopAudioPlay();
                        writingMaterialFragment.stopAudioPlay();
                        break;

                    case 2:
                        writingDirectionFragment.stopAudioPlay();
                        writingImportantFragment.stopAudioPlay();
                        writingMaterialFragment.stopAudioPlay();
                        break;

                    case 3:
                        writingDirectionFragment.stopAudioPlay();
                        writingImportantFragment.stopAudioPlay();
                        writingExamplesFragment.stopAudioPlay();
                        break;
                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the black, normal weight, 14 sp style that the initial loop gives
                // unselected tabs.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.order_tab_item_layout);
                }

                TextView textView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
                textView.setTextColor(getResources().getColor(R.color.black));
                textView.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_unit_writing_instructions_layout;
    }


    @Override
    public void initOnClickListener() {
        begin_writing_button.setOnClickListener(this);
    }

    /**
     * The day count comes from the cached VIP info as a string. "30" parses to 30 and starts
     * writing, while an empty string, "0" or "abc" all end up as 0 and show the expiry dialog.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.begin_writing_button:
                VipUserIdInfo userIdInfo = VipUserIdInfo.getInstance();
                // Without cached VIP info, the decision is deferred to getUserVipInfo, which makes
                // the same day check after the request returns.
                if (userIdInfo != null) {
                    int day = 0;
                    try {
                        String days = userIdInfo.getDays();
                        if (!TextUtils.isEmpty(days)) {
                            day = Integer.parseInt(days);
                        }
                    } catch (Exception e) {
                        day = 0;
                    }
                    if (day > 0) {//说明正常使用中
                        beginWriting();

                    } else {//说明已经到期了
                        //弹出到期提醒
                        popupVipExpireDialog();
                    }

                } else {
                    getUserVipInfo();
                }
                break;
        }
    }

    private void popupVipExpireDialog() {
        // A one-element array lets the click listeners, created inside the builder, reach the
        // dialog that is only assigned once create returns.
        final BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        noticeDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.vip_expire_dialog_layout, new OnCreateBodyViewListener() {

                    @Override
                    public void onCreateBodyView(View view) {

                        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
                        TextView now_recharge_tv = view.findViewById(R.id.now_recharge_tv);
                        cancel_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                noticeDialog[0].dismiss();
                            }
                        });

                        now_recharge_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Opens renewal for the same student and closes the notice, so
                                // going back returns to this screen without the dialog.
                                Intent intent = new Intent(UnitWritingInstructionsActivity.this, RenewActivity.class);
                                intent.putExtra("studentId", studentId);
                                startActivity(intent);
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
     * Shows the loading dialog and hides it on both success and failure. A failure does nothing
     * more, so the button simply has no effect until it is tapped again.
     */
    private void getUserVipInfo() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.getInstance(this, "正在加载...");
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        showLoading("加载中...");

        LoginModel.getInstance().getUserVipInfo(studentId, new Callback() {
            @Override
            public void onSuccess(Object o) {
                hideLoading("");
                // The body is read as a string, parsed into a JSONObject and serialized again
                // before Gson maps it to VipUserIdInfo.
                ResponseBody responseBody = (ResponseBody) o;
                try {
                    String result = responseBody.string();
                    JSONObject resObject = null;
                    try {
                        resObject = new JSONObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    Gson gson = new Gson();
                    VipUserIdInfo userIdInfo = gson.fromJson(resObject.toString(), VipUserIdInfo.class);
                    if (userIdInfo != null) {
                        // Caching the result means later taps use the onClick path directly, with
                        // no new request.
                        VipUserIdInfo.setInstance(userIdInfo);


                        // Same parsing rule as onClick: a missing or non-numeric day count counts
                        // as 0, which means expired.
                        int day = 0;
                        try {
                            String days = userIdInfo.getDays();
                            if (!TextUtils.isEmpty(days)) {
                                day = Integer.parseInt(days);
                            }
                        } catch (Exception e) {
                            day = 0;
                        }
                        if (day > 0) {//说明正常使用中
                            beginWriting();
                        } else {//说明到期了
                            popupVipExpireDialog();
                        }

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                hideLoading("");
            }
        });
    }

    /**
     * The isFromUnit flag tells the writing screen it was opened from a unit assignment.
     */
    private void beginWriting() {
        ARouter.getInstance()
                .build(StaticARouterPath.CHINESE_WRITING)
                .withBoolean("isFromUnit", true)
                .navigation();

    }

    /**
     * The IBaseView result callbacks have empty bodies here; the VIP request reports back through
     * its own Callback instead.
     */
    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onSuccess(Object result) {

    }

    @Override
    public void onFailed(String message) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showToast(String message) {

    }

    /**
     * The message argument is ignored; the dialog shows whatever text it was created with.
     */
    @Override
    public void showLoading(String message) {
        loadingDialog.show();
    }

    /**
     * Dismisses only a showing dialog, so repeated calls, or calls after the user has cancelled
     * it, do nothing.
     */
    @Override
    public void hideLoading(String message) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
