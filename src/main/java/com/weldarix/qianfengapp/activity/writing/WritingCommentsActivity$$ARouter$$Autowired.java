/*
 * Copies the launch Intent's extras into the target activity's package-visible fields when ARouter
 * injection runs on it, casting the target to that activity type.
 */
package com.weldarix.qianfengapp.activity.writing;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WritingCommentsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WritingCommentsActivity substitute = (WritingCommentsActivity)target;
    substitute.essayId = substitute.getIntent().getStringExtra("essayId");
    substitute.correctResultJsonString = substitute.getIntent().getStringExtra("correctResultJsonString");
    // The boolean extras fall back to the field's current value, so a missing key keeps the
    // activity's default; the two string extras become null when absent.
    substitute.isChinese = substitute.getIntent().getBooleanExtra("isChinese", substitute.isChinese);
    substitute.isFromUnit = substitute.getIntent().getBooleanExtra("isFromUnit", substitute.isFromUnit);
    substitute.isFromRecord = substitute.getIntent().getBooleanExtra("isFromRecord", substitute.isFromRecord);
  }
}
