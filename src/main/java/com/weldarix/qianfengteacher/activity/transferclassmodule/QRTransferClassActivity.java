/*
 * Shows a QR code for handing a class over. onCreate reads the class id and name from the intent,
 * shows the name, and starts a teacher-info request. When TeacherInfoData reaches onSuccess, the
 * teacher's name and avatar are shown. A QR image is also generated that encodes a WeChat OAuth
 * authorization URL whose redirect target carries the class id and the teacher's name. The views
 * written in onCreate and onSuccess must already be bound by initViews.
 */
package com.weldarix.qianfengteacher.activity.transferclassmodule;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.microsoft.baseframework.serviceapi.ServiceHost;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.entity.teacherwelcome.TeacherInfoData;
import com.weldarix.qianfengteacher.presenter.loginmodule.TeacherWelcomePresenter;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.microsoft.baseframework.utils.image_related.GlideHepler;
import com.weldarix.qianfengteacher.utils.other_related.ActivityUtil;
import com.microsoft.baseframework.utils.other_related.DpOrPxUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class QRTransferClassActivity extends BaseActivity implements IBaseView {

    ImageView qr_iv;
    ImageView class_iv;
    TextView class_tv;
    TextView teacher_tv;

    private String TAG = QRTransferClassActivity.class.getSimpleName();

    private String cid;
    private String class_name;
    /**
     * Holds the generated QR image; it stays null until teacher info arrives.
     */
    private Bitmap mBitmap;

    private TeacherWelcomePresenter teacherWelcomePresenter;

    /**
     * The three pieces are joined around the encoded redirect address: this header, then the
     * redirect_uri key, then the URL-encoded page address, then the tail carrying response type,
     * scope and state.
     */
    private final String wechat_request_url_header="https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_APP_ID";
    private final String wechat_request_url_middest="&redirect_uri=";
    private final String wechat_url_tailer="&response_type=code&scope=snsapi_userinfo&state=1#wechat_redirect";
    @Override
    public int getContentViewId() {
        return R.layout.teacher_activity_q_r_tranfer_class_layout;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        cid=getIntent().getStringExtra("cid");
        class_name=getIntent().getStringExtra("class_name");
        // class_tv must already be bound here, or this call fails with a null view.
        class_tv.setText(class_name);
        // The string array names the request for the presenter. attachView makes this activity the
        // view, and transferData starts the request, whose TeacherInfoData result is handled in
        // onSuccess.
        teacherWelcomePresenter=new TeacherWelcomePresenter(getDisposables(),new String[]{"TEACHER_INFO"});
        teacherWelcomePresenter.attachView(this);
        teacherWelcomePresenter.transferData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initViews() {
        ActivityUtil.setCustomActionBarLeftAndRight(QRTransferClassActivity.this,"创建班级移交二维码班级",false,null);
        qr_iv= (ImageView) findViewById(R.id.qr_iv);
        class_iv= (ImageView) findViewById(R.id.class_iv);
        class_tv= (TextView) findViewById(R.id.class_tv);
        teacher_tv= (TextView) findViewById(R.id.teacher_tv);
    }

    @Override
    public void initOnClickListener() {

    }

    @Override
    public void showLoading(String loadingMsg) {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String loadingMsg) {
        getLoadingDialog().hide();
    }

    @Override
    public void showToast(String toastMsg) {
        Toast.makeText(this,toastMsg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object obj) {
        // Only TeacherInfoData results are acted on; any other object passed here is ignored.
        if (obj instanceof TeacherInfoData){
            TeacherInfoData infoData= (TeacherInfoData) obj;
            String teacher_name=infoData.getEntity().getTeacherEntry().getName();
            teacher_tv.setText(teacher_name);
            GlideHepler.loadCircleImage(QRTransferClassActivity.this,ServiceHost.of("https://images.example//"+infoData.getEntity().getTeacherEntry().getAvatar()),class_iv);
            try {
                // The redirect page address, with classId and name, is URL-encoded as UTF-8 so
                // that its ?, & and # stay inside the redirect_uri value instead of splitting the
                // outer query. For example, a space in the teacher name becomes +. The image is
                // 150 dp square, converted to pixels for this screen's density.
                mBitmap= CodeUtils.createImage(wechat_request_url_header+ wechat_request_url_middest
                        + URLEncoder.encode("https://site.example//dist/app-teacher/#class-transfer-confirm?classId="+cid+"&name="
                        +teacher_name,"UTF-8")+wechat_url_tailer, DpOrPxUtils.dip2px(QRTransferClassActivity.this,150), DpOrPxUtils.dip2px(QRTransferClassActivity.this,150), null);
                qr_iv.setImageBitmap(mBitmap);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Failures, network errors and completion do nothing, so the QR view simply stays empty if
     * teacher info never arrives.
     */
    @Override
    public void onFailed(String failedMsg) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }
}
