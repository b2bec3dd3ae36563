/*
 * Fragment for a student's writing area. It shows English and Chinese writing tiles with VIP lock
 * overlays, three writing-record tabs, a horizontal list of unit writing tasks for the chosen
 * textbook, and the current reviewer teacher. onCreateView registers with EventBus, reads the
 * stored textbook choice and builds the views and tabs. onResume refreshes the locks and, on the
 * first entry only, loads the first record tab and the unit list. Taps on the tiles and the record
 * row go through dealVipData, which checks the remaining VIP days and then navigates or offers
 * renewal. EventBus events replace the textbook, the unit list or the reviewer name, and onDestroy
 * unregisters.
 */
package com.weldarix.qianfengapp.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.common.StaticARouterPath;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.personalmodule.RenewActivity;
import com.weldarix.qianfengapp.activity.writing.EnglishWritingActivity;
import com.weldarix.qianfengapp.activity.writing.WritingCommentsTeacherActivity;
import com.weldarix.qianfengapp.adapter.WritingWorldUnitRecycleViewAdapter;
import com.weldarix.qianfengapp.entity.personalcentermodule.VipUserIdInfo;
import com.weldarix.qianfengapp.entity.writing.UnitWritingDirectoryData;
import com.weldarix.qianfengapp.entity.writing.UnitWritingEntity;
import com.weldarix.qianfengapp.entity.writing.UnitWritingTextBooksData;
import com.weldarix.qianfengapp.fragment.write.WritingRecordFragment;
import com.weldarix.qianfengapp.model.LoginModel;
import com.weldarix.qianfengapp.model.WritingLoginModel;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ChangeTeacherEvent;
import com.weldarix.qianfengapp.utils.RefreshWritingUnitEvent;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.weldarix.qianfengteacher.ui.user_defined.BadViewPager;
import com.weldarix.qianfengteacher.widget.FragmentTabAdapter;

import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 作文世界界面：作文记录、点评老师
 */
public class WritingWorldFragment extends Fragment implements IBaseView, View.OnClickListener {

    private static final String TAG = "WritingWorldFragment";

    private static final String EXTRA_STUDENT_ID = "studentId";
    private static final String EXTRA_STUDENT_NAME = "studentName";
    private String mPassedStudentId;
    private String mPassedStudentName;
    /**
     * Tab titles in order: index 0 English, 1 Chinese, 2 unit writing. The same index is passed to
     * WritingRecordFragment.initData as the record type.
     */
    private String[] tabsString = {"英语作文", "语文作文", "单元作文"};
    /**
     * onResume calls initData only while this is 1 and then increments it, so the data loads on
     * the first resume only. RefreshWritingUnitEvent sets it to 2 so the next resume skips
     * initData and keeps the list the event supplied.
     */
    public int enterTimes = 1;
    private TabLayout mTabLayout;
    private BadViewPager mViewPager;
    private ImageView english_writing_iv;
    private ImageView chinese_writing_iv;
    private View english_writing_overlay;
    private View chinese_writing_overlay;
    private ImageView english_writing_lock_iv;
    private ImageView chinese_writing_lock_iv;
    private WritingRecordFragment englishRecordFragment; // 英语作文
    private WritingRecordFragment chineseRecordFragment; // 语文作文
    private WritingRecordFragment unitRecordFragment; // 单元作文
    private TextView course_name_tv;
    private TextView choose_course_right_arrow;
    private TextView writing_record_right_arrow;
    private RecyclerView unit_writing_directory_rv;
    private UnitWritingDirectoryData unitWritingDirectoryData;
    /**
     * The adapter receives this list at construction. Later loads and events replace the field
     * with a new list and hand it to the adapter through resetDataList, so both references stay in
     * step.
     */
    private List<UnitWritingEntity> unitWritingEntityList = new ArrayList<>();
    private WritingWorldUnitRecycleViewAdapter unitRecycleViewAdapter;
    private LinearLayout choose_course_name_ll;
    private LinearLayout writing_record_ll;
    private LinearLayout appraise_teacher_layout;
    private TextView appraise_teacher_name_tv;
    private TextView right_arrow;
    private String selectedBookName; // 选中的教材名称
    private String selectedBookId; // 选中的教材id
    /**
     * Set by onClick just before dealVipData, which reads it to choose the destination. When VIP
     * info must first be fetched, the value survives until the fetch calls dealVipData again.
     */
    private int clickPosition; // 1、语文，2英语，3写作记录，4单元写作
    private VipUserIdInfo vipUserIdInfo;
    /**
     * Remaining VIP days as parsed by dealVipData. Empty or non-numeric text becomes 0;
     * isHasAllBookVip treats any value above 0 as an active VIP.
     */
    private int vipDays;
    /**
     * Index into unitWritingEntityList of the last tapped unit card. It is recorded by the
     * adapter's click listener and read back when building the navigation bundle.
     */
    private int unitWritingPosition;
    private String reviewerTeacherName;


