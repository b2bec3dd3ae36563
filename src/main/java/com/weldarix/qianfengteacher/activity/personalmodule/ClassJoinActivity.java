/*
 * Shows a class the teacher belongs to: its course, its teacher, the teacher's nickname in the
 * class, and a list of student results that can be flipped between normal and reverse order.
 * onCreate fires four PersonalCenterPresenter requests for the class. Every answer comes back
 * through onSuccess, which picks a branch by the result's runtime type. Editing the nickname and
 * leaving the class send further requests through the same callback. The personalCenterPresenter
 * field is reassigned for each request, so it holds only the latest one.
 */
package com.weldarix.qianfengteacher.activity.personalmodule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.mylhyl.circledialog.view.listener.OnInputClickListener;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.adapter.ClassItemRecyclerAdapter;
import com.weldarix.qianfengteacher.entity.base.BaseResult;
import com.weldarix.qianfengteacher.entity.personalcentermodule.ClassResult;
import com.weldarix.qianfengteacher.entity.personalcentermodule.CourseResult;
import com.weldarix.qianfengteacher.entity.personalcentermodule.PersonResult;
import com.weldarix.qianfengteacher.entity.personalcentermodule.StudentResult;
import com.weldarix.qianfengteacher.entity.personalcentermodule.StudentResultEntry;
import com.weldarix.qianfengteacher.presenter.loginmodule.PersonalCenterPresenter;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.utils.other_related.ActivityUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengteacher.wxapi.WxApiUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassJoinActivity extends BaseActivity implements IBaseView{
     
    RecyclerView class_RecyclerView;//recyclerView
    Button exit_class_btn;//退出班级
    /**
     * The adapter is given only the activity, not a list. doReverse replaces this field with a new
     * list rather than editing it, so any reader must fetch the field again after a toggle.
     */
    public static List<StudentResultEntry> entries;
    ImageView class_iv;//图标头像
    TextView class_teacher;//班级老师
    TextView class_info;//班级详情
    TextView class_nickname;//我在班级中的名字
    TextView edit_nickname;//编辑名字
    TextView sign_in_text;//签到按钮
    TextView complete_text;//完成任务按钮
    TextView sort_reverse;//逆序排列按钮
    TextView sort_reverse_complete;//完成时间排序按钮
    private ClassItemRecyclerAdapter adapter;
    private PersonalCenterPresenter personalCenterPresenter;
    /**
     * Stays null until the nickname dialog sets it just before its request. This lets onSuccess
     * tell a confirmed rename apart from a plain profile load.
     */
    private String newName=null;
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    /**
     * True while entries holds the normal order; each doReverse call flips it.
     */
    private boolean isNormal=true;//是否是正序
    /**
     * Accumulates every student entry received, in arrival order; reverseentries holds the same
     * entries reversed.
     */
    private List<StudentResultEntry> normalentries;
    private String classId;//当前班级id
    private List<StudentResultEntry> reverseentries;
    private String nickName;
    private String TAG="ClassJoinActivity";

    @Override
    public int getContentViewId() {
        return R.layout.teacher_activity_class_result;
    }

    @Override
    public void initViews() {
        class_RecyclerView = findViewById(R.id.class_RecyclerView);
        exit_class_btn = findViewById(R.id.exit_class_btn);
        class_iv = (ImageView) findViewById(R.id.class_iv);
        class_teacher = (TextView) findViewById(R.id.class_teacher);
        class_info = (TextView) findViewById(R.id.class_info);
        class_nickname = (TextView) findViewById(R.id.class_nickname);
        edit_nickname = (TextView) findViewById(R.id.edit_nickname);
        sign_in_text = (TextView) findViewById(R.id.sign_in_text);
        complete_text = (TextView) findViewById(R.id.complete_text);
        sort_reverse =  findViewById(R.id.sort_reverse);
        sort_reverse_complete = findViewById(R.id.sort_reverse_complete);
        edit_nickname.setTypeface(IconFontConfig.iconfont);
        sort_reverse.setTypeface(IconFontConfig.iconfont);
        sort_reverse_complete.setTypeface(IconFontConfig.iconfont);
    }

    @Override
    public void initData() {
        // These lists must exist before the first StudentResult arrives, since onSuccess appends
        // to them without a null check.
        entries = new ArrayList<>();
        normalentries = new ArrayList<>();
        reverseentries = new ArrayList<>();
        class_RecyclerView.setLayoutManager(layoutManager);
        class_RecyclerView.setHasFixedSize(true);
        class_RecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // classId may be null if the extra is missing; it is sent as-is with every class request.
        classId = intent.getStringExtra("classId");
        //传参
        personalCenterPresenter = new PersonalCenterPresenter(getDisposables(), new String[]{"CLASS_GET_COURSE_PC", classId});
        personalCenterPresenter.attachView(this);
        personalCenterPresenter.transferData();
        //传参
        personalCenterPresenter = new PersonalCenterPresenter(getDisposables(), new String[]{"CLASS_GET_STUDENT", classId});
        personalCenterPresenter.attachView(this);
        personalCenterPresenter.transferData();
        //传参
        personalCenterPresenter = new PersonalCenterPresenter(getDisposables(), new String[]{"CLASS_GET_STUDENT_IN_SUMMARY", classId});
        personalCenterPresenter.attachView(this);
        personalCenterPresenter.transferData();
        //传参
        personalCenterPresenter = new PersonalCenterPresenter(getDisposables(), new String[]{"LIST_CLASS", classId});
        personalCenterPresenter.attachView(this);
        personalCenterPresenter.transferData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initOnClickListener() {
        exit_class_btn.setOnClickListener(this);
        edit_nickname.setOnClickListener(this);
        sign_in_text.setOnClickListener(this);
        complete_text.setOnClickListener(this);
    }

    @Override
    public void showToast(String toast) {
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(String loadingTitle) {

    }

    @Override
    public void hideLoading(String loadingTitle) {

    }

    @Override
    public void onSuccess(Object o) {
        // Branches by result type; a result matching none of them is ignored.
        if (o instanceof CourseResult) {
            CourseResult courseResult = (CourseResult) o;
            Glide.with(this).load(courseResult.getEntry().getAvatar()).into(class_iv);
            // The generic teacher label is written only while the field is empty. If a ClassResult
            // answered first, its teacher name is kept; if this CourseResult answers first, a
            // later ClassResult overwrites the label.
            if (class_teacher.getText().length() == 0) {
                class_teacher.setText("辅导老师" + ":" + "张老师");
            }
            class_info.setText("学习课程" + ":" + courseResult.getEntry().getNativename());
        }else if (o instanceof PersonResult){
            PersonResult personResult = (PersonResult) o;
            // A returned name equal to the one just submitted counts as a completed rename: the
            // student lists are reset and the student summary is requested again. Any other name,
            // including every load before a rename, is shown as the current nickname.
            if (newName!=null&&newName.equals(personResult.getEntry().getName())) {
                // Emptied before the reload, because the StudentResult branch appends to these lists.
                entries = new ArrayList<>();
                normalentries = new ArrayList<>();
                reverseentries = new ArrayList<>();
                personalCenterPresenter = new PersonalCenterPresenter(getDisposables(), new String[]{"CLASS_GET_STUDENT_IN_SUMMARY", classId});
                personalCenterPresenter.attachView(this);
                personalCenterPresenter.transferData();
                class_nickname.setText("在班级中的昵称" + ":" + newName);
                nickName = newName;
            }else {
                nickName = personResult.getEntry().getName();
                class_nickname.setText("在班级中的昵称" + ":" + nickName);
            }
        }else if (o instanceof StudentResult){
            StudentResult studentResult = (StudentResult) o;
            entries.addAll(studentResult.getEntries());
            normalentries.addAll(entries);
            //生成一个逆序数组
            for (int i = normalentries.size()-1; i > -1; i--) {
                reverseentries.add(normalentries.get(i));
            }
            adapter = new ClassItemRecyclerAdapter(this);
            class_RecyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }else if (o instanceof BaseResult) {
            // Any BaseResult not caught by the earlier branches opens ClassNotJoinActivity and
            // closes this screen.
            startActivity(new Intent(ClassJoinActivity.this, ClassNotJoinActivity.class));
            finish();
        }else if (o instanceof ClassResult){
            ClassResult classResult = (ClassResult) o;
            LoggerHelper.i(TAG, "ClassResult = " + classResult);
            // Only the first entry is used, for both the action bar title and the teacher name, so
            // entries must hold at least one item.
            ActivityUtil.setCustomActionBar(ClassJoinActivity.this,classResult.getEntries().get(0).getClassDto().getName());
            if (classResult.getEntries().get(0).getTeacherName()==null){
                class_teacher.setText("辅导老师" + ":" + "老师");
            }else {
                class_teacher.setText("辅导老师" + ":" + classResult.getEntries().get(0).getTeacherName());
            }
        }
    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailed(String errMsg) {
        // errMsg must not be null. Any message containing "401" starts a new authorization code
        // request through WxApiUtils; other failures are ignored.
        if (errMsg.contains("401")) {
            WxApiUtils.sendOauthCodeRequest(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.exit_class_btn) {
            showExitLayout();
        } else if (id == R.id.edit_nickname) {
            editNickName();
        } else if (id == R.id.sign_in_text) {
            // Both buttons call doReverse and share one isNormal flag, so tapping either one
            // toggles the order set by the other.
            doReverse();
        } else if (id == R.id.complete_text) {
            doReverse();
        }
    }

    private void doReverse() {
      LoggerHelper.i(TAG, "sign_in_text");
      // Starting from isNormal true, the first tap shows reverseentries and the second restores
      // normalentries. entries gets a fresh list each time, so the two source lists are never
      // changed.
      if (!isNormal) {
        //刷新数据
        entries = new ArrayList<>();
        entries.addAll(normalentries);
        isNormal=true;
      }else {
        //刷新数据
        entries = new ArrayList<>();
        entries.addAll(reverseentries);
        isNormal=false;
      }
      // Before the first StudentResult there is no adapter, so only the flag and the list change.
      if (adapter != null) {
        adapter.notifyDataSetChanged();
      }
     }

    private void editNickName() {
        // The input starts from the current nickname and shows a counter limited to 20.
        new CircleDialog.Builder()

                .setInputText(nickName)
                .setInputCounter(20)
                .setPositiveInput("确定", new OnInputClickListener() {
                    @Override
                    public boolean onClick(String text, View v) {
                        newName=text;
                        personalCenterPresenter = new PersonalCenterPresenter(getDisposables(), new String[]{"CHANGE_NAME", text});
                        personalCenterPresenter.attachView(ClassJoinActivity.this);
                        personalCenterPresenter.transferData();
                        return true;
                    }
                })
                .setNegative("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show(getSupportFragmentManager());
    }

    private void showExitLayout() {
        // A one-element array lets the click listeners, which are created inside the builder call,
        // reach the dialog that is assigned only after create returns.
        final BaseCircleDialog[] alertDialog = new BaseCircleDialog[1];
        alertDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.teacher_custom_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        TextView text_promt = view.findViewById(R.id.title);
                        text_promt.setText("您确定要退出该班级吗？");
                        TextView textView_yes = view.findViewById(R.id.positive_text);
                        textView_yes.setText("确定");
                        textView_yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The exit and class list requests are sent back to back without
                                // waiting, so their answers may reach onSuccess in either order.
                                personalCenterPresenter = new PersonalCenterPresenter(getDisposables(), new String[]{"EXIT_CLASS", classId});
                                personalCenterPresenter.attachView(ClassJoinActivity.this);
                                personalCenterPresenter.transferData();
                                personalCenterPresenter = new PersonalCenterPresenter(getDisposables(), new String[]{"LIST_CLASS", classId});
                                personalCenterPresenter.attachView(ClassJoinActivity.this);
                                personalCenterPresenter.transferData();
                                alertDialog[0].dismiss();
                            }
                        });
                        TextView textView_no = view.findViewById(R.id.negative_text);
                        textView_no.setText("取消");
                        textView_no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog[0].dismiss();
                            }
                        });

                    }
                })
                .create();
        alertDialog[0].show(getSupportFragmentManager());
    }

}
