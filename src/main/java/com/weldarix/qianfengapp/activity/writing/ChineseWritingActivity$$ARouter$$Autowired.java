/*
 * Copies launch-intent extras into the @Autowired fields of ChineseWritingActivity when ARouter
 * injects into it. Absent boolean extras keep the field's current value. Absent string extras
 * become null. The extras "draftId" and "essayId" go into draftIdFromRecord and essayIdFromRecord.
 */
package com.weldarix.qianfengapp.activity.writing;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChineseWritingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes the target is a ChineseWritingActivity; any other object throws
    // ClassCastException here.
    ChineseWritingActivity substitute = (ChineseWritingActivity)target;
    // Passing the field itself as the default keeps its initialized value, false for a plain
    // boolean, when the extra is missing.
    substitute.isFromUnit = substitute.getIntent().getBooleanExtra("isFromUnit", substitute.isFromUnit);
    substitute.isModified = substitute.getIntent().getBooleanExtra("isModified", substitute.isModified);
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.content = substitute.getIntent().getStringExtra("content");
    substitute.isFromRecord = substitute.getIntent().getBooleanExtra("isFromRecord", substitute.isFromRecord);
    substitute.draftIdFromRecord = substitute.getIntent().getStringExtra("draftId");
    substitute.essayIdFromRecord = substitute.getIntent().getStringExtra("essayId");
  }
}