    /**
     * Holds the reviewer teacher name shown under the tiles. The name is read once in initView;
     * later changes arrive through ChangeTeacherEvent.
     */
    private SharedPreferences sharedPreferencesForTeacher;
    private SharedPreferences sharedPreferencesForChooseBook;
    private LoadingDialog loadingDialog;


    public WritingWorldFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the student id and name as arguments so they survive re-creation; onCreate reads them
     * back into mPassedStudentId and mPassedStudentName. Both are forwarded to routed screens and
     * to the VIP lookup.
     */
    public static WritingWorldFragment newInstance(String studentId, String studentName) {
        WritingWorldFragment fragment = new WritingWorldFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_STUDENT_ID, studentId);
        args.putString(EXTRA_STUDENT_NAME, studentName);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created through the empty constructor without arguments leaves both student
        // fields null.
        if (getArguments() != null) {
            mPassedStudentId = getArguments().getString(EXTRA_STUDENT_ID);
            mPassedStudentName = getArguments().getString(EXTRA_STUDENT_NAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_writing_world, container, false);
        // 初始化路由
        ARouter.getInstance().inject(this);
        // onCreateView can run again for the same instance after its view is destroyed, while
        // unregistering happens only in onDestroy. EventBus throws when a subscriber registers
        // twice, so the check prevents that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must be ready before initView runs, because initView reads the saved textbook name and
        // id from these preferences.
        sharedPreferencesForChooseBook = SharedPreferencesUtils.getInstance().initPreferences("choose_writing_book");

        // initView runs before initTabLayout because it assigns mTabLayout and mViewPager, which
        // initTabLayout uses.
        initView(view);
        initTabLayout();

        return view;
    }

