/*
 * Shows a textbook's unit-writing directory, lets the user switch textbooks, and opens a unit only
 * for users with valid VIP status. initViews fills the fields from intent extras, builds the unit
 * list from the passed JSON, and requests the textbook list that feeds the wheel picker.
 * Confirming a book in the picker loads that book's units, refreshes the adapter, stores the
 * choice in preferences and posts a RefreshWritingUnitEvent. Tapping a unit records its position
 * and calls dealVipData. If no VIP info is cached yet, dealVipData asks MyCoursePresenter for it,
 * and the answer comes back through onSuccess(Object), which calls dealVipData again. One shared
 * loadingDialog covers all three requests.
 */
package com.weldarix.qianfengapp.activity.writing;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.common.StaticARouterPath;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.personalmodule.RenewActivity;
import com.weldarix.qianfengapp.adapter.writing.WritingVerticalUnitRecycleViewAdapter;
import com.weldarix.qianfengapp.entity.personalcentermodule.VipUserIdInfo;
import com.weldarix.qianfengapp.entity.writing.UnitWritingDirectoryData;
import com.weldarix.qianfengapp.entity.writing.UnitWritingEntity;
import com.weldarix.qianfengapp.entity.writing.UnitWritingTextBooksData;
import com.weldarix.qianfengapp.model.WritingLoginModel;
import com.weldarix.qianfengapp.presenter.loginmodule.MyCoursePresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.utils.RefreshWritingUnitEvent;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.weldarix.qianfengteacher.widget.WheelPicker.DefinedTitleWheelPickerDialog;
import com.weldarix.qianfengteacher.widget.WheelPicker.WheelPickerOnClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the view that MyCoursePresenter reports to and as the listener for the book wheel
 * picker.
 */
