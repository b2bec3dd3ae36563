/*
 * Shows a class's join QR code together with the teacher's avatar and name. initData reads the
 * class name and cid from the intent, colours parts of the second prompt, and fetches the QR image
 * URL through PersonalCenterModel, loading it with Glide when errcode is 0. Each onResume asks
 * TeacherWelcomePresenter for the teacher's profile, which arrives in onSuccess and fills in the
 * avatar and name. When either request fails, the views are left as they are.
 */
package com.weldarix.qianfengteacher.activity.classmodel;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.entity.ClassQrCodeEntity;
import com.weldarix.qianfengteacher.entity.teacherwelcome.TeacherInfoData;
import com.weldarix.qianfengteacher.model.PersonalCenterModel;
import com.weldarix.qianfengteacher.presenter.loginmodule.TeacherWelcomePresenter;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.microsoft.baseframework.utils.image_related.GlideHepler;
import com.weldarix.qianfengteacher.utils.other_related.ActivityUtil;

import java.io.IOException;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/** 班级二维码页
 *
 */
public class ClassQRActivity extends BaseActivity implements IBaseView {
    private String cid;
    private TeacherWelcomePresenter teacherWelcomePresenter;
    ImageView qr_iv;
    ImageView teacher_icon_iv;
    TextView class_name_tv;
    TextView teacher_name_tv;
    TextView second_prompt_tv;
    @Override
    public int getContentViewId() {
        return R.layout.teacher_activity_class_qr_layout;
    }

    @Override
    public void initViews() {
        ActivityUtil.setCustomActionBarWithLeftAndRightColor(ClassQRActivity.this, "班级二维码",
                R.color.white,R.color.black,false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        teacher_icon_iv = (ImageView) this.findViewById(R.id.teacher_icon_iv);
        class_name_tv = (TextView)this.findViewById(R.id.class_name_tv);
        qr_iv = (ImageView) this.findViewById(R.id.qr_iv);
        teacher_name_tv = (TextView)this.findViewById(R.id.teacher_name_tv);
        second_prompt_tv = (TextView)this.findViewById(R.id.second_prompt_tv);
    }

    @Override
    public void initOnClickListener() {

    }


    @Override
    public void initData() {
        // The class name arrives under the course_name key, not class_name.
        String class_name = getIntent().getStringExtra("course_name");
        cid = getIntent().getStringExtra("cid");
        //设置班级名称
        class_name_tv.setText(String.format(getResources().getString(R.string.remark_teacher_class), class_name));
        SpannableString selectPrompt = new SpannableString(getString(R.string.join_class_prompt_second));
        // The end index of setSpan is exclusive, so characters 2 to 5 and 9 to 12 of the prompt
        // are coloured; the string must be at least 13 characters long, or setSpan throws.
        selectPrompt.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_0FB371)), 2, 6, 0);
        selectPrompt.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_0FB371)), 9, 13, 0);
        second_prompt_tv.setText(selectPrompt);
        loadClassQrcode();
    }

    private void loadClassQrcode() {
        PersonalCenterModel.getClassQrcode(cid, new Callback() {
            @Override
            public void onSuccess(Object val) {
                ResponseBody responseBody = (ResponseBody) val;
                JSONObject jsonObject = null;
                try {
                    // string() reads the whole body once; an IOException while reading is caught
                    // below and the QR view stays empty.
                    String result = responseBody.string();
                    try {
                        // A body that is not valid JSON is logged and the method returns without
                        // touching the view.
                        jsonObject = new JSONObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    // The parsed object is serialised again and mapped with Gson, so the
                    // JSONObject step only serves to reject non-JSON bodies early.
                    ClassQrCodeEntity classQrCodeEntity = new Gson().fromJson(jsonObject.toString(), ClassQrCodeEntity.class);
                    if(classQrCodeEntity.getErrcode() == 0){
                        //设置班级二维码
                        String url = classQrCodeEntity.getData().getUrl();
                        // An empty or null URL leaves the QR view unchanged.
                        if (!TextUtils.isEmpty(url)) {
                            Glide.with(ClassQRActivity.this).load(url).into(qr_iv);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Throwable throwable, String errorMsg) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //请求网络，获取教师的个人信息
        teacherWelcomePresenter = new TeacherWelcomePresenter(getDisposables(), new String[]{"TEACHER_INFO"});
        teacherWelcomePresenter.attachView(this);
        teacherWelcomePresenter.transferData();
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void showLoading(String loadingMessage) {

    }

    @Override
    public void hideLoading(String loadingMessage) {

    }

    @Override
    public void showToast(String resultMsg) {

    }

    @Override
    public void onSuccess(Object val) {
        //教师个人信息的回调
        if (val instanceof TeacherInfoData) {
            TeacherInfoData teacherInfoData = (TeacherInfoData) val;
            //设置教师的图标
            if (!TextUtils.isEmpty(teacherInfoData.getEntity().getTeacherEntry().getAvatar())) {
                String teacherIconPrefix = ServiceHost.of("https://app-server.example//" + teacherInfoData.getEntity().getTeacherEntry().getAvatar());
                // For example, a path ending in b_72.jpg becomes b.jpg; paths without that suffix
                // pass through unchanged.
                String newTeacherIcon = teacherIconPrefix.replace("_72.jpg",".jpg");//去掉尺寸后缀
                // The current time is added as a query parameter, so each load has a distinct URL
                // and does not reuse a cached copy of an avatar that has since changed.
                newTeacherIcon = newTeacherIcon+"?timestamp="+new Date().getTime();
                GlideHepler.loadCircleImageWithoutCache(ClassQRActivity.this, newTeacherIcon, teacher_icon_iv);
            }
            //老师姓名
            if (!TextUtils.isEmpty(teacherInfoData.getEntity().getTeacherEntry().getName())) {
                String nameStr = teacherInfoData.getEntity().getTeacherEntry().getName();
                //设置老师姓名
                teacher_name_tv.setText(String.format(getResources().getString(R.string.remark_teacher_name), nameStr));
            }
        }
    }

    @Override
    public void onFailed(String errorMessage) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }
}
