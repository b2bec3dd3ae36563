/*
 * Shows the teacher's personal center. It inflates the layout, binds the rows and icon-font
 * arrows, and on each resume asks a TeacherWelcomePresenter for teacher info. That info comes back
 * through the IBaseView onSuccess callback and fills in the name, teacher ID and avatar. onClick
 * sends taps on the rows to other screens, the clipboard, a customer service dialog or an external
 * customer contact link. The teacher ID stored by onSuccess is shared with the copy action, so
 * copying does nothing until a response has arrived; the host must be a BaseActivity and a
 * FragmentActivity because both casts are made on it.
 */
package com.weldarix.qianfengteacher.fragment.personalcentermodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.utils.image_related.RoundImageView;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.activity.chatmodule.ChatRootActivity;
import com.weldarix.qianfengteacher.activity.editdatamodule.EditPersonalDataActivity;
import com.weldarix.qianfengteacher.activity.personalmodule.TeacherSettingActivity;
import com.weldarix.qianfengteacher.entity.teacherwelcome.TeacherInfoData;
import com.weldarix.qianfengteacher.fragment.CustomerServiceDialog;
import com.weldarix.qianfengteacher.fragment.base.BaseFragment;
import com.weldarix.qianfengteacher.presenter.loginmodule.PersonalCenterPresenter;
import com.weldarix.qianfengteacher.presenter.loginmodule.TeacherWelcomePresenter;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.utils.ClipboardUtils;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengteacher.wxapi.WxApiUtils;

import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 个人中心主页的fragment
 */

public class PersonalCenterFragment extends BaseFragment implements IBaseView, View.OnClickListener {
    private static final String TAG = "PersonalCenterFragment";

    /**
     * Captured in onCreate from getContext(), so it is the host's context. Toasts, intents, the
     * clipboard and the dialog's fragment manager all go through it, so it must be set before any
     * of them run.
     */
    private Context mContext;

    // 绑定声明需要创建的视图
    RoundImageView user_head_image;
    //显示昵称
    TextView username;
    //复制教师ID
    TextView copy_teacher_id_text_view;

    /**
     * Tappable rows. initViews gives each one this fragment as its click listener, and onClick
     * tells them apart by view id.
     */
    RelativeLayout clear_cache_linearLayout, user_info_area, user_info_linearLayout, user_callback_linearLayout, customerServiceLayout, message_center_container;

    LinearLayout about_xiaoying_area;

    /**
     * Filled only by onSuccess. cid stays null until the first teacher info response, which is why
     * the copy action checks it before use.
     */
    private String teacherName, cid;

    private PersonalCenterPresenter personalCenterPresenter;


    //核对版本信息
    ImageView has_new_version_app;


    /**
     * copy_tic_text_view shows the teacher ID text. The rest are arrow glyphs that only render
     * correctly after initData gives them an icon-font typeface.
     */
    TextView copy_tic_text_view,
            change_user_info_text_view_right_arrow,
            use_info_text_view_right_arrow,
            use_callback_text_view_right_arrow,
            user_info_text_view_right_arrow,
            about_xiaoying_text_view_right_arrow,
            customer_service_text_view_right_arrow,
            message_center_text_view_right_arrow;

    public static final String NOTICE_HOUR_KEY = "notice_hour";

    public static final String NOTICE_MIN_KEY = "notice_min";

    public static final String NOTICE_NOTIFY_KEY = "notice_notify";

    public static boolean notifyChecked = false;

    //定义一个集合去存放日志信息
    public static List<String> logList = new CopyOnWriteArrayList<>();

