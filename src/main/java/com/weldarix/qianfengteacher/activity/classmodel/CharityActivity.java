/*
 * Lets a teacher pick students of one class and invite them into, remove them from, or extend them
 * in the charity trial-student scheme, whose members carry vipType "5" and a remaining vipDays
 * count. initData asks TeacherWelcomePresenter for the class roster by cid, and onSuccess wraps
 * each entry in a selectable TeacherClassStudentCharity that goes into both the full list and the
 * displayed list. Each of the three mode buttons sets type, refills the displayed list with a
 * filtered view of the full one and turns on ticking. ok_btn then opens an explanatory dialog, and
 * confirming that dialog runs endCheckResult. endCheckResult sends mail, push or SET_VIPINFO
 * requests for every ticked student, updates vipDays locally and returns the screen to its default
 * state.
 */
package com.weldarix.qianfengteacher.activity.classmodel;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.microsoft.baseframework.android_project.base.base.BaseDialog;
import com.microsoft.baseframework.android_project.ncc.widget.view.dialog.TeacherCharityAllDialog;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.adapter.BaseRecyclerViewAdapter;
import com.weldarix.qianfengteacher.adapter.StudentListCharityAdapter;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.weldarix.qianfengteacher.entity.teacherclassanalyze.TeacherClassStudentCharity;
import com.weldarix.qianfengteacher.entity.teacherclassanalyze.TeacherClassStudentListData;
import com.weldarix.qianfengteacher.model.ChatHomeworkMessageModel;
import com.weldarix.qianfengteacher.presenter.loginmodule.TeacherWelcomePresenter;
import com.weldarix.qianfengteacher.presenter.personalmodule.PersonalPresenter;
import com.weldarix.qianfengteacher.presenter.transferclassmodule.TransferClassPresenter;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.ui.user_defined.SlideRecyclerView;
import com.weldarix.qianfengteacher.utils.other_related.ActivityUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengteacher.utils.other_related.TimeUtils;
import com.weldarix.qianfengteacher.wxapi.WxApiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CharityActivity extends BaseActivity implements IBaseView {
    private static final String TAG = "CharityActivity";
    private StudentListCharityAdapter studentListAdapter;
    public static final int CHOOSE_COURSE_RESULT_CODE = 101;

    /**
     * The adapter takes these edit-mode values. editorStatus below mirrors them for the item click
     * handlers.
     */
    private static final int STATE_DEFAULT = 0;
    private static final int STATE_EDIT = 1;

    private int mEditMode = STATE_DEFAULT;
    private boolean editorStatus = false;
    RelativeLayout choose_end;
    SlideRecyclerView class_RecyclerView;
    private List<TeacherClassStudentCharity> teacherClassStudentEntryList;

    Button cancel_btn,ok_btn;
    Button charity_set,charity_cancel,charity_delay;
    /**
     * Selected mode: -1 none, 0 invite (set), 1 cancel, 2 delay. It drives the list filter, which
     * info link is shown, which dialog ok_btn opens and which branch endCheckResult takes.
     */
    private int type=-1;
    ImageView has_choose;
    /**
     * Set only by ok_btn, so confirming one of the purely informational dialogs never runs
     * endCheckResult. It is cleared again on cancel, after a confirmed run, and when no mode is
     * chosen.
     */
    private boolean hasClickConfirm = false;
    @Override
    public int getContentViewId() {
        return R.layout.teacher_fragment_student_list_set_charity_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Class id taken from the launching Intent in initData. It is sent with the roster request.
     */
    private String cid = "";
    private SharedPreferences share_page_preference;
    /**
     * Finds the views that initData and the click handlers use later, so it has to run before
     * initData touches class_RecyclerView. Each of the three bottom info links opens a dialog with
     * no cancel text; because hasClickConfirm stays false, confirming those dialogs only closes
     * them.
     */
    public void initViews() {
        ActivityUtil.setCustomActionBarLeftAndRight(this,"班级公益实验生",false,null);
        class_RecyclerView = findViewById(R.id.class_RecyclerView);
        has_choose=findViewById(R.id.has_choose_image);
        defer_text_view_bottom=findViewById(R.id.defer_text_view_bottom);
        cancel_text_view_bottom=findViewById(R.id.cancel_text_view_bottom);
        confirm_text_view_bottom=findViewById(R.id.confirm_text_view_bottom);
        // Read in endCheckResult for the teacher name placed in every mail payload.
        share_page_preference = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");

        defer_text_view_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(null,"已了解","班级公益实验生延期操作说明","        公益实验生受邀成功及每次成功延期后，其都会获得6个月赠送学习时长。如公益实验生到期或距离到期15天之内，您可通过本页面，勾选并授予其新的赠送学习时长。","","","活动最终解释权归本公司所有","示例文化集团","","").show();
            }
        });

        cancel_text_view_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(null,"已了解","班级公益实验生取消说明","        老师您好，为确保公益资源精准帮扶，如发现班级中存在不符合公益实验生条件（非付费困难群体/非教师子女）而被误认定的情况，您可随时调整其公益资格。\n        感谢您的支持与理解。","","","活动最终解释权归本公司所有","示例文化集团","","").show();
            }
        });

        confirm_text_view_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(null,"已了解","班级公益实验生认定说明","        老师您好，您可勾选班级中符合公益实验生资格的学生，邀请其成为本班的公益实验生。公益实验生受邀成功或成功延期，其将获得为期6个月（180天）的免费学习时长赠送。\n        操作步骤：选择（符合公益实验生政策的）学生→发送公益实验生活动邀请→提示学生登录并接受邀请","重要提示","        如选错学生可二次点击学生名字前的方框，取消勾选，或退出本页重新进入。\n        如指定错误或想取消学生公益实验生身份，可通过“实验生取消”功能，去掉学生公益实验生身份。\n        如受邀公益实验生已到期或距离到期15天之内，您可通过“实验生延期”功能为其授予新的赠送学习时长。","活动最终解释权归本公司所有","示例文化集团","","").show();
            }
        });
    }
    /**
     * Ticks every row of the currently displayed (filtered) list, not the full roster. It does
     * nothing until initData has created the adapter.
     */
    private void setAllItemChecked(){
        if (studentListAdapter == null) {
            return;
        }
        for(int i = 0; i < teacherClassStudentEntryChooseList.size(); i++){
            teacherClassStudentEntryChooseList.get(i).setSelect(true);
        }
        studentListAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the tick on every displayed row. setCancelState restores the full list before calling
     * this, so ticks left on rows hidden by a filter are cleared too.
     */
    private void setAllItemUnchecked(){
        if (studentListAdapter == null) {
            return;
        }
        for(int i = 0; i < teacherClassStudentEntryChooseList.size(); i++){
            teacherClassStudentEntryChooseList.get(i).setSelect(false);
        }
        studentListAdapter.notifyDataSetChanged();
    }

    RelativeLayout all_choose;
    /**
     * 编辑模式
     */
    private void setEditState() {
        mEditMode = STATE_EDIT;
        editorStatus=true;
        all_choose.setVisibility(View.VISIBLE);
        studentListAdapter.setEditMode(mEditMode);
        studentListAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
                if(editorStatus){
                    has_choose.setImageResource(R.drawable.icon_unselected);
                    TeacherClassStudentCharity teacherClassStudentCharity =teacherClassStudentEntryChooseList.get(position);
                    if(teacherClassStudentCharity.isSelect()==false){
                        teacherClassStudentCharity.setSelect(true);
                    }

                    else{
                        teacherClassStudentCharity.setSelect(false);
                    }
                }
                studentListAdapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * 默认模式
     */
    private void setCancelState() {
        // The full list is restored first, so every student is unticked, not just the filtered
        // subset.
        getAllStudents();
        type=-1;
        mEditMode = STATE_DEFAULT;
        editorStatus=false;
        setAllItemUnchecked();
        studentListAdapter.setEditMode(mEditMode);
        studentListAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
                if(editorStatus){
                    TeacherClassStudentCharity teacherClassStudentCharity =teacherClassStudentEntryChooseList.get(position);
                    if(teacherClassStudentCharity.isSelect()==false){
                        teacherClassStudentCharity.setSelect(true);
                    }
                    else{
                        teacherClassStudentCharity.setSelect(false);
                    }
                }
                studentListAdapter.notifyDataSetChanged();
            }
        });
    }

    TextView confirm_text_view_bottom,cancel_text_view_bottom,defer_text_view_bottom;
    /**
     * The list handed to the adapter. The filter methods clear and refill this same object, so a
     * notifyDataSetChanged after refilling shows the new rows. It holds the same wrapper objects
     * as teacherClassStudentEntryList, which means select flags and vipDays edits are seen through
     * both lists.
     */
    private List<TeacherClassStudentCharity> teacherClassStudentEntryChooseList=new ArrayList<>();

    /**
     * 筛选设置班级公益实验生名单
     */
    private void getCharitySetStudents(){
        teacherClassStudentEntryChooseList.clear();
        for(TeacherClassStudentCharity teacherClassStudentCharity:teacherClassStudentEntryList){
            String getVipDays=teacherClassStudentCharity.getStudentEntry().getVipDays();
            if (Integer.parseInt(getVipDays) <=0){
                teacherClassStudentEntryChooseList.add(teacherClassStudentCharity);
            }
        }
    }

    /**
     * 筛选取消保留班级公益实验生名单
     */
    private void getCharityCancelStudents(){
        teacherClassStudentEntryChooseList.clear();
        for(TeacherClassStudentCharity teacherClassStudentCharity:teacherClassStudentEntryList){
            //找出 vipType为5，vipDays>0的学生
           if((teacherClassStudentCharity.getStudentEntry().getVipType()!=null)&&(teacherClassStudentCharity.getStudentEntry().getVipType().equals("5"))&&(Integer.parseInt(teacherClassStudentCharity.getStudentEntry().getVipDays())>0)){
               teacherClassStudentEntryChooseList.add(teacherClassStudentCharity);
           }
        }
    }

    /**
     * 筛选延期班级公益实验生名单
     */
    private void getCharityDelayStudents(){
        teacherClassStudentEntryChooseList.clear();
        for(TeacherClassStudentCharity teacherClassStudentCharity:teacherClassStudentEntryList){
            if((teacherClassStudentCharity.getStudentEntry().getVipType()!=null)&&(teacherClassStudentCharity.getStudentEntry().getVipType().equals("5"))&&(Integer.parseInt(teacherClassStudentCharity.getStudentEntry().getVipDays())>=0)&&(Integer.parseInt(teacherClassStudentCharity.getStudentEntry().getVipDays())<=15)){
                teacherClassStudentEntryChooseList.add(teacherClassStudentCharity);
            }
        }
    }
    /**
     * 恢复默认完整名单
     */
    private void getAllStudents(){
        teacherClassStudentEntryChooseList.clear();
        teacherClassStudentEntryChooseList.addAll(teacherClassStudentEntryList);
    }

    /**
     * The adapter is bound to teacherClassStudentEntryChooseList while that list is still empty;
     * rows appear when onSuccess fills it. The presenter's constructor receives a request tag plus
     * cid and is attached to this activity before transferData starts the request.
     */
    public void initData() {
        cid=getIntent().getStringExtra("cid");
        teacherClassStudentEntryList = new ArrayList<>();
        studentListAdapter = new StudentListCharityAdapter(this, teacherClassStudentEntryChooseList);
        class_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        class_RecyclerView.setAdapter(studentListAdapter);

        TeacherWelcomePresenter teacherWelcomePresenter =new TeacherWelcomePresenter(getDisposables(),new String[]{"STUDENT_LIST",cid});
        teacherWelcomePresenter.attachView(this);
        teacherWelcomePresenter.transferData();
    }

    /**
     * Shows only the info link that matches the mode: 0 invite, 1 cancel, 2 delay. Any other
     * value, such as -1 after a reset, hides all three.
     */
    private void setPolicyShow(int type){
        if(type==0){
            //ok
            confirm_text_view_bottom.setVisibility(View.VISIBLE);
            cancel_text_view_bottom.setVisibility(View.GONE);
            defer_text_view_bottom.setVisibility(View.GONE);
        }
        else if(type==1){
            //cancel
            confirm_text_view_bottom.setVisibility(View.GONE);
            cancel_text_view_bottom.setVisibility(View.VISIBLE);
            defer_text_view_bottom.setVisibility(View.GONE);
        }

        else if(type==2){
            //delay
            confirm_text_view_bottom.setVisibility(View.GONE);
            cancel_text_view_bottom.setVisibility(View.GONE);
            defer_text_view_bottom.setVisibility(View.VISIBLE);
        }
        else{
            confirm_text_view_bottom.setVisibility(View.GONE);
            cancel_text_view_bottom.setVisibility(View.GONE);
            defer_text_view_bottom.setVisibility(View.GONE);

        }
    }

    /**
     * Makes the first occurrence of keyStr black and bold. For example, str "abcKEYdef" with
     * keyStr "KEY" gives start 3 and end 6, so the span covers characters 3 to 5. If keyStr is not
     * in str, indexOf returns -1 and setSpan throws, so callers must pass a key that appears in
     * the text.
     */
    public static SpannableString searchStrToSpannableString(String str, String keyStr) {

        int startPosition=str.indexOf(keyStr);
        SpannableString spString = new SpannableString(str);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLACK);
        spString.setSpan(foregroundColorSpan, startPosition, startPosition + keyStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spString.setSpan(styleSpan, startPosition, startPosition + keyStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spString;

    }

    /**
     * Builds (but does not show) the shared non-cancellable explanation dialog; callers call
     * show() themselves. Its confirm handler runs endCheckResult only when a mode is selected and
     * the dialog was opened from ok_btn, then clears the flag so a later informational dialog
     * cannot repeat the batch. Cancel clears the flag without doing anything else.
     */
    private BaseDialog showDialog(String cancel, String confirm,String title,CharSequence message,String title_center,String title_center_time_end,String company,String company_name,String time,String bottom_text) {
        return new TeacherCharityAllDialog.Builder(this)
                // 禁止取消
                .setCancelable(false)
                // 禁止触摸外部取消
                .setCanceledOnTouchOutside(false)
                // 标题文本
                .setTitle(title)
                // 内容文本
                .setMessage(message)
                .setCompanyOne(company)
                .setCompanyTwo(company_name)
                .setDate(time)
                .setContentUnderTitleCenterMessage(title_center_time_end)
                .setTitleCenterMessage(title_center)
                .setExplainText(bottom_text)
                // 确定按钮文本
                .setConfirm(confirm)
                .setCancel(cancel)
                .setListener(new TeacherCharityAllDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        if (type!=-1&&hasClickConfirm){
                            endCheckResult();
                            hasClickConfirm = false;

                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        hasClickConfirm = false;
                    }
                })
                .create();
    }

    /**
     * Array form of the highlighter. Each key gets its own new spans at its first occurrence, and
     * a key missing from str makes setSpan throw, just as in the single-key form. An empty array
     * returns the text unstyled.
     */
    public static SpannableString searchStrToSpannableString(String str, String[] keyStr) {
        SpannableString spanString = new SpannableString(str);
        for (int i = 0; i < keyStr.length; i++) {
            int startIndex = str.indexOf(keyStr[i]);
            int endIndex = startIndex + keyStr[i].length();
            spanString.setSpan(new ForegroundColorSpan(Color.BLACK), startIndex, endIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanString;
    }

    /**
     * Wires the three mode tabs, the confirm and cancel buttons and the select-all row. all_choose
     * is found here, so setEditState, which makes it visible, must not run before this method.
     */
    public void initOnClickListener() {
        charity_set=findViewById(R.id.charity_set);

        charity_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing a tab highlights it and dims the other two, swaps in that mode's
                // filtered list, enters edit mode and shows the matching info link. Ticks already
                // set on wrapper objects are kept across tab switches.
                type=0;
                charity_set.setBackgroundResource(R.drawable.charity_title_click);
                charity_set.setTextColor(Color.parseColor("#0FB371"));
                charity_cancel.setBackgroundResource(R.drawable.charity_title_not_click);
                charity_cancel.setTextColor(Color.parseColor("#838383"));
                charity_delay.setBackgroundResource(R.drawable.charity_title_not_click);
                charity_delay.setTextColor(Color.parseColor("#838383"));
                getCharitySetStudents();
                setEditState();
                setPolicyShow(type);
            }
        });


        charity_cancel=findViewById(R.id.charity_cancel);
        charity_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type=1;
                charity_set.setBackgroundResource(R.drawable.charity_title_not_click);
                charity_set.setTextColor(Color.parseColor("#838383"));
                charity_cancel.setBackgroundResource(R.drawable.charity_title_click);
                charity_cancel.setTextColor(Color.parseColor("#0FB371"));
                charity_delay.setBackgroundResource(R.drawable.charity_title_not_click);
                charity_delay.setTextColor(Color.parseColor("#838383"));
                getCharityCancelStudents();
                setEditState();
                setPolicyShow(type);
            }
        });


        charity_delay=findViewById(R.id.charity_delay);
        charity_delay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type=2;
                charity_set.setBackgroundResource(R.drawable.charity_title_not_click);
                charity_set.setTextColor(Color.parseColor("#838383"));
                charity_cancel.setBackgroundResource(R.drawable.charity_title_not_click);
                charity_cancel.setTextColor(Color.parseColor("#838383"));
                charity_delay.setBackgroundResource(R.drawable.charity_title_click);
                charity_delay.setTextColor(Color.parseColor("#0FB371"));
                getCharityDelayStudents();
                setEditState();
                setPolicyShow(type);
            }
        });

        ok_btn=findViewById(R.id.ok_btn);
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raised before the dialog opens so that its confirm button performs the batch
                // action.
                hasClickConfirm=true;
                if(type==2){
                    //延期
                    showDialog("取消","已阅读 确定延期","班级公益实验生延期操作说明","        公益实验生受邀成功及每次成功延期后，其都会获得6个月赠送学习时长。如公益实验生到期或距离到期15天之内，您可通过本页面，勾选并授予其新的赠送学习时长。","","","活动最终解释权归本公司所有","示例文化集团","","").show();
                }
                else if(type==1){
                    //取消
                    showDialog("取消","已阅读 确定取消","班级公益实验生取消说明",searchStrToSpannableString("老师您好，\n         带有公益属性的实验生活动来之不易，为了公益资源的良性使用，您可勾选本班不符合公益实验生政策（付费学习有困难） 、误被认定为公益实验生的学生，取消其公益实验生身份。感谢您的支持与理解。","付费学习有困难"),"","","活动最终解释权归本公司所有","示例文化集团","","").show();
                }
                else if (type==0){
                    // Invite dialog. Both highlight keys must appear exactly as written in the
                    // message, or the span call throws.
                    showDialog("取消","已阅读 发送邀请","班级公益实验生认定说明",searchStrToSpannableString("        老师您好，您可勾选本班付费学习有困难的学生，成为本班的公益实验生。公益实验生受邀成功或成功延期，其会获得6个月的赠送学习时长。\n        操作步骤：选择（符合公益实验生政策的）学生→发送公益实验生活动邀请→提示学生登录并接受邀请\n",new String[]{"（符合公益实验生政策的）","付费学习有困难"}),"重要提示","        如选错学生可二次点击学生名字前的方框，取消勾选，或退出本页重新进入。\n        如指定错误或想取消学生公益实验生身份，可通过“实验生取消”功能，去掉学生公益实验生身份。\n        如受邀公益实验生已到期或距离到期15天之内，您可通过“实验生延期”功能为其授予新的赠送学习时长。","活动最终解释权归本公司所有","示例文化集团","","").show();


                }
                else{
                    // With no mode chosen no dialog opens, so the flag is dropped straight away
                    // and the user is prompted to pick a type.
                    hasClickConfirm=false;
                    ToastUtils.show("请先选择类型");
                }
            }
        });
        cancel_btn=findViewById(R.id.cancel_btn);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reset as the end of endCheckResult: full list restored and unticked, tabs
                // dimmed, select-all hidden and its icon cleared, info links hidden.
                setCancelState();
                all_choose.setVisibility(View.GONE);
                //回滚背景
                charity_set.setBackgroundResource(R.drawable.charity_title_not_click);
                charity_set.setTextColor(Color.parseColor("#838383"));
                charity_cancel.setBackgroundResource(R.drawable.charity_title_not_click);
                charity_cancel.setTextColor(Color.parseColor("#838383"));
                charity_delay.setBackgroundResource(R.drawable.charity_title_not_click);
                charity_delay.setTextColor(Color.parseColor("#838383"));
                has_choose.setImageResource(R.drawable.icon_unselected);
                setPolicyShow(-1);
            }
        });

        all_choose=findViewById(R.id.all_choose);
        all_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticks only the rows of the current filter and shows the select-all icon as
                // selected. A later single-row tap resets the icon through the edit-mode listener.
                setAllItemChecked();
                has_choose.setImageResource(R.drawable.round_corner_selected);
            }
        });
    }

    /**
     * Runs once per confirmed dialog over the displayed list, acting on each ticked row according
     * to type. One JSON payload (two timestamps, teacher name, student type) is built before the
     * loop and reused in every mail, so all mails in a batch carry the same timestamps. Requests
     * are only started here; their replies are not awaited before the screen resets.
     */
    private void endCheckResult(){
        Gson gson = new Gson();
        HashMap<String, Object> map = new HashMap<>();
        map.put("app_timestamp",TimeUtils.Local_to_UTC());
        map.put("timestamp",TimeUtils.timeStampFromUTC());
        map.put("teacherName", share_page_preference.getString("STUDENT_NAME", "星光学伴"));
        map.put("stuType", "班内实验生");

        String strNew = gson.toJson(map);
        // The adapter only exists after initData. Without it nothing has been shown or ticked, so
        // the method stops before sending anything.
        if(studentListAdapter == null){
            return ;
        }
        for(int j = 0;j<teacherClassStudentEntryChooseList.size();j++){
            if(teacherClassStudentEntryChooseList.get(j).isSelect()){
                LoggerHelper.i(TAG,teacherClassStudentEntryChooseList.get(j).getStudentEntry().getName()+"---"+teacherClassStudentEntryChooseList.get(j).getStudentEntry().getSid()+"   "+teacherClassStudentEntryChooseList.get(j).getStudentEntry().getVipType());

                if(type==0){
                    //发送邀请邮件和推送
                    TransferClassPresenter transferClassPresenter = new TransferClassPresenter(getDisposables(), new String[]{"SEND_MAIL", teacherClassStudentEntryChooseList.get(j).getStudentEntry().getSid(), "app-teacher", "实验生邀请",strNew  });
                    transferClassPresenter.attachView(this);
                    transferClassPresenter.transferData();

                    // Invite mode: each ticked student gets an invitation mail and also an app
                    // push with the same title and text.
                    sendJPushNotification(teacherClassStudentEntryChooseList.get(j).getStudentEntry().getSid(),"实验生邀请","实验生邀请");

                }
                else if(type==1){
                    //取消  vipDays最多扣除180天
                    int last_time=Integer.parseInt(teacherClassStudentEntryChooseList.get(j).getStudentEntry().getVipDays());
                    // Cancel removes at most 180 days and never drops below zero. For example,
                    // vipDays 200 becomes 20 and the server is sent "-180"; vipDays 90 becomes 0
                    // and the server is sent "-90". When vipDays is already 0 or less, no
                    // SET_VIPINFO request is made.
                    if(last_time>0){
                        if(last_time >= 180){
                            teacherClassStudentEntryChooseList.get(j).getStudentEntry().setVipDays(String.valueOf(last_time-180));
                            PersonalPresenter personalPresenter = new PersonalPresenter(getDisposables(), new String[]{"SET_VIPINFO", teacherClassStudentEntryChooseList.get(j).getStudentEntry().getSid(), "5", "-180"});
                            personalPresenter.attachView(this);
                            personalPresenter.transferData();

                        }
                        else{
                            teacherClassStudentEntryChooseList.get(j).getStudentEntry().setVipDays(String.valueOf(0));
                            PersonalPresenter personalPresenter = new PersonalPresenter(getDisposables(), new String[]{"SET_VIPINFO", teacherClassStudentEntryChooseList.get(j).getStudentEntry().getSid(), "5", String.valueOf(-last_time)});
                            personalPresenter.attachView(this);
                            personalPresenter.transferData();

                        }
                    }
                    //取消 发送邮件
                    TransferClassPresenter transferClassPresenter = new TransferClassPresenter(getDisposables(), new String[]{"SEND_MAIL", teacherClassStudentEntryChooseList.get(j).getStudentEntry().getSid(), "app-teacher", "您的实验生身份已被老师取消",strNew });
                    transferClassPresenter.attachView(this);
                    transferClassPresenter.transferData();
                }
                else{
                    //延期  vipDays 原来的数据+180
                    int last_time=Integer.parseInt(teacherClassStudentEntryChooseList.get(j).getStudentEntry().getVipDays());
                    // Delay always adds 180 to the current count. For example, vipDays 12 becomes
                    // 192 locally and the server is sent "+180" as "180". Any type other than 0 or
                    // 1 reaches this branch.
                    teacherClassStudentEntryChooseList.get(j).getStudentEntry().setVipDays(String.valueOf(last_time+180));
                    PersonalPresenter personalPresenter = new PersonalPresenter(getDisposables(), new String[]{"SET_VIPINFO", teacherClassStudentEntryChooseList.get(j).getStudentEntry().getSid(), "5", "180"});
                    personalPresenter.attachView(this);
                    personalPresenter.transferData();

                    //延期 发送邮件 您的老师为您延长了实验生天数
                    TransferClassPresenter transferClassPresenter = new TransferClassPresenter(getDisposables(), new String[]{"SEND_MAIL", teacherClassStudentEntryChooseList.get(j).getStudentEntry().getSid(), "app-teacher", "您的老师为您延长了实验生天数",strNew });
                    transferClassPresenter.attachView(this);
                    transferClassPresenter.transferData();

                }
            }
        }
        // Resetting after the loop clears type and every tick, so a second confirm cannot resend
        // the same batch.
        setCancelState();
        all_choose.setVisibility(View.GONE);
        //回滚背景
        charity_set.setBackgroundResource(R.drawable.charity_title_not_click);
        charity_set.setTextColor(Color.parseColor("#838383"));
        charity_cancel.setBackgroundResource(R.drawable.charity_title_not_click);
        charity_cancel.setTextColor(Color.parseColor("#838383"));
        charity_delay.setBackgroundResource(R.drawable.charity_title_not_click);
        charity_delay.setTextColor(Color.parseColor("#838383"));
        has_choose.setImageResource(R.drawable.icon_unselected);
        setPolicyShow(-1);
    }

    /**
     * Sends an app message to one user through ChatHomeworkMessageModel. Both callbacks are empty,
     * so success and failure are not reported to the user.
     */
    private void sendJPushNotification(String target_uid,String title,String message) {
        ChatHomeworkMessageModel.getInstance().sendAppMessageNotification(target_uid, title, message, new Callback() {
            @Override
            public void onFailure(Throwable t, String strMsg) {

            }

            @Override
            public void onSuccess(Object data) {

            }
        });
    }

    public void initIconFont() {
    }

    public void onClick(View v) {
    }

    /**
     * These view callbacks are left empty, so progress, network errors, toasts and completion from
     * the attached presenters show nothing on this screen.
     */
    public void showLoading(String message) {
    }

    public void hideLoading(String message) {
    }

    public void onNetWorkError() {
    }

    public void showToast(String message) {
    }

    public void onComplete() {
    }


    @Override
    public void onSuccess(Object baseEntity) {
        if(baseEntity instanceof TeacherClassStudentListData){
            TeacherClassStudentListData teacherClassStudentListData=(TeacherClassStudentListData)baseEntity;
            teacherClassStudentEntryList.clear();
            List<TeacherClassStudentCharity> rawDataForShows=new ArrayList<>();
            for(int i=0;i<teacherClassStudentListData.getData().getEntries().size();i++){
                TeacherClassStudentCharity teacherClassStudentCharity=new TeacherClassStudentCharity();
                teacherClassStudentCharity.setSelect(false);
                teacherClassStudentCharity.setStudentEntry(teacherClassStudentListData.getData().getEntries().get(i));
               rawDataForShows.add(teacherClassStudentCharity);
            }
            teacherClassStudentEntryList.addAll(rawDataForShows);
            teacherClassStudentEntryChooseList.addAll(rawDataForShows);

            studentListAdapter.notifyDataSetChanged();

            showDialog(null,"已了解","班级公益实验生活动说明",searchStrToSpannableString(getResources().getString(R.string.string_shi_yan_sheng_explain),"付费学习困难"),"星光学伴简介","      “星光学伴”运用国际先进的语音识别技术，能提高学生的发音正确度及英语交际能力；作文智评功能为学生英语写作提供帮助；倡导并执行教育减负提质理念，是老师的好帮手、学生的小助手；与教材同步，课前预习、课上学习、课后学习相结合，提供学校家庭、课内课外、线上线下完美融合场景，践行一个平台全方位学英语的高效理念，践行教育现代化宗旨。","活动最终解释权归本公司所有","示例文化集团","2021年3月1日","").show();
        }

    }

    @Override
    public void onFailed(String error) {
        // A failure whose message contains "401" triggers WxApiUtils.sendOauthCodeRequest. Any
        // other error is dropped without feedback.
        if (error.contains("401")) {
            WxApiUtils.sendOauthCodeRequest(this);
        }


    }

}
