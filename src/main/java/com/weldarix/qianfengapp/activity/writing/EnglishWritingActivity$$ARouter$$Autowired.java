/*
 * Copies route extras into an EnglishWritingActivity. inject casts the target, reads six named
 * extras from its launching Intent and stores each in the matching package-visible field, after
 * first looking up ARouter's SerializationService.
 */
package com.weldarix.qianfengapp.activity.writing;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EnglishWritingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EnglishWritingActivity substitute = (EnglishWritingActivity)target;
    // Boolean extras fall back to the field's current value, so a missing "isModified" keeps it
    // false. String extras have no fallback and become null, e.g. a launch without "draftId"
    // leaves draftIdFromRecord null.
    substitute.isModified = substitute.getIntent().getBooleanExtra("isModified", substitute.isModified);
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.content = substitute.getIntent().getStringExtra("content");
    substitute.isFromRecord = substitute.getIntent().getBooleanExtra("isFromRecord", substitute.isFromRecord);
    substitute.draftIdFromRecord = substitute.getIntent().getStringExtra("draftId");
    substitute.essayIdFromRecord = substitute.getIntent().getStringExtra("essayId");
  }
}
