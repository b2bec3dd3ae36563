/*
 * Copies the launching intent's string extras "imagePath", "type" and "pageMark" into the
 * same-named fields of the SmartWritingTakePhotoUploadActivity passed to inject, after looking up
 * a SerializationService through ARouter. The target is cast without a check, so it must be that
 * activity.
 */
package com.weldarix.qianfengapp.activity.intelligentstudypartner;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SmartWritingTakePhotoUploadActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SmartWritingTakePhotoUploadActivity substitute = (SmartWritingTakePhotoUploadActivity)target;
    // An extra that is absent leaves its field null.
    substitute.imagePath = substitute.getIntent().getStringExtra("imagePath");
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.pageMark = substitute.getIntent().getStringExtra("pageMark");
  }
}
