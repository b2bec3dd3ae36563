/*
 * Builds the teacher's message hub: a custom action bar titled "消息" and three cards that open the
 * system message, class message and student conversation screens. One click listener is created
 * first and handed both to the ActivityUtil action bar setup and to all three cards. It dispatches
 * on the clicked view's id at click time. Among the IBaseView and BaseActivity callbacks, only
 * showToast does anything.
 */
package com.weldarix.qianfengteacher.activity.chatmodule;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.utils.other_related.ActivityUtil;

public class ChatRootActivity extends BaseActivity implements IBaseView, View.OnClickListener {
    CardView system_mes;
    CardView class_mes;
    CardView student_mes;

    @Override
    public int getContentViewId() {
        return R.layout.teacher_fragment_all_kind_message_total_layout;
    }

    @Override
    public void initViews() {

        //设置actionbar
        View.OnClickListener entryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.system_message) {
                    //系统消息
                    startActivity(new Intent(ChatRootActivity.this, SystemMessageActivity.class));
                } else if (id == R.id.class_message) {
                    //班级消息
                    startActivity(new Intent(ChatRootActivity.this, ClassMessageActivity.class));
                } else if (id == R.id.student_message) {
                    //学生对话
                    startActivity(new Intent(ChatRootActivity.this, TeacherTalkWithStudentListActivity.class));
                }
            }
        };
        // The same listener is passed here before the cards are looked up. That order is fine
        // because the listener only reads the view id when a click happens.
        ActivityUtil.setCustomActionBarLeftAndRightContent(this, "消息", "&#xe61a;", true, entryListener);

        system_mes = findViewById(R.id.system_message);


        class_mes = findViewById(R.id.class_message);
        student_mes = findViewById(R.id.student_message);
        // All three cards share the listener, so adding a card means adding both its id branch
        // above and a setOnClickListener call here.
        system_mes.setOnClickListener(entryListener);
        class_mes.setOnClickListener(entryListener);
        student_mes.setOnClickListener(entryListener);
    }

    @Override
    public void showToast(String s) {
        // Short toast, using this activity as the context.
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void hideLoading(String s) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onFailed(String s) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initOnClickListener() {

    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
