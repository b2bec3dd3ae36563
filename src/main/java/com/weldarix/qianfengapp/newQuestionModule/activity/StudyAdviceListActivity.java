/*
 * Shows a class's homework list as a student: it asks a presenter for the homework abstracts on
 * each resume, keeps only homework whose begin time has passed, and turns each into a row with its
 * effective end time, due flag and submitted flag. onSuccess fills both a full list and a visible
 * list. The three tab handlers rebuild the visible list from the full one, and the sort toggle
 * reorders it by end time. Every rebuild ends in doClickSortLayout, which reassigns the visible
 * list and hands it to the adapter, so row clicks index the same order that is shown. The selected
 * tab and the sort direction survive a refresh, so a reload keeps the current view.
 */
package com.weldarix.qianfengapp.newQuestionModule.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.ActivityUtil;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.microsoft.baseframework.android_project.ncc.widget.view.dialog.MessageDialog;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.entity.studyAdvice.ListHomeworkItem;
import com.weldarix.qianfengapp.entity.studyAdvice.ListHomeworkResult;
import com.weldarix.qianfengapp.entity.studyAdvice.StudyAdviceUnitInfo;
import com.weldarix.qianfengapp.newQuestionModule.adapter.studyAdviceModule.StudyAdviceListAdapter;
import com.weldarix.qianfengapp.presenter.StudyAdvicePresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

public class StudyAdviceListActivity extends BaseActivity implements IBaseView {

    /**
     * When empty, onResume sends no request and the list stays as it is.
     */
    String classId;

    String studentId;

    @IdReflect(value = "radio_btn_all")
    RadioButton radio_btn_all;

    @IdReflect(value = "radio_btn_submitted")
    RadioButton radio_btn_submitted;

    @IdReflect(value = "radio_btn_not_submit")
    RadioButton radio_btn_not_submit;

    @IdReflect(value = "recyclerview_homework")
    RecyclerView recyclerview_suggest_topic;

    @IdReflect(value = "study_advice_has_item_layout")
    RelativeLayout study_advice_has_item_layout;

    @IdReflect(value = "study_advice_has_no_item_layout")
    RelativeLayout study_advice_has_no_item_layout;

    @IdReflect(value = "study_advice_sort_layout")
    RelativeLayout study_advice_sort_layout;

    @IdReflect(value = "sort_image_view")
    ImageView sort_image_view;
    /**
     * Built in initData around the visible list; updateData replaces what it shows.
     */
    private StudyAdviceListAdapter studyAdviceListAdapter;

    /**
     * Every started homework from the last response, whatever its submitted state; the tabs filter
     * from this list.
     */
    private ArrayList<StudyAdviceUnitInfo> studyAdviceUnitInfoAllList;
    /**
     * Rows currently shown, in display order; the item click listener indexes into it by adapter
     * position.
     */
    private ArrayList<StudyAdviceUnitInfo> studyAdviceUnitInfoArrayList;
    /**
     * Only the items from the last response whose begin time is already past.
     */
    private List<ListHomeworkItem> listHomeworkItemList;

    private StudyAdvicePresenter studyAdvicePresenter;

    private String TAG = "StudyAdviceListActivity";

    /**
     * Sent unchanged as route extras when a row opens the quiz screen.
     */
    String isBookRead = "false";
    String parentModuleName = "学习评价";


    /**
     * True sorts by end time newest first, false oldest first; each tab click resets it to true.
     */
    public boolean isReverseDue = true;

