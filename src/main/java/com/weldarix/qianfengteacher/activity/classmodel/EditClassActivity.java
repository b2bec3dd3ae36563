/*
 * Lets a teacher create a class or edit an existing one, choosing the mode in initData from the
 * intent extras. In create mode, Save sends SET_CLASS_NAME with an empty cid. The
 * TeacherCreateClassData reply then starts SET_COURSE_NAME with the returned cid and the chosen
 * lid, and the BaseResult reply that follows sets a result and closes the screen. In edit mode, a
 * changed name sends only SET_CLASS_NAME, and its reply posts EditClassResultEvent and finishes.
 * The chosen book arrives as a SelectBookResultEvent over EventBus, which is registered in
 * onCreate and unregistered in onDestroy.
 */
package com.weldarix.qianfengteacher.activity.classmodel;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.base.activity.common.StaticARouterPath;
import com.google.gson.Gson;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.entity.BaseResult;
import com.weldarix.qianfengteacher.entity.BookNameEntity;
import com.weldarix.qianfengteacher.entity.teacherclassanalyze.TeacherCreateClassData;
import com.weldarix.qianfengteacher.model.PersonalCenterModel;
import com.weldarix.qianfengteacher.presenter.loginmodule.TeacherWelcomePresenter;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.utils.EditClassResultEvent;
import com.weldarix.qianfengteacher.utils.SelectBookResultEvent;
import com.weldarix.qianfengteacher.utils.other_related.ActivityUtil;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter reports back through the IBaseView methods below: loading display, toasts and
 * onSuccess replies.
 */
public class EditClassActivity extends BaseActivity implements IBaseView {

    EditText class_name_edit_txt;
    TextView teacher_add_course_text;
    TextView teacher_class_txt;
    TextView book_parent_title;
    TextView book_title;
    Button save_btn;
    QMUIRadiusImageView book_image_view;
    RelativeLayout class_course_layout;
    private TeacherWelcomePresenter teacherWelcomePresenter;
    private String cid, classAvatar, classBookName;
    /**
     * In edit mode this holds the name from the intent and is compared with the trimmed input;
     * Save overwrites it with that input.
     */
    private String class_name = null;
    private String TAG = "EditClassActivity";
    /**
     * True only when both class_name and cid came in the intent as non-empty strings.
     */
    private boolean isEditClass;
    /**
     * Id of the chosen book; create mode will not save without it, and getBookName uses its part
     * before the first dash.
     */
    private String lid;
    /**
     * Set once the TeacherCreateClassData reply arrives, so that only the next BaseResult is
     * treated as the course-name reply; cleared when that reply is handled.
     */
    private boolean isSetCourseName = false;
    /**
     * Only filled from a SelectBookResultEvent; when present, setClassInfo shows it instead of
     * fetching the name over the network.
     */
    private String bookParentName;

    @Override
    public int getContentViewId() {
        return R.layout.teacher_activity_create_and_edit_class;
    }