public class TextBookUnitWritingActivity extends BaseActivity implements IBaseView, View.OnClickListener,
        WheelPickerOnClickListener {

    // Filled from the launching intent by TextBookUnitWritingActivity$$ARouter$$Autowired
    String listJson;
    String selectedBookId;
    String selectedBookName;
    String studentName;
    String studentId;

    private RecyclerView unit_writing_directory_rv;
    private TextView course_name_tv;
    private TextView choose_course_right_arrow;
    private LinearLayout choose_course_name_ll;

    /**
     * Units currently listed; the element at unitWritingPosition is the one handed to the
     * instructions screen.
     */
    private List<UnitWritingEntity> unitWritingEntityList = new ArrayList<>();
    private WritingVerticalUnitRecycleViewAdapter verticalUnitRecycleViewAdapter;
    /**
     * Kept in the same order as bookList, so a picker position indexes both lists.
     */
    private List<UnitWritingTextBooksData.TextBookData> textBookDataList = new ArrayList<>();

    private SharedPreferences sharedPreferencesForChooseBook;
    protected SharedPreferences.Editor editorForChooseBook;

    /**
     * Picker labels, one volume name per textbook, appended when the textbook list arrives.
     */
    private List<String> bookList = new ArrayList<>();
    private LoadingDialog loadingDialog;
    protected SharedPreferences sharedPreferences;
    /**
     * Stays null until the VIP request succeeds; while it is null, dealVipData fetches the info
     * instead of deciding.
     */
    public VipUserIdInfo vipUserIdInfo;
    private int unitWritingPosition;

    @Override
    public int getContentViewId() {
        return R.layout.activity_writing_book_unit_layout;
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences file that receives the book id and name each time the picker is confirmed.
        sharedPreferencesForChooseBook = SharedPreferencesUtils.getInstance()
                .initPreferences("choose_writing_book");
        editorForChooseBook = sharedPreferencesForChooseBook.edit();
    }

    @Override
    public void initViews() {
        // 此处切记，如果跳转页需要接收数据，必须添加此代码
        ARouter.getInstance().inject(this);
        ActivityUtil.setCustomActionBarLeftAndRight(this, "单元作文", false, null);
        course_name_tv = findViewById(R.id.course_name_tv);
        choose_course_right_arrow = findViewById(R.id.choose_course_right_arrow);
        unit_writing_directory_rv = findViewById(R.id.unit_writing_directory_rv);
        choose_course_name_ll = findViewById(R.id.choose_course_name_ll);

        choose_course_right_arrow.setTypeface(IconFontConfig.iconfont);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        unit_writing_directory_rv.setLayoutManager(llm);
        // With no unit list in the intent, no adapter is built here, and
        // verticalUnitRecycleViewAdapter stays null until a book is picked.
        if (!TextUtils.isEmpty(listJson)) {
            List<UnitWritingEntity> unitWritingEntities = new Gson().fromJson(listJson, new
                    TypeToken<ArrayList<UnitWritingEntity>>() {
                    }.getType());
            unitWritingEntityList = unitWritingEntities;

            setUnitAdapter(unitWritingEntities);
        }
        if (!TextUtils.isEmpty(selectedBookName)) {
            course_name_tv.setText(selectedBookName);
        }
        sharedPreferences = com.example.base.utils.SharedPreferencesUtils.getInstance()
                .initPreferences("user_info_login_module");
        // The user can cancel this dialog by tapping back or outside it.
        loadingDialog = new LoadingDialog(this, R.style.MyDialogStyle, "加载中...");
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(true);
        // The dialog stays up until the textbook-list request calls back, whether it succeeds or
        // fails.
        showLoading("加载中...");
        loadBookListData();
    }

    private void getUserVipInfo() {
        // Runs only if loadingDialog is null, which initViews normally prevents by creating the
        // dialog first.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.getInstance(this, "正在加载...");
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        showLoading("加载中...");

        // Request tagged GET_VIP_INFO for this student; the result arrives later in
        // onSuccess(Object) as a HashMap.
        MyCoursePresenter myCoursePresenter = new MyCoursePresenter(getDisposables(), new String[]{"GET_VIP_INFO",
                studentId});
        myCoursePresenter.attachView(this);
        myCoursePresenter.transferData();
    }

    /**
     * With cached VIP info, this navigates to the selected unit's instructions or shows the
     * renewal dialog. Without it, this starts the fetch, and the fetched result comes back here
     * once.
     */
    private void dealVipData() {
        if (vipUserIdInfo != null) {
            if (isHasAllBookVip()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("unitWritingEntity", unitWritingEntityList.get(unitWritingPosition));
                ARouter.getInstance().build(StaticARouterPath.WRITING_UNIT_INSTRUCTIONS).withBundle
                        ("unitBundle", bundle).withString("selectedBookName", selectedBookName)
                        .withString("studentId", studentId).navigation();
            } else {
                popupVipExpireDialog();
            }
        } else {
            getUserVipInfo();
        }
    }

    /**
     * Both values are parsed from strings. For example, vipType "3" with days "10" gives true,
     * while vipType "6", or days "0", gives false.
     */
    private boolean isHasAllBookVip() {
        int vipType = Integer.parseInt(vipUserIdInfo.getVipType());
        int days = Integer.parseInt(vipUserIdInfo.getDays());
        if ( 1 <= vipType && vipType <=5 && days > 0) {
            return true;
        } else {return false;}
    }

    private void popupVipExpireDialog() {
        // Held in an array so the click listeners can reach the dialog created below
        final BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        // The body layout has two buttons: cancel only closes the dialog, and recharge opens
        // RenewActivity for this student before closing it.
        noticeDialog[0] = new CircleDialog.Builder().setBodyView(R.layout
                .vip_expire_dialog_layout, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                TextView cancel_tv = view.findViewById(R.id.cancel_tv);
                TextView now_recharge_tv = view.findViewById(R.id.now_recharge_tv);
                cancel_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        noticeDialog[0].dismiss();
                    }
                });
                now_recharge_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent rechargeIntent = new Intent(TextBookUnitWritingActivity.this, RenewActivity.class);
                        rechargeIntent.putExtra("studentId",studentId);
                        startActivity(rechargeIntent);
                        noticeDialog[0].dismiss();
                    }
                });
            }
        }).setCancelable(true).setCanceledOnTouchOutside(true).create();
        noticeDialog[0].show(getSupportFragmentManager());
    }

    /**
     * Fetches every textbook to fill bookList and textBookDataList; initViews is the only caller,
     * so entries are appended once.
     */
    private void loadBookListData() {
        WritingLoginModel.getInstance().getTextBooksData(new Callback() {
            @Override
            public void onSuccess(Object data) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
                ResponseBody bodyData = (ResponseBody) data;
                try {
                    // Reading the body can throw IOException, which is caught below and leaves
                    // both lists unchanged.
                    String json = bodyData.string();
                    JSONObject jobData = null;
                    try {
                        jobData = new JSONObject(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Malformed JSON ends the callback quietly, and the picker then has no
                        // entries.
                        return;
                    }
                    UnitWritingTextBooksData unitWritingTextBooksData = new Gson().fromJson(jobData
                            .toString(), UnitWritingTextBooksData.class);
                    textBookDataList = unitWritingTextBooksData.getEntries();
                    for (UnitWritingTextBooksData.TextBookData bookData : textBookDataList) {
                        bookList.add(bookData.getVolume());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable error, String statusCode) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initOnClickListener() {
        choose_course_name_ll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's handling runs first; this activity then reacts only to the book chooser
        // row.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.choose_course_name_ll:
                showSelectBookWheelPicker();
                break;
            default:
                break;
        }
    }

    private void showSelectBookWheelPicker() {
        // Built from bookList at tap time, so it is empty if the textbook request has not yet
        // returned.
        DefinedTitleWheelPickerDialog wheelPickerDialog = DefinedTitleWheelPickerDialog.newInstance(bookList, "取消",
                "更换教材", "确认");
        // Always opens on the first book, not on the one currently selected.
        wheelPickerDialog.setSelectedPosition(0);
        wheelPickerDialog.show(getSupportFragmentManager(), "BOOK_WHEEL_PICKER");
    }

    private void setUnitAdapter(List<UnitWritingEntity> units) {
        // A new adapter replaces any previous one on each call.
        verticalUnitRecycleViewAdapter = new WritingVerticalUnitRecycleViewAdapter(this, units);
        unit_writing_directory_rv.setAdapter(verticalUnitRecycleViewAdapter);
        verticalUnitRecycleViewAdapter.setOnItemClickListener(new WritingVerticalUnitRecycleViewAdapter
                .OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Stored because the VIP check may finish asynchronously, after this callback has
                // returned.
                unitWritingPosition = position;
                dealVipData();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps the dialog from outliving the activity's window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onFailed(String throwable) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading(String title) {
        // The title argument is ignored; the dialog keeps the text it was created with.
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String title) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object data) {
        // Only HashMap results are handled; any other payload is ignored and leaves the loading
        // dialog showing.
        if (data instanceof HashMap) {
            hideLoading("");
            HashMap<String, String> hashMapData = (HashMap<String, String>) data;
            // This key carries the VIP JSON; other keys are not handled.
            if (hashMapData.containsKey("getVipUserInfo")) {
                String vipJson = hashMapData.get("getVipUserInfo");
                JSONObject otData;
                try {
                    otData = new JSONObject(vipJson);
                    vipUserIdInfo = new Gson().fromJson(otData.toString(), VipUserIdInfo.class);
                    // At this point vipUserIdInfo is non-null, so dealVipData decides instead of
                    // fetching again, and no second request is made.
                    if (vipUserIdInfo != null) {
                        dealVipData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onWheelPickerClickCancel(String tag) {

    }

    @Override
    public void onWheelPickerClickOK(String tag, Object data, int position) {
        // The picker position indexes textBookDataList, which matches bookList entry for entry.
        selectedBookId = textBookDataList.get(position).getTextbookId();
        selectedBookName = textBookDataList.get(position).getVolume();
        course_name_tv.setText(selectedBookName);
        // The request runs asynchronously, and the choice below is saved whether or not it
        // succeeds.
        loadBookUnitWritingData();

        editorForChooseBook.putString("choose_writing_book_id", selectedBookId);
        editorForChooseBook.putString("choose_writing_book_name", selectedBookName);
        // commit writes synchronously, so the new choice is on disk before this method returns.
        editorForChooseBook.commit();
    }

    /**
     * Loads the directory for selectedBookId and replaces the displayed units with it.
     */
    private void loadBookUnitWritingData() {
        showLoading("加载中...");
        WritingLoginModel.getInstance().getUnitWritingDirectoryData(selectedBookId, new Callback() {
            @Override
            public void onSuccess(Object data) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
                ResponseBody bodyData = (ResponseBody) data;
                try {
                    String json = bodyData.string();
                    JSONObject jobData = null;
                    try {
                        jobData = new JSONObject(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    UnitWritingDirectoryData unitWritingDirectoryData = new Gson().fromJson(jobData
                            .toString(), UnitWritingDirectoryData.class);
                    // An empty result keeps the previous book's units on screen, while the title
                    // already shows the new book.
                    if (!unitWritingDirectoryData.getEntries().isEmpty()) {
                        unitWritingEntityList.clear();
                        unitWritingEntityList = unitWritingDirectoryData.getEntries();

                        // The adapter is null only when the activity started without a unit list
                        // in its intent.
                        if (verticalUnitRecycleViewAdapter == null) {
                            setUnitAdapter(unitWritingEntityList);
                        } else {
                            verticalUnitRecycleViewAdapter.resetDataList(unitWritingEntityList);
                        }
                        // Sends the new book id, name and unit list to any EventBus subscribers.
                        EventBus.getDefault().post(new RefreshWritingUnitEvent(selectedBookId,selectedBookName,
                            unitWritingEntityList ));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Throwable error, String statusCode) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
            }
        });
    }
}