    /**
     * Returns the host's CompositeDisposable when the host is a BaseActivity, otherwise null.
     */
    private CompositeDisposable getFragmentDisposables() {
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).getDisposables();
        }

        return null;
    }

    /**
     * Binds views and click listeners, shows the stored reviewer name, and wires the unit list
     * adapter. It then applies the VIP locks from the global info and either shows the saved
     * textbook or starts a request for the default one.
     */
    private void initView(View view) {
        mTabLayout = view.findViewById(R.id.writing_record_tab_layout);
        mViewPager = view.findViewById(R.id.writing_record_viewpager);
        english_writing_iv = view.findViewById(R.id.english_writing_iv);
        chinese_writing_iv = view.findViewById(R.id.chinese_writing_iv);
        english_writing_overlay = view.findViewById(R.id.english_writing_overlay);
        chinese_writing_overlay = view.findViewById(R.id.chinese_writing_overlay);
        english_writing_lock_iv = view.findViewById(R.id.english_writing_lock_iv);
        chinese_writing_lock_iv = view.findViewById(R.id.chinese_writing_lock_iv);
        course_name_tv = view.findViewById(R.id.course_name_tv);
        choose_course_right_arrow = view.findViewById(R.id.choose_course_right_arrow);
        writing_record_right_arrow = view.findViewById(R.id.writing_record_right_arrow);
        unit_writing_directory_rv = view.findViewById(R.id.unit_writing_directory_rv);
        choose_course_name_ll = view.findViewById(R.id.choose_course_name_ll);
        writing_record_ll = view.findViewById(R.id.writing_record_ll);
        appraise_teacher_name_tv = view.findViewById(R.id.appraise_teacher_name_tv);
        appraise_teacher_layout = view.findViewById(R.id.appraise_teacher_layout);
        right_arrow = view.findViewById(R.id.right_arrow);

        // These five views share this fragment's onClick, which tells them apart by id.
        choose_course_name_ll.setOnClickListener(this);
        english_writing_iv.setOnClickListener(this);
        chinese_writing_iv.setOnClickListener(this);
        writing_record_ll.setOnClickListener(this);
        appraise_teacher_layout.setOnClickListener(this);
        // 从SP中获取 评价老师的名字
        sharedPreferencesForTeacher = SharedPreferencesUtils.getInstance().initPreferences("choose_reviewer_teacher_name");
        // 默认是 Molly
        reviewerTeacherName = sharedPreferencesForTeacher.getString("reviewer_teacher_name", "萌宝老师(Molly)");
        appraise_teacher_name_tv.setText("点评人: " + reviewerTeacherName);

        // 单元写作 rv
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // Horizontal layout: the unit cards scroll sideways in a single row.
        unit_writing_directory_rv.setLayoutManager(manager);
        unitRecycleViewAdapter = new WritingWorldUnitRecycleViewAdapter(getContext(), unitWritingEntityList);
        unit_writing_directory_rv.setAdapter(unitRecycleViewAdapter);
        // A tap on a unit card goes straight to the unit instructions screen, with no VIP check.
        // The tapped entity travels as a Serializable in a bundle, alongside the textbook name and
        // student id.
        unitRecycleViewAdapter.setOnItemClickListener(new WritingWorldUnitRecycleViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                unitWritingPosition = position;
                Bundle bundle = new Bundle();
                // Each entity is passed as Serializable inside the bundle.
                bundle.putSerializable("unitWritingEntity", unitWritingEntityList.get(unitWritingPosition));
                // 跳转到单元说明页，并把当前点击的单元数据携带过去
                ARouter.getInstance().build(StaticARouterPath.WRITING_UNIT_INSTRUCTIONS)
                        .withBundle("unitBundle", bundle)
                        .withString("selectedBookName", selectedBookName)
                        .withString("studentId", mPassedStudentId)
                        .navigation();

            }
        });

        // The arrow TextViews show glyphs from the icon font, so they need this typeface to render
        // as icons.
        choose_course_right_arrow.setTypeface(IconFontConfig.iconfont);
        writing_record_right_arrow.setTypeface(IconFontConfig.iconfont);
        right_arrow.setTypeface(IconFontConfig.iconfont);

        // 根据全局vip信息直接设置锁定状态
        syncWritingEntryVipLockFromGlobalVipInfo();


        // 课本名称
        selectedBookName = sharedPreferencesForChooseBook.getString("choose_writing_book_name", "");
        // Both values come from the same save step, in loadBookListDataForDefaultBook or
        // elsewhere. Only the name decides whether a stored choice exists. With a saved name, the
        // unit list is loaded later by onResume through initData.
        selectedBookId = sharedPreferencesForChooseBook.getString("choose_writing_book_id", "");
        if (!TextUtils.isEmpty(selectedBookName)) { // 不为空，设置
            course_name_tv.setText(selectedBookName);
        } else { // 默认加载教材列表中的第一本
            loadBookListDataForDefaultBook();
        }
    }

    /**
     * Fetches the textbook list and takes its first entry as the default. It shows that entry's
     * volume and loads data for it, then persists its name and id so later launches skip this
     * request. On an empty list, a parse error or a network failure, it shows the "please choose a
     * textbook" prompt instead.
     */
    private void loadBookListDataForDefaultBook() {
        WritingLoginModel.getInstance().getTextBooksData(new Callback() {
            @Override
            public void onSuccess(Object data) {
                ResponseBody bookResponseBody = (ResponseBody) data;
                try {
                    // ResponseBody.string() consumes the body, so it can be read only once. An
                    // IOException while reading falls to the catch below.
                    String string = bookResponseBody.string();
                    JSONObject jsonObject = new JSONObject(string);
                    Gson gson = new Gson();
                    UnitWritingTextBooksData unitWritingTextBooksData = gson.fromJson(jsonObject.toString(), UnitWritingTextBooksData.class);
                    // A null or empty entry list leaves selectedBookName and selectedBookId
                    // unchanged and only shows the prompt.
                    if (unitWritingTextBooksData.getEntries() != null && !unitWritingTextBooksData.getEntries().isEmpty()) {
                        UnitWritingTextBooksData.TextBookData textBookData = unitWritingTextBooksData.getEntries().get(0);
                        selectedBookName = textBookData.getVolume();
                        selectedBookId = textBookData.getTextbookId();
                        // The callback may arrive after the view is gone, so the text view is
                        // checked before use.
                        if (course_name_tv != null) {
                            course_name_tv.setText(selectedBookName);
                        }
                        // initData needs selectedBookId set first, because
                        // loadUnitWritingDirectoryData returns early when the id is empty.
                        initData();

                        // 保存当前选中的book名称
                        SharedPreferences.Editor edit = sharedPreferencesForChooseBook.edit();
                        edit.putString("choose_writing_book_name", selectedBookName);
                        edit.putString("choose_writing_book_id", selectedBookId);
                        // commit() writes synchronously, so the choice is on disk before this
                        // callback returns.
                        edit.commit();
                    } else {
                        if (course_name_tv != null) {
                            course_name_tv.setText("请选择教材");
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    if (course_name_tv != null) {
                        course_name_tv.setText("请选择教材");
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                if (course_name_tv != null) {
                    course_name_tv.setText("请选择教材");
                }
            }
        });
    }

    /**
     * Creates three WritingRecordFragment pages in the same order as tabsString and attaches them
     * to the pager. It then styles the tabs with a custom view: green for the selected tab, grey
     * for the others. The selection listener restyles the tabs and reloads the selected page's
     * records.
     */
    private void initTabLayout() {
        List<Fragment> fragments = new ArrayList<Fragment>();
        englishRecordFragment = new WritingRecordFragment();
        chineseRecordFragment = new WritingRecordFragment();
        unitRecordFragment = new WritingRecordFragment();
        fragments.add(englishRecordFragment);
        fragments.add(chineseRecordFragment);
        fragments.add(unitRecordFragment);

        mTabLayout.addTab(mTabLayout.newTab().setText(tabsString[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(tabsString[1]));
        mTabLayout.addTab(mTabLayout.newTab().setText(tabsString[2]));
        FragmentTabAdapter fta = new FragmentTabAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(fta);

        // Pager and tabs are linked in both directions by hand, and then setupWithViewPager links
        // them again.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        // setupWithViewPager rebuilds the tabs from the pager adapter. That is why the texts are
        // set again right after, overriding whatever titles the adapter supplies.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.getTabAt(0).setText(tabsString[0]);
        mTabLayout.getTabAt(1).setText(tabsString[1]);
        mTabLayout.getTabAt(2).setText(tabsString[2]);

        mTabLayout.getTabAt(0).setCustomView(R.layout.order_tab_item_layout);
        TextView firstTabTextView = (TextView) mTabLayout.getTabAt(0).getCustomView().findViewById(android.R.id.text1);
        // applyDimension with COMPLEX_UNIT_PX returns its value unchanged, so this is 14 passed as
        // SP: 14sp text on every density.
        firstTabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
        firstTabTextView.setTextColor(getResources().getColor(R.color.color_0FB371));
        firstTabTextView.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        // Tabs 1 and 2 start unselected: same custom view and size as tab 0, but grey.
        for (int i = 1; i < 3; i++) {
            mTabLayout.getTabAt(i).setCustomView(R.layout.order_tab_item_layout);
            TextView textView = (TextView) mTabLayout.getTabAt(i).getCustomView().findViewById(android.R.id.text1);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
            textView.setTextColor(getResources().getColor(R.color.color_838383));
            textView.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        }

        // Added after setupWithViewPager, so it sits alongside the listeners that call links
        // between tabs and pager.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs rebuilt without a custom view get one here, so findViewById on text1 below
                // has a view to search.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.order_tab_item_layout);
                }
                TextView textView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
                textView.setTextColor(getResources().getColor(R.color.color_0FB371));
                textView.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

                // The tab position doubles as the record type: position 1 calls
                // chineseRecordFragment.initData(1).
                int pos = tab.getPosition();
                switch (pos) {
                    case 0:
                        // 英语作文
                        if (englishRecordFragment != null) {
                            englishRecordFragment.initData(0);
                        }
                        break;
                    case 1:
                        // 语文
                        if (chineseRecordFragment != null)
                            chineseRecordFragment.initData(1);
                        break;
                    case 2:
                        // 单元写作
                        if (unitRecordFragment != null)
                            unitRecordFragment.initData(2);
                        break;
                }
            }


            // Restores the grey unselected style, keeping the selected and unselected tabs
            // visually distinct.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.order_tab_item_layout);
                }
                TextView textView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
                textView.setTextColor(getResources().getColor(R.color.color_838383));
                textView.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onResume() {
        // The locks are refreshed on every resume, because another screen may have changed the
        // global VIP info in the meantime.
        super.onResume();
        syncWritingEntryVipLockFromGlobalVipInfo();
        // First resume: enterTimes is 1, so initData runs and the count becomes 2. Later resumes
        // skip the reload.
        if (enterTimes == 1) {
            initData();
        }
        enterTimes++;

    }

    /**
     * 统一控制“英语作文+语文作文”入口的锁图标显隐。
     *
     * 规则：
     * - hasVip = true：隐藏遮罩和两个锁图标。
     * - hasVip = false：显示遮罩和两个锁图标。
     */
    private void updateWritingEntryVipLockState(boolean hasVip) {
        // One visibility value drives all four views, so the overlays and lock icons always match
        // each other.
        int visibility = hasVip ? View.GONE : View.VISIBLE;

        // Each view is null-checked because this can run from network callbacks when the view may
        // no longer exist.
        if (english_writing_overlay != null) {
            english_writing_overlay.setVisibility(visibility);
        }
        if (chinese_writing_overlay != null) {
            chinese_writing_overlay.setVisibility(visibility);
        }
        if (english_writing_lock_iv != null) {
            english_writing_lock_iv.setVisibility(visibility);
        }
        if (chinese_writing_lock_iv != null) {
            chinese_writing_lock_iv.setVisibility(visibility);
        }
    }

    /**
     * 依据全局 VipUserIdInfo 同步入口锁显示。
     */
    private void syncWritingEntryVipLockFromGlobalVipInfo() {
        // Days come from the global VipUserIdInfo as text. Null, empty or non-numeric text gives
        // 0. For example "30" unlocks the tiles, and "0" or "abc" locks them.
        int days = 0;
        try {
            String daysStr = VipUserIdInfo.getInstance().getDays();
            days = TextUtils.isEmpty(daysStr) ? 0 : Integer.parseInt(daysStr);
        } catch (Exception ignored) {
            days = 0;
        }
        updateWritingEntryVipLockState(days > 0);
    }

    /**
     * Moves the pager to the English tab and loads its records directly instead of relying on the
     * tab listener. It then fetches the unit list for the current textbook.
     */
    private void initData() {
        mViewPager.setCurrentItem(0);
        if (englishRecordFragment != null) {
            englishRecordFragment.initData(0);
        }
        loadUnitWritingDirectoryData();
    }

    /**
     * 获取单元写作数据
     */
    private void loadUnitWritingDirectoryData() {
        // With no textbook chosen there is nothing to request, and the unit list keeps its current
        // contents.
        if (TextUtils.isEmpty(selectedBookId)) {
            return;
        }
        // On success the response is parsed with Gson into UnitWritingDirectoryData, and its
        // entries replace the field list and the adapter data. Failures leave the list unchanged.
        WritingLoginModel.getInstance().getUnitWritingDirectoryData(selectedBookId, new Callback() {
            @Override
            public void onSuccess(Object data) {
                ResponseBody responseBody = (ResponseBody) data;
                try {
                    String string = responseBody.string();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(string);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Text that is not valid JSON ends the callback here, before the list is
                        // touched.
                        return;
                    }
                    Gson gson = new Gson();
                    unitWritingDirectoryData = gson.fromJson(jsonObject.toString(), UnitWritingDirectoryData.class);
                    // This replaces the reference, so the unit tap listener and onClick read the
                    // new list from now on.
                    unitWritingEntityList = unitWritingDirectoryData.getEntries();
                    unitRecycleViewAdapter.resetDataList(unitWritingEntityList);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The current unit list travels as a JSON string, together with the textbook id, name and
        // student details, to the screen for choosing a course.
        if (v.getId() == R.id.choose_course_name_ll) { // 跳转到选择课

            Gson gson = new Gson();
            String unitListJson = gson.toJson(unitWritingEntityList);
            ARouter.getInstance().build(StaticARouterPath.WRITING_UNIT_WRITING)
                    .withString("selectedBookId", selectedBookId) // 教材id
                    .withString("unitListJson", unitListJson) // 单元列表
                    .withString("selectedBookName", selectedBookName) // 教材名称
                    .withString("studentName", mPassedStudentName)
                    .withString("studentId", mPassedStudentId)
                    .navigation();
        } else if (v.getId() == R.id.chinese_writing_iv) { // 语文
            // The Chinese tile is code 1, the English tile 2 and the writing record row 3.
            // dealVipData maps each code to its destination.
            clickPosition = 1;
            dealVipData();

        } else if (v.getId() == R.id.english_writing_iv) {// 英语
            clickPosition = 2;
            dealVipData();
        } else if (v.getId() == R.id.writing_record_ll) { // 作文记录
            clickPosition = 3;
            dealVipData();
        } else if (v.getId() == R.id.appraise_teacher_layout) { // 评价老师
            // Opening the reviewer choice needs no VIP. The selected name comes back through
            // ChangeTeacherEvent.
            Intent intent = new Intent(getContext(), WritingCommentsTeacherActivity.class);
            getContext().startActivity(intent);
        }
    }

    /**
     * 判断是否有vip
     * @return true ,有vip，false，无vip
     */
    private boolean isHasAllBookVip() {
        // Reads only the cached vipDays, so dealVipData must parse the days before calling this.
        return vipDays > 0;
    }

    /**
     * Re-parses the days from the global VIP info and refreshes the locks. It then either opens
     * the screen chosen by clickPosition or shows the renewal dialog. When the global info is
     * null, it fetches the VIP info from the server instead. The fetch stores the result and calls
     * back into this method, so the pending click is handled after the data arrives.
     */
    private void dealVipData() {
        // 判断VIP信息是否齐全
        vipUserIdInfo = VipUserIdInfo.getInstance();
        if (vipUserIdInfo != null) {
            try {
                String daysStr = vipUserIdInfo.getDays();
                // Same parsing rule as syncWritingEntryVipLockFromGlobalVipInfo: empty or
                // unparsable text counts as 0 days.
                vipDays = TextUtils.isEmpty(daysStr) ? 0 : Integer.parseInt(daysStr);
            } catch (Exception ignored) {
                vipDays = 0;
            }
            // VIP 信息刷新后，同步英语/语文入口锁显示。
            updateWritingEntryVipLockState(vipDays > 0);

            // 执行点击事件
            if (isHasAllBookVip()) {
                // The routes to Chinese writing and to the writing records carry isFromUnit=false.
                // English writing opens as a plain Activity.
                switch (clickPosition) {
                    case 1: // 语文
                        ARouter.getInstance().build(StaticARouterPath.CHINESE_WRITING)
                                .withBoolean("isFromUnit", false)
                                .navigation();
                        break;
                    case 2: // 英语
                        Intent intent = new Intent(getContext(), EnglishWritingActivity.class);
                        getContext().startActivity(intent);
                        break;
                    case 3:
                        // 跳转到作文记录界面
                        ARouter.getInstance().build(StaticARouterPath.WRITING_RECORDS)
                                .withBoolean("isFromUnit", false)
                                .navigation();
                        break;
                    case 4:
                        // 跳转到单元说明页，并把当前点击的单元数据携带过去
                        Bundle bundle = new Bundle();
                        // unitWritingPosition must still index the current list.
                        bundle.putSerializable("unitWritingEntity", unitWritingEntityList.get(unitWritingPosition));
                        // Uses the current unitWritingPosition with the current list, so the
                        // position must still be within the list's bounds.
                        ARouter.getInstance().build(StaticARouterPath.WRITING_UNIT_INSTRUCTIONS)
                                .withBundle("unitBundle", bundle)
                                .withString("selectedBookName", selectedBookName)
                                .navigation();
                        break;
                }
            } else {
                // Zero days: instead of navigating, the user is offered the VIP renewal screen.
                popupVipExpireDialog();
            }
        } else {
            // 去获取vip信息，更新UI
            getUserVipInfo();
        }

    }

    /**
     * Builds a cancellable dialog whose body has a cancel button and an open-VIP button. The
     * open-VIP button launches RenewActivity with the student id. Both buttons dismiss the dialog.
     */
    private void popupVipExpireDialog() {
        // A one-element array lets the inner click listeners reach the dialog, which only exists
        // once create() returns after they are defined.
        BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        noticeDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.vip_expire_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        TextView cancel_tv = view.findViewById(R.id.cancel_tv); // 取消
                        TextView now_recharge_tv = view.findViewById(R.id.now_recharge_tv);// 立即开通

                        cancel_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog[0].dismiss();
                            }
                        });
                        now_recharge_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 跳转到vip开通界面
                                Intent intent = new Intent(getContext(), RenewActivity.class);
                                intent.putExtra("studentId", mPassedStudentId);
                                startActivity(intent);

                                noticeDialog[0].dismiss();
                            }
                        });
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();
        // The dialog is shown through the host Activity's fragment manager, so getActivity() must
        // be non-null when this runs.
        noticeDialog[0].show(getActivity().getSupportFragmentManager());
    }

    /**
     * Requests this student's VIP info behind a blocking loading dialog. On success the parsed
     * result is stored as the global instance, the locks are refreshed, and dealVipData runs again
     * to finish the pending click. On failure the tiles stay locked.
     */
    private void getUserVipInfo() {
        // The dialog is created once and reused on later calls. It cannot be dismissed with the
        // back button.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.getInstance(getActivity(), "正在加载...");
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        // showLoading uses loadingDialog without a null check, so the dialog must be created
        // first, as done just above.
        showLoading("加载中...");

        LoginModel.getInstance().getUserVipInfo(mPassedStudentId, new Callback() {
            @Override
            public void onSuccess(Object data) {
                hideLoading("");
                ResponseBody responseBody = (ResponseBody) data;

                try {
                    String string = responseBody.string();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(string);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Gson gson = new Gson();
                    vipUserIdInfo = gson.fromJson(jsonObject.toString(), VipUserIdInfo.class);

                    // 保存重新获取的vip数据
                    VipUserIdInfo.setInstance(vipUserIdInfo);
                    syncWritingEntryVipLockFromGlobalVipInfo();

                    // When parsing yields null, nothing is retried. This avoids a loop of fetches
                    // through dealVipData, which would fetch again on null info.
                    if (vipUserIdInfo != null) {
                        dealVipData();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                hideLoading("");
                // Without VIP data the English and Chinese tiles are shown locked.
                updateWritingEntryVipLockState(false);
            }
        });
    }

    //========== EventBus 重新加载数据 ===========/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshWritingUnitEvent event) {
        // Sent when a textbook and its units are picked elsewhere. It replaces the textbook id,
        // name and unit list and redraws them right away.
        if (event != null) {
            unitWritingEntityList = event.getUnitWritingEntityList();
            selectedBookId = event.getUnitBookId();
            selectedBookName = event.getUnitBookName();
            course_name_tv.setText(selectedBookName);
            unitRecycleViewAdapter.resetDataList(unitWritingEntityList);

            // Prevents the next onResume from running initData, which would reload the list from
            // the server and reset the pager.
            enterTimes = 2;
        }
    }

    /**
     * 接收已选中的老师名称
     *
     * @param event 接收到的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeTeacherEvent event) {
        // The new name is only displayed here. The stored preference is read once, in initView.
        if (event != null) {
            reviewerTeacherName = event.getTeacherName();
            appraise_teacher_name_tv.setText("点评人: " + reviewerTeacherName);

        }
    }


    @Override
    public void hideLoading(String loadingTitle) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading(String loadingTitle) {
        // Assumes getUserVipInfo already created loadingDialog.
        loadingDialog.show();
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onFailed(String errorMsg) {
        // Any failure reported through IBaseView closes a loading dialog that is still showing.
        hideLoading("");
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        // The loading dialog is dismissed and released with the fragment. Unregistering here pairs
        // with the guarded register in onCreateView, so events stop only when the fragment itself
        // is destroyed, not just its view.
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        EventBus.getDefault().unregister(this);
    }
}
