/*
 * Lets a teacher build and publish a homework assignment for one class, whose class id, class name
 * and lesson id come from the fragment arguments. The start time comes from a date-time wheel
 * dialog and the duration from a day-hour dialog; both return through onWheelPickerClickOK, which
 * keeps the start date, end text and end UTC string in step. The quiz list and unit name arrive as
 * an EventBus event, and the add and preview buttons are enabled only once a name and a unit are
 * present. Submitting goes through the presenter, which calls back into the view methods here. A
 * success leads to a dialog that sends a class message built from the stored teacher id and name.
 */
package com.weldarix.qianfengteacher.activity.homework;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.aigestudio.wheelpicker.WheelPicker;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.common.StaticARouterPath;
import com.google.gson.Gson;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.data.Client.InsertHomeworkResponse;
import com.weldarix.qianfengteacher.data.Client.NotifyHomeworkEntity;
import com.weldarix.qianfengteacher.entity.BookNameEntity;
import com.weldarix.qianfengteacher.entity.chatmodule.SendMessageEntry;
import com.weldarix.qianfengteacher.entity.teacherclassanalyze.TeacherClassCourseData;
import com.weldarix.qianfengteacher.entity.teacherwelcome.TeacherInfoData;
import com.weldarix.qianfengteacher.event.RefreshHomeworkEvent;
import com.weldarix.qianfengteacher.fragment.base.BaseFragment;
import com.weldarix.qianfengteacher.model.ChatHomeworkMessageModel;
import com.weldarix.qianfengteacher.model.PersonalCenterModel;
import com.weldarix.qianfengteacher.utils.other_related.ConcurrentDateFormat;
import com.weldarix.qianfengteacher.utils.SelectUnitResultEvent;
import com.weldarix.qianfengteacher.utils.ViewUtils;
import com.weldarix.qianfengteacher.utils.other_related.BitmapUtils;
import com.weldarix.qianfengteacher.utils.other_related.TimeUtils;
import com.weldarix.qianfengteacher.widget.EditTextWithClear;
import com.weldarix.qianfengteacher.widget.WheelPicker.WheelDateTimePicker;
import com.weldarix.qianfengteacher.widget.WheelPicker.WheelDayHourPickerDialog;
import com.weldarix.qianfengteacher.widget.WheelPicker.WheelPickerDialog;
import com.weldarix.qianfengteacher.widget.WheelPicker.WheelPickerOnClickListener;
import com.zyp.cardview.YcCardView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view half of the add-homework contract and as the listener for both wheel picker
 * dialogs, telling them apart by tag.
 */
public class AddHomeworkFragment extends BaseFragment implements AddHomeworkContract.View, WheelPickerOnClickListener {

    /**
     * Request code passed with the quiz selection activity launch.
     */
    public static final int REQUEST_CODE_UNIT_QUIZ = 1;

    private YcCardView mStartCardView;//开始日期
    private YcCardView mDurationCardView;//日期选择控件
    private YcCardView mSelectTopicCardView;//选择题目

    private EditTextWithClear mHomeworkNameEditText;//作业名称
    private TextView mUnitContentTextView;//单元选择内容
    private TextView mBookParentNameTextview;//教材名称总称
    private TextView mBookNameTextview;//教材名称
    private TextView mClassNameTextview;//班级名称
    private ImageView mBookImageView;//教材图片

    private TextView mStartTextView;
    private TextView mEndTextView;
    private TextView mDurationTextView;

    /**
     * Never assigned or called in the methods shown here.
     */
    private OnClickListener mListener;

    private TextView mPreviewBtn;
    private TextView mAddBtn;


    //Add Parameter
    private int mDurationHours;
    /**
     * Start time as local text in mDateFormat's pattern; it is also quoted in the publish dialog.
     */
    private String mStart;
    /**
     * Source for both the start text and the end calculation, so it must be set before setStart or
     * setEnd run.
     */
    private Date mStartDate;
    /**
     * Only filled in addHomework, so notifyStudent sends the value from the last submit.
     */
    private String mBeginTimeUTC;

    private String mEnd;
    /**
     * Recomputed on every setEnd(Date, int) call, so it always follows the latest start and
     * duration.
     */
    private String mEndTimeUTC;

    private String mClassId;
    private String mLessonId;


