/*
 * Screen for creating one class's homework: the teacher picks a start time and a duration, chooses
 * unit quiz content, types a name, and can then preview or submit it. The launching intent
 * supplies the class id, class name and lesson id. initData builds the presenter, and
 * initDataInternal registers with EventBus, sets the default start and duration, and asks the
 * presenter for the course and teacher data, which bindCourse and handleTeacherInfo take as view
 * callbacks. setStart and setEnd keep the start and end labels and the end's UTC string in step,
 * and validateInput gates the preview and add buttons. After addHomeworkSuccess, a dialog sends a
 * class message built from the saved fields, and completeNotify closes the screen.
 */
package com.weldarix.qianfengteacher.activity.homework;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.data.Client.InsertHomeworkResponse;
import com.weldarix.qianfengteacher.data.Client.NotifyHomeworkEntity;
import com.weldarix.qianfengteacher.entity.BookNameEntity;
import com.weldarix.qianfengteacher.entity.chatmodule.SendMessageEntry;
import com.weldarix.qianfengteacher.entity.teacherclassanalyze.TeacherClassCourseData;
import com.weldarix.qianfengteacher.entity.teacherwelcome.TeacherInfoData;
import com.weldarix.qianfengteacher.event.RefreshHomeworkEvent;
import com.weldarix.qianfengteacher.model.ChatHomeworkMessageModel;
import com.weldarix.qianfengteacher.model.PersonalCenterModel;
import com.weldarix.qianfengteacher.utils.other_related.ConcurrentDateFormat;
import com.weldarix.qianfengteacher.utils.SelectUnitResultEvent;
import com.weldarix.qianfengteacher.utils.ViewUtils;
import com.weldarix.qianfengteacher.utils.other_related.ActivityUtil;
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
 * Serves as the presenter's view and as the wheel-picker listener whose OK and cancel callbacks
 * are told apart by the two fragment tags below; the fields hold the draft homework until it is
 * sent.
 */
public class AddHomeworkActivity extends BaseActivity implements AddHomeworkContract.View, WheelPickerOnClickListener {

    /**
     * onWheelPickerClickOK compares these tags case-insensitively to tell a chosen start date from
     * a chosen duration.
     */
    private static final String TAG_WHEELPICKER_START_DATE_FRAGMENT = "tag_wheelpicker_start_date_fragment";
    private static final String TAG_WHEELPICKER_END_DATE_FRAGMENT = "tag_wheelpicker_end_date_fragment";
    /**
     * Request code for the quiz content screen; the chosen items themselves are applied in
     * onMessageEvent from a SelectUnitResultEvent.
     */
    public static final int REQUEST_CODE_UNIT_QUIZ = 1;
    private YcCardView mStartCardView;
    private TextView mStartTextView;

    private YcCardView mDurationCardView;
    private TextView mDurationTextView;

    private YcCardView mSelectTopicCardView;
    private TextView mUnitContentTextView;
    private EditTextWithClear mHomeworkNameEditText;
    private TextView mBookParentNameTextview;
    private TextView mBookNameTextview;
    private ImageView mBookImageView;
    private TextView mClassNameTextview;
    private TextView mPreviewBtn;
    private TextView mAddBtn;


    /**
     * One pattern formats both the start and the end labels, so mStart and mEnd always read in the
     * same form.
     */
    private ConcurrentDateFormat mDateFormat = new ConcurrentDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    private TextView mEndTextView;
    private String mStart;
    private String mEnd;
    private String mClassId; //班群ID
    private String mClassName;
    /**
     * UTC strings sent to the server: the end is rewritten on every end recalculation, while the
     * start is computed only when the add button is pressed.
     */
    private String mStartTimeUTC;
    private String mEndTimeUTC;
    private String mLessonId; //当前课ID
    /**
     * Local start time; setStart reads this field rather than its argument when it recomputes the
     * end, so callers assign it first.
     */
    private Date mStartDate;
    /**
     * Duration in hours, 0 until initDataInternal sets the default of 24.
     */
    private int mDurationHours;
    private String mHomeworkName;
    private String mUnitName;
    private String mTeacherId;
    private String mTeacherName;
    private OnClickListener mListener;
    private DialogFragment mWheelPickerDialog;
    private AddHomeworkContract.Presenter mPresenter;
    /**
     * Quiz items for the homework; replaced on each SelectUnitResultEvent and by the sorted copy
     * that previewHomework builds.
     */
    private List<HomeworkUnitQuiz> mUnitQuiz = new ArrayList<>();


