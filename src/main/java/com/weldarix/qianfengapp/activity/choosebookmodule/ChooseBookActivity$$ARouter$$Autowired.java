/*
 * When ARouter injection runs for a ChooseBookActivity, copies its launch intent's extras into the
 * activity's fields, one extra per field under the same key name.
 */
package com.weldarix.qianfengapp.activity.choosebookmodule;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChooseBookActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChooseBookActivity substitute = (ChooseBookActivity)target;
    substitute.parent_parent_name = substitute.getIntent().getStringExtra("parent_parent_name");
    // Int and boolean extras fall back to the field's current value, so a missing extra keeps the
    // initializer default (0 or false). String extras have no fallback and become null when
    // absent.
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    substitute.isTeacherRole = substitute.getIntent().getBooleanExtra("isTeacherRole", substitute.isTeacherRole);
    substitute.isTeacherStudySource = substitute.getIntent().getBooleanExtra("isTeacherStudySource", substitute.isTeacherStudySource);
    substitute.classId = substitute.getIntent().getStringExtra("classId");
    substitute.subLessonId = substitute.getIntent().getStringExtra("subLessonId");
    substitute.parent_name = substitute.getIntent().getStringExtra("parent_name");
  }
}
