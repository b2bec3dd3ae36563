/*
 * Edits the teacher's nickname. The field is prefilled with the "nickname" extra, and the confirm
 * button is enabled only while the field is not empty. A changed name is sent through a presenter,
 * and the screen closes when a BaseResult arrives. EditPersonalDataActivity reloads teacher info
 * when it resumes, so the new name shows up there after this screen finishes.
 */
package com.weldarix.qianfengteacher.activity.editdatamodule;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.entity.BaseResult;
import com.weldarix.qianfengteacher.presenter.personalmodule.PersonalPresenter;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.utils.other_related.ActivityUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class EditPersonalNameActivity extends BaseActivity implements IBaseView {
    private PersonalPresenter personalPresenter;
    //修改昵称
    EditText nickname_et;//输入修改后昵称的edittext
    Button sure_btn;//确定按钮
    ImageView clear_nick_edit_view;//清除修改昵称的输入框的内容
    private String oldName = null;//原来的昵称

    /**
     * Set true when a rename request is sent and cleared when a BaseResult arrives.
     */
    private boolean EDIT_PERSONAL_NAME = false;

    private String TAG = "EditPersonalNameActivity";

    @Override
    public int getContentViewId() {
        return R.layout.teacher_activity_edit_personal_name;
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initViews() {

        nickname_et = (EditText) findViewById(R.id.nickname_et);
        // The watcher is registered before the button and clear icon are looked up. It first fires
        // on the setText at the end of initViews, after both are assigned, so the initial button
        // state follows the prefilled name.
        nickname_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Text containing only spaces still counts as non-empty and enables the button.
                if (s.length() != 0) {//输入框不为空
                    clear_nick_edit_view.setVisibility(View.VISIBLE);
                    sure_btn.setBackgroundResource(R.drawable.green_button_click_not_click);
                    sure_btn.setClickable(true);
                } else {
                    clear_nick_edit_view.setVisibility(View.GONE);
                    sure_btn.setBackgroundResource(R.drawable.not_click_button_half_rad);
                    sure_btn.setClickable(false);
                }

            }
        });
        sure_btn = (Button) findViewById(R.id.sure_btn);
        clear_nick_edit_view = (ImageView) findViewById(R.id.clear_nick_edit_view);

        oldName = getIntent().getStringExtra("nickname");
        nickname_et.setText(oldName);
    }

    @Override
    public void initData() {
        ActivityUtil.setCustomActionBarLeftAndRight(this, "修改昵称", false, null);

        //设置状态栏字体颜色
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    public void initOnClickListener() {
        sure_btn.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so clickability is turned off afterwards. The
        // watcher turns it back on whenever the field has text.
        sure_btn.setClickable(false);
        clear_nick_edit_view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.sure_btn) {
            doEditData();
        } else if (view.getId() == R.id.clear_nick_edit_view) {

            // Clearing the field fires the watcher, which hides the clear icon and disables the
            // button.
            nickname_et.setText("");
        }
    }

    //提交修改后的昵称
    private void doEditData() {
        String name = nickname_et.getText().toString();
        // A request is sent only for a non-empty name that differs from the old one. For example,
        // with an old name of "Li" and "Li" in the field, nothing is sent and the screen stays
        // open. If the extra was missing, oldName is null and any non-empty name is sent.
        if (name != null && !name.equals("") && name.length() != 0 && !name.equals(oldName)) {
            EDIT_PERSONAL_NAME = true;
            personalPresenter = new PersonalPresenter(getDisposables(), new String[]{"SET_TEACHER_NAME", name});
            personalPresenter.attachView(this);
            personalPresenter.transferData();
        }
    }

    @Override
    public void showLoading(String tag) {

        getLoadingDialog().show();

    }

    @Override
    public void hideLoading(String tag) {

        getLoadingDialog().hide();

    }

    @Override
    public void showToast(String msg) {

        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onSuccess(Object data) {
        // Only a BaseResult closes the screen. onFailed does nothing, so after a failure the
        // screen stays open with the typed name.
        if (data instanceof BaseResult) {
            EDIT_PERSONAL_NAME = false;
            LoggerHelper.i(TAG, "修改昵称完成！");
            finish();
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailed(String errMsg) {

    }

    @Override
    public void onNetWorkError() {

    }

}