    public interface OnClickListener {
        void onClickNotify(View view, String classNo, String groupName,String teacherInfo);

        void onShowRecallDialogFailed();
    }

    @Override
    public int getContentViewId() {
        return  R.layout.fragment_add_homework;
    }

    @Override
    public void initViews() {
        ActivityUtil.setCustomActionBarWithLeftAndRightColor(this, getString(R.string.teacher_create_homework), R.color.white, R.color.black, false, null);
        mStartCardView = findViewById(R.id.start_card_view);
        mDurationCardView = findViewById(R.id.duration_card_view);
        mSelectTopicCardView = findViewById(R.id.select_topic_card_view);
        mHomeworkNameEditText = findViewById(R.id.edit_text_name);
        mHomeworkNameEditText.clearFocus();
        mStartTextView = findViewById(R.id.tv_start);
        mEndTextView = findViewById(R.id.tv_end);
        mDurationTextView = findViewById(R.id.tv_duration);
        mUnitContentTextView = findViewById(R.id.tv_unit_name);
        mBookParentNameTextview = findViewById(R.id.tv_book_parent_name);
        mBookNameTextview = findViewById(R.id.tv_book_name);
        mBookImageView = findViewById(R.id.iv_book_img);
        mClassNameTextview = findViewById(R.id.tv_class_name);
        mPreviewBtn = findViewById(R.id.btn_preview);
        mAddBtn = findViewById(R.id.btn_add);
    }

    @Override
    public void initData() {
        // Extras read: cid as the class id, class_name for the label, and lid as the lesson id,
        // which both the quiz picker and getBookName use.
        if (getIntent() != null) {
            mClassId = getIntent().getStringExtra("cid");
            mClassName = getIntent().getStringExtra("class_name");
            mLessonId = getIntent().getStringExtra("lid");
        }
        // setPresenter stores nothing, so this is the only place the presenter is created.
        mPresenter =  new AddHomeworkPresenter(this);
        if(mClassNameTextview!=null)
            mClassNameTextview.setText(mClassName);
        setListener();

        // 设置btn的enable状态
        setButtonEnable(false);

        initDataInternal();

    }

    /**
     * Order matters here: setStart runs before setEnd(24), while the duration is still 0, so the
     * end briefly equals the start; setEnd(24) then moves it, e.g. a start of 09:30 gives an end
     * of 09:30 on the next day.
     */
    private void initDataInternal() {
        // ARouter is set up and injected here, before previewHomework uses it for navigation.
        ARouter.init(this.getApplication());
        ARouter.getInstance().inject(this);

        //订阅EventBus
        EventBus.getDefault().register(this);

        //作业开始时间，默认为当前时间
        setStart(mStartDate = Calendar.getInstance().getTime());
        //作业持续时长，默认24小时
        setEnd(24);
        //加载教材信息
        mPresenter.loadCourse(mClassId);
        //加载老师信息
        mPresenter.getTeacherInfo();
    }