    @Override
    public void initIconFont() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets selection events posted while the book screen is on top reach
        // onMessageEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews() {
        class_name_edit_txt = (EditText) findViewById(R.id.class_name_edit_txt);
        teacher_add_course_text = (TextView) findViewById(R.id.teacher_add_course_text);
        teacher_class_txt = (TextView) findViewById(R.id.teacher_class_txt);
        book_parent_title = (TextView) findViewById(R.id.book_parent_title);
        book_title = (TextView) findViewById(R.id.book_title);
        save_btn = (Button) findViewById(R.id.save_btn);
        book_image_view = (QMUIRadiusImageView) findViewById(R.id.book_image_view);
        class_course_layout = (RelativeLayout) findViewById(R.id.class_course_layout);
        teacher_add_course_text.setTypeface(IconFontConfig.iconfont);
        save_btn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        cid = getIntent().getStringExtra("cid");
        lid = getIntent().getStringExtra("lid");
        classAvatar = getIntent().getStringExtra("class_avatar");
        classBookName = getIntent().getStringExtra("class_book_name");
        class_name = getIntent().getStringExtra("class_name");
        // For example, extras with class_name "A" and cid "7" give edit mode; if either is missing
        // or empty, the screen opens as an empty create form.
        if (TextUtils.isEmpty(class_name) || TextUtils.isEmpty(cid)) {
            ActivityUtil.setCustomActionBarLeftAndRight(EditClassActivity.this, "创建班级", false, null);
            class_name_edit_txt.setHint("请输入班级名称");
            isEditClass = false;
        } else {
            ActivityUtil.setCustomActionBarLeftAndRight(EditClassActivity.this, "编辑班级信息", false, null);
            class_name_edit_txt.setText(class_name);
            setClassInfo();
            isEditClass = true;
        }

    }

    /**
     * Runs from initData in edit mode and after every book selection; only non-empty values
     * replace view content, so older text stays when a value is missing.
     */
    private void setClassInfo() {
        if (!TextUtils.isEmpty(classBookName)) {
            book_title.setText(classBookName);
        }
        if (!TextUtils.isEmpty(classAvatar))
            Glide.with(this).load(classAvatar).fitCenter().into(book_image_view);
        if (!TextUtils.isEmpty(bookParentName)) {
            book_parent_title.setText(Html.fromHtml(bookParentName));
        } else if (!TextUtils.isEmpty(lid)) {
            getBookName();
        }
    }

    private void getBookName() {
        // With lid "12-34" the lookup id is "12"; a lid of just "-" splits into an empty array, so
        // no request is made.
        String[] split = lid.split("-");
        if (split.length == 0) {
            return;
        }
        String id = split[0];
        PersonalCenterModel.getBookTextName(id, new Callback() {
            @Override
            public void onSuccess(Object data) {
                ResponseBody responseBody = (ResponseBody) data;
                try {
                    // Reading the body can throw IOException, caught below; a JSON parse error
                    // leaves jsonObject null and exits quietly.
                    String fileString = responseBody.string();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(fileString);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject == null) {
                        return;
                    }
                    BookNameEntity bookNameEntity = new Gson().fromJson(jsonObject.toString(), BookNameEntity.class);
                    // The name is shown only for errcode 0 and at least one entry, and the first
                    // entry's name is rendered as HTML.
                    if (bookNameEntity.getErrcode() == 0 && !bookNameEntity.getData().getEntries().isEmpty()) {

                        String name = bookNameEntity.getData().getEntries().get(0).getName();
                        if (!TextUtils.isEmpty(name)) {
                            book_parent_title.setText(Html.fromHtml(name));
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored, so the parent title keeps whatever it showed before.
            @Override
            public void onFailure(Throwable e, String str) {

            }
        });
    }

    @Override
    public void initOnClickListener() {
        class_course_layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.class_course_layout:
                // Opens book selection with the current cid, which is null in create mode; the
                // choice comes back through onMessageEvent, not an activity result.
                ARouter.getInstance().build(StaticARouterPath.NEW_BOOKS_SELECTION_ACTIVITY)
                        .withBoolean("isTeacherRole", true)
                        .withString("classId", cid)
                        .navigation();
                break;
            case R.id.save_btn:
                String trim = class_name_edit_txt.getText().toString().trim();
                if (isEditClass) {
                    if (!TextUtils.isEmpty(trim)) {
                        // class_name is non-null here because edit mode requires it. An unchanged
                        // name skips the request and just reports the current values before
                        // closing.
                        if (!class_name.equals(trim)) {
                            class_name = trim;
                            // Arguments are the action, the new name and the existing class id.
                            teacherWelcomePresenter = new TeacherWelcomePresenter(getDisposables(), new String[]{"SET_CLASS_NAME", class_name, cid});
                            teacherWelcomePresenter.attachView(this);
                            teacherWelcomePresenter.transferData();
                        } else {
                            EventBus.getDefault().post(new EditClassResultEvent(lid, classBookName, classAvatar, class_name));
                            finish();
                        }
                    } else {
                        Toast.makeText(EditClassActivity.this, "请输入班级名称", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (!TextUtils.isEmpty(trim)) {
                        if (TextUtils.isEmpty(lid)) {
                            Toast.makeText(EditClassActivity.this, "请先选课", Toast.LENGTH_SHORT).show();
                        } else {
                            class_name = trim;
                            // The empty third argument stands where edit mode passes the class id.
                            teacherWelcomePresenter = new TeacherWelcomePresenter(getDisposables(), new String[]{"SET_CLASS_NAME", class_name, ""});
                            teacherWelcomePresenter.attachView(this);
                            teacherWelcomePresenter.transferData();
                        }
                    } else {
                        Toast.makeText(EditClassActivity.this, "请输入班级名称", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public void showLoading(String msg) {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String msg) {
        getLoadingDialog().hide();
    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void showToast(String str) {
        Toast.makeText(EditClassActivity.this, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof TeacherCreateClassData) {
            //创建班级成功回调
            cid = ((TeacherCreateClassData) data).getTeacherCreateClassEntry().getClassDto().getCid();
            if (!isEditClass) {
                // Create mode chains the second request, passing the new cid, a fixed string and
                // the chosen lid.
                teacherWelcomePresenter = new TeacherWelcomePresenter(getDisposables(), new String[]{"SET_COURSE_NAME", cid, "weldarix", lid});
                teacherWelcomePresenter.attachView(this);
                teacherWelcomePresenter.transferData();
            } else {
                EventBus.getDefault().post(new EditClassResultEvent(lid, classBookName, classAvatar, class_name));
                finish();
            }
            // Set in both branches; in edit mode the screen is already finishing, so the flag has
            // no later use.
            isSetCourseName = true;
        } else if (data instanceof BaseResult) {
            // A BaseResult that arrives before the class-data step is ignored.
            if (isSetCourseName) {
                isSetCourseName = false;
                //设置课程名字成功回调
                Intent intent = new Intent();
                intent.putExtra("class_name", class_name);
                // The result code comes from ClassClickInfoActivity, and the intent carries the
                // final class name.
                setResult(ClassClickInfoActivity.EDIT_CLASS_RESULT_CODE, intent);
                ActivitySetUtil.getInstance().finishCurrentActivity();
                // A static flag on the application object, raised only after a class has been
                // fully created here.
                BaseFrameworkApplication.hasTeacherAddClass = true;
            }
        }
    }


    @Override
    public void onComplete() {

    }

    @Override
    public void onFailed(String str) {

    }

    /**
     * Delivered on the main thread, so setClassInfo can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectBookResultEvent event) {
        if (event != null) {
            lid = event.getBookId();
            classBookName = event.getBookName();
            classAvatar = event.getImageUrl();
            bookParentName = event.getBookParentName();
            setClassInfo();
            // The updated book values are passed on right away as EditClassResultEvent, even
            // before Save is pressed.
            EventBus.getDefault().post(new EditClassResultEvent(lid, classBookName, classAvatar, class_name));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in onCreate, so events stop arriving once the screen is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
