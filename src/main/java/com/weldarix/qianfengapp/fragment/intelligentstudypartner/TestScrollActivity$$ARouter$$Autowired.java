/*
 * Copies intent extras into the package-visible fields of TestScrollActivity when ARouter injects
 * it. A boolean flag keeps its current value when its extra is missing, while each string field is
 * set to null.
 */
package com.weldarix.qianfengapp.fragment.intelligentstudypartner;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TestScrollActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TestScrollActivity substitute = (TestScrollActivity)target;
    substitute.isFromUnit = substitute.getIntent().getBooleanExtra("isFromUnit", substitute.isFromUnit);
    substitute.isModified = substitute.getIntent().getBooleanExtra("isModified", substitute.isModified);
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.content = substitute.getIntent().getStringExtra("content");
    substitute.isFromRecord = substitute.getIntent().getBooleanExtra("isFromRecord", substitute.isFromRecord);
    // The draftId and essayId extras fill the fields for a record opened from the list. These are
    // kept apart from the activity's own draftId and essayId, which change as the user saves.
    substitute.draftIdFromRecord = substitute.getIntent().getStringExtra("draftId");
    substitute.essayIdFromRecord = substitute.getIntent().getStringExtra("essayId");
  }
}