    //Unit quiz param
    private String mUnitName;
    /**
     * Replaced as a whole by each selection event, and by its sorted copy in previewHomework.
     */
    private List<HomeworkUnitQuiz> mUnitQuiz = new ArrayList<HomeworkUnitQuiz>();

    /**
     * One pattern serves the start and end labels, for example "2030-01-05 09:30" style text with
     * minutes and no seconds.
     */
    private ConcurrentDateFormat mDateFormat = new ConcurrentDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    /**
     * The two tags route the result in onWheelPickerClickOK: start tag means a Date, end tag means
     * a duration in hours.
     */
    private static final String TAG_WHEELPICKER_START_DATE_FRAGMENT = "tag_wheelpicker_start_date_fragment";
    private static final String TAG_WHEELPICKER_END_DATE_FRAGMENT = "tag_wheelpicker_end_date_fragment";

    //网络请求
    private AddHomeworkContract.Presenter mPresenter;
    /**
     * Holds whichever dialog was opened last; setStartDate casts it to WheelPickerDialog, so it
     * relies on the start picker being the one most recently shown.
     */
    private DialogFragment mWheelPickerDialog;//选择时间控件

    /**
     * Both stay null until handleTeacherInfo runs, and notifyStudent passes them on as they are.
     */
    private String mTeacherId;
    private String mTeacherName;


    /**
     * Snapshot of the name field taken at submit time, used later by the dialog text and the
     * notification entity.
     */
    private String mHomeworkName;
    private String mClassName;

