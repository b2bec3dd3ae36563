/*
 * Copies intent extras into NewAllBooksActivity's fields when ARouter injects it. The two boolean
 * flags fall back to their current field values when an extra is absent, while classId is read
 * directly and becomes null if its extra is missing.
 */
package com.weldarix.qianfengapp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewAllBooksActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewAllBooksActivity substitute = (NewAllBooksActivity)target;
    substitute.isTeacherRole = substitute.getIntent().getBooleanExtra("isTeacherRole", substitute.isTeacherRole);
    substitute.isTeacherStudySource = substitute.getIntent().getBooleanExtra("isTeacherStudySource", substitute.isTeacherStudySource);
    substitute.classId = substitute.getIntent().getStringExtra("classId");
  }
}
