/*
 * Copies the intent extras isTeacherRole, isTeacherStudySource and classId into the matching
 * fields of the NewBooksSelectionActivity that ARouter's inject call passes in as the target.
 */
package com.weldarix.qianfengapp.activity.choosebookmodule;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewBooksSelectionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewBooksSelectionActivity substitute = (NewBooksSelectionActivity)target;
    // A missing boolean extra keeps the field's current value, while a missing classId extra sets
    // the field to null.
    substitute.isTeacherRole = substitute.getIntent().getBooleanExtra("isTeacherRole", substitute.isTeacherRole);
    substitute.isTeacherStudySource = substitute.getIntent().getBooleanExtra("isTeacherStudySource", substitute.isTeacherStudySource);
    substitute.classId = substitute.getIntent().getStringExtra("classId");
  }
}