    /**
     * Packs the three values into the argument bundle under the keys that onCreate reads back.
     */
    public static AddHomeworkFragment newInstance(String cid,String class_name,String lid) {
        AddHomeworkFragment fragment = new AddHomeworkFragment();
        Bundle args = new Bundle();
        args.putString("cid", cid);
        args.putString("class_name", class_name);
        args.putString("lid", lid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Ignores the argument; the presenter is created directly in onCreate.
     */
    @Override
    public void setPresenter(AddHomeworkContract.Presenter presenter) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is created before super.onCreate, so it already exists by the time
        // onCreateView calls initData and loadCourse.
        mPresenter = new AddHomeworkPresenter(this);
        super.onCreate(savedInstanceState);

        // Without arguments all three ids stay null, and getBookName would then fail on split.
        if (getArguments() != null) {
            mClassId = getArguments().getString("cid");
            mClassName = getArguments().getString("class_name");
            mLessonId = getArguments().getString("lid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_homework, container, false);
        mStartCardView = view.findViewById(R.id.start_card_view);
        mDurationCardView = view.findViewById(R.id.duration_card_view);
        mSelectTopicCardView = view.findViewById(R.id.select_topic_card_view);

        mHomeworkNameEditText = view.findViewById(R.id.edit_text_name);
        mHomeworkNameEditText.clearFocus();

        mStartTextView = view.findViewById(R.id.tv_start);
        mEndTextView = view.findViewById(R.id.tv_end);
        mDurationTextView = view.findViewById(R.id.tv_duration);
        mUnitContentTextView = view.findViewById(R.id.tv_unit_name);
        mBookParentNameTextview = view.findViewById(R.id.tv_book_parent_name);
        mBookNameTextview = view.findViewById(R.id.tv_book_name);
        mBookImageView = view.findViewById(R.id.iv_book_img);
        mClassNameTextview = view.findViewById(R.id.tv_class_name);
        // The class name comes straight from the arguments and is not reloaded from the server.
        mClassNameTextview.setText(mClassName);

        mPreviewBtn = view.findViewById(R.id.btn_preview);
        mAddBtn = view.findViewById(R.id.btn_add);
        setListener();
        // Buttons start disabled because the name field is empty and no unit has been chosen yet.
        setButtonEnable(false);
        // Runs after the views are bound, because setStart and setEnd write into the start, end
        // and duration text views.
        initData();
        return view;
    }

    /**
     * Each handler clears focus from the name field first, so the keyboard's edit session does not
     * stay open over the dialogs or the next screen.
     */
    private void setListener() {
        mStartCardView.setOnClickListener(v -> {
            mHomeworkNameEditText.clearFocus();
            showWheelPicker(TAG_WHEELPICKER_START_DATE_FRAGMENT);
        });

        mDurationCardView.findViewById(R.id.duration_card_view).setOnClickListener(v -> {
            mHomeworkNameEditText.clearFocus();
            showDayHourWheelPicker(TAG_WHEELPICKER_END_DATE_FRAGMENT);
        });

        mSelectTopicCardView.findViewById(R.id.select_topic_card_view).setOnClickListener(v -> {
            mHomeworkNameEditText.clearFocus();
            // The lesson id lets the selection screen list quizzes for this lesson; the chosen
            // quizzes come back through onMessageEvent.
            Intent intent = new Intent(getContext(), SelectQuizContentActivity.class);
            intent.putExtra("lid", mLessonId);
            startActivityForResult(intent, REQUEST_CODE_UNIT_QUIZ);
        });

        mPreviewBtn.setOnClickListener(v -> {
            mHomeworkNameEditText.clearFocus();
            previewHomework();
        });
        mAddBtn.setOnClickListener(v -> {
            mHomeworkNameEditText.clearFocus();
            addHomework();
        });
        mHomeworkNameEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Revalidates on every keystroke, so clearing the name disables both buttons at
                // once.
                validateInput();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {
        // Registration here happens once per view creation and is undone only in onDestroy.
        ARouter.init(getActivity().getApplication());
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);

        // Default start is now. setStart first makes end equal to start, because the duration is
        // still 0, and setEnd(24) then moves end to 24 hours later.
        mStartDate = Calendar.getInstance().getTime();
        setStart(mStartDate);
        final int DefaultDurationHour = 24;
        setEnd(DefaultDurationHour);

        // Results come back through bindCourse or loadCourseFailed, and teacher data through
        // handleTeacherInfo.
        mPresenter.loadCourse(mClassId);

        mPresenter.getTeacherInfo();
    }

    /**
     * The end is recomputed from the mStartDate field, not from the parameter, which is why both
     * callers assign that field first.
     */
    private void setStart(Date start) {
        mStart = mDateFormat.format(start);
        mStartTextView.setText(mStart);
        if (mDurationHours >= 0) {
            setEnd(mStartDate, mDurationHours);
        }
    }

    /**
     * A duration of 0 or less is stored but leaves the end and duration labels unchanged. For
     * example, 30 hours shows as 1天6小时, since 30/24 = 1 and 30%24 = 6.
     */
    private void setEnd(int hours) {
        mDurationHours = hours;
        // 大于0时才有意义
        if (mDurationHours > 0) {
            setEnd(mStartDate, mDurationHours);
            mDurationTextView.setText(String.format("%d天%d小时", (mDurationHours / 24), (mDurationHours % 24)));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests are disposed only in onDestroy, so a pause does not lose a result in flight.
        mPresenter.subscribe();
    }

    /**
     * A null result leaves the book name, picture and parent name unchanged.
     */
    @Override
    public void bindCourse(TeacherClassCourseData data) {
        if (data != null) {
            getBookName();
            mBookNameTextview.setText(data.getData().getEntry().getNativename());
            BitmapUtils.loadImageToImageView(getContext(), data.getData().getEntry().getAvatar(), R.mipmap.default_img_failed, mBookImageView, false);
        }
    }

    /**
     * The book id is the part of the lesson id before the first "-". For example, "12-3-4" gives
     * "12", and a lesson id with no dash is used whole.
     */
    private void getBookName() {
        String[] arr = mLessonId.split("-");
        if (arr.length == 0) {

        } else {

            String bookId = arr[0].toString();
            PersonalCenterModel.getBookTextName(bookId, new Callback() {
                @Override
                public void onSuccess(Object data) {

                    ResponseBody body = (ResponseBody) data;
                    try {
                        // The body text is read here once and then parsed twice: first as a
                        // JSONObject, then by Gson from that object's string form.
                        String json = body.string();
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(json);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Malformed JSON is logged and dropped, so the parent name label keeps
                            // its previous text.
                            return;
                        }
                        Gson gson = new Gson();
                        BookNameEntity bookNameEntity = gson.fromJson(jsonObject.toString(), BookNameEntity.class);
                        // The first entry's name is used only when errcode is 0, the entry list is
                        // non-empty and the name is not empty.
                        if (bookNameEntity.getErrcode() == 0 && !bookNameEntity.getData().getEntries().isEmpty()) {
                            String bookName = bookNameEntity.getData().getEntries().get(0).getName();
                            if (!TextUtils.isEmpty(bookName)) {
                                mBookParentNameTextview.setText(bookName);
                            }
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Throwable t, String reason) {

                }
            });
        }
    }


    @Override
    public void beginLoad() {
        getLoadingDialog().show();
    }

    @Override
    public void endLoad() {
        getLoadingDialog().hide();
    }

    @Override
    public void loadCourseFailed() {
        showToast(getString(R.string.failed_load_data));
    }

    /**
     * Three things happen on success: the notify dialog opens, the student push is sent at once
     * without waiting for the dialog, and a refresh event is posted so homework lists elsewhere
     * reload.
     */
    @Override
    public void addHomeworkSuccess(InsertHomeworkResponse data) {
        showNotifyStudentDialog(data);
        sendJPushNotification("（新）作业通知", "收到一条（新）作业通知");
        EventBus.getDefault().post(new RefreshHomeworkEvent(""));
    }

    private void sendJPushNotification(String type, String content) {

        // Both callback branches are empty, so the result of the push never reaches the user.
        ChatHomeworkMessageModel.getInstance().notifyStudentMessage(mClassId, type, content,new Callback() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onFailure(Throwable t, String reason) {

            }
        });
    }

    @Override
    public void addHomeworkFailed() {
        showToast(getString(R.string.failed_add_homework));
    }

    /**
     * Ends the whole flow: the success toast is shown and the host activity finishes, taking this
     * fragment with it.
     */
    @Override
    public void completeNotify(SendMessageEntry data) {
        showToast(getString(R.string.success_add_homework));
        getActivity().finish();
    }

    /**
     * The teacher id and name kept here are the sender fields in notifyStudent.
     */
    @Override
    public void handleTeacherInfo(TeacherInfoData data) {
        if (data != null) {
            mTeacherId = data.getEntity().getTeacherEntry().getTid();
            mTeacherName = data.getEntity().getTeacherEntry().getName();
        }
    }

    /**
     * Sorting by numeric order also replaces mUnitQuiz, so a later addHomework sends the quizzes
     * in the same sorted order.
     */
    private void previewHomework() {
        Bundle bundle = new Bundle();

        for (HomeworkUnitQuiz quiz : mUnitQuiz) {
            // Each order string must parse as an integer; a non-numeric value throws
            // NumberFormatException here.
            quiz.setFinalOrder(Integer.parseInt(quiz.getOrder()));
        }

        // The sort is ascending and stable. For example, orders "3","1","2" come out as 1, 2, 3,
        // and equal orders keep their selection order.
        List<HomeworkUnitQuiz> vector_New = mUnitQuiz.stream().sorted(Comparator.comparing(HomeworkUnitQuiz::getFinalOrder)).collect(Collectors.toList());

        mUnitQuiz = vector_New;

        bundle.putParcelableArrayList("teacherPreviewFilterList", (ArrayList<? extends Parcelable>) mUnitQuiz);

        // The quiz screen gets the sorted list in a bundle plus the preview flag; the other two
        // extras are fixed strings.
        ARouter.getInstance().build(StaticARouterPath.QUIZ_FRAMEWORK_ACTIVITY)
                .withBundle("bundle", bundle)
                .withString("isTeacherPreview", "true")
                .withString("isStudyAdvice", "aaa")
                .withString("isDue", "bbb")
                .navigation();
    }

    /**
     * The end UTC time was already stored by setEnd, so only the start is converted here. The
     * second argument is always an empty string.
     */
    private void addHomework() {
        mHomeworkName = mHomeworkNameEditText.getText().toString();
        mBeginTimeUTC = TimeUtils.localToUTC(mStartDate);
        mPresenter.addHomework(mClassId, "", mHomeworkName, mBeginTimeUTC, mEndTimeUTC, mUnitName, mUnitQuiz);
    }

    private void showNotifyStudentDialog(InsertHomeworkResponse data) {
        // Tapping outside does not close the dialog, but back still cancels it, and then no class
        // message is sent.
        BaseCircleDialog recallDialog =
                new CircleDialog.Builder()
                        .setText(mHomeworkName + "(开始时间：" + mStart + ")发布成功，快去通知学生吧！")
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(true)
                        .setPositive("通知学生", view -> {
                            notifyStudent(data);
                        })
                        .create();
        try {
            // If the show call throws ClassCastException, the user gets a toast and notifyStudent
            // is never reached.
            recallDialog.show(getActivity().getSupportFragmentManager());
        } catch (ClassCastException e) {
            showToast("无法加载UI组件");
        }
    }

    /**
     * The message carries the new homework id together with the name, UTC times and unit captured
     * at submit time, serialized to JSON.
     */
    private void notifyStudent(InsertHomeworkResponse data) {
        NotifyHomeworkEntity entity = new NotifyHomeworkEntity();
        entity.setHomeworkId(data.getHomeworkId());
        entity.setHomeworkName(mHomeworkName);
        entity.setBeginTime(mBeginTimeUTC);
        entity.setEndTime(mEndTimeUTC);
        entity.setUnit(mUnitName);

        Gson gson = new Gson();
        String json = gson.toJson(entity);
        mPresenter.sendClassMessage_homework(mClassId, mTeacherId, mTeacherName, json);
    }

    private void validateInput() {
        if (isValidInput()) {
            setButtonEnable(true);
        } else {
            setButtonEnable(false);
        }
    }

    /**
     * Only the name and unit are checked. Start and duration always hold values from initData, so
     * they are not validated.
     */
    private boolean isValidInput() {
        boolean isHomeworkName = !TextUtils.isEmpty(mHomeworkNameEditText.getText().toString());
        if (!isHomeworkName) {
            return false;
        }
        String str_mUnitSelected = mUnitContentTextView.getText().toString();
        // The placeholder 请选择 counts as no selection; onMessageEvent sets it for an empty or null
        // quiz list.
        if (TextUtils.isEmpty(str_mUnitSelected) || str_mUnitSelected.equals("请选择")) {
            return false;
        }
        return true;
    }

    private void setButtonEnable(boolean enable) {
        if (enable) {
            ViewUtils.enableView(mAddBtn);
            ViewUtils.enableView(mPreviewBtn);
        } else {
            ViewUtils.disableView(mAddBtn);
            ViewUtils.disableView(mPreviewBtn);
        }
    }

    public void showToast(String info) {
        Toast.makeText(getContext(), info, Toast.LENGTH_SHORT).show();
    }

    private void showWheelPicker(String tag) {
        // DialogFragment.show only commits a transaction, so the listener set just below is in
        // place before the dialog creates its views.
        mWheelPickerDialog = WheelPickerDialog.newInstanceDateTime();
        mWheelPickerDialog.show(getChildFragmentManager(), tag);

        ((WheelPickerDialog) mWheelPickerDialog).setCreateDialogListener(new WheelPickerDialog.CreateDialogListener() {
            @Override
            public void compeleCreate() {
                // The wheels exist only after creation, so setStartDate, which sets their frames,
                // has to wait for this callback.
                setStartDate();
            }
        });

    }

    /**
     * Limits the date wheels so that nothing before yesterday can be picked. The wheel ranges come
     * from today's date and yesterday's date, computed by stepping a Calendar back one day.
     */
    private void setStartDate() {

        Calendar calendar = Calendar.getInstance();
        int currYear = calendar.get(Calendar.YEAR);//今年
        int currMonth = calendar.get(Calendar.MONTH) + 1;//本月
        int currDay = calendar.get(Calendar.DAY_OF_MONTH);//今天

        Date date = new Date();
        Date d = new Date();
        calendar.setTime(d);
        calendar.add(Calendar.DAY_OF_MONTH, -1); // 减一天
        d = calendar.getTime();

        String beforeDateString = new SimpleDateFormat("yyyy-MM-dd").format(d);
        String[] array = beforeDateString.split("-");
        // Yesterday's year, month and day are read back from yyyy-MM-dd text, so the month here is
        // 1-based like currMonth.
        int beforeYear = Integer.parseInt(array[0]);
        int beforeMonth = Integer.parseInt(array[1]);
        int beforeDay = Integer.parseInt(array[2]);

        WheelPickerDialog picker = (WheelPickerDialog) mWheelPickerDialog;
        //获取昨天所在的年份
        picker.getWheelDateTimePicker().setYearFrame(beforeYear, currYear + 1);

        int finalSelectedMonth = 0;
        int finalSelectedDay = 0;

        // True only when today is the first day of a month other than January. For example, on
        // March 1 yesterday is in February, so 3 > 2 picks 2 and 1; on January 1 yesterday's month
        // is 12, so the else branch runs.
        if (currMonth > beforeMonth) {//本月比昨天所在的月份大
            finalSelectedMonth = 2;
            finalSelectedDay = 1;
        } else {
            finalSelectedMonth = 1;
            finalSelectedDay = 2;
        }

        picker.getWheelDateTimePicker().setCurrentMonth(finalSelectedMonth);

        // maxDay always refers to the current month, in both branches below.
        int maxDay = getLastDayOfMonth(currYear, currMonth);
        // After the 1st, the month range starts at this month and days start at yesterday. For
        // example, on the 15th of March the months run from 3 to 12 and the days from 14 to 31.
        if (currDay > 1) {
            picker.getWheelDateTimePicker().setMonthFrame(currMonth, 12);
            picker.getWheelDateTimePicker().setDayFrame(beforeDay, maxDay);
            picker.getWheelDateTimePicker().setSelectedDay(finalSelectedDay);
        } else {
            // On the 1st, yesterday lies in the previous month, so that month stays reachable and
            // the day range is the full current month.
            picker.getWheelDateTimePicker().setMonthFrame(beforeMonth, 12);
            picker.getWheelDateTimePicker().setDayFrame(1, maxDay);
            picker.getWheelDateTimePicker().setSelectedDay(finalSelectedDay);
        }

        //监听年月日滚轮
        picker.setOnDateTimeSelected(new WheelPickerDialog.OnItemSelectedListener() {
            @Override
            public void onYearSelected(WheelDateTimePicker picker_From, WheelPicker wheelPicker) {
                int yearFrom = picker_From.getCurrentYear();
                int monthFrom = picker_From.getCurrentMonth();
                int dayFrom = picker_From.getCurrentDay();
                int maxDayFrom = getLastDayOfMonth(yearFrom, monthFrom);

                // For a later year, the months are capped at the current month and the days at
                // today. For example, on the 20th of month 6, choosing month 6 and day 25 limits
                // days to 1..20 and moves the selection to 20.
                if (yearFrom > currYear) {//获取的年份比今年还要大，比如今年是2018年，向下滑的年份是2019年,2020年,2021年
                    picker.getWheelDateTimePicker().setMonthFrame(1, currMonth);

                    if (monthFrom == currMonth) {
                        picker.getWheelDateTimePicker().setDayFrame(1, currDay);
                        if (dayFrom >= 1 && dayFrom <= currDay) {
                            picker.getWheelDateTimePicker().setSelectedDay(dayFrom);
                        } else {
                            picker.getWheelDateTimePicker().setSelectedDay(currDay);
                        }
                    } else {
                        picker.getWheelDateTimePicker().setDayFrame(1, maxDayFrom);
                        if (dayFrom >= 1 && dayFrom <= maxDayFrom) {
                            picker.getWheelDateTimePicker().setSelectedDay(dayFrom);
                        } else {
                            picker.getWheelDateTimePicker().setSelectedDay(maxDayFrom);
                        }
                    }

                }

                // Only possible on January 1, since the year range starts at yesterday's year. The
                // month and day are then pinned to yesterday, December 31. When the current year
                // is chosen, neither branch changes the frames.
                if (yearFrom < currYear) {
                    picker.getWheelDateTimePicker().setMonthFrame(beforeMonth, beforeMonth);
                    picker.getWheelDateTimePicker().setDayFrame(beforeDay, beforeDay);
                    picker.getWheelDateTimePicker().setSelectedDay(1);
                }
            }

            @Override
            public void onMonthSelected(WheelDateTimePicker picker_From, WheelPicker wheelPicker) {
                //截断范围
                int yearFrom = picker_From.getCurrentYear();
                int monthFrom = picker_From.getCurrentMonth();
                int dayFrom = picker_From.getCurrentDay();
                int maxDayFrom = getLastDayOfMonth(yearFrom, monthFrom);


                if (currDay > 1) {
                    picker.getWheelDateTimePicker().setMonthFrame(currMonth, 12);//这个月，12月
                    if (monthFrom == currMonth) {
                        // The current month starts at yesterday's day, and the selected day is
                        // left as it was.
                        picker.getWheelDateTimePicker().setDayFrame(beforeDay, maxDayFrom);
                    } else if (monthFrom > currMonth) {
                        picker.getWheelDateTimePicker().setDayFrame(1, maxDayFrom);
                        if (dayFrom >= 1 && dayFrom <= maxDayFrom) {
                            picker.getWheelDateTimePicker().setSelectedDay(dayFrom);
                        } else {
                            picker.getWheelDateTimePicker().setSelectedDay(maxDayFrom);
                        }
                    }
                } else {
                    picker.getWheelDateTimePicker().setMonthFrame(beforeMonth, 12);
                    if (monthFrom == beforeMonth) {
                        // On the 1st, yesterday's month allows only its last day, which is
                        // yesterday.
                        picker.getWheelDateTimePicker().setDayFrame(maxDayFrom, maxDayFrom);
                        picker.getWheelDateTimePicker().setSelectedDay(1);
                    } else {
                        picker.getWheelDateTimePicker().setDayFrame(1, maxDayFrom);
                        if (dayFrom >= 1 && dayFrom <= maxDayFrom) {
                            picker.getWheelDateTimePicker().setSelectedDay(dayFrom);
                        } else {
                            picker.getWheelDateTimePicker().setSelectedDay(maxDayFrom);
                        }
                    }
                }
            }

            @Override
            public void onItemSelected(WheelDateTimePicker dateTimePicker, Date date, WheelPicker wheelPicker) {
                // After each wheel change, the dialog reconciles its selected values.
                picker.adjustSelectedData();
            }
        });
    }

    /**
     * 根据年,月 获取对应的月份天数
     */
    private int getLastDayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void showDayHourWheelPicker(String tag) {
        // The result comes back with the end tag, and onWheelPickerClickOK reads it as whole
        // hours.
        mWheelPickerDialog = WheelDayHourPickerDialog.newInstance();
        mWheelPickerDialog.show(getChildFragmentManager(), tag);
    }

    @Override
    public void onWheelPickerClickOK(String tag, Object data, int id) {
        // An empty result changes no dates but still refreshes the button state.
        if (data == null) {//picker没有数据
            validateInput();
            return;
        }

        if (tag.equalsIgnoreCase(TAG_WHEELPICKER_START_DATE_FRAGMENT)) {
            mStartDate = (Date) data;
            setStart(mStartDate);
        } else if (tag.equalsIgnoreCase(TAG_WHEELPICKER_END_DATE_FRAGMENT)) {
            // The value is unboxed from an Integer. setEnd then stores it again and updates the
            // end only if it is above 0.
            mDurationHours = (int) data;
            setEnd(mDurationHours);
        }

        validateInput();
    }

    @Override
    public void onWheelPickerClickCancel(String tag) {
        validateInput();
    }

    /**
     * Calendar.add with HOUR advances the same as HOUR_OF_DAY, so days and months roll over. For
     * example, 09:30 plus 30 hours gives 15:30 two days later.
     */
    private void setEnd(Date before, int hours) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(before);
        calendar.add(Calendar.HOUR, hours);
        mEnd = mDateFormat.format(calendar.getTime());
        mEndTextView.setText(mEnd);

        //记录作业截至时间
        mEndTimeUTC = TimeUtils.localToUTC(calendar.getTime());
    }

    /**
     * Delivered on the main thread, so the unit label can be updated directly from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectUnitResultEvent resultEvent) {
        if (resultEvent != null) {
            mUnitQuiz = resultEvent.getData();

            if (mUnitQuiz != null) {
                String str = "单元同步练习";

                String defaultStr = "请选择";

                // An empty list shows the placeholder, which keeps the buttons disabled through
                // isValidInput.
                mUnitContentTextView.setText(mUnitQuiz.isEmpty() ? defaultStr : str);


            } else {
                mUnitContentTextView.setText("请选择");
            }
            // The unit name is taken from the event even when the quiz list is null.
            mUnitName = resultEvent.getUnitName();
            validateInput();
        }
    }

    /**
     * Undoes the EventBus registration made in initData and releases the presenter's requests.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mPresenter.unSubscribe();
    }

    /**
     * Callback contract for notify actions and for a failed recall dialog.
     */
    public interface OnClickListener {
        void onClickNotify(View v, String classId, String homeworkName, String homeworkId);

        void onShowRecallDialogFailed();
    }
}