    /**
     * Each handler first clears focus from the name field, then opens a picker or a screen, or
     * sends a request.
     */
    private void setListener() {
        mStartCardView.setOnClickListener( v -> {
            mHomeworkNameEditText.clearFocus();

            showWheelPicker(TAG_WHEELPICKER_START_DATE_FRAGMENT);
        });
        // View.findViewById also matches the view's own id, so this attaches the listener to the
        // duration card itself.
        mDurationCardView.findViewById(R.id.duration_card_view).setOnClickListener(v -> {
            mHomeworkNameEditText.clearFocus();

            showDayHourWheelPicker(TAG_WHEELPICKER_END_DATE_FRAGMENT);
        });
        // Same self-lookup as above; the lesson id travels to the quiz picker under lid.
        mSelectTopicCardView.findViewById(R.id.select_topic_card_view).setOnClickListener(v -> {
            mHomeworkNameEditText.clearFocus();

            //打开单元测试内容选择
            Intent intent = new Intent(AddHomeworkActivity.this, SelectQuizContentActivity.class);
            intent.putExtra("lid", mLessonId); //传递activity id
            startActivityForResult(intent, REQUEST_CODE_UNIT_QUIZ);
        });
        mPreviewBtn.setOnClickListener(v->{
            mHomeworkNameEditText.clearFocus();
            previewHomework();
        });
        mAddBtn.setOnClickListener(v->{
            mHomeworkNameEditText.clearFocus();
            addHomework();
        });

        // 为标题输入框添加TextWatcher，在文字变化时检查内容是否为空，为按钮设置enable属性
        mHomeworkNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every change runs validation, so clearing the field disables the buttons.
                validateInput();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Updates the start label, then re-derives the end so that end = start + duration holds
     * whenever the start moves.
     */
    private void setStart(Date date) {
        mStart = mDateFormat.format(date); //日期更新
        mStartTextView.setText(mStart);

        //重设持续时长
        if (mDurationHours >= 0) {
            // During initDataInternal this runs with a duration of 0, which sets the end equal to
            // the start.
            setEnd(mStartDate, mDurationHours);
        }
    }

    /**
     * Stores the new duration, then recomputes the end from mStartDate and rewrites the duration
     * label.
     */
    private void setEnd(int hours) {
        mDurationHours = hours;
        // A duration of 0 or less is stored but leaves the end time, its UTC string and the label
        // as they were.
        if (hours > 0) {

            setEnd(mStartDate, mDurationHours);

            // The label splits the hours into days and hours: 30 gives 30/24 = 1 day and 30%24 = 6
            // hours; 24 gives 1 day and 0 hours.
            mDurationTextView.setText(String.format("%d天%d小时", mDurationHours / 24, mDurationHours % 24));
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers a resume before initData has created the presenter. Requests are
        // disposed only in onDestroy, so a pause does not lose a result in flight.
        if (mPresenter != null) {
            mPresenter.subscribe();
        }
    }

    @Override
    public void bindCourse(TeacherClassCourseData course) {
        // A null course leaves the book views untouched; otherwise the series name is fetched
        // separately, and the book name and cover come from the course entry, with
        // R.mipmap.default_img_failed as the fallback image.
        if (course != null) {
            getBookName();
            mBookNameTextview.setText(course.getData().getEntry().getNativename());
            BitmapUtils.loadImageToImageView(this, course.getData().getEntry().getAvatar(), R.mipmap.default_img_failed, mBookImageView, false);
        }
    }

    /**
     * The series id is the part of the lesson id before the first dash, e.g. abc-12 gives abc;
     * split returns an empty array only when lid holds nothing but dashes, which is the case the
     * guard stops.
     */
    private void getBookName() {
        //获取系列名称
        String[] split = mLessonId.split("-");
        if (split.length == 0) {
            return;
        }
        PersonalCenterModel.getBookTextName(split[0], new Callback() {
            @Override
            public void onSuccess(Object entry) {

                String value = "";
                ResponseBody responseBody = (ResponseBody) entry;
                // The body is read once as a string; an IOException from reading it is logged and
                // the label stays as it is.
                try {
                    //解析json
                    String s = responseBody.string();

                    JSONObject jsonObject = null;
                    try {
                        // Parsing into JSONObject first drops malformed text before Gson runs;
                        // Gson then maps the re-serialized text onto BookNameEntity.
                        jsonObject = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    Gson gson = new Gson();
                    BookNameEntity bookNameEntity = gson.fromJson(jsonObject.toString(), BookNameEntity.class);
                    // The label changes only when errcode is 0, the entry list is not empty and
                    // the first entry has a non-empty name; any other reply keeps the current
                    // text.
                    if (bookNameEntity.getErrcode() == 0 && !bookNameEntity.getData().getEntries().isEmpty()) {
                        value = bookNameEntity.getData().getEntries().get(0).getName();
                        if (!TextUtils.isEmpty(value)) {
                            mBookParentNameTextview.setText(value);
                        }
                    }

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

    @Override
    public void addHomeworkSuccess(InsertHomeworkResponse response) {
        showNotifyStudentDialog(response);

        //发送jpush作业通知
        sendJPushNotification("（新）作业通知", "收到一条（新）作业通知");

        EventBus.getDefault().post(new RefreshHomeworkEvent(""));
    }

    /**
     * Both callbacks are empty, so the push result has no effect on the created homework or on
     * this screen.
     */
    private void sendJPushNotification(String title, String body) {
        ChatHomeworkMessageModel.getInstance().notifyStudentMessage(mClassId, title, body, new Callback() {
            @Override
            public void onSuccess(Object object) {

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        });
    }

    @Override
    public void addHomeworkFailed() {
        showToast(getString(R.string.failed_add_homework));
    }

    @Override
    public void completeNotify(SendMessageEntry message) {
        showToast(getString(R.string.success_add_homework));
        finish();
    }

    @Override
    public void handleTeacherInfo(TeacherInfoData data) {
        if (data != null) {
            mTeacherId = data.getEntity().getTeacherEntry().getTid();
            mTeacherName = data.getEntity().getTeacherEntry().getName();
        }
    }


    private void previewHomework() {
        //goto quiz framework (预览作业)
        Bundle bundle = new Bundle();
        //先设置一下order值，后面用来排序
        for (HomeworkUnitQuiz homeworkUnitQuiz : mUnitQuiz) {
            // Orders arrive as strings and are parsed into finalOrder so the sort is numeric: 10
            // comes after 9 rather than after 1, as string order would place it. A non-numeric
            // order makes Integer.parseInt throw NumberFormatException.
            homeworkUnitQuiz.setFinalOrder(Integer.parseInt(homeworkUnitQuiz.getOrder()));
        }
        //排下序
        mUnitQuiz = mUnitQuiz.stream().sorted(Comparator.comparing(HomeworkUnitQuiz::getFinalOrder)).collect(Collectors.toList());

        bundle.putParcelableArrayList("teacherPreviewFilterList", (ArrayList<? extends Parcelable>) mUnitQuiz);

        // Opens the quiz screen as a teacher preview, with the sorted list under
        // teacherPreviewFilterList inside the bundle extra.
        ARouter.getInstance()
                .build(StaticARouterPath.QUIZ_FRAMEWORK_ACTIVITY)
                .withBundle("bundle",bundle)
                .withString("isTeacherPreview","true")
                .withString("isStudyAdvice","aaa")
                .withString("isDue","bbb")
                .navigation();
    }

    /**
     * The start's UTC string is taken from mStartDate at press time, while mEndTimeUTC comes from
     * the latest setEnd; notifyStudent reuses both. The second argument is always an empty string.
     */
    private void addHomework() {
        mHomeworkName = mHomeworkNameEditText.getText().toString();
        //将开始时间转换为UTC时间
        mStartTimeUTC = TimeUtils.localToUTC(mStartDate);
        mPresenter.addHomework(mClassId, "", mHomeworkName,mStartTimeUTC,mEndTimeUTC,mUnitName,mUnitQuiz);
    }

    private void showNotifyStudentDialog(InsertHomeworkResponse response) {

        // A touch outside does not close the dialog but back does; only the positive button sends
        // the class message.
        BaseCircleDialog baseCircleDialog = new CircleDialog.Builder()
                .setText(mHomeworkName+ "(开始时间：" + mStart+")发布成功，快去通知学生吧！")
                .setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .setPositive("通知学生", view -> {
                    //获取作业信息，传递给学生
                    notifyStudent(response);
                })
                .create();

        // A ClassCastException while showing becomes a toast instead of ending the screen.
        try {
            baseCircleDialog.show(getSupportFragmentManager());
        } catch (ClassCastException e) {
            showToast("无法加载UI组件");
        }
    }

    /**
     * Packs the server's homework id with the locally held name, UTC times and unit name as JSON,
     * and hands it to the presenter with the teacher's id and name.
     */
    private void notifyStudent(InsertHomeworkResponse response) {
        NotifyHomeworkEntity notifyHomeworkEntity = new NotifyHomeworkEntity();
        notifyHomeworkEntity.setHomeworkId(response.getHomeworkId());
        notifyHomeworkEntity.setHomeworkName(mHomeworkName);
        notifyHomeworkEntity.setBeginTime(mStartTimeUTC);
        notifyHomeworkEntity.setEndTime(mEndTimeUTC);
        notifyHomeworkEntity.setUnit(mUnitName);

        Gson gson = new Gson();
        String jsonStr = gson.toJson(notifyHomeworkEntity);

        //发送消息，通知学生
        mPresenter.sendClassMessage_homework(mClassId, mTeacherId, mTeacherName, jsonStr);
    }


    /**
     * Runs after every name edit, every picker OK or cancel and every unit selection, so the
     * buttons follow the latest state.
     */
    private void validateInput() {
        if (isValidInput()) {
            setButtonEnable(true);
        } else {
            setButtonEnable(false);
        }
    }

    /**
     * Valid means a non-empty name and a unit label that is neither empty nor the placeholder 请选择,
     * which onMessageEvent writes when no quiz items came back. Start and duration are not
     * checked.
     */
    private boolean isValidInput() {
        // 检查输入
        String homeworkName = mHomeworkNameEditText.getText().toString();
        if (TextUtils.isEmpty(homeworkName)) {
            return false;
        }



        String unitName = mUnitContentTextView.getText().toString();
        if ((TextUtils.isEmpty(unitName)) || (unitName.equals("请选择"))) {
            return false;
        }

        return true;
    }

    private void setButtonEnable(boolean enable) {
        // btn的enable状态
        if (enable) {
            ViewUtils.enableView(mAddBtn);
            ViewUtils.enableView(mPreviewBtn);
        } else {
            ViewUtils.disableView(mAddBtn);
            ViewUtils.disableView(mPreviewBtn);
        }
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initOnClickListener() {

    }

    /**
     * Intentionally empty: the presenter is created in initData.
     */
    @Override
    public void setPresenter(AddHomeworkContract.Presenter presenter) {

    }



    public void showToast(String msg) {
        Toast.makeText(AddHomeworkActivity.this, msg, Toast.LENGTH_SHORT).show();
    }



    /**
     * Both pickers share mWheelPickerDialog; setStartDate casts it back to WheelPickerDialog, so
     * it must still hold this date-time dialog when compeleCreate fires.
     */
    private void showWheelPicker(final String tag) {

        mWheelPickerDialog = WheelPickerDialog.newInstanceDateTime();

        // setStartDate runs from the compeleCreate callback, so the wheel frames are set only once
        // the dialog signals that it has been created.
        mWheelPickerDialog.show(getSupportFragmentManager(), tag);
        ((WheelPickerDialog) mWheelPickerDialog).setCreateDialogListener(
                new WheelPickerDialog.CreateDialogListener() {
                    @Override
                    public void compeleCreate() {
                        setStartDate();
                    }
                });

    }

    /**
     * Limits the date wheels to the span from yesterday to one year ahead. On the 15th of March,
     * for example, the year frame spans this year to next, the month frame 3 to 12, the day frame
     * 14 to 31, and 1 and 2 are passed to setCurrentMonth and setSelectedDay.
     */
    private void setStartDate() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);   //返回当前年
        int month = c.get(Calendar.MONTH) + 1; //返回当前月,从0开始，所以要+1
        int day = c.get(Calendar.DAY_OF_MONTH); //返回当前日

        Date date = new Date();
        c.setTime(date);
        // Going through Calendar.add rolls the month and the year back correctly: on 1 March
        // yesterday is the last day of February, and on 1 January it is 31 December of the
        // previous year.
        c.add(Calendar.DATE, -1);
        Date yesterday = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = sdf.format(yesterday);
        String[] dates = dateString.split("-");
        int yearNoToday = Integer.parseInt(dates[0]);
        int MonthNoToday = Integer.parseInt(dates[1]);
        int DayNoToday = Integer.parseInt(dates[2]);

        WheelPickerDialog wheelPickerDialog = (WheelPickerDialog) mWheelPickerDialog;
        // The year frame starts at yesterday's year, which is the previous year only when today is
        // 1 January.
        wheelPickerDialog.getWheelDateTimePicker().setYearFrame(yearNoToday, year + 1);
        int currentMonth = 2;
        int currentDay = 2;
        // month > MonthNoToday only when today is the 1st of any month but January; currentDay is
        // then 1 and currentMonth stays 2. Otherwise 1 and 2 are used.
        if ((month > MonthNoToday)) {
            currentDay = 1;
        } else {
            currentMonth = 1;
            currentDay = 2;
        }
        wheelPickerDialog.getWheelDateTimePicker().setCurrentMonth(currentMonth);
        int lastDayOfMonth = getLastDayOfMonth(year, month);
        // From the 2nd of a month the frames start at today's month and at yesterday's day. On the
        // 1st, yesterday lies in the previous month, so the month frame starts there and the day
        // wheel spans the whole current month.
        if ((day) > 1) {
            //每月天数
            wheelPickerDialog.getWheelDateTimePicker().setMonthFrame(month, 12);
            wheelPickerDialog.getWheelDateTimePicker().setDayFrame(DayNoToday, lastDayOfMonth);
            wheelPickerDialog.getWheelDateTimePicker().setSelectedDay(currentDay);
        } else {
            wheelPickerDialog.getWheelDateTimePicker().setMonthFrame(MonthNoToday, 12);
            wheelPickerDialog.getWheelDateTimePicker().setDayFrame(1, lastDayOfMonth);
            wheelPickerDialog.getWheelDateTimePicker().setSelectedDay(currentDay);
        }

        wheelPickerDialog.setOnDateTimeSelected(new WheelPickerDialog.OnItemSelectedListener() {
            @Override
            public void onYearSelected(WheelDateTimePicker picker, WheelPicker picker1) {
                int currentYear = picker.getCurrentYear(); //当前picker这个时候的值
                int currentMonth = picker.getCurrentMonth();
                int currentDay = picker.getCurrentDay();
                int lastDayOfMonth = getLastDayOfMonth(currentYear, currentMonth);
                // A later year is capped at today's month, and within that month at today's day,
                // so the furthest reachable date is today's date one year ahead.
                if (currentYear > year) {
                    wheelPickerDialog.getWheelDateTimePicker().setMonthFrame(1, month);
                    if (currentMonth == month) {
                        wheelPickerDialog.getWheelDateTimePicker().setDayFrame(1, day);
                        // Keeps the selected day if it fits the new frame and otherwise moves it
                        // to the frame's last day, e.g. 30 becomes 28 when the limit is 28.
                        if (currentDay >= 1 && currentDay <= day)
                            wheelPickerDialog.getWheelDateTimePicker().setSelectedDay(currentDay);
                        else
                            wheelPickerDialog.getWheelDateTimePicker().setSelectedDay(day);
                    } else {
                        wheelPickerDialog.getWheelDateTimePicker().setDayFrame(1, lastDayOfMonth);
                        if (currentDay >= 1 && currentDay <= lastDayOfMonth)
                            wheelPickerDialog.getWheelDateTimePicker().setSelectedDay(currentDay);
                        else
                            wheelPickerDialog.getWheelDateTimePicker().setSelectedDay(lastDayOfMonth);
                    }
                }
                // An earlier year exists only when today is 1 January; month and day are then
                // pinned to yesterday, 31 December.
                if (currentYear < year) {
                    wheelPickerDialog.getWheelDateTimePicker().setMonthFrame(MonthNoToday, MonthNoToday);
                    wheelPickerDialog.getWheelDateTimePicker().setDayFrame(DayNoToday, DayNoToday);
                    wheelPickerDialog.getWheelDateTimePicker().setSelectedDay(1);
                }


            }

            @Override
            public void onMonthSelected(WheelDateTimePicker picker, WheelPicker picker1) {
                //月份变化，判断是否需要改变day的范围
                int currentYear = picker.getCurrentYear(); //当前picker这个时候的值
                int currentMonth = picker.getCurrentMonth();
                int currentDay = picker.getCurrentDay();
                int lastDayOfMonth = getLastDayOfMonth(currentYear, currentMonth);
                //判断选择的月份是否大于当前月
                if ((day) > 1) {
                    wheelPickerDialog.getWheelDateTimePicker().setMonthFrame(month, 12);
                    if (currentMonth == month) {
                        wheelPickerDialog.getWheelDateTimePicker().setDayFrame(DayNoToday, lastDayOfMonth);
                    } else if (currentMonth > month) {
                        wheelPickerDialog.getWheelDateTimePicker().setDayFrame(1, lastDayOfMonth);
                        if (currentDay >= 1 && currentDay <= lastDayOfMonth)
                            wheelPickerDialog.getWheelDateTimePicker().setSelectedDay(currentDay);
                        else
                            wheelPickerDialog.getWheelDateTimePicker().setSelectedDay(lastDayOfMonth);
                    }
                } else {
                    wheelPickerDialog.getWheelDateTimePicker().setMonthFrame(MonthNoToday, 12);
                    // When today is the 1st, yesterday is the last day of the previous month, so
                    // the last-to-last frame pins exactly that day, e.g. 28 to 28 for February in
                    // a non-leap year.
                    if (currentMonth == MonthNoToday) {
                        wheelPickerDialog.getWheelDateTimePicker().setDayFrame(lastDayOfMonth, lastDayOfMonth);
                        wheelPickerDialog.getWheelDateTimePicker().setSelectedDay(1);
                    } else {
                        wheelPickerDialog.getWheelDateTimePicker().setDayFrame(1, lastDayOfMonth);
                        if (currentDay >= 1 && currentDay <= lastDayOfMonth)
                            wheelPickerDialog.getWheelDateTimePicker().setSelectedDay(currentDay);
                        else
                            wheelPickerDialog.getWheelDateTimePicker().setSelectedDay(lastDayOfMonth);
                    }
                }

            }

            @Override
            public void onItemSelected(WheelDateTimePicker picker, Date date, WheelPicker picker1) {
                // Any other wheel change is left to the dialog's adjustSelectedData.
                wheelPickerDialog.adjustSelectedData();
            }
        });
    }

    /**
     * month is 1-based here and is shifted to Calendar's 0-based MONTH before getActualMaximum is
     * read.
     */
    private int getLastDayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        // 设置年份
        cal.set(Calendar.YEAR,year);
        // 设置月份
        cal.set(Calendar.MONTH, month-1);
        // 获取某月最大天数
        int lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        return lastDay;
    }

    /**
     * Replaces the shared dialog field with the day-hour picker, which has no creation hook;
     * onWheelPickerClickOK takes its result under the end tag.
     */
    private void showDayHourWheelPicker(final String tag) {
        mWheelPickerDialog = WheelDayHourPickerDialog.newInstance();
        mWheelPickerDialog.show(getSupportFragmentManager(), tag);
    }

    @Override
    public void onWheelPickerClickOK(String fragmentTag, Object data, int defaultDuration) {
        // A null result changes nothing but still revalidates, as does a tag matching neither
        // picker.
        if (data == null) {
            validateInput();
            return;
        }

        if (fragmentTag.equalsIgnoreCase(TAG_WHEELPICKER_START_DATE_FRAGMENT)) {
            // mStartDate is assigned before the call so that setStart's end recalculation uses the
            // new start.
            setStart(mStartDate = (Date) data);
        } else if (fragmentTag.equalsIgnoreCase(TAG_WHEELPICKER_END_DATE_FRAGMENT)) {
            // The data is unboxed as an int hour count, so anything other than an Integer throws
            // ClassCastException.
            setEnd(mDurationHours = (int) data);
        }
        validateInput();
    }

    @Override
    public void onWheelPickerClickCancel(String fragmentTag) {
        validateInput();
    }

    /**
     * The end is the start plus the duration in hours on a Calendar, so day, month and year roll
     * over, e.g. 22:00 plus 5 hours gives 03:00 on the next day; the label and mEndTimeUTC are
     * rewritten on each call.
     */
    private void setEnd(Date startDate, int duration) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        // For add, HOUR and HOUR_OF_DAY both shift by whole hours.
        calendar.add(Calendar.HOUR, duration); //以小时为单位

        mEnd = mDateFormat.format(calendar.getTime());

        mEndTextView.setText(mEnd);

        mEndTimeUTC = TimeUtils.localToUTC(calendar.getTime());
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //要在MAINThread中
    public void onMessageEvent(SelectUnitResultEvent event) {
        if (event == null) {
            return;
        }
        mUnitQuiz = event.getData();
        // A null or empty list shows the placeholder, which isValidInput rejects; any items show
        // the 单元同步练习 label and count as a chosen unit.
        if (mUnitQuiz != null) {
            if (mUnitQuiz.isEmpty())
                mUnitContentTextView.setText("请选择");
            else
                mUnitContentTextView.setText("单元同步练习");
        } else {
            mUnitContentTextView.setText("请选择");
        }

        // The unit name is taken from the event even when no items came with it.
        mUnitName = event.getUnitName();

        validateInput();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this); //取消注册EventBus，避免回收后，Eventbus还持有
        // The presenter is null here only if initData never ran.
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }
}