    /**
     * Null while the All tab is selected, otherwise the submitted state the visible list keeps.
     */
    private Boolean submittedFilter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Each resume reloads from the server, so returning from a quiz shows fresh submitted states.
     */
    @Override
    public void onResume() {
        super.onResume();

        // With no class id there is nothing to ask for, so no loading dialog and no request.
        if(TextUtils.isEmpty(classId)) {
            return;
        }

        showLoading("");
        // Old rows are cleared and shown empty before the request, so stale entries are not
        // visible while loading.
        studyAdviceUnitInfoArrayList.clear();
        studyAdviceListAdapter.updateData(studyAdviceUnitInfoArrayList);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("request_type", "LIST_HOMEWORK_ABSTRACT");
            jsonObject.put("cid", classId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A fresh presenter is built for each resume and attached to this view; its result arrives
        // in onSuccess or onFailed.
        studyAdvicePresenter = new StudyAdvicePresenter(getDisposables(), jsonObject);
        studyAdvicePresenter.attachView(this);
        studyAdvicePresenter.transferData();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_study_advice_list_layout;
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initViews() {
        // Fills the annotated view fields from their layout ids; the listeners and the adapter
        // setup depend on it.
        ReflectIdAndView.inject(this);
        // The action bar's click listener does nothing.
        ActivityUtil.setCustomActionBarLeftAndRight(this, "学习评价", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {}
        });
    }

    @Override
    public void initData() {
        ARouter.init(getApplication());
        ARouter.getInstance().inject(this);
        studyAdviceUnitInfoArrayList = new ArrayList<>();
        listHomeworkItemList = new ArrayList<>();
        studyAdviceUnitInfoAllList = new ArrayList<>();
        // The adapter starts on the same list object as the field, so clearing that field and
        // calling updateData keeps both in step.
        studyAdviceListAdapter = new StudyAdviceListAdapter(this, studyAdviceUnitInfoArrayList);
        recyclerview_suggest_topic.setLayoutManager(new LinearLayoutManager(this));
        recyclerview_suggest_topic.setAdapter(studyAdviceListAdapter);

        studyAdviceListAdapter.setOnItemClickListener(new StudyAdviceListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Four cases by due and submitted state. Only a due, unsubmitted homework is
                // blocked with a dialog; every other case opens the quiz screen with isDue and
                // isSubmit passed as the strings "true" or "false". Example: not due and not
                // submitted falls to the last branch.
                if(studyAdviceUnitInfoArrayList.get(position).isDue() && !studyAdviceUnitInfoArrayList.get(position).isSubmit())
                {
                    MessageDialog.Builder builder = new MessageDialog.Builder(StudyAdviceListActivity.this)
                            .setTitle("提示")
                            .setMessage("本次作业已截止，无法开启作答，如需作答需联络教师发回重做。")
                            .setCancelInvisible()
                            .setConfirm("知道了")
                            .setCanceledOnTouchOutside(false);
                    builder.create().show();
                }
                else if(studyAdviceUnitInfoArrayList.get(position).isDue() && studyAdviceUnitInfoArrayList.get(position).isSubmit())
                {
                    ARouter.getInstance().build(StaticARouterPath.QUIZ_FRAMEWORK_ACTIVITY)
                            .withString("isStudyAdvice","true")
                            .withString("isDue","true")
                            .withString("isSubmit","true")
                            .withString("homeworkId",studyAdviceUnitInfoArrayList.get(position).getHomeworkID())
                            .withString("showWrong","false")
                            .withString("isBookRead",isBookRead)
                            .withString("parentModuleName",parentModuleName)
                            .navigation();
                }
                else if(!studyAdviceUnitInfoArrayList.get(position).isDue() && studyAdviceUnitInfoArrayList.get(position).isSubmit())
                {
                    ARouter.getInstance().build(StaticARouterPath.QUIZ_FRAMEWORK_ACTIVITY)
                            .withString("isStudyAdvice","true")
                            .withString("isDue","false")
                            .withString("isSubmit","true")
                            .withString("homeworkId",studyAdviceUnitInfoArrayList.get(position).getHomeworkID())
                            .withString("showWrong","false")
                            .withString("isBookRead",isBookRead)
                            .withString("parentModuleName",parentModuleName)
                            .navigation();
                }
                else
                {
                    ARouter.getInstance().build(StaticARouterPath.QUIZ_FRAMEWORK_ACTIVITY)
                            .withString("isStudyAdvice","true")
                            .withString("isDue","false")
                            .withString("isSubmit", "false")
                            .withString("homeworkId", studyAdviceUnitInfoArrayList.get(position).getHomeworkID())
                            .withString("showWrong", "false")
                            .withString("isBookRead",isBookRead)
                            .withString("parentModuleName",parentModuleName)
                            .navigation();
                }
            }
        });
    }

    @Override
    public void initOnClickListener() {
        radio_btn_all.setOnClickListener(this);
        radio_btn_submitted.setOnClickListener(this);
        radio_btn_not_submit.setOnClickListener(this);
        study_advice_sort_layout.setOnClickListener(this);
    }

    /**
     * Shows every started homework again, so the filter is cleared and the full list is copied in.
     */
    public void doClickRadioBtnAll()
    {
        // The icon set here is replaced by doClickSortLayout, which always runs with isReverseDue
        // true from these tab handlers.
        sort_image_view.setImageResource(R.drawable.icon_zhengxu);
        radio_btn_all.setTextColor(Color.parseColor("#FFFFFF"));
        radio_btn_not_submit.setTextColor(Color.parseColor("#838383"));
        radio_btn_submitted.setTextColor(Color.parseColor("#838383"));

        radio_btn_all.setBackground(getDrawable(R.drawable.radio_button_active_background));
        radio_btn_not_submit.setBackground(getDrawable(R.drawable.radio_button_inactive_background));
        radio_btn_submitted.setBackground(getDrawable(R.drawable.radio_button_inactive_background));
        // Switching tabs always restarts at newest end time first.
        isReverseDue = true;
        submittedFilter = null;
        studyAdviceUnitInfoArrayList.clear();
        studyAdviceUnitInfoArrayList.addAll(studyAdviceUnitInfoAllList);
        doClickSortLayout();
    }

    /**
     * Keeps only submitted rows and records the choice, so a later reload in onSuccess applies the
     * same filter.
     */
    public void doClickRadioBtnSubmitted()
    {
        sort_image_view.setImageResource(R.drawable.icon_zhengxu);
        radio_btn_submitted.setTextColor(Color.parseColor("#FFFFFF"));
        radio_btn_not_submit.setTextColor(Color.parseColor("#838383"));
        radio_btn_all.setTextColor(Color.parseColor("#838383"));

        radio_btn_submitted.setBackground(getDrawable(R.drawable.radio_button_active_background));
        radio_btn_not_submit.setBackground(getDrawable(R.drawable.radio_button_inactive_background));
        radio_btn_all.setBackground(getDrawable(R.drawable.radio_button_inactive_background));

        studyAdviceUnitInfoArrayList.clear();
        isReverseDue = true;
        submittedFilter = Boolean.TRUE;
        for(StudyAdviceUnitInfo studyAdviceUnitInfo : studyAdviceUnitInfoAllList)
        {
            if(studyAdviceUnitInfo.isSubmit())
            {
                studyAdviceUnitInfoArrayList.add(studyAdviceUnitInfo);
            }
        }
        doClickSortLayout();
    }

    /**
     * Keeps only unsubmitted rows, and onSuccess reapplies that filter on reload.
     */
    public void doClickRadioBtnNotSubmit()
    {
        sort_image_view.setImageResource(R.drawable.icon_zhengxu);
        radio_btn_not_submit.setTextColor(Color.parseColor("#FFFFFF"));
        radio_btn_all.setTextColor(Color.parseColor("#838383"));
        radio_btn_submitted.setTextColor(Color.parseColor("#838383"));

        radio_btn_not_submit.setBackground(getDrawable(R.drawable.radio_button_active_background));
        radio_btn_all.setBackground(getDrawable(R.drawable.radio_button_inactive_background));
        radio_btn_submitted.setBackground(getDrawable(R.drawable.radio_button_inactive_background));

        studyAdviceUnitInfoArrayList.clear();
        isReverseDue = true;
        submittedFilter = Boolean.FALSE;
        for(StudyAdviceUnitInfo studyAdviceUnitInfo : studyAdviceUnitInfoAllList)
        {
            if(!studyAdviceUnitInfo.isSubmit())
            {
                studyAdviceUnitInfoArrayList.add(studyAdviceUnitInfo);
            }
        }
        doClickSortLayout();
    }

    /**
     * Sorts the visible rows by end time, descending when isReverseDue is true, and sets the
     * matching icon. Example: end times of 3, 1 and 2 show as 3, 2, 1 in descending order and 1,
     * 2, 3 otherwise. The field is reassigned to the sorted list, so item clicks read the row at
     * the position the adapter shows.
     */
    public void doClickSortLayout()
    {
        if(isReverseDue)
        {
            //倒序
            sort_image_view.setImageResource(R.drawable.icon_daoxu);
            List<StudyAdviceUnitInfo> tmpList = studyAdviceUnitInfoArrayList.stream().sorted(Comparator.comparing(StudyAdviceUnitInfo::getEnd).reversed()).collect(Collectors.toList());
            // The click listener reads this field, so it must point at the same list the adapter
            // gets.
            studyAdviceUnitInfoArrayList = (ArrayList) tmpList;
            studyAdviceListAdapter.updateData(tmpList);
        }
        else
        {
            //正序
            sort_image_view.setImageResource(R.drawable.icon_zhengxu);
            List<StudyAdviceUnitInfo> tmpList = studyAdviceUnitInfoArrayList.stream().sorted(Comparator.comparing(StudyAdviceUnitInfo::getEnd)).collect(Collectors.toList());
            studyAdviceUnitInfoArrayList = (ArrayList) tmpList;
            studyAdviceListAdapter.updateData(tmpList);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.radio_btn_all)
        {
            doClickRadioBtnAll();
        }
        else if (id == R.id.radio_btn_submitted)
        {
            doClickRadioBtnSubmitted();
        }
        else if (id == R.id.radio_btn_not_submit)
        {
            doClickRadioBtnNotSubmit();
        }
        else if (id == R.id.study_advice_sort_layout)
        {
            // Each tap flips the direction and re-sorts the current rows without going back to the
            // full list.
            if(isReverseDue)
            {
                isReverseDue = false;
            }
            else
            {
                isReverseDue = true;
            }
            doClickSortLayout();
        }
    }

    @Override
    public void showLoading(String msg) {
        // The message argument is not used; only the shared loading dialog is shown.
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String msg) {
        if (getLoadingDialog() != null)
            getLoadingDialog().dismiss();
    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * Input without a dot gets the seconds or the trailing 'Z' it lacks, since the parser in
     * onSuccess expects "yyyy-MM-ddTHH:mm:ssZ". Example: the delay "2024-05-01T08:00Z" that the
     * teacher app sends becomes "2024-05-01T08:00:00Z".
     */
    public String convertDateString(String dueDate)
    {
        // Without a dot, a trailing Z is removed, a 16-character "yyyy-MM-ddTHH:mm" value gets
        // ":00", and Z is added back. A 19-character value with seconds only has Z appended.
        if(!dueDate.contains("."))
        {
            String time = dueDate.endsWith("Z") ? dueDate.substring(0, dueDate.length() - 1) : dueDate;
            return (time.length() == 16 ? time + ":00" : time) + "Z";
        }
        else
        {
            String[] dateStrings = dueDate.split(".");
            if(dateStrings.length>0)
            {
                return dateStrings[0]+"Z";
            }
            else
            {
                return dueDate.substring(0,19)+"Z";
            }
        }
    }

    @Override
    public void onSuccess(Object o) {
        // Any other result type is ignored.
        if(o instanceof ListHomeworkResult)
        {
            hideLoading("");
            // All three lists are rebuilt from the response, so duplicates from an earlier load
            // cannot build up.
            studyAdviceUnitInfoArrayList.clear();
            studyAdviceUnitInfoAllList.clear();
            listHomeworkItemList.clear();
            ListHomeworkResult listHomeworkResult = (ListHomeworkResult)o;

            //先过滤没有开始的作业
            Date curDate = new Date();
            // The literal Z in the pattern matches what convertDateString produces, and GMT makes
            // the parsed time read as UTC.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));

            for (int i = 0; i < listHomeworkResult.getListHomeworkItemList().size(); i++) {
                ListHomeworkItem listHomeworkItem = listHomeworkResult.getListHomeworkItemList().get(i);

                String beginTime = listHomeworkItem.getBeginTime();
                Date beginDate = null;
                try {
                    beginDate = sdf.parse(convertDateString(beginTime));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Homework is kept only when its begin time parsed and is strictly earlier than
                // now. A begin time that cannot be parsed drops the item.
                if(beginDate != null && curDate.compareTo(beginDate)>0)
                {
                    listHomeworkItemList.add(listHomeworkItem);
                }
            }

            // The empty or filled layout is chosen by the count of started homework, before any
            // item is skipped for a bad end time below.
            if (listHomeworkItemList.size() == 0) {
                study_advice_has_no_item_layout.setVisibility(View.VISIBLE);
                study_advice_has_item_layout.setVisibility(View.GONE);
            } else {
                study_advice_has_no_item_layout.setVisibility(View.GONE);
                study_advice_has_item_layout.setVisibility(View.VISIBLE);
            }

            LoggerHelper.e(TAG, "bbbbbbbbbbbbbbbbb"+listHomeworkItemList.size());
            int index = 0;
            // The begin time is parsed again here because the first pass kept only the items, not
            // their parsed dates.
            for (ListHomeworkItem listHomeworkItem : listHomeworkItemList) {
                StudyAdviceUnitInfo studyAdviceUnitInfo = new StudyAdviceUnitInfo();
                studyAdviceUnitInfo.setUnitName(listHomeworkItem.getUnit());
                studyAdviceUnitInfo.setHomeworkID(listHomeworkItem.getHomeworkId());
                studyAdviceUnitInfo.setTitle(listHomeworkItem.getHomeworkName());
                studyAdviceUnitInfo.setScore(listHomeworkItem.getFscore());
                String beginTime = listHomeworkItem.getBeginTime();
                String endTime = listHomeworkItem.getEndTime();
                String dueTime = listHomeworkItem.getDelayTime();
                Date beginDate = null;
                try {
                    beginDate = sdf.parse(convertDateString(beginTime));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                studyAdviceUnitInfo.setStart(beginDate);
                Date endDate = null;
                try {
                    // These two delay values count as no extension, so the plain end time is the
                    // deadline. Any other delay replaces the end time.
                    if(dueTime.equals("0001-01-01T00:00:00") || dueTime.startsWith("1601")) {
                        endDate = sdf.parse(convertDateString(endTime));
                    } else {
                        endDate = sdf.parse(convertDateString(dueTime));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // An item without a usable deadline is left out of both lists, since sorting and
                // the due check need an end date.
                if (endDate == null) {
                    continue;
                }
                studyAdviceUnitInfo.setEnd(endDate);
                // Due only when now is strictly after the deadline; at the exact instant the
                // homework is still open.
                studyAdviceUnitInfo.setDue(new Date().compareTo(endDate)>0 ? true : false);
                studyAdviceUnitInfo.setSubmit(listHomeworkItem.isSubmited());

                // Each item goes into the full list, kept for later tab filtering, and into the
                // visible list when it matches the selected tab.
                if (submittedFilter == null || submittedFilter == studyAdviceUnitInfo.isSubmit()) {
                    studyAdviceUnitInfoArrayList.add(studyAdviceUnitInfo);
                }
                studyAdviceUnitInfoAllList.add(studyAdviceUnitInfo);
                LoggerHelper.e(TAG, "ccccccccccccccc"+index++);
            }

            // The new rows are shown in the direction last chosen, with the icon to match.
            doClickSortLayout();
        }
    }

    @Override
    public void onFailed(String msg) {
        // The loading dialog is closed and the message logged; the list stays as onResume left it,
        // cleared.
        hideLoading("");
        LoggerHelper.e(TAG, msg);
    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }
}
