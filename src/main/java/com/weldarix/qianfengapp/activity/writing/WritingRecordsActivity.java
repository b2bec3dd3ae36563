/*
 * Loads the user's writing records from the server, splits them by their type text into English,
 * Chinese and unit lists, sorts each list with the largest last-modified value first, and shows
 * them in three tabbed fragments over a pager. The first successful load builds the tabs and
 * fragments. Later loads, started by an UpdateWritingRecordListEvent, hand the refreshed lists to
 * the existing fragments through resetRecordsData. A title-bar toggle shows the delete button and
 * posts ShowWritingDeleteButtonEvent. WritingRecordDeleteListEvent adds or removes entries in
 * deleteEssayIdList. The delete button sends that list to the server and, on success, posts a
 * delete event aimed at the current tab.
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
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.entity.writing.AllWritingRecordsDataEntity;
import com.weldarix.qianfengapp.entity.writing.DeleteRecordEntity;
import com.weldarix.qianfengapp.entity.writing.DeleteResultEntity;
import com.weldarix.qianfengapp.fragment.write.ChineseWritingRecordFragment;
import com.weldarix.qianfengapp.fragment.write.EnglishWritingRecordFragment;
import com.weldarix.qianfengapp.fragment.write.UnitWritingRecordFragment;
import com.weldarix.qianfengapp.model.WritingLoginModel;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.utils.ChineseRecordDeleteEvent;
import com.weldarix.qianfengapp.utils.EnglishRecordDeleteEvent;
import com.weldarix.qianfengapp.utils.ShowWritingDeleteButtonEvent;
import com.weldarix.qianfengapp.utils.UnitWritingRecordDeleteEvent;
import com.weldarix.qianfengapp.utils.UpdateWritingRecordListEvent;
import com.weldarix.qianfengapp.utils.WritingRecordDeleteListEvent;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.ui.user_defined.BadViewPager;
import com.weldarix.qianfengteacher.widget.FragmentTabAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WritingRecordsActivity extends BaseActivity implements IBaseView, View.OnClickListener {


    //切换作文类型的TabLayout
    @IdReflect("tab_layout")
    private TabLayout mTabLayout;

    //中文作文
    private ChineseWritingRecordFragment chineseWritingRecordFragment;
    //单元作文
    private UnitWritingRecordFragment unitWritingRecordFragment;
    //英文作文
    private EnglishWritingRecordFragment englishWritingRecordFragment;
    //Tab页切换使用的viewpager
    @IdReflect("viewpager")
    private BadViewPager viewpager;

    /**
     * The order here must match the fragment order in initTabLayout and the index checks in
     * deleteSuccess: 0 is English, 1 is Chinese and 2 is unit.
     */
    private String[] tabsString = {"英文作文", "语文作文", "单元作文"};

    //加载loadingDialog
    private LoadingDialog loadingDialog;

    //所有的写作记录
    private AllWritingRecordsDataEntity allWritingRecordsData;

    //中文写作记录
    private List<AllWritingRecordsDataEntity.RecordsDataEntity> chineseRecordList = new ArrayList<>();

    //英文写作记录
    private List<AllWritingRecordsDataEntity.RecordsDataEntity> englishRecordList = new ArrayList<>();

    //单元写作记录
    private List<AllWritingRecordsDataEntity.RecordsDataEntity> unitRecordList = new ArrayList<>();
    //删除按钮
    @IdReflect("delete_record_btn")
    private Button delete_record_btn;

    private boolean isDelete = true;

    //删除选中的id列表
    private List<DeleteRecordEntity> deleteEssayIdList = new ArrayList<>();

    //当前的Tab标签
    private int currentTabIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_writing_records_layout;
    }

    @Override
    public void initViews() {
        // ReflectIdAndView.inject fills the @IdReflect fields. It must run before
        // initOnClickListener and initTabLayout touch delete_record_btn, mTabLayout or viewpager.
        // The EventBus registration here is undone in onDestroy.
        ARouter.getInstance().inject(this);
        ReflectIdAndView.inject(this);
        EventBus.getDefault().register(this);
        setTitleView();
    }

    /**
     * 设置title
     */
    private void setTitleView() {

        // The right-hand title text is the only record of delete mode. A click checks whether it
        // still reads "操作" to decide whether to enter or leave the mode. deleteSuccess calls
        // setTitleView again after hiding the delete view.
        ActivityUtil.setCustomActionBarLeftAndRightTextTitle(this, "写作记录", true, "操作", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view instanceof TextView) {
                    TextView tv = (TextView) view;
                    if ("操作".equals(tv.getText())) {
                        tv.setText("取消操作");
                        showDeleteView();
                    } else {
                        tv.setText("操作");
                        hiddenDelete();
                    }
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WritingRecordsActivity.this.finish();
            }
        });


    }

    /**
     * 删除的view隐藏掉，并且选中删除Button也隐藏掉
     */
    private void hiddenDelete() {

        delete_record_btn.setVisibility(View.GONE);
        // Subscribers receive false here and true from showDeleteView. That flag is the only
        // delete-mode signal this activity sends.
        EventBus.getDefault().post(new ShowWritingDeleteButtonEvent(false));

    }

    /**
     * 显示删除Button
     */
    private void showDeleteView() {
        delete_record_btn.setVisibility(View.VISIBLE);

        // Starting delete mode drops picks left over from an earlier session, so they are never
        // sent with the next delete request.
        if (deleteEssayIdList != null)
            deleteEssayIdList.clear();

        EventBus.getDefault().post(new ShowWritingDeleteButtonEvent(true));
    }

    @Override
    public void initData() {

        //加载所有练习的记录
        loadAllWritingRecords();
    }

    /**
     * 加载所有练习的记录
     */
    private void loadAllWritingRecords() {
        // The dialog is created lazily and shared with deleteRecords. showLoading calls show() on
        // it directly, so it must exist before that call.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.MyDialogStyle, "加载中...");
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        showLoading("加载中...");

        WritingLoginModel.getInstance().getAllWritingRecords(new Callback() {
            @Override
            public void onSuccess(Object response) {
                ResponseBody responseBody = (ResponseBody) response;
                try {
                    // Reading the body can throw IOException. That path only hides the dialog and
                    // leaves the current lists and fragments as they were.
                    String str = responseBody.string();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(str);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A body that is not a JSON object ends the load here. The dialog is
                        // hidden and the earlier data stays on screen.
                        if (loadingDialog.isShowing()) {
                            loadingDialog.hide();
                        }
                        return;
                    }

                    Gson gson = new Gson();

                    // The text is parsed once by JSONObject as a format check. Then it is written
                    // back to a string for Gson to map onto the entity.
                    allWritingRecordsData = gson.fromJson(jsonObject.toString(), AllWritingRecordsDataEntity.class);

                    // An errorCode of 0 is the only success case. A null entity or any other code
                    // just hides the dialog, with no message.
                    if (allWritingRecordsData != null && 0 == allWritingRecordsData.getErrorCode()) {

                        dealRecordsData();

                    } else {//失败了

                        if (loadingDialog.isShowing()) {
                            loadingDialog.hide();
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    if (loadingDialog.isShowing()) {
                        loadingDialog.hide();
                    }
                }
            }

            @Override
            public void onFailure(Throwable error, String errorMsg) {


                if (loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
            }
        });

    }

    /**
     * 将数据按类型进行分类
     */
    private void dealRecordsData() {

        // The three lists are reused across reloads. Clearing them first stops a second load from
        // appending duplicates.
        if (chineseRecordList != null)
            chineseRecordList.clear();

        if (englishRecordList != null)
            englishRecordList.clear();

        if (unitRecordList != null)
            unitRecordList.clear();

        for (AllWritingRecordsDataEntity.RecordsDataEntity recordsEntity : allWritingRecordsData.getEntries()) {
            // An entry is kept only if its type is exactly "中文", "英文" or "单元". Entries with an
            // empty or any other type are dropped.
            if (!TextUtils.isEmpty(recordsEntity.getType())) {

                if (recordsEntity.getType().equals("中文")) {//中文语文
                    chineseRecordList.add(recordsEntity);
                } else if (recordsEntity.getType().equals("英文")) {//英文作文
                    englishRecordList.add(recordsEntity);
                } else if (recordsEntity.getType().equals("单元")) {//单元作文
                    unitRecordList.add(recordsEntity);
                }
            }

        }

        // Sorting happens before the lists reach the fragments, through either initTabLayout or
        // resetRecordsData.
        dealChineseRecordsSort();

        dealEnglishRecordsSort();

        dealUnitRecordsSort();


        if (loadingDialog.isShowing()) {
            loadingDialog.hide();
        }

        // initTabLayout creates all three fragments together, so they are either all set or all
        // null. A null set means this is the first successful load and the tabs still need
        // building.
        if (chineseWritingRecordFragment != null &&
                englishWritingRecordFragment != null &&
                unitWritingRecordFragment != null) {

            chineseWritingRecordFragment.resetRecordsData(chineseRecordList);

            englishWritingRecordFragment.resetRecordsData(englishRecordList);

            unitWritingRecordFragment.resetRecordsData(unitRecordList);

        } else { //初始化三个页面
            initTabLayout();
        }
    }

    /**
     * 按照时间去排序
     */
    private void dealUnitRecordsSort() {
        // The comparator swaps its arguments: it compares t1's time against the first record's
        // time. A record with a larger getLastModifiedTime() value therefore sorts ahead of one
        // with a smaller value, giving descending order. The same rule is used for all three
        // lists.
        if (!unitRecordList.isEmpty())
            Collections.sort(unitRecordList, new Comparator<AllWritingRecordsDataEntity.RecordsDataEntity>() {
                @Override
                public int compare(AllWritingRecordsDataEntity.RecordsDataEntity recordsDataEntity, AllWritingRecordsDataEntity.RecordsDataEntity t1) {
                    return t1.getLastModifiedTime().compareTo(recordsDataEntity.getLastModifiedTime());
                }
            });
    }

    /**
     * 按照时间去排序英文记录
     */
    private void dealEnglishRecordsSort() {
        if (!englishRecordList.isEmpty())
            Collections.sort(englishRecordList, new Comparator<AllWritingRecordsDataEntity.RecordsDataEntity>() {
                @Override
                public int compare(AllWritingRecordsDataEntity.RecordsDataEntity recordsDataEntity, AllWritingRecordsDataEntity.RecordsDataEntity t1) {
                    return t1.getLastModifiedTime().compareTo(recordsDataEntity.getLastModifiedTime());
                }
            });
    }

    /**
     * 按照时间去排序中文记录
     */
    private void dealChineseRecordsSort() {
        if (!chineseRecordList.isEmpty())
            Collections.sort(chineseRecordList, new Comparator<AllWritingRecordsDataEntity.RecordsDataEntity>() {
                @Override
                public int compare(AllWritingRecordsDataEntity.RecordsDataEntity recordsDataEntity, AllWritingRecordsDataEntity.RecordsDataEntity t1) {
                    return t1.getLastModifiedTime().compareTo(recordsDataEntity.getLastModifiedTime());
                }
            });
    }


    /**
     * 初始化TabLayout
     */
    private void initTabLayout() {

        // Each fragment receives its list as a Gson JSON string built at this moment. Later
        // refreshes go through resetRecordsData instead.
        chineseWritingRecordFragment = ChineseWritingRecordFragment.newInstance(new Gson().toJson(chineseRecordList));

        unitWritingRecordFragment = UnitWritingRecordFragment.newInstance(new Gson().toJson(unitRecordList));

        englishWritingRecordFragment = EnglishWritingRecordFragment.newInstance(new Gson().toJson(englishRecordList));

        List<Fragment> mFragments = new ArrayList<Fragment>();
        // The order of this list fixes the pager page indices, and so the tab indices and
        // currentTabIndex, as English, Chinese, unit.
        mFragments.add(englishWritingRecordFragment);
        mFragments.add(chineseWritingRecordFragment);
        mFragments.add(unitWritingRecordFragment);

        mTabLayout.addTab(mTabLayout.newTab().setText(tabsString[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(tabsString[1]));
        mTabLayout.addTab(mTabLayout.newTab().setText(tabsString[2]));


        viewpager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), mFragments));

        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));

        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewpager));

        // setupWithViewPager rebuilds the tabs from the adapter. The loop below therefore sets the
        // three texts again, by index, from tabsString.
        mTabLayout.setupWithViewPager(viewpager);

        for (int i = 0; i < 3; i++) {
            mTabLayout.getTabAt(i).setText(tabsString[i]);
        }

        //选中第一个
        mTabLayout.getTabAt(0).setCustomView(R.layout.order_tab_item_layout);
        TextView tv = (TextView) mTabLayout.getTabAt(0).getCustomView().findViewById(android.R.id.text1);
        // TypedValue.applyDimension with COMPLEX_UNIT_PX returns its value unchanged, so 14
        // becomes a text size of 14sp on every display. The same holds in each of the styling
        // blocks below.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
        tv.setTextColor(getResources().getColor(R.color.color_0FB371));
        tv.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        //非选中状态
        for (int j = 1; j < 3; j++) {
            mTabLayout.getTabAt(j).setCustomView(R.layout.order_tab_item_layout);
            TextView tvUnSelect = (TextView) mTabLayout.getTabAt(j).getCustomView().findViewById(android.R.id.text1);
            tvUnSelect.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
            tvUnSelect.setTextColor(getResources().getColor(R.color.black));
            tvUnSelect.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        }

        // This listener keeps the tab styling in step with the selection. It also tracks which tab
        // is current, which decides the event type deleteSuccess posts.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab without a custom view gets one before findViewById is called on it.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.order_tab_item_layout);
                }
                TextView tv = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
                tv.setTextColor(getResources().getColor(R.color.color_0FB371));
                tv.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

                // Switching tabs drops picks made on the previous tab. Otherwise their entries
                // would be sent, and announced, under the new tab's delete event.
                if (!deleteEssayIdList.isEmpty())
                    deleteEssayIdList.clear();
                currentTabIndex = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.order_tab_item_layout);
                }
                TextView tv = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
                tv.setTextColor(getResources().getColor(R.color.black));
                tv.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    @Override
    public void initOnClickListener() {

        delete_record_btn.setOnClickListener(this);

    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showLoading(String message) {
        // The message is ignored. The dialog must already be created, as loadAllWritingRecords and
        // deleteRecords do before calling this.
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String message) {

        // Unlike the hide() calls elsewhere in this class, this method dismisses the dialog.
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();

    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onFailed(String message) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }


    @Override
    public void onClick(View view) {
        super.onClick(view);

        // Only the delete button is handled here. The title-bar clicks have their own listeners in
        // setTitleView.
        if (view.getId() == R.id.delete_record_btn) {//删除记录
            deleteRecords();
        }
    }

    /**
     * 删除选中的记录
     */
    private void deleteRecords() {

        // With nothing selected, a click does nothing: no dialog and no request.
        if (!deleteEssayIdList.isEmpty()) {

            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, R.style.MyDialogStyle, "加载中...");
                loadingDialog.setCancelable(true);
                loadingDialog.setCanceledOnTouchOutside(true);
            }
            showLoading("加载中...");

            JSONObject jsonObject = new JSONObject();

            try {
                // The request body has a single "essays" key holding the selected
                // DeleteRecordEntity list.
                jsonObject.put("essays", deleteEssayIdList);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            WritingLoginModel.getInstance().deleteRecordById(jsonObject, new Callback() {
                @Override
                public void onSuccess(Object response) {

                    // The dialog is hidden before the response is parsed, so every outcome below
                    // leaves it closed.
                    if (loadingDialog.isShowing()) {
                        loadingDialog.hide();
                    }
                    ResponseBody responseBody = (ResponseBody) response;
                    try {
                        String str = responseBody.string();
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(str);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // An unparseable response ends here silently. The selection and delete
                            // mode stay as they are.
                            return;
                        }

                        Gson gson = new Gson();

                        DeleteResultEntity deleteResultEntity = gson.fromJson(jsonObject.toString(), DeleteResultEntity.class);

                        // Only errorCode 0 counts as success. Otherwise the server's errorMessage
                        // is shown, and only when it is non-empty.
                        if (deleteResultEntity.getErrorCode() == 0) {//成功了

                            deleteSuccess();

                        } else {//失败了

                            if (!TextUtils.isEmpty(deleteResultEntity.getErrorMessage()))
                                ToastUtils.show(deleteResultEntity.getErrorMessage());
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Throwable error, String errorMsg) {

                    if (loadingDialog.isShowing()) {
                        loadingDialog.hide();
                    }
                }
            });

        }
    }


    /**
     * 删除成功，刷新数据
     */
    private void deleteSuccess() {

        ToastUtils.show("删除成功");

        // Leaves delete mode: the button is hidden and the false flag is posted before the title
        // bar is rebuilt.
        hiddenDelete();

        setTitleView();

        //删除成功之后去更新以前的列表

        List<DeleteRecordEntity> deleteRecordEntities = deleteEssayIdList;

        // The index mapping follows the fragment order: 0 English, 1 Chinese, and any other value
        // unit.
        if (currentTabIndex == 0) {//控制英文要删除的
            EventBus.getDefault().post(new EnglishRecordDeleteEvent(deleteRecordEntities));

        } else if (currentTabIndex == 1) {//控制中文要删除的
            EventBus.getDefault().post(new ChineseRecordDeleteEvent(deleteRecordEntities));

        } else {//控制单元
            EventBus.getDefault().post(new UnitWritingRecordDeleteEvent(deleteRecordEntities));
        }

    }

    /**
     * Selections are keyed by getPosition(). An add is ignored when an entry with the same
     * position is already listed. A remove deletes the first matching entry. For example, with
     * positions [2, 5], adding 5 leaves the list unchanged and removing 2 leaves [5].
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WritingRecordDeleteListEvent event) {

        if (event != null) {

            if (event.isDelete()) {//加入删除列表

                if (deleteEssayIdList == null || deleteEssayIdList.isEmpty()) {

                    deleteEssayIdList.add(event.getDeleteRecord());

                } else {

                    boolean isAdd = true;
                    for (DeleteRecordEntity deleteRecord : deleteEssayIdList) {

                        if (deleteRecord.getPosition() == event.getDeleteRecord().getPosition()) {
                            isAdd = false;
                            break;
                        }
                    }
                    if (isAdd)
                        deleteEssayIdList.add(event.getDeleteRecord());

                }

            } else {//取消选取
                if (deleteEssayIdList != null && !deleteEssayIdList.isEmpty()) {

                    for (int i = 0; i < deleteEssayIdList.size(); i++) {
                        if (deleteEssayIdList.get(i).getPosition() == event.getDeleteRecord().getPosition()) {//点击取消之后，将当前的位置删除
                            deleteEssayIdList.remove(i);
                            // An add never stores two entries for one position, so the loop can
                            // stop at the first match.
                            break;
                        }
                    }
                }
            }
        }


    }

    //有更新之后可以获取最新的数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateWritingRecordListEvent event) {

        // Reloading goes through dealRecordsData. Once the tabs exist, this refreshes the current
        // fragments in place and does not rebuild them.
        if (event != null) {
            //重新加载一次数据
            loadAllWritingRecords();
        }
    }


    @Override
    public void onDestroy() {
        // The dialog is dismissed before the activity is destroyed, so it does not outlive the
        // activity's window. The EventBus unregister pairs with the register in initViews.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
