/*
 * Copies the extras of the intent that started a NianjiActivity into that activity's fields when
 * ARouter injection runs, so NianjiActivity.initData can read them as plain fields. Each call also
 * looks up ARouter's SerializationService first.
 */
package com.weldarix.qianfengapp.activity.choosebookmodule;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NianjiActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NianjiActivity substitute = (NianjiActivity)target;
    substitute.teacherBundle = (android.os.Bundle)substitute.getIntent().getParcelableExtra("bundle");
    // Boolean extras fall back to the field's current value, so a missing flag leaves the field as
    // it was (false on a new activity). String and Bundle extras become null when absent.
    substitute.isTeacherRole = substitute.getIntent().getBooleanExtra("isTeacherRole", substitute.isTeacherRole);
    substitute.isTeacherStudySource = substitute.getIntent().getBooleanExtra("isTeacherStudySource", substitute.isTeacherStudySource);
    substitute.classId = substitute.getIntent().getStringExtra("classId");
    substitute.booksInfoDataString = substitute.getIntent().getStringExtra("booksInfoData");
  }
}
