/*
 * Fills TakePhotoUploadActivity's imagePath and type fields from its launching intent's string
 * extras of the same names.
 */
package com.weldarix.qianfengapp.activity.writing;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TakePhotoUploadActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TakePhotoUploadActivity substitute = (TakePhotoUploadActivity)target;
    // Absent extras leave the fields null.
    substitute.imagePath = substitute.getIntent().getStringExtra("imagePath");
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
