/*
 * Shows an essay's correction result as two swipeable tabbed pages, a word/sentence/paragraph
 * comment page and an overall appraisal page, with buttons to return home or reopen the draft.
 * initViews injects the launch extras into fields and binds views, then initTabLayout parses the
 * correction JSON into a Chinese or an English result entity, chosen by isChinese, and gives that
 * entity to both fragments. The parsed entity and the essayId taken from it are reused later by
 * backModifyDraft. Tab styling keeps the selected tab green and bold and the other black and
 * normal.
 */
package com.weldarix.qianfengapp.activity.writing;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.entity.writing.ChineseWritingCorrectResultEntity;
import com.weldarix.qianfengapp.entity.writing.EnglishWritingCorrectResultEntity;
import com.weldarix.qianfengapp.fragment.write.WordSentenceParagraphCommentsFragment;
import com.weldarix.qianfengapp.fragment.write.WritingAppraiseFragment;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengteacher.ui.user_defined.BadViewPager;
import com.weldarix.qianfengteacher.widget.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WritingCommentsActivity extends BaseActivity implements IBaseView, View.OnClickListener {

    /**
     * Chooses which entity class the JSON becomes, which fragment factory overloads are used, and
     * which editor route backModifyDraft opens; filled from the "isChinese" extra.
     */
    boolean isChinese;
    boolean isFromUnit;//判断是否是从单元练习中过来的作文
    /**
     * When true, the bar's back action only closes this screen, and the draft button reopens the
     * editor before closing; when false, back goes through backHome and the draft button just
     * closes.
     */
    boolean isFromRecord;
    /**
     * Injected from the extras, then overwritten in initTabLayout with the id inside the parsed
     * result, so the id forwarded to the editor comes from the JSON.
     */
    String essayId;
    /**
     * Raw JSON of the correction result; when null or empty, initTabLayout returns and no tabs or
     * fragments are built.
     */
    String correctResultJsonString;
    @IdReflect("comments_tab_layout")
    private TabLayout mTabLayout;
    @IdReflect("comments_viewpager")
    private BadViewPager comments_viewpager;
    /**
     * Index 0 titles the comment page and index 1 the appraisal page, matching the order of the
     * fragment list.
     */
    private String[] tabsString = {"字词句段点评", "作文评价"};
    private WordSentenceParagraphCommentsFragment commentsFragment;//字词句段点评
    private WritingAppraiseFragment appraiseFragment;//作文评价
    private ChineseWritingCorrectResultEntity chineseWritingCorrectResult;//中文作文批改结果实体类
    private EnglishWritingCorrectResultEntity englishWritingCorrectResult;//英文作文批改结果实体类
    @IdReflect("back_home_button")
    private Button back_home_button;//返回首页
    @IdReflect("modify_draft_button")
    private Button modify_draft_button;//查看修改草稿
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.writing_comments_layout;
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // Injection must come first because initTabLayout reads the injected fields, and
        // ReflectIdAndView must bind the @IdReflect views before initTabLayout touches the tab
        // layout and pager.
        ARouter.getInstance().inject(this);
        ReflectIdAndView.inject(this);
        ActivityUtil.setCustomActionBarLeftAndRightDefinedLeft(WritingCommentsActivity.this,
                "作文点评",
                false,
                0,
                null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The top-bar back action follows the same isFromRecord split as the draft
                        // button.
                        if (isFromRecord) {
                            finish();
                        } else {
                            backHome();
                        }
                    }
                });
        // showLoading and hideLoading use this dialog, so they rely on initViews having run.
        loadingDialog = new LoadingDialog(this, R.style.MyDialogStyle, "加载中...");//创建对话框
        loadingDialog.setCancelable(true); // 可以用“返回键”取消
        loadingDialog.setCanceledOnTouchOutside(true); //点击对话框外部可以取消
        initTabLayout();
    }

    //初始化mTabLayout
    private void initTabLayout() {
        if (TextUtils.isEmpty(correctResultJsonString)) return;
        JSONObject jsonObject = null;
        try {
            // The parsed object is turned back into a string with toString before Gson maps it
            // onto the entity class.
            jsonObject = new JSONObject(correctResultJsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();

        //根据中文还是英文将JsonString转换成不同的对应的实体类
        if (isChinese) {
            // The Chinese branch passes isFromUnit to both fragments.
            chineseWritingCorrectResult = gson.fromJson(jsonObject.toString(), ChineseWritingCorrectResultEntity.class);//中文作文批改结果实体类
            essayId = chineseWritingCorrectResult.getEntry().getEssayId();
            commentsFragment = WordSentenceParagraphCommentsFragment.newInstance(chineseWritingCorrectResult, isChinese, isFromUnit);//字词句段点评
            appraiseFragment = WritingAppraiseFragment.newInstance(chineseWritingCorrectResult, isChinese, isFromUnit);//作文评价
        } else {
            englishWritingCorrectResult = gson.fromJson(jsonObject.toString(), EnglishWritingCorrectResultEntity.class);
            essayId = englishWritingCorrectResult.getEntry().getEssayId();
            // The English comment fragment is built without isFromUnit; only the appraisal
            // fragment receives it.
            commentsFragment = WordSentenceParagraphCommentsFragment.newInstance(englishWritingCorrectResult, isChinese);//字词句段点评
            appraiseFragment = WritingAppraiseFragment.newInstance(englishWritingCorrectResult, isChinese, isFromUnit);//作文评价
        }

        //将fragment添加到list中
        List<Fragment> fragmentList = new ArrayList<>();
        // List order fixes page order: page 0 is the comment fragment and page 1 the appraisal
        // fragment.
        fragmentList.add(commentsFragment);
        fragmentList.add(appraiseFragment);

        //给 TabLayout 添加 Tab
        mTabLayout.addTab(mTabLayout.newTab().setText(tabsString[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(tabsString[1]));

        //给ViewPager设置Adapter
        comments_viewpager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragmentList));

        // These two listeners keep pager swipes and tab taps pointing at the same page.
        comments_viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(comments_viewpager));
        mTabLayout.setupWithViewPager(comments_viewpager);

        // setupWithViewPager rebuilds the tabs from the pager's adapter, so the titles are set
        // again on the rebuilt tabs.
        mTabLayout.getTabAt(0).setText(tabsString[0]);
        mTabLayout.getTabAt(1).setText(tabsString[1]);

        //设置TabLayout Tab点击后的状态
        mTabLayout.getTabAt(0).setCustomView(R.layout.order_tab_item_layout);
        // Tab 0 starts selected, so it gets the selected style (green, bold) up front, and tab 1
        // gets the unselected style.
        TextView titleTextView0 = (TextView) mTabLayout.getTabAt(0).getCustomView().findViewById(android.R.id.text1);
        // applyDimension with COMPLEX_UNIT_PX returns the value unchanged (16 px gives 16), so the
        // text size ends up as 16 sp.
        titleTextView0.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources()
                .getDisplayMetrics()));
        titleTextView0.setTextColor(getResources().getColor(R.color.color_0FB371));
        titleTextView0.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));//设置粗体字

        mTabLayout.getTabAt(1).setCustomView(R.layout.order_tab_item_layout);
        TextView titleTextView1 = (TextView) mTabLayout.getTabAt(1).getCustomView().findViewById(android.R.id.text1);
        titleTextView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources()
                .getDisplayMetrics()));
        titleTextView1.setTextColor(getResources().getColor(R.color.black));
        titleTextView1.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));//设置普通字体
        // Restyles whichever tab gains or loses selection, creating the custom view first if a tab
        // lacks one, so findViewById on text1 has a view to search.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.order_tab_item_layout);
                }
                TextView titleTextView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources()
                        .getDisplayMetrics()));
                titleTextView.setTextColor(getResources().getColor(R.color.color_0FB371));
                titleTextView.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));//设置粗体字
                tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.order_tab_item_layout);
                }
                TextView titleTextView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources()
                        .getDisplayMetrics()));
                titleTextView.setTextColor(getResources().getColor(R.color.black));
                titleTextView.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public void initOnClickListener() {
        // Relies on the buttons having been bound by ReflectIdAndView.inject in initViews.
        back_home_button.setOnClickListener(this);
        modify_draft_button.setOnClickListener(this);
    }


    @Override
    public void showToast(String toast) {

    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailed(String e) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void showLoading(String content) {
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String content) {
        // The isShowing check makes repeated or unmatched hide calls do nothing.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.back_home_button) {
            backHome();
        } else if (v.getId() == R.id.modify_draft_button) {
            backModifyDraft();
        }
    }

    //返回修改草稿
    private void backModifyDraft() {
        // Only when opened from a record does this build the editor route for the essay's
        // language, passing title and content from the parsed entity with isModified and
        // isFromRecord set to true. The Chinese route also carries isFromUnit. Either way this
        // screen then finishes.
        if (isFromRecord) {
            if (isChinese) {
                ARouter.getInstance().build(StaticARouterPath.CHINESE_WRITING)
                        .withBoolean("isFromUnit", isFromUnit)
                        .withBoolean("isFromRecord", true)
                        .withBoolean("isModified", true)
                        .withString("title", chineseWritingCorrectResult.getEntry().getTitle())
                        .withString("content", chineseWritingCorrectResult.getEntry().getContent())
                        .withString("essayId", essayId) //作文ID
                        .navigation();
            } else {
                ARouter.getInstance().build(StaticARouterPath.ENGLISH_WRITING)
                        .withBoolean("isModified", true)
                        .withBoolean("isFromRecord", true)
                        .withString("title", englishWritingCorrectResult.getEntry().getTitle())
                        .withString("content", englishWritingCorrectResult.getEntry().getContent())
                        .withString("essayId", essayId)//作文ID
                        .navigation();
            }
            finish();
        } else {
            finish();
        }
    }

    //直接返回首页
    private void backHome() {
        // Calls ActivitySetUtil.finishCurrentActivity twice in a row, unlike finish(), which
        // closes only this screen; which activities close depends on how ActivitySetUtil tracks
        // the current one.
        ActivitySetUtil.getInstance().finishCurrentActivity();
        ActivitySetUtil.getInstance().finishCurrentActivity();
    }
}
