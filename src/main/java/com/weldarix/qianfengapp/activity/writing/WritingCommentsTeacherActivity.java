/*
 * Lets the user pick one of two reviewers and persists the choice in the
 * "choose_reviewer_teacher_name" preferences under reviewer_teacher_id and reviewer_teacher_name.
 * Each choice is also posted as a ChangeTeacherEvent through EventBus to subscribers. onCreate
 * reads the saved id, defaulting to "reviewer_1", and calls setTeacherChoose to mark the matching
 * row. That call uses views looked up in initViews, so initViews must already have run inside
 * super.onCreate.
 */
package com.weldarix.qianfengapp.activity.writing;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.utils.ChangeTeacherEvent;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;

public class WritingCommentsTeacherActivity extends BaseActivity implements IBaseView, View.OnClickListener {

    private LinearLayout first_reviewer_layout;
    private LinearLayout second_reviewer_layout;
    private ImageView select_first_teacher;//右边单选框
    private ImageView select_second_teacher;//右边单选框
    private TextView current_reviewer_teacher_tv;//当前点评人
    private SharedPreferences sharedPreferencesForTeacher;
    /**
     * Created once in onCreate and reused for every click; commit writes the preferences
     * synchronously.
     */
    protected SharedPreferences.Editor editorForChooseTeacher;
    /**
     * Selects which row setTeacherChoose marks; only "reviewer_1" and "reviewer_3" are recognised.
     */
    private String reviewerTeacherID;
    private String reviewerTeacherName;

    @Override
    public int getContentViewId() {
        return R.layout.activity_writing_comments_teacher_layout;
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
        sharedPreferencesForTeacher = SharedPreferencesUtils.getInstance().initPreferences("choose_reviewer_teacher_name");
        editorForChooseTeacher = sharedPreferencesForTeacher.edit();
        // With nothing stored, the id defaults to "reviewer_1", so the first row is shown as
        // chosen.
        reviewerTeacherID = sharedPreferencesForTeacher.getString("reviewer_teacher_id","reviewer_1");
        reviewerTeacherName = sharedPreferencesForTeacher.getString("reviewer_teacher_name","萌宝老师(Molly)");
        setTeacherChoose();


    }

    @Override
    public void initViews() {
        //路由参数注入
        ARouter.getInstance().inject(this);
        // Both rows get this activity as click listener, and onClick tells them apart by view id.
        ActivityUtil.setCustomActionBarLeftAndRight(WritingCommentsTeacherActivity.this,
                "点评人",
                false,
                null);
        select_first_teacher = (ImageView)findViewById(R.id.select_first_iv);
        select_second_teacher = (ImageView)findViewById(R.id.select_second_iv);
        first_reviewer_layout = (LinearLayout)findViewById(R.id.first_reviewer_layout);
        second_reviewer_layout = (LinearLayout)findViewById(R.id.second_reviewer_layout);
        current_reviewer_teacher_tv = (TextView)findViewById(R.id.current_reviewer_teacher_tv);
        first_reviewer_layout.setOnClickListener(this);
        second_reviewer_layout.setOnClickListener(this);
    }

    /**
     * Any stored id other than the two handled here leaves both icons and the label as the layout
     * defines them.
     */
    private void setTeacherChoose(){
        if (reviewerTeacherID.equals("reviewer_1")){
            select_first_teacher.setImageResource(R.mipmap.icon_select_on);
            select_second_teacher.setImageResource(R.mipmap.icon_select_off);
            current_reviewer_teacher_tv.setText("当前点评人: 萌宝老师(Molly)");
        } else if (reviewerTeacherID.equals("reviewer_3")){
            select_first_teacher.setImageResource(R.mipmap.icon_select_off);
            select_second_teacher.setImageResource(R.mipmap.icon_select_on);
            current_reviewer_teacher_tv.setText("当前点评人: 厉莉老师(Lily)");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void initOnClickListener() {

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

    }

    @Override
    public void hideLoading(String content) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() ==R.id.first_reviewer_layout){
            select_first_teacher.setImageResource(R.mipmap.icon_select_on);
            select_second_teacher.setImageResource(R.mipmap.icon_select_off);
            current_reviewer_teacher_tv.setText("当前点评人: 萌宝老师(Molly)");
            //修改SharedPreferences中保存的点评人
            editorForChooseTeacher.putString("reviewer_teacher_id","reviewer_1");
            // The commit runs before the event is posted, so a subscriber that rereads the
            // preferences sees the new choice; the event is posted whatever commit returns.
            editorForChooseTeacher.putString("reviewer_teacher_name","萌宝老师(Molly)");
            editorForChooseTeacher.commit();
            EventBus.getDefault().post(new ChangeTeacherEvent("萌宝老师(Molly)","reviewer_1"));
        }else if(v.getId() ==R.id.second_reviewer_layout){
            select_first_teacher.setImageResource(R.mipmap.icon_select_off);
            select_second_teacher.setImageResource(R.mipmap.icon_select_on);
            current_reviewer_teacher_tv.setText("当前点评人: 厉莉老师(Lily)");
            //修改SharedPreferences中保存的点评人
            editorForChooseTeacher.putString("reviewer_teacher_id","reviewer_3");
            // The second row stores "reviewer_3", not "reviewer_2"; the id must match the value
            // setTeacherChoose checks, or the row will not be marked on the next visit.
            editorForChooseTeacher.putString("reviewer_teacher_name","厉莉老师(Lily)");
            editorForChooseTeacher.commit();
            EventBus.getDefault().post(new ChangeTeacherEvent("厉莉老师(Lily)","reviewer_3"));
        }
        
    }
}
