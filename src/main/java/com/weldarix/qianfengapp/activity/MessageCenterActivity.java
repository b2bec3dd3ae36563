/*
 * Copies four values from the launching intent into one bundle in initViews, then sends each of
 * three row taps to a message screen. The class and teacher screens get that bundle, while the
 * system screen is opened with no extras. The click handler reads messageExtras, so initViews must
 * have run before the rows can be tapped.
 */
package com.weldarix.qianfengapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.mailMessage.ClassMessageActivity;
import com.weldarix.qianfengapp.activity.mailMessage.SystemMessageActivity;
import com.weldarix.qianfengapp.activity.mailMessage.TeacherMessageActivity;
import com.weldarix.qianfengapp.utils.ActivityUtil;

/**
 * 消息中心: opens the system messages, the class's message thread and the messages with the
 * teacher. The student and class it was opened for are passed on to the threads.
 */
public class MessageCenterActivity extends BaseActivity {

    /**
     * Filled in initViews and only read afterwards; it is not null once initViews has run.
     */
    private Bundle messageExtras;

    @Override
    public int getContentViewId() {
        return R.layout.activity_message_center_layout;
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initViews() {
        ActivityUtil.setCustomActionBarLeftAndRight(this, "消息中心", false, null);
        // getExtras returns null when the intent carried no extras, hence the checks below. A
        // missing key becomes an empty string rather than null, so the opened screens always find
        // all four keys.
        Bundle extras = getIntent().getExtras();
        messageExtras = new Bundle();
        messageExtras.putString("studentId", extras == null ? "" : extras.getString("studentId", ""));
        messageExtras.putString("classId", extras == null ? "" : extras.getString("classId", ""));
        messageExtras.putString("studentName", extras == null ? "" : extras.getString("studentName", ""));
        messageExtras.putString("className", extras == null ? "" : extras.getString("className", ""));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initOnClickListener() {
        // The activity itself listens to all three rows, and onClick tells them apart by view id.
        findViewById(R.id.system_message_rl).setOnClickListener(this);
        findViewById(R.id.class_message_rl).setOnClickListener(this);
        findViewById(R.id.teacher_message_rl).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.system_message_rl) {
            // No extras are passed here, so this screen gets no student or class values.
            startActivity(new Intent(this, SystemMessageActivity.class));
        } else if (v.getId() == R.id.class_message_rl) {
            startActivity(new Intent(this, ClassMessageActivity.class).putExtras(messageExtras));
        } else if (v.getId() == R.id.teacher_message_rl) {
            startActivity(new Intent(this, TeacherMessageActivity.class).putExtras(messageExtras));
        }
    }
}