    /**
     * Shared options for the avatar load: the image is cropped to a circle, the default user icon
     * shows while loading and on failure, and disk caching is off as well. With the timestamp
     * query added in onSuccess, every load goes back to the network.
     */
    RequestOptions mRequestOptions = RequestOptions.circleCropTransform()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.mipmap.user_icon)
            //设置错误占位图
            .error(R.mipmap.user_icon)
            //禁用内存缓存功能
            .skipMemoryCache(true);


    private TeacherWelcomePresenter teacherWelcomePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        mContext = getContext();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.teacher_fragment_personal_center_layout, container, false);
        // initViews must run before initData, because initData dereferences the arrow fields that
        // initViews assigns.
        initViews(view);
        initData();
        return view;
    }


    private void initData() {

        // Each arrow view gets the icon-font typeface so its text draws as a glyph. The copy icon
        // and the message center arrow use a second font, iconfont3.
        change_user_info_text_view_right_arrow.setTypeface(IconFontConfig.iconfont);

        use_info_text_view_right_arrow.setTypeface(IconFontConfig.iconfont);

        use_callback_text_view_right_arrow.setTypeface(IconFontConfig.iconfont);

        user_info_text_view_right_arrow.setTypeface(IconFontConfig.iconfont);

        about_xiaoying_text_view_right_arrow.setTypeface(IconFontConfig.iconfont);

        customer_service_text_view_right_arrow.setTypeface(IconFontConfig.iconfont);

        copy_teacher_id_text_view.setTypeface(IconFontConfig.iconfont3);
        message_center_text_view_right_arrow.setTypeface(IconFontConfig.iconfont3);


    }

    private void initViews(View view) {
        change_user_info_text_view_right_arrow = view.findViewById(R.id.change_user_info_text_view_right_arrow);
        use_info_text_view_right_arrow = view.findViewById(R.id.use_info_text_view_right_arrow);
        use_callback_text_view_right_arrow = view.findViewById(R.id.use_callback_text_view_right_arrow);
        user_info_text_view_right_arrow = view.findViewById(R.id.user_info_text_view_right_arrow);
        about_xiaoying_text_view_right_arrow = view.findViewById(R.id.about_xiaoying_text_view_right_arrow);
        customer_service_text_view_right_arrow = view.findViewById(R.id.customer_service_text_view_right_arrow);
        message_center_text_view_right_arrow = view.findViewById(R.id.message_center_text_view_right_arrow);


        user_head_image = view.findViewById(R.id.user_head_image);
        // 复制ID的按钮的初始化
        copy_teacher_id_text_view = view.findViewById(R.id.copy_teacher_id_text_view);
        copy_teacher_id_text_view.setOnClickListener(this);
        // 教师 ID
        copy_tic_text_view = view.findViewById(R.id.copy_tic_text_view);
        username = view.findViewById(R.id.username);
        has_new_version_app = view.findViewById(R.id.has_new_version_app);

        user_info_area = view.findViewById(R.id.user_info_area);
        user_info_area.setOnClickListener(this);

        user_info_linearLayout = view.findViewById(R.id.user_info_linearLayout);
        user_info_linearLayout.setOnClickListener(this);
        clear_cache_linearLayout = view.findViewById(R.id.clear_cache_linearLayout);
        clear_cache_linearLayout.setOnClickListener(this);
        user_callback_linearLayout = view.findViewById(R.id.user_callback_linearLayout);
        user_callback_linearLayout.setOnClickListener(this);
        about_xiaoying_area = view.findViewById(R.id.about_xiaoying_area);
        about_xiaoying_area.setOnClickListener(this);
        customerServiceLayout = view.findViewById(R.id.customer_service_Layout);
        customerServiceLayout.setOnClickListener(this);
        message_center_container = view.findViewById(R.id.message_center_container);
        message_center_container.setOnClickListener(this);

    }


    @Override
    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The loading, failure, completion and network-error callbacks do nothing. While a request is
     * pending, or after it fails, the header keeps whatever it last showed.
     */
    @Override
    public void showLoading(String msg) {

    }


    @Override
    public void hideLoading(String msg) {

    }

    @Override
    public void onSuccess(Object msg) {

        LoggerHelper.i(TAG, "onSuccess");

        // Any result that is not a TeacherInfoData is ignored. Name, ID and avatar all come from
        // the getEntity().getTeacherEntry() chain, which must be non-null because it is
        // dereferenced without checks.
        if (msg instanceof TeacherInfoData) {
            TeacherInfoData responeData = (TeacherInfoData) msg;

            teacherName = responeData.getEntity().getTeacherEntry().getName();

            username.setText(teacherName);

            cid = responeData.getEntity().getTeacherEntry().getTid();

            LoggerHelper.i(TAG, responeData.getEntity().getTeacherEntry().getAvatar());

            // Example for the steps below: a URL ending in photo_72.jpg becomes photo.jpg, then
            // ?timestamp= and the current time in milliseconds. String.replace changes every
            // occurrence of _72.jpg, and a URL without it only gains the query.
            String avatar = ServiceHost.of("https://assets.example//" + responeData.getEntity().getTeacherEntry().getAvatar());

            // 去掉 _72 缩略图后缀，并加时间戳避免取到缓存
            avatar = avatar.replace("_72.jpg", ".jpg") + "?timestamp=" + new Date().getTime();

            // The label is the literal prefix plus cid; a null tid would show as the word null.
            copy_tic_text_view.setText("教师ID:" + cid);
            // Glide.with(this) ties the request to this fragment's lifecycle, so the load stops if
            // the fragment goes away first.
            Glide.with(this)
                    .load(avatar)
                    .fitCenter()
                    .apply(mRequestOptions)
                    .into(user_head_image);

        }


    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onClick(View view) {
        // The base class handler runs for every click before the id dispatch below. user_info_area
        // and user_info_linearLayout both open the same edit screen.
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.copy_teacher_id_text_view) {
            // Copying is skipped until onSuccess has set a non-empty cid. The clipboard text is
            // copy_teacher_id_content, then the ID, then copy_teacher_id_content_sign, and
            // already_copy is passed as the third argument.
            if (!TextUtils.isEmpty(cid)) {

                ClipboardUtils.copy(mContext.getApplicationContext(), getString(R.string.copy_teacher_id_content) + cid + getString(R.string.copy_teacher_id_content_sign), getString(R.string.already_copy));

            }
        } else if (id == R.id.user_callback_linearLayout) {
            // 联系客服打开企业微信客户
            WxApiUtils.toWXCustomer("https://work.weixin.qq.com/kfid/YOUR_KF_ID");

        } else if (id == R.id.about_xiaoying_area) {
            // 启动关于主页的内容

            try {
                // The about screen is looked up by class name at runtime rather than referenced
                // directly. If the class cannot be found, the exception is only printed and the
                // tap has no effect.
                Intent intent = new Intent(mContext, Class.forName("com.weldarix.qianfengapp.activity.aboutApp.AboutXiaoYing"));
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

        } else if (id == R.id.user_info_area) {
            // 查看个人信息的界面
            startActivity(new Intent(mContext, EditPersonalDataActivity.class));
        } else if (id == R.id.user_info_linearLayout) {
            // 查看个人信息的界面
            startActivity(new Intent(mContext, EditPersonalDataActivity.class));
        } else if (id == R.id.clear_cache_linearLayout) {
            // 启动个人信息的设置的界面

            Intent intent = new Intent(getActivity(), TeacherSettingActivity.class);

            startActivity(intent);

        } else if (id == R.id.customer_service_Layout) {
            //联系客服dialog
            CustomerServiceDialog.newInstance().show(((FragmentActivity) mContext).getSupportFragmentManager(), "");
        } else if (id == R.id.message_center_container) {
            //跳转到消息中心页面
            startActivity(new Intent(mContext, ChatRootActivity.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A fresh presenter is built and attached on every resume, using the host BaseActivity's
        // disposables and asking for TEACHER_INFO. Coming back from another screen therefore
        // reloads name, ID and avatar.
        teacherWelcomePresenter = new TeacherWelcomePresenter(((BaseActivity) getActivity()).getDisposables(), new String[]{"TEACHER_INFO"});
        teacherWelcomePresenter.attachView(this);
        teacherWelcomePresenter.transferData();
    }

}
